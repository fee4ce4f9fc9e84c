package app.transfer.session;

import app.remote.service.DataSource2;
import app.remote.service.Publisher;

import h.a.b.k;
import h.a.b.q;
import h.a.b.s.d_2;
import h.a.b.s.h_2;
import h.a.b.s.j;
import h.a.b.s.m;
import h.a.b.s.p;

import java.io.Serializable;

/**
 * This service is used to manage the transfer of remote data from a data producer to a data consumer.
 */
public class TransferService {

  /**
   * Calls are synchronous: each Client method blocks until its reply is read, so a single Client
   * cannot overlap calls on one connection.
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
    public Session initiateTransfer(Publisher dataSource, String dataKey, DataSource2 requester) throws k;

    /**
     * Called to cancel a data transfer request.
     * 
     * @param sessionId The ID of the session to cancel
     */
    public void cancelTransfer(int sessionId) throws k;

  }

  public static final class InitiateTransferArgs implements Serializable {
    /**
     * Each field descriptor carries a wire type byte and a field id; the ids must match what
     * read() switches on, and the type byte must match the check before each read.
     */
    private static final d_2 dataSourceField = new d_2("dataSource", (byte) 12, (short) 1);
    private static final d_2 dataKeyField = new d_2("dataKey", (byte) 11, (short) 2);
    private static final d_2 requesterField = new d_2("requester", (byte) 12, (short) 3);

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

    /**
     * Null fields are left out of the struct entirely, so the reader sees them as absent and
     * leaves its own field null.
     */
    public void write(j oprot) throws k {
      oprot.U(new p("initiateTransfer_args"));
      if (this.dataSource != null) {
        oprot.C(dataSourceField);
        this.dataSource.a(oprot);
        oprot.D();
      }
      if (this.dataKey != null) {
        oprot.C(dataKeyField);
        oprot.T(this.dataKey);
        oprot.D();
      }
      if (this.requester != null) {
        oprot.C(requesterField);
        this.requester.a(oprot);
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    /**
     * Fields may arrive in any order; a type-0 header ends the struct, and a known id with the
     * wrong type is skipped instead of failing.
     */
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
            this.dataSource = new Publisher();
            this.dataSource.b(iprot);
          } else {
            // Skipping keeps the stream aligned so the next field header is read from the right
            // place.
            m.b(iprot, schemeField.b);
          }
          break;
        case 2:
          if (schemeField.b == (byte) 11) {
            this.dataKey = iprot.s();
          } else {
            m.b(iprot, schemeField.b);
          }
          break;
        case 3:
          if (schemeField.b == (byte) 12) {
            this.requester = new DataSource2();
            this.requester.b(iprot);
          } else {
            m.b(iprot, schemeField.b);
          }
          break;
        // Unknown field ids are skipped, so a newer sender with extra fields can still be read.
        default:
          m.b(iprot, schemeField.b);
          break;
        }
        iprot.g();
      }
      iprot.u();
    }
  }

  public static final class InitiateTransferResult implements Serializable {
    private static final d_2 successField = new d_2("success", (byte) 12, (short) 0);

    public Session success;

    public InitiateTransferResult() {

    }

    public InitiateTransferResult(Session success) {
      this.success = success;
    }

    public void write(j oprot) throws k {
      oprot.U(new p("initiateTransfer_result"));
      if (this.success != null) {
        oprot.C(successField);
        this.success.a(oprot);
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
        case 0:
          if (schemeField.b == (byte) 12) {
            this.success = new Session();
            this.success.b(iprot);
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

  /**
   * The set flag records whether sessionId was given, since an int cannot be null; write() still
   * always sends the value, 0 included.
   */
  public static final class CancelTransferArgs implements Serializable {
    private static final int ZERO = 0;
    private static final d_2 sessionIdField = new d_2("sessionId", (byte) 8, (short) 1);

    private boolean[] setFlags = new boolean[1];
    public int sessionId;

    public CancelTransferArgs() {

    }

    public CancelTransferArgs(int sessionId) {
      this.sessionId = sessionId;
      setFlags[ZERO] = true;
    }

    /**
     * sessionId is written unconditionally, so a no-argument instance sends 0.
     */
    public void write(j oprot) throws k {
      oprot.U(new p("cancelTransfer_args"));
      oprot.C(sessionIdField);
      oprot.H(this.sessionId);
      oprot.D();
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
          if (schemeField.b == (byte) 8) {
            this.sessionId = iprot.i();
            this.setFlags[ZERO] = true;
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

  public static final class CancelTransferResult implements Serializable {

    public void write(j oprot) throws k {
      oprot.U(new p("cancelTransfer_result"));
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
   * seqId grows by one per call and is compared with the reply's id; after overflow it wraps to
   * negative values, which still match as long as both sides echo it.
   */
  public static class Client implements Iface, h.a.b.p {
    protected int seqId;
    protected j inputProtocol;
    protected j outputProtocol;

    public Client(j iprot, j oprot) {
      inputProtocol = iprot;
      outputProtocol = oprot;
    }

    /**
     * The single-protocol form uses the same protocol for reading and writing.
     */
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
     * Prepare to transfer a specified data set. A session is returned that contains
     * this transfer data.
     * 
     * @param dataSource The remote data source
     * @param dataKey The key for the data source
     * @param requester The interface to the session requester
     */
    @Override()
    public Session initiateTransfer(Publisher dataSource, String dataKey, DataSource2 requester)
        throws k {
      // message type 1: call
      outputProtocol.P(new h_2("initiateTransfer", (byte) 1, ++seqId));
      // The call header, args and end marker must be written in this order, and the transport
      // flushed, before the reply is awaited; otherwise the peer may never see the request.
      new InitiateTransferArgs(dataSource, dataKey, requester).write(outputProtocol);
      outputProtocol.Q();
      outputProtocol.a().c();
      h_2 msg = inputProtocol.o();
      // message type 3: exception
      if (msg.b == 3) {
        // An exception reply carries its own struct, which must be read and the message ended
        // before throwing so the input stays usable for the next call.
        h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol);
        inputProtocol.p();
        throw x;
      }
      // A mismatched id means this reply belongs to another request; the reply body is not
      // consumed here.
      if (msg.c != seqId) {
        throw new h.a.b.d_2(4, "initiateTransfer failed: out of sequence response");
      }
      InitiateTransferResult result = new InitiateTransferResult();
      result.read(inputProtocol);
      inputProtocol.p();
      Session success = result.success;
      // A reply with no success field is treated as a failure, because this method never returns
      // null.
      if (success == null) {
        throw new h.a.b.d_2(5, "initiateTransfer failed: unknown result");
      }
      return success;
    }

    /**
     * Called to cancel a data transfer request.
     * 
     * @param sessionId The ID of the session to cancel
     */
    @Override()
    public void cancelTransfer(int sessionId) throws k {
      // message type 1: call
      outputProtocol.P(new h_2("cancelTransfer", (byte) 1, ++seqId));
      new CancelTransferArgs(sessionId).write(outputProtocol);
      outputProtocol.Q();
      outputProtocol.a().c();
      h_2 msg = inputProtocol.o();
      // message type 3: exception
      if (msg.b == 3) {
        h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol);
        inputProtocol.p();
        throw x;
      }
      if (msg.c != seqId) {
        throw new h.a.b.d_2(4, "cancelTransfer failed: out of sequence response");
      }
      // The empty result is still read so the reply's struct end and message end are consumed.
      new CancelTransferResult().read(inputProtocol);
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

    /**
     * A header already read by the caller can be passed in; with null, the header is read here.
     */
    public boolean process(j _iprot, j _oprot, h_2 msg)
        throws k {
      if (msg == null) {
        msg = _iprot.o();
      }
      int seqid = msg.c;
      try {
        if (msg.a.equals("initiateTransfer")) {
          InitiateTransferArgs args = new InitiateTransferArgs();
          args.read(_iprot);
          // The message end is read before the handler runs, so the input is at a message boundary
          // even if the handler throws.
          _iprot.p();
          InitiateTransferResult result = new InitiateTransferResult();
          result.success = iface_.initiateTransfer(args.dataSource, args.dataKey, args.requester);
          // message type 2: reply
          _oprot.P(new h_2("initiateTransfer", (byte) 2, seqid));
          result.write(_oprot);
          _oprot.Q();
          _oprot.a().c();

          return true;
        } else if (msg.a.equals("cancelTransfer")) {
          CancelTransferArgs args = new CancelTransferArgs();
          args.read(_iprot);
          _iprot.p();
          CancelTransferResult result = new CancelTransferResult();
          iface_.cancelTransfer(args.sessionId);
          // message type 2: reply
          _oprot.P(new h_2("cancelTransfer", (byte) 2, seqid));
          result.write(_oprot);
          _oprot.Q();
          _oprot.a().c();

          return true;
        } else {
          // An unknown method's body is skipped as one struct so the next message starts cleanly;
          // the error reply reuses the caller's sequence id.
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
