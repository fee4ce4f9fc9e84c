package com.dallatia.camviewplus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.StreamTypeUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;
import com.google.gson.Gson;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The custom stream of a channel read from the device, changed and saved, read back. */
@RunWith(RobolectricTestRunner.class)
public class StreamTypeUtilTest {
    /**
     * Stream type codes passed to StreamTypeUtil as they stand; a query with one code must not see
     * changes saved under the other.
     */
    private static final int MAIN_STREAM = 570;
    private static final int SUB_STREAM = 571;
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
    public void customStreamIsSavedPerChannelAndReadBack() throws Exception {
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        List<StreamSetModel> streams = StreamTypeUtil.queryStream(device, MAIN_STREAM);
        assertEquals(4, streams.size());
        assertEquals(1920, streams.get(1).getResolutionWidth().get(0).getItem());

        StreamSetModel channel2 = streams.get(1);
        // Only the second channel's entry is edited; the other entries go back unchanged, so
        // setStream receives every channel.
        channel2.setResolutionSetIndex(1);
        channel2.setFps(30);
        channel2.setAudioSwitch(0);
        assertEquals(RSDefine.RSErrorCode.rs_success,
                StreamTypeUtil.setStream(device, MAIN_STREAM, new Gson().toJson(streams)));

        List<StreamSetModel> read = StreamTypeUtil.queryStream(device, MAIN_STREAM);
        assertEquals(1, read.get(1).getResolutionSetIndex());
        assertEquals(30, read.get(1).getFps());
        assertEquals(0, read.get(1).getAudioSwitch());
        // The first channel still has 25 fps, showing the save changed only the edited entry.
        assertEquals(25, read.get(0).getFps());
        // each stream type keeps its own settings
        assertEquals(0, StreamTypeUtil.queryStream(device, SUB_STREAM).get(1).getResolutionSetIndex());
    }

    @Test
    public void aDeviceThatIsNotLoggedInGivesNoStreams() throws Exception {
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "wrong");
        // After a failed login queryStream gives null, not an empty list, and setStream gives
        // rs_fail even for an empty list.
        assertNull(StreamTypeUtil.queryStream(device, MAIN_STREAM));
        assertEquals(RSDefine.RSErrorCode.rs_fail, StreamTypeUtil.setStream(device, MAIN_STREAM, "[]"));
    }
}
