/*
 * Builds SnapShotDisPlayActivity on one PNG written to the app's files folder, passed as a
 * one-element "mPathList" string list. It then checks the pager's page count, the title taken from
 * the stamp in the file name, and how the rotate buttons accumulate the page's angle.
 */
package com.dallatia.camviewplus.file;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ViewPagerFixed;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The snapshot viewer shows the picture it is given (as the live snapshot stack hands it on) and rotates it. */
@RunWith(RobolectricTestRunner.class)
public class SnapShotDisPlayActivityTest {

    @Test
    public void showsTheGivenPictureAndRotatesIt() throws Exception {
        ProductHolder.initProduct();
        Context context = ApplicationProvider.getApplicationContext();
        long stamp = 1714550400000L;
        File picture = new File(context.getFilesDir(), "1%^%Stand-in%^%2%^%Front Door%^%" + stamp + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 bitmap is compressed into the file, so the viewer gets a picture it can
            // decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        Intent intent = new Intent(context, SnapShotDisPlayActivity.class).putStringArrayListExtra("mPathList", paths);

        SnapShotDisPlayActivity activity = Robolectric.buildActivity(SnapShotDisPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPagerFixed pager = activity.findViewById(R.id.snapshot_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        // Each page's ImageView is tagged with its position, so findViewWithTag(0) reaches the
        // only page.
        ImageView page = pager.findViewWithTag(0);
        // The title is the file name's trailing stamp formatted by TimeUtils.millis2String.
        assertEquals(TimeUtils.millis2String(stamp), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Rotation moves in steps of 90. Right gives 90, then two lefts give 90 − 90 − 90 = −90,
        // which the page reports as 270, so the angle is kept within 0 to 360.
        activity.findViewById(R.id.right_rotate_image).performClick();
        assertEquals(90f, page.getRotation(), 0f);
        activity.findViewById(R.id.left_rotate_image).performClick();
        activity.findViewById(R.id.left_rotate_image).performClick();
        assertEquals(270f, page.getRotation(), 0f);
    }
}
