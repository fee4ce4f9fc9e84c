/*
 * Lists record types with data binding and marks the currently chosen type as selected.
 * getItemView inflates each row through DataBindingUtil and stores the binding in a keyed view
 * tag, which RecordTypeViewHolder.getBinding reads back in convert. convert builds a fresh view
 * model on each bind, remembers it in a map keyed by record type, and binds it.
 * setSelectedRecordType then toggles the selected flags of the previous and new models in that map
 * without rebinding any row.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RecordTypeClickListener;
import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordTypeAdapter extends BaseQuickAdapter<RecordTypeAdapter.RecordTypeEntity, RecordTypeAdapter.RecordTypeViewHolder> {

    private Context context;
    private RecordTypeClickListener deviceItemInterface;
    /**
     * -1 means nothing is selected yet; it matches no model unless an entity really has record
     * type -1.
     */
    private int selectedRecordType = -1;
    /**
     * Holds the latest view model bound for each record type. Rebinding a row replaces its entry,
     * so selection changes reach the model that row currently shows. Entities sharing a record
     * type share one key, and only the last one bound is kept.
     */
    private Map<Integer, RecordTypeItemViewModel> recordTypeModels = new HashMap<>();

    public RecordTypeAdapter(int layoutResId, List<RecordTypeEntity> data, Context context, RecordTypeClickListener deviceItemInterface) {
        super(layoutResId, data);
        this.context = context;
        this.deviceItemInterface = deviceItemInterface;
    }

    @Override
    protected void convert(RecordTypeViewHolder helper, RecordTypeEntity item) {
        ViewDataBinding binding = helper.getBinding();

        RecordTypeItemViewModel item1 = new RecordTypeItemViewModel();
        item1.label.set(item.getRecordTypeString());
        item1.setRecordType(item.getRecordType());
        // Rows bound after a selection change pick up their state here from selectedRecordType.
        item1.selected.set(selectedRecordType == item.getRecordType());
        item1.setDeviceItemInterface(deviceItemInterface);

        recordTypeModels.put(item.getRecordType(), item1);

        // The plain tag holds the record type, while the binding lives under a keyed tag, so
        // neither overwrites the other.
        binding.getRoot().setTag(item.getRecordType());

        binding.setVariable(27, item1);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            // Falls back to plain inflation when the layout has no data binding; getBinding then
            // returns null for that row.
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }


    public static class RecordTypeViewHolder extends BaseViewHolder {

        public RecordTypeViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    /**
     * Example: with types 0 and 1 bound and 0 selected, calling with 1 sets selected to false on
     * model 0 and to true on model 1. Calling with 1 again returns early. A type that has no bound
     * model yet is only recorded, and convert applies it when the row is bound.
     */
    public void setSelectedRecordType(int recordType) {

        if (selectedRecordType == recordType) {

            return;
        }

        RecordTypeItemViewModel item = recordTypeModels.get(selectedRecordType);
        if (null != item) {
            item.selected.set(false);
        }

        selectedRecordType = recordType;
        item = recordTypeModels.get(selectedRecordType);
        if (null != item) {
            item.selected.set(true);
        }
    }


    /**
     * Plain value holder pairing a record type code with the label shown for it; both are fixed at
     * construction.
     */
    public static class RecordTypeEntity {
        private int recordType;
        private String recordTypeString;

        public RecordTypeEntity(int recordType, String recordTypeString) {
            this.recordType = recordType;
            this.recordTypeString = recordTypeString;

        }

        public int getRecordType() {
            return recordType;
        }

        public String getRecordTypeString() {
            return recordTypeString;
        }
    }

}
