/*
 * Test helpers shared by the remote-setting tests. login prepares a device the way the tests'
 * start does. openMenu and openRow walk from the main screen to a started screen. list, layout and
 * idle make RecyclerView rows exist as child views. titles, row, click and find locate views by
 * text or type, and pressDialog, toast and dialogMessage read what the app showed. Work runs on
 * Robolectric's main looper, so most helpers idle it before and after acting, letting queued UI
 * work land before any lookup.
 */
package com.dallatia.camviewplus.remotesetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

/** Test helpers: the way a user reaches a remote-setting screen (main screen, device, section, row) and works its lists. */
final class RemoteSettingScreens {

    /**
     * Only static helpers, so it has no instances.
     */
    private RemoteSettingScreens() {
    }

    /** A stand-in device stored and logged in, with its page list. */
    static RSDevice login(StandInDevice standIn) throws Exception {
        // Same order as the tests' start: product, privacy preference, login. It then waits for
        // the page list the menu is built from.
        ProductHolder.initProduct();
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        DeviceLoginTest.waitFor(() -> ((ApiDevice) device.getDeviceAbility()).getDevicePageResponseBean() != null);
        return device;
    }

    /** MainActivity → remote settings → the first device: its settings menu. */
    static RemoteSettingMenuActivity openMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback("remote_setting", null);
        RecyclerView picker = (RecyclerView) main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
        layout(picker);
        // Clicks the first picker row, so the logged-in device must be listed first.
        picker.getChildAt(0).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RemoteSettingMenuActivity.class, started).setup().get();
    }

    /** The menu's section row, then its page row: the screen the row starts. */
    static Intent openRow(RemoteSettingMenuActivity menu, String section, String row) {
        // list(menu) is called again for the second click, so the rows present after the section
        // click are laid out afresh before the row is looked up.
        click(list(menu), section);
        click(list(menu), row);
        return shadowOf(menu).getNextStartedActivity();
    }

    static RecyclerView list(Activity activity) {
        idle();
        // Every screen used with this helper must name its list recycler_view.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        layout(list);
        return list;
    }

    static void layout(View view) {
        idle();
        // The height is forced to 4000 on the layout params so the RecyclerView binds every row.
        // The check avoids requesting a new layout on every call.
        if (view.getLayoutParams() != null && view.getLayoutParams().height != 4000) {
            view.getLayoutParams().height = 4000; // all rows on screen
            view.requestLayout();
        }
        // Width is exactly 480 and height at most 4000. The layout then takes at least 4000, so a
        // list measured at 1200 is still laid out from 0 to 4000.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, Math.max(view.getMeasuredHeight(), 4000));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows' first texts (their titles). */
    static List<String> titles(RecyclerView list) {
        // A row with no TextView gives "", so list positions and titles stay aligned.
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = firstText(list.getChildAt(i));
            titles.add(text == null ? "" : text.getText().toString());
        }
        return titles;
    }

    /** The row titled so (the last one: a section's header may read as its row). */
    static View row(RecyclerView list, String title) {
        layout(list);
        // Searches from the last row back, and throws an AssertionError listing every title when
        // none matches.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            TextView text = firstText(list.getChildAt(i));
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    static void click(RecyclerView list, String title) {
        row(list, title).performClick();
        idle();
    }

    /** The first view of the given type in a row. */
    static <T extends View> T find(View row, Class<T> type) {
        // Depth-first, checking the view itself before its children, so the first match in layout
        // order wins. Returns null when nothing matches.
        if (type.isInstance(row)) {
            return type.cast(row);
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                T found = find(((ViewGroup) row).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView firstText(View view) {
        return find(view, TextView.class);
    }

    /** Presses the button of the shown dialog that reads so. */
    static void pressDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches the whole dialog window for a TextView whose text equals the label; a Button is
        // a TextView, so buttons match. The first match in depth order wins.
        View view = findText(dialog.getWindow().getDecorView(), button);
        if (view == null) {
            throw new AssertionError("no " + button + " in the dialog");
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast. */
    static String toast() {
        idle();
        String text = ShadowToast.getTextOfLatestToast();
        // When the latest toast has no text of its own, the first TextView in its custom view is
        // read instead.
        if (text == null && ShadowToast.getLatestToast() != null) {
            TextView view = find(ShadowToast.getLatestToast().getView(), TextView.class);
            text = view == null ? null : view.getText().toString();
        }
        return text;
    }

    /** The message of the shown dialog. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when no dialog was shown or the latest one is no longer showing.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString();
    }

    static void assertStarts(Class<?> screen, Intent intent) {
        // Compares the started intent's component class name with the expected screen class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
