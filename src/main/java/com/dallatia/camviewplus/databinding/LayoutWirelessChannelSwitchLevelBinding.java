package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelGroupItem;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem;

/**
 * Binding of the two-level choice list's rows (variable 6): layout_wireless_channel_switch_level_0
 * shows a group's title and its pick, layout_wireless_channel_switch_level_1 a choice's check box,
 * which a tap picks.
 */
public class LayoutWirelessChannelSwitchLevelBinding extends NotifyBinding {
    private final TextView title;
    private final TextView selected;
    private final CheckBox check;
    private Object mItem;

    public LayoutWirelessChannelSwitchLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        title = root.findViewById(R.id.level0_title);
        selected = root.findViewById(R.id.level0_selected);
        check = root.findViewById(R.id.level1_check);
        root.setTag(null);
        setRootTag(root);
        if (check != null) {
            check.setOnClickListener(v -> ((ChannelItem) mItem).onCheckBoxClick(v));
        }
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 6) return false;
        mItem = variable;
        return true;
    }

    @Override
    void bind() {
        if (mItem instanceof ChannelGroupItem) {
            ChannelGroupItem item = (ChannelGroupItem) mItem;
            watch(0, item.title);
            watch(1, item.selectedChannelName);
            title.setText(item.title.get());
            selected.setText(item.selectedChannelName.get());
        } else if (mItem instanceof ChannelItem) {
            ChannelItem item = (ChannelItem) mItem;
            watch(0, item.name);
            watch(2, item.checked);
            check.setText(item.name.get());
            check.setChecked(item.checked.get());
        }
    }
}
