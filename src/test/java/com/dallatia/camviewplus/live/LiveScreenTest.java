package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.ChannelEvent;
import com.dallatia.camviewplus.playback.RemotePlayActivity;
import com.dallatia.camviewplus.remotesetting.RemoteSettingDevListFragment;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.LocalFileAlarmConfig;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C1 from the start: the drawer's Live entry shows the device tree; a device row plays its channels. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    private LiveSteps live;

    @Before
    public void start() {
        live = new LiveSteps();
    }

    @After
    public void stop() {
        live.stop();
    }

    @Test
    public void aDeviceRowPlaysItsChannelsAndTheSplitShowsOneWithItsTools() throws Exception {
        live.start().playDevice();
        assertEquals(4, live.grid().getChildCount());
        live.oneView();
        assertEquals(1, live.grid().getChildCount());
        live.showTools();
        LiveVideoView tile = live.tile(0);
        assertTrue(tile.getVideoViewModel().toolsVisible.get());
        assertTrue(LiveSteps.find(tile, live.main.getString(R.string.LIVE_TOOL_PTZ)) != null);
    }

    /** The device list's play button shows live with that device's channels. */
    @Test
    public void theDeviceListsPlayButtonOpensLiveWithTheDevice() throws Exception {
        live.start();
        ((ListView) live.main.findViewById(R.id.main_drawer_list)).performItemClick(null, 1, 1); // Devices
        LiveSteps.idle();
        RecyclerView devices = live.main.findViewById(R.id.recycler);
        LiveSteps.row(devices, 0).findViewById(R.id.iv_play).performClick();
        waitFor(() -> live.device.getChannelList().get(0).isPreviewPlaying.get());
        assertTrue(live.fragment() != null && live.device.getChannelList().get(1).isPreviewPlaying.get());
    }

    /** At the next start live shows the layout and channels it had (the launch setting's default). */
    @Test
    public void theLastLayoutIsRestoredAtTheNextStart() throws Exception {
        live.start().playDevice().tapTile(1).oneView();
        live.restart();
        waitFor(() -> live.device.getChannelList().get(1).isPreviewPlaying.get());
        assertEquals(1, live.grid().getChildCount());
        assertEquals("Stand-in - Garage", live.tile(0).getVideoViewModel().channelName.get());
    }

    /** With a launch device set, live plays that device at the start. */
    @Test
    public void theLaunchDevicePlaysAtTheStart() throws Exception {
        live.start();
        PreferenceUtils.setInt(live.main, "configLaunch", 2);
        PreferenceUtils.setLong(live.main, "configLaunchDeviceId", live.device.getModel().getPrimaryKey());
        live.restart();
        waitFor(() -> live.device.getChannelList().get(0).isPreviewPlaying.get());
        assertEquals(4, live.grid().getChildCount());
    }

    /** Fourteen days after the install live asks for a rating once; "Later" asks again fourteen days on. */
    @Test
    public void theRatingIsAskedFourteenDaysAfterTheInstall() throws Exception {
        PreferenceUtils.setLong(ApplicationProvider.getApplicationContext(), "installDate", System.currentTimeMillis() - 15L * 24 * 3600 * 1000);
        live.start();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Do you like the app? Please rate it.", LiveSteps.firstText(prompt.findViewById(R.id.custom_dialog_content)));
        LiveSteps.find(prompt.findViewById(R.id.custom_dialog_actions), "Later").performClick();
        assertTrue(System.currentTimeMillis() - PreferenceUtils.getLong(live.main, "installDate", 0) < 60000);
    }

    /** The playback button opens remote playback with the channels live plays. */
    @Test
    public void playbackOpensWithTheChannelsLivePlays() throws Exception {
        live.start().playDevice();
        live.main.findViewById(R.id.tv_live_playback).performClick();
        LiveSteps.idle();
        Intent next = shadowOf(live.main).getNextStartedActivity();
        assertEquals(RemotePlayActivity.class.getName(), next.getComponent().getClassName());
        ChannelEvent<?> channels = EventBus.getDefault().getStickyEvent(ChannelEvent.class);
        assertEquals(4, ((List<?>) channels.getData()).size());
    }

    /** In a product with the alarm icon, the remote setting button opens the remote settings' device picker. */
    @Test
    public void remoteSettingOpensTheDevicePicker() throws Exception {
        ProductHolder.config = new LocalFileAlarmConfig();
        try {
            live.start();
            live.click(R.id.bottom_toolbar, 3);
            assertTrue(live.main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof RemoteSettingDevListFragment);
        } finally {
            ProductHolder.config = null;
            ProductHolder.initProduct();
        }
    }
}
