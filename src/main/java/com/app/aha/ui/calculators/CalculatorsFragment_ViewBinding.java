/*
 * Attaches layout views to the fragment's fields through ButterKnife. The constructor looks up the
 * toolbar and the recycler view in the source view, and unbind nulls them so the fragment stops
 * referencing views that are gone.
 */
package com.app.aha.ui.calculators;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class CalculatorsFragment_ViewBinding implements Unbinder {
  private CalculatorsFragment target;

  public CalculatorsFragment_ViewBinding(CalculatorsFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and the quoted field name goes into that error
    // message.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalculatorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
