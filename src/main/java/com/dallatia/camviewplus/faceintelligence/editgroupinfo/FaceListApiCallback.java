/*
 * Receives the replies of FaceListManager's HTTP route, one method per request kind, each given
 * the response's data; FaceListManager always calls them on the main thread.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesResponseBean;

/** The outcome of the face-list requests sent over the HTTP API by FaceListManager. */
public interface FaceListApiCallback {
    void onSearchAddedFaces(SearchAddedFacesResponseBean searchAddedFacesResponseBean);

    void onGetAddedFaces(GetByIndexAddedFacesResponseBean getByIndexAddedFacesResponseBean);

    void onGetAddedFacesById(GetByIdAddedFacesResponseBean getByIdAddedFacesResponseBean);

    void onChangeFacesGroup(ChangeFacesGroupResponseBean changeFacesGroupResponseBean);

    void onRemoveFaces(RemoveFacesResponseBean removeFacesResponseBean);

    void onFailed();

    /**
     * FaceListManager reports every empty reply and every request error here, always with the
     * FACE_GROUP_GETCONFIG_ERROR string resource, whatever the request was.
     */
    void onFailed(int resId);
}
