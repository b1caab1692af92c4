/*
 * Callbacks the presenter uses to drive the guideline screen: progress, errors and the filtered
 * list.
 */
package com.app.aha.ui.guidelines;

import com.app.aha.data.vo.GuideLine;
import com.app.aha.ui.base.MvpView;

import java.util.List;

public interface GuideLinesFragmentMvpView extends MvpView {
    void showError(String localizedMessage);

    void showProgress();

    void stopProgress();

    void savedGuideLines(List<GuideLine> guideLines);
}
