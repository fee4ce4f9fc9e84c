/*
 * Carries eight activity and subscription operations between two processes over Apache Thrift
 * protocols, and Iface is the contract both sides share. On the calling side, Client packs each
 * call's parameters into an Args struct, writes it as a call message, blocks until the reply
 * arrives and unpacks a Result struct. On the serving side, Processor reads the message name,
 * decodes the matching Args, invokes the Iface implementation it wraps and writes the Result back
 * under the request's sequence id. Each Args and Result class moves its public fields to and from
 * the wire by numbered field id, so both peers must agree on those ids and types. Calls with no
 * return value still wait for an empty Result before they return.
 */
package app.activity;

import app.remote.service.DataSource2;
import app.remote.service.Device;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups the contract, both endpoints and the per-call wire structs. The outer class holds no
 * state of its own.
 */
public class ActivityService {

	/**
	 * Implemented by Client and by the serving object handed to Processor, so code can use a
	 * remote peer through the same interface as a local one. Every method can throw TException,
	 * the Thrift base type for transport, protocol and peer-reported errors.
	 */
	public interface Iface {

		public void registerActivity(Device sourceDevice, ActivityRecord activity) throws org.apache.thrift.TException;

		public void deregisterActivity(Device sourceDevice, ActivityKey key) throws org.apache.thrift.TException;

		public SubscriptionSet subscribeToChanges(DataSource2 callback) throws org.apache.thrift.TException;

		public List<Device> searchActivities(DataSource2 callback) throws org.apache.thrift.TException;

		public SubscriptionSet renewSubscriptions(DataSource2 callback) throws org.apache.thrift.TException;

		public ChangeAccessLevelOutcome changeActivityAccessLevel(Device sourceDevice, Device targetDevice, ActivityKey activityKey, AccessLevel newAccessLevel) throws org.apache.thrift.TException;

		public void cancelSubscriptions(DataSource2 callback) throws org.apache.thrift.TException;

		/**
		 * A null device list is left out of the message entirely, while an empty list is sent as a
		 * list of length zero, so the serving side can tell the two apart.
		 */
		public void activityDevicesModified(Device sourceDevice, ActivityKey activityKey, List<Device> devices) throws org.apache.thrift.TException;

	}

	/**
	 * Makes one blocking request/response exchange per method over a pair of protocols. Calls on
	 * one instance must not overlap, because each call shares seqid_ and both protocols: it writes
	 * its request and then treats the next incoming message as its reply.
	 */
	public static class Client implements org.apache.thrift.TServiceClient, Iface
	{
		/**
		 * Lets code that builds clients generically obtain one from protocols. The one-argument
		 * form uses the same protocol object for reading and writing.
		 */
		public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
			public Factory() {}
			@Override
			public Client getClient(org.apache.thrift.protocol.TProtocol prot)
			{
				return new Client(prot, prot);
			}
			@Override
			public Client getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot)
			{
				return new Client(iprot, oprot);
			}
		}

		/**
		 * Stores the protocols without opening any transport, so they must already be usable when
		 * a method is first called.
		 */
		public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot)
		{
			inputProtocol_ = iprot;
			outputProtocol_ = oprot;
		}

		/**
		 * Replies are read from this protocol, and requests are written through outputProtocol_
		 * and flushed on its transport.
		 */
		protected org.apache.thrift.protocol.TProtocol inputProtocol_;
		protected org.apache.thrift.protocol.TProtocol outputProtocol_;
		/**
		 * Sequence id of the most recent request. It starts at 0, so the first call sends 1. Every
		 * reply must echo the same value. Past Integer.MAX_VALUE the increment wraps to a negative
		 * number, which the equality check still accepts as long as the peer echoes it.
		 */
		protected int seqid_;

		public org.apache.thrift.protocol.TProtocol getInputProtocol()
		{
			return inputProtocol_;
		}

		public org.apache.thrift.protocol.TProtocol getOutputProtocol()
		{
			return outputProtocol_;
		}

		/**
		 * Sends a call message (type 1) named after the method, with the device as field 1 and the
		 * record as field 2. Null parameters are left out of the body rather than sent. Returns
		 * normally only when a matching empty result is read back.
		 */
		public void registerActivity(Device sourceDevice, ActivityRecord activity) throws org.apache.thrift.TException
		{
			outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("registerActivity", (byte) 1, ++seqid_));
			RegisterActivityArgs args = new RegisterActivityArgs();
			args.sourceDevice = sourceDevice;
			args.activity = activity;
			args.write(outputProtocol_);
			outputProtocol_.writeMessageEnd();
			// Pushes any buffered request bytes to the peer; without it, the read below could wait
			// for a reply to a request that is still sitting in the buffer.
			outputProtocol_.getTransport().flush();
			org.apache.thrift.protocol.TMessage msg = inputProtocol_.readMessageBegin();
			// A type 3 reply holds a TApplicationException raised on the serving side. It is read,
			// the message is closed, and it is rethrown unchanged, so the caller sees the peer's
			// error code and text.
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol_);
				inputProtocol_.readMessageEnd();
				throw x;
			}
			// This check runs only after the exception case, so an error reply with a mismatched
			// id is still reported as the peer's error. Code 4 is Thrift's bad-sequence-id code.
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "registerActivity failed: out of sequence response");
			}
			// The result struct has no fields, but reading it consumes the rest of the reply so
			// the next call starts at a message boundary.
			RegisterActivityResult result = new RegisterActivityResult();
			result.read(inputProtocol_);
			inputProtocol_.readMessageEnd();
		}

		/**
		 * Same exchange as registerActivity, with the activity key as field 2 in place of the
		 * record.
		 */
		public void deregisterActivity(Device sourceDevice, ActivityKey key) throws org.apache.thrift.TException
		{
			outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("deregisterActivity", (byte) 1, ++seqid_));
			DeregisterActivityArgs args = new DeregisterActivityArgs();
			args.sourceDevice = sourceDevice;
			args.key = key;
			args.write(outputProtocol_);
			outputProtocol_.writeMessageEnd();
			outputProtocol_.getTransport().flush();
			org.apache.thrift.protocol.TMessage msg = inputProtocol_.readMessageBegin();
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol_);
				inputProtocol_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "deregisterActivity failed: out of sequence response");
			}
			DeregisterActivityResult result = new DeregisterActivityResult();
			result.read(inputProtocol_);
			inputProtocol_.readMessageEnd();
		}

		/**
		 * Wraps the callback descriptor as field 1 and expects a SubscriptionSet back as result
		 * field 0.
		 */
		public SubscriptionSet subscribeToChanges(DataSource2 callback) throws org.apache.thrift.TException
		{
			outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("subscribeToChanges", (byte) 1, ++seqid_));
			SubscribeToChangesArgs args = new SubscribeToChangesArgs();
			args.callback = callback;
			args.write(outputProtocol_);
			outputProtocol_.writeMessageEnd();
			outputProtocol_.getTransport().flush();
			org.apache.thrift.protocol.TMessage msg = inputProtocol_.readMessageBegin();
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol_);
				inputProtocol_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "subscribeToChanges failed: out of sequence response");
			}
			SubscribeToChangesResult result = new SubscribeToChangesResult();
			result.read(inputProtocol_);
			inputProtocol_.readMessageEnd();
			// A reply whose field 0 was absent, or carried a type other than struct, leaves
			// success null. That case is raised as code 5 (missing result) instead of being
			// returned, so this method does not return null.
			if (result.success != null) {
				return result.success;
			}
			throw new org.apache.thrift.TApplicationException(5, "subscribeToChanges failed: unknown result");
		}

		/**
		 * Sends the callback as field 1 and expects a list of Device back as result field 0.
		 */
		public List<Device> searchActivities(DataSource2 callback) throws org.apache.thrift.TException
		{
			outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("searchActivities", (byte) 1, ++seqid_));
			SearchActivitiesArgs args = new SearchActivitiesArgs();
			args.callback = callback;
			args.write(outputProtocol_);
			outputProtocol_.writeMessageEnd();
			outputProtocol_.getTransport().flush();
			org.apache.thrift.protocol.TMessage msg = inputProtocol_.readMessageBegin();
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol_);
				inputProtocol_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "searchActivities failed: out of sequence response");
			}
			SearchActivitiesResult result = new SearchActivitiesResult();
			result.read(inputProtocol_);
			inputProtocol_.readMessageEnd();
			// An empty device list still arrives as a list of size 0 and is returned as an empty
			// list. Only an absent or mistyped field reaches the exception below.
			if (result.success != null) {
				return result.success;
			}
			throw new org.apache.thrift.TApplicationException(5, "searchActivities failed: unknown result");
		}

		/**
		 * Same shape as subscribeToChanges, but it decodes into RenewSubscriptionsResult, which
		 * uses the same layout, field 0 holding a SubscriptionSet.
		 */
		public SubscriptionSet renewSubscriptions(DataSource2 callback) throws org.apache.thrift.TException
		{
			outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("renewSubscriptions", (byte) 1, ++seqid_));
			RenewSubscriptionsArgs args = new RenewSubscriptionsArgs();
			args.callback = callback;
			args.write(outputProtocol_);
			outputProtocol_.writeMessageEnd();
			outputProtocol_.getTransport().flush();
			org.apache.thrift.protocol.TMessage msg = inputProtocol_.readMessageBegin();
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol_);
				inputProtocol_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "renewSubscriptions failed: out of sequence response");
			}
			RenewSubscriptionsResult result = new RenewSubscriptionsResult();
			result.read(inputProtocol_);
			inputProtocol_.readMessageEnd();
			if (result.success != null) {
				return result.success;
			}
			throw new org.apache.thrift.TApplicationException(5, "renewSubscriptions failed: unknown result");
		}

		/**
		 * The first device parameter goes out as wire field 1 (origin) and the second as field 2
		 * (sourceDevice), so argument order decides which role each device takes on the serving
		 * side. The key is field 3 and the access level travels as its integer value in field 4.
		 */
		public ChangeAccessLevelOutcome changeActivityAccessLevel(Device origin, Device sourceDevice, ActivityKey key, AccessLevel newAccessLevel) throws org.apache.thrift.TException
		{
			outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("changeActivityAccessLevel", (byte) 1, ++seqid_));
			ChangeAccessLevelArgs args = new ChangeAccessLevelArgs();
			args.origin = origin;
			args.sourceDevice = sourceDevice;
			args.key = key;
			args.newAccessLevel = newAccessLevel;
			args.write(outputProtocol_);
			outputProtocol_.writeMessageEnd();
			outputProtocol_.getTransport().flush();
			org.apache.thrift.protocol.TMessage msg = inputProtocol_.readMessageBegin();
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol_);
				inputProtocol_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "changeActivityAccessLevel failed: out of sequence response");
			}
			ChangeAccessLevelResult result = new ChangeAccessLevelResult();
			result.read(inputProtocol_);
			inputProtocol_.readMessageEnd();
			// The outcome comes back as an integer mapped through
			// ChangeAccessLevelOutcome.findByValue. If that mapping yields null, the call fails
			// here with code 5 rather than returning.
			if (result.success != null) {
				return result.success;
			}
			throw new org.apache.thrift.TApplicationException(5, "changeActivityAccessLevel failed: unknown result");
		}

		/**
		 * Has no return value, but it still blocks until the peer's empty reply is read and its
		 * sequence id matches.
		 */
		public void cancelSubscriptions(DataSource2 callback) throws org.apache.thrift.TException
		{
			outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("cancelSubscriptions", (byte) 1, ++seqid_));
			CancelSubscriptionsArgs args = new CancelSubscriptionsArgs();
			args.callback = callback;
			args.write(outputProtocol_);
			outputProtocol_.writeMessageEnd();
			outputProtocol_.getTransport().flush();
			org.apache.thrift.protocol.TMessage msg = inputProtocol_.readMessageBegin();
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol_);
				inputProtocol_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "cancelSubscriptions failed: out of sequence response");
			}
			CancelSubscriptionsResult result = new CancelSubscriptionsResult();
			result.read(inputProtocol_);
			inputProtocol_.readMessageEnd();
		}

		/**
		 * Sends the device as field 1, the key as field 2 and the device list as field 3, then
		 * waits for an empty acknowledgement.
		 */
		public void activityDevicesModified(Device sourceDevice, ActivityKey activityKey, List<Device> devices) throws org.apache.thrift.TException
		{
			outputProtocol_.writeMessageBegin(new org.apache.thrift.protocol.TMessage("activityDevicesModified", (byte) 1, ++seqid_));
			ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
			args.sourceDevice = sourceDevice;
			args.activityKey = activityKey;
			args.devices = devices;
			args.write(outputProtocol_);
			outputProtocol_.writeMessageEnd();
			outputProtocol_.getTransport().flush();
			org.apache.thrift.protocol.TMessage msg = inputProtocol_.readMessageBegin();
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(inputProtocol_);
				inputProtocol_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "activityDevicesModified failed: out of sequence response");
			}
			ActivityDevicesModifiedResult result = new ActivityDevicesModifiedResult();
			result.read(inputProtocol_);
			inputProtocol_.readMessageEnd();
		}

	}
	/**
	 * Serves one request per call to process against the wrapped implementation. It keeps no
	 * per-request state between messages; the only field is the handler.
	 */
	public static class Processor<I extends Iface> implements org.apache.thrift.TProcessor
	{
		/**
		 * Handler that every decoded call is delegated to. It is set once by the constructor.
		 */
		private Iface iface_;

		public Processor(Iface iface)
		{
			iface_ = iface;
		}

		/**
		 * Passes null so that processMessage reads the message header itself. It returns true
		 * after a normal or unknown-method reply and false after a protocol-error reply.
		 */
		@Override
		public boolean process(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
		{
			return processMessage(iprot, oprot, null);
		}

		/**
		 * Accepts a header the caller has already read, or null to read one here. Dispatch
		 * compares the exact, case-sensitive method name. Each branch reads the Args, closes the
		 * input message before calling the handler, then writes a type 2 reply echoing the
		 * request's seqid so the client's sequence check passes. Exceptions other than
		 * TProtocolException, including any thrown by the handler, are not caught here; they pass
		 * up to the caller before any reply is written.
		 */
		public boolean processMessage(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.protocol.TMessage message) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TMessage msg = message;
			if (msg == null) {
				msg = iprot.readMessageBegin();
			}
			// Held in a local so that the normal replies and the error reply in the catch block
			// all echo the id the client is waiting for.
			int seqid = msg.seqid;
			try {
				// The Result is created before the handler runs but stays empty for methods
				// without a return value. A handler that returns normally therefore produces an
				// empty reply, which is all the client waits for.
				if (msg.name.equals("registerActivity")) {
					RegisterActivityArgs args = new RegisterActivityArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					RegisterActivityResult result = new RegisterActivityResult();
					iface_.registerActivity(args.sourceDevice, args.activity);
					oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("registerActivity", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					org.apache.thrift.transport.TTransport buf = oprot.getTransport();
					buf.flush();
					return true;
				}
				// Deregistration follows the same path: the handler gets the decoded device and
				// key, either of which is null if its field was missing.
				if (msg.name.equals("deregisterActivity")) {
					DeregisterActivityArgs args = new DeregisterActivityArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					DeregisterActivityResult result = new DeregisterActivityResult();
					iface_.deregisterActivity(args.sourceDevice, args.key);
					oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("deregisterActivity", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					org.apache.thrift.transport.TTransport buf = oprot.getTransport();
					buf.flush();
					return true;
				}
				// The returned list is stored in result.success. If the handler returns null, the
				// field is omitted and the client reports a missing result instead of receiving
				// null.
				if (msg.name.equals("searchActivities")) {
					SearchActivitiesArgs args = new SearchActivitiesArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					SearchActivitiesResult result = new SearchActivitiesResult();
					result.success = iface_.searchActivities(args.callback);
					oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("searchActivities", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					org.apache.thrift.transport.TTransport buf = oprot.getTransport();
					buf.flush();
					return true;
				}
				// The SubscriptionSet from the handler becomes result field 0 of the reply.
				if (msg.name.equals("subscribeToChanges")) {
					SubscribeToChangesArgs args = new SubscribeToChangesArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					SubscribeToChangesResult result = new SubscribeToChangesResult();
					result.success = iface_.subscribeToChanges(args.callback);
					oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("subscribeToChanges", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					org.apache.thrift.transport.TTransport buf = oprot.getTransport();
					buf.flush();
					return true;
				}
				// Identical flow to subscribeToChanges, but it calls renewSubscriptions and names
				// the reply after it, which matters because the client checks only the sequence
				// id, not the name.
				if (msg.name.equals("renewSubscriptions")) {
					RenewSubscriptionsArgs args = new RenewSubscriptionsArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					RenewSubscriptionsResult result = new RenewSubscriptionsResult();
					result.success = iface_.renewSubscriptions(args.callback);
					oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("renewSubscriptions", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					org.apache.thrift.transport.TTransport buf = oprot.getTransport();
					buf.flush();
					return true;
				}
				// ChangeAccessLevelArgs.read has already mapped newAccessLevel from its wire
				// integer, so the handler may receive null when that field was absent, mistyped,
				// or not matched by AccessLevel.findByValue.
				if (msg.name.equals("changeActivityAccessLevel")) {
					ChangeAccessLevelArgs args = new ChangeAccessLevelArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					ChangeAccessLevelResult result = new ChangeAccessLevelResult();
					result.success = iface_.changeActivityAccessLevel(args.origin, args.sourceDevice, args.key, args.newAccessLevel);
					oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("changeActivityAccessLevel", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					org.apache.thrift.transport.TTransport buf = oprot.getTransport();
					buf.flush();
					return true;
				}
				// The callback reaches the handler as decoded, and the reply is empty.
				if (msg.name.equals("cancelSubscriptions")) {
					CancelSubscriptionsArgs args = new CancelSubscriptionsArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					CancelSubscriptionsResult result = new CancelSubscriptionsResult();
					iface_.cancelSubscriptions(args.callback);
					oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("cancelSubscriptions", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					org.apache.thrift.transport.TTransport buf = oprot.getTransport();
					buf.flush();
					return true;
				}
				// The device list reaches the handler in wire order. It is null if field 3 was
				// missing and empty if the list had length zero.
				if (msg.name.equals("activityDevicesModified")) {
					ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					ActivityDevicesModifiedResult result = new ActivityDevicesModifiedResult();
					iface_.activityDevicesModified(args.sourceDevice, args.activityKey, args.devices);
					oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage("activityDevicesModified", (byte) 2, seqid));
					result.write(oprot);
					oprot.writeMessageEnd();
					org.apache.thrift.transport.TTransport buf = oprot.getTransport();
					buf.flush();
					return true;
				}
				// unknown method: skip the arguments and answer with an exception message
				org.apache.thrift.protocol.TProtocolUtil.skip(iprot, (byte) 12);
				// Closing the input message after the arguments were skipped as one struct keeps
				// the stream at the next message boundary.
				iprot.readMessageEnd();
				// Code 1 is Thrift's unknown-method code. The reply reuses the incoming name and
				// seqid, so the client matches it and rethrows this exception.
				org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException(1, "Invalid method name: '" + msg.name + "'");
				oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage(msg.name, (byte) 3, msg.seqid));
				x.write(oprot);
				oprot.writeMessageEnd();
				org.apache.thrift.transport.TTransport buf = oprot.getTransport();
				buf.flush();
				return true;
			}
			catch (org.apache.thrift.protocol.TProtocolException e) {
				// The input message is closed before the error reply is written so the read side
				// stays balanced with the readMessageBegin() call above. The reply uses type 3 and the request's
				// seqid, which makes the client throw an exception rather than report an
				// out-of-sequence response.
				iprot.readMessageEnd();
				// Code 7 marks a protocol error, and the decoding exception's message is passed
				// through as the reply text.
				org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException(7, e.getMessage());
				oprot.writeMessageBegin(new org.apache.thrift.protocol.TMessage(msg.name, (byte) 3, seqid));
				x.write(oprot);
				oprot.writeMessageEnd();
				oprot.getTransport().flush();
				// Returning false lets the caller tell a failed decode apart from a handled
				// request.
				return false;
			}
		}

	}


	/**
	 * Request body for registerActivity: field 1 is the device and field 2 is the record, both
	 * nested structs. The no-argument constructor leaves both null, which read then fills in.
	 */
	public static final class RegisterActivityArgs implements Serializable
	{

		public Device sourceDevice;
		public ActivityRecord activity;

		public RegisterActivityArgs() {
		}

		public RegisterActivityArgs(
			Device sourceDevice,
			ActivityRecord activity)
		{
			// The chained constructor sets nothing here, so the fields start null before being
			// assigned.
			this();
			this.sourceDevice = sourceDevice;
			this.activity = activity;
		}

		/**
		 * Written ahead of each value. Type 12 marks a nested struct, and the short is the field
		 * id that read switches on, so changing either breaks compatibility with peers.
		 */
		private static final org.apache.thrift.protocol.TField SOURCE_DEVICE_DESC = new org.apache.thrift.protocol.TField("sourceDevice", (byte) 12, (short)1);
		private static final org.apache.thrift.protocol.TField ACTIVITY_DESC = new org.apache.thrift.protocol.TField("activity", (byte) 12, (short)2);

		/**
		 * Loops over fields until the stop marker (type 0), so fields may arrive in any order. A
		 * known id with the wrong type, or an unknown id, is skipped rather than rejected. If an
		 * id appears twice, the later value wins. Fields that never appear keep whatever value
		 * they had, which is null on a fresh instance.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
						// Each nested value is read into a new Device, so decoding does not modify
						// an object held by an earlier instance.
						if (field.type == 12) {
							sourceDevice = new Device();
							sourceDevice.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 2:
						if (field.type == 12) {
							activity = new ActivityRecord();
							activity.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				// Closes each field before the loop reads the next header. Protocols that frame
				// fields rely on this pairing.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes only the non-null fields, then the stop marker. A null parameter therefore
		 * reaches the peer as null rather than as an empty object. The struct name is given to the
		 * protocol, but the shown read code does not check it.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("registerActivity_args");
			oprot.writeStructBegin(struct);
			if (sourceDevice != null) {
				oprot.writeFieldBegin(SOURCE_DEVICE_DESC);
				sourceDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (activity != null) {
				oprot.writeFieldBegin(ACTIVITY_DESC);
				activity.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Reply body for registerActivity, with no fields. It gives a call without a return value a
	 * reply the client can wait for and match by sequence id.
	 */
	public static final class RegisterActivityResult implements Serializable
	{


		public RegisterActivityResult() {
		}


		/**
		 * Skips every field it meets, so a reply that does carry fields is still consumed up to
		 * its stop marker.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes an empty struct, which on the wire is just the stop marker.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("registerActivity_result");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Request body for deregisterActivity: the same layout as RegisterActivityArgs, except that
	 * field 2 is an ActivityKey.
	 */
	public static final class DeregisterActivityArgs implements Serializable
	{

		public Device sourceDevice;
		public ActivityKey key;

		public DeregisterActivityArgs() {
		}

		public DeregisterActivityArgs(
			Device sourceDevice,
			ActivityKey key)
		{
			this();
			this.sourceDevice = sourceDevice;
			this.key = key;
		}

		private static final org.apache.thrift.protocol.TField SOURCE_DEVICE_DESC = new org.apache.thrift.protocol.TField("sourceDevice", (byte) 12, (short)1);
		private static final org.apache.thrift.protocol.TField KEY_DESC = new org.apache.thrift.protocol.TField("key", (byte) 12, (short)2);

		/**
		 * Dispatch is by id alone. For example, a body holding field 2 and then field 1 decodes
		 * the same as one in id order: key is set first, then sourceDevice.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
							sourceDevice = new Device();
							sourceDevice.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 2:
						if (field.type == 12) {
							key = new ActivityKey();
							key.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes fields in ascending id order, though read does not depend on that order.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("deregisterActivity_args");
			oprot.writeStructBegin(struct);
			if (sourceDevice != null) {
				oprot.writeFieldBegin(SOURCE_DEVICE_DESC);
				sourceDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (key != null) {
				oprot.writeFieldBegin(KEY_DESC);
				key.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Empty reply body for deregisterActivity. It mirrors RegisterActivityResult under its own
	 * struct name.
	 */
	public static final class DeregisterActivityResult implements Serializable
	{


		public DeregisterActivityResult() {
		}


		/**
		 * Expects only the stop marker. Anything else is skipped by type.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes only the stop marker.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("deregisterActivity_result");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Request body for subscribeToChanges, with a single struct field 1 holding the callback
	 * descriptor.
	 */
	public static final class SubscribeToChangesArgs implements Serializable
	{

		public DataSource2 callback;

		public SubscribeToChangesArgs() {
		}

		public SubscribeToChangesArgs(
			DataSource2 callback)
		{
			this();
			this.callback = callback;
		}

		private static final org.apache.thrift.protocol.TField CALLBACK_DESC = new org.apache.thrift.protocol.TField("callback", (byte) 12, (short)1);

		/**
		 * A callback sent with any type other than struct is skipped, which leaves callback null
		 * for the handler.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
							callback = new DataSource2();
							callback.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * When callback is null, the body is just the stop marker and the serving handler receives
		 * null.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("subscribeToChanges_args");
			oprot.writeStructBegin(struct);
			if (callback != null) {
				oprot.writeFieldBegin(CALLBACK_DESC);
				callback.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Reply body for subscribeToChanges. Field id 0 carries the return value, which is the field
	 * the client checks.
	 */
	public static final class SubscribeToChangesResult implements Serializable
	{

		public SubscriptionSet success;

		public SubscribeToChangesResult() {
		}

		public SubscribeToChangesResult(
			SubscriptionSet success)
		{
			this();
			this.success = success;
		}

		private static final org.apache.thrift.protocol.TField SUCCESS_DESC = new org.apache.thrift.protocol.TField("success", (byte) 12, (short)0);

		/**
		 * Only id 0 with struct type fills success. For example, a reply containing just the stop
		 * marker leaves success null, and the client turns that into code 5.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
							success = new SubscriptionSet();
							success.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * The serving side writes success only when the handler returned non-null; leaving it out
		 * is what the client reports as a missing result.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("subscribeToChanges_result");
			oprot.writeStructBegin(struct);
			if (success != null) {
				oprot.writeFieldBegin(SUCCESS_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Request body for searchActivities. Its layout matches SubscribeToChangesArgs but it uses its
	 * own struct name.
	 */
	public static final class SearchActivitiesArgs implements Serializable
	{

		public DataSource2 callback;

		public SearchActivitiesArgs() {
		}

		public SearchActivitiesArgs(
			DataSource2 callback)
		{
			this();
			this.callback = callback;
		}

		private static final org.apache.thrift.protocol.TField CALLBACK_DESC = new org.apache.thrift.protocol.TField("callback", (byte) 12, (short)1);

		/**
		 * Reads the callback from field 1 and skips every other field.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
							callback = new DataSource2();
							callback.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes the callback, if present, followed by the stop marker.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("searchActivities_args");
			oprot.writeStructBegin(struct);
			if (callback != null) {
				oprot.writeFieldBegin(CALLBACK_DESC);
				callback.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Reply body for searchActivities: field 0 is a list (type 15) of Device structs.
	 */
	public static final class SearchActivitiesResult implements Serializable
	{

		public List<Device> success;

		public SearchActivitiesResult() {
		}

		public SearchActivitiesResult(
			List<Device> success)
		{
			this();
			this.success = success;
		}

		private static final org.apache.thrift.protocol.TField SUCCESS_DESC = new org.apache.thrift.protocol.TField("success", (byte) 15, (short)0);

		/**
		 * Reads the list header, then exactly that many Device structs in order. The header's size
		 * also sets the initial ArrayList capacity. For example, a size of 3 gives three
		 * Device.read calls and a three-element list, while a size of 0 gives an empty, non-null
		 * list.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
						// A field 0 that is not a list is skipped whole, leaving success null.
						if (field.type == 15) {
							{
								org.apache.thrift.protocol.TList listHeader = iprot.readListBegin();
								success = new ArrayList<Device>(listHeader.size);
								for (int i = 0; i < listHeader.size; ++i)
								{
									Device device;
									device = new Device();
									device.read(iprot);
									success.add(device);
								}
								// Closes the list after the counted elements. Nothing in the list
								// data marks its end other than the count.
								iprot.readListEnd();
							}
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes the list only when success is non-null. A null list is omitted, while an empty
		 * one is written with a count of 0.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("searchActivities_result");
			oprot.writeStructBegin(struct);
			if (success != null) {
				oprot.writeFieldBegin(SUCCESS_DESC);
				{
					// The header records the element type 12 (struct) and the element count taken
					// from success.size(); the reader uses both to decode the elements that
					// follow.
					oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, success.size()));
					// Elements are written in iteration order, so the client's list keeps the
					// handler's order.
					for (Device device : success)
					{
						device.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Request body for renewSubscriptions, with the callback in field 1 as in the other
	 * callback-only requests.
	 */
	public static final class RenewSubscriptionsArgs implements Serializable
	{

		public DataSource2 callback;

		public RenewSubscriptionsArgs() {
		}

		public RenewSubscriptionsArgs(
			DataSource2 callback)
		{
			this();
			this.callback = callback;
		}

		private static final org.apache.thrift.protocol.TField CALLBACK_DESC = new org.apache.thrift.protocol.TField("callback", (byte) 12, (short)1);

		/**
		 * Reads the callback from field 1 and skips other ids or mismatched types.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
							callback = new DataSource2();
							callback.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes the callback if present, then the stop marker.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("renewSubscriptions_args");
			oprot.writeStructBegin(struct);
			if (callback != null) {
				oprot.writeFieldBegin(CALLBACK_DESC);
				callback.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Reply body for renewSubscriptions, carrying a SubscriptionSet in field 0 like
	 * SubscribeToChangesResult.
	 */
	public static final class RenewSubscriptionsResult implements Serializable
	{

		public SubscriptionSet success;

		public RenewSubscriptionsResult() {
		}

		public RenewSubscriptionsResult(
			SubscriptionSet success)
		{
			this();
			this.success = success;
		}

		private static final org.apache.thrift.protocol.TField SUCCESS_DESC = new org.apache.thrift.protocol.TField("success", (byte) 12, (short)0);

		/**
		 * Fills success only from id 0 with struct type. Otherwise success stays null, which the
		 * client reports as code 5.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
							success = new SubscriptionSet();
							success.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Leaves out success when it is null, so the body can be just the stop marker.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("renewSubscriptions_result");
			oprot.writeStructBegin(struct);
			if (success != null) {
				oprot.writeFieldBegin(SUCCESS_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Request body for cancelSubscriptions, with the callback in field 1.
	 */
	public static final class CancelSubscriptionsArgs implements Serializable
	{

		public DataSource2 callback;

		public CancelSubscriptionsArgs() {
		}

		public CancelSubscriptionsArgs(
			DataSource2 callback)
		{
			this();
			this.callback = callback;
		}

		private static final org.apache.thrift.protocol.TField CALLBACK_DESC = new org.apache.thrift.protocol.TField("callback", (byte) 12, (short)1);

		/**
		 * Reads the callback if field 1 is a struct and skips everything else.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
							callback = new DataSource2();
							callback.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes the callback if present, then the stop marker.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("cancelSubscriptions_args");
			oprot.writeStructBegin(struct);
			if (callback != null) {
				oprot.writeFieldBegin(CALLBACK_DESC);
				callback.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Empty reply body for cancelSubscriptions.
	 */
	public static final class CancelSubscriptionsResult implements Serializable
	{


		public CancelSubscriptionsResult() {
		}


		/**
		 * Consumes and discards every field until the stop marker.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes only the stop marker.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("cancelSubscriptions_result");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Request body for activityDevicesModified: field 1 is the device, field 2 the key and field 3
	 * a list of Device structs.
	 */
	public static final class ActivityDevicesModifiedArgs implements Serializable
	{

		public Device sourceDevice;
		public ActivityKey activityKey;
		public List<Device> devices;

		public ActivityDevicesModifiedArgs() {
		}

		public ActivityDevicesModifiedArgs(
			Device sourceDevice,
			ActivityKey activityKey,
			List<Device> devices)
		{
			this();
			this.sourceDevice = sourceDevice;
			this.activityKey = activityKey;
			this.devices = devices;
		}

		private static final org.apache.thrift.protocol.TField SOURCE_DEVICE_DESC = new org.apache.thrift.protocol.TField("sourceDevice", (byte) 12, (short)1);
		private static final org.apache.thrift.protocol.TField ACTIVITY_KEY_DESC = new org.apache.thrift.protocol.TField("activityKey", (byte) 12, (short)2);
		private static final org.apache.thrift.protocol.TField DEVICES_DESC = new org.apache.thrift.protocol.TField("devices", (byte) 15, (short)3);

		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
							sourceDevice = new Device();
							sourceDevice.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 2:
						if (field.type == 12) {
							activityKey = new ActivityKey();
							activityKey.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					// Field 3 must be a list. The header count drives how many Device structs are
					// read; for example, a count of 2 yields a two-element list in wire order.
					case 3:
						if (field.type == 15) {
							{
								org.apache.thrift.protocol.TList listHeader = iprot.readListBegin();
								// Sized from the header, and replacing any list an earlier field 3
								// left in this instance.
								devices = new ArrayList<Device>(listHeader.size);
								for (int i = 0; i < listHeader.size; ++i)
								{
									Device device;
									device = new Device();
									device.read(iprot);
									devices.add(device);
								}
								iprot.readListEnd();
							}
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes each non-null field in id order, then the stop marker.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("activityDevicesModified_args");
			oprot.writeStructBegin(struct);
			if (sourceDevice != null) {
				oprot.writeFieldBegin(SOURCE_DEVICE_DESC);
				sourceDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (activityKey != null) {
				oprot.writeFieldBegin(ACTIVITY_KEY_DESC);
				activityKey.write(oprot);
				oprot.writeFieldEnd();
			}
			// A null list is omitted, so the serving side sees null. An empty list is written with
			// a count of 0 and arrives empty.
			if (devices != null) {
				oprot.writeFieldBegin(DEVICES_DESC);
				{
					oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, devices.size()));
					for (Device device : devices)
					{
						device.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Empty reply body for activityDevicesModified.
	 */
	public static final class ActivityDevicesModifiedResult implements Serializable
	{


		public ActivityDevicesModifiedResult() {
		}


		/**
		 * Consumes and discards every field until the stop marker.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes only the stop marker.
		 */
		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("activityDevicesModified_result");
			oprot.writeStructBegin(struct);

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Request body for changeActivityAccessLevel: field 1 origin, field 2 sourceDevice, field 3
	 * key, and field 4 the access level as a 32-bit integer (type 8).
	 */
	public static final class ChangeAccessLevelArgs implements Serializable
	{

		public Device origin;
		public Device sourceDevice;
		public ActivityKey key;
		public AccessLevel newAccessLevel;

		public ChangeAccessLevelArgs() {
		}

		public ChangeAccessLevelArgs(
			Device origin,
			Device sourceDevice,
			ActivityKey key,
			AccessLevel newAccessLevel)
		{
			this();
			this.origin = origin;
			this.sourceDevice = sourceDevice;
			this.key = key;
			this.newAccessLevel = newAccessLevel;
		}

		/**
		 * Ids 1 and 2 both carry a Device. Only the id separates origin from sourceDevice, so
		 * swapping these descriptors would swap the two roles on the serving side.
		 */
		private static final org.apache.thrift.protocol.TField ORIGIN_DESC = new org.apache.thrift.protocol.TField("origin", (byte) 12, (short)1);
		private static final org.apache.thrift.protocol.TField SOURCE_DEVICE_DESC = new org.apache.thrift.protocol.TField("sourceDevice", (byte) 12, (short)2);
		private static final org.apache.thrift.protocol.TField KEY_DESC = new org.apache.thrift.protocol.TField("key", (byte) 12, (short)3);
		private static final org.apache.thrift.protocol.TField NEW_ACCESS_LEVEL_DESC = new org.apache.thrift.protocol.TField("newAccessLevel", (byte) 8, (short)4);

		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
							origin = new Device();
							origin.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 2:
						if (field.type == 12) {
							sourceDevice = new Device();
							sourceDevice.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 3:
						if (field.type == 12) {
							key = new ActivityKey();
							key.read(iprot);
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 4:
						// The integer is mapped back to an AccessLevel through findByValue.
						// Whatever that returns, including null, becomes newAccessLevel.
						if (field.type == 8) {
							newAccessLevel = AccessLevel.findByValue(iprot.readI32());
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("changeActivityAccessLevel_args");
			oprot.writeStructBegin(struct);
			if (origin != null) {
				oprot.writeFieldBegin(ORIGIN_DESC);
				origin.write(oprot);
				oprot.writeFieldEnd();
			}
			if (sourceDevice != null) {
				oprot.writeFieldBegin(SOURCE_DEVICE_DESC);
				sourceDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (key != null) {
				oprot.writeFieldBegin(KEY_DESC);
				key.write(oprot);
				oprot.writeFieldEnd();
			}
			// The enum is sent as getValue(), so both peers must map the same integers to the same
			// AccessLevel constants.
			if (newAccessLevel != null) {
				oprot.writeFieldBegin(NEW_ACCESS_LEVEL_DESC);
				oprot.writeI32(newAccessLevel.getValue());
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Reply body for changeActivityAccessLevel. Field 0 holds the outcome as an integer.
	 */
	public static final class ChangeAccessLevelResult implements Serializable
	{

		public ChangeAccessLevelOutcome success;

		public ChangeAccessLevelResult() {
		}

		public ChangeAccessLevelResult(
			ChangeAccessLevelOutcome success)
		{
			this();
			this.success = success;
		}

		/**
		 * Type 8 is a 32-bit integer and id 0 is the return-value slot that the client reads into
		 * success.
		 */
		private static final org.apache.thrift.protocol.TField SUCCESS_DESC = new org.apache.thrift.protocol.TField("success", (byte) 8, (short)0);

		/**
		 * Only id 0 with integer type is decoded. Any other field is skipped, leaving success
		 * null.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
		{
			org.apache.thrift.protocol.TField field;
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
						// The integer becomes an enum via ChangeAccessLevelOutcome.findByValue. A
						// null result from that mapping reaches the client's null check.
						if (field.type == 8) {
							success = ChangeAccessLevelOutcome.findByValue(iprot.readI32());
						} else { 
							org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("changeActivityAccessLevel_result");
			oprot.writeStructBegin(struct);
			// A null outcome from the handler is omitted, and the client then raises a
			// missing-result error.
			if (success != null) {
				oprot.writeFieldBegin(SUCCESS_DESC);
				oprot.writeI32(success.getValue());
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

}
