/*
 * Implements the calculator binding. It finds the layout's views by slot, records pending work in
 * a dirty-flag bitmask, and on rebind copies seven strings from the GFRModel into six EditTexts
 * and an unnamed TextView. setModel and invalidateAll set bits and request a rebind.
 * executeBindings later snapshots and clears the bits under the lock, and writes to the views only
 * when either bit was set.
 */
package com.app.aha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.aha.BR;
import com.app.aha.R;
import com.app.aha.api.models.gfr.GFRModel;

public class CkdFragmnetCalculatorBindingImpl extends CkdFragmnetCalculatorBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to binding-array slots 8 to 17. Slots 0 to 7 are not listed; they hold
    // mboundView0, the six EditTexts and mboundView7, whose tags the constructor clears after
    // mapping.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvLearnMore, 8);
    sViewsWithIds.put(R.id.rgGfr, 9);
    sViewsWithIds.put(R.id.rbCkd, 10);
    sViewsWithIds.put(R.id.rbCkdEpi, 11);
    sViewsWithIds.put(R.id.rbCkdEpiCycstin, 12);
    sViewsWithIds.put(R.id.rbMdrdStudy, 13);
    sViewsWithIds.put(R.id.rgAcr, 14);
    sViewsWithIds.put(R.id.rbAcr1, 15);
    sViewsWithIds.put(R.id.rbAcr2, 16);
    sViewsWithIds.put(R.id.rbAcr3, 17);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView7;

  public CkdFragmnetCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private CkdFragmnetCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor, not slot order: etARCCat comes from slot 2,
    // etGRFCat from slot 1 and etRisk from slot 4. The 0 means no observable local fields, which
    // matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[4]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioGroup) bindings[14]
        , (android.widget.RadioGroup) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    this.etARCCat.setTag(null);
    this.etCKDCal.setTag(null);
    this.etFrM.setTag(null);
    this.etGRFCat.setTag(null);
    this.etReff.setTag(null);
    this.etRisk.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Marks the binding fully dirty, so the first rebind runs even with no model and passes null
    // for every text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. Assigning it, rather than ORing it, drops a pending model
        // bit, but 0x2 alone still passes the 0x3 check in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable is recognised; any other id returns false. A non-null variable that
    // is not a GFRModel throws ClassCastException at this cast.
    if (BR.model == variableId) {
      setModel((GFRModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable GFRModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the model property before scheduling the rebind that updates the
    // views.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a setModel call made during this pass sets
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelPatientShouldBeMonitoredAtLeast = null;
    java.lang.String modelGfrCategory = null;
    // The model is read once into a local, so all seven values come from the same model even if
    // setModel runs meanwhile.
    com.app.aha.api.models.gfr.GFRModel model = mModel;
    java.lang.String modelReferralToANephrologistIs = null;
    java.lang.String modelCkdClassification = null;
    java.lang.String modelAcrCategory = null;
    java.lang.String modelRiskOfProgression = null;
    java.lang.String modelCkdInfo = null;

    // 0x3 combines model bit 0x1 and invalidate bit 0x2. After setModel alone, dirtyFlags is 0x1,
    // and 0x1 & 0x3 is nonzero, so the values are read.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null model every value stays null, and the views below receive null.
            if (model != null) {
                // read model.patientShouldBeMonitoredAtLeast
                modelPatientShouldBeMonitoredAtLeast = model.getPatientShouldBeMonitoredAtLeast();
                // read model.gfrCategory
                modelGfrCategory = model.getGfrCategory();
                // read model.ckdInfo
                modelCkdInfo = model.getCkdInfo();
                // read model.referralToANephrologistIs
                modelReferralToANephrologistIs = model.getReferralToANephrologistIs();
                // read model.ckdClassification
                modelCkdClassification = model.getCkdClassification();
                // read model.acrCategory
                modelAcrCategory = model.getAcrCategory();
                // read model.riskOfProgression
                modelRiskOfProgression = model.getRiskOfProgression();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etARCCat, modelAcrCategory);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCKDCal, modelCkdClassification);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFrM, modelPatientShouldBeMonitoredAtLeast);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGRFCat, modelGfrCategory);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReff, modelReferralToANephrologistIs);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRisk, modelRiskOfProgression);
        // mboundView7 uses ckdInfo twice, once through the viewVisible adapter and once as its
        // text.
        com.app.aha.BindingAdapters.viewVisible(this.mboundView7, modelCkdInfo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelCkdInfo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
