/*
 * Backs a device's remote email-notification settings screen: it loads the allowed value ranges
 * and then the current parameters, turns them into typed UI rows, applies row edits to a working
 * copy, saves it, and runs a send test that polls the device. getEmailRangeAndParameter must run
 * first, because every row builder reads emailRange, and it also keeps a copy of the loaded data
 * so edits in primaryData can be compared with secondaryData. Row edits come back through
 * setNewData, keyed by the same numbers the builders give each row. The test flow shares testId,
 * encPassword and testSubscription between starting, polling by query and stopping.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.StringListTypeAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.TransKeyHelper;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.itembuilder.MultiItemFactory;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordEditItem;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailParameter;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailRange;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailTestResponse;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.CipherInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

/**
 * EmailParameter is the settings model edited through primaryData and snapshotted in
 * secondaryData.
 */
public class RemoteSettingEmailViewModel extends BaseRemoteSettingViewModel<EmailParameter> {

    /**
     * Values sent as the email test flag: Start begins a test, Query asks for its state and Stop
     * ends the polling.
     */
    public static final String START_ACTION = "Start";
    public static final String STOP_ACTION = "Stop";
    public static final String QUERY_ACTION = "Query";
    /**
     * Test state that marks a finished successful test; it is compared without regard to case.
     */
    public static final String OK_RESULT = "Ok";
    private static final String LOG_TAG = "RemoteSettingEmailViewModel";
    /**
     * Rows for the adapter; each rebuild replaces the whole list through postValue.
     */
    private final MutableLiveData<List<MultiItemEntity>> itemList = new MutableLiveData<>();
    /**
     * True right after a test is started; any Query or Stop call posts false.
     */
    private final MutableLiveData<Boolean> testingStart = new MutableLiveData<>(false);
    /**
     * Message for the latest test outcome, taken from the mapped device error code or the success
     * text.
     */
    private final MutableLiveData<String> testingReason = new MutableLiveData<>();
    /**
     * Kept so setNewData can change a receiver row's validation type while the user types; null
     * until buildEmailMultipleItems creates the row, and replaced on each rebuild.
     */
    RemoteSettingEditTipsItem recvEmail1Item;
    RemoteSettingEditTipsItem recvEmail2Item;
    RemoteSettingEditTipsItem recvEmail3Item;
    /**
     * Enable state the current rows were built with; setNewData rebuilds the list only when the
     * switch differs from it.
     */
    private boolean emailEnabled = false;
    public final MutableLiveData<Boolean> emailEnableLive = new MutableLiveData<>(false);
    /**
     * Allowed values per setting key, set while loading; the order of its keys decides the order
     * of the rows.
     */
    private EmailRange emailRange;
    /**
     * Latest encrypted password from the trans-key request, reapplied to primaryData before each
     * test request.
     */
    private CipherInfo encPassword;
    /**
     * Random id chosen on Start and reused by every later Query and Stop until the next Start.
     */
    private int testId;
    /**
     * Polling timer for Query requests; disposed on Stop, on a failed query, or when the test
     * reports Ok.
     */
    private Disposable testSubscription;

    public RemoteSettingEmailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the row for one range key from the current parameters and appends it. Every row is
     * disabled while email is off, and the number passed to each builder matches the setNewData
     * case that stores its edits. Unknown keys, and spinner keys whose items are not a JSON array,
     * add nothing.
     */
    private void addItemForKey(List list, EmailParameter emailParameter, String key) {
        MultiItemBase item;
        switch (key) {
            case "email_enable":
                item = MultiItemFactory.buildMultiSwitchItem(key, 0,
                        context.getString(R.string.IDS_EMAIL), emailParameter.isEmailEnable());
                break;
            case "smtp_server":
                // The last argument is 0 while email is disabled and 11 otherwise; username below
                // follows the same pattern with 7.
                item = MultiItemFactory.buildMultiTipsItem(key, 3,
                        getString(R.string.IDS_SMTP_SERVER),
                        emailParameter.getSmtpServer(),
                        !emailParameter.isEmailEnable(),
                        127,
                        1,
                        !emailParameter.isEmailEnable() ? 0 : 11);
                break;
            case "encryption":
                // The allowed items arrive as a JSON array of strings. The selected index is the
                // current encryption's position in that list, or -1 if the device value is not in
                // it.
                Object jsonObjectOrArrayEncryption = parseJsonObjectOrArray(emailRange.getData().get(key).getItems().toString());
                if (!(jsonObjectOrArrayEncryption != null && jsonObjectOrArrayEncryption instanceof List)) {
                    return;
                }
                item = MultiItemFactory.buildMultiSpinnerItem(key,
                        1,
                        getString(R.string.IDS_ENCRYPTION),
                        jsonObjectOrArrayEncryption,
                        !emailParameter.isEmailEnable(),
                        ((List) jsonObjectOrArrayEncryption).indexOf(emailParameter.getEncryption()));
                break;
            case "username":
                item = MultiItemFactory.buildMultiTipsItem(key,
                        4,
                        getString(R.string.IDS_USERNAME),
                        emailParameter.getUsername(),
                        !emailParameter.isEmailEnable(),
                        127,
                        1,
                        !emailParameter.isEmailEnable() ? 0 : 7);
                break;
            case "password":
                // Password row is built directly instead of through the factory, with its live
                // value and disabled state filled in by hand.
                item = new PasswordEditItem(5, getString(R.string.IDS_PASSWORD));
                ((PasswordEditItem) item).getLabelValue().setValue(emailParameter.getPassword());
                ((PasswordEditItem) item).getDisable().setValue(!emailParameter.isEmailEnable());
                break;
            case "smtp_port":
                // Port limits come from the range entry for this key: its max is passed to the
                // builder, and both min and max are set on the row.
                item = MultiItemFactory.buildMultiTipsItem(key,
                        2,
                        getString(R.string.IDS_SMTP_PORT),
                        String.valueOf(emailParameter.getSmtpPort())
                        , !emailParameter.isEmailEnable(), emailRange.getData().get(key).getMax(),
                        2, 9);
                ((RemoteSettingEditTipsItem) item).setMax(emailRange.getData().get(key).getMax());
                ((RemoteSettingEditTipsItem) item).setMin(emailRange.getData().get(key).getMin());
                break;

            case "sender":
                item = MultiItemFactory.buildMultiEditItem(key,
                        6,
                        getString(R.string.IDS_SENDER),
                        emailParameter.getSender(),
                        !emailParameter.isEmailEnable(),
                        127,
                        1);
                break;
            case "interval_time":
                Object jsonObjectOrArrayInterval = parseJsonObjectOrArray(emailRange.getData().get(key).getItems().toString());
                if (!(jsonObjectOrArrayInterval != null && jsonObjectOrArrayInterval instanceof List)) {
                    return;
                }
                List itemsInterval = (List) jsonObjectOrArrayInterval;
                // Labels shown with the minute unit; the index is looked up in the raw values
                List<String> intervalList = new ArrayList<>();
                // Each raw value gets the minute text appended, so "5" is shown as "5" followed by
                // that text; setNewData case 10 strips the text again before parsing.
                for (Object s : itemsInterval) {
                    intervalList.add((String) s + getString(R.string.IDS_MINUTE));
                }
                // With an interval of 5 and raw items ["1","5","10"], the lookup of "5" selects
                // index 1; a value missing from the list gives -1.
                item = MultiItemFactory.buildMultiSpinnerItem(key,
                        10,
                        getString(R.string.IDS_INTERVAL),
                        intervalList,
                        !emailParameter.isEmailEnable(),
                        itemsInterval.indexOf(String.valueOf(emailParameter.getIntervalTime())));
                break;
            case "recvemail":
                // Receiver items are a JSON object whose keys name the receiver slots; each key
                // goes to addRecvEmailItem, which appends its own row.
                Object jsonObjectOrArrayRecvEmail = parseJsonObjectOrArray(emailRange.getData().get(key).getItems().toString());
                if (jsonObjectOrArrayRecvEmail != null && jsonObjectOrArrayRecvEmail instanceof Map) {
                    ((Map) jsonObjectOrArrayRecvEmail).keySet().forEach(s -> addRecvEmailItem(emailParameter, list, (String) s));
                }
                // Returns instead of breaking, because the receiver rows are already in the list
                // and item is unset here.
                return;
            default:
                return;
        }

        list.add(item);
    }

    /**
     * Appends one receiver row for recvemail_1, recvemail_2 or recvemail_3 and stores it in the
     * matching field; other keys are ignored. Each label is the receiver text with the slot number
     * appended.
     */
    private void addRecvEmailItem(EmailParameter emailParameter, List list, String emailKey) {
        MultiItemBase item = null;
        // Receiver addresses are only validated while email is enabled and the field is filled
        switch (emailKey) {
            case "recvemail_1":
                item = MultiItemFactory.buildMultiTipsItem(emailKey
                        , 7,
                        getString(R.string.IDS_RECEIVER) + 1,
                        emailParameter.getRecvemail().getRecvEmail1(),
                        !emailParameter.isEmailEnable(), 127, 1,
                        !emailParameter.isEmailEnable()
                                || TextUtils.isEmpty(emailParameter.getRecvemail().getRecvEmail1())
                                ? 0 : 10);
                // Stored so later edits can switch this row's validation type.
                recvEmail1Item = (RemoteSettingEditTipsItem) item;
                break;
            case "recvemail_2":
                item = MultiItemFactory.buildMultiTipsItem(emailKey
                        , 8
                        , getString(R.string.IDS_RECEIVER) + 2
                        , emailParameter.getRecvemail().getRecvEmail2(),
                        !emailParameter.isEmailEnable(), 127, 1,
                        !emailParameter.isEmailEnable()
                                || TextUtils.isEmpty(emailParameter.getRecvemail().getRecvEmail2())
                                ? 0 : 10);
                recvEmail2Item = (RemoteSettingEditTipsItem) item;
                break;
            case "recvemail_3":
                item = MultiItemFactory.buildMultiTipsItem(emailKey
                        , 9
                        , getString(R.string.IDS_RECEIVER) + 3
                        , emailParameter.getRecvemail().getRecvEmail3(),
                        !emailParameter.isEmailEnable(), 127, 1,
                        !emailParameter.isEmailEnable()
                                || TextUtils.isEmpty(emailParameter.getRecvemail().getRecvEmail3())
                                ? 0 : 10);
                recvEmail3Item = (RemoteSettingEditTipsItem) item;
                break;
            default:
                return;
        }
        list.add(item);
    }

    /**
     * Click handler of the test button.
     */
    private void startTest() {
        testEmailParameter(START_ACTION);
    }

    /**
     * Runs on the main thread inside the load chain and must finish before rows are built, since
     * every builder reads emailRange.
     */
    private void parseEmailRange(String s) throws Exception {
        Gson gson = GsonProvider.getGson();
        emailRange = gson.fromJson(s, EmailRange.class);
    }

    /**
     * The range string is ignored; it only orders the parameter request after the range has been
     * parsed.
     */
    private ObservableSource fetchEmailParameter(String s) throws Exception {
        return NetworkConfigApi.getEmailParameter(context, device.getApiLoginInfo());
    }

    /**
     * On success secondaryData becomes a fresh copy of the saved data, so checkDataChanged turns
     * false and a repeated save returns without a request.
     */
    private void onSaveResult(BaseResponse baseResponse) throws Exception {
        loadingEvent.setValue(false);
        if ("success".equals(baseResponse.getResult())) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            secondaryData = (EmailParameter) ObjectCopier.copy(primaryData);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    /**
     * Keeps the cipher so testEmailParameter can reapply it, and sets it on primaryData at once so
     * a save carries it too.
     */
    private void onTransKey(CipherInfo cipherInfo) throws Exception {
        encPassword = cipherInfo;
        primaryData.setBaseEncPassword(encPassword);
    }

    /**
     * Handles a test reply by action. A successful Start begins polling, and a failed Start or
     * Query shows the mapped reason. A successful Query stops polling only when the test state is
     * Ok; any other state keeps polling.
     */
    private void onTestResult(String type, BaseResponse baseResponse) throws Exception {
        if (START_ACTION.equals(type)) {
            if ("success".equals(baseResponse.getResult())) {
                // Poll the device for the test state every 3 seconds
                testSubscription = Observable.interval(3L, TimeUnit.SECONDS).subscribe(aLong -> onQueryTick(aLong));
            } else if ("failed".equals(baseResponse.getResult())) {
                testingReason.setValue(matchErrorCode(baseResponse.getErrorCode()));
            }
        } else if (QUERY_ACTION.equals(type)) {
            if ("failed".equals(baseResponse.getResult())) {
                testingReason.setValue(matchErrorCode(baseResponse.getErrorCode()));
                // Polling may not be running, so the dispose call is guarded.
                if (testSubscription == null) {
                    return;
                }
                testSubscription.dispose();
            } else if ("success".equals(baseResponse.getResult())) {
                if (!TextUtils.isEmpty(((EmailTestResponse) baseResponse.getData()).getTestState()) && OK_RESULT.equalsIgnoreCase(((EmailTestResponse) baseResponse.getData()).getTestState())) {
                    testingReason.setValue(getString(R.string.IDS_TESTEMAIL_RET0));
                    if (testSubscription == null) {
                        return;
                    }
                    testSubscription.dispose();
                }
            }
        }
    }

    /**
     * Runs on each timer tick, which Observable.interval emits on RxJava's computation scheduler;
     * the tick count is not used.
     */
    private void onQueryTick(Long aLong) throws Exception {
        testEmailParameter(QUERY_ACTION);
    }

    @SuppressLint("NewApi")
    public void buildEmailMultipleItems(EmailParameter emailParameter, boolean initLoad) {
        List list = new ArrayList();
        emailRange.getData().keySet().forEach(s -> addItemForKey(list, emailParameter, s));
        ButtonItem buttonItem = new ButtonItem(11, getString(R.string.IDS_TEST_EMAIL));
        buttonItem.setButtonClick(() -> startTest());
        buttonItem.getDisable().setValue(!emailParameter.isEmailEnable());
        list.add(buttonItem);
        itemList.postValue(list);
        if (initLoad) {
            refreshEvent.setValue(true);
        }
    }

    /**
     * True when edits in primaryData differ from the loaded or last-saved snapshot, as judged by
     * EmailParameter.equals.
     */
    public boolean checkDataChanged() {
        return !primaryData.equals(secondaryData);
    }

    public MutableLiveData<List<MultiItemEntity>> getEmailItemList() {
        return itemList;
    }

    /**
     * Loads ranges and then parameters: both requests run on io threads, while range parsing and
     * result handling run on the main thread. initLoad decides how a failure is reported:
     * refreshEvent false for an initial load, appearQueryException otherwise.
     */
    public void getEmailRangeAndParameter(boolean initLoad) {
        loadingEvent.setValue(true);
        if (device != null) {
            NetworkConfigApi.getEmailRange(context, device.getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(s -> parseEmailRange(s))
                    .observeOn(Schedulers.io())
                    .flatMap(s -> fetchEmailParameter(s))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<EmailParameter>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<EmailParameter> emailParameterBaseResponse) {
                            // A missing result or missing data ends loading and reports failure
                            // the same way as onError.
                            if (emailParameterBaseResponse.getResult() == null || emailParameterBaseResponse.getData() == null) {
                                loadingEvent.setValue(false);
                                if (initLoad) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                                return;
                            }
                            if (emailParameterBaseResponse.getData() != null) {
                                // The loaded data becomes the editable copy, its enable flag is
                                // recorded for setNewData, and a copy is kept for change
                                // detection.
                                primaryData = emailParameterBaseResponse.getData();
                                emailEnabled = primaryData.isEmailEnable();
                                secondaryData = (EmailParameter) ObjectCopier.copy(primaryData);
                                buildEmailMultipleItems(primaryData, initLoad);
                            } else {
                                if (initLoad) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingEvent.setValue(false);
                            if (initLoad) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Clears the loading flag once the chain completes.
                            loadingEvent.setValue(false);
                        }
                    });
        }
    }

    public MutableLiveData<Boolean> getIsTestingStart() {
        return testingStart;
    }

    public MutableLiveData<String> getTestingReason() {
        return testingReason;
    }

    @Override
    public void initData() {
        getEmailRangeAndParameter(false);
    }

    /**
     * Maps a device test error code to a user message; unknown codes give null, which is then set
     * as the reason.
     */
    public String matchErrorCode(String code) {
        switch (code) {
            case "data_error":
                return getString(R.string.IDS_TESTEMAIL_RETERROR);
            case "check_smtp_port":
                return getString(R.string.IDS_TESTEMAIL_RET4);
            case "net_unreachable_or_dns_wrong":
                return getString(R.string.IDS_TESTEMAIL_RET1);
            case "tls_ssl_handshake_err":
                return getString(R.string.IDS_TESTEMAIL_RET3);
            case "connect_server_err":
                return getString(R.string.IDS_TESTEMAIL_RET2);
            case "user_auth_failed":
                return getString(R.string.IDS_TESTEMAIL_RET7);
            case "param_error":
                return getString(R.string.IDS_PARAM_ERROR);
            case "email_connect_err":
                return getString(R.string.IDS_TESTEMAIL_RET11);
            default:
                return null;
        }
    }

    /**
     * Parses a range item list. A JSON object becomes a map from keys to ItemData, and a JSON
     * array becomes a list of strings read through StringListTypeAdapter. Any other JSON gives
     * null, which callers treat as no row.
     */
    public Object parseJsonObjectOrArray(String jsonStr) {
        JsonElement jsonElement = new JsonParser().parse(jsonStr);
        if (jsonElement.isJsonObject()) {
            return GsonUtils.fromJson(jsonStr, new TypeToken<Map<String, EmailRange.ItemData>>() {
            }.getType());
        } else if (jsonElement.isJsonArray()) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // newBuilder derives a separate Gson, so the list adapter is registered without
            // changing the shared instance.
            Gson gson = GsonProvider.getGson().newBuilder().registerTypeAdapter(type, new StringListTypeAdapter()).create();
            return gson.fromJson(jsonStr, type);
        }
        return null;
    }

    /**
     * Sends primaryData only when it differs from the snapshot; unchanged data shows the success
     * toast and sends no request.
     */
    public void saveEmailParameter() {
        if (primaryData.equals(secondaryData)) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<EmailParameter> emailParameterApiRequest = new ApiRequest<>();
        emailParameterApiRequest.setData(primaryData);
        NetworkConfigApi.setEmailParameter(context, emailParameterApiRequest, device.getApiLoginInfo())
                .subscribe(response -> onSaveResult(response), throwable -> {
                    // postValue is used because no scheduler pins this callback to the main
                    // thread.
                    loadingEvent.postValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Applies an edit from the row whose number matches the case. It writes into primaryData only;
     * nothing is sent until a save or a test. Values arrive as strings, except the switch's
     * Boolean.
     */
    public void setNewData(int itemType, Object object) {
        int regexType;
        switch (itemType) {
            case 0:
                primaryData.setEmailEnable((Boolean) object);
                // The flag is always stored, but the list is rebuilt only when the switch actually
                // changes, so the rows pick up the new disabled states and validation types.
                if (emailEnabled == (boolean) object) {
                    return;
                }
                emailEnabled = (boolean) object;
                primaryData.setEmailEnable((Boolean) object);
                buildEmailMultipleItems(primaryData, false);
                break;
            case 1:
                primaryData.setEncryption((String) object);
                break;
            case 3:
                primaryData.setSmtpServer((String) object);
                break;
            case 4:
                primaryData.setUsername((String) object);
                break;
            case 5:
                String pass = (String) object;
                primaryData.setPassword(pass);

                // The plain password is kept and an encrypted form is requested in the background;
                // a failed request is ignored, which leaves any earlier cipher in place.
                TransKeyHelper.getTransKey(context, device.getApiLoginInfo(), pass).subscribe(cipherInfo -> onTransKey(cipherInfo),
                        throwable -> {
                        });
                break;
            case 6:
                primaryData.setSender((String) object);
                break;
            case 7:
                primaryData.getRecvemail().setRecvEmail1((String) object);
                // Same rule as when the row is built: the address is validated only while email is
                // enabled and the field is not empty.
                regexType = primaryData.isEmailEnable() && !TextUtils.isEmpty((String) object) ? 10 : 0;
                recvEmail1Item.setRegexType(regexType);
                break;
            case 8:
                primaryData.getRecvemail().setRecvEmail2((String) object);
                regexType = primaryData.isEmailEnable() && !TextUtils.isEmpty((String) object) ? 10 : 0;
                recvEmail2Item.setRegexType(regexType);
                break;
            case 9:
                primaryData.getRecvemail().setRecvEmail3((String) object);
                regexType = primaryData.isEmailEnable() && !TextUtils.isEmpty((String) object) ? 10 : 0;
                recvEmail3Item.setRegexType(regexType);
                break;
            case 2:
                try {
                    // A non-numeric port leaves the previous port in primaryData.
                    primaryData.setSmtpPort(Integer.parseInt((String) object));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                try {
                    // The spinner label carries the minute text, so it is stripped before parsing;
                    // "10" followed by that text yields 10.
                    primaryData.setIntervalTime(Integer.parseInt(((String) object).replace(getString(R.string.IDS_MINUTE), "")));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Sends one test request. Start picks a new testId from 0 to 65534 and sends the full
     * parameters, Query sends only testId and the flag, and Stop cancels polling. Each call also
     * writes testId and the flag into primaryData and reapplies any encrypted password.
     */
    public void testEmailParameter(String actionType) {
        if (START_ACTION.equals(actionType)) {
            testingStart.postValue(true);
            testId = ThreadLocalRandom.current().nextInt(65535);
        } else {
            testingStart.postValue(false);
        }
        if (encPassword != null) {
            primaryData.setBaseEncPassword(encPassword);
        }
        primaryData.setTestId(testId);
        primaryData.setEmailTestFlag(actionType);

        ApiRequest<EmailParameter> emailParameterApiRequest = new ApiRequest<>();

        // A query only carries the test id and flag; a start sends the full parameters
        if (QUERY_ACTION.equals(actionType)) {
            final EmailParameter emailParameterQuery = new EmailParameter();
            emailParameterQuery.setTestId(testId);
            emailParameterQuery.setEmailTestFlag(actionType);
            emailParameterApiRequest.setData(emailParameterQuery);

        } else if (START_ACTION.equals(actionType)) {
            emailParameterApiRequest.setData(primaryData);
        }
        // Stop ends the polling timer before its own request is sent.
        if (STOP_ACTION.equals(actionType) && testSubscription != null) {
            testSubscription.dispose();
        }
        NetworkConfigApi.testEmailParameter(context, emailParameterApiRequest, device.getApiLoginInfo())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onTestResult(actionType, response), throwable -> {
                    // Only a failed Start request shows an error; a failed poll is silent, and the
                    // timer keeps polling.
                    if (START_ACTION.equals(actionType)) {
                        testingReason.setValue(getString(R.string.IDS_TESTEMAIL_RETERROR));
                    }
                });
    }

}
