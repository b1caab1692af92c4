/*
 * Callbacks the ASCVD presenter uses to drive its screen: progress on and off, an error text, and
 * the baseline and follow-up results.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import com.app.aha.data.vo.ASVCDBaselineResult;
import com.app.aha.data.vo.ASVCDFollowUpResult;
import com.app.aha.ui.base.MvpView;

public interface ASVCDCalculatorMvpView extends MvpView {

    void showError(String errorMessage);

    void updateContent(ASVCDBaselineResult result, ASVCDFollowUpResult followUpResult);

    void showProgress();

    void stopProgress();
}
