package app.properties.rpc;

import app.remote.service.Device;
import app.remote.service.Publisher;
import h.a.b.q;
import h.a.b.s.p;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertiesRpc {
    public interface PropertiesIface {
        public PropertyResult registerExtendedProperties(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice
        )
        throws h.a.b.k;
        public PropertyResult publisherPropertiesChanged(
            Publisher publisher,
            List<Property> changedProperties,
            Device sourceDevice
        )
        throws h.a.b.k;
        public PropertyResult registerProperties(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice
        )
        throws h.a.b.k;
        public PropertyResult deregisterAllProperties(
            Publisher publisher,
            Device sourceDevice
        )
        throws h.a.b.k;
    }

    /**
     * Client half of the four calls. Each call writes a request, then blocks reading the next
     * incoming message as its reply, so calls on one instance must not overlap or one caller may
     * read another's reply.
     */
    public static class PropertiesClient implements h.a.b.p, PropertiesIface {
        public static class ClientFactory implements q<PropertiesClient> {
            @Override
            public PropertiesClient b(h.a.b.s.j prot) {
                // With a single protocol, requests and replies share one object, so both fields
                // point at it.
                return new PropertiesClient(prot, prot);
            }
            @Override
            public PropertiesClient a(h.a.b.s.j iprot, h.a.b.s.j oprot) {
                return new PropertiesClient(iprot, oprot);
            }
        }
        public PropertiesClient(h.a.b.s.j iprot, h.a.b.s.j oprot) {
            inputProtocol = iprot;
            outputProtocol = oprot;
        }

        protected h.a.b.s.j inputProtocol;
        protected h.a.b.s.j outputProtocol;
        /**
         * Request counter. Pre-incremented before each request is sent, so the first call carries
         * 1, the second 2. The reply must carry the same value or the call fails.
         */
        protected int seqId;

        // Returns the input protocol.
        @Override
        public h.a.b.s.j u() {
            return this.inputProtocol;
        }
        // Returns the output protocol.
        @Override
        public h.a.b.s.j C() {
            return this.outputProtocol;
        }

        /**
         * An exception message (type 3) is checked before the sequence id, so a remote exception
         * is thrown even if its id does not match. The rest of the reply is read only after both
         * checks pass.
         */
        @Override
        public PropertyResult registerExtendedProperties(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice
        )
        throws h.a.b.k
        {
            // message type 1 = call
            outputProtocol.P(new h.a.b.s.h_2("registerExtendedProperties", (byte) 1, ++seqId));
            RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
            args.publisher = publisher;
            args.properties = properties;
            args.sourceDevice = sourceDevice;
            args.write(outputProtocol);
            outputProtocol.Q();
            outputProtocol.a().c();

            h.a.b.s.h_2 msg = inputProtocol.o();
            // message type 3 = exception
            if (msg.b == 3) {
                h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol);
                inputProtocol.p();
                throw x;
            }
            if (msg.c != seqId) {
                throw new h.a.b.d_2(
                    4,
                    "registerExtendedProperties failed: out of sequence response");
            }
            RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
            result.read(inputProtocol);
            inputProtocol.p();
            // Null when the reply had no field 0 of type 8. That happens when the server's handler
            // returned null, because the result writer then omits the field. It surfaces here as
            // the "unknown result" error.
            if (result.success != null) {
                return result.success;
            }
            throw new h.a.b.d_2(5, "registerExtendedProperties failed: unknown result");
        }
        /**
         * Same request/reply sequence as registerExtendedProperties.
         */
        @Override
        public PropertyResult publisherPropertiesChanged(
            Publisher publisher,
            List<Property> changedProperties,
            Device sourceDevice
        )
        throws h.a.b.k
        {
            outputProtocol.P(new h.a.b.s.h_2("publisherPropertiesChanged", (byte) 1, ++seqId));
            PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
            args.publisher = publisher;
            args.changedProperties = changedProperties;
            args.sourceDevice = sourceDevice;
            args.write(outputProtocol);
            outputProtocol.Q();
            outputProtocol.a().c();

            h.a.b.s.h_2 msg = inputProtocol.o();
            if (msg.b == 3) {
                h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol);
                inputProtocol.p();
                throw x;
            }
            if (msg.c != seqId) {
                throw new h.a.b.d_2(
                    4,
                    "publisherPropertiesChanged failed: out of sequence response");
            }
            PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
            result.read(inputProtocol);
            inputProtocol.p();
            if (result.success != null) {
                return result.success;
            }
            throw new h.a.b.d_2(5, "publisherPropertiesChanged failed: unknown result");
        }
        /**
         * Same request/reply sequence as registerExtendedProperties.
         */
        @Override
        public PropertyResult registerProperties(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice
        )
        throws h.a.b.k
        {
            outputProtocol.P(new h.a.b.s.h_2("registerProperties", (byte) 1, ++seqId));
            RegisterPropertiesArgs args = new RegisterPropertiesArgs();
            args.publisher = publisher;
            args.properties = properties;
            args.sourceDevice = sourceDevice;
            args.write(outputProtocol);
            outputProtocol.Q();
            outputProtocol.a().c();

            h.a.b.s.h_2 msg = inputProtocol.o();
            if (msg.b == 3) {
                h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol);
                inputProtocol.p();
                throw x;
            }
            if (msg.c != seqId) {
                throw new h.a.b.d_2(
                    4,
                    "registerProperties failed: out of sequence response");
            }
            RegisterPropertiesResult result = new RegisterPropertiesResult();
            result.read(inputProtocol);
            inputProtocol.p();
            if (result.success != null) {
                return result.success;
            }
            throw new h.a.b.d_2(5, "registerProperties failed: unknown result");
        }
        /**
         * Same request/reply sequence as registerExtendedProperties, with no property list in the
         * arguments.
         */
        @Override
        public PropertyResult deregisterAllProperties(
            Publisher publisher,
            Device sourceDevice
        )
        throws h.a.b.k
        {
            outputProtocol.P(new h.a.b.s.h_2("deregisterAllProperties", (byte) 1, ++seqId));
            DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
            args.publisher = publisher;
            args.sourceDevice = sourceDevice;
            args.write(outputProtocol);
            outputProtocol.Q();
            outputProtocol.a().c();

            h.a.b.s.h_2 msg = inputProtocol.o();
            if (msg.b == 3) {
                h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol);
                inputProtocol.p();
                throw x;
            }
            if (msg.c != seqId) {
                throw new h.a.b.d_2(
                    4,
                    "deregisterAllProperties failed: out of sequence response");
            }
            DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
            result.read(inputProtocol);
            inputProtocol.p();
            if (result.success != null) {
                return result.success;
            }
            throw new h.a.b.d_2(5, "deregisterAllProperties failed: unknown result");
        }

    }
    /**
     * Server half: reads one request, calls the matching handler method and writes the reply.
     * Method names are matched exactly and are case-sensitive.
     */
    public static class PropertiesProcessor<I extends PropertiesIface> implements h.a.b.m {
        private PropertiesIface iface;
        public PropertiesProcessor(PropertiesIface iface)
        {
            this.iface = iface;
        }

        @Override
        public boolean a(h.a.b.s.j iprot, h.a.b.s.j oprot) throws h.a.b.k
        {
            return dispatch(iprot, oprot, null);
        }

        /**
         * Pass a non-null msg when the caller has already consumed the message header. Otherwise
         * the header is read here.
         */
        public boolean dispatch(h.a.b.s.j iprot, h.a.b.s.j oprot, h.a.b.s.h_2 msg) throws h.a.b.k
        {
            if (msg == null) {
                msg = iprot.o();
            }
            // Kept so that every reply echoes the request's id. The client rejects any reply whose
            // id differs from the one it sent.
            int msgSeqid = msg.c;

            try {
                if (msg.a.equals("registerProperties")) {
                    RegisterPropertiesArgs args = new RegisterPropertiesArgs();
                    args.read(iprot);
                    // The whole argument struct is read before the handler runs, so the handler
                    // may receive null fields for anything the client omitted or sent with the
                    // wrong type.
                    iprot.p();

                    RegisterPropertiesResult result = new RegisterPropertiesResult();
                    // A null return from the handler produces a reply with no success field, which
                    // the client reports as an "unknown result" failure. Exceptions of other types
                    // than the one caught below propagate out of dispatch, and no reply is written
                    // for them.
                    result.success = iface.registerProperties(args.publisher, args.properties, args.sourceDevice);
                    // message type 2 = reply
                    oprot.P(new h.a.b.s.h_2("registerProperties", (byte) 2, msgSeqid));
                    result.write(oprot);
                    oprot.Q();
                    oprot.a().c();
                    return true;
                } else
                if (msg.a.equals("registerExtendedProperties")) {
                    RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
                    args.read(iprot);
                    iprot.p();

                    RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
                    result.success = iface.registerExtendedProperties(args.publisher, args.properties, args.sourceDevice);
                    oprot.P(new h.a.b.s.h_2("registerExtendedProperties", (byte) 2, msgSeqid));
                    result.write(oprot);
                    oprot.Q();
                    oprot.a().c();
                    return true;
                } else
                if (msg.a.equals("deregisterAllProperties")) {
                    DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
                    args.read(iprot);
                    iprot.p();

                    DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
                    result.success = iface.deregisterAllProperties(args.publisher, args.sourceDevice);
                    oprot.P(new h.a.b.s.h_2("deregisterAllProperties", (byte) 2, msgSeqid));
                    result.write(oprot);
                    oprot.Q();
                    oprot.a().c();
                    return true;
                } else
                if (msg.a.equals("publisherPropertiesChanged")) {
                    PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
                    args.read(iprot);
                    iprot.p();

                    PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
                    result.success = iface.publisherPropertiesChanged(args.publisher, args.changedProperties, args.sourceDevice);
                    oprot.P(new h.a.b.s.h_2("publisherPropertiesChanged", (byte) 2, msgSeqid));
                    result.write(oprot);
                    oprot.Q();
                    oprot.a().c();
                    return true;
                } else
                {
                    // Skip the unknown call's argument struct and answer with an exception
                    h.a.b.s.m.b(iprot, (byte) 12);
                    iprot.p();
                    h.a.b.d_2 x = new h.a.b.d_2(1, "Invalid method name: '" + msg.a + "'");
                    oprot.P(new h.a.b.s.h_2(msg.a, (byte) 3, msg.c));
                    x.c(oprot);
                    oprot.Q();
                    oprot.a().c();
                    return true;
                }
            } catch (h.a.b.s.k e) {
                iprot.p();
                h.a.b.d_2 x = new h.a.b.d_2(7, e.getMessage());
                oprot.P(new h.a.b.s.h_2(msg.a, (byte) 3, msgSeqid));
                x.c(oprot);
                oprot.Q();
                oprot.a().c();
                return false;
            }
        }

    }

    /**
     * Reply payload for registerProperties. The only field, id 0, holds the enum's integer value.
     * All four result classes share this layout.
     */
    public static final class RegisterPropertiesResult implements Serializable {
        public PropertyResult success;
        // field type 8 = i32
        private static final h.a.b.s.d_2 SUCCESS_FIELD_DESC = new h.a.b.s.d_2("success", (byte) 8, (short)0);

        public RegisterPropertiesResult() {
        }

        public RegisterPropertiesResult(
            PropertyResult success)
        {
            this();
            this.success = success;
        }

        /**
         * Fields are read until a stop marker. Unknown ids, and known ids arriving with an
         * unexpected type, are skipped rather than rejected, so success stays null in those cases.
         */
        public void read(h.a.b.s.j iprot) throws h.a.b.k {
            h.a.b.s.d_2 field;
            iprot.t();
            while (true)
            {
                field = iprot.f();
                // field type 0 = stop
                if (field.b == 0) { 
                    break;
                }
                switch (field.c)
                {
                    case 0:
                        if (field.b == 8) {
                            success = PropertyResult.findByValue(iprot.i());
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    default:
                        h.a.b.s.m.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        /**
         * A null success writes no field at all, only the stop marker, so the reader leaves its
         * own success null.
         */
        public void write(h.a.b.s.j oprot) throws h.a.b.k {
            oprot.U(new p("registerProperties_result"));

            if (this.success != null) {
                oprot.C(SUCCESS_FIELD_DESC);
                oprot.H(this.success.getValue());
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

    /**
     * Arguments for registerProperties. Field ids 1 to 3 must match on both sides, because the
     * reader dispatches on the id, not the name.
     */
    public static final class RegisterPropertiesArgs implements Serializable {
        public Publisher publisher;
        public List<Property> properties;
        public Device sourceDevice;
        // field types: 12 = struct, 15 = list
        private static final h.a.b.s.d_2 PUBLISHER_FIELD_DESC = new h.a.b.s.d_2("publisher", (byte) 12, (short)1);
        private static final h.a.b.s.d_2 PROPERTIES_FIELD_DESC = new h.a.b.s.d_2("properties", (byte) 15, (short)2);
        private static final h.a.b.s.d_2 SOURCE_DEVICE_FIELD_DESC = new h.a.b.s.d_2("sourceDevice", (byte) 12, (short)3);

        public RegisterPropertiesArgs() {
        }

        public RegisterPropertiesArgs(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice)
        {
            this();
            this.publisher = publisher;
            this.properties = properties;
            this.sourceDevice = sourceDevice;
        }

        /**
         * Any field absent from the input stays null, including the list. Reading twice into one
         * instance overwrites fields present in the second input and keeps the others.
         */
        public void read(h.a.b.s.j iprot) throws h.a.b.k {
            h.a.b.s.d_2 field;
            iprot.t();
            while (true)
            {
                field = iprot.f();
                if (field.b == 0) { 
                    break;
                }
                switch (field.c)
                {
                    case 1:
                        if (field.b == 12) {
                            publisher = new Publisher();
                            publisher.read(iprot);
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 15) {
                            {
                                h.a.b.s.f_2 list = iprot.k();
                                // The element count comes from the input and also sizes the list
                                // up front. Each element is read as a nested struct in order.
                                this.properties = new ArrayList<Property>(list.b);
                                for (int i = 0; i < list.b; ++i)
                                {
                                    Property element;
                                    element = new Property();
                                    element.read(iprot);
                                    this.properties.add(element);
                                }
                                iprot.l();
                            }
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    default:
                        h.a.b.s.m.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        /**
         * Null fields are omitted, so the reader sees them as null. An empty list, by contrast, is
         * written with size 0 and read back as an empty list. Null and empty therefore stay
         * distinct across the wire.
         */
        public void write(h.a.b.s.j oprot) throws h.a.b.k {
            oprot.U(new p("registerProperties_args"));

            if (this.publisher != null) {
                oprot.C(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.D();
            }
            if (this.properties != null) {
                oprot.C(PROPERTIES_FIELD_DESC);
                {
                    // Element type 12 (struct) and the current size are written first. The list
                    // must not change while it is being written, or the count would not match the
                    // elements that follow.
                    oprot.L(new h.a.b.s.f_2((byte) 12, this.properties.size()));
                    for (Property property : this.properties)
                    {
                        property.write(oprot);
                    }
                    oprot.M();
                }
                oprot.D();
            }
            if (this.sourceDevice != null) {
                oprot.C(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

    /**
     * Same layout and null handling as RegisterPropertiesResult.
     */
    public static final class RegisterExtendedPropertiesResult implements Serializable {
        public PropertyResult success;
        private static final h.a.b.s.d_2 SUCCESS_FIELD_DESC = new h.a.b.s.d_2("success", (byte) 8, (short)0);

        public RegisterExtendedPropertiesResult() {
        }

        public RegisterExtendedPropertiesResult(
            PropertyResult success)
        {
            this();
            this.success = success;
        }

        public void read(h.a.b.s.j iprot) throws h.a.b.k {
            h.a.b.s.d_2 field;
            iprot.t();
            while (true)
            {
                field = iprot.f();
                if (field.b == 0) { 
                    break;
                }
                switch (field.c)
                {
                    case 0:
                        if (field.b == 8) {
                            success = PropertyResult.findByValue(iprot.i());
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    default:
                        h.a.b.s.m.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        public void write(h.a.b.s.j oprot) throws h.a.b.k {
            oprot.U(new p("registerExtendedProperties_result"));

            if (this.success != null) {
                oprot.C(SUCCESS_FIELD_DESC);
                oprot.H(this.success.getValue());
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

    /**
     * Same field ids, types and null handling as RegisterPropertiesArgs. Only the struct name
     * written differs.
     */
    public static final class RegisterExtendedPropertiesArgs implements Serializable {
        public Publisher publisher;
        public List<Property> properties;
        public Device sourceDevice;
        private static final h.a.b.s.d_2 PUBLISHER_FIELD_DESC = new h.a.b.s.d_2("publisher", (byte) 12, (short)1);
        private static final h.a.b.s.d_2 PROPERTIES_FIELD_DESC = new h.a.b.s.d_2("properties", (byte) 15, (short)2);
        private static final h.a.b.s.d_2 SOURCE_DEVICE_FIELD_DESC = new h.a.b.s.d_2("sourceDevice", (byte) 12, (short)3);

        public RegisterExtendedPropertiesArgs() {
        }

        public RegisterExtendedPropertiesArgs(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice)
        {
            this();
            this.publisher = publisher;
            this.properties = properties;
            this.sourceDevice = sourceDevice;
        }

        public void read(h.a.b.s.j iprot) throws h.a.b.k {
            h.a.b.s.d_2 field;
            iprot.t();
            while (true)
            {
                field = iprot.f();
                if (field.b == 0) { 
                    break;
                }
                switch (field.c)
                {
                    case 1:
                        if (field.b == 12) {
                            publisher = new Publisher();
                            publisher.read(iprot);
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 15) {
                            {
                                h.a.b.s.f_2 list = iprot.k();
                                this.properties = new ArrayList<Property>(list.b);
                                for (int i = 0; i < list.b; ++i)
                                {
                                    Property element;
                                    element = new Property();
                                    element.read(iprot);
                                    this.properties.add(element);
                                }
                                iprot.l();
                            }
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    default:
                        h.a.b.s.m.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        public void write(h.a.b.s.j oprot) throws h.a.b.k {
            oprot.U(new p("registerExtendedProperties_args"));

            if (this.publisher != null) {
                oprot.C(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.D();
            }
            if (this.properties != null) {
                oprot.C(PROPERTIES_FIELD_DESC);
                {
                    oprot.L(new h.a.b.s.f_2((byte) 12, this.properties.size()));
                    for (Property property : this.properties)
                    {
                        property.write(oprot);
                    }
                    oprot.M();
                }
                oprot.D();
            }
            if (this.sourceDevice != null) {
                oprot.C(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

    /**
     * Same layout and null handling as RegisterPropertiesResult.
     */
    public static final class DeregisterAllPropertiesResult implements Serializable {
        public PropertyResult success;
        private static final h.a.b.s.d_2 SUCCESS_FIELD_DESC = new h.a.b.s.d_2("success", (byte) 8, (short)0);

        public DeregisterAllPropertiesResult() {
        }

        public DeregisterAllPropertiesResult(
            PropertyResult success)
        {
            this();
            this.success = success;
        }

        public void read(h.a.b.s.j iprot) throws h.a.b.k {
            h.a.b.s.d_2 field;
            iprot.t();
            while (true)
            {
                field = iprot.f();
                if (field.b == 0) { 
                    break;
                }
                switch (field.c)
                {
                    case 0:
                        if (field.b == 8) {
                            success = PropertyResult.findByValue(iprot.i());
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    default:
                        h.a.b.s.m.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        public void write(h.a.b.s.j oprot) throws h.a.b.k {
            oprot.U(new p("deregisterAllProperties_result"));

            if (this.success != null) {
                oprot.C(SUCCESS_FIELD_DESC);
                oprot.H(this.success.getValue());
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

    /**
     * There is no list here, so sourceDevice uses id 2, unlike id 3 in the other argument structs.
     * Both sides must keep that numbering.
     */
    public static final class DeregisterAllPropertiesArgs implements Serializable {
        public Publisher publisher;
        public Device sourceDevice;
        private static final h.a.b.s.d_2 PUBLISHER_FIELD_DESC = new h.a.b.s.d_2("publisher", (byte) 12, (short)1);
        private static final h.a.b.s.d_2 SOURCE_DEVICE_FIELD_DESC = new h.a.b.s.d_2("sourceDevice", (byte) 12, (short)2);

        public DeregisterAllPropertiesArgs() {
        }

        public DeregisterAllPropertiesArgs(
            Publisher publisher,
            Device sourceDevice)
        {
            this();
            this.publisher = publisher;
            this.sourceDevice = sourceDevice;
        }

        public void read(h.a.b.s.j iprot) throws h.a.b.k {
            h.a.b.s.d_2 field;
            iprot.t();
            while (true)
            {
                field = iprot.f();
                if (field.b == 0) { 
                    break;
                }
                switch (field.c)
                {
                    case 1:
                        if (field.b == 12) {
                            publisher = new Publisher();
                            publisher.read(iprot);
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    default:
                        h.a.b.s.m.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        public void write(h.a.b.s.j oprot) throws h.a.b.k {
            oprot.U(new p("deregisterAllProperties_args"));

            if (this.publisher != null) {
                oprot.C(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.D();
            }
            if (this.sourceDevice != null) {
                oprot.C(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

    /**
     * Same layout and null handling as RegisterPropertiesResult.
     */
    public static final class PublisherPropertiesChangedResult implements Serializable {
        public PropertyResult success;
        private static final h.a.b.s.d_2 SUCCESS_FIELD_DESC = new h.a.b.s.d_2("success", (byte) 8, (short)0);

        public PublisherPropertiesChangedResult() {
        }

        public PublisherPropertiesChangedResult(
            PropertyResult success)
        {
            this();
            this.success = success;
        }

        public void read(h.a.b.s.j iprot) throws h.a.b.k {
            h.a.b.s.d_2 field;
            iprot.t();
            while (true)
            {
                field = iprot.f();
                if (field.b == 0) { 
                    break;
                }
                switch (field.c)
                {
                    case 0:
                        if (field.b == 8) {
                            success = PropertyResult.findByValue(iprot.i());
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    default:
                        h.a.b.s.m.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        public void write(h.a.b.s.j oprot) throws h.a.b.k {
            oprot.U(new p("publisherPropertiesChanged_result"));

            if (this.success != null) {
                oprot.C(SUCCESS_FIELD_DESC);
                oprot.H(this.success.getValue());
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

    /**
     * Same ids and types as RegisterPropertiesArgs, with the list held in changedProperties at id
     * 2.
     */
    public static final class PublisherPropertiesChangedArgs implements Serializable {
        public Publisher publisher;
        public List<Property> changedProperties;
        public Device sourceDevice;
        private static final h.a.b.s.d_2 PUBLISHER_FIELD_DESC = new h.a.b.s.d_2("publisher", (byte) 12, (short)1);
        private static final h.a.b.s.d_2 CHANGED_PROPERTIES_FIELD_DESC = new h.a.b.s.d_2("changedProperties", (byte) 15, (short)2);
        private static final h.a.b.s.d_2 SOURCE_DEVICE_FIELD_DESC = new h.a.b.s.d_2("sourceDevice", (byte) 12, (short)3);

        public PublisherPropertiesChangedArgs() {
        }

        public PublisherPropertiesChangedArgs(
            Publisher publisher,
            List<Property> changedProperties,
            Device sourceDevice)
        {
            this();
            this.publisher = publisher;
            this.changedProperties = changedProperties;
            this.sourceDevice = sourceDevice;
        }

        public void read(h.a.b.s.j iprot) throws h.a.b.k {
            h.a.b.s.d_2 field;
            iprot.t();
            while (true)
            {
                field = iprot.f();
                if (field.b == 0) { 
                    break;
                }
                switch (field.c)
                {
                    case 1:
                        if (field.b == 12) {
                            publisher = new Publisher();
                            publisher.read(iprot);
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 15) {
                            {
                                h.a.b.s.f_2 list = iprot.k();
                                // The element count is taken from the input, as in
                                // RegisterPropertiesArgs.
                                this.changedProperties = new ArrayList<Property>(list.b);
                                for (int i = 0; i < list.b; ++i)
                                {
                                    Property element;
                                    element = new Property();
                                    element.read(iprot);
                                    this.changedProperties.add(element);
                                }
                                iprot.l();
                            }
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else { 
                            h.a.b.s.m.b(iprot, field.b);
                        }
                        break;
                    default:
                        h.a.b.s.m.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
            iprot.u();
        }

        public void write(h.a.b.s.j oprot) throws h.a.b.k {
            oprot.U(new p("publisherPropertiesChanged_args"));

            if (this.publisher != null) {
                oprot.C(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.D();
            }
            if (this.changedProperties != null) {
                oprot.C(CHANGED_PROPERTIES_FIELD_DESC);
                {
                    // Element type 12 and the size precede the elements. A null list omits field 2
                    // entirely.
                    oprot.L(new h.a.b.s.f_2((byte) 12, this.changedProperties.size()));
                    for (Property property : this.changedProperties)
                    {
                        property.write(oprot);
                    }
                    oprot.M();
                }
                oprot.D();
            }
            if (this.sourceDevice != null) {
                oprot.C(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

}
