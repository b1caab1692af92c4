/*
 * Binds WebViewFragment's toolbar, WebView and progress bar, and routes clicks on its three
 * navigation buttons to the fragment's onClick. Each lookup throws if its id is missing or the
 * view has the wrong type, so the layout must contain all six views. The button views are kept so
 * unbind can remove their listeners. unbind also nulls the fragment's fields and throws if called
 * twice.
 */
package com.app.aha.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.aha.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View viewGoBack;

  private View viewGoForward;

  private View viewRefresh;

  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.webview_goback, "method 'onClick'");
    viewGoBack = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a fast double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.webview_goforward, "method 'onClick'");
    viewGoForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.webview_refresh, "method 'onClick'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind fails the check above.
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
    target.mProgressBar = null;

    // Removing the listeners drops the references each anonymous listener holds to the fragment
    // through target.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewGoForward.setOnClickListener(null);
    viewGoForward = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
