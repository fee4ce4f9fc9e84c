/*
 * Wraps one PtzModule and returns providePtzToolViewModel's result from get(), going through the
 * static provideInstance and proxy methods so code without a factory object can use the same path.
 */
package com.dallatia.camviewplus.customwidget.ptz.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;

public final class PtzModule_ProvidePtzToolViewModelFactory implements Factory<PtzToolViewModel> {
    private final PtzModule module;

    public PtzModule_ProvidePtzToolViewModelFactory(PtzModule module) {
        this.module = module;
    }

    public static PtzModule_ProvidePtzToolViewModelFactory create(PtzModule module) {
        return new PtzModule_ProvidePtzToolViewModelFactory(module);
    }

    public static PtzToolViewModel provideInstance(PtzModule module) {
        return proxyProvidePtzToolViewModel(module);
    }

    public static PtzToolViewModel proxyProvidePtzToolViewModel(PtzModule instance) {
        // As PtzModule is written, each call yields a new view model; a null result would throw a
        // NullPointerException rather than being returned.
        return Preconditions.checkNotNull(instance.providePtzToolViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PtzToolViewModel get() {
        return provideInstance(this.module);
    }
}
