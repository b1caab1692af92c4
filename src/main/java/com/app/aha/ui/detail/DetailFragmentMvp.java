/*
 * View contract for the guideline detail screen, through which the presenter pushes loaded
 * content, progress, success and error messages, and the grouped sub-section data for a dialog.
 */
package com.app.aha.ui.detail;

import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.ui.base.MvpView;

import java.util.HashMap;
import java.util.List;

public interface DetailFragmentMvp<T> extends MvpView {

    /**
     * The presenter passes either a GuidelineRecommendation or a GuideLineSection here, depending
     * on which lookup succeeded.
     */
    void updateContent(T object);

    void showProgress(String message);

    void stopProgress();

    void showSuccess(String msg);

    void showError(String msg);

    void updateGuideLine(GuideLine line);

    void tabletView(GuideLine line);

    /**
     * selectedGroupPosition and selectedChildPosition carry the two positions the data manager
     * fills in.
     */
    void onSubSectionDataReady(List<GuideLineSection> sections, HashMap<GuideLineSection, List<GuideLineSection>> hashMap, int selectedGroupPosition, int selectedChildPosition);
}
