/*
 * Holds one Context and makes a new helper on each @Provides call; only SnapShotUtil uses the
 * context.
 */
package com.dallatia.camviewplus.utils.injection;

import android.content.Context;

import com.dallatia.camviewplus.utils.FishEyeUtil;
import com.dallatia.camviewplus.utils.SnapShotLayoutHost;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.Module;
import dagger.Provides;

/**
 * Builds the helpers for one screen. The context is the screen itself: the snapshot stack is drawn
 * in it, so it must be a SnapShotLayoutHost when a SnapShotUtil is asked for.
 */
@Module
public class UtilModule {
    private final Context mContext;

    public UtilModule(Context context) {
        this.mContext = context;
    }

    @Provides
    SnapShotUtil provideSnapShotUtil() {
        // The cast throws ClassCastException when the context does not implement
        // SnapShotLayoutHost, at the moment a SnapShotUtil is requested.
        return new SnapShotUtil((SnapShotLayoutHost) mContext);
    }

    @Provides
    FishEyeUtil provideFishEyeUtil() {
        return new FishEyeUtil();
    }

    @Provides
    StreamTypeUtil provideStreamTypeUtil() {
        return new StreamTypeUtil();
    }
}
