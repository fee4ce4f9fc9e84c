package app.activity;

import app.remote.service.DataSource2;
import app.remote.service.Device;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityService {

	/**
	 * Every call blocks until the peer replies. Void methods still wait for an empty reply, so
	 * errors raised by the peer reach the caller.
	 */
	public interface Iface {

		public void registerActivity(Device sourceDevice, ActivityRecord activity) throws h.a.b.k;

		public void deregisterActivity(Device sourceDevice, ActivityKey key) throws h.a.b.k;

		public SubscriptionSet subscribeToChanges(DataSource2 callback) throws h.a.b.k;

		public List<Device> searchActivities(DataSource2 callback) throws h.a.b.k;

		public SubscriptionSet renewSubscriptions(DataSource2 callback) throws h.a.b.k;

		public ChangeAccessLevelOutcome changeActivityAccessLevel(Device sourceDevice, Device targetDevice, ActivityKey activityKey, AccessLevel newAccessLevel) throws h.a.b.k;

		public void cancelSubscriptions(DataSource2 callback) throws h.a.b.k;

		public void activityDevicesModified(Device sourceDevice, ActivityKey activityKey, List<Device> devices) throws h.a.b.k;

	}

	/**
	 * Blocking client: each method writes one request, flushes, then waits for the matching reply
	 * on inputProtocol_ before returning.
	 */
	public static class Client implements h.a.b.p, Iface
	{
		public static class Factory implements h.a.b.q<Client> {
			public Factory() {}
			@Override
			public Client b(h.a.b.s.j prot)
			{
				// A single protocol serves both directions here, so requests and replies share one
				// transport.
				return new Client(prot, prot);
			}
			@Override
			public Client a(h.a.b.s.j iprot, h.a.b.s.j oprot)
			{
				return new Client(iprot, oprot);
			}
		}

		public Client(h.a.b.s.j iprot, h.a.b.s.j oprot)
		{
			inputProtocol_ = iprot;
			outputProtocol_ = oprot;
		}

		protected h.a.b.s.j inputProtocol_;
		protected h.a.b.s.j outputProtocol_;
		/**
		 * Starts at 0 and is pre-incremented per call, so the first request carries 1. It is not
		 * synchronized, so one Client should serve one caller at a time.
		 */
		protected int seqid_;

		public h.a.b.s.j u()
		{
			return inputProtocol_;
		}

		public h.a.b.s.j C()
		{
			return outputProtocol_;
		}

		public void registerActivity(Device sourceDevice, ActivityRecord activity) throws h.a.b.k
		{
			outputProtocol_.P(new h.a.b.s.h_2("registerActivity", (byte) 1, ++seqid_));
			RegisterActivityArgs args = new RegisterActivityArgs();
			args.sourceDevice = sourceDevice;
			args.activity = activity;
			args.write(outputProtocol_);
			outputProtocol_.Q();
			outputProtocol_.a().c();
			h.a.b.s.h_2 msg = inputProtocol_.o();
			// A reply of type 3 carries an exception instead of a result. It is decoded and the
			// message is closed before throwing, so the input stays usable for the next call.
			if (msg.b == 3) {
				h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol_);
				inputProtocol_.p();
				throw x;
			}
			// seqid_ was incremented when this call was sent, so any other number means the reply
			// belongs to a different request. Calls on one Client must not overlap, or replies
			// would be paired with the wrong call.
			if (msg.c != seqid_) {
				throw new h.a.b.d_2(4, "registerActivity failed: out of sequence response");
			}
			// A void call's result struct has no fields. It is read only to consume the reply body
			// up to its stop marker.
			RegisterActivityResult result = new RegisterActivityResult();
			result.read(inputProtocol_);
			inputProtocol_.p();
		}

		public void deregisterActivity(Device sourceDevice, ActivityKey key) throws h.a.b.k
		{
			outputProtocol_.P(new h.a.b.s.h_2("deregisterActivity", (byte) 1, ++seqid_));
			DeregisterActivityArgs args = new DeregisterActivityArgs();
			args.sourceDevice = sourceDevice;
			args.key = key;
			args.write(outputProtocol_);
			outputProtocol_.Q();
			outputProtocol_.a().c();
			h.a.b.s.h_2 msg = inputProtocol_.o();
			if (msg.b == 3) {
				h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol_);
				inputProtocol_.p();
				throw x;
			}
			if (msg.c != seqid_) {
				throw new h.a.b.d_2(4, "deregisterActivity failed: out of sequence response");
			}
			DeregisterActivityResult result = new DeregisterActivityResult();
			result.read(inputProtocol_);
			inputProtocol_.p();
		}

		public SubscriptionSet subscribeToChanges(DataSource2 callback) throws h.a.b.k
		{
			outputProtocol_.P(new h.a.b.s.h_2("subscribeToChanges", (byte) 1, ++seqid_));
			SubscribeToChangesArgs args = new SubscribeToChangesArgs();
			args.callback = callback;
			args.write(outputProtocol_);
			outputProtocol_.Q();
			outputProtocol_.a().c();
			h.a.b.s.h_2 msg = inputProtocol_.o();
			if (msg.b == 3) {
				h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol_);
				inputProtocol_.p();
				throw x;
			}
			if (msg.c != seqid_) {
				throw new h.a.b.d_2(4, "subscribeToChanges failed: out of sequence response");
			}
			SubscribeToChangesResult result = new SubscribeToChangesResult();
			result.read(inputProtocol_);
			inputProtocol_.p();
			// A reply that decodes without a success field, for example a null from the handler,
			// is reported as an error rather than returned as null.
			if (result.success != null) {
				return result.success;
			}
			throw new h.a.b.d_2(5, "subscribeToChanges failed: unknown result");
		}

		public List<Device> searchActivities(DataSource2 callback) throws h.a.b.k
		{
			outputProtocol_.P(new h.a.b.s.h_2("searchActivities", (byte) 1, ++seqid_));
			SearchActivitiesArgs args = new SearchActivitiesArgs();
			args.callback = callback;
			args.write(outputProtocol_);
			outputProtocol_.Q();
			outputProtocol_.a().c();
			h.a.b.s.h_2 msg = inputProtocol_.o();
			if (msg.b == 3) {
				h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol_);
				inputProtocol_.p();
				throw x;
			}
			if (msg.c != seqid_) {
				throw new h.a.b.d_2(4, "searchActivities failed: out of sequence response");
			}
			SearchActivitiesResult result = new SearchActivitiesResult();
			result.read(inputProtocol_);
			inputProtocol_.p();
			if (result.success != null) {
				return result.success;
			}
			throw new h.a.b.d_2(5, "searchActivities failed: unknown result");
		}

		public SubscriptionSet renewSubscriptions(DataSource2 callback) throws h.a.b.k
		{
			outputProtocol_.P(new h.a.b.s.h_2("renewSubscriptions", (byte) 1, ++seqid_));
			RenewSubscriptionsArgs args = new RenewSubscriptionsArgs();
			args.callback = callback;
			args.write(outputProtocol_);
			outputProtocol_.Q();
			outputProtocol_.a().c();
			h.a.b.s.h_2 msg = inputProtocol_.o();
			if (msg.b == 3) {
				h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol_);
				inputProtocol_.p();
				throw x;
			}
			if (msg.c != seqid_) {
				throw new h.a.b.d_2(4, "renewSubscriptions failed: out of sequence response");
			}
			RenewSubscriptionsResult result = new RenewSubscriptionsResult();
			result.read(inputProtocol_);
			inputProtocol_.p();
			if (result.success != null) {
				return result.success;
			}
			throw new h.a.b.d_2(5, "renewSubscriptions failed: unknown result");
		}

		/**
		 * The parameter names here differ from Iface (origin and sourceDevice in place of
		 * sourceDevice and targetDevice). Only the order matters: the first argument is written as
		 * field 1, the second as field 2.
		 */
		public ChangeAccessLevelOutcome changeActivityAccessLevel(Device origin, Device sourceDevice, ActivityKey key, AccessLevel newAccessLevel) throws h.a.b.k
		{
			outputProtocol_.P(new h.a.b.s.h_2("changeActivityAccessLevel", (byte) 1, ++seqid_));
			ChangeAccessLevelArgs args = new ChangeAccessLevelArgs();
			args.origin = origin;
			args.sourceDevice = sourceDevice;
			args.key = key;
			args.newAccessLevel = newAccessLevel;
			args.write(outputProtocol_);
			outputProtocol_.Q();
			outputProtocol_.a().c();
			h.a.b.s.h_2 msg = inputProtocol_.o();
			if (msg.b == 3) {
				h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol_);
				inputProtocol_.p();
				throw x;
			}
			if (msg.c != seqid_) {
				throw new h.a.b.d_2(4, "changeActivityAccessLevel failed: out of sequence response");
			}
			ChangeAccessLevelResult result = new ChangeAccessLevelResult();
			result.read(inputProtocol_);
			inputProtocol_.p();
			if (result.success != null) {
				return result.success;
			}
			throw new h.a.b.d_2(5, "changeActivityAccessLevel failed: unknown result");
		}

		public void cancelSubscriptions(DataSource2 callback) throws h.a.b.k
		{
			outputProtocol_.P(new h.a.b.s.h_2("cancelSubscriptions", (byte) 1, ++seqid_));
			CancelSubscriptionsArgs args = new CancelSubscriptionsArgs();
			args.callback = callback;
			args.write(outputProtocol_);
			outputProtocol_.Q();
			outputProtocol_.a().c();
			h.a.b.s.h_2 msg = inputProtocol_.o();
			if (msg.b == 3) {
				h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol_);
				inputProtocol_.p();
				throw x;
			}
			if (msg.c != seqid_) {
				throw new h.a.b.d_2(4, "cancelSubscriptions failed: out of sequence response");
			}
			CancelSubscriptionsResult result = new CancelSubscriptionsResult();
			result.read(inputProtocol_);
			inputProtocol_.p();
		}

		public void activityDevicesModified(Device sourceDevice, ActivityKey activityKey, List<Device> devices) throws h.a.b.k
		{
			outputProtocol_.P(new h.a.b.s.h_2("activityDevicesModified", (byte) 1, ++seqid_));
			ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
			args.sourceDevice = sourceDevice;
			args.activityKey = activityKey;
			args.devices = devices;
			args.write(outputProtocol_);
			outputProtocol_.Q();
			outputProtocol_.a().c();
			h.a.b.s.h_2 msg = inputProtocol_.o();
			if (msg.b == 3) {
				h.a.b.d_2 x = h.a.b.d_2.b(inputProtocol_);
				inputProtocol_.p();
				throw x;
			}
			if (msg.c != seqid_) {
				throw new h.a.b.d_2(4, "activityDevicesModified failed: out of sequence response");
			}
			ActivityDevicesModifiedResult result = new ActivityDevicesModifiedResult();
			result.read(inputProtocol_);
			inputProtocol_.p();
		}

	}
	/**
	 * Server-side dispatcher. It decodes one request, calls iface_, and writes exactly one reply
	 * per message, matched by method name.
	 */
	public static class Processor<I extends Iface> implements h.a.b.m
	{
		private Iface iface_;

		public Processor(Iface iface)
		{
			iface_ = iface;
		}

		/**
		 * Entry point for a fresh message: the header has not been read yet, so null is passed and
		 * processMessage reads it.
		 */
		@Override
		public boolean a(h.a.b.s.j iprot, h.a.b.s.j oprot) throws h.a.b.k
		{
			return processMessage(iprot, oprot, null);
		}

		/**
		 * When message is null the header is read from iprot here; a caller that has already
		 * consumed the header must pass it in, or the header read would swallow the start of the
		 * arguments.
		 */
		public boolean processMessage(h.a.b.s.j iprot, h.a.b.s.j oprot, h.a.b.s.h_2 message) throws h.a.b.k
		{
			h.a.b.s.h_2 msg = message;
			if (msg == null) {
				msg = iprot.o();
			}
			// The seqid is captured before dispatch so every reply, including the error reply in
			// the catch block, carries the caller's number and passes the client's sequence check.
			int seqid = msg.c;
			try {
				if (msg.a.equals("registerActivity")) {
					RegisterActivityArgs args = new RegisterActivityArgs();
					args.read(iprot);
					iprot.p();
					RegisterActivityResult result = new RegisterActivityResult();
					// The handler runs only after the whole argument struct and its message have
					// been read. A handler exception therefore leaves the input aligned but writes
					// no reply.
					iface_.registerActivity(args.sourceDevice, args.activity);
					oprot.P(new h.a.b.s.h_2("registerActivity", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					h.a.b.u.g_2 buf = oprot.a();
					buf.c();
					return true;
				}
				if (msg.a.equals("deregisterActivity")) {
					DeregisterActivityArgs args = new DeregisterActivityArgs();
					args.read(iprot);
					iprot.p();
					DeregisterActivityResult result = new DeregisterActivityResult();
					iface_.deregisterActivity(args.sourceDevice, args.key);
					oprot.P(new h.a.b.s.h_2("deregisterActivity", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					h.a.b.u.g_2 buf = oprot.a();
					buf.c();
					return true;
				}
				if (msg.a.equals("searchActivities")) {
					SearchActivitiesArgs args = new SearchActivitiesArgs();
					args.read(iprot);
					iprot.p();
					SearchActivitiesResult result = new SearchActivitiesResult();
					// Whatever the handler returns goes into success unchanged. A null list is not
					// written by SearchActivitiesResult.write, so the client sees "unknown
					// result".
					result.success = iface_.searchActivities(args.callback);
					oprot.P(new h.a.b.s.h_2("searchActivities", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					h.a.b.u.g_2 buf = oprot.a();
					buf.c();
					return true;
				}
				if (msg.a.equals("subscribeToChanges")) {
					SubscribeToChangesArgs args = new SubscribeToChangesArgs();
					args.read(iprot);
					iprot.p();
					SubscribeToChangesResult result = new SubscribeToChangesResult();
					result.success = iface_.subscribeToChanges(args.callback);
					oprot.P(new h.a.b.s.h_2("subscribeToChanges", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					h.a.b.u.g_2 buf = oprot.a();
					buf.c();
					return true;
				}
				if (msg.a.equals("renewSubscriptions")) {
					RenewSubscriptionsArgs args = new RenewSubscriptionsArgs();
					args.read(iprot);
					iprot.p();
					RenewSubscriptionsResult result = new RenewSubscriptionsResult();
					result.success = iface_.renewSubscriptions(args.callback);
					oprot.P(new h.a.b.s.h_2("renewSubscriptions", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					h.a.b.u.g_2 buf = oprot.a();
					buf.c();
					return true;
				}
				if (msg.a.equals("changeActivityAccessLevel")) {
					ChangeAccessLevelArgs args = new ChangeAccessLevelArgs();
					args.read(iprot);
					iprot.p();
					ChangeAccessLevelResult result = new ChangeAccessLevelResult();
					result.success = iface_.changeActivityAccessLevel(args.origin, args.sourceDevice, args.key, args.newAccessLevel);
					oprot.P(new h.a.b.s.h_2("changeActivityAccessLevel", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					h.a.b.u.g_2 buf = oprot.a();
					buf.c();
					return true;
				}
				if (msg.a.equals("cancelSubscriptions")) {
					CancelSubscriptionsArgs args = new CancelSubscriptionsArgs();
					args.read(iprot);
					iprot.p();
					CancelSubscriptionsResult result = new CancelSubscriptionsResult();
					iface_.cancelSubscriptions(args.callback);
					oprot.P(new h.a.b.s.h_2("cancelSubscriptions", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					h.a.b.u.g_2 buf = oprot.a();
					buf.c();
					return true;
				}
				if (msg.a.equals("activityDevicesModified")) {
					ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
					args.read(iprot);
					iprot.p();
					ActivityDevicesModifiedResult result = new ActivityDevicesModifiedResult();
					iface_.activityDevicesModified(args.sourceDevice, args.activityKey, args.devices);
					oprot.P(new h.a.b.s.h_2("activityDevicesModified", (byte) 2, seqid));
					result.write(oprot);
					oprot.Q();
					h.a.b.u.g_2 buf = oprot.a();
					buf.c();
					return true;
				}
				// unknown method: skip the arguments and answer with an exception message
				h.a.b.s.m.b(iprot, (byte) 12);
				iprot.p();
				h.a.b.d_2 x = new h.a.b.d_2(1, "Invalid method name: '" + msg.a + "'");
				oprot.P(new h.a.b.s.h_2(msg.a, (byte) 3, msg.c));
				x.c(oprot);
				oprot.Q();
				h.a.b.u.g_2 buf = oprot.a();
				buf.c();
				return true;
			}
			catch (h.a.b.s.k e) {
				// The input message is closed before the error reply is written so the read side
				// stays balanced with the o() call above. The reply uses type 3 and the request's
				// seqid, which makes the client throw an exception rather than report an
				// out-of-sequence response.
				iprot.p();
				h.a.b.d_2 x = new h.a.b.d_2(7, e.getMessage());
				oprot.P(new h.a.b.s.h_2(msg.a, (byte) 3, seqid));
				x.c(oprot);
				oprot.Q();
				oprot.a().c();
				// False, unlike every other path, signals to the caller that the request could not
				// be decoded.
				return false;
			}
		}

	}


	/**
	 * Argument wrapper for registerActivity. The field ids in its descriptors must match on both
	 * client and server.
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
			this();
			this.sourceDevice = sourceDevice;
			this.activity = activity;
		}

		/**
		 * The field ids in these descriptors are the wire identity: renaming a field is harmless,
		 * but changing an id or type breaks peers.
		 */
		private static final h.a.b.s.d_2 SOURCE_DEVICE_DESC = new h.a.b.s.d_2("sourceDevice", (byte) 12, (short)1);
		private static final h.a.b.s.d_2 ACTIVITY_DESC = new h.a.b.s.d_2("activity", (byte) 12, (short)2);

		/**
		 * Reads fields until one of type 0 ends the struct. Fields are matched by id, not order. A
		 * known id with an unexpected type, or an unknown id, is skipped, so a peer with extra or
		 * changed fields still decodes. Fields never received stay null.
		 */
		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 1:
						if (field.b == 12) {
							sourceDevice = new Device();
							sourceDevice.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					case 2:
						if (field.b == 12) {
							activity = new ActivityRecord();
							activity.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		/**
		 * Null fields are left out entirely rather than written empty, so a reader gets null for
		 * them. Field ids 1 and 2 must stay in step with read.
		 */
		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("registerActivity_args");
			oprot.U(struct);
			if (sourceDevice != null) {
				oprot.C(SOURCE_DEVICE_DESC);
				sourceDevice.write(oprot);
				oprot.D();
			}
			if (activity != null) {
				oprot.C(ACTIVITY_DESC);
				activity.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

	/**
	 * Empty result for a void call. The reply body holds only a stop marker.
	 */
	public static final class RegisterActivityResult implements Serializable
	{


		public RegisterActivityResult() {
		}


		/**
		 * No fields are expected. Anything present is skipped so the stream ends aligned at the
		 * stop marker.
		 */
		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("registerActivity_result");
			oprot.U(struct);

			oprot.E();
			oprot.V();
		}

	}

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

		private static final h.a.b.s.d_2 SOURCE_DEVICE_DESC = new h.a.b.s.d_2("sourceDevice", (byte) 12, (short)1);
		private static final h.a.b.s.d_2 KEY_DESC = new h.a.b.s.d_2("key", (byte) 12, (short)2);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 1:
						if (field.b == 12) {
							sourceDevice = new Device();
							sourceDevice.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					case 2:
						if (field.b == 12) {
							key = new ActivityKey();
							key.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("deregisterActivity_args");
			oprot.U(struct);
			if (sourceDevice != null) {
				oprot.C(SOURCE_DEVICE_DESC);
				sourceDevice.write(oprot);
				oprot.D();
			}
			if (key != null) {
				oprot.C(KEY_DESC);
				key.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

	public static final class DeregisterActivityResult implements Serializable
	{


		public DeregisterActivityResult() {
		}


		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("deregisterActivity_result");
			oprot.U(struct);

			oprot.E();
			oprot.V();
		}

	}

	/**
	 * The callback is sent as a type-12 struct by value, so the server receives a decoded copy,
	 * not a live reference.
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

		private static final h.a.b.s.d_2 CALLBACK_DESC = new h.a.b.s.d_2("callback", (byte) 12, (short)1);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 1:
						if (field.b == 12) {
							callback = new DataSource2();
							callback.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("subscribeToChanges_args");
			oprot.U(struct);
			if (callback != null) {
				oprot.C(CALLBACK_DESC);
				callback.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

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

		/**
		 * The result value travels as field id 0, set apart from argument ids, which start at 1.
		 */
		private static final h.a.b.s.d_2 SUCCESS_DESC = new h.a.b.s.d_2("success", (byte) 12, (short)0);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 0:
						if (field.b == 12) {
							success = new SubscriptionSet();
							success.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("subscribeToChanges_result");
			oprot.U(struct);
			if (success != null) {
				oprot.C(SUCCESS_DESC);
				success.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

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

		private static final h.a.b.s.d_2 CALLBACK_DESC = new h.a.b.s.d_2("callback", (byte) 12, (short)1);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 1:
						if (field.b == 12) {
							callback = new DataSource2();
							callback.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("searchActivities_args");
			oprot.U(struct);
			if (callback != null) {
				oprot.C(CALLBACK_DESC);
				callback.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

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

		/**
		 * Type 15 marks a list. Its element type is given in the list header written below.
		 */
		private static final h.a.b.s.d_2 SUCCESS_DESC = new h.a.b.s.d_2("success", (byte) 15, (short)0);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 0:
						if (field.b == 15) {
							{
								// The list size comes from the peer and presizes the ArrayList. A
								// size of 0 yields an empty list, not null, which the client
								// accepts as a valid result.
								h.a.b.s.f_2 listHeader = iprot.k();
								success = new ArrayList<Device>(listHeader.b);
								for (int i = 0; i < listHeader.b; ++i)
								{
									Device device;
									device = new Device();
									device.read(iprot);
									success.add(device);
								}
								iprot.l();
							}
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("searchActivities_result");
			oprot.U(struct);
			if (success != null) {
				oprot.C(SUCCESS_DESC);
				{
					// Elements are written as type-12 structs with the list's current size. Any
					// null element would fail in device.write.
					oprot.L(new h.a.b.s.f_2((byte) 12, success.size()));
					for (Device device : success)
					{
						device.write(oprot);
					}
					oprot.M();
				}
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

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

		private static final h.a.b.s.d_2 CALLBACK_DESC = new h.a.b.s.d_2("callback", (byte) 12, (short)1);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 1:
						if (field.b == 12) {
							callback = new DataSource2();
							callback.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("renewSubscriptions_args");
			oprot.U(struct);
			if (callback != null) {
				oprot.C(CALLBACK_DESC);
				callback.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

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

		private static final h.a.b.s.d_2 SUCCESS_DESC = new h.a.b.s.d_2("success", (byte) 12, (short)0);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 0:
						if (field.b == 12) {
							success = new SubscriptionSet();
							success.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("renewSubscriptions_result");
			oprot.U(struct);
			if (success != null) {
				oprot.C(SUCCESS_DESC);
				success.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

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

		private static final h.a.b.s.d_2 CALLBACK_DESC = new h.a.b.s.d_2("callback", (byte) 12, (short)1);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 1:
						if (field.b == 12) {
							callback = new DataSource2();
							callback.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("cancelSubscriptions_args");
			oprot.U(struct);
			if (callback != null) {
				oprot.C(CALLBACK_DESC);
				callback.write(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

	public static final class CancelSubscriptionsResult implements Serializable
	{


		public CancelSubscriptionsResult() {
		}


		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("cancelSubscriptions_result");
			oprot.U(struct);

			oprot.E();
			oprot.V();
		}

	}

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

		private static final h.a.b.s.d_2 SOURCE_DEVICE_DESC = new h.a.b.s.d_2("sourceDevice", (byte) 12, (short)1);
		private static final h.a.b.s.d_2 ACTIVITY_KEY_DESC = new h.a.b.s.d_2("activityKey", (byte) 12, (short)2);
		private static final h.a.b.s.d_2 DEVICES_DESC = new h.a.b.s.d_2("devices", (byte) 15, (short)3);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 1:
						if (field.b == 12) {
							sourceDevice = new Device();
							sourceDevice.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					case 2:
						if (field.b == 12) {
							activityKey = new ActivityKey();
							activityKey.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					case 3:
						// An absent devices field leaves the list null, while an empty one arrives
						// as an empty list. The handler sees the two differently.
						if (field.b == 15) {
							{
								h.a.b.s.f_2 listHeader = iprot.k();
								devices = new ArrayList<Device>(listHeader.b);
								for (int i = 0; i < listHeader.b; ++i)
								{
									Device device;
									device = new Device();
									device.read(iprot);
									devices.add(device);
								}
								iprot.l();
							}
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("activityDevicesModified_args");
			oprot.U(struct);
			if (sourceDevice != null) {
				oprot.C(SOURCE_DEVICE_DESC);
				sourceDevice.write(oprot);
				oprot.D();
			}
			if (activityKey != null) {
				oprot.C(ACTIVITY_KEY_DESC);
				activityKey.write(oprot);
				oprot.D();
			}
			if (devices != null) {
				oprot.C(DEVICES_DESC);
				{
					oprot.L(new h.a.b.s.f_2((byte) 12, devices.size()));
					for (Device device : devices)
					{
						device.write(oprot);
					}
					oprot.M();
				}
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

	public static final class ActivityDevicesModifiedResult implements Serializable
	{


		public ActivityDevicesModifiedResult() {
		}


		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("activityDevicesModified_result");
			oprot.U(struct);

			oprot.E();
			oprot.V();
		}

	}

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

		private static final h.a.b.s.d_2 ORIGIN_DESC = new h.a.b.s.d_2("origin", (byte) 12, (short)1);
		private static final h.a.b.s.d_2 SOURCE_DEVICE_DESC = new h.a.b.s.d_2("sourceDevice", (byte) 12, (short)2);
		private static final h.a.b.s.d_2 KEY_DESC = new h.a.b.s.d_2("key", (byte) 12, (short)3);
		/**
		 * The only non-struct argument: the access level is sent as a type-8 int.
		 */
		private static final h.a.b.s.d_2 NEW_ACCESS_LEVEL_DESC = new h.a.b.s.d_2("newAccessLevel", (byte) 8, (short)4);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 1:
						if (field.b == 12) {
							origin = new Device();
							origin.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					case 2:
						if (field.b == 12) {
							sourceDevice = new Device();
							sourceDevice.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					case 3:
						if (field.b == 12) {
							key = new ActivityKey();
							key.read(iprot);
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					case 4:
						if (field.b == 8) {
							// The int is mapped through findByValue. Whatever it yields for a
							// value the enum lacks is passed on to the handler as is.
							newAccessLevel = AccessLevel.findByValue(iprot.i());
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("changeActivityAccessLevel_args");
			oprot.U(struct);
			if (origin != null) {
				oprot.C(ORIGIN_DESC);
				origin.write(oprot);
				oprot.D();
			}
			if (sourceDevice != null) {
				oprot.C(SOURCE_DEVICE_DESC);
				sourceDevice.write(oprot);
				oprot.D();
			}
			if (key != null) {
				oprot.C(KEY_DESC);
				key.write(oprot);
				oprot.D();
			}
			if (newAccessLevel != null) {
				oprot.C(NEW_ACCESS_LEVEL_DESC);
				// The enum is sent by its numeric value, so reordering the enum constants is
				// harmless but renumbering them breaks peers.
				oprot.H(newAccessLevel.getValue());
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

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
		 * Here success is a type-8 int, not a struct, unlike the other results.
		 */
		private static final h.a.b.s.d_2 SUCCESS_DESC = new h.a.b.s.d_2("success", (byte) 8, (short)0);

		public void read(h.a.b.s.j iprot) throws h.a.b.k
		{
			h.a.b.s.d_2 field;
			iprot.t();
			while (true)
			{
				field = iprot.f();
				if (field.b == 0) { 
					break;
				}
				switch (field.c)
				{
					case 0:
						if (field.b == 8) {
							// If the value maps to nothing and findByValue yields null, the client
							// reports "unknown result" rather than returning null.
							success = ChangeAccessLevelOutcome.findByValue(iprot.i());
						} else { 
							h.a.b.s.m.b(iprot, field.b);
						}
						break;
					default:
						h.a.b.s.m.b(iprot, field.b);
						break;
				}
				iprot.g();
			}
			iprot.u();
		}

		public void write(h.a.b.s.j oprot) throws h.a.b.k {
			h.a.b.s.p struct = new h.a.b.s.p("changeActivityAccessLevel_result");
			oprot.U(struct);
			if (success != null) {
				oprot.C(SUCCESS_DESC);
				oprot.H(success.getValue());
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}

	}

}
