/*
 * Backs the face-group list screen: it keeps dataList, the rows bound to mAdapter, and lets the
 * user load, add, open and swipe-delete groups. Each action shows a progress dialog and goes
 * through FaceGroupsManager. Its result comes back through one of two listeners that the
 * constructor sets on the manager, dataCallback or mFaceGroupsApiCallback. Both close the dialog
 * and update dataList in the same way, and adapter notifications are posted to the main thread
 * with Observable.just. onResume registers dataCallback with the shared FaceIntelligenceUtil and
 * reloads the list; onStop unregisters it.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceGroupsViewModel extends BaseViewModel {
    private static final String          TAG              = FaceGroupsViewModel.class.getSimpleName();
    /**
     * Checked in the add dialog, which sends the add while dataList holds 16 rows or fewer. With
     * 16 rows a 17th group is still requested, and the device can still refuse it with
     * AORT_OVER_MAX_COUNT.
     */
    private static final int             GROUP_MAX_COUNT  = 16;

    /**
     * The same list object is handed to the adapter in initAdapter. It is therefore only changed
     * in place, with clear, addAll, add or remove, and each change is followed by an adapter
     * notification.
     */
    public final List<SelectionItemViewModel<GroupBean>> dataList  = new ArrayList<>();
    private final Context                             mContext;
    private final FaceIntelligenceUtil                intelligenceUtil;
    private       AIHelper                            mAIHelper;
    private       FaceGroupsManager                   mFaceGroupsManager;
    /**
     * Built in the constructor; every refresh helper dereferences it, so it must exist before any
     * reply can arrive.
     */
    public        BaseRecyclerQuickAdapter            mAdapter;
    /**
     * Last name typed in the add dialog.
     */
    private       String                              newGroupName;

    /**
     * Handles replies that arrive through FaceIntelligenceUtil and the manager. It is registered
     * with FaceIntelligenceUtil only between onResume and onStop.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiAddGroupCallback(AIAddGroupCallback aiAddGroupCallback) {
            dismissProgressDialog();
            processAddGroupCallback(aiAddGroupCallback);
        }

        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback aiGetGroupConfigCallback) {
            dismissProgressDialog();
            processGetGroupConfigCallback(aiGetGroupConfigCallback);
        }

        @Override
        public void aiDeleteGroupCallback(String callback) {
            dismissProgressDialog();
            processDeleteGroupCallback(callback);
        }
    };

    /**
     * Routes taps inside a row: the swipe-out delete button starts a delete for that row, and the
     * row body opens the group's edit screen. Taps on other views are ignored.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.swip_delete:
                    onSwipDeleted(position);
                    break;
                case R.id.contentview:
                    doOnItemClick(position);
                    break;
            }
        }

    };

    /**
     * Handles replies from FaceGroupsApi.
     */
    FaceGroupsApiCallback mFaceGroupsApiCallback = new FaceGroupsApiCallback() {
        @Override
        public void onFailed(int textResourceId) {
            dismissProgressDialog();
            showToast(textResourceId);
        }

        @Override
        public void onFailed() {
            dismissProgressDialog();
        }

        @Override
        public void onAddGroup(AddFacesGroupResponseBean response) {
            dismissProgressDialog();
            if (response == null) {
                showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                return;
            }
            List<Integer> result = response.getResult();
            // A first result code of AORT_OVER_MAX_COUNT means the device refused the new group.
            // The limit dialog is opened on the main thread and nothing is added.
            if (result != null && result.size() > 0 && PlaybackConstants.AortResultCode.AORT_OVER_MAX_COUNT.getValue() == result.get(
                    0)) {
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> onOverMaxCountEmitted(integer));
                return;
            }

            // Added groups are appended at the end of the list in reply order, with no full
            // reload.
            for (GroupBean bean : response.getGroupBeanList()) {
                if (bean != null) {
                    SelectionItemViewModel<GroupBean> itemViewModel = new SelectionItemViewModel<>();
                    itemViewModel.setData(bean);
                    itemViewModel.setTvCenterContent(bean.getName(), 0);
                    dataList.add(itemViewModel);
                }
            }

            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> refreshAdapter(integer));
        }

        @Override
        public void onGroupConfig(GetFacesGroupResponseBean response) {
            dismissProgressDialog();
            if (response == null) {
                return;
            }
            List<GroupBean> dataGroup = response.getGroup();
            if (dataGroup == null) {
                return;
            }
            // Rows are built on whatever thread delivers the reply. Clearing and refilling
            // dataList happen in one main-thread step, just before the refresh.
            List<SelectionItemViewModel<GroupBean>> items = getDatas(dataGroup);

            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                dataList.clear();
                dataList.addAll(items);
                refreshAdapterAfterConfig(integer);
            });
        }

        @Override
        public void onRemoveGroup(RemoveFacesGroupResponseBean response, int position) {
            dismissProgressDialog();
            if (response == null) {
                showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                return;
            }
            List<Integer> result = response.getResult();
            // Only an AORT_SUCCESS first code removes the row; any other code leaves the list
            // unchanged and shows nothing.
            if (result != null && result.size() > 0 && PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue() == result.get(
                    0)) {
                // The position is the one captured when the delete was sent; an index that is now
                // out of range is skipped.
                if (position >= 0 && position < dataList.size()) {
                    dataList.remove(position);
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> notifyItemRemovedAt(position, integer));
                }
            }
        }

        private void onOverMaxCountEmitted(Integer integer) throws Exception {
            showOverMaxCountMessageDialog();
        }

        private void refreshAdapter(Integer integer) throws Exception {
            mAdapter.notifyDataSetChanged();
        }

        private void refreshAdapterAfterConfig(Integer integer) throws Exception {
            mAdapter.notifyDataSetChanged();
        }

        private void notifyItemRemovedAt(int position, Integer integer) throws Exception {
            mAdapter.notifyItemRemoved(position);
        }
    };

    /**
     * Hands the tapped group to the shared FaceIntelligenceUtil's group-info strategy, then starts
     * FaceGroupModifyActivity. Out-of-range positions and empty rows do nothing.
     */
    private void doOnItemClick(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }
        SelectionItemViewModel<GroupBean> model = dataList.get(position);
        if (model == null) {
            return;
        }
        GroupBean bean = model.getData();
        intelligenceUtil.getGroupInfoStrategy().setGroupBean(bean);
        Intent intent = new Intent(mContext, FaceGroupModifyActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Turns device groups into rows and skips null entries, so row indexes can differ from indexes
     * in dataGroup. For example, a group list [A, null, B] yields two rows, with B at index 1.
     */
    private List<SelectionItemViewModel<GroupBean>> getDatas(List<GroupBean> dataGroup) {
        List<SelectionItemViewModel<GroupBean>> list = new ArrayList<>();
        if (dataGroup == null) {
            return list;
        }
        for (int i = 0; i < dataGroup.size(); i++) {
            GroupBean groupBean = dataGroup.get(i);
            if (groupBean != null) {
                String name = groupBean.getName();
                SelectionItemViewModel<GroupBean> itemViewModel = new SelectionItemViewModel<>();
                itemViewModel.setData(groupBean);
                itemViewModel.setTvCenterContent(name, 0);
                // 如果配置不为0，则允许删除，否则禁止删除
                boolean canDelete = groupBean.getCanDel() != null && !groupBean.getCanDel().equals(0);
                // A null canDel is treated the same as 0, so that row can't be swiped left.
                itemViewModel.viewStatus.obserCanLeftSwip.set(canDelete);
                list.add(itemViewModel);
            }
        }
        return list;
    }

    /**
     * Shared by onResume, onRefresh and the limit dialog's confirm button. The progress dialog
     * opened here is closed by whichever listener receives the reply.
     */
    private void getGroupConfig() {
        showProgressDialog();
        mFaceGroupsManager.getGroupConfig();
    }

    private void initAdapter() {
        mAdapter = new BaseRecyclerQuickAdapter<>(mContext, R.layout.layout_selectionitem, -1, dataList);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * The order matters. The manager receives both listeners before any request can be made, and
     * initAdapter binds dataList so later refreshes have an adapter to notify. The channel comes
     * from the FaceIntelligenceUtil singleton.
     */
    public FaceGroupsViewModel(Context context, ViewCallback callback) {
        super(callback);
        this.mContext = context;
        intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        mAIHelper = new AIHelper(intelligenceUtil);

        mFaceGroupsManager = new FaceGroupsManager(context, intelligenceUtil.getRsChannel(), mAIHelper);
        mFaceGroupsManager.setDataCallBack(dataCallback);
        mFaceGroupsManager.setApiCallback(mFaceGroupsApiCallback);
        initAdapter();
    }

    private void onAddGroupOverMaxCount(Integer integer) throws Exception {
        showOverMaxCountMessageDialog();
    }

    private void refreshAdapterAfterAdd(Integer integer) throws Exception {
        mAdapter.notifyDataSetChanged();
    }

    private void notifyGroupItemRemoved(int position, Integer integer) throws Exception {
        mAdapter.notifyItemRemoved(position);
    }

    private void refreshAdapterAfterGroupConfig(Integer integer) throws Exception {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a group that carries only the id of the swiped row, plus the row position, which the
     * reply handlers use to remove the row.
     */
    private void onSwipDeleted(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        SelectionItemViewModel<GroupBean> itemViewModel = dataList.get(position);
        if (itemViewModel == null) {
            return;
        }
        showProgressDialog();
        GroupBean groupBean = itemViewModel.getData();
        GroupBean groupBean1 = new GroupBean();
        groupBean1.setId(groupBean.getId());
        List<GroupBean> list = new ArrayList<>();
        list.add(groupBean1);
        mFaceGroupsManager.deleteGroup(list, position);
    }

    /**
     * Empty or null names are dropped silently here; the dialog path shows a toast before reaching
     * this point.
     */
    public void addGroup(String newGroupName) {
        if (TextUtils.isEmpty(newGroupName)) {
            return;
        }
        showProgressDialog();
        mFaceGroupsManager.addGroup(newGroupName);
    }

    public void onAddGroup() {
        showAddGroupEditDialog();
    }

    public void onRefresh() {
        getGroupConfig();
    }

    /**
     * Registering before the reload lets the reply to this request reach dataCallback.
     */
    public void onResume() {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        getGroupConfig();
    }

    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**
     * Same handling as onAddGroup in mFaceGroupsApiCallback, except that the new groups are read
     * from getData().getGroup().
     */
    private void processAddGroupCallback(AIAddGroupCallback aiAddGroupCallback) {
        if (aiAddGroupCallback == null) {
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }

        if (aiAddGroupCallback.getData() == null) {
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }

        List<Integer> result = aiAddGroupCallback.getData().getResult();
        if (result != null && result.size() > 0 && PlaybackConstants.AortResultCode.AORT_OVER_MAX_COUNT.getValue() == result.get(
                0)) {
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> onAddGroupOverMaxCount(integer));
            return;
        }

        for (GroupBean bean : aiAddGroupCallback.getData().getGroup()) {
            if (bean != null) {
                SelectionItemViewModel<GroupBean> itemViewModel = new SelectionItemViewModel<>();
                itemViewModel.setData(bean);
                itemViewModel.setTvCenterContent(bean.getName(), 0);
                dataList.add(itemViewModel);
            }
        }

        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> refreshAdapterAfterAdd(integer));
    }

    /**
     * The reply arrives as raw JSON, and the row position is not a separate field: MsgId holds a
     * JSON string whose "position" value names the row. For example, a MsgId of {"position":2}
     * with a first Result code of AORT_SUCCESS removes row 2. A missing data, Result, first
     * result, MsgId or position ends the method with no change, and malformed JSON is only
     * printed.
     */
    private void processDeleteGroupCallback(String callback) {
        try {
            JSONObject jsonObject = new JSONObject(callback);
            if (jsonObject.isNull("data")) {
                return;
            }
            JSONObject dataJson = jsonObject.getJSONObject("data");
            if (dataJson.isNull("Result")) {
                return;
            }
            JSONArray resultArray = dataJson.getJSONArray("Result");
            if (resultArray.isNull(0)) {
                return;
            }
            int result = resultArray.getInt(0);

            if (PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue() == result) {

                if (dataJson.isNull("MsgId")) {
                    return;
                }
                String msgIdValue = dataJson.getString("MsgId");
                JSONObject msgIdJson = new JSONObject(msgIdValue);
                if (msgIdJson.isNull("position")) {
                    return;
                }
                int position = msgIdJson.getInt("position");
                if (position >= 0 && position < dataList.size()) {
                    dataList.remove(position);
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> notifyGroupItemRemoved(position, integer));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same path as onGroupConfig. A null reply, data or group list leaves the current rows and
     * shows nothing. Otherwise the rows are rebuilt with getDatas and swapped in on the main
     * thread.
     */
    private void processGetGroupConfigCallback(AIGetGroupConfigCallback aiGetGroupConfigCallback) {
        if (aiGetGroupConfigCallback == null) {
            return;
        }

        if (aiGetGroupConfigCallback.getData() == null) {
            return;
        }

        List<GroupBean> dataGroup = aiGetGroupConfigCallback.getData().getGroup();
        if (dataGroup == null) {
            return;
        }
        List<SelectionItemViewModel<GroupBean>> items = getDatas(dataGroup);

        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            dataList.clear();
            dataList.addAll(items);
            refreshAdapterAfterGroupConfig(integer);
        });
    }

    /**
     * Confirm reads the typed name. An empty name shows a toast, more than GROUP_MAX_COUNT rows
     * shows the limit dialog, and otherwise the add is sent. The dialog closes in every case, so a
     * retry needs a new dialog.
     */
    private CustomDialog.EditTextDialogBuilder showAddGroupEditDialog() {
        final CustomDialog.EditTextDialogBuilder editTextDialogBuilder = new CustomDialog.EditTextDialogBuilder(mContext);
        editTextDialogBuilder.setTitle(R.string.FACE_GROUP_ADD_ALERT_TITLE)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.FACE_FACES_SEARCH_TIME_CONFIRM, 0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                newGroupName = editTextDialogBuilder.getEditText().getText().toString();
                                if (TextUtils.isEmpty(newGroupName)) {
                                    showToast(R.string.FACE_GROUP_ADD_ALERT_TITLE);
                                } else {
                                    if (dataList.size() > GROUP_MAX_COUNT) {
                                        showOverMaxCountMessageDialog();
                                    } else {
                                        addGroup(newGroupName);
                                    }
                                }
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(R.string.FACE_FACES_SEARCH_TIME_CANCEL, 2,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        });

        editTextDialogBuilder.show();
        return editTextDialogBuilder;
    }

    /**
     * Confirming reloads the group list from the device so the rows match what it holds;
     * cancelling only closes the dialog.
     */
    private void showOverMaxCountMessageDialog() {
        CustomDialog.MessageDialogBuilder messageDialogBuilder = new CustomDialog.MessageDialogBuilder(mContext);
        messageDialogBuilder.setTitle(R.string.FACE_GROUP_ADD_OVERMAX_TITLE)
                .setMessage(R.string.FACE_GROUP_ADD_MAXCOUNT)
                .addAction(0, R.string.FACE_FACES_SEARCH_TIME_CONFIRM, 0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                getGroupConfig();
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(R.string.FACE_FACES_SEARCH_TIME_CANCEL, 2,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        messageDialogBuilder.show();
    }

    /**
     * Creates the view model for ViewModelProvider with no ViewCallback, whatever class is
     * requested. The unchecked cast succeeds only when FaceGroupsViewModel is the class asked for.
     */
    static class FaceGroupsViewModelFactory implements ViewModelProvider.Factory {
        private final Context context;

        public FaceGroupsViewModelFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FaceGroupsViewModel(context, null);
        }
    }
}
