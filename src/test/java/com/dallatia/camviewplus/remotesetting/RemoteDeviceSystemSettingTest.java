package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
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
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingHddActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;
import com.dallatia.network.api.CloudApi;
import com.dallatia.network.api.DiskApi;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudResponseBean;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.customwidget.PasswordStrengthView;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.DateTimeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.GeneralActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.information.InformationActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.LoadDefaultActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot.RemoteSettingAutoRebootActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserActivity;
import com.dallatia.network.api.AutoRebootApi;
import com.dallatia.network.api.SystemConfigApi;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralGetResponseBean;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F18-F29: from the main screen through the device's settings menu to a section's row, against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDeviceSystemSettingTest {
    private StandInDevice standIn;
    private RSDevice device;

    @Before
    public void start() throws Exception {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        DeviceLoginTest.waitFor(() -> ((ApiDevice) device.getDeviceAbility()).getDevicePageResponseBean() != null);
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2400);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity → remote_setting → the device → the section → its row; the screen the row starts. */
    private <T extends Activity> T openRow(String section, String row, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback("remote_setting", null);
        RecyclerView picker = (RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
        layout(picker);
        picker.getChildAt(0).performClick();
        idle();
        RemoteSettingMenuActivity menu = Robolectric.buildActivity(RemoteSettingMenuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        clickRow(menu.findViewById(R.id.recycler_view), section);
        idle();
        clickRow(menu.getSupportFragmentManager().findFragmentById(R.id.remote_setting_content).requireView().findViewById(R.id.recycler_view), row);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return activity;
    }

    private static void clickRow(RecyclerView list, String label) {
        layout(list);
        for (int i = list.getChildCount() - 1; i >= 0; i--) { // a group's header may carry its row's title
            TextView text = list.getChildAt(i).findViewById(R.id.remote_item_label);
            if (text != null && label.contentEquals(text.getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** The latest toast's text (utilcode shows its text in a view of its own). */
    private static String toast() {
        idle();
        String text = ShadowToast.getTextOfLatestToast();
        return text == null && ShadowToast.getLatestToast() != null ? findText(ShadowToast.getLatestToast().getView()) : text;
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = findText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static void confirm(Dialog dialog) {
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        idle();
    }

    /** F18: the disk and the overwrite mode load; a new mode is noticed on leaving, saved and read back; a format with the device password runs to done. */
    @Test
    public void diskOverwriteSavedAndFormatRunsToDone() {
        RemoteSettingHddActivity hdd = openRow("Device", "Disk", RemoteSettingHddActivity.class);
        RecyclerView disks = hdd.findViewById(R.id.rv_hdd);
        layout(disks);
        assertEquals("HD0001", ((TextView) disks.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        Spinner overwrite = hdd.findViewById(R.id.sp_overwrite);
        assertEquals(0, overwrite.getSelectedItemPosition()); // Auto
        overwrite.setSelection(3); // 7 days
        idle();
        hdd.onBackPressed();
        assertFalse(hdd.isFinishing()); // asks to save
        confirm(ShadowDialog.getLatestDialog());
        assertEquals("Saved", toast());
        assertEquals("7Days", DiskApi.getDiskParam(hdd, device.getApiLoginInfo()).blockingFirst().getData().getOverWrite());

        disks.getChildAt(0).findViewById(R.id.tv_format).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.custom_dialog_edit)).setText("wrong");
        confirm(password);
        assertEquals("Wrong password", toast());
        disks.getChildAt(0).findViewById(R.id.tv_format).performClick();
        password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.custom_dialog_edit)).setText("admin123");
        confirm(password);
        assertEquals("Format succeeded", toast());
        assertEquals("1863GB/1863GB", ((TextView) disks.getChildAt(0).findViewById(R.id.tv_free_info)).getText().toString());
    }

    /** F19: cloud storage loads its rows; turned on with another video type, the change is noticed on leaving, saved and read back. */
    @Test
    public void cloudStorageSavedAndReadBack() {
        RemoteSettingCloudActivity cloud = openRow("Device", "Cloud storage", RemoteSettingCloudActivity.class);
        RecyclerView rows = cloud.findViewById(R.id.recycler_view);
        layout(rows);
        List<?> items = ((RemoteSettingMultiAdapter) rows.getAdapter()).getData();
        assertEquals(7, items.size());
        ((SwitchItem) items.get(0)).getLabelValue().setValue(true); // the switch row turned on
        idle();
        items = ((RemoteSettingMultiAdapter) rows.getAdapter()).getData();
        ((SpinnerItem) items.get(5)).getCheckedPosition().setValue(1); // video type: Avi
        idle();
        cloud.onBackPressed();
        assertFalse(cloud.isFinishing());
        confirm(ShadowDialog.getLatestDialog());
        assertEquals("Saved", toast());
        CloudResponseBean saved = CloudApi.getCloudParam(cloud, device.getApiLoginInfo()).blockingFirst().getData();
        assertTrue(saved.isCloudStorage());
        assertEquals("Avi", saved.getVideoType());
    }

    /** The rows of the list listId of a screen, once it has loaded them. */
    private static List<MultiItemEntity> rows(Activity screen, int listId) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        DeviceLoginTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        return ((RemoteSettingMultiAdapter) list.getAdapter()).getData();
    }

    private static MultiItemBase row(List<MultiItemEntity> rows, String label) {
        for (MultiItemEntity row : rows) {
            if (row instanceof MultiItemBase && label.equals(((MultiItemBase) row).getLabelText())) {
                return (MultiItemBase) row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Waits for a save on the device to be told by its toast. */
    private static void waitToast(String text) throws Exception {
        DeviceLoginTest.waitFor(() -> text.equals(toast()));
        assertEquals(text, toast());
    }

    /** F20: the general settings load; a session timeout outside the range is refused, the changes are noticed on leaving, saved and read back. */
    @Test
    public void generalSettingsSavedAndReadBack() throws Exception {
        GeneralActivity general = openRow("System", "General", GeneralActivity.class);
        List<MultiItemEntity> items = rows(general, R.id.recycler_view);
        assertEquals("Stand-in NVR", row(items, "Device name").getLabelValue().getValue());
        row(items, "Device name").getLabelValue().setValue("Hall NVR");
        MultiItemBase timeout = row(items, "Web session timeout (min)");
        timeout.getLabelValue().setValue("90"); // 5 to 60
        general.findViewById(R.id.save_button).performClick();
        assertEquals("The value is out of range", toast());
        timeout.getLabelValue().setValue("45");
        general.onBackPressed();
        assertFalse(general.isFinishing());
        confirm(ShadowDialog.getLatestDialog());
        waitToast("Saved");
        GeneralGetResponseBean saved = SystemConfigApi.getGeneral(general, device.getApiLoginInfo()).blockingFirst().getData();
        assertEquals("Hall NVR", saved.getDeviceName());
        assertEquals(Integer.valueOf(45), saved.getSessionTimeout());
    }
}
