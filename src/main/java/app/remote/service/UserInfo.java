/*
 * Thrift struct holding a user's id and name as two optional strings. read and write go through
 * the fields by id, and a null string is simply not sent. Equality, hash and order all come from
 * compareTo and toString, which see the same two fields.
 */
package app.remote.service;

import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * The user signed in on a device.
 */
public class UserInfo implements TBase {
    /**
     * Both fields are strings (type 11) with ids 1 and 2, which must match the peer.
     */
    private static final TField USERID_FIELD = new TField("userId", (byte) 11, (short) 1);
    private static final TField USERNAME_FIELD = new TField("userName", (byte) 11, (short) 2);

    public String userId;
    public String userName;

    public UserInfo() {
    }

    public UserInfo(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Strings are immutable, so copying the references gives an independent object.
     */
    public UserInfo(UserInfo other) {
        this.userId = other.userId;
        this.userName = other.userName;
    }


    @Override
    public boolean equals(Object that) {
        return that instanceof UserInfo && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // toString prints exactly the two fields that compareTo checks, so equal objects hash
        // alike.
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
        UserInfo typedOther = (UserInfo) other;
        int c = 0;
        // A missing userId sorts before a present one; only a tie, with both unset or the same id,
        // falls through to userName.
        if (c == 0) c = TBaseHelper.compareTo(userId != null, typedOther.userId != null);
        if (c == 0 && userId != null) c = TBaseHelper.compareTo(userId, typedOther.userId);
        if (c == 0) c = TBaseHelper.compareTo(userName != null, typedOther.userName != null);
        if (c == 0 && userName != null) c = TBaseHelper.compareTo(userName, typedOther.userName);
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the stop field that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        userId = iprot.readString();
                    } else {
                        // A userId sent with another type is skipped and stays null on a new
                        // object.
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        userName = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped whole, so a peer sending more fields still parses.
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("UserInfo"));
        // A null userId is omitted, so the reader leaves it null.
        if (userId != null) {
            oprot.writeFieldBegin(USERID_FIELD);
            oprot.writeString(userId);
            oprot.writeFieldEnd();
        }
        if (userName != null) {
            oprot.writeFieldBegin(USERNAME_FIELD);
            oprot.writeString(userName);
            oprot.writeFieldEnd();
        }
        // The stop field must follow the last field, or the reader would keep reading fields.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "UserInfo(" + "userId:" + userId + ", " + "userName:" + userName + ")";
    }
}
