/*
 * Abstract holder for the edit-group screen. It exposes the title-bar include and the device and
 * channel RecyclerView, and leaves setClickListener and setViewModel to a subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.base.ClickHandler;
import com.dallatia.camviewplus.live.group.EditGroupViewModel;

/**
 * Base binding for live_edit_group: the group's title bar (include, named toolbar by the fragment)
 * and the device and channel list (recyclerGroup, named recyclerView by the fragment).
 */
public abstract class LiveEditGroupBinding extends ViewDataBinding {
    @NonNull
    public final GroupchannelToolbarLayoutBinding include;
    /**
     * Not a second include: the constructor assigns it the same object as include.
     */
    @NonNull
    public final GroupchannelToolbarLayoutBinding toolbar;
    @NonNull
    public final RecyclerView recyclerGroup;
    /**
     * Same object as recyclerGroup, so an adapter set through either name drives the one list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ClickHandler mClickListener;
    @Bindable
    protected EditGroupViewModel mViewModel;

    /**
     * Each view arrives once and is stored under two names. Code using either name therefore
     * always sees the same binding or view.
     */
    protected LiveEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   GroupchannelToolbarLayoutBinding include, RecyclerView recyclerGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.toolbar = include;
        this.recyclerGroup = recyclerGroup;
        this.recyclerView = recyclerGroup;
    }

    public abstract void setClickListener(@Nullable ClickHandler clickListener);

    public abstract void setViewModel(@Nullable EditGroupViewModel viewModel);
}
