// Stands in for com.customfabs.FloatingActionBackPanel (floating action menu library, not served by
// the registries this build reaches): the panel drawn behind an open menu's sub-action buttons,
// around the attached button; FloatingActionMenu sizes and places it.
package com.customfabs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class FloatingActionBackPanel extends FrameLayout {

    private FloatingActionBackPanel(Activity activity, Drawable background, View contentView) {
        super(activity);
        setBackground(background);
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public static class Builder {
        private final Activity activity;
        private Drawable background;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBackgroundDrawable(Drawable drawable) {
            background = drawable;
            return this;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        public FloatingActionBackPanel build() {
            return new FloatingActionBackPanel(activity, background, contentView);
        }
    }
}
