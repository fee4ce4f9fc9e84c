/*
 * Robolectric tests for the app lock. InputPassWordActivity sets a password, and MainActivity
 * starts a lock screen at launch. PassWordActivity switches protection and fingerprint, and
 * PassWordChangeActivity checks or changes the password. The tests write the password,
 * isSetPassword and isSetFinger preferences directly to set up a case and read them back to check
 * it. setUp routes the computation scheduler to one TestScheduler. type advances it and idles the
 * main looper, so each entry is handled before the next line runs.
 */
package com.dallatia.camviewplus.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** The app password is set on its screen, then the lock at launch opens with it and refuses another. */
@RunWith(RobolectricTestRunner.class)
public class AppPasswordTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final TestScheduler scheduler = new TestScheduler();

    @Before
    public void setUp() {
        // Every computation scheduler requested while the test runs is this TestScheduler, so its
        // time moves only when type advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        PreferenceUtils.setBoolean(context, "agreePrivacy", true);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so this TestScheduler doesn't carry into other test
        // classes.
        RxJavaPlugins.reset();
    }

    private void type(Activity activity, int id, String digits) {
        ((EditText) activity.findViewById(id)).setText(digits);
        // 800 ms of virtual time runs anything the screen scheduled on the computation scheduler
        // after the text change; the idle then runs what that posted to the main thread.
        scheduler.advanceTimeBy(800, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (utilcode shows it in a view of its own). */
    static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        // The toast's view may be the TextView itself or a layout holding android.R.id.message;
        // the text is read from whichever it is.
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        return text.getText().toString();
    }

    private Intent nextStarted(Activity activity) {
        // Robolectric removes the intent it returns, so each call gives the next started activity,
        // or null when none remains.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void setPasswordThenUnlockAtLaunch() {
        Activity input = Robolectric.buildActivity(InputPassWordActivity.class).setup().get();
        type(input, R.id.update_password, "1234");
        type(input, R.id.update_check_password, "1234");
        assertTrue(input.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(context, "isSetPassword", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With isSetPassword true, launching MainActivity starts PassWordChangeActivity, and that
        // intent is used to build the lock.
        Intent lock = nextStarted(main);
        assertEquals(PassWordChangeActivity.class.getName(), lock.getComponent().getClassName());
        Activity unlock = Robolectric.buildActivity(PassWordChangeActivity.class, lock).setup().get();
        // A wrong code shows the wrong-password toast and keeps the lock open. The right code then
        // finishes it with RESULT_OK.
        type(unlock, R.id.update_check_password, "0000");
        assertEquals(context.getString(R.string.LOCALSETTING_PASSWORD_WRONG), toastText());
        assertFalse(unlock.isFinishing());
        type(unlock, R.id.update_check_password, "1234");
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }

    @Test
    public void confirmationMustMatch() {
        Activity input = Robolectric.buildActivity(InputPassWordActivity.class).setup().get();
        type(input, R.id.update_password, "1234");
        type(input, R.id.update_check_password, "4321");
        assertFalse(input.isFinishing());
        assertFalse(PreferenceUtils.getBoolean(context, "isSetPassword", false));
    }

    @Test
    public void turningProtectionOffNeedsThePassword() {
        // Preset as if 1234 had been set earlier with protection on.
        PreferenceUtils.setString(context, "password", "1234");
        PreferenceUtils.setBoolean(context, "isSetPassword", true);
        PassWordActivity screen = Robolectric.buildActivity(PassWordActivity.class).setup().get();
        // Switching protection off first opens the verify screen; only the right password there
        // clears isSetPassword.
        screen.findViewById(R.id.switch_protect).performClick();
        Intent close = nextStarted(screen);
        Activity verify = Robolectric.buildActivity(PassWordChangeActivity.class, close).setup().get();
        type(verify, R.id.update_check_password, "1234");
        assertFalse(PreferenceUtils.getBoolean(context, "isSetPassword", true));
    }

    /** The screen turning off and on while the new password is typed takes nothing away or twice. */
    @Test
    public void passwordScreensTakeTheirInputOnceAfterTheScreenTurnsOffAndOn() {
        ActivityController<InputPassWordActivity> input = Robolectric.buildActivity(InputPassWordActivity.class).setup();
        type(input.get(), R.id.update_password, "1234");
        // The full pause, stop, restart, start, resume cycle runs between the two entries, as when
        // the screen goes off and on.
        input.pause().stop().restart().start().resume();
        type(input.get(), R.id.update_check_password, "4321");
        // The mismatch is reported exactly once despite the lifecycle cycle.
        assertEquals(1, ShadowToast.shownToastCount());

        PreferenceUtils.setString(context, "password", "1234");
        PreferenceUtils.setBoolean(context, "isSetPassword", true);
        PassWordActivity screen = Robolectric.buildActivity(PassWordActivity.class).setup().get();
        screen.findViewById(R.id.layout_change_pwd).performClick();
        ActivityController<PassWordChangeActivity> change = Robolectric.buildActivity(PassWordChangeActivity.class, nextStarted(screen)).setup();
        // The old password is entered, then the new one, then its confirmation after the cycle;
        // the stored password must end as 5678.
        type(change.get(), R.id.update_check_password, "1234");
        type(change.get(), R.id.update_password, "5678");
        change.pause().stop().restart().start().resume();
        type(change.get(), R.id.update_check_password, "5678");
        assertTrue(change.get().isFinishing());
        assertEquals("5678", PreferenceUtils.getString(context, "password", null));
    }

    @Test
    public void fingerprintUnlockAtLaunchFallsBackToPassword() {
        // The shadow lets the test switch sensor hardware and enrolled fingerprints on, which are
        // off by default.
        ShadowFingerprintManager fm = Shadow.extract(context.getSystemService(FingerprintManager.class));
        PreferenceUtils.setBoolean(context, "isSetPassword", true);
        PreferenceUtils.setBoolean(context, "isSetFinger", true);
        // no sensor: the finger switch is refused and the lock asks for the password
        PassWordActivity screen = Robolectric.buildActivity(PassWordActivity.class).setup().get();
        // With no sensor the fingerprint switch is refused with a toast, and isSetFinger is
        // cleared.
        screen.findViewById(R.id.finger_print).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.LOCALSETTING_NO_SUPPORT_TOUCH_ID), toastText());
        assertFalse(PreferenceUtils.getBoolean(context, "isSetFinger", true));

        // Set back on, now with hardware and one enrolled fingerprint, so launch opens
        // FingerPasswdActivity instead of the password lock.
        PreferenceUtils.setBoolean(context, "isSetFinger", true);
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent finger = nextStarted(main);
        assertEquals(FingerPasswdActivity.class.getName(), finger.getComponent().getClassName());
        Activity unlock = Robolectric.buildActivity(FingerPasswdActivity.class, finger).setup().get();
        // The successful scan is delivered on the main looper, and the screen finishes with
        // RESULT_OK.
        fm.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());

        // A canceled fingerprint result sends MainActivity on to the password lock, marked by the
        // isCancelFingerVerify extra.
        shadowOf(main).receiveResult(finger, Activity.RESULT_CANCELED, null);
        Intent password = nextStarted(main);
        assertTrue(password.getBooleanExtra("isCancelFingerVerify", false));
    }
}
