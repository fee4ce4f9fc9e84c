/*
 * Static helpers that write the injected view models straight into RemotePlayBackFragment's
 * fields, so those fields must stay reachable from this package. The private constructor stops
 * instances from being made.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;

/**
 * Injects the view models into RemotePlayBackFragment's fields (for the playback component).
 */
public final class RemotePlayBackFragment_MembersInjector {
    private RemotePlayBackFragment_MembersInjector() {
    }

    public static void injectMFishEyeViewModel(RemotePlayBackFragment instance, FishEyeViewModel mFishEyeViewModel) {
        instance.mFishEyeViewModel = mFishEyeViewModel;
    }

    public static void injectMRemotePlayBackViewModel(RemotePlayBackFragment instance, RemotePlayBackViewModel mRemotePlayBackViewModel) {
        instance.mRemotePlayBackViewModel = mRemotePlayBackViewModel;
    }
}
