/*
 * Builds SectionsFragmentPresenter instances for injection. get takes a DataManager from the
 * provider on each call, so every call yields a new presenter. create wraps a provider, and
 * newSectionsFragmentPresenter builds a presenter from a DataManager passed in directly.
 */
package com.app.aha.ui.sections;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionsFragmentPresenter_Factory implements Factory<SectionsFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SectionsFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SectionsFragmentPresenter get() {
    return new SectionsFragmentPresenter(dataManagerProvider.get());
  }

  public static SectionsFragmentPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new SectionsFragmentPresenter_Factory(dataManagerProvider);
  }

  public static SectionsFragmentPresenter newSectionsFragmentPresenter(DataManager dataManager) {
    return new SectionsFragmentPresenter(dataManager);
  }
}
