/*
 * Maps the views of the calculator layout into numbered slots, then on each rebind reads four
 * equation strings from the GFRModel. Each string is pushed to one EditText through
 * BindingAdapters.setTextSpace and to one TextView through setTextAfterSpace. mDirtyFlags records
 * which inputs changed: bit 0x1 for grf and bit 0x2 for invalidateAll. setGrf and invalidateAll
 * set a bit and request a rebind, and executeBindings takes and clears the flags under the
 * object's lock before it writes to the views.
 */
package com.app.aha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.aha.BR;
import com.app.aha.R;
import com.app.aha.api.models.gfr.GFRModel;

public class GrfCalculatorFragmnetBindingImpl extends GrfCalculatorFragmnetBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes 9 to 38 of the bindings array. Slots 0 to 8, the root and the
     * eight views written in executeBindings, are absent here; those views are found through their
     * tags, which the constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlSerum, 9);
        sViewsWithIds.put(R.id.etSC, 10);
        sViewsWithIds.put(R.id.rgUnits, 11);
        sViewsWithIds.put(R.id.rbMG, 12);
        sViewsWithIds.put(R.id.tlSerumC, 13);
        sViewsWithIds.put(R.id.etSCC, 14);
        sViewsWithIds.put(R.id.tlAge, 15);
        sViewsWithIds.put(R.id.etAge, 16);
        sViewsWithIds.put(R.id.rgGender, 17);
        sViewsWithIds.put(R.id.rbMale, 18);
        sViewsWithIds.put(R.id.rbrace, 19);
        sViewsWithIds.put(R.id.rbBlack, 20);
        sViewsWithIds.put(R.id.rbStandAssays, 21);
        sViewsWithIds.put(R.id.rbStandYes, 22);
        sViewsWithIds.put(R.id.etStandard, 23);
        sViewsWithIds.put(R.id.rbRemoveSurface, 24);
        sViewsWithIds.put(R.id.rbSurfaceYes, 25);
        sViewsWithIds.put(R.id.rbSurfaceNo, 26);
        sViewsWithIds.put(R.id.llHeightAndWidth, 27);
        sViewsWithIds.put(R.id.tlWeight, 28);
        sViewsWithIds.put(R.id.etWeight, 29);
        sViewsWithIds.put(R.id.rgWeight, 30);
        sViewsWithIds.put(R.id.rbPounds, 31);
        sViewsWithIds.put(R.id.tlHeight, 32);
        sViewsWithIds.put(R.id.etHeight, 33);
        sViewsWithIds.put(R.id.rgHeight, 34);
        sViewsWithIds.put(R.id.rbInches, 35);
        sViewsWithIds.put(R.id.etExplainInfo, 36);
        sViewsWithIds.put(R.id.btButton, 37);
        sViewsWithIds.put(R.id.llResults, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GrfCalculatorFragmnetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills an array of 39 slots, indexes 0 to
        // 38, one per entry in sViewsWithIds plus the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot in the order of the base constructor's parameters; for example, btButton
     * comes from slot 37, the index sViewsWithIds gives R.id.btButton. A local field count of 0
     * means no observable fields are watched.
     */
    private GrfCalculatorFragmnetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[37]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioGroup) bindings[34]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that identified the expression-bound views during mapping, so those
        // views carry no leftover tags.
        this.etCKDCCEquestion.setTag(null);
        this.etCKDEccEquestion.setTag(null);
        this.etGRFCat.setTag(null);
        this.etmdrdEquestion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCKDCCEquestion.setTag(null);
        this.tvCKDEccEquestion.setTag(null);
        this.tvCKDEceEquestion.setTag(null);
        this.tvmdrdEquestion.setTag(null);
        // Attaches this binding to the root view, so a later bind(root) can find the same
        // instance.
        setRootTag(root);
        // Schedules the first pass, so the equation views are filled even before setGrf is called,
        // with null values at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them; a pending 0x1 is lost, but
                // executeBindings tests the mask 0x3, so 0x2 alone triggers the same work.
                mDirtyFlags = 0x2L;
        }
        // Defers executeBindings to a later pass instead of running it on this thread right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the flags are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // grf is the only variable; any other id returns false and leaves the binding unchanged.
        if (BR.grf == variableId) {
            // The cast accepts null but throws ClassCastException for any object that is not a
            // GFRModel.
            setGrf((GFRModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrf(@Nullable GFRModel Grf) {
        // The field is written before the flag is set, so a pass that sees the flag also reads the
        // new model.
        this.mGrf = Grf;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.grf);
        // Requests the pass that will copy the model's strings into the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under one lock; if setGrf runs while the views are being
        // updated, it sets a fresh bit and requests another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String grfCkdepiCystatinCEquation2012 = null;
        java.lang.String grfMdrdStudyEquation = null;
        java.lang.String grfCkdepiCreatinineCystatinEquation2012 = null;
        java.lang.String grfCkdepiCreatinineEquation2009 = null;
        // Reads mGrf once, so all four getters in this pass work on the same model.
        com.app.aha.api.models.gfr.GFRModel grf = mGrf;

        // Mask 0x3 covers both the grf flag and the invalidate flag; either one causes the strings
        // to be re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null model, all four strings stay null, and the adapters below
                    // receive null.
                    if (grf != null) {
                        // read grf.ckdepiCystatinCEquation2012
                        grfCkdepiCystatinCEquation2012 = grf.getCkdepiCystatinCEquation2012();
                        // read grf.mdrdStudyEquation
                        grfMdrdStudyEquation = grf.getMdrdStudyEquation();
                        // read grf.ckdepiCreatinineCystatinEquation2012
                        grfCkdepiCreatinineCystatinEquation2012 = grf.getCkdepiCreatinineCystatinEquation2012();
                        // read grf.ckdepiCreatinineEquation2009
                        grfCkdepiCreatinineEquation2009 = grf.getCkdepiCreatinineEquation2009();
                    }
        }
        // Every equation string feeds two views: for example, the MDRD string goes to
        // etmdrdEquestion through setTextSpace and to tvmdrdEquestion through setTextAfterSpace,
        // and likewise for each of the three CKD-EPI strings.
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.aha.BindingAdapters.setTextSpace(this.etCKDCCEquestion, grfCkdepiCystatinCEquation2012);
            com.app.aha.BindingAdapters.setTextSpace(this.etCKDEccEquestion, grfCkdepiCreatinineCystatinEquation2012);
            com.app.aha.BindingAdapters.setTextSpace(this.etGRFCat, grfCkdepiCreatinineEquation2009);
            com.app.aha.BindingAdapters.setTextSpace(this.etmdrdEquestion, grfMdrdStudyEquation);
            com.app.aha.BindingAdapters.setTextAfterSpace(this.tvCKDCCEquestion, grfCkdepiCystatinCEquation2012);
            com.app.aha.BindingAdapters.setTextAfterSpace(this.tvCKDEccEquestion, grfCkdepiCreatinineCystatinEquation2012);
            com.app.aha.BindingAdapters.setTextAfterSpace(this.tvCKDEceEquestion, grfCkdepiCreatinineEquation2009);
            com.app.aha.BindingAdapters.setTextAfterSpace(this.tvmdrdEquestion, grfMdrdStudyEquation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grf
        flag 1 (0x2L): null
    flag mapping end*/
}
