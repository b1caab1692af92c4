/*
 * Sits between the calculators screen and DataManager. getCalculators reads the whole calculator
 * list and hands it straight to the attached view. The two save methods pass ASVCD data through to
 * the data layer and let its JSON errors reach the caller.
 */
package com.app.aha.ui.calculators;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.ASVCDData;
import com.app.aha.ui.base.BasePresenter;
import com.fasterxml.jackson.core.JsonProcessingException;

import javax.inject.Inject;

import rx.Subscription;

public class CalculatorsFragmentPresenter extends BasePresenter<CalculatorsFragmentMvpView> {

    private DataManager mDataManager;
    private Subscription mSubscription;

    @Inject
    public CalculatorsFragmentPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;


    }

    @Override
    public void attachView(CalculatorsFragmentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();

    }

    /**
     * Runs synchronously and pushes the list to whatever getMvpView() returns, so call it only
     * between attachView and detachView.
     */
    public void getCalculators(){
        getMvpView().updateCalculators(mDataManager.getAllCalculators());
    }

    /**
     * A JsonProcessingException from DataManager is not caught here, so the calling screen must
     * handle a failed serialization.
     */
    public void saveASVCDBaselineData(ASVCDData data) throws JsonProcessingException {
        mDataManager.saveASVCDBaselineData(data);
    }

    public void saveASVCDFollowUpData(ASVCDData data)throws JsonProcessingException{
        mDataManager.saveASVCDFollowUpData(data);
    }

}
