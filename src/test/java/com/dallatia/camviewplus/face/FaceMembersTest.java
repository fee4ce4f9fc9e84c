/*
 * Walks from the groups screen through a group's page to its face list. It checks listing,
 * renaming in the details pane, deleting and moving faces, and confirms each change by reading the
 * device through AiApi. The static helpers laidOut, row, tiles, pressLast and openFaces are shared
 * with the other face tests, so their layout sizes and row lookups apply there as well. A move
 * needs a second group, so the first test creates one before opening the faces. The second test
 * only checks refusals and that the device was left unchanged.
 */
package com.dallatia.camviewplus.face;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesRequestBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.standin.StandInDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A face group's page leads to its faces, which are listed, edited, deleted and moved on the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class FaceMembersTest {
    private StandInDevice standIn;
    private RSDevice device;

    @Before
    public void start() throws Exception {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        device = storeAndLogin(standIn, "admin123");
        waitFor(() -> device.getChannelList().size() == 4);
        FaceIntelligenceUtil.INSTANCE.startHumanFaceParam(device.getChannelList().get(0), null);
    }

    @After
    public void stop() {
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /**
     * Measures and lays out at 480 by 2400 so even long lists create their rows as children. Rows
     * beyond 2400 pixels are not created.
     */
    static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        return list;
    }

    /** The row of a form whose label is label. */
    static View row(Activity activity, int listId, String label) {
        // Matches the left label text exactly. Children without a tv_item_left view are skipped,
        // and a missing label fails the test.
        RecyclerView rows = laidOut(activity, listId);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView left = rows.getChildAt(i).findViewById(R.id.tv_item_left);
            if (left != null && label.equals(left.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Collects the names of the laid-out face tiles in screen order, skipping children that have
     * no name view.
     */
    static List<String> tiles(Activity activity) {
        RecyclerView list = laidOut(activity, R.id.facelist_recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.facelist_item_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Works like the groups test's helper: the last action button is taken as the confirming one.
     */
    static void pressLast(Dialog dialog) {
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
    }

    /** The faces the device keeps in a group. */
    private List<String> onDevice(long group) {
        // Asks for up to 100 faces from index 0 of one group; any faces beyond that would not be
        // returned.
        GetByIndexAddedFacesRequestBean bean = new GetByIndexAddedFacesRequestBean();
        bean.setGrpId(List.of(group));
        bean.setStartIndex(0);
        bean.setCount(100);
        ApiRequest<GetByIndexAddedFacesRequestBean> request = new ApiRequest<>();
        request.setData(bean);
        List<String> names = new ArrayList<>();
        for (FaceInfoBean face : AiApi.getByIndexAddedFaces(ApplicationProvider.getApplicationContext(), request, device.getApiLoginInfo())
                .blockingFirst().getData().getFaceInfoList()) {
            names.add(face.getName());
        }
        return names;
    }

    /** From the face groups to the faces of the first group, through its page. */
    static FaceListActivity openFaces() throws InterruptedException {
        // The first row is the built-in group, so the faces opened are that group's. Each screen
        // is built from the intent the previous one started.
        FaceGroupsActivity groups = Robolectric.buildActivity(FaceGroupsActivity.class).setup().get();
        RecyclerView list = groups.findViewById(R.id.facescr_list);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity modify = Robolectric.buildActivity(FaceGroupModifyActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        row(modify, R.id.facemem_rows, "Faces").performClick();
        Intent next = shadowOf(modify).getNextStartedActivity();
        assertEquals(FaceListActivity.class.getName(), next.getComponent().getClassName());
        FaceListActivity faces = Robolectric.buildActivity(FaceListActivity.class, next).setup().get();
        // Waits for at least one tile, so this helper only works for groups that already hold
        // faces.
        waitFor(() -> !tiles(faces).isEmpty());
        return faces;
    }

    @Test
    public void facesAreListedEditedDeletedAndMoved() throws Exception {
        // A second group is added first, so the move later on has a target.
        FaceGroupsActivity groups = Robolectric.buildActivity(FaceGroupsActivity.class).setup().get();
        groups.findViewById(R.id.facescr_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("Family");
        pressLast(dialog);
        // The adapter count is used because this list has not been laid out here.
        waitFor(() -> ((RecyclerView) groups.findViewById(R.id.facescr_list)).getAdapter().getItemCount() == 2);

        FaceListActivity faces = openFaces();
        assertEquals(List.of("Alice Green", "Marco Rossi"), tiles(faces));

        // a tap opens the face's details; a new name is saved on the device
        laidOut(faces, R.id.facelist_recycler).getChildAt(0).findViewById(R.id.facelist_item).performClick();
        // The details open in fragment_container on the same screen. Saving hides the container
        // again once the device has accepted the new name.
        waitFor(() -> faces.findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE);
        ((EditText) row(faces, R.id.facemem_rows, "Name").findViewById(R.id.tv_item_center)).setText("Alice Brown");
        faces.findViewById(R.id.facemem_save).performClick();
        waitFor(() -> faces.findViewById(R.id.fragment_container).getVisibility() == View.GONE);
        assertEquals(List.of("Alice Brown", "Marco Rossi"), tiles(faces));

        // edit mode: delete one
        faces.findViewById(R.id.rs_toolbar_right_text1).performClick();
        // Checking the second tile and confirming deletes that face, leaving one.
        laidOut(faces, R.id.facelist_recycler).getChildAt(1).findViewById(R.id.facelist_item_check).performClick();
        faces.findViewById(R.id.facelist_delete).performClick();
        pressLast(ShadowDialog.getLatestDialog());
        waitFor(() -> tiles(faces).size() == 1);
        assertEquals(List.of("Alice Brown"), tiles(faces));

        // and move the other to the new group
        faces.findViewById(R.id.rs_toolbar_right_text1).performClick();
        laidOut(faces, R.id.facelist_recycler).getChildAt(0).findViewById(R.id.facelist_item_check).performClick();
        // Move starts the group picker. Its result is fed back by hand, and a confirm dialog
        // follows.
        faces.findViewById(R.id.facelist_move).performClick();
        Intent pick = shadowOf(faces).getNextStartedActivity();
        assertEquals(FaceGroupSelectionActivity.class.getName(), pick.getComponent().getClassName());
        FaceGroupSelectionActivity selection = Robolectric.buildActivity(FaceGroupSelectionActivity.class, pick).setup().get();
        waitFor(() -> laidOut(selection, R.id.facescr_list).getChildCount() == 2);
        // Row 1 is the group added at the start.
        laidOut(selection, R.id.facescr_list).getChildAt(1).findViewById(R.id.contentview).performClick();
        waitFor(selection::isFinishing);
        shadowOf(faces).receiveResult(pick, Activity.RESULT_OK, shadowOf(selection).getResultIntent());
        pressLast(ShadowDialog.getLatestDialog());
        // Moving the only remaining face out leaves this group's list empty.
        waitFor(() -> tiles(faces).isEmpty());

        // The assertions expect group id 1 to be the built-in group and id 2 the group added at
        // the start.
        assertEquals(List.of(), onDevice(1));
        assertEquals(List.of("Alice Brown"), onDevice(2));
    }

    @Test
    public void noFaceChosenOrNoNameIsRefused() throws Exception {
        FaceListActivity faces = openFaces();
        // Edit mode with nothing checked: delete shows a toast, and move starts no activity.
        faces.findViewById(R.id.rs_toolbar_right_text1).performClick();
        faces.findViewById(R.id.facelist_delete).performClick();
        assertEquals(faces.getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE), AddFaceTest.toast());
        faces.findViewById(R.id.facelist_move).performClick();
        assertEquals(null, shadowOf(faces).getNextStartedActivity());
        // A second click on the toolbar text leaves edit mode before a tile is tapped for its
        // details.
        faces.findViewById(R.id.rs_toolbar_right_text1).performClick();

        laidOut(faces, R.id.facelist_recycler).getChildAt(0).findViewById(R.id.facelist_item).performClick();
        waitFor(() -> faces.findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE);
        ((EditText) row(faces, R.id.facemem_rows, "Name").findViewById(R.id.tv_item_center)).setText("");
        faces.findViewById(R.id.facemem_save).performClick();
        assertEquals(faces.getString(R.string.FACE_FACES_ADD_NAME_EMPTY), AddFaceTest.toast());
        assertEquals(View.VISIBLE, faces.findViewById(R.id.fragment_container).getVisibility());
        assertEquals(List.of("Alice Green", "Marco Rossi"), onDevice(1));
    }
}
