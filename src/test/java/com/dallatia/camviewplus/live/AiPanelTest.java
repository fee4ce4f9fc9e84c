/*
 * Drives the AI panel of the playing channel and checks its effect twice: in the panel's rows and
 * by asking the device itself through AiApi.FD_SETUP_GET. Each test opens the panel with
 * openPanel, which starts live and plays the device first, so the AI button exists. A fresh
 * LiveSteps is made before each test and stopped after it, so no device session or activity
 * carries over.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupsActivity;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.core.util.UrlBuilder;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI panel of the selected channel switches its AI features on the device and opens the face screens. */
@RunWith(RobolectricTestRunner.class)
public class AiPanelTest {
    private LiveSteps live;

    @Before
    public void start() {
        live = new LiveSteps();
    }

    @After
    public void stop() {
        live.stop();
    }

    @Test
    public void faceDetectionIsSwitchedOnAndItsScreensOpen() throws Exception {
        FaceIntelligenceView panel = openPanel();
        RecyclerView rows = panel.findViewById(R.id.rv_ai);
        // Row 0's switch is face detection. The test waits for the device to report it on and then
        // for the list to grow to 6 rows, since the extra face rows appear only after that.
        LiveSteps.row(rows, 0).findViewById(R.id.sc_item_right).performClick();
        waitFor(() -> faceSwitch());
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        LiveSteps.row(rows, 5).performClick(); // face groups
        LiveSteps.idle();
        // getNextStartedActivity removes the intent it returns, and null means the click started
        // nothing.
        Intent next = shadowOf(live.main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FaceGroupsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void faceDetectionWaitsUntilIntrusionIsOff() throws Exception {
        FaceIntelligenceView panel = openPanel();
        ViewGroup tabs = panel.findViewById(R.id.ll_ai_toolbar);
        RecyclerView rows = panel.findViewById(R.id.rv_ai);
        // Switching intrusion on first creates the conflict that the face switch must refuse.
        // settle after each click lets the UI and device round trips finish before the next step.
        tabs.getChildAt(1).performClick(); // intrusion and line crossing
        LiveSteps.settle();
        LiveSteps.row(rows, 0).findViewById(R.id.sc_item_right).performClick();
        LiveSteps.settle();
        tabs.getChildAt(0).performClick(); // face
        LiveSteps.settle();
        CompoundButton face = LiveSteps.row(rows, 0).findViewById(R.id.sc_item_right);
        face.performClick();
        LiveSteps.settle();
        // The refusal is checked three ways: the toast, the unchecked switch, and the device still
        // reporting face detection off.
        assertEquals("Please turn off Intrusion", LiveSteps.toast());
        assertFalse(face.isChecked());
        assertFalse(faceSwitch());
    }

    private FaceIntelligenceView openPanel() throws Exception {
        live.start().playDevice();
        View ai = live.main.findViewById(R.id.tv_live_ai);
        // The AI button is clicked only once it is visible, since it becomes visible while the
        // device is played, not at once.
        waitFor(() -> ai.getVisibility() == View.VISIBLE);
        ai.performClick();
        LiveSteps.settle();
        // Searched from the window's decor view, so the panel is found wherever it was added in
        // the window.
        return LiveSteps.find(live.main.getWindow().getDecorView(), FaceIntelligenceView.class);
    }

    /** Whether the device has face detection on in CH1. */
    private boolean faceSwitch() {
        // Posts "{}" with the login's cookie and token to the face detection setup URL and blocks
        // for the first reply.
        ApiLoginInfo info = live.device.getApiLoginInfo();
        String reply = ApiImpl.getInstance(ApplicationProvider.getApplicationContext())
                .loadJsonData(UrlBuilder.getUrl(info, AiApi.FD_SETUP_GET), info.getCookie(), info.getToken(), "{}").blockingFirst();
        // Reads data.channel_info.CH1.switch from that reply; if any of those keys is missing,
        // Gson returns null and the next call throws.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("channel_info")
                .getAsJsonObject("CH1").get("switch").getAsBoolean();
    }
}
