/*
 * Reports the end of a group save: the response on success, or a string resource to show on
 * failure.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupResponseBean;

/**
 * The outcome of saving a face group over the HTTP API.
 */
public interface FaceGroupModifyApiCallback {
    void onFaceGroupModify(ModifyFacesGroupResponseBean response);

    void onFailed(int msgRes);
}
