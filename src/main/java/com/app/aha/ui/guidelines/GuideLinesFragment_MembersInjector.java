/*
 * Sets the fragment's @Inject fields mPresenter and mAdapter from two providers. Each
 * injectMembers call takes one instance from each provider, presenter first, and assigns them
 * through static helpers. Those helpers write the fields directly from the same package, so the
 * fields cannot be private.
 */
package com.app.aha.ui.guidelines;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideLinesFragment_MembersInjector
    implements MembersInjector<GuideLinesFragment> {
  private final Provider<GuideLinesFragmentPresenter> mPresenterProvider;

  private final Provider<GuideLineAdapter> mAdapterProvider;

  public GuideLinesFragment_MembersInjector(
      Provider<GuideLinesFragmentPresenter> mPresenterProvider,
      Provider<GuideLineAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<GuideLinesFragment> create(
      Provider<GuideLinesFragmentPresenter> mPresenterProvider,
      Provider<GuideLineAdapter> mAdapterProvider) {
    return new GuideLinesFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(GuideLinesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMPresenter(
      GuideLinesFragment instance, GuideLinesFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(
      GuideLinesFragment instance, GuideLineAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
