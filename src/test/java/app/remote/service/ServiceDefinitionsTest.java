/*
 * Round-trips a device lookup by service id through the service-definitions Client and Processor,
 * checking that the handler sees the id and that the caller gets back an equal summary, nested
 * route included.
 */
package app.remote.service;

import static org.junit.Assert.assertEquals;

import app.Loopback;
import app.sdk.core.model.Route;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.thrift.protocol.TProtocol;
import org.junit.Test;

public class ServiceDefinitionsTest {

    @Test
    public void deviceServicesComeBackFromTheRegistry() throws Exception {
        Device device = new Device();
        device.setUuid("tv-1");
        // The third argument is what getSecurePort returns below, 4001, so the route must survive
        // serialization inside the device's route map.
        Route route = new Route("127.0.0.1", 4000, 4001);
        device.putRoute("inet", route);
        Publisher service = new Publisher();
        service.setSid("amzn.media");
        service.setVersion((short) 3);
        ServiceSummary summary = new ServiceSummary(device, Arrays.asList(service));
        AtomicReference<Object> asked = new AtomicReference<>();
        ServiceDefinitions.ServiceIface registry = Loopback.handler(ServiceDefinitions.ServiceIface.class, (proxy, m, args) -> {
            asked.set(args[0]);
            return summary;
        });
        TProtocol p = Loopback.to(new ServiceDefinitions.ServiceProcessor<>(registry));

        ServiceSummary answer = new ServiceDefinitions.ServiceClient(p, p).getDeviceServicesBySid("amzn.media");

        assertEquals("amzn.media", asked.get());
        assertEquals(summary, answer);
        // Reads one value deep in the nested map, beyond the equals on the whole summary.
        assertEquals(4001, answer.device.getRoutes().get("inet").getSecurePort());
    }
}
