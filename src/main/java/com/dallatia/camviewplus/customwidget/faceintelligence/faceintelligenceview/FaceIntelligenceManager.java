/*
 * Loads, toggles and saves the video-analytics settings of one device channel, such as pedestrian
 * or vehicle detection, perimeter zone and line, object left or lost, face, cross counting and
 * heat map. Each setting arrives as a JSON bean fetched through RSRemoteSetting on an io thread
 * and is parsed into either an NVR or an IPC variant field, chosen by isIPC. The enable getters
 * read a per-channel bitmask from the ParamIntInfo bean; the enable setters change only the loaded
 * bean's channel switch, and a later save sends that bean back. setRsChannel has to be called
 * before any query or save, because both read mChannel, and a kind has to be queried before its
 * enable setter or save has anything to act on. Results come back through OnRequestCallback keyed
 * by the msgType string, and LoadInterface shows and hides a loading indicator around each
 * request.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.BaseBean;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.CrossCountInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.GoodsLostLegacyInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.HeatMapInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.ParamIntInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.PedestrianInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.PerimeterLineInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.PerimeterZoneInfo;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class FaceIntelligenceManager implements FaceIntelligenceInterface {

    private static final String TAG = "FaceIntelligenceManager";

    /**
     * Set from the device type in setRsChannel; it decides which field of each NVR/IPC pair the
     * checks, finders, queries and saves read or write.
     */
    private boolean isIPC;

    /**
     * Bit positions inside funSwitchDisplay. For example, the cross-count bit (BIT_PCC, 5) has the
     * value 32 in the mask.
     */
    private static final int BIT_PID = 0;
    private static final int BIT_LCD = 1;
    private static final int BIT_SOD = 2;
    private static final int BIT_HD = 3;
    private static final int BIT_FD = 4;
    private static final int BIT_PCC = 5;

    /**
     * Channel number used by every finder to pick the matching entry out of a bean's channel list.
     */
    private int mChannelNo;
    private RSChannel mChannel;

    /**
     * Each kind of request has its own handle, so starting a new request of the same kind cancels
     * a pending one without touching the other two kinds.
     */
    private Disposable saveDisposable;
    private Disposable queryAllDisposable;
    private Disposable queryDisposable;

    /**
     * mParamIntChannel is a lazy cache of the mParamIntInfo entry for mChannelNo. It is reset by
     * queryAllStatus when a new mask arrives and by clear.
     */
    private ParamIntInfo mParamIntInfo;
    private ParamIntInfo.Channel mParamIntChannel;

    private PedestrianInfo.NVRPedestrianInfo mPedestrianInfo;//NVR行人车辆信息
    private PedestrianInfo.IPCPedestrianInfo mIPCPedestrianInfo;//IPC行人车辆信息

    private PerimeterZoneInfo.NVRPerimeterZoneInfo mPerimeterZoneInfo;// NVR周界入侵信息
    private PerimeterZoneInfo.IPCPerimeterZoneInfo mIPCPerimeterZoneInfo;// IPC周界入侵信息

    private PerimeterLineInfo mPerimeterLineInfo;// NVR越线检测信息
    private PerimeterLineInfo.IPCPerimeterLineInfo mIPCPerimeterLineInfo;// IPC越线检测信息

    private GoodsLostLegacyInfo mGoodsLostLegacyInfo;// 物品丢失物品遗留信息

    private FaceInfoBean.NVRFaceInfoBean mFaceInfo;// 人脸信息
    private FaceInfoBean.IPCFaceInfoBean mIPCFaceInfo;// IPC人脸信息

    private HeatMapInfo mHeatMapInfo;// 热度图信息

    private CrossCountInfo.NVRCrossCountInfo mCrossCountInfo;
    private CrossCountInfo.IPCCrossCountInfo mIPCCrossCountInfo;

    private LoadInterface mLoadInterface;

    private OnRequestCallback onRequestCallback;

    /**
     * The check helpers return true when the bean for the current device type has not been loaded.
     * Query methods use them to decide whether to fetch, and save methods use them to refuse
     * early.
     */
    private boolean checkCrossChannelInfoNull() {
        return isIPC ? (mIPCCrossCountInfo == null) : mCrossCountInfo == null;
    }

    private boolean checkFaceInfoNull() {
        return (isIPC ? mIPCFaceInfo : mFaceInfo) == null;
    }

    /**
     * Shifts the mask right by index and tests the lowest bit. With mask 10 (binary 1010), index 1
     * gives 5 & 1 = 1, so true, and index 2 gives 2 & 1 = 0, so false. The result is false
     * whenever no param entry exists for this channel.
     */
    private boolean checkFunAbility(int index) {
        return getParamIntChannel() != null && ((getParamIntChannel().getFunSwitchDisplay() >> index) & 1) == 1;
    }

    private boolean checkHumanInfoNull() {
        return (isIPC ? mIPCPedestrianInfo : mPedestrianInfo) == null;
    }

    private boolean checkLCDInfoNull() {
        return (isIPC ? mIPCPerimeterLineInfo : mPerimeterLineInfo) == null;
    }

    private boolean checkPIDChannelInfoNull() {
        return (isIPC ? mIPCPerimeterZoneInfo : mPerimeterZoneInfo) == null;
    }

    private boolean checkSODChannelInfoNull() {
        return mGoodsLostLegacyInfo == null;
    }

    private void dismissLoading() {
        if (mLoadInterface != null) mLoadInterface.dismissLoading();
    }

    /**
     * A handle is nulled only when it was still live. A handle that has already finished keeps its
     * reference until it is overwritten.
     */
    private void disposeQuery() {
        if (queryDisposable != null && !queryDisposable.isDisposed()) {
            queryDisposable.dispose();
            queryDisposable = null;
        }
    }

    private void disposeQueryAll() {
        if (queryAllDisposable != null && !queryAllDisposable.isDisposed()) {
            queryAllDisposable.dispose();
            queryAllDisposable = null;
        }
    }

    private void disposeSave() {
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
            saveDisposable = null;
        }
    }

    /**
     * The finders scan linearly and return the first entry whose channel equals mChannelNo, or
     * null. They dereference the bean and getData() without checks, so callers have to make sure
     * the bean is loaded first.
     */
    private CrossCountInfo.Channel<List<Integer>, List<Integer>> getCrossCountChannel() {
        for (CrossCountInfo.Channel<List<Integer>, List<Integer>> channel : mCrossCountInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo)
                return channel;
        }
        return null;
    }

    private FaceInfoBean.ChannelInfo<List<Integer>, List<Integer>> getFaceChannel() {
        for (FaceInfoBean.ChannelInfo<List<Integer>, List<Integer>> channel : mFaceInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    private GoodsLostLegacyInfo.Channel getGoodsLostChannel() {
        for (GoodsLostLegacyInfo.Channel channel : mGoodsLostLegacyInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    private HeatMapInfo.Channel getHeatMapChannel() {
        for (HeatMapInfo.Channel channel : mHeatMapInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    private PedestrianInfo.Channel<List<Integer>, List<Integer>> getHumanChannel() {
        for (PedestrianInfo.Channel<List<Integer>, List<Integer>> channel : mPedestrianInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    private CrossCountInfo.Channel<Integer, List<Integer>> getIPCCrossCountChannel() {
        for (CrossCountInfo.Channel<Integer, List<Integer>> channel :
                mIPCCrossCountInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo)
                return channel;
        }
        return null;
    }

    private FaceInfoBean.ChannelInfo<Integer, Integer> getIPCFaceChannel() {
        for (FaceInfoBean.ChannelInfo<Integer, Integer> channel : mIPCFaceInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    private PedestrianInfo.Channel<Integer, List<Integer>> getIPCHumanChannel() {
        for (PedestrianInfo.Channel<Integer, List<Integer>> channel : mIPCPedestrianInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    private PerimeterLineInfo.IPCPerimeterLineInfo.Channel getIPCPerimeterLineChannel() {
        for (PerimeterLineInfo.IPCPerimeterLineInfo.Channel channel : mIPCPerimeterLineInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    private PerimeterZoneInfo.Channel<Integer, Integer> getIPCPerimeterZoneChannel() {
        for (PerimeterZoneInfo.Channel<Integer, Integer> channel : mIPCPerimeterZoneInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    /**
     * Filled only while the cache is empty. The loop has no break, so if several entries match,
     * the last one wins. When nothing matches, the cache stays null and the next call scans again.
     */
    private ParamIntInfo.Channel getParamIntChannel() {
        if (mParamIntChannel == null && mParamIntInfo != null && mParamIntInfo.getData() != null) {
            for (ParamIntInfo.Channel channel : mParamIntInfo.getData().getChannel()) {
                if (channel != null && channel.getChannel() == mChannelNo) {
                    mParamIntChannel = channel;
                }
            }
        }
        return mParamIntChannel;
    }

    private PerimeterLineInfo.Channel getPerimeterLineChannel() {
        for (PerimeterLineInfo.Channel channel : mPerimeterLineInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    private PerimeterZoneInfo.Channel<List<Integer>, List<Integer>> getPerimeterZoneChannel() {
        for (PerimeterZoneInfo.Channel<List<Integer>, List<Integer>> channel : mPerimeterZoneInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) return channel;
        }
        return null;
    }

    private void onFailed(String msg) {
        if (onRequestCallback != null) onRequestCallback.onFailed(msg);
    }

    private void onSuccess(String msg) {
        if (onRequestCallback != null) onRequestCallback.onSuccess(msg);
    }

    /**
     * Fetches only the feature bitmask (getParamIntInfo) so the enable getters reflect the device.
     * Other queries call it after loading their own bean.
     */
    private void queryAllStatus() {
        disposeQueryAll();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // The request body is {"msgType":"getParamIntInfo","data":{"AiParam":""}}.
                // queryParam builds the same shape with its own msgType.
                JSONObject data = new JSONObject();
                data.put("AiParam", "");
                JSONObject param = new JSONObject();
                param.put("msgType", "getParamIntInfo");
                param.put("data", data);
                String apiInfo = RSRemoteSetting.getParameter(mChannel.getmDevice(),
                        429,
                        900,
                        param);
                AppLog.debug(TAG, "query all status: " + apiInfo);
                // getParameter signals failure with the literal string "err", which is routed to
                // onError here.
                if ("err".equals(apiInfo)) {
                    emitter.onError(new Throwable("get param err"));
                } else {
                    emitter.onNext(apiInfo);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // subscribe(Observer) returns nothing, so the handle is captured here; it
                        // is the only reference disposeQueryAll can cancel.
                        queryAllDisposable = disposable;
                        showLoading();
                    }
                })
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String apiInfo) {
                        // The cache must be dropped before the bean is replaced, or
                        // getParamIntChannel would keep returning an entry from the old mask.
                        mParamIntChannel = null;
                        mParamIntInfo = JsonUtils.fromJson(apiInfo, ParamIntInfo.class);
                        onSuccess("getParamIntInfo");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Loading is dismissed in onError and onComplete but not in onNext. The
                        // success path therefore hides it only after onSuccess has already run.
                        dismissLoading();
                        onFailed("getParamIntInfo");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Generic fetch for any msgType. The JSON is parsed into the matching field on the io thread,
     * then the main-thread consumer reports the result and may start a follow-up request. A failed
     * fetch is emitted as false rather than as an error, so only onFailed is called and no field
     * changes.
     */
    private void queryParam(final String msgType) {
        disposeQuery();
        queryDisposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                JSONObject data = new JSONObject();
                data.put("AiParam", "");
                JSONObject param = new JSONObject();
                param.put("msgType", msgType);
                param.put("data", data);
                String apiInfo = RSRemoteSetting.getParameter(mChannel.getmDevice(),
                        429,
                        900,
                        param);
                AppLog.debug(TAG, "query result：" + apiInfo);
                if ("err".equals(apiInfo)) {
                    emitter.onNext(false);
                } else {
                    // Parsed beans replace the field for the current device type only; the other
                    // variant of the pair is left as it was.
                    switch (msgType) {
                        case "getPedestrianInfo":
                            if (isIPC) mIPCPedestrianInfo = JsonUtils.fromJson(apiInfo, PedestrianInfo.IPCPedestrianInfo.class);
                            else mPedestrianInfo = JsonUtils.fromJson(apiInfo, PedestrianInfo.NVRPedestrianInfo.class);
                            break;
                        case "getPerimeterZoneInfo":
                            if (isIPC) mIPCPerimeterZoneInfo = JsonUtils.fromJson(apiInfo, PerimeterZoneInfo.IPCPerimeterZoneInfo.class);
                            else mPerimeterZoneInfo = JsonUtils.fromJson(apiInfo, PerimeterZoneInfo.NVRPerimeterZoneInfo.class);
                            break;
                        case "getPerimeterLineInfo":
                            if (isIPC) mIPCPerimeterLineInfo = JsonUtils.fromJson(apiInfo, PerimeterLineInfo.IPCPerimeterLineInfo.class);
                            else mPerimeterLineInfo = JsonUtils.fromJson(apiInfo, PerimeterLineInfo.class);
                            break;
                        case "getGoodsLostLegacyInfo":
                            mGoodsLostLegacyInfo = JsonUtils.fromJson(apiInfo, GoodsLostLegacyInfo.class);
                            break;
                        case "getFaceInfo":
                            if (isIPC) mIPCFaceInfo = JsonUtils.fromJson(apiInfo, FaceInfoBean.IPCFaceInfoBean.class);
                            else mFaceInfo = JsonUtils.fromJson(apiInfo, FaceInfoBean.NVRFaceInfoBean.class);
                            break;
                        case "getCrossCountInfo":
                            if (isIPC) mIPCCrossCountInfo = JsonUtils.fromJson(apiInfo, CrossCountInfo.IPCCrossCountInfo.class);
                            else mCrossCountInfo = JsonUtils.fromJson(apiInfo, CrossCountInfo.NVRCrossCountInfo.class);
                            break;
                        case "getHeatMapInfo":
                            mHeatMapInfo = JsonUtils.fromJson(apiInfo, HeatMapInfo.class);
                            break;
                        case "getParamIntInfo":
                            mParamIntInfo = JsonUtils.fromJson(apiInfo, ParamIntInfo.class);
                            break;
                        default:
                            break;
                    }
                    // The emitter emits true even for an unrecognised msgType, and it never calls
                    // onComplete. The subscription ends only when the next disposeQuery or clear
                    // cancels it.
                    emitter.onNext(true);
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        dismissLoading();
                        if (aBoolean) {
                            // After a perimeter zone fetch, queryLCD loads the line bean if it is
                            // missing, and that fetch in turn calls queryAllStatus. Every other
                            // kind except heat map refreshes the mask directly; heat map has no
                            // bit in the mask. A getParamIntInfo fetch therefore loads the mask
                            // and then fetches it again through queryAllStatus. queryLCD goes
                            // through queryParam, which disposes this very subscription from
                            // inside its consumer, but the onSuccess below still runs because it
                            // is plain code after the call.
                            if ("getPerimeterZoneInfo".equals(msgType)) {
                                queryLCD();
                            } else if (!"getHeatMapInfo".equals(msgType)) {
                                queryAllStatus();
                            }
                            onSuccess(msgType);
                        } else {
                            onFailed(msgType);
                        }
                    }
                });
    }

    /**
     * Picks the loaded bean named by msgType and stamps msgType into it so the serialized JSON
     * carries the set command. It then sends the bean through setParameter and emits whether the
     * error code is rs_success. Exceptions thrown while building or sending reach the error
     * consumer and end in onFailed.
     */
    private void save(final String msgType) {
        disposeSave();
        AppLog.debug(TAG, "save msgType: " + msgType);
        saveDisposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                BaseBean obj = null;
                switch (msgType) {
                    case "setPedestrianInfo":
                        if (isIPC) {
                            mIPCPedestrianInfo.setMsgType(msgType);
                            obj = mIPCPedestrianInfo;
                        } else {
                            mPedestrianInfo.setMsgType(msgType);
                            obj = mPedestrianInfo;
                        }
                        break;
                    case "setPerimeterZoneInfo":
                        if (isIPC) {
                            mIPCPerimeterZoneInfo.setMsgType(msgType);
                            obj = mIPCPerimeterZoneInfo;
                        } else {
                            mPerimeterZoneInfo.setMsgType(msgType);
                            obj = mPerimeterZoneInfo;
                        }
                        break;
                    case "setPerimeterLineInfo":
                        if (isIPC) {
                            mIPCPerimeterLineInfo.setMsgType(msgType);
                            obj = mIPCPerimeterLineInfo;
                        } else {
                            mPerimeterLineInfo.setMsgType(msgType);
                            obj = mPerimeterLineInfo;
                        }
                        break;
                    case "setGoodsLostLegacyInfo":
                        // When the object-left/lost bean has no entry for this channel, nothing is
                        // sent and success is emitted. The success path then skips the mask
                        // update, because setParamInt returns early, and calls onSuccess.
                        if (getGoodsLostChannel() == null) {
                            emitter.onNext(true);
                            return;
                        } else {
                            mGoodsLostLegacyInfo.setMsgType(msgType);
                            obj = mGoodsLostLegacyInfo;
                        }
                        break;
                    case "setFaceInfo":
                        if (isIPC) {
                            mIPCFaceInfo.setMsgType(msgType);
                            obj = mIPCFaceInfo;
                        } else {
                            mFaceInfo.setMsgType(msgType);
                            obj = mFaceInfo;
                        }
                        break;
                    case "setCrossCountInfo":
                        if (isIPC) {
                            mIPCCrossCountInfo.setMsgType(msgType);
                            obj = mIPCCrossCountInfo;
                        } else {
                            mCrossCountInfo.setMsgType(msgType);
                            obj = mCrossCountInfo;
                        }
                        break;
                    case "setHeatMapInfo":
                        mHeatMapInfo.setMsgType(msgType);
                        obj = mHeatMapInfo;
                        break;
                    default:
                        break;
                }
                // An unrecognised msgType leaves obj null, and the request is still sent with an
                // empty body.
                String apiInfo = obj == null ? "" : JsonUtils.toJson(obj);
                AppLog.debug(TAG, "save data：" + apiInfo);
                RSDefine.RSErrorCode errorCode = RSRemoteSetting.setParameter(mChannel.getmDevice(),
                        429,
                        2000,
                        apiInfo);
                AppLog.debug(TAG, "save result：" + errorCode);
                emitter.onNext(RSDefine.RSErrorCode.rs_success == errorCode);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        dismissLoading();
                        if (aBoolean) {
                            // Mirrors the saved channel switch into the local feature mask. Without
                            // a param channel for mChannelNo (the mask was never loaded) it does
                            // nothing; a missing per-kind channel for mChannelNo ends in
                            // onFailed.
                            setParamInt(msgType);
                            // A successful zone save chains the line save. saveLCD calls
                            // onFailed("setPerimeterLineInfo") at once if the line bean is absent,
                            // so that failure reaches the callback before
                            // onSuccess("setPerimeterZoneInfo").
                            if ("setPerimeterZoneInfo".equals(msgType)) {
                                saveLCD();
                            }
                            onSuccess(msgType);
                        } else {
                            onFailed(msgType);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        onFailed(msgType);
                    }
                });
    }

    /**
     * Sets one bit; for example, num 4 (binary 100) with index 1 gives 6 (binary 110).
     */
    private int setIndexOpen(int num, int index) {
        return num | (1 << index);
    }

    /**
     * Clears one bit; for example, num 6 (binary 110) with index 2 gives 2 (binary 010).
     */
    private int setIndexZero(int num, int index) {
        return num & (~(1 << index));
    }

    /**
     * Copies the channel switch of the bean just saved into its bit of the cached mask, so the
     * enable getters change without a new fetch. A switch of 1 sets the bit and any other value
     * clears it. For example, mask 3 with the face switch at 1 sets bit 4 and gives 19. For
     * setHeatMapInfo no branch matches, and the mask is written back unchanged.
     */
    private void setParamInt(String msgType) {
        if (getParamIntChannel() == null) return;
        int funSwitchDisplay = getParamIntChannel().getFunSwitchDisplay();
        // 0-PID; 1-LCD； 2-GLL； 3-HD； 4-FD
        if (msgType.equals("setPedestrianInfo")) {
            if ((isIPC ? getIPCHumanChannel() : getHumanChannel()).getChnSwitch() != 1) {
                funSwitchDisplay = setIndexZero(funSwitchDisplay, BIT_HD);
            } else {
                funSwitchDisplay = setIndexOpen(funSwitchDisplay, BIT_HD);
            }
        } else if (msgType.equals("setPerimeterZoneInfo")) {
            if ((isIPC ? getIPCPerimeterZoneChannel() : getPerimeterZoneChannel()).getChnSwitch() != 1) {
                funSwitchDisplay = setIndexZero(funSwitchDisplay, BIT_PID);
            } else {
                funSwitchDisplay = setIndexOpen(funSwitchDisplay, BIT_PID);
            }
        } else if (msgType.equals("setPerimeterLineInfo")) {
            // The comparison here is written the other way round (== 1 sets the bit), but the
            // outcome matches the other branches.
            if ((isIPC ? getIPCPerimeterLineChannel().getChnSwitch() : getPerimeterLineChannel().getChnSwitch()) == 1) {
                funSwitchDisplay = setIndexOpen(funSwitchDisplay, BIT_LCD);
            } else {
                funSwitchDisplay = setIndexZero(funSwitchDisplay, BIT_LCD);
            }
        } else if (msgType.equals("setGoodsLostLegacyInfo")) {
            if (getGoodsLostChannel() == null) return;
            if (getGoodsLostChannel().getChnSwitch() != 1) {
                funSwitchDisplay = setIndexZero(funSwitchDisplay, BIT_SOD);
            } else {
                funSwitchDisplay = setIndexOpen(funSwitchDisplay, BIT_SOD);
            }
        } else if (msgType.equals("setFaceInfo")) {
            if ((isIPC ? getIPCFaceChannel() : getFaceChannel()).getChnSwitch() != 1) {
                funSwitchDisplay = setIndexZero(funSwitchDisplay, BIT_FD);
            } else {
                funSwitchDisplay = setIndexOpen(funSwitchDisplay, BIT_FD);
            }
        } else if (msgType.equals("setCrossCountInfo")) {
            if ((isIPC ? getIPCCrossCountChannel() : getCrossCountChannel()).getChnSwitch() != 1) {
                funSwitchDisplay = setIndexZero(funSwitchDisplay, BIT_PCC);
            } else {
                funSwitchDisplay = setIndexOpen(funSwitchDisplay, BIT_PCC);
            }
        }
        // This writes into the cached entry object inside mParamIntInfo, so the change lasts only
        // until queryAllStatus replaces the bean.
        getParamIntChannel().setFunSwitchDisplay(funSwitchDisplay);
    }

    private void showLoading() {
        if (mLoadInterface != null) mLoadInterface.showLoading();
    }

    /**
     * Drops every loaded bean and the cached param entry, and cancels all three kinds of request.
     * mChannel, mChannelNo, isIPC and both callbacks are kept, so the next query for each kind
     * fetches its bean again.
     */
    @Override
    public void clear() {
        mParamIntChannel = null;
        mParamIntInfo = null;

        mPedestrianInfo = null;
        mIPCPedestrianInfo = null;

        mPerimeterZoneInfo = null;
        mIPCPerimeterZoneInfo = null;

        mPerimeterLineInfo = null;
        mIPCPerimeterLineInfo = null;

        mGoodsLostLegacyInfo = null;

        mFaceInfo = null;
        mIPCFaceInfo = null;

        mHeatMapInfo = null;

        mIPCCrossCountInfo = null;
        mCrossCountInfo = null;

        disposeQuery();
        disposeSave();
        disposeQueryAll();
    }

    @Override
    public boolean getCCEnable() {
        // These getters read bits of the cached mask and return false until param info with an
        // entry for mChannelNo has been loaded.
        return checkFunAbility(BIT_PCC);
    }

    @Override
    public boolean getFaceEnable() {
        return checkFunAbility(BIT_FD);
    }

    @Override
    public boolean getHeatMapEnable() {
        // Heat map has no bit in the mask, so its state comes from the heat map bean itself. The
        // checks run in this order because getHeatMapChannel dereferences getData() without
        // checking it.
        return mHeatMapInfo != null && mHeatMapInfo.getData() != null &&
                mHeatMapInfo.getData().getChannel() != null &&
                getHeatMapChannel() != null &&
                getHeatMapChannel().getChnSwitch() == 1;
    }

    @Override
    public boolean getHumanVehicleEnable() {
        return checkFunAbility(BIT_HD);
    }

    @Override
    public boolean getLCDEnable() {
        return checkFunAbility(BIT_LCD);
    }

    @Override
    public boolean getPIDEnable() {
        // Perimeter detection counts as on when either the zone bit or the line bit is set; for
        // example, mask 2 (line bit only) returns true.
        return checkFunAbility(BIT_PID) || getLCDEnable();
    }

    @Override
    public boolean getSODEnable() {
        return checkFunAbility(BIT_SOD);
    }

    @Override
    public boolean isNeedCheckRule() {
        return true;
    }

    @Override
    public String queryCC() {
        // The query methods fetch the bean when it is missing, and that fetch then refreshes the
        // mask. Otherwise they only refresh the mask. They always return null, and results arrive
        // through the callback.
        if (checkCrossChannelInfoNull()) queryParam("getCrossCountInfo");
        else queryAllStatus();
        return null;
    }

    @Override
    public String queryFaceInfo() {
        if (checkFaceInfoNull()) queryParam("getFaceInfo");
        else queryAllStatus();
        return null;
    }

    @Override
    public String queryHeatMap() {
        // Heat map is fetched again on every call, and its completion does not start
        // queryAllStatus.
        queryParam("getHeatMapInfo");
        return null;
    }

    @Override
    public String queryHumanVehicle() {
        if (checkHumanInfoNull()) queryParam("getPedestrianInfo");
        else queryAllStatus();
        return null;
    }

    @Override
    public String queryLCD() {
        // Once the line bean is loaded this call does nothing: no request is sent, no mask is
        // refreshed and no callback fires.
        if (checkLCDInfoNull()) queryParam("getPerimeterLineInfo");
        return null;
    }

    @Override
    public String queryPID() {
        if (checkPIDChannelInfoNull()) queryParam("getPerimeterZoneInfo");
        else queryAllStatus();
        return null;
    }

    /**
     * Public but not part of the interface. It replaces mParamIntInfo inside queryParam, and the
     * cached entry is reset only when the result of the follow-up queryAllStatus arrives.
     */
    public void queryParamIntInfo() {
        queryParam("getParamIntInfo");
    }

    @Override
    public String querySOD() {
        if (checkSODChannelInfoNull()) queryParam("getGoodsLostLegacyInfo");
        else queryAllStatus();
        return null;
    }

    @Override
    public boolean saveCC() {
        // The save methods return false on both paths. A missing bean is reported through onFailed
        // at once, and otherwise the outcome arrives later through the callbacks.
        if (checkCrossChannelInfoNull()) {
            onFailed("setCrossCountInfo");
            return false;
        }
        save("setCrossCountInfo");
        return false;
    }

    @Override
    public boolean saveFaceInfo() {
        if (checkFaceInfoNull()) {
            onFailed("setFaceInfo");
            return false;
        }
        save("setFaceInfo");
        return false;
    }

    @Override
    public boolean saveHeatMap() {
        // Unlike the other save methods, this checks the single heat map field directly, since
        // there is no NVR/IPC pair for heat map.
        if (mHeatMapInfo == null) {
            onFailed("setHeatMapInfo");
            return false;
        }
        save("setHeatMapInfo");
        return false;
    }

    @Override
    public boolean saveHumanVehicle() {
        if (checkHumanInfoNull()) {
            onFailed("setPedestrianInfo");
            return false;
        }
        save("setPedestrianInfo");
        return false;
    }

    @Override
    public boolean saveLCD() {
        if (checkLCDInfoNull()) {
            onFailed("setPerimeterLineInfo");
            return false;
        }
        save("setPerimeterLineInfo");
        return false;
    }

    @Override
    public boolean savePID() {
        if (checkPIDChannelInfoNull()) {
            onFailed("setPerimeterZoneInfo");
            return false;
        }
        save("setPerimeterZoneInfo");
        return false;
    }

    @Override
    public boolean saveSOD() {
        if (checkSODChannelInfoNull()) {
            onFailed("setGoodsLostLegacyInfo");
            return false;
        }
        save("setGoodsLostLegacyInfo");
        return false;
    }

    @Override
    public void setCCEnable(boolean enable) {
        // The enable setters change only the loaded bean's channel switch, and a matching save is
        // needed to send it. They return silently when the bean, its data, its channel list or the
        // entry for mChannelNo is missing. The finder runs twice, once in the check and once for
        // the write.
        if (isIPC) {
            if (mIPCCrossCountInfo == null || mIPCCrossCountInfo.getData() == null ||
                    mIPCCrossCountInfo.getData().getChannel() == null || getIPCCrossCountChannel() == null)
                return;
            getIPCCrossCountChannel().setChnSwitch(enable ? 1 : 0);
        } else {
            if (mCrossCountInfo == null || mCrossCountInfo.getData() == null ||
                    mCrossCountInfo.getData().getChannel() == null || getCrossCountChannel() == null)
                return;
            getCrossCountChannel().setChnSwitch(enable ? 1 : 0);
        }
    }

    @Override
    public void setFaceEnable(boolean enable) {
        if (isIPC) {
            if (mIPCFaceInfo == null || mIPCFaceInfo.getData() == null ||
                    mIPCFaceInfo.getData().getChannel() == null || getIPCFaceChannel() == null)
                return;
            getIPCFaceChannel().setChnSwitch(enable ? 1 : 0);
        } else {
            if (mFaceInfo == null || mFaceInfo.getData() == null ||
                    mFaceInfo.getData().getChannel() == null || getFaceChannel() == null)
                return;
            getFaceChannel().setChnSwitch(enable ? 1 : 0);
        }
    }

    @Override
    public void setHeatMapEnable(boolean enable) {
        if (mHeatMapInfo == null || mHeatMapInfo.getData() == null ||
                mHeatMapInfo.getData().getChannel() == null || getHeatMapChannel() == null)
            return;
        getHeatMapChannel().setChnSwitch(enable ? 1 : 0);
    }

    @Override
    public void setHumanVehicleEnable(boolean enable) {
        if (isIPC) {
            if (mIPCPedestrianInfo == null || mIPCPedestrianInfo.getData() == null ||
                    mIPCPedestrianInfo.getData().getChannel() == null || getIPCHumanChannel() == null)
                return;
            getIPCHumanChannel().setChnSwitch(enable ? 1 : 0);
        } else {
            if (mPedestrianInfo == null || mPedestrianInfo.getData() == null ||
                    mPedestrianInfo.getData().getChannel() == null || getHumanChannel() == null)
                return;
            getHumanChannel().setChnSwitch(enable ? 1 : 0);
        }
    }

    @Override
    public void setLCDEnable(boolean enable) {
        if (isIPC) {
            if (mIPCPerimeterLineInfo == null || mIPCPerimeterLineInfo.getData() == null ||
                    mIPCPerimeterLineInfo.getData().getChannel() == null || getIPCPerimeterLineChannel() == null)
                return;
            getIPCPerimeterLineChannel().setChnSwitch(enable ? 1 : 0);
        } else {
            if (mPerimeterLineInfo == null || mPerimeterLineInfo.getData() == null ||
                    mPerimeterLineInfo.getData().getChannel() == null || getPerimeterLineChannel() == null)
                return;
            getPerimeterLineChannel().setChnSwitch(enable ? 1 : 0);
        }
    }

    @Override
    public void setPIDEnable(boolean enable) {
        if (isIPC) {
            if (mIPCPerimeterZoneInfo != null && mIPCPerimeterZoneInfo.getData() != null &&
                    mIPCPerimeterZoneInfo.getData().getChannel() != null && getIPCPerimeterZoneChannel() != null)
                getIPCPerimeterZoneChannel().setChnSwitch(enable ? 1 : 0);
        } else {
            if (mPerimeterZoneInfo != null && mPerimeterZoneInfo.getData() != null &&
                    mPerimeterZoneInfo.getData().getChannel() != null && getPerimeterZoneChannel() != null)
                getPerimeterZoneChannel().setChnSwitch(enable ? 1 : 0);
        }
        // The line-crossing switch is always set together with the zone switch, even when the zone
        // bean was missing and its switch was left unchanged.
        setLCDEnable(enable);
    }

    @Override
    public void setRsChannel(RSChannel channel) {
        // This has to run before any query or save, since those read mChannel. Beans and the
        // cached param entry loaded for an earlier channel are left in place, and the finders then
        // search them for the new channel number.
        mChannel = channel;
        mChannelNo = mChannel.getModel().getChannelNO();
        isIPC = channel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC;
    }

    @Override
    public void setSODEnable(boolean enable) {
        if (mGoodsLostLegacyInfo == null || mGoodsLostLegacyInfo.getData() == null ||
                mGoodsLostLegacyInfo.getData().getChannel() == null || getGoodsLostChannel() == null)
            return;
        getGoodsLostChannel().setChnSwitch(enable ? 1 : 0);
    }

    /**
     * Either argument may be null, because every use of mLoadInterface and onRequestCallback is
     * null-checked.
     */
    public FaceIntelligenceManager(LoadInterface loadInterface, OnRequestCallback onRequestCallback) {
        mLoadInterface = loadInterface;
        this.onRequestCallback = onRequestCallback;
    }

}
