/*
 * Implements LiveComponent by wiring each target's fields. The Builder collects a LiveModule and a
 * UtilComponent, and build rejects either one if it is missing. The private injectX2 helpers then
 * read those two fields and set members through the MembersInjector classes. Nothing is cached, so
 * every call creates fresh objects: injecting one LiveFragment builds a new PtzToolViewModel,
 * StreamTypeViewModel, FishEyeViewModel, TalkViewModel and LiveViewModel. Utilities come from
 * UtilComponent and are null-checked each time they are used.
 */
package com.dallatia.camviewplus.live.injection;

import dagger.internal.Preconditions;

import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel_Factory;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel_MembersInjector;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_Factory;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_MembersInjector;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.LiveFragment_MembersInjector;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.live.LiveViewModelMembersInjector;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

public final class LiveComponentImpl implements LiveComponent {
  private LiveModule liveModule;

  private UtilComponent utilComponent;

  private LiveComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a FishEyeViewModel with the no-argument factory, then sets its fish-eye utility, so the
   * returned object is fully injected.
   */
  private FishEyeViewModel getFishEyeViewModel() {
    return injectFishEyeViewModel2(FishEyeViewModel_Factory.newFishEyeViewModel());
  }

  /**
   * The Context goes in through the constructor, while the stream-type utility is set afterwards
   * as a field.
   */
  private StreamTypeViewModel getStreamTypeViewModel() {
    return injectStreamTypeViewModel2(StreamTypeViewModel_Factory.newStreamTypeViewModel(ContextFactory.proxyProvideContext(liveModule)));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies the builder's values. Build has already ensured both are non-null, so the helpers
    // below never see null here.
    this.liveModule = builder.liveModule;
    this.utilComponent = builder.utilComponent;
  }

  private FishEyeViewModel injectFishEyeViewModel2(FishEyeViewModel instance) {
    // Throws NullPointerException with this message if UtilComponent returns null.
    FishEyeViewModel_MembersInjector.injectMFishEyeUtil(instance, Preconditions.checkNotNull(utilComponent.provideFishEyeUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LiveFragment injectLiveFragment2(LiveFragment instance) {
    // Each member gets a new instance on every call. The PTZ and talk view models are constructed
    // directly with no further injection. The LiveViewModel comes from
    // LiveModule.provideLiveViewModel, which only constructs it, so its own fields are not set on
    // this path.
    LiveFragment_MembersInjector.injectMPtzToolViewModel(instance, new PtzToolViewModel());
    LiveFragment_MembersInjector.injectMStreamTypeViewModel(instance, getStreamTypeViewModel());
    LiveFragment_MembersInjector.injectMFishEyeViewModel(instance, getFishEyeViewModel());
    LiveFragment_MembersInjector.injectMTalkViewModel(instance, new TalkViewModel());
    LiveFragment_MembersInjector.injectMLiveViewModel(instance, LiveViewModelFactory.proxyProvideLiveViewModel(liveModule));
    return instance;
  }

  private LiveViewModel injectLiveViewModel2(LiveViewModel instance) {
    // A LiveViewModel passed here receives the module's Context and the snapshot utility. This is
    // separate from the instance given to LiveFragment.
    LiveViewModelMembersInjector.injectMContext(instance, ContextFactory.proxyProvideContext(liveModule));
    LiveViewModelMembersInjector.injectMSnapShotUtil(instance, Preconditions.checkNotNull(utilComponent.provideSnapShotUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StreamTypeViewModel injectStreamTypeViewModel2(StreamTypeViewModel instance) {
    StreamTypeViewModel_MembersInjector.injectMStreamTypeUtil(instance, Preconditions.checkNotNull(utilComponent.provideStreamTypeUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel) {
    injectFishEyeViewModel2(fishEyeViewModel);
  }

  @Override
  public void injectLiveFragment(LiveFragment liveFragment) {
    injectLiveFragment2(liveFragment);
  }

  @Override
  public void injectLiveViewModel(LiveViewModel liveViewModel) {
    injectLiveViewModel2(liveViewModel);
  }

  @Override
  public void injectStreamTypeViewModel(StreamTypeViewModel streamTypeViewModel) {
    injectStreamTypeViewModel2(streamTypeViewModel);
  }

  @Override
  public void injectTalkViewModel(TalkViewModel talkViewModel) {
  }

  public static final class Builder {
    private LiveModule liveModule;

    private UtilComponent utilComponent;

    private Builder() {
    }

    /**
     * Both dependencies must be set first. A missing one raises IllegalStateException naming the
     * class, e.g. "com.dallatia.camviewplus.live.injection.LiveModule must be set".
     */
    public LiveComponent build() {
      if (liveModule == null) {
        throw new IllegalStateException(LiveModule.class.getCanonicalName() + " must be set");
      }
      if (utilComponent == null) {
        throw new IllegalStateException(UtilComponent.class.getCanonicalName() + " must be set");
      }
      return new LiveComponentImpl(this);
    }

    public Builder liveModule(LiveModule liveModule) {
      // Rejects null at once, so build can only find a null field if this setter was never called.
      this.liveModule = Preconditions.checkNotNull(liveModule);
      return this;
    }

    public Builder utilComponent(UtilComponent utilComponent) {
      this.utilComponent = Preconditions.checkNotNull(utilComponent);
      return this;
    }
  }
}
