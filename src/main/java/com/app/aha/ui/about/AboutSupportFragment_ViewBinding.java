/*
 * Connects AboutSupportFragment's toolbar and WebView fields to views in the inflated layout, and
 * fails fast if either id is missing. unbind clears those fields again and may run only once per
 * binding.
 */
package com.app.aha.ui.about;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class AboutSupportFragment_ViewBinding implements Unbinder {
  private AboutSupportFragment target;

  public AboutSupportFragment_ViewBinding(AboutSupportFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.about_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutSupportFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
  }
}
