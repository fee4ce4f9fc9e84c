/*
 * Dagger members injector that writes a Context and a SnapShotUtil straight into LiveViewModel's
 * context and snapshotUtil fields. injectMembers reads both providers on every call. Its static
 * setters are shared with LiveViewModelFactory, so both paths fill the same fields.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dallatia.camviewplus.utils.SnapShotUtil;

public final class LiveViewModelMembersInjector implements MembersInjector<LiveViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SnapShotUtil> snapShotUtilProvider;

  public LiveViewModelMembersInjector(Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    this.contextProvider = contextProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  @Override
  public void injectMembers(LiveViewModel instance) {
    injectMContext(instance, contextProvider.get());
    injectMSnapShotUtil(instance, snapShotUtilProvider.get());
  }

  public static MembersInjector<LiveViewModel> create(Provider<Context> contextProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    return new LiveViewModelMembersInjector(contextProvider, snapShotUtilProvider);
  }

  /**
   * Plain field assignment, so the instance keeps exactly the Context it is given.
   */
  public static void injectMContext(LiveViewModel instance, Context mContext) {
    instance.context = mContext;
  }

  public static void injectMSnapShotUtil(LiveViewModel instance, SnapShotUtil mSnapShotUtil) {
    instance.snapShotUtil = mSnapShotUtil;
  }
}
