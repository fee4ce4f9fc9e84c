/*
 * Models a top-level, expandable row of the intelligent search list; its name and checkbox state
 * are observables for data binding, and its sub items hang below it.
 */
package com.dallatia.camviewplus.playback.intelligence;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A group row of the intelligent search list: picking it searches every record type of the group
 * and leaves its sub types unpicked.
 */
public class IntelligenceGroupItem extends AbstractExpandableItem<IntelligenceSubItem> implements MultiItemEntity {
    public final ObservableField<String> observeRecordType = new ObservableField<>();
    public final ObservableBoolean observeSelected = new ObservableBoolean(false);
    private final int recordType;

    public IntelligenceGroupItem(String name, int recordType) {
        this.recordType = recordType;
        observeRecordType.set(name);
    }

    public int getRecordType() {
        return recordType;
    }

    /**
     * Always selects the group and never clears it; a group is cleared only when one of its sub
     * items is picked. Every sub item is unselected, so a group and its subs are never picked
     * together.
     */
    public void onCheckBoxClick(View view) {
        observeSelected.set(true);
        if (getSubItems() != null) {
            for (IntelligenceSubItem item : getSubItems()) {
                item.observeSelected.set(false);
            }
        }
    }

    @Override
    public int getItemType() {
        // 0 marks group rows and sub items return 1, which lets the adapter pick each row's
        // layout.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
