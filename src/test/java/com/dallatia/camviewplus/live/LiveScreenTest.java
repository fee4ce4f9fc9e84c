/*
 * Robolectric tests that drive MainActivity's live screen end to end through LiveSteps against a
 * StandInDevice. Each test gets a new LiveSteps in start(), which already starts the device, and
 * stop() logs every device out and stops it again. A test calls live.start() to store, log in and
 * launch, then chains steps such as playDevice, oneView, tapTile or restart. It asserts on the
 * grid's children, on the tiles' view models (private fields read by reflection), on channel flags
 * polled with waitFor, and on dialogs and started activities seen through Robolectric shadows.
 * Tests that need another device description stop the default LiveSteps first and replace it, so
 * stop() then stops the replacement.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.functions.DeviceTestHelper;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.playback.ChannelEvent;
import com.dallatia.camviewplus.playback.RemotePlayActivity;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.GeneralActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the start: the drawer's Live entry shows the device tree; a device row plays its channels. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    /**
     * One per test; a test may swap it for one built from another device description.
     */
    private LiveSteps live;

    @Before
    public void start() {
        // The constructor starts the StandInDevice, but nothing is logged in or launched until
        // start().
        live = new LiveSteps();
    }

    @After
    public void stop() {
        // Logs out every device in DeviceRepostiory before stopping the device, so no login made
        // by this test remains for the next one.
        live.stop();
    }

    @Test
    public void aDeviceRowPlaysItsChannelsAndTheSplitShowsOneWithItsTools() throws Exception {
        live.start().playDevice();
        // The default device fills a four-tile split once its row is tapped.
        assertEquals(4, live.grid().getChildCount());
        live.oneView();
        assertEquals(1, live.grid().getChildCount());
        // showTools taps up to three times, because the first tap after a split change only ends
        // the change.
        live.showTools();
        LiveVideoView tile = live.tile(0);
        assertTrue(tile.getVideoViewModel().toolsVisible.get());
        // find returns only views that are shown, so a non-null result means the PTZ label is
        // visible on the tile.
        assertTrue(LiveSteps.find(tile, live.main.getString(R.string.LIVE_TOOL_PTZ)) != null);
    }

    /** An older device's zero channel plays; a double tap on one of its windows asks the device to show that channel alone. */
    @Test
    public void aDoubleTapOnTheZeroChannelSwitchesItsView() throws Exception {
        // The default device must be stopped here; @After only stops whatever live refers to at
        // the end.
        live.stop();
        live = new LiveSteps("stubs/device/legacy.json").start().playDevice();
        // The third channel in the list is taken as the zero channel, and the test waits for its
        // preview before touching it.
        RSChannel zero = live.device.getChannelList().get(2);
        waitFor(() -> zero.isPreviewPlaying.get());
        LiveVideoView tile = live.tile(2);
        // The point lies in the tile's upper right quarter. For a 240 x 400 tile at (0, 0) it is
        // (180, 100). With 2 taps, touch sends two down/up pairs 150 ms apart, which makes a
        // double tap.
        LiveSteps.touch(live.grid(), tile.getLeft() + tile.getWidth() * 3 / 4f, tile.getTop() + tile.getHeight() / 4f, 2); // its second window
        // A one-element array, so that the reply callback's lambda can store a value the outer
        // lambda reads.
        String[] view = new String[1];
        waitFor(() -> {
            // Every polling round sends request 336 with an empty JSON body and keeps the latest
            // reply, until that reply reports PreviewMode 1.
            DeviceTestHelper.remoteTest(live.device.getmConnection().getDeviceId(), 336, "{}", (action, reply) -> view[0] = reply);
            return view[0] != null && view[0].contains("\"PreviewMode\":1");
        });
        assertEquals(1, new JSONObject(view[0]).getInt("PreviewMode"));
        // The device must also report Channel 1, the window that was double tapped.
        assertEquals(1, new JSONObject(view[0]).getInt("Channel"));
    }

    /** The sound button opens the selected view's sound and mutes it again. */
    @Test
    public void theSoundButtonUnmutesAndMutesTheSelectedView() throws Exception {
        live.start().playDevice();
        // The toolbar's fifth child is the sound button. The same index 4 is what click uses
        // below.
        ImageView sound = (ImageView) ((ViewGroup) live.main.findViewById(R.id.bottom_toolbar)).getChildAt(4);
        // Taken before any click: the first tile holds the view model whose sound the button
        // toggles.
        LiveVideoViewViewModel selected = live.tile(0).getVideoViewModel();
        live.click(R.id.bottom_toolbar, 4);
        // getCreatedFromResId gives the drawable resource last set on the button, so the icon
        // follows the sound state.
        assertEquals(R.drawable.ic_audioon, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertTrue((Boolean) LiveSteps.field(selected, "soundOpen"));
        live.click(R.id.bottom_toolbar, 4);
        assertEquals(R.drawable.ic_audiooff, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertFalse((Boolean) LiveSteps.field(selected, "soundOpen"));
    }

    /** Hardware decoding switched on in the local settings: live opens its previews with it. */
    @Test
    public void theHardwareDecodingSettingIsUsedByThePreviews() throws Exception {
        live.start();
        ListView drawer = live.main.findViewById(R.id.main_drawer_list);
        // Drawer position 5 opens the local settings. performItemClick takes no row view here.
        drawer.performItemClick(null, 5, 5); // Local
        LiveSteps.idle();
        // The label is found by its text. Its parent row holds the switch that belongs to it.
        View row = LiveSteps.find(live.main.findViewById(R.id.local_recycler), live.main.getString(R.string.LOCALSETTING_HARDWARE_DECODE));
        // A real single touch at (1, 1) inside the switch toggles it, rather than a performClick.
        LiveSteps.touch(((View) row.getParent()).findViewById(R.id.switch_local), 1, 1, 1);
        // Position 0 returns to live before a device is played, so the previews open with the new
        // setting.
        drawer.performItemClick(null, 0, 0); // Live
        LiveSteps.idle();
        live.playDevice();
        // useHWDecode is private and is read through reflection.
        assertTrue((Boolean) LiveSteps.field(live.tile(0).getVideoViewModel(), "useHWDecode"));
    }

    /** Keep the screen on, switched on in the local settings, holds after the app is started again. */
    @Test
    public void keepScreenOnHoldsAfterARestart() throws Exception {
        live.start();
        ((ListView) live.main.findViewById(R.id.main_drawer_list)).performItemClick(null, 5, 5); // Local
        LiveSteps.idle();
        View row = LiveSteps.find(live.main.findViewById(R.id.local_recycler), live.main.getString(R.string.LOCALSETTING_LOCKED_SCREEN));
        LiveSteps.touch(((View) row.getParent()).findViewById(R.id.switch_local), 1, 1, 1);
        // restart destroys the activity and builds a new one. Only the stored setting can carry
        // the flag over to the new window.
        live.restart();
        assertTrue((live.main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    /** Turned to landscape, live shows the grid full screen with the drawer locked; the previews go on. */
    @Test
    public void landscapeShowsTheGridFullScreen() throws Exception {
        live.start().playDevice();
        // The preview id from before the rotation. The same id afterwards means the preview was
        // not reopened.
        long session = live.tile(0).getOpenGLSurfaceView().getPreviewId();
        // rotate applies the qualifier and hands the new configuration to the controller, and
        // live.main is re-read.
        live.rotate("+land");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, live.grid().getLayoutParams().height);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, live.main.mDrawerLayout.getDrawerLockMode(GravityCompat.START));
        assertEquals(session, live.tile(0).getOpenGLSurfaceView().getPreviewId());
        live.rotate("+port");
        // Back in portrait, the drawer can open again.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, live.main.mDrawerLayout.getDrawerLockMode(GravityCompat.START));
    }

    /** In one view a swipe turns the page to the next channel, which plays while the one before stops. */
    @Test
    public void aSwipeTurnsToTheNextPage() throws Exception {
        live.start().playDevice().oneView();
        assertEquals("Stand-in - Front Door", live.tile(0).getVideoViewModel().channelName.get());
        RSGridView grid = live.grid();
        // Every event shares this down time, so all four form one gesture.
        long now = android.os.SystemClock.uptimeMillis();
        float y = grid.getHeight() / 2f;
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 10 ms apart and x falls from 0.9 to 0.15 of the width, a swipe to the
            // left. On a 480 px grid the x values are 432, 312, 192 and 72.
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, action, grid.getWidth() * (0.9f - i * 0.25f), y, 0));
        }
        LiveSteps.idle();
        assertEquals("Stand-in - Garage", live.tile(0).getVideoViewModel().channelName.get());
        // The previews switch off the main thread, so the test polls until the second channel
        // plays and the first has stopped.
        waitFor(() -> live.device.getChannelList().get(1).isPreviewPlaying.get() && !live.device.getChannelList().get(0).isPreviewPlaying.get());
        assertTrue(live.device.getChannelList().get(1).isPreviewPlaying.get() && !live.device.getChannelList().get(0).isPreviewPlaying.get());
    }

    /** The device list's play button shows live with that device's channels. */
    @Test
    public void theDeviceListsPlayButtonOpensLiveWithTheDevice() throws Exception {
        live.start();
        ((ListView) live.main.findViewById(R.id.main_drawer_list)).performItemClick(null, 1, 1); // Devices
        LiveSteps.idle();
        RecyclerView devices = live.main.findViewById(R.id.recycler);
        // The play button of the first device row.
        LiveSteps.row(devices, 0).findViewById(R.id.iv_play).performClick();
        waitFor(() -> live.device.getChannelList().get(0).isPreviewPlaying.get());
        // A non-null fragment means LiveFragment is shown in live_content.
        assertTrue(live.fragment() != null && live.device.getChannelList().get(1).isPreviewPlaying.get());
    }

    /** At the next start live shows the layout and channels it had (the launch setting's default). */
    @Test
    public void theLastLayoutIsRestoredAtTheNextStart() throws Exception {
        // tapTile(1) selects the second tile before the split goes to one view, so the one view
        // shows the second channel.
        live.start().playDevice().tapTile(1).oneView();
        // restart returns only once the first channel's preview has stopped, so any playing
        // afterwards comes from the new launch.
        live.restart();
        waitFor(() -> live.device.getChannelList().get(1).isPreviewPlaying.get());
        assertEquals(1, live.grid().getChildCount());
        assertEquals("Stand-in - Garage", live.tile(0).getVideoViewModel().channelName.get());
    }

    /** With a launch device set, live plays that device at the start. */
    @Test
    public void theLaunchDevicePlaysAtTheStart() throws Exception {
        live.start();
        // The launch preferences are written after the first launch and read by the next one,
        // which restart builds.
        PreferenceUtils.setInt(live.main, "configLaunch", 2);
        PreferenceUtils.setLong(live.main, "configLaunchDeviceId", live.device.getModel().getPrimaryKey());
        live.restart();
        waitFor(() -> live.device.getChannelList().get(0).isPreviewPlaying.get());
        // The launch device plays all four of its channels without a tap on its row.
        assertEquals(4, live.grid().getChildCount());
    }

    /** Fourteen days after the install live asks for a rating once; "Later" asks again fourteen days on. */
    @Test
    public void theRatingIsAskedFourteenDaysAfterTheInstall() throws Exception {
        // The install date is set fifteen days back, one day past the fourteen-day mark, before
        // live starts. The long literal keeps the product long.
        PreferenceUtils.setLong(ApplicationProvider.getApplicationContext(), "installDate", System.currentTimeMillis() - 15L * 24 * 3600 * 1000);
        // The firmware prompt was declined before ("Not now"), so it does not cover the rating.
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "firstEnterToCheckFtpVersion", true);
        live.start();
        // The rating prompt is the newest dialog once live has started.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Do you like the app? Please rate it.", LiveSteps.firstText(prompt.findViewById(R.id.custom_dialog_content)));
        // The Later button is found by its text among the dialog's actions.
        LiveSteps.find(prompt.findViewById(R.id.custom_dialog_actions), "Later").performClick();
        // Later resets installDate to the current time, so the next ask counts fourteen days from
        // now. The test allows 60 seconds of slack.
        assertTrue(System.currentTimeMillis() - PreferenceUtils.getLong(live.main, "installDate", 0) < 60000);
    }

    /** The playback button opens remote playback with the channels live plays. */
    @Test
    public void playbackOpensWithTheChannelsLivePlays() throws Exception {
        live.start().playDevice();
        live.main.findViewById(R.id.tv_live_playback).performClick();
        LiveSteps.idle();
        // getNextStartedActivity gives the intent the activity last tried to start, without
        // running that activity.
        Intent next = shadowOf(live.main).getNextStartedActivity();
        assertEquals(RemotePlayActivity.class.getName(), next.getComponent().getClassName());
        // The channels reach RemotePlayActivity as a sticky EventBus event, one entry for each of
        // the four playing channels.
        ChannelEvent<?> channels = EventBus.getDefault().getStickyEvent(ChannelEvent.class);
        assertEquals(4, ((List<?>) channels.getData()).size());
    }

    /** The remote setting button opens the device picker, whose device opens its settings menu and a section's screen. */
    @Test
    public void remoteSettingOpensThePickerAndADevicesSettings() throws Exception {
        live.start();
        // The remote setting button is checked only after the device's page response is present.
        waitFor(() -> ((ApiDevice) live.device.getDeviceAbility()).getDevicePageResponseBean() != null);
        // The toolbar's fourth child is the remote setting button.
        View button = ((ViewGroup) live.main.findViewById(R.id.bottom_toolbar)).getChildAt(3);
        assertTrue(button.isShown());
        button.performClick();
        LiveSteps.idle();
        // The device picker is a fragment in main_content whose root view is the RecyclerView.
        RecyclerView picker = (RecyclerView) live.main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
        LiveSteps.row(picker, 0).performClick();
        LiveSteps.idle();
        Intent started = shadowOf(live.main).getNextStartedActivity();
        // The menu activity is built from the intent the picker started, because Robolectric does
        // not run that activity by itself.
        RemoteSettingMenuActivity menu = Robolectric.buildActivity(RemoteSettingMenuActivity.class, started).setup().get();
        for (String label : new String[]{"System", "General"}) { // a section, then its screen
            RecyclerView list = menu.findViewById(R.id.recycler_view);
            // The list is laid out at 480 x 800 so that its rows exist as children before they are
            // searched.
            LiveSteps.layout(list);
            for (int i = list.getChildCount() - 1; i >= 0; i--) { // the last: a group's header may read as its row
                TextView text = list.getChildAt(i).findViewById(R.id.remote_item_label);
                if (text != null && label.contentEquals(text.getText())) {
                    list.getChildAt(i).performClick();
                    break;
                }
            }
            LiveSteps.idle();
        }
        // Clicking General must start GeneralActivity from the menu activity.
        assertEquals(GeneralActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
