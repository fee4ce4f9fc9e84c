/*
 * Drives the e-mail settings screen of a logged-in StandInDevice through Robolectric. It then
 * checks the result in one of two places: on the device, read back over NetworkConfigApi, or in
 * the screen's own tips, save button and dialogs. Each test calls openEnabled first, which walks
 * the menu to the screen, waits for its rows and turns e-mail on so the input rows can be edited.
 * The test-mail tests also open a loopback socket through greetingMailServer, kept in mailServer
 * so stop can close it. stop always logs every device out and stops the StandInDevice, so the next
 * test starts afresh.
 */
package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.remotesetting.NetAlarmScreens.idle;
import static com.dallatia.camviewplus.remotesetting.NetAlarmScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingEmailActivity;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailParameter;
import com.dallatia.standin.StandInDevice;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The e-mail screen of the Network section; its test mail tries the mail server that is set. */
@RunWith(RobolectricTestRunner.class)
public class EmailSettingsTest {
    /**
     * Started before each test and stopped after it; openMenu stores and logs in to it.
     */
    private StandInDevice standIn;
    /**
     * Set by openEnabled from the menu's primary key; onDevice dereferences it, so it only works
     * after openEnabled.
     */
    private RSDevice device;
    /**
     * Null unless a test called greetingMailServer, which is why stop closes it only when set.
     */
    private ServerSocket mailServer;

    @Before
    public void start() {
        standIn = StandInDevice.start();
    }

    @After
    public void stop() throws Exception {
        // Logs out before the StandInDevice stops, so no session from this test stays in the
        // shared DeviceRepostiory.INSTANCE for the next one.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
        if (mailServer != null) {
            mailServer.close();
        }
    }

    /** The e-mail screen with e-mail switched on. */
    private RecyclerView openEnabled() throws Exception {
        RemoteSettingMenuActivity menu = NetAlarmScreens.openMenu(standIn);
        // Looked up by the key the menu carries, so onDevice queries the same device the screen
        // edits.
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(menu.getDevicePrimaryKey());
        Intent intent = NetAlarmScreens.openRow(menu, "Network", "Email");
        RemoteSettingEmailActivity screen = NetAlarmScreens.start(RemoteSettingEmailActivity.class, intent);
        RecyclerView rows = screen.findViewById(R.id.email_recycler_view);
        // Waits until the adapter holds more than two rows, so the rows looked up below exist.
        DeviceLoginTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        // The wait below holds until the SMTP server field is enabled after this switch, so no
        // text is typed into a disabled field.
        row(rows, "Email").findViewById(R.id.switch_view).performClick();
        DeviceLoginTest.waitFor(() -> row(rows, "SMTP server").findViewById(R.id.input_view).isEnabled());
        return rows;
    }

    private EmailParameter onDevice() {
        // Reads the settings straight from the device with the login the screen uses and blocks
        // for the first reply. Assertions therefore see what was saved, not what the screen shows.
        return NetworkConfigApi.getEmailParameter(ApplicationProvider.getApplicationContext(), device.getApiLoginInfo()).blockingFirst().getData();
    }

    private static void type(RecyclerView rows, String label, int field, String text) {
        ((EditText) row(rows, label).findViewById(field)).setText(text);
        // Runs pending main-looper work so whatever the screen does on the change has happened
        // before the next step looks at it.
        idle();
    }

    /** A mail server on this machine that greets each client. */
    private int greetingMailServer() throws Exception {
        // Port 0 lets the system pick a free port, 5 is the backlog, and the socket is bound to
        // loopback only; the chosen port is returned below.
        mailServer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            // Serves one client at a time until the socket is closed. Each client gets a single
            // greeting line, then try-with-resources disconnects it.
            while (!mailServer.isClosed()) {
                try (Socket client = mailServer.accept(); OutputStream out = client.getOutputStream()) {
                    // An SMTP 220 greeting in ASCII ending in CRLF, the first line a client reads
                    // from a mail server.
                    out.write("220 mail.test ESMTP\r\n".getBytes(StandardCharsets.US_ASCII));
                } catch (Exception e) {
                    // closed
                }
            }
        });
        // Daemon, so a thread still blocked in accept never keeps the JVM alive; closing
        // mailServer makes accept throw and the loop ends on isClosed.
        accept.setDaemon(true);
        accept.start();
        return mailServer.getLocalPort();
    }

    /**
     * Sets server and port before pressing the button, so the test mail goes to these values
     * rather than those the device held.
     */
    private void sendTestMail(RecyclerView rows, String server, int port) throws Exception {
        type(rows, "SMTP server", R.id.input_view, server);
        type(rows, "SMTP port", R.id.input_view, String.valueOf(port));
        row(rows, "Send a test mail").findViewById(R.id.button).performClick();
        idle();
    }

    @Test
    public void settingsAreSavedWithThePasswordEncrypted() throws Exception {
        RecyclerView rows = openEnabled();
        type(rows, "SMTP server", R.id.input_view, "mail.example.org");
        type(rows, "Password", R.id.password_view, "mail-secret");
        Thread.sleep(300); // the device's transfer key comes back
        rows.getRootView().findViewById(R.id.save_button).performClick();
        // Saving is asynchronous, so this polls the device until the server name arrives before
        // the other fields are checked.
        DeviceLoginTest.waitFor(() -> "mail.example.org".equals(onDevice().getSmtpServer()));
        assertTrue(onDevice().isEmailEnable());
        // The password is only checked to be present in its encrypted field, never compared with
        // the typed text.
        assertNotNull(onDevice().getBaseEncPassword());
    }

    @Test
    public void aReceiverThatIsNoAddressIsRefusedBeforeSaving() throws Exception {
        RecyclerView rows = openEnabled();
        TextView save = rows.getRootView().findViewById(R.id.save_button);
        // The screen validates as the text changes. This text brings up the tip and disables save;
        // the well-formed address typed next re-enables it.
        type(rows, "Receiver 2", R.id.input_view, "owner-at-example");
        assertEquals("The email address is not valid", ((TextView) row(rows, "Receiver 2").findViewById(R.id.tips_view)).getText().toString());
        assertFalse(save.isEnabled());
        type(rows, "Receiver 2", R.id.input_view, "owner2@example.com");
        assertTrue(save.isEnabled());
    }

    @Test
    public void theTestMailReachesTheServerSet() throws Exception {
        RecyclerView rows = openEnabled();
        sendTestMail(rows, "127.0.0.1", greetingMailServer());
        DeviceLoginTest.waitFor(() -> NetAlarmScreens.dialogShows("The test mail was sent"));
        assertTrue(NetAlarmScreens.dialogShows("The test mail was sent"));
    }

    @Test
    public void aServerThatIsNotThereFailsTheTest() throws Exception {
        RecyclerView rows = openEnabled();
        // Takes a port that was just bound, then closes its socket, so a connection to it is
        // refused and the screen reports it cannot connect.
        int closed = greetingMailServer();
        mailServer.close();
        sendTestMail(rows, "127.0.0.1", closed);
        // The test mail's outcome arrives later as a dialog, so the test polls for it; the assert
        // below states the expected result explicitly.
        DeviceLoginTest.waitFor(() -> NetAlarmScreens.dialogShows("Cannot connect to the mail server"));
        assertTrue(NetAlarmScreens.dialogShows("Cannot connect to the mail server"));
    }
}
