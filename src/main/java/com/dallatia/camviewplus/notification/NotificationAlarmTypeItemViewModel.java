/*
 * Holds one alarm-type entry for a list (its numeric code and display label) and forwards a click
 * on it to a registered listener, unless the entry is disabled.
 */
package com.dallatia.camviewplus.notification;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

public class NotificationAlarmTypeItemViewModel extends BaseObservable {
    /**
     * Bindable flag that also gates onItemClicked.
     */
    public final ObservableBoolean itemDisabled = new ObservableBoolean(false);

    private int alarmType;
    public String alarmTypeString;

    private AlarmTypeItemClickListener alarmTypeListener;

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmTypeString() {
        return alarmTypeString;
    }

    public void setAlarmTypeString(String alarmTypeString) {
        this.alarmTypeString = alarmTypeString;
    }

    public void setNotificationAlarmTypeInterface(AlarmTypeItemClickListener listener) {
        this.alarmTypeListener = listener;
    }

    /**
     * A disabled item, or one with no listener set, does nothing on click; otherwise the listener
     * receives both the code and its label.
     */
    public void onItemClicked() {

        if (itemDisabled.get()) {
            return;
        }

        if (this.alarmTypeListener != null) {
            alarmTypeListener.alarmTypeItemClick(alarmType, alarmTypeString);
        }
    }
}
