/*
 * Connects the fragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each id in the source view and stores the view in the matching
 * field of the target; unbind sets those same fields and the stored target to null.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.app.aha.utils.widget.NestedListView;

public class ASVCDUpdatedResultFragment_ViewBinding implements Unbinder {
    private ASVCDUpdatedResultFragment target;

    public ASVCDUpdatedResultFragment_ViewBinding(ASVCDUpdatedResultFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested type, and the message names the field.
        target.mResult_risk = Utils.findRequiredViewAsType(source, R.id.result_risk, "field 'mResult_risk'", TextView.class);
        target.mResult2_risk = Utils.findRequiredViewAsType(source, R.id.result2_risk, "field 'mResult2_risk'", TextView.class);
        target.mResult3_risk = Utils.findRequiredViewAsType(source, R.id.result3_risk, "field 'mResult3_risk'", TextView.class);
        target.mReview_input = Utils.findRequiredViewAsType(source, R.id.review_input, "field 'mReview_input'", TextView.class);
        target.mTherapy_relative_risk_title = Utils.findRequiredViewAsType(source, R.id.therapy_relative_risk_title, "field 'mTherapy_relative_risk_title'", TextView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", NestedListView.class);
        target.mNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mNote'", TextView.class);
        // The toolbar is looked up as a plain View, so no type check is made for it.
        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind() {
        ASVCDUpdatedResultFragment target = this.target;
        // Clearing target first means one binding can be unbound only once; a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResult_risk = null;
        target.mResult2_risk = null;
        target.mResult3_risk = null;
        target.mReview_input = null;
        target.mTherapy_relative_risk_title = null;
        target.mList = null;
        target.mNote = null;
        target.mToolbar = null;
    }
}
