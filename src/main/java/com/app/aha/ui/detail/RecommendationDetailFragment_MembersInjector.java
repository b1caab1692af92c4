/*
 * Gives RecommendationDetailFragment its presenter for Dagger. The provider is kept from
 * construction, and each injectMembers call takes one presenter from it and assigns it straight to
 * the fragment's mPresenter field. That direct assignment is why the field cannot be private.
 */
package com.app.aha.ui.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendationDetailFragment_MembersInjector implements MembersInjector<RecommendationDetailFragment> {
    private final Provider<DetailFragmentPresenter> mPresenterProvider;

    public RecommendationDetailFragment_MembersInjector(Provider<DetailFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RecommendationDetailFragment> create(Provider<DetailFragmentPresenter> mPresenterProvider) {
        return new RecommendationDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RecommendationDetailFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(RecommendationDetailFragment instance, DetailFragmentPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
