/*
 * Backs a screen that searches the device's saved faces by name. Construction starts a chain:
 * getGroupConfig, then searchAddedFaces once groups arrive, then getAddedFaces with the returned
 * count. Replies come either through mSearchByNameApiCallback or through dataCallback; each path
 * stores its own result and filters it by the selected group ids into fuzzySearchFaceInfoList.
 * Each keyword change rebuilds dataList, which the adapter shares, from a copy of that list. Group
 * choice goes through another activity with request code 769 and comes back through setupGroup.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesResponseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchByNameViewModel extends BaseViewModel {
    private static final String TAG = "SearchByNameViewModel";
    private final Context mContext;
    public BaseRecyclerQuickAdapter mAdapter;
    private static final int SUCCESS = 0;
    private Disposable disposable;
    /**
     * Rows shown on screen. The adapter is built on this same list, so code changes it in place
     * and then calls notifyDataSetChanged.
     */
    public List<SelectionItemViewModel<List<FaceInfoBean>>> dataList = new ArrayList<>();
    /**
     * Title of the group selector. It holds the all-groups string until setupGroup narrows the
     * selection.
     */
    public ObservableField<String> obserGroup = new ObservableField<>("");

    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    /**
     * Faces that pass the group filter; the keyword search reads only this list.
     */
    List<FaceInfoBean> fuzzySearchFaceInfoList = new ArrayList<>();
    /**
     * Every non-null group from the latest group config reply.
     */
    private ArrayList<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * Ids of the selected groups. Each group config reply resets it to all groups. When it is
     * empty, the face filters keep every face.
     */
    private ArrayList<Long> fuzzySearchGroupIdList = new ArrayList<>();
    private AIGetAddedFacesCallback aiGetAddedFacesCallback;
    private GetByIndexAddedFacesResponseBean getByIndexAddedFacesResponseBean;
    private final AIHelper mAIHelper;
    private SearchByNameManager mSearchByNameManager;

    public final ViewStatus viewStatus;

    public SearchByNameViewModel(Context context, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        viewStatus = new ViewStatus();
        mAIHelper = new AIHelper(intelligenceUtil);
        obserGroup.set(mContext.getResources().getString(R.string.FACE_FACES_SEARCH_GROUPLIST));
        // Both callbacks are attached before initData runs, because initData sends the first
        // request and its replies arrive through them.
        mSearchByNameManager = new SearchByNameManager(mContext, intelligenceUtil.getRsChannel(), mAIHelper);
        mSearchByNameManager.setDataCallBack(dataCallback);
        mSearchByNameManager.setApiCallback(mSearchByNameApiCallback);

        initData();
        // The adapter is created only after the request is sent. The reply handlers never touch
        // mAdapter, so they do not depend on it.
        initAdapter();
    }



    /**
     * Linear scan of the selected ids. The stored Long is unboxed for each comparison.
     */
    private boolean containsGroup(long id) {
        boolean ret = false;
        for (int i = 0; i < fuzzySearchGroupIdList.size(); i++) {
            if (id == fuzzySearchGroupIdList.get(i)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Shows the progress dialog, which onGetAddedFaces, aiGetAddedFacesCallback or onFailed later
     * dismiss. Both callers pass the face count from the search reply as startIndex.
     */
    private void getAddedFaces(int startIndex) {
        showProgressDialog();
        mSearchByNameManager.getAddedFaces(startIndex);
    }

    private void initAdapter() {
        mAdapter = new BaseRecyclerQuickAdapter<SelectionItemViewModel<List<FaceInfoBean>>>(mContext, R.layout.layout_selectionitem, -1, dataList);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private void initData() {
        dataList.clear();
        getGroupConfig();
    }

    private void searchAddedFaces() {
        mSearchByNameManager.searchAddedFaces(groupBeanList);
    }


    /**
     * Cancels any filter still running and empties the list at once. An empty or null keyword
     * therefore leaves the screen blank and starts no new run.
     */
    private void searchByKeyword(final String keyword) {
        if (disposable != null) {
            disposable.dispose();
        }
        dataList.clear();
        mAdapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(keyword)) {
            // The filter reads only a copy of the cached fuzzySearchFaceInfoList and never calls the device.
            final List<FaceInfoBean> snapshot = new ArrayList<>(fuzzySearchFaceInfoList);
            // The row building runs on an io thread and the result is applied on the main thread,
            // so a slow filter does not block the UI.
            disposable = Observable.create(new ObservableOnSubscribe<Object>() {

                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    // Locks on the class, so two filter runs never build rows at the same time.
                    synchronized (SearchByNameViewModel.class) {
                        Map<String, List<FaceInfoBean>> listMap = new LinkedHashMap<>();
                        List<SelectionItemViewModel<List<FaceInfoBean>>> rows = new ArrayList<>();

                        for (final FaceInfoBean obj : snapshot) {

                            // After dispose the rows are cleared and the loop stops. The onNext
                            // below delivers nothing on a disposed emitter, so stale rows never
                            // reach dataList.
                            if (emitter.isDisposed()) {
                                rows.clear();
                                break;
                            } else {
                                if (obj == null) {
                                    continue;
                                }
                            }

                            final String name = obj.getName();
                            // Matching ignores case, but rows are keyed by the exact name. With
                            // keyword "an" and faces "Anna", "Dan", "Anna", "anna", the result is
                            // three rows: "Anna" holding two faces, then "Dan", then "anna".
                            if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(keyword.toLowerCase())) {

                                //遍历已有的键值,判断是否已经被存在,存在则直接取出之前的
                                List<FaceInfoBean> infoBeans;
                                // Later faces with the same name join the list already held by an
                                // existing row, so one row carries every face for that name. The
                                // LinkedHashMap keeps rows in the order each name first appears.
                                if (listMap.containsKey(name)) {
                                    infoBeans = listMap.get(name);
                                    infoBeans.add(obj);
                                } else {
                                    infoBeans = new ArrayList<>();
                                    infoBeans.add(obj);

                                    listMap.put(name, infoBeans);

                                    SelectionItemViewModel<List<FaceInfoBean>> selectionItemViewModel = new SelectionItemViewModel<>(mContext);
                                    selectionItemViewModel.setData(infoBeans);
                                    selectionItemViewModel.setTvCenterContent(name, keyword);

                                    rows.add(selectionItemViewModel);
                                }
                            }
                        }

                        emitter.onNext(rows);
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    dataList.clear();
                    // Replaces the rows instead of appending, so only the latest completed run is
                    // shown.
                    dataList.addAll((List<SelectionItemViewModel<List<FaceInfoBean>>>) o);
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Filter for faces that arrive through dataCallback. If no reply has arrived yet, the cached
     * list is left unchanged rather than cleared. Example: with selected ids [2], a face in group
     * 2 is kept and a face in group 3 is dropped.
     */
    private void updateFuzzySearchFaceInfoList() {
        if (aiGetAddedFacesCallback != null && aiGetAddedFacesCallback.getData() != null) {
            fuzzySearchFaceInfoList.clear();
            for (FaceInfoBean faceInfoBean : aiGetAddedFacesCallback.getData().getFaceInfo()) {
                if (faceInfoBean != null) {
                    if (fuzzySearchGroupIdList.size() == 0 || containsGroup(faceInfoBean.getGrpId())) {
                        fuzzySearchFaceInfoList.add(faceInfoBean);
                    }
                }
            }
        }
    }

    /**
     * The same group filter, applied to faces from mSearchByNameApiCallback. Whichever of the two
     * update methods runs last with stored data decides the contents of the cache.
     */
    private void updateNewApiFuzzySearchFaceInfoList() {
        if (getByIndexAddedFacesResponseBean != null) {
            fuzzySearchFaceInfoList.clear();
            for (FaceInfoBean faceInfoBean : getByIndexAddedFacesResponseBean.getFaceInfoList()) {
                if (faceInfoBean != null) {
                    if (fuzzySearchGroupIdList.size() == 0 || containsGroup(faceInfoBean.getGrpId())) {
                        fuzzySearchFaceInfoList.add(faceInfoBean);
                    }
                }
            }
        }
    }

    public void getGroupConfig() {
        showProgressDialog();
        mSearchByNameManager.getGroupConfig();
    }

    /**
     * Registers dataCallback on the shared util for the time the screen is visible; onStop removes
     * it.
     */
    public void onResume() {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
    }

    public void onSelectGroup(View view) {
        Intent intent = new Intent(mContext, FaceGroupSelectionActivity.class);
        // The current selection is sent as JSON so the chooser can open with those groups checked.
        String data = JsonUtils.toJson(fuzzySearchGroupIdList);
        int requestCode = 769;
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("Group id list", data);
        // mContext must be an Activity here, or this cast throws. The 769 request code must match
        // the check in setupGroup.
        ActivityUtils.startActivityForResult((Activity) mContext, intent, requestCode);
    }

    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    public void setupGroup(int requestCode, List<Long> groupIdList) {
        // Results for any other request code, or a null list, are ignored and leave the selection
        // unchanged.
        if (requestCode == 769 && groupIdList != null) {
            fuzzySearchGroupIdList.clear();
            fuzzySearchGroupIdList.addAll(groupIdList);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < fuzzySearchGroupIdList.size(); i++) {
                long id = fuzzySearchGroupIdList.get(i);

                // Builds the title from the names of the selected ids. Each name is followed by a
                // comma, so "Family" and "Work" give "Family,Work,". Ids missing from
                // groupBeanList add nothing.
                for (int j = 0; j < groupBeanList.size(); j++) {
                    GroupBean groupBean = groupBeanList.get(j);

                    if (groupBean != null && id == groupBean.getId()) {
                        sb.append(groupBean.getName()).append(",");
                    }
                }
            }

            // Refilters the result of either path. An active keyword is not rerun, so the rows
            // shown update on the next text change.
            updateFuzzySearchFaceInfoList();
            updateNewApiFuzzySearchFaceInfoList();
            String title;
            // Only the counts are compared. Selecting every group shows the all-groups title. An
            // empty selection keeps every face in the filter, yet the title becomes an empty
            // string unless groupBeanList is also empty.
            if (groupBeanList.size() == fuzzySearchGroupIdList.size()) {
                title = mContext.getResources().getString(R.string.FACE_FACES_SEARCH_GROUPLIST);
            } else {
                title = sb.toString();
            }
            obserGroup.set(title);
        }
    }

    public SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView; the search already runs on
            // each text change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Runs on every keystroke; each call cancels the previous filter run.
            searchByKeyword(newText);
            return false;
        }
    };

    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only taps on the row's content view open the thumbnails. The bounds check covers
            // clicks that arrive after dataList was cleared.
            if (view.getId() == R.id.contentview) {
                if (dataList == null || position < 0 || position >= dataList.size()) {
                    return;
                }
                SelectionItemViewModel<List<FaceInfoBean>> selectionItemViewModel = dataList.get(position);
                if (selectionItemViewModel != null) {
                    List<FaceInfoBean> captureInfoBeans = selectionItemViewModel.getData();
                    String json = JsonUtils.toJson(captureInfoBeans);
                    // The row's faces are passed as JSON stored in the util under "faceInfos"; the
                    // intent carries only that key, not the data.
                    intelligenceUtil.putJosn("faceInfos", json);
                    Intent intent = new Intent(mContext, FaceShowThumbnailsByNameActivity.class);
                    intent.putExtra("mTitle", selectionItemViewModel.obserTvCenterContent.get().toString());
                    intent.putExtra("jsonKey", "faceInfos");
                    ActivityUtils.startActivity(intent);
                }

            }
        }
    };

    /**
     * Binding state for the view. Nothing in this class changes obserShowGroupView, so it stays
     * true.
     */
    public static class ViewStatus {
        public final ObservableBoolean obserShowGroupView = new ObservableBoolean(true);
    }

    SearchByNameApiCallback mSearchByNameApiCallback = new SearchByNameApiCallback() {
        @Override
        public void onGroupConfig(GetFacesGroupResponseBean getConfigResponseBean) {
            // A reply without a group list ends the chain here: the dialog closes and no face
            // request follows.
            if (getConfigResponseBean.getGroup() == null) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            // Both lists are rebuilt from this reply, so any earlier group choice is replaced by
            // all groups.
            groupBeanList.clear();
            fuzzySearchGroupIdList.clear();
            List<GroupBean> groupBeans = getConfigResponseBean.getGroup();
            for (int i = 0; i < groupBeans.size(); i++) {
                GroupBean bean = groupBeans.get(i);
                if (bean != null) {
                    groupBeanList.add(bean);
                    fuzzySearchGroupIdList.add(bean.getId());
                }

            }
            // Refilters any faces already stored from this path before new faces are requested.
            updateNewApiFuzzySearchFaceInfoList();
            //获取人脸库信息成功后再调用搜索已添加人脸接口
            searchAddedFaces();
        }

        @Override
        public void onSearchAddedFaces(SearchAddedFacesResponseBean searchAddedFacesResponseBean) {
            // A null count is treated as 0, so getAddedFaces(0) is still called. Only a negative
            // count shows the error toast.
            int maxCount = 0;
            if (searchAddedFacesResponseBean.getCount() != null) {
                maxCount = searchAddedFacesResponseBean.getCount();
            }
            if (maxCount >= 0) {
                getAddedFaces(maxCount);
            } else {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            }
        }

        @Override
        public void onGetAddedFaces(GetByIndexAddedFacesResponseBean getByIndexAddedFacesResponseBean) {
            dismissProgressDialog();
            // Stores the reply so a later setupGroup can filter it again with a new selection.
            SearchByNameViewModel.this.getByIndexAddedFacesResponseBean = getByIndexAddedFacesResponseBean;
            updateNewApiFuzzySearchFaceInfoList();
        }

        @Override
        public void onFailed(int i) {
            dismissProgressDialog();
            // i is passed straight to ToastUtils.showShort as a string resource id.
            ToastUtils.showShort(i);
        }

        @Override
        public void onFailed() {
            dismissProgressDialog();
        }
    };
    /**
     * Second reply path, also registered on the shared util in onResume. It mirrors
     * mSearchByNameApiCallback but stores its faces in aiGetAddedFacesCallback.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiSearchAddedFacesCallback(Object searchAddedFacesCallback, int errorframe, int maxCount) {

            // Same count rule as onSearchAddedFaces, but without the null check, since maxCount
            // here is a primitive.
            if (maxCount >= 0) {
                getAddedFaces(maxCount);
            } else {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            }
        }
        @Override
        public void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback) {
            dismissProgressDialog();
            aiGetAddedFacesCallback = callback;
            updateFuzzySearchFaceInfoList();
        }

        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback groupConfigCallback) {
            // The reply is rejected unless it has data, has a group list and its result equals
            // AORT_SUCCESS.
            if (groupConfigCallback == null
                    || groupConfigCallback.getData() == null
                    || groupConfigCallback.getData().getGroup() == null
                    || groupConfigCallback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            groupBeanList.clear();
            fuzzySearchGroupIdList.clear();
            List<GroupBean> groupBeans = groupConfigCallback.getData().getGroup();
            for (int i = 0; i < groupBeans.size(); i++) {
                GroupBean bean = groupBeans.get(i);
                if (bean != null) {
                    groupBeanList.add(bean);
                    fuzzySearchGroupIdList.add(bean.getId());
                }

            }
            // Refilters the stored faces from this path before the new search is sent.
            updateFuzzySearchFaceInfoList();
            //获取人脸库信息成功后再调用搜索已添加人脸接口
            searchAddedFaces();
        }
    };
}
