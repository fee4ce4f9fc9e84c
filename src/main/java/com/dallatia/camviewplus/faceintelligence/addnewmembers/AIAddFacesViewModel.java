/*
 * Backs a screen where the user fills in a person's profile and submits one face to the connected
 * device's face library. The three-argument-plus-callback constructor edits a single picture
 * loaded from a file path. The five-argument constructor parses snapshot results from JSON and
 * pages through them, and `currentPosition` picks which parsed bean is edited. Both paths build
 * the form rows in `dataList`, then fetch the group configuration so the chosen group id can be
 * shown as a name. `onSubmit` copies row values into `faceInfoBean` and sends it either through
 * `AiApi` with RxJava or through `AIHelper`, whose replies arrive on `dataCallback`; that callback
 * is registered in the constructor and `onResume`, and removed in `onStop` and after each reply.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.adapter.pageradapte.BasePagerAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GetSnapedObjsItemDataGenerator;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetALLSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedObjectsResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.ApiAIGetSnapedObjectResultManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.AddFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AIAddFacesViewModel extends BaseViewModel {
    
    static final int PAGE_LIMIT_COUNT = 3;
    
    private static final String TAG = AIAddFacesViewModel.class.getSimpleName();
    /**
     * Shared singleton holding the current device and channel; every device query and callback
     * registration in this class goes through it.
     */
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    
    /**
     * Filled only by the single-picture constructor; in pager mode it stays null and `onSubmit`
     * leaves the bean's image untouched.
     */
    public String base64Image;
    /**
     * Form rows, looked up later by the string resource id of their label; the same list instance
     * is given to `mAdapter`, so `initData` refills it in place.
     */
    public List<MultiTypeItem> dataList = new ArrayList<>();
    public MultipleItemAdapter mAdapter;
    /**
     * Set only by the single-picture constructor, while the pager flag below is switched on only
     * by the snapshot constructor.
     */
    public ObservableField<String> obserThumbnailPath = new ObservableField<>("");
    public final ObservableBoolean observeShowViewPager = new ObservableBoolean(false);
    BasePagerAdapter mPagerAdapter;
    
    /**
     * Filled from group config replies and used only to turn `faceInfoBean`'s group id into a
     * display name.
     */
    private final List<GroupBean> groupBeanList = new ArrayList<>();
    private final Context mContext;
    /**
     * The bean being edited and submitted; in pager mode it is the element of `faceInfoBeanList`
     * at `currentPosition`, so writes go into that element.
     */
    private FaceInfoBean faceInfoBean;
    private final AIHelper mAIHelper;
    private List<FaceThumbnailsPagerViewModel> thumbnailList = new ArrayList<>();
    private List<FaceInfoBean> faceInfoBeanList = new ArrayList<>();
    /**
     * Index into `faceInfoBeanList`; `update` compares against it to skip rebuilding when the page
     * did not change.
     */
    private int currentPosition;
    private AbstractGetSnapedFacesResultManager snapedFacesResultManager;
    
    /**
     * Order matters: the bean must exist before `initData` reads it, and `getGroupConfig` runs
     * last so the group row already exists when its name is filled in. `faceId` becomes the bean's
     * group id, and its sign decides the flag passed to the row generator.
     */
    public AIAddFacesViewModel(Context context, long faceId, String thumbnailPath, ViewCallback finishedCallback) {
        this(context, finishedCallback);
        
        obserThumbnailPath.set(thumbnailPath);
    
        faceInfoBean = createFaceBean(faceId);
        initData(faceId);
        initBase64Image(thumbnailPath);
        getGroupConfig();
    }
    
    /**
     * Order matters: the manager must exist before `initFaceInfo`, which returns early on a null
     * manager and leaves `faceInfoBean` null. The pager adapter must exist before
     * `initThumbnailList` calls `setNewDatas` on it, and the bean must be chosen before `initData`
     * builds rows from it. Passing -1 to `initData` selects the negative-id flag.
     */
    public AIAddFacesViewModel(Context context, String objectsResultInfo, int currentPosition, int addFacesType, ViewCallback finishedCallback) {
        this(context, finishedCallback);
        this.currentPosition = currentPosition;
        initManager(addFacesType);
        observeShowViewPager.set(true);
        initPagerAdapter();
        initFaceInfo(objectsResultInfo);
        initData(-1);
        getGroupConfig();
    }
    
    /**
     * Shared setup for both public constructors: registers `dataCallback` for legacy replies and
     * creates `mAdapter` before either caller's `initData` notifies it.
     */
    private AIAddFacesViewModel(Context context, ViewCallback finishedCallback) {
        super(finishedCallback);
        this.mContext = context;
        this.mAIHelper = new AIHelper(intelligenceUtil);
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        initAdapter();
    }
    
    private void initAdapter() {
        // The adapter receives the same `dataList` instance, which is why `initData` can clear and
        // refill the list and then just notify.
        mAdapter = new MultipleItemAdapter(R.layout.layout_edittexttype1,
                R.layout.layout_edittexttype2, R.layout.layout_textviewtype1, -1, dataList, this);
    }
    
    private void initManager(int addFacesType) {
        snapedFacesResultManager = createManager(addFacesType);
    }
    
    private void initPagerAdapter() {
        mPagerAdapter = new BasePagerAdapter<>(thumbnailList, R.layout.layout_pager_thumbnails, 7);
        mPagerAdapter.notifyDataSetChanged();
    }
    
    /**
     * Parses the JSON into a temp callback, hands it to the manager, derives the thumbnail list
     * and the face-info list from it, then selects the bean at `currentPosition`. For example,
     * position 2 selects the third bean.
     */
    private void initFaceInfo(String objectsResultInfo) {
        if (snapedFacesResultManager == null) return;
    
        SnapedObjsInfoTempCallback callback = getSnapedObjsInfoTempCallback(objectsResultInfo);
        snapedFacesResultManager.setSnapedObjsInfoTempCallback(callback);
    
        initThumbnailList();
    
        initFaceInfoList();
        // Throws if `currentPosition` is outside the derived list, since `List.get` is used
        // directly.
        faceInfoBean = faceInfoBeanList.get(currentPosition);
    }
    
    private void initThumbnailList() {
        if (snapedFacesResultManager == null) return;
        thumbnailList.clear();
        // Fills the field list in place and then passes it to the pager adapter, so the adapter
        // and this view model share one list.
        thumbnailList.addAll(GetSnapedObjsItemDataGenerator.getFaceThumbnailsPagerData(snapedFacesResultManager, true));
        mPagerAdapter.setNewDatas(thumbnailList);
    }
    
    
    private void initFaceInfoList() {
        if (snapedFacesResultManager == null) return;
        faceInfoBeanList.clear();
        faceInfoBeanList.addAll(GetSnapedObjsItemDataGenerator.getFaceInfoList(snapedFacesResultManager));
    }
    
    private SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(String objectsResultInfo) {
        // The raw string is first passed through `getJsonValue` and only the returned text is
        // parsed into the temp callback type.
        String json = intelligenceUtil.getJsonValue(objectsResultInfo);
        return JsonUtils.fromJson(json, SnapedObjsInfoTempCallback.class);
    }
    
    // picks the snapshot result manager for the source the faces are added from
    private AbstractGetSnapedFacesResultManager createManager(int addFacesType) {
        // Stays null for any type not listed below; `initFaceInfo` then returns early.
        AbstractGetSnapedFacesResultManager manager = null;
        
        switch (addFacesType) {
            case 1282:
                manager = new AIGetSnapedFacesResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Face);
                break;
            case 1283:
                // For each object filter, devices on the new API get
                // `AIGetSnapedObjectsResultManager` and other devices get
                // `ApiAIGetSnapedObjectResultManager` with the same filter type.
                manager = intelligenceUtil.getDevice().isNewApi() ?
                        new AIGetSnapedObjectsResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_HumanBody) : new ApiAIGetSnapedObjectResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_HumanBody);
                break;
            case 1284:
                manager = intelligenceUtil.getDevice().isNewApi() ?
                        new AIGetSnapedObjectsResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Vehicle) : new ApiAIGetSnapedObjectResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Vehicle);
                break;
            case 1285:
                manager = intelligenceUtil.getDevice().isNewApi() ?
                        new AIGetSnapedObjectsResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL) : new ApiAIGetSnapedObjectResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL);
                break;
            case 1286:
            // Both of these types share one all-faces manager.
            case 1287:
                manager = new AIGetALLSnapedFacesResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL_Face);
        }
        
        return manager;
    }
    
    private void initData(long faceId) {
        dataList.clear();
        // The third argument is true only for a negative id. The pager path passes -1, so it is
        // true there; a single picture with group id 5 passes false.
        dataList.addAll(InfoEditItemDataServer.getAddFacesInfoEditItemData(mContext, faceInfoBean, faceId < 0));
        mAdapter.notifyDataSetChanged();
    }
    
    private FaceInfoBean createFaceBean(long faceId) {
        // The group id starts as the caller's id, so `onSubmit` refuses to send until it is
        // positive. Sex starts at 0, the same value `onSubmit` writes when the sex row reads the
        // male label.
        FaceInfoBean faceInfoBean = new FaceInfoBean();
        faceInfoBean.setGrpId(faceId);
        faceInfoBean.setSex(0);
        return faceInfoBean;
    }
    
    private void initBase64Image(String imgPath) {
        // Decodes a downsampled bitmap (sampling target 800), rotates it by the angle read from
        // the file, and encodes the rotated result as Base64. Both bitmaps are recycled only after
        // encoding, because encoding needs live pixels.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(imgPath, 800);
        Bitmap bitmapRot = BitmapUtils.getRotationAngleZeroBitmap(bitmap, BitmapUtils.getRotateDegree(imgPath));
        base64Image = BitmapUtils.bitmapToBase64(bitmapRot);
        if (!BitmapUtils.isEmptyBitmap(bitmap)) bitmap.recycle();
        if (!BitmapUtils.isEmptyBitmap(bitmapRot)) bitmapRot.recycle();
    }
    
    private void getGroupConfig() {
        // New-API devices get a JSON request over `AiApi`; other devices use `AIHelper`, whose
        // reply comes asynchronously to `dataCallback`.
        if (intelligenceUtil.getDevice().isNewApi()) {
            GetFacesGroupRequestBean bean = new GetFacesGroupRequestBean();
            bean.setMsgId("AI_getGroupConfig");
            // These four flag values match the arguments of the legacy `aiGetGroupConfig(1, 1, 0,
            // 1, ...)` call below, so both paths request the same configuration.
            bean.setTypeFlags(1);
            bean.setDefaultVal(1);
            bean.setWithInternal(0);
            bean.setSimpleInfo(1);
            
            ApiRequest<GetFacesGroupRequestBean> api = new ApiRequest<>();
            api.setData(bean);
            AiApi.getFacesGroup(Utils.getApp(), api, intelligenceUtil.getDevice().getApiLoginInfo()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    // The reply's `data` object carries `Result`, and 0 means success. In RxJava
                    // 2, an exception thrown inside this consumer, such as a JSON parse failure,
                    // is routed to the error consumer below.
                    JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
                    if (jsonObject.getInt("Result") == 0) {
                        // The converter is told whether the channel's device is an IPC and whether
                        // AI alarm-out is normal before it parses the group list.
                        GetFacesGroupResponseBean response = GroupDataConverter.getGetFacesGroupResponseBeanByJson(
                                intelligenceUtil.getRsChannel().getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC,
                                intelligenceUtil.checkIsAIAlarmoutNormal(),
                                jsonObject.toString()
                        );
                        processApiGetGroupConfigCallback(response);
                    } else {
                        ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                    }
                    
                    dismissProgressDialog();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    dismissProgressDialog();
                    ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                }
            });
        } else {
            if (mAIHelper == null) return;

            // The legacy call returns only whether the request was sent; on success the groups
            // arrive later in `aiGetGroupConfigCallback`.
            RSDefine.RSErrorCode result = mAIHelper.aiGetGroupConfig(1, 1, 0, 1, dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != result.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        }
    }
    
    @Override
    public void onItemClick(int position) {
        doOnItemClick(position);
    
    }
    
    private void doOnItemClick(int position) {
        // Ignores clicks outside the row range.
        if (dataList == null || position < 0 || position >= dataList.size()) return;
        
        Intent intent;
        int requestCode;
        // request codes: 257 sex, 258 country, 259 group
        switch (Integer.valueOf(dataList.get(position).getDataType())) {
            case R.string.FACE_FACES_ADD_SEX:
                intent = new Intent(mContext, SelectionActivity.class);
                requestCode = 257;
                break;
            case R.string.FACE_FACES_ADD_GROUP:
                intent = new Intent(mContext, FaceGroupSelectionActivity.class);
                requestCode = 259;
                break;
            case R.string.FACE_FACES_ADD_COUNTRY:
                intent = new Intent(mContext, SelectionActivity.class);
                requestCode = 258;
                break;
            default:
                return;
        }
        intent.putExtra("requestCode", requestCode);
        // Casts the context to `Activity`, so this view model must be built with an Activity
        // context. The same request code comes back with the result, and `setupGroup` and
        // `updateItemModel` test that code.
        ActivityUtils.startActivityForResult((Activity) mContext, intent, requestCode);
    }
    
    public void onResume() {
        // Re-registers the callback that `onStop` and each handled reply remove.
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
    }
    
    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }
    
    /**
     * Validates name and group, then copies every form row into `faceInfoBean` and sends it as a
     * one-element list. Rows are found by label id, and the `instanceof` checks skip any row that
     * is missing or of another type.
     */
    public void onSubmit(View view) {
        if (mAIHelper == null) return;
    
        MultiTypeItem itemModelByKey;
        String content = "";
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_NAME);
        if (itemModelByKey instanceof EditTextType1ItemViewModel) {
            content = ((EditTextType1ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            faceInfoBean.setName(content);
        }
        // An empty name stops submission before the group is checked; the name is already written
        // to the bean at this point.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_NAME_EMPTY);
            return;
        }
    
        // The group id is a boxed value unboxed for the comparison; 0 or negative means no group
        // has been chosen yet.
        if (faceInfoBean.getGrpId() <= 0) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_NAMEANDGROUP_EMPTY);
            return;
        }
    
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_SEX);
        if (itemModelByKey instanceof TextViewType1ItemViewModel) {
            String sText = ((TextViewType1ItemViewModel) itemModelByKey).viewStatus.tvCenterTextContent.get();
            // Only an exact match with the male label gives 0; any other text, including an empty
            // one, gives 1.
            faceInfoBean.setSex(mContext.getResources().getString(R.string.FACE_DATA_SEX_MALE).equals(sText) ? 0 : 1);
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_AGE);
        if (itemModelByKey instanceof EditTextType1ItemViewModel) {
            String ageText = ((EditTextType1ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            // Empty age text becomes 0; otherwise the text is parsed, so "25" becomes 25.
            if (!TextUtils.isEmpty(ageText)) {
                faceInfoBean.setAge(Integer.valueOf(ageText));
            } else {
                faceInfoBean.setAge(0);
            }
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_COUNTRY);
        if (itemModelByKey instanceof TextViewType1ItemViewModel) {
            String countryText = ((TextViewType1ItemViewModel) itemModelByKey).viewStatus.tvCenterTextContent.get();
            faceInfoBean.setCountry(countryText);
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_NATION);
        if (itemModelByKey instanceof EditTextType1ItemViewModel) {
            String nationText = ((EditTextType1ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            faceInfoBean.setNation(nationText);
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_NATIVEPLACE);
        if (itemModelByKey instanceof EditTextType1ItemViewModel) {
            String nativePlaceText = ((EditTextType1ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            faceInfoBean.setNativePlace(nativePlaceText);
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_IDCODE);
        if (itemModelByKey instanceof EditTextType1ItemViewModel) {
            String idcodeText = ((EditTextType1ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            faceInfoBean.setIdCode(idcodeText);
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_JOB);
        if (itemModelByKey instanceof EditTextType1ItemViewModel) {
            String jobText = ((EditTextType1ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            faceInfoBean.setJob(jobText);
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_PHONE);
        if (itemModelByKey instanceof EditTextType1ItemViewModel) {
            String phoneText = ((EditTextType1ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            faceInfoBean.setPhone(phoneText);
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_EMAIL);
        if (itemModelByKey instanceof EditTextType1ItemViewModel) {
            String emailText = ((EditTextType1ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            faceInfoBean.setEmail(emailText);
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_DOMICILE);
        if (itemModelByKey instanceof EditTextType1ItemViewModel) {
            String domicileText = ((EditTextType1ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            faceInfoBean.setDomicile(domicileText);
        }
        itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_REMARK);
        if (itemModelByKey instanceof EditTextType2ItemViewModel) {
            String remarkText = ((EditTextType2ItemViewModel) itemModelByKey).viewStatus.etCenterTextContent.get();
            faceInfoBean.setRemark(remarkText);
        }
        
        // Only the single-picture path sets the image here; pager beans keep whatever image data
        // the snapshot list gave them.
        if (base64Image != null) {
            faceInfoBean.setImage1(base64Image);
        }
        
        List<FaceInfoBean> faceInfoBeanList = new ArrayList<>();
        faceInfoBeanList.add(faceInfoBean);
    
        int withFeature = 0;
        // Sends the feature flag as 1 whenever the bean already carries a feature, for example one
        // taken from a snapshot result.
        if (faceInfoBean.getFeature() != null) {
            withFeature = 1;
        }

        // Shown before either transport; it is dismissed by the RxJava error consumer, by the
        // reply handlers, or right away when the legacy call fails to send.
        showProgressDialog();
        if (intelligenceUtil.getDevice().isNewApi()) {
            AddFacesRequestBean requestBean = new AddFacesRequestBean();
            requestBean.setMsgId("AI_addFaces");
            requestBean.setCount(faceInfoBeanList.size());
            requestBean.setFaceInfo(faceInfoBeanList);
            requestBean.setWithImage(0);
            requestBean.setWithFeature(withFeature);
    
            ApiRequest<AddFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(requestBean);
    
            AiApi.addFaces(Utils.getApp(), apiRequest, intelligenceUtil.getDevice().getApiLoginInfo())
                    .subscribe(new Consumer<BaseResponse<AddFacesResponseBean>>() {
                        @Override
                        public void accept(BaseResponse<AddFacesResponseBean> response) throws Exception {
                            AddFacesResponseBean data = response.getData();
                            // `processApiAddFacesCallback` dismisses the progress dialog and reads
                            // only the first result code.
                            processApiAddFacesCallback(data.getResult());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissProgressDialog();
                            ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
                        }
                    });
        } else {

            // Success here only means the request was sent; the outcome arrives in
            // `aiAddFacesCallback`.
            RSDefine.RSErrorCode result = mAIHelper.aiAddFaces(faceInfoBeanList, "AI_addFaces", "AI_addFaces", 0, withFeature, dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != result.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                AppLog.e("TAG", "aiAddFaces set param failed");
            }
        }
    }
    
    /**
     * Acts only on the group request code with non-empty JSON, which is parsed as a `GroupBean`;
     * its id becomes the bean's group before the name is looked up.
     */
    public void setupGroup(int requestCode, String content) {
        if (requestCode == 259 && !TextUtils.isEmpty(content)) {
            GroupBean groupBean = JsonUtils.fromJson(content, GroupBean.class);
            faceInfoBean.setGrpId(groupBean.getId());
            setupGroupItem();
        }
    }
    
    private void setupGroupItem() {
        String selectName = "";
        // No break: with duplicate ids, the last match wins. If the id is 3 and the list holds ids
        // 1 and 3, the name of id 3 is shown. If nothing matches, for example because the config
        // has not loaded yet, the row is set to an empty string.
        for (GroupBean groupBean : groupBeanList) {
            if (groupBean != null && faceInfoBean.getGrpId() != null && faceInfoBean.getGrpId().equals(groupBean.getId())) {
                selectName = groupBean.getName();
            }
        }
        MultiTypeItem itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_GROUP);
        if (itemModelByKey instanceof TextViewType1ItemViewModel) {
            ((TextViewType1ItemViewModel) itemModelByKey).viewStatus.tvCenterTextContent.set(selectName);
        }
    }
    
    /**
     * Handles the sex and country codes only. For any other code the item stays null, and the
     * `instanceof` check fails, so nothing changes.
     */
    public void updateItemModel(int requestCode, String content) {
        MultiTypeItem itemModelByKey = null;
        switch (requestCode) {
            case 257:
                itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_SEX);
                break;
            case 258:
                itemModelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_COUNTRY);
                break;
        }
        if (itemModelByKey instanceof TextViewType1ItemViewModel) {
            ((TextViewType1ItemViewModel) itemModelByKey).viewStatus.tvCenterTextContent.set(content);
        }
    }
    
    /**
     * Called on a pager page change. Row values reach a bean only in `onSubmit`, so switching
     * pages rebuilds the rows purely from the newly selected bean.
     */
    public void update(int currentPosition, int oldPosition) {
        if (this.currentPosition != currentPosition) {
            this.currentPosition = currentPosition;
            faceInfoBean = faceInfoBeanList.get(currentPosition);
            initData(-1);
        }
    }
    
    /**
     * Legacy reply: a null callback, null data, a null group list or a non-success result shows an
     * error and leaves the existing groups unchanged. Otherwise the groups are replaced and the
     * group row name is refreshed.
     */
    private void processGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
        if (callback == null || callback.getData() == null ||
                callback.getData().getGroup() == null ||
                callback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }
    
        groupBeanList.clear();
        groupBeanList.addAll(callback.getData().getGroup());
        setupGroupItem();
    }
    
    /**
     * New-API reply, already checked for `Result` 0 by the caller; it replaces the groups and
     * refreshes the group row name.
     */
    private void processApiGetGroupConfigCallback(GetFacesGroupResponseBean response) {
        groupBeanList.clear();
        groupBeanList.addAll(response.getGroup());
        setupGroupItem();
    }
    
    /**
     * Only the first error code is checked. Success shows a toast and finishes the screen through
     * `finished(null)`; a feature-calculation failure shows an invalid-face message; any other
     * code shows a generic error. A null or empty list returns with no message.
     */
    private void processAddFacesCallback(Object sender, int addFacesType, List<Integer> errorCodes, List<String> dbIdList) {
        if (errorCodes == null || errorCodes.size() <= 0)
            return;
        
        int errorCode = errorCodes.get(0);
        if (PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue() == errorCode) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_SUCCESS);
            finished(null);
        } else if (PlaybackConstants.AortResultCode.AORT_CALC_FEATURE_FAILED.getValue() == errorCode) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_FACEINVALID);
        } else {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
        }
    
    }
    
    private void processApiAddFacesCallback(List<Integer> errorCodes) {
    
        // Dismisses the progress dialog first, so it also closes when the result list is empty and
        // the method returns without a message.
        dismissProgressDialog();
        if (errorCodes == null || errorCodes.size() <= 0)
            return;
    
        int errorCode = errorCodes.get(0);
        if (PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue() == errorCode) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_SUCCESS);
            finished(null);
        } else if (PlaybackConstants.AortResultCode.AORT_CALC_FEATURE_FAILED.getValue() == errorCode) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_FACEINVALID);
        } else {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_ERROR);
        }
    
    }
    
    /**
     * Legacy reply handler. Each method unregisters the handler before processing, so one
     * registration handles one reply. Later requests rely on `onResume` or the constructor
     * registering it again.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiAddFacesCallback(Object o, int addFacesType, List<Integer> errorCodes, List<String> dbIdList) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processAddFacesCallback(o, addFacesType, errorCodes, dbIdList);
        }
        
        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback aiGetGroupConfigCallback) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processGetGroupConfigCallback(aiGetGroupConfigCallback);
        }
    };
}
