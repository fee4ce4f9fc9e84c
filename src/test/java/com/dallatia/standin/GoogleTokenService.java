/*
 * Both public methods go through serve, which installs a package under the Play services name in
 * Robolectric's package manager and then polls the broadcasts the app has sent. It answers each
 * request addressed to that package once per kid, through the Messenger the request carries, and
 * idles the main looper so that queued work runs. handToken waits on the library's instance-id
 * task on the calling thread. withdrawToken runs the blocking deleteToken on a worker thread, so
 * the calling thread stays free to answer. Either wait gives up after ten seconds, and only
 * handToken then checks the outcome.
 */
package com.dallatia.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Google's token service for the tests and the start (Google Play services do not run here): a
 * Google Play services package holding the permission the Firebase library looks for, which
 * answers each of the library's token requests through the messenger that the request carries,
 * as the service does. The app's own code reads its token from the library as always.
 */
public final class GoogleTokenService {
    private static final String GMS = "com.google.android.gms";

    private GoogleTokenService() {
    }

    /** The token the service hands this app. */
    public static final String TOKEN = "fcm-token-of-this-phone";

    /** The library asks for the app's token (unless it holds one) and the service hands it TOKEN. */
    public static void handToken() {
        // The receiver of the method reference is evaluated once, so getInstanceId is called a
        // single time here, and serve polls that one task's isComplete on each pass.
        serve(FirebaseInstanceId.getInstance().getInstanceId()::isComplete, TOKEN);
        // serve returns quietly when its ten seconds run out, so this check is what turns a
        // request that was never answered into an error.
        if (!TOKEN.equals(FirebaseInstanceId.getInstance().getToken())) {
            throw new IllegalStateException("the library did not take the token");
        }
    }

    /** The library gives its token back (as before any was handed) and the service confirms it. */
    public static void withdrawToken() {
        AtomicBoolean done = new AtomicBoolean();
        // deleteToken blocks until the service answers, and that answer comes from serve on the
        // calling thread, so the delete must run on another thread.
        new Thread(() -> {
            try {
                FirebaseInstanceId.getInstance().deleteToken(FirebaseApp.getInstance().getOptions().getGcmSenderId(), "*");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            } finally {
                // Set in finally so that serve stops polling as soon as the delete returns,
                // whether or not it threw.
                done.set(true);
            }
        }).start();
        // With the empty token, each answer's registration_id is just the kid followed by a colon.
        serve(done::get, "");
    }

    private static void serve(BooleanSupplier done, String token) {
        Application app = ApplicationProvider.getApplicationContext();
        PackageInfo gms = new PackageInfo();
        gms.packageName = GMS;
        gms.versionCode = 11_000_000;
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(gms);
        // Robolectric keeps every broadcast in its list, so each pass sees all earlier requests
        // again; this set keeps each kid from being answered twice.
        Set<String> answered = new HashSet<>();
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The list is copied to an array and the copy is walked, so broadcasts sent while
            // answering are picked up on the next pass.
            for (Intent request : shadowOf(app).getBroadcastIntents().toArray(new Intent[0])) {
                String kid = request.getStringExtra("kid");
                if (GMS.equals(request.getPackage()) && kid != null && answered.add(kid)) {
                    Message answer = Message.obtain();
                    // For a kid of k1 and a token of TOKEN, the answer carries registration_id
                    // "k1:fcm-token-of-this-phone".
                    answer.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                            .putExtra("registration_id", kid + ":" + token);
                    try {
                        ((Messenger) request.getParcelableExtra("google.messenger")).send(answer);
                    } catch (RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            // Robolectric runs the tasks queued on the main looper only when that looper is idled,
            // so each pass idles it before waiting again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling goes on; the ten-second deadline
                // still ends the loop.
                Thread.currentThread().interrupt();
            }
        }
    }
}
