/*
 * Holds typed references to the views of the grf_calculator_fragmnet layout together with the
 * bound GFRModel variable. Static inflate and bind factories create an instance, either by
 * inflating the layout through a LayoutInflater or by attaching to a view that already holds that
 * layout. Each factory delegates to ViewDataBinding with the layout id. A concrete subclass fills
 * every view field through the protected constructor and implements setGrf. Callers obtain a
 * binding first and then call setGrf; getGrf returns the value last stored.
 */
package com.app.aha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Declares one final field per view the binding exposes, plus the model slot; none of the view
 * fields change after construction.
 */
public abstract class GrfCalculatorFragmnetBinding extends ViewDataBinding {
  @NonNull
  public final Button btButton;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etCKDCCEquestion;

  @NonNull
  public final EditText etCKDEccEquestion;

  @NonNull
  public final EditText etExplainInfo;

  @NonNull
  public final EditText etGRFCat;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etSC;

  @NonNull
  public final EditText etSCC;

  @NonNull
  public final EditText etStandard;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etmdrdEquestion;

  @NonNull
  public final LinearLayout llHeightAndWidth;

  @NonNull
  public final LinearLayout llResults;

  @NonNull
  public final RadioButton rbBlack;

  @NonNull
  public final RadioButton rbInches;

  @NonNull
  public final RadioButton rbMG;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbPounds;

  @NonNull
  public final RadioGroup rbRemoveSurface;

  @NonNull
  public final RadioGroup rbStandAssays;

  @NonNull
  public final RadioButton rbStandYes;

  @NonNull
  public final RadioButton rbSurfaceNo;

  @NonNull
  public final RadioButton rbSurfaceYes;

  @NonNull
  public final RadioGroup rbrace;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgHeight;

  @NonNull
  public final RadioGroup rgUnits;

  @NonNull
  public final RadioGroup rgWeight;

  @NonNull
  public final TextInputLayout tlAge;

  @NonNull
  public final TextInputLayout tlHeight;

  @NonNull
  public final TextInputLayout tlSerum;

  @NonNull
  public final TextInputLayout tlSerumC;

  @NonNull
  public final TextInputLayout tlWeight;

  @NonNull
  public final TextView tvCKDCCEquestion;

  @NonNull
  public final TextView tvCKDEccEquestion;

  @NonNull
  public final TextView tvCKDEceEquestion;

  @NonNull
  public final TextView tvmdrdEquestion;

  @Bindable
  protected GFRModel mGrf;

  /**
   * Receives every view already located in the inflated hierarchy and keeps each one for the
   * binding's lifetime; _localFieldCount tells the base class how many observable fields it must
   * track.
   */
  protected GrfCalculatorFragmnetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btButton, EditText etAge, EditText etCKDCCEquestion, EditText etCKDEccEquestion,
      EditText etExplainInfo, EditText etGRFCat, EditText etHeight, EditText etSC, EditText etSCC,
      EditText etStandard, EditText etWeight, EditText etmdrdEquestion,
      LinearLayout llHeightAndWidth, LinearLayout llResults, RadioButton rbBlack,
      RadioButton rbInches, RadioButton rbMG, RadioButton rbMale, RadioButton rbPounds,
      RadioGroup rbRemoveSurface, RadioGroup rbStandAssays, RadioButton rbStandYes,
      RadioButton rbSurfaceNo, RadioButton rbSurfaceYes, RadioGroup rbrace, RadioGroup rgGender,
      RadioGroup rgHeight, RadioGroup rgUnits, RadioGroup rgWeight, TextInputLayout tlAge,
      TextInputLayout tlHeight, TextInputLayout tlSerum, TextInputLayout tlSerumC,
      TextInputLayout tlWeight, TextView tvCKDCCEquestion, TextView tvCKDEccEquestion,
      TextView tvCKDEceEquestion, TextView tvmdrdEquestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btButton = btButton;
    this.etAge = etAge;
    this.etCKDCCEquestion = etCKDCCEquestion;
    this.etCKDEccEquestion = etCKDEccEquestion;
    this.etExplainInfo = etExplainInfo;
    this.etGRFCat = etGRFCat;
    this.etHeight = etHeight;
    this.etSC = etSC;
    this.etSCC = etSCC;
    this.etStandard = etStandard;
    this.etWeight = etWeight;
    this.etmdrdEquestion = etmdrdEquestion;
    this.llHeightAndWidth = llHeightAndWidth;
    this.llResults = llResults;
    this.rbBlack = rbBlack;
    this.rbInches = rbInches;
    this.rbMG = rbMG;
    this.rbMale = rbMale;
    this.rbPounds = rbPounds;
    this.rbRemoveSurface = rbRemoveSurface;
    this.rbStandAssays = rbStandAssays;
    this.rbStandYes = rbStandYes;
    this.rbSurfaceNo = rbSurfaceNo;
    this.rbSurfaceYes = rbSurfaceYes;
    this.rbrace = rbrace;
    this.rgGender = rgGender;
    this.rgHeight = rgHeight;
    this.rgUnits = rgUnits;
    this.rgWeight = rgWeight;
    this.tlAge = tlAge;
    this.tlHeight = tlHeight;
    this.tlSerum = tlSerum;
    this.tlSerumC = tlSerumC;
    this.tlWeight = tlWeight;
    this.tvCKDCCEquestion = tvCKDCCEquestion;
    this.tvCKDEccEquestion = tvCKDEccEquestion;
    this.tvCKDEceEquestion = tvCKDEceEquestion;
    this.tvmdrdEquestion = tvmdrdEquestion;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views
   * update on a later pass rather than inside this call.
   */
  public abstract void setGrf(@Nullable GFRModel Grf);

  @Nullable
  public GFRModel getGrf() {
    // Returns null until setGrf has been called with a non-null model, and returns null again
    // after setGrf(null).
    return mGrf;
  }

  @NonNull
  public static GrfCalculatorFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; when attachToRoot is true the inflated view is added
    // to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrfCalculatorFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.grf_calculator_fragmnet and returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.<GrfCalculatorFragmnetBinding>inflateInternal(inflater, R.layout.grf_calculator_fragmnet, root, attachToRoot, component);
  }

  @NonNull
  public static GrfCalculatorFragmnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere and the caller must add
    // binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrfCalculatorFragmnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the no-parent overload above.
    return ViewDataBinding.<GrfCalculatorFragmnetBinding>inflateInternal(inflater, R.layout.grf_calculator_fragmnet, null, false, component);
  }

  public static GrfCalculatorFragmnetBinding bind(@NonNull View view) {
    // Used when the view was inflated from this layout by other means; it uses the default
    // component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrfCalculatorFragmnetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for the view under this layout id and casts the result to
    // this class.
    return (GrfCalculatorFragmnetBinding)bind(component, view, R.layout.grf_calculator_fragmnet);
  }
}
