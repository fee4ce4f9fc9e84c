/*
 * Sets the injected fields of a LiveFragment under Dagger. It holds five providers, one for each
 * view model. injectMembers takes one instance from each provider and writes it straight into the
 * matching fragment field. The static inject methods let a single field be set on its own, and
 * create is the factory used to build the injector.
 */
package com.dallatia.camviewplus.live;

import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
    /**
     * Whether get() returns a shared or a new instance depends on how each provider is bound, not
     * on this class.
     */
    private final Provider<PtzToolViewModel> ptzToolViewModelProvider;
    private final Provider<StreamTypeViewModel> streamTypeViewModelProvider;

    private final Provider<FishEyeViewModel> fishEyeViewModelProvider;

    private final Provider<TalkViewModel> talkViewModelProvider;

    private final Provider<LiveViewModel> liveViewModelProvider;

    public LiveFragment_MembersInjector(
            Provider<PtzToolViewModel> ptzToolViewModelProvider,
            Provider<StreamTypeViewModel> streamTypeViewModelProvider,
            Provider<FishEyeViewModel> fishEyeViewModelProvider,
            Provider<TalkViewModel> talkViewModelProvider,
            Provider<LiveViewModel> liveViewModelProvider) {
        this.ptzToolViewModelProvider = ptzToolViewModelProvider;
        this.streamTypeViewModelProvider = streamTypeViewModelProvider;
        this.fishEyeViewModelProvider = fishEyeViewModelProvider;
        this.talkViewModelProvider = talkViewModelProvider;
        this.liveViewModelProvider = liveViewModelProvider;
    }

    public static MembersInjector<LiveFragment> create(Provider<PtzToolViewModel> ptzToolViewModelProvider,
                                                      Provider<StreamTypeViewModel> streamTypeViewModelProvider,
                                                      Provider<FishEyeViewModel> fishEyeViewModelProvider,
                                                      Provider<TalkViewModel> talkViewModelProvider,
                                                      Provider<LiveViewModel> liveViewModelProvider) {
        return new LiveFragment_MembersInjector(
                ptzToolViewModelProvider,
                streamTypeViewModelProvider,
                fishEyeViewModelProvider,
                talkViewModelProvider,
                liveViewModelProvider);
    }

    /**
     * Fields are filled in a fixed order: PTZ, stream type, fisheye, talk, then the live view
     * model.
     */
    @Override
    public void injectMembers(LiveFragment instance) {
        injectMPtzToolViewModel(instance, ptzToolViewModelProvider.get());
        injectMStreamTypeViewModel(instance, streamTypeViewModelProvider.get());
        injectMFishEyeViewModel(instance, fishEyeViewModelProvider.get());
        injectMTalkViewModel(instance, talkViewModelProvider.get());
        injectMLiveViewModel(instance, liveViewModelProvider.get());
    }

    /**
     * Assigns the field directly, so LiveFragment must declare it as non-private and visible
     * within this package.
     */
    public static void injectMPtzToolViewModel(LiveFragment instance, PtzToolViewModel mPtzToolViewModel) {
        instance.mPtzToolViewModel = mPtzToolViewModel;
    }

    public static void injectMStreamTypeViewModel(LiveFragment instance, StreamTypeViewModel mStreamTypeViewModel) {
        instance.mStreamTypeViewModel = mStreamTypeViewModel;
    }

    public static void injectMFishEyeViewModel(LiveFragment instance, FishEyeViewModel mFishEyeViewModel) {
        instance.mFishEyeViewModel = mFishEyeViewModel;
    }

    public static void injectMTalkViewModel(LiveFragment instance, TalkViewModel mTalkViewModel) {
        instance.mTalkViewModel = mTalkViewModel;
    }

    public static void injectMLiveViewModel(LiveFragment instance, LiveViewModel mLiveViewModel) {
        instance.mLiveViewModel = mLiveViewModel;
    }
}
