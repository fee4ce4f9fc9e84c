package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupResponseBean;
import com.dallatia.network.response.ApiRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * One face group, handed over by FaceGroupsViewModel through the group-info strategy of
 * FaceIntelligenceUtil (no extras): shows its name and saves a new one to the device.
 */
public class FaceGroupModifyActivity extends DialogBaseActivity implements FaceGroupModifyApiCallback {
    private GroupBean mGroupBean;
    private EditText  mName;

    @Override
    public int getLayoutResId() {
        return R.layout.facescr_activity_facegroupmodify;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupBean = FaceIntelligenceUtil.INSTANCE.getGroupInfoStrategy().getGroupBean();
        mName = findViewById(R.id.facescr_name);
        mName.setText(mGroupBean == null ? "" : mGroupBean.getName());
        findViewById(R.id.facescr_save).setOnClickListener(v -> save());
    }

    private void save() {
        if (mGroupBean == null) {
            return;
        }
        mGroupBean.setName(mName.getText().toString());
        ArrayList<GroupBean> list = new ArrayList<>();
        list.add(mGroupBean);
        ModifyFacesGroupRequestBean bean = new ModifyFacesGroupRequestBean();
        bean.setMsgId("AI_modifyGroup");
        bean.setGroupBeanList(list);
        ApiRequest<ModifyFacesGroupRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(bean);
        showProgressDialog();
        AiApi.modifyFacesGroup(Utils.getApp(), apiRequest, FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response == null || response.getData() == null) {
                        onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                    } else {
                        onFaceGroupModify(response.getData());
                    }
                }, throwable -> onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR));
    }

    @Override
    public void onFaceGroupModify(ModifyFacesGroupResponseBean response) {
        dismissProgressDialog();
        finish();
    }

    @Override
    public void onFailed(int msgRes) {
        dismissProgressDialog();
        ToastUtils.showShort(msgRes);
    }
}
