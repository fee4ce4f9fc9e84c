/*
 * Checks the firmware prompt that live shows in a product that upgrades over FTP. prompt waits for
 * the latest dialog and checks its text. upgrade presses the prompt's upgrade action and polls the
 * device's getFtpUpgradeInfo until HasNewVersion is 0. "Not now" must store the preference that
 * stops the prompt. For the older device, the test writes a changed copy of the legacy description
 * to a temp file and starts live on it.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** In the app's own product, which upgrades from FTP: live offers the device's new firmware; "Not now" stops asking, "Upgrade" upgrades. */
@RunWith(RobolectricTestRunner.class)
public class FirmwarePromptTest {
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
    public void newFirmwareIsOfferedUntilDeclined() throws Exception {
        live.start();
        LiveSteps.find(prompt().findViewById(R.id.custom_dialog_actions), "Not now").performClick();
        // The default false means the test fails unless "Not now" actually stored true.
        assertTrue(PreferenceUtils.getBoolean(live.main, "firstEnterToCheckFtpVersion", false));
    }

    /** Live opened in landscape offers the new firmware too. */
    @Test
    public void newFirmwareIsOfferedInLandscape() throws Exception {
        // The qualifier is set before start so the activity is created in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        live.start();
        prompt();
    }

    /** The device of the HTTP API is upgraded through its FTP upgrade pages and then has no new firmware. */
    @Test
    public void upgradeUpgradesTheDevice() throws Exception {
        live.start();
        upgrade();
    }

    /** An older device (no HTTP API) is upgraded through its SDK message and reports its progress until done. */
    @Test
    public void upgradeUpgradesAnOlderDevice() throws Exception {
        live.stop();
        // Loads legacy.json and turns on RemoteFtpUpgradeSupport in its login reply. It also sets
        // the FTP server's device version, so the older device both supports and is offered an
        // upgrade.
        JsonObject description = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/device/legacy.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        description.getAsJsonObject("device").getAsJsonObject("info").getAsJsonObject("login_rsp").addProperty("RemoteFtpUpgradeSupport", 1);
        description.getAsJsonObject("ftp_server").addProperty("device", "V1.1.0");
        // The changed description goes to a temp file deleted when the JVM exits, so the shared
        // stub file is not touched.
        File file = File.createTempFile("ftp-legacy", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), description.toString().getBytes(StandardCharsets.UTF_8));
        live = new LiveSteps(file.getPath()).start();
        upgrade();
        // Waits for the device's upgrade message to report UpgradeStatus 0, then requires the
        // transfer to have reached 100.
        waitFor(() -> live.device.mMsgFtpUpgradeAlarm.get().contains("\"UpgradeStatus\":0"));
        assertEquals(100, new JSONObject(live.device.mMsgFtpUpgradeAlarm.get()).getInt("TransferProcess"));
    }

    private Dialog prompt() throws Exception {
        // The dialog appears asynchronously after start, so the test waits until one exists before
        // reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("New firmware is available for the device. Upgrade now?",
                LiveSteps.firstText(prompt.findViewById(R.id.custom_dialog_content)));
        return prompt;
    }

    /** The prompt's "Upgrade": the device then has no new firmware on the FTP server. */
    private void upgrade() throws Exception {
        ViewGroup actions = prompt().findViewById(R.id.custom_dialog_actions);
        LiveSteps.find(actions, live.main.getString(R.string.LIVE_FTP_GRADE_DIALOG_YES)).performClick();
        // The upgrade finishes asynchronously, so the test polls until the device reports no new
        // version.
        waitFor(() -> hasNewVersion() == 0);
        assertEquals(0, hasNewVersion());
    }

    private int hasNewVersion() {
        try {
            // Any failure, including a missing "data" or "HasNewVersion", becomes an
            // AssertionError.
            return new JSONObject(RSRemoteSetting.getParameter(live.device, 429, 900, "{\"msgType\":\"getFtpUpgradeInfo\"}"))
                    .getJSONObject("data").getInt("HasNewVersion");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
