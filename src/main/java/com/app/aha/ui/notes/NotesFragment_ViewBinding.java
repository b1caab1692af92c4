/*
 * Binds NotesFragment's toolbar, tab layout and pager fields to views looked up by id in the
 * inflated layout, and clears them again on unbind. The required lookups throw when an id is
 * missing or the view has the wrong type.
 */
package com.app.aha.ui.notes;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.google.android.material.tabs.TabLayout;

public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  public NotesFragment_ViewBinding(NotesFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NotesFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSlidingTabs = null;
    target.mViewPager = null;
  }
}
