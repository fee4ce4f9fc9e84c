/*
 * Wraps one PtzModule and returns its context on each get(), going through the static
 * provideInstance and proxyProvideContext so code without a factory object can take the same path.
 */
package com.dallatia.camviewplus.customwidget.ptz.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PtzModule_ProvideContextFactory implements Factory<Context> {
    private final PtzModule module;

    public PtzModule_ProvideContextFactory(PtzModule module) {
        this.module = module;
    }

    public static PtzModule_ProvideContextFactory create(PtzModule module) {
        return new PtzModule_ProvideContextFactory(module);
    }

    public static Context provideInstance(PtzModule module) {
        return proxyProvideContext(module);
    }

    public static Context proxyProvideContext(PtzModule instance) {
        // A null context from the module is not returned; checkNotNull throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(this.module);
    }
}
