/*
 * A plain link row that joins one favourite group to one channel by their keys, with a full
 * constructor and accessors.
 */
package com.dallatia.camviewplus.model;

/**
 * A channel in a favourite group (GROUP_KEY and CHANNEL_KEY are primary keys).
 */
public class GroupChannelModel {

    private Long primaryKey;
    /**
     * Each row holds a single channelKey, so a group with several channels needs one row per
     * channel. All three keys are boxed and may be null when unset.
     */
    private Long groupKey;
    private Long channelKey;

    public GroupChannelModel() {
    }

    public GroupChannelModel(Long primaryKey, Long groupKey, Long channelKey) {
        this.primaryKey = primaryKey;
        this.groupKey = groupKey;
        this.channelKey = channelKey;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Long getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(Long groupKey) {
        this.groupKey = groupKey;
    }

    public Long getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(Long channelKey) {
        this.channelKey = channelKey;
    }
}
