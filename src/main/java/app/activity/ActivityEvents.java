package app.activity;

import h.a.b.q;
import h.a.b.s.m;
import h.a.b.s.p;

import app.remote.service.DataSource2;
import app.remote.service.Device;
import app.properties.rpc.Property;

import java.util.ArrayList;
import java.util.List;

public class ActivityEvents {

  /**
   * One-way sender for activity events. Each method writes a call header, the argument struct and
   * the message end, then flushes. A single client is not synchronized: concurrent calls would
   * interleave their bytes and race on sequenceId.
   */
  public static class ActivityEventClient implements h.a.b.p, ActivityEventHandler {
    public static class ActivityEventClientFactory implements  q<ActivityEventClient> {

      @Override
      public ActivityEventClient b( h.a.b.s.j iprot ) {
         // The one-protocol form uses the same protocol for input and output. The input side is
         // only exposed through u() and is never read by this client.
         return new ActivityEventClient( iprot, iprot );
      }

      @Override
      public ActivityEventClient a( h.a.b.s.j iprot,  h.a.b.s.j oprot ) {
         return new ActivityEventClient( iprot, oprot );
      }

    }

    protected  h.a.b.s.j inputProtocol;

    protected  int sequenceId;

    public ActivityEventClient( h.a.b.s.j iprot, h.a.b.s.j oprot ) {
      this.inputProtocol = iprot;
      this.outputProtocol = oprot;
    }

    protected  h.a.b.s.j outputProtocol;

    @Override
    public  h.a.b.s.j u() {
      return inputProtocol;
    }

    @Override
    public  h.a.b.s.j C() {
      return outputProtocol;
    }

    @Override
    public void activitiesFound( Device origin, List<ActivityRecord> activities ) throws  h.a.b.k
    {
      // Type 1 marks a call. The sequence id is bumped before use, so the first call carries 1,
      // and the int wraps silently after overflow. The client never waits for a reply, so the
      // sequence id only labels the message.
      outputProtocol.P( new  h.a.b.s.h_2( "activitiesFound", (byte)1, ++sequenceId ));
      ( new ActivitiesFoundArgs(origin, activities) ).write( outputProtocol );
      outputProtocol.Q();
      // The transport is flushed after each call so the event leaves immediately and is not held
      // in a buffer.
      outputProtocol.a().c();
    }

    @Override
    public void propertyChanged( Device origin, ActivityKey activityKey, Property property ) throws  h.a.b.k
    {
      outputProtocol.P( new  h.a.b.s.h_2( "propertyChanged", (byte)1, ++sequenceId ));
      ( new PropertyChangedArgs(origin, activityKey, property) ).write( outputProtocol );
      outputProtocol.Q();
      outputProtocol.a().c();
    }

    @Override
    public void activityAccessLevelChanged( Device origin, ActivityKey activityKey, AccessLevel newAccessLevel, Device changeRequester ) throws  h.a.b.k
    {
      outputProtocol.P( new  h.a.b.s.h_2( "activityAccessLevelChanged", (byte)1, ++sequenceId ));
      ( new ActivityAccessLevelChangedArgs(origin, activityKey, newAccessLevel, changeRequester) ).write( outputProtocol );
      outputProtocol.Q();
      outputProtocol.a().c();
    }

    @Override
    public void propertiesChanged( Device origin, ActivityKey activityKey, List<Property> properties ) throws  h.a.b.k
    {
      outputProtocol.P( new  h.a.b.s.h_2( "propertiesChanged", (byte)1, ++sequenceId ));
      ( new PropertiesChangedArgs(origin, activityKey, properties) ).write( outputProtocol );
      outputProtocol.Q();
      outputProtocol.a().c();
    }

    @Override
    public void activityAdded( Device origin, ActivityRecord activity ) throws  h.a.b.k
    {
      outputProtocol.P( new  h.a.b.s.h_2( "activityAdded", (byte)1, ++sequenceId ));
      ( new ActivityAddedArgs(origin, activity) ).write( outputProtocol );
      outputProtocol.Q();
      outputProtocol.a().c();
    }

    @Override
    public void activityRemoved( Device origin, ActivityKey activityKey ) throws  h.a.b.k
    {
      outputProtocol.P( new  h.a.b.s.h_2( "activityRemoved", (byte)1, ++sequenceId ));
      ( new ActivityRemovedArgs(origin, activityKey) ).write( outputProtocol );
      outputProtocol.Q();
      outputProtocol.a().c();
    }

    @Override
    public void extendedPropertiesChanged( Device origin, ActivityKey activityKey, List<Property> properties, DataSource2 dataSource ) throws  h.a.b.k
    {
      outputProtocol.P( new  h.a.b.s.h_2( "extendedPropertiesChanged", (byte)1, ++sequenceId ));
      ( new ExtendedPropertiesChangedArgs(origin, activityKey, properties, dataSource) ).write( outputProtocol );
      outputProtocol.Q();
      outputProtocol.a().c();
    }

    @Override
    public void extendedPropertyChanged( Device origin, ActivityKey activityKey, Property property, DataSource2 dataSource ) throws  h.a.b.k
    {
      outputProtocol.P( new  h.a.b.s.h_2( "extendedPropertyChanged", (byte)1, ++sequenceId ));
      ( new ExtendedPropertyChangedArgs(origin, activityKey, property, dataSource) ).write( outputProtocol );
      outputProtocol.Q();
      outputProtocol.a().c();
    }

    @Override
    public void activityDevicesModified( Device origin, ActivityKey activityKey, List<Device> devices ) throws  h.a.b.k
    {
      outputProtocol.P( new  h.a.b.s.h_2( "activityDevicesModified", (byte)1, ++sequenceId ));
      ( new ActivityDevicesModifiedArgs(origin, activityKey, devices) ).write( outputProtocol );
      outputProtocol.Q();
      outputProtocol.a().c();
    }

  }

  /**
   * Callbacks for activity changes. Each is dispatched by method name from ActivityEventProcessor,
   * and any argument may be null when the sender left that field out.
   */
  public interface ActivityEventHandler {
    public void activitiesFound( Device origin, List<ActivityRecord> activities ) throws  h.a.b.k;
    public void propertyChanged( Device origin, ActivityKey activityKey, Property property ) throws  h.a.b.k;
    public void activityAccessLevelChanged( Device origin, ActivityKey activityKey, AccessLevel newAccessLevel, Device changeRequester ) throws  h.a.b.k;
    public void propertiesChanged( Device origin, ActivityKey activityKey, List<Property> properties ) throws  h.a.b.k;
    public void activityAdded( Device origin, ActivityRecord activity ) throws  h.a.b.k;
    public void activityRemoved( Device origin, ActivityKey activityKey ) throws  h.a.b.k;
    public void extendedPropertiesChanged( Device origin, ActivityKey activityKey, List<Property> properties, DataSource2 dataSource ) throws  h.a.b.k;
    public void extendedPropertyChanged( Device origin, ActivityKey activityKey, Property property, DataSource2 dataSource ) throws  h.a.b.k;
    public void activityDevicesModified( Device origin, ActivityKey activityKey, List<Device> devices ) throws  h.a.b.k;
  }

  /**
   * Decodes one incoming message per call and forwards it to the handler. Handler exceptions other
   * than protocol decoding errors propagate to the caller and are not turned into replies.
   */
  public static class ActivityEventProcessor <I extends ActivityEventHandler> implements h.a.b.m {

    private ActivityEventHandler handler;

    public ActivityEventProcessor( ActivityEventHandler handler ) {
      this.handler = handler;
    }

    @Override
    public boolean a( h.a.b.s.j iprot, h.a.b.s.j oprot ) throws  h.a.b.k {
      // Always reads a fresh message header, because null is passed.
      return process( iprot, oprot, null );
    }

    public boolean process( h.a.b.s.j iprot,  h.a.b.s.j oprot, h.a.b.s.h_2 msg ) throws  h.a.b.k
    {
      // A caller that has already read the message header passes it in. Otherwise the header is
      // read here, so it must never be read twice.
      if( msg == null ) {
        msg = iprot.o();
      }

      // The sequence id is saved before the try so the error reply in the catch block can echo it
      // even if reading the arguments fails.
      int seqid = msg.c;

      try {
        // Dispatch matches the exact, case-sensitive method name the client writes. Renaming a
        // method on one side only lands it in the unknown-method branch.
        if( msg.a.equals("activitiesFound") ) {
          ActivitiesFoundArgs args = new ActivitiesFoundArgs();
          args.read( iprot );
          // The message end is consumed before the handler runs, so the stream is already
          // positioned at the next message even if the handler throws.
          iprot.p();

          handler.activitiesFound(args.origin, args.activities);
        } else if ( msg.a.equals("propertyChanged") ) {
          PropertyChangedArgs args = new PropertyChangedArgs();
          args.read( iprot );
          iprot.p();

          handler.propertyChanged(args.origin, args.activityKey, args.property);
        } else if ( msg.a.equals("propertiesChanged") ) {
          PropertiesChangedArgs args = new PropertiesChangedArgs();
          args.read( iprot );
          iprot.p();

          handler.propertiesChanged(args.origin, args.activityKey, args.properties);
        } else if ( msg.a.equals("extendedPropertyChanged") ) {
          ExtendedPropertyChangedArgs args = new ExtendedPropertyChangedArgs();
          args.read( iprot );
          iprot.p();

          handler.extendedPropertyChanged(args.origin, args.activityKey, args.property, args.dataSource);
        } else if ( msg.a.equals("extendedPropertiesChanged") ) {
          ExtendedPropertiesChangedArgs args = new ExtendedPropertiesChangedArgs();
          args.read( iprot );
          iprot.p();

          handler.extendedPropertiesChanged(args.origin, args.activityKey, args.properties, args.dataSource);
        } else if ( msg.a.equals("activityAdded") ) {
          ActivityAddedArgs args = new ActivityAddedArgs();
          args.read( iprot );
          iprot.p();

          handler.activityAdded(args.origin, args.activity);
        } else if ( msg.a.equals("activityRemoved") ) {
          ActivityRemovedArgs args = new ActivityRemovedArgs();
          args.read( iprot );
          iprot.p();

          handler.activityRemoved(args.origin, args.activityKey);
        } else if ( msg.a.equals("activityDevicesModified") ) {
          ActivityDevicesModifiedArgs args = new ActivityDevicesModifiedArgs();
          args.read( iprot );
          iprot.p();

          handler.activityDevicesModified(args.origin, args.activityKey, args.devices);
        } else if ( msg.a.equals("activityAccessLevelChanged") ) {
          ActivityAccessLevelChangedArgs args = new ActivityAccessLevelChangedArgs();
          args.read( iprot );
          iprot.p();

          handler.activityAccessLevelChanged(args.origin, args.activityKey, args.newAccessLevel, args.changeRequester);
        } else {
          // An unknown method name still has its body skipped as one struct (type code 12) and the
          // message closed. Without this, the unread arguments would be taken as the start of the
          // next message.
          m.b( iprot, (byte)12 );
          iprot.p();

          // Code 1 marks an unknown method name. The reply below reuses the caller's name and
          // sequence id so the caller can match it to its request.
          h.a.b.d_2 x = new h.a.b.d_2( 
            1,
            "Invalid method name: '" + msg.a + "'" );

          oprot.P(
            new  h.a.b.s.h_2( msg.a, (byte)
              3, msg.c ));
          x.c( oprot );
          oprot.Q();
          oprot.a().c();
          return true;
        }
      } catch( h.a.b.s.k  e ) {
        // The incoming message is closed before the reply is written, so the input stream is left
        // at the end of the failed message and not mid-read.
        iprot.p();

        h.a.b.d_2 x = new h.a.b.d_2(
          7,
          e.getMessage() );

        oprot.P(
          new  h.a.b.s.h_2(msg.a, (byte)
            3, seqid ));

        x.c( oprot );
        oprot.Q();
        oprot.a().c();

        return false;
      }

      // Known methods produce no reply on success. Every call in this service is sent as one-way,
      // and the client never reads a response.
      return true;
    }
  }
  /**
   * Arguments for method 'activitiesFound' (for RPC).
   */
  public static final class ActivitiesFoundArgs implements java.io.Serializable {
    public Device origin;
    public List<ActivityRecord> activities;

    public ActivitiesFoundArgs(){}

    public ActivitiesFoundArgs( Device origin, List<ActivityRecord> activities ) {
      this.origin = origin;
      this.activities = activities;
    }

    /**
     * Fields are read until the stop marker (type 0) and may arrive in any order. An unknown field
     * id, or a known id with an unexpected type, is skipped instead of failing, so a sender with a
     * newer field set stays readable. A field never sent stays null.
     */
    public void read( h.a.b.s.j iprot ) throws  h.a.b.k {
      iprot.t();

      while( true ) {
        h.a.b.s.d_2 field = iprot.f();

        if( field.b == 0 ) {
          break;
        }

        switch( field.c ) {
          // Type code 12 marks a nested struct.
          case 1: if( field.b == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          // Type code 15 marks a list. The list's declared element type is not checked: every
          // element is read as an ActivityRecord.
          case 2: if( field.b ==  15 ) {
            h.a.b.s.f_2 list = iprot.k();
            // The declared element count becomes the initial capacity before any element is read.
            // A count of 0 yields an empty list rather than null.
            activities = new ArrayList<ActivityRecord>( list.b );
            for ( int i=0; i<list.b; ++i ) {
              ActivityRecord element;
              element = new ActivityRecord();
              element.read( iprot );
              activities.add( element );
            }
            iprot.l();
          }  else {
            m.b( iprot, field.b );
          }
          break;
          default:
            m.b( iprot, field.b );
            break;
        }
        // Closes each field, including skipped ones, so the next header read starts at the right
        // place.
        iprot.g();
      }
      iprot.u();
    }

    /**
     * Null fields are left out entirely, not written as empty, so the reader sees them as absent
     * and leaves them null. An empty list is still written, with size 0.
     */
    public void write( h.a.b.s.j oprot ) throws  h.a.b.k  {
      oprot.U( new p( "activitiesFound_args") );
      if (origin != null) {
        oprot.C( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.D();
      }
      if (activities != null) {
        oprot.C( ACTIVITIES_FIELD );
        // Elements are declared as type 12. A null element inside the list would throw here after
        // the header was already written.
        oprot.L( new  h.a.b.s.f_2( (byte)12, activities.size()) );
        for ( ActivityRecord element : activities ) {
          element.write( oprot );
        }
        oprot.M();
        oprot.D();
      }
      // The stop marker must follow the last field, or the reader's loop would run on into
      // whatever comes next.
      oprot.E();
      oprot.V();
    }

    /**
     * Field ids and type codes must match what read() expects. Changing either makes peers skip
     * the field as unknown.
     */
    private static final h.a.b.s.d_2 ORIGIN_FIELD = new h.a.b.s.d_2("origin", (byte)12, (short)1);
    private static final h.a.b.s.d_2 ACTIVITIES_FIELD = new h.a.b.s.d_2("activities", (byte)15, (short)2);

  }

  /**
   * Arguments for method 'propertyChanged' (for RPC).
   */
  public static final class PropertyChangedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    public Property property;

    public PropertyChangedArgs(){}

    public PropertyChangedArgs( Device origin, ActivityKey activityKey, Property property ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.property = property;
    }

    /**
     * Same tolerant decoding as the other argument structs: unknown ids and mismatched types are
     * skipped, and missing fields remain null.
     */
    public void read( h.a.b.s.j iprot ) throws  h.a.b.k {
      iprot.t();

      while( true ) {
        h.a.b.s.d_2 field = iprot.f();

        if( field.b == 0 ) {
          break;
        }

        switch( field.c ) {
          case 1: if( field.b == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 2: if( field.b ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 3: if( field.b ==  12 ) {
            property = new Property();
            property.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          default:
            m.b( iprot, field.b );
            break;
        }
        iprot.g();
      }
      iprot.u();
    }

    public void write( h.a.b.s.j oprot ) throws  h.a.b.k  {
      oprot.U( new p( "propertyChanged_args") );
      if (origin != null) {
        oprot.C( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.D();
      }
      if (activityKey != null) {
        oprot.C( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.D();
      }
      if (property != null) {
        oprot.C( PROPERTY_FIELD );
        property.write( oprot );
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    private static final h.a.b.s.d_2 ORIGIN_FIELD = new h.a.b.s.d_2("origin", (byte)12, (short)1);
    private static final h.a.b.s.d_2 ACTIVITY_KEY_FIELD = new h.a.b.s.d_2("activityKey", (byte)12, (short)2);
    private static final h.a.b.s.d_2 PROPERTY_FIELD = new h.a.b.s.d_2("property", (byte)12, (short)3);

  }

  /**
   * Arguments for method 'propertiesChanged' (for RPC).
   */
  public static final class PropertiesChangedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    public List<Property> properties;

    public PropertiesChangedArgs(){}

    public PropertiesChangedArgs( Device origin, ActivityKey activityKey, List<Property> properties ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.properties = properties;
    }

    public void read( h.a.b.s.j iprot ) throws  h.a.b.k {
      iprot.t();

      while( true ) {
        h.a.b.s.d_2 field = iprot.f();

        if( field.b == 0 ) {
          break;
        }

        switch( field.c ) {
          case 1: if( field.b == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 2: if( field.b ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 3: if( field.b ==  15 ) {
            // Every element is read as a Property, regardless of the element type the list header
            // declares.
            h.a.b.s.f_2 list = iprot.k();
            properties = new ArrayList<Property>( list.b );
            for ( int i=0; i<list.b; ++i ) {
              Property element;
              element = new Property();
              element.read( iprot );
              properties.add( element );
            }
            iprot.l();
          }  else {
            m.b( iprot, field.b );
          }
          break;
          default:
            m.b( iprot, field.b );
            break;
        }
        iprot.g();
      }
      iprot.u();
    }

    public void write( h.a.b.s.j oprot ) throws  h.a.b.k  {
      oprot.U( new p( "propertiesChanged_args") );
      if (origin != null) {
        oprot.C( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.D();
      }
      if (activityKey != null) {
        oprot.C( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.D();
      }
      if (properties != null) {
        oprot.C( PROPERTIES_FIELD );
        oprot.L( new  h.a.b.s.f_2( (byte)12, properties.size()) );
        for ( Property element : properties ) {
          element.write( oprot );
        }
        oprot.M();
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    private static final h.a.b.s.d_2 ORIGIN_FIELD = new h.a.b.s.d_2("origin", (byte)12, (short)1);
    private static final h.a.b.s.d_2 ACTIVITY_KEY_FIELD = new h.a.b.s.d_2("activityKey", (byte)12, (short)2);
    private static final h.a.b.s.d_2 PROPERTIES_FIELD = new h.a.b.s.d_2("properties", (byte)15, (short)3);

  }

  /**
   * Arguments for method 'extendedPropertyChanged' (for RPC).
   */
  public static final class ExtendedPropertyChangedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    public Property property;
    public DataSource2 dataSource;

    public ExtendedPropertyChangedArgs(){}

    public ExtendedPropertyChangedArgs( Device origin, ActivityKey activityKey, Property property, DataSource2 dataSource ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.property = property;
      this.dataSource = dataSource;
    }

    /**
     * Field 4 (dataSource) is the only addition over PropertyChangedArgs, so a peer that sends
     * three fields still decodes, with dataSource null.
     */
    public void read( h.a.b.s.j iprot ) throws  h.a.b.k {
      iprot.t();

      while( true ) {
        h.a.b.s.d_2 field = iprot.f();

        if( field.b == 0 ) {
          break;
        }

        switch( field.c ) {
          case 1: if( field.b == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 2: if( field.b ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 3: if( field.b ==  12 ) {
            property = new Property();
            property.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 4: if( field.b ==  12 ) {
            dataSource = new DataSource2();
            dataSource.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          default:
            m.b( iprot, field.b );
            break;
        }
        iprot.g();
      }
      iprot.u();
    }

    public void write( h.a.b.s.j oprot ) throws  h.a.b.k  {
      oprot.U( new p( "extendedPropertyChanged_args") );
      if (origin != null) {
        oprot.C( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.D();
      }
      if (activityKey != null) {
        oprot.C( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.D();
      }
      if (property != null) {
        oprot.C( PROPERTY_FIELD );
        property.write( oprot );
        oprot.D();
      }
      if (dataSource != null) {
        oprot.C( DATA_SOURCE_FIELD );
        dataSource.write( oprot );
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    private static final h.a.b.s.d_2 ORIGIN_FIELD = new h.a.b.s.d_2("origin", (byte)12, (short)1);
    private static final h.a.b.s.d_2 ACTIVITY_KEY_FIELD = new h.a.b.s.d_2("activityKey", (byte)12, (short)2);
    private static final h.a.b.s.d_2 PROPERTY_FIELD = new h.a.b.s.d_2("property", (byte)12, (short)3);
    private static final h.a.b.s.d_2 DATA_SOURCE_FIELD = new h.a.b.s.d_2("dataSource", (byte)12, (short)4);

  }

  /**
   * Arguments for method 'extendedPropertiesChanged' (for RPC).
   */
  public static final class ExtendedPropertiesChangedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    public List<Property> properties;
    public DataSource2 dataSource;

    public ExtendedPropertiesChangedArgs(){}

    public ExtendedPropertiesChangedArgs( Device origin, ActivityKey activityKey, List<Property> properties, DataSource2 dataSource ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.properties = properties;
      this.dataSource = dataSource;
    }

    /**
     * Like PropertiesChangedArgs plus field 4. A sender that omits dataSource leaves it null here.
     */
    public void read( h.a.b.s.j iprot ) throws  h.a.b.k {
      iprot.t();

      while( true ) {
        h.a.b.s.d_2 field = iprot.f();

        if( field.b == 0 ) {
          break;
        }

        switch( field.c ) {
          case 1: if( field.b == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 2: if( field.b ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 3: if( field.b ==  15 ) {
            h.a.b.s.f_2 list = iprot.k();
            properties = new ArrayList<Property>( list.b );
            for ( int i=0; i<list.b; ++i ) {
              Property element;
              element = new Property();
              element.read( iprot );
              properties.add( element );
            }
            iprot.l();
          }  else {
            m.b( iprot, field.b );
          }
          break;
          case 4: if( field.b ==  12 ) {
            dataSource = new DataSource2();
            dataSource.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          default:
            m.b( iprot, field.b );
            break;
        }
        iprot.g();
      }
      iprot.u();
    }

    public void write( h.a.b.s.j oprot ) throws  h.a.b.k  {
      oprot.U( new p( "extendedPropertiesChanged_args") );
      if (origin != null) {
        oprot.C( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.D();
      }
      if (activityKey != null) {
        oprot.C( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.D();
      }
      if (properties != null) {
        oprot.C( PROPERTIES_FIELD );
        oprot.L( new  h.a.b.s.f_2( (byte)12, properties.size()) );
        for ( Property element : properties ) {
          element.write( oprot );
        }
        oprot.M();
        oprot.D();
      }
      if (dataSource != null) {
        oprot.C( DATA_SOURCE_FIELD );
        dataSource.write( oprot );
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    private static final h.a.b.s.d_2 ORIGIN_FIELD = new h.a.b.s.d_2("origin", (byte)12, (short)1);
    private static final h.a.b.s.d_2 ACTIVITY_KEY_FIELD = new h.a.b.s.d_2("activityKey", (byte)12, (short)2);
    private static final h.a.b.s.d_2 PROPERTIES_FIELD = new h.a.b.s.d_2("properties", (byte)15, (short)3);
    private static final h.a.b.s.d_2 DATA_SOURCE_FIELD = new h.a.b.s.d_2("dataSource", (byte)12, (short)4);

  }

  /**
   * Arguments for method 'activityAdded' (for RPC).
   */
  public static final class ActivityAddedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityRecord activity;

    public ActivityAddedArgs(){}

    public ActivityAddedArgs( Device origin, ActivityRecord activity ) {
      this.origin = origin;
      this.activity = activity;
    }

    public void read( h.a.b.s.j iprot ) throws  h.a.b.k {
      iprot.t();

      while( true ) {
        h.a.b.s.d_2 field = iprot.f();

        if( field.b == 0 ) {
          break;
        }

        switch( field.c ) {
          case 1: if( field.b == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 2: if( field.b ==  12 ) {
            activity = new ActivityRecord();
            activity.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          default:
            m.b( iprot, field.b );
            break;
        }
        iprot.g();
      }
      iprot.u();
    }

    public void write( h.a.b.s.j oprot ) throws  h.a.b.k  {
      oprot.U( new p( "activityAdded_args") );
      if (origin != null) {
        oprot.C( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.D();
      }
      if (activity != null) {
        oprot.C( ACTIVITY_FIELD );
        activity.write( oprot );
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    private static final h.a.b.s.d_2 ORIGIN_FIELD = new h.a.b.s.d_2("origin", (byte)12, (short)1);
    private static final h.a.b.s.d_2 ACTIVITY_FIELD = new h.a.b.s.d_2("activity", (byte)12, (short)2);

  }

  /**
   * Arguments for method 'activityRemoved' (for RPC).
   */
  public static final class ActivityRemovedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;

    public ActivityRemovedArgs(){}

    public ActivityRemovedArgs( Device origin, ActivityKey activityKey ) {
      this.origin = origin;
      this.activityKey = activityKey;
    }

    public void read( h.a.b.s.j iprot ) throws  h.a.b.k {
      iprot.t();

      while( true ) {
        h.a.b.s.d_2 field = iprot.f();

        if( field.b == 0 ) {
          break;
        }

        switch( field.c ) {
          case 1: if( field.b == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 2: if( field.b ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          default:
            m.b( iprot, field.b );
            break;
        }
        iprot.g();
      }
      iprot.u();
    }

    public void write( h.a.b.s.j oprot ) throws  h.a.b.k  {
      oprot.U( new p( "activityRemoved_args") );
      if (origin != null) {
        oprot.C( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.D();
      }
      if (activityKey != null) {
        oprot.C( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    private static final h.a.b.s.d_2 ORIGIN_FIELD = new h.a.b.s.d_2("origin", (byte)12, (short)1);
    private static final h.a.b.s.d_2 ACTIVITY_KEY_FIELD = new h.a.b.s.d_2("activityKey", (byte)12, (short)2);

  }

  /**
   * Arguments for method 'activityDevicesModified' (for RPC).
   */
  public static final class ActivityDevicesModifiedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    public List<Device> devices;

    public ActivityDevicesModifiedArgs(){}

    public ActivityDevicesModifiedArgs( Device origin, ActivityKey activityKey, List<Device> devices ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.devices = devices;
    }

    public void read( h.a.b.s.j iprot ) throws  h.a.b.k {
      iprot.t();

      while( true ) {
        h.a.b.s.d_2 field = iprot.f();

        if( field.b == 0 ) {
          break;
        }

        switch( field.c ) {
          case 1: if( field.b == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 2: if( field.b ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          // Each element is read as a Device. The declared count may be 0, which gives an empty
          // list.
          case 3: if( field.b ==  15 ) {
            h.a.b.s.f_2 list = iprot.k();
            devices = new ArrayList<Device>( list.b );
            for ( int i=0; i<list.b; ++i ) {
              Device element;
              element = new Device();
              element.read( iprot );
              devices.add( element );
            }
            iprot.l();
          }  else {
            m.b( iprot, field.b );
          }
          break;
          default:
            m.b( iprot, field.b );
            break;
        }
        iprot.g();
      }
      iprot.u();
    }

    public void write( h.a.b.s.j oprot ) throws  h.a.b.k  {
      oprot.U( new p( "activityDevicesModified_args") );
      if (origin != null) {
        oprot.C( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.D();
      }
      if (activityKey != null) {
        oprot.C( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.D();
      }
      if (devices != null) {
        oprot.C( DEVICES_FIELD );
        oprot.L( new  h.a.b.s.f_2( (byte)12, devices.size()) );
        for ( Device element : devices ) {
          element.write( oprot );
        }
        oprot.M();
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    private static final h.a.b.s.d_2 ORIGIN_FIELD = new h.a.b.s.d_2("origin", (byte)12, (short)1);
    private static final h.a.b.s.d_2 ACTIVITY_KEY_FIELD = new h.a.b.s.d_2("activityKey", (byte)12, (short)2);
    private static final h.a.b.s.d_2 DEVICES_FIELD = new h.a.b.s.d_2("devices", (byte)15, (short)3);

  }

  /**
   * Arguments for method 'activityAccessLevelChanged' (for RPC).
   */
  public static final class ActivityAccessLevelChangedArgs implements java.io.Serializable {
    public Device origin;
    public ActivityKey activityKey;
    public AccessLevel newAccessLevel;
    public Device changeRequester;

    public ActivityAccessLevelChangedArgs(){}

    public ActivityAccessLevelChangedArgs( Device origin, ActivityKey activityKey, AccessLevel newAccessLevel, Device changeRequester ) {
      this.origin = origin;
      this.activityKey = activityKey;
      this.newAccessLevel = newAccessLevel;
      this.changeRequester = changeRequester;
    }

    public void read( h.a.b.s.j iprot ) throws  h.a.b.k {
      iprot.t();

      while( true ) {
        h.a.b.s.d_2 field = iprot.f();

        if( field.b == 0 ) {
          break;
        }

        switch( field.c ) {
          case 1: if( field.b == 12 ) {
            origin = new Device();
            origin.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 2: if( field.b ==  12 ) {
            activityKey = new ActivityKey();
            activityKey.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          // Type code 8 carries the access level as its integer value. Whatever findByValue
          // returns for an unrecognised number is stored as is, so newAccessLevel can end up null
          // even though the field was present.
          case 3: if( field.b ==  8 ) {
            newAccessLevel = AccessLevel.findByValue( iprot.i() );
          } else {
            m.b( iprot, field.b );
          }
          break;
          case 4: if( field.b ==  12 ) {
            changeRequester = new Device();
            changeRequester.read( iprot );
          } else {
            m.b( iprot, field.b );
          }
          break;
          default:
            m.b( iprot, field.b );
            break;
        }
        iprot.g();
      }
      iprot.u();
    }

    public void write( h.a.b.s.j oprot ) throws  h.a.b.k  {
      oprot.U( new p( "activityAccessLevelChanged_args") );
      if (origin != null) {
        oprot.C( ORIGIN_FIELD );
        origin.write( oprot );
        oprot.D();
      }
      if (activityKey != null) {
        oprot.C( ACTIVITY_KEY_FIELD );
        activityKey.write( oprot );
        oprot.D();
      }
      if (newAccessLevel != null) {
        oprot.C( NEW_ACCESS_LEVEL_FIELD );
        // Only the enum's integer value goes on the wire. Renumbering AccessLevel changes what
        // peers decode.
        oprot.H( newAccessLevel.getValue() );
        oprot.D();
      }
      if (changeRequester != null) {
        oprot.C( CHANGE_REQUESTER_FIELD );
        changeRequester.write( oprot );
        oprot.D();
      }
      oprot.E();
      oprot.V();
    }

    private static final h.a.b.s.d_2 ORIGIN_FIELD = new h.a.b.s.d_2("origin", (byte)12, (short)1);
    private static final h.a.b.s.d_2 ACTIVITY_KEY_FIELD = new h.a.b.s.d_2("activityKey", (byte)12, (short)2);
    /**
     * The access level is declared with type code 8, matching the integer check in read().
     */
    private static final h.a.b.s.d_2 NEW_ACCESS_LEVEL_FIELD = new h.a.b.s.d_2("newAccessLevel", (byte)8, (short)3);
    /**
     * changeRequester uses id 4 and is a struct separate from origin. Both are Device values but
     * are never interchanged.
     */
    private static final h.a.b.s.d_2 CHANGE_REQUESTER_FIELD = new h.a.b.s.d_2("changeRequester", (byte)12, (short)4);

  }

}
