/*
 * Shows channels waiting for a USB upgrade under head rows. When a channel's upgrade status reads
 * as succeeded, its row is dropped, and the head is dropped too once it has no channels left.
 * Heads pass their head type to the ChannelUpgradeListener when their upgrade view is tapped.
 * Channel rows attach a property callback to the channel's upgradeStatusObservable, and
 * registeredItems records which items already carry one.
 */
package com.dallatia.camviewplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.item.ChannelItem;
import com.dallatia.camviewplus.adapter.item.ChannelGroupItem;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.ChannelUpgradeListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RemoteSettingUSBUpgradesItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, RemoteSettingUSBUpgradesItemAdapter.ItemViewHolder> {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_ITEM = 1;
    public ChannelUpgradeListener interactionListener;
    /**
     * A HashSet, so membership follows ChannelItem's equals and hashCode; add returns false for an
     * item already present, and that is what stops a rebind from attaching a second callback.
     */
    private final Set<ChannelItem> registeredItems = new HashSet<>();

    public RemoteSettingUSBUpgradesItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.layout_upgrades_head);
        addItemType(TYPE_ITEM, R.layout.layout_upgrades_item);
    }


    @Override
    protected void convert(@NonNull ItemViewHolder holder, MultiItemEntity multiItemEntity) {
        if (multiItemEntity instanceof ChannelGroupItem) {
            final ChannelGroupItem itemEntity = (ChannelGroupItem) multiItemEntity;
            ViewDataBinding dataBinding = DataBindingUtil.bind(holder.itemView);
            dataBinding.setVariable(27, itemEntity);
            dataBinding.executePendingBindings();
            final TextView title = holder.itemView.findViewById(R.id.title);

            // Here an MCU head type selects FTP_MCU_IPCS and NOMCU selects FTP_NOMCU_IPCS; other
            // values leave the title text unchanged.
            if (itemEntity.getHeadType() == RSDefine.IPCType.MCU.getValue()) {
                title.setText(StringUtils.getString(R.string.FTP_MCU_IPCS));
            } else if (itemEntity.getHeadType() == RSDefine.IPCType.NOMCU.getValue()) {

                title.setText(StringUtils.getString(R.string.FTP_NOMCU_IPCS));
            }
            final View tvUpgrade = holder.itemView.findViewById(R.id.tv_upgrade);

            // The listener is dereferenced on tap, so setInteractionListener must have run before
            // the user can press upgrade.
            tvUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   interactionListener.onChannelUpgrade(itemEntity.getHeadType());
                }
            });

        } else if (multiItemEntity instanceof ChannelItem) {
            final ChannelItem entity = (ChannelItem) multiItemEntity;
            ViewDataBinding dataBinding = DataBindingUtil.bind(holder.itemView);
            dataBinding.setVariable(27, entity);
            dataBinding.executePendingBindings();
            TextView tvChannelName = holder.itemView.findViewById(R.id.tv_channel_name);
            // The name is read once here; a later change to the observable does not update this
            // view until the row is bound again.
            tvChannelName.setText(entity.getChannel().channelNameObservable.get());
            // A callback is added once per channel item and removed once its upgrade succeeds.
            if (registeredItems.add(entity))
            entity.getChannel().upgradeStatusObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Acts only on notifications whose sender is this channel's status observable.
                    if (sender == entity.getChannel().upgradeStatusObservable) {
                        // Success is detected by matching the status text against the localized
                        // success string, so the status must hold exactly that text; a null status
                        // value throws here.
                        if (entity.getChannel().upgradeStatusObservable.get().equals(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS))) {
                            // The callback is detached and the set entry cleared before the row is
                            // removed, so later status changes for this channel no longer run this
                            // code.
                            sender.removeOnPropertyChangedCallback(this);
                            registeredItems.remove(entity);
                            // The parent position is found before the child is removed; the head
                            // sits above its children, so its index stays valid afterwards.
                            // Example: a head at 0 with one channel at 1 gives parentPosition 0,
                            // then remove(1), then an empty sub-item list, then remove(0).
                            int parentPosition = getParentPosition(multiItemEntity);
                            final ChannelGroupItem groupItem = (ChannelGroupItem)getData().get(parentPosition);
                            // The child's index is looked up at removal time because earlier
                            // removals may have shifted it; the emptiness check below relies on
                            // this removal also dropping the child from the group's sub-items.
                            RemoteSettingUSBUpgradesItemAdapter.this.remove(getData().indexOf(multiItemEntity));
                            if(groupItem.getSubItems().size() == 0){
                                remove(parentPosition);
                            }
                        }
                    }
                }
            });
        }
    }

    public void setInteractionListener(ChannelUpgradeListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public static class ItemViewHolder extends BaseViewHolder {

        public ItemViewHolder(View view) {
            super(view);
        }
    }


}
