/*
 * Keeps the device add/edit screen's form fields, tip icons and action buttons in step with a
 * DeviceAddViewModel, and sends user input and clicks back to it. Changes are recorded as bits in
 * mDirtyFlags: setViewmodel, invalidateAll and the onChange* handlers set them, and requestRebind
 * schedules executeBindings. executeBindings takes and clears the bits under the lock, reads only
 * the view-model values those bits cover, then writes only the affected views. The address, user
 * name and password fields are two-way through inverse listeners. The port field is one-way and
 * reports edits through AfterTextChangedImpl. Clicks come back through _internalCallbackOnClick
 * with the source id of the listener that fired.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.deviceedit.DeviceAddViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Implements ClickCallback so that all five click listeners can route to one method,
 * _internalCallbackOnClick, which picks the action by the id each listener was built with.
 */
public class DeviceAddActBindingImpl extends DeviceAddActBinding implements OnClickListener.ClickCallback {

    /**
     * Tells mapBindings that slot 10 holds the included toolbar layout, whose root sits under the
     * view in slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are reached by id rather than by a binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count, slots 0 to 12, and it must match the 13 passed to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {10},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        // tv_id_text and tv_port_text get slots 11 and 12 only so that the base class can expose
        // them; no expression in executeBindings touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_id_text, 11);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_port_text, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private com.dallatia.camviewplus.databinding.DeviceAddActBindingImpl.AfterTextChangedImpl mViewmodelAfterPortTextChangedAndroidx_databindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // one bit per observed field, plus 0x100 for the viewmodel and 0x200 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Resolves every view of the inflated layout into an array of 13 slots and passes it to the
     * private constructor.
     */
    public DeviceAddActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DeviceAddActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots that updateRegistration and onFieldChange use, local
        // ids 0 to 7. The casts tie each slot index to a view, so slot numbers used elsewhere must
        // stay in line with this list.
        super(bindingComponent, root, 8
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag each view carried so that mapBindings could find it, leaving the tag free
        // for other use.
        this.etPassword.setTag(null);
        this.etAddress.setTag(null);
        this.etPort.setTag(null);
        this.etUserName.setTag(null);
        this.ivPortTip.setTag(null);
        this.ivAlarmTip.setTag(null);
        // Slot 0 is the root LinearLayout; it is kept only so that its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so that its changes and lifecycle are tied to
        // this binding.
        setContainedBinding(this.toolbarLayout);
        this.tvModifyPsw.setTag(null);
        this.tvResetWifi.setTag(null);
        this.tvSave.setTag(null);
        // Marks the root view with this binding so that later lookups by root find the same
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // The ids here are the sourceId values that _internalCallbackOnClick switches on: 1 alarm
        // tip, 2 port tip, 3 save, 4 modify password, 5 reset Wi-Fi, as executeBindings wires
        // them.
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        // Starts with a full rebind so that the first executeBindings fills every view and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone passes every mask in executeBindings,
                // because each mask includes 0x200, so any pending bits are redundant.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar has its own dirty state, so it is invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's bits are set or the included toolbar still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 28, the id setViewmodel reports, so the caller can tell
     * that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.deviceedit.DeviceAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is stored here; the bit 0x100 makes the next executeBindings re-read
     * every view-model value and re-register each observable it holds.
     */
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.deviceedit.DeviceAddViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies anyone observing this binding that the view-model variable changed, then
        // schedules the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included toolbar as well, so LiveData bound there follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local observable id, as given to updateRegistration, to the handler that sets its
     * dirty bit. It returns true only when a bit was set, which lets the caller schedule a rebind;
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowAlarmTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelIsModifyPswEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsSaveEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelIsResetWIFIEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 6 :
                return onChangeViewmodelIsBasconApp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewmodelObservePort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id data binding uses for a change of the whole
     * observable. Each one ORs a single bit: 0x1 alarm tips, 0x2 toolbar, 0x4 modify password, 0x8
     * save, 0x10 reset Wi-Fi, 0x20 device, 0x40 app flag, 0x80 port.
     */
    private boolean onChangeViewmodelShowAlarmTips(androidx.databinding.ObservableBoolean ViewmodelShowAlarmTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is excluded from the 0x3fd read mask in executeBindings, so a toolbar change alone
     * reads no view-model values; the toolbar is refreshed by executeBindingsOn.
     */
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsModifyPswEnable(androidx.databinding.ObservableBoolean ViewmodelIsModifyPswEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSaveEnable(androidx.databinding.ObservableBoolean ViewmodelIsSaveEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsResetWIFIEnable(androidx.databinding.ObservableBoolean ViewmodelIsResetWIFIEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewmodelRsDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsBasconApp(androidx.databinding.ObservableBoolean ViewmodelIsBasconApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObservePort(androidx.databinding.ObservableField<java.lang.String> ViewmodelObservePort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes values for each group whose dirty bits are set, then
     * it writes the views. A group's mask is its own bit plus 0x300, so setting a new view model
     * or a full rebind refreshes every group. For example, a change of the isSaveEnable observable
     * sets 0x8, which passes 0x308, so only the save button is restyled.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while binding sets fresh bits
        // in mDirtyFlags and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewmodelShowAlarmTips = null;
        boolean viewmodelShowAlarmTipsGetBoolean = false;
        int viewmodelShowAlarmTipsViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelAddress = null;
        java.lang.String viewmodelPassword = null;
        java.lang.String viewmodelUserName = null;
        AfterTextChangedImpl viewmodelAfterPortTextChanged = null;
        ObservableBoolean viewmodelIsModifyPswEnable = null;
        boolean viewmodelIsModifyPswEnableGet = false;
        int viewmodelIsModifyPswEnableTextColor = 0;
        Drawable viewmodelIsModifyPswEnableBackground = null;
        ObservableBoolean viewmodelIsSaveEnable = null;
        boolean viewmodelIsSaveEnableGet = false;
        int viewmodelIsSaveEnableTextColor = 0;
        Drawable viewmodelIsSaveEnableBackground = null;
        ObservableBoolean viewmodelIsResetWIFIEnable = null;
        boolean viewmodelIsResetWIFIEnableGet = false;
        int viewmodelIsResetWIFIEnableTextColor = 0;
        Drawable viewmodelIsResetWIFIEnableBackground = null;
        RSDevice rsDevice = null;
        boolean rsDeviceIsStationDevice = false;
        int rsDeviceIsStationDeviceViewVISIBLEViewGONE = 0;
        ObservableBoolean viewmodelIsBasconApp = null;
        boolean viewmodelIsBasconAppGetInverse = false;
        int viewmodelIsBasconAppGetInverseViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> viewmodelObservePort = null;
        java.lang.String viewmodelObservePortGet = null;
        DeviceAddViewModel viewmodel = mViewmodel;

        // 0x3fd is every low bit from 0x1 to 0x200 except the toolbar's 0x2.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showAlarmTips
                        viewmodelShowAlarmTips = viewmodel.showAlarmTips;
                    }
                    // Re-registering at each read moves the listener to the current observable, or
                    // drops it when null, so that a later value change reaches onFieldChange with
                    // local id 0.
                    updateRegistration(0, viewmodelShowAlarmTips);


                    if (viewmodelShowAlarmTips != null) {
                        // read viewmodel.showAlarmTips.get()
                        viewmodelShowAlarmTipsGetBoolean = viewmodelShowAlarmTips.get();
                    }
                // The high bits set here and in the matching blocks below only mark which branch
                // was taken. They go to the local copy only, so mDirtyFlags is unaffected.
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewmodelShowAlarmTipsGetBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewmodel.showAlarmTips.get() ? View.VISIBLE : View.GONE
                    viewmodelShowAlarmTipsViewVISIBLEViewGONE = ((viewmodelShowAlarmTipsGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Plain getters that are not observed, so these values refresh only when the view
            // model is set or on a full rebind. The port watcher is reused across passes, and its
            // setValue yields null when the view model is null.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.address
                        viewmodelAddress = viewmodel.getAddress();
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.getPassword();
                        // read viewmodel.userName
                        viewmodelUserName = viewmodel.getUserName();
                        // read viewmodel::afterPortTextChanged
                        viewmodelAfterPortTextChanged = (((mViewmodelAfterPortTextChangedAndroidx_databindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mViewmodelAfterPortTextChangedAndroidx_databindingAdaptersTextViewBindingAdapterAfterTextChanged = new com.dallatia.camviewplus.databinding.DeviceAddActBindingImpl.AfterTextChangedImpl()) : mViewmodelAfterPortTextChangedAndroidx_databindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(viewmodel));
                    }
            }
            // A null view model or a null observable leaves the flag false, which gives the
            // disabled look: shape_dev_save_disable and textColor.
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isModifyPswEnable
                        viewmodelIsModifyPswEnable = viewmodel.isModifyPswEnable;
                    }
                    updateRegistration(2, viewmodelIsModifyPswEnable);


                    if (viewmodelIsModifyPswEnable != null) {
                        // read viewmodel.isModifyPswEnable.get()
                        viewmodelIsModifyPswEnableGet = viewmodelIsModifyPswEnable.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewmodelIsModifyPswEnableGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewmodel.isModifyPswEnable.get() ? @color/textColorInColorView : @color/textColor
                    viewmodelIsModifyPswEnableTextColor = ((viewmodelIsModifyPswEnableGet) ? (getColorFromResource(tvModifyPsw, R.color.textColorInColorView)) : (getColorFromResource(tvModifyPsw, R.color.textColor)));
                    // read viewmodel.isModifyPswEnable.get() ? @drawable/shape_dev_save : @drawable/shape_dev_save_disable
                    viewmodelIsModifyPswEnableBackground = ((viewmodelIsModifyPswEnableGet) ? (AppCompatResources.getDrawable(tvModifyPsw.getContext(), com.dallatia.camviewplus.R.drawable.shape_dev_save)) : (AppCompatResources.getDrawable(tvModifyPsw.getContext(), com.dallatia.camviewplus.R.drawable.shape_dev_save_disable)));
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isSaveEnable
                        viewmodelIsSaveEnable = viewmodel.isSaveEnable;
                    }
                    updateRegistration(3, viewmodelIsSaveEnable);


                    if (viewmodelIsSaveEnable != null) {
                        // read viewmodel.isSaveEnable.get()
                        viewmodelIsSaveEnableGet = viewmodelIsSaveEnable.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewmodelIsSaveEnableGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewmodel.isSaveEnable.get() ? @drawable/shape_dev_save : @drawable/shape_dev_save_disable
                    viewmodelIsSaveEnableBackground = ((viewmodelIsSaveEnableGet) ? (AppCompatResources.getDrawable(tvSave.getContext(), com.dallatia.camviewplus.R.drawable.shape_dev_save)) : (AppCompatResources.getDrawable(tvSave.getContext(), com.dallatia.camviewplus.R.drawable.shape_dev_save_disable)));
                    // read viewmodel.isSaveEnable.get() ? @color/textColorInColorView : @color/textColor
                    viewmodelIsSaveEnableTextColor = ((viewmodelIsSaveEnableGet) ? (getColorFromResource(tvSave, R.color.textColorInColorView)) : (getColorFromResource(tvSave, R.color.textColor)));
            }
            // Here the drawable id is chosen before a single getDrawable call, unlike the save and
            // modify-password groups, which call getDrawable in each branch; the result is the
            // same.
            if ((dirtyFlags & 0x310L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isResetWIFIEnable
                        viewmodelIsResetWIFIEnable = viewmodel.isResetWIFIEnable;
                    }
                    updateRegistration(4, viewmodelIsResetWIFIEnable);


                    if (viewmodelIsResetWIFIEnable != null) {
                        // read viewmodel.isResetWIFIEnable.get()
                        viewmodelIsResetWIFIEnableGet = viewmodelIsResetWIFIEnable.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewmodelIsResetWIFIEnableGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read viewmodel.isResetWIFIEnable.get() ? @drawable/shape_dev_save : @drawable/shape_dev_save_disable
                    viewmodelIsResetWIFIEnableBackground = AppCompatResources.getDrawable(tvResetWifi.getContext(), (viewmodelIsResetWIFIEnableGet) ? (com.dallatia.camviewplus.R.drawable.shape_dev_save) : (com.dallatia.camviewplus.R.drawable.shape_dev_save_disable));
                    // read viewmodel.isResetWIFIEnable.get() ? @color/textColorInColorView : @color/textColor
                    viewmodelIsResetWIFIEnableTextColor = ((viewmodelIsResetWIFIEnableGet) ? (getColorFromResource(tvResetWifi, R.color.textColorInColorView)) : (getColorFromResource(tvResetWifi, R.color.textColor)));
            }
            // A null device, or a null view model, leaves rsDeviceIsStationDevice false, so the
            // reset Wi-Fi button is GONE.
            if ((dirtyFlags & 0x320L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.rsDevice
                        rsDevice = viewmodel.getRsDevice();
                    }
                    // Registered as local id 5, so a change of the whole device object re-runs
                    // this block and the button's visibility follows isStationDevice().
                    updateRegistration(5, rsDevice);


                    if (rsDevice != null) {
                        // read viewmodel.rsDevice.isStationDevice()
                        rsDeviceIsStationDevice = rsDevice.isStationDevice();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(rsDeviceIsStationDevice) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewmodel.rsDevice.isStationDevice() ? View.VISIBLE : View.GONE
                    rsDeviceIsStationDeviceViewVISIBLEViewGONE = ((rsDeviceIsStationDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The flag is inverted, and a null observable counts as false. For example, with no
            // view model, false becomes true, which gives VISIBLE, so the port tip shows.
            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isBasconApp
                        viewmodelIsBasconApp = viewmodel.isBasconApp;
                    }
                    updateRegistration(6, viewmodelIsBasconApp);


                    // read !viewmodel.isBasconApp.get()
                    viewmodelIsBasconAppGetInverse = !((viewmodelIsBasconApp != null) ? viewmodelIsBasconApp.get() : false);
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewmodelIsBasconAppGetInverse) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read !viewmodel.isBasconApp.get() ? View.VISIBLE : View.GONE
                    viewmodelIsBasconAppGetInverseViewVISIBLEViewGONE = ((viewmodelIsBasconAppGetInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the port text comes from an observable; editing the field does not write back
            // here, so the view model updates observePort itself if it wants the text kept.
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.observePort
                        viewmodelObservePort = viewmodel.observePort;
                    }
                    updateRegistration(7, viewmodelObservePort);


                    if (viewmodelObservePort != null) {
                        // read viewmodel.observePort.get()
                        viewmodelObservePortGet = viewmodelObservePort.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewmodelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, viewmodelAddress);
            // This watcher is attached before the port text is set further down, so on a pass
            // where both run, the new watcher already sees that text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPort, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)viewmodelAfterPortTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, viewmodelUserName);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // These inverse listeners are attached only on a full rebind (0x200). They read the
            // view model at the time of each edit, so a later setViewmodel needs no re-attachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPasswordChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mAddressChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mUserNameChangedListener);
            // Click listeners are fixed objects, so they are set only on a full rebind; the view
            // model is looked up when a click happens.
            this.ivPortTip.setOnClickListener(mCallback2);
            this.ivAlarmTip.setOnClickListener(mCallback1);
            this.tvModifyPsw.setOnClickListener(mCallback4);
            this.tvResetWifi.setOnClickListener(mCallback5);
            this.tvSave.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPort, viewmodelObservePortGet);
        }
        // The port tip shows only when the inverted isBasconApp flag computed above is true.
        if ((dirtyFlags & 0x340L) != 0) {

            this.ivPortTip.setVisibility(viewmodelIsBasconAppGetInverseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.ivAlarmTip.setVisibility(viewmodelShowAlarmTipsViewVISIBLEViewGONE);
        }
        // Background, enabled state and text colour are all driven by the same flag, so a disabled
        // button both looks disabled and ignores clicks.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvModifyPsw, viewmodelIsModifyPswEnableBackground);
            this.tvModifyPsw.setEnabled(viewmodelIsModifyPswEnableGet);
            BindingAdapters.setTextColor(this.tvModifyPsw, viewmodelIsModifyPswEnableTextColor);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.tvResetWifi.setVisibility(rsDeviceIsStationDeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvResetWifi, viewmodelIsResetWIFIEnableBackground);
            this.tvResetWifi.setEnabled(viewmodelIsResetWIFIEnableGet);
            BindingAdapters.setTextColor(this.tvResetWifi, viewmodelIsResetWIFIEnableTextColor);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSave, viewmodelIsSaveEnableBackground);
            this.tvSave.setEnabled(viewmodelIsSaveEnableGet);
            BindingAdapters.setTextColor(this.tvSave, viewmodelIsSaveEnableTextColor);
        }
        // Runs the included toolbar's pending bindings in the same pass, after this layout's
        // views.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;



        // mViewmodel is read when the click happens, and a null view model turns the click into a
        // no-op. An unknown sourceId falls through the switch and does nothing.
        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onClickPortTip();
                }
                break;
            }
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.resetWIFI();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onClickAlarmTip();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.saveDeviceInfo();
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.modifyDevicePsw();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mPasswordChangedListener = new androidx.databinding.InverseBindingListener() {
        // Called when the password text changes. It reads the text as a String and passes it to
        // setPassword, and skips the update while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password
            java.lang.String passwordValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setPassword(((java.lang.String) (passwordValue)));
            }
        }
    };
    /**
     * Same pattern for the address field: its current text goes to setAddress when a view model is
     * present.
     */
    private androidx.databinding.InverseBindingListener mAddressChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.address
            java.lang.String addressValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setAddress(((java.lang.String) (addressValue)));
            }
        }
    };
    /**
     * Same pattern for the user-name field: its current text goes to setUserName when a view model
     * is present.
     */
    private androidx.databinding.InverseBindingListener mUserNameChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.userName
            java.lang.String userNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserName);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setUserName(((java.lang.String) (userNameValue)));
            }
        }
    };
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The view model that receives port edits; it is replaced on every rebind that covers
         * 0x300.
         */
        private com.dallatia.camviewplus.deviceedit.DeviceAddViewModel value;
        public AfterTextChangedImpl setValue(com.dallatia.camviewplus.deviceedit.DeviceAddViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the adapter attach no after-text watcher,
            // so afterTextChanged is only reached while a view model is stored.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Passes the field's Editable straight to the view model.
            this.value.afterPortTextChanged(arg0);
        }
    }
}
