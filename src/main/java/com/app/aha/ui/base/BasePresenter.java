package com.app.aha.ui.base;

/**
 * Holds the attached view. getMvpView() is null before attachView and after detachView, so work
 * that finishes late must check it.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public T getMvpView() {
        return mMvpView;
    }
}
