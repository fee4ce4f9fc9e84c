package app.transfer.session;

import h.a.b.k;
import h.a.b.q;
import h.a.b.s.d_2;
import h.a.b.s.h_2;
import h.a.b.s.j;
import h.a.b.s.m;
import h.a.b.s.p;

import java.io.Serializable;

/**
 * Service interface for receiving remote data.
 */
public class DataReceiverService {

  /**
   * A call returns only after the receiver has replied, so the sender is paced by the receiver,
   * one block at a time.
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
        throws k;

  }

  /**
   * Field 2 is named startByte on the wire, while the interface calls it offsetInBytes; both carry
   * the same value.
   */
  public static final class ReceiveDataArgs implements Serializable {
    private static final int ZERO = 0;
    private static final d_2 sessionField = new d_2("session", (byte) 12, (short) 1);
    private static final d_2 startByteField = new d_2("startByte", (byte) 10, (short) 2);
    private static final d_2 dataFragmentField = new d_2("dataFragment", (byte) 11, (short) 3);

    /**
     * One flag, for startByte, because a long has no null to mark absence; session and
     * dataFragment use null instead.
     */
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

    public void write(j oprot) throws k {
      oprot.U(new p("receiveData_args"));
      if (this.session != null) {
        oprot.C(sessionField);
        this.session.a(oprot);
        oprot.D();
      }
      // startByte is always written, so an instance built without arguments sends offset 0.
      oprot.C(startByteField);
      oprot.J(this.startByte);
      oprot.D();
      // A null fragment is omitted, so the receiver gets null, not an empty array; an empty array
      // is sent as a zero-length field.
      if (this.dataFragment != null) {
        oprot.C(dataFragmentField);
        oprot.v(this.dataFragment);
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    public void read(j iprot) throws k {
      iprot.t();
      while (true) {
        d_2 schemeField = iprot.f();
        if (schemeField.b == 0) {
          break;
        }
        switch (schemeField.c) {
        case 1:
          if (schemeField.b == (byte) 12) {
            this.session = new Session();
            this.session.b(iprot);
          } else {
            m.b(iprot, schemeField.b);
          }
          break;
        case 2:
          if (schemeField.b == (byte) 10) {
            this.startByte = iprot.j();
            this.setFlags[ZERO] = true;
          } else {
            m.b(iprot, schemeField.b);
          }
          break;
        // The fragment is read as binary of type 11, the same wire type as a string.
        case 3:
          if (schemeField.b == (byte) 11) {
            this.dataFragment = iprot.b();
          } else {
            m.b(iprot, schemeField.b);
          }
          break;
        default:
          m.b(iprot, schemeField.b);
          break;
        }
        iprot.g();
      }
      iprot.u();
    }
  }

  public static final class ReceiveDataResult implements Serializable {

    public void write(j oprot) throws k {
      oprot.U(new p("receiveData_result"));
      oprot.E();
      oprot.V();
    }

    public void read(j iprot) throws k {
      iprot.t();
      while (true) {
        d_2 schemeField = iprot.f();
        if (schemeField.b == 0) {
          break;
        }
        // The result has no fields, so every field is skipped
        m.b(iprot, schemeField.b);
        iprot.g();
      }
      iprot.u();
    }
  }

  /**
   * seqId is per Client, so replies are matched only against this Client's last request.
   */
  public static class Client implements Iface, h.a.b.p {
    protected int seqId;
    protected j inputProtocol;
    protected j outputProtocol;

    public Client(j iprot, j oprot) {
      inputProtocol = iprot;
      outputProtocol = oprot;
    }

    public static class Factory implements q<Client> {
      public Factory() {
      }

      @Override()
      public Client b(j prot) {
        return new Client(prot, prot);
      }

      @Override()
      public Client a(j iprot, j oprot) {
        return new Client(iprot, oprot);
      }
    }

    @Override()
    public j u() {
      return inputProtocol;
    }

    @Override()
    public j C() {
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
        throws k {
      // message type 1: call
      outputProtocol.P(new h_2("receiveData", (byte) 1, ++seqId));
      // The header, args and end marker must be written and flushed before the reply is read, or
      // the call would wait for a request the peer never got.
      new ReceiveDataArgs(session, offsetInBytes, data).write(outputProtocol);
      outputProtocol.Q();
      outputProtocol.a().c();
      h_2 msg = inputProtocol.o();
      // message type 3: exception
      if (msg.b == 3) {
        // The exception struct and message end are consumed before throwing so later calls on this
        // connection start at a message boundary.
        h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol);
        inputProtocol.p();
        throw x;
      }
      if (msg.c != seqId) {
        throw new h.a.b.d_2(4, "receiveData failed: out of sequence response");
      }
      // Reading the empty result consumes the reply body even though no data comes back.
      new ReceiveDataResult().read(inputProtocol);
      inputProtocol.p();
    }

  }

  public static class Processor<I extends Iface> implements h.a.b.m {
    private Iface iface_;

    public Processor(Iface iface) {
      iface_ = iface;
    }

    @Override()
    public boolean a(j _iprot, j _oprot)
        throws k {
      return process(_iprot, _oprot, null);
    }

    public boolean process(j _iprot, j _oprot, h_2 msg)
        throws k {
      if (msg == null) {
        msg = _iprot.o();
      }
      int seqid = msg.c;
      try {
        if (msg.a.equals("receiveData")) {
          ReceiveDataArgs args = new ReceiveDataArgs();
          args.read(_iprot);
          // The message end is read before the handler runs, so a handler failure leaves no unread
          // input.
          _iprot.p();
          ReceiveDataResult result = new ReceiveDataResult();
          iface_.receiveData(args.session, args.startByte, args.dataFragment);
          // message type 2: reply
          _oprot.P(new h_2("receiveData", (byte) 2, seqid));
          result.write(_oprot);
          _oprot.Q();
          _oprot.a().c();

          return true;
        } else {
          // An unknown name's arguments are skipped as one struct, and the error reply echoes the
          // incoming sequence id.
          m.b(_iprot, (byte) 12);
          _iprot.p();
          h.a.b.d_2 x =
              new h.a.b.d_2(1,
                  "Invalid method name: '" + msg.a + "'");
          // message type 3: exception
          _oprot.P(
              new h_2(msg.a, (byte) 3, msg.c));
          x.c(_oprot);
          _oprot.Q();
          _oprot.a().c();

          return true;
        }
      } catch (h.a.b.s.k e) {
        _iprot.p();
        h.a.b.d_2 x = new h.a.b.d_2(7, e.getMessage());
        _oprot.P(new h_2(msg.a, (byte) 3, seqid));
        x.c(_oprot);
        _oprot.Q();
        _oprot.a().c();
        return false;
      }
    }
  }
}
