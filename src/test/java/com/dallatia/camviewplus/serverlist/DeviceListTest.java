package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswActivity;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.standin.StandInDevice;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The device list jobs from the main screen's "Devices" entry against the stand-in device
 * (admin/admin123): list, search, rename, delete; an image QR; add by hand; LAN
 * search; change the password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceListTest {
    private StandInDevice standIn;
    /**
     * The main screen with its Devices page open; every check on the list reads its recycler.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // A socket on port 0 gets a free UDP port from the system, and closing it releases the
        // port again; its number goes into search.port before the device or any screen starts.
        try (DatagramSocket free = new DatagramSocket()) {
            System.setProperty("search.port", String.valueOf(free.getLocalPort()));
        }
        System.setProperty("search.address", "127.0.0.1");
        standIn = StandInDevice.start();
        // Reloaded before MainActivity is built, so the list starts from what the database holds
        // now rather than what an earlier test left in memory.
        reload();
        // The preference must be in place before setup(), which creates the main screen.
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scanner screens opened by the tests need the camera permission granted first.
        shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA");
        ListView drawer = main.findViewById(R.id.main_drawer_list);
        // Position 1 is the Devices entry, and the click needs no row view.
        drawer.performItemClick(null, 1, 1); // "Devices"
        idle();
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    @Test
    public void listFiltersRenamesAndDeletes() throws Exception {
        RSDevice front = store("Front", standIn.port(), "admin123");
        // No device listens on port 1, so only Front connects, yet both rows must still be listed.
        store("Back", 1, "admin123");
        waitFor(() -> front.isConnected.get());
        assertEquals(2, rows().getChildCount());
        ((EditText) main.findViewById(R.id.search_box)).setText("fro");
        idle();
        assertEquals(1, rows().getChildCount());
        assertEquals("Front", text(rows().getChildAt(0), R.id.tv_dev_name));
        ((EditText) main.findViewById(R.id.search_box)).setText("");
        idle();

        // With the filter cleared, the test expects Front at row 1, after Back.
        rows().getChildAt(1).findViewById(R.id.tv_dev_name).performClick(); // rename "Front"
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("Hall");
        // The last action button is taken as the confirming one.
        pressLast(dialog);
        waitFor(() -> "Hall".equals(front.getModel().getDevName()));
        assertEquals("Hall", front.getModel().getDevName());
        GreenDaoHelper.getDaoSession().clear(); // a restart: the list comes from the stored rows again
        reload();
        idle();
        // The same device, found by its primary key after the reload, must carry the new name as
        // read from the database.
        RSDevice hall = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(front.getModel().getPrimaryKey());
        assertEquals("Hall", hall.getModel().getDevName());

        // The row index follows the device's place in getList(), which the rows are expected to
        // share.
        int index = DeviceRepostiory.INSTANCE.getList().indexOf(hall);
        rows().getChildAt(index).findViewById(R.id.iv_delete).performClick();
        idle();
        pressLast(ShadowDialog.getLatestDialog());
        idle();
        assertEquals(1, DeviceRepostiory.INSTANCE.getList().size());
        // The device must be gone from the database as well as from the list.
        assertNull(GreenDaoHelper.getDeviceModelDao().load(hall.getModel().getPrimaryKey()));
        assertEquals(1, rows().getChildCount());
    }

    @Test
    public void addByHandListsAndLogsIn() throws Exception {
        // Two devices on the same address and port, one with a wrong password, each saved from its
        // own add screen.
        addByHand(String.valueOf(standIn.port()), "admin", "admin123").findViewById(R.id.tv_save).performClick();
        addByHand(String.valueOf(standIn.port()), "guest", "wrong").findViewById(R.id.tv_save).performClick();
        // getList() holds devices in the order they were added: admin first, guest second.
        RSDevice admin = DeviceRepostiory.INSTANCE.getList().get(0);
        RSDevice guest = DeviceRepostiory.INSTANCE.getList().get(1);
        // The guest row must end with the device's refusal as its connect state text.
        waitFor(() -> admin.isConnected.get() && "user or password error".equals(guest.mConnectState.get()));
        assertTrue(admin.isConnected.get());
        assertEquals("user or password error", guest.mConnectState.get());
        idle();
        assertEquals(2, rows().getChildCount());
    }

    @Test
    public void addRefusesMissingFieldsAndTheHundredthOneMore() throws Exception {
        // Both the address and the port are empty here, and the address message is the one
        // expected.
        DeviceAddActivity add = addByHand("", "admin", "admin123");
        ((TextView) add.findViewById(R.id.et_address)).setText("");
        add.findViewById(R.id.tv_save).performClick();
        idle();
        // After a refused save, the add screen must stay open.
        assertFalse(add.isFinishing());
        assertEquals(main.getString(R.string.SERVERLIST_ADDRESS_EMPTY), toast());
        ((TextView) add.findViewById(R.id.et_address)).setText("127.0.0.1");
        ((TextView) add.findViewById(R.id.et_port)).setText("70000");
        add.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals(main.getString(R.string.SERVERLIST_PORT_ERROR), toast());

        // A hundred rows are written straight into the database, bypassing the repository;
        // reload() then makes the repository see them.
        for (int i = 0; i < 100; i++) {
            DeviceModel model = new DeviceModel();
            model.setAddress("10.0.0." + i);
            GreenDaoHelper.getDaoSession().insert(model);
        }
        reload();
        CaptureActivity scanner = scanner(R.id.device);
        scanner.findViewById(R.id.add_device).performClick();
        idle();
        // At 100 devices the add button starts no screen and shows the limit message filled in
        // with 100.
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertEquals(String.format(main.getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), 100), toast());
    }

    @Test
    public void imageQrTakesItsRoute() throws Exception {
        // an old base64 list: its devices are added at once
        String list = "{\"name\":\"DevList\",\"data\":[[0,\"127.0.0.1\"," + standIn.port() + ",\"admin\",\"admin123\"],"
                + "[1,\"127.0.0.1\"," + standIn.port() + ",\"guest\",\"guest123\"]]}";
        CaptureActivity scanner = scanner(R.id.card_device);
        // The JSON list is Base64-encoded before it is put into the QR image.
        pickImage(scanner, Base64.getEncoder().encodeToString(list.getBytes()));
        assertEquals(2, DeviceRepostiory.INSTANCE.getList().size());
        // The guest entry, second in the list, must log in with guest123.
        waitFor(() -> DeviceRepostiory.INSTANCE.getList().get(1).isConnected.get());
        assertTrue(DeviceRepostiory.INSTANCE.getList().get(1).isConnected.get());
        // a card device id: its set-up starts with that id
        scanner = scanner(R.id.card_device);
        pickImage(scanner, "CARD1234567890ABCDEF");
        // The card set-up screen is started plainly, so getNextStartedActivity finds it.
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CardDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CARD1234567890ABCDEF", next.getStringExtra("deviceId"));
    }

    @Test
    public void lanSearchFindsTheDeviceAndAddsIt() throws Exception {
        CaptureActivity scanner = scanner(R.id.device);
        scanner.findViewById(R.id.search_online).performClick();
        OnlineDeviceActivity search = next(scanner, OnlineDeviceActivity.class);
        RecyclerView found = search.findViewById(R.id.online_list);
        waitFor(() -> found.getChildCount() == 1);
        assertTrue(text(found.getChildAt(0), R.id.online_address).startsWith("127.0.0.1:" + standIn.port()));
        found.getChildAt(0).performClick();
        // Tapping the found device opens the add screen with its port already filled, so only the
        // password is typed.
        DeviceAddActivity add = next(search, DeviceAddActivity.class);
        assertEquals(String.valueOf(standIn.port()), text(add.getWindow().getDecorView(), R.id.et_port));
        ((TextView) add.findViewById(R.id.et_password)).setText("admin123");
        add.findViewById(R.id.tv_save).performClick();
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        waitFor(() -> device.isConnected.get());
        assertTrue(device.isConnected.get());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        RSDevice device = store("Front", standIn.port(), "admin123");
        waitFor(() -> device.isConnected.get());
        rows().getChildAt(0).findViewById(R.id.iv_modify_password).performClick();
        DeviceModifyPswActivity screen = next(main, DeviceModifyPswActivity.class);
        ((TextView) screen.findViewById(R.id.original_password_view)).setText("admin123");
        ((TextView) screen.findViewById(R.id.new_password_view)).setText("newpass99");
        ((TextView) screen.findViewById(R.id.verify_password_view)).setText("newpass98");
        screen.findViewById(R.id.modify_button).performClick();
        assertEquals(main.getString(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP), toast());
        ((TextView) screen.findViewById(R.id.verify_password_view)).setText("newpass99");
        screen.findViewById(R.id.modify_button).performClick();
        // The screen finishes once the device has accepted the change.
        waitFor(screen::isFinishing);
        // The device now accepts only the new password, and the app's RSDevice must log in again
        // with it.
        assertTrue(standIn.checkUser("admin", "newpass99"));
        assertFalse(standIn.checkUser("admin", "admin123"));
        waitFor(() -> device.isConnected.get());
        assertEquals("newpass99", device.getPassword());
        assertTrue(device.isConnected.get());
    }

    // ---- the user's steps ----

    private CaptureActivity scanner(int choice) {
        // The title's right-hand button opens a popup, and choice is the popup entry to press.
        main.findViewById(R.id.iv_title_next).performClick();
        idle();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Cleared so that next() and later lookups don't find this intent again.
        shadowOf(main).clearNextStartedActivities();
        // Built by hand from the captured intent, because Robolectric does not launch it.
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    /**
     * Fills every field but leaves the save to the caller, so a test can change a field first.
     */
    private DeviceAddActivity addByHand(String port, String user, String password) {
        CaptureActivity scanner = scanner(R.id.device);
        scanner.findViewById(R.id.add_device).performClick();
        DeviceAddActivity add = next(scanner, DeviceAddActivity.class);
        ((TextView) add.findViewById(R.id.et_address)).setText("127.0.0.1");
        ((TextView) add.findViewById(R.id.et_port)).setText(port);
        ((TextView) add.findViewById(R.id.et_user_name)).setText(user);
        ((TextView) add.findViewById(R.id.et_password)).setText(password);
        return add;
    }

    private void pickImage(CaptureActivity scanner, String content) throws Exception {
        // Encodes content as a 300×300 QR matrix and paints it pixel by pixel: a set module is
        // black (0) and an unset one white (0xFFFFFF).
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // Written to a temporary PNG so the scanner can read it through a file URI.
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        scanner.findViewById(R.id.open_thumbnail).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).clearNextStartedActivities();
        // Answers the scanner's image request as a picker would, with RESULT_OK and the file's
        // URI.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private <T extends Activity> T next(Activity from, Class<T> screen) {
        idle();
        // A screen may be started plainly or for a result, so both records are tried.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from).getNextStartedActivityForResult().intent;
        }
        // The class check catches a step that opened the wrong screen before that screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // ---- helpers ----

    private RSDevice store(String name, int port, String password) throws Exception {
        DeviceModel model = new DeviceModel();
        model.setDevName(name);
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword(password);
        RSDevice device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        idle();
        return device;
    }

    /** The repository loads the database once per process; the tests share it, so load it again. */
    public static void reload() throws Exception {
        // Logs out whatever is loaded before the load runs again.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        // loadAllDevices is reached by reflection, and setAccessible lets the call through
        // whatever its access modifier is.
        Method load = DeviceRepostiory.class.getDeclaredMethod("loadAllDevices");
        load.setAccessible(true);
        load.invoke(DeviceRepostiory.INSTANCE);
    }

    private RecyclerView rows() {
        return main.findViewById(R.id.recycler);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void pressLast(Dialog dialog) {
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        // Presses the last child of the dialog's action row.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
    }

    private static String toast() {
        // Robolectric keeps the text of a plain toast, but a toast built from a custom view has
        // none. When the text is null, the first TextView inside that view is read instead.
        idle();
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && ShadowToast.getLatestToast() != null) {
            text = findText(ShadowToast.getLatestToast().getView());
        }
        return text;
    }

    /**
     * Searches depth first and returns the first TextView's text, or null when the tree has none.
     */
    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is how posted UI work and callbacks get
        // done in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 10000 ms, idling the main looper and sleeping 20 ms between tries so
     * background threads can answer. On timeout it returns quietly, leaving the assertion after it
     * to report the failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** An older device renamed from the list keeps the name: after a restart its fresh login tells it. */
    @Test
    public void olderDeviceRenamedFromTheListKeepsTheName() throws Exception {
        // A second device started from the legacy stub; the finally block stops it so it never
        // outlives the test.
        StandInDevice older = StandInDevice.start("stubs/device/legacy.json", 0);
        try {
            RSDevice device = store("Cedar Hollow DVR", older.port(), "admin123");
            waitFor(() -> device.isConnected.get());
            rows().getChildAt(0).findViewById(R.id.tv_dev_name).performClick(); // rename
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("Cedar Hollow East");
            pressLast(dialog);
            waitFor(() -> "Cedar Hollow East".equals(device.getModel().getDevName()));
            GreenDaoHelper.getDaoSession().clear(); // a restart: the device comes from its stored row and logs in afresh
            reload();
            RSDevice again = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(device.getModel().getPrimaryKey());
            // reload() logged every device out, so loginAllDevices starts the fresh login that is
            // awaited below.
            DeviceRepostiory.INSTANCE.loginAllDevices();
            waitFor(() -> again.isConnected.get());
            // After that fresh login, the row must show the name the user gave.
            assertEquals("Cedar Hollow East", text(rows().getChildAt(0), R.id.tv_dev_name));
        } finally {
            older.stop();
        }
    }
}
