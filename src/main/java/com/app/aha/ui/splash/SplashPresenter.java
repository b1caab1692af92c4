/*
 * Decides on startup whether guidelines must be fetched. If the data manager reports them already
 * downloaded, it runs a status check; otherwise it downloads all guidelines and tells the view
 * data is up to date for each list received. Both requests do their work on the io scheduler and
 * report on the main thread. The latest subscription is stored so detachView can cancel it, and
 * every callback checks getMvpView for null because the view may have been detached.
 */
package com.app.aha.ui.splash;

import android.util.Log;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.GuideLine;
import com.app.aha.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SplashPresenter extends BasePresenter<SplashActivity> {
    private final DataManager mDataManager;
    /**
     * Holds whichever request started last; detachView unsubscribes only that one.
     */
    private Subscription mSubscription;

    @Inject
    public SplashPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(SplashActivity mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void checkGuidelinesUpToDate() {
        if(mDataManager.isGuideLinesDownloaded()) {
            if (getMvpView() != null)
                getMvpView().showProgress();

            // subscribeOn moves the work to the io scheduler wherever it sits in the chain, and
            // observeOn moves the callbacks after it to the main thread.
            mSubscription = mDataManager
                    .checkStatus(getMvpView())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<List<GuideLine>>() {
                          @Override
                          public void onCompleted() {
                              Log.w("'onCompleted'", "done");
                          }

                          @Override
                          public void onError(Throwable e) {
                              Timber.e("Error: %s", e.getMessage());
                              if (getMvpView() != null) {
                                  getMvpView().hideProgress();
                                  getMvpView().onDataUpToDate();
                              }
                          }

                          @Override
                          public void onNext(List<GuideLine> checkResponse) {}
                      }
                    );
        } else {
            updateGuidelines();
        }
    }

    public void updateGuidelines() {
        if (getMvpView() != null)
            getMvpView().showProgress();

        mSubscription = mDataManager.getAllGuideLines()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GuideLine>>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.e("Error: %s", e.getMessage());
                        if (getMvpView() != null) {
                            getMvpView().hideProgress();
                            getMvpView().onError(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<GuideLine> guideLines) {
                        if (getMvpView() != null) {
                            getMvpView().onDataUpToDate();
                        }
                    }
                });
    }
}
