/*
 * Wraps LiveModule.provideLiveViewModel as a Factory. The methods get, provideInstance and
 * proxyProvideLiveViewModel all reach that same call, so each one returns a new LiveViewModel.
 */
package com.dallatia.camviewplus.live.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dallatia.camviewplus.live.LiveViewModel;

public final class LiveViewModelFactory implements Factory<LiveViewModel> {
  private final LiveModule module;

  public LiveViewModelFactory(LiveModule module) {
    this.module = module;
  }

  @Override
  public LiveViewModel get() {
    return provideInstance(module);
  }

  public static LiveViewModelFactory create(LiveModule module) {
    return new LiveViewModelFactory(module);
  }

  public static LiveViewModel provideInstance(LiveModule module) {
    return proxyProvideLiveViewModel(module);
  }

  /** Proxies {@link LiveModule#provideLiveViewModel()}. */
  public static LiveViewModel proxyProvideLiveViewModel(LiveModule instance) {
    // Raises NullPointerException with this message if the module's method returns null.
    return Preconditions.checkNotNull(
        instance.provideLiveViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
