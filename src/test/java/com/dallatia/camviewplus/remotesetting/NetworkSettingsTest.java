/*
 * Drives the network and port screens for a logged-in StandInDevice and checks both the screen's
 * validation and what the device holds afterwards. open walks the menu to a Network-section row,
 * checks it starts RemoteSettingNetworkActivity, and waits for the given list to fill. onDevice
 * then reads the network settings back from the device with the same login. Edits go through type,
 * which idles the looper so the screen's checks have run before assertions. start gives each test
 * a fresh StandInDevice, and stop logs every device out before stopping it.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingNetworkActivity;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.standin.StandInDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The network and port screens of the Network section, against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {
    private StandInDevice standIn;
    /**
     * Set in open; onDevice dereferences it, so open must run first.
     */
    private RSDevice device;

    @Before
    public void start() {
        standIn = StandInDevice.start();
    }

    @After
    public void stop() {
        // Logs out before stopping the device, so the shared repository holds no session into the
        // next test.
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    private RecyclerView open(String row, int list) throws Exception {
        RemoteSettingMenuActivity menu = NetAlarmScreens.openMenu(standIn);
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(menu.getDevicePrimaryKey());
        Intent intent = NetAlarmScreens.openRow(menu, "Network", row);
        // Both the Network and Port rows must start the same activity; the list id passed in picks
        // which view of that screen the test uses.
        assertEquals(RemoteSettingNetworkActivity.class.getName(), intent.getComponent().getClassName());
        RemoteSettingNetworkActivity screen = NetAlarmScreens.start(RemoteSettingNetworkActivity.class, intent);
        RecyclerView rows = screen.findViewById(list);
        // Waits until more than two rows exist, so the later lookups find them.
        DeviceLoginTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        return rows;
    }

    private NetWorkBaseInfo onDevice() {
        // Blocks for the first reply, so assertions see the values stored on the device rather
        // than the screen's.
        return NetworkConfigApi.getNetworkBase(ApplicationProvider.getApplicationContext(), device.getApiLoginInfo()).blockingFirst().getData();
    }

    private static void type(RecyclerView rows, String label, int field, String text) {
        ((EditText) row(rows, label).findViewById(field)).setText(text);
        idle();
    }

    @Test
    public void addressesAreSavedAndReadBack() throws Exception {
        RecyclerView rows = open("Network", R.id.network_recycler_view);
        // The field starts with the address the StandInDevice reports, which shows the screen
        // loaded its values from the device.
        assertEquals("192.168.1.100", ((EditText) row(rows, "IP address").findViewById(R.id.input_view)).getText().toString());
        type(rows, "IP address", R.id.input_view, "192.168.1.150");
        // The IPv6 address row keeps its text in first_edit_text, unlike the rows that use
        // input_view.
        type(rows, "IPv6 address", R.id.first_edit_text, "2001:db8::10");
        // the device's own IPv6 DNS is an IPv6 address, not one to refuse
        assertEquals("fd00:20::53", ((EditText) row(rows, "IPv6 DNS 1").findViewById(R.id.input_view)).getText().toString());
        type(rows, "IPv6 DNS 2", R.id.input_view, "fd00:20::54");
        // Empty tips mean neither IPv6 DNS value was refused; save must then still be enabled.
        assertEquals("", ((TextView) row(rows, "IPv6 DNS 1").findViewById(R.id.tips_view)).getText().toString());
        assertEquals("", ((TextView) row(rows, "IPv6 DNS 2").findViewById(R.id.tips_view)).getText().toString());
        assertTrue(rows.getRootView().findViewById(R.id.save_button).isEnabled());
        rows.getRootView().findViewById(R.id.save_button).performClick();
        // Saving is asynchronous, so the test polls until the new IPv4 address shows on the device
        // before checking all three values.
        DeviceLoginTest.waitFor(() -> "192.168.1.150".equals(onDevice().getWan().getIpAddress()));
        assertEquals("192.168.1.150", onDevice().getWan().getIpAddress());
        assertEquals("2001:db8::10", onDevice().getWan().getIpv6Address());
        assertEquals("fd00:20::54", onDevice().getWan().getIpv6Dns2());
    }

    @Test
    public void aBadAddressIsRefusedBeforeSaving() throws Exception {
        RecyclerView rows = open("Network", R.id.network_recycler_view);
        TextView save = rows.getRootView().findViewById(R.id.save_button);
        assertTrue(save.isEnabled());
        // 300 exceeds 255, the largest IPv4 octet, so the format tip appears and save is disabled;
        // the valid address typed next re-enables it.
        type(rows, "IP address", R.id.input_view, "300.1.1.1");
        assertEquals("The IP address format is wrong", ((TextView) row(rows, "IP address").findViewById(R.id.tips_view)).getText().toString());
        assertFalse(save.isEnabled());
        type(rows, "IP address", R.id.input_view, "192.168.1.7");
        assertTrue(save.isEnabled());
    }

    @Test
    public void leavingWithChangesAsksToSave() throws Exception {
        RecyclerView rows = open("Network", R.id.network_recycler_view);
        type(rows, "Gateway", R.id.input_view, "192.168.1.254");
        rows.getRootView().findViewById(R.id.back_button).performClick();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("192.168.1.1", onDevice().getWan().getGateway());
    }

    @Test
    public void pppoeRowsReplaceTheWanRows() throws Exception {
        RecyclerView rows = open("Network", R.id.network_recycler_view);
        ((Spinner) row(rows, "Type").findViewById(R.id.multi_spinner)).setSelection(1);
        // User name appearing while Multicast address disappears shows that the list was rebuilt
        // for PPPoE.
        DeviceLoginTest.waitFor(() -> hasRow(rows, "User name"));
        assertFalse(hasRow(rows, "Multicast address"));
        // The wait below holds until the User name field is enabled after this switch, so typing
        // is not lost.
        row(rows, "Enable").findViewById(R.id.switch_view).performClick();
        DeviceLoginTest.waitFor(() -> row(rows, "User name").findViewById(R.id.input_view).isEnabled());
        type(rows, "User name", R.id.input_view, "isp-user");
        rows.getRootView().findViewById(R.id.save_button).performClick();
        DeviceLoginTest.waitFor(() -> "isp-user".equals(onDevice().getPppoe().getUsername()));
        assertEquals("isp-user", onDevice().getPppoe().getUsername());
        assertTrue(onDevice().getPppoe().isEnable());
    }

    /**
     * Turns row's AssertionError into false, so a row's absence can be asserted or polled in
     * waitFor.
     */
    private static boolean hasRow(RecyclerView rows, String label) {
        try {
            row(rows, label);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    @Test
    public void aPortIsSavedAndReadBack() throws Exception {
        RecyclerView ports = open("Port", R.id.port_simple_recycler);
        // Tapping the port fills a second list on the same screen, found by its own id.
        NetAlarmScreens.click(ports, "Client port");
        RecyclerView detail = ports.getRootView().findViewById(R.id.port_detail_recycler);
        // Waits for the detail rows before typing into one of them.
        DeviceLoginTest.waitFor(() -> detail.getAdapter().getItemCount() > 0);
        type(detail, "Internal port", R.id.edit_text, "9100");
        ports.getRootView().findViewById(R.id.save_button).performClick();
        // get(1) is the entry read back for Client port. Integer.valueOf(9100).equals compares
        // boxed values by value, not by identity.
        DeviceLoginTest.waitFor(() -> Integer.valueOf(9100).equals(onDevice().getPorts().get(1).getInternalPort()));
        assertEquals(Integer.valueOf(9100), onDevice().getPorts().get(1).getInternalPort());
    }

    @Test
    public void aPortOutsideItsRangeIsRefusedByTheDevice() throws Exception {
        RecyclerView ports = open("Port", R.id.port_simple_recycler);
        NetAlarmScreens.click(ports, "Client port");
        RecyclerView detail = ports.getRootView().findViewById(R.id.port_detail_recycler);
        DeviceLoginTest.waitFor(() -> detail.getAdapter().getItemCount() > 0);
        // 70000 is above 65535, the largest TCP port. The device refuses the save, the screen
        // shows a Save failed toast, and the port stays at 9000.
        type(detail, "Internal port", R.id.edit_text, "70000");
        ports.getRootView().findViewById(R.id.save_button).performClick();
        // toast idles the looper on each call, so polling it lets the failure reply arrive and be
        // shown.
        DeviceLoginTest.waitFor(() -> "Save failed".equals(NetAlarmScreens.toast()));
        assertEquals("Save failed", NetAlarmScreens.toast());
        assertEquals(Integer.valueOf(9000), onDevice().getPorts().get(1).getInternalPort());
    }
}
