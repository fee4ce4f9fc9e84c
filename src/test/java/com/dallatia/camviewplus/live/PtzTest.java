/*
 * Drives a channel's PTZ panel through the live screen and checks every action by reading the
 * device's state back. openPtz opens the panel on the first tile of a one-view grid. The tests
 * click its preset, cruise and direction controls, then use waitFor to poll until the device
 * reports the change. parameters asks the device for its PTZ parameters through the app's own API
 * and returns the reply's data object. preset indexes that object's preset list by a 1-based
 * number, and head reads the head's move state from standIn. A new LiveSteps is made before each
 * test and stopped after it, so no screen state carries over between tests.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.network.api.PreviewChannelApi;
import com.dallatia.network.dallatia.bean.ChannelRequestBean;
import com.dallatia.network.response.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The PTZ panel of a channel with a PTZ head moves it, keeps presets on the device and runs its cruise. */
@RunWith(RobolectricTestRunner.class)
public class PtzTest {
    /**
     * Screen driver shared by the test and its helpers; it is replaced in every start().
     */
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
    public void presetsAreSetRenamedCalledAndClearedAndTheCruiseRuns() throws Exception {
        PtzToolView ptz = openPtz();
        ptz.findViewById(R.id.iv_ptz_tab_preset).performClick();
        // Row index 1 is preset number 2, because preset(no) subtracts one: preset(2) reads array
        // index 1.
        View row2 = LiveSteps.row(ptz.findViewById(R.id.rv_preset_list), 1);
        row2.findViewById(R.id.tv_preset_set).performClick();
        // Setting a preset reaches the device asynchronously, so the test polls the device's
        // parameters instead of asserting at once.
        waitFor(() -> preset(2).optBoolean("add"));
        row2.findViewById(R.id.tv_preset_rename).performClick();
        LiveSteps.confirm("Drive");
        waitFor(() -> "Drive".equals(preset(2).optString("name")));
        // Calling preset 1 only moves the head. Its effect is not checked here, but the name of
        // preset 1 must survive it for the assertion below.
        LiveSteps.row(ptz.findViewById(R.id.rv_preset_list), 0).findViewById(R.id.tv_preset_call).performClick();
        row2.findViewById(R.id.tv_preset_clear).performClick();
        waitFor(() -> !preset(2).optBoolean("add"));
        // Clearing preset 2 leaves preset 1 as it was, so its name still reads back.
        assertEquals("Gate", preset(1).optString("name"));

        ptz.findViewById(R.id.iv_ptz_tab_cruise).performClick();
        View cruise = LiveSteps.row(ptz.findViewById(R.id.rv_cruise_list), 0);
        cruise.findViewById(R.id.tv_cruise_start).performClick();
        // The cruise state comes from the same parameter reply as the presets, so every poll makes
        // a fresh request to the device.
        waitFor(() -> parameters().optBoolean("cruise_state"));
        cruise.findViewById(R.id.tv_cruise_stop).performClick();
        waitFor(() -> !parameters().optBoolean("cruise_state"));
        assertEquals(false, parameters().optBoolean("cruise_state"));
    }

    @Test
    public void aPresetNameOutOfTheDevicesRangeCannotBeConfirmed() throws Exception {
        PtzToolView ptz = openPtz();
        ptz.findViewById(R.id.iv_ptz_tab_preset).performClick();
        LiveSteps.row(ptz.findViewById(R.id.rv_preset_list), 0).findViewById(R.id.tv_preset_rename).performClick();
        // The most recent dialog is the rename dialog that the click above just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("A name much longer than the device allows");
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        // The confirm button is the last child of the action row. It stays disabled while the
        // typed name is longer than the device accepts, and becomes enabled again for a short
        // name.
        assertFalse(actions.getChildAt(actions.getChildCount() - 1).isEnabled());
        ((EditText) dialog.findViewById(R.id.custom_dialog_edit)).setText("Porch");
        assertTrue(actions.getChildAt(actions.getChildCount() - 1).isEnabled());
    }

    @Test
    public void theDirectionPadMovesTheHeadWhileHeld() throws Exception {
        PtzToolView ptz = openPtz();
        View up = ptz.findViewById(R.id.iv_up);
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // has("move") keeps the first polls from failing before the head has recorded any move.
        waitFor(() -> head().has("move") && "Ptz_Cmd_Up".equals(head().get("move").getAsString()));
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Releasing the pad stops the head, which shows up as an empty move value rather than a
        // missing one.
        waitFor(() -> head().get("move").getAsString().isEmpty());
        assertEquals("", head().get("move").getAsString());
    }

    private PtzToolView openPtz() throws Exception {
        live.start().playDevice().oneView().showTools();
        // No panel exists before the tool is chosen, so the panel found below is the one this tool
        // opened.
        assertNull(LiveSteps.find(live.main.getWindow().getDecorView(), PtzToolView.class));
        live.tool(live.tile(0), R.string.LIVE_TOOL_PTZ);
        PtzToolView ptz = LiveSteps.find(live.main.getWindow().getDecorView(), PtzToolView.class);
        assertNotNull(ptz);
        return ptz;
    }

    private com.google.gson.JsonObject head() {
        return live.standIn.ptz("CH1");
    }

    private JSONObject parameters() {
        RSChannel ch1 = live.device.getChannelList().get(0);
        ChannelRequestBean bean = new ChannelRequestBean();
        bean.setChannel("CH1");
        ApiRequest<ChannelRequestBean> request = new ApiRequest<>();
        request.setData(bean);
        // blockingFirst waits for the first reply, so this helper returns synchronously and can be
        // called inside waitFor. It logs in with the first channel's device credentials.
        String reply = PreviewChannelApi.getPtzParameter(ApplicationProvider.getApplicationContext(), request, ch1.getmDevice().getApiLoginInfo()).blockingFirst();
        try {
            return new JSONObject(reply).getJSONObject("data");
        } catch (JSONException e) {
            // A reply that is not JSON, or that has no data object, fails with the reply text as
            // the message.
            throw new IllegalStateException(reply, e);
        }
    }

    private JSONObject preset(int no) {
        // Preset numbers start at 1, so no = 1 reads element 0. optJSONObject gives null when the
        // array has no element at that index.
        return parameters().optJSONArray("preset_point_obj").optJSONObject(no - 1);
    }
}
