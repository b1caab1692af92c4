/*
 * Connects CalculatorFragment's view fields to its layout: the constructor looks up each id in
 * source and assigns the view to the target, and unbind clears them again. The Utils lookups throw
 * when a view is missing or has the wrong type, naming the field in the message.
 */
package com.app.aha.ui.calculator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.google.android.material.tabs.TabLayout;

public class CalculatorFragment_ViewBinding implements Unbinder {
  private CalculatorFragment target;

  public CalculatorFragment_ViewBinding(CalculatorFragment target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.toolbar_btn_home = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_home, "field 'toolbar_btn_home'", ImageView.class);
    target.toolbar_btn_tree_dots = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_tree_dots, "field 'toolbar_btn_tree_dots'", ImageView.class);
    target.sliding_tabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'sliding_tabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CalculatorFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old views be garbage collected while the fragment lives on.
    target.toolbar_title = null;
    target.mToolbar = null;
    target.toolbar_btn_home = null;
    target.toolbar_btn_tree_dots = null;
    target.sliding_tabs = null;
    target.mViewPager = null;
  }
}
