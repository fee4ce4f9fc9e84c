/*
 * Hosts a bundled web page in a WebView and links it to Google sign-in and a remote registration
 * server, so that the device chosen by the caller can be paired with or unpaired from a Google
 * account. onCreate looks up the device, reads its MAC address, builds the Retrofit service and
 * the sign-in client, then loads the page. When the page first finishes loading, the activity
 * sends it an Init message and asks the server for the device's status. The page's messages arrive
 * through JSSendMessageToApp and become Handler messages that start sign-in, registration or
 * unbinding, or launch other apps. Server replies go back to the page as GooglePairStatus messages
 * through sendDataToWeb, and mEmail is the state that sign-in, the server replies and unbinding
 * all share.
 */
package com.dallatia.camviewplus.serverlist.googlehome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUpGoogleHomeActivity extends BaseWebActivity {

    /**
     * Page shown in the WebView; initWebView appends skin and language query parameters to it.
     */
    private static final String BASE_URL = "file:///android_asset/webpage/MobileWeb/googlehome/index.html";

    private static final String TAG = SetUpGoogleHomeActivity.class.getSimpleName();

    /**
     * Singleton repository that onCreate uses to resolve the device from the intent's primary key.
     */
    private DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;

    /**
     * Created in onCreate only when the device has a login response; otherwise it stays null and
     * the activity finishes.
     */
    private GoogleHomeApi apiService;
    /**
     * Requests the email scope; used to start sign-in and to sign out after an unbind and in
     * onDestroy.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code that tags the sign-in activity so that onActivityResult can recognise its
     * result.
     */
    private static final int RC_SIGN_IN = 273;
    /**
     * MAC address from the device's login response; every server call sends it upper-cased and
     * MD5-hashed as the device key.
     */
    private String mMacAddr;
    /**
     * Email of the Google account linked to the device. It is set by the sign-in result and by the
     * status and registration replies, and cleared after an unbind; operateRegisterDevice returns
     * without a request while it is null.
     */
    private String mEmail;
    private RSDevice mRSDevice;
    private WebView mWebView;
    /**
     * Makes onPageFinished send Init and run the status check only once per activity, so the
     * reload after onRenderProcessGone rebuilds the WebView skips them.
     */
    private boolean isFirst = true;
    /**
     * Command strings passed as the first argument of each GoogleHomeApi call; they are also
     * echoed to the page in GooglePairStatus.
     */
    private static final String COMMAND_CHECKOUT_STATUS = "checkDeviceStatus";
    private static final String COMMAND_CREATE_REGISTER = "createRegisterDevice";
    private static final String COMMAND_MODIFY_DEVICEALIAS = "modifyDeviceAlias";
    private static final String COMMAND_UNBIND_DEVICE = "unbindDevice";
    private static final String COMMAND_UPDATE_REGISTER = "updateRegisterDevice";
    /**
     * Default server base, used when the "googleHomeServer" preference is not set.
     */
    private static final String API_BASE = "https://smarthome.example:62423/";
    /**
     * Fixed alias sent in unbind requests and reported to the page as deviceAlias.
     */
    private static final String ALIAS = "device";
    /**
     * what codes for mHandler. JSSendMessageToApp maps page message types to them, and the server
     * callbacks post MSG_CHECKOUT_STATUS.
     */
    private static final int MSG_CHECKOUT_STATUS = 7;
    private static final int MSG_RENAME_ALIAS = 4;
    private static final int MSG_GO_BACK = 5;
    private static final int MSG_MODIFY = 6;
    private static final int MSG_SETALIAS = 3;
    private static final int MSG_PAIRGACCOUNT = 2;
    private static final int MSG_GHOME = 1;
    private static final int MSG_GASSISTANT = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AppLog.error(TAG, "web_msg" + msg.what);
            switch (msg.what) {
                //Rename
                case MSG_RENAME_ALIAS:
                    break;
                //BackPressed
                case MSG_GO_BACK:
                    onBackPressed();
                    break;
                //Modify
                case MSG_MODIFY:
                    break;
                //setAlias
                case MSG_SETALIAS:
                    // The progress dialog is dismissed again by the request callbacks.
                    showProgressDialog();
                    // msg.obj holds the alias string that the page sent with SetAlias.
                    operateRegisterDevice((String) msg.obj, COMMAND_CREATE_REGISTER);
                    break;
                //GoogleAssistant
                case MSG_GASSISTANT:
                    launchApp("com.google.android.apps.googleassistant");
                    break;
                //GoogleHome
                case MSG_GHOME:
                    launchApp("com.google.android.apps.chromecast.app");
                    break;
                //pair/unpair google account
                case MSG_PAIRGACCOUNT:
                    // true means pair, which starts Google sign-in; false means unpair, which asks
                    // the server to unbind the device.
                    Boolean result = (Boolean) msg.obj;
                    if (result) {
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    } else {
                        showProgressDialog();
                        unBindDevice();
                    }
                    break;
                case MSG_CHECKOUT_STATUS:
                    checkDeviceStatus();
                    break;
            }
        }
    };

    /**
     * Returns the lowercase hex MD5 of the string's UTF-8 bytes, 32 characters long, or null if
     * MD5 is unavailable. OR-ing each byte with 0x100 gives three hex digits, and the last two are
     * the zero-padded byte, e.g. 0x0a becomes 0x10a, then "10a", then "0a".
     */
    private static String String2MD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(str.getBytes(Charset.forName("UTF-8")));
            byte[] byteArray = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aByteArray : byteArray) {
                sb.append(Integer.toHexString((aByteArray & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setup_googlehome;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            if (null == data) return;

            // A null data intent returns early with no change. When the account has an email, it
            // is stored and SetAlias is sent to the page; a later SetAlias message from the page
            // carries the alias into registration.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent( data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    if (account.getEmail() != null) {
                        mEmail = account.getEmail();
                        dismissProgressDialog();
                        sendDataToWeb("SetAlias", null, null);
                    }
                }
            } catch (ApiException e) {
                AppLog.error(TAG, "Google Sign-In Error:" + e.getStatusCode());
                dismissProgressDialog();
            }
        }
    }

    /**
     * Opens the store listing through a market: URI only if some activity can resolve it;
     * otherwise it logs, and any exception is swallowed.
     */
    private void launchAppDetail(String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager pm = getPackageManager();
            List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resInfos.size() > 0) {
                startActivity(intent);
            } else {
                AppLog.error(TAG, "Can't find the app market!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * leaves packageInfo null and the result false.
     */
    private boolean checkPackInfo(String packName) {

        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return packageInfo != null;
    }

    /**
     * Starts the installed app in a new task, or falls back to its store listing when the package
     * is missing.
     */
    private void launchApp(String packageName) {
        PackageManager packageManager = getPackageManager();
        if (checkPackInfo(packageName)) {
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            launchAppDetail(packageName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.color.color_webview_statusbar, getTheme()));

        // The value is -1 when the caller supplied no primary key extra.
        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        mRSDevice = devRepostiory.getDeviceByPrimaryKey(devicePrimaryKey);

        // Without a login response there is no MAC address to identify the device, so the activity
        // closes before the API, sign-in and WebView are set up.
        if (mRSDevice == null || mRSDevice.getmLoginRsp() == null) {
            AppLog.error(TAG, "mLoginRsp == null!");
            finish();
        } else {
            try {
                mMacAddr = mRSDevice.getmLoginRsp().getString("MacAddr");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The base URL is read from preferences so the endpoint can be overridden; Gson turns
            // each reply into RegisterGoogleHomeBean.
            apiService = new Retrofit.Builder()
                    .baseUrl(PreferenceUtils.getString(this, "googleHomeServer", API_BASE))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(GoogleHomeApi.class);
            mGoogleSignInClient = GoogleSignIn.getClient(SetUpGoogleHomeActivity.this,
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .build());
            initWebView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is null when onCreate finished early; signing out means the next visit does
        // not reuse a cached Google account.
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
        }
    }

    private String getGoogleDeviceId() {
        return "device_" + mEmail.replace("@", "_") + "_" + "device";
    }

    private void checkDeviceStatus() {
        // Reports status 1 to the page only when the reply text equals that exact sentence, and 0
        // otherwise. The server's email replaces mEmail either way, and a transport failure shows
        // a toast and closes the activity.
        apiService.checkDeviceStatus(COMMAND_CHECKOUT_STATUS, String2MD5(mMacAddr.toUpperCase())).enqueue(new Callback<RegisterGoogleHomeBean>() {
            @Override
            public void onResponse(Call<RegisterGoogleHomeBean> call, Response<RegisterGoogleHomeBean> response) {
                RegisterGoogleHomeBean bean = response.body();
                if (bean != null) {
                    AppLog.error(TAG, "checkDeviceStatus>>>>>>>>>>>>" + bean.toString());
                    int result = 0;
                    if ("The current device is activated!".equals(bean.getText())) {
                        result = 1;
                    }
                    mEmail = bean.getEmail();
                    sendGooglePairStatus2Web(result, COMMAND_CHECKOUT_STATUS);
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<RegisterGoogleHomeBean> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                AppLog.error(TAG, "request failed>>>>>>>>>" + t.toString());
                finish();
            }
        });
    }

    private void operateRegisterDevice(String val, String command) {
        String alias = val;
        // Without an email the server cannot bind the device, so nothing is sent.
        if (null == mEmail) return;

        apiService.operateRegisterDevice(command, alias, mEmail, String2MD5(mMacAddr.toUpperCase())).enqueue(new Callback<RegisterGoogleHomeBean>() {
            @Override
            public void onResponse(Call<RegisterGoogleHomeBean> call, Response<RegisterGoogleHomeBean> response) {
                RegisterGoogleHomeBean bean = response.body();
                if (bean != null) {
                    AppLog.error(TAG, "createRegisterDevice>>>>>>>>>>" + bean.toString());
                    // Status 1 means the server registered the device and returned a private key.
                    // The key and device id are written to the device as an activateGoogleDevice
                    // JSON message. Any other status posts a status recheck, so the page is
                    // brought back in line with the server.
                    if (bean.getStatus() == 1) {
                        JSONObject object = new JSONObject();
                        try {
                            JSONObject object1 = new JSONObject();
                            object1.put("deviceId", getGoogleDeviceId());
                            object1.put("privateKey", bean.getPrivateKey());
                            object.put("msgType", "activateGoogleDevice");
                            object.put("data", object1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RSDefine.RSErrorCode errorCode = RSRemoteSetting.setParameter(mRSDevice,
                                429, 2000, object.toString());
                        if (errorCode == RSDefine.RSErrorCode.rs_success) {
                            AppLog.error(TAG, "setPrivateKey Successful");
                        } else {
                            AppLog.error(TAG, "setPrivateKey fail");
                            ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                        }
                        mEmail = bean.getEmail();
                        // The page gets the server status only if writing to the device succeeded:
                        // status 1 with rs_success sends 1, while a failed write sends 0 after the
                        // toast.
                        sendGooglePairStatus2Web(errorCode == RSDefine.RSErrorCode.rs_success ? bean.getStatus() : 0, command);
                    } else {
                        // Posted to the handler rather than called directly, so the recheck runs
                        // as its own main-thread message.
                        Message message = new Message();
                        message.what = MSG_CHECKOUT_STATUS;
                        mHandler.sendMessage(message);
                    }
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<RegisterGoogleHomeBean> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                AppLog.error(TAG, "request failed>>>>>>>>>" + t.toString());
                finish();
            }
        });
    }

    private void unBindDevice() {
        // Sends the fixed alias with the current email and hashed MAC; a status other than 1 posts
        // a status recheck instead of reporting.
        apiService.unBindDevice(COMMAND_UNBIND_DEVICE, ALIAS, mEmail, String2MD5(mMacAddr.toUpperCase())).enqueue(new Callback<RegisterGoogleHomeBean>() {
            @Override
            public void onResponse(Call<RegisterGoogleHomeBean> call, Response<RegisterGoogleHomeBean> response) {
                RegisterGoogleHomeBean bean = response.body();
                if (bean != null) {
                    if (bean.getStatus() == 1) {
                        AppLog.error(TAG, "createRegisterDevice>>>>>>>>>>" + bean.toString());
                        // Sign-out comes first, so the next pairing asks for an account again.
                        mGoogleSignInClient.signOut();
                        sendGooglePairStatus2Web(bean.getStatus(), COMMAND_UNBIND_DEVICE);
                        // Cleared only after the report, so the page still receives the email that
                        // was unbound; registering again then needs a new sign-in.
                        mEmail = null;
                        dismissProgressDialog();
                    } else {
                        Message message = new Message();
                        message.what = MSG_CHECKOUT_STATUS;
                        mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterGoogleHomeBean> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                AppLog.error(TAG, "request failed" + t.toString());
                finish();

            }
        });
    }

    /**
     * Sends {"status":s,"command":c,"data":{"email":mEmail,"deviceAlias":"device"}} as the Data of
     * a GooglePairStatus message with an empty SubType. Android's JSONObject drops a key whose
     * value is null, so email is absent when mEmail is null.
     */
    private void sendGooglePairStatus2Web(int status, String command) {
        try {
            JSONObject object = new JSONObject();
            object.put("email", mEmail);
            object.put("deviceAlias", ALIAS);
            JSONObject object1 = new JSONObject();
            object1.put("status", status);
            object1.put("command", command);
            object1.put("data", object);
            sendDataToWeb("GooglePairStatus", "", object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Built in code on the application context and added over the layout, so
        // onRenderProcessGone can discard it and build a new one.
        mWebView = new WebView(getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(mWebView, params);
        WebSettings webSettings = mWebView.getSettings();
        //设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // Lets the page, loaded from a file URL, read other bundled asset files.
        webSettings.setAllowFileAccessFromFileURLs(true);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //设置Web视图
        mWebView.setWebViewClient(webViewClient);
        // Exposes this activity's @JavascriptInterface methods to the page as the global object
        // "Android", e.g. Android.JSSendMessageToApp(json).
        mWebView.addJavascriptInterface(this, "Android");
        //加载需要显示的网页
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_URL)
                //皮肤和语言
                .append("?skin=" + ProductHolder.config.getSkin())
                .append("&language=" + CamViewUtils.getAppSupportLanguageSend2Web());
        mWebView.loadUrl(sb.toString());

    }

    /**
     * Native向Web页面发送消息
     *
     * @param type    messageType
     * @param subtype sendMessageType
     * @param data    data
     */
    private void sendDataToWeb(String type, Object subtype, Object data) {
        // Null SubType or Data values leave those keys out, so GoBack and SetAlias messages carry
        // only Type.
        JSONObject json = new JSONObject();
        try {
            json.put("Type", type);
            json.put("SubType", subtype);
            json.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String value = json.toString();
        AppLog.error(TAG, "Send2Web>>>>>>>>" + value);
        if (mWebView != null) {
            // escape for a single-quoted JS string literal
            String escaped = value.replace("\\", "\\\\").replace("'", "\\'");
            mWebView.evaluateJavascript("javascript:JSSendMessageToWeb('" + escaped + "')", null);
        }
    }

    /**
     * 供JS回调
     *
     * @param data data
     */
    @JavascriptInterface
    public void JSSendMessageToApp(String data) {
        // Runs on a WebView thread, so it only parses Type, reads the Alias or Pair field that
        // goes with it, and hands a Message to mHandler for the main thread.
        AppLog.error(TAG, "JSSendMessageToApp>>>>>>>" + data);
        Message msg = new Message();
        try {
            JSONObject json = new JSONObject(data);
            String type = json.getString("Type");
            switch (type) {
                case "GoBack":
                    msg.what = MSG_GO_BACK;
                    break;
                case "Rename":
                    msg.what = MSG_RENAME_ALIAS;
                    break;
                case "SetAlias":
                    msg.what = MSG_SETALIAS;
                    msg.obj = json.getString("Alias");
                    break;
                case "Modify":
                    msg.what = MSG_MODIFY;
                    msg.obj = json.getString("Alias");
                    break;
                case "PairGoogle":
                    msg.what = MSG_PAIRGACCOUNT;
                    // The boolean becomes msg.obj, and the handler casts it back to Boolean.
                    msg.obj = json.getBoolean("Pair");
                    break;
                case "GoogleAssista":
                    msg.what = MSG_GASSISTANT;
                    break;
                case "GoogleHome":
                    msg.what = MSG_GHOME;
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mHandler.sendMessage(msg);
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown on every page load; on the first load the status check that follows dismisses
            // it in its callbacks.
            showProgressDialog();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Tells the page whether it runs on a tablet or a phone, then fetches the pairing
            // status.
            if (isFirst) {
                JSONObject json = new JSONObject();
                try {
                    json.put("Device", DeviceUtils.isTablet() ? "AndroidPad" : "Android");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendDataToWeb("Init", "", json);
                showProgressDialog();
                checkDeviceStatus();
                isFirst = false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Dismissed so that a load error does not leave the progress dialog showing.
            dismissProgressDialog();
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Returning true tells WebView the app has handled the renderer loss, so the app keeps
            // running. The dead view is detached and destroyed, and a fresh WebView reloads the
            // page.
            AppLog.error(TAG, "==========onRenderProcessGone============");
            if (mWebView != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            }
            initWebView();
            return true;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back presses are reported to the page as GoBack; reaching onBackPressed goes through the
        // page's own GoBack message and the handler.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            sendDataToWeb("GoBack", null, null);
        }
        return false;
    }

    @Override
    protected long setDialogShowDelay() {
        return 20000;
    }
}
