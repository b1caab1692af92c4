package com.app.aha.ui.sections;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the provider's current DataManager and
 * caches nothing.
 */
public final class SectionsFragmentPresenter_Factory implements Factory<SectionsFragmentPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public SectionsFragmentPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public SectionsFragmentPresenter get() {
    return new SectionsFragmentPresenter(dataMangerProvider.get());
  }

  public static SectionsFragmentPresenter_Factory create(
      Provider<DataManager> dataMangerProvider) {
    return new SectionsFragmentPresenter_Factory(dataMangerProvider);
  }

  public static SectionsFragmentPresenter newSectionsFragmentPresenter(DataManager dataManager) {
    return new SectionsFragmentPresenter(dataManager);
  }
}
