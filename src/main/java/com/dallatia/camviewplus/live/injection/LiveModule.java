/*
 * Holds the Context given at construction. It provides that Context, and a new LiveViewModel on
 * every request, to the live-screen component.
 */
package com.dallatia.camviewplus.live.injection;

import android.content.Context;

import dagger.Provides;
import dagger.Module;

import com.dallatia.camviewplus.live.LiveViewModel;

@Module
public class LiveModule {
  Context context;

  public LiveModule(Context context) {
    this.context = context;
  }

  @Provides
  public Context provideContext(){
    return this.context;
  }

  @Provides
  public LiveViewModel provideLiveViewModel(){
    return new LiveViewModel();
  }


}
