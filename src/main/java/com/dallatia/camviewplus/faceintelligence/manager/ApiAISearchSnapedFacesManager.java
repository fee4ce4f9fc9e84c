/*
 * Runs a face-similarity search over snapped faces on the device through the AI API, in two steps.
 * The first step sends a search request built up by the time, alarm-group, face and similarity
 * setters. The second step fetches the first count matched faces by index. The manager keeps one
 * request bean that persists across searches and at most one FacesSearchTask. Starting a new
 * search or calling clean nulls the old task's callback, so its pending replies are dropped.
 * Results and failures reach the caller only through SearchResultCallback.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.ApiSnapedConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesResponseBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ApiAISearchSnapedFacesManager extends BaseSearchSnapedFacesManager {
    /**
     * The current task; it is replaced on each startSearch and released by clean.
     */
    private FacesSearchTask searchTask;
    /**
     * Accumulates criteria across setter calls and is reused by every search, so each value stays
     * until it is set again.
     */
    private SearchSnapedFacesRequestBean searchSnapedFacesRequestBean;
    /**
     * When true, the fetch step also asks for face images and face features.
     */
    private boolean addFace = false;

    public ApiAISearchSnapedFacesManager(Context context, PlaybackConstants.AcptFilterType acptFilterType) {
        this(context, acptFilterType, false);
    }

    public ApiAISearchSnapedFacesManager(Context context, PlaybackConstants.AcptFilterType acptFilterType, boolean addFace) {
        super(context, acptFilterType);
        searchSnapedFacesRequestBean = new SearchSnapedFacesRequestBean();
        this.addFace = addFace;
    }


    @Override
    public void setStartTime(String startTime) {
        // The time is stored both in the base class and in the request bean sent to the device.
        super.setStartTime(startTime);
        searchSnapedFacesRequestBean.setStartTime(startTime);
    }


    @Override
    public void setEndTime(String endTime) {
        super.setEndTime(endTime);
        searchSnapedFacesRequestBean.setEndTime(endTime);
    }


    @Override
    public List<Long> getAlarmGroup() {
        return searchSnapedFacesRequestBean.getAlarmGroup();
    }

    @Override
    public void setAlarmGroup(List<Long> alarmGroup) {
        searchSnapedFacesRequestBean.setAlarmGroup(alarmGroup);
    }

    @Override
    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        searchSnapedFacesRequestBean.setFaceInfo(faceInfo);
        // The count mirrors the face list size; for example, two faces give a count of 2.
        searchSnapedFacesRequestBean.setCount(CollectionUtils.size(faceInfo));
    }

    @Override
    public void setSimilarity(int similarity) {
        searchSnapedFacesRequestBean.setSimilarity(similarity);
    }

    @Override
    public void clean() {
        // Cleaning nulls the task's callback, so replies still in flight are ignored instead of
        // reaching the caller.
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
    }

   public interface Result{
       /**
        * The device result code for success; the fetch step compares against the same value, 0.
        */
       int SUCCESS = 0;
       //暂时没有其他定义
   }


    /**
     * 执行AI抓图记录搜索的任务类
     */
    static class FacesSearchTask {

        /**
         * Set when a search starts and nulled by clean; every reply handler checks it before
         * reporting.
         */
        private BaseSearchSnapedFacesManager.SearchResultCallback resultCallback;

        /**
         * Supplies the device whose login info authorises both requests.
         */
        private AIHelper helper;

        private boolean addFace = false;

        public FacesSearchTask(AIHelper helper) {
            this.helper = helper;
        }

        public void clean() {
            resultCallback = null;
        }

        public void setResultCallback(SearchResultCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        public RSDefine.RSErrorCode startSearchSnapedFaces(SearchSnapedFacesRequestBean requestBean, final int count, final SearchResultCallback callback) {
            // Without a helper there is no login info, so the task fails before any request is
            // sent.
            if (helper == null) {
                return RSDefine.RSErrorCode.rs_fail;
            }

            // These fields are written into the shared bean on each run, overwriting earlier
            // values.
            requestBean.setMsgId("AI_searchSnapedFaces");
            requestBean.setEngine(SEARCH_ENGINE);
            requestBean.setWithRecord(1);
            ApiRequest<SearchSnapedFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(requestBean);
            setResultCallback(callback);
            AiApi.searchSnapedFaces(Utils.getApp(), apiRequest, helper.mFaceIntelligenceUtil.getDevice().getApiLoginInfo()).subscribe(new Consumer<BaseResponse<SearchSnapedFacesResponseBean>>() {
                @Override
                public void accept(BaseResponse<SearchSnapedFacesResponseBean> response) throws Exception {
                    // the task may have been cleaned while the request was pending
                    if (resultCallback == null) {
                        return;
                    }
                    // Moves on to the fetch step only on result 0; missing data or a missing
                    // result field counts as failure.
                    if (response.getData() != null && response.getData().getResult() != null&&response.getData().getResult()==Result.SUCCESS) {
                        SearchSnapedFacesResponseBean data = response.getData();
                        processSearchSnapedFacesCallback(data.getResult(), count);
                    }else {
                        resultCallback.searchSnapedFailed();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (resultCallback != null) {
                        resultCallback.searchSnapedFailed();
                    }
                }
            });
            // Success here only means the request was sent; the outcome arrives later through the
            // callback.
            return RSDefine.RSErrorCode.rs_success;
        }


        /**
         * The second step fetches matched faces from index 0; for example, count 50 asks for items
         * 0 to 49. Body and background images are off, and face image and feature are on only when
         * addFace is set.
         */
        private void processSearchSnapedFacesCallback(int result, int count) {
            if (resultCallback == null) {
                return;
            }
            if (result != Result.SUCCESS) {
                // 抓图搜索失败处理
                resultCallback.searchSnapedFailed();
            } else {
                // 获取抓图列表处理
                GetByIndexSnapedFacesRequestBean getByIndexSnapedFacesRequest = new GetByIndexSnapedFacesRequestBean();
                getByIndexSnapedFacesRequest.setMsgId("AI_getSnapedFaces");
                getByIndexSnapedFacesRequest.setEngine(SEARCH_ENGINE);
                getByIndexSnapedFacesRequest.setMatchedFaces(1);
                getByIndexSnapedFacesRequest.setStartIndex(0);
                getByIndexSnapedFacesRequest.setCount(count);
                getByIndexSnapedFacesRequest.setSimpleInfo(0);
                getByIndexSnapedFacesRequest.setWithFaceImage(addFace?1:0);
                getByIndexSnapedFacesRequest.setWithBodyImage(0);
                getByIndexSnapedFacesRequest.setWithBackgroud(0);
                getByIndexSnapedFacesRequest.setWithFeature(addFace?1:0);

                ApiRequest<GetByIndexSnapedFacesRequestBean> apiRequest = new ApiRequest<>();
                apiRequest.setData(getByIndexSnapedFacesRequest);
                AiApi.getByIndexSnapedFaces(Utils.getApp(), apiRequest, helper.mFaceIntelligenceUtil.getDevice().getApiLoginInfo()).subscribe(new Consumer<BaseResponse<GetByIndexSnapedFacesResponseBean>>() {
                    @Override
                    public void accept(BaseResponse<GetByIndexSnapedFacesResponseBean> response) throws Exception {
                        // the task may have been cleaned while the request was pending
                        if (resultCallback == null) {
                            return;
                        }
                        // Uses the same success test as the search step, written against the
                        // literal 0.
                        if (response.getData() != null && response.getData().getResult() != null && response.getData().getResult().intValue() == 0) {
                            resultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(response.getData()));
                        } else {
                            resultCallback.searchSnapedFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (resultCallback != null) {
                            resultCallback.searchSnapedFailed();
                        }
                    }
                });
            }
        }

        public void setAddFace(boolean addFace) {
            this.addFace = addFace;
        }

        /**
         * A null response yields a callback with no data. Otherwise the message id fills both the
         * message type and the data bean's id, and the face list is converted to app beans.
         */
        public static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(GetByIndexSnapedFacesResponseBean getByIndexSnapedFacesResponse) {
            SnapedObjsInfoTempCallback callback = new SnapedObjsInfoTempCallback();
            if (getByIndexSnapedFacesResponse == null) {
                return callback;
            }
            callback.setMsgType(getByIndexSnapedFacesResponse.getMsgId());
            SnapedObjsInfoTempCallback.DataBean dataBean = new SnapedObjsInfoTempCallback.DataBean();
            dataBean.setMsgId(getByIndexSnapedFacesResponse.getMsgId());
            dataBean.setCount(getByIndexSnapedFacesResponse.getCount());
            dataBean.setResult(getByIndexSnapedFacesResponse.getResult());
            dataBean.setTotalCount(getByIndexSnapedFacesResponse.getTotalCount());
            dataBean.setSnapedFaceInfo(ApiSnapedConverter.convertSnapedFacesInfo(getByIndexSnapedFacesResponse.getApiSnapedFaceInfoList()));
            callback.setData(dataBean);
            return callback;
        }

    }

    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper helper, int count, SearchResultCallback callback) {
        // The old task is cleaned first so its late replies cannot reach the newer caller.
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
        searchTask = new FacesSearchTask(helper);
        // The flag is copied into each new task, because the static task class cannot read the
        // manager's field.
        searchTask.setAddFace(addFace);
        return searchTask.startSearchSnapedFaces(searchSnapedFacesRequestBean, count, callback);
    }



}
