/*
 * Server transport that wraps each connection accepted by the inner server transport in a
 * WhisperLinkTransport, built with the channel, factory and secure flag. It then opens that
 * transport before returning it. If opening fails, the new transport is closed and the failure is
 * rethrown with its status code or as a transport exception. Any other failure is logged, the
 * inner server transport is closed, and the error is rethrown wrapped in a TTransportException.
 */
package app.cache.transport;

import app.errors.StatusCode;
import app.util.Log;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class ServerTransport extends LayeredServerTransport {

    private static final String LOG_TAG = "TWhisperLinkServerTransport";
    protected TransportFactory factory;
    protected String channel;
    protected boolean secure;
    protected boolean deferOpen;

    public ServerTransport(TServerTransport serverTrans, TransportFactory factory,
                           String channel, boolean secure) {
        super(serverTrans);
        this.factory = factory;
        this.channel = channel;
        this.secure = secure;
    }

    public ServerTransport(TServerTransport serverTrans, String channel) {
        this(serverTrans, null, channel, false);
    }

    public ServerTransport(TServerTransport serverTrans, String channel,
                           boolean firstReadRequired, boolean secure) {
        this(serverTrans, null, channel, secure);
        // Only this constructor sets deferOpen. The others leave it false, and the first two pass
        // a null factory.
        deferOpen = firstReadRequired;
    }

    @Override
    protected TTransport acceptImpl() throws TTransportException {
        Log.debug(LOG_TAG, "WL Transport AcceptImpl chan=" + this.channel);

        try {
            final WhisperLinkTransport thisCliTrans = new WhisperLinkTransport(serverTransport.accept(),
                    factory, channel, secure);

            try {
                // Opening before returning means callers only ever receive transports that opened
                // successfully, and deferOpen is passed through to open.
                thisCliTrans.open(deferOpen);
            } catch (final StatusCode e) {
                Log.warning(LOG_TAG, "Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept", e);
                thisCliTrans.close();
                // Rewrapped with the same code, so callers still see the original status code.
                throw new StatusCode(e.getCode(), e);

            } catch (final TTransportException e) {
                Log.warning(LOG_TAG, "Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept", e);
                thisCliTrans.close();
                throw new TTransportException(e);
            }
            return thisCliTrans;
        } catch (StatusCode ex) {
            throw ex;
        } catch (TTransportException ex) {
            throw ex;
        } catch (Exception ex) {
            Log.error(LOG_TAG, "Problem accepting connection", ex);
            try {
                // Closing the inner transport stops further accepts on it. A failure while closing
                // is swallowed so that the original exception is still the one thrown.
                serverTransport.close();
            } catch (Exception ex1) {
                // ignored, the original failure is rethrown below
            }
            throw new TTransportException(ex);
        }
    }

    public String getChannel() {
        return channel;
    }
}
