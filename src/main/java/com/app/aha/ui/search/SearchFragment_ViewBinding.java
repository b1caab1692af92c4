/*
 * Binds SearchFragment's views for ButterKnife. The constructor looks up each view by id in the
 * inflated layout and stores it in the fragment's package-private fields, and unbind clears them
 * again. The fragment binds in onCreateView and unbinds in onDestroyView.
 */
package com.app.aha.ui.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Each lookup throws if the layout lacks the id or the view has the wrong type, so the layout
   * must hold all five views.
   */
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.tempImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'tempImg'", ImageView.class);
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mKeywordrecyclerView = Utils.findRequiredViewAsType(source, R.id.keyword_list, "field 'mKeywordrecyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_tree_dots, "field 'search'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.tempImg = null;
    target.mCategoryRecyclerView = null;
    target.mKeywordrecyclerView = null;
    target.search = null;
  }
}
