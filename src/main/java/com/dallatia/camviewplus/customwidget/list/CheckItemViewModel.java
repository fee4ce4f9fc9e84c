/*
 * List row with observable text and checked state for data binding; a row click reports the row's
 * position to the item click callback if one is set.
 */
package com.dallatia.camviewplus.customwidget.list;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

public class CheckItemViewModel extends MultiTypeItem {

    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableBoolean checkField = new ObservableBoolean();

    @Override
    public int getItemType() {
        // The layout id doubles as the view type, since ListFragment registers each type as its
        // own layout.
        return R.layout.rv_item_check;
    }

    @Override
    public void onItemClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }
}
