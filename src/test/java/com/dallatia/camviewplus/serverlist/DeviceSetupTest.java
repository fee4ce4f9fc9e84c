package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.standin.StandInDevice;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The device set-up jobs from the main screen's "Devices" entry against the stand-in device: B4
 * import a device list, B5 card device in AP mode, B6 station device, B8 smart home and Google Home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSetupTest {
    private StandInDevice standIn;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        try (DatagramSocket free = new DatagramSocket()) {
            System.setProperty("search.port", String.valueOf(free.getLocalPort()));
        }
        System.setProperty("search.address", "127.0.0.1");
        standIn = StandInDevice.start();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        Method load = DeviceRepostiory.class.getDeclaredMethod("loadAllDevices");
        load.setAccessible(true);
        load.invoke(DeviceRepostiory.INSTANCE);
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION");
        main.<android.widget.ListView>findViewById(R.id.main_drawer_list).performItemClick(null, 1, 1); // "Devices"
        idle();
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    @Test
    public void importQrAddsTheChosenDevices() throws Exception {
        String link = "RSDev://devices/import?redirect_host=127.0.0.1:" + standIn.port() + "&token=";
        ImportDeviceActivity screen = next(scanWithCamera(R.id.device, link + "import-token-1"), ImportDeviceActivity.class);
        RecyclerView rows = screen.findViewById(R.id.import_list);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Shop", text(rows.getChildAt(0), R.id.import_name));
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        screen.findViewById(R.id.import_done).performClick();
        assertEquals(2, DeviceRepostiory.INSTANCE.getList().size());
        RSDevice office = device("Office");
        waitFor(() -> office.isConnected.get());
        assertEquals("guest", office.getModel().getUserName());
        assertTrue(office.isConnected.get());
        // a token the host does not know: nothing to import
        screen = next(scanWithCamera(R.id.device, link + "old"), ImportDeviceActivity.class);
        TextView status = screen.findViewById(R.id.import_status);
        waitFor(() -> main.getString(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR).equals(status.getText().toString()));
        assertEquals(main.getString(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR), status.getText().toString());
    }

    @Test
    public void smartHomeBindsAnAccountAndSavesTheStream() throws Exception {
        RSDevice device = store(standIn.port(), "admin123");
        waitFor(device::isSupportSmartHome);
        SmartHomeActivity screen = smartHome();
        TextView user = screen.findViewById(R.id.smarthome_user);
        assertEquals("", user.getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.smarthome_sub_stream)).isChecked());
        screen.findViewById(R.id.smarthome_bind).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("owner@example.com");
        pressLast(dialog);
        waitFor(() -> "owner@example.com".equals(user.getText().toString()));
        assertEquals(main.getString(R.string.SMARTHOME_UNBIND), text(screen.getWindow().getDecorView(), R.id.smarthome_bind));
        screen.findViewById(R.id.smarthome_main_stream).performClick();
        screen.findViewById(R.id.smarthome_save).performClick();
        screen.finish();
        // read back from the device
        screen = smartHome();
        RadioButton mainStream = screen.findViewById(R.id.smarthome_main_stream);
        waitFor(mainStream::isChecked);
        assertTrue(mainStream.isChecked());
        assertEquals("owner@example.com", text(screen.getWindow().getDecorView(), R.id.smarthome_user));
    }

    // ---- the user's steps ----

    /** The smart-home icon of the list's first device. */
    private SmartHomeActivity smartHome() throws Exception {
        ((EditText) main.findViewById(R.id.search_box)).setText(""); // the list shows the device's abilities again
        idle();
        RecyclerView rows = main.findViewById(R.id.recycler);
        rows.getChildAt(0).findViewById(R.id.iv_smart_home).performClick();
        SmartHomeActivity screen = next(main, SmartHomeActivity.class);
        waitFor(() -> !"".equals(text(screen.getWindow().getDecorView(), R.id.smarthome_bind)));
        return screen;
    }

    /** "+", a device kind, then the camera sees a QR code with this content. */
    private CaptureActivity scanWithCamera(int choice, String content) throws Exception {
        main.findViewById(R.id.iv_title_next).performClick();
        idle();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).clearNextStartedActivities();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = (Camera) field(field(scanner, "cameraManager"), "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(scanner::isFinishing);
        return scanner;
    }

    private <T extends Activity> T next(Activity from, Class<T> screen) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from).getNextStartedActivityForResult().intent;
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // ---- helpers ----

    private static RSDevice store(int port, String password) {
        DeviceModel model = new DeviceModel();
        model.setDevName("Front");
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword(password);
        RSDevice device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        idle();
        return device;
    }

    private static void pressLast(Dialog dialog) {
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
    }

    private static RSDevice device(String name) {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            if (name.equals(device.getModel().getDevName())) {
                return device;
            }
        }
        throw new AssertionError("no device " + name);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }
}
