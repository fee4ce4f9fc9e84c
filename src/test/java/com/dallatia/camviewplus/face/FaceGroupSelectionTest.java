/*
 * Opens the group picker with one group id handed over in its intent and checks that the device's
 * single row shows as checked. It then unchecks the row, saves, and reads the result the picker
 * set. Setup and teardown match the other face tests: a StandInDevice login with channel 0 bound
 * through FaceIntelligenceUtil.
 */
package com.dallatia.camviewplus.face;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The group picker lists the device's groups and returns the ones checked. */
@RunWith(RobolectricTestRunner.class)
public class FaceGroupSelectionTest {
    private StandInDevice standIn;
    /**
     * Assigned in the test and destroyed unconditionally in stop, so every test in this class must
     * build it before stop runs.
     */
    private ActivityController<FaceGroupSelectionActivity> controller;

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
        controller.pause().stop().destroy();
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    @Test
    public void theGroupsHandedOverAreCheckedAndTheCheckedOnesReturned() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FaceGroupSelectionActivity.class)
                .putExtra("requestCode", 769).putExtra("Group id list", "[1]");
        controller = Robolectric.buildActivity(FaceGroupSelectionActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.facescr_list);
        // Only one group exists on the device at the start, so one row is awaited.
        waitFor(() -> list.getChildCount() == 1);
        CheckBox box = list.getChildAt(0).findViewById(R.id.checkbox_right_icon);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertTrue(box.isChecked());

        list.getChildAt(0).findViewById(R.id.contentview).performClick(); // uncheck
        // Idling the main looper lets the click's queued work run before the check box state is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(box.isChecked());
        controller.get().findViewById(R.id.facescr_save).performClick();
        // Save sets RESULT_OK and returns the now empty id list, written as [].
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertEquals("[]", shadowOf(controller.get()).getResultIntent().getStringExtra("Group id list"));
    }
}
