/*
 * Dagger members injector for TalkView: injectMembers asks the provider for a TalkViewModel on
 * every call and writes it straight into the package-visible viewModel field.
 */
package com.dallatia.camviewplus.customwidget.talk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalkView_MembersInjector implements MembersInjector<TalkView> {
    private final Provider<TalkViewModel> viewModelProvider;

    public TalkView_MembersInjector(Provider<TalkViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<TalkView> create(Provider<TalkViewModel> viewModelProvider) {
        return new TalkView_MembersInjector(viewModelProvider);
    }

    /**
     * Overwrites any view model the two-argument TalkView constructor already stored, without
     * rebinding the layout.
     */
    public static void injectViewModel(TalkView instance, TalkViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(TalkView instance) {
        injectViewModel(instance, viewModelProvider.get());
    }
}
