/*
 * Holds a Context given at construction and offers it, along with a new PtzToolViewModel for each
 * call, as injectable bindings for PtzComponent.
 */
package com.dallatia.camviewplus.customwidget.ptz.injection;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;

@Module
public class PtzModule {
    private Context context;

    public PtzModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return this.context;
    }

    @Provides
    public PtzToolViewModel providePtzToolViewModel() {
        return new PtzToolViewModel();
    }
}
