/*
 * Supplies NotesFragmentPresenter instances for Dagger. get() takes a DataManager from the stored
 * provider and builds a new presenter with it, so each call returns a separate presenter. The
 * static helpers build either a factory or a presenter directly.
 */
package com.app.aha.ui.notes;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesFragmentPresenter_Factory implements Factory<NotesFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public NotesFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public NotesFragmentPresenter get() {
    return new NotesFragmentPresenter(dataManagerProvider.get());
  }

  public static NotesFragmentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new NotesFragmentPresenter_Factory(dataManagerProvider);
  }

  public static NotesFragmentPresenter newNotesFragmentPresenter(DataManager dataManager) {
    return new NotesFragmentPresenter(dataManager);
  }
}
