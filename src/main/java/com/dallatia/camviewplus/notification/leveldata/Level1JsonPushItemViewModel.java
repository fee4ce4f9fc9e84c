/*
 * Follows the same roll-up as the level-0 item, one level down. A face group's selection follows
 * its channel items, while channel and HDD items have no children and keep whatever state is set
 * on them directly.
 */
package com.dallatia.camviewplus.notification.leveldata;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Second tree level of the JSON push subscription: a channel (position = its index in the
 * channel list), an HDD alarm kind (request type = its code) or a face group (position = its
 * index), with a face group's channels as Level2JsonPush items.
 */
public class Level1JsonPushItemViewModel extends AbstractExpandableItem<Level2JsonPushItemViewModel> implements MultiItemEntity {
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableBoolean obserSelected = new ObservableBoolean(false);
    /**
     * Meaningful where the class comment says so, for HDD kinds. Channel and face-group items are
     * identified by position instead.
     */
    private int requestType;
    private int position;

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Selected while any child is selected; an item without children keeps its state. */
    public void updateObserSelected() {
        List<Level2JsonPushItemViewModel> items = getSubItems();
        if (items == null || items.isEmpty()) {
            // Leaf items return here, so a channel's or HDD kind's own selection is never
            // overwritten.
            return;
        }
        boolean selected = false;
        for (Level2JsonPushItemViewModel item : items) {
            selected |= item.obserSelected.get();
        }
        // Callers must then roll the change up further with the level-0 item's
        // updateObserSelected.
        obserSelected.set(selected);
    }
}
