/*
 * Carries a file service over Thrift: a client turns each call into a request message, and a
 * processor decodes it, runs a handler and writes a reply. Each operation has an args struct and a
 * result struct that read and write themselves field by field, stopping at the stop field and
 * skipping fields they do not expect. FileClient and the server handler both implement
 * FileInterface, so the processor's dispatch mirrors the client's methods by name. A client call
 * writes a request tagged with an incremented sequence id, flushes, then blocks reading one reply
 * whose id must match. open yields an int, and sendChunk, recvChunk and close each take an int
 * sessionid.
 */
package app.filetransfer;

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
import org.apache.thrift.transport.TTransport;

import java.io.Serializable;

public class FileOperations {

    /**
     * Reply body for rmdir, which carries no value; it is still written as an empty struct so the
     * client gets a normal reply to match its request.
     */
    public static final class RmdirResult implements Serializable {

        public RmdirResult() {
        }

        /**
         * Reads no value but consumes the whole struct: every field before the stop marker (type
         * 0) is skipped, so extra fields from the peer do not leave the stream mid-struct.
         */
        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type != 0) {
                    TProtocolUtil.skip(iProt, schemeField.type);
                    iProt.readFieldEnd();
                } else {
                    iProt.readStructEnd();
                    return;
                }
            }
        }

        /**
         * Writes only the stop marker, the shape the read loop above expects.
         */
        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("rmdir_result");
            oProt.writeStructBegin(struct);
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Request body for rmdir with a single string path at field id 1.
     */
    public static final class RmdirArgs implements Serializable {
        /**
         * Descriptor reused on every write; type 11 is the wire type the read side pairs with
         * readString, so both sides must agree on id 1 and type 11.
         */
        private static final TField PATH_FIELD_DESC = new TField("path", (byte) 11, (short) 1);
        public String path;

        public RmdirArgs() {
        }

        public RmdirArgs(String path) {
            this();
            this.path = path;
        }

        /**
         * Loops until the stop field, dispatching on field id. A field with id 1 but a type other
         * than 11 is skipped instead of read, leaving path null, and any other id is skipped too.
         * If id 1 arrives twice, the later value wins.
         */
        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.path = iProt.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("rmdir_args");
            oProt.writeStructBegin(struct);
            // A null path is left out entirely, so the receiver's read keeps path null and the
            // handler gets null rather than an empty string.
            if (this.path != null) {
                oProt.writeFieldBegin(PATH_FIELD_DESC);
                oProt.writeString(this.path);
                oProt.writeFieldEnd();
            }
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Empty reply for mkdir; reads and writes the same way as RmdirResult.
     */
    public static final class MkdirResult implements Serializable {

        public MkdirResult() {
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type != 0) {
                    TProtocolUtil.skip(iProt, schemeField.type);
                    iProt.readFieldEnd();
                } else {
                    iProt.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("mkdir_result");
            oProt.writeStructBegin(struct);
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Request body for mkdir, laid out like RmdirArgs with path at id 1.
     */
    public static final class MkdirArgs implements Serializable {
        private static final TField PATH_FIELD_DESC = new TField("path", (byte) 11, (short) 1);
        public String path;

        public MkdirArgs() {
        }

        public MkdirArgs(String path) {
            this();
            this.path = path;
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.path = iProt.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("mkdir_args");
            oProt.writeStructBegin(struct);
            if (this.path != null) {
                oProt.writeFieldBegin(PATH_FIELD_DESC);
                oProt.writeString(this.path);
                oProt.writeFieldEnd();
            }
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Reply for rm holding a boolean at field id 0, which the read side accepts only with type 2.
     */
    public static final class RmResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short) 0);
        public boolean success;
        /**
         * One flag per primitive field: a boolean cannot be null, so this flag is the only way to
         * tell a sent false from a missing value.
         */
        private boolean[] issetBitfield;

        public RmResult() {
            this.issetBitfield = new boolean[1];
        }

        public RmResult(boolean success) {
            this();
            this.success = success;
            // Marks success as present, so write emits it even when it is false.
            this.issetBitfield[0] = true;
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type != 2) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.success = iProt.readBool();
                            // Set only when a field 0 of the right type was read; the client
                            // checks this flag to choose between returning the value and throwing
                            // unknown result.
                            this.issetBitfield[0] = true;
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("rm_result");
            oProt.writeStructBegin(struct);
            // Without the flag the field is dropped: a default-constructed RmResult writes just
            // the stop marker, and the client then reports unknown result.
            if (this.issetBitfield[0]) {
                oProt.writeFieldBegin(SUCCESS_FIELD_DESC);
                oProt.writeBool(this.success);
                oProt.writeFieldEnd();
            }
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Request body for rm, same layout as RmdirArgs.
     */
    public static final class RmArgs implements Serializable {
        private static final TField PATH_FIELD_DESC = new TField("path", (byte) 11, (short) 1);
        public String path;

        public RmArgs() {
        }

        public RmArgs(String path) {
            this();
            this.path = path;
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.path = iProt.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("rm_args");
            oProt.writeStructBegin(struct);
            if (this.path != null) {
                oProt.writeFieldBegin(PATH_FIELD_DESC);
                oProt.writeString(this.path);
                oProt.writeFieldEnd();
            }
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Empty reply for close, handled like RmdirResult.
     */
    public static final class CloseResult implements Serializable {

        public CloseResult() {
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type != 0) {
                    TProtocolUtil.skip(iProt, schemeField.type);
                    iProt.readFieldEnd();
                } else {
                    iProt.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("close_result");
            oProt.writeStructBegin(struct);
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Request for close carrying the session id as a 32-bit int at field id 1.
     */
    public static final class CloseArgs implements Serializable {
        private static final int SESSIONID_ISSET_ID = 0;
        private static final TField SESSIONID_FIELD_DESC = new TField("sessionid", (byte) 8, (short) 1);
        public int sessionid;
        private boolean[] issetBitfield;

        public CloseArgs() {
            this.issetBitfield = new boolean[1];
        }

        public CloseArgs(int sessionid) {
            this();
            this.sessionid = sessionid;
            this.issetBitfield[0] = true;
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.sessionid = iProt.readI32();
                            // Records that sessionid came off the wire; a request without field 1
                            // leaves sessionid at 0.
                            this.issetBitfield[0] = true;
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("close_args");
            oProt.writeStructBegin(struct);
            // The session id is written unconditionally, unlike the string fields elsewhere, so an
            // instance built with the no-arg constructor sends 0.
            oProt.writeFieldBegin(SESSIONID_FIELD_DESC);
            oProt.writeI32(this.sessionid);
            oProt.writeFieldEnd();
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Reply for recvChunk; the string result sits at field id 0 and may be absent.
     */
    public static final class RecvChunkResult implements Serializable {
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 11, (short) 0);
        public String success;

        public RecvChunkResult() {
        }

        public RecvChunkResult(String success) {
            this();
            this.success = success;
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.success = iProt.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("recv_chunk_result");
            oProt.writeStructBegin(struct);
            // A null result is not written, so a handler that returns null reaches the client as
            // an unknown result exception.
            if (this.success != null) {
                oProt.writeFieldBegin(SUCCESS_FIELD_DESC);
                oProt.writeString(this.success);
                oProt.writeFieldEnd();
            }
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Request for recvChunk, laid out like CloseArgs.
     */
    public static final class RecvChunkArgs implements Serializable {
        private static final int SESSIONID_ISSET_ID = 0;
        private static final TField SESSIONID_FIELD_DESC = new TField("sessionid", (byte) 8, (short) 1);
        public int sessionid;
        private boolean[] issetBitfield;

        public RecvChunkArgs() {
            this.issetBitfield = new boolean[1];
        }

        public RecvChunkArgs(int sessionid) {
            this();
            this.sessionid = sessionid;
            this.issetBitfield[0] = true;
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.sessionid = iProt.readI32();
                            this.issetBitfield[0] = true;
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("recv_chunk_args");
            oProt.writeStructBegin(struct);
            // Written even if never set, in which case the value sent is 0.
            oProt.writeFieldBegin(SESSIONID_FIELD_DESC);
            oProt.writeI32(this.sessionid);
            oProt.writeFieldEnd();
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Empty reply for sendChunk, handled like RmdirResult.
     */
    public static final class SendChunkResult implements Serializable {

        public SendChunkResult() {
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type != 0) {
                    TProtocolUtil.skip(iProt, schemeField.type);
                    iProt.readFieldEnd();
                } else {
                    iProt.readStructEnd();
                    return;
                }
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("send_chunk_result");
            oProt.writeStructBegin(struct);
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Request for sendChunk: an int session id at field 1 and a string data payload at field 2.
     */
    public static final class SendChunkArgs implements Serializable {
        private static final int SESSIONID_ISSET_ID = 0;
        private static final TField SESSIONID_FIELD_DESC = new TField("sessionid", (byte) 8, (short) 1);
        private static final TField DATA_FIELD_DESC = new TField("data", (byte) 11, (short) 2);
        public int sessionid;
        public String data;
        private boolean[] issetBitfield;

        public SendChunkArgs() {
            this.issetBitfield = new boolean[1];
        }

        /**
         * Only the session id has a set flag; data counts as present by being non-null.
         */
        public SendChunkArgs(int sessionid, String data) {
            this();
            this.sessionid = sessionid;
            this.issetBitfield[0] = true;
            this.data = data;
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.sessionid = iProt.readI32();
                            this.issetBitfield[0] = true;
                            break;
                        }
                    // Fields may arrive in any order, since each is matched by id rather than
                    // position.
                    case 2:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.data = iProt.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("send_chunk_args");
            oProt.writeStructBegin(struct);
            oProt.writeFieldBegin(SESSIONID_FIELD_DESC);
            oProt.writeI32(this.sessionid);
            oProt.writeFieldEnd();
            // Null data is omitted, and the receiver's data then stays null.
            if (this.data != null) {
                oProt.writeFieldBegin(DATA_FIELD_DESC);
                oProt.writeString(this.data);
                oProt.writeFieldEnd();
            }
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Reply for open holding the handler's int result at field id 0.
     */
    public static final class OpenResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 8, (short) 0);
        public int success;
        private boolean[] issetBitfield;

        public OpenResult() {
            this.issetBitfield = new boolean[1];
        }

        public OpenResult(int success) {
            this();
            this.success = success;
            this.issetBitfield[0] = true;
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.success = iProt.readI32();
                            this.issetBitfield[0] = true;
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("open_result");
            oProt.writeStructBegin(struct);
            // Written only when flagged; a handler result of 0 still goes out because the
            // processor sets the flag right after storing the value.
            if (this.issetBitfield[0]) {
                oProt.writeFieldBegin(SUCCESS_FIELD_DESC);
                oProt.writeI32(this.success);
                oProt.writeFieldEnd();
            }
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Request for open: a string path at id 1 and the access mode sent as an int at id 2.
     */
    public static final class OpenArgs implements Serializable {
        private static final TField PATH_FIELD_DESC = new TField("path", (byte) 11, (short) 1);
        private static final TField MODE_FIELD_DESC = new TField("mode", (byte) 8, (short) 2);
        public String path;
        public AccessMode mode;

        public OpenArgs() {
        }

        public OpenArgs(String path, AccessMode mode) {
            this();
            this.path = path;
            this.mode = mode;
        }

        public void read(TProtocol iProt) throws TException {
            iProt.readStructBegin();
            while (true) {
                TField schemeField = iProt.readFieldBegin();
                if (schemeField.type == 0) {
                    iProt.readStructEnd();
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            this.path = iProt.readString();
                            break;
                        }
                    case 2:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iProt, schemeField.type);
                            break;
                        } else {
                            // Maps the received int back to a shared AccessMode: 0 gives READ, 1
                            // gives WRITE, and any other value, such as 2, leaves mode null for
                            // the handler.
                            this.mode = AccessMode.fromValue(iProt.readI32());
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iProt, schemeField.type);
                        break;
                }
                iProt.readFieldEnd();
            }
        }

        public void write(TProtocol oProt) throws TException {
            TStruct struct = new TStruct("open_args");
            oProt.writeStructBegin(struct);
            if (this.path != null) {
                oProt.writeFieldBegin(PATH_FIELD_DESC);
                oProt.writeString(this.path);
                oProt.writeFieldEnd();
            }
            if (this.mode != null) {
                oProt.writeFieldBegin(MODE_FIELD_DESC);
                // The mode travels as its numeric value, so READ is sent as 0 and WRITE as 1.
                oProt.writeI32(this.mode.getValue());
                oProt.writeFieldEnd();
            }
            oProt.writeFieldStop();
            oProt.writeStructEnd();
        }
    }

    /**
     * Server side: turns each incoming message into a call on the handler and writes the matching
     * reply to the output protocol.
     */
    public static class FileProcessor<I extends FileInterface> implements TProcessor {
        private FileInterface handler;

        public FileProcessor(FileInterface handler) {
            this.handler = handler;
        }

        @Override
        public boolean process(TProtocol iProt, TProtocol oProt) throws TException {
            // Passing null makes processMessage read the message header itself.
            return processMessage(iProt, oProt, null);
        }

        /**
         * Handles exactly one message and returns true once a reply, normal or invalid-method, has
         * been flushed. When msg is non-null its header has already been read by the caller, and
         * reading it again here would consume argument bytes.
         */
        public boolean processMessage(TProtocol iProt, TProtocol oProt, TMessage msg) throws TException {
            OpenArgs openArgs;
            OpenResult openResult;
            SendChunkArgs sendChunkArgs;
            SendChunkResult sendChunkResult;
            RecvChunkArgs recvChunkArgs;
            RecvChunkResult recvChunkResult;
            CloseArgs closeArgs;
            CloseResult closeResult;
            RmArgs rmArgs;
            RmResult rmResult;
            MkdirArgs mkdirArgs;
            MkdirResult mkdirResult;
            RmdirArgs rmdirArgs;
            RmdirResult rmdirResult;
            TTransport transport;
            TMessage message;
            if (msg == null) {
                message = iProt.readMessageBegin();
            } else {
                message = msg;
            }
            // Kept so every reply, error replies included, echoes the request's sequence id; the
            // client rejects any reply whose id differs.
            int seqid = message.seqid;
            try {
                if (message.name.equals("open")) {
                    openArgs = new OpenArgs();
                    openArgs.read(iProt);
                    // Finishes reading the request before the handler runs, so the input sits at
                    // the next message whatever the handler does.
                    iProt.readMessageEnd();
                    openResult = new OpenResult();
                    openResult.success = this.handler.open(openArgs.path, openArgs.mode);
                    // Set explicitly so write emits the value even when it is 0; without it the
                    // client would throw unknown result.
                    openResult.issetBitfield[0] = true;
                    // Message type 2 is the type the client treats as a normal result; name and
                    // seqid echo the request.
                    oProt.writeMessageBegin(new TMessage("open", (byte) 2, seqid));
                    openResult.write(oProt);
                    oProt.writeMessageEnd();
                    transport = oProt.getTransport();
                } else if (message.name.equals("send_chunk")) {
                    sendChunkArgs = new SendChunkArgs();
                    sendChunkArgs.read(iProt);
                    iProt.readMessageEnd();
                    sendChunkResult = new SendChunkResult();
                    // Void operations still send an empty result, because the client waits for a
                    // reply to every call.
                    this.handler.sendChunk(sendChunkArgs.sessionid, sendChunkArgs.data);
                    oProt.writeMessageBegin(new TMessage("send_chunk", (byte) 2, seqid));
                    sendChunkResult.write(oProt);
                    oProt.writeMessageEnd();
                    transport = oProt.getTransport();
                } else if (message.name.equals("recv_chunk")) {
                    recvChunkArgs = new RecvChunkArgs();
                    recvChunkArgs.read(iProt);
                    iProt.readMessageEnd();
                    recvChunkResult = new RecvChunkResult();
                    // A null return from the handler leaves success unset in the reply.
                    recvChunkResult.success = this.handler.recvChunk(recvChunkArgs.sessionid);
                    oProt.writeMessageBegin(new TMessage("recv_chunk", (byte) 2, seqid));
                    recvChunkResult.write(oProt);
                    oProt.writeMessageEnd();
                    transport = oProt.getTransport();
                } else if (message.name.equals("close")) {
                    closeArgs = new CloseArgs();
                    closeArgs.read(iProt);
                    iProt.readMessageEnd();
                    closeResult = new CloseResult();
                    this.handler.close(closeArgs.sessionid);
                    oProt.writeMessageBegin(new TMessage("close", (byte) 2, seqid));
                    closeResult.write(oProt);
                    oProt.writeMessageEnd();
                    transport = oProt.getTransport();
                } else if (message.name.equals("rm")) {
                    rmArgs = new RmArgs();
                    rmArgs.read(iProt);
                    iProt.readMessageEnd();
                    rmResult = new RmResult();
                    rmResult.success = this.handler.rm(rmArgs.path);
                    // Needed for rm as well: a false result would otherwise be dropped and surface
                    // on the client as unknown result.
                    rmResult.issetBitfield[0] = true;
                    oProt.writeMessageBegin(new TMessage("rm", (byte) 2, seqid));
                    rmResult.write(oProt);
                    oProt.writeMessageEnd();
                    transport = oProt.getTransport();
                } else if (message.name.equals("mkdir")) {
                    mkdirArgs = new MkdirArgs();
                    mkdirArgs.read(iProt);
                    iProt.readMessageEnd();
                    mkdirResult = new MkdirResult();
                    this.handler.mkdir(mkdirArgs.path);
                    oProt.writeMessageBegin(new TMessage("mkdir", (byte) 2, seqid));
                    mkdirResult.write(oProt);
                    oProt.writeMessageEnd();
                    transport = oProt.getTransport();
                } else if (message.name.equals("rmdir")) {
                    rmdirArgs = new RmdirArgs();
                    rmdirArgs.read(iProt);
                    iProt.readMessageEnd();
                    rmdirResult = new RmdirResult();
                    this.handler.rmdir(rmdirArgs.path);
                    oProt.writeMessageBegin(new TMessage("rmdir", (byte) 2, seqid));
                    rmdirResult.write(oProt);
                    oProt.writeMessageEnd();
                    transport = oProt.getTransport();
                } else {
                    // Unknown method: skip its arguments and reply with an exception.
                    TProtocolUtil.skip(iProt, (byte) 12);
                    iProt.readMessageEnd();
                    // Error code 1 with message type 3 makes the client read this as a
                    // TApplicationException and throw it.
                    TApplicationException x = new TApplicationException(1, "Invalid method name: '" + message.name + "'");
                    oProt.writeMessageBegin(new TMessage(message.name, (byte) 3, message.seqid));
                    x.write(oProt);
                    oProt.writeMessageEnd();
                    transport = oProt.getTransport();
                }
                // Sends the buffered reply; without the flush the client could keep blocking on
                // its read.
                transport.flush();
                return true;
            } catch (TProtocolException e) {
                iProt.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                // The error reply keeps the request's name and seqid and carries code 7, so the
                // client throws it instead of reading a result.
                oProt.writeMessageBegin(new TMessage(message.name, (byte) 3, seqid));
                x.write(oProt);
                oProt.writeMessageEnd();
                oProt.getTransport().flush();
                // Returns false to tell the caller the request could not be decoded, though an
                // error reply was still flushed.
                return false;
            }
        }
    }

    /**
     * Client stub: each method sends one request and blocks until its reply is read. The sequence
     * counter and both protocols are shared by all calls, so overlapping calls on one instance
     * would read each other's replies and fail the sequence check.
     */
    public static class FileClient implements TServiceClient, FileInterface {
        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;
        /**
         * Starts at 0 and is incremented before each call, so the first request carries id 1; past
         * Integer.MAX_VALUE it wraps to negative values, which still match because the server
         * echoes them.
         */
        protected int seqid;

        public FileClient(TProtocol iprot, TProtocol oprot) {
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        @Override
        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        @Override
        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        /**
         * Builds FileClient instances for code that is handed protocols through the
         * TServiceClientFactory interface.
         */
        public static class FileClientFactory implements TServiceClientFactory<FileClient> {
            @Override
            public FileClient getClient(TProtocol prot) {
                // One protocol serves both directions, for a transport that carries requests and
                // replies alike.
                return new FileClient(prot, prot);
            }

            @Override
            public FileClient getClient(TProtocol iprot, TProtocol oprot) {
                return new FileClient(iprot, oprot);
            }
        }

        /**
         * Sends an open call and returns the int from the reply. Example: a reply with seqid equal
         * to this.seqid and success set to 7 returns 7, while a reply of type 3 is read as a
         * TApplicationException and thrown.
         */
        @Override
        public int open(String path, AccessMode mode) throws TException {
            this.seqid++;
            this.outputProtocol.writeMessageBegin(new TMessage("open", (byte) 1, this.seqid));
            new OpenArgs(path, mode).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            // Flushes before reading, or the request could stay buffered while this thread waits
            // for a reply that never comes.
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type != 3) {
                // A reply whose id differs from the one just sent, for example 4 when 5 was sent,
                // is rejected before its body is read.
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "open failed: out of sequence response");
                }
                OpenResult result = new OpenResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                // A reply without field 0 cannot be told apart from a real result of 0, so it is
                // reported as unknown result with code 5.
                if (!result.issetBitfield[0]) {
                    throw new TApplicationException(5, "open failed: unknown result");
                }
                return result.success;
            }
            // Reads the error body and ends the message before throwing, so the input is left at
            // the next message boundary.
            TApplicationException x = TApplicationException.read(this.inputProtocol);
            this.inputProtocol.readMessageEnd();
            throw x;
        }

        @Override
        public void sendChunk(int sessionid, String data) throws TException {
            this.seqid++;
            this.outputProtocol.writeMessageBegin(new TMessage("send_chunk", (byte) 1, this.seqid));
            new SendChunkArgs(sessionid, data).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type != 3) {
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "send_chunk failed: out of sequence response");
                }
                // The empty result is still read so the stream is consumed up to the end of the
                // reply.
                new SendChunkResult().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                return;
            }
            TApplicationException x = TApplicationException.read(this.inputProtocol);
            this.inputProtocol.readMessageEnd();
            throw x;
        }

        @Override
        public String recvChunk(int sessionid) throws TException {
            this.seqid++;
            this.outputProtocol.writeMessageBegin(new TMessage("recv_chunk", (byte) 1, this.seqid));
            new RecvChunkArgs(sessionid).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type != 3) {
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "recv_chunk failed: out of sequence response");
                }
                RecvChunkResult result = new RecvChunkResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                // Null here means the server sent no field 0, as happens when its handler returned
                // null.
                if (result.success != null) {
                    return result.success;
                }
                throw new TApplicationException(5, "recv_chunk failed: unknown result");
            }
            TApplicationException x = TApplicationException.read(this.inputProtocol);
            this.inputProtocol.readMessageEnd();
            throw x;
        }

        @Override
        public void close(int sessionid) throws TException {
            this.seqid++;
            this.outputProtocol.writeMessageBegin(new TMessage("close", (byte) 1, this.seqid));
            new CloseArgs(sessionid).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type != 3) {
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "close failed: out of sequence response");
                }
                new CloseResult().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                return;
            }
            TApplicationException x = TApplicationException.read(this.inputProtocol);
            this.inputProtocol.readMessageEnd();
            throw x;
        }

        @Override
        public boolean rm(String path) throws TException {
            this.seqid++;
            this.outputProtocol.writeMessageBegin(new TMessage("rm", (byte) 1, this.seqid));
            new RmArgs(path).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type != 3) {
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "rm failed: out of sequence response");
                }
                RmResult result = new RmResult();
                result.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                // The flag separates a real false from a reply that lacks the field.
                if (!result.issetBitfield[0]) {
                    throw new TApplicationException(5, "rm failed: unknown result");
                }
                return result.success;
            }
            TApplicationException x = TApplicationException.read(this.inputProtocol);
            this.inputProtocol.readMessageEnd();
            throw x;
        }

        @Override
        public void mkdir(String path) throws TException {
            this.seqid++;
            this.outputProtocol.writeMessageBegin(new TMessage("mkdir", (byte) 1, this.seqid));
            new MkdirArgs(path).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type != 3) {
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "mkdir failed: out of sequence response");
                }
                new MkdirResult().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                return;
            }
            TApplicationException x = TApplicationException.read(this.inputProtocol);
            this.inputProtocol.readMessageEnd();
            throw x;
        }

        @Override
        public void rmdir(String path) throws TException {
            this.seqid++;
            this.outputProtocol.writeMessageBegin(new TMessage("rmdir", (byte) 1, this.seqid));
            new RmdirArgs(path).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage msg = this.inputProtocol.readMessageBegin();
            if (msg.type != 3) {
                if (msg.seqid != this.seqid) {
                    throw new TApplicationException(4, "rmdir failed: out of sequence response");
                }
                new RmdirResult().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                return;
            }
            TApplicationException x = TApplicationException.read(this.inputProtocol);
            this.inputProtocol.readMessageEnd();
            throw x;
        }
    }

    /**
     * Operations shared by the client stub and the server handler; the processor calls these on
     * its handler for requests whose name matches.
     */
    public interface FileInterface {
        void close(int sessionid) throws TException;

        void mkdir(String path) throws TException;

        int open(String path, AccessMode mode) throws TException;

        /**
         * A null return from a server handler never reaches the caller as null: the client sees an
         * unknown result exception instead.
         */
        String recvChunk(int sessionid) throws TException;

        boolean rm(String path) throws TException;

        void rmdir(String path) throws TException;

        void sendChunk(int sessionid, String data) throws TException;
    }
}
