/*
 * Backs a screen that edits one stored face record. setOriginFaceInfoBean keeps the given bean and
 * a deep-cloned working copy, and getData builds the list items from that copy. Item clicks emit
 * ViewEvents for selection dialogs or open an activity for extra face info, and setSex/setCountry
 * write the choices back into the copy and its list item. doSave copies the text fields into the
 * copy and sends one modify request, over AiApi for new-API devices or else through the local
 * protocol. Replies arrive in processApiModifyFacesCallBack or dataCallback, and a success code
 * calls finished with an empty intent.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.AiRequestBuilder;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesResponseBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FaceInfoModifyViewModel extends BaseViewModel {
    private static final String TAG = "FaceInfoModifyViewModel";
    /**
     * Keys attached as the first argument of each ViewEvent built in doOnItemClick, one per kind
     * of dialog.
     */
    static final String SAVESWITCH_CHANNELALARM="save switch channel alarm";
    static final String SELECTION_COUNTRY=" selected country";
    static final String SELECTION_SEX =" selected sex";

    /**
     * Type codes passed to SeletionItemDataServer together with the matching event key.
     */
    static final int TYPE_COUNTRY = 2;
    static final int TYPE_SEX = 1;
    static final int TYPE_ENABLECHANNELALARM = 3;

    /**
     *人脸信息
     */
    public   FaceInfoBean faceInfoBean;

    /**
     * Bean passed to setOriginFaceInfoBean. After a save is accepted it is pointed at
     * faceInfoBean, and from then on both fields refer to the same object.
     */
    private FaceInfoBean originFaceInfoBean;

    MutableLiveData<String> titleData;
    MutableLiveData<List<MultiTypeItem>> datas;
    private String[] sexArr;
    private final AbstractFaceGroupInfoStrategy groupInfoStrategy;
    private final FaceIntelligenceUtil intelligenceUtil;
    public final ObservableBoolean showSelectionView = new ObservableBoolean(false);
    private final Context mContext;
    /**
     *人脸索引编号
     */
    private int faceIndex;

    /**
     * Receives the local-protocol reply to the AI_modifyFaces string sent by doSave. Only the
     * first entry of result is read. A null or empty result just dismisses the progress dialog,
     * with no toast and no finish. AORT_SUCCESS shows the success text and calls finished, and any
     * other code shows the add-error text.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack(){
        @Override
        public void aiModifyFacesCallback(Object obj, int errCode, List<Integer> result, List<String> aiFaceId) {
            dismissProgressDialog();
            if(result!=null&&result.size()>0) {
                int ret = result.get(0);
                String tips;
                if(PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()==ret) {
                    tips = mContext.getResources().getString(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
                    Intent intent  = new Intent();
                    finished(intent);
                }else {
                    tips = mContext.getResources().getString(R.string.FACE_FACES_ADD_ERROR);
                }
                if(!TextUtils.isEmpty(tips)){
                    ToastUtils.showShort(tips);
                }
            }
        }
    };

    /**
     * Passes null to the base constructor and registers dataCallback at once, so a reply can be
     * received even before the first onResume.
     */
    public FaceInfoModifyViewModel(Context context) {
        super(null);
        mContext = context;
        intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        groupInfoStrategy = intelligenceUtil.getGroupInfoStrategy();
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
    }


    @Override
    public void onItemClick(int position) {
        doOnItemClick(position);
    }


    /**
     * Registers the callback again, because onStop removes it. A reply that arrives while the
     * screen is stopped is therefore not handled here.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }


    /**
     * Item data types are string resource ids, so each case matches the label resource of a row.
     * An out-of-range position or a missing list does nothing. Only the two selection rows and the
     * channel-alarm row emit an event; the additional-info row starts an activity and returns, and
     * any other row returns without an event.
     */
    private void doOnItemClick(int position) {
        final List<MultiTypeItem> value = getData().getValue();
        if (null == value || position < 0 || position >= value.size()) return;
        int dataType = value.get(position).getDataType();
        ViewEvent viewEvent;
        switch (dataType) {
            case R.string.FACE_FACES_ADD_COUNTRY:
                viewEvent = new ViewEvent<>(SELECTION_COUNTRY, SeletionItemDataServer.getCountrySelectionItem(TYPE_COUNTRY),mContext.getResources().getString(R.string.FACE_FACES_ADD_COUNTRY));
                break;
            case R.string.FACE_FACES_ADD_SEX:
                viewEvent = new ViewEvent<>(SELECTION_SEX, SeletionItemDataServer.getSelectionItem(TYPE_SEX, getSexArr()),mContext.getResources().getString(R.string.FACE_FACES_ADD_SEX));
                break;
            case R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM://组报警开关
                // An empty channel alarm list is first filled with four 0xFF entries. This gives
                // the item builder a list to read, and the change is made in the working copy, not
                // in the original.
                if(CollectionUtils.isEmpty(faceInfoBean.getEnableChnAlarm())){
                    List<Integer> channelAlarm=new ArrayList<>();
                    channelAlarm.add(0xFF);
                    channelAlarm.add(0xFF);
                    channelAlarm.add(0xFF);
                    channelAlarm.add(0xFF);
                    faceInfoBean.setEnableChnAlarm(channelAlarm);
                }
                viewEvent = new ViewEvent<>(SAVESWITCH_CHANNELALARM, SeletionItemDataServer.getFaceEnableChannelAlarmItem(TYPE_ENABLECHANNELALARM,groupInfoStrategy,faceInfoBean));

                break;
            case R.string.FACE_FACES_ADD_ADDITIONAL:{
                 if(faceInfoBean==null){
                     return;
                 }
                 // Passes only the face id; a null working copy returns before this.
                 Intent intent = new Intent(mContext,AIAddExtFaceInfosActivity.class);
                 intent.putExtra("faceId",faceInfoBean.getId());
                 startActivity(intent);
                 return;
            }
            default:
                return;
        }
        setViewEvent(viewEvent);
    }

    /**
     * Stores 0 for input 0 and 1 for anything else, but the label is read from getSexArr()[sex],
     * so sex must be a valid index into the Face_Sex array. For example, 2 would store 1 and then
     * fail the array lookup if the array has only two labels.
     */
    void setSex(int sex) {
        faceInfoBean.setSex(sex == 0 ? 0 : 1);
        MultiTypeItem nation = getItemModelByKey(R.string.FACE_FACES_ADD_SEX);
        if (nation instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel txtViewModel = (TextViewType1ItemViewModel) nation;
            txtViewModel.viewStatus.tvCenterTextContent.set(getSexArr()[sex]);
        }
    }

    /**
     * Writes the chosen country into the working copy and shows the same text in the country row,
     * if that row is a TextViewType1ItemViewModel.
     */
    public void setCountry(String country){
        faceInfoBean.setCountry(country);
        MultiTypeItem nation = getItemModelByKey(R.string.FACE_FACES_ADD_COUNTRY);
        if (nation instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel txtViewModel = (TextViewType1ItemViewModel) nation;
            txtViewModel.viewStatus.tvCenterTextContent.set(country);
        }
    }

    public int getFaceIndex() {
        return faceIndex;
    }

    public FaceInfoBean getOriginFaceInfoBean() {
        return originFaceInfoBean;
    }

    /**
     * Reads the row values into the working copy and sends it. Callers must have run
     * setOriginFaceInfoBean first, because every write goes to faceInfoBean.
     */
    public void doSave(){
        String faceName = "";
        MultiTypeItem userNameItem = getItemModelByKey(R.string.FACE_FACES_ADD_NAME);
        if(userNameItem instanceof EditTextType1ItemViewModel){
            EditTextType1ItemViewModel  userName = (EditTextType1ItemViewModel) userNameItem;
                faceName = userName.viewStatus.etCenterTextContent.get();
                faceInfoBean.setName(faceName);
        }
        // The name has already been written to the bean even when it is empty. An empty name stops
        // here, before the group check and before any request is sent.
        if(TextUtils.isEmpty(faceName)){
            showToast(R.string.FACE_FACES_ADD_NAME_EMPTY);
            return;
        }

        // The optional fields are copied only when grpId is positive. A zero or negative group id
        // shows the name-and-group toast and sends nothing.
        if(faceInfoBean.getGrpId()>0){
            MultiTypeItem userAge = getItemModelByKey(R.string.FACE_FACES_ADD_AGE);
            if(userAge instanceof EditTextType1ItemViewModel){
                EditTextType1ItemViewModel  age = (EditTextType1ItemViewModel) userAge;
                String ageStr = age.viewStatus.etCenterTextContent.get();
                // Empty age text becomes 0. Text that is not a number makes Integer.valueOf throw
                // NumberFormatException, and nothing is sent.
                if(!TextUtils.isEmpty(ageStr)){
                    faceInfoBean.setAge(Integer.valueOf(ageStr));
                }else {
                    faceInfoBean.setAge(0);
                }
            }
            MultiTypeItem userNation = getItemModelByKey(R.string.FACE_FACES_ADD_NATION);
            if(userNation instanceof EditTextType1ItemViewModel){
                EditTextType1ItemViewModel nation = (EditTextType1ItemViewModel) userNation;
                faceInfoBean.setNation(nation.viewStatus.etCenterTextContent.get());


            }
            MultiTypeItem userNativePlace = getItemModelByKey(R.string.FACE_FACES_ADD_NATIVEPLACE);
            if(userNativePlace instanceof EditTextType1ItemViewModel){
                EditTextType1ItemViewModel nativePlace = (EditTextType1ItemViewModel) userNativePlace;
                faceInfoBean.setNativePlace(nativePlace.viewStatus.etCenterTextContent.get());

            }
            MultiTypeItem userIdCode = getItemModelByKey(R.string.FACE_FACES_ADD_IDCODE);
            if(userIdCode instanceof EditTextType1ItemViewModel){
                EditTextType1ItemViewModel  idCode = (EditTextType1ItemViewModel) userIdCode;
                faceInfoBean.setIdCode(idCode.viewStatus.etCenterTextContent.get());

            }
            MultiTypeItem userJobItem = getItemModelByKey(R.string.FACE_FACES_ADD_JOB);
            if(userJobItem instanceof EditTextType1ItemViewModel){
                EditTextType1ItemViewModel  job = (EditTextType1ItemViewModel) userJobItem;
                faceInfoBean.setJob(job.viewStatus.etCenterTextContent.get());

            }

            MultiTypeItem userPhoneItem = getItemModelByKey(R.string.FACE_FACES_ADD_PHONE);
            if(userPhoneItem instanceof EditTextType1ItemViewModel){
                EditTextType1ItemViewModel  phoneNum = (EditTextType1ItemViewModel) userPhoneItem;
                faceInfoBean.setPhone(phoneNum.viewStatus.etCenterTextContent.get());

            }
            MultiTypeItem userEmailItem = getItemModelByKey(R.string.FACE_FACES_ADD_EMAIL);
            if(userEmailItem instanceof EditTextType1ItemViewModel){
                EditTextType1ItemViewModel  email = (EditTextType1ItemViewModel) userEmailItem;
                faceInfoBean.setEmail(email.viewStatus.etCenterTextContent.get());

            }
            MultiTypeItem userDomicileItem = getItemModelByKey(R.string.FACE_FACES_ADD_DOMICILE);
            if(userDomicileItem instanceof EditTextType1ItemViewModel){
                EditTextType1ItemViewModel  domicile = (EditTextType1ItemViewModel) userDomicileItem;
                faceInfoBean.setDomicile(domicile.viewStatus.etCenterTextContent.get());

            }
            MultiTypeItem remarkItem =  getItemModelByKey(R.string.FACE_FACES_ADD_REMARK);
            if(remarkItem instanceof EditTextType2ItemViewModel){
                EditTextType2ItemViewModel  remark = (EditTextType2ItemViewModel) remarkItem;
                faceInfoBean.setRemark(remark.viewStatus.etCenterTextContent.get());
            }
        }else{
            showToast(R.string.FACE_FACES_ADD_NAMEANDGROUP_EMPTY);
            return;
        }
        // The request always carries exactly this one bean, so the count is 1.
        List<FaceInfoBean> faceInfos = new ArrayList<>();
        faceInfos.add(faceInfoBean);
        showProgressDialog();

        // New-API devices send over HTTP and return early. In that case originFaceInfoBean is
        // updated in processApiModifyFacesCallBack, not at the end of this method.
        if(intelligenceUtil.getDevice().isNewApi()  ) {
            ModifyFacesRequestBean apiRequestBody = new ModifyFacesRequestBean();
            apiRequestBody.setMsgId("AI_modifyFaces");
            apiRequestBody.setCount(faceInfos.size());
            apiRequestBody.setWithImage(0);
            apiRequestBody.setWithFeature(0);
            apiRequestBody.setFaceInfo(faceInfos);
            ApiRequest<ModifyFacesRequestBean> requestBody = new ApiRequest<>();
            requestBody.setData(apiRequestBody);
            AiApi.modifyFaces(Utils.getApp(), requestBody, intelligenceUtil.getDevice().getApiLoginInfo()).subscribe(new Consumer<BaseResponse<ModifyFacesResponseBean>>() {
                @Override
                public void accept(BaseResponse<ModifyFacesResponseBean> modifyFacesResponseBean) throws Exception {
                    processApiModifyFacesCallBack(modifyFacesResponseBean.getData());
                }

            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    dismissProgressDialog();
                    showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                }
            });
            return;
        }

        // Older devices get a request string built by AiRequestBuilder, and its result arrives
        // later through dataCallback. This call's return code only says whether the send was
        // accepted.
        String aiAddFaces = AiRequestBuilder.aiAddFaces("AI_modifyFaces", "AI_modifyFaces",
                faceInfos.size(), 0, 0, faceInfos);
        //本地协议发送
        RSDefine.RSErrorCode rsErrorCode = intelligenceUtil.sendHumanFaceParam(aiAddFaces);
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            dismissProgressDialog();
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }
        // The original is replaced as soon as the send is accepted, before the device has
        // confirmed the change.
        originFaceInfoBean = faceInfoBean;
    }


    /**
     * Mirrors dataCallback for the HTTP path. The response data must not be null. Unlike
     * dataCallback, this method also points originFaceInfoBean at the working copy whenever result
     * is non-empty, even when the code is a failure.
     */
    public void processApiModifyFacesCallBack(  ModifyFacesResponseBean modifyFacesResponseBean) {
        dismissProgressDialog();
        List<Integer> result = modifyFacesResponseBean.getResult();
        if(result!=null&&result.size()>0) {
            int ret = result.get(0);
            String tips;
            if(PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()==ret) {
                tips = mContext.getResources().getString(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
                Intent intent  = new Intent();
                finished(intent);
            }else {
                tips = mContext.getResources().getString(R.string.FACE_FACES_ADD_ERROR);
            }
            if(!TextUtils.isEmpty(tips)){
                ToastUtils.showShort(tips);
            }
            originFaceInfoBean = faceInfoBean;
        }
    }



    /**
     * 保存摄像头报警
     * @param cameraEnables
     */
    public void saveFaceEnableChannelAlarm(List<Integer> cameraEnables){
        showProgressDialog();

        // Keeps the old list so a failed send can restore it.
        List<Integer> enableChnAlarm = originFaceInfoBean.getEnableChnAlarm();
         originFaceInfoBean.setEnableChnAlarm(cameraEnables);
        List<FaceInfoBean> faceInfos = new ArrayList<>();
        faceInfos.add(originFaceInfoBean);
        String aiAddFaces = AiRequestBuilder.aiAddFaces("AI_modifyFaces", "AI_modifyFaces",
                faceInfos.size(), 0, 0, faceInfos);
        //本地协议发送
        RSDefine.RSErrorCode rsErrorCode = intelligenceUtil.sendHumanFaceParam(aiAddFaces);
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            dismissProgressDialog();
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            originFaceInfoBean.setEnableChnAlarm(enableChnAlarm);
            return;
        }
        faceInfoBean.setEnableChnAlarm(cameraEnables);
    }

    /**
     * Changes the entry for channelIndex in the given list through the group strategy; nothing is
     * sent until saveFaceEnableChannelAlarm.
     */
    public void setFaceEnableChannelAlarm(List<Integer> cameraEnables,int channelIndex,boolean channelEnable){
        groupInfoStrategy.setEnable(cameraEnables,channelIndex,channelEnable);

    }

    List<Integer> getFaceEnableChannelAlarm(){
        return faceInfoBean.getEnableChnAlarm();
    }
//****************************************************界面数据显示处理*************************
    MutableLiveData<String> getTitle() {
        if (titleData == null) {
            titleData = new MutableLiveData<>();
            titleData.setValue(groupInfoStrategy.getGroupBean().getName());
        }

        return titleData;
    }

    /**
     * Built once and then reused. If this runs before setOriginFaceInfoBean, the builder gets a
     * null faceInfoBean, and setOriginFaceInfoBean later replaces the value.
     */
    MutableLiveData<List<MultiTypeItem>> getData() {
        if (datas == null) {
            datas = new MutableLiveData<>();
            datas.setValue(InfoEditItemDataServer.getModifyFacesInfoEditItemData(mContext,faceInfoBean, groupInfoStrategy.isShowEnableChannelAlarm()));
        }
        return datas;
    }

    /**
     * Linear search that returns the first item whose data type equals the given resource id, or
     * null when there is no list or no match. Null entries are skipped.
     */
    public MultiTypeItem getItemModelByKey(int m_ItemKey) {
        final List<MultiTypeItem> value = getData().getValue();
        if (null == value) return null;
        for (int i = 0; i < value.size(); i++) {
            MultiTypeItem itemViewModel = value.get(i);
            if (null == itemViewModel) continue;
            if (m_ItemKey == itemViewModel.getDataType()) return itemViewModel;

        }
        return null;
    }
    /**
     * Entry point that must run before saving. It rejects null, stores the index and the original,
     * then deep-clones the original so edits made through the list items change only the copy. It
     * then rebuilds the item list from that copy.
     */
    public void setOriginFaceInfoBean(int faceIndex,FaceInfoBean faceInfoBean) {
        if (faceInfoBean == null)
            throw new IllegalArgumentException("FaceInfo must not be null.");
        this.faceIndex = faceIndex;

        this.originFaceInfoBean = faceInfoBean;
        this.faceInfoBean = CloneUtils.deepClone(originFaceInfoBean, FaceInfoBean.class);
        getData().setValue(InfoEditItemDataServer.getModifyFacesInfoEditItemData(mContext, faceInfoBean, groupInfoStrategy.isShowEnableChannelAlarm()));
    }

    /**
     * Loaded from resources on first use and cached for later calls.
     */
    String[] getSexArr() {
        if (sexArr == null) {
            sexArr = mContext.getResources().getStringArray(R.array.Face_Sex);
        }
        return sexArr;
    }
    /**
     * 工厂类，用于创建当前viewmodel
     */
    static class FaceInfoModifyViewModelFactory implements ViewModelProvider.Factory {
        private Context context;

        public FaceInfoModifyViewModelFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FaceInfoModifyViewModel(context);
        }

    }

}
