/*
 * Thrift struct pairing a device with the list of services it publishes. read and write handle the
 * device as a nested struct and the services as a list of Publisher structs, leaving out whichever
 * is null. equals and hashCode come from compareTo and toString, and the copy constructor rebuilds
 * both the device and every Publisher.
 */
package app.remote.service;

import app.util.TBase;
import java.util.ArrayList;
import java.util.List;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * The services a device offers.
 */
public class ServiceSummary implements TBase {
    private static final TField DEVICE_FIELD = new TField("device", (byte) 12, (short) 1);
    /**
     * Type 15 is a list, and its elements are written as type 12 structs.
     */
    private static final TField SERVICES_FIELD = new TField("services", (byte) 15, (short) 2);

    public Device device;
    public List<Publisher> services;

    public ServiceSummary() {
    }

    public ServiceSummary(Device device, List<Publisher> services) {
        this.device = device;
        this.services = services;
    }

    public ServiceSummary(ServiceSummary other) {
        if (other.device != null) {
            this.device = new Device(other.device);
        }
        if (other.services != null) {
            // Each Publisher is copied, so edits to the copy's list or its entries leave the
            // original alone. An empty list copies to an empty list, and a null one stays null.
            this.services = new ArrayList<Publisher>();
            for (Publisher element : other.services) {
                this.services.add(new Publisher(element));
            }
        }
    }


    @Override
    public boolean equals(Object that) {
        return that instanceof ServiceSummary && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // This agrees with equals: equal summaries have the same device uuid and name and
        // publishers equal in every field, so their toString texts, built from those values,
        // match.
        return toString().hashCode();
    }

    /**
     * Field by field in id order; an unset field sorts before a set one.
     */
    @Override
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        ServiceSummary typedOther = (ServiceSummary) other;
        int c = 0;
        // A missing device sorts first, since false ranks below true.
        if (c == 0) c = TBaseHelper.compareTo(device != null, typedOther.device != null);
        if (c == 0 && device != null) c = TBaseHelper.compareTo((Comparable) device, (Comparable) typedOther.device);
        if (c == 0) c = TBaseHelper.compareTo(services != null, typedOther.services != null);
        // TBaseHelper compares lists by length first and then element by element with
        // Publisher.compareTo, so a one-service list sorts before a two-service list whatever they
        // hold.
        if (c == 0 && services != null) c = TBaseHelper.compareTo(services, typedOther.services);
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 12) {
                        device = new Device();
                        device.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 15) {
                        TList list = iprot.readListBegin();
                        // The list is sized to the announced count, so filling it never grows it.
                        services = new ArrayList<Publisher>(list.size);
                        for (int i = 0; i < list.size; ++i) {
                            Publisher element = new Publisher();
                            // Each element is read as a full Publisher struct, in wire order,
                            // which the list keeps.
                            element.read(iprot);
                            services.add(element);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("ServiceSummary"));
        if (device != null) {
            oprot.writeFieldBegin(DEVICE_FIELD);
            device.write(oprot);
            oprot.writeFieldEnd();
        }
        if (services != null) {
            oprot.writeFieldBegin(SERVICES_FIELD);
            // The element type and count go out first so the reader knows how many structs follow.
            oprot.writeListBegin(new TList((byte) 12, services.size()));
            for (Publisher element : services) {
                element.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "ServiceSummary(" + "device:" + device + ", " + "services:" + services + ")";
    }
}
