/*
 * Calls the JniHandler API directly, without the app's device model, against a StandInDevice on
 * 127.0.0.1. @Before creates a device handle, logs in, and blocks until the connection callback
 * reports a status other than "connecting". @After logs out, destroys the handle and stops the
 * server, in that order. The tests pass the handle to AsyncSetJsonRequest and FaceParamController,
 * whose replies arrive on callbacks and are collected in bounded queues.
 */
package com.dallatia.camviewplus.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.DeviceCallback;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.dallatia.standin.StandInDevice;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings and face parameters sent through the SDK's JSON pass-through to the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class JsonPassThroughTest {
    private StandInDevice device;
    private long deviceId;

    @Before
    public void login() throws Exception {
        device = StandInDevice.start();
        // Ten slots leave room for repeated "connecting" reports before the final status.
        BlockingQueue<String> status = new ArrayBlockingQueue<>(10);
        deviceId = JniHandler.rs_create_device();
        JSONObject login = new JSONObject().put("ip or id", "127.0.0.1").put("media port", device.port())
                .put("user", "admin").put("password", "admin123");
        JniHandler.rs_device_login_ex(deviceId, login.toString(), new DeviceCallback() {
            @Override
            public void alarm_callback_process(String type, String param) {
            }

            @Override
            public void connction_callback_process(String json) {
                status.add(json);
            }
        });
        String last;
        // Skips "connecting" reports, each poll waiting at most 5 seconds; the first other status
        // must be "success".
        do {
            last = new JSONObject(status.poll(5, TimeUnit.SECONDS)).getString("status");
        } while ("connecting".equals(last));
        assertEquals("success", last);
    }

    @After
    public void logout() {
        JniHandler.rs_device_logout(deviceId);
        JniHandler.rs_destroy_device(deviceId);
        device.stop();
    }

    @Test
    public void asyncSetIsKeptByTheDevice() throws Exception {
        // There are two slots, one for the set's reply and one for the get's.
        // ArrayBlockingQueue.add throws if a third reply arrives while both slots are full.
        BlockingQueue<String> replies = new ArrayBlockingQueue<>(2);
        AsyncSetJsonRequest request = new AsyncSetJsonRequest(deviceId, "alarm schedule");
        String set = "{\"msgType\":\"setAlarmScheduleInfo\",\"data\":{\"AKeyAlarm\":1}}";
        // asyncSetJson returns 0 once the request is sent; the reply, with "result" success,
        // arrives later on the callback.
        assertEquals(0, request.asyncSetJson(set, replies::add));
        assertEquals("success", new JSONObject(replies.poll(5, TimeUnit.SECONDS)).getString("result"));
        // The get request also goes through asyncSetJson, and its reply carries the value just
        // written in "data".
        request.asyncSetJson("{\"msgType\":\"getAlarmScheduleInfo\",\"data\":{}}", replies::add);
        JSONObject got = new JSONObject(replies.poll(5, TimeUnit.SECONDS));
        assertEquals(1, got.getJSONObject("data").getInt("AKeyAlarm"));
        // no device handle: nothing is sent
        assertEquals(RSDefine.RSErrorCode.rs_fail.getValue(), new AsyncSetJsonRequest(0, "none").asyncSetJson(set, replies::add));
    }

    @Test
    public void faceParamSessionCarriesRepliesUntilStopped() throws Exception {
        BlockingQueue<String> status = new ArrayBlockingQueue<>(2);
        BlockingQueue<String> data = new ArrayBlockingQueue<>(2);
        // Status and data come on separate callbacks: status as JSON text, and data as UTF-8 bytes
        // turned into strings.
        FaceIntelligenceCallback callback = new FaceIntelligenceCallback() {
            @Override
            public void human_face_param_status_callback(String json) {
                status.add(json);
            }

            @Override
            public void human_face_param_data_callback(byte[] bytes) {
                data.add(new String(bytes, StandardCharsets.UTF_8));
            }
        };
        FaceParamController controller = new FaceParamController();
        // Handle 0 is refused with rs_fail. With the logged-in handle the start succeeds, a
        // nonzero session id is kept, and a "success" status follows within one second.
        assertEquals(RSDefine.RSErrorCode.rs_fail, controller.startHumanFaceParam(0, callback));
        assertEquals(RSDefine.RSErrorCode.rs_success, controller.startHumanFaceParam(deviceId, callback));
        assertNotEquals(0, controller.getSessionId());
        assertEquals("success", new JSONObject(status.poll(1, TimeUnit.SECONDS)).getString("status"));

        // Each send gets one data reply that echoes its msgType. A known msgType gets "result"
        // success, and an unknown one still gets a reply, with "result" failed.
        controller.sendHumanFaceParam("{\"msgType\":\"getParamIntInfo\",\"data\":{\"AiParam\":\"\"}}");
        JSONObject reply = new JSONObject(data.poll(5, TimeUnit.SECONDS));
        assertEquals("getParamIntInfo", reply.getString("msgType"));
        assertEquals("success", reply.getString("result"));
        controller.sendHumanFaceParam("{\"msgType\":\"getNoSuchInfo\",\"data\":{}}");
        assertEquals("failed", new JSONObject(data.poll(5, TimeUnit.SECONDS)).getString("result"));

        // Stopping resets the session id to 0, after which sends return rs_fail and no further
        // data arrives.
        controller.stopHumanFaceParam();
        assertEquals(0, controller.getSessionId());
        assertEquals(RSDefine.RSErrorCode.rs_fail, controller.sendHumanFaceParam("{\"msgType\":\"getParamIntInfo\",\"data\":{}}"));
        assertTrue(data.isEmpty());
    }
}
