// Stands in for com.customfabs.SubActionButton (floating action menu library, not served by the
// registries this build reaches): a round button of 48dp holding a content view (the icon), centred
// with padding.
package com.customfabs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SubActionButton extends FrameLayout {
    static final int SIZE_DP = 48;

    private SubActionButton(Activity activity, Drawable background, View contentView) {
        super(activity);
        setBackground(background);
        setClickable(true);
        int size = dp(activity, SIZE_DP);
        int padding = size / 4;
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new LayoutParams(size, size));
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    static int dp(Activity activity, int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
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

        public SubActionButton build() {
            return new SubActionButton(activity, background, contentView);
        }
    }
}
