/*
 * Checks the path of a pushed alarm through MyFirebaseMessagingService. Before each test a device
 * with push on and a known PushID is put into DeviceRepostiory, and it is deleted afterwards. The
 * test hands messages straight to onMessageReceived. It reads the effects from
 * AlarmInfoRepostiory's size and from the shadowed NotificationManager. Between calls it switches
 * the static DallaTiaApplication.isAppBackgrounded to choose the foreground or the background
 * case.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.firebaseservice.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pushed alarm is stored, and notified only while the app is in the background. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * The PushID stored on the device; a message carries it so the service can match the alarm to
     * that device.
     */
    private static final String MAC = "00:11:22:33:44:55";
    private RSDevice device;

    @Before
    public void storeDeviceWithPushOn() {
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(1);
        model.setPushType(RSDefine.RSPushType.DallaTiaPush.getValue());
        model.setPushID(MAC);
        // Push is switched on (1), so alarms carrying this PushID are accepted.
        model.setPushOn(1);
        device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
    }

    @After
    public void removeDevice() {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
    }

    @Test
    public void alarmIsStoredAndNotifiedOnlyInTheBackground() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Counts are taken relative to this start value, so alarms already held in the shared
        // repository do not affect the assertions.
        int stored = AlarmInfoRepostiory.INSTANCE.getListSize();

        DallaTiaApplication.isAppBackgrounded = false;
        receive(MAC);
        assertEquals(stored + 1, AlarmInfoRepostiory.INSTANCE.getListSize());
        assertEquals(0, shadowOf(notifications).size());

        DallaTiaApplication.isAppBackgrounded = true;
        receive(MAC);
        assertEquals(stored + 2, AlarmInfoRepostiory.INSTANCE.getListSize());
        assertEquals(1, shadowOf(notifications).size());

        // an alarm of a device whose push is off is dropped
        receive("00:00:00:00:00:01");
        // Still stored + 2: this PushID belongs to no device stored in setup, so nothing is added.
        assertEquals(stored + 2, AlarmInfoRepostiory.INSTANCE.getListSize());
    }

    /**
     * Builds a data-only Motion message for channel 1 and delivers it to a freshly created
     * service; the main looper is then idled so work the service posted there runs before the
     * caller asserts.
     */
    private void receive(String pushId) {
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("Type", "Motion").addData("PushID", pushId).addData("Channel", "1")
                .addData("ChannelName", "CH1").addData("DeviceName", "NVR").addData("Time", "2024-05-01 10:00:00")
                .build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
