/*
 * Fills the alarm message centre with three pushed alarms, then checks its tabs, filters, read
 * marking and deletion by counting rows and reading the tab titles. The alarms come from FCM
 * messages handed to MyFirebaseMessagingService after the device's push has been switched on.
 * rows() lays the RecyclerView out at a fixed 480 by 4000 size before counting, so every bound row
 * is a child. AlarmVideoTest reuses rows() for the same list.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.core.DeviceLoginTest;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.firebaseservice.MyFirebaseMessagingService;
import com.dallatia.standin.GoogleTokenService;
import com.dallatia.standin.StandInDevice;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The alarm message centre, with alarms of different kinds pushed by a stored device. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    private StandInDevice standIn;

    @After
    public void stop() {
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    @Test
    public void alarmsShowInTheirTabsAndAreFilteredReadAndDeleted() throws Exception {
        DevicePushTest.startAfresh();
        GoogleTokenService.handToken();
        standIn = StandInDevice.start();
        RSDevice device = DeviceLoginTest.storeAndLogin(standIn, "admin123");
        DevicePushTest.flip(DevicePushTest.openPushSettings(), device); // its alarms are kept while its push is on
        DeviceLoginTest.waitFor(device.pushOnObservable::get);
        AlarmInfoRepostiory.INSTANCE.deleteRsAlarmInfoList(new ArrayList<>(AlarmInfoRepostiory.INSTANCE.getList()));
        String pushId = device.getModel().getPushID();
        // Two Motion alarms, on channels 0 and 1, plus one AiHuman alarm on channel 1: the Event
        // tab gets 2 and the AI tab 1.
        receive(pushId, "Motion", "0");
        receive(pushId, "Motion", "1");
        receive(pushId, "AiHuman", "1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.main_drawer_list)).performItemClick(null, 4, 4); // "Notifications"
        RecyclerView list = main.findViewById(R.id.notify_list);
        LinearLayout tabs = main.findViewById(R.id.notify_top_navigation);
        // A tab title carries its count of unread alarms; the Exception tab has none and shows no
        // count.
        assertEquals(List.of("Event (2)", "AI (1)", "Exception"), texts(tabs));
        assertEquals(2, rows(list).size());

        tabs.getChildAt(1).performClick();
        assertEquals(1, rows(list).size());
        tabs.getChildAt(0).performClick();

        // by channel: the device's second channel
        main.findViewById(R.id.notify_select_channel).performClick();
        RecyclerView channels = main.findViewById(R.id.notify_dev_list);
        // The arrow expands the device row, so row 0 is the device and channel index n sits at row
        // n + 1: row 2 is index 1.
        rows(channels).get(0).findViewById(R.id.rl_dev_arrow).performClick();
        rows(channels).get(2).performClick(); // Garage
        assertEquals(1, rows(list).size());
        // by alarm type in that channel: IO alarms, none
        main.findViewById(R.id.notify_filter_alarm_type).performClick();
        RecyclerView types = main.findViewById(R.id.notify_alarm_type_list);
        rows(types).get(0).findViewById(R.id.notify_alarm_type_name).performClick(); // IO alarm
        // Within that channel, the IO type matches none of the alarms, which are Motion and
        // AiHuman.
        assertEquals(0, rows(list).size());

        tabs.getChildAt(0).performClick(); // a tab starts without filters
        // Marking all as read clears the count of the current tab only; the AI tab keeps its
        // "(1)".
        main.findViewById(R.id.notify_all_checked).performClick();
        assertEquals(List.of("Event", "AI (1)", "Exception"), texts(tabs));

        rows(list).get(0).findViewById(R.id.iv_alarm_deleted).performClick();
        assertEquals(1, rows(list).size());
        // Deleting one of the three stored alarms leaves 2 stored, only 1 of them in this tab.
        assertEquals(2, AlarmInfoRepostiory.INSTANCE.getListSize());

        main.findViewById(R.id.notify_clear).performClick();
        // The clear button opens its dialog through the main looper, so the looper is idled before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, rows(list).size());
        // Clearing empties only this tab's page; the AI alarm remains as the single stored alarm.
        assertEquals(1, AlarmInfoRepostiory.INSTANCE.getListSize());
        assertEquals(List.of("Event", "AI (1)", "Exception"), texts(tabs));
        Dialog asked = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.notify_clear).performClick(); // an empty page: nothing to ask
        shadowOf(Looper.getMainLooper()).idle();
        // The same dialog object is still the latest, which proves no new confirmation opened.
        assertSame(asked, ShadowDialog.getLatestDialog());
    }

    /** FCM hands the app a message of the device push service. */
    private static void receive(String pushId, String type, String channel) {
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("Type", type).addData("PushID", pushId).addData("Channel", channel)
                .addData("ChannelName", "CH" + channel).addData("DeviceName", "NVR").addData("Time", "2024-05-01 10:00:00")
                .build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(ViewGroup tabs) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            texts.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The rows on screen (the list laid out tall enough for all); the empty view is none. */
    static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // Exact measure specs of 480 by 4000 force a layout at that size, so the RecyclerView
        // binds every row and not only what a smaller view would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The adapter's empty view is a child of the list too; it is left out so an empty page
            // counts as 0 rows.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() != com.chad.library.adapter.base.BaseQuickAdapter.EMPTY_VIEW) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }
}
