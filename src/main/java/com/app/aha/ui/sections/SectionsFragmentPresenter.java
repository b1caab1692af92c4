/*
 * Loads a guideline from the DataManager and turns it into a header list plus a header-to-children
 * map for the attached view. getGuideLine reports its result to the view. getSectionsInFormated
 * picks recommendations or full guideline content using the same tab flag the view reads through
 * isRecommendationsTabShown. Both report through getMvpView, so a view has to be attached first.
 */
package com.app.aha.ui.sections;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SectionsFragmentPresenter extends BasePresenter<SectionsFragmentMvpView> {
    @Inject
    public SectionsFragmentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    private Subscription mSubscription;
    private DataManager mDataManager;

    @Override
    public void attachView(SectionsFragmentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void getSectionsInFormated(GuideLine guideLine) {
        ArrayList<GuideLineSection> array = new ArrayList<GuideLineSection>();
        HashMap<GuideLineSection, List<GuideLineSection>> map = new HashMap<>();
        // The data manager fills the fresh list and map in place; the view then receives those
        // same objects and may trim them.
        if (mDataManager.isRecommendationsTabShown()) {
            mDataManager.getChildAndParentOfRecommendations(guideLine, array, map);
        } else {
            mDataManager.getChildAndParentOfGuideLine(guideLine, array, map);
        }
        getMvpView().formatedSectionsReady(array, map);
    }

    public GuideLine getGuideLine(int guideLineId) {
        GuideLine guideLine = mDataManager.getGuideLine(guideLineId);
        // A missing guideline only raises an error message, and null is still returned to the
        // caller.
        if (guideLine != null) getMvpView().updateGuideLine(guideLine);
        else getMvpView().showError("No Data found...");
        return guideLine;
    }

    public boolean isRecommendationsTabShown() {
        return mDataManager.isRecommendationsTabShown();
    }
}
