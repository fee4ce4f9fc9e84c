package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1: the live grid opens a device's channels as previews on the stand-in device, and follows the split. */
@RunWith(RobolectricTestRunner.class)
public class LiveGridTest {
    private StandInDevice standIn;

    @Before
    public void start() {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    @Test
    public void openingTheChannelsStartsPreviewsAndTheSplitSetsTheViews() throws Exception {
        RSDevice device = storeAndLogin(standIn, "admin123");
        waitFor(() -> device.getChannelList().size() == 4 && device.getChannelList().get(0).isOnline.get());
        Context context = ApplicationProvider.getApplicationContext();
        List<LiveVideoViewViewModel> selected = new ArrayList<>();
        LiveGridAdapter adapter = new LiveGridAdapter(context, device.getChannelList(), new LiveGridListener() {
            public boolean canDispatchTouchEvent() { return false; }
            public void onSingleTap() { }
            public void pageIndexChanged(int oldPageIndex, int pageIndex) { }
            public void selectedView(LiveVideoViewViewModel viewModel) { selected.add(viewModel); }
            public void onSplitChanged(boolean isOneView, boolean userSelect) { }
        });
        RSGridView grid = new RSGridView(context);
        grid.setmRSGridAdapterInterface(adapter);
        adapter.replaceListData(device.getChannelList());

        assertEquals(4, grid.getChildCount());
        RSChannel ch1 = device.getChannelList().get(0);
        waitFor(() -> ch1.isPreviewPlaying.get());
        LiveVideoView online = (LiveVideoView) grid.getChildAt(0);
        LiveVideoView offline = (LiveVideoView) grid.getChildAt(3);
        assertTrue(online.getVideoViewModel().previewPlaying.get());
        assertTrue(online.getOpenGLSurfaceView().getPreviewId() != 0);
        assertFalse(device.getChannelList().get(3).isPreviewPlaying.get());
        assertEquals("Channel offline", offline.getStatusShown());

        adapter.setShowView(9, true, true);
        assertEquals(9, grid.getChildCount());
        adapter.setShowView(1, true, true);
        assertEquals(1, grid.getChildCount());
        assertEquals(9, adapter.getPreShowView());
        adapter.stopAllPlay();
    }
}
