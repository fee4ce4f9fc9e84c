/*
 * Holds the face or object details attached to an AI alarm. The fields are plain so that a JSON
 * mapper can use the no-argument constructor and the setters. The group and face fields identify
 * the matched group and face, each by id and by name. objType tells which kind of object was
 * reported.
 */
package com.dallatia.camviewplus.model.alarmmodel;

/**
 * Face or object details of an AI alarm, stored as JSON in the alarm row.
 */
public class FaceAlarmInfo {

    private String groupId;
    private String groupName;
    private String faceId;
    private String faceName;
    /**
     * A plain int code that stays 0 if it is never set.
     */
    private int objType;

    public FaceAlarmInfo() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }
}
