package com.app.aha.ui.notes;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get builds a new presenter from the DataManager the provider returns at
 * that moment.
 */
public final class NotesFragmentPresenter_Factory implements Factory<NotesFragmentPresenter> {
  private final Provider<DataManager> dataMangerProvider;

  public NotesFragmentPresenter_Factory(Provider<DataManager> dataMangerProvider) {
    this.dataMangerProvider = dataMangerProvider;
  }

  @Override
  public NotesFragmentPresenter get() {
    return new NotesFragmentPresenter(dataMangerProvider.get());
  }

  public static NotesFragmentPresenter_Factory create(Provider<DataManager> dataMangerProvider) {
    return new NotesFragmentPresenter_Factory(dataMangerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager, without going through a provider.
   */
  public static NotesFragmentPresenter newNotesFragmentPresenter(DataManager dataManger) {
    return new NotesFragmentPresenter(dataManger);
  }
}
