package com.dallatia.camviewplus.face;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** H2: the face groups of the channel bound by the AI panel, listed, added and deleted on the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class FaceGroupsTest {
    private StandInDevice standIn;
    private ActivityController<FaceGroupsActivity> controller;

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
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    private RecyclerView open() throws InterruptedException {
        controller = Robolectric.buildActivity(FaceGroupsActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.facescr_list);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_center_content)).getText().toString());
        }
        return names;
    }

    private static void pressLast(Dialog dialog) {
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
    }

    @Test
    public void groupsAreListedAddedAndDeleted() throws Exception {
        RecyclerView list = open();
        assertEquals(List.of("Allow List"), names(list));

        controller.get().findViewById(R.id.facescr_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("Family");
        pressLast(dialog);
        waitFor(() -> names(list).size() == 2);
        assertEquals(List.of("Allow List", "Family"), names(list));

        // the device keeps it: a new screen lists it too
        controller.pause().stop().destroy();
        RecyclerView again = open();
        waitFor(() -> names(again).size() == 2);
        assertEquals(List.of("Allow List", "Family"), names(again));

        again.getChildAt(1).findViewById(R.id.swip_delete).performClick();
        waitFor(() -> names(again).size() == 1);
        assertEquals(List.of("Allow List"), names(again));
    }

    @Test
    public void aGroupTheDeviceKeepsStaysListed() throws Exception {
        RecyclerView list = open();
        // the built-in group cannot be deleted: the device refuses, the row stays
        list.getChildAt(0).findViewById(R.id.swip_delete).performClick();
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(List.of("Allow List"), names(list));
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(List.of("Allow List"), names(open()));
    }
}
