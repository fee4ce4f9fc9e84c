/*
 * Holds one decoded result and gives its text for display: a null text yields an empty string, and
 * " abc " yields "abc".
 */
package com.dallatia.camviewplus.serverlist.camera;

import com.google.zxing.Result;

/** What the scanner shows and routes for a read code: its text without surrounding blanks. */
public class ScanResultDisplay {
    private final Result mResult;

    ScanResultDisplay(Result result) {
        mResult = result;
    }

    public CharSequence getDisplayContents() {
        String text = mResult.getText();
        return text == null ? "" : text.trim();
    }
}
