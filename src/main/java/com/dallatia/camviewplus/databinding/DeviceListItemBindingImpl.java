/*
 * Binds one device-list row's views to an RSDevice, a DeviceModel and a DeviceListViewModel, and
 * sends the row's clicks back to the view model. Setters and observable change callbacks only set
 * bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the lock, recomputes only the values whose bits are set, and pushes them into the views. Bit
 * 0x40 means a full refresh and is part of every mask, so the first pass sets every view, click
 * listener and text watcher. Text typed into tvPort and tvType flows back into the models through
 * two inverse listeners.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.DeviceListViewModel;
import com.dallatia.camviewplus.utils.brand.OemConfig;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

/**
 * Also serves as the click target for every OnClickListener it creates: each listener carries a
 * source id, and _internalCallbackOnClick switches on that id to pick the view-model action.
 */
public class DeviceListItemBindingImpl extends DeviceListItemBinding implements OnClickListener.ClickCallback {

    /**
     * Stays null because the row layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings array
     * passed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Writes text the user types into tvPort back into deviceModel through setAddress. If
     * deviceModel is null the edit is dropped and nothing is stored.
     */
    private InverseBindingListener addressChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of deviceModel.getAddress()
            String textServer = TextViewBindingAdapter.getTextString(tvPort);
            // localize variables for thread safety
            // deviceModel != null
            boolean deviceModelJavaLangObjectNull = false;
            // deviceModel
            DeviceModel model = deviceModel;

            // Copies the field into a local first, so a setter running on another thread cannot
            // null it between the check and the call.
            deviceModelJavaLangObjectNull = (model) != (null);
            if (deviceModelJavaLangObjectNull) {
                model.setAddress(((java.lang.String) (textServer)));
            }
        }
    };
    /**
     * Writes text typed into tvType into device.deviceNameObservable. That set fires the
     * observable, which marks bit 0x1 and rebinds tvType with the same value. A null device or a
     * null observable drops the edit.
     */
    private InverseBindingListener deviceNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of device.deviceNameObservable
            String textServer = TextViewBindingAdapter.getTextString(tvType);
            // localize variables for thread safety
            // device.deviceNameObservable
            androidx.databinding.ObservableField<java.lang.String> deviceDeviceNameObservable = null;
            // device.deviceNameObservable != null
            boolean deviceDeviceNameObservableJavaLangObjectNull = false;
            // device != null
            boolean deviceJavaLangObjectNull = false;
            // device
            com.dallatia.camviewplus.model.data.RSDevice device = DeviceListItemBindingImpl.this.device;

            deviceJavaLangObjectNull = (device) != (null);
            if (deviceJavaLangObjectNull) {
                deviceDeviceNameObservable = device.deviceNameObservable;

                deviceDeviceNameObservableJavaLangObjectNull = (deviceDeviceNameObservable) != (null);
                if (deviceDeviceNameObservableJavaLangObjectNull) {
                    deviceDeviceNameObservable.set(((java.lang.String) (textServer)));
                }
            }
        }
    };


    /**
     * Starts with every bit set, and the constructor then narrows it to 0x40. Low bits mean: 0x1
     * name observable, 0x2 device, 0x4 connect state, 0x8 isConnected, 0x10 deviceModel, 0x20
     * viewModel, 0x40 full refresh. Guard every read and write with the instance lock.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Each of these listeners is created once in the constructor and attached only during a
     * full-refresh pass.
     */
    @Nullable
    private final View.OnClickListener stickyClickListener;
    @Nullable
    private final View.OnClickListener qrCodeClickListener;
    @Nullable
    private final View.OnClickListener modifyPasswordClickListener;
    @Nullable
    private final View.OnClickListener deleteClickListener;
    @Nullable
    private final View.OnClickListener editDevNameClickListener;
    @Nullable
    private final View.OnClickListener editDeviceClickListener;
    @Nullable
    private final View.OnClickListener alarmTipClickListener;
    @Nullable
    private final View.OnClickListener playVideoClickListener;
    @Nullable
    private final View.OnClickListener smartHomeClickListener;


    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 13 receives the connection-text view, which the superclass stores but this class
        // never updates.
        sViewsWithIds.put(R.id.tv_dev_connection_text, 13);
    }


    public DeviceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 14 views of the row in one walk over root and hands them to the private
        // constructor as an array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of local observable slots, which matches the
        // registration ids 0 to 3 used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that were used to find each view, since the views are now held in
        // fields.
        this.itemContainer.setTag(null);
        this.ivOnline.setTag(null);
        this.ivRecord.setTag(null);
        this.ivAlarm.setTag(null);
        this.ivMotion.setTag(null);
        this.ivLock.setTag(null);
        this.ivWifi.setTag(null);
        this.ivPlay.setTag(null);
        this.ivStatus.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvPort.setTag(null);
        this.tvType.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        stickyClickListener = new OnClickListener(this, 7);
        qrCodeClickListener = new OnClickListener(this, 3);
        modifyPasswordClickListener = new OnClickListener(this, 4);
        deleteClickListener = new OnClickListener(this, 5);
        editDevNameClickListener = new OnClickListener(this, 1);
        playVideoClickListener = new OnClickListener(this, 8);
        editDeviceClickListener = new OnClickListener(this, 6);
        alarmTipClickListener = new OnClickListener(this, 2);
        smartHomeClickListener = new OnClickListener(this, 9);
        // Runs last so that all listener fields exist before the first binding pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every computation
                // and view update in executeBindings.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20, even though no view depends on
            // viewModel.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids it does not own, so a caller can tell the variable was ignored. Ids 7,
     * 8 and 27 are the same ones the setters pass to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setDevice((com.dallatia.camviewplus.model.data.RSDevice) variable);
        }
        else if (8 == variableId) {
            setDeviceModel((com.dallatia.camviewplus.model.DeviceModel) variable);
        }
        else if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.serverlist.DeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.dallatia.camviewplus.model.data.RSDevice Device) {
        // Moves observation of slot 1 to the new device, or stops it when Device is null, so that
        // changes on a device no longer bound to this row are not seen.
        updateRegistration(1, Device);
        this.device = Device;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        // Only schedules work, and several setter calls before the next frame share one
        // executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable com.dallatia.camviewplus.model.DeviceModel DeviceModel) {
        // DeviceModel is not registered for observation, so later changes inside it reach the row
        // only when this setter or invalidateAll runs again.
        this.deviceModel = DeviceModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.DeviceListViewModel ViewModel) {
        // Bit 0x20 drives no view update, because the view model is read only at click time.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDeviceNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 2 :
                return onChangeDeviceMConnectState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDeviceIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceDeviceNameObservable(androidx.databinding.ObservableField<java.lang.String> deviceNameObservable, int fieldId) {
        // Only field id 0, a change of the whole object, marks the bit. Any other field id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevice(com.dallatia.camviewplus.model.data.RSDevice Device, int fieldId) {
        // For a device change, every value derived from the device is recomputed, because all the
        // device masks include bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceMConnectState(androidx.databinding.ObservableField<java.lang.String> mConnectState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceIsConnected(androidx.databinding.ObservableBoolean isConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes the field inside the lock, then works on the copy outside it.
        // A change that arrives during the pass sets fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RSDevice device = this.device;
        DeviceModel deviceModel = this.deviceModel;
        int smartHomeVisibility = 0;
        java.lang.String deviceDeviceNameObservableGet = null;
        int internalIpVisibility = 0;
        java.lang.String connectStateText = null;
        int firstLoginVisibility = 0;
        boolean deviceIsConnectedGet = false;
        int connectStateTextColor = 0;
        Drawable playDrawable = null;
        Drawable stickyDrawable = null;
        java.lang.String statusAddress = null;
        boolean deviceIsSupportSmartHome = false;
        Drawable smartHomeDrawable = null;

        // Runs only on a full refresh, so a later change to ProductHolder.config is shown only
        // after invalidateAll. A null config counts as smart home disabled.
        if ((dirtyFlags & 0x40L) != 0) {
            // read ProductHolder.config.isEnableSmartHome()
            OemConfig config = ProductHolder.config;
            boolean isEnableSmartHome;
            if (config != null) {
                isEnableSmartHome = config.isEnableSmartHome();
            } else {
                isEnableSmartHome = false;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (isEnableSmartHome) {
                    // The bits set from here on in the local copy record which branch was taken.
                    // Of these, only 0x10000 is read again, at the smart-home check below.
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            smartHomeVisibility = ((isEnableSmartHome) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x4f is 0x40 together with the four device-related bits 0x1 to 0x8, so the whole device
        // section is skipped when only deviceModel or viewModel changed.
        if ((dirtyFlags & 0x4fL) != 0) {

            // 0x43 covers a full refresh, a new device, or a change of the name observable.
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableField<String> deviceNameObservable = null;
                if (device != null) {
                    // read device.deviceNameObservable
                    deviceNameObservable = device.deviceNameObservable;
                }
                // Runs even when the observable is null, which stops watching the previous
                // device's name field.
                updateRegistration(0, deviceNameObservable);

                if (deviceNameObservable != null) {
                    // read device.deviceNameObservable.get()
                    deviceDeviceNameObservableGet = deviceNameObservable.get();
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                boolean deviceIsInternalIPV4 = false;
                if (device != null) {
                    // read device.isInternalIPV4()
                    deviceIsInternalIPV4 = device.isInternalIPV4();
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    if (deviceIsInternalIPV4) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // read device.isInternalIPV4() ? View.VISIBLE : View.GONE
                internalIpVisibility = ((deviceIsInternalIPV4) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x46 covers a full refresh, a new device, or a change of the connect-state field.
            // For example, the state "first_login_flag" makes ivWifi visible, and any other value
            // or null hides it.
            if ((dirtyFlags & 0x46L) != 0) {
                ObservableField<String> mConnectState = null;
                if (device != null) {
                    // read device.mConnectState
                    mConnectState = device.mConnectState;
                }
                updateRegistration(2, mConnectState);

                java.lang.String deviceMConnectStateGet = null;
                if (mConnectState != null) {
                    deviceMConnectStateGet = mConnectState.get();
                }

                // read device.mConnectState.get().equals("first_login_flag")
                boolean isFirstLogin;
                if (deviceMConnectStateGet != null) {
                    isFirstLogin = deviceMConnectStateGet.equals("first_login_flag");
                } else {
                    isFirstLogin = false;
                }
                if ((dirtyFlags & 0x46L) != 0) {
                    if (isFirstLogin) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // A null state is passed through to getState unchanged.
                connectStateText = RSDefine.ConnectState.getState(deviceMConnectStateGet);
                firstLoginVisibility = ((isFirstLogin) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x4a covers a full refresh, a new device, or a change of isConnected. A null device
            // or a null field leaves deviceIsConnectedGet false, which selects the offline color
            // and drawable.
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableBoolean isConnected = null;
                if (device != null) {
                    // read device.isConnected
                    isConnected = device.isConnected;
                }
                updateRegistration(3, isConnected);

                if (isConnected != null) {
                    // read device.isConnected.get()
                    deviceIsConnectedGet = isConnected.get();
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (deviceIsConnectedGet) {
                        // 0x10000 set here is what allows the smart-home support read below, so
                        // that read happens only for a connected device.
                        dirtyFlags |= 0x10000L | 0x40000L | 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L | 0x20000L | 0x200000L;
                    }
                }
                // read device.isConnected.get() ? R.color.textConnectOnline : R.color.textConnectOffline
                connectStateTextColor = getColorFromResource(tvName, deviceIsConnectedGet ? R.color.textConnectOnline : R.color.textConnectOffline);

                // read device.isConnected.get() ? R.drawable.ic_preview : R.drawable.ic_preview_offline
                playDrawable = AppCompatResources.getDrawable(ivPlay.getContext(), deviceIsConnectedGet ? R.drawable.ic_preview : R.drawable.ic_preview_offline);
            }
        }

        // 0x50 covers a full refresh or a new DeviceModel. A null model leaves the address null
        // and the sticky state false, which shows ic_sticky.
        if ((dirtyFlags & 0x50L) != 0) {
            boolean statusTop = false;
            if (deviceModel != null) {
                // read deviceModel.getAddress()
                statusAddress = deviceModel.getAddress();
                // read deviceModel.getTop()
                statusTop = deviceModel.getTop();
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (statusTop) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read deviceModel.getTop() ? R.drawable.ic_sticky_on : R.drawable.ic_sticky
            stickyDrawable = AppCompatResources.getDrawable(ivStatus.getContext(), statusTop ? R.drawable.ic_sticky_on : R.drawable.ic_sticky);
        }

        // Example: connected and support true gives an enabled ivLock with ic_googlehome_on.
        // Disconnected, or connected with support false, gives a disabled ivLock with
        // ic_googlehome.
        if ((dirtyFlags & 0x10000L) != 0 && device != null) {
            // read device.isSupportSmartHome()
            deviceIsSupportSmartHome = device.isSupportSmartHome();
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // read device.isConnected.get() ? device.isSupportSmartHome() : false
            if (!deviceIsConnectedGet) {
                deviceIsSupportSmartHome = false;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (deviceIsSupportSmartHome) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            smartHomeDrawable = AppCompatResources.getDrawable(ivLock.getContext(), deviceIsSupportSmartHome ? R.drawable.ic_googlehome_on : R.drawable.ic_googlehome);
        } else {
            // These resets only matter for symmetry, because the apply step that uses them checks
            // the same 0x4a mask and is skipped as well.
            deviceIsSupportSmartHome = false;
            smartHomeDrawable = null;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners and text watchers are attached only on a full refresh, because they never
            // change after construction.
            this.itemContainer.setVisibility(smartHomeVisibility);
            // The view names do not match their actions: ivOnline opens the alarm tip, ivRecord
            // deletes, ivAlarm shows the QR code, ivMotion edits the device, ivLock opens smart
            // home, and ivWifi changes the password.
            this.ivOnline.setOnClickListener(alarmTipClickListener);
            this.ivRecord.setOnClickListener(deleteClickListener);
            this.ivAlarm.setOnClickListener(qrCodeClickListener);
            this.ivMotion.setOnClickListener(editDeviceClickListener);
            this.ivLock.setOnClickListener(smartHomeClickListener);
            this.ivWifi.setOnClickListener(modifyPasswordClickListener);
            this.ivPlay.setOnClickListener(playVideoClickListener);
            this.ivStatus.setOnClickListener(stickyClickListener);
            // Adds only an after-change callback that fires the inverse listener, so each edit in
            // tvPort is written into deviceModel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPort, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressChangedListener);
            this.tvType.setOnClickListener(editDevNameClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceNameChangedListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.ivOnline.setVisibility(internalIpVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.ivLock.setEnabled(deviceIsSupportSmartHome);
            ImageViewBindingAdapter.setImageDrawable(this.ivLock, smartHomeDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivPlay, playDrawable);
            // Colors tvName by connection state, while its text is set from the connect state
            // below.
            BindingAdapters.setTextColor(this.tvName, connectStateTextColor);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.ivWifi.setVisibility(firstLoginVisibility);
            TextViewBindingAdapter.setText(this.tvName, connectStateText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivStatus, stickyDrawable);
            TextViewBindingAdapter.setText(this.tvPort, statusAddress);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.tvType, deviceDeviceNameObservableGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // device
        com.dallatia.camviewplus.model.data.RSDevice device = this.device;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DeviceListViewModel viewModel = this.viewModel;


        switch(sourceId) {
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null viewModel makes every click do nothing. A null device is passed on
                // unchanged.
                if (viewModelJavaLangObjectNull) {
                    viewModel.stickyDevice(callbackArg_0, device);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.qrCodeClicked(callbackArg_0, device);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Unlike most actions, this one and the smart-home action receive only the
                    // device, not the clicked view.
                    viewModel.modifyPassword(device);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.deleteDevice(callbackArg_0, device);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editDevName(callbackArg_0, device);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.playVideoDevice(callbackArg_0, device);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editDevice(callbackArg_0, device);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickAlarmTip(callbackArg_0, device);
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoSmartHomeOption(device);
                }
                break;
            }
        }
    }
}
