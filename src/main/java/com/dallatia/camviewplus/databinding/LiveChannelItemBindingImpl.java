/*
 * Keeps one channel row in sync with a ChannelItemEntity view model: it reads the entity's channel
 * name, status icon, text colour, background and switch state into five views. Each observable it
 * reads is watched through a numbered slot, so a change only sets a bit in mDirtyFlags. A rebind
 * then runs executeBindings, which snapshots those bits and refreshes only the views whose source
 * bits are set. Clicks on the row and on the pair icon go through two callback objects to
 * _internalCallbackOnClick. The switch's touch and checked-change events go through two reusable
 * listener stubs that forward to the current entity.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveChannelItemBindingImpl extends LiveChannelItemBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.ClickCallback {

    /**
     * Both are null, so mapBindings only collects views tagged by the layout itself; this row has
     * no included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // variables
    private OnCheckedChangeListenerImpl mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnTouchListenerImpl mViewModelOnSwitchTouchAndroidViewViewOnTouchListener;

    public LiveChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of bound views; mapBindings returns them in an array whose indexes
        // the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching the eight cases in onFieldChange and
        // the slot numbers passed to updateRegistration.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding tags the layout put on the views, so they are free for other uses
        // once mapped.
        this.channelSwitch.setTag(null);
        this.pairIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.channelNameView.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x200 only; every mask tested in executeBindings
                // includes 0x200, so nothing is skipped.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows stale data; the check is made under the same
            // lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only variable id this row accepts; any other id returns false so the caller
        // knows it was not applied.
        if (27 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.ChannelItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.ChannelItemEntity ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every 0x3xx mask, so a new view model refreshes every view and
            // re-registers every observable. The 0x200 bit is also in those masks, which is why
            // only the click listeners wait for a full rebind.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding itself see that the view model changed, before the rebind
        // is queued.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each case marks that slot's
        // dirty bit. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChannel((com.dallatia.camviewplus.model.data.RSChannel) object, fieldId);
            case 1 :
                return onChangeViewModelTextBgResource((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelChannelIsAlarmOut((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTextColorResource((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelIconResource((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelChannelIsShowAlarmOut((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelChannelChannelNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelChannelIsOnline((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannel(com.dallatia.camviewplus.model.data.RSChannel ViewModelChannel, int fieldId) {
        // Field id 0 means the whole observable changed. Changes reported for any other property
        // of the channel return false and are ignored here, because only the nested observables
        // are read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextBgResource(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTextBgResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelIsAlarmOut(androidx.databinding.ObservableBoolean ViewModelChannelIsAlarmOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextColorResource(androidx.databinding.ObservableInt ViewModelTextColorResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconResource(androidx.databinding.ObservableInt ViewModelIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelIsShowAlarmOut(androidx.databinding.ObservableBoolean ViewModelChannelIsShowAlarmOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelChannelNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelChannelNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelIsOnline(androidx.databinding.ObservableBoolean ViewModelChannelIsOnline, int fieldId) {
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
        // Copies and clears the bits under the lock, so a change that arrives mid-pass sets fresh
        // bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.live.ChannelItemEntity viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelChannelChannelNameObservable = null;
        java.lang.String viewModelChannelChannelNameObservableGet = null;
        int viewModelIconResourceGet = 0;
        androidx.databinding.ObservableBoolean viewModelChannelIsShowAlarmOut = null;
        androidx.databinding.ObservableBoolean viewModelChannelIsOnline = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTextBgResource = null;
        android.graphics.drawable.Drawable viewModelTextBgResourceGet = null;
        androidx.databinding.ObservableBoolean viewModelChannelIsAlarmOut = null;
        boolean viewModelChannelIsShowAlarmOutGet = false;
        int viewModelTextColorResourceGet = 0;
        boolean viewModelChannelIsOnlineGet = false;
        boolean channelSwitchClickable = false;
        int channelSwitchVisibility = 0;
        com.dallatia.camviewplus.model.data.RSChannel viewModelChannel = null;
        boolean viewModelChannelIsAlarmOutGet = false;
        androidx.databinding.ObservableInt viewModelTextColorResource = null;
        androidx.databinding.ObservableInt viewModelIconResource = null;
        OnCheckedChangeListenerImpl viewModelOnSwitchChangeListener = null;
        OnTouchListenerImpl viewModelOnSwitchTouchListener = null;

        // 0x3e5 covers the channel, its alarm-out, name, online and show-alarm-out fields, the
        // view model and a full rebind. For example, if only isOnline changes (0x80), this block
        // runs, but the alarm-out and name blocks below are skipped.
        if ((dirtyFlags & 0x3e5L) != 0) {


                if (viewModel != null) {
                    // read viewModel.channel
                    viewModelChannel = viewModel.getChannel();
                }
                // Moves slot 0's listener onto whichever channel is current, so replacing the
                // channel object marks bit 0x1 on its next change.
                updateRegistration(0, viewModelChannel);


                // Runs when the channel, its isAlarmOut, the view model or a full rebind is dirty;
                // a null channel leaves the checked value false.
                if ((dirtyFlags & 0x305L) != 0) {

                        if (viewModelChannel != null) {
                            // read viewModel.channel.isAlarmOut
                            viewModelChannelIsAlarmOut = viewModelChannel.isAlarmOut;
                        }
                        updateRegistration(2, viewModelChannelIsAlarmOut);


                        if (viewModelChannelIsAlarmOut != null) {
                            // read viewModel.channel.isAlarmOut.get()
                            viewModelChannelIsAlarmOutGet = viewModelChannelIsAlarmOut.get();
                        }
                }
                // The name text is refreshed only for the channel, name, view model or full-rebind
                // bits; a null channel or observable leaves the text null.
                if ((dirtyFlags & 0x341L) != 0) {

                        if (viewModelChannel != null) {
                            // read viewModel.channel.channelNameObservable
                            viewModelChannelChannelNameObservable = viewModelChannel.channelNameObservable;
                        }
                        updateRegistration(6, viewModelChannelChannelNameObservable);


                        if (viewModelChannelChannelNameObservable != null) {
                            // read viewModel.channel.channelNameObservable.get()
                            viewModelChannelChannelNameObservableGet = viewModelChannelChannelNameObservable.get();
                        }
                }
                // 0x3a1 includes the show-alarm-out bit, so a change there also re-reads isOnline,
                // which the visibility rule below needs.
                if ((dirtyFlags & 0x3a1L) != 0) {

                        if (viewModelChannel != null) {
                            // read viewModel.channel.isOnline
                            viewModelChannelIsOnline = viewModelChannel.isOnline;
                        }
                        updateRegistration(7, viewModelChannelIsOnline);


                        if (viewModelChannelIsOnline != null) {
                            // read viewModel.channel.isOnline.get()
                            viewModelChannelIsOnlineGet = viewModelChannelIsOnline.get();
                        }
                    // These extra bits are set on the local copy only; they record the online
                    // result for the branches further down and never reach mDirtyFlags.
                    if((dirtyFlags & 0x381L) != 0) {
                        if(viewModelChannelIsOnlineGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // 0x8000 (online) is the bit that later allows isShowAlarmOut to be read; when
                    // offline that field is not read or re-registered in this pass.
                    if((dirtyFlags & 0x3a1L) != 0) {
                        if(viewModelChannelIsOnlineGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // the switch is clickable only while the channel is online
                    channelSwitchClickable = ((dirtyFlags & 0x381L) != 0) ? viewModelChannelIsOnlineGet : false;
                }
        }
        // The background comes straight from the view model, not the channel, so a null view model
        // leaves it null.
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.background
                    viewModelTextBgResource = viewModel.background;
                }
                updateRegistration(1, viewModelTextBgResource);


                if (viewModelTextBgResource != null) {
                    // read viewModel.background.get()
                    viewModelTextBgResourceGet = viewModelTextBgResource.get();
                }
        }
        // With a null view model both listener locals stay null, so the switch's touch and checked
        // listeners are cleared below.
        if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // reuse the listener stubs, rebinding them to the current view model
                if (mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                }
                // setValue returns the stub itself here because viewModel is non-null; the same
                // stub instance is reused on every rebind.
                viewModelOnSwitchChangeListener = mViewModelOnSwitchChangeAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                if (mViewModelOnSwitchTouchAndroidViewViewOnTouchListener == null) {
                    mViewModelOnSwitchTouchAndroidViewViewOnTouchListener = new OnTouchListenerImpl();
                }
                viewModelOnSwitchTouchListener = mViewModelOnSwitchTouchAndroidViewViewOnTouchListener.setValue(viewModel);
        }
        // A null view model or observable leaves the colour value 0, which is passed on to
        // setTextColor as is.
        if ((dirtyFlags & 0x308L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColorResource = viewModel.textColor;
                }
                updateRegistration(3, viewModelTextColorResource);


                if (viewModelTextColorResource != null) {
                    // read viewModel.textColor.get()
                    viewModelTextColorResourceGet = viewModelTextColorResource.get();
                }
        }
        // As with the colour, a missing observable leaves the resource id 0 for
        // setImageViewResource.
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconResId
                    viewModelIconResource = viewModel.iconResId;
                }
                updateRegistration(4, viewModelIconResource);


                if (viewModelIconResource != null) {
                    // read viewModel.iconResId.get()
                    viewModelIconResourceGet = viewModelIconResource.get();
                }
        }
        // Only reachable when the channel was read as online in this pass; otherwise the
        // show-alarm-out value stays false.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModelChannel != null) {
                    // read viewModel.channel.isShowAlarmOut
                    viewModelChannelIsShowAlarmOut = viewModelChannel.isShowAlarmOut;
                }
                updateRegistration(5, viewModelChannelIsShowAlarmOut);


                if (viewModelChannelIsShowAlarmOut != null) {
                    // read viewModel.channel.isShowAlarmOut.get()
                    viewModelChannelIsShowAlarmOutGet = viewModelChannelIsShowAlarmOut.get();
                }
        }
        if ((dirtyFlags & 0x3a1L) != 0) {

                // the switch is shown only for online channels that show alarm out
                if (!viewModelChannelIsOnlineGet) {
                    // Forces the switch hidden for offline channels, even if isShowAlarmOut is
                    // true. For example, online = false and showAlarmOut = true give GONE, while
                    // online = true and showAlarmOut = true give VISIBLE.
                    viewModelChannelIsShowAlarmOutGet = false;
                }
                // This repeats the outer test, so one of the two derived bits is always set here.
                if ((dirtyFlags & 0x3a1L) != 0) {
                    if (viewModelChannelIsShowAlarmOutGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                channelSwitchVisibility = viewModelChannelIsShowAlarmOutGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x305L) != 0) {

            // Checked state follows isAlarmOut; when the channel or observable is null it is set
            // to false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.channelSwitch, viewModelChannelIsAlarmOutGet);
        }
        if ((dirtyFlags & 0x381L) != 0) {

            // Only an online channel yields true; an offline or missing channel makes the switch
            // non-clickable.
            this.channelSwitch.setClickable(channelSwitchClickable);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.channelSwitch.setOnTouchListener(viewModelOnSwitchTouchListener);
            // The null third argument means no inverse-binding listener is installed, so user
            // toggles are not written back to isAlarmOut; they reach only onSwitchChange.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.channelSwitch, viewModelOnSwitchChangeListener, null);
        }
        if ((dirtyFlags & 0x3a1L) != 0) {

            this.channelSwitch.setVisibility(channelSwitchVisibility);
        }
        // Only a full rebind attaches the click callbacks; later view-model changes need no
        // re-attach because the callbacks look up the view model when clicked.
        if ((dirtyFlags & 0x200L) != 0) {

            this.pairIcon.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.channelNameView, viewModelTextBgResourceGet);
        }
        if ((dirtyFlags & 0x341L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameView, viewModelChannelChannelNameObservableGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Goes through the app's own adapter rather than TextView.setTextColor directly; that
            // adapter decides how the int is turned into a colour.
            com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.channelNameView, viewModelTextColorResourceGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.dallatia.camviewplus.base.binding.BindingAdapters.setImageViewResource(this.statusIcon, viewModelIconResourceGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when mCallback1 or mCallback2 was created; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.ChannelItemEntity viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                // Clicks that arrive before a view model is set, or after it is cleared, are
                // dropped silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.channelClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallatia.camviewplus.live.ChannelItemEntity viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Pair-icon clicks are forwarded only to onPairClick, never to channelClick.
                    viewModel.onPairClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        /**
         * Holds the entity the touch events go to; setValue replaces it on each rebind.
         */
        private com.dallatia.camviewplus.live.ChannelItemEntity value;
        public OnTouchListenerImpl setValue(com.dallatia.camviewplus.live.ChannelItemEntity value) {
            this.value = value;
            // Returning null for a null entity lets the caller install no listener instead of a
            // stub that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // The entity's boolean result is returned to the view system as whether it consumed
            // the touch.
            return this.value.onSwitchTouch(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.dallatia.camviewplus.live.ChannelItemEntity value;
        /**
         * Same contract as the touch stub: a null entity yields a null listener.
         */
        public OnCheckedChangeListenerImpl setValue(com.dallatia.camviewplus.live.ChannelItemEntity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Both the switch and its new checked state are passed through unchanged to the
            // entity.
            this.value.onSwitchChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.channel
        0x2L: viewModel.background
        0x4L: viewModel.channel.isAlarmOut
        0x8L: viewModel.textColor
        0x10L: viewModel.iconResId
        0x20L: viewModel.channel.isShowAlarmOut
        0x40L: viewModel.channel.channelNameObservable
        0x80L: viewModel.channel.isOnline
        0x100L: viewModel
        0x200L: full rebind
        0x400L / 0x800L: switch hidden / shown
        0x1000L / 0x2000L: channel offline / online (clickable)
        0x4000L / 0x8000L: channel offline / online (visibility)
    flag mapping end*/
}
