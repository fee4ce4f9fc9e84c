package com.dallatia.camviewplus.notification.leveldata;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * First tree level of the JSON push subscription (PushSubscriptionViewModel): one alarm type,
 * whose request type is its name's string id; its channels, HDD alarm kinds or face groups are
 * Level1JsonPush items.
 */
public class Level0JsonPushItemViewModel extends AbstractExpandableItem<Level1JsonPushItemViewModel> implements MultiItemEntity {
    /**
     * Holds only display state and a request type. Its selection is a single boolean rolled up
     * from its children by updateObserSelected, which must be called again after any child
     * changes.
     */
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableBoolean obserSelected = new ObservableBoolean(false);
    private int requestType;

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /** Selected while any child is selected; an item without children keeps its state. */
    public void updateObserSelected() {
        List<Level1JsonPushItemViewModel> items = getSubItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        boolean selected = false;
        for (Level1JsonPushItemViewModel item : items) {
            // Example: children false, true, false give true; all false give false.
            selected |= item.obserSelected.get();
        }
        obserSelected.set(selected);
    }
}
