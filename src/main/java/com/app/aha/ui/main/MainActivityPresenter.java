package com.app.aha.ui.main;

import com.app.aha.data.DataManager;
import com.app.aha.data.remote.responses.SuccessResponse;
import com.app.aha.ui.base.BasePresenter;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for MainActivity. It runs the profile prompt timer, profile submission, FCM token
 * upload and tab display flags through DataManager.
 */
public class MainActivityPresenter extends BasePresenter<MainActivityMvpView> {


    private DataManager mDataManager;
    /**
     * One slot shared by the timer and the profile request. A later subscribe overwrites the
     * earlier reference, so detachView unsubscribes only the latest one.
     */
    private Subscription mSubscription;

    @Inject
    public MainActivityPresenter(DataManager dataManager) {

        mDataManager = dataManager;
    }

    @Override
    public void attachView(MainActivityMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null when neither the timer nor a profile request was started.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void saveData() {

        mDataManager.saveGuidelines();
    }


    /**
     * Call view to ask for the profile when it is time and the pop-up limit is not reached
     */
    private void askForProfileIfOnTime() {

        // Prompts only while the shown count is below 51, so counts 0 to 50 allow a prompt and at
        // most 51 prompts happen.
        if (mDataManager.timeToAskForProfile() && mDataManager.NumberOfProfilePopUpShown() < 51) {
            getMvpView().askForProfile();

        }


    }

    /**
     * Launch internal timer. On each tick, check whether to ask view for the profile
     */
    public void startTimerToFireToAskProfile() {

        // Timer runs on the io scheduler. Ticks are delivered on the main thread because
        // askForProfile shows a dialog.
        mSubscription = mDataManager.getTimer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {

                        askForProfileIfOnTime();
                    }


                });


    }


    public void sendProfileInformation(String profession, String specialization, boolean isMember) {
        // Progress is shown before subscribing. Both onNext and onError stop it, onError also tells
        // the user, and onCompleted does nothing.
        getMvpView().showProgress("Your profile is sending...");

        // subscribeOn placed after observeOn still moves the work to io, and results still arrive
        // on the main thread.
        mSubscription = mDataManager.sendProfile(profession, specialization, isMember)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SuccessResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                        getMvpView().stopProgress();
                        getMvpView().showError("Your profile could not be sent");

                    }

                    @Override
                    public void onNext(SuccessResponse r) {


                        getMvpView().stopProgress();
                        // Marks the profile submitted only on a successful response. An error
                        // leaves it unmarked.
                        mDataManager.profileIsSubmitted();

                    }
                });


    }

    public void showHighlightedText(boolean isShow) {

        mDataManager.showHighlightedText(isShow);
    }

    public void showSearchBar(boolean isShow) {

        mDataManager.showSearchBar(isShow);
    }

    public void showRecommendationsTab(boolean isShow) {

        mDataManager.showRecommendationsTab(isShow);
    }


    /**
     * send FCM registration token, when the token is not sent yet
     */
    public void sendFcmToken()
    {

        // Get token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // A failed token fetch sends nothing. The next call to sendFcmToken tries
                    // again.
                    if (!task.isSuccessful()) {
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();


                    // skip if it sent previously
                    if (mDataManager.isFcmTokenSubmitted())
                        return;


                    //send
                    mDataManager.sendFcmToken(token);

                });

    }


}
