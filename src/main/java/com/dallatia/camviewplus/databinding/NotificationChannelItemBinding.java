/*
 * Shows a channel's name in a notification filter row and keeps it current. A tap on the row goes
 * to its ChannelItem. setVar stores the item and bind reads the name through getRsChannel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.ChannelItem;

/** Binding of notification_channel_item: a channel row (variable 27); a click filters by it. */
public class NotificationChannelItemBinding extends NotifyBinding {
    @NonNull
    public final TextView channelName;
    private ChannelItem mViewModel;

    public NotificationChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        channelName = root.findViewById(R.id.notify_channel_name);
        root.setTag(null);
        setRootTag(root);
        // The listener sits on the whole row rather than on the name, and it ignores taps before
        // an item is set.
        root.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onChannelClicked();
        });
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 27) return false;
        // Any value that is not a notification ChannelItem throws ClassCastException here.
        mViewModel = (ChannelItem) variable;
        return true;
    }

    @Override
    void bind() {
        ChannelItem item = mViewModel;
        // Watching the channel's name observable makes a rename reach the text without the adapter
        // rebinding. With no item, the text becomes null.
        watch(0, item == null ? null : item.getRsChannel().channelNameObservable);
        channelName.setText(item == null ? null : item.getRsChannel().channelNameObservable.get());
    }
}
