/*
 * Edits one face group's settings and saves them to the device. onCreate takes the group-info
 * strategy and its GroupBean from FaceIntelligenceUtil and builds the group rows once into
 * mGroupRows. Those rows are copied into mRows, the list the adapter draws. The alarm page refills
 * mRows with freshly built rows and leaves mGroupRows untouched, so going back restores the group
 * page with its edits. Row taps open a choice or check list in the selection container, and that
 * list's callback writes into the GroupBean or the strategy; switch flips do the same. Save copies
 * the name and similarity edits into the GroupBean and sends it by the HTTP route or the session
 * call, and both routes end in onFaceGroupModify or onFailed.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.customwidget.list.CheckItemViewModel;
import com.dallatia.camviewplus.customwidget.list.ListFragment;
import com.dallatia.camviewplus.customwidget.list.ListViewModel;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupResponseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * One face group, handed over by FaceGroupsViewModel through the group-info strategy of
 * FaceIntelligenceUtil (no extras): its name, switch, policy, similarity and alarm settings as
 * rows (InfoEditItemDataServer), saved to the device by Save; "Faces" opens its faces
 * (FaceListActivity). The alarm settings open as a second page of rows for the strategy's channel.
 */
public class FaceGroupModifyActivity extends DialogBaseActivity implements FaceGroupModifyApiCallback, OnItemClickCallback, OnFragmentInteractionListener {
    /**
     * Policy values in the same order as the labels of R.array.facemem_group_policies, so one
     * choice index picks both the label shown and the value stored in the GroupBean.
     */
    private static final int[] POLICIES = {PlaybackConstants.DldtAccessType.DLDT_Allow.getValue(),
            PlaybackConstants.DldtAccessType.DLDT_Deny.getValue(), PlaybackConstants.DldtAccessType.DLDP_Advance.getValue()};
    /**
     * The same list object given to the adapter in onCreate, so it is refilled in place by
     * showRows and never reassigned.
     */
    private final List<MultiTypeItem> mRows = new ArrayList<>();
    /**
     * The group page rows, built once. The name, similarity and channel-policy rows are always
     * looked up here rather than in mRows, so they are found even while the alarm page is shown.
     */
    private final List<MultiTypeItem> mGroupRows = new ArrayList<>();
    private AbstractFaceGroupInfoStrategy mStrategy;
    private GroupBean mGroupBean;
    private MultipleItemAdapter<MultiTypeItem> mAdapter;
    private String[] mPolicies;
    /**
     * True while the alarm rows are shown; onBackPressed reads it to return to the group rows
     * instead of closing.
     */
    private boolean mAlarmPage;

    @Override
    public int getLayoutResId() {
        return R.layout.facescr_activity_facegroupmodify;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The strategy must already hold the group before this activity starts. If mGroupBean is
        // null the title is blank and save returns at once.
        mStrategy = FaceIntelligenceUtil.INSTANCE.getGroupInfoStrategy();
        mGroupBean = mStrategy.getGroupBean();
        mPolicies = getResources().getStringArray(R.array.facemem_group_policies);
        ((TextView) findViewById(R.id.facemem_title)).setText(mGroupBean == null ? "" : mGroupBean.getName());
        mAdapter = new MultipleItemAdapter<>(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2,
                R.layout.layout_textviewtype1, R.layout.layout_switchtype1, mRows, this);
        RecyclerView recyclerView = findViewById(R.id.facemem_rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Built after the adapter exists, because showRows notifies it.
        mGroupRows.addAll(InfoEditItemDataServer.getGroupModifyInfoEditItemData(this, mStrategy, mPolicies));
        showRows(mGroupRows);
        findViewById(R.id.facescr_save).setOnClickListener(v -> save());
    }

    /**
     * Clears and refills rather than assigning a new list, because the adapter keeps a reference
     * to mRows.
     */
    private void showRows(List<MultiTypeItem> rows) {
        mRows.clear();
        mRows.addAll(rows);
        mAdapter.notifyDataSetChanged();
    }

    /** The alarm settings of the strategy's channel, with its alarm outputs. */
    private void showAlarmRows() {
        mAlarmPage = true;
        // Rebuilt on every call from the strategy's current channel, so after a channel change
        // every row shows that channel's values. Order: alarm settings, then local alarm outputs,
        // then IPC alarm outputs.
        List<MultiTypeItem> rows = new ArrayList<>(InfoEditItemDataServer.getAlarmSettingEditInfoItemData(this, mStrategy));
        rows.addAll(InfoEditItemDataServer.getLocalAlarmOutEditItemData(this, mStrategy));
        // A JSON error in the IPC alarm-out data only leaves out those rows; the rest of the page
        // is still shown.
        try {
            List<MultiTypeItem> ipcRows = InfoEditItemDataServer.getIpcAlarmOutEditItemData(this, mStrategy);
            if (ipcRows != null) {
                rows.addAll(ipcRows);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showRows(rows);
    }

    @Override
    public void onItemClick(int position) {
        // Ignores a position outside the current rows, which can happen after the page is swapped.
        if (position < 0 || position >= mRows.size()) {
            return;
        }
        MultiTypeItem row = mRows.get(position);
        switch (row.getDataType()) {
            case R.string.FACE_GROUP_EDIT_POLICY:
                // When the advance policy is hidden, only the first two labels are offered, so
                // index 0 and 1 still map to allow and deny in POLICIES.
                String[] policies = mStrategy.isShowAdvancePolicy() ? mPolicies : new String[]{mPolicies[0], mPolicies[1]};
                showChoices(row, SeletionItemDataServer.getSelectionItem(row.getDataType(), policies), index -> {
                    mGroupBean.setPolicy(POLICIES[index]);
                    ((TextViewType1ItemViewModel) row).viewStatus.tvCenterTextContent.set(policies[index]);
                    // The channel-policy row sits on the group page. Choosing index 2 (advance)
                    // shows it, and index 0 or 1 hides it, along with its left label.
                    MultiTypeItem chnPolicy = InfoEditItemDataServer.getItemModelByKey(mGroupRows, R.string.FACE_GROUP_EDIT_CHN_POLICY);
                    if (chnPolicy instanceof TextViewType1ItemViewModel) {
                        int visibility = POLICIES[index] == PlaybackConstants.DldtAccessType.DLDP_Advance.getValue() ? View.VISIBLE : View.GONE;
                        ((TextViewType1ItemViewModel) chnPolicy).setItemVisibility(visibility);
                        ((TextViewType1ItemViewModel) chnPolicy).setLeftTextView(R.string.FACE_GROUP_EDIT_CHN_POLICY, visibility);
                    }
                });
                break;
            case R.string.FACE_GROUP_EDIT_ALARM:
                showAlarmRows();
                break;
            case R.string.FACE_GROUP_EDIT_FACELIST:
                startActivity(new Intent(this, FaceListActivity.class));
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_CHANNEL:
                // Choosing a channel switches the strategy to that channel and rebuilds the whole
                // alarm page for it.
                showChoices(row, SeletionItemDataServer.getChannelSelectionItem(row.getDataType(), mStrategy.getChannels()), index -> {
                    mStrategy.setChannel(index);
                    showAlarmRows();
                });
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_BUZZER:
                showChoices(row, SeletionItemDataServer.getSelectionItem(row.getDataType(), mStrategy.getBuzzerArr()), index -> {
                    mStrategy.updateChnBuzzerOpt(index);
                    ((TextViewType1ItemViewModel) row).viewStatus.tvCenterTextContent.set(mStrategy.getBuzzerContent());
                });
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME:
                showChoices(row, SeletionItemDataServer.getSelectionItem(row.getDataType(), mStrategy.getLatchTimeArr()), index -> {
                    mStrategy.updateLatchTimeOpt(index);
                    ((TextViewType1ItemViewModel) row).viewStatus.tvCenterTextContent.set(mStrategy.getLatchTimeContent());
                });
                break;
            case R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM:
                showChannelAlarm();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckBoxClick(int position) {
    }

    /** A switch row was flipped: the group or its alarm setting of the strategy's channel follows it. */
    @Override
    public void onSwitchCompatClick(int position) {
        // Only switch rows are handled; a click that maps to any other row type does nothing.
        if (position < 0 || position >= mRows.size() || !(mRows.get(position) instanceof SwitchType1ItemViewModel)) {
            return;
        }
        SwitchType1ItemViewModel row = (SwitchType1ItemViewModel) mRows.get(position);
        // The new state is the model's current value flipped; the view is not read.
        boolean on = !row.viewStatus.switchRighCheck.get();
        row.viewStatus.switchRighCheck.set(on);
        // Alarm-out rows carry their channel as Integer data; other rows fall back to the
        // strategy's current channel.
        int channel = row.getData() instanceof Integer ? (Integer) row.getData() : mStrategy.getChannel();
        switch (row.getDataType()) {
            case R.string.FACE_GROUP_EDIT_ENABLED:
                mGroupBean.setEnabled(on ? 1 : 0);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_PUSH:
                mStrategy.setPushFaceEnable(on);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE:
                mStrategy.setSaveImageEnable(on);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_SAVBACKGROUND:
                mStrategy.setSaveBackgroundEnable(on);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL:
                mStrategy.setShowThumbnailEnable(on);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL:
                mStrategy.setSendEmailEnable(on);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_FTP:
                mStrategy.setUpLoadToFtpEnable(on);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM_CLOUD:
                mStrategy.setUploadToCloudEnable(on);
                break;
            // Data types 1 to 4 mark the local alarm-out rows and 5 and 6 the IPC ones, each set
            // for the row's channel.
            case 1:
                mStrategy.setChnAlarmOut1(channel, on);
                break;
            case 2:
                mStrategy.setChnAlarmOut2(channel, on);
                break;
            case 3:
                mStrategy.setChnAlarmOut3(channel, on);
                break;
            case 4:
                mStrategy.setChnAlarmOut4(channel, on);
                break;
            case 5:
                mStrategy.setChnIpcAlarmOut1(channel, on);
                break;
            case 6:
                mStrategy.setChnIpcAlarmOut2(channel, on);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the position of the picked item within the list given to showChoices.
     */
    private interface OnChoice {
        void chosen(int index);
    }

    @SuppressWarnings("unchecked")
    private void showChoices(MultiTypeItem row, List<MultiTypeItem> choices, OnChoice onChoice) {
        List<Integer> layouts = new ArrayList<>();
        layouts.add(R.layout.rv_item_selection);
        String title = row instanceof TextViewType1ItemViewModel ? ((TextViewType1ItemViewModel) row).viewStatus.tvLeftTextContent.get() : "";
        ListFragment.showListView(this, getSupportFragmentManager(), ListFragment.SelectionFragment.newInstance(), R.id.facemem_selection_container,
                String.valueOf(row.getDataType()), title, choices, layouts, new ListViewModel.OnListViewListener() {
                    @Override
                    public void onItemClick(MultiTypeItem item) {
                        removeList();
                        onChoice.chosen(choices.indexOf(item));
                    }
                });
    }

    private void showChannelAlarm() {
        // One check item per channel, holding the channel index as data and the current enabled
        // state as its check.
        List<MultiTypeItem> channels = new ArrayList<>();
        for (int i = 0; i < mStrategy.getChannels().size(); i++) {
            CheckItemViewModel item = new CheckItemViewModel();
            item.content.set(mStrategy.getChannelName(i));
            item.setData(i);
            item.checkField.set(mStrategy.isEnableChannelAlarm(i));
            channels.add(item);
        }
        List<Integer> layouts = new ArrayList<>();
        layouts.add(R.layout.rv_item_check);
        ListFragment.showListView(this, getSupportFragmentManager(), ListFragment.CheckFragment.newInstance(), R.id.facemem_selection_container,
                "channel alarm", getString(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM), channels, layouts, new ListViewModel.OnListViewListener() {
                    @Override
                    public boolean onSave(List<MultiTypeItem> datas) {
                        // Every item's state is written back on save, changed or not, and the list
                        // is then closed.
                        for (MultiTypeItem item : datas) {
                            mStrategy.setEnableChannelAlarm((Integer) item.getData(), ((CheckItemViewModel) item).checkField.get());
                        }
                        removeList();
                        return true;
                    }
                });
    }

    private void removeList() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.facemem_selection_container);
        if (fragment != null) {
            FragmentUtils.remove(fragment);
        }
    }

    @Override
    public void onFragmentDetach(Fragment fragment) {
    }

    @Override
    public void onBack(Fragment fragment) {
        removeList();
    }

    @Override
    public void onBackPressed() {
        // Back closes in layers: an open list first, then the alarm page back to the group rows,
        // and only then the activity.
        if (getSupportFragmentManager().findFragmentById(R.id.facemem_selection_container) != null) {
            removeList();
        } else if (mAlarmPage) {
            mAlarmPage = false;
            showRows(mGroupRows);
        } else {
            super.onBackPressed();
        }
    }

    private void save() {
        if (mGroupBean == null) {
            return;
        }
        MultiTypeItem name = InfoEditItemDataServer.getItemModelByKey(mGroupRows, R.string.FACE_GROUP_EDIT_NAME);
        // An empty name shows a toast and stops before the progress dialog. If there is no name
        // row, the name is left as it was.
        if (name instanceof EditTextType1ItemViewModel) {
            String text = ((EditTextType1ItemViewModel) name).viewStatus.etCenterTextContent.get();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort(R.string.FACE_FACES_ADD_NAME_EMPTY);
                return;
            }
            mGroupBean.setName(text);
        }
        MultiTypeItem similarity = InfoEditItemDataServer.getItemModelByKey(mGroupRows, R.string.FACE_GROUP_EDIT_SIMILARITY);
        if (similarity instanceof EditTextType1ItemViewModel) {
            String text = ((EditTextType1ItemViewModel) similarity).viewStatus.etCenterTextContent.get();
            // Similarity is stored only when the text is all digits: "80" gives 80, while "" or
            // "8a" gives null.
            mGroupBean.setSimilarity(TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text) ? null : Integer.valueOf(text));
        }
        // Shown before either route. onFaceGroupModify and onFailed both dismiss it.
        showProgressDialog();
        if (FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()) {
            // The HTTP route reports back through this activity as a FaceGroupModifyApiCallback.
            mStrategy.newApiSave(this);
        } else if (RSDefine.RSErrorCode.rs_success != mStrategy.save(new FaceSimpleDataCallBack() {
            @Override
            public void aiModifyGroupCallback(Object key, List<Integer> result) {
                // Unregisters itself, then moves to the main thread because the UI is touched.
                // Success needs a non-empty result whose first element is AORT_SUCCESS.
                FaceIntelligenceUtil.INSTANCE.removeFaceParamCallbackParam(this);
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (result != null && !result.isEmpty() && result.get(0) == PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
                        // Passes null because the session route has no response bean.
                        onFaceGroupModify(null);
                    } else {
                        onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                    }
                });
            }
        })) {
            onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    @Override
    public void onFaceGroupModify(ModifyFacesGroupResponseBean response) {
        dismissProgressDialog();
        ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
        finish();
    }

    @Override
    public void onFailed(int msgRes) {
        dismissProgressDialog();
        ToastUtils.showShort(msgRes);
    }
}
