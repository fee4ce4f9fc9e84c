package com.dallatia.camviewplus.utils;

import static com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode.rs_fail;
import static com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode.rs_success;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.event.EventBus;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GroupDataConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetHeatMapStatistics;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallbackDeserializer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallbackDeserializer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIMsgId;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AiGetCcStatistics;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceBatchOperationCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SearchQuantityCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.manager.GroupInfoStrategyFactory;
import com.dallatia.camviewplus.functions.FaceParamController;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.ActionEventType;
import com.dallatia.camviewplus.model.data.RSDefine.RSDeviceType;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide single instance that owns the face-parameter session for one channel at a time. It
 * receives native status and data callbacks and fans data out to every registered DataCallback.
 */
public enum  FaceIntelligenceUtil implements FaceIntelligenceCallback {
    INSTANCE;

    private static final String TAG = "FaceIntelligenceUtil";
    /**
     * Shared file path for the intelligence picture. It is the same for every channel, so each
     * write replaces the previous picture.
     */
    private static String intelligencePath = CamViewUtils.FACE_INTELLIGENCE_DIR + "/picture.jpg";
    /**
     * Locale.ENGLISH keeps digits and separators stable whatever the device locale is.
     * SimpleDateFormat is not thread-safe, so callers sharing it through getDateFormat should stay
     * on one thread.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public static final String SUCCESS = "success";
    public static final String FAILED = "failed";
    public ObservableField<String> statusText = new ObservableField<>("");
    /**
     * Set only when the app goes to the background with a live session (sessionId != 0). It tells
     * the foreground handler whether to reopen the session.
     */
    boolean resumeOnForeground = false;
    private Disposable rxSubscription;
    private HumanFaceParamCallback.StatusCallback statusCallback;
    private RSChannel rsChannel = null;
    private AbstractFaceGroupInfoStrategy groupInfoStrategy;

    /**
     * One-shot listener used when the app returns to the foreground while the device is offline.
     * It unregisters itself on the first connected state, so a reconnect after that does not
     * restart the session twice.
     */
    Observable.OnPropertyChangedCallback connectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (rsChannel != null && rsChannel.getmDevice() != null && rsChannel.getmDevice().isConnected.get()) {
                rsChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(this);
                startHumanFaceParam(rsChannel, statusCallback);
            }
        }
    };

    /**
     * Copy-on-write, so a callback may remove itself while the data loop is iterating without a
     * ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<HumanFaceParamCallback.DataCallback> dataCallbacks = new CopyOnWriteArrayList<>();
    private final FaceParamController faceParamController = new FaceParamController();
    /**
     * One-time handoff slots: getJsonValue removes an entry as it reads it, so each put can be
     * read only once.
     */
    private HashMap<String, String> jsonMap = new HashMap<>();

    FaceIntelligenceUtil() {
        initRxBus();
    }

    private void initRxBus() {
        // Events are delivered on the main thread, so lifecycle handling runs on the same thread
        // as the UI state it touches.
        rxSubscription = EventBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent event) throws Exception {
                        if (ActionEventType.ObserveForeground.equals(event.getEventType())) {
                            if (resumeOnForeground) {
                                FaceIntelligenceUtil.this.startHumanFaceParamWithForeground();
                            }
                        } else if (ActionEventType.ObserveBackground.equals(event.getEventType())) {
                            // A session id of 0 means no session is open, so nothing needs
                            // resuming when the app comes back.
                            if (faceParamController.getSessionId() != 0) {
                                resumeOnForeground = true;
                                FaceIntelligenceUtil.this.stopHumanFaceParamWithBackground();
                            } else {
                                resumeOnForeground = false;
                            }
                        } else if (ActionEventType.ObserveExitApp.equals(event.getEventType())) {
                            // On app exit the subscription is disposed. Because this is an enum
                            // singleton, it is never re-registered for the rest of the process.
                            rxSubscription.dispose();
                        }
                    }
                });
    }

    public void setFaceParamStatusCallBack(HumanFaceParamCallback.StatusCallback callback) {
        this.statusCallback = callback;
    }

    /**
     * Duplicates are ignored so the same listener is never notified twice for one message.
     */
    public void addFaceParamDataCallBack(HumanFaceParamCallback.DataCallback dataCallBack) {
        if (dataCallbacks.contains(dataCallBack)) {
            return;
        }

        dataCallbacks.add(dataCallBack);
    }

    public void removeFaceParamCallbackParam(HumanFaceParamCallback.DataCallback dataCallBack) {
        dataCallbacks.remove(dataCallBack);
    }

    /**
     * Drops every data listener and the status listener; release uses it when the channel is
     * dropped.
     */
    private void removeFaceParamCallbackParam() {
        dataCallbacks.clear();
        statusCallback = null;
    }

    public static String getIntelligencePath() {
        return intelligencePath;
    }

    @Override
    public void human_face_param_status_callback(String callback) {
        AppLog.e(TAG, "=====>> human_face_param_status_callback:  " + callback);

        if (statusCallback != null) {
            statusCallback.humanFaceParamStatusCallback(callback);
        }

        // Any status other than "success" shows an error toast, but only while a channel is bound.
        // After release, late failures stay silent.
        if (!TextUtils.isEmpty(callback)) {
            try {
                JSONObject jsonObject = new JSONObject(callback);
                String text = jsonObject.optString("status");
                statusText.set(text);
                if (!SUCCESS.equals(text) && rsChannel != null) {
                    ToastUtils.showShort(R.string.FACE_DATA_SESSION_ERROR);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebinds the singleton to channel. It always stops the previous session first, so at most one
     * session is open. New-API devices open no session and are reported as "success" at once.
     * Returns rs_fail if channel or its device is null.
     */
    public RSErrorCode startHumanFaceParam(RSChannel channel, HumanFaceParamCallback.StatusCallback statusCallback) {

        if (channel == null || channel.getmDevice() == null) {
            return rs_fail;
        }
        // The stop has to come before the fields are replaced. It also removes connectionCallback
        // from the old device, so a pending reconnect cannot restart the old channel.
        stopHumanFaceParamWithBackground();

        if (this.statusCallback != statusCallback) {
            this.statusCallback = statusCallback;
        }

        if (rsChannel != channel) {
            rsChannel = channel;
        }
        if (channel.getmDevice().isNewApi()) {
            statusText.set(SUCCESS);
            return rs_success;
        } else {
            return faceParamController.startHumanFaceParam(channel.getmDevice().getmConnection().getDeviceId(), this);
        }
    }

    /**
     * If the device is still offline, the restart waits for connectionCallback to fire. Otherwise
     * the pending listener is removed first so it cannot trigger a second start.
     */
    private void startHumanFaceParamWithForeground() {
        if (rsChannel != null && rsChannel.getmDevice() != null) {
            if (!rsChannel.getmDevice().isConnected.get()) {
                rsChannel.getmDevice().isConnected.addOnPropertyChangedCallback(connectionCallback);
                return;
            }
            rsChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(connectionCallback);
            startHumanFaceParam(rsChannel, statusCallback);
        }
    }

    /**
     * New-API devices always report success here without sending anything, even when offline.
     */
    public RSErrorCode sendHumanFaceParam(String faceParam) {
        AppLog.i(TAG, "=============>> sendHumanFaceParam: " + faceParam);

        if (rsChannel != null && rsChannel.getmDevice() != null) {
            if (rsChannel.getmDevice().isNewApi()) {
                return RSErrorCode.rs_success;
            }
            if (!rsChannel.getmDevice().isConnected.get()) {
                return rs_fail;
            }
            return faceParamController.sendHumanFaceParam(faceParam);
        }
        return rs_fail;
    }

    /**
     * The connected check comes before the new-API check, so offline new-API devices fail here,
     * unlike the one-argument overload. The listener is registered before sending so an immediate
     * reply is not missed, and it is removed again if the send fails.
     */
    public RSErrorCode sendHumanFaceParam(String faceParam, final HumanFaceParamCallback.DataCallback datacallback) {
        AppLog.i(TAG, "=============>> sendHumanFaceParam: " + faceParam);

        if (TextUtils.isEmpty(faceParam)) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        if (rsChannel != null && rsChannel.getmDevice() != null) {
            if (!rsChannel.getmDevice().isConnected.get()) {
                return rs_fail;
            }
            if (rsChannel.getmDevice().isNewApi()) {
                return RSErrorCode.rs_success;
            }
            addFaceParamDataCallBack(datacallback);

            RSErrorCode code = faceParamController.sendHumanFaceParam(faceParam);
            if (rs_fail == code) {
                removeFaceParamCallbackParam(datacallback);
            }
            return code;

        }
        return rs_fail;
    }

    /**
     * Full teardown: ends the session and then releases the channel, every listener and the
     * handoff map. Returns rs_fail and changes nothing when no channel is bound.
     */
    public RSErrorCode stopHumanFaceParam() {
        if (rsChannel != null && rsChannel.getmDevice() != null) {
            RSErrorCode errorCode;
            if (rsChannel.getmDevice().isNewApi()) {
                errorCode = RSErrorCode.rs_success;
            } else {
                errorCode = faceParamController.stopHumanFaceParam();
            }
            release();
            return errorCode;
        }
        return rs_fail;
    }

    /**
     * Ends only the native session. The channel and listeners are kept so
     * startHumanFaceParamWithForeground can reopen the session with the same setup.
     */
    private RSErrorCode stopHumanFaceParamWithBackground() {
        if (rsChannel != null && rsChannel.getmDevice() != null) {
            rsChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(connectionCallback);
        }

        RSErrorCode rs_code = faceParamController.stopHumanFaceParam();
        statusText.set("");

        return rs_code;
    }

    @Override
    public void human_face_param_data_callback(byte[] bytes) {

        try {
            // Bytes are decoded as UTF-8 before parsing. A malformed payload is logged and
            // dropped, and no listener is told.
            String callback = new String(bytes, "UTF-8");
            AppLog.d(TAG, "==========>> " + callback);
            JSONObject jsonObject = new JSONObject(callback);
            String result = jsonObject.optString("result");
            String reason = jsonObject.optString("reason");

            // A "failed" result goes to every listener and shows one toast per listener. Its body
            // is never routed by msgType.
            if (FAILED.equals(result)) {
                statusText.set(result + ":" + reason);
            }

            for (final HumanFaceParamCallback.DataCallback dataCallback : dataCallbacks) {
                if (FAILED.equals(result)) {
                    AppLog.d(TAG, "==========>>request error reason: " + reason);
                    dataCallback.aiParamFailedCallback(result, reason);
                    ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                } else {
                    faceDataCallback(callback, dataCallback);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppLog.e(TAG, "=========>> " + e.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            AppLog.e(TAG, "=========>> " + e.toString());
        }
    }

    /**
     * Routes a successful reply by its msgType to the matching listener method. Unknown types, or
     * a reply that won't parse, are dropped. For the count and batch types, a missing data block
     * still reaches the listener as null ids/results, a count of 0 and result -1.
     */
    private void faceDataCallback(String callback, HumanFaceParamCallback.DataCallback dataCallback) {

        AIMsgId aiMsgId = JsonUtils.fromJson(callback, AIMsgId.class);

        if (aiMsgId == null || aiMsgId.getMsgType() == null || dataCallback == null) {
            return;
        }

        String msg = aiMsgId.getMsgType();

        switch (msg) {
            case "AI_getHeatMapStatistics":
                AIGetHeatMapStatistics aiGetHeatMapStatistics = JsonUtils.fromJson(callback, AIGetHeatMapStatistics.class);
                if (aiGetHeatMapStatistics != null && aiGetHeatMapStatistics.getData() != null) {
                    dataCallback.aiGetHeatMapCallback(aiGetHeatMapStatistics);
                }
                break;
            case "AI_getGroupConfig":
                //Group info
                dataCallback.aiGetGroupConfigCallback(GroupDataConverter.getAIGetGroupConfigCallbackByJson(checkIsIPC(), checkIsAIAlarmoutNormal(), callback));
                break;

            case "AI_addGroup":
                //Add group info
                dataCallback.aiAddGroupCallback(GroupDataConverter.getAIAddGroupCallbackByJson(checkIsIPC(), checkIsAIAlarmoutNormal(), callback));
                break;

            case "AI_deleteGroup":
                //delete group info
                dataCallback.aiDeleteGroupCallback(callback);
                break;

            case "AI_modifyGroup":
                //modify group info
                FaceBatchOperationCallback modifyGroupCallback = JsonUtils.fromJson(callback, FaceBatchOperationCallback.class);

                Long msgId = null;
                List<Integer> result = null;
                if (modifyGroupCallback != null && modifyGroupCallback.getData() != null) {
                    msgId = modifyGroupCallback.getData().getMsgId();
                    result = modifyGroupCallback.getData().getResult();
                }
                dataCallback.aiModifyGroupCallback(msgId, result);
                break;

            case "AI_getAddedFaces":
                dataCallback.aiGetAddedFacesCallback(JsonUtils.fromJson(callback, AIGetAddedFacesCallback.class));
                break;
            case "AI_getAddedFacesById":
                dataCallback.aiGetAddedFacesByIdCallback(JsonUtils.fromJson(callback, AIGetAddedFacesCallback.class));
                break;

            case "AI_searchAddedFaces": {
                SearchQuantityCallBack searchQuantityCallBack = JsonUtils.fromJson(callback, SearchQuantityCallBack.class);
                Long msgId1 = null;
                int rsult = -1;
                int count = 0;
                if (searchQuantityCallBack != null && searchQuantityCallBack.getData() != null) {
                    msgId1 = searchQuantityCallBack.getData().getMsgId();
                    rsult = searchQuantityCallBack.getData().getResult();
                    count = searchQuantityCallBack.getData().getCount();
                }
                dataCallback.aiSearchAddedFacesCallback(msgId1, rsult, count);
                break;
            }
            case "AI_searchSnapedFaces": {
                SearchQuantityCallBack searchQuantityCallBack = JsonUtils.fromJson(callback, SearchQuantityCallBack.class);
                Long msgId1 = null;
                int rsult = -1;
                int count = 0;
                if (searchQuantityCallBack != null && searchQuantityCallBack.getData() != null) {
                    msgId1 = searchQuantityCallBack.getData().getMsgId();
                    rsult = searchQuantityCallBack.getData().getResult();
                    count = searchQuantityCallBack.getData().getCount();
                }
                dataCallback.aiSearchSnapedFacesCallback(msgId1, rsult, count);
                break;
            }
            case "AI_getSnapedFaces": {
                AIGetSnapedFacesCallback aiGetSnapedFacesCallback = parseAIGetSnpedFaces(callback);
                dataCallback.aiGetSnapedFacesCallback(aiGetSnapedFacesCallback);
                break;
            }
            case "AI_getSnapedFacesById":
                AIGetSnapedFacesCallback facesCallback = parseAIGetSnpedFaces(callback);
                dataCallback.aiGetSnapedFacesByIdCallback(facesCallback);
                break;
            case "AI_deleteFaces": {
                FaceBatchOperationCallback faceBatchOperationCallback = JsonUtils.fromJson(callback, FaceBatchOperationCallback.class);

                List<String> ids = null;
                Long msgId2 = null;
                int count1 = 0;
                List<Integer> result1 = null;
                if (faceBatchOperationCallback != null && faceBatchOperationCallback.getData() != null) {
                    msgId2 = faceBatchOperationCallback.getData().getMsgId();
                    count1 = faceBatchOperationCallback.getData().getCount();
                    result1 = faceBatchOperationCallback.getData().getResult();
                    ids = faceBatchOperationCallback.getData().getId();
                }
                dataCallback.aiDeleteFacesCallback(msgId2, count1, result1, ids);
                break;
            }
            case "AI_modifyFaces": {
                FaceBatchOperationCallback faceBatchOperationCallback = JsonUtils.fromJson(callback, FaceBatchOperationCallback.class);

                List<String> ids = null;
                Long msgId2 = null;
                int count1 = 0;
                List<Integer> result1 = null;
                if (faceBatchOperationCallback != null && faceBatchOperationCallback.getData() != null) {
                    msgId2 = faceBatchOperationCallback.getData().getMsgId();
                    count1 = faceBatchOperationCallback.getData().getCount();
                    result1 = faceBatchOperationCallback.getData().getResult();
                    ids = faceBatchOperationCallback.getData().getId();
                }
                dataCallback.aiModifyFacesCallback(msgId2, count1, result1, ids);
                break;
            }
            case "AI_changeFacesGroup": {
                FaceBatchOperationCallback faceBatchOperationCallback = JsonUtils.fromJson(callback, FaceBatchOperationCallback.class);

                List<String> ids = null;
                Long msgId2 = null;
                int count1 = 0;
                List<Integer> result1 = null;
                if (faceBatchOperationCallback != null && faceBatchOperationCallback.getData() != null) {
                    msgId2 = faceBatchOperationCallback.getData().getMsgId();
                    count1 = faceBatchOperationCallback.getData().getCount();
                    result1 = faceBatchOperationCallback.getData().getResult();
                    ids = faceBatchOperationCallback.getData().getId();
                }
                dataCallback.aiChangeFacesGroupCallback(msgId2, count1, result1, ids);
                break;
            }
            case "AI_addFaces": {
                FaceBatchOperationCallback faceBatchOperationCallback = JsonUtils.fromJson(callback, FaceBatchOperationCallback.class);

                List<String> ids = null;
                Long msgId2 = null;
                int count1 = 0;
                List<Integer> result1 = null;
                if (faceBatchOperationCallback != null && faceBatchOperationCallback.getData() != null) {
                    msgId2 = faceBatchOperationCallback.getData().getMsgId();
                    count1 = faceBatchOperationCallback.getData().getCount();
                    result1 = faceBatchOperationCallback.getData().getResult();
                    ids = faceBatchOperationCallback.getData().getId();
                }
                dataCallback.aiAddFacesCallback(msgId2, count1, result1, ids);
                break;
            }

            case "AI_getExtraFaces": {
                AIGetExtFacesCallback extFacesCallback = JsonUtils.fromJson(callback, AIGetExtFacesCallback.class);
                dataCallback.aiGetExtFacesCallback(extFacesCallback);
                break;
            }
            case "AI_deleteExtraFaces": {
                FaceBatchOperationCallback faceBatchOperationCallback = JsonUtils.fromJson(callback, FaceBatchOperationCallback.class);

                List<String> ids = null;
                Long msgId2 = null;
                int count1 = 0;
                List<Integer> result1 = null;
                if (faceBatchOperationCallback != null && faceBatchOperationCallback.getData() != null) {
                    msgId2 = faceBatchOperationCallback.getData().getMsgId();
                    count1 = faceBatchOperationCallback.getData().getCount();
                    result1 = faceBatchOperationCallback.getData().getResult();
                    ids = faceBatchOperationCallback.getData().getId();
                }
                dataCallback.aiDeteleExtraFacesCallback(msgId2, count1, result1, ids);
                break;
            }
            case "AI_addCompareFaces":
                AIAddCompareFacesCallback addCompareFacesCallback = JsonUtils.fromJson(callback, AIAddCompareFacesCallback.class);
                dataCallback.aiAddCompareFacesCallback(addCompareFacesCallback);
                break;

            case "AI_addExtraFaces": {
                FaceBatchOperationCallback faceBatchOperationCallback = JsonUtils.fromJson(callback, FaceBatchOperationCallback.class);

                List<String> ids = null;
                Long msgId2 = null;
                int count1 = 0;
                List<Integer> result1 = null;
                if (faceBatchOperationCallback != null && faceBatchOperationCallback.getData() != null) {
                    msgId2 = faceBatchOperationCallback.getData().getMsgId();
                    count1 = faceBatchOperationCallback.getData().getCount();
                    result1 = faceBatchOperationCallback.getData().getResult();
                    ids = faceBatchOperationCallback.getData().getId();
                }
                dataCallback.aiAddExtraFacesCallback(msgId2, count1, result1, ids);
                break;
            }
            case "AI_getSnapedObjectsById":
                AIGetSnapedObjectsCallback objectsCallback = parseAIGetSnpedObjects(callback);
                dataCallback.aiGetSnapedObjectsByIdCallback(objectsCallback);
                break;
            case "AI_searchSnapedObjects": {
                SearchQuantityCallBack searchQuantityCallBack = JsonUtils.fromJson(callback, SearchQuantityCallBack.class);
                Long msgId1 = null;
                int rsult = -1;
                int count = 0;
                if (searchQuantityCallBack != null && searchQuantityCallBack.getData() != null) {
                    msgId1 = searchQuantityCallBack.getData().getMsgId();
                    rsult = searchQuantityCallBack.getData().getResult();
                    count = searchQuantityCallBack.getData().getCount();
                }
                dataCallback.aiSearchSnapedObjectsCallback(msgId1, rsult, count);
                break;
            }
            case "AI_getSnapedObjects":
                AIGetSnapedObjectsCallback objectsCallback1 = parseAIGetSnpedObjects(callback);
                dataCallback.aiGetSnapedObjectsCallback(objectsCallback1);
                break;

            case "AI_getCCStatistics":
                AiGetCcStatistics aiGetCcStatistics = JsonUtils.fromJson(callback, AiGetCcStatistics.class);
                if (aiGetCcStatistics != null && aiGetCcStatistics.getData() != null) {
                    dataCallback.aiGetCcStatisticsCallback(aiGetCcStatistics);
                }
                break;

            default:
                break;
        }
    }

    /**
     * A new Gson with the custom deserializer is built on each call. On bad JSON the raw text is
     * logged and reported, and null is returned, so listeners must handle null.
     */
    public static AIGetSnapedFacesCallback parseAIGetSnpedFaces(String callback) {
        AIGetSnapedFacesCallback aiGetSnapedFacesCallback = null;

        try {
            AIGetSnapedFacesCallbackDeserializer getSnapedFacesCallbackDeserializer
                    = new AIGetSnapedFacesCallbackDeserializer();

            Gson facesGson = new GsonBuilder()
                    .registerTypeHierarchyAdapter(AIGetSnapedFacesCallback.class, getSnapedFacesCallbackDeserializer)
                    .create();
            aiGetSnapedFacesCallback = facesGson.fromJson(callback, AIGetSnapedFacesCallback.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            AppLog.e(TAG, callback);
            com.tencent.bugly.crashreport.b_2.b(TAG, callback);
        }

        return aiGetSnapedFacesCallback;
    }

    public static AIGetSnapedObjectsCallback parseAIGetSnpedObjects(String callback) {
        AIGetSnapedObjectsCallback aiGetSnapedObjectsCallback = null;
        try {
            AIGetSnapedObjectsCallbackDeserializer getSnapedObjectsCallbackDeserializer
                    = new AIGetSnapedObjectsCallbackDeserializer();

            Gson objectsGson = new GsonBuilder()
                    .registerTypeHierarchyAdapter(AIGetSnapedObjectsCallback.class, getSnapedObjectsCallbackDeserializer)
                    .create();
            aiGetSnapedObjectsCallback = objectsGson.fromJson(callback, AIGetSnapedObjectsCallback.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            AppLog.e(TAG, callback);
            com.tencent.bugly.crashreport.b_2.b(TAG, callback);
        }

        return aiGetSnapedObjectsCallback;
    }

    /**
     * Check device is IPC
     *
     * @return Is IPC return true otherwise return false
     */
    public boolean checkIsIPC() {
        RSDevice device = getDevice();
        if (device == null) {
            return false;
        }
        return getDevice().getmDeviceType() == RSDeviceType.IPC;
    }


    /**
     * Check if AI alarm is linked to a normal interface
     */
    public boolean checkIsAIAlarmoutNormal() {
        RSDevice device = getDevice();
        if (device == null) {
            return false;
        }
        // New-API devices read the flag from the channel; older devices read it from the device.
        if (getDevice().isNewApi()) {
            return rsChannel.isShowAi();
        } else {
            return getDevice().checkIsAIAlarmoutNormal();
        }
    }

    /**
     * Returns null for empty input or a non-array/syntax error; otherwise one element per array
     * entry, including nulls from JsonUtils. getAsJsonArray throws IllegalStateException for a
     * non-array, and that exception is not caught here.
     */
    public <T> List<T> fromJsonList(String json, Class<T> cls) {
        try {
            if (!TextUtils.isEmpty(json)) {
                List<T> mList = new ArrayList<>();
                JsonArray array = new JsonParser().parse(json).getAsJsonArray();

                for (final JsonElement elem : array) {
                    T classInfo = JsonUtils.fromJson(elem, cls);
                    mList.add(classInfo);
                }

                return mList;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears the listener only if it is still the current one, so a stale screen cannot unregister
     * its replacement.
     */
    public void clearStatusCallback(HumanFaceParamCallback.StatusCallback statusCallback) {
        if(this.statusCallback == statusCallback){
            this.statusCallback = null;
        }
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public List<RSChannel> getChannelList() {
        if (getDevice() == null) {
            return null;
        }
        return ChannelUtils.getChannelListNoZero(getDevice());
    }

    public ChannelModel getChannelModel(int position) {
        List<RSChannel> channelList = getChannelList();
        if (channelList == null) {
            return null;
        }

        // Positions index the channel list without the zero channel, so they may differ from
        // channel numbers.
        if (position >= 0 && position < channelList.size()) {
            return channelList.get(position).getModel();
        }
        return null;
    }

    public String getChannelName(int position) {
        if (getChannelModel(position) == null) {
            return null;
        }
        return getChannelModel(position).getChannelName();
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    /**
     * Built lazily for the currently bound channel; release nulls it so the next call rebuilds it.
     */
    public AbstractFaceGroupInfoStrategy getGroupInfoStrategy() {
        if (groupInfoStrategy == null) {
            groupInfoStrategy = GroupInfoStrategyFactory.build(DallaTiaApplication.getInstance(), this);
        }
        return groupInfoStrategy;
    }

    public String getJsonValue(String name) {
        String value = jsonMap.get(name);
        jsonMap.remove(name);
        return value;
    }

    public void putJosn(String name, String value) {
        jsonMap.put(name, value);
    }

    public void release() {
        rsChannel = null;
        statusText.set("");
        groupInfoStrategy = null;//Needs to be re-retrieved after channel changes
        removeFaceParamCallbackParam();
        clearJsonMap();
    }

    public RSDevice getDevice() {
        if (getRsChannel() != null) {
            return getRsChannel().getmDevice();
        }
        return null;
    }

    private void clearJsonMap() {
        if (jsonMap != null) {
            jsonMap.clear();
        }
    }
}
