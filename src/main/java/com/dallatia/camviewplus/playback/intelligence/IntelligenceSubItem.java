/*
 * Models a second-level row that belongs to one group and keeps that group's checkbox in step with
 * its own through data-bound observables.
 */
package com.dallatia.camviewplus.playback.intelligence;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A record type row under a group of the intelligent search list: picked types are searched
 * together instead of the whole group.
 */
public class IntelligenceSubItem implements MultiItemEntity {
    public final ObservableField<String> observeRecordType = new ObservableField<>();
    public final ObservableBoolean observeSelected = new ObservableBoolean(false);
    private final IntelligenceGroupItem group;
    private final int recordType;

    public IntelligenceSubItem(IntelligenceGroupItem group, String name, int recordType) {
        this.group = group;
        this.recordType = recordType;
        observeRecordType.set(name);
    }

    public int getRecordType() {
        return recordType;
    }

    public void onCheckBoxClick(View view) {
        // Toggles this row, then rereads all its siblings so the group reflects the whole set.
        // Example: with subs A and B off and the group on, tapping A turns A on and the group off.
        // Tapping A again leaves none on, so the group turns back on.
        observeSelected.set(!observeSelected.get());
        boolean anySelected = false;
        for (IntelligenceSubItem item : group.getSubItems()) {
            anySelected |= item.observeSelected.get();
        }
        group.observeSelected.set(!anySelected);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
