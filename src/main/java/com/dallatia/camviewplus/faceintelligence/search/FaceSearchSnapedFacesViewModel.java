/*
 * Drives a search screen for snapped faces, bodies and vehicles. The constructor picks a search
 * manager from the request code and fills the form rows, then copies their similarity and time
 * values into the manager. It loads alarm groups for code 1282 and turns a photo path or stored
 * JSON into reference face thumbnails. Row taps open the group picker, an algorithm selection
 * event or a date-time picker, whose results flow back through setupGroup, setAlgorthm and
 * resultHandler into both the row text and the manager. onStartSearch either asks
 * HistoryEventManager for events (codes 1537 and 1538) or starts the manager's search, and each
 * path ends by dismissing the progress dialog and opening a result screen or showing a toast.
 * Device calls use an AiApi request when the device reports isNewApi and AIHelper otherwise, whose
 * replies arrive on the shared dataCallback that onStop unregisters.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.datetime.CustomDatePicker;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AISearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.manager.AISearchSnapedObjectsManager;
import com.dallatia.camviewplus.faceintelligence.manager.ApiAISearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.manager.ApiAISearchSnapedObjectsManager;
import com.dallatia.camviewplus.faceintelligence.manager.BaseSearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.manager.HistoryEventManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.functions.playback.PlaybackInfo;
import com.dallatia.camviewplus.functions.playback.RecordInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Progress dialog, view event and item click handling used below are inherited from BaseViewModel.
 */
public class FaceSearchSnapedFacesViewModel extends BaseViewModel {
    private static final String TAG = FaceSearchSnapedFacesViewModel.class.getSimpleName();
    /**
     * Name of the ViewEvent posted when the algorithm row is tapped; the event's data is the list
     * of selectable algorithm items.
     */
    public static final String SHOW_ALGORTHM = "show algorthm";
    /**
     * Codes handed to the date picker and returned to resultHandler, which uses them to decide
     * whether a picked time fills the start or the end of the range; the two values only need to
     * differ.
     */
    public static final int REQUESTCODE_STARTTIME = 0x11;
    public static final int REQUESTCODE_ENDTIME = 0x22;
    /**
     * Renders dataList, the form rows; it is built in initAdapter before initDataList fills the
     * list and notifies it.
     */
    public MultipleItemAdapter mDataAdapter;
    /**
     * Formatter given to the date picker; resultHandler formats with the same pattern, so picker
     * input and row text share one string shape.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public List<MultiTypeItem> dataList = new ArrayList<>();

    /**
     * Reference thumbnails built in initPictureData and shown by mPictureAdapter; entries are only
     * appended, so faces from a photo path and from stored JSON both end up here.
     */
    public List<FaceThumbnailsItemViewModel<FaceInfoBean>> pictureDataList = new ArrayList<>();
    public BaseRecyclerQuickAdapter mPictureAdapter;

    /**
     * Bound image and visibility state; updatePictureView shows the single image view for exactly
     * one thumbnail and the recycler otherwise.
     */
    public ObservableField<Bitmap> obserImageViewBitmap = new ObservableField<>();
    public ObservableInt obserShowImageView = new ObservableInt(View.GONE);
    public ObservableInt obserShowImageRecycler = new ObservableInt(View.GONE);

    /**
     * Groups from the last group config reply, kept so setupGroup can turn selected IDs back into
     * names.
     */
    private ArrayList<GroupBean> groupBeanList = new ArrayList<>();
    private final Context mContext;
    private final AIHelper mAIHelper;
    /**
     * Chosen once by createManager; it is null for request codes that method has no case for,
     * which is why most callers check it first.
     */
    private BaseSearchSnapedFacesManager mBaseSearchSnapedFacesManager;

    /**
     * Mirror the start and end time rows; initManager seeds them, resultHandler updates them, and
     * the history event search in onStartSearch reads them directly.
     */
    private String startTime;
    private String endTime;
    private int mRequestCode;
    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;

    /**
     * Order matters here: the adapter must exist before initDataList notifies it, initManager
     * reads values out of the rows initDataList just added, and the manager must exist before
     * initPathData and initJsonData hand it reference faces. Group config is fetched at start only
     * for code 1282.
     */
    public FaceSearchSnapedFacesViewModel(Context context, String path, int requestCode, String jsonByKey,
                                          ViewCallback callback) {
        super(callback);
        mContext = context;
        mRequestCode = requestCode;

        this.mAIHelper = new AIHelper(mFaceIntelligenceUtil);

        mBaseSearchSnapedFacesManager = createManager(requestCode);

        initAdapter();
        initDataList(requestCode);
        initManager();
        initGroupConfig(requestCode);
        initPathData(path);
        initJsonData(jsonByKey);
    }

    /**
     * Runs on the main thread via initPictureData. Example: one thumbnail copies its bitmap into
     * obserImageViewBitmap and shows the large image view; zero or three thumbnails hide it and
     * show the recycler instead. The adapter is notified in both cases because pictureDataList may
     * have grown.
     */
    private void updatePictureView(Integer aLong) throws Exception {
        if (pictureDataList.size() == 1) {
            obserImageViewBitmap.set(pictureDataList.get(0).obserBitmap.get());
            obserShowImageView.set(View.VISIBLE);
            obserShowImageRecycler.set(View.GONE);
        } else {
            obserShowImageView.set(View.GONE);
            obserShowImageRecycler.set(View.VISIBLE);
        }
        mPictureAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the request code to a search manager; each case picks the Api variant when the device
     * reports isNewApi and the older variant otherwise. Face codes pass a face filter, object
     * codes pass a filter plus a list of type values. Codes without a case, including 1537 and
     * 1538, return null; those codes search through HistoryEventManager instead.
     */
    private BaseSearchSnapedFacesManager createManager(int requestCode) {
        BaseSearchSnapedFacesManager manager = null;
        switch (requestCode) {
            case 1282:
                manager = mFaceIntelligenceUtil.getDevice().isNewApi()
                        ? new ApiAISearchSnapedFacesManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Face)
                        : new AISearchSnapedFacesManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Face);
                break;

            case 1283:
                // Code 1283 matches both human body type values under the human body filter; 1284
                // does the same for vehicles.
                List<Integer> humanBodyTypeList = new ArrayList<>();
                humanBodyTypeList.add(PlaybackConstants.AcptType.ACPT_PIDHumanBody.getValue());
                humanBodyTypeList.add(PlaybackConstants.AcptType.ACPT_LCDHumanBody.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()
                        ? new ApiAISearchSnapedObjectsManager(mContext, PlaybackConstants.AcptFilterType.ACPT_HumanBody, humanBodyTypeList)
                        : new AISearchSnapedObjectsManager(mContext, PlaybackConstants.AcptFilterType.ACPT_HumanBody, humanBodyTypeList);
                break;

            case 1284:
                List<Integer> vehicleTypeList = new ArrayList<>();
                vehicleTypeList.add(PlaybackConstants.AcptType.ACPT_PIDVehicle.getValue());
                vehicleTypeList.add(PlaybackConstants.AcptType.ACPT_LCDVehicle.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()
                        ? new ApiAISearchSnapedObjectsManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Vehicle, vehicleTypeList)
                        : new AISearchSnapedObjectsManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Vehicle, vehicleTypeList);
                break;

            case 1285:
                // Code 1285 combines all four body and vehicle type values under the ACPT_ALL
                // filter.
                List<Integer> humanAndVehicleTypeList = new ArrayList<>();
                humanAndVehicleTypeList.add(PlaybackConstants.AcptType.ACPT_PIDHumanBody.getValue());
                humanAndVehicleTypeList.add(PlaybackConstants.AcptType.ACPT_PIDVehicle.getValue());
                humanAndVehicleTypeList.add(PlaybackConstants.AcptType.ACPT_LCDHumanBody.getValue());
                humanAndVehicleTypeList.add(PlaybackConstants.AcptType.ACPT_LCDVehicle.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()
                        ? new ApiAISearchSnapedObjectsManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL, humanAndVehicleTypeList)
                        : new AISearchSnapedObjectsManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL, humanAndVehicleTypeList);
                break;

            case 1286:
                manager = mFaceIntelligenceUtil.getDevice().isNewApi()
                        ? new ApiAISearchSnapedFacesManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL_Face)
                        : new AISearchSnapedFacesManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL_Face);
                break;

            case 1287:
                // Code 1287 differs from 1286 only by the extra true argument to the manager's
                // constructor.
                manager = mFaceIntelligenceUtil.getDevice().isNewApi()
                        ? new ApiAISearchSnapedFacesManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL_Face, true)
                        : new AISearchSnapedFacesManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL_Face, true);
                break;

            case 1539:
                // Unlike 1283 to 1285, codes 1539 to 1541 put filter type values, not AcptType
                // values, into the type list.
                List<Integer> humanBody = new ArrayList<>();
                PlaybackConstants.AcptFilterType humanBodyFilterTypeExt = PlaybackConstants.AcptFilterType.ACPT_HumanBody;
                humanBody.add(humanBodyFilterTypeExt.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()
                        ? new ApiAISearchSnapedObjectsManager(mContext, humanBodyFilterTypeExt, humanBody)
                        : new AISearchSnapedObjectsManager(mContext, humanBodyFilterTypeExt, humanBody);
                break;

            case 1540:
                List<Integer> vehicle = new ArrayList<>();
                PlaybackConstants.AcptFilterType vehicleFilterTypeExt = PlaybackConstants.AcptFilterType.ACPT_Vehicle;
                vehicle.add(vehicleFilterTypeExt.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()
                        ? new ApiAISearchSnapedObjectsManager(mContext, vehicleFilterTypeExt, vehicle)
                        : new AISearchSnapedObjectsManager(mContext, vehicleFilterTypeExt, vehicle);
                break;

            case 1541:
                List<Integer> humanAndVehicle = new ArrayList<>();
                humanAndVehicle.add(PlaybackConstants.AcptFilterType.ACPT_Vehicle.getValue());
                humanAndVehicle.add(PlaybackConstants.AcptFilterType.ACPT_HumanBody.getValue());
                manager = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()
                        ? new ApiAISearchSnapedObjectsManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL, humanAndVehicle)
                        : new AISearchSnapedObjectsManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL, humanAndVehicle);
                break;
        }
        return manager;
    }

    /**
     * The bounds check keeps a stale adapter position from indexing past dataList. The switch key
     * is the row's data type parsed as an int and compared with string resource IDs, so each row
     * is identified by its label resource.
     */
    private void doOnItemClick(final int position) {
        if (dataList != null && (position >= 0) && (position < dataList.size())) {
            final MultiTypeItem multiTypeItem = dataList.get(position);
            switch (Integer.valueOf(multiTypeItem.getDataType())) {
                case R.string.FACE_FACES_SEARCH_ALARMGROUP:
                    if (mBaseSearchSnapedFacesManager == null) {
                        return;
                    }
                    // The current alarm group selection is passed to the picker as JSON; with none
                    // set, an empty string is sent.
                    String json = "";
                    if (mBaseSearchSnapedFacesManager.getAlarmGroup() != null) {
                        json = JsonUtils.toJson(mBaseSearchSnapedFacesManager.getAlarmGroup());
                    }

                    Intent intent = new Intent(mContext, FaceGroupSelectionActivity.class);
                    // Code 771 is both the extra and the activity request code; setupGroup only
                    // acts on 771 when the picker's result comes back.
                    intent.putExtra("requestCode", 771);
                    intent.putExtra("Group id list", json);
                    // The context is cast to Activity to start for a result, so this view model
                    // must be built with an Activity context.
                    ActivityUtils.startActivityForResult((Activity) mContext, intent, 771);
                    break;
                case R.string.FACE_FACES_SEARCH_ALGORITHM:
                    if (multiTypeItem instanceof TextViewType1ItemViewModel) {
                        ViewEvent viewEvent = new ViewEvent<>(SHOW_ALGORTHM);
                        // Builds the selectable items from the manager's current algorithm list
                        // and posts them to the view; the view's choice returns through
                        // setAlgorthm.
                        List<MultiTypeItem> algorthmItems = SeletionItemDataServer.getAlgorthmItems(mContext, mBaseSearchSnapedFacesManager.getAlgorithm());
                        viewEvent.setData(algorthmItems);
                        setViewEvent(viewEvent);
                    }
                    break;
                case R.string.FACE_FACES_SEARCH_STARTTIME:
                    if (multiTypeItem instanceof TextViewType1ItemViewModel) {
                        TextViewType1ItemViewModel myModel = (TextViewType1ItemViewModel) multiTypeItem;
                        // The row's current text is handed to the picker along with the start-time
                        // request code.
                        String timeStr = myModel.viewStatus.tvCenterTextContent.get();
                        onStartTime(timeStr);
                    }
                    break;
                case R.string.FACE_FACES_SEARCH_ENDTIME:
                    if (multiTypeItem instanceof TextViewType1ItemViewModel) {
                        TextViewType1ItemViewModel myModel = (TextViewType1ItemViewModel) multiTypeItem;
                        String timeStr = myModel.viewStatus.tvCenterTextContent.get();
                        onEndTime(timeStr);
                    }
                    break;

            }
        }
    }

    @NonNull
    private HistoryEventManager.EventSearchCallback getEventSearchCallback() {
        if (mEventSearchCallback == null) {
            mEventSearchCallback = new HistoryEventManager.EventSearchCallback() {
                @Override
                public void eventSearchOver(List<RecordInfo> list) {
                    // An empty result closes the dialog and shows a toast. A non-empty result
                    // closes the dialog and opens the event list.
                    if (CollectionUtils.isEmpty(list)) {
                        dismissProgressDialog();
                        ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
                    } else {
                        dismissProgressDialog();
                        intent2EventList();
                    }
                }

                @Override
                public void eventLoadMoreOver(List<RecordInfo> list) {
                }

                @Override
                public void eventSearchNoData(PlaybackInfo playbackInfo) {
                    ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
                    dismissProgressDialog();
                }

                @Override
                public void eventLoadMoreNoData(PlaybackInfo playbackInfo) {
                }
            };
        }
        return mEventSearchCallback;
    }

    @NonNull
    private BaseSearchSnapedFacesManager.SearchResultCallback getResultCallback() {
        if (mSearchResultCallback == null) {
            mSearchResultCallback = new BaseSearchSnapedFacesManager.SearchResultCallback() {
                @Override
                public void searchSnapedResult(final SnapedObjsInfoTempCallback snapedObjsInfoTempCallback) {
                    // The dialog closes before processing, so the silent early returns in
                    // processSearchSnapedResult still leave no dialog open.
                    dismissProgressDialog();
                    processSearchSnapedResult(snapedObjsInfoTempCallback);
                }

                @Override
                public void searchSnapedFailed() {
                    dismissProgressDialog();
                    ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                }
            };
        }
        return mSearchResultCallback;
    }

    /**
     * The row adapter gets the edit-text and text-view row layouts, dataList and this view model;
     * the picture adapter renders one thumbnail layout per entry of pictureDataList.
     */
    private void initAdapter() {
        mDataAdapter = new MultipleItemAdapter<>(R.layout.layout_edittexttype1, -1, R.layout.layout_textviewtype1, -1, dataList, this);
        mPictureAdapter = new BaseRecyclerQuickAdapter(mContext, R.layout.layout_facethumbnailsitem, -1, pictureDataList);
    }

    /**
     * Chooses the row set by request code: face codes 1282 versus 1286 and 1287 differ by one
     * boolean flag, 1537 and 1538 use the object rows with both flags false, and the other object
     * codes with the first flag true. Each branch replaces dataList's contents in place, since
     * mDataAdapter holds that same list instance.
     */
    private void initDataList(int requestCode) {
        List<MultiTypeItem> mDataList = null;
        switch (requestCode) {
            case 1282:
                mDataList = InfoEditItemDataServer.getSearchSnapedFacesInfoEditItemData(mContext, false);
                dataList.clear();
                dataList.addAll(mDataList);
                mDataAdapter.notifyDataSetChanged();
                break;

            case 1286:
            case 1287:
                mDataList = InfoEditItemDataServer.getSearchSnapedFacesInfoEditItemData(mContext, true);
                dataList.clear();
                dataList.addAll(mDataList);
                mDataAdapter.notifyDataSetChanged();
                break;

            case 1537:
            case 1538:
                mDataList = InfoEditItemDataServer.getSearchSnapedObjectsInfoEditItemData(mContext, false, false);
                dataList.clear();
                dataList.addAll(mDataList);
                mDataAdapter.notifyDataSetChanged();
                break;

            case 1283:
            case 1284:
            case 1285:
            case 1539:
            case 1540:
            case 1541:
                mDataList = InfoEditItemDataServer.getSearchSnapedObjectsInfoEditItemData(mContext, true, false);
                dataList.clear();
                dataList.addAll(mDataList);
                mDataAdapter.notifyDataSetChanged();
                break;

            default:
                dataList.clear();
                dataList.addAll(mDataList);
                mDataAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Only code 1282 fetches group config here; for other codes groupBeanList stays empty.
     */
    private void initGroupConfig(int requestCode) {
        switch (requestCode) {
            case 1282:
                getGroupConfig();
                break;
        }
    }

    /**
     * Loads reference faces stored in FaceIntelligenceUtil under jsonKey. They are added with
     * hasFeature false, so the manager's copies carry only ID and feature version.
     */
    private void initJsonData(String jsonKey) {
        if (!TextUtils.isEmpty(jsonKey)) {
            String json = mFaceIntelligenceUtil.getJsonValue(jsonKey);
            List<FaceInfoBean> faceInfoBeanList = mFaceIntelligenceUtil.fromJsonList(json, FaceInfoBean.class);
            initPictureData(faceInfoBeanList, false);
        }
    }

    /**
     * Copies the form's starting values into the manager. An empty similarity field becomes "0",
     * so Integer.valueOf gets 0 rather than an empty string. The times are read into startTime and
     * endTime even without a manager, because the history event search in onStartSearch uses those
     * fields.
     */
    private void initManager() {
        MultiTypeItem temp = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        String simValue = "";
        if (temp instanceof EditTextType1ItemViewModel) {
            simValue = ((EditTextType1ItemViewModel) temp).viewStatus.etCenterTextContent.get();
        }
        if (TextUtils.isEmpty(simValue)) {
            simValue = "0";
        }

        temp = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_STARTTIME);
        if (temp instanceof TextViewType1ItemViewModel) {
            startTime = ((TextViewType1ItemViewModel) temp).viewStatus.tvCenterTextContent.get();
        }

        temp = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ENDTIME);
        if (temp instanceof TextViewType1ItemViewModel) {
            endTime = ((TextViewType1ItemViewModel) temp).viewStatus.tvCenterTextContent.get();
        }

        if (mBaseSearchSnapedFacesManager == null) {
            return;
        }
        mBaseSearchSnapedFacesManager.setSimilarity(Integer.valueOf(simValue));
        mBaseSearchSnapedFacesManager.setStartTime(startTime);
        mBaseSearchSnapedFacesManager.setEndTime(endTime);
    }

    /**
     * Turns a photo file into a reference face: decode it downsampled with 800 as the size
     * argument, rotate it by the degree read from the file, encode it as base64 and send it to the
     * device as a compare face. The returned face info goes to initPictureData with features kept.
     */
    private void initPathData(String path) {
        if (!TextUtils.isEmpty(path)) {
            Bitmap oldBitmap = BitmapUtils.decodeSampledBitmapFromFile(path,
                    800);
            int degree = BitmapUtils.getRotateDegree(path);
            Bitmap bitmap = BitmapUtils.getRotationAngleZeroBitmap(oldBitmap, degree);
            String base64 = BitmapUtils.bitmapToBase64(bitmap);
            // Rotation can return a new bitmap; only then is the decoded original recycled. When
            // both names refer to the same bitmap it is left alone.
            if (oldBitmap != bitmap) {
                if (!BitmapUtils.isEmptyBitmap(oldBitmap)) {
                    oldBitmap.recycle();
                }
            }
            showProgressDialog();
            if (mFaceIntelligenceUtil.getDevice().isNewApi()) {
                // The request carries one face, the base64 image in Image1, and sets count, image
                // and feature fields to 1.
                AddCompareFacesRequestBean addCompareFacesRequestBean = new AddCompareFacesRequestBean();
                addCompareFacesRequestBean.setMsgId("AI_addCompareFaces");
                addCompareFacesRequestBean.setCount(1);
                addCompareFacesRequestBean.setWithImage(1);
                addCompareFacesRequestBean.setWithFeature(1);
                List<FaceInfoBean> faceInfoBeans = new ArrayList<>();
                FaceInfoBean faceInfoBean = new FaceInfoBean();
                faceInfoBean.setImage1(base64);
                faceInfoBeans.add(faceInfoBean);
                addCompareFacesRequestBean.setFaceInfo(faceInfoBeans);
                ApiRequest<AddCompareFacesRequestBean> apiRequest = new ApiRequest<>();
                apiRequest.setData(addCompareFacesRequestBean);

                AiApi.addCompareFaces(Utils.getApp(), apiRequest, mFaceIntelligenceUtil.getDevice().getApiLoginInfo())
                        .subscribe(new Consumer<BaseResponse<AddCompareFacesResponseBean>>() {
                            @Override
                            public void accept(BaseResponse<AddCompareFacesResponseBean> response) throws Exception {
                                dismissProgressDialog();
                                AddCompareFacesResponseBean aiAddCompareFacesCallback = response.getData();
                                List<FaceInfoBean> faceInfoBeanList = aiAddCompareFacesCallback.getFaceInfo();
                                initPictureData(faceInfoBeanList, true);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissProgressDialog();
                                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                            }
                        });
            } else {
                // Legacy path: a non-success return code closes the dialog and toasts at once;
                // otherwise the reply arrives in dataCallback.aiAddCompareFacesCallback, which
                // closes the dialog.
                RSDefine.RSErrorCode rsErrorCode = mAIHelper.aiAddCompareFaces(base64, 1, 1, dataCallback);
                if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
                    dismissProgressDialog();
                    ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                }
            }

        }
    }

    /**
     * For each non-null face it builds two things. The first is a trimmed copy holding only ID,
     * feature version and, when hasFeature, the feature; these are collected for the manager's
     * search. The second is a thumbnail row showing the full bean, with its base64 Image1 decoded
     * to a bitmap. The trimmed list replaces the manager's face info, while thumbnails are
     * appended. A null list still sets an empty list on the manager.
     */
    private void initPictureData(List<FaceInfoBean> faceInfoBeanList, boolean hasFeature) {
        List<FaceInfoBean> tempFaceInfoBeanList = new ArrayList<>();
        if (faceInfoBeanList != null) {
            FaceThumbnailsItemViewModel faceThumbnailsItemViewModel;
            for (FaceInfoBean faceInfo : faceInfoBeanList) {
                if (faceInfo == null) {
                    continue;
                }

                FaceInfoBean faceInfoBean = new FaceInfoBean();
                faceInfoBean.setId(faceInfo.getId());
                if (hasFeature) {
                    faceInfoBean.setFeature(faceInfo.getFeature());
                }
                faceInfoBean.setFtVersion(faceInfo.getFtVersion());

                tempFaceInfoBeanList.add(faceInfoBean);

                faceThumbnailsItemViewModel = new FaceThumbnailsItemViewModel(mContext);
                faceThumbnailsItemViewModel.setCheckBox(View.GONE);
                faceThumbnailsItemViewModel.setData(faceInfo);
                byte[] depedecode = EncodeUtils.base64Decode(faceInfo.getImage1());
                Bitmap bitmap = BitmapFactory.decodeByteArray(depedecode, 0, depedecode.length);
                faceThumbnailsItemViewModel.obserBitmap.set(bitmap);
                pictureDataList.add(faceThumbnailsItemViewModel);
            }
        }
        if (mBaseSearchSnapedFacesManager != null) {
            mBaseSearchSnapedFacesManager.setFaceInfo(tempFaceInfoBeanList);
        }

        // refresh the picture views on the main thread
        Observable<Integer> objectObservable = Observable.just(1);
        // Posting through the main-thread scheduler lets this method be called from network or
        // device callbacks while the bound fields and adapter are still updated on the main
        // thread.
        objectObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer var) -> updatePictureView(var));
    }

    private void intent2EventList() {
        Intent intent = new Intent(mContext, EventListActivity.class);
        // The event list screen receives this screen's original request code.
        intent.putExtra("requestCode", mRequestCode);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Passes the storage key rather than the JSON itself; the key must match what
     * processSearchSnapedResult stored through putJosn.
     */
    private void intentToFaceShowGetSnapedFaces(String jsonValue, int requestCode, String verifyName) {
        Intent intent = new Intent(mContext, FaceShowGetSnapedFacesActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("mTitle", verifyName);
        intent.putExtra("jsonKey", jsonValue);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Rebuilds groupBeanList from the Api reply, skipping null entries, and selects every loaded
     * group ID as the alarm group. Example: groups with IDs 3, null, 8 give a groupBeanList of two
     * beans and an alarm group of [3, 8].
     */
    private void processApiGetGroupConfigCallback(GetFacesGroupResponseBean getFacesGroupResponseBean) {
        groupBeanList.clear();
        ArrayList<Long> groupIdLongList = new ArrayList<>();
        List<GroupBean> groupBeans = getFacesGroupResponseBean.getGroup();
        for (int i = 0; i < groupBeans.size(); i++) {
            GroupBean groupBean = groupBeans.get(i);
            if (groupBean == null) {
                continue;
            }
            groupBeanList.add(groupBean);
            groupIdLongList.add(groupBean.getId());
        }
        mBaseSearchSnapedFacesManager.setAlarmGroup(groupIdLongList);
    }

    /**
     * Legacy counterpart of processApiGetGroupConfigCallback. A null reply, missing data or group
     * list, or a non-success Result shows a group error toast and stops, leaving the previous
     * groups in place. Otherwise every non-null group is kept and all their IDs become the alarm
     * group.
     */
    private void processGetGroupConfigCallback(AIGetGroupConfigCallback aiGetGroupConfigCallback) {
        if (aiGetGroupConfigCallback == null || aiGetGroupConfigCallback.getData() == null
                || aiGetGroupConfigCallback.getData().getGroup() == null
                || aiGetGroupConfigCallback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        groupBeanList.clear();
        ArrayList<Long> groupIdLongList = new ArrayList<>();
        List<GroupBean> groupBeans = aiGetGroupConfigCallback.getData().getGroup();
        for (int i = 0; i < groupBeans.size(); i++) {
            GroupBean groupBean = groupBeans.get(i);
            if (groupBean == null) {
                continue;
            }
            groupBeanList.add(groupBean);
            groupIdLongList.add(groupBean.getId());
        }

        mBaseSearchSnapedFacesManager.setAlarmGroup(groupIdLongList);
    }

    /**
     * Handles a finished manager search. A missing or non-success reply returns without a message,
     * and a zero count toasts no data. Otherwise the whole reply is saved as JSON under
     * "AI_getSnapedObjects" and the results screen opens with a request code derived from the
     * manager's picture type.
     */
    private void processSearchSnapedResult(final SnapedObjsInfoTempCallback snapedObjsInfoTempCallback) {
        if (mBaseSearchSnapedFacesManager == null) {
            return;
        }
        if (snapedObjsInfoTempCallback == null || snapedObjsInfoTempCallback.getData() == null) {
            return;
        } else if (PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue() != snapedObjsInfoTempCallback.getData().getResult()) {
            return;
        } else if (snapedObjsInfoTempCallback.getData().getCount() == 0) {
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
            return;
        }

        mFaceIntelligenceUtil.putJosn("AI_getSnapedObjects", JsonUtils.toJson(snapedObjsInfoTempCallback));

        PlaybackConstants.AcptFilterType PicType;
        // This chain narrows the manager's picture type to the five handled filters; any other
        // type returns without opening a screen.
        if (PlaybackConstants.AcptFilterType.ACPT_HumanBody == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            PicType = PlaybackConstants.AcptFilterType.ACPT_HumanBody;
        } else if (PlaybackConstants.AcptFilterType.ACPT_Vehicle == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            PicType = PlaybackConstants.AcptFilterType.ACPT_Vehicle;
        } else if (PlaybackConstants.AcptFilterType.ACPT_ALL == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            PicType = PlaybackConstants.AcptFilterType.ACPT_ALL;
        } else if (PlaybackConstants.AcptFilterType.ACPT_Face == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            PicType = PlaybackConstants.AcptFilterType.ACPT_Face;
        } else if (PlaybackConstants.AcptFilterType.ACPT_ALL_Face == mBaseSearchSnapedFacesManager.getAiCamPicType()) {
            PicType = PlaybackConstants.AcptFilterType.ACPT_ALL_Face;
        } else {
            return;
        }

        int requestCode;
        String verifyName = "";
        // Example: a body search maps to 1283 whatever code opened this screen, while
        // ACPT_ALL_Face keeps mRequestCode, so 1286 and 1287 stay distinct. Only a face search
        // passes a title, taken from the first reference thumbnail's name, and only when a
        // thumbnail exists.
        switch (PicType) {
            case ACPT_HumanBody:
                requestCode = 1283;
                break;
            case ACPT_Vehicle:
                requestCode = 1284;
                break;
            case ACPT_ALL:
                requestCode = 1285;
                break;
            case ACPT_Face:
                requestCode = 1282;
                if(pictureDataList.size()>0){
                    verifyName = pictureDataList.get(0).getData().getName();
                }
                break;
            case ACPT_ALL_Face:
                requestCode = mRequestCode;
                break;
            default:
                return;
        }

        intentToFaceShowGetSnapedFaces("AI_getSnapedObjects",
                requestCode, verifyName);
    }

    /**
     * The picker is built once, with resultHandler and fixed lower and upper date bounds, then
     * reused; later calls only update it with the new arguments and request code. That request
     * code travels back to resultHandler.handle, which decides which time field is filled.
     */
    private void showDateTimeDialog(String time, String titleContent, int requestCode) {
        if (timePicker == null) {
            timePicker = new CustomDatePicker(mContext, dateFormat, time, resultHandler,
                    "1900-01-01 08:00:00", "2100-12-31 23:59:59", requestCode);
            timePicker.showSpecificTime(true);
            timePicker.setDayIsLoop(true);
            timePicker.setSupportAnimation(false);
        } else {
            timePicker.updateTitle(time, requestCode);
        }
        timePicker.show(titleContent);
    }

    /**
     * Filled lazily: the picker by showDateTimeDialog, the two search callbacks by their getters.
     */
    private CustomDatePicker timePicker;
    private HistoryEventManager.EventSearchCallback mEventSearchCallback;
    private BaseSearchSnapedFacesManager.SearchResultCallback mSearchResultCallback;

    /**
     * Loads face group config and ends in one of the two process methods, which set the alarm
     * group. The Api path builds a request bean and parses the raw reply itself; the legacy path
     * passes flags to AIHelper, and its reply arrives at dataCallback.aiGetGroupConfigCallback.
     */
    public void getGroupConfig() {
        if (mFaceIntelligenceUtil.getDevice().isNewApi()) {
            GetFacesGroupRequestBean getFacesGroupRequestBean = new GetFacesGroupRequestBean();
            getFacesGroupRequestBean.setMsgId("AI_getGroupConfig");
            getFacesGroupRequestBean.setTypeFlags(1);
            getFacesGroupRequestBean.setDefaultVal(1);
            getFacesGroupRequestBean.setWithInternal(0);
            getFacesGroupRequestBean.setSimpleInfo(1);
            ApiRequest<GetFacesGroupRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(getFacesGroupRequestBean);
            // This consumer parses the raw JSON. A missing "data" or "Result" throws inside
            // accept and reaches the error handler.
            AiApi.getFacesGroup(Utils.getApp(), apiRequest, mFaceIntelligenceUtil.getDevice().getApiLoginInfo())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            JSONObject response = new JSONObject(s);
                            JSONObject response2 = response.getJSONObject("data");
                            // A Result of 0 counts as success. The bean is built from the data
                            // object, with flags for whether the channel's device type is IPC and
                            // for the alarm-out check.
                            if (response2.getInt("Result") == 0) {
                                GetFacesGroupResponseBean faceResponseBean = GroupDataConverter.getGetFacesGroupResponseBeanByJson(mFaceIntelligenceUtil.getRsChannel().getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC, mFaceIntelligenceUtil.checkIsAIAlarmoutNormal(), response2.toString());
                                processApiGetGroupConfigCallback(faceResponseBean);
                            } else {
                                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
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
            if (mAIHelper == null) {
                return;
            }
            // A non-success code closes any dialog and toasts at once; otherwise the reply comes
            // later through dataCallback.
            RSDefine.RSErrorCode rsErrorCode = mAIHelper.aiGetGroupConfig(1, 1, 0, 1, dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        }
    }

    /**
     * Opens the shared picker for the end time, so resultHandler receives REQUESTCODE_ENDTIME.
     */
    public void onEndTime(String time) {
        showDateTimeDialog(mContext.getString(R.string.FACE_FACES_SEARCH_ENDTIME), time,
                REQUESTCODE_ENDTIME);
    }

    @Override
    public void onItemClick(int itemPosition) {
        doOnItemClick(itemPosition);
    }

    public void onResume() {
    }

    /**
     * Re-reads similarity because the user may have edited that row since initManager; an empty
     * field becomes 0. The count row's text is parsed into the count passed to startSearch, or 0
     * when empty. Times are not re-read here, since resultHandler keeps startTime, endTime and the
     * manager in step with the rows.
     */
    public void onStartSearch(View view) {
        MultiTypeItem temp = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        String simValue = "";
        if (temp instanceof EditTextType1ItemViewModel) {
            simValue = ((EditTextType1ItemViewModel) temp).viewStatus.etCenterTextContent.get();
        }
        if (TextUtils.isEmpty(simValue)) {
            simValue = "0";
        }

        temp = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_COUNT);
        String countValue = "";
        if (temp instanceof EditTextType1ItemViewModel) {
            countValue = ((EditTextType1ItemViewModel) temp).viewStatus.etCenterTextContent.get();
        }

        int count = 0;
        if (!TextUtils.isEmpty(countValue)) {
            count = Integer.valueOf(countValue);
        }
        showProgressDialog();
        // Codes 1537 and 1538 have no manager and search history events instead: 1538 uses type 32
        // and 1537 type 16384, over the startTime to endTime range, finishing in
        // getEventSearchCallback.
        switch (mRequestCode) {
            case 1538:
            case 1537:
                int type;
                if (1538 == mRequestCode) {
                    type = 32;
                } else {
                    type = 16384;
                }
                HistoryEventManager.INSTANCE.loadEvent(mFaceIntelligenceUtil.getRsChannel(), startTime, endTime, type, getEventSearchCallback());
                return;
        }
        // For other codes the manager runs the search. A non-success return closes the dialog at
        // once; otherwise getResultCallback receives the outcome.
        if (mBaseSearchSnapedFacesManager == null) {
            return;
        }
        mBaseSearchSnapedFacesManager.setSimilarity(Integer.valueOf(simValue));
        RSDefine.RSErrorCode rsErrorCode = mBaseSearchSnapedFacesManager.startSearch(mAIHelper, count, getResultCallback());
        if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    public void onStartTime(String time) {

        showDateTimeDialog(mContext.getString(R.string.FACE_FACES_SEARCH_STARTTIME),
                time, REQUESTCODE_STARTTIME);
    }

    /**
     * Shared receiver for AIHelper replies on the legacy path. The add-compare reply unregisters
     * this callback from FaceIntelligenceUtil before handling it, and onStop unregisters it as
     * well.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {

        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback aiGetGroupConfigCallback) {
            processGetGroupConfigCallback(aiGetGroupConfigCallback);
        }

        @Override
        public void aiAddCompareFacesCallback(AIAddCompareFacesCallback cameraAddCompareFacesCallback) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            if (cameraAddCompareFacesCallback != null && cameraAddCompareFacesCallback.getData() != null) {
                List<FaceInfoBean> faceInfoBeanList = cameraAddCompareFacesCallback.getData().getFaceInfo();
                initPictureData(faceInfoBeanList, true);
            }
        }

    };

    /**
     * Receives picked times. Example: picking a start time formats the millis with the same
     * pattern as dateFormat, stores the string in startTime, shows it in the start row and sets it
     * on the manager; REQUESTCODE_ENDTIME does the same for the end time. Any other request code
     * is ignored.
     */
    public CustomDatePicker.ResultHandler resultHandler = new CustomDatePicker.ResultHandler() {
        public final static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

        @Override
        public void handle(long time, int requestCode) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
            String timeStr = sdf.format(new Date(time));

            switch (requestCode) {
                case REQUESTCODE_STARTTIME:
                    startTime = timeStr;
                    MultiTypeItem temp = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_STARTTIME);
                    if (temp instanceof TextViewType1ItemViewModel) {
                        TextViewType1ItemViewModel myTemp = (TextViewType1ItemViewModel) temp;
                        myTemp.viewStatus.tvCenterTextContent.set(timeStr);
                    }

                    // Without a manager the row and field are still updated; only the manager call
                    // is skipped.
                    if (mBaseSearchSnapedFacesManager == null) {
                        return;
                    }
                    mBaseSearchSnapedFacesManager.setStartTime(timeStr);
                    break;
                case REQUESTCODE_ENDTIME:
                    endTime = timeStr;
                    temp = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ENDTIME);
                    if (temp instanceof TextViewType1ItemViewModel) {
                        TextViewType1ItemViewModel myTemp = (TextViewType1ItemViewModel) temp;
                        myTemp.viewStatus.tvCenterTextContent.set(timeStr);
                    }

                    if (mBaseSearchSnapedFacesManager == null) {
                        return;
                    }
                    mBaseSearchSnapedFacesManager.setEndTime(timeStr);
                    break;
            }
        }
    };

    /**
     * Releases the manager's state and unregisters dataCallback so device replies no longer reach
     * this view model.
     */
    public void onStop() {
        if (mBaseSearchSnapedFacesManager != null) {
            mBaseSearchSnapedFacesManager.clean();
        }
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**
     * Applies the algorithm choice made after a SHOW_ALGORTHM event: the result text goes into the
     * algorithm row and the list onto the manager.
     */
    public void setAlgorthm(List<Integer> temList, String resultText) {
        TextViewType1ItemViewModel algTem = (TextViewType1ItemViewModel)
                InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ALGORITHM);
        algTem.setCenterTextView(resultText,
                21, 0);

        mBaseSearchSnapedFacesManager.setAlgorithm(temList);
    }

    /**
     * Handles the group picker result for code 771: it sets the manager's alarm group, then
     * rebuilds the row text from matching group names. Example: loaded groups 3 "Staff", 8
     * "Guests", 9 "VIP" and selection [3, 9] give "Staff,VIP," with a trailing comma. Selecting
     * all three makes the sizes equal and shows the group-list string instead. IDs with no loaded
     * group add nothing.
     */
    public void setupGroup(int requestCode, List<Long> groupList) {
        switch (requestCode) {
            case 771:
                if (mBaseSearchSnapedFacesManager != null) {
                    mBaseSearchSnapedFacesManager.setAlarmGroup(groupList);
                }

                if (groupList != null && groupBeanList != null) {
                    StringBuilder selectionResult = new StringBuilder();
                    for (int i = 0; i < groupList.size(); i++) {
                        long idTmep = groupList.get(i);
                        for (int j = 0; j < groupBeanList.size(); j++) {
                            GroupBean groupBean = groupBeanList.get(j);
                            if (groupBean == null) {
                                continue;
                            }
                            if (idTmep == groupBean.getId()) {
                                selectionResult.append(groupBean.getName()).append(",");
                            }
                        }
                    }

                    MultiTypeItem itemTemp = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ALARMGROUP);
                    if (itemTemp instanceof TextViewType1ItemViewModel) {
                        String result = selectionResult.toString();
                        TextViewType1ItemViewModel temp = (TextViewType1ItemViewModel) itemTemp;
                        // The all-groups check compares counts only, using the list just set on
                        // the manager.
                        if (groupBeanList.size() == mBaseSearchSnapedFacesManager.getAlarmGroup().size()) {
                            result = mContext.getResources().getString(R.string.FACE_FACES_SEARCH_GROUPLIST);
                        }
                        temp.viewStatus.tvCenterTextContent.set(result);
                    }
                }
                break;
        }
    }
}
