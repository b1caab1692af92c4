/*
 * Binds AboutFragment's version label, support layout and toolbar. It attaches debouncing click
 * listeners to the support and detail layouts, and these forward to onClicked with the clicked
 * view cast to RelativeLayout. The two clickable views are kept in fields so that unbind can
 * remove their listeners after nulling the target's fields. Calling unbind twice throws.
 */
package com.app.aha.ui.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.aha.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View aboutSupportView;

  /**
   * The detail layout has no matching field on the fragment, so this reference is the only handle
   * for removing its listener later.
   */
  private View aboutDetailView;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.mVersionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'mVersionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_support, "field 'aboutSupport' and method 'onClicked'");
    target.aboutSupport = Utils.castView(view, R.id.about_support, "field 'aboutSupport'", RelativeLayout.class);
    aboutSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // castParam throws if the clicked view is not a RelativeLayout, and the exception names
        // onClicked.
        target.onClicked(Utils.castParam(clicked, "doClick", 0, "onClicked", 0, RelativeLayout.class));
      }
    });
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    view = Utils.findRequiredView(source, R.id.about_detail, "method 'onClicked'");
    aboutDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(Utils.castParam(clicked, "doClick", 0, "onClicked", 0, RelativeLayout.class));
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionNumber = null;
    target.aboutSupport = null;
    target.mToolbar = null;

    // Listeners are removed so the views stop holding references to the cleared fragment.
    aboutSupportView.setOnClickListener(null);
    aboutSupportView = null;
    aboutDetailView.setOnClickListener(null);
    aboutDetailView = null;
  }
}
