/*
 * Declares the injection entry points for the live screen. Each method fills the injectable fields
 * of an object that already exists, using bindings from LiveModule plus the utilities exported by
 * UtilComponent.
 */
package com.dallatia.camviewplus.live.injection;

import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.Component;

@Component(
    modules = LiveModule.class,
    dependencies = UtilComponent.class
)
public interface LiveComponent {

    /**
     * The caller creates the object and passes it in; these methods return nothing and only set
     * fields.
     */
    void injectLiveViewModel(LiveViewModel liveViewModel);

    void injectLiveFragment(LiveFragment liveFragment);

    void injectTalkViewModel(TalkViewModel talkViewModel);

    void injectStreamTypeViewModel(StreamTypeViewModel streamTypeViewModel);

    void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel);
}
