/*
 * Opens the IO alarm screen from the menu and, from its "Voice prompts" row, the voice prompts
 * screen; it then plays, deletes and re-times the device's prompt and checks the result on screen
 * and through VoicePromptsApi or AlarmIoApi. openPrompts() fills device, alarm and promptsIntent.
 * The end-time test needs the last two to pass the prompts screen's result back to the alarm
 * screen by hand, because Robolectric builds each screen on its own. The tests expect the device
 * to start with one row showing "Warning", and to keep "Default" and "Doorbell" once that file is
 * deleted.
 */
package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.remotesetting.NetAlarmScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.io.AlarmIoActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.voice.VoicePromptsActivity;
import com.dallatia.network.api.AlarmIoApi;
import com.dallatia.network.api.VoicePromptsApi;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsTime;
import com.dallatia.standin.StandInDevice;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The voice prompts of the IO alarm: the device's files listed, one played, one deleted, a time set. */
@RunWith(RobolectricTestRunner.class)
public class VoicePromptsTest {
    private StandInDevice standIn;
    private RSDevice device;
    /**
     * The alarm screen that started the prompts screen; it receives the prompts result and does
     * the final save to the device.
     */
    private AlarmIoActivity alarm;
    /**
     * Kept so receiveResult can match the prompts result to the request the alarm screen made.
     */
    private Intent promptsIntent;

    @Before
    public void start() {
        standIn = StandInDevice.start();
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** The IO alarm's voice prompts screen, its list showing the device's files. */
    private RecyclerView openPrompts() throws Exception {
        RemoteSettingMenuActivity menu = NetAlarmScreens.openMenu(standIn);
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(menu.getDevicePrimaryKey());
        alarm = NetAlarmScreens.start(AlarmIoActivity.class, NetAlarmScreens.openRow(menu, "Alarm", "IO alarm"));
        RecyclerView alarmRows = alarm.findViewById(R.id.setting_recycler_view);
        // More than two rows is taken as a sign that the alarm's settings have arrived, so the
        // "Voice prompts" row exists to be clicked.
        DeviceLoginTest.waitFor(() -> alarmRows.getAdapter().getItemCount() > 2);
        NetAlarmScreens.click(alarmRows, "Voice prompts");
        promptsIntent = shadowOf(alarm).getNextStartedActivity();
        assertEquals(VoicePromptsActivity.class.getName(), promptsIntent.getComponent().getClassName());
        VoicePromptsActivity prompts = NetAlarmScreens.start(VoicePromptsActivity.class, promptsIntent);
        RecyclerView rows = prompts.findViewById(R.id.voice_recycler_view);
        // Waits for the single row to be laid out with its spinner showing "Warning", so
        // getChildAt(0) in every test refers to that row.
        DeviceLoginTest.waitFor(() -> rows.getAdapter().getItemCount() == 1 && NetAlarmScreens.laidOut(rows).getChildCount() == 1
                && "Warning".equals(shownFile(rows)));
        return rows;
    }

    /** The file the first row's spinner shows. */
    private static String shownFile(RecyclerView rows) {
        // Before the spinner is drawn, its selected view may be missing or not a TextView;
        // returning null then keeps the callers' waits polling.
        View shown = ((Spinner) rows.getChildAt(0).findViewById(R.id.spinner_voice_type)).getSelectedView();
        return shown instanceof TextView ? ((TextView) shown).getText().toString() : null;
    }

    private List<String> onDevice() {
        // Asks for the device's prompt list in the "aac" format and blocks for the first response.
        return VoicePromptsApi.getVoicePromptsData(ApplicationProvider.getApplicationContext(), device.getApiLoginInfo(), "aac").blockingFirst().getData().getAudioList();
    }

    @Test
    public void aFileIsPlayedFromTheAddressTheDeviceGives() throws Exception {
        RecyclerView rows = openPrompts();
        String url = "http://127.0.0.1:" + standIn.port() + "/audio/Warning.aac";
        // Robolectric's media player shadow only plays data sources it has media info for, here
        // 1000 ms long with no preparation delay. Playback therefore succeeds only if the app uses
        // exactly this address on the device's port.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        rows.getChildAt(0).findViewById(R.id.iv_play).performClick();
        // The play icon switching to ic_playing_voice is the sign that playback started.
        DeviceLoginTest.waitFor(() -> R.drawable.ic_playing_voice == shadowOf(((ImageView) NetAlarmScreens.laidOut(rows).getChildAt(0)
                .findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_playing_voice, shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDeletedFileLeavesTheDeviceAndTheRowFallsBackToTheDevicesOwn() throws Exception {
        RecyclerView rows = openPrompts();
        rows.getChildAt(0).findViewById(R.id.iv_delete_voice).performClick();
        DeviceLoginTest.waitFor(() -> "Default".equals(shownFile(NetAlarmScreens.laidOut(rows))));
        // The device's list has lost "Warning", and the row shows "Default" in its place.
        assertEquals(Arrays.asList("Default", "Doorbell"), onDevice());
        assertEquals("Default", shownFile(rows));
        // the device's own prompt cannot be deleted
        rows.getChildAt(0).findViewById(R.id.iv_delete_voice).performClick();
        idle();
        // The idle lets any request from the second tap run; the device's list must be unchanged.
        assertEquals(Arrays.asList("Default", "Doorbell"), onDevice());
    }

    @Test
    public void aNewEndTimeGoesBackToTheAlarmAndIsSaved() throws Exception {
        RecyclerView rows = openPrompts();
        rows.getChildAt(0).findViewById(R.id.end_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 22:30 is set and confirmed through the dialog's positive button, as a user would do it.
        picker.updateTime(22, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The row's context is the prompts activity, and its save sets the result read below.
        Activity prompts = (Activity) rows.getContext();
        prompts.findViewById(R.id.save_button).performClick();
        // The new time reaches the device only through the alarm screen: the prompts result is
        // handed to it, and then its own save writes the config.
        shadowOf(alarm).receiveResult(promptsIntent, shadowOf(prompts).getResultCode(), shadowOf(prompts).getResultIntent());
        alarm.findViewById(R.id.save_button).performClick();
        DeviceLoginTest.waitFor(() -> Arrays.equals(new int[]{22, 30, 0}, savedTime().getEndTime()));
        assertTrue(Arrays.equals(new int[]{22, 30, 0}, savedTime().getEndTime()));
        // The start time was not touched, so it must keep its earlier value.
        assertTrue(Arrays.equals(new int[]{8, 0, 0}, savedTime().getStartTime()));
    }

    private VoicePromptsTime savedTime() {
        // Reads the first voice prompts time of the "Local<-1" channel entry in the device's IO
        // alarm config.
        return AlarmIoApi.getAlarmIoConfig(ApplicationProvider.getApplicationContext(), device.getApiLoginInfo()).blockingFirst()
                .getData().getChannelDetailMap().get("Local<-1").getVoicePromptsTime().get(0);
    }
}
