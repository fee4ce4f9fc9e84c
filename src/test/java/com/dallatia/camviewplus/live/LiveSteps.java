/*
 * User steps on the live screen, shared by the live tests. It holds one StandInDevice, the
 * logged-in RSDevice and the MainActivity under a Robolectric ActivityController. The constructor
 * starts the device, start() logs in and launches, and restart and rotate drive the controller's
 * lifecycle and replace main. Step methods return this for chaining. Static helpers search view
 * trees, send touches, lay out lists at a fixed 480 x 800, and read toasts and private fields.
 * Robolectric runs main-thread work only when its looper is idled, so every step that sets off UI
 * work ends with idle().
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user's steps on the live screen, against the stand-in device. */
final class LiveSteps {
    final StandInDevice standIn;
    /**
     * Stays null until start() has logged the device in.
     */
    RSDevice device;
    /**
     * Replaced by every launch and rotation, so callers read it anew after those steps.
     */
    MainActivity main;
    /**
     * Controls the activity's lifecycle. restart tears it down and launch makes a new one.
     */
    private ActivityController<MainActivity> controller;

    LiveSteps() {
        this(StandInDevice.DEFAULT_FILE);
    }

    /** Against the device of this description. */
    LiveSteps(String file) {
        // Runs before the device starts and before any activity is built.
        ProductHolder.initProduct();
        // Starts the device from the given description file.
        standIn = StandInDevice.start(file, 0);
        // Written into the preferences before any MainActivity is built.
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
    }

    void stop() {
        // Logs out while the device still runs, then stops it.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** The stand-in device stored and logged in, the app started on live. */
    LiveSteps start() throws Exception {
        // Stores the device in the app and logs it in.
        device = storeAndLogin(standIn, "admin123");
        // Launch waits until the app knows at least as many channels as the device has and the
        // first one is online, so the device tree is complete.
        waitFor(() -> device.getChannelList().size() >= standIn.channels().size() && device.getChannelList().get(0).isOnline.get());
        return launch();
    }

    /** The app started (again) on live. */
    LiveSteps launch() {
        // setup() creates, starts and resumes the activity and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        return this;
    }

    /** The app leaves (live saves its layout and stops its previews) and is started again. */
    LiveSteps restart() throws Exception {
        // Follows Android's lifecycle order. The wait for the first preview to stop means the next
        // launch starts its previews anew.
        controller.pause().stop().destroy();
        waitFor(() -> !device.getChannelList().get(0).isPreviewPlaying.get());
        return launch();
    }

    /** The device logged out and in again: at the login it tells its state anew. */
    LiveSteps relogin() throws Exception {
        device.logout();
        device.login();
        // Returns only once the connection is back and the first channel reports online again.
        waitFor(() -> device.isConnected.get() && device.getChannelList().get(0).isOnline.get());
        return this;
    }

    /** The screen turned (qualifier "+land" or "+port"). */
    LiveSteps rotate(String qualifier) {
        // A qualifier with a leading "+" is applied on top of the current ones.
        RuntimeEnvironment.setQualifiers(qualifier);
        controller.configurationChange(main.getResources().getConfiguration());
        // The configuration change may recreate the activity, so main is read from the controller
        // again.
        main = controller.get();
        idle();
        return this;
    }

    /** Taps the device's row in the tree: its channels play. */
    LiveSteps playDevice() throws Exception {
        RecyclerView tree = main.findViewById(R.id.rv_device);
        // The tree is laid out first so that findViewByPosition has a row to return.
        layout(tree);
        tree.getLayoutManager().findViewByPosition(0).performClick();
        // Previews start off the main thread, so this polls until the first channel plays.
        waitFor(() -> device.getChannelList().get(0).isPreviewPlaying.get());
        return this;
    }

    /** The split panel's one-view button: the selected video view fills the grid and shows its tools. */
    LiveSteps oneView() throws Exception {
        // The toolbar's third child opens the split panel, and the first child of layout_split_1
        // picks one view.
        click(R.id.bottom_toolbar, 2);
        ((ViewGroup) main.findViewById(R.id.layout_split_1)).getChildAt(0).performClick();
        idle();
        return this;
    }

    /** Taps the selected video view until it shows its tools (the tap after a split change only ends it). */
    LiveSteps showTools() {
        // Stops as soon as the tools show, after at most three taps. It can end with the tools
        // still hidden, so callers assert on them.
        for (int i = 0; i < 3 && !tile(0).getVideoViewModel().toolsVisible.get(); i++) {
            tapGrid();
        }
        return this;
    }

    /** A tap on the grid's middle. */
    LiveSteps tapGrid() {
        return tap(grid().getWidth() / 2f, grid().getHeight() / 2f);
    }

    /** A tap on the video view at this index: it is selected. */
    LiveSteps tapTile(int index) {
        // getLeft and getTop are relative to the grid, which is what touch on the grid expects. A
        // tile at left 240, top 0, sized 240 x 400, is tapped at (360, 200).
        View tile = grid().getChildAt(index);
        return tap(tile.getLeft() + tile.getWidth() / 2f, tile.getTop() + tile.getHeight() / 2f);
    }

    private LiveSteps tap(float x, float y) {
        touch(grid(), x, y, 1);
        // Moves the main looper's clock on by 400 ms, so tap handling that is posted with a delay
        // runs before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return this;
    }

    /** Taps a view (a double tap for taps 2) at x/y, as a finger does. */
    static void touch(View view, float x, float y, int taps) {
        long now = android.os.SystemClock.uptimeMillis();
        // Each tap is a down at now and an up 50 ms later, and the next tap comes 150 ms on. For 2
        // taps that is downs at t and t+150 and ups at t+50 and t+200. The events carry these
        // times, but the clock itself does not move.
        for (int i = 0; i < taps; i++, now += 150) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle();
    }

    LiveFragment fragment() {
        // Null while no LiveFragment is in live_content.
        return (LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.live_content);
    }

    RSGridView grid() {
        // The grid is the first child of frame_live.
        return (RSGridView) ((ViewGroup) main.findViewById(R.id.frame_live)).getChildAt(0);
    }

    LiveVideoView tile(int index) {
        return (LiveVideoView) grid().getChildAt(index);
    }

    /** Taps the tool of the video view whose label is this. */
    void tool(LiveVideoView tile, int label) {
        // find returns null for a label that is not shown, so this throws instead of tapping.
        find(tile, main.getString(label)).performClick();
        idle();
    }

    /** Taps the child at this index of the view with this id. */
    void click(int id, int child) {
        ((ViewGroup) main.findViewById(id)).getChildAt(child).performClick();
        idle();
    }

    /** The shown view with this text under root, or null. */
    static View find(View root, String text) {
        // Searches depth first in child order and returns the first match. A matching TextView
        // that is hidden is passed over.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of this class under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        // Same walk as the text search, matched by class. The match can be a subclass of the given
        // class.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at this position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        layout(list);
        // Gives null when no row is laid out at that position.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Types into the latest dialog's field and presses its last button (confirm). */
    static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null text leaves the field as it is and only confirms.
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText(text);
        }
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        // The last action button is taken as confirm.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        idle();
    }

    static void layout(View view) {
        // A fixed 480 x 800 exact size, whatever the emulated screen, so the rows that get created
        // do not depend on the qualifiers.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** The text of the latest toast (utilcode toasts carry it in their own view). */
    static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast with its own view has no plain text, so the first TextView of that view is read.
        return text != null ? text : firstText(toast.getView());
    }

    static String firstText(View view) {
        // Unlike find, this takes the first TextView depth first even when it is hidden, and gives
        // null if there is none.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    static Object field(Object o, String name) throws Exception {
        // Looks only at fields declared on the object's own runtime class. A field of a superclass
        // throws NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Lets the device requests under way answer (they run off the main thread). */
    static void settle() throws InterruptedException {
        // Ten rounds of idling with a 30 ms sleep between them give background requests about 300
        // ms of real time, and the final idle runs whatever they posted.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(30);
        }
        idle();
    }

    static void idle() {
        // Runs everything now due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
