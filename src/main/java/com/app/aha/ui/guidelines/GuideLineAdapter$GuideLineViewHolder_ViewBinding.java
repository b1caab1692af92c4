package com.app.aha.ui.guidelines;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

/**
 * Binds the title view of item_guideline into a view holder. It is required, so a layout without
 * that id throws when a row is created.
 */
public class GuideLineAdapter$GuideLineViewHolder_ViewBinding implements Unbinder {
  private GuideLineAdapter.GuideLineViewHolder target;

  public GuideLineAdapter$GuideLineViewHolder_ViewBinding(GuideLineAdapter.GuideLineViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideLineAdapter.GuideLineViewHolder target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
