/*
 * Exercises the face group screens against a StandInDevice: listing groups, adding through the add
 * dialog, renaming and editing policy on a group's page, and deleting with the swipe button. When
 * a test needs a known starting state, groups are created directly through AiApi with blocking
 * calls. The device is read back the same way to prove settings were stored, not just shown. The
 * list helpers force a measure and layout pass, because rows exist as children only after layout.
 * The controller field is shared by open and stop, so each screen opened through open is torn down
 * once.
 */
package com.dallatia.camviewplus.face;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.standin.StandInDevice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

/** The face groups of the channel bound by the AI panel, listed, added and deleted on the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class FaceGroupsTest {
    private StandInDevice standIn;
    private RSDevice device;
    /**
     * Holds the most recently opened groups screen; stop destroys it only when it is non-null.
     */
    private ActivityController<FaceGroupsActivity> controller;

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
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /**
     * Builds and starts the groups screen and waits for its first row. The device starts with its
     * built-in group, so an empty list here means loading has not finished.
     */
    private RecyclerView open() throws InterruptedException {
        controller = Robolectric.buildActivity(FaceGroupsActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.facescr_list);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        // Laying the list out at 480 by 800 makes the RecyclerView create child views. Only rows
        // that fit within those 800 pixels are counted, which is why the sixteen-group test checks
        // the adapter's item count instead.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_center_content)).getText().toString());
        }
        return names;
    }

    /** The text field of row i of a group's page. */
    static EditText rowText(FaceGroupModifyActivity modify, int i) {
        RecyclerView rows = modify.findViewById(R.id.facemem_rows);
        // The page is laid out 1600 pixels tall so its rows exist as children. Here i counts
        // laid-out children, so row 0 is the name field.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        return rows.getChildAt(i).findViewById(R.id.tv_item_center);
    }

    /**
     * Clicks the last button in the dialog's action row, taken to be the confirming one. If the
     * action row is empty, getChildAt returns null and the click throws.
     */
    private static void pressLast(Dialog dialog) {
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        actions.getChildAt(actions.getChildCount() - 1).performClick();
    }

    @Test
    public void groupsAreListedAddedAndDeleted() throws Exception {
        RecyclerView list = open();
        // A fresh device lists only its built-in group.
        assertEquals(List.of("Allow List"), names(list));

        controller.get().findViewById(R.id.facescr_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("Family");
        // Confirming the dialog sends the add to the device. The list grows to two once the device
        // has answered.
        pressLast(dialog);
        waitFor(() -> names(list).size() == 2);
        assertEquals(List.of("Allow List", "Family"), names(list));

        // the group just added opens its page, with the policy the device gave it
        list.getChildAt(1).findViewById(R.id.contentview).performClick();
        // The row tap only records a started intent; the group page is built from that intent
        // separately.
        FaceGroupModifyActivity added = Robolectric.buildActivity(FaceGroupModifyActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        assertEquals("Family", rowText(added, 0).getText().toString());
        FaceMembersTest.row(added, R.id.facemem_rows, "Alarm").performClick();
        // The Push switch is checked on the new group, matching the setting the device gave it
        // when the group was created.
        assertTrue(((android.widget.CompoundButton) FaceMembersTest.row(added, R.id.facemem_rows, "Push").findViewById(R.id.sc_item_right)).isChecked());
        added.finish();

        // the device keeps it: a new screen lists it too
        controller.pause().stop().destroy();
        // Reopening after the first screen is destroyed shows the group came from the device, not
        // from the old screen's state.
        RecyclerView again = open();
        waitFor(() -> names(again).size() == 2);
        assertEquals(List.of("Allow List", "Family"), names(again));

        // a row opens the group's page, which renames it on the device
        again.getChildAt(1).findViewById(R.id.contentview).performClick();
        // The row tap must target FaceGroupModifyActivity, and the page is built from exactly that
        // intent.
        android.content.Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FaceGroupModifyActivity.class.getName(), next.getComponent().getClassName());
        FaceGroupModifyActivity modify = Robolectric.buildActivity(FaceGroupModifyActivity.class, next).setup().get();
        EditText name = rowText(modify, 0);
        assertEquals("Family", name.getText().toString());
        name.setText("Friends");
        // Saving sends the rename, and the page finishes once the device has accepted it.
        modify.findViewById(R.id.facescr_save).performClick();
        waitFor(modify::isFinishing);
        controller.pause().resume(); // back on the list: it reloads on resume
        // Waiting for the new name covers the reload's round trip to the device.
        waitFor(() -> names(again).contains("Friends"));
        assertEquals(List.of("Allow List", "Friends"), names(again));

        // The swipe delete button is clicked directly, with no swipe gesture.
        again.getChildAt(1).findViewById(R.id.swip_delete).performClick();
        waitFor(() -> names(again).size() == 1);
        assertEquals(List.of("Allow List"), names(again));
    }

    @Test
    public void aGroupTheDeviceKeepsStaysListed() throws Exception {
        RecyclerView list = open();
        // the built-in group cannot be deleted: the device refuses, the row stays
        list.getChildAt(0).findViewById(R.id.swip_delete).performClick();
        // The refusal changes nothing visible, so there is no condition to wait for. One second of
        // wall-clock time is allowed for the device's answer before checking that the row is still
        // there.
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(List.of("Allow List"), names(list));
        controller.pause().stop().destroy();
        // Cleared before open assigns a new controller. If open fails, stop then skips the
        // controller that was already destroyed.
        controller = null;
        assertEquals(List.of("Allow List"), names(open()));
    }

    @Test
    public void aGroupAddedWhileTheDeviceIsOffReportsTheFailure() throws Exception {
        RecyclerView list = open();
        // Stopping the device after the list has loaded makes the later add request fail.
        standIn.stop();
        controller.get().findViewById(R.id.facescr_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("Family");
        pressLast(dialog);
        // the progress dialog closes and the failure is told
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() != dialog && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(controller.get().getString(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR), AddFaceTest.toast());
        assertEquals(List.of("Allow List"), names(list));
    }

    @Test
    public void aGroupOverTheDevicesMaximumIsNotAdded() throws Exception {
        // Fifteen groups, G2 to G16, plus the built-in one make sixteen. blockingFirst makes each
        // add finish before the next one starts.
        for (int i = 2; i <= 16; i++) { // the device holds 16 groups at most
            GroupBean group = new GroupBean();
            group.setName("G" + i);
            ArrayList<GroupBean> groups = new ArrayList<>(List.of(group));
            AddFacesGroupRequestBean bean = new AddFacesGroupRequestBean();
            bean.setGroupBeanList(groups);
            ApiRequest<AddFacesGroupRequestBean> request = new ApiRequest<>();
            request.setData(bean);
            AiApi.addFacesGroup(ApplicationProvider.getApplicationContext(), request, device.getApiLoginInfo()).blockingFirst();
        }
        RecyclerView list = open();
        // The adapter count is checked because an 800-pixel layout need not hold all sixteen rows.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        controller.get().findViewById(R.id.facescr_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("One more");
        pressLast(dialog);
        // Any dialog other than the input dialog means the device has answered. Its title must be
        // the over-maximum message, and the count must stay at sixteen.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals(controller.get().getString(R.string.FACE_GROUP_ADD_OVERMAX_TITLE),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_title)).getText().toString());
        assertEquals(16, list.getAdapter().getItemCount());
    }

    /** Chooses text in the list open over a group's page. */
    private static void choose(FaceGroupModifyActivity modify, String text) throws InterruptedException {
        // The choice list is read after pending work settles. An option missing from the laid-out
        // children ends the test with an AssertionError naming it.
        waitFor(() -> true);
        RecyclerView list = modify.findViewById(R.id.selection_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_list_item_content)).getText().toString())) {
                list.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    @Test
    public void aGroupsPolicyAndAlarmSettingsAreSaved() throws Exception {
        // Family is created through the API so the page opens on a known second group, at index 1.
        GroupBean family = new GroupBean();
        family.setName("Family");
        AddFacesGroupRequestBean bean = new AddFacesGroupRequestBean();
        bean.setGroupBeanList(new ArrayList<>(List.of(family)));
        ApiRequest<AddFacesGroupRequestBean> request = new ApiRequest<>();
        request.setData(bean);
        AiApi.addFacesGroup(ApplicationProvider.getApplicationContext(), request, device.getApiLoginInfo()).blockingFirst();
        RecyclerView list = open();
        waitFor(() -> names(list).size() == 2);
        list.getChildAt(1).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity modify = Robolectric.buildActivity(FaceGroupModifyActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();

        FaceMembersTest.row(modify, R.id.facemem_rows, "Policy").performClick();
        choose(modify, "Deny list");
        assertEquals("Deny list", ((TextView) FaceMembersTest.row(modify, R.id.facemem_rows, "Policy").findViewById(R.id.tv_item_center)).getText().toString());
        // One click flips Enabled, and the read-back below expects 0.
        FaceMembersTest.row(modify, R.id.facemem_rows, "Enabled").findViewById(R.id.sc_item_right).performClick();
        FaceMembersTest.row(modify, R.id.facemem_rows, "Alarm").performClick();
        FaceMembersTest.row(modify, R.id.facemem_rows, "Push").findViewById(R.id.sc_item_right).performClick();
        FaceMembersTest.row(modify, R.id.facemem_rows, "Buzzer").performClick();
        // Buzzer opens the same kind of choice list as Policy. The chosen 20s must show on the row
        // before saving.
        choose(modify, "20s");
        assertEquals("20s", ((TextView) FaceMembersTest.row(modify, R.id.facemem_rows, "Buzzer").findViewById(R.id.tv_item_center)).getText().toString());
        modify.findViewById(R.id.facescr_save).performClick();
        waitFor(modify::isFinishing);

        // the device keeps them
        GetFacesGroupRequestBean get = new GetFacesGroupRequestBean();
        ApiRequest<GetFacesGroupRequestBean> getRequest = new ApiRequest<>();
        getRequest.setData(get);
        // The device's group list is fetched raw. Index 1 is the second group, Family, after the
        // built-in one.
        JsonObject group = JsonParser.parseString(AiApi.getFacesGroup(ApplicationProvider.getApplicationContext(), getRequest, device.getApiLoginInfo()).blockingFirst())
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("group").get(1).getAsJsonObject();
        assertEquals(1, group.get("policy").getAsInt());
        assertEquals(0, group.get("enabled").getAsInt());
        JsonObject policy = group.getAsJsonArray("policy_configs").get(0).getAsJsonObject();
        // The arrays are compared as Gson's compact JSON text, so element order and count must
        // match exactly and no spaces are allowed.
        assertEquals("[14]", policy.get("push").toString());
        assertEquals("[2,0,0,0]", policy.get("buzzer").toString());
    }
}
