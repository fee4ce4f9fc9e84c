/*
 * Walks the snapshot-search screens against the device that StandInDevice serves. The search form
 * is FaceSearchSnapedFacesActivity: pickTime fills it with a one-day time range and search()
 * submits it, returning the next started intent. Each test builds the next screen from that
 * intent, reads its detail rows through value(), and then pages with previous and next or opens
 * the player. The form is reached from a picture chosen on the camera screen, or is opened
 * directly with a request code; the test then asserts which screen the search leads to.
 * SearchByNameTest also uses pickTime.
 */
package com.dallatia.camviewplus.face;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static com.dallatia.camviewplus.face.AddFaceTest.choose;
import static com.dallatia.camviewplus.face.FaceMembersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.search.EventListActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Snaps of the stand-in device found by a picture, by kind or as events, shown one by one and played. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnapSearchTest {
    private StandInDevice standIn;
    /**
     * Kept as a field so a test can start face parameters on another of its channels.
     */
    private RSDevice device;
    /**
     * Application context, used to build intents and read string resources.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        device = storeAndLogin(standIn, "admin123");
        waitFor(() -> device.getChannelList().size() == 4);
        // Every test starts on channel 0; the events test adds channel 1 before opening its form.
        FaceIntelligenceUtil.INSTANCE.startHumanFaceParam(device.getChannelList().get(0), null);
    }

    @After
    public void stop() {
        // Called once even when a test started face parameters on a second channel.
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /** Picks a time on the form row label with the date picker. */
    static void pickTime(Activity form, String label, int... time) {
        // row finds the form row whose label matches; the click opens the date picker dialog,
        // which getLatestDialog then returns.
        row(form, R.id.searchsnapedfaces_recycler, label).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picker ids follow the order of the time values: year, month, day, hour, minute, second.
        // time needs at least six values, or the loop fails with an index error.
        int[] pickers = {R.id.date_picker_year, R.id.date_picker_month, R.id.date_picker_day, R.id.date_picker_hour, R.id.date_picker_minute, R.id.date_picker_second};
        for (int i = 0; i < pickers.length; i++) {
            ((NumberPicker) dialog.findViewById(pickers[i])).setValue(time[i]);
        }
        // Confirm closes the dialog and writes the picked time into the row.
        dialog.findViewById(R.id.date_picker_confirm).performClick();
    }

    /** The search form of a kind, over the first of May 2024; returns the screen its search opens. */
    private Intent search(FaceSearchSnapedFacesActivity form) throws InterruptedException {
        // Both bounds are set before the search button is clicked.
        pickTime(form, "Start time", 2024, 5, 1, 0, 0, 0);
        pickTime(form, "End time", 2024, 5, 1, 23, 59, 59);
        form.findViewById(R.id.searchsnapedfaces_start_search).performClick();
        Application application = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        // The search result comes back from the device asynchronously, so the application's
        // started-activity queue is polled. getNextStartedActivity removes the intent it returns,
        // so each intent is handed out once.
        waitFor(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Text of the centre cell in the details row with this label; it stays empty until a snap has
     * loaded.
     */
    private static String value(Activity details, String label) {
        return ((TextView) row(details, R.id.facemem_rows, label).findViewById(R.id.tv_item_center)).getText().toString();
    }

    @Test
    public void snapsOfTheFaceInAPictureAreShownAndPlayed() throws Exception {
        // Set before the camera activity is built, so the preference is in place when that screen
        // starts.
        PreferenceUtils.setBoolean(context, "agreePersonal", true);
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class,
                new Intent(context, FaceCameraActivity.class).putExtra("requestCode", 265)).setup().get();
        // choose from AddFaceTest supplies a picture of one solid colour; the camera screen then
        // starts the search form.
        choose(camera, Color.rgb(220, 30, 30));
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(FaceSearchSnapedFacesActivity.class.getName(), next.getComponent().getClassName());
        FaceSearchSnapedFacesActivity form = Robolectric.buildActivity(FaceSearchSnapedFacesActivity.class, next).setup().get();
        // The card turns visible only after the picture has been handled, so the form is not
        // submitted before then.
        waitFor(() -> form.findViewById(R.id.searchsnapedfaces_card).getVisibility() == View.VISIBLE);

        Intent results = search(form);
        assertEquals(FaceShowGetSnapedFacesActivity.class.getName(), results.getComponent().getClassName());
        // The face in the picture was matched to a registered face, whose name titles the results.
        assertEquals("Alice Green", results.getStringExtra("mTitle"));
        FaceShowGetSnapedFacesActivity details = Robolectric.buildActivity(FaceShowGetSnapedFacesActivity.class, results).setup().get();
        // Details load asynchronously; an empty Snapped at cell means no snap has arrived yet.
        waitFor(() -> value(details, "Snapped at").length() > 0);
        assertEquals("2024-05-01 08:05:00", value(details, "Snapped at"));
        assertEquals("Front Door", value(details, "Channel"));
        assertEquals("92%", value(details, "Similarity"));
        // Previous is off on the first snap, and next goes off after one step. Exactly two snaps
        // match, shown in time order with similarity 92% and then 75%.
        assertFalse(details.findViewById(R.id.facemem_previous).isEnabled());
        details.findViewById(R.id.facemem_next).performClick();
        // Waits on the time suffix because the row keeps the old value until the second snap is
        // shown.
        waitFor(() -> value(details, "Snapped at").endsWith("08:40:00"));
        assertEquals("75%", value(details, "Similarity"));
        assertTrue(details.findViewById(R.id.facemem_previous).isEnabled());
        assertFalse(details.findViewById(R.id.facemem_next).isEnabled());

        // the recording around the snap
        details.findViewById(R.id.facemem_play).performClick();
        // The play button starts FaceThumbnailsPlayActivity from the details screen, so that
        // screen's shadow holds the intent.
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(FaceThumbnailsPlayActivity.class.getName(), play.getComponent().getClassName());
        FaceThumbnailsPlayActivity player = Robolectric.buildActivity(FaceThumbnailsPlayActivity.class, play).setup().get();
        TextView status = player.findViewById(R.id.facevideoviewer_status);
        // The status shows the playing string only once playback has started, so the wait comes
        // before the check.
        waitFor(() -> context.getString(R.string.facemem_playing).equals(status.getText().toString()));
        assertEquals(context.getString(R.string.facemem_playing), status.getText().toString());
    }

    @Test
    public void peopleSnappedOnTheChannelAreFound() throws Exception {
        // Opened directly, with no picture; with this request code the search leads straight to
        // the snap details.
        FaceSearchSnapedFacesActivity form = Robolectric.buildActivity(FaceSearchSnapedFacesActivity.class,
                new Intent(context, FaceSearchSnapedFacesActivity.class).putExtra("requestCode", 1283)).setup().get();
        FaceShowGetSnapedFacesActivity details = Robolectric.buildActivity(FaceShowGetSnapedFacesActivity.class, search(form)).setup().get();
        waitFor(() -> value(details, "Snapped at").length() > 0);
        assertEquals("2024-05-01 08:20:00", value(details, "Snapped at"));
        // Next is off because this search finds a single snap.
        assertFalse(details.findViewById(R.id.facemem_next).isEnabled());
    }

    @Test
    public void theEventsOfAChannelAreListedAndPlayed() throws Exception {
        // Face parameters are started on the second channel before the form is built.
        FaceIntelligenceUtil.INSTANCE.startHumanFaceParam(device.getChannelList().get(1), null);
        FaceSearchSnapedFacesActivity form = Robolectric.buildActivity(FaceSearchSnapedFacesActivity.class,
                new Intent(context, FaceSearchSnapedFacesActivity.class).putExtra("requestCode", 1538)).setup().get();
        Intent next = search(form);
        // With this request code the search opens EventListActivity rather than the snap details.
        assertEquals(EventListActivity.class.getName(), next.getComponent().getClassName());
        EventListActivity events = Robolectric.buildActivity(EventListActivity.class, next).setup().get();
        android.widget.ListView list = events.findViewById(R.id.facemem_events);
        assertEquals(1, list.getAdapter().getCount());
        // Each item joins an event's start and end with " - "; this single event lasts one minute.
        assertEquals("2024-05-01 07:00:00 - 2024-05-01 07:01:00", list.getAdapter().getItem(0));
        // The item click starts the player from the events screen, so its shadow holds the intent.
        shadowOf(list).performItemClick(0);
        FaceThumbnailsPlayActivity player = Robolectric.buildActivity(FaceThumbnailsPlayActivity.class, shadowOf(events).getNextStartedActivity()).setup().get();
        TextView status = player.findViewById(R.id.facevideoviewer_status);
        waitFor(() -> context.getString(R.string.facemem_playing).equals(status.getText().toString()));
        assertEquals(context.getString(R.string.facemem_playing), status.getText().toString());
    }
}
