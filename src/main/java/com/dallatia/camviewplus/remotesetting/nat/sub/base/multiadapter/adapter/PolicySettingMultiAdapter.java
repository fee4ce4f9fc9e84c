/*
 * Adds two nested-list row types to the shared remote-setting adapter: a two-column grid of policy
 * check boxes and a grid of channels. The base class binds every row first. This class then builds
 * or reuses each inner adapter and loads it with the list held in the row's LiveData. Clicks in
 * the inner lists change the items of that list in place and refresh the inner adapter. The
 * lifecycle owner goes both to the base adapter and to each inner PolicyItemAdapter.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyRvItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.GridDividerDecoration;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelBean;


import java.util.List;

public class PolicySettingMultiAdapter extends RemoteSettingMultiAdapter {
    /**
     * Kept here because the parent's copy is private; it is handed to each inner
     * PolicyItemAdapter.
     */
    private final LifecycleOwner lifecycleOwner;

    public PolicySettingMultiAdapter(List<MultiItemEntity> data, LifecycleOwner lifecycleOwner) {
        super(data, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        // By now the base constructor has run RemoteSettingMultiAdapter.addItemTypes, so these two
        // types join the full shared set.
        addItemType(R.id.remote_setting_policy_rv_item, R.layout.layout_remote_item_policy_rv_item);
        addItemType(R.id.remote_setting_policy_channel_item, R.layout.layout_remote_item_policy_channel);
    }

    @Override
    protected void convert(@NonNull @io.reactivex.annotations.NonNull BaseViewHolder helper, MultiItemEntity item) {
        super.convert(helper, item);
        // Registered on every row, so a check box tap in any row layout that has one reaches the
        // outer adapter's child click listener.
        helper.addOnClickListener(R.id.cb_select);
        if (helper.getItemViewType() == R.id.remote_setting_policy_rv_item) {
            RecyclerView rvPolicy = helper.getView(R.id.rv_policy);
            if(rvPolicy.getLayoutManager() == null){
                // Fixed at two columns and set only once per recycled view.
                rvPolicy.setLayoutManager(new GridLayoutManager(mContext, 2));
            }
            PolicyRvItem policyRvItem = (PolicyRvItem) item;
            // Reuses the inner adapter of a recycled view and only swaps in this row's list.
            PolicyItemAdapter policyItemAdapter = (PolicyItemAdapter) rvPolicy.getAdapter();
            if (policyItemAdapter== null) {
                policyItemAdapter = new PolicyItemAdapter(policyRvItem.getLabelValue().getValue(), lifecycleOwner);
                rvPolicy.setAdapter(policyItemAdapter);
                policyItemAdapter.notifyDataSetChanged();
            } else {
                policyItemAdapter.setNewData(policyRvItem.getLabelValue().getValue());
            }
            // The click position indexes the row's current list; that item's LiveData holds a
            // Boolean, which is flipped, and only that position is redrawn.
            policyItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (policyRvItem.getLabelValue().getValue() != null) {
                    MultiItemBase checkItem = policyRvItem.getLabelValue().getValue().get(position);
                    if (checkItem.getLabelValue().getValue() != null) {
                        boolean isChecked = (boolean) checkItem.getLabelValue().getValue();
                        checkItem.getLabelValue().setValue(!isChecked);
                        adapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (helper.getItemViewType() == R.id.remote_setting_policy_channel_item) {
            RecyclerView rvChannel = helper.getView(R.id.rv_channel);
            if (rvChannel.getLayoutManager() == null) {
                // Same column rule as the alarm channel grid: one column per 46dp of screen width,
                // and at least one.
                int count = ScreenUtils.getScreenWidth() / SizeUtils.dp2px(46.0F);
                rvChannel.setLayoutManager(new GridLayoutManager(mContext, Math.max(count, 1)));
                if (rvChannel.getItemDecorationCount() <= 0) {
                    rvChannel.addItemDecoration(new GridDividerDecoration(10, count));
                }
            }
            PolicyChannelItem policyChannelItem = (PolicyChannelItem) item;
            RecordChannelAdapter recordChannelAdapter = (RecordChannelAdapter) rvChannel.getAdapter();
            if (recordChannelAdapter == null) {
                recordChannelAdapter = new RecordChannelAdapter(policyChannelItem.getLabelValue().getValue());
                rvChannel.setAdapter(recordChannelAdapter);
                recordChannelAdapter.notifyDataSetChanged();
            } else {
                recordChannelAdapter.setNewData(policyChannelItem.getLabelValue().getValue());
            }
            recordChannelAdapter.setOnItemClickListener((adapter, view, i) -> {
                List<RecordChannelBean> value = policyChannelItem.getLabelValue().getValue();
                // An empty or missing list ends the click here, before entry 0 is read.
                if (CollectionUtils.isEmpty(value)) {
                    return;
                }
                // the first entry toggles all channels
                if (i == 0) {
                    boolean selected = value.get(0).isSelected();
                    for (RecordChannelBean recordChannelBean : value) {
                        recordChannelBean.setSelected(!selected);
                    }
                } else {
                    RecordChannelBean recordChannelBean = value.get(i);
                    recordChannelBean.setSelected(!recordChannelBean.isSelected());
                    // Entry 0 is set on only when every channel from index 1 to the end is
                    // selected, for example after selecting the last unchecked one of [all, ch1,
                    // ch2].
                    boolean allCheck = true;
                    for (int j = 1; j < value.size(); j++) {
                        if (!value.get(j).isSelected()) {
                            allCheck = false;
                            break;
                        }
                    }
                    value.get(0).setSelected(allCheck);
                }
                // Setting the same list again notifies the row's observers; the whole channel grid
                // is then redrawn so entry 0 shows its new state.
                policyChannelItem.getLabelValue().setValue(value);
                adapter.notifyDataSetChanged();
            });
        }
    }

}
