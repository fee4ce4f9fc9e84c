/*
 * Loads the faces of one face group into a paged list. It also lets the user switch an edit mode
 * on and off to check, delete or move faces, and it starts the screens for adding a face or
 * picking a target group. Loading runs in three steps: a count query, then an index query whose
 * new faces are queued in lastFaceInfoList, then detail queries. The detail queries drain that
 * queue in batches of getAddedFacesCount and append item view models to the adapter. Results
 * arrive either through dataCallback or through mFaceListApiCallback, both set on FaceListManager,
 * and each path walks the same stages. Changes to the adapter and to edit mode are posted to the
 * main thread, and selectItemList holds the snapshot of checked rows that a delete or move result
 * is matched against.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesResponseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FaceListViewModel extends BaseViewModel {
    private static final String TAG = "FaceListViewModel";
    /**
     * Event name that doOnItemClick puts on the ViewEvent carrying the tapped face's data and its
     * list position.
     */
    static final String FRAGMENT_FACEINFO_MODIFY    = "modify faceinfo";
    static final String SELECTION_GROUP             = "selection group";

    private final Context mContext;
    /**
     * Group whose faces are listed, taken from the group-info strategy in the constructor. When it
     * is null, loading never starts, the title becomes "" and the group-id extras fall back to -1.
     */
    public GroupBean groupBean;
    private FaceListManager mFaceListManager;
    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    public final ViewStatus viewStatus;
    public final ObservableInt showFragment = new ObservableInt(View.GONE);
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> titleNextData = new MutableLiveData<>();

    /**
     * Full face list from the latest index query. Each new response is diffed against it before it
     * is replaced, so faces already seen are not queued a second time.
     */
    public final List<FaceInfoBean> allFaceInfoList = new ArrayList<>();
    /**
     * Queue of faces from the index query whose details have not been requested yet.
     * getAddedFacesById removes entries from its head.
     */
    public final List<FaceInfoBean> lastFaceInfoList = new ArrayList<>();
    /**
     * Batch size, meaning how many queued faces one detail request asks for.
     */
    int getAddedFacesCount = 30;
    /**
     * Total reported by the count query. It is passed to getAddedFaces, and its sign decides
     * whether the index query runs at all.
     */
    private int faceTotalCount;
    public RecyclerQuickAdapter mAdapter;
    /**
     * Backing list handed to the adapter, so each add or remove here must be followed by an
     * adapter notification.
     */
    private List<FaceListItemViewModel<FaceInfoBean>> dataList = new ArrayList<>();
    /**
     * Label of the select-all control. onSelectAll compares it with the select-all string to
     * decide between checking and unchecking.
     */
    public ObservableField<String> obserTvSelectAll = new ObservableField<>("");
    /**
     * Set back to false by every detail result and every failure callback, so a running refresh
     * indicator stops.
     */
    public ObservableBoolean obserRefreshing = new ObservableBoolean(false);

    /**
     * Holds the visibility of the delete bar, which enterEditModel shows only while edit mode is
     * on.
     */
    public static class ViewStatus {
        public final ObservableInt obserVisiblityDelete = new ObservableInt(View.GONE);
    }

    /**
     * Factory for ViewModelProvider that always builds the model with a null ViewCallback.
     */
    static class ViewModelFactory implements ViewModelProvider.Factory {
        private final Context context;

        public ViewModelFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FaceListViewModel(context, null);
        }

    }

    /**
     * Registers dataCallback each time the screen resumes and refreshes the title from groupBean.
     * onStop unregisters it again, so each resume is paired with one removal.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        mFaceIntelligenceUtil.addFaceParamDataCallBack(dataCallback);
        setUpTitle();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**
     * Order matters here. groupBean must be set before initData, because getAISearchAddedFaces
     * returns early when it is null. Both callbacks are set on the manager and the adapter exists
     * before the first request is fired.
     */
    public FaceListViewModel(Context context, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        viewStatus = new ViewStatus();
        mAIHelper = new AIHelper(mFaceIntelligenceUtil);
        infoStrategy = mFaceIntelligenceUtil.getGroupInfoStrategy();
        groupBean = infoStrategy.getGroupBean();
        mFaceListManager = new FaceListManager(mContext, mFaceIntelligenceUtil.getRsChannel(), mAIHelper);

        mFaceListManager.setDataCallBack(dataCallback);
        mFaceListManager.setApiCallback(mFaceListApiCallback);
        initAdapter();
        initData();
    }

    private void initData() {
        faceTotalCount = 0;
        getAISearchAddedFaces();
    }

    private void initAdapter() {
        mAdapter = new RecyclerQuickAdapter<>(mContext, R.layout.layout_facelistitem, -1, dataList, this);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    /**
     * First loading step: shows progress and asks for the number of faces in the group. The answer
     * returns in aiSearchAddedFacesCallback or onSearchAddedFaces.
     */
    public void getAISearchAddedFaces() {
        if (groupBean == null)
            return;
        showProgressDialog();
        mFaceListManager.getAiSearchAddedFaces(groupBean.getId());
    }

    /**
     * Second loading step: asks for the face index, passing faceTotalCount as the count.
     */
    public void getAddedFaces() {
        showProgressDialog();
        mFaceListManager.getAddedFaces(faceTotalCount);
    }

    /**
     * Requests the details of up to getAddedFacesCount pending faces and returns how many were requested.
     */
    public int getAddedFacesById() {
        List<Long> lastIds = new ArrayList<>();
        // With an empty queue no request is sent and 0 is returned.
        if (!lastFaceInfoList.isEmpty()) {
            int i = getAddedFacesCount;
            // Takes from the head until the batch is used up or the queue is empty, and a null
            // entry still uses a slot without giving an id. Example: 45 queued with a batch of 30
            // removes and requests 30, leaves 15 for the next call and returns 30. If 3 of those
            // 30 were null, 27 ids are requested and 27 is returned.
            while (i-- > 0 && lastFaceInfoList.size() != 0) {
                FaceInfoBean info = lastFaceInfoList.remove(0);
                if (info != null)
                    lastIds.add(info.getId());
            }
            mFaceListManager.getAddedFacesById(lastIds);
        }
        return lastIds.size();
    }

    /**
     * Receives results delivered through FaceIntelligenceUtil. Each handler first unregisters this
     * callback and dismisses progress, then processes its payload.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiSearchAddedFacesCallback(Object key, int result, int count) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processSearchAddedFacesCallback(key, result, count);
        }

        @Override
        public void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // A null payload or a non-success result code both end this step with an error toast,
            // so no detail query follows.
            if (null == callback || null == callback.getData()) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            if (callback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            processGetAddedFacesCallback(callback);
        }

        @Override
        public void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback callback) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            // Detail results can come from a refresh, so the refresh indicator is stopped here as
            // well as the progress dialog.
            obserRefreshing.set(false);
            dismissProgressDialog();
            if (null == callback || null == callback.getData()) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            if (callback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            processGetAddedFacesByIdCallback(callback);
        }

        @Override
        public void aiDeleteFacesCallback(Object key, int errorCode, List<Integer> result, List<String> id) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // Exit from edit mode is posted to the main thread because enterEditModel calls
            // LiveData.setValue, which must run there. It is posted before the removals queued by
            // processDeleteFacesCallback.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::exitEditModelAfterDelete);
            processDeleteFacesCallback(key, errorCode, result, id);
        }

        @Override
        public void aiChangeFacesGroupCallback(Object key, int errorCode, List<Integer> result, List<String> id) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::exitEditModelAfterChange);
            // A group change is handled with the same removal path as a delete, since the moved
            // faces leave this group's list.
            deleteItemByChangeFaceGroupCallback(result, id);
        }

        private void exitEditModelAfterDelete(Integer exit) throws Exception {
            enterEditModel(false);
        }

        private void exitEditModelAfterChange(Integer exit) throws Exception {
            enterEditModel(false);
        }
    };

    private void deleteItemByChangeFaceGroupCallback(List<Integer> result, List<String> id) {
        deleteItemByModifyFacesCallback(result, id);
    }

    private void processDeleteFacesCallback(Object key, int errorCode, List<Integer> result, List<String> id) {
        deleteItemByModifyFacesCallback(result, id);
    }

    /**
     * result and id are parallel lists, and entry i reports the outcome for id i. Example: result
     * [success, failure] with id ["12", "13"] removes only the selected row whose face id is 12.
     * Failed entries, ids past the end of the id list and ids that do not parse as Long are
     * skipped, the last of these being logged.
     */
    private void deleteItemByModifyFacesCallback(List<Integer> result, List<String> id) {
        if (null == result)
            return;
        if (null == id)
            return;
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i) != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue())
                continue;
            if (i >= id.size())
                continue;
            try {
                Long paramId = Long.valueOf(id.get(i));
                for(int j = 0; j < selectItemList.size(); j++) {
                    FaceListItemViewModel<FaceInfoBean> faceListItemViewModel = selectItemList.get(j);
                    if (faceListItemViewModel == null || faceListItemViewModel.getData() == null || faceListItemViewModel.getData().getId() == null)
                        continue;
                    if (faceListItemViewModel.getData().getId().equals(paramId)) {
                        // Removal is posted to the main thread because it changes dataList and the
                        // adapter. The lambda captures the row itself, so clearing selectItemList
                        // below does not affect it.
                        Observable.just(1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> removeModelAsync(faceListItemViewModel, integer));
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                AppLog.e(TAG, e.toString());
            }
        }
        // Cleared whatever the outcome, so the next delete or move starts from a fresh snapshot.
        selectItemList.clear();
    }

    private void removeModelAsync(FaceListItemViewModel<FaceInfoBean> faceListItemViewModel, Integer integer) throws Exception {
        deleteItemByViewModel(faceListItemViewModel);
    }

    private void deleteItemByViewModel(FaceListItemViewModel<FaceInfoBean> faceListItemViewModel) {
        // The index is read before removal because the row is gone afterwards. A row above the
        // first animates a single removal, with load-more switched off during the notification,
        // while the first row triggers a full redraw. A row not in dataList changes nothing.
        int index = dataList.indexOf(faceListItemViewModel);
        if (dataList.remove(faceListItemViewModel)) {
            if (index > 0) {
                mAdapter.setEnableLoadMore(false);
                mAdapter.notifyItemRemoved(index);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Turns detail results into rows. Each row gets its image1 Base64-decoded into a bitmap and
     * its name set, and it starts unchecked. Its checkbox is shown when edit mode is on, so rows
     * loaded while editing match the others. Null entries are skipped, and the finished batch is
     * appended on the main thread.
     */
    private void processGetAddedFacesByIdCallback(AIGetAddedFacesCallback callback) {
        if (null == callback || null == callback.getData())
            return;
        List<FaceInfoBean> faceList = callback.getData().getFaceInfo();
        if (faceList == null)
            return;
        List<FaceListItemViewModel<FaceInfoBean>> tempList = new ArrayList<>();
        for (int index = 0; index < faceList.size(); index++) {
            FaceInfoBean faceInfoBean = faceList.get(index);
            if (faceInfoBean == null)
                continue;
            FaceListItemViewModel<FaceInfoBean> fm = new FaceListItemViewModel<>(mContext);
            fm.setData(faceInfoBean);
            fm.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(faceInfoBean.getImage1()));
            fm.setTextView(faceInfoBean.getName(), 0);
            fm.viewStatus.obserVisiblityCheckBox.set(editModel ? View.VISIBLE : View.GONE);
            fm.obserCheck.set(false);
            tempList.add(fm);
        }
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> addLoadedFaces(tempList, integer));
    }

    /**
     * Appends the batch. If the adapter is in a load-more state that state is ended, otherwise the
     * whole list is refreshed.
     */
    private void addLoadedFaces(List<FaceListItemViewModel<FaceInfoBean>> asyncList, Integer integer) throws Exception {
        mAdapter.addData(asyncList);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Faces in the response but not in allFaceInfoList, compared with equals, join the queue, and
     * then allFaceInfoList becomes the full response. Example: allFaceInfoList {A, B} and a
     * response {B, C, D} queue C and D and leave allFaceInfoList as {B, C, D}. A null face list
     * clears both lists. Either way the first detail batch is then requested.
     */
    private void processGetAddedFacesCallback(AIGetAddedFacesCallback callback) {
        if (null != callback && null != callback.getData().getFaceInfo()) {
            List<FaceInfoBean> list = new ArrayList<>(callback.getData().getFaceInfo());
            list.removeAll(allFaceInfoList);
            lastFaceInfoList.addAll(list);

            allFaceInfoList.clear();
            allFaceInfoList.addAll(callback.getData().getFaceInfo());
        } else {
            allFaceInfoList.clear();
            lastFaceInfoList.clear();
        }
        showProgressDialog();
        getAddedFacesById();
    }

    /**
     * On success a count of 0 shows the no-more toast, while a positive count starts the index
     * query and returns without a toast. A negative count returns silently, and a failure code
     * shows the error toast.
     */
    private void processSearchAddedFacesCallback(Object key, int result, int count) {
        int stringId;
        if (PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue() == result) {
            faceTotalCount = count;
            if(faceTotalCount == 0)
                stringId = R.string.FACE_GROUP_EDIT_FACELIST_NOMORE;
            else {
                if(faceTotalCount > 0)
                    getAddedFaces();
                return;
            }
        } else {
            stringId = R.string.FACE_GROUP_GETCONFIG_ERROR;
        }
        ToastUtils.showShort(stringId);
    }

    /**
     * Edit-mode flag. It is read when new rows are built and when item taps are routed.
     */
    boolean editModel = false;
    /**
     * The title's right-hand text becomes cancel in edit mode and edit otherwise. Every row's
     * checkbox is shown or hidden and unchecked both on entering and on leaving, so checks never
     * carry over between sessions. The select-all label is reset each time.
     */
    public void enterEditModel(boolean enterEdit) {
        editModel = enterEdit;
        titleNextData.setValue(mContext.getString(enterEdit ? R.string.FACE_FACES_SEARCH_TIME_CANCEL : R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT));
        for (FaceListItemViewModel<FaceInfoBean> fm : dataList) {
            if (null == fm)
                continue;
            fm.viewStatus.obserVisiblityCheckBox.set(enterEdit ? View.VISIBLE : View.GONE);
            fm.obserCheck.set(false);
        }
        viewStatus.obserVisiblityDelete.set(enterEdit ? View.VISIBLE : View.GONE);
        obserTvSelectAll.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
    }

    /**
     * Receives response beans from FaceListManager and runs the same stages as dataCallback.
     * Unlike dataCallback, it does not unregister itself.
     */
    FaceListApiCallback mFaceListApiCallback = new FaceListApiCallback() {
        @Override
        public void onSearchAddedFaces(SearchAddedFacesResponseBean searchAddedFacesResponseBean) {
            dismissProgressDialog();
            // The count is replaced only when present. Otherwise the previous value, 0 right after
            // initData, decides what happens next.
            if (null != searchAddedFacesResponseBean.getCount())
                faceTotalCount = searchAddedFacesResponseBean.getCount();
            if(faceTotalCount == 0)
                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_FACELIST_NOMORE);
            else if(faceTotalCount > 0)
                getAddedFaces();
        }

        @Override
        public void onGetAddedFaces(GetByIndexAddedFacesResponseBean getByIndexAddedFacesResponseBean) {
            dismissProgressDialog();
            if (getByIndexAddedFacesResponseBean.getFaceInfoList() != null) {
                List<FaceInfoBean> list = new ArrayList<FaceInfoBean>(getByIndexAddedFacesResponseBean.getFaceInfoList());
                list.removeAll(allFaceInfoList);
                lastFaceInfoList.addAll(list);

                allFaceInfoList.clear();
                allFaceInfoList.addAll(getByIndexAddedFacesResponseBean.getFaceInfoList());
            } else {
                allFaceInfoList.clear();
                lastFaceInfoList.clear();
            }
            showProgressDialog();
            getAddedFacesById();
        }

        @Override
        public void onGetAddedFacesById(GetByIdAddedFacesResponseBean getByIdAddedFacesResponseBean) {
            obserRefreshing.set(false);
            dismissProgressDialog();
            if (null == getByIdAddedFacesResponseBean)
                return;
            List<FaceInfoBean> faceList = getByIdAddedFacesResponseBean.getFaceInfoList();
            if (faceList == null)
                return;
            List<FaceListItemViewModel<FaceInfoBean>> tempList = new ArrayList<>();
            for (int index = 0; index < faceList.size(); index++) {
                FaceInfoBean faceInfoBean = faceList.get(index);
                if (faceInfoBean == null)
                    continue;
                FaceListItemViewModel<FaceInfoBean> fm = new FaceListItemViewModel<>(mContext);
                fm.setData(faceInfoBean);
                fm.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(faceInfoBean.getImage1()));
                fm.setTextView(faceInfoBean.getName(), 0);
                fm.viewStatus.obserVisiblityCheckBox.set(editModel ? View.VISIBLE : View.GONE);
                fm.obserCheck.set(false);
                tempList.add(fm);
            }
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> addLoadedFaces(tempList, integer));
        }

        @Override
        public void onChangeFacesGroup(ChangeFacesGroupResponseBean changeFacesGroupResponseBean) {
            // Moved faces leave this group just as removed ones do, so both responses share one
            // removal path. That path also dismisses progress and leaves edit mode.
            deleteItemByModifyFacesApiCallback(changeFacesGroupResponseBean.getResult(), changeFacesGroupResponseBean.getId());
        }

        @Override
        public void onRemoveFaces(RemoveFacesResponseBean removeFacesResponseBean) {
            deleteItemByModifyFacesApiCallback(removeFacesResponseBean.getResult(), removeFacesResponseBean.getId());
        }

        // A failure at any stage stops the refresh indicator, dismisses progress and shows a
        // toast, either the generic error or the given string resource.
        @Override
        public void onFailed() {
            obserRefreshing.set(false);
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }

        @Override
        public void onFailed(int resId) {
            obserRefreshing.set(false);
            dismissProgressDialog();
            ToastUtils.showShort(resId);
        }
    };

    /**
     * Edit mode is exited here before the result lists are checked, so it happens even when either
     * list is null. The ids already arrive as Long values.
     */
    private void deleteItemByModifyFacesApiCallback(List<Integer> result, List<Long> id) {
        dismissProgressDialog();
        // The emitted value is ignored; it only triggers delivery on the main thread.
        int exit = 1;
        Observable.just(exit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::exitEditModel);
        if (null == result)
            return;
        if (null == id)
            return;
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i) != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue())
                continue;
            if (i >= id.size())
                continue;
            try {
                Long paramId = id.get(i);
                for (int j = 0; j < selectItemList.size(); j++) {
                    FaceListItemViewModel<FaceInfoBean> faceListItemViewModel = selectItemList.get(j);
                    if (faceListItemViewModel == null || faceListItemViewModel.getData() == null || faceListItemViewModel.getData().getId() == null)
                        continue;
                    if (faceListItemViewModel.getData().getId().equals(paramId)) {
                        Observable.just(exit)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> removeItemAsync(faceListItemViewModel, integer));
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                AppLog.e(TAG, e.toString());
            }
        }
        selectItemList.clear();
    }

    private void removeItemAsync(FaceListItemViewModel<FaceInfoBean> faceListItemViewModel, Integer integer) throws Exception {
        deleteItemByViewModel(faceListItemViewModel);
    }

    private void exitEditModel(Integer integer) throws Exception {
        enterEditModel(false);
    }

    private final AIHelper mAIHelper;
    private final AbstractFaceGroupInfoStrategy infoStrategy;
    final List<FaceListItemViewModel<FaceInfoBean>> selectItemList = new ArrayList<>();

    /**
     * Only deselecting resets the label; selecting leaves it unchanged.
     */
    private void updateTvSelectAll(boolean select) {
        if (!select)
            obserTvSelectAll.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
    }

    private void setUpTitle() {
        titleData.setValue(groupBean == null ? "" : groupBean.getName());
    }

    /**
     * A checkbox tap toggles its row whether or not edit mode is on.
     */
    @Override
    public void onCheckBoxClick(int position) {
        doOnCheckBox(position);
    }

    /**
     * In edit mode a tap on the row toggles its check; otherwise it opens the face details.
     */
    @Override
    public void onItemClick(int position) {
        if (!editModel)
            doOnItemClick(position);
        else
            doOnCheckBox(position);
    }

    /**
     * Positions outside dataList are ignored.
     */
    private void doOnCheckBox(int position) {
        if (null == dataList)
            return;
        if (position < 0 || position >= dataList.size())
            return;
        FaceListItemViewModel<FaceInfoBean> obj = dataList.get(position);
        if (obj instanceof FaceListItemViewModel) {
            obj.obserCheck.set(!obj.obserCheck.get());
        }
    }

    /**
     * Outside edit mode, emits a view event with the face data and its position in dataList.
     */
    private void doOnItemClick(int position) {
        if (null == dataList)
            return;
        if (editModel)
            return;
        if (position >= 0 && position < dataList.size()) {
            Object obj = dataList.get(position);
            if (obj instanceof FaceListItemViewModel) {
                FaceListItemViewModel<FaceInfoBean> fm = (FaceListItemViewModel<FaceInfoBean>) obj;
                if (null == fm)
                    return;
                setViewEvent(new ViewEvent<>(FRAGMENT_FACEINFO_MODIFY, fm.getData(), position));
            }
        }
    }

    /**
     * Toggles edit mode, so the same title action both enters and cancels editing.
     */
    public void onTitleNext() {
        enterEditModel(!editModel);
    }

    public void onSelectAll() {
        // Checks every row when the label equals the select-all text and unchecks every row
        // otherwise, leaving rows already in that state untouched. Within this class the label is
        // only ever set to the select-all text.
        boolean select = mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL).equals(obserTvSelectAll.get());
        for (FaceListItemViewModel<FaceInfoBean> fm : dataList) {
            if (null == fm)
                continue;
            if (fm.obserCheck.get() == select)
                continue;
            fm.obserCheck.set(select);
        }
        updateTvSelectAll(select);
    }

    /**
     * Works only in edit mode. The checked rows are snapshotted now, and deleteFaces later reads
     * that snapshot once the user confirms.
     */
    public void onDelete() {
        if (null == mAIHelper)
            return;
        if (!editModel)
            return;
        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());
        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
        } else
            showDialog(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONTENT, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int position) {
                    deleteFaces();
                    dialog.dismiss();
                }
            });
    }

    /**
     * Snapshots the checked rows, then opens group selection with the current group id, or -1 when
     * there is none. Unlike onDelete, this does not require edit mode.
     */
    public void onMoveTo() {
        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());
        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
        } else {
            intentToFaceGroupSelection(null == groupBean ? -1 : groupBean.getId(), 1026);
        }
    }

    /**
     * Sends the face data of snapshot rows that are still checked.
     */
    public void deleteFaces() {
        List<FaceInfoBean> list = new ArrayList<>();
        list.addAll(getCheckedFaceInfos());
        showProgressDialog();
        mFaceListManager.deleteFaces(list);
    }

    /**
     * 获取列表选中项
     */
    private List<FaceListItemViewModel<FaceInfoBean>> getCheckedItems() {
        List<FaceListItemViewModel<FaceInfoBean>> list = new ArrayList<>();
        if (null == dataList)
            return list;
        for (FaceListItemViewModel<FaceInfoBean> fm : dataList) {
            if (null == fm)
                continue;
            if (!fm.obserCheck.get())
                continue;
            list.add(fm);
        }
        return list;
    }

    /**
     * 获取列表选中项数据
     */
    private List<FaceInfoBean> getCheckedFaceInfos() {
        // Reads selectItemList rather than dataList. Only the snapshot taken by onDelete or
        // onMoveTo counts, and a row unchecked since then is dropped. Each row's own FaceInfoBean
        // is the one added to the list.
        List<FaceInfoBean> list = new ArrayList<>();
        if (null == selectItemList)
            return list;
        for (FaceListItemViewModel<FaceInfoBean> fm : selectItemList) {
            if (null == fm)
                continue;
            FaceInfoBean fi = fm.getData();
            if (null == fi)
                continue;
            if (!fm.obserCheck.get())
                continue;

            FaceInfoBean temp = new FaceInfoBean();
            temp.setGrpId(fi.getGrpId());
            temp.setId(fi.getId());
            list.add(fi);
        }
        return list;
    }

    /**
     * Asks for confirmation before moving the selected faces. groupStr is the target group as
     * JSON, which moveFace parses through the strategy.
     */
    public void showMoveFaceDialog(final String groupStr) {
        showDialog(R.string.FACE_GROUP_EDIT_FACELIST_MOVE_ALERT_CONTENT, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int position) {
                moveFace(groupStr);
                dialog.dismiss();
            }
        });
    }

    /**
     * Both the delete and the move confirmations use the delete alert title. The confirm action
     * runs the given listener, and the cancel action only dismisses the dialog.
     */
    private void showDialog(@StringRes int contentId, CustomDialogAction.ActionListener listener) {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE)
                .setMessage(contentId)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, listener)
                .setLeftAction(R.string.NOTIFICATIONS_DELETE_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int position) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * If the target group cannot be parsed, nothing is sent and no progress is shown.
     */
    private void moveFace(String groupStr) {
        GroupBean targetGroup = infoStrategy.fromJson(groupStr);
        if (null == targetGroup)
            return;
        long targetGroupId = targetGroup.getId();

        List<FaceInfoBean> list = new ArrayList<>();
        list.addAll(getCheckedFaceInfos());
        showProgressDialog();
        mFaceListManager.moveFaces(list, targetGroupId);
    }

    /**
     * mContext must be an Activity, or the cast throws ClassCastException. The result request code
     * is fixed at 1026, while requestCode is only sent as an extra.
     */
    private void intentToFaceGroupSelection(long id, int requestCode) {
        Intent intent = new Intent(mContext, FaceGroupSelectionActivity.class);
        intent.putExtra("Group id", id);
        intent.putExtra("requestCode", requestCode);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1026);
    }

    /**
     * Passes the current group id, or -1 when there is none, with request code 263.
     */
    public void onAddFace() {
        long groupId = null == groupBean ? -1 : groupBean.getId();
        intentToAddNewMember(groupId, 263);
    }

    private void intentToAddNewMember(long id, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("Group id", id);
        intent.putExtra("requestCode", requestCode);
        // Until the "agreePersonal" preference is true, the policy screen opens instead of the
        // face camera.
        intent.setClass(mContext, PreferenceUtils.getBoolean(mContext, "agreePersonal", false) ? FaceCameraActivity.class : PersonalPolicyActivity.class);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 263);
    }

    /**
     * Replaces the data and the displayed name of the row at index, keeping its bitmap. A null
     * face or an out-of-range index is ignored.
     */
    public void updateFaceInfo(FaceInfoBean faceInfoBean, int index) {
        if (null == faceInfoBean)
            return;
        if (index < 0 || index >= dataList.size())
            return;
        FaceListItemViewModel<FaceInfoBean> fm = dataList.get(index);
        fm.setData(faceInfoBean);
        fm.setTextView(faceInfoBean.getName(), 0);
    }
}
