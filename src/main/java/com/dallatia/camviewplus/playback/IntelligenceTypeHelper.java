/*
 * Builds and shows a dialog listing one intelligent-record group and its sub-types, pre-selected
 * from the stored record type bit mask. On confirm, the items' observeSelected flags are folded
 * back into one int by getRecordType and saved through the store. Cancel saves nothing. The
 * selection lives only in those flags, which the list's adapter displays.
 */
package com.dallatia.camviewplus.playback;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingExpandableAdapter;
import com.dallatia.camviewplus.playback.intelligence.IntelligenceGroupItem;
import com.dallatia.camviewplus.playback.intelligence.IntelligenceSubItem;
import com.dallatia.camviewplus.utils.RecordTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The intelligent playback search: a list of the intelligent record types (the whole group, or
 * some of its types) whose confirmed pick becomes the record type played, kept by the store.
 */
public class IntelligenceTypeHelper {
    /** Person detection recordings. */
    public static final int RECORD_PERSON = 2097152;

    public interface IntelligenceRecordTypeStore {
        int queryIntelligenceRecordType();

        void saveIntelligenceRecordType(int type);
    }

    private final IntelligenceRecordTypeStore store;

    public IntelligenceTypeHelper(IntelligenceRecordTypeStore store) {
        this.store = store;
    }

    public AlertDialog showIntelligenceListDialog(Activity activity) {
        int saved = store.queryIntelligenceRecordType();
        IntelligenceGroupItem group = new IntelligenceGroupItem(activity.getString(R.string.PLAYBACK_TOOLBAR_RECORD_INTELLIECT), RecordTypeUtils.RECORD_INTELLIGENCE);
        group.addSubItem(new IntelligenceSubItem(group, activity.getString(R.string.PLAYBACK_TOOLBAR_RECORD_PERSON), RECORD_PERSON));
        boolean subSelected = false;
        for (IntelligenceSubItem item : group.getSubItems()) {
            // A sub-type starts on when its bit is set in the saved mask; for example, a saved
            // 2097152 turns on the person row.
            item.observeSelected.set((saved & item.getRecordType()) != 0);
            subSelected |= item.observeSelected.get();
        }
        // The group row starts on only when no sub-type is, so exactly one of the two kinds starts
        // selected.
        group.observeSelected.set(!subSelected);
        // Expanded so the sub-rows show under the group. The flat list below holds the group
        // followed by its sub-items, in that order.
        group.setExpanded(true);
        List<MultiItemEntity> items = new ArrayList<>();
        items.add(group);
        items.addAll(group.getSubItems());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RemoteSettingExpandableAdapter<>(R.layout.item_intelligence_type_0, R.layout.item_intelligence_type_1, items));
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.PLAYBACK_TOOLBAR_RECORD_INTELLIECT)
                .setView(list)
                .setNegativeButton(R.string.framework_cancel, null)
                .setPositiveButton(R.string.framework_confirm, (dialog, which) -> store.saveIntelligenceRecordType(getRecordType(group)))
                .show();
    }

    /** The group's type when the group is picked (or nothing under it), else its picked types together. */
    static int getRecordType(IntelligenceGroupItem group) {
        int type = 0;
        for (IntelligenceSubItem item : group.getSubItems()) {
            if (item.observeSelected.get()) {
                type |= item.getRecordType();
            }
        }
        // For example, person alone selected gives 2097152. If nothing is selected, or the group
        // is selected, the result is the group's type, even when sub-types are also on.
        return group.observeSelected.get() || type == 0 ? group.getRecordType() : type;
    }
}
