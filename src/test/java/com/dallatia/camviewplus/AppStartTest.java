package com.dallatia.camviewplus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.standin.GoogleTokenService;
import com.dallatia.standin.StandInDevice;
import com.dallatia.standin.TpnsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app (README: "Start"): the launcher activity of the manifest is started through
 * the Application class, with the stand-in device running; the texts on screen are printed and a
 * picture is saved to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherComesUpThroughTheApplication() throws Exception {
        StandInDevice device = StandInDevice.start();
        System.out.println("Stand-in device: 127.0.0.1:" + device.port() + " (user admin, password admin123)");
        // Called before any activity is built, so whatever reads the token at start already finds
        // it.
        GoogleTokenService.handToken(); // as Google's token service does at a start, so push can be turned on
        TpnsServer tpns = TpnsServer.start(); // the TUTK push server of a TUTK device's push switch
        PreferenceUtils.setString(ApplicationProvider.getApplicationContext(), "tutkPushServer", tpns.url());
        System.out.println("Stand-in TUTK push server: " + tpns.url());
        assertTrue(ApplicationProvider.getApplicationContext() instanceof DallaTiaApplication);
        // setPackage limits the query to this app, so only its own manifest's launcher entries
        // match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfigPackage.NAME);
        List<ResolveInfo> launchers = ApplicationProvider.getApplicationContext().getPackageManager()
                .queryIntentActivities(main, 0);
        assertTrue("a launcher activity in the manifest", !launchers.isEmpty());
        // The first match is taken; with several launcher entries the order from
        // queryIntentActivities decides which runs.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Idling the main looper runs posted work, such as starting another activity, before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DallaTiaApplication.getInstance());
        // The screen the launcher opens in front of itself (the privacy policy on a first run).
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity gives null when nothing was started; then the launcher's own
        // screen is inspected.
        if (next != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        // The status bar height is passed down so every text can be checked to lie below it.
        collectTexts(root, texts, StatusBarUtils.getStatusBarHeight(activity));
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":\n" + texts);
        assertTrue("texts shown", texts.length() > 0);
        // setup has laid the views out, so the root has a size here; the screen qualifier at xhdpi
        // (2x) gives 360dp by 640dp as 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when encoding fails, which fails the test; the quality of 100
            // does not matter for lossless PNG.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Picture: " + out.getAbsolutePath());
        device.stop();
        tpns.stop();
    }

    /** Collects the texts shown, each of which lies whole below the status bar. */
    private static void collectTexts(View view, StringBuilder out, int statusBarHeight) {
        // A view that is invisible or gone is skipped with its whole subtree, so texts in hidden
        // layouts are neither printed nor checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped both for printing and for the status bar check.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
            int[] at = new int[2];
            // at[1] is the top edge's y in window pixels, so the check requires that edge at or
            // below the status bar height.
            view.getLocationInWindow(at);
            assertTrue(((TextView) view).getText() + " below the status bar", at[1] >= statusBarHeight);
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the printed texts follow the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out, statusBarHeight);
            }
        }
    }

    /**
     * Holds the app's package as a literal, used to restrict the launcher query.
     */
    private static final class BuildConfigPackage {
        static final String NAME = "com.dallatia.camviewplus";
    }
}
