package com.zalvanor.mvp.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanor.R;

public class AdDescActivity_ViewBinding implements Unbinder {
  private AdDescActivity target;

  public AdDescActivity_ViewBinding(AdDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdDescActivity_ViewBinding(AdDescActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    // This id comes from com.yinhecity.R, not com.zalvanor.R. Both views are required, so
    // binding throws if either id is missing from the layout.
    target.lt_main_title_left = Utils.findRequiredViewAsType(source, com.yinhecity.R.id.lt_main_title_left, "field 'lt_main_title_left'", TextView.class);
  }

  @Override
  public void unbind() {
    AdDescActivity target = this.target;
    // The target is cleared before its fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.lt_main_title_left = null;
  }
}
