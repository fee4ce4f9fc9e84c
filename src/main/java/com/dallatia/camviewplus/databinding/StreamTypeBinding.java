/*
 * Holds the views of the stream type panel: the main, sub and mobile stream buttons, the custom
 * and save buttons, and the list of custom streams. The concrete subclass finds these views and
 * supplies setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;

/**
 * Base binding for stream_type: the stream buttons and the custom stream list of the stream panel.
 */
public abstract class StreamTypeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView customStreamList;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvCustom;
    @NonNull
    public final TextView tvMainStream;
    @NonNull
    public final TextView tvMobileStream;
    @NonNull
    public final TextView tvSubStream;

    @Bindable
    protected StreamTypeViewModel mViewmodel;

    protected StreamTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView customStreamList,
                                TextView tvSave, TextView tvCustom, TextView tvMainStream, TextView tvMobileStream,
                                TextView tvSubStream) {
        // The local field count fixes how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.customStreamList = customStreamList;
        this.tvSave = tvSave;
        this.tvCustom = tvCustom;
        this.tvMainStream = tvMainStream;
        this.tvMobileStream = tvMobileStream;
        this.tvSubStream = tvSubStream;
    }

    public abstract void setViewmodel(@Nullable StreamTypeViewModel viewmodel);
}
