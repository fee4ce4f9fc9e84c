package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallatia.camviewplus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1 from the start: the drawer's Live entry shows the device tree; a device row plays its channels. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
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
    public void aDeviceRowPlaysItsChannelsAndTheSplitShowsOneWithItsTools() throws Exception {
        live.start().playDevice();
        assertEquals(4, live.grid().getChildCount());
        live.oneView();
        assertEquals(1, live.grid().getChildCount());
        live.showTools();
        LiveVideoView tile = live.tile(0);
        assertTrue(tile.getVideoViewModel().toolsVisible.get());
        assertTrue(LiveSteps.find(tile, live.main.getString(R.string.LIVE_TOOL_PTZ)) != null);
    }
}
