package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.BascomConfig;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C11 in a product that upgrades from FTP: live offers the device's new firmware; "Not now" stops asking. */
@RunWith(RobolectricTestRunner.class)
public class FirmwarePromptTest {
    private LiveSteps live;

    @Before
    public void start() {
        live = new LiveSteps();
        ProductHolder.config = new BascomConfig();
    }

    @After
    public void stop() {
        ProductHolder.config = null;
        ProductHolder.initProduct();
        live.stop();
    }

    @Test
    public void newFirmwareIsOfferedUntilDeclined() throws Exception {
        live.start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("New firmware is available for the device. Upgrade now?",
                LiveSteps.firstText(prompt.findViewById(R.id.custom_dialog_content)));
        ViewGroup actions = prompt.findViewById(R.id.custom_dialog_actions);
        LiveSteps.find(actions, "Not now").performClick();
        assertTrue(PreferenceUtils.getBoolean(live.main, "firstEnterToCheckFtpVersion", false));
    }
}
