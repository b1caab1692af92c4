/*
 * Looks up the three views CKDCalculators needs in the inflated layout and assigns them to its
 * fields, failing if any is absent or of the wrong type. unbind clears those fields again.
 */
package com.app.aha.ui.calculator.ckd;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class CKDCalculators_ViewBinding implements Unbinder {
  private CKDCalculators target;

  public CKDCalculators_ViewBinding(CKDCalculators target, View source) {
    this.target = target;

    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
    target.rgGfr = Utils.findRequiredViewAsType(source, R.id.rgGfr, "field 'rgGfr'", RadioGroup.class);
    target.rgAcr = Utils.findRequiredViewAsType(source, R.id.rgAcr, "field 'rgAcr'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CKDCalculators target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind reach the IllegalStateException above.
    this.target = null;

    target.tvLearnMore = null;
    target.rgGfr = null;
    target.rgAcr = null;
  }
}
