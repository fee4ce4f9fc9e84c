/*
 * Binds the video cover settings screen to a RemoteSettingVideoCoverSetViewModel. The text in
 * tvChannelName follows a chain from the view model through its RSChannel to that channel's
 * observable name field, and the delete and save buttons call the view model. Changes are recorded
 * as bits in mDirtyFlags: 0x1 for the RSChannel, 0x2 for the name field, 0x4 for a new view model
 * and 0x8 for a full refresh. setViewmodel, the change handlers and invalidateAll set bits and
 * request a rebind, and executeBindings takes and clears them and rewrites the views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

public class ActivityRemoteSettingVideoCoverSetBindingImpl extends ActivityRemoteSettingVideoCoverSetBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with only an id use slots 4 to 7, after the tagged bound views in slots 0 to 3.
        // The constructor casts by these slot numbers; the video cover view's id maps to slot 7.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.vv_preview, 6);
        sViewsWithIds.put(R.id.video_cover_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityRemoteSettingVideoCoverSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRemoteSettingVideoCoverSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: slot 0 watches the RSChannel and slot 1 watches its name
        // field.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView) bindings[7]
            , (com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnDelete.setTag(null);
        this.btnSave.setTag(null);
        this.tvChannelName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside mask 0xf and also alone gates the click listeners, so a full
                // refresh rewrites the name and attaches both listeners.
                mDirtyFlags = 0x8L;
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
        // Only variable id 28 is accepted; any other id returns false and changes nothing.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.remotesetting.RemoteSettingVideoCoverSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.RemoteSettingVideoCoverSetViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xf, so a new view model re-reads the whole chain.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the RSChannel object itself, registered as an observable, and slot 1 holds
        // its channelNameObservable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRsChannel((com.dallatia.camviewplus.model.data.RSChannel) object, fieldId);
            case 1 :
                return onChangeViewmodelRsChannelChannelNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts. A change the RSChannel reports with any other id returns false and
     * does not refresh the name.
     */
    private boolean onChangeViewmodelRsChannel(com.dallatia.camviewplus.model.data.RSChannel ViewmodelRsChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRsChannelChannelNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewmodelRsChannelChannelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelRsChannelChannelNameObservableGet = null;
        com.dallatia.camviewplus.remotesetting.RemoteSettingVideoCoverSetViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelRsChannelChannelNameObservable = null;
        com.dallatia.camviewplus.model.data.RSChannel viewmodelRsChannel = null;

        // Every dirty bit falls under this one mask, so any change re-reads the full chain.
        // Example: the name field gets a new string, bit 0x2 is set, and this pass reads the view
        // model, its RSChannel and the field again, then writes the string to tvChannelName.
        if ((dirtyFlags & 0xfL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.rsChannel
                        viewmodelRsChannel = viewmodel.getRsChannel();
                    }
                    // Re-registering slots 0 and 1 on each pass keeps the listeners on the current
                    // RSChannel and name field. A null at any step of the chain leaves the name
                    // null.
                    updateRegistration(0, viewmodelRsChannel);


                    if (viewmodelRsChannel != null) {
                        // read viewmodel.rsChannel.channelNameObservable
                        viewmodelRsChannelChannelNameObservable = viewmodelRsChannel.channelNameObservable;
                    }
                    updateRegistration(1, viewmodelRsChannelChannelNameObservable);


                    if (viewmodelRsChannelChannelNameObservable != null) {
                        // read viewmodel.rsChannel.channelNameObservable.get()
                        viewmodelRsChannelChannelNameObservableGet = viewmodelRsChannelChannelNameObservable.get();
                    }
        }
        // The listeners are attached only on the full-refresh bit. They read mViewmodel at click
        // time, so a view model set later still receives the clicks.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnDelete.setOnClickListener(mCallback18);
            this.btnSave.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannelName, viewmodelRsChannelChannelNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model makes either click a no-op, and any source id other than 1 or 2 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.remotesetting.RemoteSettingVideoCoverSetViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.delete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.dallatia.camviewplus.remotesetting.RemoteSettingVideoCoverSetViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.save();
                }
                break;
            }
        }
    }
}
