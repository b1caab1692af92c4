/*
 * View side of the web screen: it shows errors and progress and loads the page URL the presenter
 * picks.
 */
package com.app.aha.ui.web;

import com.app.aha.ui.base.MvpView;

public interface WebFragmentMvpView extends MvpView {
    void showError(String error);
    void showProgress();
    void stopProgress();
    void loadPage(String page);
}
