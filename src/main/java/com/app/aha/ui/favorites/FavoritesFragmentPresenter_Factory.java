/*
 * A Dagger factory that builds FavoritesFragmentPresenter from a DataManager provider. get() asks
 * the provider on every call and returns a new presenter each time. newFavoritesFragmentPresenter
 * builds one from a DataManager the caller already holds.
 */
package com.app.aha.ui.favorites;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesFragmentPresenter_Factory implements Factory<FavoritesFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FavoritesFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FavoritesFragmentPresenter get() {  
    return new FavoritesFragmentPresenter(dataManagerProvider.get());
  }

  public static FavoritesFragmentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {  
    return new FavoritesFragmentPresenter_Factory(dataManagerProvider);
  }

  public static FavoritesFragmentPresenter newFavoritesFragmentPresenter(DataManager dataManager) {  
    return new FavoritesFragmentPresenter(dataManager);
  }
}
