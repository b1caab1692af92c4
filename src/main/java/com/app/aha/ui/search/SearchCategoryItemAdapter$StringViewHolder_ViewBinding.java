/*
 * Binds the title and keywords TextViews of a SearchCategoryItemAdapter row holder by finding
 * item_title and keywords in the row view; findRequiredViewAsType fails if either is missing.
 * unbind nulls both fields, and a second call throws IllegalStateException because target was
 * cleared by the first.
 */
package com.app.aha.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class SearchCategoryItemAdapter$StringViewHolder_ViewBinding implements Unbinder {
  private SearchCategoryItemAdapter.StringViewHolder target;

  public SearchCategoryItemAdapter$StringViewHolder_ViewBinding(SearchCategoryItemAdapter.StringViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
    target.mKeywords = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'mKeywords'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCategoryItemAdapter.StringViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mKeywords = null;
  }
}
