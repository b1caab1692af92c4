/*
 * Fills and places the tooltip card that a showcase library inflates for one tutorial step. When
 * the library calls onViewInflated, the card gets the step's title and a Skip button. It also gets
 * a Next or Done button, with both buttons wired to the two listener interfaces. Its layout params
 * are chosen from viewId. Placement uses the target view's visible bounds at that moment, and the
 * object keeps no state beyond its constructor arguments.
 */
package com.app.aha.ui.shoscase;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.aha.R;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class Showcase implements OnViewInflateListener {

    /**
     * Invoked when the user taps Skip on the card; a null listener makes the button do nothing.
     */
    public interface OnShowcaseSkipListener {
        void onSkipShowcase();
    }

    public interface OnShowcaseNextListener {
        void onNextShowcase();
    }
    /**
     * viewId is a step key compared as a string. The values "1" to "6" and "8" each pick a
     * placement, "5" turns Next into Done, and "6" and "8" hide Next.
     */
    String title, viewId;
    View targetView;
    OnShowcaseSkipListener skipListener;
    OnShowcaseNextListener nextListener;

    public Showcase(View targetView, OnShowcaseSkipListener skipListener, OnShowcaseNextListener nextListener, String title, String viewId) {
        this.targetView = targetView;
        this.skipListener = skipListener;
        this.nextListener = nextListener;
        this.title = title;
        this.viewId = viewId;
    }


    @Override
    public void onViewInflated(View view) {
        TextView text = view.findViewById(R.id.showcaseText);
        text.setText(title);

        Button nextButton = view.findViewById(R.id.nextShowCase);
        Button skipButton = view.findViewById(R.id.skipShowcase);
        skipButton.setOnClickListener(v -> {
            if (skipListener != null) {
                skipListener.onSkipShowcase();
            }
        });

        CardView cardView = view.findViewById(R.id.showcaseCard);
        cardView.setLayoutParams(params());

        if (viewId.equals("5")) {
            nextButton.setText("Done");
        } else {
            nextButton.setText("Next");
        }

        // On these steps only Skip stays visible, and GONE also removes the Next button's space
        // from the card's layout.
        if (viewId.equals("6") || viewId.equals("8")) {
            nextButton.setVisibility(View.GONE);
        }

        nextButton.setOnClickListener(v -> {
            if (nextListener != null) {
                nextListener.onNextShowcase();
            }
        });
    }

    /**
     * Builds wrap-content params with 25 px side margins and a vertical offset of one and a half
     * target heights from the frame edge. For example, a target 101 px tall gives 101 + 50 = 151
     * px above the card for top gravity, or below it for bottom gravity. Any viewId not listed
     * keeps unspecified gravity and zero margins.
     */
    private FrameLayout.LayoutParams params() {
        Rect rect = fancyRect(targetView);
        FrameLayout.LayoutParams params = showcaseParams();

        switch (viewId) {
            case "1":
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.setMargins(25, rect.height() + rect.height() / 2, 25, 25);
                break;
            case "2":
            case "3":
            case "6":
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                params.setMargins(25, rect.height() + rect.height() / 2, 25, 25);
                break;
            case "4":
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                params.setMargins(25, 0, 25, rect.height() + rect.height() / 2);
                break;
            case "5":
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.setMargins(25, 0, 25, rect.height() + rect.height() / 2);
                break;
            case "8":
                params.gravity =  Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                params.setMargins(25, 0, 25, rect.height() + rect.height() / 2);
                break;
        }
        return params;
    }

    /**
     * Returns the view's visible bounds from getGlobalVisibleRect in global coordinates, and
     * params() reads only the height. If no part of the view is visible the rect is empty, so the
     * offset becomes 0.
     */
    private Rect fancyRect(View view) {
        Rect bound = new Rect();
        view.getLocalVisibleRect(bound);
        view.getGlobalVisibleRect(bound);
        return bound;
    }

    private FrameLayout.LayoutParams showcaseParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

}
