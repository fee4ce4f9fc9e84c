/*
 * Pins down mappings other code relies on: integer codes to RSDefine enums, connection messages to
 * display texts, date formatting and spans in TimeUtils, and how one post on ActionEventBus fans
 * out to the bus classes.
 */
package com.dallatia.camviewplus.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dallatia.camviewplus.event.ActionEventBus;
import com.dallatia.camviewplus.event.EventBus;
import com.dallatia.camviewplus.event.RxBus;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of RSDefine, TimeUtils and the event bus that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void sdkCodesAndTypes() {
        assertEquals(RSDefine.RSErrorCode.rs_success, RSDefine.RSErrorCode.valueOf(0));
        assertEquals(RSDefine.RSErrorCode.rs_fail, RSDefine.RSErrorCode.valueOf(-99));
        // device type = bits 8..11 of the login's HighType
        assertEquals(RSDefine.RSDeviceType.MDVR, RSDefine.RSDeviceType.valueOf((0x0312 >> 8) & 0xF));
        // An unknown alarm code gives null rather than an exception.
        assertNull(RSDefine.RSAlarmType.valueOf(-1));
        assertEquals("Wrong user name or password", RSDefine.ConnectState.getState("user or password error"));
        assertEquals("Online", RSDefine.ConnectState.getState("p2p mode"));
        // A forced password change is still shown as connecting, not as online or as an error.
        assertEquals("Connecting", RSDefine.ConnectState.getState("force change password"));
    }

    @Test
    public void timeRules() {
        long millis = TimeUtils.string2Millis("2024-03-05 13:45:10");
        // The day start keeps the date and sets the time to zero, 13:45:10 becoming 00:00:00.
        assertEquals("2024-03-05 00:00:00", TimeUtils.getAlarmDateStart(millis));
        assertEquals("2024-03-05", TimeUtils.getAlarmFormatDate(millis));
        // signed span in the unit: the end of the day minus a time 30 s before it is 0 minutes
        assertEquals(0, TimeUtils.getTimeSpan("2024-03-05 23:59:59", "2024-03-05 23:59:29", 60000));
        // First time minus second: 10:00:00 minus 10:02:00 is -120000 ms, and -120000 / 60000 is
        // -2.
        assertEquals(-2, TimeUtils.getTimeSpan("2024-03-05 10:00:00", "2024-03-05 10:02:00", 60000));
        // An unparseable string gives -1 rather than an exception.
        assertEquals(-1, TimeUtils.string2Millis("not a time"));
    }

    @Test
    public void onePostReachesEveryBusName() {
        List<Object> received = new ArrayList<>();
        CompositeDisposable subscriptions = new CompositeDisposable();
        subscriptions.add(EventBus.getInstance().register(ActionEvent.class).subscribe(received::add));
        subscriptions.add(RxBus.getInstance().register(ActionEvent.class).subscribe(received::add));
        subscriptions.add(com.dallatia.camviewplus.rxbus.RxBus.getInstance().register(ActionEvent.class).subscribe(received::add));
        // A String subscriber on the same RxBus must not receive the ActionEvent, so it adds
        // nothing to the count.
        subscriptions.add(RxBus.getInstance().register(String.class).subscribe(received::add));

        ActionEventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.AIPlaybackByTime, 3));

        // Three: one each from the ActionEvent subscribers on EventBus and on both RxBus classes,
        // none from the String one.
        assertEquals(3, received.size());
        // Disposing unsubscribes, so the singleton buses keep no subscriber into later tests.
        subscriptions.dispose();
    }
}
