/*
 * The view contract that FavoritesFragmentPresenter drives: progress and error display, delivery
 * of the three favourite lists, and one launch method per favourite type, which the presenter
 * picks from the item's runtime class.
 */
package com.app.aha.ui.favorites;

import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.ui.base.MvpView;

import java.util.List;

public interface FavoritesFragmentMvpView extends MvpView {
    void showError(String errorMessage);
    void showProgress();
    void stopProgress();

    void updateContent(List<ModelDescription> guideLines, List<ModelDescription> sections, List<ModelDescription> recommends);

    void launchGuideLine(GuideLine guideLine);

    void launchSection(GuideLineSection section);

    void launchRecommendation(GuidelineRecommendation guidelineRecommendation);
}
