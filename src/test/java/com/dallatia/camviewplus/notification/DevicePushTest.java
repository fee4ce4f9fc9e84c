package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.push.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.standin.StandInDevice;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** G1: push on/off for a stored device, through PushRegisterIntentService, on the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class DevicePushTest {
    private StandInDevice standIn;
    private RSDevice device;

    @Before
    public void storeDevice() {
        // the platform starts the manifest's Firebase provider with the process
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create("com.dallatia.camviewplus.firebaseinitprovider");
        standIn = StandInDevice.start();
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(standIn.port());
        model.setUserName("admin");
        model.setPassword("admin123");
        device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        waitFor(device.isConnected::get);
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        standIn.stop();
    }

    @Test
    public void switchingPushSubscribesAndUnsubscribesOnTheDevice() {
        assertEquals(RSDefine.RSPushType.DallaTiaPush.getValue(), device.getModel().getPushType());

        switchPush(1);
        waitFor(device.pushOnObservable::get);
        assertEquals(1, device.getModel().getPushOn());
        assertNotNull(PushSubscriptionManager.query(device, false).data.filter);

        switchPush(0);
        waitFor(() -> !device.pushOnObservable.get());
        assertEquals(0, device.getModel().getPushOn());
        assertNull(PushSubscriptionManager.query(device, false).data.filter);
    }

    private void switchPush(int open) {
        Intent intent = new Intent(RSDefine.ActionEventType.ProcessDevicePush.getValue())
                .putExtra("PushType", device.getModel().getPushType())
                .putExtra("pushID", device.getModel().getPushID())
                .putExtra("PrimaryKey", (long) device.getModel().getPrimaryKey())
                .putExtra("open", open);
        Robolectric.buildIntentService(PushRegisterIntentService.class, intent).create().handleIntent();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
