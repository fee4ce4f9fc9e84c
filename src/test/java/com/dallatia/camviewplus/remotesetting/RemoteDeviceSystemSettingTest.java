/*
 * Runs the app end to end under Robolectric against a StandInDevice. Each test logs a device in
 * and walks from MainActivity's remote-setting page, through the settings menu, to one section
 * row, then works that screen. Changes go in through the adapters' observable values or through
 * real views. They are committed by the save button or by the save prompt that back press raises,
 * then read back straight from the device with the network API classes and blockingFirst. The
 * helpers share a main-looper idle, a fixed 480 by 2400 layout that makes RecyclerViews bind their
 * children, and DeviceLoginTest's polling wait for asynchronous replies.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingCloudBinding;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingHddActivity;
import com.dallatia.camviewplus.utils.MetaDataUtils;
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
import com.dallatia.network.api.SystemInfoApi;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralGetResponseBean;
import com.dropbox.core.android.AuthActivity;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

/** From the main screen through the device's settings menu to a section's row, against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDeviceSystemSettingTest {
    /**
     * Started fresh before every test and stopped after it; tests also log in against it directly
     * and ask it about stored users.
     */
    private StandInDevice standIn;
    /**
     * The logged-in device: its API login info is what every read-back call uses, and its index in
     * the repository list locates its row in the device picker.
     */
    private RSDevice device;

    @Before
    public void start() throws Exception {
        // Runs first in setup, before the device starts or any activity is built.
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        // Set on the application context before openRow builds MainActivity, so the flag is
        // already stored when the main screen starts.
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        // The password "admin123" given here is also what the format, load-default and reboot
        // dialogs are typed with, and what the user test later replaces.
        device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        // Blocks until the device page has been fetched; the cast assumes the device's ability
        // object is an ApiDevice and throws ClassCastException otherwise.
        DeviceLoginTest.waitFor(() -> ((ApiDevice) device.getDeviceAbility()).getDevicePageResponseBean() != null);
    }

    @After
    public void stop() {
        // Logs out every device in the repository, not only this one, and does so before the
        // device it talks to is stopped.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /**
     * Without a measure and layout pass a RecyclerView has no child views, so getChildAt would
     * return null; rows lying past 2400 pixels stay unbound and cannot be found by position.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2400);
    }

    private static void idle() {
        // The main looper does not run posted work on its own here, so callers idle after clicks
        // to let posted tasks, value updates and dialog shows finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity → remote_setting → the device → the section → its row; the screen the row starts. */
    private <T extends Activity> T openRow(String section, String row, Class<T> screen) {
        // setup carries the activity through create, start and resume, so its fragments exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback("remote_setting", null);
        // The fragment in main_content has the device picker RecyclerView as its root view; any
        // other root type fails this cast.
        RecyclerView picker = (RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
        layout(picker);
        // The repository index stands for the child position, which holds only while every listed
        // device fits in the laid-out height.
        picker.getChildAt(DeviceRepostiory.INSTANCE.getList().indexOf(device)).performClick(); // devices stored by earlier tests may stay listed
        idle();
        // Clicking the device only records an intent; building the menu from that intent is what
        // actually opens it.
        RemoteSettingMenuActivity menu = Robolectric.buildActivity(RemoteSettingMenuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        clickRow(menu.findViewById(R.id.recycler_view), section);
        idle();
        // The section click swaps the fragment in remote_setting_content, whose own recycler_view
        // lists the section's rows.
        clickRow(menu.getSupportFragmentManager().findFragmentById(R.id.remote_setting_content).requireView().findViewById(R.id.recycler_view), row);
        Intent started = shadowOf(menu).getNextStartedActivity();
        // Checking the class name before building gives a clear failure when the wrong row was
        // hit, rather than a cast error later.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        // Idling lets the screen's first load requests go out before the test reads its views.
        idle();
        return activity;
    }

    private static void clickRow(RecyclerView list, String label) {
        layout(list);
        // Scanning from the end means that when a header and a row share a label, the later child,
        // the row, is the one clicked.
        for (int i = list.getChildCount() - 1; i >= 0; i--) { // a group's header may carry its row's title
            TextView text = list.getChildAt(i).findViewById(R.id.remote_item_label);
            // contentEquals compares any CharSequence, so styled label text still matches a plain
            // String.
            if (text != null && label.contentEquals(text.getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Also reached when the matching row lies beyond the laid-out area and so has no child
        // view.
        throw new AssertionError("no row " + label);
    }

    /** The latest toast's text (utilcode shows its text in a view of its own). */
    private static String toast() {
        idle();
        String text = ShadowToast.getTextOfLatestToast();
        // A toast with only a custom view has no shadow text, so its first TextView is read
        // instead; when no toast has been shown, or one has been shown but its text is null and
        // getLatestToast is null, the result is null.
        return text == null && ShadowToast.getLatestToast() != null ? findText(ShadowToast.getLatestToast().getView()) : text;
    }

    private static String findText(View view) {
        // Depth first in child order, so the first TextView met is the answer even when the toast
        // holds several.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // The loop condition also fails straight away for a view that is not a ViewGroup, which
        // ends the search at leaves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = findText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        // null tells the caller that this subtree holds no TextView, so the parent goes on to its
        // next child.
        return null;
    }

    private static void confirm(Dialog dialog) {
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        // Every dialog here is confirmed by its last action button; idling afterwards lets the
        // confirmed request and its toast run.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        idle();
    }

    /** The disk and the overwrite mode load; a new mode is noticed on leaving, saved and read back; a format with the device password runs to done. */
    @Test
    public void diskOverwriteSavedAndFormatRunsToDone() {
        RemoteSettingHddActivity hdd = openRow("Device", "Disk", RemoteSettingHddActivity.class);
        RecyclerView disks = hdd.findViewById(R.id.rv_hdd);
        layout(disks);
        // Row 0 is the only disk checked; its info text is the disk's identifier as reported by
        // the device.
        assertEquals("HD0001", ((TextView) disks.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        Spinner overwrite = hdd.findViewById(R.id.sp_overwrite);
        assertEquals(0, overwrite.getSelectedItemPosition()); // Auto
        // The selection fires the spinner's listener, which marks the page as changed.
        overwrite.setSelection(3); // 7 days
        idle();
        // With an unsaved change, back raises a save prompt instead of finishing.
        hdd.onBackPressed();
        assertFalse(hdd.isFinishing()); // asks to save
        confirm(ShadowDialog.getLatestDialog());
        assertEquals("Saved", toast());
        // Read straight from the device, so a save that only updated the screen would fail here.
        assertEquals("7Days", DiskApi.getDiskParam(hdd, device.getApiLoginInfo()).blockingFirst().getData().getOverWrite());

        // The format action opens a password dialog rather than formatting at once.
        disks.getChildAt(0).findViewById(R.id.tv_format).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.custom_dialog_edit)).setText("wrong");
        confirm(password);
        // The wrong password is refused before any format, so the button must be clicked again to
        // get a new dialog.
        assertEquals("Wrong password", toast());
        disks.getChildAt(0).findViewById(R.id.tv_format).performClick();
        password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.custom_dialog_edit)).setText("admin123");
        confirm(password);
        assertEquals("Format succeeded", toast());
        // Once formatted, free space equals the total capacity.
        assertEquals("1863GB/1863GB", ((TextView) disks.getChildAt(0).findViewById(R.id.tv_free_info)).getText().toString());
    }

    /** Cloud storage loads its rows; turned on with another video type, the change is noticed on leaving, saved and read back. */
    @Test
    public void cloudStorageSavedAndReadBack() {
        RemoteSettingCloudActivity cloud = openRow("Device", "Cloud storage", RemoteSettingCloudActivity.class);
        RecyclerView rows = cloud.findViewById(R.id.recycler_view);
        layout(rows);
        List<?> items = ((RemoteSettingMultiAdapter) rows.getAdapter()).getData();
        // Seven rows while the switch is off; turning it on rebuilds the list, which is why it is
        // fetched again before index 5 is used.
        assertEquals(7, items.size());
        ((SwitchItem) items.get(0)).getLabelValue().setValue(true); // the switch row turned on
        // Idling lets the switch's observer rebuild the adapter data.
        idle();
        items = ((RemoteSettingMultiAdapter) rows.getAdapter()).getData();
        ((SpinnerItem) items.get(5)).getCheckedPosition().setValue(1); // video type: Avi
        idle();
        cloud.onBackPressed();
        assertFalse(cloud.isFinishing());
        confirm(ShadowDialog.getLatestDialog());
        assertEquals("Saved", toast());
        // Both values are read back from the device, not from the screen.
        CloudResponseBean saved = CloudApi.getCloudParam(cloud, device.getApiLoginInfo()).blockingFirst().getData();
        assertTrue(saved.isCloudStorage());
        assertEquals("Avi", saved.getVideoType());
    }

    /**
     * "Activate" with another cloud type shows the device's answer; with Dropbox it opens Dropbox's sign-in
     * (AuthActivity), whose redirect Dropbox's service hands back, and the token reaches the device when the screen resumes;
     * the page reloaded after each tells the activated type "Activated".
     */
    @Test
    public void cloudActivatedWithAnotherTypeAndDropbox() throws Exception {
        RemoteSettingCloudActivity cloud = openRow("Device", "Cloud storage", RemoteSettingCloudActivity.class);
        RecyclerView rows = cloud.findViewById(R.id.recycler_view);
        layout(rows);
        List<?> items = ((RemoteSettingMultiAdapter) rows.getAdapter()).getData();
        ((SwitchItem) items.get(0)).getLabelValue().setValue(true); // activating is offered while cloud storage is on
        idle();
        items = ((RemoteSettingMultiAdapter) rows.getAdapter()).getData();
        // The binding is looked up from a view inside the activity's bound layout, which gives the
        // activate button next to the list.
        View activate = ((ActivityRemoteSettingCloudBinding) DataBindingUtil.findBinding(rows)).btnActivate;
        ((SpinnerItem) items.get(2)).getCheckedPosition().setValue(1); // cloud type: GOOGLE_DRIVE
        idle();
        activate.performClick();
        // The device answers asynchronously, so the toast is polled for.
        DeviceLoginTest.waitFor(() -> "Activated".equals(toast()));
        assertEquals("Activated", toast());
        ((ActivityRemoteSettingCloudBinding) DataBindingUtil.findBinding(rows)).ivRefresh.performClick(); // the page reloaded
        // Passing the old list makes the wait end only once the adapter holds a newly loaded list.
        items = cloudReloaded(rows, items);
        assertEquals(Integer.valueOf(1), ((SpinnerItem) items.get(2)).getCheckedPosition().getValue()); // GOOGLE_DRIVE

        // Clears the earlier toast, so the next wait cannot be satisfied by the first "Activated".
        ShadowToast.reset();
        ((SpinnerItem) items.get(2)).getCheckedPosition().setValue(0); // DROPBOX
        idle();
        activate.performClick();
        // The Dropbox SDK's AuthActivity is started by the cloud screen; running its setup makes
        // it start the browser intent to the sign-in page.
        ActivityController<AuthActivity> auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(cloud).getNextStartedActivity()).setup();
        Uri signIn = shadowOf(auth.get()).getNextStartedActivity().getData(); // Dropbox's sign-in page
        // The app's redirect scheme is "db-" followed by the app key read from the manifest
        // metadata.
        String scheme = "db-" + MetaDataUtils.getMetaValue(cloud, "DROPBOX_KEY");
        // The redirect is fed back as a new intent carrying the same state value taken from the
        // sign-in URI, which the SDK checks before it accepts the token.
        auth.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://1/connect?oauth_token=oauth2:&oauth_token_secret=dropbox-token&uid=7&state="
                + signIn.getQueryParameter("state"))));
        // Having accepted the redirect, the sign-in activity closes itself.
        assertTrue(auth.get().isFinishing());
        // The token is picked up when the cloud screen resumes, so a pause then a resume is driven
        // by hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cloud);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cloud);
        DeviceLoginTest.waitFor(() -> "Activated".equals(toast()));
        assertEquals("Activated", toast());
        items = cloudReloaded(rows, items); // the token's success reloads the page
        assertEquals(Integer.valueOf(0), ((SpinnerItem) items.get(2)).getCheckedPosition().getValue()); // DROPBOX
    }

    /** The cloud rows once reloaded from the device (a list other than before), whose status row tells "Activated". */
    private static List<?> cloudReloaded(RecyclerView rows, List<?> before) throws Exception {
        // The comparison is by reference, so the wait ends only when the adapter is given a new
        // list object, not when the old list changes.
        DeviceLoginTest.waitFor(() -> ((RemoteSettingMultiAdapter) rows.getAdapter()).getData() != before);
        List<?> items = ((RemoteSettingMultiAdapter) rows.getAdapter()).getData();
        // Index 3 is the status row; "Activated" there shows the reload came from a device that
        // accepted the activation.
        assertEquals("Activated", ((MultiItemBase) items.get(3)).getLabelValue().getValue());
        return items;
    }

    /** The rows of the list listId of a screen, once it has loaded them. */
    private static List<MultiItemEntity> rows(Activity screen, int listId) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        // The adapter is null or empty until the screen's load reply arrives.
        DeviceLoginTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        // The adapter's own data list is returned, so later changes to the adapter may show
        // through it.
        return ((RemoteSettingMultiAdapter) list.getAdapter()).getData();
    }

    private static MultiItemBase row(List<MultiItemEntity> rows, String label) {
        for (MultiItemEntity row : rows) {
            // The first row whose label text equals the label exactly wins; entries that are not
            // MultiItemBase are skipped.
            if (row instanceof MultiItemBase && label.equals(((MultiItemBase) row).getLabelText())) {
                return (MultiItemBase) row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Picks a spinner row's choice on its spinner. */
    private static void choose(RecyclerView list, SpinnerItem item, int position) {
        layout(list);
        // indexOf is -1 for a row no longer in the adapter, and findViewHolderForAdapterPosition
        // then returns null, so the next line throws.
        int index = ((RemoteSettingMultiAdapter) list.getAdapter()).getData().indexOf(item);
        ((Spinner) list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.multi_spinner)).setSelection(position);
        // Laid out again so rows rebound after the choice show their new state before idling.
        layout(list);
        idle();
    }

    /** Waits for a save on the device to be told by its toast. */
    private static void waitToast(String text) throws Exception {
        // Polls until the toast matches; the assertion after it repeats the check, so a mismatch
        // reports both texts.
        DeviceLoginTest.waitFor(() -> text.equals(toast()));
        assertEquals(text, toast());
    }

    /** The general settings load; a session timeout outside the range is refused, the changes are noticed on leaving, saved and read back. */
    @Test
    public void generalSettingsSavedAndReadBack() throws Exception {
        GeneralActivity general = openRow("System", "General", GeneralActivity.class);
        List<MultiItemEntity> items = rows(general, R.id.recycler_view);
        assertEquals("Stand-in NVR", row(items, "Device name").getLabelValue().getValue());
        row(items, "Device name").getLabelValue().setValue("Hall NVR");
        MultiItemBase timeout = row(items, "Web session timeout (min)");
        timeout.getLabelValue().setValue("90"); // 5 to 60
        // The save button checks ranges on the screen, so nothing is sent and the toast comes at
        // once without waiting.
        general.findViewById(R.id.save_button).performClick();
        assertEquals("The value is out of range", toast());
        // 45 lies inside the range, so the later save goes through and the device reads back 45.
        timeout.getLabelValue().setValue("45");
        general.onBackPressed();
        assertFalse(general.isFinishing());
        confirm(ShadowDialog.getLatestDialog());
        waitToast("Saved");
        GeneralGetResponseBean saved = SystemConfigApi.getGeneral(general, device.getApiLoginInfo()).blockingFirst().getData();
        assertEquals("Hall NVR", saved.getDeviceName());
        assertEquals(Integer.valueOf(45), saved.getSessionTimeout());
    }

    /** Date and time, NTP and DST load together; NTP on a server, DST, a new time zone and a system time picked in the date picker are noticed on leaving, saved and read back. */
    @Test
    public void dateTimeNtpAndDstSavedAndReadBack() throws Exception {
        DateTimeActivity dateTime = openRow("System", "Date and time", DateTimeActivity.class);
        List<MultiItemEntity> items = rows(dateTime, R.id.recycler_view);
        // Only the first 16 characters, date plus hours and minutes, are compared, so the seconds
        // do not matter.
        assertEquals("2024-05-01 12:00", String.valueOf(row(items, "System time").getObservableLabelValue().get()).substring(0, 16));
        row(items, "NTP").getLabelValue().setValue(true);
        row(items, "Daylight saving time").getLabelValue().setValue(true);
        idle();
        // Rows are fetched again after idling, so the list matches the adapter after the switches'
        // updates.
        items = rows(dateTime, R.id.recycler_view);
        RecyclerView list = dateTime.findViewById(R.id.recycler_view);
        choose(list, (SpinnerItem) row(items, "Time zone"), 3); // GMT+08:00
        choose(list, (SpinnerItem) row(items, "Server address"), 1); // time.example
        int time = ((RemoteSettingMultiAdapter) list.getAdapter()).getData().indexOf(row(items, "System time"));
        // Clicking the time row's text opens the date picker as a window of its own, not as a
        // dialog.
        list.findViewHolderForAdapterPosition(time).itemView.findViewById(R.id.tv_text).performClick();
        // The shadow window manager lists the views added to the screen's window manager in the
        // order they were added.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(dateTime.getWindowManager())).getViews();
        View picker = windows.get(windows.size() - 1); // the date picker over the screen
        ((NumberPicker) picker.findViewById(R.id.date_picker_year)).setValue(2025);
        picker.findViewById(R.id.date_picker_confirm).performClick();
        idle();
        dateTime.onBackPressed();
        assertFalse(dateTime.isFinishing());
        confirm(ShadowDialog.getLatestDialog());
        waitToast("Saved");
        // Each read-back makes its own request to the device.
        assertEquals("GMT+08:00", SystemConfigApi.getDateTime(dateTime, device.getApiLoginInfo()).blockingFirst().getData().getTimeZone());
        assertEquals("2025-05-01", SystemConfigApi.getDateTime(dateTime, device.getApiLoginInfo()).blockingFirst().getData().getDate());
        assertEquals("time.example", SystemConfigApi.getNtp(dateTime, device.getApiLoginInfo()).blockingFirst().getData().getServer());
        assertTrue(SystemConfigApi.getNtp(dateTime, device.getApiLoginInfo()).blockingFirst().getData().isNtpEnable());
        assertTrue(SystemConfigApi.getDst(dateTime, device.getApiLoginInfo()).blockingFirst().getData().isDstEnable());
    }

    /** An afternoon system time picked in the 12-hour format is the time saved. */
    @Test
    public void anAfternoonSystemTimePickedIn12HourFormatIsTheTimeSaved() throws Exception {
        DateTimeActivity dateTime = openRow("System", "Date and time", DateTimeActivity.class);
        List<MultiItemEntity> items = rows(dateTime, R.id.recycler_view);
        RecyclerView list = dateTime.findViewById(R.id.recycler_view);
        choose(list, (SpinnerItem) row(items, "Time format"), 0); // 12 hours
        int time = ((RemoteSettingMultiAdapter) list.getAdapter()).getData().indexOf(row(items, "System time"));
        list.findViewHolderForAdapterPosition(time).itemView.findViewById(R.id.tv_text).performClick();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(dateTime.getWindowManager())).getViews();
        View picker = windows.get(windows.size() - 1); // the date picker over the screen
        ((NumberPicker) picker.findViewById(R.id.date_picker_hour)).setValue(15);
        picker.findViewById(R.id.date_picker_confirm).performClick();
        idle();
        // The save button commits directly, with no prompt.
        dateTime.findViewById(R.id.save_button).performClick();
        waitToast("Saved");
        assertEquals("15:00", SystemConfigApi.getDateTime(dateTime, device.getApiLoginInfo()).blockingFirst().getData().getTime().substring(0, 5));
    }

    /** The user's edit rows of the users list's row. */
    private static RecyclerView editUser(UserActivity users, int row) throws Exception {
        RecyclerView list = users.findViewById(R.id.recycler_view);
        // Waits for the users list to load before a child is clicked.
        rows(users, R.id.recycler_view);
        // The child at position row is the user's entry; clicking it replaces the list's rows with
        // that user's edit rows in the same RecyclerView.
        list.getChildAt(row).findViewById(R.id.primary_action_view).performClick();
        idle();
        // Laid out again so the new edit rows become child views.
        layout(list);
        return list;
    }

    private static void typePasswords(RecyclerView list, String password, String confirm) {
        ((EditText) list.getChildAt(list.getChildCount() - 3).findViewById(R.id.password_view)).setText(password);
        ((EditText) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.password_view)).setText(confirm);
        // Idling lets the text watchers update the strength view and the item values.
        idle();
    }

    /** The users load; the admin's new password is saved sealed, and the next login needs it. */
    @Test
    public void userPasswordChangedIsWhatTheNextLoginChecks() throws Exception {
        UserActivity users = openRow("System", "Users", UserActivity.class);
        List<MultiItemEntity> items = rows(users, R.id.recycler_view);
        // Two users, admin at index 0 and guest at index 1.
        assertEquals(2, items.size());
        assertEquals("guest", ((MultiItemBase) items.get(1)).getLabelText());
        RecyclerView list = editUser(users, 0);
        // The title shows the name of the user being edited.
        assertEquals("admin", ((TextView) users.findViewById(R.id.title_text)).getText().toString());
        typePasswords(list, "Hall2024", "Hall2024");
        users.onBackPressed(); // unsaved: asks
        confirm(ShadowDialog.getLatestDialog());
        waitToast("Saved");
        // After the save the screen goes back to the two-user list, and the title returns to
        // "Users".
        DeviceLoginTest.waitFor(() -> ((RemoteSettingMultiAdapter) list.getAdapter()).getData().size() == 2);
        assertEquals("Users", ((TextView) users.findViewById(R.id.title_text)).getText().toString());

        // Logging out first makes the next login a fresh check of the stored password.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        // The old password is now refused, and the new one is accepted.
        assertEquals("user or password error", DeviceLoginTest.storeAndLogin(standIn, "admin123").mConnectState.get());
        assertEquals("success", DeviceLoginTest.storeAndLogin(standIn, "Hall2024").mConnectState.get());
    }

    /** A new password keeps the device's length (6 to 16) and strength (medium), shown as typed, and matches its confirmation. */
    @Test
    public void userPasswordRuleRefusesShortWeakAndUnmatchedPasswords() throws Exception {
        UserActivity users = openRow("System", "Users", UserActivity.class);
        RecyclerView list = editUser(users, 1);
        assertEquals(4, list.getChildCount()); // enable, password, strength, confirm
        PasswordStrengthView strength = list.getChildAt(2).findViewById(R.id.strength_view);
        typePasswords(list, "Ab1", "Ab1");
        // "Ab1" already rates level 3, yet the save is still refused for its length, so length is
        // checked apart from the shown strength.
        assertEquals(3, strength.getLevel());
        users.findViewById(R.id.save_button).performClick();
        assertEquals("The password must have 6 to 16 characters", toast());
        typePasswords(list, "abcdefgh", "abcdefgh");
        // Eight lowercase letters rate level 1, which the save refuses as too weak.
        assertEquals(1, strength.getLevel());
        users.findViewById(R.id.save_button).performClick();
        assertEquals("The password is too weak: mix letters, digits and symbols", toast());
        // "abcd1234" is long and strong enough, so the only refusal left is the one-character
        // mismatch with the confirmation.
        typePasswords(list, "abcd1234", "abcd1235");
        assertEquals(2, strength.getLevel());
        users.findViewById(R.id.save_button).performClick();
        assertEquals("The passwords do not match", toast());
        // Every save above was refused, so the guest's password on the device is unchanged.
        assertTrue(standIn.checkUser("guest", "guest123"));
    }

    /** The System part chosen is noticed on leaving; its defaults load after the device password (a wrong one is refused) and the general page reads back its default. */
    @Test
    public void loadDefaultResetsTheChosenPart() throws Exception {
        // The name is changed through the API before the screen opens, so the load default has
        // something to reset.
        GeneralGetResponseBean general = SystemConfigApi.getGeneral(ApplicationProvider.getApplicationContext(), device.getApiLoginInfo()).blockingFirst().getData();
        general.setDeviceName("Renamed");
        SystemConfigApi.setGeneralParameter(ApplicationProvider.getApplicationContext(), general, device.getApiLoginInfo()).blockingFirst();
        LoadDefaultActivity loadDefault = openRow("System", "Load default", LoadDefaultActivity.class);
        List<MultiItemEntity> items = rows(loadDefault, R.id.recycler_view);
        // Eight rows, one for each part that can be reset.
        assertEquals(8, items.size());
        row(items, "System").getLabelValue().setValue(true);
        idle();
        loadDefault.onBackPressed();
        // The save prompt is confirmed first; a password dialog then follows it.
        confirm(ShadowDialog.getLatestDialog()); // save
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.custom_dialog_edit)).setText("wrong");
        confirm(password);
        // After the wrong password the screen stays open, so back must be pressed again to reach a
        // fresh prompt.
        waitToast("Wrong password");
        loadDefault.onBackPressed();
        confirm(ShadowDialog.getLatestDialog());
        password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.custom_dialog_edit)).setText("admin123");
        confirm(password);
        waitToast("Default settings loaded");
        // A successful load closes the screen.
        assertTrue(loadDefault.isFinishing());
        assertEquals("Stand-in NVR", SystemConfigApi.getGeneral(loadDefault, device.getApiLoginInfo()).blockingFirst().getData().getDeviceName());
    }

    /** Auto reboot turned to a monthly day and time is noticed on leaving, saved (the screen closes) and read back; reboot now takes the device password. */
    @Test
    public void autoRebootSavedAndRebootNow() throws Exception {
        RemoteSettingAutoRebootActivity reboot = openRow("System", "Auto reboot", RemoteSettingAutoRebootActivity.class);
        List<MultiItemEntity> items = rows(reboot, R.id.recycler_view);
        assertEquals(4, items.size()); // on, period, week, time
        ((SpinnerItem) row(items, "Reboot period")).getCheckedPosition().setValue(2); // every month
        idle();
        // Changing the period changes the rows, so they are fetched again before "Every month" is
        // looked up.
        items = rows(reboot, R.id.recycler_view);
        ((SpinnerItem) row(items, "Every month")).getCheckedPosition().setValue(14); // the 15th
        ((TimeItem) row(items, "Time")).getEditHourValue().setValue("4");
        idle();
        // The action button is reboot now, which asks for the device password first.
        reboot.findViewById(R.id.action_button).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.custom_dialog_edit)).setText("admin123");
        confirm(password);
        waitToast("The device is rebooting");
        // The schedule is still unsaved, so back raises the save prompt; once saved, the screen
        // closes by itself.
        reboot.onBackPressed();
        confirm(ShadowDialog.getLatestDialog());
        DeviceLoginTest.waitFor(reboot::isFinishing);
        assertTrue(reboot.isFinishing());
        AutoRebootResponseBean saved = AutoRebootApi.getAutoRebootData(reboot, device.getApiLoginInfo()).blockingFirst().getData();
        // Position 2 of the period is stored as "Everymonth", and position 14 of the day list as
        // day 15.
        assertEquals("Everymonth", saved.getPeriodMode());
        assertEquals(Integer.valueOf(15), saved.getDay());
        assertEquals("04:00", saved.getTime());
    }

    /** The device's information, one row a value, and its P2P id with a QR code. */
    @Test
    public void informationShowsTheDevice() throws Exception {
        InformationActivity information = openRow("System", "Information", InformationActivity.class);
        List<MultiItemEntity> items = rows(information, R.id.information_recycler_view);
        // Each value sits in its own row, found by its label.
        assertEquals("NVR-0001", row(items, "Device ID").getLabelValue().getValue());
        assertEquals("V1.0.0", row(items, "Software version").getLabelValue().getValue());
        assertEquals("4", row(items, "Channels").getLabelValue().getValue());
        // The QR code row for the P2P id is the last item, told apart by its item type.
        assertEquals(R.id.remote_setting_qr_code_item, items.get(items.size() - 1).getItemType());
    }

    /** The FTP server offers new firmware; the recorder's upgrade moves on each progress poll to done and the device runs it, then its cameras are upgraded and none is left with a new version. */
    @Test
    public void ftpUpgradeOfRecorderAndCameras() throws Exception {
        RemoteSettingFTPUpgradesActivity upgrade = openRow("System", "IP camera maintenance", RemoteSettingFTPUpgradesActivity.class);
        // The status is read at once after openRow, with no wait.
        assertEquals("New firmware found", ((TextView) upgrade.findViewById(R.id.tv_upgrade_status)).getText().toString());
        RecyclerView cameras = upgrade.findViewById(R.id.rv_upgrade_files);
        layout(cameras);
        assertEquals(5, cameras.getChildCount()); // the header and four cameras
        // Child 0 is the header, so child 1 is the first camera; its text is the channel name, two
        // spaces, then its version.
        assertEquals("CH1  V1.0.0", ((TextView) cameras.getChildAt(1).findViewById(R.id.tv_channel_name)).getText().toString());
        upgrade.findViewById(R.id.tv_upgrade_button).performClick();
        // Progress polls run asynchronously, so the status text is polled until done.
        DeviceLoginTest.waitFor(() -> "Upgrade succeeded".equals(((TextView) upgrade.findViewById(R.id.tv_upgrade_status)).getText().toString()));
        assertEquals("Upgrade succeeded", ((TextView) upgrade.findViewById(R.id.tv_upgrade_status)).getText().toString());
        assertEquals("75%", ((TextView) upgrade.findViewById(R.id.tv_file_size)).getText().toString()); // the last step before done
        // After the upgrade the device reports V1.1.0 in place of V1.0.0.
        assertEquals("V1.1.0", SystemInfoApi.getSystemInfoBase(upgrade, device.getApiLoginInfo()).blockingFirst().getData().getSoftwareVersion());
        // The header's upgrade action upgrades the cameras; afterwards no camera is left with a
        // newer version, so the list is empty.
        cameras.getChildAt(0).findViewById(R.id.tv_upgrade).performClick();
        idle();
        layout(cameras);
        assertEquals(0, cameras.getChildCount());
    }

    /** While the recorder upgrades, the screen shows it upgrading and how far it is, then done. */
    @Test
    public void ftpUpgradeShowsItsProgressUntilDone() throws Exception {
        RemoteSettingFTPUpgradesActivity upgrade = openRow("System", "IP camera maintenance", RemoteSettingFTPUpgradesActivity.class);
        TextView status = upgrade.findViewById(R.id.tv_upgrade_status);
        upgrade.findViewById(R.id.tv_upgrade_button).performClick();
        // The first status after the click is "Upgrading", with the percentage shown next to it.
        DeviceLoginTest.waitFor(() -> "Upgrading".equals(status.getText().toString()));
        assertEquals("Upgrading", status.getText().toString());
        assertEquals("25%", ((TextView) upgrade.findViewById(R.id.tv_file_size)).getText().toString()); // the first poll
        // The same screen then moves on to done without another click.
        DeviceLoginTest.waitFor(() -> "Upgrade succeeded".equals(status.getText().toString()));
        assertEquals("Upgrade succeeded", status.getText().toString());
    }
}
