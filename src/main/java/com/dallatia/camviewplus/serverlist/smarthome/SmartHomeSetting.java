/*
 * Reads and writes a device's smart-home binding (Google or Amazon): the bound account, the
 * enabled flag and the chosen stream, held in data-binding fields for a UI. Each read and write
 * takes one of two paths, chosen by device.isNewApi(). On the SmartHomeApi path, a read is a
 * parameter-range query followed by a parameter query, and a successful write is followed by a
 * fresh read. On the legacy path, reads call RSRemoteSetting.getParameter on an IO thread. Writes
 * call asyncSetJson, and the reply returns through async_set_json_callback, which parseResult
 * reads according to the stored operation. setDevice must be called before setSmartHomeType or any
 * write, because both paths dereference device; progress-bar state is driven by EventBus events.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.smarthome.bean.BindingBean;
import com.dallatia.camviewplus.serverlist.smarthome.bean.SmartHomeInfoResponseBean;
import com.dallatia.camviewplus.serverlist.smarthome.bean.SmartHomeRequestBean;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.api.SmartHomeApi;
import com.dallatia.network.dallatia.bean.SmartHomePageGetRequest;
import com.dallatia.network.dallatia.bean.SmartHomePageGetResponse;
import com.dallatia.network.dallatia.bean.SmartHomePageSetRequest;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AsyncJsonCallback so that legacy writes started with asyncSetJson(device, json, this)
 * report their reply back to this object.
 */
public class SmartHomeSetting implements AsyncJsonCallback {
    private static final String TAG = "e";

    /**
     * msgType values for legacy requests; MSG_ACTIVE_SMARTHOME is also the only msgType that
     * parseResult acts on.
     */
    public static final String MSG_GET_SMARTHOME_INFO = "getSmarthomeInfo";

    public static final String MSG_ACTIVE_SMARTHOME = "activeSmarthome";

    /**
     * Page or type names sent to the device; type index 0 maps to Google and 1 to Amazon, and any
     * other index leaves the field unset in the request.
     */
    public static final String TYPE_GOOGLE = "Google";
    public static final String TYPE_AMAZON = "Amazon";

    /**
     * Legacy command values; COMMAND_APPLY is also sent as the operate value on the new-API path.
     */
    public static final String COMMAND_BIND = "bind";

    /**
     * Operate values used only on the new-API path.
     */
    public static final String OPERATE_BIND = "Bind";

    public static final String OPERATE_UNBIND = "UnBind";

    public static final String COMMAND_UNBIND = "unbind";

    public static final String COMMAND_APPLY = "Apply";

    /**
     * Compared with the result string of every new-API response; anything else counts as failure.
     */
    public static final String RESULT_SUCCESS = "success";

    /**
     * On a new-API read, any stream value other than Substream, including null, is taken as main
     * stream.
     */
    public static final String STREAM_SUB = "Substream";

    public static final String STREAM_MAIN = "Mainstream";
    // 绑定后的使能状态，最终保存时会传给设备端
    public final ObservableBoolean bindEnable = new ObservableBoolean(false);
    // 绑定的用户名
    public final ObservableField<String> userName = new ObservableField<>("");
    // 是否选择主码流
    public final ObservableBoolean mainStream = new ObservableBoolean(false);
    // 操作码
    public static final int OP_BIND = 0;
    /**
     * Operation codes for setSmartInfo and the operation field; setSmartInfo treats every value
     * other than OP_BIND and OP_UNBIND as apply.
     */
    public static final int OP_UNBIND = 1;
    public static final int OP_APPLY = 2;

    /**
     * Must be set before any read or write; getSmartInfo and setSmartInfo call device methods
     * without a null check.
     */
    private RSDevice device;
    private final Context context;
    // 码流选择:0-主码流,1-子码流
    private int screenStream = 1;
    // 当前smarthome类型
    private int smartHomeType = 0;
    // 保存用户
    private String email = "";
    // 当前的操作
    private int operation = OP_BIND;

    /**
     * The context is used only as an argument to the SmartHomeApi calls.
     */
    public SmartHomeSetting(Context context) {
        this.context = context;
    }

    /**
     * Changes only the int sent to the device, not the mainStream field; onCheckSubStream and
     * onCheckMainStream update both together.
     */
    public void setScreenStream(int screenStream) {
        this.screenStream = screenStream;
    }

    /**
     * Stores the type and immediately starts a read for it, so the device must already be set.
     */
    public void setSmartHomeType(int smartHomeType) {
        this.smartHomeType = smartHomeType;
        getSmartInfo(smartHomeType);
    }

    /**
     * Used as the user for a bind; an empty email stops a bind before anything is sent.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setDevice(RSDevice device) {
        this.device = device;
    }

    /**
     * 查询参数范围，成功时通知继续获取参数
     */
    private void queryParameterRange(ApiRequest<SmartHomePageGetRequest> apiRequest, ObservableEmitter<Boolean> emitter) throws Exception {
        // Emits true only on a success result; on any other result nothing is emitted, so
        // getSmartInfo never runs the follow-up parameter query. Errors are forwarded to the
        // emitter.
        SmartHomeApi.getSmartHomePageParameterRange(context, apiRequest, device.getApiLoginInfo())
                .subscribe(result -> {
                    if (RESULT_SUCCESS.equals(result.getResult())) {
                        emitter.onNext(true);
                    }
                }, emitter::onError);
    }

    /**
     * 获取当前的SmartHome信息
     */
    private void getSmartInfo(int type) {
        // New-API devices use the SmartHomeApi request pair; other devices use the legacy JSON
        // message.
        if (device.isNewApi()) {
            SmartHomePageGetRequest request = new SmartHomePageGetRequest();
            if (type == 0) {
                request.setSmartHomePage(TYPE_GOOGLE);
            } else if (type == 1) {
                request.setSmartHomePage(TYPE_AMAZON);
            }

            // The same apiRequest is reused for the range query and the parameter query, so both
            // ask about the same page.
            ApiRequest<SmartHomePageGetRequest> apiRequest = new ApiRequest<>();
            apiRequest.setData(request);
            // Subscribing runs the range query; the subscriber below then fetches the actual
            // parameters only after it reports success.
            Observable<Boolean> observable = Observable.create(emitter -> queryParameterRange(apiRequest, emitter));
            observable.subscribe(rangeReady -> {
                if (rangeReady) {
                    SmartHomeApi.getSmartHomePageParameter(context, apiRequest, device.getApiLoginInfo())
                            .subscribe(result -> {
                                if (RESULT_SUCCESS.equals(result.getResult())) {
                                    SmartHomePageGetResponse pageGetResponse = result.getData();
                                    if (pageGetResponse != null) {
                                        userName.set(pageGetResponse.getUserName());
                                        bindEnable.set(pageGetResponse.getBindEnable());
                                        // Main stream unless the device says Substream exactly,
                                        // e.g. Mainstream gives true and Substream gives false.
                                        mainStream.set(!STREAM_SUB.equals(pageGetResponse.getScreenStream()));
                                        // Keeps the int in step with the boolean: main stream is
                                        // 0, sub stream is 1.
                                        screenStream = mainStream.get() ? 0 : 1;
                                    }
                                } else {
                                    // A non-success read clears only the enabled flag; userName
                                    // and the stream keep their previous values.
                                    bindEnable.set(false);
                                }
                            }, throwable -> {
                                // Only the error paths post DisMissProgressBar here; a successful
                                // new-API read posts no progress event.
                                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                                ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
                            });
                }
            }, throwable -> {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
            });
        } else {
            // Legacy read: builds a getSmarthomeInfo message carrying the type name.
            SmartHomeRequestBean.Data dataBean = new SmartHomeRequestBean.Data();
            if (type == 0) {
                dataBean.setType(TYPE_GOOGLE);
            } else if (type == 1) {
                dataBean.setType(TYPE_AMAZON);
            }
            SmartHomeRequestBean request = new SmartHomeRequestBean();
            request.setMsgType(MSG_GET_SMARTHOME_INFO);
            request.setData(dataBean);
            // The progress bar shown here is dismissed in onComplete or onError.
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
            Observable.create((ObservableOnSubscribe<String>) observableEmitter -> {
                // Blocking call, moved off the main thread by subscribeOn(Schedulers.io());
                // results are then observed on the main thread.
                String result = RSRemoteSetting.getParameter(device, 429, 900, GsonUtils.toJson(request));
                observableEmitter.onNext(result);
                observableEmitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String s) {
                    AppLog.e(TAG, " smarthome info: " + s);
                    // The string err marks a failed call; anything else is parsed as a
                    // SmartHomeInfoResponseBean.
                    if (!"err".equals(s)) {
                        SmartHomeInfoResponseBean response = GsonUtils.fromJson(s, SmartHomeInfoResponseBean.class);
                        AppLog.e(TAG, "response: " + response);
                        userName.set(response.getData().getUser());
                        String state = response.getData().getState();
                        // State actived sets enabled and the stream (0 means main); unactived or
                        // unconnect clears enabled; any other state leaves all fields as they
                        // were.
                        if ("actived".equals(state)) {
                            bindEnable.set(true);
                            mainStream.set(response.getData().getScreenStream() == 0);
                            screenStream = mainStream.get() ? 0 : 1;
                        } else if ("unactived".equals(state) || "unconnect".equals(state)) {
                            bindEnable.set(false);
                        }
                    } else {
                        // A failed legacy read shows a connection-failure toast and clears the
                        // enabled flag.
                        ToastUtils.showShort(R.string.SMARTHOME_CONNECT_DEVICE_FAIL);
                        bindEnable.set(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                }

                @Override
                public void onComplete() {
                    // Reached after onNext for a successful emission, so the progress bar is
                    // dismissed on both outcomes.
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                }
            });

        }
    }

    /**
     * 按照指定的操作设置当前的smarthome
     */
    public void setSmartInfo(int op) {
        // Builds the write from the current fields: type from smartHomeType, stream from
        // screenStream, and user from email, except for unbind.
        if (device.isNewApi()) {
            SmartHomePageSetRequest request = new SmartHomePageSetRequest();
            if (smartHomeType == 0) {
                request.setSmartHomePage(TYPE_GOOGLE);
            } else if (smartHomeType == 1) {
                request.setSmartHomePage(TYPE_AMAZON);
            }
            // screenStream 0 sends Mainstream; any other value, normally 1, sends Substream.
            request.setScreenStream(screenStream == 0 ? STREAM_MAIN : STREAM_SUB);
            request.setUserName(email);
            if (op == OP_BIND) {
                request.setOperate(OPERATE_BIND);
                // An empty email ends a bind early with only the progress bar dismissed; the
                // legacy path below also shows a save-failed toast.
                if ("".equals(email)) {
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                    return;
                }
            } else if (op == OP_UNBIND) {
                // Unbind sends the currently bound name read from the device rather than the email
                // field.
                request.setUserName(userName.get());
                request.setOperate(OPERATE_UNBIND);
            } else {
                request.setOperate(COMMAND_APPLY);
            }
            // The enabled flag is sent for every operation, including bind and unbind.
            request.setBindEnable(bindEnable.get());

            ApiRequest<SmartHomePageSetRequest> apiRequest = new ApiRequest<>();
            // Version 1.1 is set only on this write request; the read requests leave it unset.
            apiRequest.setVersion("1.1");
            apiRequest.setData(request);
            SmartHomeApi.setSmartHomePageParameter(context, apiRequest, device.getApiLoginInfo())
                    .subscribe(result -> {
                        if (RESULT_SUCCESS.equals(result.getResult())) {
                            // The progress bar is dismissed before the refresh because a
                            // successful new-API read posts no dismiss event itself.
                            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                            // On success the fields are refreshed from the device, not set
                            // locally. A non-success result dismisses the progress bar and shows a
                            // failure toast.
                            getSmartInfo(smartHomeType);
                        } else {
                            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }
                    }, throwable -> {
                        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    });
        } else {
            // Legacy write: one activeSmarthome message whose command is bind, unbind or Apply.
            BindingBean bindingBean = new BindingBean();
            BindingBean.BindingDataBean dataBean = new BindingBean.BindingDataBean();
            if (op == OP_BIND) {
                dataBean.setCommand(COMMAND_BIND);
                if ("".equals(email)) {
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    return;
                }
            } else if (op == OP_UNBIND) {
                dataBean.setCommand(COMMAND_UNBIND);
            } else {
                dataBean.setCommand(COMMAND_APPLY);
            }

            if (smartHomeType == 0) {
                dataBean.setType(TYPE_GOOGLE);
            } else if (smartHomeType == 1) {
                dataBean.setType(TYPE_AMAZON);
            }
            dataBean.setUser(email);
            // Sent as a string, e.g. 0 becomes "0".
            dataBean.setScreenStream(screenStream + "");
            bindingBean.setMsgType(MSG_ACTIVE_SMARTHOME);
            bindingBean.setData(dataBean);
            AppLog.d(TAG, "set: " + GsonUtils.toJson(bindingBean));
            // The call returns an error code at once; on success the device's reply arrives later
            // in async_set_json_callback. On failure the reply never comes, so the progress bar is
            // dismissed and a toast shown here.
            RSDefine.RSErrorCode errorCode =
                    RSDefine.RSErrorCode.valueOf(RSRemoteSetting.asyncSetJson(device, GsonUtils.toJson(bindingBean), this));
            if (errorCode != RSDefine.RSErrorCode.rs_success) {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                ToastUtils.showShort(R.string.SMARTHOME_CONNECT_DEVICE_FAIL);
            }
        }
    }


    /**
     * 解析保存参数返回的结果
     */
    private void parseResult(String result) {
        // Interprets a legacy write reply using operation, which records which public action
        // started the write.
        try {
            JSONObject response = new JSONObject(result);
            String msgType = response.optString("msgType");
            // Replies without msgType are checked only for result failed.
            if (!"".equals(msgType)) {
                JSONObject dataObject = response.optJSONObject("data");
                // Assumes a data object is present whenever msgType is set.
                String state = dataObject.optString("State");
                switch (msgType) {
                    case MSG_ACTIVE_SMARTHOME:
                        // State 1 is success. Bind stores email as the user, unbind clears the
                        // user and falls back to sub stream, and apply shows no message.
                        if ("1".equals(state)) {
                            if (operation == OP_BIND) {
                                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                                bindEnable.set(true);
                                userName.set(email);
                            } else if (operation == OP_UNBIND) {
                                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                                bindEnable.set(false);
                                userName.set("");
                                //解绑成功后将配置流设置为子码流
                                onCheckSubStream();
                            }
                        } else if ("0".equals(state)) {
                            // State 0 means the device is bound to another user on bind, whose
                            // name is shown if returned, or that no user is bound on unbind.
                            if (operation == OP_BIND) {
                                ToastUtils.showShort(R.string.SMARTHOME_BINDED_OTHER_USER);
                                String user = dataObject.optString("User");
                                if (!"".equals(user)) {
                                    userName.set(user);
                                }
                            } else if (operation == OP_UNBIND) {
                                AppLog.e(TAG, "No bind user!");
                                userName.set("");
                            }
                        } else if ("2".equals(state)) {
                            // State 2 and state -1 show error toasts without changing any field.
                            ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                        } else if ("-1".equals(state)) {
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }
                        break;
                    default:
                        break;
                }
            } else { // 处理没有 msgType 字段
                String val = response.optString("result");
                if ("failed".equals(val)) {
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                }
            }
        } catch (JSONException e) {
            // Parse errors are only printed; the progress bar has already been dismissed by the
            // callback.
            e.printStackTrace();
        }
    }

    @Override
    public void async_set_json_callback(final String json) {
        AppLog.e(TAG, "async_set_json_callback: " + json);
        // Observable.just(1) is used only to move the block onto the main thread; its value is
        // ignored.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                    parseResult(json);
                });
    }

    /**
     * Shows progress and writes the current fields as an apply; a legacy reply is then read as
     * OP_APPLY.
     */
    public void save() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        setSmartInfo(OP_APPLY);
        operation = OP_APPLY;
    }

    /**
     * Sends nothing to the device; it asks for an account through an event and marks the pending
     * operation as bind.
     */
    public void bind() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.GetSmartHomeAccount));
        operation = OP_BIND;
    }

    /**
     * Shows progress, writes an unbind and marks the operation so the legacy reply is read as an
     * unbind.
     */
    public void unBind() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        setSmartInfo(OP_UNBIND);
        operation = OP_UNBIND;
    }

    /**
     * Selects sub stream locally; parseResult also calls it after a successful legacy unbind.
     */
    public void onCheckSubStream() {
        screenStream = 1;
        mainStream.set(false);
    }

    /**
     * Unlike the sub-stream choice, it also posts SetSmartHomeMainStream before switching the
     * fields to main stream.
     */
    public void onCheckMainStream() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.SetSmartHomeMainStream));
        screenStream = 0;
        mainStream.set(true);
    }
}
