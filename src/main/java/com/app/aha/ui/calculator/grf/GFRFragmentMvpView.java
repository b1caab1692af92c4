/*
 * Callbacks a GFR view offers its presenter: progress and error text.
 */
package com.app.aha.ui.calculator.grf;

import com.app.aha.ui.base.MvpView;

public interface GFRFragmentMvpView extends MvpView {
    void showProgress();

    void stopProgress();

    void showError(String message);
}
