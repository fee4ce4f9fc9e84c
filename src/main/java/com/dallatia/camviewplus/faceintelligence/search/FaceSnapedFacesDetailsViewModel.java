/*
 * Shows the details of one snapped face or object at a time, out of a result list held by a
 * manager chosen from the request code. The manager is seeded from JSON stored under the given
 * key. initData, which runs on every resume, rebuilds the info rows. setUpItem then shows the
 * entry at currPosition, and when that entry has no image yet it asks for it by uuid through
 * dataCallback. The reply is merged back into the manager's list, and the image and rows are
 * refreshed. onNext and onPrevious move and clamp currPosition. onPlay writes the manager's state
 * back to JSON and opens the playback screen with it.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetALLSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedObjectsResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.ApiAIGetSnapedObjectResultManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import java.util.ArrayList;
import java.util.List;

public class FaceSnapedFacesDetailsViewModel extends BaseViewModel {

    private static final String TAG = FaceSnapedFacesDetailsViewModel.class.getSimpleName();
    /**
     * Bound flags that enable the previous and next buttons; checkNextAndPreviousEnable is the
     * only method here that sets them.
     */
    public final ViewStatus viewStatus;
    /**
     * The large image for the current entry, set only by updateBackgroud, which falls back to a
     * placeholder rather than leaving it empty.
     */
    public ObservableField<Drawable> obseBitmapDrawable = new ObservableField<>();
    Handler postHandler = new Handler(Looper.getMainLooper());
    public MultipleItemAdapter mAdapter;
    private final Context mContext;
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    /**
     * The rows backing mAdapter; initData clears and refills this same list, so the adapter and
     * the row lookups in updateItem keep working on one instance.
     */
    private final List<MultiTypeItem> dataList = new ArrayList<>();
    /**
     * Null when the request code is none of 1282 to 1286, which is why the public methods return
     * early when it is missing.
     */
    private final AbstractGetSnapedFacesResultManager snapedFacesResultManager;
    /**
     * Index into the manager's result list; checkNextAndPreviousEnable clamps it into 0 to
     * totalCount - 1.
     */
    private int currPosition = 0;
    private final AIHelper mAIHelper;
    /**
     * Refreshed from the manager on each setUpItem, so the clamping in checkNextAndPreviousEnable
     * uses the count read by the last setUpItem.
     */
    private int totalCount;
    private String title;

    /**
     * mContext must be assigned before createManager, because every manager is built with it, and
     * the manager must exist before initManager seeds it; otherwise initManager does nothing.
     */
    public FaceSnapedFacesDetailsViewModel(Context context, String key, int requestCode, int position, ViewCallback viewCallback) {
        super(viewCallback);
        this.mContext = context;
        this.currPosition = position;
        viewStatus = new ViewStatus();
        mAIHelper = new AIHelper(intelligenceUtil);
        snapedFacesResultManager = createManager(requestCode);
        initManager(key);
        initAdapter();
    }

    /**
     * Maps a request code to a manager and filter type: 1282 gives faces, 1283 human bodies, 1284
     * vehicles, 1285 all objects and 1286 all faces. For 1283 to 1285 the device's isNewApi flag
     * picks between the two object managers, and any other code returns null. onPlay maps the
     * filter types back to these same codes.
     */
    private AbstractGetSnapedFacesResultManager createManager(int requestCode) {
        AbstractGetSnapedFacesResultManager manager = null;
        switch (requestCode) {
            case 1282:
                manager = new AIGetSnapedFacesResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Face);
                break;

            case 1283:
                if (FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()) {
                    manager = new ApiAIGetSnapedObjectResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_HumanBody);
                } else {
                    manager = new AIGetSnapedObjectsResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_HumanBody);
                }
                break;

            case 1284:
                if (FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()) {
                    manager = new ApiAIGetSnapedObjectResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Vehicle);
                } else {
                    manager = new AIGetSnapedObjectsResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Vehicle);
                }
                break;
            case 1285:
                if (FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()) {
                    manager = new ApiAIGetSnapedObjectResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL);
                } else {
                    manager = new AIGetSnapedObjectsResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL);
                }
                break;
            case 1286:
                manager = new AIGetALLSnapedFacesResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL_Face);
                break;
        }

        return manager;
    }

    /**
     * Reads the JSON that intelligenceUtil stores under key and parses it into the temporary
     * results object handed to the manager.
     */
    private SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(String key) {
        String json = intelligenceUtil.getJsonValue(key);
        return JsonUtils.fromJson(json, SnapedObjsInfoTempCallback.class);
    }

    /**
     * Only the third layout slot is set, so every row is rendered with layout_textviewtype1.
     */
    private void initAdapter() {
        mAdapter = new MultipleItemAdapter<>(-1, -1, R.layout.layout_textviewtype1, -1, dataList, this);
    }

    /**
     * The result request code 770 and the cast mean mContext must be an Activity. The title extra
     * is added only when a title was set and is non-empty.
     */
    private void intentToFaceThumbnailsPlay(int requestCode, String key, int position) {
        Intent intent = new Intent(mContext, FaceThumbnailsPlayActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("mTitle", title);
        }
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("position", position);
        intent.putExtra("jsonKey", key);
        com.blankj.utilcode.util.ActivityUtils.startActivityForResult((Activity) mContext, intent, 770);

    }

    /**
     * Merges a by-uuid face reply into the manager's cached list. A null reply, missing data or a
     * non-success result shows an error toast. A null list or a missing cached bean returns
     * without any message.
     */
    private void processGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {

        if (callback == null || callback.getData() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        if (callback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        List<SnapedFaceInfoBean> list = callback.getData().getSnapedFaceInfo();

        if (list == null) {
            return;
        }

        if (snapedFacesResultManager.getDateBean() == null) {
            return;
        }
        List<SnapedFaceInfoBean> findSnapedFaceInfoBeanList = snapedFacesResultManager.getDateBean().getSnapedFaceInfo();

        for (int i = 0; i < list.size(); i++) {
            SnapedFaceInfoBean faceInfoBean = list.get(i);
            if (faceInfoBean == null) {
                continue;
            }
            for (int j = 0; j < findSnapedFaceInfoBeanList.size(); j++) {
                SnapedFaceInfoBean snapedFaceInfoBean = findSnapedFaceInfoBeanList.get(j);
                if (snapedFaceInfoBean == null) {
                    continue;
                }
                // The j == currPosition test means only the entry still on screen is updated. If
                // the user moved to another entry before the reply came back, nothing matches and
                // the fetched images are dropped.
                if (faceInfoBean.getUuid() != null && j == currPosition && faceInfoBean.getUuid().equals(snapedFaceInfoBean.getUuid())) {
                    snapedFaceInfoBean.setBackground(faceInfoBean.getBackground());
                    snapedFaceInfoBean.setFaceImage(faceInfoBean.getFaceImage());
                    updateBackgroud(j);
                    updateItem(j);
                    break;
                }
            }
        }

    }

    /**
     * Does the same as the face version for object replies, but each returned object may be
     * matched by its string uuid or, when that is empty, by its numeric uuid.
     */
    private void processGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback) {

        if (callback == null || callback.getData() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        if (callback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }


        List<SnapedObjInfoBean> list = callback.getData().getSnapedObjInfo();

        if (list == null) {
            return;
        }
        if (snapedFacesResultManager.getDateBean() == null) {
            return;
        }
        List<SnapedObjInfoBean> findSnapedObjInfoBeanList = snapedFacesResultManager.getDateBean().getSnapedObjInfo();

        for (int i = 0; i < list.size(); i++) {
            SnapedObjInfoBean objInfoBean = list.get(i);
            if (objInfoBean == null) {
                continue;
            }
            for (int j = 0; j < findSnapedObjInfoBeanList.size(); j++) {
                SnapedObjInfoBean objInfoBean1 = findSnapedObjInfoBeanList.get(j);
                if (objInfoBean1 == null) {
                    continue;
                }
                // without a string uuid, match the current item by its numeric uuid
                if (TextUtils.isEmpty(objInfoBean.getsUuid())) {
                    if (j != currPosition || !objInfoBean.getUuid().equals(objInfoBean1.getUuid())) {
                        continue;
                    }
                } else if (!objInfoBean.getsUuid().equals(objInfoBean1.getsUuid()) || j != currPosition) {
                    continue;
                }
                // Only the first match is updated; the break then moves on to the next returned
                // object.
                objInfoBean1.setBackground(objInfoBean.getBackground());
                objInfoBean1.setObjectImage(objInfoBean.getObjectImage());
                updateBackgroud(j);
                updateItem(j);
                break;
            }
        }

    }

    /**
     * Picks the first non-empty image in the order background, then face image, then object image.
     * It base64-decodes that image into a drawable and uses the placeholder whenever decoding
     * yields null, so the view is always given a drawable.
     */
    private void updateBackgroud(int position) {
        if (snapedFacesResultManager == null) {
            return;
        }

        String background = snapedFacesResultManager.getBackground(position);
        if (TextUtils.isEmpty(background)) {
            background = snapedFacesResultManager.getFaceImage(position);
        }


        if (TextUtils.isEmpty(background)) {
            background = snapedFacesResultManager.getObjectImage(position);
        }

        Drawable drawable = ConvertUtils.bytes2Drawable(EncodeUtils.base64Decode(background));
        if (drawable == null) {
            drawable = ConvertUtils.bitmap2Drawable(ImageUtils.getBitmap((R.drawable.ic_placeholder)));
        }
        obseBitmapDrawable.set(drawable);

    }

    /**
     * Builds the four row texts for one entry. The time is the start time in seconds times 1000,
     * plus the offset from TimeUtils.getTimezoneOffset, formatted with the device's date format.
     * For example, a start of 1000 s with an offset of 3600000 gives 4600000 ms. The channel name
     * is empty when there is no channel or device.
     */
    private void updateItem(int position) {
        if (snapedFacesResultManager == null) {
            return;
        }

        StringBuilder algorithm = new StringBuilder();
        long timezoneOffset = TimeUtils.getTimezoneOffset();
        String time = TimeUtils.millis2String(timezoneOffset + snapedFacesResultManager.getStartTime(
                position) * 1000L, intelligenceUtil.getDateFormat());
        int chn = snapedFacesResultManager.getChn(position);
        RSChannel rsChannel = intelligenceUtil.getRsChannel();
        String channelName = rsChannel == null || rsChannel.getmDevice() == null ? "" : rsChannel.getmDevice().getChannelByNo(chn).getModel().getChannelName();
        String simlarity = snapedFacesResultManager.getSimilarity(position);


        // A label such as "PID[human]" is built only for the four PID and LCD body and vehicle
        // types. For any other type the string stays empty, and the overload below then hides the
        // algorithm row.
        int name = snapedFacesResultManager.getAlgorithm(position);
        if (PlaybackConstants.AcptType.ACPT_PIDHumanBody.getValue() == name) {
            algorithm.append(mContext.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_PID));
            algorithm.append("[");
            algorithm.append(mContext.getResources().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
            algorithm.append("]");
        } else if (PlaybackConstants.AcptType.ACPT_PIDVehicle.getValue() == name) {
            algorithm.append(mContext.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_PID));
            algorithm.append("[");
            algorithm.append(mContext.getResources().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
            algorithm.append("]");
        } else if (PlaybackConstants.AcptType.ACPT_LCDHumanBody.getValue() == name) {
            algorithm.append(mContext.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_LCD));
            algorithm.append("[");
            algorithm.append(mContext.getResources().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
            algorithm.append("]");
        } else if (PlaybackConstants.AcptType.ACPT_LCDVehicle.getValue() == name) {
            algorithm.append(mContext.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_LCD));
            algorithm.append("[");
            algorithm.append(mContext.getResources().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
            algorithm.append("]");
        }


        String strAlgorithm = algorithm.toString();
        updateItem(strAlgorithm, time, channelName, simlarity);
    }

    /**
     * Rows are found by their string-resource key. A row that is absent from dataList comes back
     * as something that is not a TextViewType1ItemViewModel, so its instanceof check fails and it
     * is skipped.
     */
    private void updateItem(String strAlgorithm, String time, String channelName, String simlarity) {
        MultiTypeItem modelByKey = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ALGORITHM);
        MultiTypeItem modelByKey2 = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SNAPTIME);
        MultiTypeItem modelByKey3 = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_CHANNEL);
        MultiTypeItem modelByKey4 = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);

        if (modelByKey instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel itemViewModel = (TextViewType1ItemViewModel) modelByKey;
            itemViewModel.viewStatus.tvCenterTextContent.set(strAlgorithm);
            ObservableInt itemVisibility = itemViewModel.viewStatus.itemVisibility;
            if (TextUtils.isEmpty(strAlgorithm)) {
                itemVisibility.set(View.GONE);
            } else {
                itemVisibility.set(View.VISIBLE);
            }
        }

        if (modelByKey2 instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel itemViewModel = (TextViewType1ItemViewModel) modelByKey2;
            itemViewModel.viewStatus.tvCenterTextContent.set(time);
        }

        if (modelByKey3 instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel itemViewModel = (TextViewType1ItemViewModel) modelByKey3;
            itemViewModel.viewStatus.tvCenterTextContent.set(channelName);
        }

        if (modelByKey4 instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel itemViewModel = (TextViewType1ItemViewModel) modelByKey4;
            itemViewModel.viewStatus.tvCenterTextContent.set(simlarity);
        }
    }

    /**
     * Sets each button flag and clamps currPosition at the same time. With totalCount 0, the first
     * branch sets the index to -1 and the second raises it back to 0, so both buttons end up
     * disabled.
     */
    public void checkNextAndPreviousEnable() {
        if (currPosition >= totalCount - 1) {
            viewStatus.obserNextClickable.set(false);
            currPosition = totalCount - 1;
        } else {
            viewStatus.obserNextClickable.set(true);

        }

        if (currPosition <= 0) {
            viewStatus.obserPerviousClickable.set(false);
            currPosition = 0;
        } else {
            viewStatus.obserPerviousClickable.set(true);

        }
    }

    /**
     * The progress dialog shown here is dismissed either right away, when the request does not
     * return rs_success, or later by dataCallback when the reply arrives.
     */
    public void getSnapedFacesByUUid(UUIdsWrapper uuIdsWrapperlist) {
        if (snapedFacesResultManager == null) {
            return;
        }

        if (mAIHelper == null) {
            return;
        }

        showProgressDialog();

        RSDefine.RSErrorCode errorCode = snapedFacesResultManager.getSnapedFacesByUUid(mAIHelper, uuIdsWrapperlist, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    /**
     * Rows are rebuilt from scratch on each call, and the AI algorithm row depends on the device's
     * isShowAIAlgorithm flag. setUpItem must run before checkNextAndPreviousEnable, because
     * setUpItem is what loads totalCount.
     */
    public void initData() {

        if (snapedFacesResultManager == null) {
            return;
        }
        dataList.clear();
        List<MultiTypeItem> data = InfoEditItemDataServer.getSnapedFacesDetailsInfoEditItemData(mContext, intelligenceUtil.getDevice().isShowAIAlgorithm());
        dataList.addAll(data);
        mAdapter.setNewData(dataList);

        setUpItem();
        checkNextAndPreviousEnable();
    }

    public void initManager(String key) {
        if (snapedFacesResultManager == null) {
            return;
        }
        snapedFacesResultManager.setSnapedObjsInfoTempCallback(getSnapedObjsInfoTempCallback(key));
    }

    /**
     * The bounds are checked before setUpItem, against the previous totalCount. For example, with
     * totalCount 5 and currPosition 4, the index goes to 5, is clamped back to 4, and next is
     * disabled.
     */
    public void onNext() {
        currPosition = currPosition + 1;
        checkNextAndPreviousEnable();
        setUpItem();
    }

    /**
     * Turns the manager's filter type back into the request code used by createManager, so the
     * playback screen can build the same kind of manager. An unmatched type leaves the code at 0.
     */
    public void onPlay() {
        if (snapedFacesResultManager == null) {
            return;
        }
        // The state is written to JSON first so the playback screen can reload the current list,
        // including images fetched here, from the returned key.
        String key = putJson();
        int requvestCode = 0;
        if (PlaybackConstants.AcptFilterType.ACPT_Face == snapedFacesResultManager.getAISearchType()) {
            requvestCode = 1282;
        } else if (PlaybackConstants.AcptFilterType.ACPT_ALL_Face == snapedFacesResultManager.getAISearchType()) {
            requvestCode = 1286;
        } else if (PlaybackConstants.AcptFilterType.ACPT_HumanBody == snapedFacesResultManager.getAISearchType()) {
            requvestCode = 1283;
        } else if (PlaybackConstants.AcptFilterType.ACPT_Vehicle == snapedFacesResultManager.getAISearchType()) {
            requvestCode = 1284;
        } else if (PlaybackConstants.AcptFilterType.ACPT_ALL == snapedFacesResultManager.getAISearchType()) {
            requvestCode = 1285;
        }
        intentToFaceThumbnailsPlay(requvestCode, key, currPosition);
    }

    public void onPrevious() {
        currPosition = currPosition - 1;
        checkNextAndPreviousEnable();
        setUpItem();
    }

    public void onResume() {
        initData();
    }

    /**
     * Unregisters dataCallback so that a reply arriving after the screen stops does not touch this
     * view model.
     */
    public void onStop() {
        if (snapedFacesResultManager == null) {
            return;
        }
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**
     * Always uses the fixed key AI_getSnapedObjects, so each call overwrites the same slot. When
     * there is no manager, the key is returned without anything being stored.
     */
    public String putJson() {
        if (snapedFacesResultManager == null) {
            return "AI_getSnapedObjects";
        }
        String json = JsonUtils.toJson(snapedFacesResultManager.getSnapedObjsInfoTempCallback());
        String key = "AI_getSnapedObjects";
        intelligenceUtil.putJosn(key, json);
        return key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fetches by uuid when both the background and the face image are empty, preferring the string
     * uuid and otherwise using the numeric one. Otherwise it draws the image at once. The rows are
     * filled in either way, and an async reply refreshes them again.
     */
    public void setUpItem() {
        if (snapedFacesResultManager == null) {
            return;
        }
        totalCount = snapedFacesResultManager.getCount();
        if (TextUtils.isEmpty(snapedFacesResultManager.getBackground(currPosition))
                && TextUtils.isEmpty(snapedFacesResultManager.getFaceImage(currPosition))
        ) {
            List<Long> uuidList = new ArrayList<>();
            List<String> suuidList = new ArrayList<>();
            UUIdsWrapper uuIdsWrapperlist = new UUIdsWrapper();
            if (TextUtils.isEmpty(snapedFacesResultManager.getSUUId(currPosition))) {
                uuidList.add(snapedFacesResultManager.getUUId(currPosition));
                uuIdsWrapperlist.setTypeString(false);
                uuIdsWrapperlist.setUUIds(uuidList);
            } else {
                suuidList.add(snapedFacesResultManager.getSUUId(currPosition));
                uuIdsWrapperlist.setTypeString(true);
                uuIdsWrapperlist.setSUUIds(suuidList);
            }

            getSnapedFacesByUUid(uuIdsWrapperlist);
        } else {
            updateBackgroud(currPosition);
        }

        updateItem(currPosition);
    }

    /**
     * Each reply unregisters this callback, closes the progress dialog and then merges the data.
     * Each request is therefore answered at most once by this listener.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processGetSnapedFacesByIdCallback(callback);
        }

        @Override
        public void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback) {
            intelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processGetSnapedObjectsCallback(callback);
        }
    };


    /**
     * Both buttons start enabled until checkNextAndPreviousEnable runs from initData.
     */
    public static class ViewStatus {
        public final ObservableBoolean obserPerviousClickable = new ObservableBoolean(true);
        public final ObservableBoolean obserNextClickable = new ObservableBoolean(true);
    }


}
