/*
 * Lets a parent pass in a new section and reach the page's WebView, which can be null.
 */
package com.app.aha.ui.detail.subdetail;

import android.webkit.WebView;

import com.app.aha.data.vo.GuideLineSection;

public interface SubFragment {
    void updateFragment(GuideLineSection section);

    public WebView getWebView();
}
