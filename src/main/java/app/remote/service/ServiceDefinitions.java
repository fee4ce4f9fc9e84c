/*
 * Defines a remote interface of eleven calls, a server-side dispatcher, a blocking client, and one
 * argument struct and one result struct per call, each able to encode itself onto a Thrift
 * TProtocol. A client method writes a call message holding its Args struct and flushes it. It then
 * reads the reply header, checks for an error message and a matching sequence id, and decodes the
 * Result struct. The processor reads the call header, picks a branch by method name, decodes the
 * Args, invokes the handler, and writes a reply carrying the Result under the same sequence id.
 * Both sides must agree on field ids and type codes, because every read loop matches fields by id
 * and skips anything else.
 */
package app.remote.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransport;

/**
 * Serves only as a namespace. The interface, processor, client and every Args/Result pair are
 * static nested members, so none of them holds a reference to an enclosing instance.
 */
public class ServiceDefinitions {

	/**
	 * The contract shared by both ends: ServiceProcessor forwards decoded calls to an
	 * implementation of it, and ServiceClient implements it by sending each call over the wire.
	 * Adding a method means adding a dispatch branch, a client method and a matching Args/Result
	 * pair, all under the same name string.
	 */
	public interface ServiceIface {

		public void deregisterUserListener(DataSource2	listener) throws TException;

		public DataSource2 getDataExporterFor(String	dataProvider) throws TException;

		public Device getFullDeviceInfo() throws TException;

		public void registerUserListener(DataSource2	listener, boolean	returnUserInfo) throws TException;

		public UserInfo getCurrentUserInfo(boolean	returnUserinfo) throws TException;

		public ServiceSummary getDeviceServices() throws TException;

		/**
		 * Returns nothing, yet the client still blocks until the server's empty reply arrives. A
		 * successful return therefore means the handler finished, not just that the request was
		 * sent.
		 */
		public void remoteServicesFound(Device	remoteDevice, List<Publisher>	serviceDescriptions, String	explorerId) throws TException;

		public ServiceSummary getDeviceServicesBySid(String	sid) throws TException;

		/**
		 * Sends this side's summary and receives the remote side's summary in the same round trip.
		 * The client throws if the handler's answer comes back null, because a null success field
		 * is never written.
		 */
		public ServiceSummary exchangeDeviceServices(ServiceSummary	deviceServices, String	explorerId) throws TException;

		public Publisher getLocalService(String	sid) throws TException;

		public void remoteServicesLost(Device	remoteDevice, List<Publisher>	serviceDescriptions, String	explorerId) throws TException;

	}

	/**
	 * Turns one incoming message into one handler call and one outgoing reply per process()
	 * invocation. It keeps no per-call state beyond the handler, so its only shared state is
	 * whatever the handler holds.
	 */
	public static class ServiceProcessor<I extends ServiceIface> implements TProcessor
	{
		/**
		 * Receives every decoded call. It is never null-checked, so constructing the processor
		 * with null fails on the first recognised method, not at construction.
		 */
		private ServiceIface handler;

		public ServiceProcessor(ServiceIface handler)
		{
			this.handler = handler;
		}

		/**
		 * Passes null as the header so that the three-argument overload reads it from iprot
		 * itself.
		 */
		@Override
		public boolean process(TProtocol iprot, TProtocol oprot) throws TException
		{
			return process(iprot, oprot, null);
		}

		/**
		 * Lets a caller that has already consumed the message header pass it in, so the header is
		 * not read twice. With null, the header is read here, and iprot must then be positioned at
		 * the start of a message.
		 */
		public boolean process(TProtocol iprot, TProtocol oprot, TMessage message) throws TException
		{
			TMessage msg;
			if (message == null)
			{
				msg = iprot.readMessageBegin();
			} else {
				msg = message;
			}
			// Kept so that every reply, including the protocol-error reply below, echoes the
			// caller's id. The client rejects any reply whose id differs from the one it sent.
			int seqid = msg.seqid;
			TTransport bt;

			// replies go out with message type 2, errors with message type 3
			try {
				// Each branch follows the same order: decode the Args, finish reading the input
				// message, call the handler, then write the reply header, Result and message end,
				// and flush. Input is fully consumed before the handler runs, so the handler's own
				// work never interleaves with a half-read request.
				if (msg.name.equals("getFullDeviceInfo"))
				{
					GetFullDeviceInfoArgs args = new GetFullDeviceInfoArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetFullDeviceInfoResult result = new GetFullDeviceInfoResult();
					// If the handler returns null, Result.write omits the success field. The
					// client then reads no value and throws its "unknown result" exception instead
					// of returning null.
					result.success = handler.getFullDeviceInfo();

					oprot.writeMessageBegin(new TMessage("getFullDeviceInfo", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("registerUserListener"))
				{
					RegisterUserListenerArgs args = new RegisterUserListenerArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					RegisterUserListenerResult result = new RegisterUserListenerResult();
					// Void calls still send an empty result struct, because the client waits for a
					// reply message of type 2 before it returns.
					handler.registerUserListener(args.listener, args.returnUserInfo);

					oprot.writeMessageBegin(new TMessage("registerUserListener", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("deregisterUserListener"))
				{
					DeregisterUserListenerArgs args = new DeregisterUserListenerArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					DeregisterUserListenerResult result = new DeregisterUserListenerResult();
					handler.deregisterUserListener(args.listener);

					oprot.writeMessageBegin(new TMessage("deregisterUserListener", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("getCurrentUserInfo"))
				{
					GetCurrentUserInfoArgs args = new GetCurrentUserInfoArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetCurrentUserInfoResult result = new GetCurrentUserInfoResult();
					// The boolean arrives as false if the caller's message omitted field 1, since
					// the Args field is a primitive that starts at false.
					result.success = handler.getCurrentUserInfo(args.returnUserinfo);

					oprot.writeMessageBegin(new TMessage("getCurrentUserInfo", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("getLocalService"))
				{
					GetLocalServiceArgs args = new GetLocalServiceArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetLocalServiceResult result = new GetLocalServiceResult();
					// A request whose sid field was absent or carried a non-string type reaches
					// the handler with sid null.
					result.success = handler.getLocalService(args.sid);

					oprot.writeMessageBegin(new TMessage("getLocalService", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("getDeviceServices"))
				{
					GetDeviceServicesArgs args = new GetDeviceServicesArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetDeviceServicesResult result = new GetDeviceServicesResult();
					result.success = handler.getDeviceServices();

					oprot.writeMessageBegin(new TMessage("getDeviceServices", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("exchangeDeviceServices"))
				{
					ExchangeDeviceServicesArgs args = new ExchangeDeviceServicesArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					ExchangeDeviceServicesResult result = new ExchangeDeviceServicesResult();
					// Both arguments may be null here if the request omitted them, because
					// ExchangeDeviceServicesArgs.read leaves any missing or mistyped field at its
					// default.
					result.success = handler.exchangeDeviceServices(args.deviceServices, args.explorerId);

					oprot.writeMessageBegin(new TMessage("exchangeDeviceServices", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("getDeviceServicesBySid"))
				{
					GetDeviceServicesBySidArgs args = new GetDeviceServicesBySidArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetDeviceServicesBySidResult result = new GetDeviceServicesBySidResult();
					result.success = handler.getDeviceServicesBySid(args.sid);

					oprot.writeMessageBegin(new TMessage("getDeviceServicesBySid", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("remoteServicesFound"))
				{
					RemoteServicesFoundArgs args = new RemoteServicesFoundArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					RemoteServicesFoundResult result = new RemoteServicesFoundResult();
					// The list argument is a fresh ArrayList built by the Args reader, or null
					// when field 2 was missing.
					handler.remoteServicesFound(args.remoteDevice, args.serviceDescriptions, args.explorerId);

					oprot.writeMessageBegin(new TMessage("remoteServicesFound", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("remoteServicesLost"))
				{
					RemoteServicesLostArgs args = new RemoteServicesLostArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					RemoteServicesLostResult result = new RemoteServicesLostResult();
					// Decoded exactly like remoteServicesFound but through its own Args class, so
					// the two calls can change independently.
					handler.remoteServicesLost(args.remoteDevice, args.serviceDescriptions, args.explorerId);

					oprot.writeMessageBegin(new TMessage("remoteServicesLost", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else if (msg.name.equals("getDataExporterFor"))
				{
					GetDataExporterForArgs args = new GetDataExporterForArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetDataExporterForResult result = new GetDataExporterForResult();
					// A null DataSource2 from the handler leads the client to throw "unknown
					// result", as for every other value-returning call.
					result.success = handler.getDataExporterFor(args.dataProvider);

					oprot.writeMessageBegin(new TMessage("getDataExporterFor", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();
				
				} else {
					// skip the unknown call's argument struct
					TProtocolUtil.skip(iprot, (byte) 12);
					iprot.readMessageEnd();

					// The error reply reuses the unknown name and the caller's seqid, so a client
					// can still match it. The method returns true because the message was fully
					// consumed and answered.
					TApplicationException x = new TApplicationException(1, "Invalid method name: '"+msg.name+"'");
					oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, msg.seqid));
					x.write(oprot);
					oprot.writeMessageEnd();
					bt = oprot.getTransport();
					bt.flush();

					return true;
				}
				return true;
			} catch (TProtocolException e) {

				// Reached when decoding the Args fails partway. The rest of the input message is
				// closed off, and the parse error's text goes back to the caller as an application
				// exception. Only TProtocolException is caught here: any other TException from the
				// handler or the transport leaves process() with no reply written.
				iprot.readMessageEnd();
				TApplicationException x = new TApplicationException(7, e.getMessage());
				oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, seqid));
				x.write(oprot);
				oprot.writeMessageEnd();
				bt = oprot.getTransport();
				bt.flush();
				// Returns false only on this path, which tells the server loop that the request
				// could not be decoded.
				return false;
			}
		}


	}

	/**
	 * Performs each call synchronously on the two protocols. It writes and flushes the request,
	 * then blocks on input until the whole reply is read. A reply is always read right after its
	 * own request, so calls on one instance must not overlap.
	 */
	public static class ServiceClient implements TServiceClient, ServiceIface {

		protected TProtocol input;
		protected TProtocol output;
		/**
		 * Starts at 0, and each call pre-increments it before sending, so the first request
		 * carries id 1 and the second carries 2. It is a plain int with no synchronisation. After
		 * 2147483647 it wraps to a negative value, which still works because both sides only
		 * compare for equality.
		 */
		protected int sequenceId;

		public ServiceClient(TProtocol iprot, TProtocol oprot)
		{
			input = iprot;
			output = oprot;
		}

		@Override
		public TProtocol getOutputProtocol()
		{
			return output;
		}
		
		// calls go out with message type 1; a reply of type 3 carries an error
		@Override
		public void deregisterUserListener(DataSource2	listener) throws TException
		{
			// Every client method repeats this sequence: header with type 1 and the new id, Args,
			// message end, then a flush so the bytes leave the transport before the blocking read
			// below.
			output.writeMessageBegin(new TMessage("deregisterUserListener", (byte) 1, ++sequenceId));
			new DeregisterUserListenerArgs(listener).write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			// Checked before the sequence id, so an error reply is thrown as the remote
			// TApplicationException whatever id it carries. The message end is read first so the
			// input is left at the next message boundary.
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			// Raised when the reply header's id differs from the one just sent. For example, a
			// reply numbered 4 after request 5 throws here before the result body is read.
			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "deregisterUserListener failed: out of sequence response");
			}
			// For void calls the result body is read and discarded. This still consumes its bytes,
			// so the next call's readMessageBegin starts at a fresh message.
			DeregisterUserListenerResult result = new DeregisterUserListenerResult();
			result.read(input);
			input.readMessageEnd();

			return;
		}

		@Override
		public DataSource2 getDataExporterFor(String	dataProvider) throws TException
		{
			output.writeMessageBegin(new TMessage("getDataExporterFor", (byte) 1, ++sequenceId));
			new GetDataExporterForArgs(dataProvider).write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "getDataExporterFor failed: out of sequence response");
			}
			GetDataExporterForResult result = new GetDataExporterForResult();
			result.read(input);
			input.readMessageEnd();

			// Null means the reply had no field 0 of struct type. For example, a handler returning
			// null makes the server omit the field, and this line then throws "unknown result".
			if (result.success != null)
			{
				return result.success;
			}
			throw new TApplicationException(5, "getDataExporterFor failed: unknown result");
		}

		@Override
		public Device getFullDeviceInfo() throws TException
		{
			output.writeMessageBegin(new TMessage("getFullDeviceInfo", (byte) 1, ++sequenceId));
			// The Args struct for a no-argument call still writes a struct header and a stop
			// field, because the processor always calls args.read before dispatching.
			new GetFullDeviceInfoArgs().write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "getFullDeviceInfo failed: out of sequence response");
			}
			GetFullDeviceInfoResult result = new GetFullDeviceInfoResult();
			result.read(input);
			input.readMessageEnd();

			if (result.success != null)
			{
				return result.success;
			}
			throw new TApplicationException(5, "getFullDeviceInfo failed: unknown result");
		}

		@Override
		public void registerUserListener(DataSource2	listener, boolean	returnUserInfo) throws TException
		{
			output.writeMessageBegin(new TMessage("registerUserListener", (byte) 1, ++sequenceId));
			// The boolean is always sent, while the listener struct is omitted when null.
			new RegisterUserListenerArgs(listener, returnUserInfo).write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "registerUserListener failed: out of sequence response");
			}
			RegisterUserListenerResult result = new RegisterUserListenerResult();
			result.read(input);
			input.readMessageEnd();

			return;
		}

		@Override
		public UserInfo getCurrentUserInfo(boolean	returnUserinfo) throws TException
		{
			output.writeMessageBegin(new TMessage("getCurrentUserInfo", (byte) 1, ++sequenceId));
			// Sends the flag as field 1, always present, so the server sees the caller's exact
			// value.
			new GetCurrentUserInfoArgs(returnUserinfo).write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "getCurrentUserInfo failed: out of sequence response");
			}
			GetCurrentUserInfoResult result = new GetCurrentUserInfoResult();
			result.read(input);
			input.readMessageEnd();

			if (result.success != null)
			{
				return result.success;
			}
			throw new TApplicationException(5, "getCurrentUserInfo failed: unknown result");
		}

		@Override
		public ServiceSummary getDeviceServices() throws TException
		{
			output.writeMessageBegin(new TMessage("getDeviceServices", (byte) 1, ++sequenceId));
			new GetDeviceServicesArgs().write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "getDeviceServices failed: out of sequence response");
			}
			GetDeviceServicesResult result = new GetDeviceServicesResult();
			result.read(input);
			input.readMessageEnd();

			if (result.success != null)
			{
				return result.success;
			}
			throw new TApplicationException(5, "getDeviceServices failed: unknown result");
		}

		@Override
		public void remoteServicesFound(Device	remoteDevice, List<Publisher>	serviceDescriptions, String	explorerId) throws TException
		{
			output.writeMessageBegin(new TMessage("remoteServicesFound", (byte) 1, ++sequenceId));
			// The list is serialised element by element inside Args.write, so a null element makes
			// this call throw before the flush.
			new RemoteServicesFoundArgs(remoteDevice, serviceDescriptions, explorerId).write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "remoteServicesFound failed: out of sequence response");
			}
			RemoteServicesFoundResult result = new RemoteServicesFoundResult();
			result.read(input);
			input.readMessageEnd();

			return;
		}

		@Override
		public ServiceSummary getDeviceServicesBySid(String	sid) throws TException
		{
			output.writeMessageBegin(new TMessage("getDeviceServicesBySid", (byte) 1, ++sequenceId));
			// A null sid produces a request without field 1, and the server's handler then
			// receives null.
			new GetDeviceServicesBySidArgs(sid).write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "getDeviceServicesBySid failed: out of sequence response");
			}
			GetDeviceServicesBySidResult result = new GetDeviceServicesBySidResult();
			result.read(input);
			input.readMessageEnd();

			if (result.success != null)
			{
				return result.success;
			}
			throw new TApplicationException(5, "getDeviceServicesBySid failed: unknown result");
		}

		@Override
		public ServiceSummary exchangeDeviceServices(ServiceSummary	deviceServices, String	explorerId) throws TException
		{
			output.writeMessageBegin(new TMessage("exchangeDeviceServices", (byte) 1, ++sequenceId));
			// Each of the two arguments is written only when non-null, and an omitted one arrives
			// as null on the server.
			new ExchangeDeviceServicesArgs(deviceServices, explorerId).write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "exchangeDeviceServices failed: out of sequence response");
			}
			ExchangeDeviceServicesResult result = new ExchangeDeviceServicesResult();
			result.read(input);
			input.readMessageEnd();

			if (result.success != null)
			{
				return result.success;
			}
			throw new TApplicationException(5, "exchangeDeviceServices failed: unknown result");
		}

		@Override
		public TProtocol getInputProtocol()
		{
			return input;
		}

		@Override
		public Publisher getLocalService(String	sid) throws TException
		{
			output.writeMessageBegin(new TMessage("getLocalService", (byte) 1, ++sequenceId));
			// Reuses the same Args layout as getDeviceServicesBySid: one string at field 1.
			new GetLocalServiceArgs(sid).write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "getLocalService failed: out of sequence response");
			}
			GetLocalServiceResult result = new GetLocalServiceResult();
			result.read(input);
			input.readMessageEnd();

			if (result.success != null)
			{
				return result.success;
			}
			throw new TApplicationException(5, "getLocalService failed: unknown result");
		}

		@Override
		public void remoteServicesLost(Device	remoteDevice, List<Publisher>	serviceDescriptions, String	explorerId) throws TException
		{
			output.writeMessageBegin(new TMessage("remoteServicesLost", (byte) 1, ++sequenceId));
			// Mirrors remoteServicesFound, but under its own method name, so the server dispatches
			// it to remoteServicesLost.
			new RemoteServicesLostArgs(remoteDevice, serviceDescriptions, explorerId).write(output);
			output.writeMessageEnd();
			output.getTransport().flush();
			
			TMessage msg = input.readMessageBegin();
			if (msg.type == 3)
			{
				TApplicationException x = TApplicationException.read(input);
				input.readMessageEnd();
				throw x;
			}

			if (msg.seqid != sequenceId)
			{
				throw new TApplicationException(4, "remoteServicesLost failed: out of sequence response");
			}
			RemoteServicesLostResult result = new RemoteServicesLostResult();
			result.read(input);
			input.readMessageEnd();

			return;
		}

		/**
		 * Creates clients for TServiceClientFactory users. Each client starts its own sequence id
		 * at 0.
		 */
		public static class ClientFactory implements TServiceClientFactory<ServiceClient>
		{
			@Override
			public ServiceClient getClient(TProtocol prot)
			{
				// Uses one protocol for both directions, which fits a single duplex transport.
				return new ServiceClient(prot, prot);
			}

			@Override
			public ServiceClient getClient(TProtocol iprot, TProtocol oprot)
			{
				return new ServiceClient(iprot, oprot);
			}
		}

	}

	/**
	 * Carries no arguments. It still exists so that both sides frame the request body as a struct.
	 */
	public static final class GetFullDeviceInfoArgs implements Serializable
	{
		public GetFullDeviceInfoArgs() {
		}


		/**
		 * Loops over fields until the stop marker. Because no ids are recognised, any field sent
		 * by a peer is skipped with TProtocolUtil.skip, which keeps the stream aligned.
		 */
		public void read(TProtocol iprot) throws TException
		{
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				// field type 0 ends the struct
				if (field.type == 0) { 
					break;
				}
				switch (field.id)
				{
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes only a struct header and a stop field, the empty body the processor expects.
		 */
		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getFullDeviceInfo_args");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Holds the value returned by getFullDeviceInfo. Field id 0 is reserved for the return value,
	 * as in every Result class here.
	 */
	public static final class GetFullDeviceInfoResult implements Serializable
	{
		public Device success;
		public GetFullDeviceInfoResult() {
		}

		public GetFullDeviceInfoResult(
		    Device success)
		{
			this();
			this.success = success;
		}


		/**
		 * Field id 0 with type 12, the Thrift struct type, matching the type check in read.
		 */
		private static final TField successField = new TField("success", (byte) 12, (short)0);
		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						// A field 0 that arrives with any other type is skipped, so success stays
						// null and the client reports "unknown result".
						if (field.type == 12) {
							this.success = new Device();
							this.success.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getFullDeviceInfo_result");
			oprot.writeStructBegin(struct);

			// A null success writes nothing, so an empty struct is how "no value" reaches the
			// client.
			if (this.success != null)
			{
				oprot.writeFieldBegin(successField);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Carries a listener struct at field 1 and a boolean at field 2 for registerUserListener.
	 */
	public static final class RegisterUserListenerArgs implements Serializable
	{

		public DataSource2 listener;
		public boolean returnUserInfo;

		public RegisterUserListenerArgs() {
		}

		public RegisterUserListenerArgs(
		    DataSource2 listener,
		    boolean returnUserInfo)
		{
			this();
			this.listener = listener;
			this.returnUserInfo = returnUserInfo;
			// Marks the primitive returnUserInfo as assigned. The array's only slot is set here
			// and again in read, but write does not consult it.
			__isset_bit_vector[0] = true;
		}

		private static final TField listenerField = new TField("listener", (byte) 12, (short)1);

		private static final TField returnUserInfoField = new TField("returnUserInfo", (byte) 2, (short)2);

		/**
		 * One flag per primitive field, since a primitive boolean cannot be null to mean "absent".
		 */
		private boolean[] __isset_bit_vector = new boolean[1];
		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						// A listener sent with a non-struct type is skipped, so the handler
						// receives a null listener.
						if (field.type == 12) {
							this.listener = new DataSource2();
							this.listener.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 2:
						// A missing or mistyped field 2 leaves returnUserInfo false and its isset
						// flag unset.
						if (field.type == 2) {
							this.returnUserInfo = iprot.readBool();
							__isset_bit_vector[0] = true;
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("registerUserListener_args");
			oprot.writeStructBegin(struct);

			if (this.listener != null)
			{
				oprot.writeFieldBegin(listenerField);
				listener.write(oprot);
				oprot.writeFieldEnd();
			}
			// Unlike the listener, the flag is written unconditionally, so a false value is still
			// sent explicitly.
			oprot.writeFieldBegin(returnUserInfoField);
			oprot.writeBool(this.returnUserInfo);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final int version = 0;
	}
	/**
	 * Empty reply body for the void registerUserListener call. read tolerates and skips any fields
	 * the server might add.
	 */
	public static final class RegisterUserListenerResult implements Serializable
	{
		public RegisterUserListenerResult() {
		}


		public void read(TProtocol iprot) throws TException
		{
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) { 
					break;
				}
				switch (field.id)
				{
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("registerUserListener_result");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Carries only the listener to remove, at field id 1 with struct type 12.
	 */
	public static final class DeregisterUserListenerArgs implements Serializable
	{
		public DataSource2 listener;
		public DeregisterUserListenerArgs() {
		}

		public DeregisterUserListenerArgs(
		    DataSource2 listener)
		{
			this();
			this.listener = listener;
		}

		private static final TField listenerField = new TField("listener", (byte) 12, (short)1);

		/**
		 * Builds a new DataSource2 for each listener field found. If field 1 appears twice, the
		 * later one replaces the earlier.
		 */
		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
							this.listener = new DataSource2();
							this.listener.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * A null listener writes an empty struct, and the server then passes null to
		 * deregisterUserListener.
		 */
		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("deregisterUserListener_args");
			oprot.writeStructBegin(struct);

			if (this.listener != null)
			{
				oprot.writeFieldBegin(listenerField);
				listener.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Empty reply body for deregisterUserListener. Its read method only skips fields, so the
	 * client ignores any extra data.
	 */
	public static final class DeregisterUserListenerResult implements Serializable
	{
		public DeregisterUserListenerResult() {
		}


		public void read(TProtocol iprot) throws TException
		{
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) { 
					break;
				}
				switch (field.id)
				{
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("deregisterUserListener_result");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Holds the single boolean for getCurrentUserInfo, tracked by one isset flag like
	 * RegisterUserListenerArgs.
	 */
	public static final class GetCurrentUserInfoArgs implements Serializable
	{

		public boolean returnUserinfo;

		public GetCurrentUserInfoArgs() {
		}

		public GetCurrentUserInfoArgs(
		    boolean returnUserinfo)
		{
			this();
			this.returnUserinfo = returnUserinfo;
			__isset_bit_vector[0] = true;
		}

		private static final TField returnUserinfoField = new TField("returnUserinfo", (byte) 2, (short)1);

		private boolean[] __isset_bit_vector = new boolean[1];
		public void read(TProtocol iprot) throws TException
		{
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) { 
					break;
				}
				switch (field.id)
				{
					// Only field 1 of bool type, code 2, sets the value. Anything else is skipped,
					// leaving the default false.
					case 1:
						if (field.type == 2) {
							this.returnUserinfo = iprot.readBool();
							__isset_bit_vector[0] = true;
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Always emits field 1, so the reader on the other side never falls back to its default.
		 */
		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getCurrentUserInfo_args");
			oprot.writeStructBegin(struct);

			oprot.writeFieldBegin(returnUserinfoField);
			oprot.writeBool(this.returnUserinfo);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final int version = 0;
	}
	/**
	 * Holds the UserInfo returned by getCurrentUserInfo at field 0.
	 */
	public static final class GetCurrentUserInfoResult implements Serializable
	{
		public UserInfo success;
		public GetCurrentUserInfoResult() {
		}

		public GetCurrentUserInfoResult(
		    UserInfo success)
		{
			this();
			this.success = success;
		}


		private static final TField successField = new TField("success", (byte) 12, (short)0);
		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						// Allocates a fresh UserInfo and lets it decode its own nested fields from
						// the same protocol.
						if (field.type == 12) {
							this.success = new UserInfo();
							this.success.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getCurrentUserInfo_result");
			oprot.writeStructBegin(struct);

			if (this.success != null)
			{
				oprot.writeFieldBegin(successField);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Carries the sid lookup key for getLocalService as a string at field 1.
	 */
	public static final class GetLocalServiceArgs implements Serializable
	{

		public String sid;

		public GetLocalServiceArgs() {
		}

		public GetLocalServiceArgs(
		    String sid)
		{
			this();
			this.sid = sid;
		}

		/**
		 * Type 11 is the Thrift string type, and read accepts field 1 only with this code.
		 */
		private static final TField sidField = new TField("sid", (byte) 11, (short)1);

		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						if (field.type == 11) {
							this.sid = iprot.readString();
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getLocalService_args");
			oprot.writeStructBegin(struct);

			// Omitting a null sid keeps writeString from being handed null.
			if (this.sid != null)
			{
				oprot.writeFieldBegin(sidField);
				oprot.writeString(this.sid);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Holds the Publisher returned by getLocalService. A missing or mistyped field 0 leaves
	 * success null, and the client turns that into an exception.
	 */
	public static final class GetLocalServiceResult implements Serializable
	{
		public Publisher success;
		public GetLocalServiceResult() {
		}

		public GetLocalServiceResult(
		    Publisher success)
		{
			this();
			this.success = success;
		}


		private static final TField successField = new TField("success", (byte) 12, (short)0);
		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						if (field.type == 12) {
							this.success = new Publisher();
							this.success.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getLocalService_result");
			oprot.writeStructBegin(struct);

			if (this.success != null)
			{
				oprot.writeFieldBegin(successField);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * No arguments for getDeviceServices. Any fields present in the request are skipped.
	 */
	public static final class GetDeviceServicesArgs implements Serializable
	{
		public GetDeviceServicesArgs() {
		}


		public void read(TProtocol iprot) throws TException
		{
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) { 
					break;
				}
				switch (field.id)
				{
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getDeviceServices_args");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Holds the ServiceSummary returned by getDeviceServices at field 0.
	 */
	public static final class GetDeviceServicesResult implements Serializable
	{
		public ServiceSummary success;
		public GetDeviceServicesResult() {
		}

		public GetDeviceServicesResult(
		    ServiceSummary success)
		{
			this();
			this.success = success;
		}


		private static final TField successField = new TField("success", (byte) 12, (short)0);
		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						// Each ServiceSummary decodes its own body. The loop resumes at the next
						// outer field only after that nested read has returned.
						if (field.type == 12) {
							this.success = new ServiceSummary();
							this.success.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getDeviceServices_result");
			oprot.writeStructBegin(struct);

			if (this.success != null)
			{
				oprot.writeFieldBegin(successField);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Carries a ServiceSummary at field 1 and a string explorer id at field 2. Either may be
	 * absent.
	 */
	public static final class ExchangeDeviceServicesArgs implements Serializable
	{
		public ServiceSummary deviceServices;
		public String explorerId;
		public ExchangeDeviceServicesArgs() {
		}

		public ExchangeDeviceServicesArgs(
		    ServiceSummary deviceServices,
		    String explorerId)
		{
			this();
			this.deviceServices = deviceServices;
			this.explorerId = explorerId;
		}

		private static final TField deviceServicesField = new TField("deviceServices", (byte) 12, (short)1);

		private static final TField explorerIdField = new TField("explorerId", (byte) 11, (short)2);

		/**
		 * Fields can arrive in any order. For example, explorerId at id 2 followed by
		 * deviceServices at id 1 fills both fields, because matching is by id, not position.
		 */
		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
							this.deviceServices = new ServiceSummary();
							this.deviceServices.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 2:
						if (field.type == 11) {
							this.explorerId = iprot.readString();
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes deviceServices before explorerId, skipping each when null. A reader that matches
		 * by id does not depend on this order.
		 */
		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("exchangeDeviceServices_args");
			oprot.writeStructBegin(struct);

			if (this.deviceServices != null)
			{
				oprot.writeFieldBegin(deviceServicesField);
				deviceServices.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.explorerId != null)
			{
				oprot.writeFieldBegin(explorerIdField);
				oprot.writeString(this.explorerId);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}
	/**
	 * Holds the ServiceSummary sent back by exchangeDeviceServices at field 0.
	 */
	public static final class ExchangeDeviceServicesResult implements Serializable
	{
		public ServiceSummary success;
		public ExchangeDeviceServicesResult() {
		}

		public ExchangeDeviceServicesResult(
		    ServiceSummary success)
		{
			this();
			this.success = success;
		}


		private static final TField successField = new TField("success", (byte) 12, (short)0);
		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						// A struct-typed field 0 is decoded into a new ServiceSummary. Any other
						// type is skipped and leaves success null.
						if (field.type == 12) {
							this.success = new ServiceSummary();
							this.success.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("exchangeDeviceServices_result");
			oprot.writeStructBegin(struct);

			if (this.success != null)
			{
				oprot.writeFieldBegin(successField);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Same layout as GetLocalServiceArgs, but under the struct name getDeviceServicesBySid_args.
	 */
	public static final class GetDeviceServicesBySidArgs implements Serializable
	{

		public String sid;

		public GetDeviceServicesBySidArgs() {
		}

		public GetDeviceServicesBySidArgs(
		    String sid)
		{
			this();
			this.sid = sid;
		}

		private static final TField sidField = new TField("sid", (byte) 11, (short)1);

		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						// Reads the sid only when it is typed as a string. A peer sending another
						// type leaves sid null.
						if (field.type == 11) {
							this.sid = iprot.readString();
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getDeviceServicesBySid_args");
			oprot.writeStructBegin(struct);

			if (this.sid != null)
			{
				oprot.writeFieldBegin(sidField);
				oprot.writeString(this.sid);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Holds the ServiceSummary returned by getDeviceServicesBySid.
	 */
	public static final class GetDeviceServicesBySidResult implements Serializable
	{
		public ServiceSummary success;
		public GetDeviceServicesBySidResult() {
		}

		public GetDeviceServicesBySidResult(
		    ServiceSummary success)
		{
			this();
			this.success = success;
		}


		private static final TField successField = new TField("success", (byte) 12, (short)0);
		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						if (field.type == 12) {
							this.success = new ServiceSummary();
							this.success.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getDeviceServicesBySid_result");
			oprot.writeStructBegin(struct);

			if (this.success != null)
			{
				oprot.writeFieldBegin(successField);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Carries the device, the list of Publisher descriptions and the explorer id for
	 * remoteServicesFound at ids 1, 2 and 3.
	 */
	public static final class RemoteServicesFoundArgs implements Serializable
	{
		public Device remoteDevice;
		public List<Publisher> serviceDescriptions;
		public String explorerId;
		public RemoteServicesFoundArgs() {
		}

		public RemoteServicesFoundArgs(
		    Device remoteDevice,
		    List<Publisher> serviceDescriptions,
		    String explorerId)
		{
			this();
			this.remoteDevice = remoteDevice;
			this.serviceDescriptions = serviceDescriptions;
			this.explorerId = explorerId;
		}

		private static final TField remoteDeviceField = new TField("remoteDevice", (byte) 12, (short)1);

		/**
		 * Type 15 is the Thrift list type. The element type, struct, is written separately in the
		 * list header.
		 */
		private static final TField serviceDescriptionsField = new TField("serviceDescriptions", (byte) 15, (short)2);

		private static final TField explorerIdField = new TField("explorerId", (byte) 11, (short)3);

		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
							this.remoteDevice = new Device();
							this.remoteDevice.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 2:
						if (field.type == 15) {
							{
								// The header gives the element count, and exactly that many
								// Publisher structs are read. For example, size 3 yields an
								// ArrayList of three newly decoded Publishers, and size 0 yields
								// an empty but non-null list. A negative size would make the
								// ArrayList constructor throw IllegalArgumentException.
								TList listHeader = iprot.readListBegin();
								this.serviceDescriptions = new ArrayList<Publisher>(listHeader.size);
								for (int i = 0; i < listHeader.size; ++i)
								{
									Publisher element;
									element = new Publisher();
									element.read(iprot);
									this.serviceDescriptions.add(element);
								}
								// Closes the list before the outer readFieldEnd so that protocols
								// which frame lists stay in step.
								iprot.readListEnd();
							}
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 3:
						if (field.type == 11) {
							this.explorerId = iprot.readString();
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("remoteServicesFound_args");
			oprot.writeStructBegin(struct);

			if (this.remoteDevice != null)
			{
				oprot.writeFieldBegin(remoteDeviceField);
				remoteDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.serviceDescriptions != null)
			{
				oprot.writeFieldBegin(serviceDescriptionsField);
				{
					// Declares struct elements and the current size before writing them. Every
					// element is written with its own write method, so a null entry throws
					// NullPointerException partway through the message.
					oprot.writeListBegin(new TList((byte) 12, this.serviceDescriptions.size()));
					for (Publisher element : this.serviceDescriptions)
					{
						element.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			if (this.explorerId != null)
			{
				oprot.writeFieldBegin(explorerIdField);
				oprot.writeString(this.explorerId);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}
	/**
	 * Empty reply body for remoteServicesFound. Its presence is what tells the client the handler
	 * returned.
	 */
	public static final class RemoteServicesFoundResult implements Serializable
	{
		public RemoteServicesFoundResult() {
		}


		public void read(TProtocol iprot) throws TException
		{
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) { 
					break;
				}
				switch (field.id)
				{
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("remoteServicesFound_result");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Field layout is identical to RemoteServicesFoundArgs, including the list of Publishers at id
	 * 2. Only the struct name differs on the wire.
	 */
	public static final class RemoteServicesLostArgs implements Serializable
	{
		public Device remoteDevice;
		public List<Publisher> serviceDescriptions;
		public String explorerId;
		public RemoteServicesLostArgs() {
		}

		public RemoteServicesLostArgs(
		    Device remoteDevice,
		    List<Publisher> serviceDescriptions,
		    String explorerId)
		{
			this();
			this.remoteDevice = remoteDevice;
			this.serviceDescriptions = serviceDescriptions;
			this.explorerId = explorerId;
		}

		private static final TField remoteDeviceField = new TField("remoteDevice", (byte) 12, (short)1);

		private static final TField serviceDescriptionsField = new TField("serviceDescriptions", (byte) 15, (short)2);

		private static final TField explorerIdField = new TField("explorerId", (byte) 11, (short)3);

		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
							this.remoteDevice = new Device();
							this.remoteDevice.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 2:
						if (field.type == 15) {
							{
								// Decodes the lost-service list exactly as the found variant does,
								// preallocating the list from the header count.
								TList listHeader = iprot.readListBegin();
								this.serviceDescriptions = new ArrayList<Publisher>(listHeader.size);
								for (int i = 0; i < listHeader.size; ++i)
								{
									Publisher element;
									element = new Publisher();
									element.read(iprot);
									this.serviceDescriptions.add(element);
								}
								iprot.readListEnd();
							}
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 3:
						if (field.type == 11) {
							this.explorerId = iprot.readString();
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("remoteServicesLost_args");
			oprot.writeStructBegin(struct);

			if (this.remoteDevice != null)
			{
				oprot.writeFieldBegin(remoteDeviceField);
				remoteDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.serviceDescriptions != null)
			{
				oprot.writeFieldBegin(serviceDescriptionsField);
				{
					// Writes the list as a struct-typed header plus each Publisher in iteration
					// order, so the receiver rebuilds the same order.
					oprot.writeListBegin(new TList((byte) 12, this.serviceDescriptions.size()));
					for (Publisher element : this.serviceDescriptions)
					{
						element.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			if (this.explorerId != null)
			{
				oprot.writeFieldBegin(explorerIdField);
				oprot.writeString(this.explorerId);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}
	/**
	 * Empty reply body for remoteServicesLost. read discards any fields it finds.
	 */
	public static final class RemoteServicesLostResult implements Serializable
	{
		public RemoteServicesLostResult() {
		}


		public void read(TProtocol iprot) throws TException
		{
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) { 
					break;
				}
				switch (field.id)
				{
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("remoteServicesLost_result");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Carries the data provider name for getDataExporterFor as a string at field 1.
	 */
	public static final class GetDataExporterForArgs implements Serializable
	{

		public String dataProvider;

		public GetDataExporterForArgs() {
		}

		public GetDataExporterForArgs(
		    String dataProvider)
		{
			this();
			this.dataProvider = dataProvider;
		}

		private static final TField dataProviderField = new TField("dataProvider", (byte) 11, (short)1);

		public void read(TProtocol iprot) throws TException
		{
			TField field;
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
						// A provider name of the wrong type is skipped, and the handler then
						// receives null.
						if (field.type == 11) {
							this.dataProvider = iprot.readString();
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getDataExporterFor_args");
			oprot.writeStructBegin(struct);

			if (this.dataProvider != null)
			{
				oprot.writeFieldBegin(dataProviderField);
				oprot.writeString(this.dataProvider);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
	/**
	 * Holds the DataSource2 returned by getDataExporterFor. It uses the same struct class that the
	 * listener arguments use.
	 */
	public static final class GetDataExporterForResult implements Serializable
	{
		public DataSource2 success;
		public GetDataExporterForResult() {
		}

		public GetDataExporterForResult(
		    DataSource2 success)
		{
			this();
			this.success = success;
		}


		private static final TField successField = new TField("success", (byte) 12, (short)0);
		public void read(TProtocol iprot) throws TException
		{
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) { 
					break;
				}
				switch (field.id)
				{
					// Only field 0 of struct type fills success. Any other id, or a mistyped field
					// 0, is skipped.
					case 0:
						if (field.type == 12) {
							this.success = new DataSource2();
							this.success.read(iprot);
						} else { 
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException
		{
			TStruct struct = new TStruct("getDataExporterFor_result");
			oprot.writeStructBegin(struct);

			// A null result writes an empty struct, which the client reports as "unknown result"
			// instead of returning null.
			if (this.success != null)
			{
				oprot.writeFieldBegin(successField);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

}
