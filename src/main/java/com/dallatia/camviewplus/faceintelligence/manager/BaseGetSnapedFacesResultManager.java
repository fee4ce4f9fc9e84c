/*
 * Serves per-position fields of a snapped-face result to callers. Each getter reads one entry
 * through the parent's getDateBean and getSnapedFaceInfoBean. When the result or the entry is
 * missing, it substitutes 0, null, or the parent's DEFAULT_LONG or DEFAULT_STR. It also fetches
 * faces by id. On devices that report the new API, it sends a request through AiApi and turns the
 * response into an AIGetSnapedFacesCallback for the DataCallback. Otherwise it hands the same
 * query to the supplied AIHelper.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.ApiSnapedConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseGetSnapedFacesResultManager extends AbstractGetSnapedFacesResultManager {

    public BaseGetSnapedFacesResultManager(Context context, PlaybackConstants.AcptFilterType acptFilterType) {
        super(context, acptFilterType);
    }

    /**
     * Unlike the other getters, this one skips the getDateBean check and leaves missing data
     * entirely to getSnapedFaceInfoBean.
     */
    @Override
    public SnapedFaceInfoBean getSnapedInfo(int position) {
        return getSnapedFaceInfoBean(position);
    }

    @Override
    public String getBackground(int position) {
        // Checking the whole result first means a manager with no loaded data returns null before
        // any entry lookup is tried.
        if (getDateBean() == null) return null;
        SnapedFaceInfoBean snapedFaceInfoBean = getSnapedFaceInfoBean(position);
        if (snapedFaceInfoBean == null) return null;
        return snapedFaceInfoBean.getBackground();
    }

    @Override
    public int getChn(int position) {
        if (getDateBean() == null) return 0;
        SnapedFaceInfoBean snapedFaceInfoBean = getSnapedFaceInfoBean(position);
        if (snapedFaceInfoBean == null) return 0;
        // getChn returns a boxed value, so this check keeps unboxing from throwing and maps a
        // missing channel to 0.
        if (snapedFaceInfoBean.getChn() != null) {
            return snapedFaceInfoBean.getChn();
        } else {
            return 0;
        }
    }

    @Override
    public String getFaceImage(int position) {
        if (getDateBean() == null) return null;
        SnapedFaceInfoBean snapedFaceInfoBean = getSnapedFaceInfoBean(position);
        if (snapedFaceInfoBean == null) return null;
        return snapedFaceInfoBean.getFaceImage();
    }

    @Override
    public Long getUUId(int position) {
        // A missing result or entry yields the parent's DEFAULT_LONG rather than null, so callers
        // can compare against that constant.
        if (getDateBean() == null) return DEFAULT_LONG;
        SnapedFaceInfoBean snapedFaceInfoBean = getSnapedFaceInfoBean(position);
        if (snapedFaceInfoBean == null) return DEFAULT_LONG;
        return snapedFaceInfoBean.getUuid();
    }

    @Override
    public String getSUUId(int position) {
        if (getDateBean() == null) return DEFAULT_STR;
        SnapedFaceInfoBean snapedFaceInfoBean = getSnapedFaceInfoBean(position);
        if (snapedFaceInfoBean == null) return DEFAULT_STR;
        return snapedFaceInfoBean.getsUuid();
    }

    /**
     * This manager never has an object image for any position.
     */
    @Override
    public String getObjectImage(int position) {
        return null;
    }

    @Override
    public long getStartTime(int position) {
        if (getDateBean() == null) return 0l;
        SnapedFaceInfoBean snapedFaceInfoBean = getSnapedFaceInfoBean(position);
        if (snapedFaceInfoBean == null) return 0l;
        // Same unboxing guard as getChn: a missing start time becomes 0.
        if (snapedFaceInfoBean.getStartTime() != null) {
            return snapedFaceInfoBean.getStartTime();
        } else {
            return 0l;
        }
    }

    @Override
    public int getCount() {
        if (getDateBean() == null) return 0;
        List<SnapedFaceInfoBean> snapedFaceInfoBeans = getDateBean().getSnapedFaceInfo();
        if (snapedFaceInfoBeans == null) {
            return 0;
        } else {
            return snapedFaceInfoBeans.size();
        }
    }

    @Override
    public RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper aiHelper, UUIdsWrapper uuIdsWrapper, final HumanFaceParamCallback.DataCallback dataCallback) {
        if (FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()) {
            GetByIdSnapedFacesRequestBean bean = new GetByIdSnapedFacesRequestBean();
            // The new API takes the string ids from the wrapper, whereas the legacy call receives
            // the whole wrapper.
            bean.setUuids(uuIdsWrapper.getSUUIds());
            bean.setEngine(SEARCH_ENGINE);
            // Face image and background are requested, while body image and feature are not. These
            // match the 1, 0, 1, 0 arguments of the legacy call.
            bean.setWithFaceImage(1);
            bean.setWithBodyImage(0);
            bean.setWithBackgroud(1);
            bean.setWithFeature(0);

            ApiRequest<GetByIdSnapedFacesRequestBean> request = new ApiRequest<>();
            request.setData(bean);
            AiApi.getByIdSnapedFaces(Utils.getApp(), request, FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo())
                    .subscribe(new Observer<BaseResponse<GetByIdSnapedFacesResponseBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull BaseResponse<GetByIdSnapedFacesResponseBean> response) {
                            // When the response has no data, the callback reports null, as onError
                            // does.
                            if (response.getData() != null) {
                                // getData is read twice, once here and once in the check above, so
                                // this relies on it returning the same object.
                                List<ApiSnapedFaceInfoBean> apiSnapedFaceInfoBeans = response.getData().getApiSnapedFaceInfoList();
                                AIGetSnapedFacesCallback.DataBean dataBean = new AIGetSnapedFacesCallback.DataBean();
                                // Converts the API beans into the SnapedFaceInfoBean form that the
                                // per-position getters read. They are then wrapped in the DataBean
                                // and callback types the DataCallback expects.
                                List<SnapedFaceInfoBean> snapedFaceInfoBeans = ApiSnapedConverter.convertSnapedFacesInfo(apiSnapedFaceInfoBeans);
                                dataBean.setSnapedFaceInfo(snapedFaceInfoBeans);

                                AIGetSnapedFacesCallback aiGetSnapedFacesCallback = new AIGetSnapedFacesCallback();
                                aiGetSnapedFacesCallback.setData(dataBean);
                                dataCallback.aiGetSnapedFacesByIdCallback(aiGetSnapedFacesCallback);
                            } else {
                                dataCallback.aiGetSnapedFacesByIdCallback(null);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Any error in the request or response is reported as a null result,
                            // the same way as an empty response.
                            dataCallback.aiGetSnapedFacesByIdCallback(null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            return RSDefine.RSErrorCode.rs_success;
        } else {
            // The legacy path passes the same engine and flags positionally, and its return code
            // becomes this method's result.
            return aiHelper == null ? RSDefine.RSErrorCode.rs_fail : aiHelper.getSnapedFacesByUUId(SEARCH_ENGINE, uuIdsWrapper, 1, 0, 1, 0, dataCallback);
        }
    }

}
