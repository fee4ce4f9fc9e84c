/*
 * Drives the add-face flow end to end under Robolectric. The consent screen stores its flag and
 * starts the camera screen. A generated image file is handed to the camera screen as a gallery
 * result, and the group picker's result intent is passed back to it before submitting. Setup logs
 * into a StandInDevice and binds channel 0 through FaceIntelligenceUtil, which the face screens
 * then use, and teardown undoes these steps in reverse. The static helpers picture, choose and
 * toast are also called from the other face tests, so changing them affects those tests too.
 */
package com.dallatia.camviewplus.face;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static com.dallatia.camviewplus.face.FaceMembersTest.laidOut;
import static com.dallatia.camviewplus.face.FaceMembersTest.openFaces;
import static com.dallatia.camviewplus.face.FaceMembersTest.row;
import static com.dallatia.camviewplus.face.FaceMembersTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A new face from a picture, its details and group, registered on the stand-in device after the personal-data consent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddFaceTest {
    private StandInDevice standIn;

    /**
     * Each test gets a fresh StandInDevice. Waiting for four channels makes sure login has filled
     * the channel list before get(0) reads it; on an empty list that read would throw.
     */
    @Before
    public void start() throws Exception {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        RSDevice device = storeAndLogin(standIn, "admin123");
        waitFor(() -> device.getChannelList().size() == 4);
        FaceIntelligenceUtil.INSTANCE.startHumanFaceParam(device.getChannelList().get(0), null);
    }

    @After
    public void stop() {
        // Teardown runs in the reverse order of start: the channel binding first, then the login,
        // then the device.
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** A picture of one colour in a file, as a gallery would hand it over. */
    static Uri picture(int colour) throws Exception {
        // A 64 by 64 bitmap filled with one colour. The colour is also part of the file name, so
        // different colours write separate files and the same colour overwrites its earlier file.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(ApplicationProvider.<Context>getApplicationContext().getCacheDir(), "picture" + colour + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the pixels written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Chooses a picture of colour on the camera screen. */
    static void choose(FaceCameraActivity camera, int colour) throws Exception {
        camera.findViewById(R.id.facemem_choose_photo).performClick();
        // The choose-photo button must start a content-picking intent. Its result is then
        // delivered straight to the camera screen, as if a gallery had returned the file's Uri.
        Intent chooser = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(camera).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture(colour)));
        // The condition is already true, so this returns at its first check. It is called only for
        // the waiting waitFor does, so the camera screen can handle the delivered picture before
        // the caller goes on.
        waitFor(() -> true);
    }

    /** The text of the last toast shown. */
    static String toast() throws InterruptedException {
        waitFor(() -> true);
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // A toast with no custom view, or a custom view without the standard message TextView,
        // falls back to the text Robolectric recorded for the latest toast. Otherwise the text
        // shown in the custom view is returned.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        android.widget.TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    @Test
    public void aFaceIsRegisteredFromAPictureAfterTheConsent() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Agreeing must both store the agreePersonal preference and start the next screen. That
        // started intent is reused to build the camera screen.
        PersonalPolicyActivity policy = Robolectric.buildActivity(PersonalPolicyActivity.class,
                new Intent(context, PersonalPolicyActivity.class).putExtra("requestCode", 264)).setup().get();
        policy.findViewById(R.id.facemem_agree).performClick();
        assertTrue(PreferenceUtils.getBoolean(context, "agreePersonal", false));
        Intent next = shadowOf(policy).getNextStartedActivity();
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, next).setup().get();
        choose(camera, Color.rgb(250, 200, 0));

        // without a name nothing is sent
        camera.findViewById(R.id.facemem_submit).performClick();
        assertEquals(context.getString(R.string.FACE_FACES_ADD_NAME_EMPTY), toast());
        // The refused submit leaves the screen open, so the same activity can be reused for the
        // filled-in attempt below.
        assertFalse(camera.isFinishing());

        ((EditText) row(camera, R.id.facemem_form, "Name").findViewById(R.id.tv_item_center)).setText("Nina Park");
        // Tapping the Group row starts the group picker. The picker's result intent is fed back
        // with receiveResult, because activities built separately by Robolectric do not pass
        // results to each other on their own.
        row(camera, R.id.facemem_form, "Group").performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        FaceGroupSelectionActivity groups = Robolectric.buildActivity(FaceGroupSelectionActivity.class, pick).setup().get();
        // The device starts with a single group, so one row is awaited and tapped. The picker
        // finishes on that tap without a save press.
        waitFor(() -> laidOut(groups, R.id.facescr_list).getChildCount() == 1);
        laidOut(groups, R.id.facescr_list).getChildAt(0).findViewById(R.id.contentview).performClick();
        waitFor(groups::isFinishing);
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, shadowOf(groups).getResultIntent());
        camera.findViewById(R.id.facemem_submit).performClick();
        // A successful submit finishes the camera screen, and the success toast is read only after
        // that.
        waitFor(camera::isFinishing);
        assertEquals(context.getString(R.string.FACE_FACES_ADD_SUCCESS), toast());

        // the device keeps it: the group's faces list it
        assertEquals(java.util.List.of("Alice Green", "Marco Rossi", "Nina Park"), tiles(openFaces()));
    }
}
