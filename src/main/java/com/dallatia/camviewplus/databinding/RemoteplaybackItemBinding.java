/*
 * Binds one row of the playback device tree, where the row is either a device or a channel and one
 * TextView carries its name. The item arrives as variable 27 through setVar. bind copies the
 * device's or channel's observable name into the text and, for a channel, shows its checked flag
 * as the view's selected state. A tap on the text calls the item's own click method.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.ChannelItem;
import com.dallatia.camviewplus.playback.DeviceItem;

/**
 * Binding of the playback device tree's rows (variable 27): remoteplayback_device_item shows the
 * device's name, remoteplayback_channel_item the channel's (marked while it plays); a tap on the
 * row plays it.
 */
public class RemoteplaybackItemBinding extends NotifyBinding {
    private final TextView name;
    private Object mItem;

    public RemoteplaybackItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        TextView device = root.findViewById(R.id.tv_dev_name);
        // A device row's layout has tv_dev_name; otherwise the channel row's tv_channel_name is
        // used.
        name = device != null ? device : root.findViewById(R.id.tv_channel_name);
        root.setTag(null);
        setRootTag(root);
        // The item is read at tap time, so the latest item set is the one clicked; null or any
        // other type does nothing.
        name.setOnClickListener(v -> {
            if (mItem instanceof DeviceItem) {
                ((DeviceItem) mItem).onDeviceClicked();
            } else if (mItem instanceof ChannelItem) {
                ((ChannelItem) mItem).onChannelClicked();
            }
        });
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 27) return false;
        mItem = variable;
        return true;
    }

    @Override
    void bind() {
        if (mItem instanceof DeviceItem) {
            DeviceItem item = (DeviceItem) mItem;
            // Watch slots 0 and 1 stay within the two local fields passed to super.
            watch(0, item.getRsDevice().deviceNameObservable);
            name.setText(item.getRsDevice().deviceNameObservable.get());
        } else if (mItem instanceof ChannelItem) {
            ChannelItem item = (ChannelItem) mItem;
            watch(0, item.getChannel().channelNameObservable);
            watch(1, item.checked);
            name.setText(item.getChannel().channelNameObservable.get());
            name.setSelected(item.checked.get());
        }
    }
}
