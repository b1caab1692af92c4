/*
 * Connects CalculatorsListFragment's toolbar and RecyclerView fields to its layout, throwing with
 * the field name if either view is missing. unbind nulls both fields and can run only once.
 */
package com.app.aha.ui.calculator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class CalculatorsListFragment_ViewBinding implements Unbinder {
  private CalculatorsListFragment target;

  public CalculatorsListFragment_ViewBinding(CalculatorsListFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalculatorsListFragment target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
