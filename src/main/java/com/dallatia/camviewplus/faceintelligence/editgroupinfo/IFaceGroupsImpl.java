/*
 * Takes the group to delete as a list plus a position into it, and the new group only by its name.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.util.List;

/** The face-group requests of one channel's device: add, delete and fetch. */
public interface IFaceGroupsImpl {
    void addGroup(String groupName);

    void deleteGroup(List<GroupBean> groupBeans, int position);

    void getGroupConfig();
}
