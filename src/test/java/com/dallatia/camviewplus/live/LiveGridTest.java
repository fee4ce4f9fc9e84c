/*
 * Checks the live grid and push-to-talk against a device started through StandInDevice. Before
 * each test, the product is set up and the device is started; after it, all devices log out before
 * the device stops. The grid test binds a LiveGridAdapter to an RSGridView and checks previews and
 * the split count. The talk test opens two TalkViewModel instances on one previewing channel and
 * records their status callbacks.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.talk.OnTalkStatusCallback;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live grid opens a device's channels as previews on the stand-in device, and follows the split. */
@RunWith(RobolectricTestRunner.class)
public class LiveGridTest {
    private StandInDevice standIn;

    @Before
    public void start() {
        // The product is set up before the device starts and the tests log in.
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
    }

    @After
    public void stop() {
        // Logging out before stopping the device closes the sessions while the device can still
        // answer.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    @Test
    public void openingTheChannelsStartsPreviewsAndTheSplitSetsTheViews() throws Exception {
        RSDevice device = storeAndLogin(standIn, "admin123");
        // Waits for all 4 channels and for the channel under test to be online before building
        // views.
        waitFor(() -> device.getChannelList().size() == 4 && device.getChannelList().get(0).isOnline.get());
        Context context = ApplicationProvider.getApplicationContext();
        List<LiveVideoViewViewModel> selected = new ArrayList<>();
        // Only selectedView records anything. The listener refuses touch dispatch, and its other
        // callbacks do nothing.
        LiveGridAdapter adapter = new LiveGridAdapter(context, device.getChannelList(), new LiveGridListener() {
            public boolean canDispatchTouchEvent() { return false; }
            public void onSingleTap() { }
            public void pageIndexChanged(int oldPageIndex, int pageIndex) { }
            public void selectedView(LiveVideoViewViewModel viewModel) { selected.add(viewModel); }
            public void onSplitChanged(boolean isOneView, boolean userSelect) { }
        });
        RSGridView grid = new RSGridView(context);
        // The adapter is attached before replaceListData, so the data change builds the grid's
        // views.
        grid.setmRSGridAdapterInterface(adapter);
        adapter.replaceListData(device.getChannelList());

        // One view per channel: 4.
        assertEquals(4, grid.getChildCount());
        RSChannel ch1 = device.getChannelList().get(0);
        waitFor(() -> ch1.isPreviewPlaying.get());
        LiveVideoView online = (LiveVideoView) grid.getChildAt(0);
        LiveVideoView offline = (LiveVideoView) grid.getChildAt(3);
        assertTrue(online.getVideoViewModel().previewPlaying.get());
        // A nonzero preview id shows that a GL surface is bound to a running preview.
        assertTrue(online.getOpenGLSurfaceView().getPreviewId() != 0);
        assertFalse(device.getChannelList().get(3).isPreviewPlaying.get());
        // The fourth channel is offline, so it does not preview and shows that status.
        assertEquals("Channel offline", offline.getStatusShown());

        // The split sets the view count regardless of the channel count: 9 views for 4 channels,
        // then 1. getPreShowView remembers the previous split, 9.
        adapter.setShowView(9, true, true);
        assertEquals(9, grid.getChildCount());
        adapter.setShowView(1, true, true);
        assertEquals(1, grid.getChildCount());
        assertEquals(9, adapter.getPreShowView());
        // Stops all previews before @After logs out.
        adapter.stopAllPlay();
    }

    /** Push-to-talk on a previewing channel opens a talk session; a second client gets "busy" and its panel closes. */
    @Test
    public void pushToTalkOpensTheChannelTalkAndASecondClientIsBusy() throws Exception {
        RSDevice device = storeAndLogin(standIn, "admin123");
        waitFor(() -> device.getChannelList().size() == 4 && device.getChannelList().get(1).isOnline.get());
        LiveVideoView view = new LiveVideoView(ApplicationProvider.getApplicationContext());
        LiveVideoViewViewModel video = view.getVideoViewModel();
        // Binds the view model to the second channel, which the earlier wait saw online.
        video.setRsChannel(device.getChannelList().get(1));
        video.startPlay();
        waitFor(() -> video.getRsPreview() != null);
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // Two talk models on the same channel act as two clients.
        TalkViewModel talk = talkOn(video, first);
        TalkViewModel other = talkOn(video, second);

        // MotionEvent.obtain takes (downTime, eventTime, action, x, y, metaState). The press
        // starts the talk, and "start" is logged before the assert with no wait.
        talk.onTouchListener.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("[start]", first.toString());
        other.onTouchListener.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The second press is refused; its panel reports closed asynchronously, and it never logs
        // start.
        waitFor(() -> second.contains("closed"));
        assertEquals("[closed]", second.toString());
        // Releasing stops the first talk, giving exactly two entries.
        talk.onTouchListener.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> first.size() == 2);
        assertEquals("[start, stop]", first.toString());
        video.clear();
    }

    /**
     * Builds a talk model on the given video and appends "start", "stop" or "closed" to log for
     * each callback. setDeviceTalk(false) selects the channel talk the test exercises.
     */
    private static TalkViewModel talkOn(LiveVideoViewViewModel video, List<String> log) {
        TalkViewModel talk = new TalkViewModel();
        talk.setLiveVideoViewViewModel(video);
        talk.setOnTalkStatusCallback(new OnTalkStatusCallback() {
            public void onTalkStart(boolean deviceTalk) { log.add("start"); }
            public void onTalkStop(boolean deviceTalk) { log.add("stop"); }
            public void onTalkClosed(boolean deviceTalk) { log.add("closed"); }
        });
        talk.setDeviceTalk(false);
        return talk;
    }
}
