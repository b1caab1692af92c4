/*
 * Fills a SectionsFragment's injected fields from two providers. injectMembers fetches one
 * DetailFragmentPresenter and one SectionsFragmentPresenter per call and assigns them through the
 * static helpers. The helpers write the fields directly, which is why those fields in the fragment
 * are not private.
 */
package com.app.aha.ui.sections;

import com.app.aha.ui.detail.DetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionsFragment_MembersInjector implements MembersInjector<SectionsFragment> {
  private final Provider<DetailFragmentPresenter> detailFragmentPresenterProvider;

  private final Provider<SectionsFragmentPresenter> mPresenterProvider;

  public SectionsFragment_MembersInjector(
      Provider<DetailFragmentPresenter> detailFragmentPresenterProvider,
      Provider<SectionsFragmentPresenter> mPresenterProvider) {
    this.detailFragmentPresenterProvider = detailFragmentPresenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SectionsFragment> create(
      Provider<DetailFragmentPresenter> detailFragmentPresenterProvider,
      Provider<SectionsFragmentPresenter> mPresenterProvider) {
    return new SectionsFragment_MembersInjector(detailFragmentPresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SectionsFragment instance) {
    // Each call asks the providers again, so whether two fragments share a presenter depends on
    // how the providers are scoped.
    injectDetailFragmentPresenter(instance, detailFragmentPresenterProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectDetailFragmentPresenter(SectionsFragment instance,
      DetailFragmentPresenter detailFragmentPresenter) {
    instance.detailFragmentPresenter = detailFragmentPresenter;
  }

  public static void injectMPresenter(SectionsFragment instance,
      SectionsFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
