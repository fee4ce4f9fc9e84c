/*
 * Carries activity notifications between devices as Apache Thrift messages that are sent and never
 * answered on success. A caller invokes an ActivityEventHandler method on ActivityEventClient,
 * which wraps the arguments in the matching Args holder, writes them as a call message with the
 * next sequence number and flushes, never reading a reply. On the receiving side
 * ActivityEventProcessor reads a message header, picks the Args holder by the method name, decodes
 * it and passes the decoded fields to its own ActivityEventHandler. Each Args holder's write and
 * read must agree on field ids and wire types, which its private TField constants record; fields
 * that are null when sent arrive as null.
 */
package app.activity;

import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import app.remote.service.DataSource2;
import app.remote.service.Device;
import app.properties.rpc.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Only groups the client, the handler interface, the processor and the argument holders; the outer
 * class itself holds no state.
 */
public class ActivityEvents {

  /**
   * Sends each handler call as one outgoing message and returns once it is flushed; nothing is
   * read back, so the caller gets no result and no remote error. One instance shares a single
   * sequenceId counter across all nine send methods.
   */
  public static class ActivityEventClient implements org.apache.thrift.TServiceClient, ActivityEventHandler {
    /**
     * Lets Thrift code that builds clients from protocols create this client without knowing its
     * constructor.
     */
    public static class ActivityEventClientFactory implements  TServiceClientFactory<ActivityEventClient> {

      @Override
      public ActivityEventClient getClient( org.apache.thrift.protocol.TProtocol iprot ) {
         // The one-protocol form uses the same protocol for input and output. The input side is
         // only exposed through getInputProtocol() and is never read by this client.
         return new ActivityEventClient( iprot, iprot );
      }

      /**
       * Keeps the two protocols as given; only the output protocol is ever written by the client.
       */
      @Override
      public ActivityEventClient getClient( org.apache.thrift.protocol.TProtocol iprot,  org.apache.thrift.protocol.TProtocol oprot ) {
         // No validation happens here, so a null output protocol fails only on the first send,
         // when writeMessageBegin is called on it.
         return new ActivityEventClient( iprot, oprot );
      }

    }

    /**
     * Held only so getInputProtocol can return it; none of the send methods read from it.
     */
    protected  org.apache.thrift.protocol.TProtocol inputProtocol;

    /**
     * Last sequence id sent; it starts at 0, so the first message carries 1. Each send method
     * increments it before writing and it is never reset; past Integer.MAX_VALUE Java int
     * arithmetic wraps it to Integer.MIN_VALUE.
     */
    protected  int sequenceId;

    public ActivityEventClient( org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot ) {
      this.inputProtocol = iprot;
      this.outputProtocol = oprot;
    }

    /**
     * Destination of every message; each send writes the header, the args struct and the trailer
     * here, then flushes the underlying transport.
     */
    protected  org.apache.thrift.protocol.TProtocol outputProtocol;

    @Override
    public  org.apache.thrift.protocol.TProtocol getInputProtocol() {
      return inputProtocol;
    }

    @Override
    public  org.apache.thrift.protocol.TProtocol getOutputProtocol() {
      return outputProtocol;
    }

    @Override
    public void activitiesFound( Device origin, List<ActivityRecord> activities ) throws  org.apache.thrift.TException
    {
      // Message type 1 is Thrift's call type and the pre-incremented counter becomes this
      // message's id. The name string must equal the processor's dispatch literal exactly, or the
      // receiver answers with an invalid-method exception instead of calling its handler.
      outputProtocol.writeMessageBegin( new  org.apache.thrift.protocol.TMessage( "activitiesFound", (byte)1, ++sequenceId ));
      ( new ActivitiesFoundArgs(origin, activities) ).write( outputProtocol );
      outputProtocol.writeMessageEnd();
      // Flushing after every message pushes it to the peer now rather than leaving it buffered
      // until a later call; a transport failure surfaces here as a TException to the caller.
      outputProtocol.getTransport().flush();
    }

    @Override
    public void propertyChanged( Device origin, ActivityKey activityKey, Property property ) throws  org.apache.thrift.TException
    {
      // Same four steps as activitiesFound. The counter is advanced before anything is written, so
      // if a write throws, that id is consumed and the next message skips it.
      outputProtocol.writeMessageBegin( new  org.apache.thrift.protocol.TMessage( "propertyChanged", (byte)1, ++sequenceId ));
      ( new PropertyChangedArgs(origin, activityKey, property) ).write( outputProtocol );
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void activityAccessLevelChanged( Device origin, ActivityKey activityKey, AccessLevel newAccessLevel, Device changeRequester ) throws  org.apache.thrift.TException
    {
      // The access level travels inside the args as a 32-bit integer; if newAccessLevel is null
      // the field is left out and the receiver sees null.
      outputProtocol.writeMessageBegin( new  org.apache.thrift.protocol.TMessage( "activityAccessLevelChanged", (byte)1, ++sequenceId ));
      ( new ActivityAccessLevelChangedArgs(origin, activityKey, newAccessLevel, changeRequester) ).write( outputProtocol );
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void propertiesChanged( Device origin, ActivityKey activityKey, List<Property> properties ) throws  org.apache.thrift.TException
    {
      // An empty properties list is sent as a zero-length list and read back as an empty list,
      // while a null list omits the field and arrives as null.
      outputProtocol.writeMessageBegin( new  org.apache.thrift.protocol.TMessage( "propertiesChanged", (byte)1, ++sequenceId ));
      ( new PropertiesChangedArgs(origin, activityKey, properties) ).write( outputProtocol );
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void activityAdded( Device origin, ActivityRecord activity ) throws  org.apache.thrift.TException
    {
      // Sends a single ActivityRecord as a struct field, unlike activitiesFound, which sends a
      // list of them.
      outputProtocol.writeMessageBegin( new  org.apache.thrift.protocol.TMessage( "activityAdded", (byte)1, ++sequenceId ));
      ( new ActivityAddedArgs(origin, activity) ).write( outputProtocol );
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void activityRemoved( Device origin, ActivityKey activityKey ) throws  org.apache.thrift.TException
    {
      // Only origin and the key are sent; either one that is null here is omitted and reaches the
      // receiving handler as null.
      outputProtocol.writeMessageBegin( new  org.apache.thrift.protocol.TMessage( "activityRemoved", (byte)1, ++sequenceId ));
      ( new ActivityRemovedArgs(origin, activityKey) ).write( outputProtocol );
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void extendedPropertiesChanged( Device origin, ActivityKey activityKey, List<Property> properties, DataSource2 dataSource ) throws  org.apache.thrift.TException
    {
      // Carries the properties list plus dataSource as field 4 of the args struct; the receiver
      // decodes that field with DataSource2.read.
      outputProtocol.writeMessageBegin( new  org.apache.thrift.protocol.TMessage( "extendedPropertiesChanged", (byte)1, ++sequenceId ));
      ( new ExtendedPropertiesChangedArgs(origin, activityKey, properties, dataSource) ).write( outputProtocol );
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void extendedPropertyChanged( Device origin, ActivityKey activityKey, Property property, DataSource2 dataSource ) throws  org.apache.thrift.TException
    {
      // Single-property form of extendedPropertiesChanged; property and dataSource are separate
      // struct fields, each omitted when null.
      outputProtocol.writeMessageBegin( new  org.apache.thrift.protocol.TMessage( "extendedPropertyChanged", (byte)1, ++sequenceId ));
      ( new ExtendedPropertyChangedArgs(origin, activityKey, property, dataSource) ).write( outputProtocol );
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    @Override
    public void activityDevicesModified( Device origin, ActivityKey activityKey, List<Device> devices ) throws  org.apache.thrift.TException
    {
      // Each Device in the list is written in turn, so the list must not contain null elements
      // when this is called.
      outputProtocol.writeMessageBegin( new  org.apache.thrift.protocol.TMessage( "activityDevicesModified", (byte)1, ++sequenceId ));
      ( new ActivityDevicesModifiedArgs(origin, activityKey, devices) ).write( outputProtocol );
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

  }

  /**
   * Implemented both by the sending client and by whatever handler the processor is given, so the
   * same nine calls describe outgoing and incoming events. Every method returns void and declares
   * TException, which the client uses for write and flush failures.
   */
  public interface ActivityEventHandler {
    public void activitiesFound( Device origin, List<ActivityRecord> activities ) throws  org.apache.thrift.TException;
    public void propertyChanged( Device origin, ActivityKey activityKey, Property property ) throws  org.apache.thrift.TException;
    /**
     * changeRequester is a Device distinct from origin; on the wire both are separate struct
     * fields, each of which may arrive null.
     */
    public void activityAccessLevelChanged( Device origin, ActivityKey activityKey, AccessLevel newAccessLevel, Device changeRequester ) throws  org.apache.thrift.TException;
    public void propertiesChanged( Device origin, ActivityKey activityKey, List<Property> properties ) throws  org.apache.thrift.TException;
    public void activityAdded( Device origin, ActivityRecord activity ) throws  org.apache.thrift.TException;
    public void activityRemoved( Device origin, ActivityKey activityKey ) throws  org.apache.thrift.TException;
    /**
     * Differs from propertiesChanged only by the trailing dataSource argument, which the processor
     * forwards as decoded.
     */
    public void extendedPropertiesChanged( Device origin, ActivityKey activityKey, List<Property> properties, DataSource2 dataSource ) throws  org.apache.thrift.TException;
    public void extendedPropertyChanged( Device origin, ActivityKey activityKey, Property property, DataSource2 dataSource ) throws  org.apache.thrift.TException;
    public void activityDevicesModified( Device origin, ActivityKey activityKey, List<Device> devices ) throws  org.apache.thrift.TException;
  }

  /**
   * Decodes one incoming message per process call and forwards it to the handler. A successful
   * dispatch writes nothing to oprot; the output protocol is used only for exception replies.
   */
  public static class ActivityEventProcessor <I extends ActivityEventHandler> implements org.apache.thrift.TProcessor {

    /**
     * Receives every decoded call; set once by the constructor. A null handler fails only when a
     * known message arrives, after its arguments were already read.
     */
    private ActivityEventHandler handler;

    public ActivityEventProcessor( ActivityEventHandler handler ) {
      this.handler = handler;
    }

    @Override
    public boolean process( org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException {
      // Passing null makes the three-argument form read the message header itself.
      return process( iprot, oprot, null );
    }

    /**
     * A caller that has already consumed the header passes it as msg so it is not read a second
     * time; with null the header is read from iprot.
     */
    public boolean process( org.apache.thrift.protocol.TProtocol iprot,  org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.protocol.TMessage msg ) throws  org.apache.thrift.TException
    {
      if( msg == null ) {
        msg = iprot.readMessageBegin();
      }

      // Saved before the try so the catch block can echo the id in its exception reply.
      int seqid = msg.seqid;

      try {
        // Each branch reads its args, consumes the message trailer and only then calls the
        // handler, so the input is already positioned at the next message when handler code runs.
        // The literals are distinct, so the order of the tests only affects how many comparisons a
        // message costs.
        if( msg.name.equals("activitiesFound") ) {
          ActivitiesFoundArgs args = new ActivitiesFoundArgs();
          args.read( iprot );
          iprot.readMessageEnd();

          // Decoded fields may be null when the sender omitted them or used an unexpected wire
          // type; they are passed to the handler unchanged.
          handler.activitiesFound(args.origin, args.activities);
        } else if ( msg.name.equals("propertyChanged") ) {
          PropertyChangedArgs args = new PropertyChangedArgs();
          args.read( iprot );
          iprot.readMessageEnd();

          // Forwards the three struct fields in the same order as PropertyChangedArgs declares
          // them.
          handler.propertyChanged(args.origin, args.activityKey, args.property);
        } else if ( msg.name.equals("propertiesChanged") ) {
          PropertiesChangedArgs args = new PropertiesChangedArgs();
          args.read( iprot );
          iprot.readMessageEnd();

          // properties is either null or a fresh ArrayList built by read, never the sender's list
          // object.
          handler.propertiesChanged(args.origin, args.activityKey, args.properties);
        } else if ( msg.name.equals("extendedPropertyChanged") ) {
          ExtendedPropertyChangedArgs args = new ExtendedPropertyChangedArgs();
          args.read( iprot );
          iprot.readMessageEnd();

          // Differs from the propertyChanged branch only by passing the decoded dataSource as
          // well.
          handler.extendedPropertyChanged(args.origin, args.activityKey, args.property, args.dataSource);
        } else if ( msg.name.equals("extendedPropertiesChanged") ) {
          ExtendedPropertiesChangedArgs args = new ExtendedPropertiesChangedArgs();
          args.read( iprot );
          iprot.readMessageEnd();

          // Plural extended form: list of properties plus dataSource, read the same way as the
          // branch above.
          handler.extendedPropertiesChanged(args.origin, args.activityKey, args.properties, args.dataSource);
        } else if ( msg.name.equals("activityAdded") ) {
          ActivityAddedArgs args = new ActivityAddedArgs();
          args.read( iprot );
          iprot.readMessageEnd();

          // activity is a freshly decoded ActivityRecord, or null if field 2 was missing or not a
          // struct.
          handler.activityAdded(args.origin, args.activity);
        } else if ( msg.name.equals("activityRemoved") ) {
          ActivityRemovedArgs args = new ActivityRemovedArgs();
          args.read( iprot );
          iprot.readMessageEnd();

          // Only the origin and key are decoded for a removal.
          handler.activityRemoved(args.origin, args.activityKey);
        } else if ( msg.name.equals("activityDevicesModified") ) {
          ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
          args.read( iprot );
          iprot.readMessageEnd();

          // devices holds new Device objects decoded from the list, in wire order.
          handler.activityDevicesModified(args.origin, args.activityKey, args.devices);
        } else if ( msg.name.equals("activityAccessLevelChanged") ) {
          ActivityAccessLevelChangedArgs args = new ActivityAccessLevelChangedArgs();
          args.read( iprot );
          iprot.readMessageEnd();

          // newAccessLevel comes from AccessLevel.findByValue on the received integer.
          handler.activityAccessLevelChanged(args.origin, args.activityKey, args.newAccessLevel, args.changeRequester);
        } else {
          // The unknown method's arguments are skipped as one struct (type 12) so that the input
          // stays aligned with the next message.
          TProtocolUtil.skip( iprot, (byte)12 );
          iprot.readMessageEnd();

          // Code 1 is TApplicationException's unknown-method type; the text names the method that
          // was received.
          org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException( 
            1,
            "Invalid method name: '" + msg.name + "'" );

          // Message type 3 marks an exception reply; it reuses the incoming name and sequence id
          // so a sender that reads replies can match it. ActivityEventClient itself never reads
          // them.
          oprot.writeMessageBegin(
            new  org.apache.thrift.protocol.TMessage( msg.name, (byte)
              3, msg.seqid ));
          x.write( oprot );
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
          // True means the message was fully consumed and answered, so the caller can continue
          // with the next one.
          return true;
        }
      } catch( org.apache.thrift.protocol.TProtocolException  e ) {
        // Reached for TProtocolException from the args readers, the skip, readMessageEnd or the
        // handler; any other TException type propagates to the caller of process without a reply.
        // The trailer is read before replying.
        iprot.readMessageEnd();

        // Code 7 is TApplicationException's protocol-error type and carries the decoder's own
        // message text.
        org.apache.thrift.TApplicationException x = new org.apache.thrift.TApplicationException(
          7,
          e.getMessage() );

        // Uses the id saved before the try, which equals msg.seqid.
        oprot.writeMessageBegin(
          new  org.apache.thrift.protocol.TMessage(msg.name, (byte)
            3, seqid ));

        x.write( oprot );
        oprot.writeMessageEnd();
        oprot.getTransport().flush();

        // False reports the failed decode to the caller, after the exception reply has already
        // been flushed.
        return false;
      }

      // Reached after a known method was decoded and handed to the handler without a protocol
      // error.
      return true;
    }
  }
  /**
   * Arguments for method 'activitiesFound' (for RPC).
   */
  public static final class ActivitiesFoundArgs implements java.io.Serializable {
    /**
     * Field 1; read leaves it null when it is absent or arrives with a type other than struct.
     */
    public Device origin;
    /**
     * Field 2, a list of structs; null means the field is omitted on write.
     */
    public List<ActivityRecord> activities;

    /**
     * Used by the processor, which creates an empty holder and fills it through read.
     */
    public ActivitiesFoundArgs(){}

    /**
     * Stores the references given; write later serialises whatever the list holds at that moment,
     * since no copy is taken.
     */
    public ActivitiesFoundArgs( Device origin, List<ActivityRecord> activities ) {
      this.origin = origin;
      this.activities = activities;
    }

    /**
     * Reads fields until the stop marker, matching each by id and wire type. A known id with a
     * different type and any unknown id are skipped, so extra fields from a sender are tolerated.
     * A field that appears twice replaces the value read first.
     */
    public void read( org.apache.thrift.protocol.TProtocol iprot ) throws  org.apache.thrift.TException {
      iprot.readStructBegin();

      while( true ) {
        org.apache.thrift.protocol.TField field = iprot.readFieldBegin();

        // Type 0 is the stop marker that writeFieldStop produces; it has no field trailer, so the
        // loop breaks before readFieldEnd.
        if( field.type == 0 ) {
          break;
        }

        switch( field.id ) {
          // Only a struct-typed field 1 is decoded; a new Device is created each time rather than
          // reusing an existing one.
          case 1: if( field.type == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          // Type 15 is a list; every element is decoded as an ActivityRecord without checking the
          // element type the list header announces.
          case 2: if( field.type ==  15 ) {
            org.apache.thrift.protocol.TList list = iprot.readListBegin();
            // Sized to the announced count; a count of 0 yields an empty, non-null list.
            activities = new ArrayList<ActivityRecord>( list.size );
            for ( int i=0; i<list.size; ++i ) {
              ActivityRecord element;
              element = new ActivityRecord();
              element.read( iprot );
              activities.add( element );
            }
            iprot.readListEnd();
          }  else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          default:
            TProtocolUtil.skip( iprot, field.type );
            break;
        }
        // Closes each decoded or skipped field before the next readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Writes only the non-null fields in id order, then the stop marker; a round trip through read
     * therefore returns null for exactly the fields that were null here.
     */
    public void write( org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException  {
      oprot.writeStructBegin( new TStruct( "activitiesFound_args") );
      if (origin != null) {
        oprot.writeFieldBegin( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.writeFieldEnd();
      }
      if (activities != null) {
        oprot.writeFieldBegin( ACTIVITIES_FIELD );
        // The element type and the current size are written up front, so the list must not change
        // during the loop and must hold no null elements, because write is called on each one.
        oprot.writeListBegin( new  org.apache.thrift.protocol.TList( (byte)12, activities.size()) );
        for ( ActivityRecord element : activities ) {
          element.write( oprot );
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      // The stop field ends the struct; read depends on it to leave its loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * Ids and types in these constants must match the case labels and type checks in read;
     * changing only one side makes the receiver skip the field and leave it null.
     */
    private static final org.apache.thrift.protocol.TField ORIGIN_FIELD = new org.apache.thrift.protocol.TField("origin", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField ACTIVITIES_FIELD = new org.apache.thrift.protocol.TField("activities", (byte)15, (short)2);

  }

  /**
   * Arguments for method 'propertyChanged' (for RPC).
   */
  public static final class PropertyChangedArgs implements java.io.Serializable {
    /**
     * Field 1, a struct; null when absent on the wire.
     */
    public Device origin;
    /**
     * Field 2, a struct that names the activity the change applies to.
     */
    public ActivityKey activityKey;
    /**
     * Field 3, a single Property struct, in contrast to the list in PropertiesChangedArgs.
     */
    public Property property;

    public PropertyChangedArgs(){}

    /**
     * Keeps the three references as given; nothing is validated or copied.
     */
    public PropertyChangedArgs( Device origin, ActivityKey activityKey, Property property ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.property = property;
    }

    /**
     * Same loop as ActivitiesFoundArgs.read: unknown ids and mismatched types are skipped, and
     * missing fields stay null.
     */
    public void read( org.apache.thrift.protocol.TProtocol iprot ) throws  org.apache.thrift.TException {
      iprot.readStructBegin();

      while( true ) {
        org.apache.thrift.protocol.TField field = iprot.readFieldBegin();

        if( field.type == 0 ) {
          break;
        }

        // Ids 1 to 3 map to origin, activityKey and property, and all three must arrive as structs
        // to be decoded.
        switch( field.id ) {
          case 1: if( field.type == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          case 2: if( field.type ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          case 3: if( field.type ==  12 ) {
            property = new Property();
            property.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          default:
            TProtocolUtil.skip( iprot, field.type );
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write( org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException  {
      // The struct name is written into the struct header; read ignores the value that
      // readStructBegin returns, so it does not check the name.
      oprot.writeStructBegin( new TStruct( "propertyChanged_args") );
      if (origin != null) {
        oprot.writeFieldBegin( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.writeFieldEnd();
      }
      if (activityKey != null) {
        oprot.writeFieldBegin( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.writeFieldEnd();
      }
      // A null property is left out entirely, so the receiver cannot tell it apart from a sender
      // that never set it.
      if (property != null) {
        oprot.writeFieldBegin( PROPERTY_FIELD );
        property.write( oprot );
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * Shares ids 1 and 2 with the other holders, so origin and activityKey keep the same ids
     * across methods.
     */
    private static final org.apache.thrift.protocol.TField ORIGIN_FIELD = new org.apache.thrift.protocol.TField("origin", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField ACTIVITY_KEY_FIELD = new org.apache.thrift.protocol.TField("activityKey", (byte)12, (short)2);
    private static final org.apache.thrift.protocol.TField PROPERTY_FIELD = new org.apache.thrift.protocol.TField("property", (byte)12, (short)3);

  }

  /**
   * Arguments for method 'propertiesChanged' (for RPC).
   */
  public static final class PropertiesChangedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    /**
     * Field 3, a list of Property structs; read builds a new ArrayList for it.
     */
    public List<Property> properties;

    public PropertiesChangedArgs(){}

    /**
     * Stores the caller's list itself, so changes made to it before write are sent.
     */
    public PropertiesChangedArgs( Device origin, ActivityKey activityKey, List<Property> properties ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.properties = properties;
    }

    public void read( org.apache.thrift.protocol.TProtocol iprot ) throws  org.apache.thrift.TException {
      iprot.readStructBegin();

      while( true ) {
        org.apache.thrift.protocol.TField field = iprot.readFieldBegin();

        if( field.type == 0 ) {
          break;
        }

        switch( field.id ) {
          case 1: if( field.type == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          case 2: if( field.type ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          // Accepted only when field 3 is a list; each element is decoded as a Property whatever
          // element type the header states.
          case 3: if( field.type ==  15 ) {
            org.apache.thrift.protocol.TList list = iprot.readListBegin();
            // Created with the announced size as capacity and filled in wire order.
            properties = new ArrayList<Property>( list.size );
            for ( int i=0; i<list.size; ++i ) {
              Property element;
              element = new Property();
              element.read( iprot );
              properties.add( element );
            }
            iprot.readListEnd();
          }  else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          default:
            TProtocolUtil.skip( iprot, field.type );
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write( org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException  {
      oprot.writeStructBegin( new TStruct( "propertiesChanged_args") );
      if (origin != null) {
        oprot.writeFieldBegin( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.writeFieldEnd();
      }
      if (activityKey != null) {
        oprot.writeFieldBegin( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.writeFieldEnd();
      }
      // Null omits field 3, while an empty list still writes a list header with size 0.
      if (properties != null) {
        oprot.writeFieldBegin( PROPERTIES_FIELD );
        // The header announces struct elements and properties.size(), which read uses as its loop
        // bound.
        oprot.writeListBegin( new  org.apache.thrift.protocol.TList( (byte)12, properties.size()) );
        for ( Property element : properties ) {
          element.write( oprot );
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    private static final org.apache.thrift.protocol.TField ORIGIN_FIELD = new org.apache.thrift.protocol.TField("origin", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField ACTIVITY_KEY_FIELD = new org.apache.thrift.protocol.TField("activityKey", (byte)12, (short)2);
    /**
     * Type 15 here must stay in step with the list check for id 3 in read.
     */
    private static final org.apache.thrift.protocol.TField PROPERTIES_FIELD = new org.apache.thrift.protocol.TField("properties", (byte)15, (short)3);

  }

  /**
   * Arguments for method 'extendedPropertyChanged' (for RPC).
   */
  public static final class ExtendedPropertyChangedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    public Property property;
    /**
     * Field 4, a DataSource2 struct; the only field that distinguishes this holder from
     * PropertyChangedArgs.
     */
    public DataSource2 dataSource;

    public ExtendedPropertyChangedArgs(){}

    public ExtendedPropertyChangedArgs( Device origin, ActivityKey activityKey, Property property, DataSource2 dataSource ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.property = property;
      this.dataSource = dataSource;
    }

    /**
     * Decodes ids 1 to 4, all structs; anything else is skipped and the corresponding field stays
     * null.
     */
    public void read( org.apache.thrift.protocol.TProtocol iprot ) throws  org.apache.thrift.TException {
      iprot.readStructBegin();

      while( true ) {
        org.apache.thrift.protocol.TField field = iprot.readFieldBegin();

        if( field.type == 0 ) {
          break;
        }

        switch( field.id ) {
          case 1: if( field.type == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          case 2: if( field.type ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          case 3: if( field.type ==  12 ) {
            property = new Property();
            property.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          // dataSource is replaced by a fresh DataSource2 each time field 4 is seen with struct
          // type.
          case 4: if( field.type ==  12 ) {
            dataSource = new DataSource2();
            dataSource.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          default:
            TProtocolUtil.skip( iprot, field.type );
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write( org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException  {
      oprot.writeStructBegin( new TStruct( "extendedPropertyChanged_args") );
      if (origin != null) {
        oprot.writeFieldBegin( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.writeFieldEnd();
      }
      if (activityKey != null) {
        oprot.writeFieldBegin( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.writeFieldEnd();
      }
      if (property != null) {
        oprot.writeFieldBegin( PROPERTY_FIELD );
        property.write( oprot );
        oprot.writeFieldEnd();
      }
      // Written last, after property, keeping field ids in ascending order on the wire.
      if (dataSource != null) {
        oprot.writeFieldBegin( DATA_SOURCE_FIELD );
        dataSource.write( oprot );
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    private static final org.apache.thrift.protocol.TField ORIGIN_FIELD = new org.apache.thrift.protocol.TField("origin", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField ACTIVITY_KEY_FIELD = new org.apache.thrift.protocol.TField("activityKey", (byte)12, (short)2);
    private static final org.apache.thrift.protocol.TField PROPERTY_FIELD = new org.apache.thrift.protocol.TField("property", (byte)12, (short)3);
    /**
     * Id 4 and struct type must match the case 4 branch of read.
     */
    private static final org.apache.thrift.protocol.TField DATA_SOURCE_FIELD = new org.apache.thrift.protocol.TField("dataSource", (byte)12, (short)4);

  }

  /**
   * Arguments for method 'extendedPropertiesChanged' (for RPC).
   */
  public static final class ExtendedPropertiesChangedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    public List<Property> properties;
    /**
     * Field 4, following the properties list in field 3.
     */
    public DataSource2 dataSource;

    public ExtendedPropertiesChangedArgs(){}

    public ExtendedPropertiesChangedArgs( Device origin, ActivityKey activityKey, List<Property> properties, DataSource2 dataSource ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.properties = properties;
      this.dataSource = dataSource;
    }

    /**
     * Combines a list field (id 3) and a struct field (id 4); each is decoded only when its type
     * matches.
     */
    public void read( org.apache.thrift.protocol.TProtocol iprot ) throws  org.apache.thrift.TException {
      iprot.readStructBegin();

      while( true ) {
        org.apache.thrift.protocol.TField field = iprot.readFieldBegin();

        if( field.type == 0 ) {
          break;
        }

        switch( field.id ) {
          case 1: if( field.type == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          case 2: if( field.type ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          // Same list decoding as PropertiesChangedArgs: one new Property per announced element.
          case 3: if( field.type ==  15 ) {
            org.apache.thrift.protocol.TList list = iprot.readListBegin();
            properties = new ArrayList<Property>( list.size );
            for ( int i=0; i<list.size; ++i ) {
              Property element;
              element = new Property();
              element.read( iprot );
              properties.add( element );
            }
            iprot.readListEnd();
          }  else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          // dataSource may be absent, in which case it stays null and the handler receives null.
          case 4: if( field.type ==  12 ) {
            dataSource = new DataSource2();
            dataSource.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          default:
            TProtocolUtil.skip( iprot, field.type );
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write( org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException  {
      oprot.writeStructBegin( new TStruct( "extendedPropertiesChanged_args") );
      if (origin != null) {
        oprot.writeFieldBegin( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.writeFieldEnd();
      }
      if (activityKey != null) {
        oprot.writeFieldBegin( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.writeFieldEnd();
      }
      if (properties != null) {
        oprot.writeFieldBegin( PROPERTIES_FIELD );
        oprot.writeListBegin( new  org.apache.thrift.protocol.TList( (byte)12, properties.size()) );
        for ( Property element : properties ) {
          element.write( oprot );
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      // Null dataSource is omitted, so the receiver decodes it as null.
      if (dataSource != null) {
        oprot.writeFieldBegin( DATA_SOURCE_FIELD );
        dataSource.write( oprot );
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    private static final org.apache.thrift.protocol.TField ORIGIN_FIELD = new org.apache.thrift.protocol.TField("origin", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField ACTIVITY_KEY_FIELD = new org.apache.thrift.protocol.TField("activityKey", (byte)12, (short)2);
    private static final org.apache.thrift.protocol.TField PROPERTIES_FIELD = new org.apache.thrift.protocol.TField("properties", (byte)15, (short)3);
    /**
     * Field ids here must stay aligned with the four case labels in read.
     */
    private static final org.apache.thrift.protocol.TField DATA_SOURCE_FIELD = new org.apache.thrift.protocol.TField("dataSource", (byte)12, (short)4);

  }

  /**
   * Arguments for method 'activityAdded' (for RPC).
   */
  public static final class ActivityAddedArgs implements java.io.Serializable {
    public Device origin;
    /**
     * Field 2, one ActivityRecord written as a struct rather than as a list.
     */
    public ActivityRecord activity;

    public ActivityAddedArgs(){}

    public ActivityAddedArgs( Device origin, ActivityRecord activity ) {
      this.origin = origin;
      this.activity = activity;
    }

    /**
     * Two struct fields, origin and activity, each decoded into a new object when present.
     */
    public void read( org.apache.thrift.protocol.TProtocol iprot ) throws  org.apache.thrift.TException {
      iprot.readStructBegin();

      while( true ) {
        org.apache.thrift.protocol.TField field = iprot.readFieldBegin();

        if( field.type == 0 ) {
          break;
        }

        switch( field.id ) {
          case 1: if( field.type == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          // activity is only decoded when field 2 is a struct; a list or any other type is
          // skipped.
          case 2: if( field.type ==  12 ) {
            activity = new ActivityRecord();
            activity.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          default:
            TProtocolUtil.skip( iprot, field.type );
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write( org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException  {
      oprot.writeStructBegin( new TStruct( "activityAdded_args") );
      if (origin != null) {
        oprot.writeFieldBegin( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.writeFieldEnd();
      }
      // A null activity omits field 2, leaving only origin and the stop marker.
      if (activity != null) {
        oprot.writeFieldBegin( ACTIVITY_FIELD );
        activity.write( oprot );
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    private static final org.apache.thrift.protocol.TField ORIGIN_FIELD = new org.apache.thrift.protocol.TField("origin", (byte)12, (short)1);
    /**
     * Same id 2 as ActivitiesFoundArgs, but typed as a struct here instead of a list.
     */
    private static final org.apache.thrift.protocol.TField ACTIVITY_FIELD = new org.apache.thrift.protocol.TField("activity", (byte)12, (short)2);

  }

  /**
   * Arguments for method 'activityRemoved' (for RPC).
   */
  public static final class ActivityRemovedArgs implements java.io.Serializable {
    public Device origin;
    /**
     * Field 2; the only data besides origin that a removal carries.
     */
    public ActivityKey activityKey;

    public ActivityRemovedArgs(){}

    public ActivityRemovedArgs( Device origin, ActivityKey activityKey ) {
      this.origin = origin;
      this.activityKey = activityKey;
    }

    /**
     * Stops at the stop marker; a message holding only that marker produces a holder with both
     * fields null.
     */
    public void read( org.apache.thrift.protocol.TProtocol iprot ) throws  org.apache.thrift.TException {
      iprot.readStructBegin();

      while( true ) {
        org.apache.thrift.protocol.TField field = iprot.readFieldBegin();

        if( field.type == 0 ) {
          break;
        }

        switch( field.id ) {
          case 1: if( field.type == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          case 2: if( field.type ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          default:
            TProtocolUtil.skip( iprot, field.type );
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write( org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException  {
      // Writes at most two fields; with both null only the struct header and stop marker are sent.
      oprot.writeStructBegin( new TStruct( "activityRemoved_args") );
      if (origin != null) {
        oprot.writeFieldBegin( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.writeFieldEnd();
      }
      if (activityKey != null) {
        oprot.writeFieldBegin( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    private static final org.apache.thrift.protocol.TField ORIGIN_FIELD = new org.apache.thrift.protocol.TField("origin", (byte)12, (short)1);
    /**
     * Id 2 with struct type, as used for the key in the other holders.
     */
    private static final org.apache.thrift.protocol.TField ACTIVITY_KEY_FIELD = new org.apache.thrift.protocol.TField("activityKey", (byte)12, (short)2);

  }

  /**
   * Arguments for method 'activityDevicesModified' (for RPC).
   */
  public static final class ActivityDevicesModifiedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    /**
     * Field 3, a list of Device structs in sender order.
     */
    public List<Device> devices;

    public ActivityDevicesModifiedArgs(){}

    public ActivityDevicesModifiedArgs( Device origin, ActivityKey activityKey, List<Device> devices ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.devices = devices;
    }

    public void read( org.apache.thrift.protocol.TProtocol iprot ) throws  org.apache.thrift.TException {
      iprot.readStructBegin();

      while( true ) {
        org.apache.thrift.protocol.TField field = iprot.readFieldBegin();

        if( field.type == 0 ) {
          break;
        }

        switch( field.id ) {
          case 1: if( field.type == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          case 2: if( field.type ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          // Decoded only when field 3 is a list; every element is read as a Device.
          case 3: if( field.type ==  15 ) {
            org.apache.thrift.protocol.TList list = iprot.readListBegin();
            // An announced size of 0 produces an empty list rather than null.
            devices = new ArrayList<Device>( list.size );
            for ( int i=0; i<list.size; ++i ) {
              Device element;
              element = new Device();
              element.read( iprot );
              devices.add( element );
            }
            iprot.readListEnd();
          }  else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          default:
            TProtocolUtil.skip( iprot, field.type );
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write( org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException  {
      oprot.writeStructBegin( new TStruct( "activityDevicesModified_args") );
      if (origin != null) {
        oprot.writeFieldBegin( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.writeFieldEnd();
      }
      if (activityKey != null) {
        oprot.writeFieldBegin( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.writeFieldEnd();
      }
      if (devices != null) {
        oprot.writeFieldBegin( DEVICES_FIELD );
        // Writes the element type and devices.size() before the elements, so the count matches
        // what read will loop over.
        oprot.writeListBegin( new  org.apache.thrift.protocol.TList( (byte)12, devices.size()) );
        for ( Device element : devices ) {
          element.write( oprot );
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    private static final org.apache.thrift.protocol.TField ORIGIN_FIELD = new org.apache.thrift.protocol.TField("origin", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField ACTIVITY_KEY_FIELD = new org.apache.thrift.protocol.TField("activityKey", (byte)12, (short)2);
    /**
     * List type 15 with id 3 pairs with the check for id 3 in read.
     */
    private static final org.apache.thrift.protocol.TField DEVICES_FIELD = new org.apache.thrift.protocol.TField("devices", (byte)15, (short)3);

  }

  /**
   * Arguments for method 'activityAccessLevelChanged' (for RPC).
   */
  public static final class ActivityAccessLevelChangedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    /**
     * Field 3, sent as an I32 through AccessLevel.getValue.
     */
    public AccessLevel newAccessLevel;
    /**
     * Field 4, the Device that asked for the change, separate from origin.
     */
    public Device changeRequester;

    public ActivityAccessLevelChangedArgs(){}

    public ActivityAccessLevelChangedArgs( Device origin, ActivityKey activityKey, AccessLevel newAccessLevel, Device changeRequester ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.newAccessLevel = newAccessLevel;
      this.changeRequester = changeRequester;
    }

    /**
     * Decodes three struct fields and one integer field; ids outside 1 to 4 are skipped.
     */
    public void read( org.apache.thrift.protocol.TProtocol iprot ) throws  org.apache.thrift.TException {
      iprot.readStructBegin();

      while( true ) {
        org.apache.thrift.protocol.TField field = iprot.readFieldBegin();

        if( field.type == 0 ) {
          break;
        }

        switch( field.id ) {
          case 1: if( field.type == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          case 2: if( field.type ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          // Field 3 is accepted only with type 8, a 32-bit integer.
          case 3: if( field.type ==  8 ) {
            // The integer is mapped back to the enum through AccessLevel.findByValue, the
            // counterpart of getValue in write.
            newAccessLevel = AccessLevel.findByValue( iprot.readI32() );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          // changeRequester is decoded into its own new Device, independent of origin.
          case 4: if( field.type ==  12 ) {
            changeRequester = new Device();
            changeRequester.read( iprot );
          } else {
            TProtocolUtil.skip( iprot, field.type );
          }
          break;
          default:
            TProtocolUtil.skip( iprot, field.type );
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    public void write( org.apache.thrift.protocol.TProtocol oprot ) throws  org.apache.thrift.TException  {
      oprot.writeStructBegin( new TStruct( "activityAccessLevelChanged_args") );
      if (origin != null) {
        oprot.writeFieldBegin( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.writeFieldEnd();
      }
      if (activityKey != null) {
        oprot.writeFieldBegin( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.writeFieldEnd();
      }
      // Null omits field 3, so the receiver keeps newAccessLevel null without calling findByValue.
      if (newAccessLevel != null) {
        oprot.writeFieldBegin( NEW_ACCESS_LEVEL_FIELD );
        // The enum is written as its integer value, the form read expects for field 3.
        oprot.writeI32( newAccessLevel.getValue() );
        oprot.writeFieldEnd();
      }
      if (changeRequester != null) {
        oprot.writeFieldBegin( CHANGE_REQUESTER_FIELD );
        changeRequester.write( oprot );
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    private static final org.apache.thrift.protocol.TField ORIGIN_FIELD = new org.apache.thrift.protocol.TField("origin", (byte)12, (short)1);
    private static final org.apache.thrift.protocol.TField ACTIVITY_KEY_FIELD = new org.apache.thrift.protocol.TField("activityKey", (byte)12, (short)2);
    /**
     * Type 8 with id 3 must match the I32 check in read; the other three fields are structs.
     */
    private static final org.apache.thrift.protocol.TField NEW_ACCESS_LEVEL_FIELD = new org.apache.thrift.protocol.TField("newAccessLevel", (byte)8, (short)3);
    private static final org.apache.thrift.protocol.TField CHANGE_REQUESTER_FIELD = new org.apache.thrift.protocol.TField("changeRequester", (byte)12, (short)4);

  }

}
