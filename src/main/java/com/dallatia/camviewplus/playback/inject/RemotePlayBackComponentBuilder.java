/*
 * Implements the playback injector by calling the generated member injectors directly. The Builder
 * checks that both the module and the util component were given. The private constructor keeps
 * only the util component, whose fish-eye and snapshot helpers feed every injection. Injecting the
 * fragment creates a new FishEyeViewModel and a new RemotePlayBackViewModel, and that view model
 * gets a second FishEyeViewModel of its own. So the fragment's fisheye and the view model's
 * fisheye are separate objects.
 */
package com.dallatia.camviewplus.playback.inject;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_MembersInjector;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment_MembersInjector;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel_MembersInjector;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.internal.Preconditions;

/**
 * RemotePlayBackComponent, written as dagger generates it: each injection of the fragment makes a
 * new view model and fisheye view model, with the util component's helpers.
 */
public final class RemotePlayBackComponentBuilder implements RemotePlayBackComponent {
    /**
     * Source of the fish-eye and snapshot helpers; set once in the constructor and read on every
     * injection.
     */
    private final UtilComponent utilComponent;

    private RemotePlayBackComponentBuilder(Builder builder) {
        this.utilComponent = builder.utilComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private FishEyeViewModel injectFishEyeViewModel2(FishEyeViewModel instance) {
        // checkNotNull throws a NullPointerException with this message if the util component
        // returns null, so an injected model never holds a null helper.
        FishEyeViewModel_MembersInjector.injectMFishEyeUtil(instance, Preconditions.checkNotNull(utilComponent.provideFishEyeUtil(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private RemotePlayBackViewModel injectRemotePlayBackViewModel2(RemotePlayBackViewModel instance) {
        // Makes a fresh fisheye view model on every call and injects it, so two injected view
        // models never share one.
        RemotePlayBackViewModel_MembersInjector.injectMFishEyeViewModel(instance, injectFishEyeViewModel2(new FishEyeViewModel()));
        RemotePlayBackViewModel_MembersInjector.injectMSnapShotUtil(instance, Preconditions.checkNotNull(utilComponent.provideSnapShotUtil(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void injectRemotePlayBackFragment(RemotePlayBackFragment remotePlayBackFragment) {
        // The fragment's own fisheye is made first, then the playback view model with a second,
        // separate fisheye.
        RemotePlayBackFragment_MembersInjector.injectMFishEyeViewModel(remotePlayBackFragment, injectFishEyeViewModel2(new FishEyeViewModel()));
        RemotePlayBackFragment_MembersInjector.injectMRemotePlayBackViewModel(remotePlayBackFragment, injectRemotePlayBackViewModel2(new RemotePlayBackViewModel()));
    }

    @Override
    public void injectRemotePlayBackViewModel(RemotePlayBackViewModel remotePlayBackViewModel) {
        // Fills an instance the caller made; the only object created here is its new fisheye view
        // model.
        injectRemotePlayBackViewModel2(remotePlayBackViewModel);
    }

    @Override
    public void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel) {
        injectFishEyeViewModel2(fishEyeViewModel);
    }

    public static final class Builder {
        private RemotePlayBackModule remotePlayBackModule;
        private UtilComponent utilComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever of the two is missing, checking the module
         * first.
         */
        public RemotePlayBackComponent build() {
            if (remotePlayBackModule == null) {
                throw new IllegalStateException(RemotePlayBackModule.class.getCanonicalName() + " must be set");
            }
            if (utilComponent == null) {
                throw new IllegalStateException(UtilComponent.class.getCanonicalName() + " must be set");
            }
            return new RemotePlayBackComponentBuilder(this);
        }

        public Builder remotePlayBackModule(RemotePlayBackModule remotePlayBackModule) {
            // A null argument throws a NullPointerException here, at set time rather than at build
            // time.
            this.remotePlayBackModule = Preconditions.checkNotNull(remotePlayBackModule);
            return this;
        }

        public Builder utilComponent(UtilComponent utilComponent) {
            this.utilComponent = Preconditions.checkNotNull(utilComponent);
            return this;
        }
    }
}
