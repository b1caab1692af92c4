/*
 * Callbacks that SearchResultFragmentPresenter uses to drive the results screen: progress and
 * error display, delivery of grouped results, and one launch method for each kind of tapped
 * result.
 */
package com.app.aha.ui.searchResults;

import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.ui.base.MvpView;

import java.util.HashMap;
import java.util.List;

public interface SearchResultFragmentMvpView extends MvpView {

    void showError(String messasge);

    void showProgress();

    void stopProgress();

    /**
     * headers gives the group order, and each header keys its child list in children.
     */
    void dataReady(List<String> headers, HashMap<String, List<ModelDescription>> children);

    void launchGuideLine(GuideLine guideLine);

    void launchSection(GuideLineSection guideLineSection);

    void launchRecommendation(GuidelineRecommendation guideLineRecommendation);
}
