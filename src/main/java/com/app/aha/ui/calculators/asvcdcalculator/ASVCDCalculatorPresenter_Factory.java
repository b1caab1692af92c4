package com.app.aha.ui.calculators.asvcdcalculator;

import com.app.aha.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), using the DataManager the provider returns at that call.
 */
public final class ASVCDCalculatorPresenter_Factory implements Factory<ASVCDCalculatorPresenter> {
    private final Provider<DataManager> dataMangerProvider;

    public ASVCDCalculatorPresenter_Factory(Provider<DataManager> dataMangerProvider) {
        this.dataMangerProvider = dataMangerProvider;
    }

    @Override
    public ASVCDCalculatorPresenter get() {
        return new ASVCDCalculatorPresenter(dataMangerProvider.get());
    }

    public static ASVCDCalculatorPresenter_Factory create(Provider<DataManager> dataMangerProvider) {
        return new ASVCDCalculatorPresenter_Factory(dataMangerProvider);
    }

    /**
     * Builds a presenter directly from an existing DataManager, without a provider.
     */
    public static ASVCDCalculatorPresenter newASVCDCalculatorPresenter(DataManager dataManager) {
        return new ASVCDCalculatorPresenter(dataManager);
    }
}
