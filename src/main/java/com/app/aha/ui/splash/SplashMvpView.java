/*
 * Callbacks the splash presenter drives: showing progress, showing error text, and the go-ahead to
 * leave the splash.
 */
package com.app.aha.ui.splash;

import com.app.aha.ui.base.MvpView;

public interface SplashMvpView extends MvpView {
    void showProgress();
    void hideProgress();
    void onError(String error);
    void onDataUpToDate();
}
