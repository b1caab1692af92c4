/*
 * Connects the GRACE calculator fragment to its inflated layout: the constructor looks up each
 * required view by id and stores it in the fragment's matching field, and it sends clicks on the
 * symptom row to the fragment's onClick. The constructor must run on a fully inflated view tree,
 * because a missing id or a view of the wrong class makes the ButterKnife lookup throw. After
 * unbind, the fragment's view fields are null again, so fragment code must not touch them until a
 * new binding exists.
 */
package com.app.aha.ui.calculators.gracecalculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.app.aha.utils.widget.CalculatorSwitch;

/**
 * Binds the fragment's layout views to its fields and wires the symptom row click handler.
 * unbind() reverses both steps.
 */
public class CraceCalculatorFragment_ViewBinding implements Unbinder {
  private CraceCalculatorFragment target;

  /**
   * Kept so that unbind() can remove the click listener it set on the symptom row.
   */
  private View view7f0a01ac;

  public CraceCalculatorFragment_ViewBinding(final CraceCalculatorFragment target, View source) {
    this.target = target;

    // A scratch reference, used here only to hold the symptom row while its listener is attached
    // and stored.
    View view;
    target.mResultNumber = Utils.findRequiredViewAsType(source, R.id.result_number, "field 'mResultNumber'", TextView.class);
    target.mResultPoint = Utils.findRequiredViewAsType(source, R.id.result_point, "field 'mResultPoint'", TextView.class);
    target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", EditText.class);
    target.mHrPulse = Utils.findRequiredViewAsType(source, R.id.hr_pulse, "field 'mHrPulse'", EditText.class);
    target.mSystolicBp = Utils.findRequiredViewAsType(source, R.id.systolic_bp, "field 'mSystolicBp'", EditText.class);
    target.mCreatinine = Utils.findRequiredViewAsType(source, R.id.creatinine, "field 'mCreatinine'", EditText.class);
    target.mCardiacArrest = Utils.findRequiredViewAsType(source, R.id.cardiac_arrest, "field 'mCardiacArrest'", CalculatorSwitch.class);
    target.mStSegmentDev = Utils.findRequiredViewAsType(source, R.id.st_segment_dev, "field 'mStSegmentDev'", CalculatorSwitch.class);
    target.mElevatedCardiac = Utils.findRequiredViewAsType(source, R.id.elevated_cardiac, "field 'mElevatedCardiac'", CalculatorSwitch.class);
    target.mSigns = Utils.findRequiredViewAsType(source, R.id.signs, "field 'mSigns'", TextView.class);
    // The whole symptom row, which holds the signs view, is the click source.
    view = Utils.findRequiredView(source, R.id.symptom_layout, "method 'onClick'");
    view7f0a01ac = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it has just
    // handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    // The toolbar is bound as a plain View, so its layout element may be of any View subclass.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind() {
    CraceCalculatorFragment target = this.target;
    // A second call fails instead of quietly doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultNumber = null;
    target.mResultPoint = null;
    target.mResultText = null;
    target.mAge = null;
    target.mHrPulse = null;
    target.mSystolicBp = null;
    target.mCreatinine = null;
    target.mCardiacArrest = null;
    target.mStSegmentDev = null;
    target.mElevatedCardiac = null;
    target.mSigns = null;
    target.mToolbar = null;

    // The anonymous listener holds the fragment through the captured target, so detaching it stops
    // the row from keeping the fragment alive.
    view7f0a01ac.setOnClickListener(null);
    view7f0a01ac = null;
  }
}
