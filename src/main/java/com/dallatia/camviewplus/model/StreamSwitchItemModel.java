/*
 * Models the on/off row of the custom stream list. The label is fixed at construction, while
 * selected can change afterwards. The type 2 it reports makes the adapter draw it as a switch
 * rather than as a head or a choice.
 */
package com.dallatia.camviewplus.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A switch row of the custom stream list (the audio switch): its label and whether it is on.
 */
public class StreamSwitchItemModel implements MultiItemEntity {
    private final String label;
    private boolean selected;

    public StreamSwitchItemModel(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 2; // ExpandableStreamTypeAdapter.ITEM_TYPE_NORMAL
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
