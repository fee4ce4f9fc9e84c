/*
 * Dagger injector that sets RecordPlayActivity.viewModel from its provider.
 */
package com.dallatia.camviewplus.file;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RecordPlayActivity's @Inject field, written as dagger generates it.
 */
public final class RecordPlayActivity_MembersInjector implements MembersInjector<RecordPlayActivity> {
    private final Provider<RecordPlayViewModel> viewModelProvider;

    public RecordPlayActivity_MembersInjector(Provider<RecordPlayViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<RecordPlayActivity> create(Provider<RecordPlayViewModel> viewModelProvider) {
        return new RecordPlayActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(RecordPlayActivity instance) {
        // Asks the provider on each injection, so the scope of RecordPlayViewModel decides whether
        // instances are shared.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(RecordPlayActivity instance, RecordPlayViewModel viewModel) {
        // Writes the field directly, so it must stay non-private in RecordPlayActivity.
        instance.viewModel = viewModel;
    }
}
