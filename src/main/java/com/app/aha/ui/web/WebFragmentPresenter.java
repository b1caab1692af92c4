/*
 * Maps a page number to a URL string resource and asks the attached view to load it. detachView
 * also cancels a stored subscription if one is set.
 */
package com.app.aha.ui.web;

import android.content.Context;

import com.app.aha.R;
import com.app.aha.data.DataManager;
import com.app.aha.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscription;

public class WebFragmentPresenter extends BasePresenter<WebFragmentMvpView> {

    private DataManager mDataManager;

    private Subscription mSubscription;

    @Inject
    public WebFragmentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(WebFragmentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }


    /**
     * urlId 0 and 1 each pick a fixed page, and any other value, negative ones included, falls
     * through to the last page. The view must be attached before this is called.
     */
    public void getPage(int urlId, Context context) {
        if (urlId == 0) {
            getMvpView().loadPage(context.getString(R.string.ce_material));
        } else if (urlId == 1) {
            getMvpView().loadPage(context.getString(R.string.news_url));
        } else {
            getMvpView().loadPage(context.getString(R.string.nkfStore));
        }
    }

}
