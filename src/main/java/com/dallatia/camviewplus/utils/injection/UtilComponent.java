/*
 * DaggerUtilComponent implements this interface, and UtilModule supplies each of the three helpers
 * through its matching @Provides method.
 */
package com.dallatia.camviewplus.utils.injection;

import com.dallatia.camviewplus.utils.FishEyeUtil;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.Component;

/**
 * The helpers that the live, playback and local-record components take from the screen's context.
 */
@Component(modules = UtilModule.class)
public interface UtilComponent {

    SnapShotUtil provideSnapShotUtil();

    FishEyeUtil provideFishEyeUtil();

    StreamTypeUtil provideStreamTypeUtil();
}
