/*
 * List row showing one observable text. A row click reports its position to the item click
 * callback when one is set, and the returned layout id doubles as its view type.
 */
package com.dallatia.camviewplus.customwidget.list;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

public class SelectionItemViewModel extends MultiTypeItem {

    public final ObservableField<String> content = new ObservableField<>();

    public SelectionItemViewModel() {
    }

    @Override
    public int getItemType() {
        return R.layout.rv_item_selection;
    }

    @Override
    public void onItemClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }
}
