/*
 * Passive leaf holding a bound name, a selection flag and a channel index; it changes nothing
 * itself. The parent Level1JsonPush item derives its own state from obserSelected when its
 * updateObserSelected runs.
 */
package com.dallatia.camviewplus.notification.leveldata;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Third tree level of the JSON push subscription: one channel of a face group (position = its
 * index in the channel list).
 */
public class Level2JsonPushItemViewModel implements MultiItemEntity {
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableBoolean obserSelected = new ObservableBoolean(false);
    private int requestType;
    private int position;

    @Override
    public int getItemType() {
        // Item type 2 matches the third-level type returned by Level2ItemViewModel.
        return 2;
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
}
