/*
 * Holds one stored favourite group as a plain bean of a database key and a display name.
 * GroupRepository reads and writes it through the getters and setters and wraps each one in an
 * RSGroup.
 */
package com.dallatia.camviewplus.model;

/**
 * A stored favourite group of channels.
 */
public class GroupModel {

    /**
     * GroupRepository creates new groups without setting this key before inserting them. It later
     * matches groups, and the channel rows that belong to them, by this key.
     */
    private Long primaryKey;
    private String groupName;

    public GroupModel() {
    }

    public GroupModel(Long primaryKey, String groupName) {
        this.primaryKey = primaryKey;
        this.groupName = groupName;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
