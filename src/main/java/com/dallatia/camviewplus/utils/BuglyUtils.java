/*
 * Turns crash reporting on or off and saves that choice under the "enableBugly" preference, and
 * starts the crash reporter with a fixed app id string.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyUtils {
    public static void enableBugly(Context context, boolean bEnable) {
        CrashReport.enableBugly(bEnable);
        PreferenceUtils.setBoolean(context, "enableBugly", bEnable);
    }

    public static void initBuglyCrashReport(Context context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
    }
}
