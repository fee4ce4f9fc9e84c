/*
 * Dagger module that hands the context it was built with to anything in the playback component
 * asking for a Context, the same instance every time.
 */
package com.dallatia.camviewplus.playback.inject;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * The playback screen's context for its component.
 */
@Module
public class RemotePlayBackModule {
    private final Context context;

    public RemotePlayBackModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
