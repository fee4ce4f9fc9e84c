/*
 * A callback that receives the integer record type of the tapped filter row.
 */
package com.dallatia.camviewplus.playback;

/** Told which record type the user picked in the record-type filter. */
public interface RecordTypeClickListener {
    void recordTypeItemClick(int recordType);
}
