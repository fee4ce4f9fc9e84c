/*
 * Binds one device row to a DeviceItem: it shows the device name, sets a status icon and text
 * color from the device's connection state, shows an expand/collapse arrow, and calls the item's
 * onDeviceClicked when the row is clicked. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the values whose bits are set, re-registers on the observables it read, and
 * pushes the results to the views. The local field ids 0 to 3 passed to updateRegistration must
 * match the cases handled in onFieldChange.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class NotificationDeviceItemBindingImpl extends NotificationDeviceItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the arrow container gets an id-based slot (index 4). mapBindings fills slots 0 to 3
        // from the layout's binding tags, which gives the five-entry array the private constructor
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_dev_arrow, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NotificationDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the view array, slots 0 to 4, matching the indices cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding can watch, one for each local field id
        // 0 to 3 handled in onFieldChange. The arrow container in slot 4 has no binding and is
        // only kept as a field.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed to locate these views during mapBindings, so they are cleared.
        // setRootTag then stores this binding on the root view so it can be found from that view
        // later.
        this.arrowIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.deviceItemLayout.setTag(null);
        this.deviceNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Makes the first executeBindings treat every value as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.notification.DeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.notification.DeviceItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsDeviceDeviceNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRsDeviceIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        // Only a whole-object notification (BR._all) marks the name dirty. An ObservableField
        // reports set() that way, and any other field id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMExpanded(androidx.databinding.ObservableBoolean ViewModelMExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDeviceIsConnected(androidx.databinding.ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        // For the device object, only a BR._all notification sets 0x8. A change reported under a
        // specific property id is ignored, so the name and connection state reach the row only
        // through their own observables or a whole-device notification.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRsDeviceDeviceNameObservableGet = null;
        android.graphics.drawable.Drawable viewModelMExpandedItemsScanExpandedIcon = null;
        boolean viewModelRsDeviceIsConnectedGet = false;
        com.dallatia.camviewplus.notification.DeviceItem viewModel = mViewModel;
        com.dallatia.camviewplus.model.data.RSDevice viewModelRsDevice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRsDeviceDeviceNameObservable = null;
        android.graphics.drawable.Drawable viewModelRsDeviceIsConnectedResStatus = null;
        androidx.databinding.ObservableBoolean viewModelMExpanded = null;
        androidx.databinding.ObservableBoolean viewModelRsDeviceIsConnected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMExpanded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRsDeviceIsConnected = false;
        int viewModelRsDeviceIsConnectedTextColor = 0;

        // 0x32 is full rebind, viewModel or mExpanded. For example, after invalidateAll the flags
        // are 0x20, so 0x20 & 0x32 is non-zero and the arrow is recomputed.
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mExpanded
                    viewModelMExpanded = viewModel.mExpanded;
                }
                // Registers on the current mExpanded so later toggles arrive as local field 1.
                // When it is null, the old registration is dropped instead.
                updateRegistration(1, viewModelMExpanded);


                if (viewModelMExpanded != null) {
                    // read viewModel.mExpanded.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMExpanded = viewModelMExpanded.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMExpanded) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // A null viewModel or a null mExpanded leaves this false, so the collapsed icon is
                // shown.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelMExpanded) {

                    viewModelMExpandedItemsScanExpandedIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowIcon.getContext(), R.drawable.ic_expanded);
                }
                else {

                    viewModelMExpandedItemsScanExpandedIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowIcon.getContext(), R.drawable.ic_collapsed);
                }
        }
        // 0x3d leaves out only mExpanded (0x2), so toggling the arrow alone skips re-reading the
        // device. The name and connection blocks below sit inside this one, and their masks are
        // subsets of it.
        if ((dirtyFlags & 0x3dL) != 0) {


                if (viewModel != null) {
                    // read viewModel.rsDevice
                    viewModelRsDevice = viewModel.getRsDevice();
                }
                updateRegistration(3, viewModelRsDevice);


        // 0x39 covers the name observable, device, viewModel and full rebind. An isConnected-only
        // change (0x4) gives 0x4 & 0x39 = 0, so the name is not re-read.
        if ((dirtyFlags & 0x39L) != 0) {


                if (viewModelRsDevice != null) {
                    // read viewModel.rsDevice.deviceNameObservable
                    viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
                }
                updateRegistration(0, viewModelRsDeviceDeviceNameObservable);


                if (viewModelRsDeviceDeviceNameObservable != null) {
                    // read viewModel.rsDevice.deviceNameObservable.get()
                    viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
                }
        }
        // Example: an isConnected toggle sets 0x4, and 0x4 & 0x3c is non-zero. So only the text
        // color and status icon are recomputed and applied below, while the arrow (0x32) and name
        // (0x39) blocks are skipped.
        if ((dirtyFlags & 0x3cL) != 0) {


                if (viewModelRsDevice != null) {
                    // read viewModel.rsDevice.isConnected
                    viewModelRsDeviceIsConnected = viewModelRsDevice.isConnected;
                }
                updateRegistration(2, viewModelRsDeviceIsConnected);


                if (viewModelRsDeviceIsConnected != null) {
                    // read viewModel.rsDevice.isConnected.get()
                    viewModelRsDeviceIsConnectedGet = viewModelRsDeviceIsConnected.get();
                }
                // With no device or no isConnected observable this stays false, which gives the
                // textDisable color and the offline icon.
                androidxDatabindingViewDataBindingSafeUnboxViewModelRsDeviceIsConnected = viewModelRsDeviceIsConnectedGet;
                if ((dirtyFlags & 0x3cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRsDeviceIsConnected) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.rsDevice.isConnected.get() ? @color/textColor : @color/textDisable
                viewModelRsDeviceIsConnectedTextColor = androidxDatabindingViewDataBindingSafeUnboxViewModelRsDeviceIsConnected ? getColorFromResource(deviceNameText, R.color.textColor) : getColorFromResource(deviceNameText, R.color.textDisable);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelRsDeviceIsConnected) {

                    viewModelRsDeviceIsConnectedResStatus = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_device_online);
                }
                else {

                    viewModelRsDeviceIsConnectedResStatus = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_device_offline);
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x3cL) != 0) {

            // Applied under the same 0x3c mask used to compute the values, so these views are only
            // touched when the color and icon were recomputed in this pass.
            com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.deviceNameText, viewModelRsDeviceIsConnectedTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, viewModelRsDeviceIsConnectedResStatus);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, viewModelMExpandedItemsScanExpandedIcon);
        }
        // The click listener depends on nothing in the view model, so it is attached only on a
        // full rebind. The callback reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.deviceItemLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // When the item, its device or the name observable is missing, the value stays null
            // and is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, viewModelRsDeviceDeviceNameObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.notification.DeviceItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied to a local first, so the null check and the call see the same
        // item. A click when no item is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDeviceClicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.rsDevice.deviceNameObservable
        0x2L: viewModel.mExpanded
        0x4L: viewModel.rsDevice.isConnected
        0x8L: viewModel.rsDevice
        0x10L: viewModel
        0x20L: full rebind
        0x40L, 0x100L: viewModel.rsDevice.isConnected is false
        0x80L, 0x200L: viewModel.rsDevice.isConnected is true
        0x400L: viewModel.mExpanded is false
        0x800L: viewModel.mExpanded is true
    flag mapping end*/
}
