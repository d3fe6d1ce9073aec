/*
 * Binds the view with id webview into ActDescActivity.webView and clears that field again on
 * unbind.
 */
package com.zalvanor.mvp.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.R;

public class ActDescActivity_ViewBinding implements Unbinder {
  private ActDescActivity target;

  public ActDescActivity_ViewBinding(ActDescActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ActDescActivity_ViewBinding(ActDescActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ActDescActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
