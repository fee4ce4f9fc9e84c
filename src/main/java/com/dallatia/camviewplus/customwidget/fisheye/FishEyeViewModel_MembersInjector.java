/*
 * Dagger member injector that fills FishEyeViewModel's mFishEyeUtil field. injectMembers takes the
 * value from its Provider, and the factory passes a value to the static method directly.
 */
package com.dallatia.camviewplus.customwidget.fisheye;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dallatia.camviewplus.utils.FishEyeUtil;

public final class FishEyeViewModel_MembersInjector implements MembersInjector<FishEyeViewModel> {

  private final Provider<FishEyeUtil> mFishEyeUtilProvider;

  public FishEyeViewModel_MembersInjector(Provider<FishEyeUtil> mFishEyeUtilProvider) {
    this.mFishEyeUtilProvider = mFishEyeUtilProvider;
  }

  public static MembersInjector<FishEyeViewModel> create(Provider<FishEyeUtil> mFishEyeUtilProvider) {
    return new FishEyeViewModel_MembersInjector(mFishEyeUtilProvider);
  }

  @Override
  public void injectMembers(FishEyeViewModel instance) {
    injectMFishEyeUtil(instance, mFishEyeUtilProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class must stay in FishEyeViewModel's
   * package.
   */
  public static void injectMFishEyeUtil(FishEyeViewModel instance, FishEyeUtil mFishEyeUtil) {
    instance.mFishEyeUtil = mFishEyeUtil;
  }
}
