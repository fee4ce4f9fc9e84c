/*
 * A spinner adapter over SelectItem labels. The closed spinner shows the chosen label, and a
 * drop-down row colors its background and shows a select mark only when its item is selected.
 * setCurSelect moves the selection flags but does not refresh any view itself.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.LayoutRes;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.hdd.SelectItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerViewHolder;

import java.util.List;

public class DiskSpinnerAdapter extends BaseSpinnerAdapter<SelectItem> {

    /**
     * This form starts with no data, and setCurSelect returns at once while the list is null.
     */
    public DiskSpinnerAdapter(@LayoutRes int spinnerLayoutResId,  @LayoutRes int dropDownLayoutResId) {
        this(null,  spinnerLayoutResId, dropDownLayoutResId);
    }

    public DiskSpinnerAdapter(List<SelectItem> data, @LayoutRes int spinnerLayoutResId, @LayoutRes int dropDownLayoutResId) {
        super(data, spinnerLayoutResId, dropDownLayoutResId);
    }

    @Override
    protected void convertSpinner(SpinnerViewHolder helper, SelectItem item) {
        helper.setText(R.id.tv_selected_name, item.getLabel());
    }

    @Override
    protected void convertDropDownView(SpinnerViewHolder helper, SelectItem item) {
        helper.setText(R.id.tv_item_name, item.getLabel())
                .setBackgroundRes(R.id.hdd_spinner_item, item.isSelected() ? R.color.remote_setting_spinner_channel_list_item_bg : R.color.transparent)
                .setVisible(R.id.hdd_item_select, item.isSelected());
    }

    /**
     * Only the item at position is left selected. For example, with four items and position 2 the
     * flags become false, false, true, false, and a negative or too-large position leaves none
     * selected.
     */
    public void setCurSelect(int position) {
        if (mDataList == null) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (position == i) {
                mDataList.get(i).setSelected(true);
            } else {
                mDataList.get(i).setSelected(false);
            }
        }
    }
}
