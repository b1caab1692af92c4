/*
 * Links the four toolbar views of a PediatricGfrFragment layout to its fields and clears them
 * again. The fragment creates it through ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.app.aha.ui.calculator.pediatric_gfr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class PediatricGfrFragment_ViewBinding implements Unbinder {
  private PediatricGfrFragment target;

  public PediatricGfrFragment_ViewBinding(PediatricGfrFragment target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // mToolbar is declared as a plain View, so the untyped lookup is used; it still fails if the
    // id is missing.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.toolbar_btn_home = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_home, "field 'toolbar_btn_home'", ImageView.class);
    target.toolbar_btn_tree_dots = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_tree_dots, "field 'toolbar_btn_tree_dots'", ImageView.class);
  }

  @Override
  public void unbind() {
    PediatricGfrFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.mToolbar = null;
    target.toolbar_btn_home = null;
    target.toolbar_btn_tree_dots = null;
  }
}
