/*
 * Static entry point that wraps a zxing Result in a ScanResultDisplay; the private constructor
 * keeps it from being instantiated.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;

import com.google.zxing.Result;

/** Makes the display of a scan result. */
public final class ResultHandlerFactory {
    private ResultHandlerFactory() {
    }

    public static ScanResultDisplay makeResultHandler(Activity activity, Result rawResult) {
        return new ScanResultDisplay(rawResult);
    }
}
