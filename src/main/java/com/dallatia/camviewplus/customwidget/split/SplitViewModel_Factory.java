/*
 * Dagger Factory for SplitViewModel: a single shared factory instance, while get, provideInstance
 * and newSplitViewModel each construct a new SplitViewModel, so callers never share a view model.
 */
package com.dallatia.camviewplus.customwidget.split;

import dagger.internal.Factory;

public final class SplitViewModel_Factory implements Factory<SplitViewModel> {
  private static final SplitViewModel_Factory INSTANCE = new SplitViewModel_Factory();

  public static SplitViewModel_Factory create() {
    return INSTANCE;
  }

  @Override
  public SplitViewModel get() {
    return provideInstance();
  }

  public static SplitViewModel provideInstance() {
    return new SplitViewModel();
  }

  public static SplitViewModel newSplitViewModel() {
    return new SplitViewModel();
  }
}
