package com.dallatia.camviewplus.remotesetting;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static com.dallatia.camviewplus.remotesetting.RemoteSettingScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.live.LiveSettingActivity;
import com.dallatia.standin.StandInDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** F1–F5: the Channel section's screens, from the main screen, against the stand-in device. */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {
    private StandInDevice standIn;

    @Before
    public void start() throws Exception {
        standIn = StandInDevice.start();
        login(standIn);
    }

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    private static RecyclerView q(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(R.id.q);
        layout(list);
        return list;
    }

    @Test
    public void liveSettingsAreLoadedEditedSavedAndReadBack() throws Exception {
        RemoteSettingMenuActivity menu = openMenu();
        Intent intent = openRow(menu, "Channel", "Live");
        assertStarts(LiveSettingActivity.class, intent);
        ActivityController<LiveSettingActivity> screen = Robolectric.buildActivity(LiveSettingActivity.class, intent).setup();
        RecyclerView list = q(screen.get());
        waitFor(() -> titles(list).contains("Channel name"));
        System.out.println(titles(list));
        EditText name = find(row(list, "Channel name"), EditText.class);
        assertEquals("Front Door", name.getText().toString());
        name.setText("Porch");
        find(row(list, "Show name"), SwitchCompat.class).performClick();
        screen.get().onBackPressed();
        idle();
        assertEquals("The settings have changed. Save them?", dialogMessage());
        pressDialog("Save");
        waitFor(() -> "Saved".equals(toast()));
        assertEquals("Saved", toast());

        // read back: the screen again shows what was saved
        LiveSettingActivity again = Robolectric.buildActivity(LiveSettingActivity.class, intent).setup().get();
        RecyclerView list2 = q(again);
        waitFor(() -> titles(list2).contains("Channel name"));
        assertEquals("Porch", find(row(list2, "Channel name"), EditText.class).getText().toString());
        assertTrue(!find(row(list2, "Show name"), SwitchCompat.class).isChecked());
    }
}
