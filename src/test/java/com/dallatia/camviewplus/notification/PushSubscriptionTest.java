/*
 * Drives the push-subscription trees end to end against a StandInDevice. Each test logs a device
 * in, opens the push settings and opens the device's tree through openTree. It toggles rows found
 * by path with row and check, saves and waits for the toast. The result is then read back, either
 * from PushSubscriptionManager.query or by opening the tree again. The rows helper lays the
 * RecyclerView out tall so every row is a child, which row, texts and box rely on. The standIn
 * field is set inside each test and stopped by stop afterwards.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.FilterBean;
import com.dallatia.camviewplus.notification.push.PushSubscriptionManager;
import com.dallatia.standin.GoogleTokenService;
import com.dallatia.standin.StandInDevice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The pushed alarm types, channels and face groups of a device, in the three-level tree opened
 * from its row in the push settings; what is saved is what the device answers next time.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSubscriptionTest {
    private StandInDevice standIn;

    @Before
    public void start() throws Exception {
        DevicePushTest.startAfresh();
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    @Test
    public void devicePushServiceTreeIsSavedOnTheDevice() throws Exception {
        GoogleTokenService.handToken();
        standIn = StandInDevice.start("stubs/device/legacy.json", 0); // the SDK's JSON pass-through
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        NotificationSettingActivity settings = DevicePushTest.openPushSettings();
        // Push is turned on for the device and confirmed through pushOnObservable before the tree
        // is opened.
        DevicePushTest.flip(settings, device);
        DeviceLoginTest.waitFor(device.pushOnObservable::get);
        // A device of this push type opens NotificationSubscriptionActivity; openTree fails if
        // another screen starts.
        RecyclerView tree = openTree(settings, device, NotificationSubscriptionActivity.class);
        assertEquals(List.of("Disk", "Motion", "Video loss", "Face"), texts(tree));

        row(tree, "Motion").performClick();
        check(row(tree, "Motion", "Yard"), R.id.cb_level1_check); // off: the device's default was all channels
        row(tree, "Face").performClick();
        row(tree, "Face", "Visitors").performClick();
        check(row(tree, "Face", "Visitors", "Hall"), R.id.cb_level2_check);
        check(row(tree, "Disk"), R.id.cb_level0_check); // all kinds chosen: the box clears them
        ((Activity) tree.getContext()).findViewById(R.id.notify_subscription_save).performClick();
        DeviceLoginTest.waitFor(() -> "Push settings saved".equals(toast()));

        // Reads the saved filter back from the device: Motion keeps only channel 0 because Yard
        // was cleared, and Video loss keeps both channels untouched. Of the Face groups, only
        // Visitors (index 1) lost Hall. The Disk kinds are null because the level-0 box cleared
        // them.
        FilterBean filter = PushSubscriptionManager.query(device, false).data.filter;
        assertEquals(List.of(0), filter.motion.channel);
        assertEquals(List.of(0, 1), filter.videoLoss.channel);
        assertEquals("Visitors", filter.aiFaceDetection.group.get(1).name);
        assertEquals(List.of(0), filter.aiFaceDetection.group.get(1).channel);
        assertEquals(List.of(0, 1), filter.aiFaceDetection.group.get(0).channel);
        assertNull(filter.storageError);
        assertNull(filter.storageFull);

        // A fresh screen built from the device's answer shows the same choices: Hall still on and
        // Yard off under Motion, and the Disk error row off.
        RecyclerView again = openTree(settings, device, NotificationSubscriptionActivity.class);
        row(again, "Motion").performClick();
        assertTrue(box(row(again, "Motion", "Hall"), R.id.cb_level1_check).isChecked());
        assertFalse(box(row(again, "Motion", "Yard"), R.id.cb_level1_check).isChecked());
        row(again, "Disk").performClick();
        assertFalse(box(row(again, "Disk", "error"), R.id.cb_level1_check).isChecked());
    }

    @Test
    public void pushSubscribeTreeIsSavedOnTheDevice() throws Exception {
        standIn = startWithPushType("TutkPush"); // a device on the HTTP API: /API/PushSubscribe
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        NotificationSettingActivity settings = DevicePushTest.openPushSettings();
        RecyclerView tree = openTree(settings, device, PushSubscriptionActivity.class);
        // There is no Face row here, unlike the tree of the legacy device.
        assertEquals(List.of("Disk", "Motion", "Video loss"), texts(tree));

        row(tree, "Motion").performClick();
        // Each check toggles a box once: Garage goes off, Disk full goes on, and the level-0 box
        // of Video loss clears that kind.
        check(row(tree, "Motion", "Garage"), R.id.cb_level1_check);
        row(tree, "Disk").performClick();
        check(row(tree, "Disk", "full"), R.id.cb_level1_check);
        check(row(tree, "Video loss"), R.id.cb_level0_check);
        ((Activity) tree.getContext()).findViewById(R.id.notify_subscription_save).performClick();
        DeviceLoginTest.waitFor(() -> "Push settings saved".equals(toast()));

        // Reopening reads the device again: Front Door, never clicked, stays on, and Disk error,
        // never clicked, stays off.
        RecyclerView again = openTree(settings, device, PushSubscriptionActivity.class);
        row(again, "Motion").performClick();
        assertTrue(box(row(again, "Motion", "Front Door"), R.id.cb_level1_check).isChecked());
        assertFalse(box(row(again, "Motion", "Garage"), R.id.cb_level1_check).isChecked());
        assertFalse(box(row(again, "Video loss"), R.id.cb_level0_check).isChecked());
        row(again, "Disk").performClick();
        assertTrue(box(row(again, "Disk", "full"), R.id.cb_level1_check).isChecked());
        assertFalse(box(row(again, "Disk", "error"), R.id.cb_level1_check).isChecked());
    }

    /** A device known offline is not saved; one gone from the network since its login fails the request, and the app goes on. */
    @Test
    public void aDeviceThatWentOfflineIsNotSaved() throws Exception {
        standIn = startWithPushType("TutkPush");
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        RecyclerView tree = openTree(DevicePushTest.openPushSettings(), device, PushSubscriptionActivity.class);
        Activity screen = (Activity) tree.getContext();
        // Marks the device offline on the app side only; the save then shows the offline toast.
        device.isConnected.set(false);
        screen.findViewById(R.id.notify_subscription_save).performClick();
        DeviceLoginTest.waitFor(() -> toast() != null);
        assertEquals("The device is offline", toast());

        // The app now believes the device is connected while the StandInDevice is stopped, so the
        // save's request to it fails.
        device.isConnected.set(true);
        standIn.stop();
        // Collects anything thrown to the default handler while the click runs; the platform's
        // handler is put back in finally so later tests get it again.
        Throwable[] uncaught = new Throwable[1];
        Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught[0] = e); // where Android ends the app
        try {
            screen.findViewById(R.id.notify_subscription_save).performClick();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platform);
        }
        // The failed save must neither throw nor close the screen.
        assertNull(uncaught[0]);
        assertFalse(screen.isFinishing());
    }

    /** The stand-in device of device.json, with another push type. */
    private static StandInDevice startWithPushType(String pushType) throws Exception {
        // Copies device.json with device.info.push_type replaced (TutkPush, for example) into a
        // temporary file removed when the JVM exits, and starts the StandInDevice on that copy, so
        // the shared file is left unchanged.
        JsonObject description;
        try (FileReader reader = new FileReader("stubs/device/device.json")) {
            description = JsonParser.parseReader(reader).getAsJsonObject();
        }
        description.getAsJsonObject("device").getAsJsonObject("info").addProperty("push_type", pushType);
        File file = File.createTempFile("device", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), description.toString().getBytes("UTF-8"));
        return StandInDevice.start(file.getPath(), 0);
    }

    /** The alarm types button of the device's row opens its tree. */
    private static RecyclerView openTree(NotificationSettingActivity settings, RSDevice device, Class<? extends Activity> screen)
            throws InterruptedException {
        // DevicePushTest.row finds this device's settings row; its alarmIcon starts the tree
        // screen, whose intent is read back from the shadow's queue of started activities.
        DevicePushTest.row(settings, device).alarmIcon.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from that very intent, so it gets whatever the settings screen put
        // into it.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView tree = activity.findViewById(R.id.notify_subscription_list);
        // Waits until the adapter has at least one item before any row is read.
        DeviceLoginTest.waitFor(() -> tree.getAdapter().getItemCount() > 0);
        return tree;
    }

    /** The rows on screen, in order (the list laid out tall enough for all). */
    private static List<View> rows(RecyclerView tree) {
        // Measured and laid out exactly at 480 by 4000 px, so the RecyclerView binds every row as
        // a child rather than only those that fit a screen; the children come in top-to-bottom
        // order.
        tree.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            rows.add(tree.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row) {
        // The label is the row's first child, at every level of the tree.
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    private static List<String> texts(RecyclerView tree) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(tree)) {
            texts.add(text(row));
        }
        return texts;
    }

    /** The row named by the path: each name is looked for below the row of the name before it. */
    private static View row(RecyclerView tree, String... path) {
        List<View> rows = rows(tree);
        // at starts before the first row. For each name it moves on at least one row and stops on
        // the first row with that name. With rows Disk, Motion, Hall, Yard, Video loss and the
        // path Motion, Yard, the search stops at 1 for Motion, then starts at 2 and ends at 3 for
        // Yard. A name that is not found leaves at equal to the row count, and the assert below
        // fails, naming the path.
        int at = -1;
        for (String name : path) {
            do {
                at++;
            } while (at < rows.size() && !name.equals(text(rows.get(at))));
        }
        assertTrue(String.join("/", path) + " shown", at < rows.size());
        return rows.get(at);
    }

    /** The text of the last toast (utilcode shows it in a view of its own). */
    private static String toast() {
        // Returns null when no toast was shown; otherwise the text comes from the view itself when
        // it is a TextView, or from its android.R.id.message child.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) (view instanceof TextView ? view : view.findViewById(android.R.id.message))).getText().toString();
    }

    private static CheckBox box(View row, int id) {
        return row.findViewById(id);
    }

    /**
     * A click toggles the box, so calling this twice on the same row restores it.
     */
    private static void check(View row, int id) {
        box(row, id).performClick();
    }
}
