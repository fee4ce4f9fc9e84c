/*
 * Builds an in-memory tree of favourite groups from two tables. Each group row becomes an RSGroup,
 * and its channel rows become RSGroupChannel entries linked both to the group and to the live
 * RSChannel from the device repository. Every change writes the database first and then updates
 * this tree, so the tree and the tables stay in step. The group at index 0 is treated as the
 * default one, so it has to be added while the list is still empty.
 */
package com.dallatia.camviewplus.model.data;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite groups, loaded from the database with their channels on first use. The first
 * group is the default one, named in the app's language.
 */
public enum GroupRepository {
    INSTANCE;

    private List<RSGroup> groups;

    public synchronized List<RSGroup> getList() {
        if (groups == null) {
            // Loads once under the lock; later calls return the same list, which all the mutators
            // then edit in place.
            groups = new ArrayList<>();
            for (GroupModel model : GreenDaoHelper.getDaoSession().getGroupModelDao().loadAll()) {
                RSGroup group = new RSGroup(model);
                List<GroupChannelModel> channelModels = GreenDaoHelper.getDaoSession().getGroupChannelModelDao()
                        .queryRaw("where GROUP_KEY=?", String.valueOf(model.getPrimaryKey()));
                for (GroupChannelModel channelModel : channelModels) {
                    RSChannel channel = DeviceRepostiory.INSTANCE.getChannelByChannelKey(channelModel.getChannelKey());
                    // A channel row whose channel the device repository does not know is left out
                    // of the group but stays in the table.
                    if (channel == null) {
                        continue;
                    }
                    // Links both ways: the entry knows its channel and its group, and the group
                    // lists the entry.
                    RSGroupChannel groupChannel = new RSGroupChannel(channelModel);
                    groupChannel.setRsChannel(channel);
                    groupChannel.setRsGroup(group);
                    group.getChannelList().add(groupChannel);
                }
                groups.add(group);
            }
        }
        return groups;
    }

    /** Null when there is no such group. */
    public RSGroup getGroupById(long primaryKey) {
        for (RSGroup group : getList()) {
            // Scans in load order and returns the first group with this key.
            if (group.getModel().getPrimaryKey() == primaryKey) {
                return group;
            }
        }
        return null;
    }

    /** Adds the default group. */
    public void setDefaultGroup(Context context) {
        // Appends the new group, so it becomes the default group only if the list was empty;
        // updateDefaultGroup always takes index 0.
        GroupModel model = new GroupModel();
        model.setGroupName(context.getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP));
        GreenDaoHelper.getDaoSession().getGroupModelDao().insert(model);
        getList().add(new RSGroup(model));
    }

    /** Adds a group of this name. */
    public RSGroup insertGroup(String name) {
        GroupModel model = new GroupModel();
        model.setGroupName(name);
        // The insert runs before the list add, so a failing insert leaves the list untouched.
        GreenDaoHelper.getDaoSession().getGroupModelDao().insert(model);
        RSGroup group = new RSGroup(model);
        getList().add(group);
        return group;
    }

    /** Renames the default group into the app's current language. */
    public void updateDefaultGroup(Context context) {
        // There is nothing to rename before any group exists.
        if (getList().isEmpty()) {
            return;
        }
        RSGroup group = getList().get(0);
        String name = context.getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP);
        // Writes only when the stored name differs from the current language's text. A group saved
        // under one language is renamed after a language switch, while a repeat call in the same
        // language costs no database update.
        if (!name.equals(group.getModel().getGroupName())) {
            group.getModel().setGroupName(name);
            updateGroup(group);
            group.changeGroupName();
        }
    }

    /**
     * Writes only the group row; channel entries are stored separately through insertChannel and
     * deleteChannel.
     */
    public void updateGroup(RSGroup group) {
        GreenDaoHelper.getDaoSession().getGroupModelDao().update(group.getModel());
    }

    /** Deletes the group and its channel entries. */
    public void deleteGroup(RSGroup group) {
        // Deletes the channel rows before the group row, so no stored channel entry is left
        // pointing at a group that is already gone.
        for (RSGroupChannel groupChannel : group.getChannelList()) {
            GreenDaoHelper.getDaoSession().getGroupChannelModelDao().delete(groupChannel.getModel());
        }
        GreenDaoHelper.getDaoSession().getGroupModelDao().delete(group.getModel());
        getList().remove(group);
    }

    public void insertChannel(RSGroup group, RSGroupChannel groupChannel) {
        // Stores the row, then appends the entry to the group's in-memory list; nothing checks for
        // duplicates.
        GreenDaoHelper.getDaoSession().getGroupChannelModelDao().insert(groupChannel.getModel());
        group.getChannelList().add(groupChannel);
    }

    public void deleteChannel(RSGroup group, RSGroupChannel groupChannel) {
        // A null entry is ignored, so callers can pass the result of a lookup that found nothing.
        if (groupChannel == null) {
            return;
        }
        GreenDaoHelper.getDaoSession().getGroupChannelModelDao().delete(groupChannel.getModel());
        group.getChannelList().remove(groupChannel);
    }
}
