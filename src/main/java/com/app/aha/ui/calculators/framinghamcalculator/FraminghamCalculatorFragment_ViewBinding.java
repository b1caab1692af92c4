/*
 * Connects the fragment's view fields to an inflated layout. The constructor looks up each id in
 * the given root view and assigns it to the matching field, and unbind reverses this by nulling
 * the same fields. The target is kept only so that unbind can run once; a second call finds it
 * null and throws.
 */
package com.app.aha.ui.calculators.framinghamcalculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.app.aha.utils.widget.CalculatorSwitch;
import com.app.aha.utils.widget.CalculatorToggle;

public class FraminghamCalculatorFragment_ViewBinding implements Unbinder {
  private FraminghamCalculatorFragment target;

  public FraminghamCalculatorFragment_ViewBinding(FraminghamCalculatorFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or the view found has a
    // different type, so binding succeeds only for a layout that contains all ten ids.
    target.mResultRisk = Utils.findRequiredViewAsType(source, R.id.result_risk, "field 'mResultRisk'", TextView.class);
    target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", EditText.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", CalculatorToggle.class);
    target.mSmoker = Utils.findRequiredViewAsType(source, R.id.smoker, "field 'mSmoker'", CalculatorSwitch.class);
    target.mTotalColestrol = Utils.findRequiredViewAsType(source, R.id.total_colestrol, "field 'mTotalColestrol'", EditText.class);
    target.mHdlCholesterol = Utils.findRequiredViewAsType(source, R.id.hdl_cholesterol, "field 'mHdlCholesterol'", EditText.class);
    target.mSystolicBp = Utils.findRequiredViewAsType(source, R.id.systolic_bp, "field 'mSystolicBp'", EditText.class);
    target.mBloodPressure = Utils.findRequiredViewAsType(source, R.id.blood_pressure, "field 'mBloodPressure'", CalculatorSwitch.class);
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind() {
    FraminghamCalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of touching a
    // fragment whose views are gone.
    this.target = null;

    target.mResultRisk = null;
    target.mResultText = null;
    target.mAge = null;
    target.mSex = null;
    target.mSmoker = null;
    target.mTotalColestrol = null;
    target.mHdlCholesterol = null;
    target.mSystolicBp = null;
    target.mBloodPressure = null;
    target.mToolbar = null;
  }
}
