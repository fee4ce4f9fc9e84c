/*
 * Shows record channels in item_record_channel rows, one per bean, with the channel name as the
 * row text.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class RecordChannelAdapter extends BaseQuickAdapter<RecordChannelBean, BaseViewHolder> {

    public static final String TAG = "RecordChannelAdapter";

    public RecordChannelAdapter(List<RecordChannelBean> data) {
        super(R.layout.item_record_channel, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordChannelBean item) {
        helper.setText(R.id.tv_channel_no, item.getName());
        // The bean's selected flag sets the text view's enabled state, so an unselected channel
        // shows as a disabled view.
        helper.setEnabled(R.id.tv_channel_no, item.isSelected());
    }
}
