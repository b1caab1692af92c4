package com.app.aha.ui.favorites;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the presenter. get() builds a new presenter on every call from the provided
 * DataManager.
 */
public final class FavoritesFragmentPresenter_Factory implements Factory<FavoritesFragmentPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public FavoritesFragmentPresenter_Factory(Provider<DataManager> dataMangerProvider) {  
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public FavoritesFragmentPresenter get() {  
    return new FavoritesFragmentPresenter(dataMangerProvider.get());
  }

  public static FavoritesFragmentPresenter_Factory create(Provider<DataManager> dataMangerProvider) {  
    return new FavoritesFragmentPresenter_Factory(dataMangerProvider);
  }

  public static FavoritesFragmentPresenter newFavoritesFragmentPresenter(DataManager dataManger) {  
    return new FavoritesFragmentPresenter(dataManger);
  }
}
