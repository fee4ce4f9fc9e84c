/*
 * Fetches snapped objects by id from the device AI API and serves per-index fields of an already
 * loaded result. getSnapedFacesByUUid sends the by-id request and returns at once, and the
 * converted objects reach the caller later through HumanFaceParamCallback. The per-index getters
 * read the data bean held by the base class through getDateBean(). When nothing is loaded, or the
 * item at an index is missing, they return 0, null, -1 or the base defaults.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.ApiSnapedConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedObjInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ApiAIGetSnapedObjectResultManager extends AbstractGetSnapedFacesResultManager {


    public ApiAIGetSnapedObjectResultManager(Context context, PlaybackConstants.AcptFilterType acptFilterType) {
        super(context, acptFilterType);
    }


    /**
     * Requests the objects named by the wrapper's string ids, asking for both the background and
     * the object image. It hands the converted result to the callback.
     */
    private void getSnapedObjectsById(final UUIdsWrapper uuIdsWrapper, final HumanFaceParamCallback.DataCallback callback) {
        GetByIdSnapedObjectRequest getByIdSnapedObjectRequest = new GetByIdSnapedObjectRequest();
        getByIdSnapedObjectRequest.setUUIds(uuIdsWrapper.getSUUIds());
        getByIdSnapedObjectRequest.setEngine(SEARCH_ENGINE);
        getByIdSnapedObjectRequest.setWithBackgroud(1); //设置要返回背景图片
        getByIdSnapedObjectRequest.setWithObjectImage(1);//设置要回显对象图片
        ApiRequest<GetByIdSnapedObjectRequest> apiRequest = new ApiRequest<>();
        apiRequest.setData(getByIdSnapedObjectRequest);

        AiApi.getByIdSnapedObjects(Utils.getApp(), apiRequest, FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo())
                .subscribe(new Observer<BaseResponse<GetByIdSnapedObjectResponse>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<GetByIdSnapedObjectResponse> response) {
                        // A response without data triggers no callback at all. Only onError passes
                        // null, so callers must read null as failure.
                        if (response.getData() != null) {
                            List<ApiSnapedObjInfoBean> snapedObjInfo = response.getData().getSnapedObjInfo();
                            AIGetSnapedObjectsCallback.DataBean dataBean = new AIGetSnapedObjectsCallback.DataBean();
                            // Objects from the API are converted into the app's own bean type,
                            // then wrapped first in a DataBean and then in the callback object.
                            dataBean.setSnapedObjInfo(ApiSnapedConverter.convertSnapedObjects(snapedObjInfo));
                            AIGetSnapedObjectsCallback aiGetSnapedObjectsCallback = new AIGetSnapedObjectsCallback();
                            aiGetSnapedObjectsCallback.setData(dataBean);
                            callback.aiGetSnapedObjectsByIdCallback(aiGetSnapedObjectsCallback);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.aiGetSnapedObjectsByIdCallback(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper helper, UUIdsWrapper uuIdsWrapper, HumanFaceParamCallback.DataCallback callback) {
        getSnapedObjectsById(uuIdsWrapper, callback);
        return RSDefine.RSErrorCode.rs_success;
    }

    @Override
    public int getAlgorithm(int index) {
        // Returns -1 when no result is loaded. Otherwise the list is read directly, so index must
        // lie within 0 to getCount()-1.
        SnapedObjsInfoTempCallback.DataBean dateBean = getDateBean();
        if (dateBean == null) {
            return -1;
        }
        return getDateBean().getSnapedObjInfo().get(index).getType();
    }

    @Override
    public int getChn(int index) {
        // This getter and the ones below check the data bean first and then the bean at the index.
        // They fall back to 0, null, DEFAULT_STR or DEFAULT_LONG when either is missing.
        SnapedObjsInfoTempCallback.DataBean dateBean = getDateBean();
        if (dateBean == null) {
            return 0;
        }
        SnapedObjInfoBean snapedObjInfoBean = getSnapedObjInfoBean(index);
        if (snapedObjInfoBean == null) {
            return 0;
        }
        return snapedObjInfoBean.getChn();
    }


    @Override
    public String getObjectImage(int index) {
        SnapedObjsInfoTempCallback.DataBean dateBean = getDateBean();
        if (dateBean == null) {
            return null;
        }
        SnapedObjInfoBean snapedObjInfoBean = getSnapedObjInfoBean(index);
        if (snapedObjInfoBean == null) {
            return null;
        }

        return snapedObjInfoBean.getObjectImage();
    }

    @Override
    public long getStartTime(int index) {
        SnapedObjsInfoTempCallback.DataBean dateBean = getDateBean();
        if (dateBean == null) {
            return 0;
        }
        SnapedObjInfoBean snapedObjInfoBean = getSnapedObjInfoBean(index);
        if (snapedObjInfoBean == null) {
            return 0;
        }

        return snapedObjInfoBean.getStartTime();
    }

    @Override
    public String getSUUId(int index) {
        SnapedObjsInfoTempCallback.DataBean dateBean = getDateBean();
        if (dateBean == null) {
            return DEFAULT_STR;
        }
        SnapedObjInfoBean snapedObjInfoBean = getSnapedObjInfoBean(index);
        if (snapedObjInfoBean == null) {
            return DEFAULT_STR;
        }
        return snapedObjInfoBean.getsUuid();
    }

    @Override
    public Long getUUId(int index) {
        SnapedObjsInfoTempCallback.DataBean dateBean = getDateBean();
        if (dateBean == null) {
            return DEFAULT_LONG;
        }
        SnapedObjInfoBean snapedObjInfoBean = getSnapedObjInfoBean(index);
        if (snapedObjInfoBean == null) {
            return DEFAULT_LONG;
        }
        return snapedObjInfoBean.getUuid();
    }

    @Override
    public SnapedObjInfoBean getSnapedInfo(int index) {
        // No data-bean check happens here; whatever getSnapedObjInfoBean returns for the index is
        // passed straight through.
        return getSnapedObjInfoBean(index);
    }

    @Override
    public String getFaceImage(int index) {
        // Object results carry no face image, so this always returns null.
        return null;
    }

    @Override
    public String getSimilarity(int index) {
        // Objects have no similarity score: "---" is shown once a result is loaded, and null
        // before that.
        if (getDateBean() == null) {
            return null;
        }else{
            return "---";
        }

    }


    @Override
    public int getCount() {
        SnapedObjsInfoTempCallback.DataBean dateBean = getDateBean();
        if (dateBean == null) {
            return 0;
        }
        // A loaded bean with a null list counts as 0. For example, no search yet gives 0 and a
        // five-item list gives 5.
        List<SnapedObjInfoBean> snapedObjInfo = getDateBean().getSnapedObjInfo();
        return snapedObjInfo != null ? snapedObjInfo.size() : 0;
    }

    @Override
    public String getBackground(int index) {
        SnapedObjsInfoTempCallback.DataBean dateBean = getDateBean();
        if (dateBean == null) {
            return null;
        }
        SnapedObjInfoBean snapedObjInfoBean = getSnapedObjInfoBean(index);
        if (snapedObjInfoBean == null) {
            return null;
        }
        return snapedObjInfoBean.getBackground();
    }
}
