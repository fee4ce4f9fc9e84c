/*
 * Drives remote playback end to end against a StandInDevice described by a JSON file. openPlayback
 * logs the device in and follows MainActivity's Playback drawer entry into RemotePlayActivity. The
 * tests then work through its fragment, view model and data binding. playDevice and pickJune10
 * bring the screen to a state with recordings on the time bar. The backup, thumbnail and settings
 * helpers build the next activity from the intent the last one started. The standIn and playback
 * fields are set per test and released in stop; the main looper is idled after most clicks so
 * posted work runs before the assertions.
 */
package com.dallatia.camviewplus.playback;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.adapter.ThumbnailsListAdapter;
import com.dallatia.camviewplus.databinding.ItemIntelligenceType0Binding;
import com.dallatia.camviewplus.databinding.ItemIntelligenceType1Binding;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragBinding;
import com.dallatia.camviewplus.databinding.ThumbnailItemBinding;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Remote playback of the stand-in device's recordings, from the drawer's Playback entry. */
@RunWith(RobolectricTestRunner.class)
public class RemotePlaybackTest {
    private StandInDevice standIn;
    /**
     * Set by openPlayback or directly by a test; stop pauses, stops and destroys the activity only
     * when one was built.
     */
    private ActivityController<RemotePlayActivity> playback;

    @Before
    public void start() {
        // Sets up the product settings and records the privacy agreement in preferences before any
        // screen opens.
        ProductHolder.initProduct();
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
    }

    @After
    public void stop() {
        if (playback != null) {
            playback.pause().stop().destroy();
        }
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** Logs in a device of this description, opens Playback from the drawer and plays the device. */
    private ActivityController<RemotePlayActivity> openPlayback(String description) throws Exception {
        standIn = StandInDevice.start(description, 0);
        RSDevice device = storeAndLogin(standIn, "admin123");
        // Waits until the channel list is filled and its first channel is online before the
        // screens open.
        waitFor(() -> device.getChannelList().size() > 0 && device.getChannelList().get(0).isOnline.get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.main_drawer_list);
        String[] entries = main.getResources().getStringArray(R.array.main_drawer_entries);
        // The drawer position is the index of the Playback string in the entries array, so the
        // test does not depend on the entries' order.
        drawer.performItemClick(null, Arrays.asList(entries).indexOf("Playback"), 0);
        // The intent MainActivity started is used to build RemotePlayActivity, so the screen gets
        // what the drawer passed it.
        Intent started = shadowOf(main).getNextStartedActivity();
        playback = Robolectric.buildActivity(RemotePlayActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return playback;
    }

    private static RemotePlayBackFragment fragment(RemotePlayActivity activity) {
        return (RemotePlayBackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.remote_play_content);
    }

    /**
     * A tap is a down and an up at the same point, 10 ms apart, dispatched so that the view's own
     * touch handling decides what was hit.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the device list and plays the device (its first row); the selected view plays today. */
    private static RemotePlaybackVideoView playDevice(RemoteplaybackFragBinding binding, RemotePlayBackViewModel model) throws Exception {
        // Opens the device panel, expects three rows and taps the first, the device; the model
        // then gets a video view model with a channel.
        binding.devListPanel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = binding.rlRemoteDevChannelLayout.devRecyclerView;
        assertEquals(3, devices.getChildCount());
        devices.getChildAt(0).findViewById(R.id.tv_dev_name).performClick();
        waitFor(() -> model.mVideoViewModel.get() != null && model.mVideoViewModel.get().getRsChannel() != null);
        RemotePlaybackVideoView view = model.mVideoViewModel.get().getVideoView();
        // The wait ends once the view has settled on its no-recordings state.
        waitFor(() -> view.getStateShown().endsWith("No recordings"));
        return view;
    }

    /** Opens the calendar, pages to June 2024 and picks the 10th, whose recordings then play. */
    private static void pickJune10(RemoteplaybackFragBinding binding, RemotePlayBackViewModel model) throws Exception {
        binding.selectDateLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CalendarView calendar = binding.calendarView;
        // The month argument is zero-based, as in Calendar, so 5 is the sixth month.
        showMonth(calendar, 2024, 5);
        // The month search sets one bit per day, bit n for day n+1, so bits 9 and 11 give 512 +
        // 2048 = 2560. Waiting for this value makes sure the month's search has ended before a day
        // is tapped.
        waitFor(() -> model.getMonthSearchResult() == ((1 << 9) | (1 << 11)));
        // June 2024 starts on a Saturday: the 10th is in the second column of the third week
        tap(calendar, calendar.getWidth() * 1.5f / 7, calendar.getHeight() * 4.5f / 8);
        // The tap above lands at 1.5/7 of the width, the middle of the second of seven columns,
        // and at 4.5/8 of the height, the middle of the fifth of eight row bands. The wait then
        // ends when the day's two recordings are on the time bar.
        waitFor(() -> binding.timebar.getVideoHourOfDayInfoList().size() == 2);
    }

    private static void dragBy(View view, float dx) {
        // Down at (200, 20), one move by dx and up at the new point; a negative dx drags to the
        // left.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200 + dx, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200 + dx, 20, 0));
    }

    /** The text of the last toast (utilcode's toasts show it in their own view). */
    static String toast() {
        // Idling first lets a toast posted to the main looper be shown. A toast without a custom
        // view is read through the shadow's text; any other is read from the first TextView in its
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        // Works depth first: the view's own text if it is a TextView, otherwise the first non-null
        // text among its children in order. It returns null for any other view or for an empty
        // group.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static int files(String directory) {
        // File.list returns null when the directory does not exist or cannot be read; that case
        // counts here as no files.
        String[] names = new File(directory).list();
        return names == null ? 0 : names.length;
    }

    /** Pages the calendar back to the month of year/month (zero-based) with its "<" arrow. */
    private static void showMonth(CalendarView calendar, int year, int month) throws InterruptedException {
        Calendar now = Calendar.getInstance();
        // The months to go back are twelve per year of difference plus the difference in months.
        // With the current month 2, one year after a target month 5, back is 12 + 2 - 5 = 9 taps.
        // A target that is not before now gives 0 or less, and the loop does not run.
        int back = (now.get(Calendar.YEAR) - year) * 12 + now.get(Calendar.MONTH) - month;
        for (int i = 0; i < back; i++) {
            // The point at 1/14 of the width and 1/16 of the height is the middle of the first of
            // seven columns and of the first of eight row bands, where the "<" arrow is.
            tap(calendar, calendar.getWidth() / 14f, calendar.getHeight() / 16f);
            // as a user pages: each month's search is over before the next
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The device's channels play, the calendar marks the days with recordings, a day picked
     * plays its recordings on the time bar; a drag seeks, and the tools change how it plays.
     */
    @Test
    public void playsTheDayPickedInTheCalendar() throws Exception {
        RemotePlayBackFragment fragment = fragment(openPlayback("stubs/device/playback.json").get());
        RemotePlayBackViewModel model = fragment.mRemotePlayBackViewModel;
        // DataBindingUtil.getBinding on the fragment's root view gives the generated binding, used
        // to reach the panels and tools by field.
        RemoteplaybackFragBinding binding = DataBindingUtil.getBinding(fragment.getView());
        RemotePlaybackVideoView view = playDevice(binding, model);
        // today has no recordings
        assertEquals("Stand-in playback NVR - Gate|No recordings", view.getStateShown());
        pickJune10(binding, model);
        // the 10th (both channels) and the 12th (the first)
        assertEquals((1 << 9) | (1 << 11), model.getMonthSearchResult());
        assertEquals(2, binding.timebar.getVideoHourOfDayInfoList().size());
        // Playback of the picked day starts at its first recording, at 07:00.
        assertTrue(model.calendarDate.get().startsWith("2024-06-10 07:00"));

        // 320 px show 24 h: 80 px to the left go on 6 hours, to the person recording at 13:00
        dragBy(binding.timebar, -80);
        waitFor(() -> model.mVideoViewModel.get().getCurrentTime().startsWith("2024-06-10 13:0"));
        assertTrue(model.mVideoViewModel.get().getCurrentTime().startsWith("2024-06-10 13:0"));

        // Two moveRight clicks take the speed from x1 through x2 to x4; slow then shows 1/2.
        binding.moveRight.performClick();
        binding.moveRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stand-in playback NVR - Gate x4|", view.getStateShown());
        binding.slow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stand-in playback NVR - Gate 1/2|", view.getStateShown());
        // Two play clicks end in Pause.
        binding.play.performClick();
        binding.play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stand-in playback NVR - Gate Pause|", view.getStateShown());
        String paused = model.mVideoViewModel.get().getCurrentTime();
        // 1.1 s is longer than a second, so a clock still running while paused would show a later
        // time.
        Thread.sleep(1100);
        assertEquals(paused, model.mVideoViewModel.get().getCurrentTime());
        binding.videoFrame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stand-in playback NVR - Gate Single frame|", view.getStateShown());

        // Counts the files in the images directory before and after, so one snapshot must add
        // exactly one file.
        int pictures = files(CamViewUtils.imagesDir);
        binding.snapshot.performClick();
        assertEquals(pictures + 1, files(CamViewUtils.imagesDir));
        // The first record click starts recording (isCheckRecord set and REC shown); the second
        // stops it and shows Saved.
        binding.record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.isCheckRecord.get());
        assertTrue(view.getStateShown().contains("REC"));
        binding.record.performClick();
        assertEquals("Saved", toast());
        binding.switchAudio.performClick();
        assertTrue(model.isCheckSound.get());

        // a double tap shows the view alone, with its tools: the playback opened the sub stream the channel has; it switches to the main stream
        RSGridView grid = (RSGridView) binding.frameRemoteplay.getChildAt(0);
        // Two down/up pairs at (10, 10), 50 ms apart and each 10 ms long, make the double tap; the
        // grid then holds a single view.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t + i * 50, t + i * 50, MotionEvent.ACTION_DOWN, 10, 10, 0));
            grid.dispatchTouchEvent(MotionEvent.obtain(t + i * 50, t + i * 50 + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getChildCount());
        assertEquals("Sub stream", view.getStreamTool().getText().toString());
        view.getStreamTool().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Main stream", view.getStreamTool().getText().toString());

        // the Gate camera is a fisheye: its panel opens over the tools, and a view is picked in it
        view.getFishEyeTool().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(model.isShowFishEye.get());
        // The cylinder button is found inside playlayout, where the fisheye panel opens; clicking
        // it shows in the fisheye view model.
        View panel = binding.playlayout.findViewById(R.id.fisheye_cylinder);
        panel.performClick();
        assertTrue(fragment.mFishEyeViewModel.viewStatus.isCheckCylinder.get());
    }

    /** The thumbnails of the day played, the one played marked; a tapped one plays from its time. */
    @Test
    public void aTappedThumbnailPlaysFromItsTime() throws Exception {
        RemotePlayBackFragment fragment = fragment(openPlayback("stubs/device/playback.json").get());
        RemotePlayBackViewModel model = fragment.mRemotePlayBackViewModel;
        RemoteplaybackFragBinding binding = DataBindingUtil.getBinding(fragment.getView());
        playDevice(binding, model);
        pickJune10(binding, model);
        // fl_title_next in the toolbar opens ThumbnailActivity for a result; the intent is taken
        // from the shadow's queue of activities started for a result.
        binding.includeToolbar.getRoot().findViewById(R.id.fl_title_next).performClick();
        Intent started = shadowOf(playback.get()).getNextStartedActivityForResult().intent;
        ActivityController<ThumbnailActivity> thumbnails = Robolectric.buildActivity(ThumbnailActivity.class, started).setup();
        RecyclerView list = thumbnails.get().findViewById(R.id.thumbnail_list);
        // every 10 minutes of 07:00-08:00 and 13:00-13:20
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // 07:00 to 08:00 in 10-minute steps gives six items, 07:00 to 07:50, and 13:00 to 13:20
        // gives two more, 13:00 and 13:10: eight in all, the last at 13:10.
        assertEquals(8, list.getAdapter().getItemCount());
        ThumbnailsListAdapter adapter = (ThumbnailsListAdapter) list.getAdapter();
        assertEquals("07:00:00", adapter.getItem(0).clockTime.get());
        // The first item is marked as the one playing, matching playback at 07:00.
        assertTrue(adapter.getItem(0).selected.get());
        assertEquals("13:10:00", adapter.getItem(7).clockTime.get());
        // Laid out 4000 px tall so all eight items are children and child 7 is the 13:10 item.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);

        // Playback is paused before the tap; the result is then delivered to it and it is resumed,
        // the order Android follows when a started activity returns.
        playback.pause();
        DataBindingUtil.<ThumbnailItemBinding>getBinding(list.getChildAt(7)).thumbnailImage.performClick();
        // Tapping a thumbnail finishes ThumbnailActivity with a result code and intent, which are
        // handed back to playback below.
        assertTrue(thumbnails.get().isFinishing());
        shadowOf(playback.get()).receiveResult(started, shadowOf(thumbnails.get()).getResultCode(), shadowOf(thumbnails.get()).getResultIntent());
        playback.resume();
        waitFor(() -> model.mVideoViewModel.get().getCurrentTime() != null);
        assertTrue(model.mVideoViewModel.get().getCurrentTime().startsWith("2024-06-10 13:1"));
    }

    /** A device that makes no thumbnails (one over the HTTP API) says so, and nothing opens. */
    @Test
    public void aDeviceWithoutThumbnailsSaysSo() throws Exception {
        RemotePlayBackFragment fragment = fragment(openPlayback(StandInDevice.DEFAULT_FILE).get());
        RemoteplaybackFragBinding binding = DataBindingUtil.getBinding(fragment.getView());
        // The toolbar button is tried twice: first before any channel plays, then after the first
        // device row is chosen.
        View thumbnail = binding.includeToolbar.getRoot().findViewById(R.id.fl_title_next);
        thumbnail.performClick();
        assertEquals("Pick a channel first", toast());
        binding.devListPanel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) binding.rlRemoteDevChannelLayout.devRecyclerView).getChildAt(0).findViewById(R.id.tv_dev_name).performClick();
        waitFor(() -> fragment.mRemotePlayBackViewModel.mVideoViewModel.get() != null);
        thumbnail.performClick();
        assertEquals("The device has no thumbnails", toast());
        // Neither tap starts an activity.
        assertEquals(null, shadowOf(playback.get()).getNextStartedActivity());
    }

    /** Opens the USB backup of the played device from the playback tools, with what the device offers listed. */
    private ActivityController<USBBackUpActivity> openBackup(RemoteplaybackFragBinding binding) throws Exception {
        // The backup tool starts USBBackUpActivity, built here from that intent; six rows must be
        // present before the list is laid out.
        binding.backup.performClick();
        Intent started = shadowOf(playback.get()).getNextStartedActivity();
        assertEquals(USBBackUpActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<USBBackUpActivity> backup = Robolectric.buildActivity(USBBackUpActivity.class, started).setup();
        RecyclerView rows = backup.get().findViewById(R.id.usb_backup_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        layOut(rows);
        return backup;
    }

    /**
     * Laid out exactly at 320 by 2000 px so every row is a child; the idle runs what the layout
     * posted.
     */
    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Backs up what the backup screen shows and opens the progress screen the backup goes on in. */
    private static ActivityController<USBBackUpUpdateActivity> startBackup(ActivityController<USBBackUpActivity> backup) {
        // Clicking start hands the screen's choices to USBBackUpUpdateActivity through the intent
        // it starts.
        backup.get().findViewById(R.id.usb_backup_start).performClick();
        Intent started = shadowOf(backup.get()).getNextStartedActivity();
        return Robolectric.buildActivity(USBBackUpUpdateActivity.class, started).setup();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks this day's midnight in the backup screen's start time row (the row at index start). */
    private static void pickStart(RecyclerView rows, int start, int day) {
        pickTime(rows, start, day, 0);
    }

    /** Picks this day's hour in the backup screen's time row at index row. */
    private static void pickTime(RecyclerView rows, int row, int day, int hour) {
        // Clicking the row opens the date-time picker dialog. Its six wheels, year through second,
        // are set pairwise from ids and values, and confirm then writes the time into the row.
        rows.getChildAt(row).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.date_picker_year, R.id.date_picker_month, R.id.date_picker_day, R.id.date_picker_hour, R.id.date_picker_minute, R.id.date_picker_second};
        int[] values = {2024, 6, day, hour, 0, 0};
        for (int i = 0; i < ids.length; i++) {
            ((NumberPicker) picker.findViewById(ids[i])).setValue(values[i]);
        }
        picker.findViewById(R.id.date_picker_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The channel's recordings of a day picked are copied to the device's USB disk, with the
     * progress shown; a second backup (another type and day) after the first screens closed also
     * ends, and a third is cancelled on the way.
     */
    @Test
    public void backsUpADayToTheUsbDisk() throws Exception {
        RemotePlayBackFragment fragment = fragment(openPlayback("stubs/device/playback.json").get());
        RemoteplaybackFragBinding binding = DataBindingUtil.getBinding(fragment.getView());
        playDevice(binding, fragment.mRemotePlayBackViewModel);
        ActivityController<USBBackUpActivity> backup = openBackup(binding);
        RecyclerView rows = backup.get().findViewById(R.id.usb_backup_list);
        // record type, start, end, channel, format, stream: the start time is picked, the end follows to the day's end
        assertEquals("Record type", ((TextView) rows.getChildAt(0).findViewById(R.id.level0_title)).getText().toString());
        assertEquals("Normal", ((TextView) rows.getChildAt(0).findViewById(R.id.level0_selected)).getText().toString());
        pickStart(rows, 1, 10);
        assertEquals("2024-06-10 23:59:59", ((TextView) rows.getChildAt(2).findViewById(R.id.level0_selected)).getText().toString());

        ActivityController<USBBackUpUpdateActivity> first = startBackup(backup);
        // Starting the backup finishes the backup screen and opens the progress screen.
        assertTrue(backup.get().isFinishing());
        USBBackUpUpdateActivity progress = first.get();
        // the Gate channel's normal recording of that day, 1 MB, copied in tenths
        waitFor(() -> text(progress, R.id.usb_backup_process).endsWith("/1.00 MB"));
        // While the copy runs, cancel is shown. When it is done, the status reads Backup done, the
        // progress shows the full size over itself, and cancel is gone.
        assertEquals(View.VISIBLE, progress.findViewById(R.id.usb_backup_cancel).getVisibility());
        waitFor(() -> "Backup done".equals(text(progress, R.id.usb_backup_status)));
        assertEquals("1.00 MB/1.00 MB", text(progress, R.id.usb_backup_process));
        assertEquals(View.GONE, progress.findViewById(R.id.usb_backup_cancel).getVisibility());
        // The progress screen is destroyed before the next backup, so the second backup starts
        // with no earlier screens left.
        first.pause().stop().destroy();

        // the motion recording of the 12th, 512 KB: the record type row opens its types
        backup = openBackup(binding);
        rows = backup.get().findViewById(R.id.usb_backup_list);
        // Row 0 unfolds the record types into rows 1 to 4; in the row labelled Motion, its second
        // child is clicked to choose that type. Clicking row 0 again folds the list. The list is
        // laid out again after each click because its rows changed.
        rows.getChildAt(0).performClick();
        layOut(rows);
        for (int i = 1; i <= 4; i++) {
            if ("Motion".equals(text(rows.getChildAt(i)))) {
                ((ViewGroup) rows.getChildAt(i)).getChildAt(1).performClick();
            }
        }
        rows.getChildAt(0).performClick();
        layOut(rows);
        assertEquals("Motion", ((TextView) rows.getChildAt(0).findViewById(R.id.level0_selected)).getText().toString());
        pickStart(rows, 1, 12);
        ActivityController<USBBackUpUpdateActivity> second = startBackup(backup);
        waitFor(() -> "Backup done".equals(text(second.get(), R.id.usb_backup_status)));
        assertEquals("Backup done", text(second.get(), R.id.usb_backup_status));
        assertEquals("512.00 KB/512.00 KB", text(second.get(), R.id.usb_backup_process));
        second.pause().stop().destroy();

        // The third backup keeps the default type and picks the first day again; cancel is clicked
        // as soon as it is shown, and the status then reads Backup cancelled.
        backup = openBackup(binding);
        pickStart(backup.get().findViewById(R.id.usb_backup_list), 1, 10);
        USBBackUpUpdateActivity third = startBackup(backup).get();
        waitFor(() -> third.findViewById(R.id.usb_backup_cancel).getVisibility() == View.VISIBLE);
        third.findViewById(R.id.usb_backup_cancel).performClick();
        waitFor(() -> "Backup cancelled".equals(text(third, R.id.usb_backup_status)));
        assertEquals("Backup cancelled", text(third, R.id.usb_backup_status));
    }

    /** The end time picked in the backup screen is the one it shows. */
    @Test
    public void usbBackupKeepsTheEndTimePicked() throws Exception {
        RemotePlayBackFragment fragment = fragment(openPlayback("stubs/device/playback.json").get());
        RemoteplaybackFragBinding binding = DataBindingUtil.getBinding(fragment.getView());
        playDevice(binding, fragment.mRemotePlayBackViewModel);
        RecyclerView rows = openBackup(binding).get().findViewById(R.id.usb_backup_list);
        pickStart(rows, 1, 10);
        // Row 2 is the end time; the 12:00 picked there must stay, rather than the day's end
        // filled in when the start was picked.
        pickTime(rows, 2, 10, 12);
        assertEquals("2024-06-10 12:00:00", ((TextView) rows.getChildAt(2).findViewById(R.id.level0_selected)).getText().toString());
    }

    /** A time with no recordings has nothing to back up; a device without USB backup says so. */
    @Test
    public void usbBackupEmptyAndNotOffered() throws Exception {
        RemotePlayBackFragment fragment = fragment(openPlayback("stubs/device/playback.json").get());
        RemoteplaybackFragBinding binding = DataBindingUtil.getBinding(fragment.getView());
        playDevice(binding, fragment.mRemotePlayBackViewModel);
        // the screen's own times, now and a minute on, have no recordings
        USBBackUpUpdateActivity empty = startBackup(openBackup(binding)).get();
        waitFor(() -> "No recordings to back up".equals(text(empty, R.id.usb_backup_status)));
        assertEquals("No recordings to back up", text(empty, R.id.usb_backup_status));
        // The first device and its screen are released here so openPlayback can start the second;
        // stop releases the second one at the end.
        playback.pause().stop().destroy();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();

        RemotePlayBackFragment other = fragment(openPlayback(StandInDevice.DEFAULT_FILE).get());
        binding = DataBindingUtil.getBinding(other.getView());
        binding.devListPanel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first row is tapped so a channel of this device plays before backup is tried.
        binding.rlRemoteDevChannelLayout.devRecyclerView.getChildAt(0).findViewById(R.id.tv_dev_name).performClick();
        waitFor(() -> other.mRemotePlayBackViewModel.mVideoViewModel.get().getRsChannel() != null);
        binding.backup.performClick();
        assertEquals("The device has no USB backup", toast());
        // The tool shows a toast instead of opening the backup screen.
        assertEquals(null, shadowOf(playback.get()).getNextStartedActivity());
    }

    /** Taps the record type row of this label in the record type panel. */
    private static void pickRecordType(RemoteplaybackFragBinding binding, String label) {
        // Opens the record type panel, lays out its list at 320 by 2000 so every row is a child,
        // and clicks each row whose label matches; when nothing matches, nothing is clicked.
        binding.recordType.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = binding.rlRecordTypeLayout.recordTypeRecycler;
        types.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 320, 2000);
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView row = types.getChildAt(i).findViewById(R.id.record_type_label);
            if (label.equals(row.getText().toString())) {
                row.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The intelligent search lists the intelligent record types; the person recordings picked
     * are the only ones on the time bar. A type with no recordings that day shows none.
     */
    @Test
    public void intelligentSearchPlaysThePersonRecordings() throws Exception {
        RemotePlayBackFragment fragment = fragment(openPlayback("stubs/device/playback.json").get());
        RemotePlayBackViewModel model = fragment.mRemotePlayBackViewModel;
        RemoteplaybackFragBinding binding = DataBindingUtil.getBinding(fragment.getView());
        RemotePlaybackVideoView view = playDevice(binding, model);
        pickJune10(binding, model);

        // Motion on this day has no recordings, so the view shows none.
        pickRecordType(binding, "Motion");
        waitFor(() -> view.getStateShown().endsWith("No recordings"));
        assertEquals("Stand-in playback NVR - Gate|No recordings", view.getStateShown());

        pickRecordType(binding, "Intelligent");
        // Choosing Intelligent opens an AlertDialog whose view is a list: row 0 is the group and
        // row 1 the Person type.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Intelligent", shadowOf(dialog).getTitle().toString());
        RecyclerView types = (RecyclerView) shadowOf(dialog).getView();
        types.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 320, 400);
        ItemIntelligenceType0Binding group = DataBindingUtil.getBinding(types.getChildAt(0));
        ItemIntelligenceType1Binding person = DataBindingUtil.getBinding(types.getChildAt(1));
        assertEquals("Person", person.titleView.getText().toString());
        // The group box starts checked. After Person is clicked and the group's pending bindings
        // run, the group box is no longer checked.
        assertTrue(group.selectBox.isChecked());
        person.selectBox.performClick();
        group.executePendingBindings();
        assertFalse(group.selectBox.isChecked());
        // Confirming applies the choice: one entry on the bar, playback at 13:0x, and
        // RECORD_PERSON saved in preferences under currentIntelligenceRecordType.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // the person recording of 13:00-13:20 alone
        waitFor(() -> binding.timebar.getVideoHourOfDayInfoList().size() == 1);
        assertEquals(1, binding.timebar.getVideoHourOfDayInfoList().size());
        assertTrue(model.mVideoViewModel.get().getCurrentTime().startsWith("2024-06-10 13:0"));
        assertEquals(IntelligenceTypeHelper.RECORD_PERSON, PreferenceUtils.getInt(playback.get(), "currentIntelligenceRecordType", 0));
    }

    /** From live: the channels live hands over (ChannelEvent 16) play as soon as the screen opens. */
    @Test
    public void playsTheChannelsLiveHandsOver() throws Exception {
        standIn = StandInDevice.start("stubs/device/playback.json", 0);
        RSDevice device = storeAndLogin(standIn, "admin123");
        // Waits for both channels and for the second one to be online, because the second channel
        // is the one handed over.
        waitFor(() -> device.getChannelList().size() == 2 && device.getChannelList().get(1).isOnline.get());
        // Event code 16 carries only the second channel (subList 1 to 2). It is posted sticky
        // before the activity is built, so the screen still receives it when it registers later.
        ChannelEvent<List<RSChannel>> event = new ChannelEvent<>(16);
        event.setData(new ArrayList<>(device.getChannelList().subList(1, 2)));
        EventBus.getDefault().postSticky(event);
        // Built without the drawer's intent, unlike in openPlayback.
        playback = Robolectric.buildActivity(RemotePlayActivity.class).setup();
        RemotePlayBackViewModel model = fragment(playback.get()).mRemotePlayBackViewModel;
        waitFor(() -> model.mVideoViewModel.get() != null && model.mVideoViewModel.get().getVideoView().getStateShown().endsWith("No recordings"));
        assertEquals("Stand-in playback NVR - Yard|No recordings", model.mVideoViewModel.get().getVideoView().getStateShown());
        // The title counts the single channel handed over.
        assertEquals("1/1", model.mTitleText.get());
    }

    /** Sync play, switched on in the playback settings: the speed of one view is every view's, single frames are off. */
    @Test
    public void syncPlayChangesTheSpeedOfEveryView() throws Exception {
        RemotePlayBackFragment fragment = fragment(openPlayback("stubs/device/playback.json").get());
        RemoteplaybackFragBinding binding = DataBindingUtil.getBinding(fragment.getView());
        // fl_title_sub_next opens PlaybackSettingActivity; playback is paused while the settings
        // screen is on top and resumed after that screen is destroyed.
        binding.includeToolbar.getRoot().findViewById(R.id.fl_title_sub_next).performClick();
        ActivityController<PlaybackSettingActivity> settings = Robolectric.buildActivity(PlaybackSettingActivity.class,
                shadowOf(playback.get()).getNextStartedActivity()).setup();
        playback.pause();
        // The settings list is the content view's first child; its row 0 switches sync play.
        RecyclerView rows = (RecyclerView) ((ViewGroup) settings.get().findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(0).performClick();
        settings.pause().stop().destroy();
        playback.resume();
        assertTrue(fragment.mRemotePlayBackViewModel.isSyncPlayObservable.get());

        RemotePlayBackViewModel model = fragment.mRemotePlayBackViewModel;
        playDevice(binding, model);
        pickJune10(binding, model);
        RSGridView grid = (RSGridView) binding.frameRemoteplay.getChildAt(0);
        RemotePlaybackVideoView other = (RemotePlaybackVideoView) grid.getChildAt(1);
        // Waits until the second view in the grid plays at x1 before the speed is changed.
        waitFor(() -> other.getStateShown().endsWith(" x1|"));
        // One moveRight takes both views to x2; the single-frame tool then leaves the second view
        // unchanged at x2.
        binding.moveRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stand-in playback NVR - Gate x2|", model.mVideoViewModel.get().getVideoView().getStateShown());
        assertEquals("Stand-in playback NVR - Yard x2|", other.getStateShown());
        binding.videoFrame.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stand-in playback NVR - Yard x2|", other.getStateShown());
    }
}
