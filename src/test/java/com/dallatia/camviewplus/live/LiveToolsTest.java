package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.talk.TalkView;
import com.dallatia.camviewplus.file.SnapShotDisPlayActivity;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.StreamTypeUtil;
import com.google.gson.Gson;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Talk, snapshot and record, stream switch and fisheye from the live screen's tools. */
@RunWith(RobolectricTestRunner.class)
public class LiveToolsTest {
    private LiveSteps live;

    @Before
    public void start() {
        live = new LiveSteps();
    }

    @After
    public void stop() {
        live.stop();
    }

    /** The snapshot goes to a file whose thumbnail opens the viewer; record starts and stops. */
    @Test
    public void snapshotOpensInTheViewerAndRecordStartsAndStops() throws Exception {
        live.start().playDevice();
        RSChannel ch1 = live.device.getChannelList().get(0);
        ((ViewGroup) live.main.findViewById(R.id.bottom_toolbar)).getChildAt(0).performClick(); // snapshot
        ViewGroup stack = live.main.getSnapShotLayout();
        assertEquals(1, stack.getChildCount());
        stack.getChildAt(0).performClick();
        Intent viewer = shadowOf(live.main).getNextStartedActivity();
        assertEquals(SnapShotDisPlayActivity.class.getName(), viewer.getComponent().getClassName());
        String picture = viewer.getStringArrayListExtra("mPathList").get(0);
        assertTrue(new File(picture).exists());

        live.click(R.id.bottom_toolbar, 1); // record
        assertTrue(ch1.isPreviewRecording.get());
        live.click(R.id.bottom_toolbar, 1);
        assertFalse(ch1.isPreviewRecording.get());
    }

    /** The talk tool of a channel that talks opens its talk panel once the microphone is allowed. */
    @Test
    public void talkOpensItsPanelWithTheMicrophone() throws Exception {
        live.start().playDevice();
        shadowOf(live.main.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        live.tapTile(1).oneView().showTools();
        live.tool(live.tile(0), R.string.LIVE_TOOL_TALK);
        assertNotNull(LiveSteps.find(live.main.getWindow().getDecorView(), TalkView.class));
    }

    /** When the microphone is refused, the talk panel closes again with a notice. */
    @Test
    public void aRefusedMicrophoneClosesTheTalk() throws Exception {
        live.start().playDevice();
        live.tapTile(1).oneView().showTools();
        live.tool(live.tile(0), R.string.LIVE_TOOL_TALK);
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(live.main).getLastRequestedPermission().requestedPermissions[0]);
        live.fragment().onRequestPermissionsResult(3, new String[]{"android.permission.RECORD_AUDIO"}, new int[]{-1});
        assertEquals("Talk needs the microphone permission", LiveSteps.toast());
        assertNull(LiveSteps.find(live.main.getWindow().getDecorView(), TalkView.class));
    }

    /** The stream tool switches the channel to the sub stream; closed, a tap on the tile shows its tools again. */
    @Test
    public void streamPanelSwitchesTheChannelsStreamAndCloses() throws Exception {
        live.start().playDevice().oneView().showTools();
        RSChannel ch1 = live.device.getChannelList().get(0);
        live.tool(live.tile(0), R.string.LIVE_TOOL_STREAM);
        StreamTypeView panel = LiveSteps.find(live.main.getWindow().getDecorView(), StreamTypeView.class);
        LiveSteps.find(panel, live.main.getString(R.string.LIVE_STREAM_MAIN)).performClick();
        waitFor(() -> ch1.streamTypeObservable.get() == RSDefine.StreamType.MainStream);
        LiveSteps.find(panel, live.main.getString(R.string.LIVE_STREAM_SUB)).performClick();
        waitFor(() -> ch1.streamTypeObservable.get() == RSDefine.StreamType.SubStream);
        assertEquals(RSDefine.StreamType.SubStream, ch1.streamTypeObservable.get());
        ((View) panel.getParent()).performClick(); // a tap above the panel closes it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(panel.getParent());
        live.tapGrid(); // the tile shows its tools again
        assertTrue(live.tile(0).getVideoViewModel().toolsVisible.get());
    }

    /**
     * On an older recorder: its channel report tells main, sub and mobile; the sub stream picked, Custom shows it,
     * and a resolution saved changes that stream alone (read back through the SDK).
     */
    @Test
    public void anOlderRecordersStreamsSwitchAndItsCustomStreamSavesTheStreamItNames() throws Exception {
        live.stop();
        live = new LiveSteps("stubs/device/legacy.json");
        live.start().playDevice().oneView().showTools();
        RSChannel ch1 = live.device.getChannelList().get(0);
        String main = new Gson().toJson(StreamTypeUtil.queryStream(live.device, 570));
        live.tool(live.tile(0), R.string.LIVE_TOOL_STREAM);
        StreamTypeView panel = LiveSteps.find(live.main.getWindow().getDecorView(), StreamTypeView.class);
        assertNotNull(LiveSteps.find(panel, live.main.getString(R.string.LIVE_STREAM_MOBILE)));
        LiveSteps.find(panel, live.main.getString(R.string.LIVE_STREAM_SUB)).performClick();
        waitFor(() -> ch1.streamTypeObservable.get() == RSDefine.StreamType.SubStream);
        LiveSteps.find(panel, live.main.getString(R.string.LIVE_STREAM_CUSTOM)).performClick();
        LiveSteps.idle();
        assertNotNull(LiveSteps.find(panel, live.main.getString(R.string.LIVE_STREAM_SUB)));
        ((View) LiveSteps.find(panel, "704 x 576").getParent()).performClick(); // the resolution opens
        LiveSteps.idle();
        ((View) LiveSteps.find(panel, "352 x 288").getParent()).findViewById(R.id.cb_select).performClick();
        LiveSteps.find(panel, live.main.getString(R.string.LIVE_STREAM_SAVE)).performClick();
        waitFor(() -> live.main.getString(R.string.LIVE_SAVE_SUCCESS).equals(LiveSteps.toast()));
        assertEquals(1, StreamTypeUtil.queryStream(live.device, 571).get(0).getResolutionSetIndex());
        assertEquals(main, new Gson().toJson(StreamTypeUtil.queryStream(live.device, 570)));
    }

    /** The fisheye tool opens the panel on the desk mounting; the wall mounting and the close button follow. */
    @Test
    public void fisheyePanelPicksMountingAndView() throws Exception {
        live.start().playDevice().oneView().showTools();
        live.tool(live.tile(0), R.string.LIVE_TOOL_FISHEYE);
        FishEyeView panel = LiveSteps.find(live.main.getWindow().getDecorView(), FishEyeView.class);
        assertTrue(panel.findViewById(R.id.fisheye_desktop).isSelected());
        assertTrue(panel.findViewById(R.id.fisheye_initial).isSelected());
        panel.findViewById(R.id.fisheye_wall).performClick();
        assertTrue(panel.findViewById(R.id.fisheye_wall).isSelected());
        assertFalse(panel.findViewById(R.id.fisheye_cylinder).isShown());
        panel.findViewById(R.id.fisheye_close).performClick();
        LiveSteps.idle();
        assertFalse(panel.findViewById(R.id.fisheye_wall).isSelected());
    }

    /** The tilt mounting, like the others, starts on the initial view. */
    @Test
    public void tiltMountingStartsOnTheInitialView() throws Exception {
        live.start().playDevice().oneView().showTools();
        live.tool(live.tile(0), R.string.LIVE_TOOL_FISHEYE);
        FishEyeView panel = LiveSteps.find(live.main.getWindow().getDecorView(), FishEyeView.class);
        panel.findViewById(R.id.fisheye_tilt).performClick();
        assertTrue(panel.findViewById(R.id.fisheye_tilt).isSelected());
        assertTrue(panel.findViewById(R.id.fisheye_initial).isSelected());
    }
}
