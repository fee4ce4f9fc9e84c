/*
 * Backs one data-bound row of the record-type filter: it exposes an observable label and selection
 * state and forwards a click with its stored record type.
 */
package com.dallatia.camviewplus.playback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/** One row of the record-type filter: its label, whether it is the selected type, and its click. */
public class RecordTypeItemViewModel {
    /**
     * Observable fields, so bound layouts redraw when the label or the selection changes.
     */
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean(false);
    private int recordType;
    private RecordTypeClickListener deviceItemInterface;

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setDeviceItemInterface(RecordTypeClickListener deviceItemInterface) {
        this.deviceItemInterface = deviceItemInterface;
    }

    public void onItemClick() {
        // A click that comes before a listener is set is dropped.
        if (deviceItemInterface != null) {
            deviceItemInterface.recordTypeItemClick(recordType);
        }
    }
}
