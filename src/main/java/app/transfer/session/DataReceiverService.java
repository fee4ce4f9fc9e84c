/*
 * Carries one remote call, receiveData, over Thrift. On the Client side the session, byte offset
 * and data bytes are written as a ReceiveDataArgs struct inside a call message; the Client then
 * flushes and blocks until a reply or exception message arrives. On the Processor side the same
 * struct is read from the input protocol, its fields are passed to an Iface implementation, and an
 * empty ReceiveDataResult is written back as the reply. The two sides agree only on the method
 * name, the field ids and the wire types, so these must stay in step between peers. Each Client
 * call uses its own incremented sequence id and rejects a reply that carries any other id.
 */
package app.transfer.session;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;

/**
 * Service interface for receiving remote data.
 */
public class DataReceiverService {

  /**
   * Implemented by the receiving side and handed to Processor; Client implements it too, so
   * callers use a remote receiver through the same method as a local one.
   */
  public interface Iface {

    /**
     * Called to receive a block of remote data.
     * 
     * @param session The session object
     * @param offsetInBytes The offset in bytes for this block
     * @param data The raw data bytes
     */
    void receiveData(Session session, long offsetInBytes, byte[] data)
        throws TException;

  }

  /**
   * Wire struct for the call's arguments. read dispatches on field id and Thrift type code, not on
   * name, so ids 1 to 3 with types 12 (struct), 10 (i64) and 11 (binary) form the contract with
   * the peer.
   */
  public static final class ReceiveDataArgs implements Serializable {
    private static final int ZERO = 0;
    private static final TField sessionField = new TField("session", (byte) 12, (short) 1);
    private static final TField startByteField = new TField("startByte", (byte) 10, (short) 2);
    private static final TField dataFragmentField = new TField("dataFragment", (byte) 11, (short) 3);

    private boolean[] setFlags = new boolean[1];
    public Session session;
    /**
     * The starting byte for this data fragment
     */
    public long startByte;
    public byte[] dataFragment;

    public ReceiveDataArgs() {

    }

    public ReceiveDataArgs(Session session, long startByte, byte[] dataFragment) {
      this.session = session;
      this.startByte = startByte;
      setFlags[ZERO] = true;
      this.dataFragment = dataFragment;
    }

    /**
     * Object fields are left out when null, so a null session or fragment reaches the other side
     * as an absent field and stays null there. startByte has no absent state and is always
     * written, for example as 0 when it was never set.
     */
    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("receiveData_args"));
      if (this.session != null) {
        oprot.writeFieldBegin(sessionField);
        this.session.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(startByteField);
      oprot.writeI64(this.startByte);
      oprot.writeFieldEnd();
      if (this.dataFragment != null) {
        oprot.writeFieldBegin(dataFragmentField);
        // ByteBuffer.wrap shares the caller's array instead of copying it, so the array must not
        // change until write returns.
        oprot.writeBinary(java.nio.ByteBuffer.wrap(this.dataFragment));
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * Reads fields until the stop marker (type 0). A field with an unknown id or an unexpected
     * type is skipped rather than failing the read, so a peer with extra or changed fields can
     * still be read. A field that never arrives keeps its current value.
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
            this.session = new Session();
            this.session.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == (byte) 10) {
            this.startByte = iprot.readI64();
            this.setFlags[ZERO] = true;
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3:
          if (schemeField.type == (byte) 11) {
            // readBinary yields a ByteBuffer, which TBaseHelper turns into the byte array the
            // Iface method takes.
            this.dataFragment = org.apache.thrift.TBaseHelper.byteBufferToByteArray(iprot.readBinary());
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
   * The call returns void, so the result struct has no fields; it is still read and written so the
   * reply is framed like any other message.
   */
  public static final class ReceiveDataResult implements Serializable {

    public void write(TProtocol oprot) throws TException {
      oprot.writeStructBegin(new TStruct("receiveData_result"));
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
   * Synchronous stub: each call writes a full request, flushes, and reads the matching reply from
   * the input protocol before returning, so one Client carries one call at a time. seqId counts
   * calls on this instance and starts at 0, so the first call sends 1.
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
        // One protocol serves both directions, as for a single two-way transport.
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
     * Called to receive a block of remote data.
     * 
     * @param session The session object
     * @param offsetInBytes The offset in bytes for this block
     * @param data The raw data bytes
     */
    @Override()
    public void receiveData(Session session, long offsetInBytes, byte[] data)
        throws TException {
      // message type 1: call
      outputProtocol.writeMessageBegin(new TMessage("receiveData", (byte) 1, ++seqId));
      new ReceiveDataArgs(session, offsetInBytes, data).write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
      // Blocks until the peer answers. The exception check comes before the sequence id check, so
      // a remote error is thrown as sent even if its id does not match.
      TMessage msg = inputProtocol.readMessageBegin();
      // message type 3: exception
      if (msg.type == 3) {
        org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      // Code 4 is Thrift's BAD_SEQUENCE_ID: a reply with seqid 6 while this call sent 7 belongs to
      // another call.
      if (msg.seqid != seqId) {
        throw new org.apache.thrift.TApplicationException(4, "receiveData failed: out of sequence response");
      }
      // Reading the empty result consumes any fields the server sent, which leaves the input
      // positioned at the next message.
      new ReceiveDataResult().read(inputProtocol);
      inputProtocol.readMessageEnd();
    }

  }

  /**
   * Server-side dispatcher: reads one message from _iprot, runs the matching Iface method and
   * writes the reply to _oprot.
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
     * A caller that has already read the message header can pass it as msg; null means the header
     * is read here. Returns true once a reply or an unknown-method exception has been written, and
     * false after a protocol error.
     */
    public boolean process(TProtocol _iprot, TProtocol _oprot, TMessage msg)
        throws TException {
      if (msg == null) {
        msg = _iprot.readMessageBegin();
      }
      int seqid = msg.seqid;
      try {
        if (msg.name.equals("receiveData")) {
          ReceiveDataArgs args = new ReceiveDataArgs();
          args.read(_iprot);
          _iprot.readMessageEnd();
          ReceiveDataResult result = new ReceiveDataResult();
          // A TException from the implementation leaves process with no reply written. The
          // exception is a TProtocolException, which the catch below answers with an error reply.
          iface_.receiveData(args.session, args.startByte, args.dataFragment);
          // message type 2: reply
          _oprot.writeMessageBegin(new TMessage("receiveData", (byte) 2, seqid));
          result.write(_oprot);
          _oprot.writeMessageEnd();
          _oprot.getTransport().flush();

          return true;
        } else {
          // The unknown call's arguments are skipped as one struct, so the input ends at the
          // message boundary. The exception reply (code 1, UNKNOWN_METHOD) is then sent back with
          // the caller's sequence id.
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
        // Code 7 is PROTOCOL_ERROR, and the caller receives the parser's message. Returning false
        // signals that this message was not handled normally.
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
