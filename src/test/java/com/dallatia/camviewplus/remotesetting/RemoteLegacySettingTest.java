package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelGroupItem;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An older station without the HTTP API (stubs/device/legacy.json), from the main screen through its settings list. */
@RunWith(RobolectricTestRunner.class)
public class RemoteLegacySettingTest {
    /**
     * Started fresh in start and stopped in stop for every test; it answers both the app's
     * requests and the tests' passThrough queries.
     */
    private StandInDevice standIn;
    /**
     * The logged-in device. Tests use it to find its row in the picker and to check the channel
     * state the app holds for it.
     */
    private RSDevice device;

    @Before
    public void start() throws Exception {
        ProductHolder.initProduct();
        standIn = StandInDevice.start("stubs/device/legacy.json", 0);
        // Stored before any activity is built, so every screen the tests open starts with privacy
        // already agreed.
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        // The password must log in: openRow asserts that the device's settings screen starts, and
        // a device that is not logged in opens nothing.
        device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** MainActivity → remote_setting → the device: its settings list; then the row's screen. */
    private <T extends Activity> T openRow(String row, Class<T> screen) {
        // A new MainActivity on each call, so one test can call openRow again after the previous
        // screen has finished.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback("remote_setting", null);
        // The view of the fragment in main_content is the picker RecyclerView itself.
        RecyclerView picker = (RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
        // Until it is laid out, the RecyclerView has no child rows and getChildAt would return
        // null.
        RemoteSettingScreens.layout(picker);
        // The picker's child index is taken from the device's position in the repository list.
        picker.getChildAt(DeviceRepostiory.INSTANCE.getList().indexOf(device)).performClick(); // devices stored by earlier tests may stay listed
        // Taking the started intent from the shadow also removes it from the queue of started
        // activities.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RemoteSettingActivity.class.getName(), started.getComponent().getClassName());
        // Built from the captured intent so the settings screen gets the extras the picker put in
        // it.
        RemoteSettingActivity settings = Robolectric.buildActivity(RemoteSettingActivity.class, started).setup().get();
        // the app's own product upgrades from FTP: the list shows the firmware row above the rows
        assertEquals(View.VISIBLE, ((View) settings.findViewById(R.id.remote_schedule).getParent()).getVisibility());
        RecyclerView rows = settings.findViewById(R.id.rv_setting);
        RemoteSettingScreens.layout(rows);
        // Rows are matched by the text of tv_remote_setting_value, for example "Yard" or "USB-disk
        // upgrade". There is no break, so every row with that text is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (row.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_remote_setting_value)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        // The screen class comes from the caller; it is not checked against the intent's
        // component.
        T activity = Robolectric.buildActivity(screen, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Lets the main-looper work queued during setup run before the caller reads the screen.
        RemoteSettingScreens.idle();
        return activity;
    }

    /**
     * Asks the station for its wireless camera info and returns its data object. The tests read
     * the Channel array (ChnName, Paired, PostRecording) and SignalChannel and SignalChannelMode
     * from it.
     */
    private JsonObject wireless() {
        JsonObject request = JsonParser.parseString("{\"msgType\":\"getwifiCameraInfo\"}").getAsJsonObject();
        return standIn.passThrough(request).getAsJsonObject("data");
    }

    /**
     * The disk has new firmware for the cameras and the recorder; the cameras' upgrade, then the recorder's, reach the
     * device, which then runs the disk's versions and refuses the recorder's upgrade pressed again; after each upgrade the
     * screen shows the device's state: the recorder still offered after the cameras', the device up to date after its own.
     */
    @Test
    public void usbUpgradeOfRecorderAndCameras() throws Exception {
        RemoteSettingUsbUpgradeActivity usb = openRow("USB-disk upgrade", RemoteSettingUsbUpgradeActivity.class);
        RecyclerView cameras = usb.findViewById(R.id.rv_upgrade_channel);
        // The camera rows load asynchronously; three rows means the disk check has answered.
        DeviceLoginTest.waitFor(() -> cameras.getAdapter().getItemCount() == 3);
        RemoteSettingScreens.layout(cameras);
        // The recorder's row is the parent of the status text, and its visibility shows whether a
        // recorder upgrade is offered.
        View recorderRow = (View) usb.findViewById(R.id.tv_upgrade_status).getParent();
        assertEquals("New version available", ((TextView) usb.findViewById(R.id.tv_upgrade_status)).getText().toString());
        // Child 2 is the third camera row, so the rows are laid out in station channel order.
        assertEquals("Yard", ((TextView) cameras.getChildAt(2).findViewById(R.id.tv_channel_name)).getText().toString());
        cameras.getChildAt(0).findViewById(R.id.tv_upgrade).performClick();
        // One press on the first camera row is expected to empty the whole list, not to remove a
        // single row.
        DeviceLoginTest.waitFor(() -> cameras.getAdapter().getItemCount() == 0);
        assertEquals(0, cameras.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, recorderRow.getVisibility()); // the recorder still to upgrade

        usb.findViewById(R.id.btn_upgrade).performClick();
        // The second press goes out before the first upgrade's result reaches the screen; it is
        // the one expected to end in the "Upgrade failed" toast.
        usb.findViewById(R.id.btn_upgrade).performClick(); // again, while the screen still offers it
        DeviceLoginTest.waitFor(() -> "Upgrade failed".equals(RemoteSettingScreens.toast()));
        assertEquals("Upgrade failed", RemoteSettingScreens.toast());
        // The query with IpcType -1 is read for HasNewVersionNVR and the one with IpcType 0 for
        // HasNewVersionChannel. Both must report nothing left to install.
        JsonObject recorder = JsonParser.parseString("{\"msgType\":\"getUDiskUpgradeInfo\",\"data\":{\"IpcType\":-1}}").getAsJsonObject();
        assertEquals(0, standIn.passThrough(recorder).getAsJsonObject("data").get("HasNewVersionNVR").getAsInt());
        JsonObject cameraCheck = JsonParser.parseString("{\"msgType\":\"getUDiskUpgradeInfo\",\"data\":{\"IpcType\":0}}").getAsJsonObject();
        assertEquals(0, standIn.passThrough(cameraCheck).getAsJsonObject("data").getAsJsonArray("HasNewVersionChannel").size());
        // The screen refreshes asynchronously after the upgrade, so the row is waited on before
        // the assertion.
        DeviceLoginTest.waitFor(() -> recorderRow.getVisibility() == View.GONE);
        assertEquals(View.GONE, recorderRow.getVisibility()); // no recorder to upgrade
        assertEquals(0, cameras.getAdapter().getItemCount());
        // Found by position: the fifth child of the camera list's grandparent. A change to that
        // layout moves it.
        TextView upToDate = (TextView) ((ViewGroup) cameras.getParent().getParent()).getChildAt(4);
        assertEquals("The firmware is up to date", upToDate.getText().toString());
        assertEquals(View.VISIBLE, upToDate.getVisibility());
    }

    /**
     * A wireless camera's name and post recording are changed, noticed on leaving, saved to the station and read back;
     * the app shows the new name. Unpair tapped twice: the station unpairs it once and refuses the second; the app then
     * offers to pair it. A screen for a channel the station lacks closes.
     */
    @Test
    public void wirelessCameraSavedThenUnpaired() throws Exception {
        RemoteSettingChannelPairDetailActivity camera = openRow("Yard", RemoteSettingChannelPairDetailActivity.class);
        RecyclerView options = camera.findViewById(R.id.rv_pair_setting);
        DeviceLoginTest.waitFor(() -> options.getAdapter().getItemCount() > 0);
        assertEquals("V1.0.0", ((TextView) camera.findViewById(R.id.tv_channel_version)).getText().toString());
        // The first adapter item is the post-recording group; its selected label starts at "10s".
        ChannelGroupItem postRecording = (ChannelGroupItem) ((BaseQuickAdapter) options.getAdapter()).getData().get(0);
        assertEquals("10s", postRecording.selectedChannelName.get());
        // The third choice (index 2); the station later stores it as select 2.
        ChannelItem sixty = postRecording.getSubItems().get(2);
        // The click goes to the item with a throwaway CheckBox, not to a view inside the list.
        sixty.onCheckBoxClick(new CheckBox(camera));
        ((EditText) camera.findViewById(R.id.et_channel_name)).setText("Back porch");
        // With unsaved changes, back asks for confirmation instead of finishing, which the next
        // assertion checks.
        camera.onBackPressed();
        assertFalse(camera.isFinishing());
        android.view.ViewGroup actions = ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_actions);
        // The dialog's last action button is pressed by position, as the confirmation.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        // Channel 1 is "Yard" and channel 0 is "Hall", and the later assertion checks that "Hall"
        // is left unchanged.
        DeviceLoginTest.waitFor(() -> "Back porch".equals(wireless().getAsJsonArray("Channel").get(1).getAsJsonObject().get("ChnName").getAsString()));
        JsonObject saved = wireless().getAsJsonArray("Channel").get(1).getAsJsonObject();
        assertEquals("Back porch", saved.get("ChnName").getAsString());
        assertEquals(2, saved.getAsJsonObject("PostRecording").get("select").getAsInt());
        assertEquals("Hall", wireless().getAsJsonArray("Channel").get(0).getAsJsonObject().get("ChnName").getAsString());
        // The app's own channel model takes the new name later than the station does, so it is
        // waited on separately.
        DeviceLoginTest.waitFor(() -> "Back porch".equals(device.getChannelList().get(1).getModel().getChannelName()));

        // The settings row now reads the saved name, so it is reopened by "Back porch".
        camera = openRow("Back porch", RemoteSettingChannelPairDetailActivity.class);
        camera.findViewById(R.id.tv_pair).performClick();
        // Two taps open two confirmation dialogs. The last two shown dialogs are confirmed in the
        // order they were shown.
        camera.findViewById(R.id.tv_pair).performClick();
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (android.app.Dialog unpair : shown.subList(shown.size() - 2, shown.size())) {
            actions = unpair.findViewById(R.id.custom_dialog_actions);
            actions.getChildAt(actions.getChildCount() - 1).performClick();
        }
        DeviceLoginTest.waitFor(() -> "Unpairing failed".equals(RemoteSettingScreens.toast()));
        assertEquals("Unpairing failed", RemoteSettingScreens.toast());
        // The screen finishes after the unpair, even though the second request fails.
        assertTrue(camera.isFinishing());
        // The station reports channel 1 as unpaired (Paired 0).
        assertEquals(0, wireless().getAsJsonArray("Channel").get(1).getAsJsonObject().get("Paired").getAsInt());
        DeviceLoginTest.waitFor(() -> device.getChannelList().get(1).isStationDeviceChannelUnPair.get());
        // A fresh screen for the unpaired camera: its tv_pair now starts pairing and shows the
        // instruction dialog.
        openRow("Back porch", RemoteSettingChannelPairDetailActivity.class).findViewById(R.id.tv_pair).performClick();
        assertEquals("Press the pair button on the camera, then confirm.", RemoteSettingScreens.dialogMessage());

        // Copies the last screen's intent with ChannelNo changed to 9, a channel the stub has no
        // entry for; the screen must finish during setup.
        Intent unknown = new Intent(camera.getIntent()).putExtra("ChannelNo", 9);
        assertTrue(Robolectric.buildActivity(RemoteSettingChannelPairDetailActivity.class, unknown).setup().get().isFinishing());
    }

    /** The first wireless camera renamed and saved twice on its screen; the other camera keeps its name. */
    @Test
    public void wirelessCameraSavedTwiceKeepsTheOtherCamera() throws Exception {
        RemoteSettingChannelPairDetailActivity camera = openRow("Hall", RemoteSettingChannelPairDetailActivity.class);
        RecyclerView options = camera.findViewById(R.id.rv_pair_setting);
        DeviceLoginTest.waitFor(() -> options.getAdapter().getItemCount() > 0);
        EditText name = camera.findViewById(R.id.et_channel_name);
        // Each save is waited on at the station before the next name is typed. The second save
        // must replace the first on channel 0 only.
        for (String typed : new String[]{"Porch", "Front porch"}) {
            name.setText(typed);
            camera.findViewById(R.id.rs_save).performClick();
            DeviceLoginTest.waitFor(() -> typed.equals(wireless().getAsJsonArray("Channel").get(0).getAsJsonObject().get("ChnName").getAsString()));
        }
        assertEquals("Front porch", wireless().getAsJsonArray("Channel").get(0).getAsJsonObject().get("ChnName").getAsString());
        // Channel 1 keeps "Yard", so saving channel 0 twice leaves the other entry in the
        // station's Channel array alone.
        assertEquals("Yard", wireless().getAsJsonArray("Channel").get(1).getAsJsonObject().get("ChnName").getAsString());
    }

    /** The station's region, mode and signal channel; a manual channel is noticed on leaving, saved and read back. */
    @Test
    public void wirelessSignalChannelSaved() throws Exception {
        RemoteSettingWirelessChannelActivity channel = openRow("Signal channel", RemoteSettingWirelessChannelActivity.class);
        RecyclerView groups = channel.findViewById(R.id.recycler_view);
        // Three groups: region (index 0), mode (index 1) and signal channel (index 2).
        DeviceLoginTest.waitFor(() -> groups.getAdapter().getItemCount() == 3);
        java.util.List<?> items = ((BaseQuickAdapter) groups.getAdapter()).getData();
        // The stub starts at region "NA" on channel "6".
        assertEquals("NA", ((ChannelGroupItem) items.get(0)).selectedChannelName.get());
        assertEquals("6", ((ChannelGroupItem) items.get(2)).selectedChannelName.get());
        ChannelGroupItem mode = (ChannelGroupItem) items.get(1);
        mode.getSubItems().get(1).onCheckBoxClick(new CheckBox(channel)); // manual
        ChannelGroupItem signal = (ChannelGroupItem) items.get(2);
        signal.getSubItems().get(10).onCheckBoxClick(new CheckBox(channel)); // 11
        channel.onBackPressed();
        android.view.ViewGroup actions = ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_actions);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        // Confirming the dialog saves both choices; SignalChannelMode reads 1 for the manual mode
        // picked above.
        DeviceLoginTest.waitFor(() -> wireless().get("SignalChannel").getAsInt() == 11);
        assertEquals(11, wireless().get("SignalChannel").getAsInt());
        assertEquals(1, wireless().get("SignalChannelMode").getAsInt());
        // After the confirmed save the screen finishes.
        assertTrue(channel.isFinishing());
    }
}
