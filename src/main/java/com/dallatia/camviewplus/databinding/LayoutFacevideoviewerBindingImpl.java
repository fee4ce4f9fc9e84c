/*
 * Binds a FaceVideoViewerViewModel to a video viewer overlay. Visibility ints from its viewStates
 * drive a progress bar, the container image, a second image and two text views. Two string fields
 * fill those text views, and a boolean picks the container's background. Each of the eight
 * observed fields owns a bit in mDirtyFlags (slots 0 to 7), 0x100 marks a new view model and 0x200
 * a full refresh. Every change sets its bit and requests a rebind, and executeBindings takes and
 * clears the bits, re-reads and re-registers only what is dirty, then writes the matching views.
 * Clicks on the container reach _internalCallbackOnClick through mCallback100 and are passed to
 * the current view model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing this listener lets the click wrapper built in the constructor call back into
 * _internalCallbackOnClick with its source id.
 */
public class LayoutFacevideoviewerBindingImpl extends LayoutFacevideoviewerBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Built once in the constructor from this binding and id 1, not from the view model. It
     * therefore needs no change when setViewModel swaps in another model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    public LayoutFacevideoviewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array: slot 0 is the ConstraintLayout, 1 the progress bar, 2
        // the container, 3 the image whose visibility follows obserVisibiltyRecording, 4 and 5 the
        // two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFacevideoviewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 8 is the number of observable slots, matching ids 0 to 7 in updateRegistration and
        // onFieldChange; it is separate from the 6 views above.
        super(bindingComponent, root, 8
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Each tag is cleared once mapBindings has used it to find the view.
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback100 is assigned, because the full-refresh pass this requests is
        // what attaches that listener to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x200 alone. Every mask in executeBindings
                // includes 0x200, so all views are rewritten and the click listener is attached
                // again.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, counts as pending; the lock makes
        // bits set on other threads visible here.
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
        // Only variable id 27 is accepted, the id setViewModel reports; any other id returns false
        // and leaves the binding unchanged.
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel ViewModel) {
        // Bit 0x100 is in every field mask, so a new view model, or null, re-reads all eight
        // fields and moves each observer registration off the old model's fields. It is not in the
        // listener's 0x200-only test.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 resolution, 1 recording and 2
        // progress visibility, 3 play status text, 4 play mode text, 5 play-model and 6
        // play-states visibility, 7 the HD flag. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatesObserVisibiltyResolution((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelViewStatesObserVisibiltyRecording((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelViewStatesObserVisibiltyProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObserPlayStatues((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelObserPlayMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelViewStatesObserVisibiltyPlayModel((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelViewStatesObserVisibiltyPlayStates((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelObserHDPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatesObserVisibiltyResolution(androidx.databinding.ObservableInt ViewModelViewStatesObserVisibiltyResolution, int fieldId) {
        // Field id 0 means the whole value changed; other ids return false without setting a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatesObserVisibiltyRecording(androidx.databinding.ObservableInt ViewModelViewStatesObserVisibiltyRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatesObserVisibiltyProgress(androidx.databinding.ObservableInt ViewModelViewStatesObserVisibiltyProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserPlayStatues(androidx.databinding.ObservableField<java.lang.String> ViewModelObserPlayStatues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserPlayMode(androidx.databinding.ObservableField<java.lang.String> ViewModelObserPlayMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatesObserVisibiltyPlayModel(androidx.databinding.ObservableInt ViewModelViewStatesObserVisibiltyPlayModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStatesObserVisibiltyPlayStates(androidx.databinding.ObservableInt ViewModelViewStatesObserVisibiltyPlayStates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserHDPlaying(androidx.databinding.ObservableBoolean ViewModelObserHDPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a change arriving while views are written sets
        // a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewStatesObserVisibiltyRecordingGetCom = 0;
        int viewModelViewStatesObserVisibiltyProgressGetCom = 0;
        java.lang.String viewModelObserPlayStatuesGet = null;
        java.lang.String viewModelObserPlayModeGet = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableContainerContextViewModelObserHDPlayingGetIdrawableSelectorBlueCircleIdrawableSelectorBlackCircle = null;
        com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel.ViewStates viewStates = null;
        androidx.databinding.ObservableInt viewModelViewStatesObserVisibiltyRecording = null;
        int viewModelViewStatesObserVisibiltyPlayStatesGetCom = 0;
        androidx.databinding.ObservableInt viewModelViewStatesObserVisibiltyPlayStates = null;
        androidx.databinding.ObservableBoolean viewModelObserHDPlaying = null;
        int viewModelViewStatesObserVisibiltyPlayModelGetCom = 0;
        boolean viewModelObserHDPlayingGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelObserPlayMode = null;
        androidx.databinding.ObservableInt viewModelViewStatesObserVisibiltyProgress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObserPlayStatues = null;
        int viewModelViewStatesObserVisibiltyResolutionGetCom = 0;
        androidx.databinding.ObservableInt viewModelViewStatesObserVisibiltyResolution = null;
        com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelViewStatesObserVisibiltyPlayModel = null;

        // 0x3ff covers bits 0 to 9, every bit this class ever sets on mDirtyFlags.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x367 is the union of the five viewStates masks below (0x301, 0x302, 0x304, 0x320,
            // 0x340). viewStates is therefore fetched once if any of its fields, the view model or
            // a full refresh is dirty.
            if ((dirtyFlags & 0x367L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.viewStates
                        viewStates = viewModel.viewStates;
                    }


                    if ((dirtyFlags & 0x301L) != 0) {

                            if (viewStates != null) {
                                // read ViewModel.viewStates.obserVisibiltyResolution
                                viewModelViewStatesObserVisibiltyResolution = viewStates.obserVisibiltyResolution;
                            }
                            // Registering even a null value clears slot 0, so a field of a
                            // replaced model or viewStates stops triggering rebinds.
                            updateRegistration(0, viewModelViewStatesObserVisibiltyResolution);


                            if (viewModelViewStatesObserVisibiltyResolution != null) {
                                // read ViewModel.viewStates.obserVisibiltyResolution.get()
                                viewModelViewStatesObserVisibiltyResolutionGetCom = viewModelViewStatesObserVisibiltyResolution.get();
                            }
                    }
                    if ((dirtyFlags & 0x302L) != 0) {

                            if (viewStates != null) {
                                // read ViewModel.viewStates.obserVisibiltyRecording
                                viewModelViewStatesObserVisibiltyRecording = viewStates.obserVisibiltyRecording;
                            }
                            updateRegistration(1, viewModelViewStatesObserVisibiltyRecording);


                            if (viewModelViewStatesObserVisibiltyRecording != null) {
                                // read ViewModel.viewStates.obserVisibiltyRecording.get()
                                viewModelViewStatesObserVisibiltyRecordingGetCom = viewModelViewStatesObserVisibiltyRecording.get();
                            }
                    }
                    if ((dirtyFlags & 0x304L) != 0) {

                            if (viewStates != null) {
                                // read ViewModel.viewStates.obserVisibiltyProgress
                                viewModelViewStatesObserVisibiltyProgress = viewStates.obserVisibiltyProgress;
                            }
                            updateRegistration(2, viewModelViewStatesObserVisibiltyProgress);


                            if (viewModelViewStatesObserVisibiltyProgress != null) {
                                // read ViewModel.viewStates.obserVisibiltyProgress.get()
                                viewModelViewStatesObserVisibiltyProgressGetCom = viewModelViewStatesObserVisibiltyProgress.get();
                            }
                    }
                    // Slots 3 and 4 are absent from this group because they belong to fields on
                    // the view model itself, read further down.
                    if ((dirtyFlags & 0x320L) != 0) {

                            if (viewStates != null) {
                                // read ViewModel.viewStates.obserVisibiltyPlayModel
                                viewModelViewStatesObserVisibiltyPlayModel = viewStates.obserVisibiltyPlayModel;
                            }
                            updateRegistration(5, viewModelViewStatesObserVisibiltyPlayModel);


                            if (viewModelViewStatesObserVisibiltyPlayModel != null) {
                                // read ViewModel.viewStates.obserVisibiltyPlayModel.get()
                                viewModelViewStatesObserVisibiltyPlayModelGetCom = viewModelViewStatesObserVisibiltyPlayModel.get();
                            }
                    }
                    if ((dirtyFlags & 0x340L) != 0) {

                            if (viewStates != null) {
                                // read ViewModel.viewStates.obserVisibiltyPlayStates
                                viewModelViewStatesObserVisibiltyPlayStates = viewStates.obserVisibiltyPlayStates;
                            }
                            updateRegistration(6, viewModelViewStatesObserVisibiltyPlayStates);


                            if (viewModelViewStatesObserVisibiltyPlayStates != null) {
                                // read ViewModel.viewStates.obserVisibiltyPlayStates.get()
                                viewModelViewStatesObserVisibiltyPlayStatesGetCom = viewModelViewStatesObserVisibiltyPlayStates.get();
                            }
                    }
            }
            // 0x308 pairs the play-status string's bit with the view-model and full-refresh bits.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.obserPlayStatues
                        viewModelObserPlayStatues = viewModel.obserPlayStatues;
                    }
                    updateRegistration(3, viewModelObserPlayStatues);


                    if (viewModelObserPlayStatues != null) {
                        // read ViewModel.obserPlayStatues.get()
                        viewModelObserPlayStatuesGet = viewModelObserPlayStatues.get();
                    }
            }
            // Same pattern for the play-mode string, bit 0x10.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.obserPlayMode
                        viewModelObserPlayMode = viewModel.obserPlayMode;
                    }
                    updateRegistration(4, viewModelObserPlayMode);


                    if (viewModelObserPlayMode != null) {
                        // read ViewModel.obserPlayMode.get()
                        viewModelObserPlayModeGet = viewModelObserPlayMode.get();
                    }
            }
            // Runs when the HD flag, the view model or a full refresh is dirty, so the background
            // drawable is reloaded only in those cases.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.obserHDPlaying
                        viewModelObserHDPlaying = viewModel.obserHDPlaying;
                    }
                    updateRegistration(7, viewModelObserHDPlaying);


                    if (viewModelObserHDPlaying != null) {
                        // read ViewModel.obserHDPlaying.get()
                        viewModelObserHDPlayingGet = viewModelObserHDPlaying.get();
                    }
                // Records the chosen drawable in the local bits 0x800 or 0x400. Example:
                // obserHDPlaying true gives selector_blue_circle; false, or a null view model or
                // field, gives selector_black_circle, loaded with the container's context.
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelObserHDPlayingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModel.obserHDPlaying.get() ? @drawable/selector_blue_circle : @drawable/selector_black_circle
                    androidxAppcompatResourcesGetDrawableContainerContextViewModelObserHDPlayingGetIdrawableSelectorBlueCircleIdrawableSelectorBlackCircle = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), viewModelObserHDPlayingGet ? com.dallatia.camviewplus.R.drawable.selector_blue_circle : com.dallatia.camviewplus.R.drawable.selector_black_circle);
            }
        }
        // With no view model or viewStates the int stays 0, View.VISIBLE, so the container is
        // shown.
        if ((dirtyFlags & 0x301L) != 0) {
            this.container.setVisibility(viewModelViewStatesObserVisibiltyResolutionGetCom);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // mboundView4 takes its visibility from obserVisibiltyPlayStates on viewStates, while
            // its text, set further down, comes from obserPlayStatues on the view model.
            this.mboundView4.setVisibility(viewModelViewStatesObserVisibiltyPlayStatesGetCom);
        }
        // Tested only against 0x200, so the listener is attached by invalidateAll, including the
        // first bind, and not on field or view-model changes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.container.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // A null view model or field leaves the play-mode text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelObserPlayModeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Follows slot 1 only; 0 (visible) when viewStates is missing.
            this.mboundView3.setVisibility(viewModelViewStatesObserVisibiltyRecordingGetCom);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Uses the drawable picked above from the HD flag; skipped unless bits 0x80, 0x100 or
            // 0x200 are set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidxAppcompatResourcesGetDrawableContainerContextViewModelObserHDPlayingGetIdrawableSelectorBlueCircleIdrawableSelectorBlackCircle);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // mboundView5 takes its text from obserPlayMode and its visibility from
            // obserVisibiltyPlayModel, two slots that update independently.
            this.mboundView5.setVisibility(viewModelViewStatesObserVisibiltyPlayModelGetCom);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // A null view model or field leaves the play-status text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelObserPlayStatuesGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Progress bar visibility follows slot 2 only; 0 (visible) when viewStates is missing.
            this.progressBar.setVisibility(viewModelViewStatesObserVisibiltyProgressGetCom);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so the click reaches whatever model setViewModel last
        // stored; with none, the click does nothing. sourceId is not checked, since mCallback100,
        // with id 1, is the only callback created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Whatever this call changes reaches the views only through an observed field, which
            // sets its bit and requests a rebind.
            viewModel.onChangeStream();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.viewStates.obserVisibiltyResolution
        flag 1 (0x2L): ViewModel.viewStates.obserVisibiltyRecording
        flag 2 (0x4L): ViewModel.viewStates.obserVisibiltyProgress
        flag 3 (0x8L): ViewModel.obserPlayStatues
        flag 4 (0x10L): ViewModel.obserPlayMode
        flag 5 (0x20L): ViewModel.viewStates.obserVisibiltyPlayModel
        flag 6 (0x40L): ViewModel.viewStates.obserVisibiltyPlayStates
        flag 7 (0x80L): ViewModel.obserHDPlaying
        flag 8 (0x100L): ViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): @drawable/selector_black_circle
        flag 11 (0x800L): @drawable/selector_blue_circle
    flag mapping end*/
}
