/*
 * Sends the face-group requests (add, delete and list) for one channel's device through AiApi, and
 * turns each reply into a call on the FaceGroupsApiCallback set with setApiCallback. Each method
 * builds a request bean tagged with its own message id and wraps it in an ApiRequest. It then
 * subscribes with a success consumer and an error consumer. Every failure path, including an empty
 * reply, ends in onFailed with the same error string. Add and list replies are converted using the
 * device's IPC flag and the channel's AI flag.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FaceGroupsApi implements IFaceGroupsImpl {
    /**
     * Value of the "Result" field in a list reply that means the device answered the query; any
     * other code is reported as a failure.
     */
    private static final int SUCCESS = 0;
    private Context                  context;
    private RSChannel                rsChannel;
    private FaceGroupsApiCallback    mCallback;

    public FaceGroupsApi(Context context, RSChannel rsChannel) {
        this.context = context;
        this.rsChannel = rsChannel;
    }

    /**
     * True when the channel's device is an IPC; passed to GroupDataConverter together with
     * isNormalAlarmOut, and the two decide how the reply JSON is converted.
     */
    private boolean isIpc() {
        return rsChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC;
    }

    /**
     * Reads the channel's AI flag only when channel ability data exists; with no ability data it
     * gives false without calling isShowAi.
     */
    private boolean isNormalAlarmOut() {
        if (ObjectUtils.isNotNull(rsChannel.getChannelAbility())) {
            return rsChannel.isShowAi();
        }
        return false;
    }

    /**
     * Sends a single face-type group with the given name, and the groups in the reply go to
     * onAddGroup. No check on the name happens here, so callers must filter out empty names.
     */
    @Override
    public void addGroup(String groupName) {
        GroupBean groupBean = new GroupBean();
        groupBean.setDetectType(PlaybackConstants.DldtFaceType.DLDT_Face.getValue());
        groupBean.setName(groupName);
        ArrayList list = new ArrayList<GroupBean>();
        list.add(groupBean);
        AddFacesGroupRequestBean addFacesGroupRequestBean = new AddFacesGroupRequestBean();
        addFacesGroupRequestBean.setMsgId("AI_addGroup");
        addFacesGroupRequestBean.setGroupBeanList(list);
        ApiRequest<AddFacesGroupRequestBean> apiRequest = new ApiRequest();
        apiRequest.setData(addFacesGroupRequestBean);
        // A failed request is reported to mCallback through the error consumer, so the caller's
        // progress dialog can be closed.
        AiApi.addFacesGroup(Utils.getApp(), apiRequest, rsChannel.getmDevice().getApiLoginInfo())
                .subscribe(new Consumer<BaseResponse<AddFacesGroupResponseBean>>() {
                    @Override
                    public void accept(BaseResponse<AddFacesGroupResponseBean> response) throws Exception {
                        // A null reply, or one without data, counts as a failure, the same as a
                        // network error.
                        if (response == null || response.getData() == null) {
                            mCallback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                        } else {
                            // the groups added are read with the device's group type, as the listed ones
                            mCallback.onAddGroup(GroupDataConverter.getAddFacesGroupResponseBeanByJson(isIpc(), isNormalAlarmOut(), new Gson().toJson(response.getData())));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mCallback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                    }
                });
    }

    /**
     * Removes the given groups. The position is not sent; the consumer captures it and hands it
     * back with the reply, so the caller knows which row to drop.
     */
    @Override
    public void deleteGroup(List<GroupBean> groupBeans, final int position) {
        RemoveFacesGroupRequestBean removeFacesGroupRequestBean = new RemoveFacesGroupRequestBean();
        removeFacesGroupRequestBean.setMsgId("AI_deleteGroup");
        removeFacesGroupRequestBean.setGroupBeanList(groupBeans);
        ApiRequest<RemoveFacesGroupRequestBean> apiRequest = new ApiRequest();
        apiRequest.setData(removeFacesGroupRequestBean);
        AiApi.removeFacesGroup(Utils.getApp(), apiRequest, rsChannel.getmDevice().getApiLoginInfo())
                .subscribe(new Consumer<BaseResponse<RemoveFacesGroupResponseBean>>() {
                    @Override
                    public void accept(BaseResponse<RemoveFacesGroupResponseBean> response) throws Exception {
                        if (response == null || response.getData() == null) {
                            mCallback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                        } else {
                            mCallback.onRemoveGroup(response.getData(), position);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mCallback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                    }
                });
    }

    /**
     * Asks the device for its face groups and takes the reply as raw JSON rather than a typed
     * response, so the Result code inside "data" can be checked before conversion.
     */
    @Override
    public void getGroupConfig() {
        GetFacesGroupRequestBean bean = new GetFacesGroupRequestBean();
        bean.setMsgId("AI_getGroupConfig");
        // The type filter is a bitmask with one bit per detect type. Shifting 1 left by the face
        // type's value selects face groups only; for example, a value of 3 would give 8.
        int i = 1 << PlaybackConstants.DldtFaceType.DLDT_Face.getValue();
        bean.setTypeFlags(i);
        bean.setDefaultVal(0);
        bean.setWithInternal(0);
        bean.setSimpleInfo(0);
        ApiRequest<GetFacesGroupRequestBean> apiRequest = new ApiRequest();
        apiRequest.setData(bean);
        AiApi.getFacesGroup(Utils.getApp(), apiRequest, rsChannel.getmDevice().getApiLoginInfo())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        JSONObject rootJson = new JSONObject(json);
                        // getJSONObject and getInt throw JSONException when "data" or "Result" is
                        // missing. RxJava routes an exception thrown from this consumer to the
                        // error consumer below, so that case also ends in onFailed.
                        JSONObject dataObject = rootJson.getJSONObject("data");
                        int code = dataObject.getInt("Result");
                        if (code == SUCCESS) {
                            // Only the inner "data" object is passed to the converter, not the
                            // whole reply.
                            GetFacesGroupResponseBean groupResponseBean = GroupDataConverter.getGetFacesGroupResponseBeanByJson(isIpc(), isNormalAlarmOut(), dataObject.toString());
                            mCallback.onGroupConfig(groupResponseBean);
                        } else {
                            mCallback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mCallback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                    }
                });
    }

    /**
     * Must be called before any request is sent, because every consumer above calls mCallback
     * without a null check.
     */
    public void setApiCallback(FaceGroupsApiCallback callback) {
        this.mCallback = callback;
    }
}
