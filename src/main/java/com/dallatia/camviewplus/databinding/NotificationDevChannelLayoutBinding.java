/*
 * Holds the title and device list of the device and channel filter popup.
 * NotificationFragBindingImpl sets the title from the selected device name and toggles the popup.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;

/** Binding of notification_dev_channel_layout, included in notification_frag: the device/channel filter popup. */
public class NotificationDevChannelLayoutBinding extends NotifyBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView devList;

    public NotificationDevChannelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0, so there are no observables here; devList gets its adapter
        // from outside.
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.notify_dev_channel_title);
        devList = root.findViewById(R.id.notify_dev_list);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Empty because there is nothing to apply.
     */
    @Override
    void bind() {
    }
}
