/*
 * Wires ChatMemberFragment's recyclerView from the inflated view by R.id.recyclerView, and clears
 * it again on unbind.
 */
package com.zalvanor.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.R;

/**
 * Binds ChatMemberFragment's list. The lookup is required, so a missing id or a view of the wrong
 * type throws while binding.
 */
public class ChatMemberFragment_ViewBinding implements Unbinder {
  private ChatMemberFragment target;

  public ChatMemberFragment_ViewBinding(ChatMemberFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatMemberFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field stops the fragment from keeping the view after unbinding.
    target.recyclerView = null;
  }
}
