/*
 * ButterKnife binding for SearchResultFragment. The constructor finds the toolbar and the
 * expandable list in the inflated view and assigns them to the fragment's fields, failing if
 * either id is absent. unbind sets those fields back to null.
 */
package com.app.aha.ui.searchResults;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and the field name goes into the error
    // message.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mExpListView = Utils.findRequiredViewAsType(source, R.id.lvExp, "field 'mExpListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mExpListView = null;
  }
}
