/*
 * Checks the generated structs' binary encoding directly. One test round-trips a full
 * ActivityRecord through a memory buffer. The other hand-writes a Property with extra and mistyped
 * fields, followed by a second struct, to show the reader skips what it cannot use without losing
 * its place.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.activity.AccessLevel;
import app.activity.ActivityKey;
import app.activity.ActivityRecord;
import app.activity.ActivityType;
import app.properties.rpc.Property;
import app.remote.service.Device;

import java.util.Arrays;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class StructWireTest {

    @Test
    public void activityRecordSurvivesTheWire() throws Exception {
        Device owner = new Device();
        owner.setUuid("phone-1");
        ActivityRecord record = new ActivityRecord(new ActivityKey("k1", owner), ActivityType.APPLICATION);
        record.setAccessLevel(AccessLevel.SHARED);
        record.properties = Arrays.asList(new Property("title", "Quiz"));
        record.devicesInvolved = Arrays.asList(owner);
        record.storeId = "store";
        // One buffer serves both directions: writes append, and the later read starts from its
        // beginning; 64 bytes is only the initial size.
        TProtocol p = new TBinaryProtocol(new TMemoryBuffer(64));

        record.write(p);
        ActivityRecord back = new ActivityRecord();
        back.read(p);

        assertEquals(record, back);
    }

    @Test
    public void unknownFieldsAreSkippedAndTheStreamStaysInStep() throws Exception {
        TProtocol p = new TBinaryProtocol(new TMemoryBuffer(64));
        p.writeStructBegin(new TStruct("Property"));
        // The binary protocol sends only a field's type and id, not its name, so id 9 is what
        // makes this field unknown to Property.
        p.writeFieldBegin(new TField("future", TType.LIST, (short) 9));
        p.writeListBegin(new TList(TType.STRING, 2));
        p.writeString("x");
        p.writeString("y");
        p.writeListEnd();
        p.writeFieldEnd();
        p.writeFieldBegin(new TField("key", TType.STRING, (short) 1));
        p.writeString("volume");
        p.writeFieldEnd();
        p.writeFieldBegin(new TField("value", TType.I32, (short) 2)); // known id, wrong type
        p.writeI32(7);
        p.writeFieldEnd();
        p.writeFieldStop();
        p.writeStructEnd();
        // A second struct right after the first shows whether skipping consumed exactly the right
        // bytes; any drift would garble its read.
        new Property("next", "one").write(p);

        Property read = new Property();
        read.read(p);
        Property next = new Property();
        next.read(p);

        assertEquals(new Property("volume", null), read);
        assertEquals(new Property("next", "one"), next);
    }
}
