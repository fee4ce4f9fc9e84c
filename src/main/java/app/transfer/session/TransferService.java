/*
 * Defines two remote calls over Thrift. initiateTransfer sends a Publisher, a data key and a
 * DataSource2 requester and gets back a Session; cancelTransfer sends a session id and gets back
 * nothing. The Client writes each call as an argument struct inside a call message, then blocks
 * reading the matching result struct. The Processor reads the argument struct, invokes the Iface
 * implementation and writes the result. Each argument and result pair must keep the same field ids
 * and types on both sides, because read matches on them and skips anything else.
 */
package app.transfer.session;

import app.remote.service.DataSource2;
import app.remote.service.Publisher;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;

/**
 * This service is used to manage the transfer of remote data from a data producer to a data consumer.
 */
public class TransferService {

  /**
   * Implemented by the transfer side and wrapped by Processor; Client implements it too, so a
   * remote service is called through the same methods.
   */
  public interface Iface {

    /**
     * Prepare to transfer a specified data set. A session is returned that contains
     * this transfer data.
     * 
     * @param dataSource The remote data source
     * @param dataKey The key for the data source
     * @param requester The interface to the session requester
     */
    public Session initiateTransfer(Publisher dataSource, String dataKey, DataSource2 requester) throws TException;

    /**
     * Called to cancel a data transfer request.
     * 
     * @param sessionId The ID of the session to cancel
     */
    public void cancelTransfer(int sessionId) throws TException;

  }

  /**
   * Arguments of initiateTransfer as fields 1 to 3. All three are objects, so each is written only
   * when non-null, and a null argument arrives at the server as null.
   */
  public static final class InitiateTransferArgs implements Serializable {
    private static final TField dataSourceField = new TField("dataSource", (byte) 12, (short) 1);
    private static final TField dataKeyField = new TField("dataKey", (byte) 11, (short) 2);
    private static final TField requesterField = new TField("requester", (byte) 12, (short) 3);

    public Publisher dataSource;
    public String dataKey;
    public DataSource2 requester;

    public InitiateTransferArgs() {

    }

    public InitiateTransferArgs(Publisher dataSource, String dataKey, DataSource2 requester) {
      this.dataSource = dataSource;
      this.dataKey = dataKey;
      this.requester = requester;
    }

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("initiateTransfer_args"));
      if (this.dataSource != null) {
        oprot.writeFieldBegin(dataSourceField);
        this.dataSource.write(oprot);
        oprot.writeFieldEnd();
      }
      if (this.dataKey != null) {
        oprot.writeFieldBegin(dataKeyField);
        oprot.writeString(this.dataKey);
        oprot.writeFieldEnd();
      }
      if (this.requester != null) {
        oprot.writeFieldBegin(requesterField);
        this.requester.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * A field with an unknown id or an unexpected type is skipped, so the struct can still be read
     * when a peer adds fields.
     */
    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == (byte) 12) {
            this.dataSource = new Publisher();
            this.dataSource.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == (byte) 11) {
            this.dataKey = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3:
          if (schemeField.type == (byte) 12) {
            this.requester = new DataSource2();
            this.requester.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
          break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
  }

  /**
   * Result of initiateTransfer: the returned Session travels as field 0, the id Thrift uses for a
   * return value.
   */
  public static final class InitiateTransferResult implements Serializable {
    private static final TField successField = new TField("success", (byte) 12, (short) 0);

    public Session success;

    public InitiateTransferResult() {

    }

    public InitiateTransferResult(Session success) {
      this.success = success;
    }

    /**
     * A null success writes an empty struct, which the client reports as an unknown result.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("initiateTransfer_result"));
      if (this.success != null) {
        oprot.writeFieldBegin(successField);
        this.success.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        case 0:
          if (schemeField.type == (byte) 12) {
            this.success = new Session();
            this.success.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
          break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
  }

  /**
   * Arguments of cancelTransfer. The session id is primitive, so it is always written, as 0 when
   * it was never set.
   */
  public static final class CancelTransferArgs implements Serializable {
    private static final int ZERO = 0;
    private static final TField sessionIdField = new TField("sessionId", (byte) 8, (short) 1);

    private boolean[] setFlags = new boolean[1];
    public int sessionId;

    public CancelTransferArgs() {

    }

    public CancelTransferArgs(int sessionId) {
      this.sessionId = sessionId;
      setFlags[ZERO] = true;
    }

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("cancelTransfer_args"));
      oprot.writeFieldBegin(sessionIdField);
      oprot.writeI32(this.sessionId);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == (byte) 8) {
            this.sessionId = iprot.readI32();
            this.setFlags[ZERO] = true;
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
          break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
  }

  /**
   * cancelTransfer returns void, so its result struct carries no fields.
   */
  public static final class CancelTransferResult implements Serializable {

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("cancelTransfer_result"));
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        // The result has no fields, so every field is skipped
        TProtocolUtil.skip(iprot, schemeField.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
  }

  /**
   * Request/reply stub shared by both calls, which draw sequence ids from one counter. For
   * example, an initiateTransfer that sends 1 followed by a cancelTransfer sends 2, and each reply
   * must carry the id just sent.
   */
  public static class Client implements Iface, org.apache.thrift.TServiceClient {
    protected int seqId;
    protected TProtocol inputProtocol;
    protected TProtocol outputProtocol;

    public Client(TProtocol iprot, TProtocol oprot) {
      inputProtocol = iprot;
      outputProtocol = oprot;
    }

    public static class Factory implements TServiceClientFactory<Client> {
      public Factory() {
      }

      @Override()
      public Client getClient(TProtocol prot) {
        // The same protocol writes requests and reads replies.
        return new Client(prot, prot);
      }

      @Override()
      public Client getClient(TProtocol iprot, TProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }

    @Override()
    public TProtocol getInputProtocol() {
      return inputProtocol;
    }

    @Override()
    public TProtocol getOutputProtocol() {
      return outputProtocol;
    }

    /**
     * Prepare to transfer a specified data set. A session is returned that contains
     * this transfer data.
     * 
     * @param dataSource The remote data source
     * @param dataKey The key for the data source
     * @param requester The interface to the session requester
     */
    @Override()
    public Session initiateTransfer(Publisher dataSource, String dataKey, DataSource2 requester)
        throws TException {
      // message type 1: call
      outputProtocol.writeMessageBegin(new TMessage("initiateTransfer", (byte) 1, ++seqId));
      new InitiateTransferArgs(dataSource, dataKey, requester).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      // The exception check comes before the sequence id check, so the server's error is thrown as
      // received.
      TMessage msg = inputProtocol.readMessageBegin();
      // message type 3: exception
      if (msg.type == 3) {
        org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      // Code 4 is BAD_SEQUENCE_ID, raised when the reply belongs to another call.
      if (msg.seqid != seqId) {
        throw new org.apache.thrift.TApplicationException(4, "initiateTransfer failed: out of sequence response");
      }
      InitiateTransferResult result = new InitiateTransferResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // A reply without field 0 means the server had no Session to send. Code 5, MISSING_RESULT,
      // turns that into an error, so this method never returns null.
      Session success = result.success;
      if (success == null) {
        throw new org.apache.thrift.TApplicationException(5, "initiateTransfer failed: unknown result");
      }
      return success;
    }

    /**
     * Called to cancel a data transfer request.
     * 
     * @param sessionId The ID of the session to cancel
     */
    @Override()
    public void cancelTransfer(int sessionId) throws TException {
      // message type 1: call
      outputProtocol.writeMessageBegin(new TMessage("cancelTransfer", (byte) 1, ++seqId));
      new CancelTransferArgs(sessionId).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      TMessage msg = inputProtocol.readMessageBegin();
      // message type 3: exception
      if (msg.type == 3) {
        org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqId) {
        throw new org.apache.thrift.TApplicationException(4, "cancelTransfer failed: out of sequence response");
      }
      // Reads past any fields in the empty result so the next message starts in the right place.
      new CancelTransferResult().read(inputProtocol);
      inputProtocol.readMessageEnd();
    }

  }

  /**
   * Dispatches one incoming message by method name to the Iface implementation and writes its
   * reply; one Processor serves both calls.
   */
  public static class Processor<I extends Iface> implements org.apache.thrift.TProcessor {
    private Iface iface_;

    public Processor(Iface iface) {
      iface_ = iface;
    }

    @Override()
    public boolean process(TProtocol _iprot, TProtocol _oprot)
        throws TException {
      return process(_iprot, _oprot, null);
    }

    /**
     * A caller that has already read the message header can pass it as msg; otherwise the header
     * is read here. Returns true after any reply or unknown-method error has been written, and
     * false after a protocol error.
     */
    public boolean process(TProtocol _iprot, TProtocol _oprot, TMessage msg)
        throws TException {
      if (msg == null) {
        msg = _iprot.readMessageBegin();
      }
      int seqid = msg.seqid;
      try {
        if (msg.name.equals("initiateTransfer")) {
          InitiateTransferArgs args = new InitiateTransferArgs();
          args.read(_iprot);
          _iprot.readMessageEnd();
          InitiateTransferResult result = new InitiateTransferResult();
          // A null Session from the implementation goes out as an empty result, which Client turns
          // into a MISSING_RESULT error. A TException from the implementation leaves process with
          // no reply, unless it is a TProtocolException, which the catch below answers.
          result.success = iface_.initiateTransfer(args.dataSource, args.dataKey, args.requester);
          // message type 2: reply
          _oprot.writeMessageBegin(new TMessage("initiateTransfer", (byte) 2, seqid));
          result.write(_oprot);
          _oprot.writeMessageEnd();
          _oprot.getTransport().flush();

          return true;
        } else if (msg.name.equals("cancelTransfer")) {
          CancelTransferArgs args = new CancelTransferArgs();
          args.read(_iprot);
          _iprot.readMessageEnd();
          CancelTransferResult result = new CancelTransferResult();
          // The implementation receives 0 when the message had no sessionId field, since args
          // starts from default values.
          iface_.cancelTransfer(args.sessionId);
          // message type 2: reply
          _oprot.writeMessageBegin(new TMessage("cancelTransfer", (byte) 2, seqid));
          result.write(_oprot);
          _oprot.writeMessageEnd();
          _oprot.getTransport().flush();

          return true;
        } else {
          // The arguments of an unknown method are skipped as one struct to drain the message. The
          // reply is then sent with code 1, UNKNOWN_METHOD, and the caller's sequence id.
          TProtocolUtil.skip(_iprot, (byte) 12);
          _iprot.readMessageEnd();
          org.apache.thrift.TApplicationException x =
              new org.apache.thrift.TApplicationException(1,
                  "Invalid method name: '" + msg.name + "'");
          // message type 3: exception
          _oprot.writeMessageBegin(
              new TMessage(msg.name, (byte) 3, msg.seqid));
          x.write(_oprot);
          _oprot.writeMessageEnd();
          _oprot.getTransport().flush();

          return true;
        }
      } catch (org.apache.thrift.protocol.TProtocolException e) {
        // Code 7, PROTOCOL_ERROR, carries the parser's message back to the caller. Returning false
        // reports that the request was not processed normally.
        _iprot.readMessageEnd();
        org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException(7, e.getMessage());
        _oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, seqid));
        x.write(_oprot);
        _oprot.writeMessageEnd();
        _oprot.getTransport().flush();
        return false;
      }
    }
  }
}
