/*
 * Runs ActivityService and ActivityEvents calls through the loopback transport. The generated
 * client serialises the arguments, the processor decodes them, and the proxy handler records what
 * it received. Each test then checks that the values survive the trip and, for the service call,
 * that the handler's return value reaches the caller.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.Loopback;
import app.properties.rpc.Property;
import app.remote.service.Device;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.thrift.protocol.TProtocol;
import org.junit.Test;

public class ActivityServiceTest {

    private static Device device(String uuid) {
        Device d = new Device();
        d.setUuid(uuid);
        return d;
    }

    @Test
    public void changeAccessLevelCrossesToTheHandlerAndItsOutcomeComesBack() throws Exception {
        AtomicReference<Object[]> seen = new AtomicReference<>();
        ActivityService.Iface handler = Loopback.handler(ActivityService.Iface.class, (proxy, m, args) -> {
            // args arrive in the Iface method's parameter order, so index 1 is the second device
            // and index 3 is the access level.
            seen.set(args);
            return ChangeAccessLevelOutcome.NOT_ALLOWED;
        });
        TProtocol p = Loopback.to(new ActivityService.Processor<>(handler));
        ActivityKey key = new ActivityKey("movie-night", device("owner"));

        ChangeAccessLevelOutcome outcome = new ActivityService.Client(p, p)
                .changeActivityAccessLevel(device("a"), device("b"), key, AccessLevel.PUBLIC);

        // assertSame holds because the enum value decoded on the client side resolves to the same
        // constant.
        assertSame(ChangeAccessLevelOutcome.NOT_ALLOWED, outcome);
        assertEquals("b", ((Device) seen.get()[1]).getUuid());
        assertEquals(key, seen.get()[2]);
        assertSame(AccessLevel.PUBLIC, seen.get()[3]);
    }

    @Test
    public void activityEventReachesTheEventHandler() throws Exception {
        AtomicReference<Object[]> seen = new AtomicReference<>();
        ActivityEvents.ActivityEventHandler handler = Loopback.handler(ActivityEvents.ActivityEventHandler.class,
                (proxy, m, args) -> { seen.set(args); return null; });
        TProtocol p = Loopback.to(new ActivityEvents.ActivityEventProcessor<>(handler));
        // The key's owner is null here, so the round trip must also cope with an unset field.
        ActivityRecord record = new ActivityRecord(new ActivityKey("k", null), ActivityType.MEDIA);
        record.properties = Arrays.asList(new Property("title", "News"));

        new ActivityEvents.ActivityEventClient(p, p).activityAdded(device("origin"), record);

        assertEquals("origin", ((Device) seen.get()[0]).getUuid());
        assertEquals(record, seen.get()[1]);
    }
}
