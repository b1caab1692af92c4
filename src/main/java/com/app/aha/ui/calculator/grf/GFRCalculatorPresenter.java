package com.app.aha.ui.calculator.grf;

import androidx.lifecycle.MutableLiveData;

import com.app.aha.api.APIClient;
import com.app.aha.api.models.gfr.GFRModel;
import com.app.aha.ui.base.BasePresenter;
import com.app.aha.ui.calculator.post_request.GFRPost;

import rx.schedulers.Schedulers;

/**
 * Sends the GFR request and exposes the result and the loading state as LiveData.
 */
public class GFRCalculatorPresenter extends BasePresenter<GFRFragmentMvpView> {

    MutableLiveData<GFRModel> liveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> progress = new MutableLiveData<>();
    MutableLiveData<String> errorMessage = new MutableLiveData<>();

    @Override
    public void attachView(GFRFragmentMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * progress goes true before the request and false on success or error. On error liveData keeps
     * its previous value and errorMessage tells the view that the request failed.
     */
    public void calculator(GFRPost parms) {
        progress.postValue(true);
        APIClient.getApiInterface()
                .calculateGFR(parms)
                .subscribeOn(Schedulers.io())
                .subscribe(success -> {
                    progress.postValue(false);
                    liveData.postValue(success);
                }, error -> {
                    progress.postValue(false);
                    errorMessage.postValue("The GFR could not be calculated. Please check your internet connection and try again.");
                });
    }
}
