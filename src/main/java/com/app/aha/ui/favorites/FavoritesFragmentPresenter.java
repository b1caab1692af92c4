/*
 * Loads favourites from DataManager and sends a tapped favourite to the matching launch method on
 * the view. getFavourites gives three new empty lists to getFavItems, which fills them, and then
 * passes them to the attached view. launchFragmentAccordingToData picks the launch method by
 * testing the runtime type of getThis().
 */
package com.app.aha.ui.favorites;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class FavoritesFragmentPresenter extends BasePresenter<FavoritesFragmentMvpView> {
    private DataManager mDataManager;
    private Subscription mSubscription;

    @Inject
    public FavoritesFragmentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(FavoritesFragmentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // After the base class detaches the view, any subscription held here is unsubscribed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void getFavourites() {

        List<ModelDescription> guideLines = new ArrayList<>(),
                sections = new ArrayList<>(),
                recommends = new ArrayList<>();
        // getFavItems fills the caller's lists as output parameters; new lists on each call keep
        // earlier results from mixing with new ones.
        mDataManager.getFavItems(guideLines, sections, recommends);

        // If the view is detached the loaded lists are dropped, so a call after detachView shows
        // nothing.
        if (getMvpView() != null) {
            getMvpView().updateContent(guideLines, sections, recommends);
        }
    }

    public void launchFragmentAccordingToData(ModelDescription modelDescription) {

        // This method has no detached-view check; an item whose type matches none of the three
        // branches is ignored.
        if (modelDescription.getThis() instanceof GuideLine) {
            getMvpView().launchGuideLine((GuideLine) modelDescription.getThis());
        } else if (modelDescription.getThis() instanceof GuideLineSection) {
            getMvpView().launchSection((GuideLineSection) modelDescription.getThis());
        } else if (modelDescription.getThis() instanceof GuidelineRecommendation) {
            getMvpView().launchRecommendation((GuidelineRecommendation) modelDescription.getThis());
        }


    }

}
