/*
 * Thrift client and server sides for two property-change notifications, layered on ApiAccountApi.
 * PropertyClient sends a call as a message header, an args struct and a flush, and reads no reply.
 * PropertyProcessor reads the header, matches the message name against the same two strings the
 * client writes, decodes the matching args struct and passes its fields to the handler; any other
 * name goes to the ApiAccountApi processor. The two Args classes fix the wire layout both sides
 * share: field ids 1 to 4 for the device, publisher, property or property list, and data source.
 */
package app.properties.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import app.remote.service.DataSource;
import app.remote.service.Device;
import app.remote.service.Publisher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertyService
{
	public static class PropertyClient extends ApiAccountApi.Client implements org.apache.thrift.TServiceClient, PropertyUpdateListener
	{
		/**
		 * Builds a client from a protocol pair; the single-protocol form uses one protocol for
		 * both input and output.
		 */
		public static class PropertyClientFactory implements TServiceClientFactory<PropertyService.PropertyClient>
		{
			public PropertyClientFactory()
			{
			}

			@Override
			public PropertyService.PropertyClient getClient(TProtocol iprot, TProtocol oprot)
			{
				return new PropertyService.PropertyClient(iprot, oprot);
			}

			@Override
			public PropertyService.PropertyClient getClient(TProtocol prot)
			{
				return new PropertyService.PropertyClient(prot, prot);
			}
		}

		public PropertyClient(TProtocol iprot, TProtocol oprot)
		{
			super(iprot, oprot);
		}

		/**
		 * Writes message type 1 (CALL) and flushes, then returns without reading a response, so
		 * success means only that the bytes reached the transport. seqid and oprot are inherited
		 * from ApiAccountApi.Client, and the pre-increment means that if seqid was 4, this message
		 * carries 5.
		 */
		@Override
		public void notifyExtendedPropertiesUpdated(Device publishingDevice, Publisher publisher,
				List<Property> changedProperties, DataSource dataSource)
				throws TException
		{
			// This name must match the string PropertyProcessor checks; changing only one side
			// sends the message to the ApiAccountApi fallback.
			oprot.writeMessageBegin(new TMessage("extendedPropertiesUpdated", (byte) 1, ++seqid));
			ExtendedPropertiesUpdatedArgs _args = new ExtendedPropertiesUpdatedArgs(publishingDevice, publisher,
					changedProperties, dataSource);
			_args.write(oprot);
			oprot.writeMessageEnd();
			oprot.getTransport().flush();
		}

		/**
		 * Follows the same sequence as the list form, but sends a single Property as field 3.
		 */
		@Override
		public void notifyExtendedPropertyUpdated(Device publishingDevice, Publisher publisher, Property changedProperty,
				DataSource dataSource)
				throws TException
		{
			oprot.writeMessageBegin(new TMessage("extendedPropertyUpdated", (byte) 1, ++seqid));
			ExtendedPropertyUpdatedArgs _args = new ExtendedPropertyUpdatedArgs(publishingDevice, publisher,
					changedProperty, dataSource);
			_args.write(oprot);
			oprot.writeMessageEnd();
			oprot.getTransport().flush();
		}
	}

	/**
	 * The handler contract for incoming notifications; the same object is also handed to the
	 * ApiAccountApi processor as its handler.
	 */
	public interface PropertyUpdateListener extends ApiAccountApi.Iface
	{
		void notifyExtendedPropertiesUpdated(Device publishingDevice, Publisher publisher, List<Property> list, DataSource dataSource) throws TException;

		void notifyExtendedPropertyUpdated(Device publishingDevice, Publisher publisher, Property property, DataSource dataSource) throws TException;
	}

	public static class PropertyProcessor<I extends PropertyUpdateListener> extends ApiAccountApi.Processor implements org.apache.thrift.TProcessor
	{
		/**
		 * Kept as PropertyUpdateListener so that the two notification methods can be called
		 * directly.
		 */
		private PropertyUpdateListener handler;

		public PropertyProcessor(PropertyUpdateListener iface)
		{
			super(iface);
			handler = iface;
		}

		@Override
		public boolean process(TProtocol iprot, TProtocol oprot) throws TException
		{
			return processMessage(iprot, oprot, null);
		}

		/**
		 * When msg is non-null, that header is used and none is read, so a caller that has already
		 * read the header can pass it in; process passes null so the header is read here.
		 */
		@Override
		public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg)
				throws TException
		{
			TMessage _msg;
			if (msg == null)
			{
				_msg = iprot.readMessageBegin();
			}
			else
			{
				_msg = msg;
			}
			int seqid = _msg.seqid;
			try
			{
				if (_msg.name.equals("extendedPropertyUpdated"))
				{
					// The args are fully read and the message ended before the handler runs, so
					// the input sits at the next message whatever the handler does. No reply is
					// written on success, which matches a client that reads none.
					ExtendedPropertyUpdatedArgs args = new ExtendedPropertyUpdatedArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					// Fields absent from the message arrive as null; for example, a message
					// carrying only field 3 calls the handler with a null device, publisher and
					// data source.
					handler.notifyExtendedPropertyUpdated(args.publishingDevice, args.publisher, args.changedProperty,
							args.dataSource);
					return true;
				}
				else if (_msg.name.equals("extendedPropertiesUpdated"))
				{
					ExtendedPropertiesUpdatedArgs args = new ExtendedPropertiesUpdatedArgs();
					args.read(iprot);
					iprot.readMessageEnd();
					handler.notifyExtendedPropertiesUpdated(args.publishingDevice, args.publisher, args.changedProperties,
							args.dataSource);
					return true;
				}
				else
				{
					// Passing _msg hands over the header that this method has already consumed.
					return super.processMessage(iprot, oprot, _msg);
				}
			}
			catch (org.apache.thrift.protocol.TProtocolException x)
			{
				// Malformed arguments: answer the caller with a protocol error (code 7)
				iprot.readMessageEnd();
				// The reply reuses the request name and sequence number with message type 3
				// (EXCEPTION), so the caller can pair it with its request; the method then returns
				// false.
				org.apache.thrift.TApplicationException ex = new org.apache.thrift.TApplicationException(7, x.getMessage());
				oprot.writeMessageBegin(new TMessage(_msg.name, (byte) 3, seqid));
				ex.write(oprot);
				oprot.writeMessageEnd();
				oprot.getTransport().flush();
				return false;
			}
		}
	}

	/**
	 * Args for the single-property notification. All four fields use type 12, Thrift's STRUCT, and
	 * each is decoded by the nested type's own read.
	 */
	public static final class ExtendedPropertyUpdatedArgs implements Serializable
	{
		public Device publishingDevice;
		public Publisher publisher;
		public Property changedProperty;
		public DataSource dataSource;
		private final static TField PUBLISHING_DEVICE_FIELD = new TField("publishingDevice", (byte) 12, (short) 1);
		private final static TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short) 2);
		private final static TField CHANGED_PROPERTY_FIELD = new TField("changedProperty", (byte) 12, (short) 3);
		private final static TField DATA_SOURCE_FIELD = new TField("dataSource", (byte) 12, (short) 4);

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

		/**
		 * Unlike Property.read, there is no validate call. A known id with a wrong type is skipped
		 * and stays null, and unknown ids are skipped too.
		 */
		public void read(TProtocol iprot) throws TException
		{
			iprot.readStructBegin();
			for (;;)
			{
				TField field = iprot.readFieldBegin();
				if (field.type != 0)
				{
					switch (field.id)
					{
						case 1:
							if (field.type == 12)
							{
								publishingDevice = new Device();
								publishingDevice.read(iprot);
							}
							else
							{
								TProtocolUtil.skip(iprot, field.type);
							}
							break;

						case 2:
							if (field.type == 12)
							{
								publisher = new Publisher();
								publisher.read(iprot);
							}
							else
							{
								TProtocolUtil.skip(iprot, field.type);
							}
							break;

						case 3:
							if (field.type == 12)
							{
								changedProperty = new Property();
								changedProperty.read(iprot);
							}
							else
							{
								TProtocolUtil.skip(iprot, field.type);
							}
							break;

						case 4:
							if (field.type == 12)
							{
								dataSource = new DataSource();
								dataSource.read(iprot);
							}
							else
							{
								TProtocolUtil.skip(iprot, field.type);
							}
							break;

						default:
							TProtocolUtil.skip(iprot, field.type);
							break;
					}
					iprot.readFieldEnd();
					continue;
				}
				else
				{
					iprot.readStructEnd();
					return;
				}
			}
		}

		public void write(TProtocol oprot)
				throws TException
		{
			// Thrift's binary and compact protocols do not write this struct name; there, only
			// field ids and types identify the content.
			TStruct _struct = new TStruct("extendedPropertyUpdated_args");
			oprot.writeStructBegin(_struct);
			if (publishingDevice != null)
			{
				oprot.writeFieldBegin(PUBLISHING_DEVICE_FIELD);
				publishingDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (publisher != null)
			{
				oprot.writeFieldBegin(PUBLISHER_FIELD);
				publisher.write(oprot);
				oprot.writeFieldEnd();
			}
			if (changedProperty != null)
			{
				oprot.writeFieldBegin(CHANGED_PROPERTY_FIELD);
				changedProperty.write(oprot);
				oprot.writeFieldEnd();
			}
			if (dataSource != null)
			{
				oprot.writeFieldBegin(DATA_SOURCE_FIELD);
				dataSource.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * Same layout as ExtendedPropertyUpdatedArgs, except that field 3 is type 15, a LIST of
	 * Property structs.
	 */
	public static final class ExtendedPropertiesUpdatedArgs implements Serializable
	{
		public Device publishingDevice;
		public Publisher publisher;
		public List<Property> changedProperties;
		public DataSource dataSource;
		private final static TField PUBLISHING_DEVICE_FIELD = new TField("publishingDevice", (byte) 12, (short) 1);
		private final static TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short) 2);
		private final static TField CHANGED_PROPERTIES_FIELD = new TField("changedProperties", (byte) 15, (short) 3);
		private final static TField DATA_SOURCE_FIELD = new TField("dataSource", (byte) 12, (short) 4);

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

		public void read(TProtocol iprot) throws TException
		{
			iprot.readStructBegin();
			for (;;)
			{
				TField field = iprot.readFieldBegin();
				if (field.type != 0)
				{
					switch (field.id)
					{
						case 1:
							if (field.type == 12)
							{
								publishingDevice = new Device();
								publishingDevice.read(iprot);
							}
							else
							{
								TProtocolUtil.skip(iprot, field.type);
							}
							break;

						case 2:
							if (field.type == 12)
							{
								publisher = new Publisher();
								publisher.read(iprot);
							}
							else
							{
								TProtocolUtil.skip(iprot, field.type);
							}
							break;

						case 3:
							if (field.type == 15)
							{
								// The count from the list header sizes the ArrayList and bounds
								// the loop, and each element is read as a Property struct; a count
								// of 0 gives an empty, non-null list.
								TList _list32 = iprot.readListBegin();
								changedProperties = new ArrayList<Property>(_list32.size);
								for (int _i34 = 0; _i34 < _list32.size; ++_i34)
								{
									Property _elem33;
									_elem33 = new Property();
									_elem33.read(iprot);
									changedProperties.add(_elem33);
								}
								iprot.readListEnd();
							}
							else
							{
								TProtocolUtil.skip(iprot, field.type);
							}
							break;

						case 4:
							if (field.type == 12)
							{
								dataSource = new DataSource();
								dataSource.read(iprot);
							}
							else
							{
								TProtocolUtil.skip(iprot, field.type);
							}
							break;

						default:
							TProtocolUtil.skip(iprot, field.type);
							break;
					}
					iprot.readFieldEnd();
					continue;
				}
				else
				{
					iprot.readStructEnd();
					return;
				}
			}
		}

		public void write(TProtocol oprot)
				throws TException
		{
			TStruct _struct = new TStruct("extendedPropertiesUpdated_args");
			oprot.writeStructBegin(_struct);
			if (publishingDevice != null)
			{
				oprot.writeFieldBegin(PUBLISHING_DEVICE_FIELD);
				publishingDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (publisher != null)
			{
				oprot.writeFieldBegin(PUBLISHER_FIELD);
				publisher.write(oprot);
				oprot.writeFieldEnd();
			}
			// An empty list is still written as field 3 with size 0 and reads back as an empty
			// list, whereas null omits the field and reads back as null.
			if (changedProperties != null)
			{
				oprot.writeFieldBegin(CHANGED_PROPERTIES_FIELD);
				// Element type 12 (STRUCT) in the list header tells a reader, or
				// TProtocolUtil.skip, how to consume each element.
				oprot.writeListBegin(new TList((byte) 12, changedProperties.size()));
				for (Property _iter35 : changedProperties)
				{
					_iter35.write(oprot);
				}
				oprot.writeListEnd();
				oprot.writeFieldEnd();
			}
			if (dataSource != null)
			{
				oprot.writeFieldBegin(DATA_SOURCE_FIELD);
				dataSource.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
}
