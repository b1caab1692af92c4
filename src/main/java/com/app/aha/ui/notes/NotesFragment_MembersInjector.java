/*
 * Sets NotesFragment's injected presenter field. injectMembers takes a presenter from the provider
 * and writes it straight into mPresenter, which works only because that field is package-visible
 * and this class is in the same package.
 */
package com.app.aha.ui.notes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final Provider<NotesFragmentPresenter> mPresenterProvider;

  public NotesFragment_MembersInjector(Provider<NotesFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotesFragment> create(
      Provider<NotesFragmentPresenter> mPresenterProvider) {
    return new NotesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NotesFragment instance, NotesFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
