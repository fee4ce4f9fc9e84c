/*
 * Searches snapped objects of given types on one channel through the device AI API, in three
 * chained steps. A search request comes first, then a by-index fetch of up to count brief entries.
 * Finally one by-id request per entry runs in order, and the replies are gathered into a single
 * list. The manager holds a request prefilled with the current channel, the given types and the
 * engine; the time setters update it, and startSearch discards any previous task. The gathered
 * list, or a failure, is delivered through SearchResultCallback, and the last step runs on the
 * main thread.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.ApiSnapedConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedObjInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ApiAISearchSnapedObjectsManager extends BaseSearchSnapedFacesManager {
    private static final String TAG = "ApiAISearchSnapedObjectsManager";
    private ObjectsSearchTask searchTask;
    /**
     * Built once in the constructor and reused by every search; among the methods here, only the
     * time setters change it afterwards.
     */
    private final SearchSnapedObjectRequest searchSnapedObjectRequest;
    /**
     * Starts empty, because the constructor's list goes into the request's type field instead.
     * Only setAlgorithm fills this list.
     */
    final List<Integer> algorithms;

    public ApiAISearchSnapedObjectsManager(Context context, PlaybackConstants.AcptFilterType acptFilterType, List<Integer> algorithms) {
        super(context, acptFilterType);
        searchSnapedObjectRequest = new SearchSnapedObjectRequest();
        this.algorithms = new ArrayList<>();
        createSearchSnapedObjects(algorithms);
    }

    private void createSearchSnapedObjects(List<Integer> types) {
        List<Integer> chn = new ArrayList<>();
        // The search is limited to a single channel, the one currently selected in
        // FaceIntelligenceUtil.
        chn.add(FaceIntelligenceUtil.INSTANCE.getRsChannel().getModel().getChannelNO());
        searchSnapedObjectRequest.setChn(chn);
        searchSnapedObjectRequest.setType(types);
        searchSnapedObjectRequest.setEngine(SEARCH_ENGINE);
    }

    @Override
    public void setStartTime(String startTime) {
        super.setStartTime(startTime);
        searchSnapedObjectRequest.setStartTime(startTime);
    }

    @Override
    public void setEndTime(String endTime) {
        super.setEndTime(endTime);
        searchSnapedObjectRequest.setEndTime(endTime);
    }


    @Override
    public List<Integer> getAlgorithm() {
        return algorithms;
    }

    @Override
    public void setAlgorithm(List<Integer> algorithm) {
        // The list is cleared and refilled so that getAlgorithm keeps returning the same instance.
        algorithms.clear();
        this.algorithms.addAll(algorithm);
    }


    @Override
    public void clean() {
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
    }

    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper helper, int count, SearchResultCallback callback) {
        // The old task is cleaned first so its late replies cannot reach the newer caller.
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
        searchTask = new ObjectsSearchTask();
        return searchTask.startSearchSnapedObjects(searchSnapedObjectRequest, count, callback);
    }

    /**
     * 执行AI抓图记录搜索的任务类
     */
    static class ObjectsSearchTask {

        /**
         * Nulled by clean; the handlers check it before reporting.
         */
        private SearchResultCallback resultCallback;

        /**
         * Rebuilt at the start of each by-id pass and filled as replies arrive.
         */
        private List<ApiSnapedObjInfoBean> snapedObjInfoList;

        /**
         * Holds only the first-step subscription; starting again on the same task disposes it
         * before subscribing anew.
         */
        private Disposable disposable;

        public ObjectsSearchTask() {

        }

        public void clean() {
            resultCallback = null;
        }

        private void setResultCallback(SearchResultCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        public RSDefine.RSErrorCode startSearchSnapedObjects(SearchSnapedObjectRequest requestBean, final int count, final SearchResultCallback callback) {
            ApiRequest<SearchSnapedObjectRequest> apiRequest = new ApiRequest<>();
            apiRequest.setData(requestBean);
            if (disposable!=null&&!disposable.isDisposed()){
                disposable.dispose();
            }
            setResultCallback(callback);
            disposable = AiApi.searchSnapedObjects(Utils.getApp(), apiRequest, FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo()).subscribe(new Consumer<BaseResponse<SearchSnapedObjectResponse>>() {
                @Override
                public void accept(BaseResponse<SearchSnapedObjectResponse> response) throws Exception {
                    // the task may have been cleaned while the request was pending
                    if (resultCallback == null) {
                        return;
                    }
                    // Success is the AORT_SUCCESS code; anything else reports failure.
                    if (response.getData() != null && response.getData().getResult().intValue() == PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                        SearchSnapedObjectResponse data = response.getData();
                        // The search's message id is forwarded into the by-index request.
                        processSearchSnapedObjectsCallback(data.getMsgId(), data.getResult(), count);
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
            return RSDefine.RSErrorCode.rs_success;
        }

        private void processSearchSnapedObjectsCallback(Object msgId, int result, int count) {
            // A non-success code reports failure and stops; the callback may already be null if
            // clean ran.
            if (result != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                if (resultCallback != null) {
                    resultCallback.searchSnapedFailed();
                }
                return;
            }
            GetByIndexSnapedObjectRequest request = new GetByIndexSnapedObjectRequest();
            // Fetches brief entries from index 0 with no images; for example, count 20 asks for up
            // to 20. Details come from the by-id step.
            request.setCount(count);
            request.setEngine(SEARCH_ENGINE);
            request.setMsgId(msgId);
            request.setStartIndex(0);
            request.setWithBackgroud(0);
            request.setWithObjectImage(0);
            request.setSimpleInfo(1);
            ApiRequest<GetByIndexSnapedObjectRequest> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);


            AiApi.getByIndexSnapedObjects(Utils.getApp(), apiRequest, FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo()).subscribe(new Consumer<BaseResponse<GetByIndexSnapedObjectResponse>>() {
                @Override
                public void accept(BaseResponse<GetByIndexSnapedObjectResponse> response) throws Exception {

                    // The success path continues even after clean; the callback is checked only
                    // once the by-id pass ends.
                    if (response.getData() != null && response.getData().getResult().intValue() == PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                        List<ApiSnapedObjInfoBean> snapedObjInfo = response.getData().getSnapedObjInfo();
                        getSnapedObjById(snapedObjInfo);
                    } else if (resultCallback != null) {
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

        private void getSnapedObjById(List<ApiSnapedObjInfoBean> snapedObjInfo) {
            snapedObjInfoList = new ArrayList<>();
            // Each brief entry becomes a by-id request for its single uuid. concatMap sends them
            // one at a time and keeps list order.
            Observable.fromIterable(snapedObjInfo).concatMap(new Function<ApiSnapedObjInfoBean, ObservableSource<GetByIdSnapedObjectRequest>>() {
                @Override
                public ObservableSource<GetByIdSnapedObjectRequest> apply(@NonNull ApiSnapedObjInfoBean apiSnapedObjInfoBean) throws Exception {
                    List<String> sUUIds = new ArrayList<>();
                    sUUIds.add(apiSnapedObjInfoBean.getUuid());
                    GetByIdSnapedObjectRequest getByIdSnapedObjectRequest = new GetByIdSnapedObjectRequest();
                    getByIdSnapedObjectRequest.setUUIds(sUUIds);
                    getByIdSnapedObjectRequest.setEngine(BaseSearchSnapedFacesManager.SEARCH_ENGINE);
                    getByIdSnapedObjectRequest.setWithBackgroud(0);
                    getByIdSnapedObjectRequest.setWithObjectImage(0);
                    return Observable.just(getByIdSnapedObjectRequest);
                }
            }).concatMap(new Function<GetByIdSnapedObjectRequest, ObservableSource<BaseResponse<GetByIdSnapedObjectResponse>>>() {
                @Override
                public ObservableSource<BaseResponse<GetByIdSnapedObjectResponse>> apply(@NonNull GetByIdSnapedObjectRequest getByIdSnapedObjectRequest) throws Exception {
                    ApiRequest<GetByIdSnapedObjectRequest> apiRequest = new ApiRequest<>();
                    apiRequest.setData(getByIdSnapedObjectRequest);
                    return AiApi.getByIdSnapedObjects(Utils.getApp(), apiRequest, FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo());
                }
            }).filter(new Predicate<BaseResponse<GetByIdSnapedObjectResponse>>() {
                @Override
                public boolean test(@NonNull BaseResponse<GetByIdSnapedObjectResponse> getByIdSnapedObjectResponseBaseResponse) throws Exception {
                    GetByIdSnapedObjectResponse data = getByIdSnapedObjectResponseBaseResponse.getData();
                    // Replies without data or with an empty list are dropped, so their entries are
                    // left out. For example, 20 entries with 3 empty lookups give 17 results.
                    return data != null && !CollectionUtils.isEmpty(data.getSnapedObjInfo());
                }
            }).concatMap(new Function<BaseResponse<GetByIdSnapedObjectResponse>, ObservableSource<List<ApiSnapedObjInfoBean>>>() {
                @Override
                public ObservableSource<List<ApiSnapedObjInfoBean>> apply(@NonNull BaseResponse<GetByIdSnapedObjectResponse> listBaseResponse) throws Exception {
                    return Observable.just(listBaseResponse.getData().getSnapedObjInfo());
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ApiSnapedObjInfoBean>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull List<ApiSnapedObjInfoBean> listBaseResponse) {
                    snapedObjInfoList.addAll(listBaseResponse);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Any failed by-id request ends the whole pass with failure, and the entries
                    // gathered so far are not delivered.
                    if (resultCallback == null) {
                        return;
                    }
                    resultCallback.searchSnapedFailed();

                }

                @Override
                public void onComplete() {
                    AppLog.d(TAG, "onComplete mApiSnapedObjInfoBeans.size(): " + snapedObjInfoList.size());
                    if (resultCallback == null) {
                        return;
                    }
                    // An empty list, including the case where the fetch step returned no entries,
                    // is reported as failure rather than as an empty result.
                    if (!CollectionUtils.isEmpty(snapedObjInfoList)) {
                        resultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(snapedObjInfoList));
                    } else {
                        resultCallback.searchSnapedFailed();
                    }
                }
            });
        }


        /**
         * count and totalCount are both set to the gathered list size, since the whole set arrives
         * at once. A null list yields a callback with no data.
         */
        public static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(List<ApiSnapedObjInfoBean> apiSnapedObjInfoBeans) {
            SnapedObjsInfoTempCallback callback = new SnapedObjsInfoTempCallback();
            if (apiSnapedObjInfoBeans == null) {
                return callback;
            }
            SnapedObjsInfoTempCallback.DataBean dataBean = new SnapedObjsInfoTempCallback.DataBean();
            dataBean.setCount(apiSnapedObjInfoBeans.size());
            dataBean.setTotalCount(apiSnapedObjInfoBeans.size());
            dataBean.setSnapedObjInfo(ApiSnapedConverter.convertSnapedObjects(apiSnapedObjInfoBeans));
            callback.setData(dataBean);
            return callback;

        }

    }

}
