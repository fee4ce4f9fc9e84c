/*
 * Static setters that write the fisheye view model and the snapshot helper into
 * RemotePlayBackViewModel's package-reachable fields. Nothing is checked, so a null argument is
 * stored as it is. The private constructor stops instances from being made.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.utils.SnapShotUtil;

/**
 * Injects the fisheye view model and the snapshot helper into RemotePlayBackViewModel's fields.
 */
public final class RemotePlayBackViewModel_MembersInjector {
    private RemotePlayBackViewModel_MembersInjector() {
    }

    public static void injectMFishEyeViewModel(RemotePlayBackViewModel instance, FishEyeViewModel mFishEyeViewModel) {
        instance.mFishEyeViewModel = mFishEyeViewModel;
    }

    public static void injectMSnapShotUtil(RemotePlayBackViewModel instance, SnapShotUtil mSnapShotUtil) {
        instance.mSnapShotUtil = mSnapShotUtil;
    }
}
