/*
 * Checks that the properties and property-update RPC classes carry calls intact from a Client,
 * through a protocol that Loopback wires to a Processor, into a handler whose lambda records the
 * arguments. Each test builds the handler first, then the processor around it, then a client that
 * uses the same protocol object for input and output, so the reply comes back along the path the
 * request took.
 */
package app.properties.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.Loopback;
import app.remote.service.DataSource;
import app.remote.service.Device;
import app.remote.service.Publisher;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TProtocol;
import org.junit.Test;

public class PropertiesRpcTest {

    @Test
    public void registerPropertiesCrossesToTheBrokerAndItsResultComesBack() throws Exception {
        AtomicReference<Object[]> seen = new AtomicReference<>();
        // The lambda stores the raw argument array so the asserts can compare what arrived with
        // what was sent; its return value becomes the client's result.
        PropertiesRpc.PropertiesIface broker = Loopback.handler(PropertiesRpc.PropertiesIface.class, (proxy, m, args) -> {
            seen.set(args);
            return PropertyResult.INVALID_PUBLISHER;
        });
        TProtocol p = Loopback.to(new PropertiesRpc.PropertiesProcessor<>(broker));
        Publisher publisher = new Publisher();
        publisher.setSid("amzn.media");
        // One property has a null value, so the round trip must keep an unset field as well as a
        // set one.
        List<Property> properties = Arrays.asList(new Property("volume", "7"), new Property("muted", null));

        PropertyResult result = new PropertiesRpc.PropertiesClient(p, p).registerProperties(publisher, properties, new Device());

        // assertSame passes only if the decoded result is the very constant instance, not an equal
        // copy.
        assertSame(PropertyResult.INVALID_PUBLISHER, result);
        assertEquals(publisher, seen.get()[0]);
        assertEquals(properties, seen.get()[1]);
    }

    @Test
    public void aMissingResultReachesTheCallerAsAnApplicationError() throws Exception {
        // Returning null leaves the reply without a result, which the client reports as a
        // TApplicationException of type MISSING_RESULT rather than by returning null.
        PropertiesRpc.PropertiesIface broker = Loopback.handler(PropertiesRpc.PropertiesIface.class, (proxy, m, args) -> null);
        TProtocol p = Loopback.to(new PropertiesRpc.PropertiesProcessor<>(broker));
        try {
            new PropertiesRpc.PropertiesClient(p, p).deregisterAllProperties(new Publisher(), new Device());
            // Reached only if the call returned normally.
            fail();
        } catch (TApplicationException e) {
            assertEquals(TApplicationException.MISSING_RESULT, e.getType());
        }
    }

    @Test
    public void propertyUpdateReachesTheListener() throws Exception {
        AtomicReference<Object[]> seen = new AtomicReference<>();
        PropertyService.PropertyUpdateListener listener = Loopback.handler(PropertyService.PropertyUpdateListener.class,
                (proxy, m, args) -> { seen.set(args); return null; });
        TProtocol p = Loopback.to(new PropertyService.PropertyProcessor<>(listener));
        DataSource source = new DataSource(new Device(), "amzn.media");

        new PropertyService.PropertyClient(p, p).notifyExtendedPropertyUpdated(new Device(), new Publisher(),
                new Property("volume", "3"), source);

        // Indexes 2 and 3 are the third and fourth arguments of notifyExtendedPropertyUpdated, the
        // property and the data source.
        assertEquals(new Property("volume", "3"), seen.get()[2]);
        assertEquals(source, seen.get()[3]);
    }
}
