/*
 * Group header row in a two-level expandable list. It reports item type 0 and level 0 and holds
 * ChannelItem rows as sub items. ChannelItem writes its selectedChannelName when a child's
 * checkbox is clicked.
 */
package com.dallatia.camviewplus.remotesetting.channelitem;

import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChannelGroupItem extends AbstractExpandableItem<ChannelItem> implements MultiItemEntity {
    private static final String TAG = "b";
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> selectedChannelName = new ObservableField<>("");

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
