/*
 * View callbacks a CalculatorPresenter can drive: content refresh, progress on and off, and error
 * text.
 */
package com.app.aha.ui.calculators;

import com.app.aha.ui.base.MvpView;

public interface CalculatorMvpView extends MvpView {
    void updateContent();

    void showProgress();

    void stopProgress();

    void showError(String s);
}
