/*
 * Looks up each annotated view of DetailContentFragment in the given root and assigns it to the
 * matching field, and routes notes icon clicks to openNotes. unbind reverses this: it nulls every
 * field and removes the click listener, and a second call throws.
 */
package com.app.aha.ui.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.google.android.material.tabs.TabLayout;

public class DetailContentFragment_ViewBinding implements Unbinder {
  private DetailContentFragment target;

  /**
   * Keeps the notes icon view so unbind can remove its click listener after the fragment fields
   * are cleared.
   */
  private View view7f0a013a;

  public DetailContentFragment_ViewBinding(final DetailContentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // from the view; castView also throws when the type does not match.
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.fabIconNew = Utils.findRequiredViewAsType(source, R.id.centerActionButton, "field 'fabIconNew'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.notes_icon, "field 'notesIcon' and method 'openNotes'");
    target.notesIcon = Utils.castView(view, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
    view7f0a013a = view;
    // The debouncing listener drops further clicks that come in quick succession after one is
    // accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openNotes();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.openMenu = Utils.findRequiredViewAsType(source, R.id.open_menu, "field 'openMenu'", TextView.class);
    target.openGuidelines = Utils.findRequiredViewAsType(source, R.id.open_guidelines, "field 'openGuidelines'", TextView.class);
    target.menuOptionsLayout = Utils.findRequiredViewAsType(source, R.id.menu_options, "field 'menuOptionsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailContentFragment target = this.target;
    // target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabs = null;
    target.mViewPager = null;
    target.mToolBar = null;
    target.fabIconNew = null;
    target.notesIcon = null;
    target.titleText = null;
    target.openMenu = null;
    target.openGuidelines = null;
    target.menuOptionsLayout = null;

    // Removing the listener drops the view's reference to target through the anonymous class.
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
