/*
 * Binds a flat list of upgrade rows to four layouts: head rows (ChannelGroupItem or HeaderItem)
 * and channel rows (ChannelItem or ChannelNameItem). convert picks the branch by the item's
 * runtime class. Each branch sets the item on the row's data binding, flushes that binding, then
 * writes titles or channel names by hand. Tapping a head row's upgrade view passes that row's head
 * type to the ChannelUpgradeListener, so setInteractionListener must be called before the user can
 * tap.
 */
package com.dallatia.camviewplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.item.ChannelNameItem;
import com.dallatia.camviewplus.adapter.item.ChannelItem;
import com.dallatia.camviewplus.adapter.item.ChannelGroupItem;
import com.dallatia.camviewplus.adapter.item.HeaderItem;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.ChannelUpgradeListener;

import java.util.List;

public class RemoteSettingFTPUpgradesItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, RemoteSettingFTPUpgradesItemAdapter.ItemViewHolder> {

    /**
     * Item type codes tied to layouts in the constructor; each item's getItemType must return one
     * of these for the adapter to find its layout.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_NEW_HEAD = 2;
    public static final int TYPE_NEW_ITEM = 3;
    /**
     * Read only when an upgrade view is tapped, so it may stay null while rows are bound but must
     * be set before any tap.
     */
    public ChannelUpgradeListener interactionListener;

    public RemoteSettingFTPUpgradesItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.layout_upgrades_head);
        addItemType(TYPE_ITEM, R.layout.layout_upgrades_item);
        addItemType(TYPE_NEW_HEAD, R.layout.layout_upgrades_new_head);
        addItemType(TYPE_NEW_ITEM, R.layout.layout_upgrades_new_item);
    }


    @Override
    protected void convert(@NonNull ItemViewHolder holder, MultiItemEntity multiItemEntity) {
        // Branches test the runtime class in this order, so an object matching more than one class
        // is handled by the first branch it matches.
        if (multiItemEntity instanceof ChannelGroupItem) {
            final ChannelGroupItem itemEntity = (ChannelGroupItem) multiItemEntity;
            ViewDataBinding dataBinding = DataBindingUtil.bind(holder.itemView);
            dataBinding.setVariable(27, itemEntity);
            // Runs the binding now instead of on a later frame, so the bound views are current
            // before the views below are set by hand.
            dataBinding.executePendingBindings();
            View tvUpgrade = holder.itemView.findViewById(R.id.tv_upgrade);

            TextView title = holder.itemView.findViewById(R.id.title);

            // The title depends on the head type: an MCU value selects FTP_NOMCU_IPCS and a NOMCU
            // value selects FTP_MCU_IPCS; any other value leaves the title text as it already was.
            if (itemEntity.getHeadType() == RSDefine.IPCType.MCU.getValue()) {
                title.setText(StringUtils.getString(R.string.FTP_NOMCU_IPCS));
            } else if (itemEntity.getHeadType() == RSDefine.IPCType.NOMCU.getValue()) {

                title.setText(StringUtils.getString(R.string.FTP_MCU_IPCS));
            }

            // A new listener is set on each bind, so a recycled row reports the head type of the
            // item it now shows rather than the one it showed before.
            tvUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interactionListener.onChannelUpgrade(itemEntity.getHeadType());
                }
            });

        } else if (multiItemEntity instanceof ChannelItem) {
            final ChannelItem channelItem = (ChannelItem) multiItemEntity;
            ViewDataBinding dataBinding = DataBindingUtil.bind(holder.itemView);
            dataBinding.setVariable(27, channelItem);
            dataBinding.executePendingBindings();
            TextView tvChannelName = holder.itemView.findViewById(R.id.tv_channel_name);
            // The name is read from the observable once; a later change to channelNameObservable
            // does not reach this text unless the row is bound again.
            tvChannelName.setText(channelItem.getChannel().channelNameObservable.get());
        }else if(multiItemEntity instanceof HeaderItem){
            final HeaderItem headerItem = (HeaderItem)multiItemEntity;
            ViewDataBinding dataBinding = DataBindingUtil.bind(holder.itemView);
            dataBinding.setVariable(27, headerItem);
            dataBinding.executePendingBindings();
            TextView title = holder.itemView.findViewById(R.id.title);

            if (headerItem.getHeadType() == RSDefine.IPCType.MCU.getValue()) {
                title.setText(StringUtils.getString(R.string.FTP_NOMCU_IPCS));
            } else if (headerItem.getHeadType() == RSDefine.IPCType.NOMCU.getValue()) {

                title.setText(StringUtils.getString(R.string.FTP_MCU_IPCS));
            }
            final View tvUpgrade = holder.itemView.findViewById(R.id.tv_upgrade);

            // Routed through upgradeChannel, which reports the same head type that a group head's
            // click does.
            tvUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    upgradeChannel(headerItem,view);
                }
            });
        }else if(multiItemEntity instanceof ChannelNameItem){
            final ChannelNameItem channelNameItem = (ChannelNameItem)multiItemEntity;
            ViewDataBinding dataBinding = DataBindingUtil.bind(holder.itemView);
            dataBinding.setVariable(27, channelNameItem);
            dataBinding.executePendingBindings();
            TextView tvChannelName = holder.itemView.findViewById(R.id.tv_channel_name);
            // Unlike ChannelItem rows, the name here is a plain value taken from the item itself.
            tvChannelName.setText(channelNameItem.getChannelName());
        }
    }

    /**
     * Forwards the header's head type to the listener; throws NullPointerException if no listener
     * has been set.
     */
    private void upgradeChannel(HeaderItem headerItem,View view){
        interactionListener.onChannelUpgrade(headerItem.getHeadType());
    }

    public void setInteractionListener(ChannelUpgradeListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Declared as the adapter's holder type; it adds nothing to BaseViewHolder.
     */
    public static class ItemViewHolder extends BaseViewHolder {

        public ItemViewHolder(View view) {
            super(view);
        }
    }


}
