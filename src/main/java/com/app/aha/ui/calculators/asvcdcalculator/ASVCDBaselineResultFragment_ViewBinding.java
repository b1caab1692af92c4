/*
 * Holds the views that the fragment's @BindView fields need. The constructor finds each one by id
 * in the inflated root and assigns it to the fragment, and unbind clears them.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class ASVCDBaselineResultFragment_ViewBinding implements Unbinder {
  private ASVCDBaselineResultFragment target;

  public ASVCDBaselineResultFragment_ViewBinding(ASVCDBaselineResultFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or has the wrong type, naming the
    // field in the error.
    target.mResult_risk = Utils.findRequiredViewAsType(source, R.id.result_risk, "field 'mResult_risk'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind() {
    ASVCDBaselineResultFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResult_risk = null;
    target.mList = null;
    target.mToolbar = null;
  }
}
