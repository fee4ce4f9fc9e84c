/*
 * Loads the privacy policy page named by the product config into a WebView. When launched with the
 * agree extra, it also shows agree and disagree buttons, and the answer is either returned to the
 * caller or stored as the "agreePrivacy" preference. Intent extras read in onCreate decide what
 * the title icon does and where the answer goes. The WebViewClient shows a progress dialog while
 * pages load, reveals a no-internet panel on load errors, and keeps navigation inside the view
 * except for tel links. Disagreeing outside the user-plan flow starts push shutdown for connected
 * devices, then clears the database, preferences and files and finishes all activities.
 */
package com.dallatia.camviewplus.about;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine.ActionEventType;
import com.dallatia.camviewplus.model.data.RSDefine.RSPushType;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.util.List;

public class PrivacyPolicyActivity extends BaseWebActivity implements View.OnClickListener {

    private static final String TAG = PrivacyPolicyActivity.class.getSimpleName();
    /**
     * Set by onReceivedError and reset at the end of each onPageFinished, so an error only stops
     * the no-internet panel from being hidden for the load in which it happened.
     */
    boolean receivedWebError = false;

    @BindView(R.id.btn_disagree)
    Button disagreeBtn;

    @BindView(R.id.btn_agree)
    Button agreeBtn;

    @BindView(R.id.agree_layout)
    LinearLayout agreeLayout;

    @BindView(R.id.no_internet_layout)
    LinearLayout noInternetLayout;

    @BindView(R.id.refresh_internet)
    Button refreshNet;

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    /**
     * Policy address from the product config; initWebView may rewrite it for PDFs, and
     * onPageFinished compares finished pages against the rewritten value.
     */
    private String url;
    /** 是否需要显示同意、不同意按钮 */
    private boolean isShowAgreeLayout;
    /**
     * True when UserPlanActivity started this screen for a result; the buttons then report
     * RESULT_OK or RESULT_CANCELED instead of writing preferences.
     */
    private boolean isFromUserPlanActivity;
    /**
     * True when started from the main screen; the title icon then becomes an exit icon that
     * finishes every activity, not just this one.
     */
    private boolean isFromMainActivity;

    private String appName;
    private AlertDialog mAlertDialog;
    private View customDialog;
    TextView customDialogTvCancel;
    TextView customDialogTvConfirm;
    TextView customDialogPrivacyNoticeText;
    CheckBox customDialogCheckBox;
    DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(PrivacyPolicyActivity.this);
        Drawable statusBarDrawable = getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme());
        StatusBarUtils.setDrawable(PrivacyPolicyActivity.this, statusBarDrawable);
        // Each flag defaults to false when its extra is missing, which gives a plain viewer with a
        // back icon and no buttons.
        isShowAgreeLayout = getIntent().getBooleanExtra("isShowAgreeLayout", false);
        isFromUserPlanActivity = getIntent().getBooleanExtra("isFromUserPlanActivity", false);
        isFromMainActivity = getIntent().getBooleanExtra("isFromMainActivity", false);
        setUpToolBar();
        // The panel starts hidden; only onReceivedError shows it.
        noInternetLayout.setVisibility(View.GONE);
        if(isShowAgreeLayout) {
            agreeLayout.setVisibility(View.VISIBLE);
        }
        appName = getResources().getString(R.string.app_name);
        url = ProductHolder.config.getPrivacyPolicyUrl();
        // With no policy URL the method returns before the WebView is set up and before listeners
        // are attached to the disagree, agree and refresh buttons.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        initWebView();
        disagreeBtn.setOnClickListener(PrivacyPolicyActivity.this);
        agreeBtn.setOnClickListener(PrivacyPolicyActivity.this);
        refreshNet.setOnClickListener(PrivacyPolicyActivity.this);
    }

    private void setUpToolBar() {
        String title = "";
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        int imgLeftBack;
        // Both branches use the same title and differ only in the left icon; passing 0 as the
        // right icon hides the next button.
        if (isFromMainActivity) {
            title = getString(R.string.ABOUT_PRIVACY_TITLE);
            imgLeftBack = R.drawable.ic_exit ;
        } else {
            title = getString(R.string.ABOUT_PRIVACY_TITLE);
            imgLeftBack = R.drawable.ic_back;
        }
        changeToolbar(title, imgLeftBack, 0);
    }

    private void changeToolbar(String title, int leftIconId, int rightIconId) {
        titleBarTv.setText(title);
        // Only a shown icon gets this activity as its click listener; onClick handles
        // iv_title_menu, while a click on iv_title_next falls to the default branch.
        if (leftIconId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(leftIconId, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
            titleMenuImg.setOnClickListener(this);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (rightIconId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(rightIconId, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
            titleNextImg.setOnClickListener(this);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        mWebView = findViewById(R.id.privacy_webview);
        // With a network the normal cache policy applies; offline, a cached copy is used when one
        // exists, so a policy seen earlier can still be shown.
        if(CamViewUtils.isNetworkAvailable(this)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        mWebView.setWebViewClient(client);
        if (url.endsWith(".pdf")) {
            url = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
        }
        mWebView.loadUrl(url);
    }

    /**
     * initWebView installs this client; its callbacks read and write receivedWebError and, in
     * onPageFinished, read the url field.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String s) {
            if (!receivedWebError) {
                // The panel is hidden only when the finished page is the policy URL itself; other
                // pages leave the panel as it was.
                if (url.equals(s)) {
                    noInternetLayout.setVisibility(View.GONE);
                }
            }
            dismissProgressDialog();
            receivedWebError = false;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            showProgressDialog();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer Android versions call this overload; it passes the request's URL to the String
            // overload so that both follow one rule.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            dismissProgressDialog();
            receivedWebError = true;
            AppLog.error(TAG, "load web error"+ errorCode);
            noInternetLayout.setVisibility(View.VISIBLE);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                switch (scheme) {
                    case "http":
                    case "https":
                        view.loadUrl(url);
                        break;
                    case "tel":
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(dialIntent);
                        break;
                    default:
                        break;
                }
            } else {
                return true;
            }
            return true;
        }
    };

    /**
     * Returns 20000 as this screen's dialog delay value, which BaseWebActivity reads.
     */
    @Override
    protected long setDialogShowDelay() {
        return 20000;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_disagree:
                // When called from UserPlanActivity, a refusal only returns RESULT_CANCELED and
                // leaves stored data alone.
                if (isFromUserPlanActivity) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    PreferenceUtils.setBoolean(PrivacyPolicyActivity.this, "agreePrivacy", false);
                    // Records the refusal, then clears the app's data and exits.
                    clearDataAndExitApp();
                }
                break;
            case R.id.btn_agree:
                // Agreeing finishes the screen in both cases, after either setting the result or
                // storing true under "agreePrivacy".
                if (isFromUserPlanActivity) {
                    setResult(RESULT_OK);
                } else {
                    PreferenceUtils.setBoolean(PrivacyPolicyActivity.this, "agreePrivacy", true);
                }
                finish();
                break;
            case R.id.iv_title_menu:
                // With the exit icon shown for the main-screen case, every activity in the app is
                // finished.
                if (isFromMainActivity) {
                    ActivityUtils.finishAllActivities();
                } else {
                    finish();
                }
                break;
            case R.id.refresh_internet:
                // Refresh hides the error panel, chooses the cache mode again from current
                // connectivity and reloads; a new error shows the panel again through
                // onReceivedError.
                noInternetLayout.setVisibility(View.GONE);
                if(CamViewUtils.isNetworkAvailable(this)) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                }
                mWebView.reload();
                break;
            default:
                break;
        }
    }

    /** 显示隐私声明确认对话框 */
    private void showDialog() {
        // The dialog view is inflated only once, along with its notice text (the app name placed
        // between the start and end strings); later calls reuse them.
        if (customDialog == null) {
            customDialog = LayoutInflater.from(this).inflate(R.layout.privacy_custom_dialog, null);
            customDialogPrivacyNoticeText = customDialog.findViewById(R.id.customdialog_privacynoticetext);
            customDialogCheckBox = customDialog.findViewById(R.id.customdialog_checkbox);
            customDialogTvConfirm = customDialog.findViewById(R.id.customdialog_tv_confirm);
            customDialogTvCancel = customDialog.findViewById(R.id.customdialog_tv_cancel);
            String noticeText = getString(R.string.ABOUT_PRIVACY_NOTICETEXT_START) + " " + appName + " "
                    + getString(R.string.ABOUT_PRIVACY_NOTICETEXT_END);
            customDialogPrivacyNoticeText.setText(noticeText.trim());
        }
        // Each show resets the state: box unchecked, cancel selected, and confirm unselected and
        // not clickable.
        customDialogCheckBox.setChecked(false);
        customDialogTvCancel.setSelected(true);
        customDialogTvConfirm.setSelected(false);
        customDialogTvConfirm.setClickable(false);
        // The AlertDialog is built once around the inflated view and cannot be dismissed with back
        // or an outside tap.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(PrivacyPolicyActivity.this)
                    .setCancelable(false)
                    .setView(customDialog)
                    .create();
        }
        mAlertDialog.show();
    }

    private void skipNextAcitivity() {
        startActivity(new Intent(PrivacyPolicyActivity.this,
                MainActivity.class));
    }

    /**清除所有数据，退出应用*/
    public void clearData2ExitApp() {
        // Clears the GreenDao database, then all preferences, then the file directory, and finally
        // finishes every activity through the application.
        GreenDaoHelper.clearDb();
        PreferenceUtils.clearAll(PrivacyPolicyActivity.this);
        CamViewUtils.deleteFileDir();
        DallaTiaApplication.finishAllActivity();
    }


    /**
     * 关闭所有设备的推送服务， 并清除数据，退出应用
     */
    protected void clearDataAndExitApp() {
        registPushAndLogoutAllDev2ExitApp();
    }

    private void registPushAndLogoutAllDev2ExitApp() {

        // For a non-empty list push closing is started first; data is cleared in either case.
        List<RSDevice> devList = devRepostiory.getList();
        if (devList != null && devList.size() != 0) {
            for (int i = 0; i < devList.size(); i++) {
                registPushOrLogoutDevAndExitApp(devList.get(i));
            }
        } else {
            clearData2ExitApp();
        }
        // 关闭推送后清除数据；
        if(devList != null && devList.size() != 0) {
            clearData2ExitApp();
        }
    }

    private void registPushOrLogoutDevAndExitApp(RSDevice device) {

        // Null and disconnected devices are skipped, and a connected device gets a close request
        // only when its push flag is on.
        if (device == null || !device.isConnected.get()) {
            return;
        }
        if (device.pushOnObservable.get()) {
            closePushServerAction(device);
        }
    }


    /**
     * 关闭推送服务
     *
     * @param device 设备
     */
    public void closePushServerAction(RSDevice device) {
        Bundle bundle = new Bundle();
        DeviceModel devModel = device.getModel();
        if (devModel == null) {
            return;
        }
        // Baidu push is closed only when a non-blank "baiduToken" is stored, and GCM only when the
        // device has a push ID; any other push type returns without sending a request.
        if (devModel.getPushType() == RSPushType.BaiDuPush.getValue()) {
            if (TextUtils.isEmpty(PreferenceUtils.getString(PrivacyPolicyActivity.this, "baiduToken", "").trim())) {
                return;
            }
            bundle.putInt("PushType", RSPushType.BaiDuPush.getValue());
        } else if (devModel.getPushType() == RSPushType.GCMPush.getValue()){
            // 判断推送ID是否为空，若为空则不关闭推送
            if(TextUtils.isEmpty(devModel.getPushID())) {
                return;
            }
            bundle.putInt("PushType", RSPushType.GCMPush.getValue());
        } else {
            return;
        }
        // The request carries the push type, push ID, device primary key and "open" set to 0. It
        // goes to PushRegisterIntentService as a ProcessDevicePush action, and startService
        // returns before the service handles it.
        bundle.putString("pushID", devModel.getPushID());
        bundle.putLong("PrimaryKey", devModel.getPrimaryKey());
        bundle.putInt("open", 0);
        Intent pushIntent = new Intent(PrivacyPolicyActivity.this, PushRegisterIntentService.class);
        pushIntent.putExtras(bundle);
        pushIntent.setAction(ActionEventType.ProcessDevicePush.getValue());
        startService(pushIntent);
    }

}
