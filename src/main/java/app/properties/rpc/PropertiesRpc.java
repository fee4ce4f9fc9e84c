/*
 * Carries four remote property operations over Apache Thrift. A blocking client encodes calls and
 * decodes replies, and a processor does the reverse on the serving side. Each operation has a pair
 * of nested structs: an Args class holding the publisher, an optional property list and the source
 * device, and a Result class holding one PropertyResult value. A client call writes a call message
 * with a fresh sequence id, serializes its Args, flushes, then reads the next message as its
 * reply, checks it and decodes the Result. The processor reads the header, picks the operation by
 * name, reads the matching Args, calls the PropertiesIface it was given and writes a reply that
 * echoes the request's sequence id.
 */
package app.properties.rpc;

import app.remote.service.Device;
import app.remote.service.Publisher;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; the protocol lives in the static nested types, reached as
 * PropertiesRpc.PropertiesClient, PropertiesRpc.PropertiesProcessor and so on.
 */
public class PropertiesRpc {
    /**
     * Contract shared by both sides: PropertiesClient implements it by sending each call over the
     * wire, and PropertiesProcessor forwards decoded calls to a server-side implementation of it.
     * On the client side TException also covers transport failures, out-of-sequence replies and
     * replies without a result.
     */
    public interface PropertiesIface {
        /**
         * Its three arguments travel as field ids 1, 2 and 3 of RegisterExtendedPropertiesArgs.
         */
        public PropertyResult registerExtendedProperties(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice
        )
        throws org.apache.thrift.TException;
        /**
         * The list travels in a field named changedProperties, still under field id 2 like the
         * list of the register calls.
         */
        public PropertyResult publisherPropertiesChanged(
            Publisher publisher,
            List<Property> changedProperties,
            Device sourceDevice
        )
        throws org.apache.thrift.TException;
        /**
         * Arguments travel as field ids 1, 2 and 3 of RegisterPropertiesArgs, in the same layout
         * as registerExtendedProperties.
         */
        public PropertyResult registerProperties(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice
        )
        throws org.apache.thrift.TException;
        /**
         * The only operation without a property list; its Args have two fields, so the device sits
         * under field id 2 instead of 3.
         */
        public PropertyResult deregisterAllProperties(
            Publisher publisher,
            Device sourceDevice
        )
        throws org.apache.thrift.TException;
    }

    /**
     * Each method sends one request and then waits for exactly one reply on the input protocol,
     * matching it to the call only by reading the next message and checking its sequence id, so
     * calls on one instance must not overlap.
     */
    public static class PropertiesClient implements org.apache.thrift.TServiceClient, PropertiesIface {
        /**
         * Lets library code that works with TServiceClientFactory build clients from protocols
         * without calling the constructor directly.
         */
        public static class ClientFactory implements TServiceClientFactory<PropertiesClient> {
            @Override
            public PropertiesClient getClient(org.apache.thrift.protocol.TProtocol prot) {
                // With a single protocol the same object both writes requests and reads replies.
                return new PropertiesClient(prot, prot);
            }
            @Override
            public PropertiesClient getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
                return new PropertiesClient(iprot, oprot);
            }
        }
        /**
         * Stores the protocols as given; this class never opens or closes their transports, which
         * stay with the caller.
         */
        public PropertiesClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
            inputProtocol = iprot;
            outputProtocol = oprot;
        }

        protected org.apache.thrift.protocol.TProtocol inputProtocol;
        protected org.apache.thrift.protocol.TProtocol outputProtocol;
        /**
         * Per-client call counter starting at zero; each call pre-increments it before sending, so
         * the first call goes out with id 1 and the second with id 2. At Integer.MAX_VALUE the
         * increment wraps to Integer.MIN_VALUE, and the reply check still works because it
         * compares against the same int.
         */
        protected int seqId;

        // Returns the input protocol.
        @Override
        public org.apache.thrift.protocol.TProtocol getInputProtocol() {
            return this.inputProtocol;
        }
        // Returns the output protocol.
        @Override
        public org.apache.thrift.protocol.TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        /**
         * The call header and args are written and flushed, then the method blocks until a header
         * arrives. It throws a server exception message as a TApplicationException, rejects a
         * reply whose sequence id differs, and otherwise decodes the Result struct and returns its
         * success value.
         */
        @Override
        public PropertyResult registerExtendedProperties(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice
        )
        throws org.apache.thrift.TException
        {
            // message type 1 = call
            outputProtocol.writeMessageBegin(new org.apache.thrift.protocol.TMessage("registerExtendedProperties", (byte) 1, ++seqId));
            // A fresh Args struct per call; the caller's list is assigned by reference, and any
            // null argument makes write leave that field out.
            RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
            args.publisher = publisher;
            args.properties = properties;
            args.sourceDevice = sourceDevice;
            // Serializes the args as one struct between writeMessageBegin and writeMessageEnd; the
            // processor reads it back with RegisterExtendedPropertiesArgs.read.
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            // Without the flush, a buffering transport may keep the request back while the read
            // below waits for a reply.
            outputProtocol.getTransport().flush();

            // Blocks until the next message header arrives; only its type and sequence id are
            // checked, not its name.
            org.apache.thrift.protocol.TMessage msg = inputProtocol.readMessageBegin();
            // message type 3 = exception
            if (msg.type == 3) {
                // The body of an exception message is a TApplicationException struct; it is read
                // fully and the message is closed before the exception is thrown, so the input
                // protocol sits at the start of the next message.
                org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            // Example: if this call went out with id 7 and the header carries 6, the reply belongs
            // to another request and the method throws without decoding a result.
            if (msg.seqid != seqId) {
                throw new org.apache.thrift.TApplicationException(
                    4,
                    "registerExtendedProperties failed: out of sequence response");
            }
            // Reads field 0 as the PropertyResult; fields with other ids in the reply are skipped
            // by read.
            RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();
            // success stays null when the reply lacks field 0, when field 0 is not typed i32, or
            // when findByValue returns null for the received number.
            if (result.success != null) {
                return result.success;
            }
            // Reached whenever no usable success value was decoded, including when the server's
            // handler returned null, because the server-side write then leaves field 0 out.
            throw new org.apache.thrift.TApplicationException(5, "registerExtendedProperties failed: unknown result");
        }
        /**
         * Same request-and-reply sequence as registerExtendedProperties; only the message name,
         * the Args and Result classes and the changedProperties field differ.
         */
        @Override
        public PropertyResult publisherPropertiesChanged(
            Publisher publisher,
            List<Property> changedProperties,
            Device sourceDevice
        )
        throws org.apache.thrift.TException
        {
            // The id is incremented before sending, so the comparison below tests this call's own
            // id and the next call on this client uses the following value.
            outputProtocol.writeMessageBegin(new org.apache.thrift.protocol.TMessage("publisherPropertiesChanged", (byte) 1, ++seqId));
            PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
            args.publisher = publisher;
            args.changedProperties = changedProperties;
            args.sourceDevice = sourceDevice;
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            // A failure after the flush still leaves this call's id consumed, so a late reply
            // carrying it would fail the next call's sequence check.
            org.apache.thrift.protocol.TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == 3) {
                org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqId) {
                throw new org.apache.thrift.TApplicationException(
                    4,
                    "publisherPropertiesChanged failed: out of sequence response");
            }
            PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(5, "publisherPropertiesChanged failed: unknown result");
        }
        /**
         * Its args are encoded exactly like those of registerExtendedProperties, so only the
         * message name written here tells the server which handler to run.
         */
        @Override
        public PropertyResult registerProperties(
            Publisher publisher,
            List<Property> properties,
            Device sourceDevice
        )
        throws org.apache.thrift.TException
        {
            outputProtocol.writeMessageBegin(new org.apache.thrift.protocol.TMessage("registerProperties", (byte) 1, ++seqId));
            RegisterPropertiesArgs args = new RegisterPropertiesArgs();
            args.publisher = publisher;
            args.properties = properties;
            args.sourceDevice = sourceDevice;
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            // A header of type 3 is treated as failure before the sequence id is looked at.
            org.apache.thrift.protocol.TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == 3) {
                org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqId) {
                throw new org.apache.thrift.TApplicationException(
                    4,
                    "registerProperties failed: out of sequence response");
            }
            RegisterPropertiesResult result = new RegisterPropertiesResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(5, "registerProperties failed: unknown result");
        }
        /**
         * Sends no property list; the request carries only the publisher and device fields.
         */
        @Override
        public PropertyResult deregisterAllProperties(
            Publisher publisher,
            Device sourceDevice
        )
        throws org.apache.thrift.TException
        {
            // As in every client method, the id is consumed even if a later write or read fails.
            outputProtocol.writeMessageBegin(new org.apache.thrift.protocol.TMessage("deregisterAllProperties", (byte) 1, ++seqId));
            DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
            args.publisher = publisher;
            args.sourceDevice = sourceDevice;
            args.write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();

            org.apache.thrift.protocol.TMessage msg = inputProtocol.readMessageBegin();
            if (msg.type == 3) {
                org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol);
                inputProtocol.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqId) {
                throw new org.apache.thrift.TApplicationException(
                    4,
                    "deregisterAllProperties failed: out of sequence response");
            }
            DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
            result.read(inputProtocol);
            inputProtocol.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(5, "deregisterAllProperties failed: unknown result");
        }

    }
    /**
     * Server-side dispatcher: one call to process reads one request from iprot, runs the matching
     * PropertiesIface method and writes the reply to oprot.
     */
    public static class PropertiesProcessor<I extends PropertiesIface> implements org.apache.thrift.TProcessor {
        /**
         * The handler for all four operations; it is set once in the constructor and never
         * replaced.
         */
        private PropertiesIface iface;
        public PropertiesProcessor(PropertiesIface iface)
        {
            this.iface = iface;
        }

        @Override
        public boolean process(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
        {
            // Passing null makes dispatch read the message header itself.
            return dispatch(iprot, oprot, null);
        }

        /**
         * Returns true after a normal reply or the exception reply for an unknown method name, and
         * false after a TProtocolException while handling the request. Any other TException, such
         * as one thrown by the handler, propagates to the caller without the exception reply
         * written for protocol errors.
         */
        public boolean dispatch(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.protocol.TMessage msg) throws org.apache.thrift.TException
        {
            // A caller that already read the header passes it in; reading it again here would
            // consume part of the args instead.
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Kept so every reply, normal or error, echoes the request's id, which the client
            // compares with its own counter.
            int msgSeqid = msg.seqid;

            try {
                // Names are matched in full and case-sensitively; each branch name is distinct, so
                // the order of the branches does not change which one runs.
                if (msg.name.equals("registerProperties")) {
                    RegisterPropertiesArgs args = new RegisterPropertiesArgs();
                    // Fields absent from the request stay null in args and reach the handler as
                    // null.
                    args.read(iprot);
                    // The request is closed before the reply is written, so iprot is positioned at
                    // the next message.
                    iprot.readMessageEnd();

                    RegisterPropertiesResult result = new RegisterPropertiesResult();
                    // The handler runs only after the whole request has been read; if it returns
                    // null, write leaves field 0 out and the client reports an unknown result.
                    result.success = iface.registerProperties(args.publisher, args.properties, args.sourceDevice);
                    // message type 2 = reply
                    oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("registerProperties", (byte) 2, msgSeqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    // Flushing pushes the reply out before this method returns and the next
                    // request is read.
                    oprot.getTransport().flush();
                    // True tells the caller the message was handled and a reply sent.
                    return true;
                } else
                if (msg.name.equals("registerExtendedProperties")) {
                    RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
                    // Passes the decoded publisher, list and device in the same order as the
                    // interface declares them.
                    result.success = iface.registerExtendedProperties(args.publisher, args.properties, args.sourceDevice);
                    oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("registerExtendedProperties", (byte) 2, msgSeqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else
                if (msg.name.equals("deregisterAllProperties")) {
                    DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
                    // Only two values reach the handler, matching the two-field args struct.
                    result.success = iface.deregisterAllProperties(args.publisher, args.sourceDevice);
                    oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("deregisterAllProperties", (byte) 2, msgSeqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else
                if (msg.name.equals("publisherPropertiesChanged")) {
                    PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();

                    PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
                    // Hands over args.changedProperties, which stays null if field 2 was missing
                    // or arrived with a type other than list.
                    result.success = iface.publisherPropertiesChanged(args.publisher, args.changedProperties, args.sourceDevice);
                    oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("publisherPropertiesChanged", (byte) 2, msgSeqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                } else
                {
                    // Skip the unknown call's argument struct and answer with an exception
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, (byte) 12);
                    // Closes the unknown request after its body has been skipped whole, so the
                    // next message starts cleanly.
                    iprot.readMessageEnd();
                    // Example: a call named "listProperties" gets back an exception whose text
                    // reads Invalid method name: 'listProperties'.
                    org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    // The reply keeps the request's name and id; a client from this file throws it
                    // as soon as it sees type 3.
                    oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    // The stream is still in step because the unknown body was skipped, so this
                    // case counts as handled.
                    return true;
                }
            } catch (org.apache.thrift.protocol.TProtocolException e) {
                // Closes the request even though its body may have been only partly read; the
                // error reply below is written regardless.
                iprot.readMessageEnd();
                // The TProtocolException's message becomes the text of the exception sent back,
                // with code 7.
                org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException(7, e.getMessage());
                // msg is still usable here because it was obtained before the try block.
                oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage(msg.name, (byte) 3, msgSeqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                // False reports that this request failed, even though an exception reply was sent.
                return false;
            }
        }

    }

    /**
     * Reply body for registerProperties: one optional field with id 0 holding the PropertyResult
     * as its int value; the processor writes it and the client reads it.
     */
    public static final class RegisterPropertiesResult implements Serializable {
        /**
         * Null means no result: write then leaves field 0 out, and read leaves it null when field
         * 0 is missing or of the wrong type.
         */
        public PropertyResult success;
        // field type 8 = i32
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 8, (short)0);

        public RegisterPropertiesResult() {
        }

        /**
         * Sets only success, since the no-argument constructor does nothing.
         */
        public RegisterPropertiesResult(
            PropertyResult success)
        {
            this();
            this.success = success;
        }

        /**
         * Reads fields in whatever order they arrive until the stop marker; each field is consumed
         * either by decoding or by skip, so the protocol never loses its place in the stream.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true)
            {
                field = iprot.readFieldBegin();
                // field type 0 = stop
                if (field.type == 0) { 
                    break;
                }
                switch (field.id)
                {
                    case 0:
                        // A field 0 with a type other than i32 is skipped by that type rather than
                        // read as an int.
                        if (field.type == 8) {
                            // The int becomes an enum constant through findByValue; if that
                            // returns null, the client treats the reply as having no result.
                            success = PropertyResult.findByValue(iprot.readI32());
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        // Fields with other ids are skipped by their wire type, so a reply
                        // carrying extra fields still decodes.
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                // Called once per field whichever branch ran, keeping begin and end calls paired.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes at most one field, then the stop marker that read looks for; read never checks
         * the struct name passed to writeStructBegin.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("registerProperties_result"));

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                // getValue gives the int that findByValue turns back into a constant on the
                // reading side.
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Request body for registerProperties with field ids 1 publisher, 2 properties and 3
     * sourceDevice; the client fills and writes it, and the processor reads it and hands the
     * fields to the handler.
     */
    public static final class RegisterPropertiesArgs implements Serializable {
        public Publisher publisher;
        public List<Property> properties;
        public Device sourceDevice;
        // field types: 12 = struct, 15 = list
        private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", (byte) 12, (short)1);
        /**
         * The list is typed 15 on the wire and write declares its elements as type 12, so each
         * element is a whole struct.
         */
        private static final org.apache.thrift.protocol.TField PROPERTIES_FIELD_DESC = new org.apache.thrift.protocol.TField("properties", (byte) 15, (short)2);
        private static final org.apache.thrift.protocol.TField SOURCE_DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("sourceDevice", (byte) 12, (short)3);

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
         * Any of the three fields may be missing from the stream, in which case it keeps its
         * current value, null on a fresh instance.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true)
            {
                field = iprot.readFieldBegin();
                if (field.type == 0) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == 12) {
                            publisher = new Publisher();
                            // Publisher reads its own nested fields up to its own stop marker,
                            // after which this loop goes on with the next args field.
                            publisher.read(iprot);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 15) {
                            {
                                // The list header supplies the element count that bounds the loop
                                // below.
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                // Example: a header with size 3 gives a list sized for three, then
                                // three Property structs are read in order; size 0 gives an empty,
                                // non-null list, and a negative size would make the ArrayList
                                // constructor throw IllegalArgumentException.
                                this.properties = new ArrayList<Property>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    Property element;
                                    element = new Property();
                                    element.read(iprot);
                                    this.properties.add(element);
                                }
                                // Closes the list before the next field header is read.
                                iprot.readListEnd();
                            }
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        // Device reads its own nested struct, which is why the type must be 12
                        // before it is created.
                        if (field.type == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes only the non-null fields, in id order, then the stop marker.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("registerProperties_args"));

            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            // Null and empty differ on the wire: null leaves field 2 out, so the reader keeps
            // properties null, while an empty list writes field 2 with size 0 and the reader
            // builds an empty list.
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                {
                    // The reader trusts this size as the element count, so the list must not
                    // change between the size call and the loop.
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, this.properties.size()));
                    for (Property property : this.properties)
                    {
                        // A null element would throw NullPointerException here, after part of the
                        // message is already written.
                        property.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the struct; the reading side loops until it sees it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for registerExtendedProperties; it has the same single field 0 as
     * RegisterPropertiesResult and differs only in the struct name it writes.
     */
    public static final class RegisterExtendedPropertiesResult implements Serializable {
        public PropertyResult success;
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 8, (short)0);

        public RegisterExtendedPropertiesResult() {
        }

        public RegisterExtendedPropertiesResult(
            PropertyResult success)
        {
            this();
            this.success = success;
        }

        /**
         * Same loop as the other Result readers: field 0 of type i32 is decoded, everything else
         * is skipped until the stop marker.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true)
            {
                field = iprot.readFieldBegin();
                if (field.type == 0) { 
                    break;
                }
                switch (field.id)
                {
                    case 0:
                        if (field.type == 8) {
                            success = PropertyResult.findByValue(iprot.readI32());
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * The name written here has no effect on read, so decoding relies only on field ids and
         * types.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("registerExtendedProperties_result"));

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Request body for registerExtendedProperties; its ids and types match RegisterPropertiesArgs,
     * so the two are told apart only by the message name.
     */
    public static final class RegisterExtendedPropertiesArgs implements Serializable {
        public Publisher publisher;
        public List<Property> properties;
        public Device sourceDevice;
        private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", (byte) 12, (short)1);
        private static final org.apache.thrift.protocol.TField PROPERTIES_FIELD_DESC = new org.apache.thrift.protocol.TField("properties", (byte) 15, (short)2);
        private static final org.apache.thrift.protocol.TField SOURCE_DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("sourceDevice", (byte) 12, (short)3);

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

        /**
         * A field sent with an unexpected type, such as publisher arriving as a list, is skipped
         * and left null rather than failing the read.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true)
            {
                field = iprot.readFieldBegin();
                if (field.type == 0) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == 12) {
                            publisher = new Publisher();
                            publisher.read(iprot);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 15) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                // Replaces any list the instance held before instead of adding to
                                // it.
                                this.properties = new ArrayList<Property>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    Property element;
                                    element = new Property();
                                    element.read(iprot);
                                    this.properties.add(element);
                                }
                                iprot.readListEnd();
                            }
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Fields go on the wire in the order of the checks below, ids 1, 2, 3.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("registerExtendedProperties_args"));

            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                {
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, this.properties.size()));
                    for (Property property : this.properties)
                    {
                        property.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for deregisterAllProperties, again one optional PropertyResult under field id 0.
     */
    public static final class DeregisterAllPropertiesResult implements Serializable {
        public PropertyResult success;
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 8, (short)0);

        public DeregisterAllPropertiesResult() {
        }

        public DeregisterAllPropertiesResult(
            PropertyResult success)
        {
            this();
            this.success = success;
        }

        /**
         * Reads the same layout as the other Result classes, leaving success null if no valid
         * field 0 arrives.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true)
            {
                field = iprot.readFieldBegin();
                if (field.type == 0) { 
                    break;
                }
                switch (field.id)
                {
                    case 0:
                        if (field.type == 8) {
                            success = PropertyResult.findByValue(iprot.readI32());
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * As with the other Result writers, a null success produces a struct holding only the stop
         * marker.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("deregisterAllProperties_result"));

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Request body for deregisterAllProperties: publisher under field id 1 and sourceDevice under
     * id 2, with no list.
     */
    public static final class DeregisterAllPropertiesArgs implements Serializable {
        public Publisher publisher;
        public Device sourceDevice;
        private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", (byte) 12, (short)1);
        /**
         * Here id 2 is a struct, whereas in the other Args classes id 2 is the list; their readers
         * would skip this device because its type is not 15.
         */
        private static final org.apache.thrift.protocol.TField SOURCE_DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("sourceDevice", (byte) 12, (short)2);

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

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true)
            {
                field = iprot.readFieldBegin();
                if (field.type == 0) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == 12) {
                            publisher = new Publisher();
                            publisher.read(iprot);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    // Reads the device from id 2, matching SOURCE_DEVICE_FIELD_DESC above.
                    case 2:
                        if (field.type == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes publisher then sourceDevice, each only when non-null, then the stop marker.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("deregisterAllProperties_args"));

            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Reply body for publisherPropertiesChanged, laid out like the other Result classes.
     */
    public static final class PublisherPropertiesChangedResult implements Serializable {
        public PropertyResult success;
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", (byte) 8, (short)0);

        public PublisherPropertiesChangedResult() {
        }

        public PublisherPropertiesChangedResult(
            PropertyResult success)
        {
            this();
            this.success = success;
        }

        /**
         * Decodes field 0 as an i32 enum value and skips every other field until the stop marker.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true)
            {
                field = iprot.readFieldBegin();
                if (field.type == 0) { 
                    break;
                }
                switch (field.id)
                {
                    case 0:
                        if (field.type == 8) {
                            success = PropertyResult.findByValue(iprot.readI32());
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes field 0 only when success is set, so a null handler result reaches the client as
         * an unknown result.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("publisherPropertiesChanged_result"));

            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI32(this.success.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Request body for publisherPropertiesChanged; it uses the same ids and types as the register
     * Args, with the list kept in changedProperties.
     */
    public static final class PublisherPropertiesChangedArgs implements Serializable {
        public Publisher publisher;
        public List<Property> changedProperties;
        public Device sourceDevice;
        private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", (byte) 12, (short)1);
        /**
         * read matches this field by id 2 and type 15, not by the name in the descriptor.
         */
        private static final org.apache.thrift.protocol.TField CHANGED_PROPERTIES_FIELD_DESC = new org.apache.thrift.protocol.TField("changedProperties", (byte) 15, (short)2);
        private static final org.apache.thrift.protocol.TField SOURCE_DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("sourceDevice", (byte) 12, (short)3);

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

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true)
            {
                field = iprot.readFieldBegin();
                if (field.type == 0) { 
                    break;
                }
                switch (field.id)
                {
                    case 1:
                        if (field.type == 12) {
                            publisher = new Publisher();
                            publisher.read(iprot);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 15) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                // Example: a header of size 2 yields a list of two Property
                                // objects in wire order.
                                this.changedProperties = new ArrayList<Property>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    Property element;
                                    element = new Property();
                                    element.read(iprot);
                                    this.changedProperties.add(element);
                                }
                                iprot.readListEnd();
                            }
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 12) {
                            sourceDevice = new Device();
                            sourceDevice.read(iprot);
                        } else { 
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            oprot.writeStructBegin(new TStruct("publisherPropertiesChanged_args"));

            if (this.publisher != null) {
                oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }
            // A null changedProperties sends no field 2, so the handler on the other side gets
            // null rather than an empty list.
            if (this.changedProperties != null) {
                oprot.writeFieldBegin(CHANGED_PROPERTIES_FIELD_DESC);
                {
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, this.changedProperties.size()));
                    for (Property property : this.changedProperties)
                    {
                        property.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (this.sourceDevice != null) {
                oprot.writeFieldBegin(SOURCE_DEVICE_FIELD_DESC);
                this.sourceDevice.write(oprot);
                oprot.writeFieldEnd();
            }
            // Ends the struct so the processor's read loop stops after at most three fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

}
