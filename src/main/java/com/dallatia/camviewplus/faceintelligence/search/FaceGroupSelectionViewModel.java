/*
 * Loads a device's face groups into a list and lets the user either toggle checkboxes on them or
 * pick one group to return. The constructor registers the SDK callback, builds the adapter over
 * dataList, parses the preselected ids and starts the load. getGroupConfig loads either through a
 * JSON API, when the device reports isNewApi, or through an AIHelper call whose answer arrives in
 * dataCallback. Both answers are filtered by requestCode into row view models, then the adapter
 * refresh is posted to the main thread. A tap either toggles a checkbox (codes 769 and 771) or
 * finishes with the chosen group as JSON (codes 259 and 1026).
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the raw groups, the row view models built from them and the selection state that the
 * layout binds to.
 */
public class FaceGroupSelectionViewModel extends BaseViewModel {
    public BaseRecyclerQuickAdapter mAdapter;
    /**
     * Label for the select-all control; it is set only for codes 769 and 771.
     */
    public ObservableField<String> obserSelectAllText = new ObservableField<>("");
    /**
     * Select-all state; initSelectAll sets it once the groups load, and onCheckAll flips it and
     * copies it to every row.
     */
    public ObservableBoolean obserSelectAllBool = new ObservableBoolean(true);

    /**
     * Decides which rows are built, whether checkboxes show and what a tap does.
     */
    private int requestCode = -1;
    /**
     * The adapter is built over this same list, so rows added here appear only after
     * notifyDataSetChanged.
     */
    public final ArrayList<FaceGroupSelectionItemViewModel<GroupBean>> dataList = new ArrayList<>();
    /**
     * Raw groups from the latest response; its size is compared with the preselected ids to set
     * the select-all state.
     */
    private ArrayList<GroupBean> groupBeanList = new ArrayList<>();

    /**
     * Group hidden from the list under code 1026; it stays 0 until setGroupId is called, and it is
     * read when the response is processed.
     */
    private long groupId;

    private final Context mContext;
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final AIHelper mAIHelper;

    public final ViewStatus viewStatus;

    /**
     * Stays null unless the code is 769 or 771 and a non-empty id string was passed; isSelected
     * treats null as nothing preselected.
     */
    private List<Long> selectedGroupIdList;


    /**
     * Registers the SDK callback before the adapter exists, parses the selected ids, then loads
     * the groups, whose rows are marked from selectedGroupIdList.
     */
    public FaceGroupSelectionViewModel(Context context, int requestCode, String groupIdList, ViewCallback viewCallback) {
        super(viewCallback);
        this.mContext = context;
        this.requestCode = requestCode;
        viewStatus = new ViewStatus();
        // Registered before the request starts, so an SDK answer is not missed.
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        mAIHelper = new AIHelper(intelligenceUtil);
        initAdapter();
        initGroupIdData(groupIdList);
        initData();
    }

    /**
     * Handles the SDK answer once: it unregisters itself first, so later SDK answers skip this
     * model until onResume registers it again.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback configCallback) {
            mAIHelper.removeFaceParamCallbackParam(dataCallback);
            dismissProgressDialog();
            getGroupConfigCallback(configCallback);
        }
    };

    /**
     * Only taps on the checkbox icon or the row content view are handled; other child views are
     * ignored.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        int i = view.getId();
        if (i == R.id.checkbox_right_icon || i == R.id.contentview) {
            doSelectedItem(position);
            AppLog.error("TAG","===========>> position: " + position);
        }
    };

    /**
     * Linear scan of the preselected ids; the Long element is unboxed, so ids are compared by
     * value. For example, with ids [3, 8], isSelected(8) is true.
     */
    private boolean isSelected(long id){
        boolean isSelected = false;
        if (selectedGroupIdList!=null) {
            for (int i = 0; i < selectedGroupIdList.size(); i++){
                if(selectedGroupIdList.get(i)==id){
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }

    /**
     * Returns null only for a null group; the two ints are View visibility constants for the row's
     * checkbox.
     */
    private FaceGroupSelectionItemViewModel<GroupBean> createItemViewModel(final GroupBean info, int rightIcon, boolean isChecked) {
        if (info == null) {
            return null;
        }

        final FaceGroupSelectionItemViewModel<GroupBean> itemViewModel = new FaceGroupSelectionItemViewModel<>();
        itemViewModel.setData(info);
        itemViewModel.setTvCenterContent(info.getName(), View.VISIBLE, View.GONE);
        itemViewModel.viewStatus.obserCheckboxRightIconVisiblity.set(rightIcon);
        itemViewModel.viewStatus.obserCheckboxRightChecked.set(isChecked);
        return itemViewModel;
    }

    private void initAdapter() {
        mAdapter = new BaseRecyclerQuickAdapter(mContext, R.layout.layout_facegroupselectionitem, -1, dataList);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private void initData() {
        getGroupConfig();
    }

    /**
     * The id string is parsed as a JSON list of Long, for example "[3,8]", and only for codes 769
     * and 771.
     */
    private void initGroupIdData(String groupIdList) {
        if (!TextUtils.isEmpty(groupIdList) &&
                ((requestCode == 769) || (requestCode == 771))){
            selectedGroupIdList = intelligenceUtil.fromJsonList(groupIdList, Long.class);
        }
    }

    /**
     * The select-all flag is true only when the preselected count equals the loaded group count.
     * For example, 3 groups with ids [5, 7] give false, and no preselection gives false.
     */
    private void initSelectAll(){
        if((requestCode == 769) || (requestCode == 771)){
            viewStatus.obserVisiblitySelectAll.set(View.VISIBLE);
            obserSelectAllText.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
            obserSelectAllBool.set(selectedGroupIdList != null && groupBeanList.size() == selectedGroupIdList.size());
        }

    }

    /**
     * Flips the select-all flag and then pushes the new value to every row, so a partly checked
     * list becomes all checked or all unchecked.
     */
    public void onCheckAll(){
        obserSelectAllBool.set(!obserSelectAllBool.get());
        if(obserSelectAllBool.get()){
            obserSelectAllText.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
        } else {
            obserSelectAllText.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
        }
        for(int i=0;i<dataList.size();i++){
            FaceGroupSelectionItemViewModel itemViewModel = dataList.get(i);
            if (itemViewModel != null) {
                // A row is written only if its state differs, which avoids needless binding
                // updates.
                if(itemViewModel.viewStatus.obserCheckboxRightChecked.get() != obserSelectAllBool.get()){
                    itemViewModel.viewStatus.obserCheckboxRightChecked.set(obserSelectAllBool.get());
                }
            }
        }
    }

    private void getGroupConfigCallback(AIGetGroupConfigCallback configCallback) {
        // A null payload, a missing group list or a result other than AORT_SUCCESS stops the load
        // with an error toast and leaves the list unchanged.
        if (configCallback == null || (null == configCallback.getData()) || (null == configCallback.getData().getGroup()) || configCallback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        // The raw list is replaced, not appended, so the select-all count reflects only this
        // response.
        groupBeanList.clear();
        groupBeanList.addAll(configCallback.getData().getGroup());

        if (groupBeanList.size() > 0) {
            for (int i = 0; i < groupBeanList.size(); i++) {
                GroupBean groupBean = groupBeanList.get(i);
                if (groupBean != null) {
                    FaceGroupSelectionItemViewModel<GroupBean> itemViewModel = null;

                    // Codes 1026 and the default skip groups whose policy is DLDT_Unknown and hide
                    // the checkbox. Code 1026 also skips the group equal to groupId. Codes 769 and
                    // 771 keep every group, with the checkbox shown and checked from the
                    // preselected ids.
                    switch (requestCode) {
                        case 1026:{
                            if (groupBean.getPolicy() == PlaybackConstants.DldtAccessType.DLDT_Unknown.getValue()) {
                                continue;
                            }
                            if (groupId == groupBean.getId()){
                                continue;
                            }
                            itemViewModel = createItemViewModel(groupBean, View.GONE, false);
                            if(itemViewModel == null) {
                                continue;
                            }
                            break;
                        }
                        case 769:{
                            int groupPolicy = groupBean.getPolicy();
                            itemViewModel = createItemViewModel(groupBean, View.VISIBLE, isSelected(groupBean.getId()));
                            if(itemViewModel == null) {
                                continue;
                            }
                            break;
                        }
                        case 771:{
                            itemViewModel = createItemViewModel(groupBean, View.VISIBLE, isSelected(groupBean.getId()));
                            break;
                        }
                        default:{
                            if(groupBean.getPolicy() == PlaybackConstants.DldtAccessType.DLDT_Unknown.getValue()){
                                continue;
                            }
                            itemViewModel = createItemViewModel(groupBean, View.GONE, false);
                            if(itemViewModel == null) {
                                continue;
                            }
                            break;
                        }
                    }

                    // Only reached through a break; every skipped group leaves the loop through
                    // continue before this line.
                    dataList.add(itemViewModel);
                }
            }
            initSelectAll();
            dismissProgressDialog();
            // Posts the refresh through RxJava to the Android main thread, whatever thread
            // delivered the groups.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(this::notifyAdapterChanged);
        }
    }

    private void notifyAdapterChanged(Integer integer) throws Exception {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Out-of-range positions and null rows are ignored before the action is chosen by requestCode;
     * other codes do nothing on tap.
     */
    private void doSelectedItem(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }

        FaceGroupSelectionItemViewModel itemViewModel = dataList.get(position);
        if (itemViewModel == null) {
            return;
        }

        switch (requestCode) {
            // Picking a row ends the screen at once with that group.
            case 259:{
                addNewMemberGroupSubscribe(position);
                break;
            }
            case 769:
            case 771: {
                // Only the row's observable checked state changes; getSelectedItemList reads it
                // back later.
                itemViewModel.viewStatus.obserCheckboxRightChecked.set(!itemViewModel.viewStatus.obserCheckboxRightChecked.get());
                break;
            }
            case 1026:{
                editGroupSubscribe(position);
                break;
            }
        }
    }

    /**
     * Collects the ids of the checked rows in list order, for example [3, 8] when the first and
     * third rows are checked. The result is empty if none are checked.
     */
    public ArrayList<Long> getSelectedItemList(){
        ArrayList<Long> selectedItemIdList = new ArrayList<>();
        if (dataList!=null) {
            for (int i = 0; i < dataList.size(); i++){
                FaceGroupSelectionItemViewModel itemViewModel = dataList.get(i);
                if(itemViewModel!=null){
                    if(itemViewModel.viewStatus.obserCheckboxRightChecked.get()){
                        GroupBean groupBean = (GroupBean)itemViewModel.getData();
                        if(groupBean!=null){
                            selectedItemIdList.add(groupBean.getId().longValue());
                        }
                    }
                }
            }
        }
        return selectedItemIdList;
    }

    /**
     * Returns true only when no row is checked, including an empty list; the first checked row
     * ends the scan with false.
     */
    public boolean isSelectionAllModel(){
        boolean isSelection = true;
        for(int i=0;i<dataList.size();i++){
            FaceGroupSelectionItemViewModel itemViewModel = dataList.get(i);
            if (itemViewModel != null) {
                if(itemViewModel.viewStatus.obserCheckboxRightChecked.get()){
                    isSelection = false;
                    break;
                }
            }

        }
        return isSelection;
    }

    private void notifyAdapterChangedAfterLoad(Integer integer) throws Exception {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With the new API, the JSON response is parsed here and its Result field decides success.
     * With the SDK, the answer arrives later in dataCallback, and only an immediate non-success
     * return code is reported here.
     */
    public void getGroupConfig() {
        if (intelligenceUtil.getDevice().isNewApi()) {
            GetFacesGroupRequestBean requestBean = new GetFacesGroupRequestBean();
            // Request parameters are fixed, so every call asks for the same group listing.
            requestBean.setMsgId("AI_getGroupConfig");
            requestBean.setTypeFlags(1);
            requestBean.setDefaultVal(1);
            requestBean.setWithInternal(0);
            requestBean.setSimpleInfo(0);
            ApiRequest<GetFacesGroupRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(requestBean);
            AiApi.getFacesGroup(Utils.getApp(), apiRequest, intelligenceUtil.getDevice().getApiLoginInfo())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject data = jsonObject.getJSONObject("data");
                            // A Result of 0 in the data object counts as success; anything else
                            // shows the search-error toast.
                            if (data.getInt("Result") == 0) {
                                // The converter is told whether the channel's device is an IPC and
                                // whether the alarm-out check passes, and it receives the data
                                // object as JSON text.
                                GetFacesGroupResponseBean responseBean = GroupDataConverter.getGetFacesGroupResponseBeanByJson(intelligenceUtil.getRsChannel().getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC, intelligenceUtil.checkIsAIAlarmoutNormal(), data.toString());
                                processApiGetGroupConfigCallback(responseBean);
                            } else {
                                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                            }
                            dismissProgressDialog();
                        }
                    }, throwable -> {
                        dismissProgressDialog();
                        ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                    });
        } else {
            // Without a helper no SDK request can be made, so the call returns without a toast.
            if (mAIHelper == null) {
                return;
            }
            showProgressDialog();
            RSDefine.RSErrorCode errorCode = mAIHelper.aiGetGroupConfig(1, 1,
                    0, 0, dataCallback);
            // Only a synchronous failure is handled here; a successful call still waits for
            // dataCallback, which dismisses the dialog.
            if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        }
    }

    /**
     * Builds rows from the new-API response using the same per-code filtering as
     * getGroupConfigCallback, then refreshes on the main thread.
     */
    private void processApiGetGroupConfigCallback(GetFacesGroupResponseBean configCallback) {
        groupBeanList.clear();
        groupBeanList.addAll(configCallback.getGroup());
        if (groupBeanList.size() > 0) {
            for (int i = 0; i < groupBeanList.size(); i++) {
                GroupBean groupBean = groupBeanList.get(i);
                if (groupBean != null) {
                    FaceGroupSelectionItemViewModel<GroupBean> itemViewModel = null;

                    switch (requestCode) {
                        case 1026:{
                            if (groupBean.getPolicy() == PlaybackConstants.DldtAccessType.DLDT_Unknown.getValue()) {
                                continue;
                            }
                            if (groupId == groupBean.getId()){
                                continue;
                            }
                            itemViewModel = createItemViewModel(groupBean, View.GONE, false);
                            if(itemViewModel == null) {
                                continue;
                            }
                            break;
                        }
                        case 769:{
                            int groupPolicy = groupBean.getPolicy();
                            itemViewModel = createItemViewModel(groupBean, View.VISIBLE, isSelected(groupBean.getId()));
                            if(itemViewModel == null) {
                                continue;
                            }
                            break;
                        }
                        case 771:{
                            itemViewModel = createItemViewModel(groupBean, View.VISIBLE, isSelected(groupBean.getId()));
                            break;
                        }
                        default:{
                            if(groupBean.getPolicy() == PlaybackConstants.DldtAccessType.DLDT_Unknown.getValue()){
                                continue;
                            }
                            itemViewModel = createItemViewModel(groupBean, View.GONE, false);
                            if(itemViewModel == null) {
                                continue;
                            }
                            break;
                        }
                    }

                    dataList.add(itemViewModel);
                }
            }
            initSelectAll();
            dismissProgressDialog();
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(this::notifyAdapterChangedAfterLoad);
        }
    }

    /**
     * Picking under code 1026 returns the group the same way as code 259.
     */
    private void editGroupSubscribe(int position) {
        addNewMemberGroupSubscribe(position);
    }

    /**
     * Serializes the tapped group to JSON under the "GroupBean" extra; if serialization yields an
     * empty string, the screen still finishes, but without the extra.
     */
    private void addNewMemberGroupSubscribe(int position) {
        if(position<0||position>=dataList.size()){
            return;
        }
        FaceGroupSelectionItemViewModel itemViewModel = dataList.get(position);
        GroupBean groupBean = (GroupBean) itemViewModel.getData();
        if(groupBean!=null){
            Intent intent = new Intent();
            String data = JsonUtils.toJson(groupBean);
            if (!TextUtils.isEmpty(data)) intent.putExtra("GroupBean", data);
            finished(intent);
        }
    }

    /**
     * View状态的便利类
     */
    public static class ViewStatus {
        /**
         * 是否显示Header，默认不显示
         */
        public final ObservableInt obserVisiblitySelectAll = new ObservableInt(View.GONE);
    }

    /**
     * Affects only lists processed after this call, because the load begins in the constructor.
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Registers the callback again, since the first SDK answer removes it.
     */
    public void onResume() {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
    }

    /**
     * Unregisters the callback so that SDK answers arriving while the screen is stopped are not
     * delivered to this model.
     */
    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

}
