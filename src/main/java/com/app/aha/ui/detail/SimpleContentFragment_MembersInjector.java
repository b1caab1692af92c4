/*
 * Gives SimpleContentFragment its presenter for Dagger. Each injectMembers call takes one
 * DetailFragmentPresenter from the provider held since construction and writes it into the
 * fragment's mPresenter field. The static injectMPresenter makes the same assignment with a
 * presenter supplied by the caller.
 */
package com.app.aha.ui.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleContentFragment_MembersInjector implements MembersInjector<SimpleContentFragment> {
    private final Provider<DetailFragmentPresenter> mPresenterProvider;

    public SimpleContentFragment_MembersInjector(Provider<DetailFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SimpleContentFragment> create(Provider<DetailFragmentPresenter> mPresenterProvider) {
        return new SimpleContentFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SimpleContentFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(SimpleContentFragment instance, DetailFragmentPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
