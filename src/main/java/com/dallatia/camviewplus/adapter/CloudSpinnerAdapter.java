/*
 * A spinner adapter over OptionItem labels. The closed spinner shows the current label in black
 * when enabled and in the cloud text color otherwise. Each drop-down row colors its background and
 * shows a select mark only when its item is selected. setCurSelect and setEnable change only
 * state, and nothing here refreshes the views.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.hdd.OptionItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerViewHolder;

import java.util.List;

public class CloudSpinnerAdapter extends BaseSpinnerAdapter<OptionItem> {
    private boolean mEnable;
    private Context mContext;

    /**
     * This form starts with no data and keeps the context that convertSpinner needs to resolve
     * text colors.
     */
    public CloudSpinnerAdapter(@LayoutRes int spinnerLayoutResId, @LayoutRes int dropDownLayoutResId, Context context) {
        this(null, spinnerLayoutResId, dropDownLayoutResId);
        this.mContext = context;
    }

    public CloudSpinnerAdapter(List<OptionItem> data, @LayoutRes int spinnerLayoutResId, @LayoutRes int dropDownLayoutResId) {
        super(data, spinnerLayoutResId, dropDownLayoutResId);
    }

    @Override
    protected void convertSpinner(SpinnerViewHolder helper, OptionItem item) {
        TextView view = (TextView) helper.getView(R.id.tv_selected_name);
        // mEnable starts false, so the text uses the cloud text color until setEnable(true) is
        // called.
        view.setTextColor(ContextCompat.getColor(mContext, mEnable ? R.color.black : R.color.remote_setting_cloud_text_color));
        helper.setText(R.id.tv_selected_name, item.getLabel());
    }

    @Override
    protected void convertDropDownView(SpinnerViewHolder helper, OptionItem item) {
        helper.setText(R.id.tv_item_name, item.getLabel())
                .setBackgroundRes(R.id.hdd_spinner_item, item.isSelected() ? R.color.remote_setting_spinner_channel_list_item_bg : R.color.transparent)
                .setVisible(R.id.hdd_item_select, item.isSelected());
    }

    /**
     * Only the item at position ends up selected and all others are cleared. For example, with
     * three items and position 1 the flags become false, true, false, and an out-of-range position
     * clears every item.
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

    public void setEnable(boolean b) {
        this.mEnable = b;
    }
}
