/*
 * Callbacks MainActivity implements so its presenter can report errors, progress, profile prompts
 * and successful posts.
 */
package com.app.aha.ui.main;

import com.app.aha.ui.base.MvpView;

public interface MainActivityMvpView extends MvpView {

    void showError(String error);

    void showProgress(String msg);

    void stopProgress();

    void askForProfile();

    void successProfilePost(String msg);
}
