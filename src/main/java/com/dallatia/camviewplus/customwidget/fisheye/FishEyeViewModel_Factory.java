/*
 * Dagger factory for FishEyeViewModel. get() and provideInstance run the no-argument constructor
 * first and then assign FishEyeUtil through FishEyeViewModel_MembersInjector, so the constructor
 * sees a null util.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.dallatia.camviewplus.utils.FishEyeUtil;

public final class FishEyeViewModel_Factory implements Factory<FishEyeViewModel> {

  private final Provider<FishEyeUtil> mFishEyeUtilProvider;

  public FishEyeViewModel_Factory(Provider<FishEyeUtil> mFishEyeUtilProvider) {
    this.mFishEyeUtilProvider = mFishEyeUtilProvider;
  }

  @Override
  public FishEyeViewModel get() {
    return provideInstance(mFishEyeUtilProvider);
  }

  public static FishEyeViewModel_Factory create(Provider<FishEyeUtil> mFishEyeUtilProvider) {
    return new FishEyeViewModel_Factory(mFishEyeUtilProvider);
  }

  public static FishEyeViewModel provideInstance(Provider<FishEyeUtil> mFishEyeUtilProvider) {
    FishEyeViewModel instance = new FishEyeViewModel();
    FishEyeViewModel_MembersInjector.injectMFishEyeUtil(instance, mFishEyeUtilProvider.get());
    return instance;
  }

  /**
   * Returns an instance with no injection; mFishEyeUtil stays null until a caller injects it.
   */
  public static FishEyeViewModel newFishEyeViewModel() {
    return new FishEyeViewModel();
  }
}
