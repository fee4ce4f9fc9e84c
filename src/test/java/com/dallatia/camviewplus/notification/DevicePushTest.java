/*
 * Tests the per-device push switch in the notification settings, and provides the helpers the
 * other notification tests reuse. flip touches and clicks a device's switch, then runs by hand any
 * PushRegisterIntentService the settings started. The tests then poll the device's
 * pushOnObservable and check the stored push flag, the subscription filter, and, for a TUTK
 * device, the phones the TpnsServer maps to it. Two StandInDevice instances are started for each
 * test, and every device is logged out before they stop.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.databinding.LayoutNotificationsettingBinding;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepository;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepository;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.push.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.standin.GoogleTokenService;
import com.dallatia.standin.StandInDevice;
import com.dallatia.standin.TpnsServer;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Push on/off per stored device from its switch in the push settings, on the stand-in devices. */
@RunWith(RobolectricTestRunner.class)
public class DevicePushTest {
    private StandInDevice shop;
    private StandInDevice office;

    @Before
    public void start() throws Exception {
        startAfresh();
        shop = StandInDevice.start();
        office = StandInDevice.start();
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        shop.stop();
        office.stop();
    }

    /**
     * The privacy policy agreed, and the push repositories loaded from the database as at a start
     * (they load when first used, once per process, and the tests share them).
     */
    static void startAfresh() throws Exception {
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        // Each repository enum keeps its loaded models in a private field named models. Setting it
        // to null on the enum's constant makes the next use load from the database again.
        for (Class<?> repository : new Class<?>[]{DallaTiaPushTokenRepository.class, DallaTiaPushQueryResultRepository.class}) {
            Field models = repository.getDeclaredField("models");
            models.setAccessible(true);
            models.set(repository.getEnumConstants()[0], null);
        }
    }

    /** Notifications in the drawer, then the push settings button of its toolbar. */
    static NotificationSettingActivity openPushSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.main_drawer_list)).performItemClick(null, 4, 4); // "Notifications"
        // right_container is the toolbar's right button; its click starts the push settings
        // screen, which is read below.
        main.findViewById(R.id.right_container).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationSettingActivity.class, settings).setup().get();
    }

    /** The row of a device in the push settings. */
    static LayoutNotificationsettingBinding row(NotificationSettingActivity settings, RSDevice device) {
        ViewGroup list = settings.findViewById(R.id.notify_setting_list);
        // A row is matched by the identity (==) of the device held in its binding's data. If no
        // row holds that device, the search fails with an AssertionError naming it.
        for (int i = 0; i < list.getChildCount(); i++) {
            LayoutNotificationsettingBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row.getData().device == device) {
                return row;
            }
        }
        throw new AssertionError("no row for " + device.getModel().getDevName());
    }

    /** The user touches and flips the device's switch; the platform runs the service it starts. */
    static void flip(NotificationSettingActivity settings, RSDevice device) {
        LayoutNotificationsettingBinding row = row(settings, device);
        row.switchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        row.switchView.performClick();
        Intent service = shadowOf(settings).getNextStartedService();
        // No service is started when the switch is refused, so nothing runs. handleIntent
        // otherwise runs the service's work synchronously on this thread.
        if (service != null) {
            Robolectric.buildIntentService(PushRegisterIntentService.class, service).create().handleIntent();
        }
    }

    @Test
    public void eachDevicesSwitchTurnsItsPushOnAndOff() throws Exception {
        GoogleTokenService.handToken();
        long shopKey = DeviceLoginTest.storeAndLogin(shop, "admin123").getModel().getPrimaryKey();
        RSDevice second = DeviceLoginTest.storeAndLogin(office, "admin123");
        // The first device is looked up again by its key after the second one is stored, and that
        // instance is what the test waits on and checks.
        RSDevice first = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(shopKey);
        DeviceLoginTest.waitFor(first.isConnected::get);
        NotificationSettingActivity settings = openPushSettings();

        flip(settings, second);
        DeviceLoginTest.waitFor(second.pushOnObservable::get);
        assertEquals(1, second.getModel().getPushOn());
        // While push is on, the subscription query returns a filter; after push is switched off
        // the filter reads back as null.
        assertNotNull(PushSubscriptionManager.query(second, false).data.filter);
        assertTrue(row(settings, second).switchView.isChecked());
        assertEquals(0, first.getModel().getPushOn());
        // Switching one device leaves the other one off, and no token model is stored for it.
        assertNull(DallaTiaPushTokenRepository.INSTANCE.getModelByDeviceKey(shopKey));

        flip(settings, second);
        DeviceLoginTest.waitFor(() -> !second.pushOnObservable.get());
        assertEquals(0, second.getModel().getPushOn());
        assertNull(PushSubscriptionManager.query(second, false).data.filter);
    }

    @Test
    public void aTutkDevicesSwitchMapsItToThisPhoneOnThePushServer() throws Exception {
        GoogleTokenService.handToken();
        StandInDevice station = StandInDevice.start("stubs/device/station.json", 0); // push type TutkPush
        TpnsServer tpns = TpnsServer.start();
        try {
            // Points the app's tutkPushServer preference at the local TpnsServer before the device
            // logs in.
            PreferenceUtils.setString(ApplicationProvider.getApplicationContext(), "tutkPushServer", tpns.url());
            RSDevice device = DeviceLoginTest.storeAndLogin(station, "admin");
            DeviceLoginTest.waitFor(device.isConnected::get);
            NotificationSettingActivity settings = openPushSettings();

            flip(settings, device);
            DeviceLoginTest.waitFor(device.pushOnObservable::get);
            assertEquals(1, device.getModel().getPushOn());
            assertTrue(row(settings, device).switchView.isChecked());
            // Exactly this phone's token, as a one-element set, is mapped to the station's p2p id;
            // switching off empties that set.
            assertEquals(Collections.singleton(GoogleTokenService.TOKEN), tpns.phonesOf(station.p2pId()));

            flip(settings, device);
            DeviceLoginTest.waitFor(() -> !device.pushOnObservable.get());
            assertEquals(0, device.getModel().getPushOn());
            assertTrue(tpns.phonesOf(station.p2pId()).isEmpty());
        } finally {
            tpns.stop();
            station.stop();
        }
    }

    @Test
    public void withoutATokenTheSwitchIsRefused() throws Exception {
        GoogleTokenService.withdrawToken();
        RSDevice device = DeviceLoginTest.storeAndLogin(shop, "admin123");
        NotificationSettingActivity settings = openPushSettings();

        flip(settings, device);
        // The refusal toast appears asynchronously, so the test polls for it before reading its
        // text.
        DeviceLoginTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Push is not ready yet, try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(0, device.getModel().getPushOn());
        // A refused switch stores no token model for the device, and its push flag stays 0.
        assertNull(DallaTiaPushTokenRepository.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey()));
        // the library asked the service for a token on the way; the service answers it
        GoogleTokenService.handToken();
    }
}
