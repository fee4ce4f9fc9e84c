/*
 * Dagger factory for LiveViewModel. Each get() builds a new instance with the no-argument
 * constructor, then fills its context and snapshot fields through the static setters of
 * LiveViewModelMembersInjector. Each provider is read at that call, not when the factory is
 * created. create only wraps the two providers.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dallatia.camviewplus.utils.SnapShotUtil;

public final class LiveViewModelFactory implements Factory<LiveViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SnapShotUtil> snapShotUtilProvider;

  public LiveViewModelFactory(Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    this.contextProvider = contextProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  @Override
  public LiveViewModel get() {
    return provideInstance(contextProvider, snapShotUtilProvider);
  }

  public static LiveViewModel provideInstance(Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    LiveViewModel instance = new LiveViewModel();
    LiveViewModelMembersInjector.injectMContext(instance, contextProvider.get());
    LiveViewModelMembersInjector.injectMSnapShotUtil(instance, snapShotUtilProvider.get());
    return instance;
  }

  public static LiveViewModelFactory create(Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    return new LiveViewModelFactory(contextProvider, snapShotUtilProvider);
  }

  /**
   * Returns an instance with neither field injected; the caller must set context and snapshotUtil
   * itself.
   */
  public static LiveViewModel newLiveViewModel() {
    return new LiveViewModel();
  }
}
