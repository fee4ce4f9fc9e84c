package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C1 from the start: the drawer's Live entry shows the device tree; a device row plays its channels. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    private StandInDevice standIn;

    @Before
    public void start() {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    @Test
    public void aDeviceRowPlaysItsChannels() throws Exception {
        RSDevice device = storeAndLogin(standIn, "admin123");
        waitFor(() -> device.getChannelList().size() == 4 && device.getChannelList().get(0).isOnline.get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LiveFragment live = (LiveFragment) main.getSupportFragmentManager().findFragmentById(R.id.live_content);
        RecyclerView tree = main.findViewById(R.id.rv_device);
        tree.measure(0, 0);
        tree.layout(0, 0, 480, 800);
        View row = tree.getLayoutManager().findViewByPosition(0);
        row.performClick();
        waitFor(() -> device.getChannelList().get(0).isPreviewPlaying.get());
        assertTrue(device.getChannelList().get(0).isPreviewPlaying.get());
    }
}
