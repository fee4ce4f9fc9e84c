/*
 * Row for one channel under a device. The observable favorite flag tracks whether that channel is
 * in the edited group. The setters recompute the flag whenever the channel or group reference
 * changes, and onFavoriteClick flips the flag and adds or removes the channel through
 * GroupRepository.
 */
package com.dallatia.camviewplus.live.group;

import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.EditGroupExpandableAdapter;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;

public class GroupChannelItem implements MultiItemEntity {
    private RSChannel channel;
    private RSGroup group;

    /**
     * A missing group or channel gives false, so a half-configured item never shows as a favorite.
     */
    private void updateFavoriteStatus() {
        if (group != null && channel != null) {
            favorite.set(group.isChannelInGroup(channel));
        } else {
            favorite.set(false);
        }

    }

    @Override
    public int getItemType() {
        return EditGroupExpandableAdapter.ITEM_TYPE_CHANNEL;
    }

    public final ObservableBoolean favorite = new ObservableBoolean(false);

    /**
     * Needs both group and channel to be set. The flag is flipped before the repository call, so
     * the row updates at once.
     */
    public void onFavoriteClick() {
        GroupRepository repository = GroupRepository.INSTANCE;
        if (favorite.get()) {
            favorite.set(false);
            // The group's own record for this channel is looked up and passed in for deletion.
            repository.deleteChannel(group, group.findGroupChannel(channel));
        } else {
            favorite.set(true);
            // A new link stores the primary keys of both the group and channel models, and also
            // references both objects directly.
            GroupChannelModel model = new GroupChannelModel();
            model.setGroupKey(group.getModel()
                    .getPrimaryKey());
            model.setChannelKey(channel.getModel()
                    .getPrimaryKey());
            RSGroupChannel rsGroupChannel = new RSGroupChannel(model);
            rsGroupChannel.setRsChannel(channel);
            rsGroupChannel.setRsGroup(group);
            repository.insertChannel(group, rsGroupChannel);
        }
    }

    public RSChannel getChannel() {
        return channel;
    }

    public RSGroup getGroup() {
        return group;
    }

    public void setChannel(RSChannel channel) {
        // Setting the same reference again skips the membership check.
        if (this.channel == channel)
            return;
        this.channel = channel;
        updateFavoriteStatus();
    }

    public void setGroup(RSGroup group) {
        if (this.group == group)
            return;
        this.group = group;
        updateFavoriteStatus();
    }

}
