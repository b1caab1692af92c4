/*
 * Binds the fragment's RecyclerView field to the view with id guidelines_recycler_view in the
 * given root, failing if that view is missing or of another type. unbind sets the field to null
 * and throws if it is called a second time.
 */
package com.app.aha.ui.guidelines;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class GuideLinesFragment_ViewBinding implements Unbinder {
  private GuideLinesFragment target;

  public GuideLinesFragment_ViewBinding(GuideLinesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.guidelines_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuideLinesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
