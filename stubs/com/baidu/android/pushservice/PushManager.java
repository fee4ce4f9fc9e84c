// Stand-in for the Baidu push SDK's PushManager (plain stand-in, no push cloud).
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Starts and stops the push service of this app. There is no push cloud here: starting binds at
 * once, with a channel id made on this device and kept across starts, and the bind (or unbind)
 * result goes to every PushMessageReceiver the app's manifest declares, on the main thread.
 */
public final class PushManager {
    private static final String PREFS = "baidu_push_stand_in";
    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_USER_ID = "user_id";

    private PushManager() {
    }

    /** Starts the service and binds with this API key; the result reaches the receiver's onBind. */
    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putString(KEY_API_KEY, apiKey).apply();
        deliverBind(context, apiKey);
    }

    /** Stops the service; the receiver's onUnbind follows. */
    public static void stopWork(Context context) {
        deliver(context, result(PushConstants.METHOD_UNBIND, 0));
    }

    /** Starts again with the API key of the last startWork (nothing if there was none). */
    public static void resumeWork(Context context) {
        String apiKey = prefs(context).getString(KEY_API_KEY, null);
        if (apiKey != null) {
            deliverBind(context, apiKey);
        }
    }

    private static void deliverBind(Context context, String apiKey) {
        Intent intent;
        if (TextUtils.isEmpty(apiKey)) {
            intent = result(PushConstants.METHOD_BIND, PushConstants.ERROR_NO_API_KEY);
        } else {
            SharedPreferences prefs = prefs(context);
            String channelId = prefs.getString(KEY_CHANNEL_ID, null);
            String userId = prefs.getString(KEY_USER_ID, null);
            if (channelId == null || userId == null) {
                channelId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
                userId = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits()));
                prefs.edit().putString(KEY_CHANNEL_ID, channelId).putString(KEY_USER_ID, userId).apply();
            }
            intent = result(PushConstants.METHOD_BIND, 0)
                    .putExtra(PushConstants.EXTRA_APP_ID, apiKey)
                    .putExtra(PushConstants.EXTRA_USER_ID, userId)
                    .putExtra(PushConstants.EXTRA_CHANNEL_ID, channelId);
        }
        deliver(context, intent);
    }

    private static Intent result(String method, int errorCode) {
        return new Intent(PushConstants.ACTION_RECEIVE)
                .putExtra(PushConstants.EXTRA_METHOD, method)
                .putExtra(PushConstants.EXTRA_ERROR_CODE, errorCode)
                .putExtra(PushConstants.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
    }

    /** Hands the intent to each PushMessageReceiver declared in the manifest, on the main thread. */
    private static void deliver(Context context, final Intent intent) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        intent.setPackage(app.getPackageName());
        ActivityInfo[] receivers;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS);
            receivers = info.receivers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (receivers == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (ActivityInfo receiver : receivers) {
            final PushMessageReceiver instance = newReceiver(app, receiver.name);
            if (instance != null) {
                // Each delivery creates a new receiver instance and calls onReceive directly on
                // the main looper, not through a system broadcast as the Baidu SDK delivers, so no
                // intent filter, permission or dynamically registered receiver takes part.
                main.post(() -> instance.onReceive(app, intent));
            }
        }
    }

    private static PushMessageReceiver newReceiver(Context context, String className) {
        try {
            Class<?> type = Class.forName(className, true, context.getClassLoader());
            if (PushMessageReceiver.class.isAssignableFrom(type)) {
                return (PushMessageReceiver) type.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            // not a receiver of this service
        }
        return null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
