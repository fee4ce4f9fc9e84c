/*
 * Walks the Channel-section screens from the main menu against a StandInDevice logged in before
 * each test. Each test opens a screen through the menu, edits rows, saves either with the save
 * button or through the save-on-leave dialog, then opens a fresh instance of the same screen to
 * check that the values come back from the device. Row, dialog and toast lookups come from
 * RemoteSettingScreens by static import. Child editors such as the area grid, the schedule and the
 * video cover editor are built as separate Robolectric activities, and their results are handed
 * back by hand with receiveResult or onActivityResult.
 */
package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static com.dallatia.camviewplus.remotesetting.RemoteSettingScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.VideoCoverActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.VideoCoverSetViewActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.deterrence.RemoteSettingDeterrenceActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.live.LiveSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.ChannelPirActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence.DeterrenceScheduleActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel.RemoteSettingChannelMotionActivity;
import com.dallatia.network.core.api.ChannelSettingApi;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;
import com.dallatia.standin.StandInDevice;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Channel section's screens, from the main screen, against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {
    /**
     * Started in start and stopped in stop, so every test gets a device in its initial state.
     */
    private StandInDevice standIn;
    /**
     * Logged-in device from setup; the video cover test uses its login info for direct API calls
     * that bypass the screens.
     */
    private RSDevice device;

    @Before
    public void start() throws Exception {
        standIn = StandInDevice.start();
        // Logging in before each test lets openMenu and openRow reach the device's pages.
        device = login(standIn);
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /**
     * Finds the list with id q and runs layout on it before returning, so callers can read its
     * rows.
     */
    private static RecyclerView q(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(R.id.q);
        layout(list);
        return list;
    }

    @Test
    public void liveSettingsAreLoadedEditedSavedAndReadBack() throws Exception {
        RemoteSettingMenuActivity menu = openMenu();
        Intent intent = openRow(menu, "Channel", "Live");
        assertStarts(LiveSettingActivity.class, intent);
        ActivityController<LiveSettingActivity> screen = Robolectric.buildActivity(LiveSettingActivity.class, intent).setup();
        RecyclerView list = q(screen.get());
        // Rows appear only after the device answers, so the test waits for the row it needs.
        waitFor(() -> titles(list).contains("Channel name"));
        EditText name = find(row(list, "Channel name"), EditText.class);
        // The device's initial channel name is "Front Door".
        assertEquals("Front Door", name.getText().toString());
        name.setText("Porch");
        // Toggles Show name, which starts on, so the read-back expects it off.
        find(row(list, "Show name"), SwitchCompat.class).performClick();
        // Leaving with edits brings up the save dialog instead of finishing the screen.
        screen.get().onBackPressed();
        idle();
        assertEquals("The settings have changed. Save them?", dialogMessage());
        pressDialog("Save");
        // Saving is asynchronous, so the test polls for the toast.
        waitFor(() -> "Saved".equals(toast()));
        assertEquals("Saved", toast());

        // read back: the screen again shows what was saved
        LiveSettingActivity again = Robolectric.buildActivity(LiveSettingActivity.class, intent).setup().get();
        // A new instance loads from the device, so matching values prove a real round trip rather
        // than leftover screen state.
        RecyclerView list2 = q(again);
        waitFor(() -> titles(list2).contains("Channel name"));
        assertEquals("Porch", find(row(list2, "Channel name"), EditText.class).getText().toString());
        assertTrue(!find(row(list2, "Show name"), SwitchCompat.class).isChecked());
    }

    /** A screen of the section row, started and shown. */
    private <T extends android.app.Activity> T open(String row, Class<T> screen) throws Exception {
        // A new menu is opened on every call, so each read-back starts from a fresh screen.
        Intent intent = openRow(openMenu(), "Channel", row);
        assertStarts(screen, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets a spinner's position and runs the looper so the selection listener records the change.
     */
    private static void select(View row, int position) {
        find(row, android.widget.Spinner.class).setSelection(position);
        idle();
    }

    @Test
    public void channelMotionIsSavedOnLeavingAndReadBack() throws Exception {
        RemoteSettingChannelMotionActivity screen = open("Motion", RemoteSettingChannelMotionActivity.class);
        RecyclerView list = q(screen);
        waitFor(() -> titles(list).contains("Sensitivity"));
        // The motion screen shows exactly these rows, in this order.
        assertEquals(List.of("Channel", "Enable", "Sensitivity", "Light linkage", "Area", "Copy"), titles(list));
        select(row(list, "Sensitivity"), 2);
        find(row(list, "Light linkage"), SwitchCompat.class).performClick();
        idle();
        screen.onBackPressed();
        idle();
        assertEquals("The settings have changed. Save them?", dialogMessage());
        pressDialog("Save");
        // Saving from the dialog finishes the screen once the save is done.
        waitFor(screen::isFinishing);
        assertEquals("Saved", toast());

        RemoteSettingChannelMotionActivity again = open("Motion", RemoteSettingChannelMotionActivity.class);
        RecyclerView list2 = q(again);
        waitFor(() -> titles(list2).contains("Sensitivity"));
        // Position 2, picked before the save, comes back from the device.
        assertEquals(2, find(row(list2, "Sensitivity"), android.widget.Spinner.class).getSelectedItemPosition());
        assertTrue(find(row(list2, "Light linkage"), SwitchCompat.class).isChecked());
        // nothing changed: leaving asks nothing
        again.onBackPressed();
        // With nothing changed, leaving finishes at once and shows no dialog.
        assertTrue(again.isFinishing());
    }

    @Test
    public void channelPirIsSavedAndReadBack() throws Exception {
        ChannelPirActivity screen = open("PIR", ChannelPirActivity.class);
        RecyclerView list = q(screen);
        waitFor(() -> titles(list).contains("Enable"));
        // The PIR screen lists Floodlight where the motion screen lists Light linkage.
        assertEquals(List.of("Channel", "Enable", "Sensitivity", "Floodlight", "Area", "Copy"), titles(list));
        // Enable starts on, so one click turns it off, which the read-back checks.
        find(row(list, "Enable"), SwitchCompat.class).performClick();
        select(row(list, "Sensitivity"), 4);
        // The save button saves at once, with no dialog.
        screen.findViewById(R.id.save_button).performClick();
        waitFor(() -> "Saved".equals(toast()));
        assertEquals("Saved", toast());

        ChannelPirActivity again = open("PIR", ChannelPirActivity.class);
        RecyclerView list2 = q(again);
        waitFor(() -> titles(list2).contains("Enable"));
        assertTrue(!find(row(list2, "Enable"), SwitchCompat.class).isChecked());
        assertEquals(4, find(row(list2, "Sensitivity"), android.widget.Spinner.class).getSelectedItemPosition());
    }

    @Test
    public void theMotionAreaIsEditedOnTheGridAndKept() throws Exception {
        RemoteSettingChannelMotionActivity screen = open("Motion", RemoteSettingChannelMotionActivity.class);
        RecyclerView list = q(screen);
        waitFor(() -> titles(list).contains("Area"));
        click(list, "Area");
        // Tapping Area starts the grid for a result, and the intent is taken from the shadow.
        Intent area = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertStarts(RemoteSettingAreaSetActivity.class, area);
        ActivityController<RemoteSettingAreaSetActivity> grid = Robolectric.buildActivity(RemoteSettingAreaSetActivity.class, area).setup();
        AreaSetView view = grid.get().findViewById(R.id.areaset_view);
        // The device's stored area starts with no cells set.
        assertTrue(view.isEmpty());
        grid.get().findViewById(R.id.select_all_button).performClick();
        // Select all sets every cell, 22 × 18 = 396.
        assertEquals(22 * 18, view.getSelectRect().size());
        grid.get().onBackPressed();
        // Hands the grid's result back to the motion screen, which builds the area it will save
        // from it.
        shadowOf(screen).receiveResult(area, shadowOf(grid.get()).getResultCode(), shadowOf(grid.get()).getResultIntent());
        screen.findViewById(R.id.save_button).performClick();
        waitFor(() -> "Saved".equals(toast()));

        // the device keeps the area: the grid opens with every cell set
        RemoteSettingChannelMotionActivity again = open("Motion", RemoteSettingChannelMotionActivity.class);
        RecyclerView list2 = q(again);
        waitFor(() -> titles(list2).contains("Area"));
        click(list2, "Area");
        Intent area2 = shadowOf(again).getNextStartedActivityForResult().intent;
        RemoteSettingAreaSetActivity grid2 = Robolectric.buildActivity(RemoteSettingAreaSetActivity.class, area2).setup().get();
        // The reopened grid again shows all 396 cells, so the device kept the whole area.
        assertEquals(22 * 18, ((AreaSetView) grid2.findViewById(R.id.areaset_view)).getSelectRect().size());
    }

    @Test
    public void deterrenceRefusesADurationOutOfTheDeviceRangeAndKeepsOneInside() throws Exception {
        RemoteSettingDeterrenceActivity screen = open("Floodlight", RemoteSettingDeterrenceActivity.class);
        RecyclerView list = q(screen);
        waitFor(() -> titles(list).contains("Light duration (s)"));
        EditText duration = find(row(list, "Light duration (s)"), EditText.class);
        // The device's initial light duration is 30 seconds.
        assertEquals("30", duration.getText().toString());
        duration.setText("5"); // the screen takes 5..180, the device's range is 10..300
        idle();
        screen.findViewById(R.id.save_button).performClick();
        // The device refuses 5, so the save fails even though the screen accepts that value.
        waitFor(() -> "Save failed".equals(toast()));
        assertEquals("Save failed", toast());

        // 60 falls inside both ranges, so this save must succeed and be read back.
        duration.setText("60");
        idle();
        screen.findViewById(R.id.save_button).performClick();
        waitFor(() -> "Saved".equals(toast()));
        RemoteSettingDeterrenceActivity again = open("Floodlight", RemoteSettingDeterrenceActivity.class);
        RecyclerView list2 = q(again);
        waitFor(() -> titles(list2).contains("Light duration (s)"));
        assertEquals("60", find(row(list2, "Light duration (s)"), EditText.class).getText().toString());
    }

    @Test
    public void theDeterrenceScheduleIsEditedAndSaved() throws Exception {
        RemoteSettingDeterrenceActivity screen = open("Floodlight", RemoteSettingDeterrenceActivity.class);
        RecyclerView list = q(screen);
        waitFor(() -> titles(list).contains("Schedule"));
        click(list, "Schedule");
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertStarts(DeterrenceScheduleActivity.class, intent);
        DeterrenceScheduleActivity schedule = Robolectric.buildActivity(DeterrenceScheduleActivity.class, intent).setup().get();
        ScrollSchedulesView grid = schedule.findViewById(R.id.schedule_view);
        // Layout gives the grid a real size, so the tap coordinates fall inside it.
        layout(grid);
        tap(grid, grid.getWidth() - 2, grid.getHeight() - 2); // Saturday's last half hour goes off
        schedule.onBackPressed();
        shadowOf(screen).receiveResult(intent, shadowOf(schedule).getResultCode(), shadowOf(schedule).getResultIntent());
        // The changed schedule makes leaving ask to save, as it does with row edits.
        screen.onBackPressed();
        assertEquals("The settings have changed. Save them?", dialogMessage());
        pressDialog("Save");
        waitFor(screen::isFinishing);
        assertEquals("Saved", toast());
    }

    /**
     * Sends a down event and then an up event 10 ms later at the same point, then runs the looper
     * so the view handles the tap.
     */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void videoCoverAreasAreDrawnSavedAndReadBack() throws Exception {
        VideoCoverActivity screen = open("Video cover", VideoCoverActivity.class);
        // Unlike the other screens, this one's list comes from the list helper rather than q.
        RecyclerView list = list(screen);
        waitFor(() -> titles(list).contains("Enable"));
        // Enable starts off here, so the read-back expects it on.
        find(row(list, "Enable"), SwitchCompat.class).performClick();
        click(list, "Video cover");
        // The fragment is found before the editor starts, so the editor's result can be handed to
        // it directly.
        androidx.fragment.app.Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertStarts(VideoCoverSetViewActivity.class, intent);
        ActivityController<VideoCoverSetViewActivity> editor = Robolectric.buildActivity(VideoCoverSetViewActivity.class, intent).setup().visible();
        VideoCoverSetView areas = editor.get().findViewById(R.id.video_cover_set_view);
        layout(areas);
        // A drag from (10, 10) to (110, 60) draws one rectangle in the first zone.
        areas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        areas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 110, 60, 0));
        editor.get().onBackPressed();
        // Passes the editor's result straight to the fragment, since it is the fragment that reads
        // this result.
        fragment.onActivityResult(0x01, shadowOf(editor.get()).getResultCode(), shadowOf(editor.get()).getResultIntent());
        screen.findViewById(R.id.save_button).performClick();
        waitFor(() -> "Saved".equals(toast()));

        VideoCoverActivity again = open("Video cover", VideoCoverActivity.class);
        RecyclerView list2 = list(again);
        waitFor(() -> titles(list2).contains("Enable"));
        assertTrue(find(row(list2, "Enable"), SwitchCompat.class).isChecked());
        click(list2, "Video cover");
        Intent intent2 = shadowOf(again).getNextStartedActivityForResult().intent;
        VideoCoverSetViewActivity editor2 = Robolectric.buildActivity(VideoCoverSetViewActivity.class, intent2).setup().visible().get();
        VideoCoverSetView areas2 = editor2.findViewById(R.id.video_cover_set_view);
        layout(areas2);
        // Only the drawn zone came back filled; the second zone stays empty.
        assertTrue(!areas2.getRectFList().get(0).isEmpty());
        assertTrue(areas2.getRectFList().get(1).isEmpty());

        // a zone outside the picture (left 900 of 704) is refused, the drawn one kept
        VideoCoverChannelsBean covers = ChannelSettingApi.getVideoCoverData(again, device.getApiLoginInfo()).blockingFirst().getData();
        int left = covers.getVideoCoverChannelInfoBeanMap().get("CH1").getZoneInfoList().get(0).getRect().getLeft();
        covers.getVideoCoverChannelInfoBeanMap().get("CH1").getZoneInfoList().get(0).getRect().setLeft(900);
        // The device answers "failed" to the out-of-range zone.
        assertEquals("failed", ChannelSettingApi.setVideoCoverData(again, covers, device.getApiLoginInfo()).blockingFirst().getResult());
        // The stored left edge is unchanged, so a refused write alters nothing.
        assertEquals(left, ChannelSettingApi.getVideoCoverData(again, device.getApiLoginInfo()).blockingFirst().getData()
                .getVideoCoverChannelInfoBeanMap().get("CH1").getZoneInfoList().get(0).getRect().getLeft());
    }
}
