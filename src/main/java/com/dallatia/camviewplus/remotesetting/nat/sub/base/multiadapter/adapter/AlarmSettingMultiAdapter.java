/*
 * Extends the shared remote-setting row adapter with one more row type: a grid of recording
 * channels shown in a nested RecyclerView. On each bind, the base class binds the row first. This
 * class then sets up the inner grid once per recycled view and loads in the row's channel list.
 * Taps on the grid edit the RecordChannelBean list held in the row's LiveData, and entry 0 is kept
 * in step with the others as a switch for all channels.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.GridDividerDecoration;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelBean;

import java.util.List;

public class AlarmSettingMultiAdapter extends RemoteSettingMultiAdapter {


    public AlarmSettingMultiAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        super.addItemTypes();
        addItemType(R.id.remote_setting_record_channel, R.layout.layout_remote_item_record_channel);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        super.convert(holder, item);
        if (holder.getItemViewType() == R.id.remote_setting_record_channel) {
            RecyclerView rvRecordChannel = holder.getView(R.id.rv_rec_channel);
            // The layout manager and divider are set only the first time this recycled view is
            // bound, so rebinding does not stack decorations.
            if (rvRecordChannel.getLayoutManager() == null){
                // Columns fit 46dp cells across the screen. For example, 1080 px at density 3
                // gives 1080 / 138 = 7 columns; Math.max keeps at least one column on a screen
                // narrower than one cell.
                int count = ScreenUtils.getScreenWidth() / SizeUtils.dp2px(46.0F);
                rvRecordChannel.setLayoutManager(new GridLayoutManager(mContext, Math.max(count,1)));
                if (rvRecordChannel.getItemDecorationCount() <= 0){
                    rvRecordChannel.addItemDecoration(new GridDividerDecoration(10, count));
                }
            }
            RecordChannelItem recordChannelItem = (RecordChannelItem) item;
            RecordChannelAdapter recordChannelAdapter = (RecordChannelAdapter) rvRecordChannel.getAdapter();
            // A recycled view keeps its inner adapter, so only the data is replaced; a fresh view
            // gets a new adapter built from the row's list.
            if (recordChannelAdapter == null){
                recordChannelAdapter = new RecordChannelAdapter(recordChannelItem.getLabelValue().getValue());
                rvRecordChannel.setAdapter(recordChannelAdapter);
                recordChannelAdapter.notifyDataSetChanged();
            }else{
                recordChannelAdapter.setNewData(recordChannelItem.getLabelValue().getValue());
            }
            // Set on every bind so the listener captures the item now shown, not the one the view
            // held before it was recycled.
            recordChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    List<RecordChannelBean> value = recordChannelItem.getLabelValue().getValue();
                    // the first entry toggles all channels
                    if (i == 0){
                        boolean selected = value.get(0).isSelected();
                        for (RecordChannelBean recordChannelBean : value) {
                            recordChannelBean.setSelected(!selected);
                        }
                    }else{
                        RecordChannelBean recordChannelBean = value.get(i);
                        recordChannelBean.setSelected(!recordChannelBean.isSelected());
                        // Entry 0 follows the rest. With [all, ch1, ch2] all selected, tapping ch1
                        // clears ch1 and then clears entry 0; selecting ch1 again makes indexes 1
                        // to the end all selected, so entry 0 is set back on.
                        boolean allCheck = true;
                        for (int j = 1; j < value.size(); j++) {
                            if (!value.get(j).isSelected()) {
                                allCheck = false;
                                break;
                            }
                        }
                        value.get(0).setSelected(allCheck);
                    }
                    // Setting the same list back into the LiveData notifies its observers that the
                    // selection changed.
                    recordChannelItem.getLabelValue().setValue(value);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
