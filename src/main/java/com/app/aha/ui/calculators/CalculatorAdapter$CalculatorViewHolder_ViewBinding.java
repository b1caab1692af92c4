/*
 * Binds the title and detail TextViews of one calculator list row to its CalculatorViewHolder. The
 * holder's constructor creates it through ButterKnife.bind.
 */
package com.app.aha.ui.calculators;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class CalculatorAdapter$CalculatorViewHolder_ViewBinding implements Unbinder {
  private CalculatorAdapter.CalculatorViewHolder target;

  public CalculatorAdapter$CalculatorViewHolder_ViewBinding(
      CalculatorAdapter.CalculatorViewHolder target, View source) {
    this.target = target;

    // The field names differ from the ids: R.id.title fills mCalculatorTitle and R.id.detail fills
    // mCalculatorDetail, and both ids must exist in each item_calculator row.
    target.mCalculatorTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mCalculatorTitle'", TextView.class);
    target.mCalculatorDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mCalculatorDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    CalculatorAdapter.CalculatorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalculatorTitle = null;
    target.mCalculatorDetail = null;
  }
}
