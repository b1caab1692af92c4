package com.app.aha.ui.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView that reports scrolling: onBottomReached when the page is scrolled to within the allowed
 * difference (in pixels) of its bottom, onBottomReleased on any other scroll.
 */
public class MyWebView extends WebView {

    private OnBottomReachedListener mOnBottomReachedListener = null;
    private int mAllowedDifference = 0;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener, int allowedDifference) {
        mOnBottomReachedListener = listener;
        mAllowedDifference = allowedDifference;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        if (mOnBottomReachedListener != null) {
            // The content height is in page pixels; the scale turns it into view pixels.
            int difference = (int) Math.floor(getContentHeight() * getScale()) - (getHeight() + top);
            if (difference <= mAllowedDifference) {
                mOnBottomReachedListener.onBottomReached(this);
            } else {
                mOnBottomReachedListener.onBottomReleased();
            }
        }
        super.onScrollChanged(left, top, oldLeft, oldTop);
    }

    public interface OnBottomReachedListener {
        void onBottomReached(View webView);

        void onBottomReleased();
    }
}
