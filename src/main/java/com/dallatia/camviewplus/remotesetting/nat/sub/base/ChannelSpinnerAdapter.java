/*
 * Binds channel labels into a spinner. The closed spinner shows the label in gray when the item is
 * disabled. Each drop-down row shows the label with a colored background and a check icon when the
 * item is selected, and a transparent background otherwise.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import androidx.annotation.LayoutRes;

import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * 订制通道列表spinner适配器
 */
public class ChannelSpinnerAdapter extends BaseSpinnerAdapter<SpinnerItem> {

    /**
     * Starts empty, because the base class turns the null list into an empty one.
     */
    public ChannelSpinnerAdapter(@LayoutRes int spinnerLayout, @LayoutRes int spinnerListLayout) {
        this(null, spinnerLayout, spinnerListLayout);
    }

    public ChannelSpinnerAdapter(List<SpinnerItem> mDataList, @LayoutRes int spinnerLayout, @LayoutRes int spinnerListLayout) {
        super(mDataList, spinnerLayout, spinnerListLayout);
    }

    @Override
    protected void convertDropDownView(SpinnerViewHolder viewHolder, SpinnerItem item) {
        viewHolder.setText(R.id.spinner_channel_list_tv_channel_name, item.getLabel())
                .setBackgroundRes(R.id.spinner_channel_list_cl, item.isSelected() ? R.color.remote_setting_spinner_channel_list_item_bg : R.color.transparent)
                .setVisible(R.id.spinner_channel_list_iv_channel_select, item.isSelected());
    }

    @Override
    protected void convertSpinner(SpinnerViewHolder viewHolder, SpinnerItem item) {
        viewHolder.setText(R.id.spinner_channel_tv_channel_name, item.getLabel())
                .setTextColor(R.id.spinner_channel_tv_channel_name, item.isDisable() ? R.color.color_gray :
                        R.color.remote_setting_spinner_channel_text_color);
    }

    /**
     * Marks only the item at the given index and clears all the others. With four items, 2 selects
     * the third one, while -1 or an index past the end clears them all. The view is not redrawn.
     */
    public void setCurSelect(int position) {
        if (mDataList == null) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setSelected(position == i);
        }
    }
}
