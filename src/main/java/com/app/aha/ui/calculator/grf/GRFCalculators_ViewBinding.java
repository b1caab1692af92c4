/*
 * Connects the views of a GRFCalculators layout to the matching fields of that object and later
 * clears them. The constructor finds each view by its resource id inside the given root view and
 * stores it on the target. unbind drops the target reference and sets every one of those fields
 * back to null. Construction comes first, and unbind may run only once, because a second call
 * finds the target already null and throws.
 */
package com.app.aha.ui.calculator.grf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;
import com.google.android.material.textfield.TextInputLayout;

public class GRFCalculators_ViewBinding implements Unbinder {
  private GRFCalculators target;

  /**
   * Each lookup is required: if an id is absent under source, or the view has a different class,
   * the ButterKnife helper fails and its message names the field given in the string. The layout
   * and these ids must therefore change together.
   */
  public GRFCalculators_ViewBinding(GRFCalculators target, View source) {
    this.target = target;

    target.etSC = Utils.findRequiredViewAsType(source, R.id.etSC, "field 'etSC'", EditText.class);
    target.etSCC = Utils.findRequiredViewAsType(source, R.id.etSCC, "field 'etSCC'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    target.rbrace = Utils.findRequiredViewAsType(source, R.id.rbrace, "field 'rbrace'", RadioGroup.class);
    target.rbStandAssays = Utils.findRequiredViewAsType(source, R.id.rbStandAssays, "field 'rbStandAssays'", RadioGroup.class);
    target.rbRemoveSurface = Utils.findRequiredViewAsType(source, R.id.rbRemoveSurface, "field 'rbRemoveSurface'", RadioGroup.class);
    target.btButton = Utils.findRequiredViewAsType(source, R.id.btButton, "field 'btButton'", Button.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'rgGender'", RadioGroup.class);
    target.llHeightAndWidth = Utils.findRequiredViewAsType(source, R.id.llHeightAndWidth, "field 'llHeightAndWidth'", LinearLayout.class);
    target.etExplainInfo = Utils.findRequiredViewAsType(source, R.id.etExplainInfo, "field 'etExplainInfo'", EditText.class);
    target.etStandard = Utils.findRequiredViewAsType(source, R.id.etStandard, "field 'etStandard'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", EditText.class);
    target.rgUnits = Utils.findRequiredViewAsType(source, R.id.rgUnits, "field 'rgUnits'", RadioGroup.class);
    target.rgWeight = Utils.findRequiredViewAsType(source, R.id.rgWeight, "field 'rgWeight'", RadioGroup.class);
    target.rgHeight = Utils.findRequiredViewAsType(source, R.id.rgHeight, "field 'rgHeight'", RadioGroup.class);
    // The TextInputLayout fields use the Material component class, so the layout must declare that
    // type for these ids or the typed lookup fails.
    target.tlSerum = Utils.findRequiredViewAsType(source, R.id.tlSerum, "field 'tlSerum'", TextInputLayout.class);
    target.tlSerumC = Utils.findRequiredViewAsType(source, R.id.tlSerumC, "field 'tlSerumC'", TextInputLayout.class);
    target.tlAge = Utils.findRequiredViewAsType(source, R.id.tlAge, "field 'tlAge'", TextInputLayout.class);
    target.tlWeight = Utils.findRequiredViewAsType(source, R.id.tlWeight, "field 'tlWeight'", TextInputLayout.class);
    target.tlHeight = Utils.findRequiredViewAsType(source, R.id.tlHeight, "field 'tlHeight'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the method clear this.target before it nulls the views, so
    // the binding no longer refers to the target while the fields are being reset.
    GRFCalculators target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSC = null;
    target.etSCC = null;
    target.etAge = null;
    target.rbrace = null;
    target.rbStandAssays = null;
    target.rbRemoveSurface = null;
    target.btButton = null;
    target.rgGender = null;
    target.llHeightAndWidth = null;
    target.etExplainInfo = null;
    target.etStandard = null;
    target.etWeight = null;
    target.etHeight = null;
    target.rgUnits = null;
    target.rgWeight = null;
    target.rgHeight = null;
    target.tlSerum = null;
    target.tlSerumC = null;
    target.tlAge = null;
    target.tlWeight = null;
    target.tlHeight = null;
  }
}
