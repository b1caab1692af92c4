/*
 * Ties the TIMI fragment's annotated fields to the views in its inflated layout, and unbind sets
 * those fields back to null. No listeners are attached here, because the fragment installs and
 * removes its own switch listeners.
 */
package com.app.aha.ui.calculators.timicalculator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.app.aha.utils.widget.CalculatorSwitch;

public class TimiCalculatorFragment_ViewBinding implements Unbinder {
  private TimiCalculatorFragment target;

  /**
   * Each lookup throws if the id is missing or the view is of the wrong class, so the constructor
   * either binds every field or fails.
   */
  public TimiCalculatorFragment_ViewBinding(TimiCalculatorFragment target, View source) {
    this.target = target;

    target.mAgeCalc = Utils.findRequiredViewAsType(source, R.id.age_calc, "field 'mAgeCalc'", CalculatorSwitch.class);
    target.mCadRisk = Utils.findRequiredViewAsType(source, R.id.cad_risk, "field 'mCadRisk'", CalculatorSwitch.class);
    target.mKnownCad = Utils.findRequiredViewAsType(source, R.id.known_cad, "field 'mKnownCad'", CalculatorSwitch.class);
    target.mAsaUse = Utils.findRequiredViewAsType(source, R.id.asa_use, "field 'mAsaUse'", CalculatorSwitch.class);
    target.mSevereAngina = Utils.findRequiredViewAsType(source, R.id.severe_angina, "field 'mSevereAngina'", CalculatorSwitch.class);
    target.mEkgSt = Utils.findRequiredViewAsType(source, R.id.ekg_st, "field 'mEkgSt'", CalculatorSwitch.class);
    target.mPositiveCardiac = Utils.findRequiredViewAsType(source, R.id.positive_cardiac, "field 'mPositiveCardiac'", CalculatorSwitch.class);
    target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
    target.mResultNumber = Utils.findRequiredViewAsType(source, R.id.result_number, "field 'mResultNumber'", TextView.class);
    // The toolbar is bound as a plain View, with no class check.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind() {
    TimiCalculatorFragment target = this.target;
    // The fragment calls unbind once per binding in onDestroyView; a second call would throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgeCalc = null;
    target.mCadRisk = null;
    target.mKnownCad = null;
    target.mAsaUse = null;
    target.mSevereAngina = null;
    target.mEkgSt = null;
    target.mPositiveCardiac = null;
    target.mResultText = null;
    target.mResultNumber = null;
    target.mToolbar = null;
  }
}
