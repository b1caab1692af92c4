/*
 * Declares the view binding for the ckd_fragmnet_calculator layout. Final fields expose its six
 * EditTexts, seven RadioButtons, two RadioGroups and the learn-more TextView, and a bindable
 * GFRModel supplies the displayed values. Each static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The concrete subclass implements
 * setModel and copies the model's strings into the views.
 */
package com.app.aha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.aha.R;
import com.app.aha.api.models.gfr.GFRModel;

@SuppressWarnings("unchecked")
public abstract class CkdFragmnetCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final EditText etARCCat;

  @NonNull
  public final EditText etCKDCal;

  @NonNull
  public final EditText etFrM;

  @NonNull
  public final EditText etGRFCat;

  @NonNull
  public final EditText etReff;

  @NonNull
  public final EditText etRisk;

  @NonNull
  public final RadioButton rbAcr1;

  @NonNull
  public final RadioButton rbAcr2;

  @NonNull
  public final RadioButton rbAcr3;

  @NonNull
  public final RadioButton rbCkd;

  @NonNull
  public final RadioButton rbCkdEpi;

  @NonNull
  public final RadioButton rbCkdEpiCycstin;

  @NonNull
  public final RadioButton rbMdrdStudy;

  @NonNull
  public final RadioGroup rgAcr;

  @NonNull
  public final RadioGroup rgGfr;

  @NonNull
  public final TextView tvLearnMore;

  /**
   * The subclass's setModel writes this field, and it stays null until a model is set.
   */
  @Bindable
  protected GFRModel mModel;

  /**
   * Each view is assigned once here and is final, so callers must pass views in exactly this
   * parameter order; the subclass takes them from its binding array in that order.
   */
  protected CkdFragmnetCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etARCCat, EditText etCKDCal, EditText etFrM, EditText etGRFCat, EditText etReff,
      EditText etRisk, RadioButton rbAcr1, RadioButton rbAcr2, RadioButton rbAcr3,
      RadioButton rbCkd, RadioButton rbCkdEpi, RadioButton rbCkdEpiCycstin, RadioButton rbMdrdStudy,
      RadioGroup rgAcr, RadioGroup rgGfr, TextView tvLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etARCCat = etARCCat;
    this.etCKDCal = etCKDCal;
    this.etFrM = etFrM;
    this.etGRFCat = etGRFCat;
    this.etReff = etReff;
    this.etRisk = etRisk;
    this.rbAcr1 = rbAcr1;
    this.rbAcr2 = rbAcr2;
    this.rbAcr3 = rbAcr3;
    this.rbCkd = rbCkd;
    this.rbCkdEpi = rbCkdEpi;
    this.rbCkdEpiCycstin = rbCkdEpiCycstin;
    this.rbMdrdStudy = rbMdrdStudy;
    this.rgAcr = rgAcr;
    this.rgGfr = rgGfr;
    this.tvLearnMore = tvLearnMore;
  }

  /**
   * The subclass implements this; it also marks the binding dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable GFRModel model);

  @Nullable
  public GFRModel getModel() {
    return mModel;
  }

  /**
   * This overload supplies the default binding component and delegates to the four-argument
   * inflate.
   */
  @NonNull
  public static CkdFragmnetCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkdFragmnetCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end at an inflateInternal call with the ckd_fragmnet_calculator layout
    // id, this one passing the caller's root and attach choice.
    return ViewDataBinding.<CkdFragmnetCalculatorBinding>inflateInternal(inflater, R.layout.ckd_fragmnet_calculator, root, attachToParent, component);
  }

  @NonNull
  public static CkdFragmnetCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CkdFragmnetCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CkdFragmnetCalculatorBinding>inflateInternal(inflater, R.layout.ckd_fragmnet_calculator, null, false, component);
  }

  public static CkdFragmnetCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CkdFragmnetCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding finds or creates for view under the
    // ckd_fragmnet_calculator layout id, cast to this type.
    return (CkdFragmnetCalculatorBinding)bind(component, view, R.layout.ckd_fragmnet_calculator);
  }
}
