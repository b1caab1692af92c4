/*
 * Loads search results from DataManager and routes taps on results to the attached view. getData
 * creates an empty header list and child map, lets DataManager fill them for the given type and
 * keywords, saves the keywords, and then hands both collections to the view, all within one call,
 * so a view must be attached first. launchFragmentAccordingToData picks the view method by the
 * runtime class of the object that getThis returns.
 */
package com.app.aha.ui.searchResults;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.data.vo.GuideLineSection;
import com.app.aha.data.vo.GuidelineRecommendation;
import com.app.aha.data.vo.ModelDescription;
import com.app.aha.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SearchResultFragmentPresenter extends BasePresenter<SearchResultFragmentMvpView> {
    private Subscription mSubscription;
    private DataManager mDataManager;


    @Inject
    public SearchResultFragmentPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(SearchResultFragmentMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }


    public void getData(int type, String[] searchWords) {
        ArrayList<String> listDataHeader = new ArrayList<>();
        HashMap<String, List<ModelDescription>> listDataChild = new HashMap<>();
        // DataManager fills the two collections in place; the presenter passes them in empty and
        // hands them on afterwards.
        mDataManager.getContentAccordingToType(type, searchWords, listDataHeader, listDataChild);
        // The keywords are saved after the lookup, once per getData call.
        mDataManager.SaveSearchKey(searchWords);
        getMvpView().dataReady(listDataHeader,listDataChild);
    }

    /**
     * An object that is none of the three checked classes matches no branch, so tapping it opens
     * nothing.
     */
    public void launchFragmentAccordingToData(ModelDescription modelDescription) {
        if (modelDescription.getThis() instanceof GuideLine) {
            getMvpView().launchGuideLine((GuideLine) modelDescription.getThis());
        } else if (modelDescription.getThis() instanceof GuideLineSection) {
            getMvpView().launchSection((GuideLineSection) modelDescription.getThis());
        } else if (modelDescription.getThis() instanceof GuidelineRecommendation) {
            getMvpView().launchRecommendation((GuidelineRecommendation) modelDescription.getThis());
        }
    }
}
