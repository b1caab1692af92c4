// Stands in for me.toptas.fancyshowcase.FancyShowCaseView (FancyShowCaseView library, not served by
// the registries this build reaches): an overlay added to the activity's decor view that dims the
// screen except for a hole (circle or rounded rectangle) around the focused view and shows the
// inflated custom view. A showcase built with showOnce(id) is shown once per install: shown ids are
// kept in SharedPreferences. The enter animation plays on show; a hidden showcase is removed at
// once, without its exit animation, so the next one of a queue can show. There is no focus
// animation.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class FancyShowCaseView extends FrameLayout {
    private static final String PREFS = "fancyshowcase_shown";

    private final Activity activity;
    private final Builder builder;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Runnable onHidden;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.builder = builder;
        dimPaint.setColor(Color.argb(0xB0, 0, 0, 0));
        setWillNotDraw(false);
        // The overlay takes every touch, so the screen below cannot be used while it shows.
        setClickable(true);
        setOnClickListener(v -> {
            if (builder.closeOnTouch) {
                hide();
            }
        });
    }

    void setOnHiddenListener(Runnable onHidden) {
        this.onHidden = onHidden;
    }

    /**
     * Adds the overlay, unless its showOnce id was shown before; then it counts as hidden. While the
     * focused view is not laid out (0x0), it waits for the view's next layout.
     */
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (builder.showOnceId != null && prefs.getBoolean(builder.showOnceId, false)) {
            notifyHidden();
            return;
        }
        View target = builder.focusView;
        if (target != null && target.getWidth() == 0 && target.getHeight() == 0) {
            // Not laid out yet: the custom view is placed by the focused view's size.
            target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    show();
                }
            });
            return;
        }
        if (builder.showOnceId != null) {
            prefs.edit().putBoolean(builder.showOnceId, true).apply();
        }
        if (builder.customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(builder.customViewRes, this, false);
            addView(custom);
            if (builder.viewInflateListener != null) {
                builder.viewInflateListener.onViewInflated(custom);
            }
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (builder.enterAnimation != null) {
            startAnimation(builder.enterAnimation);
        }
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        clearAnimation();
        parent.removeView(this);
        notifyHidden();
    }

    private void notifyHidden() {
        Runnable listener = onHidden;
        onHidden = null;
        if (listener != null) {
            listener.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        View target = builder.focusView;
        if (target != null && target.isShown()) {
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(at);
            RectF focus = new RectF(at[0] - own[0], at[1] - own[1],
                    at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
            if (builder.focusShape == FocusShape.CIRCLE) {
                float radius = Math.max(focus.width(), focus.height()) / 2f;
                path.addCircle(focus.centerX(), focus.centerY(), radius, Path.Direction.CW);
            } else {
                path.addRoundRect(focus, builder.roundRectRadius, builder.roundRectRadius, Path.Direction.CW);
            }
        }
        canvas.drawPath(path, dimPaint);
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private boolean closeOnTouch = true;
        private Animation enterAnimation;
        private int roundRectRadius = 20;
        private String showOnceId;
        private int customViewRes;
        private OnViewInflateListener viewInflateListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        /** The focus is drawn still here, so there is no animation to turn off. */
        public Builder disableFocusAnimation() {
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder enterAnimation(Animation animation) {
            enterAnimation = animation;
            return this;
        }

        /** Accepted for the callers; a hidden showcase is removed at once (see the file's top). */
        public Builder exitAnimation(Animation animation) {
            return this;
        }

        public Builder roundRectRadius(int radius) {
            roundRectRadius = radius;
            return this;
        }

        public Builder showOnce(String id) {
            showOnceId = id;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            customViewRes = layoutResource;
            viewInflateListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
