/*
 * Connects the calculator fragment's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each of the eighteen fields by resource id inside the
 * given root view and writes it straight into the fragment, so the layout must contain every id.
 * unbind is the matching teardown and works only once: afterwards the fragment's fields are null
 * again and this object no longer holds the fragment.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.app.aha.utils.widget.CalculatorSwitch;
import com.app.aha.utils.widget.RippleView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public class ASVCDCalculatorFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ASVCDCalculatorFragment target;

    /**
     * Each lookup fails at once with an error carrying the quoted field description if the id is
     * missing or, for the typed lookups, belongs to a different class, so a layout change shows up
     * here rather than later as a null field.
     */
    public ASVCDCalculatorFragment_ViewBinding(ASVCDCalculatorFragment target, View source) {
        this.target = target;

        target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
        target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", EditText.class);
        target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", EditText.class);
        target.mRace = Utils.findRequiredViewAsType(source, R.id.race, "field 'mRace'", EditText.class);
        target.mTotalColestrol = Utils.findRequiredViewAsType(source, R.id.total_colestrol, "field 'mTotalColestrol'", EditText.class);
        target.mLdlCholesterol = Utils.findRequiredViewAsType(source, R.id.ldl_cholesterol, "field 'mLdlCholesterol'", EditText.class);
        target.mHdlCholesterol = Utils.findRequiredViewAsType(source, R.id.hdl_cholesterol, "field 'mHdlCholesterol'", EditText.class);
        // The statin, hypertension, diabetes, smoker and aspirin inputs must be CalculatorSwitch
        // widgets in the layout, not EditText.
        target.mStatin = Utils.findRequiredViewAsType(source, R.id.statin, "field 'mStatin'", CalculatorSwitch.class);
        target.mSystolic_bp = Utils.findRequiredViewAsType(source, R.id.systolic_bp, "field 'mSystolic_bp'", EditText.class);
        target.mHypertension = Utils.findRequiredViewAsType(source, R.id.hypertension, "field 'mHypertension'", CalculatorSwitch.class);
        target.mDiabetes = Utils.findRequiredViewAsType(source, R.id.diabetes, "field 'mDiabetes'", CalculatorSwitch.class);
        target.mSmoker = Utils.findRequiredViewAsType(source, R.id.smoker, "field 'mSmoker'", CalculatorSwitch.class);
        // Smoked months is bound twice, as a TextInputLayout and as an EditText, each under its
        // own id.
        target.mSmoked_month_til = Utils.findRequiredViewAsType(source, R.id.smoked_month_til, "field 'mSmoked_month_til'", TextInputLayout.class);
        target.mSmoked_month = Utils.findRequiredViewAsType(source, R.id.smoked_month, "field 'mSmoked_month'", EditText.class);
        target.mAspirin = Utils.findRequiredViewAsType(source, R.id.aspirin, "field 'mAspirin'", CalculatorSwitch.class);
        target.mRvCalculate = Utils.findRequiredViewAsType(source, R.id.rvCalculate, "field 'mRvCalculate'", RippleView.class);
        target.mTv_calculate = Utils.findRequiredViewAsType(source, R.id.tv_calculate, "field 'mTv_calculate'", TextView.class);
        // The toolbar is bound as a plain View with no type check, so any view class under that id
        // is accepted.
        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind() {
        ASVCDCalculatorFragment target = this.target;
        // Copying target to a local and throwing on null makes a second unbind call fail instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added there needs a
        // matching line in this list.
        target.mSlidingTabs = null;
        target.mSex = null;
        target.mAge = null;
        target.mRace = null;
        target.mTotalColestrol = null;
        target.mLdlCholesterol = null;
        target.mHdlCholesterol = null;
        target.mStatin = null;
        target.mSystolic_bp = null;
        target.mHypertension = null;
        target.mDiabetes = null;
        target.mSmoker = null;
        target.mSmoked_month_til = null;
        target.mSmoked_month = null;
        target.mAspirin = null;
        target.mRvCalculate = null;
        target.mTv_calculate = null;
        target.mToolbar = null;
    }
}
