/*
 * Builds ASCVD presenters for Dagger. get() asks the stored provider for a DataManager on every
 * call and wraps it in a new presenter, so no instance is shared between calls. The static helpers
 * create the factory, or a presenter directly, without injection.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ASVCDCalculatorPresenter_Factory implements Factory<ASVCDCalculatorPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ASVCDCalculatorPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ASVCDCalculatorPresenter get() {
        return new ASVCDCalculatorPresenter(dataManagerProvider.get());
    }

    public static ASVCDCalculatorPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ASVCDCalculatorPresenter_Factory(dataManagerProvider);
    }

    public static ASVCDCalculatorPresenter newASVCDCalculatorPresenter(DataManager dataManager) {
        return new ASVCDCalculatorPresenter(dataManager);
    }
}
