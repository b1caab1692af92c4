package com.app.aha.ui.base;

/**
 * V is the view type passed to attachView and must implement MvpView.
 */
public interface Presenter<V extends MvpView> {

    /**
     * Set or pass the view on which presenter is going to act
     */
    void attachView(V mvpView);

    /**
     * This method may be called when the presenter view is
     * no longer needed. This is where you want to do any
     * cleanup.
     */
    void detachView();
}
