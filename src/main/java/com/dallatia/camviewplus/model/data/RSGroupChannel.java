/*
 * Links a stored group-channel row to its live RSChannel and its owning RSGroup; both links start
 * null and are set later by callers, so readers must expect null until then.
 */
package com.dallatia.camviewplus.model.data;

import com.dallatia.camviewplus.model.GroupChannelModel;

/**
 * A channel in a favourite group: the stored row and the live channel it stands for.
 */
public class RSGroupChannel {
    private GroupChannelModel model;
    private RSChannel rsChannel;
    private RSGroup rsGroup;

    public RSGroupChannel(GroupChannelModel model) {
        this.model = model;
    }

    public GroupChannelModel getModel() {
        return model;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }

    public RSGroup getRsGroup() {
        return rsGroup;
    }

    public void setRsGroup(RSGroup rsGroup) {
        this.rsGroup = rsGroup;
    }
}
