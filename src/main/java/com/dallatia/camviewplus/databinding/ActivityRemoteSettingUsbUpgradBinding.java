/*
 * Declares the typed views of the USB upgrade screen and holds the UsbUpgradeViewModel they show.
 * The concrete subclass implements setViewmodel and does the binding itself. The constructor only
 * stores the views handed to it, so each argument must be the layout's view for that role.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.remotesetting.UsbUpgradeViewModel;

/**
 * Binding of activity_remote_setting_usb_upgrad: the recorder's USB-disk upgrade (name, status,
 * progress, upgrade button) and the cameras the disk has a new version for; variable viewmodel.
 */
public abstract class ActivityRemoteSettingUsbUpgradBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnUpgrade;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvUpgradeChannel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUpgradeProgress;
    @NonNull
    public final TextView tvUpgradeStatus;
    @Bindable
    protected UsbUpgradeViewModel mViewmodel;

    protected ActivityRemoteSettingUsbUpgradBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnUpgrade, ImageView ivBack, RecyclerView rvUpgradeChannel, Toolbar toolbar,
            TextView tvDeviceName, TextView tvTitle, TextView tvUpgradeProgress, TextView tvUpgradeStatus) {
        // The local field count passed up sets how many observables the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpgrade = btnUpgrade;
        this.ivBack = ivBack;
        this.rvUpgradeChannel = rvUpgradeChannel;
        this.toolbar = toolbar;
        this.tvDeviceName = tvDeviceName;
        this.tvTitle = tvTitle;
        this.tvUpgradeProgress = tvUpgradeProgress;
        this.tvUpgradeStatus = tvUpgradeStatus;
    }

    public abstract void setViewmodel(@Nullable UsbUpgradeViewModel viewmodel);
}
