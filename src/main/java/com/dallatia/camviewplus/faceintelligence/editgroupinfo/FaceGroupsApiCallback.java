/*
 * Results of the add, list and remove group requests. onRemoveGroup returns the row position given
 * with the delete, and failure comes with or without a message resource.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;

/** The outcome of the face-group requests sent over the HTTP API by FaceGroupsApi. */
public interface FaceGroupsApiCallback {
    void onFailed(int textResourceId);

    void onFailed();

    void onAddGroup(AddFacesGroupResponseBean response);

    void onGroupConfig(GetFacesGroupResponseBean response);

    void onRemoveGroup(RemoveFacesGroupResponseBean response, int position);
}
