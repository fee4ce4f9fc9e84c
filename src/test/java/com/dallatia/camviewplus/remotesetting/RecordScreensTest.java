/*
 * Drives the Record section of the remote-settings menu in Robolectric against a StandInDevice
 * that is started and logged into before each test: the section's page list, the record schedule
 * grid, the per-channel record settings with their copy to other channels, and the three stream
 * pages. Each test opens a page through open, which follows the menu row and builds the activity
 * from the intent that the row started. It then edits and saves the screen, and proves what was
 * stored by opening the page again or by asking the device's API directly with the login info held
 * in device.
 */
package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static com.dallatia.camviewplus.remotesetting.RemoteSettingScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.record.encode.RemoteSettingStreamActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.record.setting.RemoteSettingRecordSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record.RemoteSettingRecordSchedulerActivity;
import com.dallatia.network.api.RecordScheduleApi;
import com.dallatia.network.api.RecordSettingApi;
import com.dallatia.network.api.StreamConfigApi;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.standin.StandInDevice;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Record section's screens, from the main screen, against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {
    /**
     * Started before each test and stopped after it, so every test talks to a device of its own.
     */
    private StandInDevice standIn;
    /**
     * The logged-in device; its getApiLoginInfo is reused by the direct API calls that check what
     * the screens saved.
     */
    private RSDevice device;

    @Before
    public void start() throws Exception {
        // The device has to be running before login can reach it.
        standIn = StandInDevice.start();
        device = login(standIn);
    }

    @After
    public void stop() {
        // Sessions are logged out first, then the StandInDevice they point at is stopped.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /**
     * Opens a Record row from a fresh menu. openRow returns the intent that tapping the row
     * started, and assertStarts checks that it targets screen. buildActivity(...).setup() then
     * takes the activity through create, start and resume, so its views exist when it is returned.
     */
    private <T extends Activity> T open(String row, Class<T> screen) {
        Intent intent = openRow(openMenu(), "Record", row);
        assertStarts(screen, intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Finds the list with id q and passes it through layout, so that row and find have child views
     * to search; a RecyclerView creates its row views only when it is laid out.
     */
    private static RecyclerView q(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.q);
        layout(list);
        return list;
    }

    /**
     * Reads the grid's private int[][] field mData by reflection, one inner array per row of the
     * grid. cellsOn adds the cells up, so a week of 7 rows of 48 cells, each holding 1, sums to 7
     * * 48 = 336.
     */
    private static int[][] cells(ScrollSchedulesView grid) throws Exception {
        Field data = ScrollSchedulesView.class.getDeclaredField("mData");
        data.setAccessible(true);
        return (int[][]) data.get(grid);
    }

    @Test
    public void theSectionListsItsPages() {
        RemoteSettingMenuActivity menu = openMenu();
        // In the section list, Record and Encode head their pages, so "Record" appears once as the
        // group header and once as the page under it.
        click(list(menu), "Record");
        assertEquals(List.of("Record", "Record", "Record schedule", "Encode", "Mainstream", "Substream", "Mobile stream"), titles(list(menu)));
        assertEquals("Record", ((android.widget.TextView) menu.findViewById(R.id.remote_setting_title)).getText().toString());
        menu.onBackPressed(); // back to the menu
        // Lets pending main-thread work run, so the return to the top menu has happened before the
        // title and rows are read.
        idle();
        assertEquals("Remote settings", ((android.widget.TextView) menu.findViewById(R.id.remote_setting_title)).getText().toString());
        assertEquals(List.of("Channel", "Record", "Alarm", "Network", "Device", "System"), titles(list(menu)));
    }

    @Test
    public void theRecordScheduleIsEditedOnTheGridSavedOnLeavingAndReadBack() throws Exception {
        RemoteSettingRecordSchedulerActivity screen = open("Record schedule", RemoteSettingRecordSchedulerActivity.class);
        ScrollSchedulesView grid = screen.findViewById(R.id.schedule_view);
        TabLayout tabs = screen.findViewById(R.id.schedule_type_tabs);
        // Two tabs mean that the schedule types have arrived from the device; the grid is read
        // only after that.
        waitFor(() -> tabs.getTabCount() == 2);
        // Lays out the whole window so that the grid has a real width and height, which the touch
        // below is placed from.
        layout(screen.getWindow().getDecorView());
        // The Normal type starts with every cell on: 7 * 48 = 336.
        waitFor(() -> cellsOn(grid) == 7 * 48);
        assertEquals(7 * 48, cellsOn(grid)); // Normal: all week
        // A down and an up at the same point, two pixels inside the grid's bottom-right corner,
        // tap the last cell. The count below expects that cell turned off, leaving 336 - 1 = 335.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, grid.getWidth() - 2, grid.getHeight() - 2, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, grid.getWidth() - 2, grid.getHeight() - 2, 0));
        idle();
        assertEquals(7 * 48 - 1, cellsOn(grid));
        // Leaving with an edit pending asks first; Save writes the schedule, finishes the screen
        // and shows the Saved toast.
        screen.onBackPressed();
        idle();
        assertEquals("The settings have changed. Save them?", dialogMessage());
        pressDialog("Save");
        waitFor(screen::isFinishing);
        assertEquals("Saved", toast());

        // A second open reloads from the device, so seeing 335 again shows that the change was
        // stored and not only kept in the view.
        RemoteSettingRecordSchedulerActivity again = open("Record schedule", RemoteSettingRecordSchedulerActivity.class);
        ScrollSchedulesView grid2 = again.findViewById(R.id.schedule_view);
        waitFor(() -> cellsOn(grid2) > 0);
        assertEquals(7 * 48 - 1, cellsOn(grid2));

        // a schedule type the device does not have is refused
        JsonObject week = GsonProvider.getGson().toJsonTree(RecordScheduleApi.getRecordScheduleData(again, new ApiRequest<>(), device.getApiLoginInfo())
                .blockingFirst().getData()).getAsJsonObject();
        // Turning the fetched week into a JsonObject lets the raw schedule_type of CH1's second
        // category be set to any string, here Bogus, before it is read back into the bean.
        week.getAsJsonObject("channel_info").getAsJsonObject("CH1").getAsJsonArray("category").get(1).getAsJsonObject().addProperty("schedule_type", "Bogus");
        ApiRequest<RecordScheduleResponseBean> bogus = new ApiRequest<>();
        bogus.setData(GsonProvider.getGson().fromJson(week, RecordScheduleResponseBean.class));
        // The device answers "failed" for the unknown type and keeps what it had, which the
        // read-back shows as Motion for that category.
        assertEquals("failed", RecordScheduleApi.setRecordScheduleData(again, bogus, device.getApiLoginInfo()).blockingFirst().getResult());
        assertEquals("Motion", RecordScheduleApi.getRecordScheduleData(again, new ApiRequest<>(), device.getApiLoginInfo()).blockingFirst().getData()
                .getChannelInfo().get("CH1").getCategory().get(1).getScheduleType());
    }

    /**
     * Sums every cell of every row. Reflection errors are rethrown as AssertionError, so callers,
     * including the waitFor lambdas, need not handle a checked exception.
     */
    private static int cellsOn(ScrollSchedulesView grid) {
        try {
            int on = 0;
            for (int[] day : cells(grid)) {
                for (int cell : day) {
                    on += cell;
                }
            }
            return on;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void recordSettingsAreCopiedToOtherChannelsSavedAndReadBack() throws Exception {
        RemoteSettingRecordSettingActivity screen = open("Record", RemoteSettingRecordSettingActivity.class);
        RecyclerView list = q(screen);
        waitFor(() -> titles(list).contains("Pre-record"));
        // CH1 starts with Pre-record on; the click turns it off, and Stream mode is set to index
        // 0, Mainstream, of the two choices checked.
        assertTrue(find(row(list, "Pre-record"), SwitchCompat.class).isChecked());
        find(row(list, "Pre-record"), SwitchCompat.class).performClick();
        Spinner mode = find(row(list, "Stream mode"), Spinner.class);
        assertEquals(List.of("Mainstream", "Dual stream"), List.of(label(mode.getAdapter().getItem(0)), label(mode.getAdapter().getItem(1))));
        mode.setSelection(0);
        idle();
        // Copy starts ParameterCopyActivity for a result. Robolectric only records that start, so
        // the test builds the copier from the recorded intent and later hands the copier's result
        // back through receiveResult.
        click(list, "Copy");
        Intent copy = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertStarts(ParameterCopyActivity.class, copy);
        ActivityController<ParameterCopyActivity> copier = Robolectric.buildActivity(ParameterCopyActivity.class, copy).setup();
        copier.get().findViewById(R.id.ll_select_all).performClick(); // every channel but the current one
        // Back finishes the copier with the chosen channels in KEY_CHS: CH2, CH3 and CH4, every
        // channel but CH1.
        copier.get().onBackPressed();
        assertEquals(List.of("CH2", "CH3", "CH4"), shadowOf(copier.get()).getResultIntent().getStringArrayListExtra(ParameterCopyActivity.KEY_CHS));
        shadowOf(screen).receiveResult(copy, shadowOf(copier.get()).getResultCode(), shadowOf(copier.get()).getResultIntent());
        // Save sends CH1's edits together with the copy to the chosen channels; the Saved toast
        // marks the device's answer.
        screen.findViewById(R.id.save_button).performClick();
        waitFor(() -> "Saved".equals(toast()));

        // Reopening loads from the device, so CH1 must show Pre-record off and Mainstream.
        RemoteSettingRecordSettingActivity again = open("Record", RemoteSettingRecordSettingActivity.class);
        RecyclerView list2 = q(again);
        waitFor(() -> titles(list2).contains("Pre-record"));
        assertFalse(find(row(list2, "Pre-record"), SwitchCompat.class).isChecked());
        assertEquals("Mainstream", label(find(row(list2, "Stream mode"), Spinner.class).getSelectedItem()));
        find(row(list2, "Channel"), Spinner.class).setSelection(2); // CH3 got the copy
        idle();
        // Changing the channel reloads its rows, so the test waits for CH3's copied value instead
        // of reading at once.
        waitFor(() -> !find(row(list2, "Pre-record"), SwitchCompat.class).isChecked());
        assertFalse(find(row(list2, "Pre-record"), SwitchCompat.class).isChecked());
    }

    @Test
    public void aChannelEditedAfterACopyKeepsTheOtherChannelsAsCopied() throws Exception {
        RemoteSettingRecordSettingActivity screen = open("Record", RemoteSettingRecordSettingActivity.class);
        RecyclerView list = q(screen);
        waitFor(() -> titles(list).contains("Pre-record"));
        find(row(list, "Pre-record"), SwitchCompat.class).performClick(); // CH1: off
        idle();
        click(list, "Copy");
        Intent copy = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<ParameterCopyActivity> copier = Robolectric.buildActivity(ParameterCopyActivity.class, copy).setup();
        copier.get().findViewById(R.id.ll_select_all).performClick();
        copier.get().onBackPressed();
        shadowOf(screen).receiveResult(copy, shadowOf(copier.get()).getResultCode(), shadowOf(copier.get()).getResultIntent());
        find(row(list, "Channel"), Spinner.class).setSelection(2); // CH3, off by the copy
        idle();
        waitFor(() -> !find(row(list, "Pre-record"), SwitchCompat.class).isChecked());
        find(row(list, "Pre-record"), SwitchCompat.class).performClick(); // CH3 alone: on again
        idle();
        // The save must carry CH1, CH2 and CH4 as copied and CH3 with its later edit; the direct
        // read below checks each channel.
        screen.findViewById(R.id.save_button).performClick();
        waitFor(() -> "Saved".equals(toast()));

        // Asks the device for all four channels' record settings without going through the screen.
        RecordSettingRequestBean channels = new RecordSettingRequestBean();
        channels.setChannel(List.of("CH1", "CH2", "CH3", "CH4"));
        ApiRequest<RecordSettingRequestBean> request = new ApiRequest<>();
        request.setData(channels);
        Map<String, RecordSettingResponseBean.ChannelBean> saved = RecordSettingApi.getRecordSettingParamData(screen, request, device.getApiLoginInfo())
                .blockingFirst().getData().getChannelInfo();
        // Only CH3 is on, because the edit made after the copy changed that channel alone.
        assertEquals(Boolean.FALSE, saved.get("CH1").getPrerecord());
        assertEquals(Boolean.FALSE, saved.get("CH2").getPrerecord());
        assertEquals(Boolean.TRUE, saved.get("CH3").getPrerecord());
        assertEquals(Boolean.FALSE, saved.get("CH4").getPrerecord());
    }

    /**
     * Casts a spinner choice to SpinnerItem and returns its label; a choice of any other type
     * throws ClassCastException.
     */
    private static String label(Object choice) {
        return ((SpinnerItem) choice).getLabel();
    }

    @Test
    public void theSubStreamIsSavedOnLeavingAndReadBack() throws Exception {
        RemoteSettingStreamActivity screen = open("Substream", RemoteSettingStreamActivity.class);
        RecyclerView list = list(screen);
        waitFor(() -> titles(list).contains("Frame rate"));
        layout(list);
        Spinner fps = find(row(list, "Frame rate"), Spinner.class);
        // With the first position at 1 fps, index 9, picked next, is 10 fps.
        assertEquals(14, fps.getSelectedItemPosition()); // 15 fps
        fps.setSelection(9);
        idle();
        screen.onBackPressed();
        idle();
        assertEquals("The settings have changed. Save them?", dialogMessage());
        pressDialog("Save");
        // Saving from the prompt ends in the Saved toast once the device has answered.
        waitFor(() -> "Saved".equals(toast()));

        RemoteSettingStreamActivity again = open("Substream", RemoteSettingStreamActivity.class);
        RecyclerView list2 = list(again);
        waitFor(() -> titles(list2).contains("Frame rate"));
        // Read back from the device, index 9 is still selected.
        assertEquals(9, find(row(list2, "Frame rate"), Spinner.class).getSelectedItemPosition());
    }

    @Test
    public void theMainAndMobileStreamsOpenTheirOwnValues() throws Exception {
        RemoteSettingStreamActivity main = open("Mainstream", RemoteSettingStreamActivity.class);
        RecyclerView list = list(main);
        waitFor(() -> titles(list).contains("Resolution"));
        assertEquals(0, find(row(list, "Resolution"), Spinner.class).getSelectedItemPosition()); // 1920x1080
        // a frame rate above the main stream's 25 is refused
        StreamResponseBean stream = StreamConfigApi.getMainStreamParam(main, device.getApiLoginInfo()).blockingFirst().getData();
        // 60 is above the main stream's limit of 25, so the save is refused and the read-back
        // keeps 25.
        stream.getChannelInfo().get("CH1").setFps(60);
        assertEquals("failed", StreamConfigApi.saveMainStreamParam(main, device.getApiLoginInfo(), stream).blockingFirst().getResult());
        assertEquals(Integer.valueOf(25), StreamConfigApi.getMainStreamParam(main, device.getApiLoginInfo()).blockingFirst().getData().getChannelInfo().get("CH1").getFps());
        // Mobile stream opens the same activity class with its own values; its frame rates run
        // from 1 to 10, so index 9 is the highest.
        RemoteSettingStreamActivity mobile = open("Mobile stream", RemoteSettingStreamActivity.class);
        RecyclerView list2 = list(mobile);
        waitFor(() -> titles(list2).contains("Resolution"));
        assertEquals(9, find(row(list2, "Frame rate"), Spinner.class).getSelectedItemPosition()); // 10 fps of 1..10
    }
}
