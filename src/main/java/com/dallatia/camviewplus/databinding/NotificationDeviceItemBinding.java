/*
 * Abstract holder for a device row of the notification filter tree. It keeps the arrow, status
 * icon, row layout, arrow container and name that a subclass passes in, plus a nullable DeviceItem
 * slot that the subclass fills through setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.notification.DeviceItem;

/** Base of notification_device_item's binding: a device row of the notification filter tree. */
public abstract class NotificationDeviceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout deviceItemLayout;
    @NonNull
    public final RelativeLayout rlDevArrow;
    @NonNull
    public final TextView deviceNameText;
    /**
     * Protected so the implementing subclass can keep the DeviceItem here; nullable because it can
     * be cleared.
     */
    @Nullable
    protected DeviceItem mViewModel;

    /**
     * Two of the arguments are ImageView, so arrowIcon and statusIcon must be passed in this
     * order.
     */
    protected NotificationDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowIcon, ImageView statusIcon, LinearLayout deviceItemLayout, RelativeLayout rlDevArrow,
            TextView deviceNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.statusIcon = statusIcon;
        this.deviceItemLayout = deviceItemLayout;
        this.rlDevArrow = rlDevArrow;
        this.deviceNameText = deviceNameText;
    }

    public abstract void setViewModel(@Nullable DeviceItem viewModel);
}
