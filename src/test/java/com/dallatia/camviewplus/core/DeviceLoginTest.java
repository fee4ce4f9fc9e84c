package com.dallatia.camviewplus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The devices stored in the database log in to the stand-in device when the repository loads
 * them; an older device's user rights; a reset connection logs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoginTest {
    private StandInDevice standIn;

    @Before
    public void start() {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** Stores a device, then loads the repository as the app does at its start, and logs all in. */
    public static RSDevice storeAndLogin(StandInDevice standIn, String password) throws Exception {
        return storeAndLogin(standIn, "127.0.0.1", "admin", password);
    }

    /** As above, at an address (an IP address or the device's P2P id) as a user. */
    public static RSDevice storeAndLogin(StandInDevice standIn, String address, String user, String password) throws Exception {
        DeviceModel model = new DeviceModel();
        model.setDevName("Stand-in");
        model.setAddress(address);
        model.setPort(standIn.port());
        model.setUserName(user);
        model.setPassword(password);
        model.setDeviceIndex(-1);
        GreenDaoHelper.getDaoSession().insert(model);
        DeviceRepostiory repository = DeviceRepostiory.INSTANCE;
        // the repository loads when first used, once per process, and the tests share it: load again, as at a start
        Method load = DeviceRepostiory.class.getDeclaredMethod("loadAllDevices");
        load.setAccessible(true);
        load.invoke(repository);
        // Looked up by the primary key the insert just assigned.
        RSDevice device = repository.getDeviceByPrimaryKey(model.getPrimaryKey());
        // Logs in every device the repository holds, including ones stored by earlier calls.
        repository.loginAllDevices();
        // Returns once the state leaves "connecting", whether it became success or an error, or
        // when waitFor's time runs out.
        waitFor(() -> !"connecting".equals(device.mConnectState.get()));
        return device;
    }

    /**
     * Polls the condition for up to 10 s, idling the main looper and sleeping 20 ms between tries
     * so main-thread callbacks that update state can run; on timeout it returns quietly and leaves
     * the caller's asserts to fail.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs any callbacks posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storedDeviceLogsInWithItsChannels() throws Exception {
        RSDevice device = storeAndLogin(standIn, "admin123");
        assertEquals("success", device.mConnectState.get());
        assertTrue(device.isConnected.get());
        // The channel list fills after login, so this waits for four channels with the first
        // online before reading them.
        waitFor(() -> device.getChannelList().size() == 4 && device.getChannelList().get(0).isOnline.get());
        RSChannel ch1 = device.getChannelList().get(0);
        RSChannel ch4 = device.getChannelList().get(3);
        assertTrue(ch1.isOnline.get());
        assertFalse(ch4.isOnline.get());
    }

    @Test
    public void olderDeviceGivesEachUserTheRightsOfTheDescription() throws Exception {
        standIn.stop();
        standIn = StandInDevice.start("stubs/device/legacy.json", 0);
        RSDevice admin = storeAndLogin(standIn, "127.0.0.1", "admin", "admin123");
        // Two stored devices at the same address log in as different users, so rights come from
        // each login.
        RSDevice viewer = storeAndLogin(standIn, "127.0.0.1", "viewer", "viewer123");
        waitFor(() -> admin.isConnected.get() && viewer.isConnected.get());
        assertTrue(admin.isAdmin());
        assertTrue(admin.hasPermission(0) && admin.hasPermission(8));
        assertFalse(viewer.isAdmin());
        assertTrue(viewer.hasPermission(7));
        assertFalse(viewer.hasPermission(0) || viewer.hasPermission(8));
    }

    @Test
    public void resetConnectionLogsInAgain() throws Exception {
        RSDevice device = storeAndLogin(standIn, standIn.p2pId(), "admin", "admin123");
        assertTrue(device.isConnected.get());
        standIn.changePassword("admin", "changed123");
        DeviceRepostiory.INSTANCE.resetConnection();
        waitFor(() -> "user or password error".equals(device.mConnectState.get()));
        assertEquals("user or password error", device.mConnectState.get());
    }

    @Test
    public void wrongPasswordGivesTheLoginError() throws Exception {
        RSDevice device = storeAndLogin(standIn, "wrong");
        // No further wait: storeAndLogin already waited until the state left "connecting".
        assertEquals("user or password error", device.mConnectState.get());
        assertFalse(device.isConnected.get());
    }
}
