/*
 * Loads all guidelines from the DataManager off the main thread and passes the attached view only
 * those of the requested model type. getGuideLines subscribes on the io scheduler, delivers on the
 * main thread and keeps the subscription so that detachView can cancel it. The search-bar and
 * recommendations-tab flags are read straight from the DataManager.
 */
package com.app.aha.ui.guidelines;

import android.view.View;

import com.app.aha.Consts;
import com.app.aha.data.DataManager;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GuideLinesFragmentPresenter extends BasePresenter<GuideLinesFragmentMvpView> {
    private Subscription mSubscription;
    private final DataManager mDataManager;
    private View mViewRoot;

    @Inject
    public GuideLinesFragmentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(GuideLinesFragmentMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops further callbacks once the view is detached; a null subscription
        // means no load was ever started.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void getGuideLines(int guideLineType) {
        // Each call overwrites mSubscription, and detachView cancels only the subscription stored
        // last.
        mSubscription = mDataManager.getAllGuideLines()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<GuideLine>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress indicator is stopped and the localized message
                        // is passed to the view.
                        Timber.e("Error: %s", e.getMessage());
                        getMvpView().stopProgress();
                        getMvpView().showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(List<GuideLine> guideLines) {
                        // Each emitted list is filtered by type before it reaches the view; for
                        // example with type 4 only items whose model type is 4 pass.
                        getMvpView().savedGuideLines(getClinicalGuideLinesOnly(guideLines, guideLineType));
                    }
                });

    }

    /**
     * Keeps the input order. When SUMMARY_MODE is set, a guideline must also have a summary
     * version. An empty input gives an empty list.
     */
    private List<GuideLine> getClinicalGuideLinesOnly(List<GuideLine> guideLines, int guideLineType) {
        List<GuideLine> results = new ArrayList<>();
        for (GuideLine guideLine : guideLines) {
            if (Consts.SUMMARY_MODE) {
                if (guideLine.getModelType() == guideLineType && guideLine.getHasSummaryVersion()) {
                    results.add(guideLine);
                }
            } else {
                if (guideLine.getModelType() == guideLineType) {
                    results.add(guideLine);
                }
            }
        }
        return results;
    }

    public boolean isSearchBarShown() {
        return mDataManager.isSearchBarShown();
    }

    public boolean isRecommendationsTabShown() {
        return mDataManager.isRecommendationsTabShown();
    }
}
