/*
 * Drives the Alarm-section screens of the remote-setting menu through Robolectric against a
 * StandInDevice that is started before each test and stopped after it, then reads the device's
 * stored configuration back through the network APIs to check what a save did. Every test except
 * the Event one goes through open, which logs in via NetAlarmScreens and sets both the device and
 * screen fields, so save and io only work after open has run. Saves finish asynchronously, so
 * results are polled with DeviceLoginTest.waitFor and then checked once more with a plain
 * assertion.
 */
package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.remotesetting.NetAlarmScreens.idle;
import static com.dallatia.camviewplus.remotesetting.NetAlarmScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.io.AlarmIoActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.AlarmMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel.RemoteSettingChannelMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.AlarmPirActivity;
import com.dallatia.network.api.AlarmIoApi;
import com.dallatia.network.api.MotionAlarmApi;
import com.dallatia.network.api.PirAlarmApi;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.standin.StandInDevice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What a motion, PIR or IO alarm does (Alarm section), saved and read back; copy to channels; the Event section. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingsTest {
    /**
     * Device the screens talk to; the Event test stops it and replaces it with one started from a
     * modified description, so stop always stops whichever instance is current.
     */
    private StandInDevice standIn;
    /**
     * Set by open from the menu's primary key; io and the read-back API calls use its login info,
     * so they fail if open has not run.
     */
    private RSDevice device;
    /**
     * Activity started by open; save clicks its save button and the copy test reads its started
     * intents.
     */
    private Activity screen;

    @Before
    public void start() {
        standIn = StandInDevice.start();
    }

    @After
    public void stop() {
        // Logging every device out of the shared DeviceRepostiory.INSTANCE keeps one test's login
        // from carrying into the next.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /**
     * Opens the menu, taps the row under Alarm, checks that the intent targets the expected class,
     * starts that class and returns its list once it holds more than two rows, so no test touches
     * rows before the device's data has arrived.
     */
    private RecyclerView open(String row, Class<? extends Activity> type) throws Exception {
        RemoteSettingMenuActivity menu = NetAlarmScreens.openMenu(standIn);
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(menu.getDevicePrimaryKey());
        Intent intent = NetAlarmScreens.openRow(menu, "Alarm", row);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        screen = NetAlarmScreens.start(type, intent);
        RecyclerView rows = screen.findViewById(R.id.setting_recycler_view);
        DeviceLoginTest.waitFor(() -> rows.getAdapter().getItemCount() > 2);
        return rows;
    }

    private void save() {
        screen.findViewById(R.id.save_button).performClick();
        // Lets the main looper run the work queued by the click before the test starts polling the
        // device.
        idle();
    }

    /**
     * Fetches the IO alarm configuration from the device afresh on every call and returns the
     * entry under the given input key, such as "Local<-1", so each poll sees the latest saved
     * state.
     */
    private IoAlarmBean.ChannelDetail io(String input) {
        return AlarmIoApi.getAlarmIoConfig(ApplicationProvider.getApplicationContext(), device.getApiLoginInfo()).blockingFirst()
                .getData().getChannelDetailMap().get(input);
    }

    @Test
    public void motionAlarmActionsAreSavedAndReadBack() throws Exception {
        RecyclerView rows = open("Motion", AlarmMotionActivity.class);
        ((Spinner) row(rows, "Buzzer").findViewById(R.id.multi_spinner)).setSelection(2);
        row(rows, "Send email").findViewById(R.id.switch_view).performClick();
        // Runs the switch's click handling before save reads the screen's values.
        idle();
        save();
        // Spinner position 2 is expected to reach the device as the buzzer value "20" for CH1;
        // polling until it does shows the save went through.
        DeviceLoginTest.waitFor(() -> "20".equals(MotionAlarmApi.getMotionAlarmConfig(ApplicationProvider.getApplicationContext(),
                device.getApiLoginInfo()).blockingFirst().getData().getInfoMap().get("CH1").getBuzzer()));
        assertTrue(MotionAlarmApi.getMotionAlarmConfig(ApplicationProvider.getApplicationContext(), device.getApiLoginInfo()).blockingFirst()
                .getData().getInfoMap().get("CH1").isSendEmail());
    }

    @Test
    public void pirAlarmActionsAreSavedAndReadBack() throws Exception {
        RecyclerView rows = open("PIR", AlarmPirActivity.class);
        // Turns on Full screen for CH1, the only change the save has to carry.
        row(rows, "Full screen").findViewById(R.id.switch_view).performClick();
        idle();
        save();
        DeviceLoginTest.waitFor(() -> PirAlarmApi.getPirAlarmConfig(ApplicationProvider.getApplicationContext(), device.getApiLoginInfo())
                .blockingFirst().getData().getInfoMap().get("CH1").isFullScreen());
        assertTrue(PirAlarmApi.getPirAlarmConfig(ApplicationProvider.getApplicationContext(), device.getApiLoginInfo()).blockingFirst()
                .getData().getInfoMap().get("CH1").isFullScreen());
    }

    @Test
    public void ioAlarmIsSavedWithItsVoicePromptTimesAsTheyCame() throws Exception {
        RecyclerView rows = open("IO alarm", AlarmIoActivity.class);
        ((Spinner) row(rows, "Alarm type").findViewById(R.id.multi_spinner)).setSelection(1);
        // Lets the spinner's selection listener record position 1 before the save runs.
        idle();
        save();
        // Position 1 of Alarm type is saved as "NormallyClose" for input Local<-1.
        DeviceLoginTest.waitFor(() -> "NormallyClose".equals(io("Local<-1").getAlarmType()));
        assertEquals("NormallyClose", io("Local<-1").getAlarmType());
        // The first voice prompt must still end at 20, 0, 0 as the device sent it, showing that
        // saving the alarm type leaves the prompt times untouched.
        assertTrue(Arrays.equals(new int[]{20, 0, 0}, io("Local<-1").getVoicePromptsTime().get(0).getEndTime()));
    }

    @Test
    public void ioAlarmIsCopiedToTheOtherInput() throws Exception {
        RecyclerView rows = open("IO alarm", AlarmIoActivity.class);
        row(rows, "Full screen").findViewById(R.id.switch_view).performClick();
        // The Copy row starts ParameterCopyActivity; its intent is taken from the shadow so that
        // screen can be built directly.
        NetAlarmScreens.click(rows, "Copy");
        Intent copy = shadowOf(screen).getNextStartedActivity();
        ParameterCopyActivity copyScreen = Robolectric.buildActivity(ParameterCopyActivity.class, copy).setup().get();
        copyScreen.findViewById(R.id.ll_select_all).performClick();
        // Leaving the copy screen sets its result, which holds the selected targets.
        copyScreen.onBackPressed();
        // The result is passed back by hand, because the two activities are built separately and
        // nothing delivers it between them.
        shadowOf(screen).receiveResult(copy, shadowOf(copyScreen).getResultCode(), shadowOf(copyScreen).getResultIntent());
        save();
        // After the copy, the second input must carry the Full screen change made on the first.
        DeviceLoginTest.waitFor(() -> io("Local<-2").isFullScreen());
        assertTrue(io("Local<-2").isFullScreen());
        // The second input's voice prompt index is expected to be the list [1] after the copy.
        assertEquals(Arrays.asList(1), io("Local<-2").getVoicePromptsIndex());
    }

    @Test
    public void theEventSectionOfANewerDeviceStartsAlarmAndChannelScreens() throws Exception {
        // The default device is stopped first because a new one is started from the edited
        // description.
        standIn.stop();
        JsonObject description = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StandInDevice.DEFAULT_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        // The menu groups sit under pages, Login/DevicePage, data, main in the description.
        JsonArray groups = description.getAsJsonObject("pages").getAsJsonObject("Login/DevicePage").getAsJsonObject("data").getAsJsonArray("main");
        for (JsonElement group : groups) {
            if ("Alarm".equals(group.getAsJsonObject().get("title").getAsString())) {
                group.getAsJsonObject().addProperty("title", "Event");
                // Renames the Alarm group to Event and gives it two sub-sections, Alarm with the
                // AlarmMotion and IO pages and Setup with the Motion and PIR pages.
                group.getAsJsonObject().add("sub", JsonParser.parseString("[{\"title\": \"Alarm\", \"pages\": [{\"page\": \"AlarmMotion\"}, {\"page\": \"IO\"}]},"
                        + " {\"title\": \"Setup\", \"pages\": [{\"page\": \"Motion\"}, {\"page\": \"PIR\"}]}]"));
            }
        }
        // Temporary copy of the edited description, removed when the JVM exits.
        Path file = Files.createTempFile("event-device", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, description.toString().getBytes(StandardCharsets.UTF_8));
        standIn = StandInDevice.start(file.toString(), 0);
        RemoteSettingMenuActivity menu = NetAlarmScreens.openMenu(standIn);
        // The IO alarm row under Event must still open AlarmIoActivity.
        assertEquals(AlarmIoActivity.class.getName(), NetAlarmScreens.openRow(menu, "Event", "IO alarm").getComponent().getClassName());
        // Motion, from the Setup sub-section, must open the per-channel motion screen instead of
        // the alarm one.
        assertEquals(RemoteSettingChannelMotionActivity.class.getName(), NetAlarmScreens.tapRow(menu, "Motion").getComponent().getClassName());
    }

    @Test
    public void leavingWithChangesAsksToSave() throws Exception {
        RecyclerView rows = open("IO alarm", AlarmIoActivity.class);
        row(rows, "Send email").findViewById(R.id.switch_view).performClick();
        idle();
        // Leaving with an unsaved switch change must ask before going.
        screen.onBackPressed();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No save has happened yet, so the device still reports Send email off for Local<-1.
        assertEquals(Boolean.FALSE, io("Local<-1").isSendEmail());
    }
}
