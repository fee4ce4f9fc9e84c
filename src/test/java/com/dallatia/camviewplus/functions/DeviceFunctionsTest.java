/*
 * Runs the app's device functions against a StandInDevice started for each test. @Before logs a
 * device in through DeviceLoginTest.storeAndLogin and waits until four channels are listed. @After
 * logs every device out of the DeviceRepostiory singleton before stopping the server, so each test
 * begins with a fresh login. The tests cover writing the alarm switch and reading it back, a
 * one-day record search delivered through callbacks, and preview start on two channels.
 */
package com.dallatia.camviewplus.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.standin.StandInDevice;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings, record search and preview of a device logged in to the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFunctionsTest {
    private StandInDevice standIn;
    private RSDevice device;

    @Before
    public void login() throws Exception {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        assertEquals("success", device.mConnectState.get());
        // The tests index channels 0 and 3, so setup waits until all four are listed.
        DeviceLoginTest.waitFor(() -> device.getChannelList().size() == 4);
    }

    @After
    public void logout() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /**
     * Sends a getAlarmScheduleInfo request through RSRemoteSetting.getParameter and returns one
     * integer from the reply's "data" object. getInt throws if the key is absent.
     */
    private int alarmSchedule(String key) throws Exception {
        String reply = RSRemoteSetting.getParameter(device, 429, 900, new JSONObject().put("msgType", "getAlarmScheduleInfo").put("data", new JSONObject()));
        return new JSONObject(reply).getJSONObject("data").getInt(key);
    }

    @Test
    public void alarmSwitchIsWrittenAndReadBack() throws Exception {
        // test() subscribes and assertComplete checks that the write finished without error. Each
        // write is then read back from the device.
        AlarmSettings.setAlarmSwitch(device, true).test().assertComplete();
        assertEquals(1, alarmSchedule("AKeyAlarm"));
        AlarmSettings.setAlarmSwitch(device, false).test().assertComplete();
        assertEquals(0, alarmSchedule("AKeyAlarm"));
        // the other schedule fields are written back as read
        assertEquals(1, alarmSchedule("AlarmSwitch"));
        // a device that is not logged in: nothing is read or written
        AlarmSettings.setAlarmSwitch(new RSDevice(new DeviceModel()), true).test().assertError(Throwable.class);
    }

    @Test
    public void daySearchDeliversTheRecordingsThenTheEnd() throws Exception {
        // day_callback ends its results with null, which LinkedBlockingQueue refuses, so the end
        // is queued as the string "end".
        BlockingQueue<String> found = new LinkedBlockingQueue<>();
        RecordSearcher searcher = new RecordSearcher();
        RSDefine.RSErrorCode ret = searcher.startSearch(device.getChannelList().get(0), "2024-05-01 00:00:00", "2024-05-01 23:59:59",
                RSDefine.StreamType.SubStream, -1, false, new PlaybackCallback() {
                    @Override
                    public void playback_callback(String param) {
                    }

                    @Override
                    public void day_callback(String param) {
                        found.add(param == null ? "end" : param);
                    }

                    @Override
                    public void month_callback(String param) {
                    }
                });
        // startSearch returns rs_success at once, and results arrive later on the callback, so
        // each one is polled with a 5-second limit.
        assertEquals(RSDefine.RSErrorCode.rs_success, ret);
        // Results come in time order as JSON with a "time" range, then the end marker. A further
        // 200 ms poll confirms that nothing follows the end.
        assertEquals("2024-05-01 08:00:00 - 2024-05-01 09:00:00", new JSONObject(found.poll(5, TimeUnit.SECONDS)).getString("time"));
        assertEquals("2024-05-01 12:10:00 - 2024-05-01 12:15:00", new JSONObject(found.poll(5, TimeUnit.SECONDS)).getString("time"));
        assertEquals("end", found.poll(5, TimeUnit.SECONDS));
        assertNull(found.poll(200, TimeUnit.MILLISECONDS));
    }

    /**
     * Starts a new PreviewSession on the channel's sub stream, checks that the first status is
     * "start open stream", and returns the second status.
     */
    private String lastPreviewStatus(int channel) throws Exception {
        BlockingQueue<String> status = new LinkedBlockingQueue<>();
        PreviewCallback callback = json -> status.add(json);
        PreviewSession session = new PreviewSession();
        assertEquals(RSDefine.RSErrorCode.rs_success, session.startPlay(device.getChannelList().get(channel), RSDefine.StreamType.SubStream, callback, false));
        assertEquals("start open stream", new JSONObject(status.poll(5, TimeUnit.SECONDS)).getString("status"));
        return new JSONObject(status.poll(5, TimeUnit.SECONDS)).getString("status");
    }

    @Test
    public void previewOpensOnAnOnlineChannelOnly() throws Exception {
        assertEquals("open stream success", lastPreviewStatus(0));
        // Channel 3 reports "open stream failed" while startPlay still returned rs_success, so the
        // failure shows only in the callback.
        assertEquals("open stream failed", lastPreviewStatus(3));
    }
}
