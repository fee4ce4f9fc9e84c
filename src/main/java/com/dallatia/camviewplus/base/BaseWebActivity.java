/*
 * Destroys the web view a subclass put in mWebView when the screen is destroyed, before the base
 * activity's own teardown runs.
 */
package com.dallatia.camviewplus.base;

import android.webkit.WebView;

/**
 * Base of the screens that show a web page: the subclass finds or creates {@link #mWebView} and
 * loads its page; the page is released with the screen.
 */
public abstract class BaseWebActivity extends DialogBaseActivity {

    protected WebView mWebView;

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            // Cleared so later calls do not reach the destroyed view.
            mWebView = null;
        }
        super.onDestroy();
    }
}
