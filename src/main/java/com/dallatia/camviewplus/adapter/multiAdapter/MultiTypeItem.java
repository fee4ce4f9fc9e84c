/*
 * Abstract model of one row in a MultipleItemAdapter, carrying an item type, a data type and a
 * payload. It is expandable, but always at level 0. Subclasses implement onItemClick and can use
 * the position and callback that the adapter writes into them on each bind.
 */
package com.dallatia.camviewplus.adapter.multiAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

/**
 * Row model of a {@link MultipleItemAdapter}: its item type picks the row layout, the data type is
 * the key callers look rows up by, and the adapter gives it its position and click callback when
 * the row is bound.
 */
public abstract class MultiTypeItem<T> extends AbstractExpandableItem<MultiTypeItem> implements MultiItemEntity {

    /**
     * Written by the adapter on every bind, so it holds the adapter position from the last bind;
     * it is not updated when rows move between binds.
     */
    protected int position;
    protected OnItemClickCallback mItemClickCallback;
    private int itemType;
    private int dataType;
    private T data;

    public abstract void onItemClick();

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
