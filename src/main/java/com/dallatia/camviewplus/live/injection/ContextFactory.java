/*
 * Supplies the Context held by a LiveModule as a Dagger Factory. The methods get, provideInstance
 * and proxyProvideContext all lead to one null-checked call to LiveModule.provideContext.
 */
package com.dallatia.camviewplus.live.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final LiveModule module;

  public ContextFactory(LiveModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static ContextFactory create(LiveModule module) {
    return new ContextFactory(module);
  }

  public static Context provideInstance(LiveModule module) {
    return proxyProvideContext(module);
  }

  /** Proxies {@link LiveModule#provideContext()}. */
  public static Context proxyProvideContext(LiveModule instance) {
    // Throws a NullPointerException with this message when the module holds a null Context, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
