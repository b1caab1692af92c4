/*
 * Builds follow-up result adapters for Dagger. Each get() call takes a Context from the stored
 * provider and returns a new adapter, so instances are never reused between calls. The static
 * helpers build the factory, or an adapter, directly.
 */
package com.app.aha.ui.calculators.asvcdcalculator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ASVCDFollowUpResultAdapter_Factory implements Factory<ASVCDFollowUpResultAdapter> {
    private final Provider<Context> contextProvider;

    public ASVCDFollowUpResultAdapter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ASVCDFollowUpResultAdapter get() {
        return new ASVCDFollowUpResultAdapter(contextProvider.get());
    }

    public static ASVCDFollowUpResultAdapter_Factory create(Provider<Context> contextProvider) {
        return new ASVCDFollowUpResultAdapter_Factory(contextProvider);
    }

    public static ASVCDFollowUpResultAdapter newASVCDFollowUpResultAdapter(Context context) {
        return new ASVCDFollowUpResultAdapter(context);
    }
}
