/*
 * Presenter for the calculator view; it keeps a DataManager and releases its held Subscription,
 * when one is set, as the view detaches.
 */
package com.app.aha.ui.calculators;

import com.app.aha.data.DataManager;
import com.app.aha.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscription;

public class CalculatorPresenter extends BasePresenter<CalculatorMvpView> {
    private Subscription mSubscription;
    private DataManager mDataManager;


    @Inject
    public CalculatorPresenter(DataManager dataManager) {
        mDataManager = dataManager;

    }

    @Override
    public void attachView(CalculatorMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

}
