/*
 * Drives the e-mail and alarm schedule screens as a user would, against a device that
 * StandInDevice starts fresh for each test, then reads the stored schedule back through
 * EmailScheduleApi or AlarmScheduleApi to see what reached the device. open() walks from the menu
 * to the section row and then the screen, keeps the RSDevice for those reads, and returns only
 * once the tab layout holds two tabs. tapFirstHalfHour toggles Sunday's first slot on screen, and
 * firstHalfHour reads that slot for CH1 from a response. The assertions take a tap to flip the
 * slot, and take the alarm type-0 slot to start set (1) on the device.
 */
package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.remotesetting.NetAlarmScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm.RemoteSettingAlarmScheduleActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.email.RemoteSettingEmailSchedulerActivity;
import com.dallatia.network.api.AlarmScheduleApi;
import com.dallatia.network.api.EmailScheduleApi;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.standin.StandInDevice;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The e-mail schedule (Network section) and the alarm schedule (Alarm section): a week's half hours per schedule type. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleSettingsTest {
    private StandInDevice standIn;
    /**
     * Set by open(); onDevice() and the other read-backs use its login info, so every test must
     * call open() first.
     */
    private RSDevice device;

    @Before
    public void start() {
        standIn = StandInDevice.start();
    }

    @After
    public void stop() {
        // DeviceRepostiory.INSTANCE is one object for the whole process, so its devices are logged
        // out before the device stops and no session carries into the next test.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    private <T extends Activity> T open(String section, String row, Class<T> screen) throws Exception {
        RemoteSettingMenuActivity menu = NetAlarmScreens.openMenu(standIn);
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(menu.getDevicePrimaryKey());
        Intent intent = NetAlarmScreens.openRow(menu, section, row);
        // Fails early if the row opens some screen other than the one the caller expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = NetAlarmScreens.start(screen, intent);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Returning the screen only once it has two tabs matters to the alarm test, which selects
        // tab index 1 straight away.
        DeviceLoginTest.waitFor(() -> tabs.getTabCount() == 2);
        return activity;
    }

    /** Taps the first half hour (00:00) of Sunday in the week grid. */
    private static void tapFirstHalfHour(Activity screen) {
        ScrollSchedulesView grid = screen.findViewById(R.id.schedule_view);
        // Gives the grid a fixed 480×800 size and layout by hand, so getWidth() and getHeight()
        // hold real numbers when the tap point is worked out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        // The tap lands two pixels inside the corner where the table begins, taking the table to
        // fill the right and bottom of the grid: if getExcelWidth() were 400, x = 480 - 400 + 2 =
        // 82.
        float x = grid.getWidth() - grid.getExcelWidth() + 2;
        float y = grid.getHeight() - grid.getExcelHeight() + 2;
        long now = SystemClock.uptimeMillis();
        // A press and a release at the same point 50 ms apart, both carrying the same down time as
        // one gesture, make a single tap; idle() then runs the work the tap posted.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static int firstHalfHour(AlarmScheduleResponseBean schedule, int type) {
        // The category index is the schedule type, week index 0 is Sunday and time index 0 is
        // 00:00, all on channel CH1.
        List<Integer> sunday = schedule.getChannelInfo().get("CH1").getCategory().get(type).getWeek().get(0).getTime();
        return sunday.get(0);
    }

    @Test
    public void emailScheduleIsSavedAndReadBack() throws Exception {
        RemoteSettingEmailSchedulerActivity screen = open("Network", "Email schedule", RemoteSettingEmailSchedulerActivity.class);
        tapFirstHalfHour(screen);
        screen.findViewById(R.id.save_button).performClick();
        // Saving is asynchronous, so the device is polled until the slot reads 1; the read is then
        // repeated as the assertion that reports the result.
        DeviceLoginTest.waitFor(() -> firstHalfHour(EmailScheduleApi.getEmailScheduleData(ApplicationProvider.getApplicationContext(),
                new ApiRequest<>(), device.getApiLoginInfo()).blockingFirst().getData(), 0) == 1);
        assertEquals(1, firstHalfHour(EmailScheduleApi.getEmailScheduleData(ApplicationProvider.getApplicationContext(),
                new ApiRequest<>(), device.getApiLoginInfo()).blockingFirst().getData(), 0));
    }

    @Test
    public void alarmScheduleOfTheTypeShownIsSaved() throws Exception {
        RemoteSettingAlarmScheduleActivity screen = open("Alarm", "Alarm schedule", RemoteSettingAlarmScheduleActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // Shows the second schedule type, so the tap and the save apply to category 1.
        tabs.getTabAt(1).select();
        idle();
        tapFirstHalfHour(screen);
        screen.findViewById(R.id.save_button).performClick();
        DeviceLoginTest.waitFor(() -> firstHalfHour(onDevice(), 1) == 1);
        assertEquals(1, firstHalfHour(onDevice(), 1));
        // Category 0 was not on screen, so the save must leave it at the 1 it already had.
        assertEquals(1, firstHalfHour(onDevice(), 0));
    }

    @Test
    public void anAlarmScheduleCopiedToAllChannelsIsEditedInOneOnly() throws Exception {
        RemoteSettingAlarmScheduleActivity screen = open("Alarm", "Alarm schedule", RemoteSettingAlarmScheduleActivity.class);
        // The copy screen is started for a result, and Robolectric only records that intent; the
        // test builds ParameterCopyActivity from it, selects every channel, leaves with back, and
        // hands the result code and intent to the schedule screen itself.
        screen.findViewById(R.id.copy_button).performClick();
        Intent copy = shadowOf(screen).getNextStartedActivityForResult().intent;
        ParameterCopyActivity copier = Robolectric.buildActivity(ParameterCopyActivity.class, copy).setup().get();
        copier.findViewById(R.id.ll_select_all).performClick();
        copier.onBackPressed();
        shadowOf(screen).receiveResult(copy, shadowOf(copier).getResultCode(), shadowOf(copier).getResultIntent());
        ((Spinner) screen.findViewById(R.id.spinner_channel)).setSelection(1); // CH2
        idle();
        tapFirstHalfHour(screen);
        screen.findViewById(R.id.save_button).performClick();
        // CH2 received the copy, so its slot reads 0 once the tap that flipped it has been saved.
        DeviceLoginTest.waitFor(() -> onDevice().getChannelInfo().get("CH2").getCategory().get(0).getWeek().get(0).getTime().get(0) == 0);
        // CH1 keeps its 1, because the edit made on CH2 after the copy stays on CH2 only.
        assertEquals(1, firstHalfHour(onDevice(), 0));
    }

    private AlarmScheduleResponseBean onDevice() {
        // Each read uses a new ApiRequest and blocks for the first response, so every call sees
        // what the device holds at that moment.
        return AlarmScheduleApi.getAlarmScheduleData(ApplicationProvider.getApplicationContext(), new ApiRequest<>(), device.getApiLoginInfo()).blockingFirst().getData();
    }

    @Test
    public void leavingWithAChangedWeekAsksToSave() throws Exception {
        RemoteSettingAlarmScheduleActivity screen = open("Alarm", "Alarm schedule", RemoteSettingAlarmScheduleActivity.class);
        tapFirstHalfHour(screen);
        // The back button is pressed with a tap still unsaved: the screen must show a dialog, and
        // the device must still hold the original 1.
        screen.findViewById(R.id.back_button).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, firstHalfHour(onDevice(), 0));
    }
}
