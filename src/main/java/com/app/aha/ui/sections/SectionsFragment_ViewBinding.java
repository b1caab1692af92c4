/*
 * Binds and releases SectionsFragment's view fields. The constructor looks up the list, the
 * toolbar and the empty-state text by id in the inflated layout, and fails with a message naming
 * the field if one is missing. unbind sets those fields back to null.
 */
package com.app.aha.ui.sections;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class SectionsFragment_ViewBinding implements Unbinder {
  private SectionsFragment target;

  public SectionsFragment_ViewBinding(SectionsFragment target, View source) {
    this.target = target;

    target.mExpListView = Utils.findRequiredViewAsType(source, R.id.lvExp, "field 'mExpListView'", ExpandableListView.class);
    target.mToolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.noRecommendations = Utils.findRequiredViewAsType(source, R.id.no_recommendations, "field 'noRecommendations'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionsFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpListView = null;
    target.mToolBar = null;
    target.noRecommendations = null;
  }
}
