package app.properties.rpc;

import h.a.b.k;
import h.a.b.q;
import h.a.b.s.d_2;
import h.a.b.s.f_2;
import h.a.b.s.h_2;
import h.a.b.s.j;
import h.a.b.s.m;
import h.a.b.s.p;

import app.remote.service.DataSource;
import app.remote.service.Device;
import app.remote.service.Publisher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * RPC glue for property-update notifications: a client that sends them, a processor that
 * dispatches them, and their argument structs.
 */
public class PropertyService
{
	/**
	 * Sends notifications as one-way calls: nothing is read back after the flush.
	 */
	public static class PropertyClient extends ApiAccountApi.Client implements h.a.b.p, PropertyUpdateListener
	{
		public static class PropertyClientFactory implements q<PropertyService.PropertyClient>
		{
			public PropertyClientFactory()
			{
			}

			@Override
			public PropertyService.PropertyClient a(j iprot, j oprot)
			{
				return new PropertyService.PropertyClient(iprot, oprot);
			}

			@Override
			public PropertyService.PropertyClient b(j prot)
			{
				// A single protocol serves as both input and output.
				return new PropertyService.PropertyClient(prot, prot);
			}
		}

		public PropertyClient(j iprot, j oprot)
		{
			super(iprot, oprot);
		}

		@Override
		public void notifyExtendedPropertiesUpdated(Device publishingDevice, Publisher publisher,
				List<Property> changedProperties, DataSource dataSource)
				throws k
		{
			// Message type 1 marks a call; seqid is bumped before every send, so each message
			// carries a fresh number.
			oprot.P(new h_2("extendedPropertiesUpdated", (byte) 1, ++seqid));
			ExtendedPropertiesUpdatedArgs _args = new ExtendedPropertiesUpdatedArgs(publishingDevice, publisher,
					changedProperties, dataSource);
			_args.write(oprot);
			// The message must be ended and the transport flushed, or the call may never leave the
			// buffer.
			oprot.Q();
			oprot.a().c();
		}

		@Override
		public void notifyExtendedPropertyUpdated(Device publishingDevice, Publisher publisher, Property changedProperty,
				DataSource dataSource)
				throws k
		{
			oprot.P(new h_2("extendedPropertyUpdated", (byte) 1, ++seqid));
			ExtendedPropertyUpdatedArgs _args = new ExtendedPropertyUpdatedArgs(publishingDevice, publisher,
					changedProperty, dataSource);
			_args.write(oprot);
			oprot.Q();
			oprot.a().c();
		}
	}

	public interface PropertyUpdateListener extends ApiAccountApi.Iface
	{
		void notifyExtendedPropertiesUpdated(Device publishingDevice, Publisher publisher, List<Property> list, DataSource dataSource) throws k;

		void notifyExtendedPropertyUpdated(Device publishingDevice, Publisher publisher, Property property, DataSource dataSource) throws k;
	}

	/**
	 * Handles the two property-update calls here and hands any other method name to the base
	 * processor.
	 */
	public static class PropertyProcessor<I extends PropertyUpdateListener> extends ApiAccountApi.Processor implements h.a.b.m
	{
		private PropertyUpdateListener handler;

		public PropertyProcessor(PropertyUpdateListener iface)
		{
			super(iface);
			handler = iface;
		}

		@Override
		public boolean a(j iprot, j oprot) throws k
		{
			return b(iprot, oprot, null);
		}

		@Override
		public boolean b(j iprot, j oprot, h_2 msg)
				throws k
		{
			h_2 _msg;
			if (msg == null)
			{
				_msg = iprot.o();
			}
			else
			{
				_msg = msg;
			}
			int seqid = _msg.c;
			try
			{
				if (_msg.a.equals("extendedPropertyUpdated"))
				{
					ExtendedPropertyUpdatedArgs args = new ExtendedPropertyUpdatedArgs();
					args.read(iprot);
					// The message end must be consumed before the handler runs so the stream stays
					// aligned for the next message.
					iprot.p();
					handler.notifyExtendedPropertyUpdated(args.publishingDevice, args.publisher, args.changedProperty,
							args.dataSource);
					return true;
				}
				else if (_msg.a.equals("extendedPropertiesUpdated"))
				{
					ExtendedPropertiesUpdatedArgs args = new ExtendedPropertiesUpdatedArgs();
					args.read(iprot);
					iprot.p();
					handler.notifyExtendedPropertiesUpdated(args.publishingDevice, args.publisher, args.changedProperties,
							args.dataSource);
					return true;
				}
				else
				{
					// Calls with other names go to the base processor, which is given the header
					// already read.
					return super.b(iprot, oprot, _msg);
				}
			}
			catch (h.a.b.s.k x)
			{
				// Malformed arguments: answer the caller with a protocol error (code 7)
				iprot.p();
				h.a.b.d_2 ex = new h.a.b.d_2(7, x.getMessage());
				// Type 3 marks an exception reply; it reuses the caller's name and seqid so the
				// reply matches its request.
				oprot.P(new h_2(_msg.a, (byte) 3, seqid));
				ex.c(oprot);
				oprot.Q();
				oprot.a().c();
				return false;
			}
		}
	}

	/**
	 * Arguments of a single-property update; field ids 1 to 4 must match on both ends.
	 */
	public static final class ExtendedPropertyUpdatedArgs implements Serializable
	{
		public Device publishingDevice;
		public Publisher publisher;
		public Property changedProperty;
		public DataSource dataSource;
		private final static d_2 PUBLISHING_DEVICE_FIELD = new d_2("publishingDevice", (byte) 12, (short) 1);
		private final static d_2 PUBLISHER_FIELD = new d_2("publisher", (byte) 12, (short) 2);
		private final static d_2 CHANGED_PROPERTY_FIELD = new d_2("changedProperty", (byte) 12, (short) 3);
		private final static d_2 DATA_SOURCE_FIELD = new d_2("dataSource", (byte) 12, (short) 4);

		public ExtendedPropertyUpdatedArgs()
		{
		}

		public ExtendedPropertyUpdatedArgs(Device publishingDevice, Publisher publisher, Property changedProperty,
				DataSource dataSource)
		{
			this.publishingDevice = publishingDevice;
			this.publisher = publisher;
			this.changedProperty = changedProperty;
			this.dataSource = dataSource;
		}

		public void read(j iprot) throws k
		{
			iprot.t();
			for (;;)
			{
				// Type 0 marks the end of the struct; any other type is a field to read or skip.
				d_2 field = iprot.f();
				if (field.b != 0)
				{
					switch (field.c)
					{
						case 1:
							if (field.b == 12)
							{
								publishingDevice = new Device();
								publishingDevice.b(iprot);
							}
							else
							{
								// A known id with an unexpected type is skipped, not rejected, so
								// a mismatched peer does not break the read.
								m.b(iprot, field.b);
							}
							break;

						case 2:
							if (field.b == 12)
							{
								publisher = new Publisher();
								publisher.b(iprot);
							}
							else
							{
								m.b(iprot, field.b);
							}
							break;

						case 3:
							if (field.b == 12)
							{
								changedProperty = new Property();
								changedProperty.b(iprot);
							}
							else
							{
								m.b(iprot, field.b);
							}
							break;

						case 4:
							if (field.b == 12)
							{
								dataSource = new DataSource();
								dataSource.b(iprot);
							}
							else
							{
								m.b(iprot, field.b);
							}
							break;

						default:
							m.b(iprot, field.b);
							break;
					}
					iprot.g();
					continue;
				}
				else
				{
					iprot.u();
					return;
				}
			}
		}

		/**
		 * Null fields are left out, so the reader sees them as absent and leaves them null.
		 */
		public void write(j oprot)
				throws k
		{
			p _struct = new p("extendedPropertyUpdated_args");
			oprot.U(_struct);
			if (publishingDevice != null)
			{
				oprot.C(PUBLISHING_DEVICE_FIELD);
				publishingDevice.a(oprot);
				oprot.D();
			}
			if (publisher != null)
			{
				oprot.C(PUBLISHER_FIELD);
				publisher.a(oprot);
				oprot.D();
			}
			if (changedProperty != null)
			{
				oprot.C(CHANGED_PROPERTY_FIELD);
				changedProperty.a(oprot);
				oprot.D();
			}
			if (dataSource != null)
			{
				oprot.C(DATA_SOURCE_FIELD);
				dataSource.a(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}

	public static final class ExtendedPropertiesUpdatedArgs implements Serializable
	{
		public Device publishingDevice;
		public Publisher publisher;
		public List<Property> changedProperties;
		public DataSource dataSource;
		private final static d_2 PUBLISHING_DEVICE_FIELD = new d_2("publishingDevice", (byte) 12, (short) 1);
		private final static d_2 PUBLISHER_FIELD = new d_2("publisher", (byte) 12, (short) 2);
		/**
		 * Type 15 is a list, unlike the other struct fields here.
		 */
		private final static d_2 CHANGED_PROPERTIES_FIELD = new d_2("changedProperties", (byte) 15, (short) 3);
		private final static d_2 DATA_SOURCE_FIELD = new d_2("dataSource", (byte) 12, (short) 4);

		public ExtendedPropertiesUpdatedArgs()
		{
		}

		public ExtendedPropertiesUpdatedArgs(Device publishingDevice, Publisher publisher,
				List<Property> changedProperties, DataSource dataSource)
		{
			this.publishingDevice = publishingDevice;
			this.publisher = publisher;
			this.changedProperties = changedProperties;
			this.dataSource = dataSource;
		}

		public void read(j iprot) throws k
		{
			iprot.t();
			for (;;)
			{
				d_2 field = iprot.f();
				if (field.b != 0)
				{
					switch (field.c)
					{
						case 1:
							if (field.b == 12)
							{
								publishingDevice = new Device();
								publishingDevice.b(iprot);
							}
							else
							{
								m.b(iprot, field.b);
							}
							break;

						case 2:
							if (field.b == 12)
							{
								publisher = new Publisher();
								publisher.b(iprot);
							}
							else
							{
								m.b(iprot, field.b);
							}
							break;

						case 3:
							if (field.b == 15)
							{
								f_2 _list32 = iprot.k();
								// The element count comes from the list header and also sizes the
								// ArrayList up front.
								changedProperties = new ArrayList<Property>(_list32.b);
								for (int _i34 = 0; _i34 < _list32.b; ++_i34)
								{
									Property _elem33;
									_elem33 = new Property();
									_elem33.b(iprot);
									changedProperties.add(_elem33);
								}
								iprot.l();
							}
							else
							{
								m.b(iprot, field.b);
							}
							break;

						case 4:
							if (field.b == 12)
							{
								dataSource = new DataSource();
								dataSource.b(iprot);
							}
							else
							{
								m.b(iprot, field.b);
							}
							break;

						default:
							m.b(iprot, field.b);
							break;
					}
					iprot.g();
					continue;
				}
				else
				{
					iprot.u();
					return;
				}
			}
		}

		public void write(j oprot)
				throws k
		{
			p _struct = new p("extendedPropertiesUpdated_args");
			oprot.U(_struct);
			if (publishingDevice != null)
			{
				oprot.C(PUBLISHING_DEVICE_FIELD);
				publishingDevice.a(oprot);
				oprot.D();
			}
			if (publisher != null)
			{
				oprot.C(PUBLISHER_FIELD);
				publisher.a(oprot);
				oprot.D();
			}
			if (changedProperties != null)
			{
				oprot.C(CHANGED_PROPERTIES_FIELD);
				// The list header declares element type 12, a struct, and the count before the
				// elements follow.
				oprot.L(new f_2((byte) 12, changedProperties.size()));
				for (Property _iter35 : changedProperties)
				{
					_iter35.a(oprot);
				}
				oprot.M();
				oprot.D();
			}
			if (dataSource != null)
			{
				oprot.C(DATA_SOURCE_FIELD);
				dataSource.a(oprot);
				oprot.D();
			}
			oprot.E();
			oprot.V();
		}
	}
}
