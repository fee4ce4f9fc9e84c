/*
 * Tests flinging and casting from live in a product that can cast. Each test sets the
 * "fling.players" system property to one player name before starting and clears it afterwards.
 * flingTheFirstChannel plays the device in one view, opens the fling picker, picks the first
 * player, closes the picker and then uses the tile's fling tool. It then reads the media URL,
 * status and position back from FlingManager's current device. The cast test feeds the CONNECTED
 * state straight into the live fragment and looks for the cast tool.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.fling.FlingDeviceView;
import com.dallatia.camviewplus.live.fling.FlingManager;
import com.google.android.gms.cast.framework.CastState;

import a.a.c.o.a.a.b_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In the app's own product, which casts: the fling player is found, picked and flung a channel; a Cast device offers the cast tool. */
@RunWith(RobolectricTestRunner.class)
public class CastFlingTest {
    private LiveSteps live;

    @Before
    public void start() {
        live = new LiveSteps();
        // Names the one player the picker lists. It is cleared in stop so it does not leak into
        // later tests in the same JVM.
        System.setProperty("fling.players", "Living room TV");
    }

    @After
    public void stop() {
        System.clearProperty("fling.players");
        live.stop();
    }

    @Test
    public void aChannelIsFlungToThePickedPlayerWhichReportsItsPosition() throws Exception {
        flingTheFirstChannel();
    }

    /** On an older recorder: its address and port come through the SDK's network settings (message 511). */
    @Test
    public void anOlderRecordersChannelIsFlungToo() throws Exception {
        // The session made in @Before is stopped before the older recorder's description replaces
        // it; @After then stops the replacement.
        live.stop();
        live = new LiveSteps("stubs/device/legacy.json");
        flingTheFirstChannel();
    }

    private void flingTheFirstChannel() throws Exception {
        live.start().playDevice().oneView().showTools();
        View fling = live.main.findViewById(R.id.iv_fling);
        assertEquals(View.VISIBLE, fling.getVisibility());
        fling.performClick();
        LiveSteps.idle();
        FlingDeviceView players = LiveSteps.find(live.main.getWindow().getDecorView(), FlingDeviceView.class);
        LiveSteps.row(players.findViewById(R.id.recycler_view), 0).performClick();
        players.findViewById(R.id.tv_fling_close).performClick();
        LiveSteps.idle();

        // The tools are shown again before choosing the fling tool on the first tile.
        live.showTools().tool(live.tile(0), R.string.LIVE_TOOL_FLING);
        b_2 tv = FlingManager.getInstance(live.main).getCurrentDevice();
        // The media URL is set asynchronously after the fling, so the test waits for it before
        // asserting on it.
        waitFor(() -> tv.getMediaUrl() != null);
        // The URL is also the failure message, so a mismatch shows what was flung; the path ends
        // with the CH1 stream.
        assertTrue(tv.getMediaUrl(), tv.getMediaUrl().endsWith("/hls/live/CH1/1/livetop.m3u8"));
        assertEquals("Playing", tv.getStatus().toString());
        // After 1100 ms of playing, the reported position must be at least 1000, which leaves 100
        // ms of slack.
        Thread.sleep(1100);
        assertTrue(tv.getPosition() >= 1000);
    }

    @Test
    public void aConnectedCastDeviceOffersTheCastTool() throws Exception {
        live.start().playDevice().oneView().showTools();
        // The callback is called directly, and the tools are shown again so the tool row is
        // rebuilt with the connected state.
        live.fragment().onCastStateChanged(CastState.CONNECTED);
        live.showTools();
        assertNotNull(LiveSteps.find(live.tile(0), live.main.getString(R.string.LIVE_TOOL_CAST)));
    }
}
