/*
 * Binds the recommendation RecyclerView from RecommendationFragment's root view into its field.
 * unbind nulls the field and throws if the binding was already cleared.
 */
package com.app.aha.ui.detail.subdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class RecommendationFragment_ViewBinding implements Unbinder {
  private RecommendationFragment target;

  public RecommendationFragment_ViewBinding(RecommendationFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendation_recyler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's mRecyclerView is null until the next bind.
    target.mRecyclerView = null;
  }
}
