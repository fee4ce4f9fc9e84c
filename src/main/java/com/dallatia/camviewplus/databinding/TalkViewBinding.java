/*
 * Holds the views of the talk panel, which has two forms. talkLayout, with its talk and close
 * buttons, serves half-duplex talk. The call panel has the device name, a call timer, the speaker
 * and end-call buttons and the full-duplex label. The subclass supplies setViewModel, and
 * getViewModel returns whatever was last stored in mViewModel, or null before any.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;

/**
 * Base binding for talk_view: the half-duplex panel (talkLayout) and the full-duplex call panel.
 */
public abstract class TalkViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout talkLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView talkButton;

    @NonNull
    public final ImageView endCallButton;

    @NonNull
    public final TextView devNameText;

    @NonNull
    public final ImageView speakerButton;

    /**
     * A Chronometer counts elapsed time from its base once started, without per-second updates
     * from the binding.
     */
    @NonNull
    public final Chronometer talkDevTime;

    @NonNull
    public final TextView fullDuplexText;

    @Bindable
    protected TalkViewModel mViewModel;

    protected TalkViewBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout talkLayout, ImageView closeButton, ImageView talkButton, ImageView endCallButton, TextView devNameText, ImageView speakerButton, Chronometer talkDevTime, TextView fullDuplexText) {
        // localFieldCount comes from the subclass and bounds the number of observables it can
        // watch.
        super(bindingComponent, root, localFieldCount);
        this.talkLayout = talkLayout;
        this.closeButton = closeButton;
        this.talkButton = talkButton;
        this.endCallButton = endCallButton;
        this.devNameText = devNameText;
        this.speakerButton = speakerButton;
        this.talkDevTime = talkDevTime;
        this.fullDuplexText = fullDuplexText;
    }

    public abstract void setViewModel(@Nullable TalkViewModel viewModel);

    @Nullable
    public TalkViewModel getViewModel() {
        return mViewModel;
    }
}
