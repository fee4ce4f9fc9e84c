/*
 * Abstract holder for a channel row of the live device tree. It keeps the switch, pair icon, row
 * layout, name text and status icon that a subclass passes in, and leaves setViewModel to that
 * subclass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.live.ChannelItemEntity;

/**
 * Base binding for live_channel_item: a channel row of the live device tree.
 */
public abstract class LiveChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat channelSwitch;
    @NonNull
    public final ImageView pairIcon;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView channelNameView;
    @NonNull
    public final ImageView statusIcon;

    /**
     * Protected and bindable so the subclass that implements setViewModel can keep the
     * ChannelItemEntity here and raise property changes for it.
     */
    @Bindable
    protected ChannelItemEntity viewModel;

    /**
     * The views are positional, and three of them share the ImageView type. A subclass that swaps
     * pairIcon and statusIcon still compiles but fills the wrong fields.
     */
    protected LiveChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat channelSwitch,
                                     ImageView pairIcon, LinearLayout rootLayout, TextView channelNameView, ImageView statusIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelSwitch = channelSwitch;
        this.pairIcon = pairIcon;
        this.rootLayout = rootLayout;
        this.channelNameView = channelNameView;
        this.statusIcon = statusIcon;
    }

    public abstract void setViewModel(@Nullable ChannelItemEntity viewModel);
}
