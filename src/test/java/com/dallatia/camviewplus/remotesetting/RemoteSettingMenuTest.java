package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "remote_setting" shows the device picker; a logged-in device opens the menu of the sections its page list names. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingMenuTest {
    private StandInDevice standIn;

    @Before
    public void start() {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /**
     * Always clicks the first picker row, so the test's device must be the first one listed. The
     * 480 by 800 box lays out only the rows that fit in it.
     */
    private static RecyclerView pickDevice(MainActivity main) {
        main.changeFragmentCallback("remote_setting", null);
        RecyclerView picker = (RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
        picker.measure(0, 0);
        picker.layout(0, 0, 480, 800);
        picker.getChildAt(0).performClick();
        // Runs the click's queued work so any started activity is recorded before the caller
        // checks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void pickerOpensTheMenuOfTheDevicesSections() throws Exception {
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        // The page list arrives after login, and the menu's rows come from it, so the picker is
        // only opened once it is present.
        DeviceLoginTest.waitFor(() -> ((ApiDevice) device.getDeviceAbility()).getDevicePageResponseBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickDevice(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RemoteSettingMenuActivity.class.getName(), started.getComponent().getClassName());
        // -1 is the default, so a missing DevicePrimaryKey extra fails the comparison.
        assertEquals((long) device.getModel().getPrimaryKey(), started.getLongExtra("DevicePrimaryKey", -1));

        RemoteSettingMenuActivity menu = Robolectric.buildActivity(RemoteSettingMenuActivity.class, started).setup().get();
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // 2000 pixels tall so all six section rows become child views.
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.remote_item_label)).getText().toString());
        }
        // Checks both which sections appear and their order.
        assertEquals(List.of("Channel", "Record", "Alarm", "Network", "Device", "System"), rows);
        assertEquals("Remote settings", ((TextView) menu.findViewById(R.id.remote_setting_title)).getText().toString());
    }

    @Test
    public void aDeviceNotLoggedInOpensNothing() throws Exception {
        // A wrong password: the picker click must start no activity at all.
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "wrong");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickDevice(main);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A device without sections (no page list): the menu says so and closes. */
    private void assertMenuCloses(String file, String password) throws Exception {
        standIn.stop();
        standIn = StandInDevice.start(file, 0);
        DeviceLoginTest.storeAndLogin(standIn, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickDevice(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Finishing must already have been requested during setup, with the toast shown.
        RemoteSettingMenuActivity menu = Robolectric.buildActivity(RemoteSettingMenuActivity.class, started).setup().get();
        assertTrue(menu.isFinishing());
        assertEquals("The device does not support this setting", RemoteSettingScreens.toast());
    }

    @Test
    public void aStationWithoutPageListClosesTheMenu() throws Exception {
        // The station stub logs in with "admin" and has no page list.
        assertMenuCloses("stubs/device/station.json", "admin");
    }
}
