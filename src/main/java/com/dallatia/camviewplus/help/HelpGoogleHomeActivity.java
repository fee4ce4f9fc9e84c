/*
 * Shows a web-based help page for one menu entry. The toolbar title comes from the "showhelppage"
 * extra, and its icon closes the activity. A bundled asset HTML page is loaded with JavaScript
 * enabled, and the app's language and lgpack config are passed to it as query parameters.
 */
package com.dallatia.camviewplus.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseWebActivity;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

public class HelpGoogleHomeActivity extends BaseWebActivity {

    private final static String BASE_URL = "file:///android_asset/webpage/MobileWeb/googlehome/help.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Used only as the toolbar title.
        String webPageString = intent.getStringExtra("showhelppage");

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        setUpToolbar(R.drawable.ic_back,webPageString);
        initWebView();
        mWebView = findViewById(R.id.ghome_webview);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_ghome;
    }

    private void setUpToolbar(@IdRes int iconId, String title) {
        ImageView backImg = findViewById(R.id.iv_title_menu);
        TextView titleTv = findViewById(R.id.tv_title);
        backImg.setImageResource(iconId);
        titleTv.setText(title);
        // The icon acts as back and finishes the activity.
        backImg.setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void initWebView() {
        // Looked up here because initWebView runs before the later assignment in onCreate; the
        // content view must already be in place.
        mWebView = findViewById(R.id.ghome_webview);

        WebSettings webSettings = mWebView.getSettings();
        // The query string carries language and lgpack, giving BASE_URL?language=X&lgpack=Y for
        // values X and Y.
        webSettings.setJavaScriptEnabled(true);
        String cur = BASE_URL + "?language=" + CamViewUtils.getAppSupportLanguageSend2Web() + "&lgpack=" + ProductHolder.config.getLgPack();
        mWebView.loadUrl(cur);
    }
}
