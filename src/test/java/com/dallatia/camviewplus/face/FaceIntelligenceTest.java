/*
 * Robolectric tests that log in to a device started by StandInDevice and drive the
 * face-intelligence classes against it. Every request reports its tag through one shared
 * OnRequestCallback into results. A test clears that list before a request and polls it with
 * waitFor. The first test works through FaceIntelligenceUtil and ApiFaceIntelligenceManager on a
 * four-channel device. The other two restart the device from legacy.json and use
 * FaceIntelligenceManager on a two-channel device. After each test the util is stopped, all
 * devices are logged out and the device is shut down.
 */
package com.dallatia.camviewplus.face;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.ApiFaceIntelligenceManager;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceManager;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.OnRequestCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIAlarmoutNormalGroupInfoStrategy;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.standin.StandInDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI panel binds FaceIntelligenceUtil to the selected channel and switches its face detection. */
@RunWith(RobolectricTestRunner.class)
public class FaceIntelligenceTest {
    private StandInDevice standIn;
    /**
     * A copy-on-write list, since callbacks may add to it from another thread while waitFor reads
     * it.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private final OnRequestCallback requests = new OnRequestCallback() {
        @Override
        public void onSuccess(String requestTag) {
            results.add(requestTag);
        }

        // Both failure callbacks record the tag with a "failed " prefix, so a test tells success
        // from failure by the string alone.
        @Override
        public void onFailed(String requestTag) {
            results.add("failed " + requestTag);
        }

        @Override
        public void onFailed(String requestTag, BaseResponse<EmptyData> response) {
            results.add("failed " + requestTag);
        }
    };

    @Before
    public void start() {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
    }

    @After
    public void stop() {
        // FaceIntelligenceUtil is a single shared instance, so its bound channel is released
        // before the next test binds one of a new device.
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** The panel's manager for a channel, with the channel's face-detection page read from the device. */
    private ApiFaceIntelligenceManager query(RSChannel channel) throws InterruptedException {
        ApiFaceIntelligenceManager manager = new ApiFaceIntelligenceManager(ApplicationProvider.getApplicationContext(), null, requests);
        manager.setRsChannel(channel);
        // Cleared before querying, so results.get(0) is this query's own tag; a failed read would
        // show as "failed getFaceInfo".
        results.clear();
        manager.queryFaceInfo();
        waitFor(() -> !results.isEmpty());
        assertEquals("getFaceInfo", results.get(0));
        return manager;
    }

    @Test
    public void panelSwitchesFaceDetectionOfTheBoundChannel() throws Exception {
        RSDevice device = storeAndLogin(standIn, "admin123");
        // Channels fill in after login, so the test waits for all four before taking index 1.
        waitFor(() -> device.getChannelList().size() == 4);
        RSChannel channel = device.getChannelList().get(1);
        FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;

        // an HTTP-API device opens no SDK session: bound at once, and reported a success
        assertEquals(RSErrorCode.rs_success, util.startHumanFaceParam(channel, null));
        assertSame(channel, util.getRsChannel());
        assertEquals(FaceIntelligenceUtil.SUCCESS, util.statusText.get());
        assertFalse(util.checkIsIPC());
        assertTrue(util.getGroupInfoStrategy() instanceof AIAlarmoutNormalGroupInfoStrategy);

        ApiFaceIntelligenceManager manager = query(util.getRsChannel());
        // Face detection starts off on channel 1. It is switched on, saved, and the save must
        // report setFaceInfo.
        assertFalse(manager.getFaceEnable());
        manager.setFaceEnable(true);
        results.clear();
        manager.saveFaceInfo();
        waitFor(() -> !results.isEmpty());
        assertEquals("setFaceInfo", results.get(0));
        // read back by a new manager: the device kept it, for this channel only
        assertTrue(query(channel).getFaceEnable());
        assertFalse(query(device.getChannelList().get(0)).getFaceEnable());

        // stopping releases the channel: nothing more is sent for it
        assertEquals(RSErrorCode.rs_success, util.stopHumanFaceParam());
        assertNull(util.getRsChannel());
        assertEquals("", util.statusText.get());
        assertEquals(RSErrorCode.rs_fail, util.sendHumanFaceParam("{\"msgType\":\"AI_getGroupConfig\"}"));
        // A null channel is refused too, so binding always needs a channel.
        assertEquals(RSErrorCode.rs_fail, util.startHumanFaceParam(null, null));
    }

    /** An older device's panel (the SDK's JSON pass-through) switches its heat map, read afresh each time. */
    @Test
    public void olderDeviceSavesItsHeatMap() throws Exception {
        // Replaces the device started in start() with one loaded from legacy.json; stop() later
        // shuts down this replacement.
        standIn.stop();
        standIn = StandInDevice.start("stubs/device/legacy.json", 0);
        RSDevice device = storeAndLogin(standIn, "admin123");
        // The older device lists two channels once login completes.
        waitFor(() -> device.getChannelList().size() == 2);
        FaceIntelligenceManager manager = new FaceIntelligenceManager(null, requests);
        manager.setRsChannel(device.getChannelList().get(1));
        manager.queryHeatMap();
        waitFor(() -> !results.isEmpty());
        assertEquals("getHeatMapInfo", results.get(0));
        // The heat map starts off; after the save the same manager queries again to see the
        // device's value.
        assertFalse(manager.getHeatMapEnable());

        manager.setHeatMapEnable(true);
        results.clear();
        manager.saveHeatMap();
        waitFor(() -> !results.isEmpty());
        assertEquals("setHeatMapInfo", results.get(0));
        // Cleared again, so the wait below ends only on the new query's reply and not on the
        // save's tag.
        results.clear();
        manager.queryHeatMap();
        waitFor(() -> !results.isEmpty());
        assertTrue(manager.getHeatMapEnable());
    }

    /** An older device's Hall has no pedestrian detection: a switch saved there is reported failed. */
    @Test
    public void olderDeviceReportsASaveForAChannelItDoesNotList() throws Exception {
        standIn.stop();
        standIn = StandInDevice.start("stubs/device/legacy.json", 0);
        RSDevice device = storeAndLogin(standIn, "admin123");
        waitFor(() -> device.getChannelList().size() == 2);
        FaceIntelligenceManager manager = new FaceIntelligenceManager(null, requests);
        manager.setRsChannel(device.getChannelList().get(0));
        manager.queryHumanVehicle();
        // This query reports more than one tag. Waiting for getParamIntInfo lets them all arrive,
        // and getPedestrianInfo must be the first.
        waitFor(() -> results.contains("getParamIntInfo"));
        assertEquals("getPedestrianInfo", results.get(0));

        manager.setHumanVehicleEnable(true);
        results.clear();
        manager.saveHumanVehicle();
        waitFor(() -> !results.isEmpty());
        // The save on channel 0 is reported failed, and afterwards the manager's switch reads
        // false, not the true that was set.
        assertEquals("failed setPedestrianInfo", results.get(0));
        assertFalse(manager.getHumanVehicleEnable());
    }
}
