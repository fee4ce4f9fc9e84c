/*
 * Chooses, on every call, how to add, delete or list face groups, by testing the channel's device.
 * HTTP-capable devices go through FaceGroupsApi, whose answers reach the api callback. Other
 * devices send AI_* messages through AIHelper, whose answers reach the data callback. Both
 * callbacks must be set before any request, because each route only hands results to its own
 * callback.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.util.List;

/**
 * Sends the face-group requests of a channel by the route its device speaks: the HTTP API
 * (FaceGroupsApi, answers on the api callback) or the AI_* messages of the face session (AIHelper,
 * answers on the data callback). A delete over the session carries its row in the MsgId.
 */
public class FaceGroupsManager implements IFaceGroupsImpl {
    private final RSChannel                           mRsChannel;
    private final AIHelper                            mAIHelper;
    private final FaceGroupsApi                       mFaceGroupsApi;
    /**
     * Passed to AIHelper with each session request; if it is still null when a request is sent,
     * there is no callback to receive the answer.
     */
    private       HumanFaceParamCallback.DataCallback mDataCallback;

    public FaceGroupsManager(Context context, RSChannel rsChannel, AIHelper aiHelper) {
        mRsChannel = rsChannel;
        mAIHelper = aiHelper;
        mFaceGroupsApi = new FaceGroupsApi(context, rsChannel);
    }

    private boolean isNewApi() {
        // Without a channel or device, the session route is used.
        return mRsChannel != null && mRsChannel.getmDevice() != null && mRsChannel.getmDevice().isNewApi();
    }

    public void setDataCallBack(HumanFaceParamCallback.DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    public void setApiCallback(FaceGroupsApiCallback callback) {
        mFaceGroupsApi.setApiCallback(callback);
    }

    @Override
    public void addGroup(String groupName) {
        if (isNewApi()) {
            mFaceGroupsApi.addGroup(groupName);
            return;
        }
        // The session route sends a full GroupBean: face detect type plus the name.
        GroupBean groupBean = new GroupBean();
        groupBean.setDetectType(PlaybackConstants.DldtFaceType.DLDT_Face.getValue());
        groupBean.setName(groupName);
        mAIHelper.aiModifyGroup("AI_addGroup", "AI_addGroup", java.util.Collections.singletonList(groupBean), mDataCallback);
    }

    @Override
    public void deleteGroup(List<GroupBean> groupBeans, int position) {
        if (isNewApi()) {
            mFaceGroupsApi.deleteGroup(groupBeans, position);
            return;
        }
        // The row position travels in the message id as a small JSON object, so the answer can be
        // matched to the row; position 3 gives {"position":3}.
        mAIHelper.aiModifyGroup("AI_deleteGroup", "{\"position\":" + position + "}", groupBeans, mDataCallback);
    }

    @Override
    public void getGroupConfig() {
        if (isNewApi()) {
            mFaceGroupsApi.getGroupConfig();
            return;
        }
        // The first argument is a bit mask with only the face type's bit set.
        mAIHelper.aiGetGroupConfig(1 << PlaybackConstants.DldtFaceType.DLDT_Face.getValue(), 0, 0, 0, mDataCallback);
    }
}
