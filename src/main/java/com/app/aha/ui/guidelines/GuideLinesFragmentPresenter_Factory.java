/*
 * Builds a GuideLinesFragmentPresenter from a DataManager. get() takes a DataManager from the
 * provider and returns a new presenter on every call. The static create wraps a provider, and
 * newGuideLinesFragmentPresenter builds the presenter directly from a DataManager instance.
 */
package com.app.aha.ui.guidelines;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideLinesFragmentPresenter_Factory implements Factory<GuideLinesFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GuideLinesFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GuideLinesFragmentPresenter get() {
    return new GuideLinesFragmentPresenter(dataManagerProvider.get());
  }

  public static GuideLinesFragmentPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new GuideLinesFragmentPresenter_Factory(dataManagerProvider);
  }

  public static GuideLinesFragmentPresenter newGuideLinesFragmentPresenter(DataManager dataManager) {
    return new GuideLinesFragmentPresenter(dataManager);
  }
}
