/*
 * Defines the Thrift contract for a remote media player: one serializable args struct and one
 * result struct per call, a server-side Processor that decodes a named call and invokes an Iface
 * implementation, and a Client that encodes calls and decodes replies through the same structs. On
 * the client, each method writes a CALL message stamped with an incremented sequence id, flushes,
 * and then blocks on the reply. It checks first for an EXCEPTION message, then for a matching
 * sequence id, and only then reads the result struct. The Processor reads the args struct, calls
 * the Iface, and packs either the return value or a PlayerException into the result struct; any
 * other Throwable becomes an INTERNAL_ERROR application exception. Both sides must agree on the
 * field ids and wire types in each struct's TField constants, because read skips any field whose
 * id or type does not match.
 */
package app.player.rpc;

import app.player.StatusCallback;
import java.io.Serializable;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TTransport;

/**
 * Groups the structs, Processor, Client and Iface as static nested types of one top-level class,
 * so Processor and Client can read and set each result's private isSetVector directly, as the Java
 * rules for nested members allow.
 */
public class MediaPlayerRpc {

    /**
     * Reply body for setMediaSource. The call returns nothing, so the only field is the
     * PlayerException under id 1, and a struct with no fields means the call succeeded.
     */
    public static final class SetMediaSourceResult implements Serializable {
        /**
         * Wire type 12 is TType.STRUCT. The field is named ue and numbered 1, the same slot every
         * exception-carrying result struct in this file uses, so the Client's handling is uniform
         * across calls.
         */
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;

        public SetMediaSourceResult() {}

        public SetMediaSourceResult(PlayerException exception) { this.exception = exception; }
        /**
         * Loops over fields until the STOP marker. A struct field with id 1 is decoded into a
         * fresh PlayerException; any other id, or id 1 with the wrong type, is skipped whole
         * through TProtocolUtil.skip, so a peer that sends extra fields stays readable. If no
         * field 1 arrives, exception keeps its prior value, which is null on a new instance.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Runs after every non-STOP field, whether it was decoded or skipped, so each
                // readFieldBegin is paired with a readFieldEnd as the TProtocol contract expects.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Omits the field entirely when exception is null, which the reader treats as success. The
         * STOP marker is written in both cases so the reader's loop ends.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setMediaSource_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /** Args/result for MediaPlayer.sendCommand */
    public static final class SendCommandArgs implements Serializable {
        /**
         * Field 1 with wire type 11 (TType.STRING) carries the command text, and the struct has no
         * other field.
         */
        private static final TField COMMAND_DESC = new TField("command", (byte) 11, (short) 1);
        public String command;
        public SendCommandArgs() {}
        public SendCommandArgs(String command) { this.command = command; }
        /**
         * A null command after read means field 1 was absent or not a string; the Processor passes
         * that null straight to Iface.sendCommand without further checks.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRING) {
                    command = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Skips field 1 when command is null, so a null given to Client.sendCommand arrives on the
         * server as null rather than as an empty string.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("sendCommand_args"));
            if (command != null) {
                oprot.writeFieldBegin(COMMAND_DESC);
                oprot.writeString(command);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for sendCommand: empty on success, or the PlayerException under id 1 that
     * Client.sendCommand rethrows.
     */
    public static final class SendCommandResult implements Serializable {
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;
        public SendCommandResult() {}
        public SendCommandResult(PlayerException exception) { this.exception = exception; }
        /**
         * Decodes only a struct under id 1; a field of any other id or type is skipped, so
         * exception stays null unless the server reported a failure.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Writes field 1 only when exception is set, followed by STOP either way.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("sendCommand_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * getMediaInfo takes no arguments, so the struct has no fields: write emits only the STOP
     * marker, and read consumes and discards whatever fields arrive.
     */
    public static final class GetMediaInfoArgs implements Serializable {
        /**
         * Every incoming field is skipped, so extra fields sent by a peer do not break the call;
         * the loop still ends at STOP.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getMediaInfo_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply for getMediaInfo: id 0 holds the MediaInfo on success and id 1 the PlayerException.
     * Client.getMediaInfo checks success first, then exception, and reports MISSING_RESULT if
     * neither arrived.
     */
    public static final class GetMediaInfoResult implements Serializable {
        /**
         * Id 0 with wire type 12 (struct) is the return-value slot; the exception takes id 1, so
         * the two never collide on the wire.
         */
        private static final TField SUCCESS_DESC = new TField("success", (byte) 12, (short) 0);
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public MediaInfo success;
        public PlayerException exception;
        public GetMediaInfoResult() {}
        public GetMediaInfoResult(MediaInfo success, PlayerException exception) { this.success = success; this.exception = exception; }
        /**
         * Dispatches on the field id and checks the wire type inside each case; a type mismatch
         * skips the value and leaves that member null. If both fields arrive, both are kept, and
         * the Client still prefers success.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == TType.STRUCT) { success = new MediaInfo(); success.read(iprot); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 1:
                        if (schemeField.type == TType.STRUCT) { exception = new PlayerException(); exception.read(iprot); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Writes at most one field: success wins when both are non-null, so a result holding both
         * sends only the MediaInfo. When both are null the struct is empty, which the Client turns
         * into MISSING_RESULT.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getMediaInfo_result"));
            if (success != null) { oprot.writeFieldBegin(SUCCESS_DESC); success.write(oprot); oprot.writeFieldEnd(); }
            else if (exception != null) { oprot.writeFieldBegin(EXCEPTION_DESC); exception.write(oprot); oprot.writeFieldEnd(); }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for setPositionUpdateInterval: empty on success, or the PlayerException under id
     * 1.
     */
    public static final class SetPositionUpdateIntervalResult implements Serializable {
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;
        public SetPositionUpdateIntervalResult() {}
        public SetPositionUpdateIntervalResult(PlayerException exception) { this.exception = exception; }
        /**
         * Only a struct under id 1 becomes the exception; anything else is skipped and read ends
         * at STOP.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Field 1 is written only for a non-null exception, so a successful reply is just the STOP
         * marker.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setPositionUpdateInterval_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Carries freqMs as an i64 under field 1. A primitive cannot be null, so whether it was given
     * is tracked in isSetVector[0] instead.
     */
    public static final class SetPositionUpdateIntervalArgs implements Serializable {
        private static final int FREQMS_ISSET_ID = 0;
        /**
         * Wire type 10 is TType.I64, matching the readI64 and writeI64 calls below.
         */
        private static final TField FREQMS_DESC = new TField("freqMs", (byte) 10, (short) 1);
        /**
         * One flag per primitive field. The value constructor and read set it; a
         * default-constructed instance leaves it false.
         */
        private boolean[] isSetVector = new boolean[1];
        public long freqMs;
        public SetPositionUpdateIntervalArgs() {}
        public SetPositionUpdateIntervalArgs(long freqMs) {
            this.freqMs = freqMs;
            isSetVector[0] = true;
        }
        /**
         * If field 1 is missing or not an i64, freqMs stays 0 and isSetVector[0] stays false; the
         * Processor does not look at the flag and passes 0 to setPositionUpdateInterval.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.I64) {
                    freqMs = iprot.readI64();
                    isSetVector[0] = true;
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Writes field 1 whether or not isSetVector[0] is set, so a default-constructed instance
         * sends freqMs as 0.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setPositionUpdateInterval_args"));
            oprot.writeFieldBegin(FREQMS_DESC);
            oprot.writeI64(freqMs);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * removeStatusCallback declares no PlayerException, so its reply struct has no fields; read
     * only drains and skips whatever arrives until STOP.
     */
    public static final class RemoveStatusCallbackResult implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Writes an empty struct: just the struct header and the STOP marker.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("removeStatusCallback_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Field 1 is a StatusCallback sent as a nested struct through its own read and write. On the
     * server, read builds a new StatusCallback from the wire data rather than receiving the
     * caller's object.
     */
    public static final class RemoveStatusCallbackArgs implements Serializable {
        private static final TField CB_DESC = new TField("cb", (byte) 12, (short) 1);
        public StatusCallback cb;
        public RemoveStatusCallbackArgs() {}
        public RemoveStatusCallbackArgs(StatusCallback cb) { this.cb = cb; }
        /**
         * Decodes id 1 only when it is a struct; otherwise cb stays null and that null is handed
         * to Iface.removeStatusCallback.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    cb = new StatusCallback(); cb.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Omits field 1 when cb is null, so the server then sees cb as null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("removeStatusCallback_args"));
            if (cb != null) {
                oprot.writeFieldBegin(CB_DESC);
                cb.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * addStatusCallback declares no PlayerException, so this reply has no fields and serves only
     * to confirm the call completed.
     */
    public static final class AddStatusCallbackResult implements Serializable {
        /**
         * Skips every field until STOP, keeping the input aligned for the next message.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("addStatusCallback_result"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Same layout as the remove variant: the StatusCallback travels as a nested struct under id 1
     * and is rebuilt as a new instance on the receiving side.
     */
    public static final class AddStatusCallbackArgs implements Serializable {
        private static final TField CB_DESC = new TField("cb", (byte) 12, (short) 1);
        public StatusCallback cb;
        public AddStatusCallbackArgs() {}
        public AddStatusCallbackArgs(StatusCallback cb) { this.cb = cb; }
        /**
         * A missing or mistyped field 1 leaves cb null, and the Processor passes that null to
         * Iface.addStatusCallback.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    cb = new StatusCallback(); cb.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Field 1 is written only for a non-null cb.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("addStatusCallback_args"));
            if (cb != null) {
                oprot.writeFieldBegin(CB_DESC);
                cb.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for setPlayerStyle: empty on success, or the PlayerException under id 1.
     */
    public static final class SetPlayerStyleResult implements Serializable {
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;
        public SetPlayerStyleResult() {}
        public SetPlayerStyleResult(PlayerException exception) { this.exception = exception; }
        /**
         * Only a struct under id 1 is decoded as the exception; other fields are skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setPlayerStyle_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * styleJson travels as a plain Thrift string under field 1; this struct neither parses nor
     * checks it as JSON.
     */
    public static final class SetPlayerStyleArgs implements Serializable {
        private static final TField STYLE_JSON_DESC = new TField("styleJson", (byte) 11, (short) 1);
        public String styleJson;
        public SetPlayerStyleArgs() {}
        public SetPlayerStyleArgs(String styleJson) { this.styleJson = styleJson; }
        /**
         * A missing or non-string field 1 leaves styleJson null, which reaches
         * Iface.setPlayerStyle unchanged.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRING) {
                    styleJson = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * A null styleJson is omitted rather than sent as an empty string.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setPlayerStyle_args"));
            if (styleJson != null) {
                oprot.writeFieldBegin(STYLE_JSON_DESC);
                oprot.writeString(styleJson);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Five fields numbered 1 to 5: source, metadataJson and info are strings written only when
     * non-null, while autoPlay and playInBg are booleans that are always written. The ids must
     * stay stable because read dispatches on them.
     */
    public static final class SetMediaSourceArgs implements Serializable {
        private static final int AUTOPLAY_ISSET_ID = 0;
        private static final int PLAYINBG_ISSET_ID = 1;
        private static final TField SOURCE_DESC = new TField("source", (byte) 11, (short) 1);
        private static final TField METADATA_JSON_DESC = new TField("metadataJson", (byte) 11, (short) 2);
        /**
         * Wire type 2 is TType.BOOL; the two boolean fields use ids 3 and 4, and the strings use
         * wire type 11 (TType.STRING).
         */
        private static final TField AUTO_PLAY_DESC = new TField("autoPlay", (byte) 2, (short) 3);
        private static final TField PLAY_IN_BG_DESC = new TField("playInBg", (byte) 2, (short) 4);
        private static final TField INFO_DESC = new TField("info", (byte) 11, (short) 5);
        /**
         * Index 0 flags autoPlay and index 1 flags playInBg. The string fields need no flag
         * because null already marks them absent.
         */
        private boolean[] isSetVector = new boolean[2];
        public String source;
        public String metadataJson;
        public boolean autoPlay;
        public boolean playInBg;
        public String info;
        public SetMediaSourceArgs() {}
        /**
         * Marks both boolean flags as set even when false is passed, because false is a real value
         * here and not an absence.
         */
        public SetMediaSourceArgs(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) {
            this.source = source;
            this.metadataJson = metadataJson;
            this.autoPlay = autoPlay;
            isSetVector[0] = true;
            this.playInBg = playInBg;
            isSetVector[1] = true;
            this.info = info;
        }
        /**
         * Each case checks the wire type before decoding, and a mismatch skips the value, leaving
         * the member at its default: null for strings, false for booleans. For example, a peer
         * sending autoPlay as an i32 under id 3 leaves autoPlay false and isSetVector[0] false.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.STRING) { source = iprot.readString(); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 2:
                        if (schemeField.type == TType.STRING) { metadataJson = iprot.readString(); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 3:
                        if (schemeField.type == TType.BOOL) { autoPlay = iprot.readBool(); isSetVector[0] = true; }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 4:
                        if (schemeField.type == TType.BOOL) { playInBg = iprot.readBool(); isSetVector[1] = true; }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 5:
                        if (schemeField.type == TType.STRING) { info = iprot.readString(); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Writes the fields in id order 1 to 5. Read does not depend on that order, since it
         * switches on each field's id.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setMediaSource_args"));
            if (source != null) {
                oprot.writeFieldBegin(SOURCE_DESC);
                oprot.writeString(source);
                oprot.writeFieldEnd();
            }
            if (metadataJson != null) {
                oprot.writeFieldBegin(METADATA_JSON_DESC);
                oprot.writeString(metadataJson);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(AUTO_PLAY_DESC);
            oprot.writeBool(autoPlay);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PLAY_IN_BG_DESC);
            oprot.writeBool(playInBg);
            oprot.writeFieldEnd();
            if (info != null) {
                oprot.writeFieldBegin(INFO_DESC);
                oprot.writeString(info);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for seek: empty on success, or the PlayerException under id 1 that Client.seek
     * rethrows.
     */
    public static final class SeekResult implements Serializable {
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;
        public SeekResult() {}
        public SeekResult(PlayerException exception) { this.exception = exception; }
        /**
         * Decodes a struct under id 1 as the exception and skips everything else until STOP.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Writes field 1 only when exception is set.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("seek_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * seekMode is an enum sent as its i32 value (wire type 8, TType.I32) under id 1;
     * positionMilliseconds is an i64 under id 2.
     */
    public static final class SeekArgs implements Serializable {
        private static final int POSITION_MILLISECONDS_ISSET_ID = 0;
        private static final TField SEEK_MODE_DESC = new TField("seekMode", (byte) 8, (short) 1);
        private static final TField POSITION_MILLISECONDS_DESC = new TField("positionMilliseconds", (byte) 10, (short) 2);
        /**
         * Flag index 0 tracks positionMilliseconds only; seekMode is an object, so null marks it
         * absent.
         */
        private boolean[] isSetVector = new boolean[1];
        public SeekMode seekMode;
        public long positionMilliseconds;
        public SeekArgs() {}
        public SeekArgs(SeekMode seekMode, long positionMilliseconds) {
            this.seekMode = seekMode;
            this.positionMilliseconds = positionMilliseconds;
            isSetVector[0] = true;
        }
        /**
         * An i32 under id 1 is mapped back to a SeekMode through findByValue, so the enum's
         * numeric values must match on both sides. A mistyped id 2 leaves positionMilliseconds at
         * 0 with its flag false.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == TType.I32) { seekMode = SeekMode.findByValue(iprot.readI32()); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 2:
                        if (schemeField.type == TType.I64) { positionMilliseconds = iprot.readI64(); isSetVector[0] = true; }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * seekMode is omitted when null while positionMilliseconds is always written, so
         * seek(null, 5000) sends only field 2 carrying 5000.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("seek_args"));
            if (seekMode != null) {
                oprot.writeFieldBegin(SEEK_MODE_DESC);
                oprot.writeI32(seekMode.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(POSITION_MILLISECONDS_DESC);
            oprot.writeI64(positionMilliseconds);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for stop: empty on success, or the PlayerException under id 1.
     */
    public static final class StopResult implements Serializable {
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;
        public StopResult() {}
        public StopResult(PlayerException exception) { this.exception = exception; }
        /**
         * Decodes a struct under id 1 as the exception; other fields are skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("stop_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * stop takes no arguments; write sends an empty struct and read skips any fields.
     */
    public static final class StopArgs implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("stop_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for play: empty on success, or the PlayerException under id 1.
     */
    public static final class PlayResult implements Serializable {
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;
        public PlayResult() {}
        public PlayResult(PlayerException exception) { this.exception = exception; }
        /**
         * Decodes a struct under id 1 as the exception; anything else is skipped until STOP.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("play_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * play takes no arguments; write sends only the STOP marker and read discards any fields it
     * finds.
     */
    public static final class PlayArgs implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("play_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for pause: empty on success, or the PlayerException under id 1.
     */
    public static final class PauseResult implements Serializable {
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;
        public PauseResult() {}
        public PauseResult(PlayerException exception) { this.exception = exception; }
        /**
         * Decodes a struct under id 1 as the exception and skips other fields.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("pause_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * pause takes no arguments; the struct exists so the request still carries a well-formed,
     * empty body.
     */
    public static final class PauseArgs implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("pause_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * The boolean return value cannot be null, so isSetVector[0] marks whether success holds a
     * real answer; without it, a false result and a missing result would look the same.
     */
    public static final class IsMimeTypeSupportedResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        /**
         * Wire type 2 is TType.BOOL; id 0 is the return-value slot and id 1 the exception.
         */
        private static final TField SUCCESS_DESC = new TField("success", (byte) 2, (short) 0);
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        private boolean[] isSetVector = new boolean[1];
        public boolean success;
        public PlayerException exception;
        public IsMimeTypeSupportedResult() {}
        /**
         * The value constructor marks the flag set even for false, so write will send field 0.
         */
        public IsMimeTypeSupportedResult(boolean success, PlayerException exception) {
            this.success = success;
            isSetVector[0] = true;
            this.exception = exception;
        }
        /**
         * Sets the flag only when id 0 arrives as a bool; a mistyped or missing field 0 leaves it
         * false, and the Client then falls through to the exception or MISSING_RESULT.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == TType.BOOL) { success = iprot.readBool(); isSetVector[0] = true; }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 1:
                        if (schemeField.type == TType.STRUCT) { exception = new PlayerException(); exception.read(iprot); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Tests the flag, not the value: success false with the flag set still writes field 0, and
         * the exception is written only when the flag is clear.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("isMimeTypeSupported_result"));
            if (isSetVector[0]) { oprot.writeFieldBegin(SUCCESS_DESC); oprot.writeBool(success); oprot.writeFieldEnd(); }
            else if (exception != null) { oprot.writeFieldBegin(EXCEPTION_DESC); exception.write(oprot); oprot.writeFieldEnd(); }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Field 1 carries the MIME type as a string; the struct passes the text through without
     * checking its format.
     */
    public static final class IsMimeTypeSupportedArgs implements Serializable {
        private static final TField MIME_TYPE_DESC = new TField("mimeType", (byte) 11, (short) 1);
        public String mimeType;
        public IsMimeTypeSupportedArgs() {}
        public IsMimeTypeSupportedArgs(String mimeType) { this.mimeType = mimeType; }
        /**
         * A missing or non-string field 1 leaves mimeType null, which the Processor forwards to
         * Iface.isMimeTypeSupported.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRING) {
                    mimeType = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Omits field 1 when mimeType is null.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("isMimeTypeSupported_args"));
            if (mimeType != null) {
                oprot.writeFieldBegin(MIME_TYPE_DESC);
                oprot.writeString(mimeType);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply for getStatus: id 0 holds the PlayerStatus struct and id 1 the PlayerException; null
     * marks either as absent, so no flag array is needed.
     */
    public static final class GetStatusResult implements Serializable {
        private static final TField SUCCESS_DESC = new TField("success", (byte) 12, (short) 0);
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerStatus success;
        public PlayerException exception;
        public GetStatusResult() {}
        public GetStatusResult(PlayerStatus success, PlayerException exception) { this.success = success; this.exception = exception; }
        /**
         * Dispatches on the id, decoding id 0 into a new PlayerStatus and id 1 into a new
         * PlayerException when each is a struct, and skipping anything else.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == TType.STRUCT) { success = new PlayerStatus(); success.read(iprot); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 1:
                        if (schemeField.type == TType.STRUCT) { exception = new PlayerException(); exception.read(iprot); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Writes success if non-null, else the exception if non-null, else no field at all, which
         * the Client reports as MISSING_RESULT.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getStatus_result"));
            if (success != null) { oprot.writeFieldBegin(SUCCESS_DESC); success.write(oprot); oprot.writeFieldEnd(); }
            else if (exception != null) { oprot.writeFieldBegin(EXCEPTION_DESC); exception.write(oprot); oprot.writeFieldEnd(); }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * getStatus takes no arguments; read skips every field and write sends an empty struct.
     */
    public static final class GetStatusArgs implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getStatus_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * getDuration returns an i64 (wire type 10) under id 0; since a long cannot be null,
     * isSetVector[0] records whether it was actually set.
     */
    public static final class GetDurationResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField SUCCESS_DESC = new TField("success", (byte) 10, (short) 0);
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        private boolean[] isSetVector = new boolean[1];
        public long success;
        public PlayerException exception;
        public GetDurationResult() {}
        public GetDurationResult(long success, PlayerException exception) {
            this.success = success;
            isSetVector[0] = true;
            this.exception = exception;
        }
        /**
         * Sets the flag only when id 0 arrives as an i64, so a reply of 0 with the field present
         * differs from a reply with no field.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == TType.I64) { success = iprot.readI64(); isSetVector[0] = true; }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 1:
                        if (schemeField.type == TType.STRUCT) { exception = new PlayerException(); exception.read(iprot); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * A set flag sends field 0 even when success is 0; otherwise the exception is sent if
         * present, else nothing.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDuration_result"));
            if (isSetVector[0]) { oprot.writeFieldBegin(SUCCESS_DESC); oprot.writeI64(success); oprot.writeFieldEnd(); }
            else if (exception != null) { oprot.writeFieldBegin(EXCEPTION_DESC); exception.write(oprot); oprot.writeFieldEnd(); }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * getDuration takes no arguments; the struct carries only the STOP marker.
     */
    public static final class GetDurationArgs implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getDuration_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * getPosition returns an i64 under id 0, with isSetVector[0] marking presence because 0 is a
     * valid position.
     */
    public static final class GetPositionResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField SUCCESS_DESC = new TField("success", (byte) 10, (short) 0);
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        private boolean[] isSetVector = new boolean[1];
        public long success;
        public PlayerException exception;
        public GetPositionResult() {}
        public GetPositionResult(long success, PlayerException exception) {
            this.success = success;
            isSetVector[0] = true;
            this.exception = exception;
        }
        /**
         * Reads the i64 under id 0 and sets the flag, or a PlayerException struct under id 1;
         * mistyped fields are skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == TType.I64) { success = iprot.readI64(); isSetVector[0] = true; }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 1:
                        if (schemeField.type == TType.STRUCT) { exception = new PlayerException(); exception.read(iprot); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Tests the flag before the value, so a position of 0 that was set is still written as
         * field 0.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getPosition_result"));
            if (isSetVector[0]) { oprot.writeFieldBegin(SUCCESS_DESC); oprot.writeI64(success); oprot.writeFieldEnd(); }
            else if (exception != null) { oprot.writeFieldBegin(EXCEPTION_DESC); exception.write(oprot); oprot.writeFieldEnd(); }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * getPosition takes no arguments; read drains any fields and write emits an empty struct.
     */
    public static final class GetPositionArgs implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getPosition_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for setMute: empty on success, or the PlayerException under id 1.
     */
    public static final class SetMuteResult implements Serializable {
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;
        public SetMuteResult() {}
        public SetMuteResult(PlayerException exception) { this.exception = exception; }
        /**
         * Decodes a struct under id 1 as the exception and skips other fields.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setMute_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * mute is a bool (wire type 2) under id 1, with isSetVector[0] marking whether it was given.
     */
    public static final class SetMuteArgs implements Serializable {
        private static final int MUTE_ISSET_ID = 0;
        private static final TField MUTE_DESC = new TField("mute", (byte) 2, (short) 1);
        private boolean[] isSetVector = new boolean[1];
        public boolean mute;
        public SetMuteArgs() {}
        public SetMuteArgs(boolean mute) {
            this.mute = mute;
            isSetVector[0] = true;
        }
        /**
         * A missing or mistyped field 1 leaves mute false, and that false reaches Iface.setMute
         * since the Processor does not consult the flag.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.BOOL) {
                    mute = iprot.readBool();
                    isSetVector[0] = true;
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Always writes field 1, so a default-constructed instance sends false.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setMute_args"));
            oprot.writeFieldBegin(MUTE_DESC);
            oprot.writeBool(mute);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * isMute returns a bool under id 0; isSetVector[0] separates a real false from no value at
     * all.
     */
    public static final class IsMuteResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField SUCCESS_DESC = new TField("success", (byte) 2, (short) 0);
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        private boolean[] isSetVector = new boolean[1];
        public boolean success;
        public PlayerException exception;
        public IsMuteResult() {}
        public IsMuteResult(boolean success, PlayerException exception) {
            this.success = success;
            isSetVector[0] = true;
            this.exception = exception;
        }
        /**
         * Sets the flag only when id 0 arrives as a bool; a PlayerException struct under id 1
         * fills exception instead.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == TType.BOOL) { success = iprot.readBool(); isSetVector[0] = true; }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 1:
                        if (schemeField.type == TType.STRUCT) { exception = new PlayerException(); exception.read(iprot); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * A set flag sends field 0 even when success is false; an exception is written only when
         * the flag is clear.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("isMute_result"));
            if (isSetVector[0]) { oprot.writeFieldBegin(SUCCESS_DESC); oprot.writeBool(success); oprot.writeFieldEnd(); }
            else if (exception != null) { oprot.writeFieldBegin(EXCEPTION_DESC); exception.write(oprot); oprot.writeFieldEnd(); }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * isMute takes no arguments, so its request body is just the STOP marker.
     */
    public static final class IsMuteArgs implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("isMute_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Reply body for setVolume: empty on success, or the PlayerException under id 1.
     */
    public static final class SetVolumeResult implements Serializable {
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        public PlayerException exception;
        public SetVolumeResult() {}
        public SetVolumeResult(PlayerException exception) { this.exception = exception; }
        /**
         * Decodes a struct under id 1 as the exception; anything else is skipped.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.STRUCT) {
                    exception = new PlayerException(); exception.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setVolume_result"));
            if (exception != null) {
                oprot.writeFieldBegin(EXCEPTION_DESC);
                exception.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * volume is a double (wire type 4, TType.DOUBLE) under id 1. The struct applies no range to it
     * and passes the value through unchanged.
     */
    public static final class SetVolumeArgs implements Serializable {
        private static final int VOLUME_ISSET_ID = 0;
        private static final TField VOLUME_DESC = new TField("volume", (byte) 4, (short) 1);
        private boolean[] isSetVector = new boolean[1];
        public double volume;
        public SetVolumeArgs() {}
        public SetVolumeArgs(double volume) {
            this.volume = volume;
            isSetVector[0] = true;
        }
        /**
         * A missing or mistyped field 1 leaves volume at 0.0 with the flag false; the Processor
         * still forwards 0.0 to Iface.setVolume.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                if (schemeField.id == 1 && schemeField.type == TType.DOUBLE) {
                    volume = iprot.readDouble();
                    isSetVector[0] = true;
                } else {
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * Always writes field 1, so a default-constructed instance sends 0.0.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("setVolume_args"));
            oprot.writeFieldBegin(VOLUME_DESC);
            oprot.writeDouble(volume);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * getVolume returns a double under id 0; isSetVector[0] marks presence because 0.0 is a valid
     * volume.
     */
    public static final class GetVolumeResult implements Serializable {
        private static final int SUCCESS_ISSET_ID = 0;
        private static final TField SUCCESS_DESC = new TField("success", (byte) 4, (short) 0);
        private static final TField EXCEPTION_DESC = new TField("ue", (byte) 12, (short) 1);
        private boolean[] isSetVector = new boolean[1];
        public double success;
        public PlayerException exception;
        public GetVolumeResult() {}
        public GetVolumeResult(double success, PlayerException exception) {
            this.success = success;
            isSetVector[0] = true;
            this.exception = exception;
        }
        /**
         * Sets the flag only when id 0 arrives as a double; a struct under id 1 becomes the
         * PlayerException.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                switch (schemeField.id) {
                    case 0:
                        if (schemeField.type == TType.DOUBLE) { success = iprot.readDouble(); isSetVector[0] = true; }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    case 1:
                        if (schemeField.type == TType.STRUCT) { exception = new PlayerException(); exception.read(iprot); }
                        else { TProtocolUtil.skip(iprot, schemeField.type); }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        /**
         * A set flag sends field 0 even for 0.0; otherwise the exception is sent if present, else
         * no field.
         */
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getVolume_result"));
            if (isSetVector[0]) { oprot.writeFieldBegin(SUCCESS_DESC); oprot.writeDouble(success); oprot.writeFieldEnd(); }
            else if (exception != null) { oprot.writeFieldBegin(EXCEPTION_DESC); exception.write(oprot); oprot.writeFieldEnd(); }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * getVolume takes no arguments; the request body holds only the STOP marker.
     */
    public static final class GetVolumeArgs implements Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) break;
                TProtocolUtil.skip(iprot, schemeField.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(new TStruct("getVolume_args"));
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Server-side dispatcher: holds one Iface and, for each message, reads the args struct for the
     * named call, invokes the matching Iface method, and writes a REPLY that echoes the request's
     * sequence id so the Client can match it.
     */
    public static class Processor<I extends Iface> implements TProcessor {
        /**
         * The implementation every decoded call is forwarded to; it is set once in the constructor
         * and shared by all calls this Processor handles.
         */
        private Iface iface;

        public Processor(Iface iface) {
            this.iface = iface;
        }

        // Dispatches one incoming call by method name and writes the reply.
        @Override
        public boolean process(TProtocol iprot, TProtocol oprot) throws TException {
            // readMessageBegin sits outside the try, so a failure reading the header propagates to
            // the caller instead of producing an error reply. seqid is captured here so every
            // reply, error replies included, echoes the caller's id.
            TMessage msg = iprot.readMessageBegin();
            int seqid = msg.seqid;
            try {
                // Each branch assigns the transport it wrote to, and the shared flush after the
                // chain sends the reply only once the whole message is written.
                TTransport transport;
                // Names are compared in a fixed chain of equals checks; a name that matches none
                // falls to the final else and gets UNKNOWN_METHOD.
                if (msg.name.equals("getVolume")) {
                    // The args struct is read and the message end consumed before the Iface call,
                    // so the input is positioned at the next message even if the call fails.
                    new GetVolumeArgs().read(iprot);
                    iprot.readMessageEnd();
                    GetVolumeResult result = new GetVolumeResult();
                    try {
                        result.success = iface.getVolume();
                        // Set only after the call returns; if getVolume throws, the flag stays
                        // false and result.write sends the exception instead of a stale 0.0.
                        result.isSetVector[0] = true;
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getVolume");
                        oprot.writeMessageBegin(new TMessage("getVolume", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    // The REPLY header reuses the request's seqid; a different id would make the
                    // Client throw BAD_SEQUENCE_ID.
                    oprot.writeMessageBegin(new TMessage("getVolume", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("setVolume")) {
                    // setVolume has a parameter, so the args instance is kept to read volume after
                    // decoding.
                    SetVolumeArgs args = new SetVolumeArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    SetVolumeResult result = new SetVolumeResult();
                    try {
                        // args.volume is 0.0 when field 1 was absent, since read leaves the
                        // default in place.
                        iface.setVolume(args.volume);
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setVolume");
                        oprot.writeMessageBegin(new TMessage("setVolume", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setVolume", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("isMute")) {
                    // Same flow as getVolume: empty args, the Iface call, then the flag set only
                    // on a normal return.
                    new IsMuteArgs().read(iprot);
                    iprot.readMessageEnd();
                    IsMuteResult result = new IsMuteResult();
                    try {
                        result.success = iface.isMute();
                        // Marks the boolean as present so a false answer is written as field 0
                        // rather than treated as missing.
                        result.isSetVector[0] = true;
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing isMute");
                        oprot.writeMessageBegin(new TMessage("isMute", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("isMute", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("setMute")) {
                    // Decodes the mute flag before calling the Iface; an absent field arrives as
                    // false.
                    SetMuteArgs args = new SetMuteArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    SetMuteResult result = new SetMuteResult();
                    try {
                        iface.setMute(args.mute);
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setMute");
                        oprot.writeMessageBegin(new TMessage("setMute", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setMute", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("getPosition")) {
                    // Reads the empty args and closes the request before asking the Iface for the
                    // position.
                    new GetPositionArgs().read(iprot);
                    iprot.readMessageEnd();
                    GetPositionResult result = new GetPositionResult();
                    try {
                        result.success = iface.getPosition();
                        // Flags the long as set, so a position of 0 is still sent as a value.
                        result.isSetVector[0] = true;
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getPosition");
                        oprot.writeMessageBegin(new TMessage("getPosition", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getPosition", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("getDuration")) {
                    // Same pattern as getPosition, with the duration as the i64 return value.
                    new GetDurationArgs().read(iprot);
                    iprot.readMessageEnd();
                    GetDurationResult result = new GetDurationResult();
                    try {
                        result.success = iface.getDuration();
                        // Without this flag a duration of 0 would be written as no field, and the
                        // Client would report MISSING_RESULT.
                        result.isSetVector[0] = true;
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getDuration");
                        oprot.writeMessageBegin(new TMessage("getDuration", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getDuration", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("getStatus")) {
                    // No flag is needed here: success is an object, so a null return from
                    // getStatus leaves the result empty and the Client raises MISSING_RESULT.
                    new GetStatusArgs().read(iprot);
                    iprot.readMessageEnd();
                    GetStatusResult result = new GetStatusResult();
                    try {
                        result.success = iface.getStatus();
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getStatus");
                        oprot.writeMessageBegin(new TMessage("getStatus", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getStatus", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("isMimeTypeSupported")) {
                    // The MIME type is decoded first; a null mimeType reaches the Iface unchanged.
                    IsMimeTypeSupportedArgs args = new IsMimeTypeSupportedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    IsMimeTypeSupportedResult result = new IsMimeTypeSupportedResult();
                    try {
                        result.success = iface.isMimeTypeSupported(args.mimeType);
                        // Marks the boolean answer as present so false is sent as a real result.
                        result.isSetVector[0] = true;
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing isMimeTypeSupported");
                        oprot.writeMessageBegin(new TMessage("isMimeTypeSupported", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("isMimeTypeSupported", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("pause")) {
                    // For void calls the result struct stays empty on success, and a REPLY
                    // carrying that empty struct is what tells the Client the call completed.
                    new PauseArgs().read(iprot);
                    iprot.readMessageEnd();
                    PauseResult result = new PauseResult();
                    try {
                        iface.pause();
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing pause");
                        oprot.writeMessageBegin(new TMessage("pause", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("pause", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("play")) {
                    // Same void-call flow as pause: empty args, the Iface call, then an empty or
                    // exception-carrying result.
                    new PlayArgs().read(iprot);
                    iprot.readMessageEnd();
                    PlayResult result = new PlayResult();
                    try {
                        iface.play();
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing play");
                        oprot.writeMessageBegin(new TMessage("play", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("play", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("stop")) {
                    // Same void-call flow; only a PlayerException changes the body of the reply.
                    new StopArgs().read(iprot);
                    iprot.readMessageEnd();
                    StopResult result = new StopResult();
                    try {
                        iface.stop();
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing stop");
                        oprot.writeMessageBegin(new TMessage("stop", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("stop", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("seek")) {
                    // The args instance is kept so both seekMode and positionMilliseconds can be
                    // passed on; an absent seekMode arrives as null.
                    SeekArgs args = new SeekArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    SeekResult result = new SeekResult();
                    try {
                        iface.seek(args.seekMode, args.positionMilliseconds);
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing seek");
                        oprot.writeMessageBegin(new TMessage("seek", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("seek", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("setMediaSource")) {
                    // All five values are passed positionally in id order; absent strings arrive
                    // as null and absent booleans as false.
                    SetMediaSourceArgs args = new SetMediaSourceArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    SetMediaSourceResult result = new SetMediaSourceResult();
                    try {
                        iface.setMediaSource(args.source, args.metadataJson, args.autoPlay, args.playInBg, args.info);
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setMediaSource");
                        oprot.writeMessageBegin(new TMessage("setMediaSource", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setMediaSource", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("setPlayerStyle")) {
                    // The style string is forwarded as received, null if field 1 was absent.
                    SetPlayerStyleArgs args = new SetPlayerStyleArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    SetPlayerStyleResult result = new SetPlayerStyleResult();
                    try {
                        iface.setPlayerStyle(args.styleJson);
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setPlayerStyle");
                        oprot.writeMessageBegin(new TMessage("setPlayerStyle", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setPlayerStyle", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("addStatusCallback")) {
                    // addStatusCallback declares no PlayerException, so the call is made without a
                    // surrounding try. An exception other than TProtocolException leaves process
                    // without writing a reply; a TProtocolException reaches the outer catch.
                    AddStatusCallbackArgs args = new AddStatusCallbackArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    AddStatusCallbackResult result = new AddStatusCallbackResult();
                    // The StatusCallback here is the instance rebuilt by
                    // AddStatusCallbackArgs.read, not the object the client held.
                    iface.addStatusCallback(args.cb);
                    oprot.writeMessageBegin(new TMessage("addStatusCallback", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("removeStatusCallback")) {
                    // Mirrors addStatusCallback: the rebuilt StatusCallback is passed on, and
                    // there is no try around the call.
                    RemoveStatusCallbackArgs args = new RemoveStatusCallbackArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    RemoveStatusCallbackResult result = new RemoveStatusCallbackResult();
                    iface.removeStatusCallback(args.cb);
                    oprot.writeMessageBegin(new TMessage("removeStatusCallback", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("setPositionUpdateInterval")) {
                    // freqMs is forwarded as decoded, 0 when field 1 was absent or mistyped.
                    SetPositionUpdateIntervalArgs args = new SetPositionUpdateIntervalArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    SetPositionUpdateIntervalResult result = new SetPositionUpdateIntervalResult();
                    try {
                        iface.setPositionUpdateInterval(args.freqMs);
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing setPositionUpdateInterval");
                        oprot.writeMessageBegin(new TMessage("setPositionUpdateInterval", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("setPositionUpdateInterval", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("sendCommand")) {
                    // The command string reaches the Iface as decoded; a null means field 1 was
                    // absent.
                    SendCommandArgs args = new SendCommandArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    SendCommandResult result = new SendCommandResult();
                    try {
                        iface.sendCommand(args.command);
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing sendCommand");
                        oprot.writeMessageBegin(new TMessage("sendCommand", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("sendCommand", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else if (msg.name.equals("getMediaInfo")) {
                    // Like getStatus, the object return value needs no flag: null means not set.
                    new GetMediaInfoArgs().read(iprot);
                    iprot.readMessageEnd();
                    GetMediaInfoResult result = new GetMediaInfoResult();
                    try {
                        result.success = iface.getMediaInfo();
                    } catch (PlayerException e) {
                        result.exception = e;
                    } catch (Throwable th) {
                        TApplicationException x = new TApplicationException(TApplicationException.INTERNAL_ERROR, "Internal error processing getMediaInfo");
                        oprot.writeMessageBegin(new TMessage("getMediaInfo", TMessageType.EXCEPTION, seqid));
                        x.write(oprot);
                        oprot.writeMessageEnd();
                        oprot.getTransport().flush();
                        return false;
                    }
                    oprot.writeMessageBegin(new TMessage("getMediaInfo", TMessageType.REPLY, seqid));
                    result.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                } else {
                    // The unknown call's arguments are skipped as one struct so the input is
                    // consumed up to the message end, keeping it aligned for the next call.
                    TProtocolUtil.skip(iprot, TType.STRUCT);
                    iprot.readMessageEnd();
                    // The message quotes the received name; for example, a call named volumeUp
                    // yields Invalid method name: 'volumeUp'.
                    TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    transport = oprot.getTransport();
                }
                // Reached by every branch that wrote a reply, the UNKNOWN_METHOD one included;
                // returning true marks the call as handled normally.
                transport.flush();
                return true;
            } catch (TProtocolException e) {
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }

    /**
     * Blocking client over an input and an output protocol. Each call writes its request and then
     * reads exactly one reply, so calls on one Client must follow one another; overlapping calls
     * would read each other's replies and fail the sequence-id check.
     */
    public static class Client implements TServiceClient, Iface {
        /**
         * Starts at 0 and is pre-incremented per call, so the first request carries 1. Each
         * reply's id is compared with the current value; like any int it wraps from
         * Integer.MAX_VALUE to Integer.MIN_VALUE.
         */
        protected int seqid;
        /**
         * Input and output may be the same protocol object, as Factory.getClient(prot) arranges
         * when one transport carries both directions.
         */
        protected TProtocol iprot;
        protected TProtocol oprot;

        public Client(TProtocol iprot, TProtocol oprot) {
            this.iprot = iprot;
            this.oprot = oprot;
        }

        /**
         * Exposes the output protocol required by TServiceClient.
         */
        @Override
        public TProtocol getOutputProtocol() {
            return oprot;
        }

        /**
         * Sends seek, then reads the reply in a fixed order: an EXCEPTION message is decoded and
         * thrown as TApplicationException before the sequence id is checked; a mismatched id
         * throws BAD_SEQUENCE_ID without reading the body; otherwise SeekResult is read and its
         * PlayerException, if any, rethrown.
         */
        @Override
        public void seek(SeekMode seekMode, long positionMilliseconds) throws PlayerException, TException {
            // ++seqid both advances the counter and stamps this request; the later comparison
            // reads the same field.
            oprot.writeMessageBegin(new TMessage("seek", TMessageType.CALL, ++seqid));
            new SeekArgs(seekMode, positionMilliseconds).write(oprot);
            oprot.writeMessageEnd();
            // Flush before reading; otherwise a buffered transport could hold the request while
            // this thread waits for its reply.
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                // The message end is read before throwing so the input is left at a message
                // boundary.
                iprot.readMessageEnd();
                throw x;
            }
            // For example, a reply carrying 4 while seqid is 5 throws BAD_SEQUENCE_ID and leaves
            // that reply's body unread on the input.
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "seek failed: out of sequence response");
            }
            SeekResult result = new SeekResult();
            result.read(iprot);
            iprot.readMessageEnd();
            // A void call returns normally only when the result struct carried no exception.
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * Same request and reply sequence as seek, with the mute flag as the only argument.
         */
        @Override
        public void setMute(boolean mute) throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("setMute", TMessageType.CALL, ++seqid));
            new SetMuteArgs(mute).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setMute failed: out of sequence response");
            }
            SetMuteResult result = new SetMuteResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * Returns the MediaInfo when field 0 arrived, else rethrows the PlayerException, else
         * throws MISSING_RESULT, which covers a server whose getMediaInfo returned null.
         */
        @Override
        public MediaInfo getMediaInfo() throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("getMediaInfo", TMessageType.CALL, ++seqid));
            new GetMediaInfoArgs().write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getMediaInfo failed: out of sequence response");
            }
            GetMediaInfoResult result = new GetMediaInfoResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            if (result.exception != null) {
                throw result.exception;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getMediaInfo failed: unknown result");
        }

        /**
         * Tests the isSetVector flag rather than the value, since 0.0 is a valid volume and cannot
         * mark absence.
         */
        @Override
        public double getVolume() throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("getVolume", TMessageType.CALL, ++seqid));
            new GetVolumeArgs().write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getVolume failed: out of sequence response");
            }
            GetVolumeResult result = new GetVolumeResult();
            result.read(iprot);
            iprot.readMessageEnd();
            // The flag was set by GetVolumeResult.read only if field 0 arrived as a double.
            if (result.isSetVector[0]) {
                return result.success;
            }
            if (result.exception != null) {
                throw result.exception;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getVolume failed: unknown result");
        }

        /**
         * Sends freqMs as an always-present i64 and rethrows a PlayerException from the reply, if
         * any.
         */
        @Override
        public void setPositionUpdateInterval(long freqMs) throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("setPositionUpdateInterval", TMessageType.CALL, ++seqid));
            new SetPositionUpdateIntervalArgs(freqMs).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setPositionUpdateInterval failed: out of sequence response");
            }
            SetPositionUpdateIntervalResult result = new SetPositionUpdateIntervalResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * No PlayerException can arrive, so after the header checks the empty result is read only
         * to consume the reply body.
         */
        @Override
        public void addStatusCallback(StatusCallback cb) throws TException {
            oprot.writeMessageBegin(new TMessage("addStatusCallback", TMessageType.CALL, ++seqid));
            new AddStatusCallbackArgs(cb).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "addStatusCallback failed: out of sequence response");
            }
            new AddStatusCallbackResult().read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * Returns the boolean only when the reply flagged it as set; a false answer is returned, a
         * missing one becomes MISSING_RESULT.
         */
        @Override
        public boolean isMute() throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("isMute", TMessageType.CALL, ++seqid));
            new IsMuteArgs().write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "isMute failed: out of sequence response");
            }
            IsMuteResult result = new IsMuteResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.isSetVector[0]) {
                return result.success;
            }
            if (result.exception != null) {
                throw result.exception;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "isMute failed: unknown result");
        }

        /**
         * Sends the double unchanged and rethrows a PlayerException from the reply, if any.
         */
        @Override
        public void setVolume(double volume) throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("setVolume", TMessageType.CALL, ++seqid));
            new SetVolumeArgs(volume).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setVolume failed: out of sequence response");
            }
            SetVolumeResult result = new SetVolumeResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * A null styleJson is sent as an absent field, which the server decodes back to null.
         */
        @Override
        public void setPlayerStyle(String styleJson) throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("setPlayerStyle", TMessageType.CALL, ++seqid));
            new SetPlayerStyleArgs(styleJson).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setPlayerStyle failed: out of sequence response");
            }
            SetPlayerStyleResult result = new SetPlayerStyleResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * Relies on the flag because a position of 0 is a valid answer; only a reply with neither
         * field gives MISSING_RESULT.
         */
        @Override
        public long getPosition() throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("getPosition", TMessageType.CALL, ++seqid));
            new GetPositionArgs().write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getPosition failed: out of sequence response");
            }
            GetPositionResult result = new GetPositionResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.isSetVector[0]) {
                return result.success;
            }
            if (result.exception != null) {
                throw result.exception;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getPosition failed: unknown result");
        }

        /**
         * Returns the PlayerStatus if field 0 arrived, else rethrows the exception, else throws
         * MISSING_RESULT.
         */
        @Override
        public PlayerStatus getStatus() throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("getStatus", TMessageType.CALL, ++seqid));
            new GetStatusArgs().write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getStatus failed: out of sequence response");
            }
            GetStatusResult result = new GetStatusResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            if (result.exception != null) {
                throw result.exception;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getStatus failed: unknown result");
        }

        /**
         * Checks the flag first, so a false answer is returned rather than mistaken for a missing
         * result.
         */
        @Override
        public boolean isMimeTypeSupported(String mimeType) throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("isMimeTypeSupported", TMessageType.CALL, ++seqid));
            new IsMimeTypeSupportedArgs(mimeType).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "isMimeTypeSupported failed: out of sequence response");
            }
            IsMimeTypeSupportedResult result = new IsMimeTypeSupportedResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.isSetVector[0]) {
                return result.success;
            }
            if (result.exception != null) {
                throw result.exception;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "isMimeTypeSupported failed: unknown result");
        }

        /**
         * Sends the command string and rethrows a PlayerException from the reply, if any.
         */
        @Override
        public void sendCommand(String command) throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("sendCommand", TMessageType.CALL, ++seqid));
            new SendCommandArgs(command).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "sendCommand failed: out of sequence response");
            }
            SendCommandResult result = new SendCommandResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * Like getPosition, the flag lets a duration of 0 come back as a value.
         */
        @Override
        public long getDuration() throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("getDuration", TMessageType.CALL, ++seqid));
            new GetDurationArgs().write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "getDuration failed: out of sequence response");
            }
            GetDurationResult result = new GetDurationResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.isSetVector[0]) {
                return result.success;
            }
            if (result.exception != null) {
                throw result.exception;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "getDuration failed: unknown result");
        }

        /**
         * Mirrors addStatusCallback: only transport, protocol or application exceptions can fail
         * this call.
         */
        @Override
        public void removeStatusCallback(StatusCallback cb) throws TException {
            oprot.writeMessageBegin(new TMessage("removeStatusCallback", TMessageType.CALL, ++seqid));
            new RemoveStatusCallbackArgs(cb).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "removeStatusCallback failed: out of sequence response");
            }
            new RemoveStatusCallbackResult().read(iprot);
            iprot.readMessageEnd();
        }

        /**
         * A void call with no arguments: an empty request, then an empty or exception-carrying
         * reply.
         */
        @Override
        public void pause() throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("pause", TMessageType.CALL, ++seqid));
            new PauseArgs().write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "pause failed: out of sequence response");
            }
            PauseResult result = new PauseResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * Same void-call flow as pause, under the name play.
         */
        @Override
        public void play() throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("play", TMessageType.CALL, ++seqid));
            new PlayArgs().write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "play failed: out of sequence response");
            }
            PlayResult result = new PlayResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * Same void-call flow as pause, under the name stop.
         */
        @Override
        public void stop() throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("stop", TMessageType.CALL, ++seqid));
            new StopArgs().write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "stop failed: out of sequence response");
            }
            StopResult result = new StopResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * Exposes the input protocol required by TServiceClient.
         */
        @Override
        public TProtocol getInputProtocol() {
            return iprot;
        }

        /**
         * All five values go into one SetMediaSourceArgs; null strings are left off the wire,
         * while both booleans are always sent.
         */
        @Override
        public void setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) throws PlayerException, TException {
            oprot.writeMessageBegin(new TMessage("setMediaSource", TMessageType.CALL, ++seqid));
            new SetMediaSourceArgs(source, metadataJson, autoPlay, playInBg, info).write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            TMessage msg = iprot.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.read(iprot);
                iprot.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "setMediaSource failed: out of sequence response");
            }
            SetMediaSourceResult result = new SetMediaSourceResult();
            result.read(iprot);
            iprot.readMessageEnd();
            if (result.exception != null) {
                throw result.exception;
            }
        }

        /**
         * getClient(prot) uses one protocol for both directions; the two-argument form takes
         * separate input and output protocols.
         */
        public static class Factory implements TServiceClientFactory<Client> {
            @Override
            public Client getClient(TProtocol prot) {
                return new Client(prot, prot);
            }

            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }
    }

    /**
     * The contract both sides share: the Processor calls an implementation of it, and the Client
     * implements it over the wire. Every method except the two callback ones may throw
     * PlayerException, which travels as a normal reply; TException covers transport and protocol
     * failures.
     */
    public interface Iface {
        void seek(SeekMode seekMode, long positionMilliseconds) throws PlayerException, TException;

        void setMute(boolean mute) throws PlayerException, TException;

        MediaInfo getMediaInfo() throws PlayerException, TException;

        double getVolume() throws PlayerException, TException;

        void setPositionUpdateInterval(long freqMs) throws PlayerException, TException;

        /**
         * Declares no PlayerException, so its reply never carries one; the remove variant below
         * has the same shape.
         */
        void addStatusCallback(StatusCallback cb) throws TException;

        boolean isMute() throws PlayerException, TException;

        void setVolume(double volume) throws PlayerException, TException;

        void setPlayerStyle(String styleJson) throws PlayerException, TException;

        long getPosition() throws PlayerException, TException;

        PlayerStatus getStatus() throws PlayerException, TException;

        boolean isMimeTypeSupported(String mimeType) throws PlayerException, TException;

        void sendCommand(String command) throws PlayerException, TException;

        long getDuration() throws PlayerException, TException;

        void removeStatusCallback(StatusCallback cb) throws TException;

        void pause() throws PlayerException, TException;

        void play() throws PlayerException, TException;

        void stop() throws PlayerException, TException;

        void setMediaSource(String source, String metadataJson, boolean autoPlay, boolean playInBg, String info) throws PlayerException, TException;
    }
}
