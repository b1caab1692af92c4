// Stands in for com.customfabs.FloatingActionMenu (floating action menu library, not served by the
// registries this build reaches): a tap on the attached button opens the menu, which adds an
// overlay to the activity's content view holding the back panel and the sub-action buttons, placed
// on a quarter circle from the left of the attached button to above it; a second tap closes it (the
// overlay is removed). With a main content view, a tap anywhere on the open overlay also closes the
// menu; without one, the overlay lets such taps through. Opening and closing are immediate.
package com.customfabs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FloatingActionMenu {
    private static final int RADIUS_DP = 88;

    public interface MenuStateChangeListener {
        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    private final Activity activity;
    private final List<View> subActionViews;
    private final FloatingActionBackPanel backPanel;
    private final View mainContent;
    private final FrameLayout overlay;
    private MenuStateChangeListener stateChangeListener;
    private boolean open;

    private FloatingActionMenu(Builder builder) {
        activity = builder.activity;
        subActionViews = builder.subActionViews;
        backPanel = builder.backPanel;
        mainContent = builder.mainContent;
        overlay = new FrameLayout(activity);
        if (mainContent != null) {
            overlay.setOnClickListener(v -> close(true));
        }
        if (builder.attachedView != null) {
            builder.attachedView.setOnClickListener(v -> toggle(builder.attachedView));
        }
    }

    public void setStateChangeListener(MenuStateChangeListener listener) {
        stateChangeListener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    private void toggle(View attachedView) {
        if (open) {
            close(true);
        } else {
            open(attachedView);
        }
    }

    private void open(View attachedView) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int[] origin = new int[2];
        int[] at = new int[2];
        content.getLocationInWindow(origin);
        attachedView.getLocationInWindow(at);
        int centerX = at[0] - origin[0] + attachedView.getWidth() / 2;
        int centerY = at[1] - origin[1] + attachedView.getHeight() / 2;
        int radius = SubActionButton.dp(activity, RADIUS_DP);
        int buttonSize = SubActionButton.dp(activity, SubActionButton.SIZE_DP);

        overlay.removeAllViews();
        if (backPanel != null) {
            // Half transparent, as it lies over the attached button.
            backPanel.setAlpha(0.5f);
            int size = 2 * radius + buttonSize;
            overlay.addView(backPanel, placed(centerX, centerY, size));
        }
        int count = subActionViews.size();
        for (int i = 0; i < count; i++) {
            // From 180 degrees (left of the button) to 270 degrees (above it).
            double angle = Math.toRadians(180 + (count == 1 ? 0 : 90.0 * i / (count - 1)));
            int x = centerX + (int) Math.round(radius * Math.cos(angle));
            int y = centerY + (int) Math.round(radius * Math.sin(angle));
            overlay.addView(subActionViews.get(i), placed(x, y, buttonSize));
        }
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        open = true;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpened(this);
        }
    }

    private static FrameLayout.LayoutParams placed(int centerX, int centerY, int size) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.leftMargin = centerX - size / 2;
        params.topMargin = centerY - size / 2;
        return params;
    }

    /** Closes an open menu; the animated flag makes no difference, as closing is immediate. */
    public void close(boolean animated) {
        if (!open) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay.removeAllViews();
        open = false;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClosed(this);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final List<View> subActionViews = new ArrayList<>();
        private FloatingActionBackPanel backPanel;
        private View attachedView;
        private View mainContent;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addSubActionView(View view) {
            subActionViews.add(view);
            return this;
        }

        public Builder addBackPanelView(FloatingActionBackPanel panel) {
            backPanel = panel;
            return this;
        }

        public Builder attachTo(View view) {
            attachedView = view;
            return this;
        }

        public Builder onMainContent(View view) {
            mainContent = view;
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(this);
        }
    }
}
