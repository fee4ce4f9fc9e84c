/*
 * Callbacks that device and channel rows in the live list use to pass user actions on to the
 * screen that owns them.
 */
package com.dallatia.camviewplus.live;

import android.view.View;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

public interface LiveItemListener extends DeviceItemListener {
    void channelIoAlarmSwitch(RSChannel channel, CompoundButton buttonView, boolean isChecked);

    /**
     * pairChecked is the state ChannelItemEntity worked out for the pair control.
     */
    void channelPairClick(RSDevice rsDevice, RSChannel channel, boolean pairChecked);

    void deviceManualAlarm(RSDevice rsDevice);

    /**
     * Called after a user touch on the device alarm switch, with its new checked state.
     */
    void deviceAlarmSwitch(RSDevice rsDevice, CompoundButton buttonView, boolean checkedisChecked);

    void deviceItemLongClick(View v,RSDevice rsDevice);
}
