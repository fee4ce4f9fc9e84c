/*
 * Holds the description of one transfer and reads and writes it as a Thrift struct: an integer
 * session id, a data key, a total byte count, an optional exporter struct and an optional MIME
 * type. The two numeric fields cannot be null, so a two-entry flag array records whether each was
 * set; the object fields count as set when they are non-null. write and read use field ids 1 to 5,
 * and equals, hashCode and compareTo walk the fields in that same order.
 */
package app.transfer.session;

import app.remote.service.DataSource2;

import org.apache.commons.lang.builder.HashCodeBuilder;
import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;

/**
 * Transfer session object that is used to access data from a data producer.
 */
public class Session implements TBase, Serializable {
  /**
   * Indexes into isSetFlags; they must stay below its length of 2.
   */
  private static final int sessionIdIsSetIndex = 0;
  private static final int totalBytesIsSetIndex = 1;
  /**
   * read matches on these field ids and Thrift type codes (8 i32, 11 string, 10 i64, 12 struct),
   * so changing any of them breaks reading by existing peers.
   */
  private static final TField sessionIdField = new TField("sessionId", (byte) 8, (short) 1);
  private static final TField dataKeyField = new TField("dataKey", (byte) 11, (short) 2);
  private static final TField totalBytesField = new TField("totalBytes", (byte) 10, (short) 3);
  private static final TField dataExporterField = new TField("dataExporter", (byte) 12, (short) 4);
  private static final TField mimeTypeField = new TField("mimeType", (byte) 11, (short) 5);

  public int sessionId;
  public String dataKey;
  public long totalBytes;
  public DataSource2 dataExporter;
  public String mimeType;
  /**
   * Set flags exist only for sessionId and totalBytes; the other fields use null to mean unset.
   */
  private boolean[] isSetFlags = new boolean[2];

  /**
   * Constructor
   */
  public Session() {
  }

  /**
   * mimeType is left null, and both numeric fields are marked set even when they are passed 0.
   */
  public Session(int sessionId, String dataKey, long totalBytes, DataSource2 dataExporter) {
    this();
    this.sessionId = sessionId;
    this.isSetFlags[sessionIdIsSetIndex] = true;
    this.dataKey = dataKey;
    this.totalBytes = totalBytes;
    this.isSetFlags[totalBytesIsSetIndex] = true;
    this.dataExporter = dataExporter;
  }

  /**
   * Copy constructor
   */
  public Session(Session other) {
    // Copies the flags first, so a copy of a partly built session keeps the same set and unset
    // state. The lengths match because both arrays are created with length 2.
    System.arraycopy(other.isSetFlags, 0, isSetFlags, 0, other.isSetFlags.length);
    this.sessionId = other.sessionId;
    if (other.dataKey != null) {
      this.dataKey = other.dataKey;
    }
    this.totalBytes = other.totalBytes;
    if (other.dataExporter != null) {
      // The exporter is rebuilt through DataSource2's copy constructor rather than shared. The
      // strings are shared, which is harmless because Java strings are immutable.
      this.dataExporter = new DataSource2(other.dataExporter);
    }
    if (other.mimeType != null) {
      this.mimeType = other.mimeType;
    }
  }

  /**
   * The key for accessing the data
   */
  public void unsetDataKey() {
    this.dataKey = null;
  }

  /**
   * the MIME-Type of the data
   */
  public void unsetMimeType() {
    this.mimeType = null;
  }

  /**
   * The session ID
   */
  public void unsetSessionId() {
    // Only the flag changes; sessionId keeps its value, and write still sends it.
    this.isSetFlags[sessionIdIsSetIndex] = false;
  }

  /**
   * The total number of bytes in the data set
   */
  public void unsetTotalBytes() {
    this.isSetFlags[totalBytesIsSetIndex] = false;
  }

  /**
   * Has an empty body, so write and read go ahead whatever fields are missing.
   */
  public void validate() throws TException {
    // no required fields to check
  }

  /**
   * The numeric fields are written on every call, whatever their set flags say. dataKey,
   * dataExporter and mimeType are left out when null, so a reader sees them as absent.
   */
  @Override
  public void write(TProtocol oprot) throws TException {
    validate();
    TStruct struct = new TStruct("Session");
    oprot.writeStructBegin(struct);
    oprot.writeFieldBegin(sessionIdField);
    Integer _iter0 = this.sessionId;
    oprot.writeI32(_iter0);
    oprot.writeFieldEnd();
    if (this.dataKey != null) {
      oprot.writeFieldBegin(dataKeyField);
      String _iter1 = this.dataKey;
      oprot.writeString(_iter1);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(totalBytesField);
    Long _iter2 = this.totalBytes;
    oprot.writeI64(_iter2);
    oprot.writeFieldEnd();
    if (this.dataExporter != null) {
      oprot.writeFieldBegin(dataExporterField);
      this.dataExporter.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.mimeType != null && this.mimeType != null) {
      oprot.writeFieldBegin(mimeTypeField);
      String _iter3 = this.mimeType;
      oprot.writeString(_iter3);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Reads into this instance without clearing it first, so any field missing from the stream keeps
   * its earlier value; call clear beforehand to reuse an object. Unknown ids and mismatched types
   * are skipped rather than rejected.
   */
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
        if (field.type == (byte) 8) {
          this.sessionId = iprot.readI32();
          this.isSetFlags[sessionIdIsSetIndex] = true;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2:
        if (field.type == (byte) 11) {
          this.dataKey = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3:
        if (field.type == (byte) 10) {
          this.totalBytes = iprot.readI64();
          this.isSetFlags[totalBytesIsSetIndex] = true;
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 4:
        if (field.type == (byte) 12) {
          this.dataExporter = new DataSource2();
          this.dataExporter.read(iprot);
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 5:
        if (field.type == (byte) 11) {
          this.mimeType = iprot.readString();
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
    validate();
  }

  /**
   * Returns every field to its default and marks both numeric fields unset, for example before
   * reusing an instance with read.
   */
  public void clear() {
    setSessionIdIsSet(false);
    this.sessionId = 0;
    this.dataKey = null;
    setTotalBytesIsSet(false);
    this.totalBytes = 0;
    this.dataExporter = null;
    this.mimeType = null;
  }

  /**
   * When the classes differ, orders by class name. Otherwise compares field by field in id order:
   * for each field an unset or null value sorts before a set one, because TBaseHelper ranks false
   * before true, and the values are compared only when both are set. For example, a session with
   * sessionId unset sorts before one with sessionId 3, whatever their data keys.
   */
  @Override
  public int compareTo(Object otherObject) {
    if (!getClass().equals(otherObject.getClass())) {
      return getClass().getName().compareTo(otherObject.getClass().getName());
    }
    Session other = (Session) otherObject;
    int lastComparison = 0;
    lastComparison = TBaseHelper.compareTo(isSetFlags[sessionIdIsSetIndex], other.isSetFlags[sessionIdIsSetIndex]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFlags[sessionIdIsSetIndex]) {
      lastComparison = TBaseHelper.compareTo(this.sessionId, other.sessionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.dataKey != null, other.dataKey != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.dataKey != null) {
      lastComparison = TBaseHelper.compareTo(this.dataKey, other.dataKey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetFlags[totalBytesIsSetIndex], other.isSetFlags[totalBytesIsSetIndex]);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFlags[totalBytesIsSetIndex]) {
      lastComparison = TBaseHelper.compareTo(this.totalBytes, other.totalBytes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(this.dataExporter != null, other.dataExporter != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.dataExporter != null) {
      // Once both exporters are known to be non-null, the ordering is left to DataSource2's own
      // compareTo.
      lastComparison = this.dataExporter.compareTo(other.dataExporter);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison =
        TBaseHelper.compareTo(this.mimeType != null, other.mimeType != null);
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.mimeType != null) {
      lastComparison = TBaseHelper.compareTo(this.mimeType, other.mimeType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public Session deepCopy() {
    return new Session(this);
  }

  /**
   * sessionId and totalBytes are compared by value without consulting isSetFlags, because both
   * presence flags here are fixed at true. Each object field matches when it is null on both
   * sides, or non-null and equal on both. For example, a dataKey of null against "a" is unequal,
   * and so is totalBytes 10 against 11.
   */
  public boolean isEqualTo(Session that) {
    if (that == null) {
      return false;
    }
    boolean thisPresentSessionId = true;
    boolean thatPresentSessionId = true;
    if (thisPresentSessionId || thatPresentSessionId) {
      if (!(thisPresentSessionId && thatPresentSessionId)) {
        return false;
      }
      if (sessionId != that.sessionId) {
        return false;
      }
    }
    boolean thisPresentDataKey = this.dataKey != null;
    boolean thatPresentDataKey = that.dataKey != null;
    if (thisPresentDataKey || thatPresentDataKey) {
      if (!(thisPresentDataKey && thatPresentDataKey)) {
        return false;
      }
      if (!this.dataKey.equals(that.dataKey)) {
        return false;
      }
    }
    boolean thisPresentTotalBytes = true;
    boolean thatPresentTotalBytes = true;
    if (thisPresentTotalBytes || thatPresentTotalBytes) {
      if (!(thisPresentTotalBytes && thatPresentTotalBytes)) {
        return false;
      }
      if (totalBytes != that.totalBytes) {
        return false;
      }
    }
    boolean thisPresentDataExporter = this.dataExporter != null;
    boolean thatPresentDataExporter = that.dataExporter != null;
    if (thisPresentDataExporter || thatPresentDataExporter) {
      if (!(thisPresentDataExporter && thatPresentDataExporter)) {
        return false;
      }
      if (!this.dataExporter.isEqualTo(that.dataExporter)) {
        return false;
      }
    }
    boolean thisPresentMimeType = this.mimeType != null;
    boolean thatPresentMimeType = that.mimeType != null;
    if (thisPresentMimeType || thatPresentMimeType) {
      if (!(thisPresentMimeType && thatPresentMimeType)) {
        return false;
      }
      if (!this.mimeType.equals(that.mimeType)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Any other type, including null, is unequal; Session subclasses are compared through isEqualTo.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof Session) {
      return this.isEqualTo((Session) that);
    }
    return false;
  }

  public DataSource2 getDataExporter() {
    return this.dataExporter;
  }

  public String getDataKey() {
    return this.dataKey;
  }

  public String getMimeType() {
    return this.mimeType;
  }

  /**
   * Feeds HashCodeBuilder the same fields in the same order, with the same presence rules, as
   * isEqualTo. Each presence flag is appended before its value, so whether a field is null also
   * contributes to the hash.
   */
  @Override
  public int hashCode() {
    HashCodeBuilder hcb = new HashCodeBuilder();
    boolean presentSessionId = true;
    hcb.append(presentSessionId);
    if (presentSessionId) {
      hcb.append(sessionId);
    }
    boolean presentDataKey = this.dataKey != null;
    hcb.append(presentDataKey);
    if (presentDataKey) {
      hcb.append(dataKey);
    }
    boolean presentTotalBytes = true;
    hcb.append(presentTotalBytes);
    if (presentTotalBytes) {
      hcb.append(totalBytes);
    }
    boolean presentDataExporter = this.dataExporter != null;
    hcb.append(presentDataExporter);
    if (presentDataExporter) {
      hcb.append(dataExporter);
    }
    boolean presentMimeType = this.mimeType != null;
    hcb.append(presentMimeType);
    if (presentMimeType) {
      hcb.append(mimeType);
    }
    return hcb.toHashCode();
  }

  /**
   * The session ID
   */
  public int getSessionId() {
    return this.sessionId;
  }

  /**
   * The total number of bytes in the data set
   */
  public long getTotalBytes() {
    return this.totalBytes;
  }

  public boolean isSetDataExporter() {
    return this.dataExporter != null;
  }

  /**
   * The key for accessing the data
   */
  public boolean isSetDataKey() {
    return this.dataKey != null;
  }

  /**
   * the MIME-Type of the data
   */
  public boolean isSetMimeType() {
    return this.mimeType != null;
  }

  /**
   * The session ID
   */
  public boolean isSetSessionId() {
    return this.isSetFlags[sessionIdIsSetIndex];
  }

  /**
   * The total number of bytes in the data set
   */
  public boolean isSetTotalBytes() {
    return this.isSetFlags[totalBytesIsSetIndex];
  }

  public void setDataExporter(DataSource2 dataExporter) {
    this.dataExporter = dataExporter;
  }

  /**
   * Object fields have no separate flag. Passing false nulls the field and passing true changes
   * nothing, since being non-null is what makes them set.
   */
  public void setDataExporterIsSet(boolean value) {
    if (!value) {
      this.dataExporter = null;
    }
  }

  /**
   * The key for accessing the data
   */
  public void setDataKey(String dataKey) {
    this.dataKey = dataKey;
  }

  public void setDataKeyIsSet(boolean value) {
    if (!value) {
      this.dataKey = null;
    }
  }

  /**
   * the MIME-Type of the data
   */
  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public void setMimeTypeIsSet(boolean value) {
    if (!value) {
      this.mimeType = null;
    }
  }

  /**
   * The session ID
   */
  public void setSessionId(int sessionId) {
    this.sessionId = sessionId;
    this.isSetFlags[sessionIdIsSetIndex] = true;
  }

  /**
   * Only the flag changes; the stored sessionId is kept.
   */
  public void setSessionIdIsSet(boolean value) {
    this.isSetFlags[sessionIdIsSetIndex] = value;
  }

  /**
   * The total number of bytes in the data set
   */
  public void setTotalBytes(long totalBytes) {
    this.totalBytes = totalBytes;
    this.isSetFlags[totalBytesIsSetIndex] = true;
  }

  public void setTotalBytesIsSet(boolean value) {
    this.isSetFlags[totalBytesIsSetIndex] = value;
  }

  public void unsetDataExporter() {
    this.dataExporter = null;
  }

  /**
   * dataKey and dataExporter print as null when absent, while mimeType appears only when it is
   * non-null.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("Session(");
    sb.append("sessionId:");
    sb.append(this.sessionId);
    sb.append(", ");
    sb.append("dataKey:");
    if (this.dataKey == null) {
      sb.append("null");
    } else {
      sb.append(this.dataKey);
    }
    sb.append(", ");
    sb.append("totalBytes:");
    sb.append(this.totalBytes);
    sb.append(", ");
    sb.append("dataExporter:");
    if (this.dataExporter == null) {
      sb.append("null");
    } else {
      sb.append(this.dataExporter);
    }
    if (this.mimeType != null) {
      sb.append(", ");
      sb.append("mimeType:");
      if (this.mimeType == null) {
        sb.append("null");
      } else {
        sb.append(this.mimeType);
      }
    }
    sb.append(")");
    return sb.toString();
  }
}
