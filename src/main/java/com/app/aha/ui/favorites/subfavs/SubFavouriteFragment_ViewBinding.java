/*
 * Sets up SubFavouriteFragment's list view from R.id.fav_list, and throws if that id is missing or
 * is not an ExpandableListView. unbind clears the field again.
 */
package com.app.aha.ui.favorites.subfavs;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class SubFavouriteFragment_ViewBinding implements Unbinder {
  private SubFavouriteFragment target;

  @UiThread
  public SubFavouriteFragment_ViewBinding(SubFavouriteFragment target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.fav_list, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubFavouriteFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
  }
}
