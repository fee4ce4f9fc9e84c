/*
 * List row with observable text and switch state. A switch click reports the row's position to the
 * callback's onSwitchCompatClick, while a plain row click does nothing.
 */
package com.dallatia.camviewplus.customwidget.list;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

public class SaveSwitchItemViewModel extends MultiTypeItem {

    public final ObservableField<String> contentField = new ObservableField<>();
    public final ObservableBoolean switchField = new ObservableBoolean();

    @Override
    public int getItemType() {
        return R.layout.rv_item_saveswitch;
    }

    public void onSwitchCompatClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onSwitchCompatClick(position);
        }
    }

    /**
     * Left empty so that tapping the row outside the switch sends no event.
     */
    @Override
    public void onItemClick() {
    }
}
