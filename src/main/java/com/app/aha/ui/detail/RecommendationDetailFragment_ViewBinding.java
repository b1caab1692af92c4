/*
 * Binds the fragment's views for ButterKnife. The constructor finds the web view, toolbar, action
 * button and notes icon in the inflated layout, and throws with the field's name when one is
 * missing. It also routes notes-icon clicks to openNotes through a listener that ignores rapid
 * repeat clicks. unbind undoes this once, setting the fragment's view fields to null and removing
 * the listener.
 */
package com.app.aha.ui.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.aha.R;

public class RecommendationDetailFragment_ViewBinding implements Unbinder {
    private RecommendationDetailFragment target;

    private View notesIconView;

    public RecommendationDetailFragment_ViewBinding(final RecommendationDetailFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.content_detail_web_view, "field 'mWebView'", WebView.class);
        target.mToolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
        target.fabIconNew = Utils.findRequiredViewAsType(source, R.id.centerActionButton, "field 'fabIconNew'", ImageButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.notes_icon, "field 'notesIcon' and method 'openNotes'");
        target.notesIcon = Utils.castView(view, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
        // The icon view is kept here so unbind can still remove its listener after the fragment's
        // own field is cleared.
        notesIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openNotes();
            }
        });
    }

    @Override
    public void unbind() {
        RecommendationDetailFragment target = this.target;
        // target is cleared on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mToolBar = null;
        target.fabIconNew = null;
        target.notesIcon = null;
        notesIconView.setOnClickListener(null);
        notesIconView = null;
    }
}
