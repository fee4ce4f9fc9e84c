/*
 * Checks where an alarm push leads. An FCM message is handed straight to
 * MyFirebaseMessagingService, the notification it posts is read from the shadow
 * NotificationManager, and the Intent behind its contentIntent is given to PNotificationService.
 * The activity that service starts decides the outcome: MainActivity on live with the alarm's
 * channel playing, or RemotePlayActivity playing its recording. start() logs the device in and
 * turns its push on, then empties the alarm store so each test sees only its own alarms. The
 * controller fields keep the activities a test builds, so stop() can tear them down before logging
 * out and stopping the device.
 */
package com.dallatia.camviewplus.notification;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.live.LiveVideoView;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.notification.service.firebaseservice.MyFirebaseMessagingService;
import com.dallatia.camviewplus.playback.RemotePlayActivity;
import com.dallatia.camviewplus.playback.RemotePlaybackVideoView;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.GoogleTokenService;
import com.dallatia.standin.StandInDevice;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An alarm's video, from its notification or its message-centre row. */
@RunWith(RobolectricTestRunner.class)
public class AlarmVideoTest {
    private StandInDevice standIn;
    private RSDevice device;
    private ActivityController<MainActivity> main;
    private ActivityController<RemotePlayActivity> playback;

    /** The stand-in device stored, logged in and its push on (its alarms are kept), no alarm stored. */
    @Before
    public void start() throws Exception {
        ProductHolder.initProduct();
        // Reloads the shared push repositories, so tokens stored by earlier tests do not carry
        // into this one.
        DevicePushTest.startAfresh();
        GoogleTokenService.handToken();
        standIn = StandInDevice.start();
        device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        // Waits for all four channels and for index 2 to be online, because the tests play that
        // channel.
        waitFor(() -> device.getChannelList().size() == 4 && device.getChannelList().get(2).isOnline.get());
        DevicePushTest.flip(DevicePushTest.openPushSettings(), device);
        waitFor(device.pushOnObservable::get);
        // The current list is copied first, so the delete is handed a separate list rather than
        // the one getList returned.
        AlarmInfoRepostiory.INSTANCE.deleteRsAlarmInfoList(new ArrayList<>(AlarmInfoRepostiory.INSTANCE.getList()));
    }

    @After
    public void stop() {
        // Either controller stays null when a test never built that activity.
        if (playback != null) {
            playback.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        // The flag is static and notified() sets it, so it is reset here or it would carry into
        // the next test.
        DallaTiaApplication.isAppBackgrounded = false;
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** An alarm pushed while the app is in the background: what a tap on its notification starts. */
    private Intent notified(String channel, String time) {
        // Marked as backgrounded before the message arrives, so the service handles the alarm as
        // one received in the background.
        DallaTiaApplication.isAppBackgrounded = true;
        receive(channel, time);
        NotificationManager notifications = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one alarm is pushed per call, so the first notification is taken. The shadow of its
        // PendingIntent gives the Intent a tap would send.
        return shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /** The platform runs PNotificationService; the activity it starts. */
    private static Intent runService(Intent service) {
        // startCommand with flags 0 and start id 1 stands for the platform's first start of the
        // service.
        Robolectric.buildService(PNotificationService.class, service).create().startCommand(0, 1);
        // The service starts its activity from the application context, so the Intent is read from
        // the application's shadow.
        return shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private void receive(String channel, String time) {
        // PushID is this device's own, so the alarm matches it. Channel is the 0-based channel
        // index as text: "1" names index 1, "Garage", and "2" names index 2, "Backyard".
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("Type", "Motion").addData("PushID", device.getModel().getPushID()).addData("Channel", channel)
                .addData("ChannelName", "CH" + channel).addData("DeviceName", "NVR").addData("Time", time)
                .build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        // Runs what the service posted to the main looper before the caller looks for the
        // notification or the stored alarm.
        idle();
    }

    /** The live grid's channels that play. */
    private ArrayList<String> livePlays() throws Exception {
        idle();
        // The first child of frame_live is taken as the grid, and every child of the grid is cast
        // to LiveVideoView.
        ViewGroup grid = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.frame_live)).getChildAt(0);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            RSChannel channel = ((LiveVideoView) grid.getChildAt(i)).getVideoViewModel().getRsChannel();
            // Tiles without a channel are skipped. For each tile with a channel, the loop waits
            // until its preview plays, so one tile showing channel 1 yields ["Garage"].
            if (channel != null) {
                waitFor(channel.isPreviewPlaying::get);
                names.add(channel.getModel().getChannelName());
            }
        }
        return names;
    }

    /** The remote playback screen started; its video view once it plays. */
    private RemotePlaybackVideoView playback(Intent started) throws Exception {
        assertEquals(RemotePlayActivity.class.getName(), started.getComponent().getClassName());
        playback = Robolectric.buildActivity(RemotePlayActivity.class, started).setup();
        // A one-element array lets the lambda keep the view it finds, since a lambda cannot assign
        // a local variable.
        RemotePlaybackVideoView[] view = new RemotePlaybackVideoView[1];
        waitFor(() -> (view[0] = find(playback.get().getWindow().getDecorView())) != null);
        return view[0];
    }

    private static RemotePlaybackVideoView find(View root) {
        idle();
        // A playback view only counts once its view model has a channel. Otherwise the search goes
        // depth-first through the children, returning the first match or null.
        if (root instanceof RemotePlaybackVideoView && ((RemotePlaybackVideoView) root).getVideoViewModel().getRsChannel() != null) {
            return (RemotePlaybackVideoView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RemotePlaybackVideoView found = find(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The notification of an alarm under 30 s old starts the app on live with the alarm's channel. */
    @Test
    public void aFreshAlarmsNotificationOpensLiveWithItsChannel() throws Exception {
        // The current time makes the alarm fresh, so the notification asks for live.
        Intent started = runService(notified("1", TimeUtils.millis2String(System.currentTimeMillis())));
        assertEquals("Live", started.getStringExtra("playModel"));
        main = Robolectric.buildActivity(MainActivity.class, started).setup();
        assertEquals(List.of("Garage"), livePlays());
        // Only the alarm's channel plays; the first channel of the device stays off.
        assertFalse(device.getChannelList().get(0).isPreviewPlaying.get());
        assertTrue(GreenDaoHelper.getAlarmInfoModelDao().loadAll().get(0).getSelected()); // opened: read
    }

    /** With the app open on live: a fresh alarm's notification plays its channel there. */
    @Test
    public void aFreshAlarmsNotificationPlaysItsChannelInTheOpenLive() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = runService(notified("2", TimeUtils.millis2String(System.currentTimeMillis())));
        // newIntent delivers the started Intent to the MainActivity that is already open, as a tap
        // does while the app runs.
        main.newIntent(started);
        assertEquals(List.of("Backyard"), livePlays());
        assertTrue(device.getChannelList().get(2).isPreviewPlaying.get());
    }

    /** With the app open: an older alarm's notification plays its channel's recording from its time. */
    @Test
    public void anOlderAlarmsNotificationPlaysItsRecordingInTheOpenApp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // A fixed time far in the past makes the alarm older than 30 s, so the service asks for
        // remote playback instead of live.
        Intent started = runService(notified("2", "2024-05-03 20:31:00"));
        assertEquals("remote_playback", started.getStringExtra("playModel"));
        main.newIntent(started);
        // The open MainActivity passes the request on by starting RemotePlayActivity, which is
        // read as its next started activity.
        RemotePlaybackVideoView view = playback(shadowOf(main.get()).getNextStartedActivity());
        assertEquals("Backyard", view.getVideoViewModel().getRsChannel().getModel().getChannelName());
        waitFor(() -> view.getVideoViewModel().getCurrentTime() != null);
        // Matching only to the tens of minutes lets the assertion pass once play has moved a few
        // minutes past the alarm time.
        assertTrue(view.getVideoViewModel().getCurrentTime(), view.getVideoViewModel().getCurrentTime().startsWith("2024-05-03 20:3"));
    }

    /** A message-centre row plays its alarm in live or in playback, whatever its age. */
    @Test
    public void aMessageCentreRowPlaysItsAlarmLiveOrInPlayback() throws Exception {
        // Stored before MainActivity opens, so the message centre lists it on its first load.
        receive("1", "2024-05-01 07:00:30");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ListView) main.get().findViewById(R.id.main_drawer_list)).performItemClick(null, 4, 4); // "Notifications"
        RecyclerView list = main.get().findViewById(R.id.notify_list);
        MessageCentreTest.rows(list).get(0).findViewById(R.id.iv_alarm_live).performClick();
        // The row's live icon starts PNotificationService from MainActivity. That service is run
        // by hand, and the activity it starts is delivered back to the open MainActivity.
        main.newIntent(runService(shadowOf(main.get()).getNextStartedService()));
        assertEquals(List.of("Garage"), livePlays());

        ((ListView) main.get().findViewById(R.id.main_drawer_list)).performItemClick(null, 4, 4);
        list = main.get().findViewById(R.id.notify_list);
        MessageCentreTest.rows(list).get(0).findViewById(R.id.iv_alarm_playback).performClick();
        main.newIntent(runService(shadowOf(main.get()).getNextStartedService()));
        // The same row opens a recording no matter how old its alarm is.
        RemotePlaybackVideoView view = playback(shadowOf(main.get()).getNextStartedActivity());
        assertEquals("Garage", view.getVideoViewModel().getRsChannel().getModel().getChannelName());
    }

    /** A notification left by a device deleted since: live opens and plays nothing. */
    @Test
    public void theNotificationOfADeletedDevicePlaysNothing() throws Exception {
        Intent tapped = notified("1", TimeUtils.millis2String(System.currentTimeMillis()));
        // The device is deleted after the notification is posted but before it is tapped.
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        main = Robolectric.buildActivity(MainActivity.class, runService(tapped)).setup();
        // Live still opens, with its fragment in place, even though the alarm's device is gone.
        assertNotNull(main.get().getSupportFragmentManager().findFragmentById(R.id.live_content));
        assertEquals(0, livePlays().size());
    }
}
