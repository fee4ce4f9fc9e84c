/*
 * Runs the device actions of live end to end and reads each result back from the device rather
 * than trusting the UI alone. Each test starts live through LiveSteps. Tests for the older device
 * stop the default session first and start one from "stubs/device/legacy.json". Several tests log
 * in again, or rebuild the devices from the database after clearing the GreenDao session, to show
 * that the change is kept across logins and restarts. The private helpers schedule, generalName
 * and lights query the device directly and block for its first answer.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.live.manualalarm.ManualAlarmSettingActivity;
import com.dallatia.camviewplus.live.pair.PairActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.serverlist.DeviceListTest;
import com.dallatia.network.api.PreviewChannelApi;
import com.dallatia.network.api.SystemConfigApi;
import com.dallatia.network.dallatia.bean.ChannelRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmResponseBean;
import com.dallatia.network.response.EmptyData;


import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device actions of live, each read back from the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActionsTest {
    private LiveSteps live;

    @Before
    public void start() {
        live = new LiveSteps();
    }

    @After
    public void stop() {
        live.stop();
    }

    /** The light, the siren (after its confirmation) and the red-blue light of a channel are switched on. */
    @Test
    public void lightSirenAndRedBlueLightOfAChannel() throws Exception {
        // tapTile(1) selects the second channel and oneView shows only it, so tile 0 is that
        // channel, which lights reads as CH2.
        live.start().playDevice().tapTile(1).oneView().showTools();
        LiveVideoView garage = live.tile(0);
        live.tool(garage, R.string.LIVE_TOOL_LIGHT);
        // Waits until both the device reports the floodlight on and the tool is shown selected.
        waitFor(() -> lights().getFloodlightSwitch() && LiveSteps.find(garage, live.main.getString(R.string.LIVE_TOOL_LIGHT)).isSelected());
        assertTrue(LiveSteps.find(garage, live.main.getString(R.string.LIVE_TOOL_LIGHT)).isSelected());
        live.showTools().tool(garage, R.string.LIVE_TOOL_SIREN);
        // confirm(null) accepts the siren's confirmation dialog without entering text.
        LiveSteps.confirm(null);
        waitFor(() -> lights().getAudioAlarmSwitch());
        live.showTools().tool(garage, R.string.LIVE_TOOL_RBLIGHT);
        waitFor(() -> lights().getRedBlueLightSwitch());
        // All three are checked together at the end, so switching one on must not have switched
        // another off.
        assertTrue(lights().getFloodlightSwitch() && lights().getAudioAlarmSwitch() && lights().getRedBlueLightSwitch());
    }

    /** A long press on the device's row renames it on the device, which tells that name at the next login. */
    @Test
    public void renameFromTheTreeIsKeptByTheDevice() throws Exception {
        live.start();
        RecyclerView tree = live.main.findViewById(R.id.rv_device);
        // Row 0 is the device itself; its long press opens the rename dialog that confirm fills
        // in.
        LiveSteps.row(tree, 0).performLongClick();
        LiveSteps.confirm("Hall NVR");
        waitFor(() -> "Hall NVR".equals(generalName()));
        assertEquals("Hall NVR", generalName());
        // After logging in again, the row's second child is its name text, which now comes from
        // the device.
        live.relogin();
        LiveSteps.idle();
        assertEquals("Hall NVR", ((TextView) ((ViewGroup) LiveSteps.row(tree, 0)).getChildAt(1)).getText().toString());
    }

    /** The device row's manual alarm icon opens the device's alarm outputs, whose switch sets one on the device. */
    @Test
    public void manualAlarmOutput() throws Exception {
        live.start();
        View row = LiveSteps.row(live.main.findViewById(R.id.rv_device), 0);
        ((ViewGroup) row).getChildAt(2).performClick(); // manual alarm
        Intent intent = shadowOf(live.main).getNextStartedActivity();
        assertEquals(ManualAlarmSettingActivity.class.getName(), intent.getComponent().getClassName());
        ManualAlarmSettingActivity outputs = Robolectric.buildActivity(ManualAlarmSettingActivity.class, intent).setup().get();
        waitFor(() -> ((ViewGroup) outputs.findViewById(R.id.ll_alarm_out)).getChildCount() > 0); // read off the main thread
        // The first alarm output is child 0, and its label is the output's key on the device.
        SwitchCompat output = (SwitchCompat) ((ViewGroup) outputs.findViewById(R.id.ll_alarm_out)).getChildAt(0);
        assertEquals("local_alarmout_1", output.getText().toString());
        output.performClick();
        // Boolean.TRUE.equals treats a missing key (null) as not yet set, so the wait continues
        // instead of throwing.
        waitFor(() -> Boolean.TRUE.equals(PreviewChannelApi.getManualAlarmDataMap(ApplicationProvider.getApplicationContext(), new EmptyData(),
                live.device.getApiLoginInfo()).blockingFirst().getData().get("local_alarmout_1")));
    }

    /** A channel's pair button opens the pairing screen, whose pair button pairs it on the device. */
    @Test
    public void channelPairing() throws Exception {
        live.start();
        RecyclerView tree = live.main.findViewById(R.id.rv_device);
        // Tree row 2 is the device's second channel, the one named "Garage".
        LiveSteps.row(tree, 2).findViewById(R.id.iv_channel_pair).performClick();
        Intent intent = shadowOf(live.main).getNextStartedActivity();
        PairActivity pair = Robolectric.buildActivity(PairActivity.class, intent).setup().get();
        assertEquals("Garage", ((TextView) pair.findViewById(R.id.tv_pair_channel)).getText().toString());
        pair.findViewById(R.id.btn_pair).performClick();
        TextView status = pair.findViewById(R.id.tv_pair_status);
        // contentEquals compares the CharSequence from getText without converting it first.
        waitFor(() -> "Paired".contentEquals(status.getText()));
        assertEquals("Paired", status.getText().toString());
    }

    /** An older device's row arms it; the device keeps it and tells it at the next login. */
    @Test
    public void armingAnOlderDeviceIsKeptByIt() throws Exception {
        live.stop();
        // The default session is stopped first so only the older device's session runs.
        live = new LiveSteps("stubs/device/legacy.json").start();
        SwitchCompat armed = LiveSteps.find(LiveSteps.row(live.main.findViewById(R.id.rv_device), 0), SwitchCompat.class);
        assertFalse(armed.isChecked());
        LiveSteps.touch(armed, 1, 1, 1);
        // The schedule's AKeyAlarm turning 1 shows that the arm reached the device.
        waitFor(() -> schedule().optInt("AKeyAlarm") == 1);
        assertEquals(1, schedule().optInt("AlarmOut")); // the rest of the schedule stays
        live.relogin();
        // After the new login, the device's alarm switch is taken from the device, and the row's
        // switch must agree.
        waitFor(() -> live.device.mAlarmSwitch.get());
        assertTrue(live.device.mAlarmSwitch.get() && armed.isChecked());
    }

    /** A channel with an IO alarm shows its switch; switched on, the device keeps it and tells it at the next login. */
    @Test
    public void channelIoAlarmIsSwitchedOnTheDevice() throws Exception {
        live.stop();
        live = new LiveSteps("stubs/device/legacy.json").start();
        RecyclerView tree = live.main.findViewById(R.id.rv_device);
        assertEquals(null, LiveSteps.find(LiveSteps.row(tree, 2), SwitchCompat.class)); // Yard has none
        SwitchCompat hall = LiveSteps.find(LiveSteps.row(tree, 1), SwitchCompat.class);
        assertFalse(hall.isChecked());
        LiveSteps.touch(hall, 1, 1, 1);
        // The channel object is taken before relogin so the same object is checked after it.
        RSChannel channel = live.device.getChannelList().get(0);
        waitFor(() -> live.standIn.channels().get(0).getAsJsonObject().get("io_alarm").getAsInt() == 0); // the set has reached the device
        live.relogin();
        waitFor(() -> channel.isAlarmOut.get());
        assertTrue(channel.isAlarmOut.get() && LiveSteps.find(LiveSteps.row(tree, 1), SwitchCompat.class).isChecked());
    }

    /**
     * Reads the alarm schedule through RSRemoteSetting.getParameter and returns its "data" object.
     * A JSONException becomes an AssertionError, so callers, including the waitFor lambdas, need
     * not handle it.
     */
    private JSONObject schedule() {
        try {
            return new JSONObject(RSRemoteSetting.getParameter(live.device, 429, 900, "{\"msgType\":\"getAlarmScheduleInfo\"}")).getJSONObject("data");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Blocks for the device's general settings and returns its device name.
     */
    private String generalName() {
        return SystemConfigApi.getGeneral(ApplicationProvider.getApplicationContext(), live.device.getApiLoginInfo()).blockingFirst().getData().getDeviceName();
    }

    /**
     * Asks the device for CH2's floodlight, siren and red-blue light state and returns CH2's
     * entry.
     */
    private Floodlight2AudioAlarmResponseBean.ChannelInfo lights() {
        ChannelRequestBean channel = new ChannelRequestBean();
        channel.setChannel("CH2");
        return PreviewChannelApi.getFloodlight2AudioAlarm(ApplicationProvider.getApplicationContext(), channel,
                live.device.getApiLoginInfo()).blockingFirst().getData().getChannelInfo().get("CH2");
    }

    /** A rename from the tree is stored: after a restart with the device offline, the tree shows the new name. */
    @Test
    public void renameFromTheTreeIsStored() throws Exception {
        live.start();
        LiveSteps.row(live.main.findViewById(R.id.rv_device), 0).performLongClick();
        LiveSteps.confirm("Hall NVR");
        waitFor(() -> "Hall NVR".equals(live.device.getModel().getDevName()));
        live.stop(); // the device goes offline
        GreenDaoHelper.getDaoSession().clear(); // a restart: the devices come from the stored rows again
        // Devices are rebuilt from the stored rows, so the name shown next can only come from the
        // database.
        DeviceListTest.reload();
        live.restart();
        View row = LiveSteps.row(live.main.findViewById(R.id.rv_device), 0);
        assertEquals("Hall NVR", ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
    }

    /** An older device renamed from the tree's long press keeps the name: after a restart its fresh login tells it. */
    @Test
    public void renameAnOlderDeviceFromTheTreeIsKeptByIt() throws Exception {
        live.stop();
        live = new LiveSteps("stubs/device/legacy.json").start();
        LiveSteps.row(live.main.findViewById(R.id.rv_device), 0).performLongClick();
        LiveSteps.confirm("Cedar Hollow East");
        waitFor(() -> "Cedar Hollow East".equals(live.device.getModel().getDevName()));
        // The primary key is kept before clearing the session so the reloaded device can be looked
        // up again.
        long key = live.device.getModel().getPrimaryKey();
        GreenDaoHelper.getDaoSession().clear(); // a restart: the device comes from its stored row and logs in afresh
        DeviceListTest.reload();
        // live.device is replaced so later waits and launch use the reloaded object, not the old
        // one.
        live.device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(key);
        DeviceRepostiory.INSTANCE.loginAllDevices();
        waitFor(() -> live.device.isConnected.get());
        live.launch();
        assertEquals("Cedar Hollow East", ((TextView) ((ViewGroup) LiveSteps.row(live.main.findViewById(R.id.rv_device), 0)).getChildAt(1)).getText().toString());
        // Cleared again so load reads the row from the database instead of returning a cached
        // entity.
        GreenDaoHelper.getDaoSession().clear();
        assertEquals("Cedar Hollow East", GreenDaoHelper.getDeviceModelDao().load(key).getDevName());
    }
}
