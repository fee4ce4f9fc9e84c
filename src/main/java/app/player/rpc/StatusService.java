/*
 * Carries a one-way "status changed" call for a device over Thrift. Client writes a CALL message
 * holding an OnStatusChangedArgs struct, flushes, and reads no reply. On the receiving side,
 * Processor reads one message, decodes the arguments, and passes them to a StatusListener handler.
 * An unknown method name, or a protocol error while decoding, is answered with a
 * TApplicationException message instead. OnStatusChangedArgs is the wire struct used by both sides
 * and nests a SimplePlayerStatus.
 */
package app.player.rpc;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;

public class StatusService {

    public interface StatusListener {
        void onStatusChanged(String deviceUuid, SimplePlayerStatus status, long position) throws TException;
    }

    /**
     * Sends calls only; sequenceId grows by one per call.
     */
    public static class Client implements TServiceClient, StatusListener {
        protected int sequenceId;
        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;
        public Client(TProtocol inputProtocol, TProtocol outputProtocol) {
            this.inputProtocol = inputProtocol;
            this.outputProtocol = outputProtocol;
        }
        @Override
        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }
        @Override
        public void onStatusChanged(String deviceUuid, SimplePlayerStatus status, long position) throws TException {
            // Message type 1 is CALL; the pre-increment means the first call carries sequence id
            // 1.
            this.outputProtocol.writeMessageBegin(new TMessage("onStatusChanged", (byte) 1, ++this.sequenceId));
            OnStatusChangedArgs args = new StatusService.OnStatusChangedArgs(deviceUuid, status, position);
            args.write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            // The flush pushes buffered bytes to the transport; nothing is read back afterwards.
            this.outputProtocol.getTransport().flush();
        }
        @Override
        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }


        public static class ClientFactory implements TServiceClientFactory<Client> {
            @Override
            public Client getClient(TProtocol iprot) {
                // The same protocol object serves both directions.
                return new Client(iprot, iprot);
            }
            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }
    }

    public static final class OnStatusChangedArgs implements Serializable {
        private static final int VERSION_ID = 0;

        /**
         * Type codes 11 = STRING, 12 = STRUCT and 10 = I64; the ids must match the cases in read.
         */
        private static final TField DEVICE_UUID_FIELD = new TField("deviceUuid", (byte) 11, (short) 1);
        private static final TField STATUS_FIELD = new TField("status", (byte) 12, (short) 2);
        private static final TField POSITION_FIELD = new TField("position", (byte) 10, (short) 3);

        /**
         * Only bit 0 is used, marking the position as present.
         */
        private boolean[] fieldsSet = new boolean[1];
        
        public String deviceUuid;
        public SimplePlayerStatus status;
        public long position;


        public OnStatusChangedArgs() {}
        public OnStatusChangedArgs(String deviceUuid, SimplePlayerStatus status, long position) {
            this();
            this.deviceUuid = deviceUuid;
            this.status = status;
            this.position = position;
            // The full constructor marks position as present because a value was supplied.
            fieldsSet[0] = true;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                // A STOP field ends the struct, so readStructEnd is called before returning.
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1: {
                        if (field.type == 11) {
                            this.deviceUuid = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    }
                    case 2: {
                        if (field.type == 12) {
                            // The nested struct is decoded by SimplePlayerStatus.read on the same
                            // protocol.
                            this.status = new SimplePlayerStatus();
                            this.status.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    }
                    case 3: {
                        if (field.type == 10) {
                            this.position = iprot.readI64();
                            fieldsSet[0] = true;
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    }
                    default: {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                }
                iprot.readFieldEnd();
            }
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("onStatusChanged_args"));
            if (this.deviceUuid != null) {
                oprot.writeFieldBegin(DEVICE_UUID_FIELD);
                oprot.writeString(deviceUuid);
                oprot.writeFieldEnd();
            }
            if (this.status != null) {
                oprot.writeFieldBegin(STATUS_FIELD);
                this.status.write(oprot);
                oprot.writeFieldEnd();
            }
            // Position is written whether or not its presence bit is set.
            oprot.writeFieldBegin(POSITION_FIELD);
            oprot.writeI64(this.position);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class Processor<I extends StatusListener> implements TProcessor {
        private StatusListener handler;

        public Processor(StatusListener handler) {
            this.handler = handler;
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            TMessage msg = iprot.readMessageBegin();
            // The sequence id is kept so any error reply can echo it back to the caller.
            int seqId = msg.seqid;
            try {
                if (msg.name.equals("onStatusChanged")) {
                    OnStatusChangedArgs args = new OnStatusChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // A successful call writes no reply, matching the client, which reads none.
                    handler.onStatusChanged(args.deviceUuid, args.status, args.position);
                    return true;
                } else {
                    // Skips the argument struct (type 12) so the input stream moves past it before
                    // the error reply is built.
                    TProtocolUtil.skip(iprot, (byte) 12);
                    iprot.readMessageEnd();
                    // Code 1 is UNKNOWN_METHOD; the reply uses message type 3, EXCEPTION, with the
                    // caller's sequence id.
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    oprot.getTransport().flush();
                    return true;
                }
            } catch (TProtocolException ex) {
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, ex.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, seqId));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            return false;
        }
    }
}
