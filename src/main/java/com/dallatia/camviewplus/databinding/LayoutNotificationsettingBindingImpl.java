/*
 * Keeps a notification settings row in step with a DevicePushSettingViewModel and the device it
 * holds: the name text, an online or offline status icon, a push on/off switch, and an alarm icon
 * that is shown only when the model supports alarm settings. Five observables are watched in local
 * slots 0 to 4: the device object in slot 4 and three of its fields in slots 0 to 2, so both
 * replacing the device and changing one of those fields reach the views. Each change sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings takes the bits under the lock and runs
 * only the blocks whose mask overlaps them.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class LayoutNotificationsettingBindingImpl extends LayoutNotificationsettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mDataAlarmTypeSettingAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl mDataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnTouchListenerImpl mDataOnSwitchTouchAndroidViewViewOnTouchListener;

    public LayoutNotificationsettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: index 0 is the root, 1 the status icon, 2 the name text, 3 the
        // alarm icon and 4 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNotificationsettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local slots, one per watched observable: 0 device name, 1 connection, 2 push on, 3
        // alarm support, 4 the device itself.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.switchView.setTag(null);
        this.alarmIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // 0x40 lies in every mask of executeBindings, so the first pass binds every view and
        // registers every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some recorded change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled, by a cast and setData; any other id returns false.
        if (6 == variableId) {
            setData((com.dallatia.camviewplus.notification.DevicePushSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.DevicePushSettingViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x20 is in every mask as well, so a new model rebinds every view and re-registers
            // every observable.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDataRsDeviceDeviceNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataRsDeviceIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataRsDevicePushOnObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataIsSupportAlarmSetting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataRsDeviceDeviceNameObservable(androidx.databinding.ObservableField<java.lang.String> DataRsDeviceDeviceNameObservable, int fieldId) {
        // Bit 0x1 lies among the view masks only in 0x71, so a new device name rebinds just the
        // name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRsDeviceIsConnected(androidx.databinding.ObservableBoolean DataRsDeviceIsConnected, int fieldId) {
        // Bit 0x2 hits 0x72: the status icon, the clickable state of the switch and alarm icon,
        // and the alarm click listener are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRsDevicePushOnObservable(androidx.databinding.ObservableBoolean DataRsDevicePushOnObservable, int fieldId) {
        // Bit 0x4 hits 0x74 alone among the view blocks: only the switch's checked state is
        // reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsSupportAlarmSetting(androidx.databinding.ObservableBoolean DataIsSupportAlarmSetting, int fieldId) {
        // Bit 0x8 hits 0x68 alone among the view blocks: only the alarm icon's visibility changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRsDevice(com.dallatia.camviewplus.model.data.RSDevice DataRsDevice, int fieldId) {
        // Only field id 0 counts; a change announced with any other property id of the device is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps changes that arrive mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRsDeviceDeviceNameObservableGet = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableStatusIc = null;
        com.dallatia.camviewplus.notification.DevicePushSettingViewModel data = mData;
        boolean dataRsDeviceIsConnectedGet = false;
        int dataIsSupportAlarmSettingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> dataRsDeviceDeviceNameObservable = null;
        com.dallatia.camviewplus.model.data.RSDevice dataRsDevice = null;
        OnCheckedChangeListenerImpl dataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        androidx.databinding.ObservableBoolean dataRsDeviceIsConnected = null;
        OnTouchListenerImpl dataOnSwitchTouchAndroidViewViewOnTouchListener = null;
        boolean dataRsDevicePushOnObservableGet = false;
        OnClickListenerImpl dataAlarmTypeSettingAndroidViewViewOnClickListener = null;
        boolean dataIsSupportAlarmSettingGet = false;
        androidx.databinding.ObservableBoolean dataRsDevicePushOnObservable = null;
        androidx.databinding.ObservableBoolean dataIsSupportAlarmSetting = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 is a new model or a full invalidate; the switch's checked-change and touch
            // listeners depend only on the model. With a null model both stay null and are removed
            // from the switch below.
            if ((dirtyFlags & 0x60L) != 0 && data != null) {

                        // read (data::onSwitchChange)
                        dataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mDataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mDataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mDataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(data));
                        // read (data::onSwitchTouch)
                        dataOnSwitchTouchAndroidViewViewOnTouchListener = (((mDataOnSwitchTouchAndroidViewViewOnTouchListener == null) ? (mDataOnSwitchTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl()) : mDataOnSwitchTouchAndroidViewViewOnTouchListener).setValue(data));
            }
            // 0x72 also includes a device or connection change, so the alarm click listener is
            // reassigned whenever clickability is recomputed; see the order of calls at the alarm
            // icon below.
            if ((dirtyFlags & 0x72L) != 0 && data != null) {

                        // read (data::alarmTypeSetting)
                        dataAlarmTypeSettingAndroidViewViewOnClickListener = (((mDataAlarmTypeSettingAndroidViewViewOnClickListener == null) ? (mDataAlarmTypeSettingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataAlarmTypeSettingAndroidViewViewOnClickListener).setValue(data));
            }
            // 0x68 is alarm support, a new model or a full invalidate. Example: support true gives
            // VISIBLE; false, or a missing model or observable, gives GONE, which also removes the
            // icon from the layout.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (data != null) {
                        // read data.isSupportAlarmSetting
                        dataIsSupportAlarmSetting = data.isSupportAlarmSetting;
                    }
                // Re-points slot 3 at the current alarm-support observable, or clears it when
                // there is none.
                updateRegistration(3, dataIsSupportAlarmSetting);


                if (dataIsSupportAlarmSetting != null) {
                    // read data.isSupportAlarmSetting.get()
                    dataIsSupportAlarmSettingGet = dataIsSupportAlarmSetting.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(dataIsSupportAlarmSettingGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (dataIsSupportAlarmSetting.get()) ? (View.VISIBLE) : (View.GONE)
                dataIsSupportAlarmSettingViewVISIBLEViewGONE = ((dataIsSupportAlarmSettingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x77 is any device-related bit; the device reference is read here, and only the
            // sub-blocks whose narrower masks match re-read its fields. Example: dirty 0x10
            // (device notified) matches 0x71, 0x72 and 0x74, so all three fields are re-read and
            // re-registered.
            if ((dirtyFlags & 0x77L) != 0) {


                    if (data != null) {
                        // read data.rsDevice
                        dataRsDevice = data.device;
                    }
                // Registering the current device, or null, in slot 4 stops watching any previous
                // device; its field slots are re-pointed just below.
                updateRegistration(4, dataRsDevice);

                if ((dirtyFlags & 0x71L) != 0) {

                        if (dataRsDevice != null) {
                            // read data.rsDevice.deviceNameObservable
                            dataRsDeviceDeviceNameObservable = dataRsDevice.deviceNameObservable;
                        }
                    // With no device the slot is cleared and the name stays null.
                    updateRegistration(0, dataRsDeviceDeviceNameObservable);


                    if (dataRsDeviceDeviceNameObservable != null) {
                        // read data.rsDevice.deviceNameObservable.get()
                        dataRsDeviceDeviceNameObservableGet = dataRsDeviceDeviceNameObservable.get();
                    }
                }
                if ((dirtyFlags & 0x72L) != 0) {

                        if (dataRsDevice != null) {
                            // read data.rsDevice.isConnected
                            dataRsDeviceIsConnected = dataRsDevice.isConnected;
                        }
                    // A missing device or observable leaves the connection false, which gives the
                    // offline drawable and unclickable controls.
                    updateRegistration(1, dataRsDeviceIsConnected);


                    if (dataRsDeviceIsConnected != null) {
                        // read data.rsDevice.isConnected.get()
                        dataRsDeviceIsConnectedGet = dataRsDeviceIsConnected.get();
                    }
                if((dirtyFlags & 0x72L) != 0) {
                    if(dataRsDeviceIsConnectedGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), dataRsDeviceIsConnectedGet ? R.drawable.ic_device_online : R.drawable.ic_device_offline)
                    androidxAppcompatResourcesGetDrawableStatusIc = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), dataRsDeviceIsConnectedGet ? R.drawable.ic_device_online : R.drawable.ic_device_offline);
                }
                // Push state stays false, so the switch is off, when the device or its observable
                // is missing.
                if ((dirtyFlags & 0x74L) != 0) {

                    if (dataRsDevice != null) {
                        // read data.rsDevice.pushOnObservable
                        dataRsDevicePushOnObservable = dataRsDevice.pushOnObservable;
                    }
                    updateRegistration(2, dataRsDevicePushOnObservable);


                    if (dataRsDevicePushOnObservable != null) {
                        // read data.rsDevice.pushOnObservable.get()
                        dataRsDevicePushOnObservableGet = dataRsDevicePushOnObservable.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the switch already shows
            // this value. This block runs before the listeners are set below, so on the first pass
            // no onSwitchChange listener is attached yet; on later passes a model-driven change of
            // the checked state reaches the attached listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, dataRsDevicePushOnObservableGet);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            // setOnClickListener also makes a view clickable, so setClickable must come after it;
            // in the other order the alarm icon would stay clickable while the device is offline.
            this.alarmIcon.setOnClickListener(dataAlarmTypeSettingAndroidViewViewOnClickListener);
            this.alarmIcon.setClickable(dataRsDeviceIsConnectedGet);
            this.switchView.setClickable(dataRsDeviceIsConnectedGet);
            // ic_device_online when connected, otherwise ic_device_offline.
            com.dallatia.camviewplus.base.binding.BindingAdapters.setSrc(this.statusIcon, androidxAppcompatResourcesGetDrawableStatusIc);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null InverseBindingListener means the binding does not write the switch state back
            // into pushOnObservable; the model hears of toggles only through onSwitchChange.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)dataOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.switchView.setOnTouchListener(dataOnSwitchTouchAndroidViewViewOnTouchListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.alarmIcon.setVisibility(dataIsSupportAlarmSettingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setText(this.nameView, dataRsDeviceDeviceNameObservableGet);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.dallatia.camviewplus.notification.DevicePushSettingViewModel value;
            public OnClickListenerImpl setValue(com.dallatia.camviewplus.notification.DevicePushSettingViewModel value) {
                this.value = value;
                // Stores the model and returns itself, or null when there is no model, so the
                // alarm icon gets no listener.
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.alarmTypeSetting(arg0); 
            }
        }
        public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
            private com.dallatia.camviewplus.notification.DevicePushSettingViewModel value;
            public OnCheckedChangeListenerImpl setValue(com.dallatia.camviewplus.notification.DevicePushSettingViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
                // Passes the switch and its new checked state to the model's onSwitchChange.
                this.value.onSwitchChange(arg0,arg1); 
            }
        }
        public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
            private com.dallatia.camviewplus.notification.DevicePushSettingViewModel value;
            public OnTouchListenerImpl setValue(com.dallatia.camviewplus.notification.DevicePushSettingViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
                // The model's result goes back to the view; true marks the touch as consumed, so
                // the switch does not handle that event itself.
                return this.value.onSwitchTouch(arg0,arg1) ; 
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
