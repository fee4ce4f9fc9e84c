/*
 * Binds one device row of a live device list to two models: a DeviceItemEntity that drives the row
 * title, status icons, alarm switch and expand arrow, and a DevicePushSettingViewModel that drives
 * the push switch and the alarm-type settings icon. Setters and observable change callbacks only
 * set bits in a shared dirty mask under the object lock and request a rebind. executeBindings
 * later takes and clears that mask, re-reads only the sources whose bits are set, re-registers
 * observers for them, and writes the results into the views. Click and long-click callbacks read
 * the current DeviceItemEntity when the event fires, so they are wired once and keep working after
 * the model is swapped.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.generated.callback.OnLongClickListener;
import com.dallatia.camviewplus.live.DeviceItemEntity;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DevicePushSettingViewModel;
import com.dallatia.camviewplus.utils.brand.OemConfig;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

/**
 * Implements both callback interfaces so the three shared click listeners can route events back
 * here by their numeric source id.
 */
public class LiveDeviceItemBindingImpl extends LiveDeviceItemBinding implements OnClickListener.ClickCallback, OnLongClickListener.ItemLongClickCallback {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The arrow container goes to slot 8 of the bindings array, which is how the constructor
        // can cast bindings[8] to a RelativeLayout.
        sViewsWithIds.put(R.id.rl_dev_arrow, 8);
    }
    // listeners
    private OnTouchListenerImpl mNfSettingVMOnSwitchTouchAndroidViewViewOnTouchListener;
    /**
     * Listener objects are created once on first need and reused, and each rebind only changes the
     * model they forward to.
     */
    private OnTouchListenerImpl1 mViewModelOnSwitchTouchAndroidViewViewOnTouchListener;
    private OnCheckedChangeListenerImpl mNfSettingVMOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl mNfSettingVMAlarmTypeSettingAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl1 mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Pending-work bit mask. Bits 0x1 to 0x200 match local observable slots 0 to 9 used in
     * updateRegistration, 0x400 and 0x800 mark the two variable setters, and 0x1000 means rebind
     * everything, since every test mask in executeBindings includes 0x1000. The -1 start value is
     * replaced by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click source 1, installed on contentLayout and dispatched to onDeviceClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Long-click source 2, installed on contentLayout.
     */
    @Nullable
    private final View.OnLongClickListener mCallback2;
    /**
     * Click source 3, installed on rManualAlarm and dispatched to onManualAlarm.
     */
    @Nullable
    private final View.OnClickListener mCallback3;

    public LiveDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects nine views: indexes 0 to 7 from the layout's binding tags and index
        // 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiveDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots, matching cases 0 to 9 in onFieldChange. Each
        // cast relies on its bindings index holding that view type.
        super(bindingComponent, root, 10
            , (SwitchCompat) bindings[7]
            , (SwitchCompat) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The views were located through their tags during mapping, and clearing the tags here
        // leaves them free once mapping is done.
        this.nfPushSwitch.setTag(null);
        this.rAlarmSwitch.setTag(null);
        this.nfSettingImg.setTag(null);
        this.rSettingImg.setTag(null);
        this.rDevStatus.setTag(null);
        this.rManualAlarm.setTag(null);
        this.contentLayout.setTag(null);
        this.rDetail.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnLongClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full bind. No view shows model data until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x1000 is part of every test
                // mask, so any finer bits would add nothing.
                mDirtyFlags = 0x1000L;
        }
        // Only schedules executeBindings and does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or change callback until the next executeBindings, which zeroes
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        if (16 == variableId) {
            setNfSettingVM((DevicePushSettingViewModel) variable);
        }
        else if (27 == variableId) {
            setViewModel((DeviceItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNfSettingVM(@Nullable DevicePushSettingViewModel NfSettingVM) {
        // Only the reference is stored here. Reading its observables and registering for their
        // changes waits for executeBindings, where bit 0x400 re-reads the whole push-setting side.
        this.mNfSettingVM = NfSettingVM;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the variable changed, then schedules the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeviceItemEntity ViewModel) {
        // Same pattern as setNfSettingVM: bit 0x800 makes the next pass re-read everything on the
        // DeviceItemEntity side.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slots 0, 2, 4
        // and 7 come from the push-setting model and the rest from the device entity. A true
        // result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNfSettingVMRsDevice((RSDevice) object, fieldId);
            case 1 :
                return onChangeViewModelMExpanded((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNfSettingVMRsDevicePushOnObservable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRsDeviceManualAlarmObservable((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeNfSettingVMIsSupportAlarmSetting((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRsDeviceDeviceNameObservable((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelRsDeviceMAlarmSwitch((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeNfSettingVMRsDeviceIsConnected((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelRsDeviceIsConnected((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelRsDevice((RSDevice) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets the bit. A notification for a single named
     * property returns false and causes no rebind. Every handler below follows the same rule with
     * its own bit.
     */
    private boolean onChangeNfSettingVMRsDevice(RSDevice NfSettingVMRsDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 watches viewModel.selected, which chooses the expand arrow icon.
     */
    private boolean onChangeViewModelMExpanded(ObservableBoolean ViewModelMExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNfSettingVMRsDevicePushOnObservable(ObservableBoolean NfSettingVMRsDevicePushOnObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches manualAlarmObservable, which sets the visibility of the manual alarm button.
     */
    private boolean onChangeViewModelRsDeviceManualAlarmObservable(ObservableBoolean ViewModelRsDeviceManualAlarmObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNfSettingVMIsSupportAlarmSetting(ObservableBoolean NfSettingVMIsSupportAlarmSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 watches the device name shown in rDetail.
     */
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(ObservableField<String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceMAlarmSwitch(ObservableBoolean ViewModelRsDeviceMAlarmSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNfSettingVMRsDeviceIsConnected(ObservableBoolean NfSettingVMRsDeviceIsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches the entity device's connection, which feeds icons, text color and the alarm
     * switch.
     */
    private boolean onChangeViewModelRsDeviceIsConnected(ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 watches the entity's device object itself. Its bit is part of all four device
     * sub-masks, so it re-reads every device field.
     */
    private boolean onChangeViewModelRsDevice(RSDevice ViewModelRsDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works on one fixed pair of models even if
        // a setter runs at the same time.
        DevicePushSettingViewModel nfSettingVM = mNfSettingVM;
        DeviceItemEntity viewModel = mViewModel;

        boolean showNfSettingInLive = false;
        // 0x1410 covers a new push-setting model, a change to isSupportAlarmSetting, or a full
        // rebind. A null brand config counts as false.
        if ((dirtyFlags & 0x1410L) != 0) {
            OemConfig config = ProductHolder.config;
            if (config != null) {
                showNfSettingInLive = config.isShowNfSettingInLive();
            }
            // Branch bit 0x40000 is what later allows isSupportAlarmSetting to be read.
            if (showNfSettingInLive) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }

        boolean nfSettingVMRsDevicePushOnObservableGet = false;
        boolean nfSettingVMRsDeviceIsConnectedGet = false;
        OnTouchListenerImpl nfSettingVMOnSwitchTouchAndroidViewViewOnTouchListener = null;
        OnCheckedChangeListenerImpl nfSettingVMOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnClickListenerImpl nfSettingVMAlarmTypeSettingAndroidViewViewOnClickListener = null;
        // 0x1485 covers a new push model, its device being replaced, a push flag change, a
        // connection change, or a full rebind.
        if ((dirtyFlags & 0x1485L) != 0) {
            RSDevice nfSettingVMRsDevice = null;
            if (nfSettingVM != null) {
                // read NfSettingVM.RsDevice
                nfSettingVMRsDevice = nfSettingVM.device;
            }
            // Re-registering slot 0 drops the watch on any earlier device and watches the current
            // one, or none when it is null.
            updateRegistration(0, nfSettingVMRsDevice);

            // The push flag is re-read only for its own change, a device or model swap, or a full
            // rebind. A connection change alone skips it.
            if ((dirtyFlags & 0x1405L) != 0) {
                ObservableBoolean nfSettingVMRsDevicePushOnObservable = null;
                if (nfSettingVMRsDevice != null) {
                    // read NfSettingVM.RsDevice.pushOnObservable
                    nfSettingVMRsDevicePushOnObservable = nfSettingVMRsDevice.pushOnObservable;
                }
                updateRegistration(2, nfSettingVMRsDevicePushOnObservable);

                if (nfSettingVMRsDevicePushOnObservable != null) {
                    nfSettingVMRsDevicePushOnObservableGet = nfSettingVMRsDevicePushOnObservable.get();
                }
            }
            // Both the device and this field may be null. Either case leaves the value false,
            // which later makes the push switch and settings icon unclickable.
            if ((dirtyFlags & 0x1481L) != 0) {
                ObservableBoolean nfSettingVMRsDeviceIsConnected = null;
                if (nfSettingVMRsDevice != null) {
                    // read NfSettingVM.RsDevice.isConnected
                    nfSettingVMRsDeviceIsConnected = nfSettingVMRsDevice.isConnected;
                }
                updateRegistration(7, nfSettingVMRsDeviceIsConnected);

                if (nfSettingVMRsDeviceIsConnected != null) {
                    nfSettingVMRsDeviceIsConnectedGet = nfSettingVMRsDeviceIsConnected.get();
                }

                if (nfSettingVMRsDeviceIsConnectedGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Touch and checked listeners depend only on the model reference. With a null model
            // the locals stay null, so the switch loses its listeners instead of keeping stale
            // ones.
            if ((dirtyFlags & 0x1400L) != 0 && nfSettingVM != null) {
                // read NfSettingVM::onSwitchTouch
                if (mNfSettingVMOnSwitchTouchAndroidViewViewOnTouchListener == null) {
                    mNfSettingVMOnSwitchTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl();
                }
                nfSettingVMOnSwitchTouchAndroidViewViewOnTouchListener = mNfSettingVMOnSwitchTouchAndroidViewViewOnTouchListener.setValue(nfSettingVM);
                // read NfSettingVM::onSwitchChange
                if (mNfSettingVMOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    mNfSettingVMOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                }
                nfSettingVMOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = mNfSettingVMOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(nfSettingVM);
            }
            // Rebuilt on the wider 0x1481 mask because it is applied together with the connection
            // state in a single setOnClick call.
            if ((dirtyFlags & 0x1481L) != 0 && nfSettingVM != null) {
                // read NfSettingVM::alarmTypeSetting
                if (mNfSettingVMAlarmTypeSettingAndroidViewViewOnClickListener == null) {
                    mNfSettingVMAlarmTypeSettingAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                nfSettingVMAlarmTypeSettingAndroidViewViewOnClickListener = mNfSettingVMAlarmTypeSettingAndroidViewViewOnClickListener.setValue(nfSettingVM);
            }
        }

        Drawable viewModelMExpandedDrawable = null;
        OnTouchListenerImpl1 viewModelOnSwitchTouchAndroidViewViewOnTouchListener = null;
        OnCheckedChangeListenerImpl1 viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        RSDevice viewModelRsDevice = null;
        boolean viewModelRsDeviceManualAlarmObservableGet = false;
        String viewModelRsDeviceDeviceNameObservableGet = null;
        boolean viewModelRsDeviceMAlarmSwitchGet = false;
        boolean viewModelRsDeviceIsConnectedGet = false;
        Drawable devStatusDrawable = null;
        Drawable manualAlarmDrawable = null;
        int titleColor = 0;
        // 0x1b6a covers any change on the DeviceItemEntity side (the model, its selected flag, its
        // device or one of four device observables) plus a full rebind.
        if ((dirtyFlags & 0x1b6aL) != 0) {
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableBoolean viewModelMExpanded = null;
                if (viewModel != null) {
                    // read ViewModel.mExpanded
                    viewModelMExpanded = viewModel.selected;
                }
                updateRegistration(1, viewModelMExpanded);

                boolean viewModelMExpandedGet = false;
                if (viewModelMExpanded != null) {
                    viewModelMExpandedGet = viewModelMExpanded.get();
                }
                if (viewModelMExpandedGet) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
                // A selected value of true shows ic_expanded. False or a null field shows
                // ic_collapsed.
                viewModelMExpandedDrawable = AppCompatResources.getDrawable(rSettingImg.getContext(),
                        viewModelMExpandedGet ? R.drawable.ic_expanded : R.drawable.ic_collapsed);
            }
            // Mirrors the push-side listener rule: rebuilt only on a model swap or full rebind,
            // and left null when no model is bound.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                // read ViewModel::onSwitchTouch
                if (mViewModelOnSwitchTouchAndroidViewViewOnTouchListener == null) {
                    mViewModelOnSwitchTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl1();
                }
                viewModelOnSwitchTouchAndroidViewViewOnTouchListener = mViewModelOnSwitchTouchAndroidViewViewOnTouchListener.setValue(viewModel);
                // read ViewModel::onSwitchChange
                if (mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1();
                }
                viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
            }
            // 0x1b68 leaves out only the selected flag, so the device is re-fetched whenever it or
            // any of its watched fields may have changed.
            if ((dirtyFlags & 0x1b68L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.RsDevice
                    viewModelRsDevice = viewModel.getRsDevice();
                }
                updateRegistration(9, viewModelRsDevice);

                // Each device sub-block reacts to its own field bit plus device replacement
                // (0x200), model swap (0x800) and full rebind, so one field change re-reads only
                // that field.
                if ((dirtyFlags & 0x1a08L) != 0) {
                    ObservableBoolean viewModelRsDeviceManualAlarmObservable = null;
                    if (viewModelRsDevice != null) {
                        // read ViewModel.RsDevice.manualAlarmObservable
                        viewModelRsDeviceManualAlarmObservable = viewModelRsDevice.manualAlarmObservable;
                    }
                    updateRegistration(3, viewModelRsDeviceManualAlarmObservable);

                    if (viewModelRsDeviceManualAlarmObservable != null) {
                        viewModelRsDeviceManualAlarmObservableGet = viewModelRsDeviceManualAlarmObservable.get();
                    }
                }
                if ((dirtyFlags & 0x1a20L) != 0) {
                    ObservableField<String> viewModelRsDeviceDeviceNameObservable = null;
                    if (viewModelRsDevice != null) {
                        // read ViewModel.RsDevice.deviceNameObservable
                        viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
                    }
                    updateRegistration(5, viewModelRsDeviceDeviceNameObservable);

                    if (viewModelRsDeviceDeviceNameObservable != null) {
                        viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
                    }
                }
                if ((dirtyFlags & 0x1a40L) != 0) {
                    ObservableBoolean viewModelRsDeviceMAlarmSwitch = null;
                    if (viewModelRsDevice != null) {
                        // read ViewModel.RsDevice.mAlarmSwitch
                        viewModelRsDeviceMAlarmSwitch = viewModelRsDevice.mAlarmSwitch;
                    }
                    updateRegistration(6, viewModelRsDeviceMAlarmSwitch);

                    if (viewModelRsDeviceMAlarmSwitch != null) {
                        viewModelRsDeviceMAlarmSwitchGet = viewModelRsDeviceMAlarmSwitch.get();
                    }
                }
                if ((dirtyFlags & 0x1b00L) != 0) {
                    ObservableBoolean viewModelRsDeviceIsConnected = null;
                    if (viewModelRsDevice != null) {
                        // read ViewModel.RsDevice.isConnected
                        viewModelRsDeviceIsConnected = viewModelRsDevice.isConnected;
                    }
                    updateRegistration(8, viewModelRsDeviceIsConnected);

                    if (viewModelRsDeviceIsConnected != null) {
                        viewModelRsDeviceIsConnectedGet = viewModelRsDeviceIsConnected.get();
                    }

                    // Of these branch bits only 0x4000000 is consumed later. It lets
                    // checkIsSupportAlarmSwitch run, so support is checked only for a connected
                    // device.
                    if (viewModelRsDeviceIsConnectedGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    // A connection value of false, including a missing device, picks the offline
                    // icon.
                    devStatusDrawable = AppCompatResources.getDrawable(rDevStatus.getContext(),
                            viewModelRsDeviceIsConnectedGet ? R.drawable.ic_device_online : R.drawable.ic_device_offline);
                    if (viewModelRsDeviceIsConnectedGet) {
                        manualAlarmDrawable = AppCompatResources.getDrawable(rManualAlarm.getContext(), R.drawable.ic_manual_alarm);
                    }
                    else {
                        manualAlarmDrawable = AppCompatResources.getDrawable(rManualAlarm.getContext(), R.drawable.ic_manual_alarm_gray);
                    }
                    // The title text is dimmed with textDisable when the device is offline.
                    titleColor = getColorFromResource(rDetail,
                            viewModelRsDeviceIsConnectedGet ? R.color.textColor : R.color.textDisable);
                }
            }
        }

        // read ViewModel.RsDevice.checkIsSupportAlarmSwitch()
        boolean viewModelRsDeviceSupportAlarmSwitch = (dirtyFlags & 0x4000000L) != 0 && viewModelRsDevice != null
                ? viewModelRsDevice.checkIsSupportAlarmSwitch() : false;

        // Stays false unless the brand config enabled the setting during this pass.
        boolean nfSettingVMIsSupportAlarmSettingGet = false;
        // Without branch bit 0x40000 the field is neither read nor re-registered in this pass.
        if ((dirtyFlags & 0x40000L) != 0) {
            ObservableBoolean nfSettingVMIsSupportAlarmSetting = null;
            if (nfSettingVM != null) {
                // read NfSettingVM.isSupportAlarmSetting
                nfSettingVMIsSupportAlarmSetting = nfSettingVM.isSupportAlarmSetting;
            }
            updateRegistration(4, nfSettingVMIsSupportAlarmSetting);

            if (nfSettingVMIsSupportAlarmSetting != null) {
                nfSettingVMIsSupportAlarmSettingGet = nfSettingVMIsSupportAlarmSetting.get();
            }
        }
        // Saves the mask that decides whether the settings icon's visibility is written at all.
        long nfSettingImgFlags = dirtyFlags & 0x1410L;
        // the setting image is only shown when the brand config allows it
        if (nfSettingImgFlags == 0 || !showNfSettingInLive) {
            // Example: with a null brand config, showNfSettingInLive is false, so the icon is
            // hidden even when the model supports alarm settings.
            nfSettingVMIsSupportAlarmSettingGet = false;
        }
        // Example: a connected device whose checkIsSupportAlarmSwitch returns false gives false,
        // and an offline device gives false without the device being asked.
        long viewModelConnectedFlags = dirtyFlags & 0x1b00L;
        boolean alarmSwitchVisible = viewModelConnectedFlags != 0
                ? (viewModelRsDeviceIsConnectedGet ? viewModelRsDeviceSupportAlarmSwitch : false) : false;

        // Done only on a full rebind. The push switch visibility follows the brand config, which
        // is read in this same pass because 0x1000 lies in 0x1410. The three shared callbacks are
        // attached once because they look up the model when the event fires.
        if ((dirtyFlags & 0x1000L) != 0) {
            BindingAdapters.bindVisibility(this.nfPushSwitch, showNfSettingInLive);
            this.rManualAlarm.setOnClickListener(mCallback3);
            this.contentLayout.setOnClickListener(mCallback1);
            this.contentLayout.setOnLongClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1405L) != 0) {
            // False when the model, device or flag is missing.
            CompoundButtonBindingAdapter.setChecked(this.nfPushSwitch, nfSettingVMRsDevicePushOnObservableGet);
        }
        if ((dirtyFlags & 0x1481L) != 0) {
            // The switch's clickability and the settings icon's click handler both follow the push
            // device's connection, so going offline disables both.
            this.nfPushSwitch.setClickable(nfSettingVMRsDeviceIsConnectedGet);
            ViewBindingAdapter.setOnClick(this.nfSettingImg, nfSettingVMAlarmTypeSettingAndroidViewViewOnClickListener, nfSettingVMRsDeviceIsConnectedGet);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.nfPushSwitch.setOnTouchListener(nfSettingVMOnSwitchTouchAndroidViewViewOnTouchListener);
            // The null second argument installs no attribute-change listener, only the
            // checked-change one.
            CompoundButtonBindingAdapter.setListeners(this.nfPushSwitch, nfSettingVMOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        // Example: the device goes offline, slot 8 fires and sets bit 0x100. This pass re-reads
        // the device and its connection, then hides and disables rAlarmSwitch and switches to the
        // offline icon, gray alarm icon and disabled text color. The name, manual alarm and
        // checked-state writes are skipped because their masks lack 0x100.
        if (viewModelConnectedFlags != 0) {
            BindingAdapters.bindVisibility(this.rAlarmSwitch, alarmSwitchVisible);
            this.rAlarmSwitch.setClickable(viewModelRsDeviceIsConnectedGet);
            ImageViewBindingAdapter.setImageDrawable(this.rDevStatus, devStatusDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rManualAlarm, manualAlarmDrawable);
            BindingAdapters.setTextColor(this.rDetail, titleColor);
        }
        if ((dirtyFlags & 0x1a40L) != 0) {
            // Reflects the device's mAlarmSwitch value. The switch shows unchecked when the device
            // is missing.
            CompoundButtonBindingAdapter.setChecked(this.rAlarmSwitch, viewModelRsDeviceMAlarmSwitchGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Attaches the entity's listeners to rAlarmSwitch, or removes them when the entity is
            // null.
            this.rAlarmSwitch.setOnTouchListener(viewModelOnSwitchTouchAndroidViewViewOnTouchListener);
            CompoundButtonBindingAdapter.setListeners(this.rAlarmSwitch, viewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        if (nfSettingImgFlags != 0) {
            // Runs only when 0x1410 matched, so other passes leave the icon's visibility as it
            // was.
            BindingAdapters.bindVisibility(this.nfSettingImg, nfSettingVMIsSupportAlarmSettingGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rSettingImg, viewModelMExpandedDrawable);
        }
        if ((dirtyFlags & 0x1a08L) != 0) {
            // The manual alarm button is hidden when the device or its flag is missing.
            BindingAdapters.bindVisibility(this.rManualAlarm, viewModelRsDeviceManualAlarmObservableGet);
        }
        if ((dirtyFlags & 0x1a20L) != 0) {
            // A missing device or name passes null as the text.
            TextViewBindingAdapter.setText(this.rDetail, viewModelRsDeviceDeviceNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DeviceItemEntity viewModel = mViewModel;
        // Click sources 1 (the row) and 3 (the manual alarm icon) share this method. A click with
        // no model bound is ignored.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (sourceId == 1) {
            if (viewModelJavaLangObjectNull) {
                viewModel.onDeviceClick();
            }
        }
        else if (sourceId == 3) {
            if (viewModelJavaLangObjectNull) {
                viewModel.onManualAlarm();
            }
        }
    }
    /**
     * Returns the model's result as the consumed flag. With no model bound it returns false, so
     * the long press is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        DeviceItemEntity viewModel = mViewModel;
        // viewModel.onDeviceLongClick(v)
        boolean viewModelOnDeviceLongClickV = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnDeviceLongClickV = viewModel.onDeviceLongClick(callbackArg_0);
        }
        return viewModelOnDeviceLongClickV;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The push model whose alarmTypeSetting receives clicks on nfSettingImg.
         */
        private DevicePushSettingViewModel value;
        /**
         * Returns null for a null model, so the binding installs no listener rather than one that
         * forwards to null.
         */
        public OnClickListenerImpl setValue(DevicePushSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.alarmTypeSetting(arg0)            ;
        }
    }
    /**
     * Forwards checked changes of nfPushSwitch to the push model's onSwitchChange.
     */
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener{
        private DevicePushSettingViewModel value;
        public OnCheckedChangeListenerImpl setValue(DevicePushSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.onSwitchChange(arg0,arg1)            ;
        }
    }
    /**
     * Forwards checked changes of rAlarmSwitch to the DeviceItemEntity's onSwitchChange.
     */
    public static class OnCheckedChangeListenerImpl1 implements CompoundButton.OnCheckedChangeListener{
        private DeviceItemEntity value;
        public OnCheckedChangeListenerImpl1 setValue(DeviceItemEntity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.onSwitchChange(arg0,arg1)            ;
        }
    }
    /**
     * Forwards touches on nfPushSwitch. The model's return value decides whether the touch is
     * consumed.
     */
    public static class OnTouchListenerImpl implements View.OnTouchListener{
        private DevicePushSettingViewModel value;
        public OnTouchListenerImpl setValue(DevicePushSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            return this.value.onSwitchTouch(arg0,arg1)            ;        }
    }
    /**
     * Forwards touches on rAlarmSwitch to the DeviceItemEntity, returning its consumed flag.
     */
    public static class OnTouchListenerImpl1 implements View.OnTouchListener{
        private DeviceItemEntity value;
        public OnTouchListenerImpl1 setValue(DeviceItemEntity value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            return this.value.onSwitchTouch(arg0,arg1)            ;        }
    }
}
