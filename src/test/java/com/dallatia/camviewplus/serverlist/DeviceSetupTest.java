package com.dallatia.camviewplus.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.ConnectDeviceActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.DeviceWifiActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.LoginCardDeviceActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.SetPasswordActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.SetWorkWifiActivity;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeActivity;
import com.dallatia.camviewplus.serverlist.stationdevice.ConnectStationDeviceActivity;
import com.dallatia.camviewplus.serverlist.stationdevice.LoginStationDeviceActivity;
import com.dallatia.camviewplus.serverlist.stationdevice.SetStationWorkWifiActivity;
import com.dallatia.camviewplus.serverlist.stationdevice.StationDeviceActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.standin.GoogleHomeServer;
import com.dallatia.standin.StandInDevice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The device set-up jobs from the main screen's "Devices" entry against the stand-in device:
 * import a device list, card device in AP mode, station device, smart home and Google Home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSetupTest {
    private StandInDevice standIn;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Binding a DatagramSocket to port 0 makes the OS pick a free UDP port, and the socket is
        // closed again at once. StandInDevice binds its LAN-search socket to the search.port
        // property, so each test gets a free port instead of the fixed default of 9013.
        try (DatagramSocket free = new DatagramSocket()) {
            System.setProperty("search.port", String.valueOf(free.getLocalPort()));
        }
        System.setProperty("search.address", "127.0.0.1");
        standIn = StandInDevice.start();
        // Every device is logged out and the private loadAllDevices is invoked by reflection, so
        // each test starts from the repository's stored state, as at an app start.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        Method load = DeviceRepostiory.class.getDeclaredMethod("loadAllDevices");
        load.setAccessible(true);
        load.invoke(DeviceRepostiory.INSTANCE);
        Utils.init(ApplicationProvider.getApplicationContext()); // utilcode keeps the first test's application otherwise
        // The flag is stored before MainActivity is built, so it is already in place when the
        // activity starts.
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The camera and fine-location permissions are granted on the application, so every later
        // screen of the flow finds them already held.
        shadowOf(main.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION");
        // The item click and the idle that follows let the click's posted work run before any test
        // touches the list.
        main.<android.widget.ListView>findViewById(R.id.main_drawer_list).performItemClick(null, 1, 1); // "Devices"
        idle();
    }

    @After
    public void stop() {
        // This undoes the setComputationSchedulerHandler calls of the tests that install a
        // TestScheduler. Without it, the virtual clock would stay installed and stand still in the
        // tests that follow.
        RxJavaPlugins.reset();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
        // These are the four properties that importHostKey sets. Clearing them keeps a later test
        // from loading a temp keystore that no longer exists.
        for (String key : new String[]{"keyStore", "keyStorePassword", "trustStore", "trustStorePassword"}) {
            System.clearProperty("javax.net.ssl." + key);
        }
    }

    @Test
    public void importQrAddsTheChosenDevices() throws Exception {
        importHostKey();
        String link = "RSDev://devices/import?redirect_host=127.0.0.1:" + standIn.exportPort() + "&token="; // over HTTPS
        ImportDeviceActivity screen = next(scanWithCamera(R.id.device, link + "import-token-1"), ImportDeviceActivity.class);
        RecyclerView rows = screen.findViewById(R.id.import_list);
        // waitFor returns silently when it times out, so the assertion after it is what fails the
        // test if the list never shows both rows.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(2, rows.getChildCount());
        assertEquals("Shop", text(rows.getChildAt(0), R.id.import_name));
        // Tapping both rows selects both devices before Done, which is why the repository then
        // holds two entries.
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
        SmartHomeActivity screen = smartHome(SmartHomeActivity.class);
        TextView user = screen.findViewById(R.id.smarthome_user);
        // On a first open the account field is empty and the sub stream is preselected.
        assertEquals("", user.getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.smarthome_sub_stream)).isChecked());
        screen.findViewById(R.id.smarthome_bind).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("owner@example.com");
        // pressLast taps the dialog's last action button, which confirms the entered account.
        pressLast(dialog);
        waitFor(() -> "owner@example.com".equals(user.getText().toString()));
        // Once bound, the same button reads Unbind.
        assertEquals(main.getString(R.string.SMARTHOME_UNBIND), text(screen.getWindow().getDecorView(), R.id.smarthome_bind));
        // The main stream is chosen and saved, and the screen is finished, so the next open must
        // load both values from the device and not from the old screen.
        screen.findViewById(R.id.smarthome_main_stream).performClick();
        screen.findViewById(R.id.smarthome_save).performClick();
        screen.finish();
        // read back from the device
        screen = smartHome(SmartHomeActivity.class);
        RadioButton mainStream = screen.findViewById(R.id.smarthome_main_stream);
        waitFor(mainStream::isChecked);
        assertTrue(mainStream.isChecked());
        assertEquals("owner@example.com", text(screen.getWindow().getDecorView(), R.id.smarthome_user));
        // Save on the reopened screen sends the account and stream it loaded
        screen.findViewById(R.id.smarthome_save).performClick();
        screen.finish();
        screen = smartHome(SmartHomeActivity.class);
        TextView again = screen.findViewById(R.id.smarthome_user);
        waitFor(() -> "owner@example.com".equals(again.getText().toString()));
        assertEquals("owner@example.com", again.getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.smarthome_main_stream)).isChecked());
    }

    @Test
    public void cardDeviceGetsTheWorkWifiAndIsStored() throws Exception {
        String id = "CARD1234567890ABCDEF";
        DeviceWifiActivity deviceWifi = cardDeviceWifi(id);
        // The device's AP name is CARD_ followed by the scanned id.
        assertEquals("CARD_" + id, text(deviceWifi.getWindow().getDecorView(), R.id.device_wifi_name));
        // The phone is put on the device's AP here, so Finish proceeds to the connect screen
        // instead of opening the Wi-Fi settings as in the next test.
        phoneOnWifi("CARD_" + id);
        deviceWifi.findViewById(R.id.finish_connect_device_wifi).performClick();
        ConnectDeviceActivity connect = next(deviceWifi, ConnectDeviceActivity.class);
        // found on the AP's LAN: log in, hand over the work Wi-Fi, then reach it by P2P
        LoginCardDeviceActivity login = next(connect, LoginCardDeviceActivity.class);
        ((TextView) login.findViewById(R.id.carddevice_user_name)).setText("admin");
        ((TextView) login.findViewById(R.id.carddevice_password)).setText("admin123");
        login.findViewById(R.id.done_login).performClick();
        // Each activity is built separately, so the result that LoginCardDeviceActivity set is
        // handed to the connect screen by hand, as the framework would on return.
        shadowOf(connect).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        SetPasswordActivity password = next(connect, SetPasswordActivity.class);
        JsonObject network = standIn.passThrough(JsonParser.parseString("{\"msgType\":\"getNetworkBase\"}").getAsJsonObject()).getAsJsonObject("data");
        assertEquals("HomeNet", network.get("WirelessUser").getAsString());
        assertEquals("homepass1", network.get("WirelessPwd").getAsString());
        ((TextView) password.findViewById(R.id.card_dev_new_password)).setText("cardpass9");
        ((TextView) password.findViewById(R.id.card_dev_verify_password)).setText("cardpass9");
        password.findViewById(R.id.done_login_device).performClick();
        next(password, MainActivity.class);
        // The repository was emptied in @Before, so the stored card device is the only entry.
        RSDevice stored = DeviceRepostiory.INSTANCE.getList().get(0);
        // After setup the device is reached by P2P, so its stored address is the P2P id, not
        // 127.0.0.1.
        assertEquals(standIn.p2pId(), stored.getModel().getAddress());
        assertEquals("cardpass9", stored.getPassword());
        assertTrue(standIn.checkUser("admin", "cardpass9"));
    }

    @Test
    public void cardDeviceWifiIsCheckedWhenTheUserComesBackFromTheSettings() throws Exception {
        String id = "CARD1234567890ABCDEF";
        DeviceWifiActivity deviceWifi = cardDeviceWifi(id);
        // The virtual clock is installed only after cardDeviceWifi, so the steps up to that screen
        // run on the real computation scheduler.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // still on the home network: finish opens the Wi-Fi settings, which pause the screen until the user comes back
        deviceWifi.findViewById(R.id.finish_connect_device_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(deviceWifi).getNextStartedActivity().getAction());
        // A pause and then a resume stand for the user leaving for the settings screen and coming
        // back, which starts the app's check of the phone's Wi-Fi.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(deviceWifi);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(deviceWifi);
        // 15 seconds of virtual time lets the delayed check fire. The phone is still on HomeNet,
        // so a dialog names the AP to join.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.custom_dialog_message).endsWith(" CARD_" + id));
    }

    @Test
    public void stationOnlineAsksForItsPasswordWhenAdminAdminFails() throws Exception {
        StationDeviceActivity station = next(scanWithCamera(R.id.station_device, standIn.p2pId()), StationDeviceActivity.class);
        station.findViewById(R.id.cube_next).performClick();
        ConnectStationDeviceActivity connect = next(station, ConnectStationDeviceActivity.class);
        LoginStationDeviceActivity login = next(connect, LoginStationDeviceActivity.class); // admin/admin was refused
        ((TextView) login.findViewById(R.id.carddevice_password)).setText("admin123");
        login.findViewById(R.id.done_login).performClick();
        // After login a new ConnectStationDeviceActivity is started, and from that one the app
        // returns to MainActivity.
        next(next(login, ConnectStationDeviceActivity.class), MainActivity.class);
        RSDevice stored = DeviceRepostiory.INSTANCE.getList().get(0);
        assertEquals(standIn.p2pId(), stored.getModel().getAddress());
        assertEquals("admin123", stored.getPassword());
        assertTrue(stored.isConnected.get());
    }

    @Test
    public void aStoredStationSetUpAgainKeepsItsEntryWhenTheSetupTimesOut() throws Exception {
        // The clock is installed first, so every computation-scheduler timer in this test,
        // including the setup timeout, runs on virtual time.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        DeviceModel model = new DeviceModel();
        model.setDevName("Front");
        model.setAddress(standIn.p2pId());
        model.setPort(9000);
        model.setUserName("admin");
        model.setPassword("admin123");
        // The device is inserted, then the repository is logged out and reloaded, so the station
        // is already a stored entry before it is scanned again.
        DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(model));
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        Method load = DeviceRepostiory.class.getDeclaredMethod("loadAllDevices"); // as the next start of the app finds it
        load.setAccessible(true);
        load.invoke(DeviceRepostiory.INSTANCE);
        idle();
        String label = "{\"Address\":\"" + standIn.p2pId() + "\"}"; // the station's label in its JSON form
        StationDeviceActivity station = next(scanWithCamera(R.id.station_device, label), StationDeviceActivity.class);
        station.findViewById(R.id.cube_next).performClick();
        standIn.stop(); // then the station cannot be reached
        next(station, ConnectStationDeviceActivity.class);
        // 90 virtual seconds let the setup time out. The assertion checks that the stored entry is
        // neither removed nor duplicated.
        clock.advanceTimeBy(90, TimeUnit.SECONDS);
        idle();
        assertEquals(1, DeviceRepostiory.INSTANCE.getList().size());
    }

    @Test
    public void stationOfflineIsGivenTheWorkWifiThenANewPassword() throws Exception {
        standIn.stop();
        standIn = StandInDevice.start("stubs/device/station.json", 0); // new, not on any network yet
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The phone is on HomeNet, so the work-Wi-Fi screen is prefilled with that SSID.
        phoneOnWifi("HomeNet");
        StationDeviceActivity station = next(scanWithCamera(R.id.station_device, standIn.p2pId()), StationDeviceActivity.class);
        station.findViewById(R.id.cube_next).performClick();
        SetStationWorkWifiActivity workWifi = next(station, SetStationWorkWifiActivity.class);
        assertEquals("HomeNet", text(workWifi.getWindow().getDecorView(), R.id.wifi_name_edit));
        ((TextView) workWifi.findViewById(R.id.wifi_pwd_edit)).setText("homepass1");
        workWifi.findViewById(R.id.sww_next_button).performClick();
        ConnectStationDeviceActivity connect = next(workWifi, ConnectStationDeviceActivity.class);
        waitFor(standIn::hasNetwork); // found on the LAN, logged in as admin/admin, given the Wi-Fi
        assertTrue(standIn.hasNetwork());
        idle();
        clock.advanceTimeBy(20, TimeUnit.SECONDS); // then reached by P2P, still with the default password
        // Two conditions are checked because an earlier dialog may still be the latest. Only the
        // dialog with the new-password field is the one that asks for a new password.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_new_password) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_new_password)).setText("station99");
        ((EditText) dialog.findViewById(R.id.custom_dialog_verify_password)).setText("station99");
        pressLast(dialog);
        // The connect screen goes back to MainActivity only after the new password has been set.
        next(connect, MainActivity.class);
        assertTrue(standIn.checkUser("admin", "station99"));
        assertEquals("station99", DeviceRepostiory.INSTANCE.getList().get(0).getPassword());
    }

    @Test
    public void googleHomeScreenAsksTheServerThenSignsIn() throws Exception {
        StandInDevice legacy = StandInDevice.start("stubs/device/legacy.json", 0); // an older device (SDK media login)
        GoogleHomeServer server = GoogleHomeServer.start();
        try {
            // The app reads the Google Home server address from this preference, so it points at
            // the local server.
            PreferenceUtils.setString(main, "googleHomeServer", server.url());
            RSDevice device = store(legacy.port(), "admin123");
            waitFor(device::isSupportGoogleHome);
            SetUpGoogleHomeActivity screen = smartHome(SetUpGoogleHomeActivity.class);
            WebView page = loadPage(screen);
            // After onPageFinished the screen evaluates JavaScript on the page. The test waits
            // until a call carrying GooglePairStatus has been evaluated.
            waitFor(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("GooglePairStatus"));
            assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"status\":0")); // not activated yet
            screen.JSSendMessageToApp("{\"Type\":\"PairGoogle\",\"Pair\":true}"); // the page's "pair" button
            idle();
            // The pair request starts Google's sign-in activity for a result, so the test checks
            // its component class.
            Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.getComponent().getClassName());
            // the server cannot be reached: the screen says so and closes
            server.stop();
            SetUpGoogleHomeActivity again = smartHome(SetUpGoogleHomeActivity.class);
            loadPage(again);
            // With the server stopped, the screen is expected to finish by itself. waitFor polls
            // isFinishing.
            waitFor(again::isFinishing);
            assertTrue(again.isFinishing());
        } finally {
            server.stop();
            legacy.stop();
        }
    }

    // ---- the user's steps ----

    /** The web page of the screen has loaded (its script does not run here). */
    private static WebView loadPage(Activity screen) {
        // find walks the view tree depth first, and onPageFinished is then called by hand with the
        // URL the screen last loaded.
        WebView page = find(screen.getWindow().getDecorView(), WebView.class);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return page;
    }

    /** The phone is on this Wi-Fi network (found by its scan too). */
    private void phoneOnWifi(String ssid) {
        WifiManager wifi = main.getApplicationContext().getSystemService(WifiManager.class);
        // The BSSID is derived only from the SSID's length. For example, "HomeNet" has 7
        // characters and gives 02:00:00:00:00:07, while "CARD_CARD1234567890ABCDEF" has 25 and
        // gives 02:00:00:00:00:19. Two SSIDs of the same length therefore share a BSSID.
        String bssid = String.format("02:00:00:00:00:%02x", ssid.length());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(wifi).setConnectionInfo(info);
        // The scan list holds just this one network, secured with WPA2-PSK.
        ScanResult scan = new ScanResult();
        scan.SSID = ssid;
        scan.BSSID = bssid;
        scan.capabilities = "[WPA2-PSK-CCMP]";
        shadowOf(wifi).setScanResults(Collections.singletonList(scan));
    }

    /** The smart-home icon of the list's first device. */
    private <T extends Activity> T smartHome(Class<T> screen) throws Exception {
        ((EditText) main.findViewById(R.id.search_box)).setText(""); // the list shows the device's abilities again
        idle();
        RecyclerView rows = main.findViewById(R.id.recycler);
        // Only the first row is used, so the tests rely on the device they stored being first in
        // the list.
        rows.getChildAt(0).findViewById(R.id.iv_smart_home).performClick();
        return next(main, screen);
    }

    /** "+", a device kind, then the camera sees a QR code with this content. */
    private CaptureActivity scanWithCamera(int choice, String content) throws Exception {
        // The title's "+" opens a popup. The chosen entry then starts the scanner for a result,
        // and its intent is taken from the shadow.
        main.findViewById(R.id.iv_title_next).performClick();
        idle();
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // The started intents are cleared, so later next(main, ...) calls see only what the app
        // starts after the scan.
        shadowOf(main).clearNextStartedActivities();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        SurfaceHolder holder = preview.getHolder();
        // The surface is not created here on its own, so each registered callback gets
        // surfaceCreated by hand.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Two reflective reads, scanner.cameraManager and then its mCamera, reach the Camera
        // object that the scanner opened.
        Camera camera = (Camera) field(field(scanner, "cameraManager"), "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR code is encoded at the exact preview size, so each module maps onto preview
        // pixels.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size.width, size.height);
        // A YUV 4:2:0 frame (the NV21 layout of Android's default preview format) takes
        // width*height*3/2 bytes: a full luminance plane followed by half as much chroma. For a
        // 640x480 preview that is 307200 luminance bytes and 460800 in all. Only the luminance
        // plane is filled, with 0 for dark modules and 255 for light ones; the chroma stays at
        // zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // The frame is handed to the preview callback, and the scanner finishes once it has
        // decoded the code.
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(scanner::isFinishing);
        return scanner;
    }

    /** The next screen of this kind that is started (others, like the system's settings, are passed by). */
    private <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // The wait is 20 seconds of real time. Each pass drains the main looper and pops one
        // started intent; intents for other classes or without a component, such as the system's
        // settings, are dropped. It sleeps only when no intent is waiting.
        long end = System.currentTimeMillis() + 20000;
        Intent intent;
        do {
            idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(20);
            }
        } while ((intent == null || intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()))
                && System.currentTimeMillis() < end);
        // On timeout this fails with the expected class name against null or the last class that
        // was seen.
        assertEquals(screen.getName(), intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned screen is ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // ---- helpers ----

    /** A card device scanned at home, given the work Wi-Fi, up to the screen that asks the user to join its AP. */
    private DeviceWifiActivity cardDeviceWifi(String id) throws Exception {
        phoneOnWifi("HomeNet");
        CardDeviceActivity card = next(scanWithCamera(R.id.card_device, id), CardDeviceActivity.class);
        card.findViewById(R.id.cube_next).performClick();
        SetWorkWifiActivity workWifi = next(card, SetWorkWifiActivity.class);
        assertEquals("HomeNet", text(workWifi.getWindow().getDecorView(), R.id.wifi_name_edit));
        ((TextView) workWifi.findViewById(R.id.wifi_pwd_edit)).setText("homepass1");
        workWifi.findViewById(R.id.sww_next_button).performClick();
        // the phone cannot join the device's AP by itself: the user joins it by hand
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // The app asks ConnectivityManager for the device's AP. The test waits for that callback
        // and then reports onUnavailable to every registered callback, so the app falls back to
        // asking the user.
        waitFor(() -> !shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        shadowOf(connectivity).getNetworkCallbacks().forEach(ConnectivityManager.NetworkCallback::onUnavailable);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The last action of the dialog that follows is confirmed, and the flow reaches
        // DeviceWifiActivity.
        pressLast(ShadowDialog.getLatestDialog());
        return next(workWifi, DeviceWifiActivity.class);
    }

    /** A key and certificate for 127.0.0.1, which the import host serves and the phone trusts. */
    private static void importHostKey() throws Exception {
        // The unique temp name is kept but its empty file is deleted, so keytool creates the
        // PKCS12 store itself.
        File store = File.createTempFile("import-host", ".p12");
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "import-host",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "import-pass", "-keypass", "import-pass").inheritIO().start();
        // A non-zero exit means that no keystore was written.
        assertEquals(0, keytool.waitFor());
        System.setProperty("javax.net.ssl.keyStore", store.getPath());
        System.setProperty("javax.net.ssl.keyStorePassword", "import-pass");
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "import-pass");
    }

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
        // The last child of the action row is taken, and an empty row would fail with index -1.
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
    }

    /**
     * Returns the first device with the exact name, and fails the test if there is none.
     */
    private static RSDevice device(String name) {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            if (name.equals(device.getModel().getDevName())) {
                return device;
            }
        }
        throw new AssertionError("no device " + name);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field that a superclass
        // declares is not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Depth-first search returns the first match in child order, or null when no view of that kind
     * exists.
     */
    private static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // This runs the main-looper tasks that are due now. UI work posted from other threads
        // lands here and runs only on such calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The wait lasts up to 10 seconds of real time, draining the looper every 20 ms. It
        // returns without failing when time runs out, and idles once more, so the caller's
        // assertion decides the outcome.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }
}
