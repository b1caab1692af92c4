/*
 * A Dagger members injector that assigns FavoritesFragment's package-visible mPresenter field
 * directly, which is why that field cannot be private. injectMembers takes a presenter from the
 * provider on each call, and injectMPresenter assigns one that is given.
 */
package com.app.aha.ui.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesFragmentPresenter> mPresenterProvider;

  public FavoritesFragment_MembersInjector(Provider<FavoritesFragmentPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(Provider<FavoritesFragmentPresenter> mPresenterProvider) {  
    return new FavoritesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FavoritesFragment instance, FavoritesFragmentPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
