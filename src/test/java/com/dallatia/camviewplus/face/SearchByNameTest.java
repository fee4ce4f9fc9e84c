/*
 * Drives SearchByNameActivity against the device that StandInDevice serves. The setup logs in,
 * starts face parameters on the first channel, adds one face group and registers four faces
 * through AiApi. Each test builds the activity into controller. search() then retypes a keyword
 * until the RecyclerView holds the expected row count, and reads the row labels after a manual
 * layout. The tests follow row and button clicks into the next screens and check the started
 * intents; the group test feeds FaceGroupSelectionActivity's result back by hand. stop() tears
 * controller down, so each test has to build it.
 */
package com.dallatia.camviewplus.face;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowThumbnailsByNameActivity;
import com.dallatia.camviewplus.faceintelligence.search.SearchByNameActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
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
import org.robolectric.android.controller.ActivityController;

/** Registered faces of the stand-in device found by a part of their name. */
@RunWith(RobolectricTestRunner.class)
public class SearchByNameTest {
    /**
     * Started in start() and stopped last in stop().
     */
    private StandInDevice standIn;
    /**
     * Built inside each test rather than in start(); search() reads its views from it and stop()
     * runs its lifecycle to destroy.
     */
    private ActivityController<SearchByNameActivity> controller;

    @Before
    public void start() throws Exception {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        // Login fills the channel list asynchronously, so the wait for four channels must pass
        // before get(0) is used below.
        RSDevice device = storeAndLogin(standIn, "admin123");
        waitFor(() -> device.getChannelList().size() == 4);
        // The face calls below and in the tests run with face parameters started on channel 0;
        // stop() ends them with stopHumanFaceParam.
        FaceIntelligenceUtil.INSTANCE.startHumanFaceParam(device.getChannelList().get(0), null);
        GroupBean staff = new GroupBean();
        staff.setName("Staff");
        AddFacesGroupRequestBean group = new AddFacesGroupRequestBean();
        group.setGroupBeanList(new ArrayList<>(List.of(staff)));
        ApiRequest<AddFacesGroupRequestBean> addGroup = new ApiRequest<>();
        addGroup.setData(group);
        // blockingFirst waits for the reply, so the group exists before the faces below are added.
        AiApi.addFacesGroup(ApplicationProvider.getApplicationContext(), addGroup, device.getApiLoginInfo()).blockingFirst();
        List<FaceInfoBean> faces = new ArrayList<>();
        // Three of the four names contain "an" ignoring case ("Ann Lee", "Joanna", "Anna Staff")
        // and one does not, which is what the keyword searches count on.
        for (String name : new String[]{"Ann Lee", "Bob", "Joanna", "Anna Staff"}) {
            FaceInfoBean face = new FaceInfoBean();
            face.setName(name);
            // Only the name ending in Staff goes to group id 2 and the rest to id 1; the group
            // test drops that face by unticking the second group.
            face.setGrpId(name.endsWith("Staff") ? 2L : 1L);
            faces.add(face);
        }
        AddFacesRequestBean bean = new AddFacesRequestBean();
        bean.setFaceInfo(faces);
        ApiRequest<AddFacesRequestBean> request = new ApiRequest<>();
        request.setData(bean);
        // Setup stops here unless all four per-face result codes are 0.
        assertEquals(List.of(0, 0, 0, 0), AiApi.addFaces(ApplicationProvider.getApplicationContext(), request, device.getApiLoginInfo())
                .blockingFirst().getData().getResult());
    }

    @After
    public void stop() {
        // The activity is destroyed first, then face parameters, login and the device are undone
        // in the reverse of their setup order.
        controller.pause().stop().destroy();
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** Types keyword into the search box until the faces are loaded from the device; the names listed. */
    private List<String> search(String keyword, int expected) throws InterruptedException {
        SearchView searchView = controller.get().findViewById(R.id.searchbyname_searchview);
        RecyclerView list = controller.get().findViewById(R.id.searchbyname_recycler);
        // The query is cleared and set again on every poll, so the text changes on each attempt;
        // waitFor repeats this until the adapter count equals expected.
        waitFor(() -> {
            searchView.setQuery("", false);
            searchView.setQuery(keyword, false);
            try {
                // Gives the device reply time to arrive before the main looper is drained; an
                // interrupt makes the lambda return true and ends the wait early.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return true;
            }
            // Runs main-thread work posted by the reply, such as adapter updates, so getItemCount
            // sees it.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return list.getAdapter().getItemCount() == expected;
        });
        // Without this fixed 480 by 800 measure and layout the list has no attached rows to read;
        // rows that would fall below 800 pixels are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads each laid-out row's centre label in display order.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_center_content)).getText().toString());
        }
        return names;
    }

    @Test
    public void aRegisteredFaceIsFoundByPartOfItsName() throws Exception {
        controller = Robolectric.buildActivity(SearchByNameActivity.class).setup();
        // Upper-case "AN" still finds three names, so matching ignores case; the non-matching name
        // is dropped and the others keep their order.
        assertEquals(List.of("Ann Lee", "Joanna", "Anna Staff"), search("AN", 3));

        RecyclerView list = controller.get().findViewById(R.id.searchbyname_recycler);
        // The click on the first row's content view starts the thumbnails screen with that row's
        // name as the mTitle extra.
        list.getChildAt(0).findViewById(R.id.contentview).performClick();
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(FaceShowThumbnailsByNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ann Lee", next.getStringExtra("mTitle"));

        // A keyword matching nothing leaves the adapter empty, so no labels come back.
        assertEquals(List.of(), search("zed", 0));
    }

    @Test
    public void aGroupChoiceKeepsOnlyTheFacesOfTheGroupsChosen() throws Exception {
        controller = Robolectric.buildActivity(SearchByNameActivity.class).setup();
        assertEquals(3, search("an", 3).size());
        // The group button starts the selection screen with the chosen group ids as the text
        // "[1,2]": both groups are chosen before any filter.
        controller.get().findViewById(R.id.searchbyname_group).performClick();
        Intent pick = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("[1,2]", pick.getStringExtra("Group id list"));
        // The selection screen is built from that same intent, so it opens with both groups
        // ticked.
        FaceGroupSelectionActivity groups = Robolectric.buildActivity(FaceGroupSelectionActivity.class, pick).setup().get();
        waitFor(() -> FaceMembersTest.laidOut(groups, R.id.facescr_list).getChildCount() == 2);
        RecyclerView rows = FaceMembersTest.laidOut(groups, R.id.facescr_list);
        // The second row starts ticked; the click on its content view unticks it and leaves only
        // group 1.
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.checkbox_right_icon)).isChecked());
        rows.getChildAt(1).findViewById(R.id.contentview).performClick(); // not the staff
        groups.findViewById(R.id.facescr_save).performClick();
        // Hands the selection's result intent back to the search screen as the answer to pick.
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(groups).getResultIntent());

        // With only group 1 chosen, the face in group 2 drops out and two of the three matches
        // remain.
        assertEquals(List.of("Ann Lee", "Joanna"), search("an", 2));
    }

    @Test
    public void theSnapsOfAFaceFoundByNameAreSearched() throws Exception {
        controller = Robolectric.buildActivity(SearchByNameActivity.class).setup();
        // This face is not one of the four added in start(), so it is already registered on the
        // device.
        assertEquals(List.of("Alice Green"), search("alice", 1));
        ((RecyclerView) controller.get().findViewById(R.id.searchbyname_recycler)).getChildAt(0).findViewById(R.id.contentview).performClick();
        Intent next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
        FaceShowThumbnailsByNameActivity faces = Robolectric.buildActivity(FaceShowThumbnailsByNameActivity.class, next).setup().get();
        TextView confirm = faces.findViewById(R.id.faceshowthumbnailsbyname_confirm);
        // The label carries the count of faces passed in, here the single row clicked.
        assertEquals("Search snapshots of 1", confirm.getText().toString());
        confirm.performClick();
        waitFor(() -> true);
        Intent form = shadowOf(faces).getNextStartedActivity();
        assertEquals(FaceSearchSnapedFacesActivity.class.getName(), form.getComponent().getClassName());
        FaceSearchSnapedFacesActivity search = Robolectric.buildActivity(FaceSearchSnapedFacesActivity.class, form).setup().get();
        // pickTime is shared with SnapSearchTest; the range runs from 0:00:00 to 23:59:59 of one
        // day.
        SnapSearchTest.pickTime(search, "Start time", 2024, 5, 1, 0, 0, 0);
        SnapSearchTest.pickTime(search, "End time", 2024, 5, 1, 23, 59, 59);
        search.findViewById(R.id.searchsnapedfaces_start_search).performClick();
        // A one-element array lets the lambda keep the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] results = new Intent[1];
        waitFor(() -> (results[0] = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity()) != null);
        assertEquals(FaceShowGetSnapedFacesActivity.class.getName(), results[0].getComponent().getClassName());
        // The results screen is titled with the searched face's name.
        assertEquals("Alice Green", results[0].getStringExtra("mTitle"));
    }
}
