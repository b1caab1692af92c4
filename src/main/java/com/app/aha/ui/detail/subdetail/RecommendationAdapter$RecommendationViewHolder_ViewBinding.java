/*
 * Fills the nine view fields of one recommendation row from its item view. These cover both the
 * full layout and the compact layout, plus the chevron. unbind nulls every field and rejects a
 * second call with an IllegalStateException.
 */
package com.app.aha.ui.detail.subdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.aha.R;

public class RecommendationAdapter$RecommendationViewHolder_ViewBinding implements Unbinder {
  private RecommendationAdapter.RecommendationViewHolder target;

  public RecommendationAdapter$RecommendationViewHolder_ViewBinding(RecommendationAdapter.RecommendationViewHolder target,
      View source) {
    // The target is kept only so unbind can clear its fields. Setting it to null in unbind marks
    // the binding as used up.
    this.target = target;

    // Every lookup is required, so the row layout must contain all nine ids with matching view
    // types, or binding throws.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.msubtitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'msubtitle'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.msubtitle2 = Utils.findRequiredViewAsType(source, R.id.sub_title2, "field 'msubtitle2'", TextView.class);
    target.mDetail2 = Utils.findRequiredViewAsType(source, R.id.detail2, "field 'mDetail2'", TextView.class);
    target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
    // layout1 and layout2 are the two alternative row layouts. The adapter's render shows exactly
    // one of them.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendationAdapter.RecommendationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.msubtitle = null;
    target.mDetail = null;
    target.mTitle2 = null;
    target.msubtitle2 = null;
    target.mDetail2 = null;
    target.chevron = null;
    target.layout1 = null;
    target.layout2 = null;
  }
}
