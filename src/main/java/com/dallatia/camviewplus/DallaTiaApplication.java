/*
 * Tracks every live activity and how many are started, through lifecycle callbacks it registers on
 * itself in onCreate. finishAllActivity uses that list to close the whole app, and the started
 * count sets isAppBackgrounded. onCreate also starts the libraries used app-wide and installs the
 * Rx error handler.
 */
package com.dallatia.camviewplus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.google.firebase.FirebaseApp;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the running activities (so that they can all be finished at once) and
 * whether the app is in the background; an Rx error no subscriber handles is logged, not fatal.
 */
public class DallaTiaApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static DallaTiaApplication sInstance;
    private static final List<Activity> sActivities = new ArrayList<>();
    /** True while no activity of the app is started. */
    public static boolean isAppBackgrounded = true;
    private int mStartedCount;

    public static DallaTiaApplication getInstance() {
        // Null until onCreate has run.
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        ProductHolder.initProduct();
        FirebaseApp.initializeApp(this);
        registerActivityLifecycleCallbacks(this);
        // RxJava 2 sends errors that no subscriber can take to this handler; its default behaviour
        // rethrows them and ends the process.
        RxJavaPlugins.setErrorHandler(e -> AppLog.error("DallaTiaApplication", e, "unhandled"));
    }

    /** Finishes every activity of the app. */
    public static void finishAllActivity() {
        // Loops over a copy, so changes to the list during the finish calls cannot disturb the
        // loop. The list is then cleared, and the later onActivityDestroyed removals find nothing
        // to remove.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
        sActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count is used instead of a flag because the next activity starts before the previous
        // one stops. With A started (1), B started (2) and A stopped (1), the app stays in the
        // foreground.
        mStartedCount++;
        isAppBackgrounded = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCount--;
        // Only when every started activity has stopped does the count reach 0 and the flag turn
        // true.
        isAppBackgrounded = mStartedCount <= 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sActivities.remove(activity);
    }
}
