/*
 * Declares the injector for the playback screen. Each method fills the injected members of an
 * instance the caller already made, using the module and the util component's providers.
 */
package com.dallatia.camviewplus.playback.inject;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.Component;

/**
 * Injects the playback screen: its fragment, view model and fisheye panel, with the helpers of
 * the util component.
 */
@Component(modules = RemotePlayBackModule.class, dependencies = UtilComponent.class)
public interface RemotePlayBackComponent {

    /**
     * The shown implementation builds new view models for the fragment on every call rather than
     * sharing them.
     */
    void injectRemotePlayBackFragment(RemotePlayBackFragment remotePlayBackFragment);

    void injectRemotePlayBackViewModel(RemotePlayBackViewModel remotePlayBackViewModel);

    void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel);
}
