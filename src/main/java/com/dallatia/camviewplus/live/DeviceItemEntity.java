/*
 * Models the expandable top-level row for one device; its children are ChannelItemEntity rows at
 * level 0. When registered, changes to the device's isConnected flag are reported to both the item
 * listener and an optional DeviceStatusCallback. Clicks, long clicks and the manual alarm go to
 * the listener. The alarm switch acts only after a real touch and then shows a short message
 * dialog.
 */
package com.dallatia.camviewplus.live;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DevicePushSettingViewModel;

public class DeviceItemEntity extends AbstractExpandableItem<ChannelItemEntity> implements MultiItemEntity {
    private RSDevice device;

    /**
     * Row view types; ChannelItemEntity returns TYPE_CHANNEL, so the adapter can tell the two
     * kinds of row apart.
     */
    public static final int TYPE_DEVICE = 16;
    public static final int TYPE_CHANNEL = 17;
    public final ObservableBoolean selected = new ObservableBoolean(false);

    private LiveItemListener itemListener;
    private DeviceStatusCallback<DeviceItemEntity> statusCallback;
    private DevicePushSettingViewModel notificationItem;
    private Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setDeviceStatus();
        }
    };
    /**
     * Boxed, but it starts as false and is only ever set to true or false, so unboxing it does not
     * fail.
     */
    private Boolean switchTouched = false;

    /**
     * Changes no state itself; it only notifies, passing this entity so the callback can update
     * this row.
     */
    private void setDeviceStatus() {
        if (itemListener != null) {
            itemListener.deviceStatusChanged(device);
        }
        if (statusCallback != null) {
            statusCallback.onDeviceStatus(device, this);
        }
    }

    private void unRegisterInternal() {
        device.isConnected.removeOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public int getItemType() {
        return TYPE_DEVICE;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public DevicePushSettingViewModel getNotificationSettingItem() {
        return notificationItem;
    }

    public RSDevice getRsDevice() {
        return device;
    }

    public void onDeviceClick() {
        if (itemListener != null) {
            itemListener.deviceItemClick(device);
        }
    }

    /**
     * Returning false reports the long click as not consumed.
     */
    public boolean onDeviceLongClick(View parent) {
        if (itemListener != null) {
            itemListener.deviceItemLongClick( parent,device);
        }
        return false;
    }

    public void onManualAlarm() {
        if (itemListener != null) {
            itemListener.deviceManualAlarm(device);
        }
    }

    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        if (switchTouched) {
            switchTouched = false;
            if (itemListener != null) {
                itemListener.deviceAlarmSwitch(device, buttonView, isChecked);
            }

            // The dialog is shown whether or not a listener is set, with a message chosen by the
            // new checked state.
            CustomDialog.MessageDialogBuilder alertBuilder = new CustomDialog.MessageDialogBuilder(buttonView.getContext(), 1);
            alertBuilder.setMessage(isChecked ? R.string.LIVE_OPEN_ALARM_SWITCH : R.string.LIVE_CLOSE_ALARM_SWITCH)
                    .setCancelable(false)
                    .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).show(5000L);
        }
    }

    public boolean onSwitchTouch(View view, MotionEvent event) {
        switchTouched = true;
        return false;
    }

    public void registerPropertyCallback() {
        if (device != null) {
            // Removing first keeps repeated registration from stacking duplicate callbacks.
            unRegisterInternal();
            device.isConnected.addOnPropertyChangedCallback(propertyCallback);
        }
    }

    public void setDeviceItemInterface(LiveItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setDeviceStatusCallback(DeviceStatusCallback<DeviceItemEntity> statusCallback) {
        this.statusCallback = statusCallback;
    }

    public void setRsDevice(RSDevice device) {
        // Setting the same device again skips the notification and keeps the existing push-setting
        // model.
        if (device == this.device) {
            return;
        }

        this.device = device;
        // Status is reported before notificationItem is rebuilt, so a listener reading
        // getNotificationSettingItem during this call still sees the previous device's model.
        setDeviceStatus();
        notificationItem = new DevicePushSettingViewModel(device);
    }

    public void unRegisterPropertyCallback() {
        if (device != null) {
            device.isConnected.removeOnPropertyChangedCallback(propertyCallback);
        }
    }
}
