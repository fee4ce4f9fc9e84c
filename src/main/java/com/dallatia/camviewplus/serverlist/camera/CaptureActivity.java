/*
 * Scans QR codes, either live from the camera preview or from a picture chosen in the gallery, and
 * turns the decoded text into the next step of adding or importing cameras. Lifecycle callbacks
 * own the camera: onResume builds a new CameraManager and waits for the preview surface,
 * initCamera opens the driver and creates the CaptureActivityHandler, and onPause quits that
 * handler before closing the driver. Live results arrive through handleDecode and gallery results
 * through handleAlbumPic. Both compare the text with stored device addresses and recognise old
 * base64 JSON device lists; otherwise they start another activity or hand the text back to the
 * caller. Flags read from the launch intent in onCreate decide which path a result takes. Static
 * helpers at the end convert between bitmaps, packed RGB bytes and ARGB colour ints.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ImportDeviceActivity;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceActivity;
import com.dallatia.camviewplus.serverlist.stationdevice.StationDeviceActivity;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity opens the camera, draws a viewfinder to help the user place the
 * barcode correctly and handles the scanned QR code content.
 */
public final class CaptureActivity extends AppCompatActivity implements
        SurfaceHolder.Callback, View.OnTouchListener {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * Recreated in every onResume and closed in onPause; the orientation listener, torch controls
     * and onConfigurationChanged all act on whichever instance is current.
     */
    private CameraManager cameraManager;
    /**
     * Null from onResume until initCamera succeeds and again after onPause, so callers of
     * getHandler and restartPreviewAfterDelay must allow for null.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private ViewfinderView viewfinderView;
    /**
     * True while the preview surface exists; set in surfaceCreated, cleared in surfaceDestroyed,
     * and read in onResume to choose between opening the camera at once or waiting for the surface
     * callback.
     */
    private boolean hasSurface;
    /**
     * Reset to null on each resume and passed unchanged to the handler constructor.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private String characterSet;
    private OrientationEventListener mOrientationListener; // 屏幕方向改变监听器
    /**
     * Static and public, so every instance shares one value; onResume seeds it from the display
     * rotation and the orientation listener overwrites it with a Surface.ROTATION_* constant.
     */
    public static int mRotation = 0;
    /**
     * Starts at 0, which equals Surface.ROTATION_0, so a first reading in the upright band changes
     * nothing.
     */
    private int mOldRotation = 0;
    /**
     * This flag and the three after it come from the launch bundle and pick a branch in
     * handleDecode; when several are true, the first one tested there wins, in the order tab
     * Wi-Fi, QR, tab QR, Wi-Fi.
     */
    public boolean intentWifiClass = false;
    public boolean intentWifiTabClass = false;
    public boolean intentQRClass = false;
    private boolean IntentTabQRclass = false;

    /**
     * 1 and 2 select the station and card device flows and keep the torch, gallery and explain
     * controls visible; any other value is the general add-device flow. A non-zero value takes
     * precedence over every intent flag in handleDecode.
     */
    private int deviceType = 0;
    private int mScanID;
    private TextView statusView;

    private TextView qr_device_list;

    /**
     * This field and the three after it are scratch values overwritten for each entry parsed in
     * scanningOldQR.
     */
    private String ip_or_id;

    private String userName;

    private String passWord;

    private int port;

    private String name;

    /**
     * Request code that ties the gallery pick started in onClick to onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN_GALLERY = 2;

    private int[] pixels;
    private Bitmap scanBitmap;
    @BindView(R.id.open_torch)
    ImageView openTorch;
    @BindView(R.id.explain)
    LinearLayout explain;
    @BindView(R.id.open_thumbnail)
    ImageView openThumbnail;
    @BindView(R.id.search_online)
    Button searchOnlineBtn;
    @BindView(R.id.add_device)
    Button addDeviceBtn;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    /**
     * Shows each icon only when its resource id is positive; passing -1 or 0 hides that image
     * view, as setUpToolBar does for the next icon.
     */
    private void changeToolbar(String title, int menuIcon, int nextIcon) {
        titleBarTv.setText(title);
        if (menuIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuIcon, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (nextIcon > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextIcon, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }


    /**
     * Read once when the activity object is constructed; isExitDevice and getLastDeviceAddress
     * iterate over this reference rather than fetching the list again.
     */
    private List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
    /**
     * Both fields are overwritten as side effects of the loops in isExitDevice and
     * getLastDeviceAddress, so they hold whichever device was inspected last.
     */
    private RSDevice rsDevice = null;
    private String P2PType;
    private String P2PId = "";

    /**
     * Shared by the torch button and the swipe gesture in onTouch, so the button toggles from
     * whatever state the swipe left.
     */
    private boolean mIsTorchOn = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Keeps the display on for as long as this window is shown, so the scanner does not time
        // out mid-scan.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.capture);
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        if (!ProductHolder.config.isSupportOnlineSearchToAddDevice()) {
            searchOnlineBtn.setVisibility(View.GONE);
        }

        if (!ProductHolder.config.isSupportOnlineSearchToAddDevice()) {
            searchOnlineBtn.setVisibility(View.GONE);
        }

        Intent intent = this.getIntent();
        deviceType = intent.getIntExtra("deviceType", 0);
        Bundle bundle = intent.getExtras();


        // Station and card flows hide the online search and manual add buttons; the general flow
        // instead hides the torch, gallery and explain controls.
        if (deviceType == 2 || deviceType == 1) {
            searchOnlineBtn.setVisibility(View.GONE);
            addDeviceBtn.setVisibility(View.GONE);


        } else {
            openTorch.setVisibility(View.GONE);

            openThumbnail.setVisibility(View.GONE);

            explain.setVisibility(View.GONE);

        }

        // Each flag defaults to false when the bundle lacks it, and stays false when the intent
        // has no extras at all.
        if (bundle != null) {
            intentWifiClass = bundle.getBoolean("wifi", false);
        }
        if (bundle != null) {
            intentWifiTabClass = bundle.getBoolean("wifitab", false);
        }
        if (bundle != null) {
            intentQRClass = bundle.getBoolean("QR_code", false);
        }
        if (bundle != null) {
            IntentTabQRclass = bundle.getBoolean("tab_QR_code", false);
        }
        if (bundle != null) {
            // getBoolean without a default also yields false for a missing key; the value is later
            // passed on as id_boolean in the QR branch of handleDecode.
            fromDeviceManagerScan = bundle.getBoolean("islogin");
        }
        AppLog.info(TAG, "IntentWifiClass: " + intentWifiClass + ", IntentWifitabClass: " + intentWifiTabClass + ", IntentQRclass: " + intentQRClass + ", IntentTabQRclass: " + IntentTabQRclass + ", fromDeviceManagerScan: " + fromDeviceManagerScan);
        // The surface does not exist yet, so the first onResume always installs the surface
        // callback rather than opening the camera directly.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        setUpToolBar();
        initAcitivityOrientation();
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();


        //需要的就是这三个属性，可以去掉标题
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // The -1 next icon hides the right-hand image view of the toolbar.
        changeToolbar(this.getString(R.string.SERVERLIST_ONLINE_SCAN_DEVICE), R.drawable.ic_back, -1);

    }

    private void initAcitivityOrientation() {
    }

    /**
     * change the orientation value
     */
    private final void startOrientationChangeListener() {
        // Maps the sensor angle in degrees to one of four bands and, only when the band changes,
        // locks the activity to the matching orientation and calls setCameraOrientation on the
        // current manager. Example: a reading of 100 falls in the 45 to 135 band, sets mRotation
        // to ROTATION_180 and requests reverse landscape.
        mOrientationListener = new OrientationEventListener(this) {

            @Override
            public void onOrientationChanged(int rotation) {

                // ORIENTATION_UNKNOWN is reported when the device is close to flat, so the last
                // band is kept.
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }

                Activity activity = (Activity) CaptureActivity.this;

                // Bands: 0 to 45 and 315 to 360 upright, 135 to 225 upside down, 46 to 134 and 226
                // to 314 the two sides; the strict and inclusive comparisons at each edge keep the
                // bands from overlapping.
                if ((rotation >= 0 && rotation <= 45) || (rotation >= 315 & rotation <= 360)) {
                    mRotation = Surface.ROTATION_0;
                    // Comparing with mOldRotation avoids re-requesting the orientation and
                    // reconfiguring the camera on every small sensor change inside the same band.
                    if (mOldRotation != mRotation) {
                        mOldRotation = mRotation;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        cameraManager.setCameraOrientation();
                    }

                } else if (rotation >= 135 && rotation <= 225) {
                    mRotation = Surface.ROTATION_90;
                    if (mOldRotation != mRotation) {
                        mOldRotation = mRotation;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);

                        cameraManager.setCameraOrientation();
                    }

                } else if (rotation > 45 && rotation < 135) {
                    mRotation = Surface.ROTATION_180;
                    if (mOldRotation != mRotation) {
                        mOldRotation = mRotation;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

                        cameraManager.setCameraOrientation();

                    }

                } else if (rotation > 225 && rotation < 315) {
                    mRotation = Surface.ROTATION_270;
                    if (mOldRotation != mRotation) {
                        mOldRotation = mRotation;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                        cameraManager.setCameraOrientation();
                    }
                }
                oldRotation = rotation;
            }
        };
        // The listener receives no readings until enable is called; stopScreenOrientationListener
        // disables it again in onDestroy.
        mOrientationListener.enable();
    }

    /**
     * stop the listener
     */
    private final void stopScreenOrientationListener() {
        // Null-guarded because the listener exists only after startOrientationChangeListener has
        // run.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Display display = getWindowManager().getDefaultDisplay();
        // Seeds the shared rotation from the current display so camera setup has a value before
        // any sensor event arrives.
        mRotation = display.getRotation();


        // A fresh manager each resume; the previous one was closed in onPause.
        cameraManager = new CameraManager(getApplication());


        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        // The viewfinder is given this manager, and touches on it are routed to onTouch for the
        // torch swipe.
        viewfinderView.setCameraManager(cameraManager);
        viewfinderView.setOnTouchListener(this);

        statusView = (TextView) findViewById(R.id.status_view);
        qr_device_list = (TextView) findViewById(R.id.qr_list);

        if (intentQRClass || IntentTabQRclass) {
            qr_device_list.setVisibility(View.GONE);
        }

        // Cleared so initCamera builds a new handler bound to the new camera manager.
        handler = null;

        resetStatusView();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            // Deprecated setting that newer platform versions ignore because they choose the
            // surface type themselves.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        beepManager.updatePrefs();

        inactivityTimer.onResume();

        Intent intent = getIntent();
        if (intent != null) {
            // Re-read on every resume; defaults to 0 when the extra is absent, which turns off
            // prefix stripping.
            mScanID = intent.getIntExtra("scan_id", 0);
        }

        decodeFormats = null;

        characterSet = null;

        if (intent != null) {
            // When the surface already existed, initCamera ran above before these assignments, so
            // that handler was built with the values left from the previous resume.
            characterSet = intent.getStringExtra("CHARACTER_SET");
        }
    }

    @Override
    protected void onPause() {
        // The handler is shut down before closeDriver releases the camera it was built with, and
        // nulled so the next resume creates a new one.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        cameraManager.closeDriver();
        // If the surface was never created, the callback installed in onResume is still pending,
        // so it is removed to keep surfaceCreated from opening the camera while paused.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopScreenOrientationListener();
        inactivityTimer.shutdown();
        viewfinderView.recycleLineDrawable();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Any result code reaches handleAlbumPic, which ignores the call when the returned intent
        // is null.
        if (REQUEST_CODE_SCAN_GALLERY == requestCode) {
            handleAlbumPic(data);
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.search_online, R.id.add_device, R.id.open_torch, R.id.open_thumbnail, R.id.explain, R.id.iv_title_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_torch:
                // Flips the stored state and applies it, keeping the button and the swipe gesture
                // on one shared on/off value.
                mIsTorchOn = !mIsTorchOn;
                cameraManager.setTorch(mIsTorchOn);
                break;
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.iv_title_next:
            case R.id.open_thumbnail:
                //打开手机中的相册
                Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                innerIntent.setType("image/*");
                // The chosen image comes back through onActivityResult with
                // REQUEST_CODE_SCAN_GALLERY and is decoded by handleAlbumPic.
                startActivityForResult(innerIntent, REQUEST_CODE_SCAN_GALLERY);
                break;
            case R.id.search_online:
                // The scanner finishes itself before opening the online search, so going back from
                // that screen does not return here.
                finish();
                Intent onlineDeviceIntent = new Intent(this, OnlineDeviceActivity.class);
                startActivity(onlineDeviceIntent);
                break;
            case R.id.add_device:
                // Manual adding is allowed only below 100 stored devices; at 100 or more a toast
                // shows the message with 100 formatted into it.
                if (DeviceRepostiory.INSTANCE.getList().size() < 100) {
                    finish();
                    Intent intent = new Intent(this, DeviceAddActivity.class);
                    startActivity(intent);
                } else {

                    ToastUtils.showShort(String.format(getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), 100));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 解析 android 从相册选择的二维码   ,, 在识别完成后  同时 finish 自己 ,返回 Activity onActivityResult方法
     *
     * @param data
     */
    private void handleAlbumPic(Intent data) {
        // A pick that returns no intent has nothing to decode.
        if (data == null) {
            return;
        }
        final Uri uri = data.getData();

        // Since onActivityResult already runs on the main thread, runOnUiThread executes this
        // block immediately, so image decoding happens on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = scanningImage(uri);
                if (result != null) {
                    //解析1.0/2.0二维码内容 旧二维码内容为base64结果是一串json数据； 新的二维码 直接是设备地址
                    String qrCodeDecodeResult = JniHandler.rs_qr_decode_base64(result.getText());
                    // A non-null native decode is first tried as an old JSON device list; a
                    // JSONException falls through to treating the raw text as a device address.
                    if (qrCodeDecodeResult != null) {
                        try {
                            scanningOldQR(qrCodeDecodeResult);
                            // After an old-list import the caller gets RESULT_OK with no data.
                            setResult(RESULT_OK);
                            finish();
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    //新二维码内容  根据识别内容 跳转到相应activity
                    Intent resultIntent = new Intent();
                    // Computed from the raw text before the duplicate check so the station and
                    // card branch can test it.
                    P2PType = DeviceConnection.getP2PType(result.getText());

                    // Text equal to a stored device address only shows a toast; the activity still
                    // finishes below.
                    if (isExitDevice(result.getText())) {
                        ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                    } else {
                        if (deviceType == 2 || deviceType == 1) {
                            // Station and card flows accept only these four P2P types; any other
                            // type finishes without opening a screen.
                            if (P2PType.equals("id") || P2PType.equals("tutk") || P2PType.equals("vv") || P2PType.equals("rsvv")) {
                                resultIntent.putExtra("deviceId", result.getText());
                                resultIntent.setClass(CaptureActivity.this, deviceType == 2 ? StationDeviceActivity.class : CardDeviceActivity.class);
                                startActivity(resultIntent);
                                setResult(Activity.RESULT_OK, resultIntent);
                            }

                        } else {
                            // The general flow passes the raw text as decode_content to the
                            // add-device screen, whatever its P2P type.
                            resultIntent.putExtra("decode_content", result.getText());
                            resultIntent.setClass(CaptureActivity.this, DeviceAddActivity.class);
                            startActivity(resultIntent);
                            setResult(Activity.RESULT_OK, resultIntent);
                        }
                    }

                    // Every decoded image, whether added, duplicate or rejected, ends the scanner;
                    // only a failed decode keeps it open with a toast.
                    finish();
                } else {
                    Toast.makeText(CaptureActivity.this, R.string.SERVERLIST_IDENTIFICATION_FAILURE, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Opens the camera on the given surface and then creates the decode handler; if the camera is
     * already open it returns early, which covers a late surfaceCreated after onResume has already
     * initialised it.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder, 0);
            // Creating the handler starts the preview, which can also throw a
            // RuntimeException.
            if (handler == null) {
                // Built at most once per resume because onResume nulls the handler and an already
                // open camera returns before this point.
                handler = new CaptureActivityHandler(this, decodeFormats,
                        characterSet, cameraManager);
            }
            return;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        } catch (RuntimeException e) {
            // Runtime failures also show a long toast with the AUTHORITY_NOTICE_CAMERA_CONTENT
            // message, whereas an IOException is only logged.
            Log.w(TAG, "Unexpected error initializing camera", e);
            ToastUtils.showLong(R.string.AUTHORITY_NOTICE_CAMERA_CONTENT);
        }
        displayFrameworkBugMessageAndExit();
    }

    private void displayFrameworkBugMessageAndExit() {
    }

    /**
     * Queues restart_preview on the handler after delayMS milliseconds, skipped when there is no
     * handler; the status view is reset either way.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        resetStatusView();
    }

    /**
     * Loads the default status string but hides the status text, and makes sure the viewfinder is
     * visible.
     */
    private void resetStatusView() {
        statusView.setText(R.string.SERVERLIST_DEFAULT_STATUS);
        statusView.setVisibility(View.GONE);
        viewfinderView.setVisibility(View.VISIBLE);
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged; it still reaches initCamera below when no surface was
        // recorded yet.
        if (holder == null) {
            Log.e(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The hasSurface check keeps a repeated callback from initialising the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
        // camera on a surface that no longer exists.
        hasSurface = false;
    }

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Null before the camera is initialised and after onPause.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Handles a live scan: a non-null barcode bitmap marks a camera result and triggers beep and
     * vibration. The display text then takes the first matching branch among deviceType, tab
     * Wi-Fi, QR, tab QR, Wi-Fi and the general flow, and every branch ends in finish, the old-list
     * import finishing early.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();

        // The factory wraps the raw result, and getDisplayContents supplies the text used by every
        // branch.
        final ScanResultDisplay resultHandler = ResultHandlerFactory.makeResultHandler(this, rawResult);
        boolean fromLiveScan = (barcode != null);
        if (fromLiveScan) {
            beepManager.playBeepSoundAndVibrate();
        }

        Intent intent = new Intent();

        if (deviceType != 0) {
            String result = resultHandler.getDisplayContents().toString();


            P2PType = DeviceConnection.getP2PType(result);

            // The duplicate check uses the raw text, before any Address field is pulled out below.
            if (isExitDevice(result)) {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
            } else {
                // When the type check passes, text that parses as JSON is replaced by its Address
                // field, while plain text keeps its raw value because the JSONException is caught.
                // Example: {"Address":"abc"} becomes abc.
                if (P2PType == "id" || P2PType == "tutk" || P2PType == "vv" || P2PType == "rsvv") {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        result = jsonObject.getString("Address");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("deviceId", result);
                    intent.setClass(this, deviceType == 2 ? StationDeviceActivity.class : CardDeviceActivity.class);
                    startActivity(intent);
                    setResult(RESULT_OK, intent);
                }
            }
        } else if (intentWifiTabClass) {

            String strResult = resultHandler.getDisplayContents().toString();
            if (mScanID == 10001) {
                if ((strResult.length() > 6 && strResult.contains("http://") && "http://".equals(strResult.substring(0, 7)))
                        || (strResult.length() > 7 && strResult.contains("https://") && "https://".equals(strResult.substring(0, 8)))) {

                    if (strResult.contains("http://")) {
                        strResult = strResult.replace("http://", "");
                    }
                    if (strResult.contains("https://")) {
                        strResult = strResult.replace("https://", "");
                    }

                }
            }

            // The tab Wi-Fi caller receives the text, a marker flag and the scan id back through
            // setResult; no new activity is opened.
            intent.putExtra("decode_content", strResult);
            intent.putExtra("IntentWifitab", true);
            intent.putExtra("scan_id", mScanID);
            setResult(RESULT_OK, intent);
        } else if (intentQRClass) {
            resultHandler.getDisplayContents();
            String strResult = resultHandler.getDisplayContents().toString();
            if (mScanID == 10001) {
                // Same prefix stripping as the tab Wi-Fi branch.
                if ((strResult.length() > 6 && strResult.contains("http://") && "http://".equals(strResult.substring(0, 7)))
                        || (strResult.length() > 7 && strResult.contains("https://") && "https://".equals(strResult.substring(0, 8)))) {

                    if (strResult.contains("http://")) {
                        strResult = strResult.replace("http://", "");
                    }
                    if (strResult.contains("https://")) {
                        strResult = strResult.replace("https://", "");
                    }

                }
            }


            // The QR flow opens the add-device screen itself with id_value and id_boolean, and
            // sets no result for the caller.
            Intent intent_QR = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("id_value", strResult);  //  指向一个结构化的字典
            bundle.putBoolean("id_boolean", fromDeviceManagerScan);
            intent_QR.putExtras(bundle);
            intent_QR.setClass(this, DeviceAddActivity.class);
            startActivity(intent_QR);

        } else if (IntentTabQRclass) {

            resultHandler.getDisplayContents();
            String strResult = resultHandler.getDisplayContents().toString();
            if (mScanID == 10001) {
                // Same prefix stripping as the tab Wi-Fi branch.
                if ((strResult.length() > 6 && strResult.contains("http://") && "http://".equals(strResult.substring(0, 7)))
                        || (strResult.length() > 7 && strResult.contains("https://") && "https://".equals(strResult.substring(0, 8)))) {

                    if (strResult.contains("http://")) {
                        strResult = strResult.replace("http://", "");
                    }
                    if (strResult.contains("https://")) {
                        strResult = strResult.replace("https://", "");
                    }

                }
            }

            Intent intent_QR = new Intent();
            // The tab QR caller gets only decode_content back.
            intent_QR.putExtra("decode_content", strResult + "");
            setResult(RESULT_OK, intent_QR);
        } else if (intentWifiClass) {
            String strResult = resultHandler.getDisplayContents().toString();
            if (mScanID == 10001) {
                // Same prefix stripping as the tab Wi-Fi branch.
                if ((strResult.length() > 6 && strResult.contains("http://") && "http://".equals(strResult.substring(0, 7)))
                        || (strResult.length() > 7 && strResult.contains("https://") && "https://".equals(strResult.substring(0, 8)))) {

                    if (strResult.contains("http://")) {
                        strResult = strResult.replace("http://", "");
                    }
                    if (strResult.contains("https://")) {
                        strResult = strResult.replace("https://", "");
                    }

                }
            }
            Bundle bundle = new Bundle();
            // The Wi-Fi caller receives the text under deviceId in a bundle.
            bundle.putString("deviceId", strResult);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        } else {
            String strResult = resultHandler.getDisplayContents().toString();
            AppLog.info(TAG, "result: " + strResult);
            // Only text passing the base64 test is tried as an old list. A null native decode, or
            // a JSONException such as a missing name, falls through to the checks below. JSON
            // whose name is not DevList imports nothing but still finishes as handled.
            if (StringUtils.isBase64(strResult)) {
                AppLog.info(TAG, "result is Base64, it maybe old device info");
                //解析1.0/2.0二维码内容 旧二维码内容为base64结果是一串json数据； 新的二维码 直接是设备地址
                String qrCodeRawDecodeResult = JniHandler.rs_qr_decode_base64(strResult);
                if (qrCodeRawDecodeResult != null) {
                    try {
                        scanningOldQR(qrCodeRawDecodeResult);
                        setResult(RESULT_OK);
                        finish();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Import links carry redirect_host and token query parameters, both passed to
            // ImportDeviceActivity; getQueryParameter gives null for a missing one, and this
            // branch sets no result.
            if (strResult.startsWith("RSDev://devices/import")) {
                AppLog.info(TAG, "result: " + strResult);
                Uri uri = Uri.parse(strResult);
                AppLog.info(TAG, "host: " + uri.getQueryParameter("redirect_host"));
                AppLog.info(TAG, "token: " + uri.getQueryParameter("token"));
                intent.putExtra("host", uri.getQueryParameter("redirect_host"));
                intent.putExtra("token", uri.getQueryParameter("token"));
                intent.setClass(this, ImportDeviceActivity.class);
                startActivity(intent);
            } else {
                // Same prefix stripping as the tab Wi-Fi branch.
                if (mScanID == 10001) {
                    if ((strResult.length() > 6 && strResult.contains("http://") && "http://".equals(strResult.substring(0, 7)))
                            || (strResult.length() > 7 && strResult.contains("https://") && "https://".equals(strResult.substring(0, 8)))) {

                        if (strResult.contains("http://")) {
                            strResult = strResult.replace("http://", "");
                        }
                        if (strResult.contains("https://")) {
                            strResult = strResult.replace("https://", "");
                        }
                    }
                }
                // The add-device screen gets the text and the scan id, and the caller receives the
                // same intent as the result.
                intent.putExtra("decode_content", strResult);
                intent.putExtra("scan_id", mScanID);
                intent.setClass(this, DeviceAddActivity.class);
                startActivity(intent);
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }


    /**
     * Declared here but initialised during construction, before onCreate copies the bundle value
     * into it.
     */
    private boolean fromDeviceManagerScan = false;

    /**
     * 判断这个设备是否存在
     *
     * @param content
     * @return
     */
    private boolean isExitDevice(String content) {
        // Linear search comparing the text with each stored device's model address; a null or
        // empty list means no duplicate. As a side effect rsDevice and P2PId are left on the last
        // device examined, which is the match when one is found.
        boolean isDevice = false;
        if (deviceList == null || deviceList.size() == 0) {
            return isDevice;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            rsDevice = deviceList.get(i);
            if (rsDevice != null) {
                P2PId = rsDevice.getModel().getAddress();
                if (content == P2PId || content.equals(P2PId)) {
                    isDevice = true;
                    break;
                }
            }
        }
        return isDevice;
    }

    /**
     * Walks the whole list and returns the address of the last non-null device; with a null or
     * empty list it returns whatever P2PId already holds, such as the value left by isExitDevice.
     */
    private String getLastDeviceAddress() {
        if (deviceList == null || deviceList.size() == 0) {
            return P2PId;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            rsDevice = deviceList.get(i);
            if (rsDevice != null) {
                P2PId = rsDevice.getModel().getAddress();
            }
        }
        return P2PId;
    }

    /**
     * 扫描二维码图片的方法
     *
     * @param uri
     * @return
     */
    public Result scanningImage(Uri uri) {
        // A null uri yields null, which handleAlbumPic reports as an identification failure.
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8"); //设置二维码内容的编码
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        scanBitmap = BitmapUtils.decodeUri(this, uri, 500, 500);

        options.inJustDecodeBounds = false;
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;

        // Copies the ARGB pixels row by row, with stride equal to width, into one array that
        // RGBLuminanceSource reduces to luminance before the hybrid binarizer thresholds it for
        // the reader. Example: a 400 by 300 bitmap needs 120000 ints.
        int[] pixels = new int[scanBitmap.getWidth() * scanBitmap.getHeight()];
        scanBitmap.getPixels(pixels, 0, scanBitmap.getWidth(), 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap.getWidth(), scanBitmap.getHeight(), pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();

        try {
            // QRCodeReader reads only QR symbols, and the UTF-8 hint sets the character set for
            // the decoded text.
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            // Each of the three decode failures is logged by name and ends in a null result.
            AppLog.error(TAG, "NotFoundException");
        } catch (ChecksumException e) {
            AppLog.error(TAG, "ChecksumException");
        } catch (FormatException e) {
            AppLog.error(TAG, "FormatException");
        }

        return null;
    }

    /**
     * Imports an old-format list: the name field must equal DevList ignoring case, and data holds
     * entries whose positions 1 to 4 are address, port, user name and password, position 0 being
     * unread. Example: ["x","a",80,"u","p"] adds a device at a, port 80. Each entry is inserted at
     * once, so a JSONException on a later entry leaves earlier ones inserted.
     */
    public void scanningOldQR(String result) throws JSONException {
        name = new JSONObject(result).getString("name");
        if (!(name == null) && "DevList".equalsIgnoreCase(name)) {
            JSONArray jsonArray = new JSONObject(result).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                DeviceModel deviceModel = new DeviceModel();
                ip_or_id = jsonArray.getJSONArray(i).getString(1);
                port = jsonArray.getJSONArray(i).getInt(2);
                userName = jsonArray.getJSONArray(i).getString(3);
                passWord = jsonArray.getJSONArray(i).getString(4);

                deviceModel.setAddress(ip_or_id);
                deviceModel.setPort(port);
                deviceModel.setUserName(userName);
                deviceModel.setPassword(passWord);
                RSDevice rsDevice = new RSDevice(deviceModel);
                DeviceRepostiory.INSTANCE.insertDevice(rsDevice);
            }
        }

    }

    /**
     * Last raw angle from the orientation listener, -1 until the first reading.
     */
    private int oldRotation = -1;

    /**
     * Reapplies the camera configuration first so that the preview restarted afterwards uses it,
     * then redraws the viewfinder.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // update the camera config
        cameraManager.initCamera();

        // and restart preview
        if (handler != null) {
            // Runs only when a handler exists; the state is set to SUCCESS before restart_preview
            // is queued.
            handler.setState(CaptureActivityHandler.HandlerState.SUCCESS);

            handler.sendEmptyMessage(R.id.restart_preview);
        }
        drawViewfinder();
        super.onConfigurationChanged(newConfig);
    }


    /**
     * X position of the last ACTION_DOWN, compared on ACTION_UP.
     */
    float oldX = -1;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A swipe ending to the right of where it started turns the torch on, anything else turns
        // it off, including a plain tap with no movement. Example: down at 100, up at 180 gives
        // deltaX 80 and turns it on. Returning true consumes every touch on the viewfinder.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float deltaX = event.getX() - oldX;
                if (deltaX > 0) { //向右滑动打开闪光灯，否则关闭
                    mIsTorchOn = true;
                    cameraManager.setTorch(true);

                } else {
                    mIsTorchOn = false;
                    cameraManager.setTorch(false);

                }
                break;
        }
        return true;
    }

    public static byte[] bitmap2RGB(Bitmap bitmap) {
        // The buffer receives the bitmap's raw pixel bytes in memory order, and dividing its
        // length by 4 assumes four bytes per pixel, as with ARGB_8888.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] rgba = buffer.array();
        // keep the first three bytes of every four-byte pixel
        byte[] rgb = new byte[rgba.length / 4 * 3];
        // Example: a 2 by 1 bitmap gives 8 bytes in, 2 pixels, and 6 bytes out.
        int pixelCount = rgba.length / 4;
        for (int i = 0; i < pixelCount; i++) {
            int rgbIndex = i * 3;
            int rgbaIndex = i * 4;
            rgb[rgbIndex] = rgba[rgbaIndex];
            rgb[rgbIndex + 1] = rgba[rgbaIndex + 1];
            rgb[rgbIndex + 2] = rgba[rgbaIndex + 2];
        }
        return rgb;
    }

    /**
     * Packs each three bytes into one opaque ARGB int as red, green, blue; empty input returns
     * null. Example: 0x12, 0x34, 0x56 gives 0xFF123456. A length not divisible by 3 adds one extra
     * entry: 7 bytes give 3 colours, two from bytes 0 to 5, the seventh byte being dropped.
     */
    public static int[] convertByteToColor(byte[] data) {
        int size = data.length;
        if (size == 0) {
            return null;
        }
        int extra = 0;
        if (size % 3 != 0) {
            extra = 1;
        }
        int colorCount = size / 3 + extra;
        int[] colors = new int[colorCount];
        if (extra != 0) {
            // the incomplete last pixel becomes opaque black
            for (int i = 0; i < colorCount - 1; i++) {
                int index = i * 3;
                int red = convertByteToInt(data[index]);
                int green = convertByteToInt(data[index + 1]);
                int blue = convertByteToInt(data[index + 2]);
                colors[i] = blue | (red << 16 | green << 8) | 0xFF000000;
            }
            colors[colorCount - 1] = 0xFF000000;
            return colors;
        }
        for (int i = 0; i < colorCount; i++) {
            int index = i * 3;
            int red = convertByteToInt(data[index]);
            int green = convertByteToInt(data[index + 1]);
            int blue = convertByteToInt(data[index + 2]);
            colors[i] = blue | (red << 16 | green << 8) | 0xFF000000;
        }
        return colors;
    }

    public static int convertByteToInt(byte data) {
        // Turns a signed byte into 0 to 255 by recombining its two nibbles. Example: byte -1 gives
        // 15 * 16 + 15 = 255, and 0x7F gives 7 * 16 + 15 = 127.
        return (data >> 4 & 0xF) * 16 + (data & 0xF);
    }

    /**
     * Returns null for empty data; otherwise width is used as the row stride and the colour array
     * must hold at least width times height entries, or Bitmap.createBitmap throws.
     */
    public static Bitmap rgb2Bitmap(byte[] data, int width, int height) {
        int[] colors = convertByteToColor(data);
        if (colors == null) {
            return null;
        }
        return Bitmap.createBitmap(colors, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }

}
