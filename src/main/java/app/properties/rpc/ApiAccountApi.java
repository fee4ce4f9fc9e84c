/*
 * Base Thrift service with no methods of its own. Client only holds the input and output protocols
 * and a sequence counter for subclasses. Processor answers every incoming message with an
 * unknown-method error. Each call to the processor reads one whole message, so the stream stays
 * aligned for the next one.
 */
package app.properties.rpc;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Base service that listener services extend: a client holding the protocols and the sequence
 * counter, and a processor that answers any call the subclass does not handle.
 */
public class ApiAccountApi {

    public interface Iface {
    }

    public static class Client implements TServiceClient, Iface {
        protected TProtocol iprot;
        protected TProtocol oprot;
        protected int seqid;

        public Client(TProtocol iprot, TProtocol oprot) {
            this.iprot = iprot;
            this.oprot = oprot;
        }

        @Override
        public TProtocol getInputProtocol() {
            return iprot;
        }

        @Override
        public TProtocol getOutputProtocol() {
            return oprot;
        }
    }

    public static class Processor implements TProcessor {

        public Processor(Iface iface) {
        }

        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            return processMessage(iprot, oprot, null);
        }

        /**
         * Pass a non-null msg when its header is already read. No call is handled here: the
         * arguments are skipped and an "Invalid method name" exception is the answer.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }
            // Type 12 is a struct, so this consumes the whole argument struct and the next message
            // starts at the right place.
            TProtocolUtil.skip(iprot, (byte) 12);
            iprot.readMessageEnd();
            // Code 1 is the unknown-method error type.
            TApplicationException x = new TApplicationException(1, "Invalid method name: '" + msg.name + "'");
            // Message type 3 marks an exception reply, and echoing the request's seqid lets the
            // caller match the reply to its call.
            oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
            x.write(oprot);
            oprot.writeMessageEnd();
            // Without the flush, a buffered transport could hold the reply back.
            oprot.getTransport().flush();
            return true;
        }
    }
}
