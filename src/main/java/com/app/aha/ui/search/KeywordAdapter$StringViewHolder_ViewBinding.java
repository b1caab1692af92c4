/*
 * Binds the title TextView of a KeywordAdapter row holder by finding item_title in the row view,
 * and later clears it through unbind. The constructor fills the field, and a second unbind call
 * throws because target is nulled on the first.
 */
package com.app.aha.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class KeywordAdapter$StringViewHolder_ViewBinding implements Unbinder {
  private KeywordAdapter.StringViewHolder target;

  public KeywordAdapter$StringViewHolder_ViewBinding(KeywordAdapter.StringViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    KeywordAdapter.StringViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
