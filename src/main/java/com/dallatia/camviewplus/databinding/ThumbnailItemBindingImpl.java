/*
 * Binds one thumbnail cell to a ThumbnailItemViewModel. The view model's item data supplies four
 * observables: a selected flag, a duration text, a clock time text and an image source. These
 * drive a colored overlay, two text views and the thumbnail image, and a click on the image calls
 * back into the view model. Bits 0x1–0x8 in mDirtyFlags follow those observables, 0x10 marks a new
 * view model and 0x20 asks for a full refresh. executeBindings applies only the views whose mask
 * overlaps the pending bits.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

/**
 * The single OnClickListener built in the constructor forwards clicks to _internalCallbackOnClick
 * through this interface.
 */
public class ThumbnailItemBindingImpl extends ThumbnailItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // With no id map, every view is found through binding tags in the layout.
        viewIdMap = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.view.View layerView;
    @NonNull
    private final android.widget.TextView timeSizeText;
    @NonNull
    private final android.widget.TextView timeText;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public ThumbnailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 5 slots, 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ThumbnailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching the four onChange handlers.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            );
        this.thumbnailImage.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.layerView = (android.view.View) bindings[2];
        this.layerView.setTag(null);
        this.timeSizeText = (android.widget.TextView) bindings[3];
        this.timeSizeText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // The only listener, built with source id 1.
        itemClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask and is the only bit that attaches the click listener,
                // so the first pass binds everything.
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
        // Only variable id 28 is accepted; other ids return false.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 sits in masks 0x31 to 0x38, so a new view model rereads all four fields but
            // does not reattach the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 selected (named IsPlaying), 1 durationText, 2
        // clockTime, 3 imageSource.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItemDataIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelItemDataTimeSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelItemDataTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelItemDataImage((androidx.databinding.ObservableField<com.dallatia.camviewplus.playback.thumbnail.ThumbnailItem.ImageSource>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataIsPlaying(androidx.databinding.ObservableBoolean ViewmodelItemDataIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A value change on slot 0 sets 0x1, so only the overlay color is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataTimeSize(androidx.databinding.ObservableField<java.lang.String> ViewmodelItemDataTimeSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 limits the next pass to timeSizeText.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataTime(androidx.databinding.ObservableField<java.lang.String> ViewmodelItemDataTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 limits the next pass to timeText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItemDataImage(androidx.databinding.ObservableField<com.dallatia.camviewplus.playback.thumbnail.ThumbnailItem.ImageSource> ViewmodelItemDataImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 limits the next pass to reloading the thumbnail image.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change during this pass triggers a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewmodelItemDataIsPlaying = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelItemDataTime = null;
        int layerColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelItemDataTimeSize = null;
        com.dallatia.camviewplus.playback.thumbnail.ThumbnailItem.ImageSource viewmodelItemDataImageGet = null;
        java.lang.String viewmodelItemDataTimeGet = null;
        java.lang.String viewmodelItemDataTimeSizeGet = null;
        com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel viewmodel = mViewmodel;
        com.dallatia.camviewplus.playback.thumbnail.ThumbnailItem viewmodelItemData = null;
        androidx.databinding.ObservableField<com.dallatia.camviewplus.playback.thumbnail.ThumbnailItem.ImageSource> viewmodelItemDataImage = null;
        boolean viewmodelItemDataIsPlayingGet = false;

        // getItemData is called whenever any bit is set, and each block below then reads only its
        // own field. A null view model or item leaves every value at its default.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (viewmodel != null) {
                    viewmodelItemData = viewmodel.getItemData();
                }

            // 0x31 is 0x1 (selected) plus 0x10 (new model) plus 0x20 (full refresh).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodelItemData != null) {
                        viewmodelItemDataIsPlaying = viewmodelItemData.selected;
                    }
                    // Moves slot 0's listener onto the current item's observable, so a replaced
                    // item's field stops triggering rebinds. Null clears the slot.
                    updateRegistration(0, viewmodelItemDataIsPlaying);


                    if (viewmodelItemDataIsPlaying != null) {
                        viewmodelItemDataIsPlayingGet = viewmodelItemDataIsPlaying.get();
                    }
                // mark the conditional color expression as dirty
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelItemDataIsPlayingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // Example: if selected is true, the overlay uses image_layer_selected. If it
                    // is false or missing, it uses image_layer_default. The color is resolved
                    // through layerView.
                    layerColor = ((viewmodelItemDataIsPlayingGet) ? (getColorFromResource(layerView, R.color.image_layer_selected)) : (getColorFromResource(layerView, R.color.image_layer_default)));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewmodelItemData != null) {
                        viewmodelItemDataTimeSize = viewmodelItemData.durationText;
                    }
                    // Slot 1 follows durationText, which is shown in timeSizeText.
                    updateRegistration(1, viewmodelItemDataTimeSize);


                    if (viewmodelItemDataTimeSize != null) {
                        viewmodelItemDataTimeSizeGet = viewmodelItemDataTimeSize.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewmodelItemData != null) {
                        viewmodelItemDataTime = viewmodelItemData.clockTime;
                    }
                    // Slot 2 follows clockTime, which is shown in timeText.
                    updateRegistration(2, viewmodelItemDataTime);


                    if (viewmodelItemDataTime != null) {
                        viewmodelItemDataTimeGet = viewmodelItemDataTime.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewmodelItemData != null) {
                        viewmodelItemDataImage = viewmodelItemData.imageSource;
                    }
                    // Slot 3 follows imageSource, which is handed to loadImage below.
                    updateRegistration(3, viewmodelItemDataImage);


                    if (viewmodelItemDataImage != null) {
                        viewmodelItemDataImageGet = viewmodelItemDataImage.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.thumbnailImage.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The ImageSource is passed straight to the static loader; it is null when no item or
            // image is present.
            com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel.loadImage(this.thumbnailImage, viewmodelItemDataImageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The color int becomes a ColorDrawable background for the overlay view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layerView, androidx.databinding.adapters.Converters.convertColorToDrawable(layerColor));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeSizeText, viewmodelItemDataTimeSizeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewmodelItemDataTimeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        boolean viewmodelNotNull = false;
        com.dallatia.camviewplus.playback.thumbnail.ThumbnailItemViewModel viewmodel = mViewmodel;



        // There is only one listener, so sourceId is never checked. A click with no view model is
        // ignored.
        viewmodelNotNull = (viewmodel) != (null);
        if (viewmodelNotNull) {




            viewmodel.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
