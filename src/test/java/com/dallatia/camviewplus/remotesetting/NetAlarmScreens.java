/*
 * Moves through the app the way a user would and finds things on screen by their text. openMenu
 * logs the StandInDevice in, opens the main screen's remote settings, picks the device and builds
 * the settings menu. openRow and tapRow then tap a section and a row and return the Intent the
 * menu tried to start, which start turns into the next screen. Row lookups first lay a list out at
 * a fixed size, since a RecyclerView has no children until laid out. Every tap is followed by
 * running the main looper, and dialogShows and toast read what Robolectric's shadows recorded.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The way a user goes: the main screen's remote settings, the device, a section, a row; and the rows of a list. */
final class NetAlarmScreens {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private NetAlarmScreens() {
    }

    /** Logs the stand-in device in and opens its settings menu from the main screen. */
    static RemoteSettingMenuActivity openMenu(StandInDevice standIn) throws Exception {
        // a spinner tells its listener of a selection when it lays out, as on a device, not at once
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ProductHolder.initProduct();
        // Stores the privacy agreement as given before MainActivity is built below.
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        // Stores the StandInDevice and logs it in before the main screen is created.
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        // Waits until the device's page response has arrived, so the screens below open with it
        // already loaded.
        DeviceLoginTest.waitFor(() -> ((ApiDevice) device.getDeviceAbility()).getDevicePageResponseBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the main screen to its remote-settings fragment, whose root view is the device
        // list cast below.
        main.changeFragmentCallback("remote_setting", null);
        RecyclerView picker = (RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
        click(picker, "Stand-in");
        // Robolectric does not start the next activity by itself; the shadow records the Intent,
        // and the menu is built from that.
        Intent menu = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RemoteSettingMenuActivity.class, menu).setup().get();
    }

    /** The screen a section's row starts: taps the section in the menu, then the row. */
    static Intent openRow(RemoteSettingMenuActivity menu, String section, String row) {
        // The section tap changes the menu's content, so list looks the RecyclerView up again for
        // the row tap.
        click(list(menu), section);
        return tapRow(menu, row);
    }

    /** The screen a row of the section shown starts. */
    static Intent tapRow(RemoteSettingMenuActivity menu, String row) {
        click(list(menu), row);
        return shadowOf(menu).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(RemoteSettingMenuActivity menu) {
        // Idles first so a fragment change from the last tap has been committed before the
        // fragment is looked up.
        idle();
        Fragment shown = menu.getSupportFragmentManager().findFragmentById(R.id.remote_setting_content);
        return shown.getView().findViewById(R.id.recycler_view);
    }

    /** Lays the list out tall enough for all its rows. */
    static RecyclerView laidOut(RecyclerView list) {
        idle();
        // An exact 480 by 4000 pixel size gives the list room for all its rows as children;
        // without a measure and layout a RecyclerView has no child views to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The row of a list that shows this text (the last, so a section's row rather than its header). */
    static View row(RecyclerView list, String text) {
        laidOut(list);
        View found = null;
        // Keeps the last match rather than the first, so a row wins over a section header with the
        // same text above it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                found = list.getChildAt(i);
            }
        }
        // Throws AssertionError instead of returning null, so a missing row fails the test;
        // NetworkSettingsTest.hasRow catches it to test for absence.
        if (found == null) {
            throw new AssertionError("no row " + text);
        }
        return found;
    }

    static void click(RecyclerView list, String text) {
        row(list, text).performClick();
        // Idles so what the click posted, such as a fragment change or a started activity, has
        // happened before the caller goes on.
        idle();
    }

    private static boolean shows(View view, String text) {
        // Matches the whole text exactly, not a part of it, and recurses depth-first through every
        // nested view group.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A dialog on screen shows this text. */
    static boolean dialogShows(String text) {
        // ShadowDialog keeps every dialog shown so far, so isShowing skips ones already dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown; otherwise the first text found in its view.
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // The loop condition also tests for ViewGroup, so a plain non-text View yields null. The
        // search is depth-first, and the first TextView found wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    static void idle() {
        // Runs every task queued on the main looper now; under Robolectric's paused looper, posted
        // work otherwise waits until idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
