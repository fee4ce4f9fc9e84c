/*
 * Ties one stored group row to a mutable list of channel entries and a bindable copy of the name.
 * Callers fill the list directly, and after renaming the model they must call changeGroupName so
 * the bound name follows.
 */
package com.dallatia.camviewplus.model.data;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.GroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A favourite group: its stored row, its channels and its name as shown.
 */
public class RSGroup {
    private GroupModel model;
    /**
     * Handed out live by getChannelList, so callers add and remove entries in place; this class
     * never fills it itself.
     */
    private final List<RSGroupChannel> channelList = new ArrayList<>();
    public final ObservableField<String> groupName = new ObservableField<>();

    public RSGroup(GroupModel model) {
        this.model = model;
        groupName.set(model.getGroupName());
    }

    public GroupModel getModel() {
        return model;
    }

    public List<RSGroupChannel> getChannelList() {
        return channelList;
    }

    /** Shows the name the model now holds. */
    public void changeGroupName() {
        groupName.set(model.getGroupName());
    }

    public boolean isChannelInGroup(RSChannel channel) {
        return findGroupChannel(channel) != null;
    }

    /** The group's entry for the channel, or null. */
    public RSGroupChannel findGroupChannel(RSChannel channel) {
        // Matching uses identity (==), so only the exact RSChannel instance matches, never an
        // equal copy; a null argument matches entries whose channel was never set.
        for (RSGroupChannel groupChannel : channelList) {
            if (groupChannel.getRsChannel() == channel) {
                return groupChannel;
            }
        }
        return null;
    }
}
