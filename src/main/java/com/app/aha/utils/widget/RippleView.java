/*
 * Records the touch point on ACTION_DOWN. On a click it starts a ValueAnimator that grows mRadius
 * from 0 to the view's diagonal and redraws on every frame, and draw paints the circle over the
 * children. When the animation ends, the state is reset and the listener runs. A non-null
 * mAnimator marks a ripple as running.
 */
package com.app.aha.utils.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A layout that answers a tap with a ripple growing from the touch point and, once the ripple has
 * finished, tells its OnRippleCompleteListener. A tap during a running ripple is ignored.
 */
public class RippleView extends RelativeLayout {

    private static final int RIPPLE_DURATION = 250;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRippleCompleteListener mOnRippleCompleteListener;
    private ValueAnimator mAnimator;
    private float mX = -1;
    private float mY = -1;
    private float mRadius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x33000000);
        // A ViewGroup skips its own draw by default; clearing the flag makes draw run, so the
        // circle is painted.
        setWillNotDraw(false);
        // Makes the view clickable, so onTouchEvent turns a tap into performClick even without an
        // OnClickListener.
        setClickable(true);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        mOnRippleCompleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The ordinary click listener runs first, at once; only the ripple-complete listener waits
        // for the animation.
        boolean handled = super.performClick();
        if (mAnimator == null) {
            startRipple();
        }
        return handled;
    }

    private void startRipple() {
        // Without a touch point (a click from code or the keyboard) the ripple starts at the centre.
        if (mX < 0) {
            mX = getWidth() / 2f;
            mY = getHeight() / 2f;
        }
        // The diagonal is at least the distance from any point inside the view to its farthest
        // corner, so the circle always ends up covering the view. For a 300×400 view the radius
        // grows to 500.
        mAnimator = ValueAnimator.ofFloat(0, (float) Math.hypot(getWidth(), getHeight()));
        mAnimator.setDuration(RIPPLE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // mAnimator is cleared before the listener runs, so a click from inside the
                // listener can start a new ripple. mX returns to -1, so a later click with no
                // touch point ripples from the centre.
                mAnimator = null;
                mRadius = 0;
                mX = -1;
                invalidate();
                if (mOnRippleCompleteListener != null) {
                    mOnRippleCompleteListener.onComplete(RippleView.this);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // mRadius is 0 between ripples, so nothing is drawn. The circle is drawn after super.draw,
        // so it sits over the children.
        if (mRadius > 0) {
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }
}
