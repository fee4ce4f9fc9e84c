/*
 * Binds the two-way talk screen to a TalkViewModel: it reads the model's observable fields into
 * views, and sends button clicks back to the model. Each change source owns one bit in
 * mDirtyFlags. Bits 0x1–0x10 are the five observables, 0x20 marks that a new view model was set,
 * and 0x40 asks for a full refresh. Observable callbacks and setters only set bits and request a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose mask
 * overlaps them. Clicks come back through _internalCallbackOnClick, keyed by the source id each
 * listener was built with.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

/**
 * Implementing ClickCallback lets the three OnClickListener instances built in the constructor
 * forward every click here, tagged with their own source id.
 */
public class TalkViewBindingImpl extends TalkViewBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Only the chronometer is found by its view id, in slot 9; the other views are found
        // through binding tags in the layout.
        viewIdMap.put(R.id.talk_dev_time, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout fullTalkLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener endCallClickListener;
    @Nullable
    private final android.view.View.OnClickListener speakerClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public TalkViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 10 slots, numbered 0 to 9 as the casts in the private constructor
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private TalkViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4; these are the ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Chronometer) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.talkLayout.setTag(null);
        this.closeButton.setTag(null);
        this.talkButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fullTalkLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.fullTalkLayout.setTag(null);
        this.endCallButton.setTag(null);
        this.devNameText.setTag(null);
        this.speakerButton.setTag(null);
        this.fullDuplexText.setTag(null);
        setRootTag(root);
        // The source ids are 1 for close, 2 for end call and 3 for speaker. They must match the
        // cases in _internalCallbackOnClick, or a click reaches the wrong model method.
        endCallClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        speakerClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        closeClickListener = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Sets up the first full bind, so all views and the click listeners get their values on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so it refreshes everything. It is
                // also the only bit that attaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id is left alone and reported with false.
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.customwidget.talk.TalkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.customwidget.talk.TalkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask that reads the model (0x61, 0x62, 0x64, 0x68, 0x70,
            // 0x60). So swapping models rereads every value and moves every listener registration,
            // but the click listeners are not reattached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 speakerSrc, 1 talkDevName, 2
        // fullDuplexVisibility, 3 showFullTalk, 4 talkSrc. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpeakerSrc((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTalkDevName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFullDuplexVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowFullTalk((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTalkSrc((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpeakerSrc(androidx.databinding.ObservableInt ViewModelSpeakerSrc, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Setting only 0x1 makes the next
        // pass reread speakerSrc and redraw the speaker button, and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTalkDevName(androidx.databinding.ObservableField<java.lang.String> ViewModelTalkDevName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 limits the next pass to the device name text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullDuplexVisibility(androidx.databinding.ObservableInt ViewModelFullDuplexVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 limits the next pass to the full-duplex text visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFullTalk(androidx.databinding.ObservableBoolean ViewModelShowFullTalk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 limits the next pass to the two layout visibilities.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTalkSrc(androidx.databinding.ObservableInt ViewModelTalkSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 limits the next pass to the talk button image.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or one of its observables is null: 0 for ints,
        // false for the boolean, null for the text.
        int viewModelSpeakerSrcGet = 0;
        androidx.databinding.ObservableInt viewModelFullDuplexVisibility = null;
        androidx.databinding.ObservableInt viewModelSpeakerSrc = null;
        androidx.databinding.ObservableInt viewModelTalkSrc = null;
        androidx.databinding.ObservableBoolean viewModelShowFullTalk = null;
        int viewModelFullDuplexVisibilityGet = 0;
        boolean viewModelShowFullTalkGet = false;
        int fullTalkVisibility = 0;
        int talkLayoutVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTalkDevName = null;
        android.view.View.OnTouchListener viewModelOnTouchListener = null;
        int viewModelTalkSrcGet = 0;
        java.lang.String viewModelTalkDevNameGet = null;
        com.dallatia.camviewplus.customwidget.talk.TalkViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x1 (speakerSrc) plus 0x20 (new model) plus 0x40 (full refresh).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelSpeakerSrc = viewModel.speakerSrc;
                    }
                    // Moves slot 0's listener onto the current model's observable, so changes to a
                    // replaced model's field no longer reach this binding. Passing null just
                    // clears the slot.
                    updateRegistration(0, viewModelSpeakerSrc);


                    if (viewModelSpeakerSrc != null) {
                        viewModelSpeakerSrcGet = viewModelSpeakerSrc.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        viewModelTalkDevName = viewModel.talkDevName;
                    }
                    updateRegistration(1, viewModelTalkDevName);


                    if (viewModelTalkDevName != null) {
                        viewModelTalkDevNameGet = viewModelTalkDevName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        viewModelFullDuplexVisibility = viewModel.fullDuplexVisibility;
                    }
                    updateRegistration(2, viewModelFullDuplexVisibility);


                    if (viewModelFullDuplexVisibility != null) {
                        viewModelFullDuplexVisibilityGet = viewModelFullDuplexVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        viewModelShowFullTalk = viewModel.showFullTalk;
                    }
                    updateRegistration(3, viewModelShowFullTalk);


                    if (viewModelShowFullTalk != null) {
                        viewModelShowFullTalkGet = viewModelShowFullTalk.get();
                    }
                // mark the conditional visibility expressions that depend on showFullTalk
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelShowFullTalkGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // Example: if showFullTalk is true, fullTalkLayout is VISIBLE and talkLayout
                    // is GONE. If it is false or missing, the reverse holds, so exactly one of the
                    // two layouts shows.
                    fullTalkVisibility = ((viewModelShowFullTalkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    talkLayoutVisibility = ((!viewModelShowFullTalkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        viewModelTalkSrc = viewModel.talkSrc;
                    }
                    updateRegistration(4, viewModelTalkSrc);


                    if (viewModelTalkSrc != null) {
                        viewModelTalkSrcGet = viewModelTalkSrc.get();
                    }
            }
            // onTouchListener is a plain field, not an observable. It is reread only when the
            // model is replaced (0x20) or on a full refresh (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        viewModelOnTouchListener = viewModel.onTouchListener;
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.talkLayout.setVisibility(talkLayoutVisibility);
            this.fullTalkLayout.setVisibility(fullTalkVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener objects never change, so attaching them once per full refresh is
            // enough.
            this.closeButton.setOnClickListener(closeClickListener);
            this.endCallButton.setOnClickListener(endCallClickListener);
            this.speakerButton.setOnClickListener(speakerClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // talkButton gets its image here and its touch listener below. When talkSrc is
            // missing, resource id 0 is passed on.
            com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.talkButton, viewModelTalkSrcGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.dallatia.camviewplus.customwidget.talk.TalkViewModel.setOnTouchListener(this.talkButton, viewModelOnTouchListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devNameText, viewModelTalkDevNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.speakerButton, viewModelSpeakerSrcGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // fullDuplexVisibility already holds a View visibility constant, so it is applied as
            // is.
            this.fullDuplexText.setVisibility(viewModelFullDuplexVisibilityGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // mViewModel is read once, so the null check and the call use the same instance even if
        // the model is swapped meanwhile.
        com.dallatia.camviewplus.customwidget.talk.TalkViewModel viewModel = mViewModel;
        boolean viewModelNotNull = false;
        viewModelNotNull = (viewModel) != (null);



        // With no view model, a click does nothing. A sourceId outside 1 to 3 also does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelNotNull) {



                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                if (viewModelNotNull) {



                    viewModel.onEndCall();
                }
                break;
            }
            case 3: {
                if (viewModelNotNull) {



                    viewModel.onSpeaker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
