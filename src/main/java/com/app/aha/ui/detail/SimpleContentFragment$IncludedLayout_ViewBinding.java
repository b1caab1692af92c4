/*
 * Binds the required toolbar_btn_home view from a source view into an IncludedLayout's backButton
 * as an ImageButton, and unbind later clears that field and the stored target.
 */
package com.app.aha.ui.detail;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class SimpleContentFragment$IncludedLayout_ViewBinding implements Unbinder {
  private SimpleContentFragment.IncludedLayout target;

  @UiThread
  public SimpleContentFragment$IncludedLayout_ViewBinding(SimpleContentFragment.IncludedLayout target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_home, "field 'backButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleContentFragment.IncludedLayout target = this.target;
    // The first unbind clears target, so each binding can be unbound once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
  }
}
