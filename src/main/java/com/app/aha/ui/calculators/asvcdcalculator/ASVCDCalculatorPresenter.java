/*
 * Fetches ASCVD risk results through DataManager and hands them to the attached view, and passes
 * saved form data to and from DataManager. Each fetch shows progress and runs its request on the
 * IO scheduler. Its results or error arrive on the Android main thread, where progress is stopped
 * and the view is updated. The latest baseline and follow-up results are kept in two fields, and
 * every update passes both. Running requests sit in one CompositeSubscription that detachView
 * clears.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import com.app.aha.data.DataManager;
import com.app.aha.data.vo.ASVCDBaselineResult;
import com.app.aha.data.vo.ASVCDData;
import com.app.aha.data.vo.ASVCDFollowUpResult;
import com.app.aha.ui.base.BasePresenter;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ASVCDCalculatorPresenter extends BasePresenter<ASVCDCalculatorMvpView> {
    /**
     * clear() in detachView unsubscribes the held requests but leaves the composite usable, so
     * requests can start again after a later attach.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();
    /**
     * Both results start as empty objects rather than null, so the first updateContent call has an
     * object for whichever result has not been fetched yet.
     */
    ASVCDBaselineResult mASVCDBaselineResult = new ASVCDBaselineResult();
    ASVCDFollowUpResult mASVCDFollowUpResult = new ASVCDFollowUpResult();

    private DataManager mDataManager;

    @Inject
    public ASVCDCalculatorPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Unpacks the form into the twelve separate arguments sendASVCDBaseline takes; their order
     * must match that method's parameters.
     */
    public void getASVCDBaselineResult(ASVCDData vo) {
        getMvpView().showProgress();
        Timber.d(vo.toString());
        mSubscription.add(mDataManager.sendASVCDBaseline(vo.getGender(),
                vo.getAge(),
                vo.getRace(),
                vo.getTotalCholestrol(),
                vo.getlDLCholestrol(),
                vo.gethDLCholestrol(),
                vo.isTreatmentwithStatin(),
                vo.getSystolicBloodPressure(),
                vo.isTreatmentforHypertension(),
                vo.isHistoryofDiabetes(),
                vo.isCurrentSmoker(),
                vo.isAspirinTherapy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ASVCDBaselineResult>() {
                    // Nothing happens on completion, because progress is already stopped in onNext
                    // or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, stops progress and shows the same
                        // connection message.
                        Timber.e("Error: %s", e.getMessage());
                        getMvpView().stopProgress();
                        getMvpView().showError("The ASCVD calculator requires an internet connection to collect risk scores. Please ensure you have an active internet connection.");
                    }

                    @Override
                    public void onNext(ASVCDBaselineResult result) {
                        // Stored before the view update so that a later follow-up result is shown
                        // alongside this baseline.
                        mASVCDBaselineResult = result;
                        getMvpView().stopProgress();
                        getMvpView().updateContent(mASVCDBaselineResult, mASVCDFollowUpResult);
                    }
                }));
    }

    /**
     * Unlike the baseline call, both data objects are passed to DataManager whole rather than
     * field by field.
     */
    public void getASVCDFollowUpResult(ASVCDData baseLineData, ASVCDData followUpData) {
        getMvpView().showProgress();

        // Added beside any request still running, so detachView cancels every request.
        mSubscription.add(mDataManager.sendASVCDFollowUp(baseLineData, followUpData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ASVCDFollowUpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("Error: %s", e.getMessage());
                        getMvpView().stopProgress();
                        getMvpView().showError("The ASCVD calculator requires an internet connection to collect risk scores. Please ensure you have an active internet connection.");
                    }

                    @Override
                    public void onNext(ASVCDFollowUpResult result) {
                        // Shown together with the last baseline result, or the empty default if no
                        // baseline has arrived.
                        mASVCDFollowUpResult = result;
                        getMvpView().stopProgress();
                        getMvpView().updateContent(mASVCDBaselineResult, mASVCDFollowUpResult);
                    }
                }));
    }

    @Override
    public void attachView(ASVCDCalculatorMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing the pending requests here keeps their callbacks from reaching the released
        // view.
        mSubscription.clear();
    }

    /**
     * The save and load methods pass straight through to DataManager, and Jackson serialisation
     * errors and read errors reach the caller as the declared exceptions.
     */
    public void saveASVCDBaselineData(ASVCDData mData) throws JsonProcessingException {
        mDataManager.saveASVCDBaselineData(mData);
    }

    public ASVCDData getASVCDBaselineData() throws IOException {
        return mDataManager.getASVCDBaselineData();
    }

    public void saveASVCDFollowUpData(ASVCDData mData) throws JsonProcessingException {
        mDataManager.saveASVCDFollowUpData(mData);
    }

    public ASVCDData getASVCDFollowUpData() throws IOException {
        return mDataManager.getASVCDFollowUpData();
    }

}
