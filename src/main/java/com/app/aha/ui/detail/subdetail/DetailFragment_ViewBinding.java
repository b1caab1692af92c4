/*
 * Binds the title TextView and the WebView from DetailFragment's root view into its fields. unbind
 * nulls both fields and throws if it is called a second time. Each lookup fails with an exception
 * if the id is missing or has another view type.
 */
package com.app.aha.ui.detail.subdetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    target.mContentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'mContentTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.content_detail_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTitle = null;
    target.mWebView = null;
  }
}
