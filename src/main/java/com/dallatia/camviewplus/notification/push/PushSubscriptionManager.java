/*
 * Keeps a camera device's push-notification subscription in step with the app's Firebase token,
 * over two transports. Older devices get JSON "PushService" requests wrapped in a passthrough bean
 * and sent through JniHandler.rs_query_param. Newer devices (isNewApi) use PushApi HTTP calls
 * instead. addPushDevice chains four steps: get an access token, query the device's push settings,
 * pick a filter, then subscribe. removePushDevice unsubscribes and, when that fails, falls back to
 * deleting the token on the vendor's servers through Retrofit. The access token and the last
 * filter are stored per device key in two shared repositories that are backed by GreenDao tables,
 * and results reach the OperationCallback with code 1 for adding and 0 for removal.
 */
package com.dallatia.camviewplus.notification.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepository;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepository;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiFaceBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiFaceDetectionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiHumanBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiVehicleBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IOAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IntellectBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.LowBatteryBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.MotionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PIRAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PersonBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PushTypeWithChannelBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.VideoLossBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.PassthroughBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.DallatiaPushBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.gettoken.AccessTokenReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query.QueryReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.MobileBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.SubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.UnsubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken.TokenBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.DefaultBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryResBean;
import com.dallatia.camviewplus.notification.push.api.AccessTokenResponse;
import com.dallatia.camviewplus.notification.push.api.DeleteServerTokenApi;
import com.dallatia.camviewplus.notification.push.api.ServerTokenApi;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.ChannelUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.api.PushApi;
import com.dallatia.network.dallatia.bean.DallatiaQueryResBean;
import com.dallatia.network.dallatia.bean.DallatiaRequestBean;
import com.dallatia.network.dallatia.bean.DallatiaResponseBean;
import com.dallatia.network.dallatia.bean.DallatiaSubscribeRequestBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.sdkwrapper.functions.JniHandler;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class PushSubscriptionManager {

    private static final String logTag = "k";

    /**
     * Receives every asynchronous outcome of the instance methods. Code 1 reports the add flow and
     * code 0 reports removal or token deletion.
     */
    private final OperationCallback callback;
    private Context appContext;

    /**
     * Static singletons shared by every manager instance. The token repository holds each device's
     * access token and the query-result repository holds the filter JSON last sent, both looked up
     * by the device model's primary key.
     */
    private static DallaTiaPushTokenRepository tokenRepository = DallaTiaPushTokenRepository.INSTANCE;
    private static DallaTiaPushQueryResultRepository queryResultRepository = DallaTiaPushQueryResultRepository.INSTANCE;

    /**
     * Deletes the server-side token by trying each resolved address of a host in turn, starting at
     * index. A reply without "ok" moves on to the next address. Once the list is used up on the
     * first auth host, that host's second counterpart is resolved and the walk restarts from index
     * 0 there. The callback then reports success, or failure with code 0.
     */
    final void delTokenRecurse(String prehost, final RSDevice device, final List<String> hosts, final int index) {
        // End of the address list. This covers an empty list too: with zero addresses, index 0
        // already lands here.
        if (index >= hosts.size()) {

            // Only the first auth host has a fallback, so at most two hosts are ever tried. When
            // the second host's list runs out, the else branch reports failure.
            if ("devauth.push-vendor.example".equals(prehost)) {
                String host = "devauth2.push-vendor.example";
                AppLog.e(logTag, "delTokenRecurse host: " + host);
                // If resolution fails, getIpAddress emits an empty array. The recursive call then
                // starts at index 0 of an empty list for the second host and goes straight to
                // operationFailed.
                getIpAddress(host)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<InetAddress[]>() {
                            @Override
                            public void accept(InetAddress[] inets) throws Exception {
                                List<String> pre = new ArrayList<>();
                                for (InetAddress inetAddress : inets) {
                                    pre.add(inetAddress.getHostAddress());
                                }
                                // Passing the second host as prehost keeps the hostname verifier
                                // checking certificates against that name, and it makes the next
                                // exhaustion report failure instead of resolving again.
                                delTokenRecurse(host, device, pre, 0);
                            }
                        });

            } else {
                AppLog.e(logTag, "delTokenRecurse host: " + prehost + "  failed");
                callback.operationFailed(device, 0);
            }
            return;
        }
        // Without a stored token model there is no bearer token to present, so the walk stops here
        // and no callback is made.
        final DallaTiaPushTokenModel tokenModel = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        if (tokenModel == null) {
            return;
        }
        final String ip = hosts.get(index);
        String bearerToken = "Bearer " + tokenModel.getAccessToken();
        // The URL is built from the raw IP address on port 443, so TLS hostname checks cannot rely
        // on the URL. createClient pins verification to prehost.
        final String url = "https://" + ip + ":" + "443" + "/";
        // One client serves both Retrofit instances, so both calls share the 15-second timeouts
        // and the verifier bound to prehost.
        final OkHttpClient httpclient = createClient(prehost);
        final Retrofit accessTokenRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpclient)
                .build();
        final Retrofit delTokenRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpclient)
                .build();
        final ServerTokenApi serverTokenApi = accessTokenRetrofit.create(ServerTokenApi.class);
        final DeleteServerTokenApi deleteServerTokenApi = delTokenRetrofit.create(DeleteServerTokenApi.class);

        // Two-step exchange. The stored access token, sent as a bearer token together with the
        // device's unique ID, is swapped for a server token. The token that comes back then
        // authorises the delete call. The first argument of each call is the host name the request
        // is meant for, since the base URL holds only an IP address.
        final Observable<ResponseBody> responseBody = serverTokenApi.getServerToken("devauth.push-vendor.example", bearerToken, CamViewUtils.getUniqueID())
                .flatMap(new Function<AccessTokenResponse, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                        String bearerToken = "Bearer " + accessTokenResponse.accessToken;
                        if (TextUtils.isEmpty(bearerToken)) {
                            return Observable.error(new Throwable("Fail"));
                        } else {
                            return deleteServerTokenApi.delServerToken("ps.push-vendor.example", bearerToken, CamViewUtils.getUniqueID());
                        }
                    }
                });

        responseBody
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    // Per-subscription copy of the address index. Pre-incrementing it passes index
                    // + 1 to the next attempt: a non-"ok" reply at index 2 retries at index 3.
                    private int retryCount;

                    {
                        retryCount = index;
                    }

                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String str = body.string();
                        // Success is judged by a substring match on the raw response body, so any
                        // body containing "ok" counts.
                        if (str.contains("ok")) {
                            callback.operationSucceed(device, 0);
                        } else {
                            // try the next resolved address
                            delTokenRecurse(prehost, device, hosts, ++retryCount);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or HTTP error stops the walk at once and does not try the
                        // remaining addresses. Only non-"ok" bodies advance to the next one.
                        AppLog.e(logTag, "delTokenRecurse throw: " + throwable.getMessage());
                        callback.operationFailed(device, 0);
                    }
                });
    }

    public PushSubscriptionManager(Context context, OperationCallback callback) {
        // Storing the application context rather than the one passed in keeps the manager from
        // holding a shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * Subscribes a legacy device through the passthrough channel, synchronously on the calling
     * thread. It returns false when the connection has no device ID or no access token is stored.
     * Once the request has been sent it returns true: the device's reply is only logged. The
     * filter must be non-null with a non-null motion, and a token model must already exist for the
     * device, because both are dereferenced without checks.
     */
    public static boolean doSubscribe(RSDevice device, FilterBean filterBean) {
        long deviceID = device.getmConnection().getDeviceId();
        // A device ID of 0 means there is no live native connection to send through.
        if (deviceID == 0) {
            return false;
        }
        AppLog.e(logTag, "==1111===filterBean>>222> " + filterBean.motion.channel);
        String languageStringSendToWeb = CamViewUtils.getAppSupportLanguageSend2Web();

        MobileBean mobileBean = new MobileBean();
        // getAccessToken or saveAccessTokenToDataBase is what creates this model. The add flow
        // only reaches this point after one of them has succeeded.
        DallaTiaPushTokenModel tokenModel = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        if (tokenModel.getAccessToken() == null) {
            return false;
        }

        mobileBean.token = tokenModel.getAccessToken();
        mobileBean.pushChannel = "FCM";
        mobileBean.appid = AppUtils.getAppPackageName();
        mobileBean.language = languageStringSendToWeb;

        SubscribeReqBean subscribeReqBean = new SubscribeReqBean();
        subscribeReqBean.subType = "Subscribe";
        subscribeReqBean.mobile = mobileBean;
        // The filter is stored before sending, so the next addPushDevice reuses it instead of
        // rebuilding defaults. A new row is also added to the repository's in-memory list, not
        // only to the database.
        DallaTiaPushQueryResultModel pushQueryResultModel = queryResultRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        if (pushQueryResultModel != null) {
            String str = JsonUtils.toJson(filterBean);
            pushQueryResultModel.setFilterBean(str);
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().update(pushQueryResultModel);
        } else {
            String str = JsonUtils.toJson(filterBean);
            DallaTiaPushQueryResultModel queryModel = new DallaTiaPushQueryResultModel();
            queryModel.setDeviceKey(device.getModel().getPrimaryKey());
            queryModel.setFilterBean(str);
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().insert(queryModel);
            queryResultRepository.getList().add(queryModel);
        }
        subscribeReqBean.filter = filterBean;
        AppLog.e(logTag, "==1111===filterBean>>333> " + subscribeReqBean.filter.motion.channel);

        // Envelope layout shared by every passthrough request here: the request bean sits inside a
        // "PushService" message, whose JSON becomes the data string of a PassthroughBean with
        // fixed message and type codes.
        DallatiaPushBean<SubscribeReqBean> pushBean = new DallatiaPushBean<>();
        pushBean.msgType = "PushService";
        pushBean.data = subscribeReqBean;

        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = 429;
        passthroughBean.type = 900;
        passthroughBean.data = JsonUtils.toJson(pushBean);

        AppLog.e(logTag, "===Subscribe send===>>>  ");
        String str = JsonUtils.toJson(passthroughBean);
        // Blocking native call that returns the device's reply as a string.
        str = JniHandler.rs_query_param(deviceID, str);       //返回的是string 数据
        AppLog.e(logTag, "===Subscribe result===>>>  " + str);

        return true;
    }

    /**
     * Fetches an access token from a legacy device in exchange for the Firebase token and stores
     * it. It returns false when there is no connection, the device ID is 0, there is no Firebase
     * token yet, the device answers exactly "err", or the reply cannot be parsed. It blocks on the
     * native call.
     */
    private static boolean getAccessToken(RSDevice device) {
        if (device.getmConnection() == null) {
            return false;
        }
        long deviceID = device.getmConnection().getDeviceId();
        if (deviceID == 0) {
            return false;
        }

        // Without a Firebase token the device would have nothing to push to, so the exchange is
        // skipped.
        if (TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
            return false;
        }

        AccessTokenReqBean accessTokenReqBean = new AccessTokenReqBean();
        accessTokenReqBean.subType = "GetAccessToken";
        accessTokenReqBean.token = FirebaseInstanceId.getInstance().getToken();

        DallatiaPushBean<AccessTokenReqBean> pushBean = new DallatiaPushBean<>();
        pushBean.msgType = "PushService";
        pushBean.data = accessTokenReqBean;

        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = 429;
        passthroughBean.type = 900;
        passthroughBean.data = JsonUtils.toJson(pushBean);

        AppLog.e(logTag, "===getAccessToken==send=>>> ");

        String str = JniHandler.rs_query_param(deviceID, JsonUtils.toJson(passthroughBean));
        AppLog.e(logTag, "===getAccessToken==receive=>>>  ");
        // Only a reply equal to "err" is caught here. Any other non-JSON text goes to the parser
        // and ends as a null bean, or whatever JsonUtils does with it.
        if("err".equals(str)){
            return false;
        }
        TokenBean tokenBean = JsonUtils.fromJson(str, TokenBean.class);
        if (tokenBean != null && tokenBean.data != null) {
            // A parsed TokenBean without data counts as failure, as does a null accessToken.
            String token = tokenBean.data.accessToken;
            if (token == null) {
                return false;
            }
            saveAccessTokenToDataBase(device, token);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Builds an ApiRequest that carries the given token and posts it to the given path with the
     * device's API login info. addPushDevice uses it with the Firebase token on the get-token
     * path. removePushDevice uses it with the stored access token on the unsubscribe path.
     */
    private static Observable<BaseResponse<DallatiaResponseBean>> getAccessTokenWithApi(RSDevice device, String fcmToken, String url) {
        ApiRequest<DallatiaRequestBean> apiRequest = new ApiRequest<>();
        DallatiaRequestBean dallatiaRequestBean = new DallatiaRequestBean();
        dallatiaRequestBean.setToken(fcmToken);
        apiRequest.setData(dallatiaRequestBean);
        return PushApi.getAccessToken(Utils.getApp().getApplicationContext(), apiRequest, device.getApiLoginInfo(), url);
    }

    /**
     * Ignores the host name of the connection and checks the session's certificate against the
     * fixed hostname through the platform's default verifier. A connection opened to a bare IP
     * address is thereby still matched against the certificate of the named host.
     */
    public static HostnameVerifier getHostnameVerifier(final String hostname) {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String arg0, SSLSession arg1) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(hostname, arg1);
            }
        };
    }

    /**
     * Queries a new-API device's push settings over HTTP and reshapes the reply into the
     * QueryBaseBean format that the passthrough query produces. The rest of the add flow can then
     * treat both device kinds alike.
     */
    private static Observable<QueryBaseBean> getQueryParamWithApi(RSDevice device) {

        ApiRequest apiRequest = new ApiRequest();

        return PushApi.getQueryParamter(Utils.getApp().getApplicationContext(), apiRequest, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<BaseResponse<DallatiaQueryResBean>, ObservableSource<QueryBaseBean>>) response -> {
                    // A null response, or one without a Default section, becomes an error, and
                    // addPushDevice reports that as failure with code 1.
                    if (response != null) {
                        DallatiaQueryResBean data = response.getData();
                        QueryBaseBean queryBaseBean = new QueryBaseBean();
                        QueryResBean queryResBean = new QueryResBean();
                        DefaultBean defaultBean = new DefaultBean();

                        // data itself must be non-null here, since it is dereferenced before any
                        // check.
                        if (data.Default == null) {
                            return Observable.error(new Throwable("Fail"));
                        }
                        defaultBean.storageError = data.Default.StorageError;
                        defaultBean.storageFull = data.Default.StorageFull;
                        defaultBean.storageUnformatted = data.Default.StorageUnformatted;
                        defaultBean.storageNull = data.Default.StorageNull;
                        defaultBean.storageReadOnly = data.Default.StorageReadOnly;

                        defaultBean.motion = data.Default.Motion;
                        defaultBean.ioAlarm = data.Default.IOAlarm;
                        defaultBean.pirAlarm = data.Default.PIRAlarm;
                        defaultBean.intellect = data.Default.Intellect;
                        defaultBean.videoLoss = data.Default.VideoLoss;
                        defaultBean.lowBattery = data.Default.LowBattery;
                        defaultBean.aiFace = data.Default.AiFace;

                        // Face-detection groups are copied with only their name and auto-subscribe
                        // flag. processAiFaceDetection later turns each one into a channel list.
                        if (data.Default.AiFaceDetection != null) {
                            DefaultBean.FaceAlarmBean faceAlarmBean = new DefaultBean.FaceAlarmBean();
                            List<DefaultBean.FaceAlarmBean.GroupBean> groupBeans = new ArrayList<>();
                            for (DallatiaQueryResBean.Default.AiFaceDetection.Group group : data.Default.AiFaceDetection.getGroup()) {
                                DefaultBean.FaceAlarmBean.GroupBean groupBean = new DefaultBean.FaceAlarmBean.GroupBean();
                                groupBean.setName(group.getName());
                                groupBean.setAutoSubscribe(group.getAutoSubscribe());
                                groupBeans.add(groupBean);
                            }
                            faceAlarmBean.setGroup(groupBeans);
                            defaultBean.aiFaceDetection = faceAlarmBean;
                        }
                        // The TF, TP, TM and TL defaults are not copied. In getSubscribeFilterBean
                        // they therefore compare unequal to "True" and end up with empty channel
                        // lists.
                        defaultBean.aiHuman = data.Default.AiHuman;
                        defaultBean.aiVehicle = data.Default.AiVehicle;
                        defaultBean.person = data.Default.Person;

                        // Only the motion, intellect, IO-alarm, PIR and video-loss channels are
                        // carried over from the device's filter, and each of those sub-objects
                        // must be non-null. The storage entries become empty beans, and the
                        // remaining event types stay unset in this filter.
                        if (data.Filter != null) {
                            com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.FilterBean filterBean = new com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.FilterBean();

                            MotionBean motionBean = new MotionBean();
                            motionBean.channel = data.Filter.motion.channel;
                            filterBean.motion = motionBean;

                            IntellectBean intellectBean = new IntellectBean();
                            intellectBean.channel = data.Filter.intellect.channel;
                            filterBean.intellect = intellectBean;

                            IOAlarmBean ioAlarmBean = new IOAlarmBean();
                            ioAlarmBean.channel = data.Filter.ioAlarm.channel;
                            filterBean.ioAlarm = ioAlarmBean;

                            PIRAlarmBean pirAlarmBean = new PIRAlarmBean();
                            pirAlarmBean.channel = data.Filter.pirAlarm.channel;
                            filterBean.pirAlarm = pirAlarmBean;

                            VideoLossBean videoLossBean = new VideoLossBean();
                            videoLossBean.channel = data.Filter.videoLoss.channel;
                            filterBean.videoLoss = videoLossBean;

                            StorageErrorBean storageErrBean = new StorageErrorBean();
                            filterBean.storageError = storageErrBean;

                            StorageFullBean storageFullBean = new StorageFullBean();
                            filterBean.storageFull = storageFullBean;

                            StorageNullBean storageNullBean = new StorageNullBean();
                            filterBean.storageNull = storageNullBean;

                            StorageReadOnlyBean storageReadOnlyBean = new StorageReadOnlyBean();
                            filterBean.storageReadOnly = storageReadOnlyBean;

                            StorageUnformattedBean storageUnformattedBean = new StorageUnformattedBean();
                            filterBean.storageUnformatted = storageUnformattedBean;

                            queryResBean.filter = filterBean;
                        }

                        // msgType is set to match what passthrough replies carry, so downstream
                        // code sees the same shape from both transports.
                        queryResBean.defaultBean = defaultBean;
                        queryBaseBean.data = queryResBean;
                        queryBaseBean.msgType = "PushService";
                        return Observable.just(queryBaseBean);
                    }
                    return Observable.error(new Throwable("Fail"));
                });
    }

    /**
     * Builds the filter to subscribe with. If the query returned a filter, its fields are copied
     * as they are. Otherwise the device defaults are turned into channel lists. A channel-based
     * event whose default is exactly "True" (case-sensitive) gets every channel 0 to channelSize −
     * 1, and any other value, null included, gets an empty list. With channelSize 4 and motion
     * "True", motion is [0, 1, 2, 3]; with ioAlarm "False", ioAlarm is [].
     */
    public static FilterBean getSubscribeFilterBean(QueryBaseBean queryBaseBean, int channelSize) {
        FilterBean filterBean = new FilterBean();

        QueryResBean queryResBean = queryBaseBean.data;
        // Fields are read through both queryResBean and queryBaseBean.data, which are the same
        // object. defaultBean must be non-null on this branch.
        if (queryResBean.filter == null) {
            if ("True".equals(queryResBean.defaultBean.motion)) {
                MotionBean motionBean = new MotionBean();
                List<Integer> list = makeSequence(0, channelSize);
                motionBean.channel = list;
                filterBean.motion = motionBean;
            } else {
                MotionBean motionBean = new MotionBean();
                List<Integer> list = new ArrayList<>();
                motionBean.channel = list;
                filterBean.motion = motionBean;
            }

            if ("True".equals(queryBaseBean.data.defaultBean.ioAlarm)) {
                IOAlarmBean ioAlarmBean = new IOAlarmBean();
                List<Integer> list = makeSequence(0, channelSize);
                ioAlarmBean.channel = list;
                filterBean.ioAlarm = ioAlarmBean;
            } else {
                IOAlarmBean ioAlarmBean = new IOAlarmBean();
                List<Integer> list = new ArrayList<>();
                ioAlarmBean.channel = list;
                filterBean.ioAlarm = ioAlarmBean;
            }

            if ("True".equals(queryBaseBean.data.defaultBean.pirAlarm)) {
                PIRAlarmBean pirAlarmBean = new PIRAlarmBean();
                List<Integer> list = makeSequence(0, channelSize);
                pirAlarmBean.channel = list;
                filterBean.pirAlarm = pirAlarmBean;
            } else {
                PIRAlarmBean pirAlarmBean = new PIRAlarmBean();
                List<Integer> list = new ArrayList<>();
                pirAlarmBean.channel = list;
                filterBean.pirAlarm = pirAlarmBean;
            }

            if ("True".equals(queryBaseBean.data.defaultBean.videoLoss)) {
                VideoLossBean videoLossBean = new VideoLossBean();
                List<Integer> list = makeSequence(0, channelSize);
                videoLossBean.channel = list;
                filterBean.videoLoss = videoLossBean;
            } else {
                VideoLossBean videoLossBean = new VideoLossBean();
                List<Integer> list = new ArrayList<>();
                videoLossBean.channel = list;
                filterBean.videoLoss = videoLossBean;
            }

            if ("True".equals(queryBaseBean.data.defaultBean.intellect)) {
                IntellectBean intellectBean = new IntellectBean();
                List<Integer> list = makeSequence(0, channelSize);
                intellectBean.channel = list;
                filterBean.intellect = intellectBean;
            } else {
                IntellectBean intellectBean = new IntellectBean();
                List<Integer> list = new ArrayList<>();
                intellectBean.channel = list;
                filterBean.intellect = intellectBean;
            }

            if ("True".equals(queryBaseBean.data.defaultBean.lowBattery)) {
                LowBatteryBean lowBatteryBean = new LowBatteryBean();
                List<Integer> list = makeSequence(0, channelSize);
                lowBatteryBean.channel = list;
                filterBean.lowBattery = lowBatteryBean;
            } else {
                LowBatteryBean lowBatteryBean = new LowBatteryBean();
                List<Integer> list = new ArrayList<>();
                lowBatteryBean.channel = list;
                filterBean.lowBattery = lowBatteryBean;
            }

            if ("True".equals(queryBaseBean.data.defaultBean.aiFace)) {
                AiFaceBean aiFaceBean = new AiFaceBean();
                List<Integer> list = makeSequence(0, channelSize);
                aiFaceBean.channel = list;
                filterBean.aiFace = aiFaceBean;
            } else {
                AiFaceBean aiFaceBean = new AiFaceBean();
                List<Integer> list = new ArrayList<>();
                aiFaceBean.channel = list;
                filterBean.aiFace = aiFaceBean;
            }

            // Face detection has one entry per group instead of per event type. An auto-subscribed
            // group gets all channels and the others get an empty list. If the group list is
            // empty, the bean is still set, with only its initial group list.
            if (queryBaseBean.data.defaultBean.aiFaceDetection != null) {
                AiFaceDetectionBean faceDetectionBean = new AiFaceDetectionBean();
                if (queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size() > 0) {
                    for (int i = 0; i < queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size(); i++) {
                        if ("True".equals(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getAutoSubscribe())) {
                            faceDetectionBean.group.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), makeSequence(0, channelSize)));
                        } else {
                            faceDetectionBean.group.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), new ArrayList<>()));
                        }
                    }
                    faceDetectionBean.setGroup(faceDetectionBean.group);
                }
                filterBean.aiFaceDetection = faceDetectionBean;
            }
            if ("True".equals(queryBaseBean.data.defaultBean.aiHuman)) {
                AiHumanBean aiHumanBean = new AiHumanBean();
                List<Integer> list = makeSequence(0, channelSize);
                aiHumanBean.channel = list;
                filterBean.aiHuman = aiHumanBean;
            } else {
                AiHumanBean aiHumanBean = new AiHumanBean();
                List<Integer> list = new ArrayList<>();
                aiHumanBean.channel = list;
                filterBean.aiHuman = aiHumanBean;
            }

            if ("True".equals(queryBaseBean.data.defaultBean.aiVehicle)) {
                AiVehicleBean aiVehicleBean = new AiVehicleBean();
                List<Integer> list = makeSequence(0, channelSize);
                aiVehicleBean.channel = list;
                filterBean.aiVehicle = aiVehicleBean;
            } else {
                AiVehicleBean aiVehicleBean = new AiVehicleBean();
                List<Integer> list = new ArrayList<>();
                aiVehicleBean.channel = list;
                filterBean.aiVehicle = aiVehicleBean;
            }

            if ("True".equals(queryBaseBean.data.defaultBean.person)) {
                PersonBean personBean = new PersonBean();
                List<Integer> list = makeSequence(0, channelSize);
                personBean.channel = list;
                filterBean.person = personBean;
            } else {
                PersonBean personBean = new PersonBean();
                List<Integer> list = new ArrayList<>();
                personBean.channel = list;
                filterBean.person = personBean;
            }

            // Storage events carry no channel list. When their default is not "True" the field
            // stays null, unlike the channel events, which always get a bean.
            if ("True".equals(queryBaseBean.data.defaultBean.storageError)) {
                StorageErrorBean storageErrorBean = new StorageErrorBean();
                filterBean.storageError = storageErrorBean;
            }
            if ("True".equals(queryBaseBean.data.defaultBean.storageFull)) {
                StorageFullBean storageFullBean = new StorageFullBean();
                filterBean.storageFull = storageFullBean;
            }
            if ("True".equals(queryBaseBean.data.defaultBean.storageUnformatted)) {
                StorageUnformattedBean storageUnformattedBean = new StorageUnformattedBean();
                filterBean.storageUnformatted = storageUnformattedBean;
            }
            if ("True".equals(queryBaseBean.data.defaultBean.storageNull)) {
                StorageNullBean storageNullBean = new StorageNullBean();
                filterBean.storageNull = storageNullBean;
            }
            if ("True".equals(queryBaseBean.data.defaultBean.storageReadOnly)) {
                StorageReadOnlyBean storageReadOnlyBean = new StorageReadOnlyBean();
                filterBean.storageReadOnly = storageReadOnlyBean;
            }
            // The TF, TP, TM and TL entries use the generic PushTypeWithChannelBean, whose list
            // field is the capitalised Channel.
            if ("True".equals(queryBaseBean.data.defaultBean.TF)) {
                PushTypeWithChannelBean pushTypeWithChannelBean = new PushTypeWithChannelBean();
                List<Integer> list = makeSequence(0, channelSize);
                pushTypeWithChannelBean.Channel = list;
                filterBean.TF = pushTypeWithChannelBean;
            } else {
                PushTypeWithChannelBean pushTypeWithChannelBean = new PushTypeWithChannelBean();
                List<Integer> list = new ArrayList<>();
                pushTypeWithChannelBean.Channel = list;
                filterBean.TF = pushTypeWithChannelBean;
            }

            if ("True".equals(queryBaseBean.data.defaultBean.TP)) {
                PushTypeWithChannelBean pushTypeWithChannelBean = new PushTypeWithChannelBean();
                List<Integer> list = makeSequence(0, channelSize);
                pushTypeWithChannelBean.Channel = list;
                filterBean.TP = pushTypeWithChannelBean;
            } else {
                PushTypeWithChannelBean pushTypeWithChannelBean = new PushTypeWithChannelBean();
                List<Integer> list = new ArrayList<>();
                pushTypeWithChannelBean.Channel = list;
                filterBean.TP = pushTypeWithChannelBean;
            }
            if ("True".equals(queryBaseBean.data.defaultBean.TM)) {
                PushTypeWithChannelBean pushTypeWithChannelBean = new PushTypeWithChannelBean();
                List<Integer> list = makeSequence(0, channelSize);
                pushTypeWithChannelBean.Channel = list;
                filterBean.TM = pushTypeWithChannelBean;
            } else {
                PushTypeWithChannelBean pushTypeWithChannelBean = new PushTypeWithChannelBean();
                List<Integer> list = new ArrayList<>();
                pushTypeWithChannelBean.Channel = list;
                filterBean.TM = pushTypeWithChannelBean;
            }
            if ("True".equals(queryBaseBean.data.defaultBean.TL)) {
                PushTypeWithChannelBean pushTypeWithChannelBean = new PushTypeWithChannelBean();
                List<Integer> list = makeSequence(0, channelSize);
                pushTypeWithChannelBean.Channel = list;
                filterBean.TL = pushTypeWithChannelBean;
            } else {
                PushTypeWithChannelBean pushTypeWithChannelBean = new PushTypeWithChannelBean();
                List<Integer> list = new ArrayList<>();
                pushTypeWithChannelBean.Channel = list;
                filterBean.TL = pushTypeWithChannelBean;
            }

        } else {
            // Fields are copied by reference, so the returned filter shares its beans and lists
            // with the query result.
            filterBean.motion = queryResBean.filter.motion;
            filterBean.ioAlarm = queryResBean.filter.ioAlarm;
            filterBean.pirAlarm = queryResBean.filter.pirAlarm;
            filterBean.videoLoss = queryResBean.filter.videoLoss;
            filterBean.intellect = queryResBean.filter.intellect;
            filterBean.lowBattery = queryResBean.filter.lowBattery;
            filterBean.aiFace = queryResBean.filter.aiFace;
            filterBean.aiFaceDetection = queryResBean.filter.aiFaceDetection;
            filterBean.aiHuman = queryResBean.filter.aiHuman;
            filterBean.aiVehicle = queryResBean.filter.aiVehicle;
            filterBean.person = queryResBean.filter.person;
            filterBean.storageError = queryResBean.filter.storageError;
            filterBean.storageFull = queryResBean.filter.storageFull;
            filterBean.storageUnformatted = queryResBean.filter.storageUnformatted;
            filterBean.storageNull = queryResBean.filter.storageNull;
            filterBean.storageReadOnly = queryResBean.filter.storageReadOnly;
            filterBean.TF = queryResBean.filter.TF;
            filterBean.TL = queryResBean.filter.TL;
            filterBean.TM = queryResBean.filter.TM;
            filterBean.TP = queryResBean.filter.TP;
        }
        return filterBean;
    }


    /**
     * Returns the integers from start to end − 1. makeSequence(0, 4) gives [0, 1, 2, 3] and
     * makeSequence(0, 0) gives an empty list. With start 0, a negative end makes the initial
     * capacity negative, and ArrayList then throws IllegalArgumentException.
     */
    private static List<Integer> makeSequence(int start, int end) {
        // The capacity works out to end − start, the exact number of elements added.
        List<Integer> result = new ArrayList<>(end - 1 - start + 1);
        for (int i = start; i <= end - 1; ++i)
            result.add(i);
        return result;
    }

    /**
     * Rebuilds the face-detection part of the filter from the device's current group list and
     * keeps the channels saved for groups that still exist. Example with channelSize 4: defaults A
     * (auto "True") and B (auto "False") start as A:[0..3] and B:[]. A saved filter with B:[1] and
     * C:[2] gives A:[0..3] and B:[1]. C is dropped because the device no longer lists it. The
     * filter is changed in place and returned.
     */
    private FilterBean processAiFaceDetection(RSDevice device, QueryBaseBean queryBaseBean, FilterBean filterBean) {
        // The channel count leaves out channel zero, as getChannelListNoZero does, which matches
        // what addPushDevice passes to getSubscribeFilterBean.
        int channelSize = ChannelUtils.getChannelListNoZero(device).size();
        int total = queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size();
        AiFaceDetectionBean faceDetectionBean = new AiFaceDetectionBean();
        if (filterBean.aiFaceDetection != null) {
            List<AiFaceDetectionBean.GroupBean> groupBeans = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                if ("True".equals(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getAutoSubscribe())) {
                    groupBeans.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), makeSequence(0, channelSize)));
                } else {
                    groupBeans.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), new ArrayList<>()));
                }
            }
            // Matches by name in a nested loop. If the saved filter holds the same name twice, the
            // later entry's channels win.
            for (int i = 0; i < filterBean.aiFaceDetection.group.size(); i++) {
                for (int j = 0; j < groupBeans.size(); j++) {
                    if (groupBeans.get(j).name.equals(filterBean.aiFaceDetection.group.get(i).name)) {
                        groupBeans.get(j).channel = filterBean.aiFaceDetection.group.get(i).channel;
                    }
                }
            }
            faceDetectionBean.group = groupBeans;
        } else {
            // Without a saved face-detection entry this repeats the defaults logic of
            // getSubscribeFilterBean. An empty group list leaves a bean with its initial groups.
            if (queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size() > 0) {
                int t = queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size();
                for (int i = 0; i < t; i++) {
                    if ("True".equals(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getAutoSubscribe())) {
                        faceDetectionBean.group.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), makeSequence(0, channelSize)));
                    } else {
                        faceDetectionBean.group.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), new ArrayList<>()));
                    }
                }
                faceDetectionBean.setGroup(faceDetectionBean.group);
            }
        }
        filterBean.aiFaceDetection = faceDetectionBean;
        return filterBean;
    }

    /**
     * Queries the device's push settings; the access token is only sent when alarmPush is false.
     */
    public static QueryBaseBean query(RSDevice device, boolean alarmPush) {
        // Returns null when there is no live connection, or when the device answers "err" or
        // "no_right". Otherwise it returns whatever JsonUtils parses from the reply. It blocks on
        // the native call.
        long deviceID = device.getmConnection().getDeviceId();
        if (deviceID == 0) {
            return null;
        }

        QueryReqBean queryReqBean = new QueryReqBean();
        queryReqBean.subType = "Query";
        // When the token is included, a token model must exist for the device, because the lookup
        // result is dereferenced without a check.
        if (!alarmPush) {
            queryReqBean.token = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey()).getAccessToken();
        }

        DallatiaPushBean<QueryReqBean> pushBean = new DallatiaPushBean<>();
        pushBean.msgType = "PushService";
        pushBean.data = queryReqBean;
        PassthroughBean passthroughBean = new PassthroughBean();
        passthroughBean.message = 429;
        passthroughBean.type = 900;
        passthroughBean.data = JsonUtils.toJson(pushBean);
        AppLog.e(logTag, "===Query send===>>> ");
        String str = JsonUtils.toJson(passthroughBean);
        str = JniHandler.rs_query_param(deviceID, str);
        AppLog.e(logTag, "===Query recevice===>>> " + str);
        if ("err".equals(str) || "no_right".equals(str)) {
            return null;
        }
        QueryBaseBean queryBackData = JsonUtils.fromJson(str, QueryBaseBean.class);

        return queryBackData;
    }

    /**
     * Runs the blocking query on the io scheduler and delivers the single result, followed by
     * completion, on the Android main thread.
     */
    public static Observable<QueryBaseBean> queryPush(RSDevice device, boolean alarmPush) {
        return Observable.create((ObservableOnSubscribe<QueryBaseBean>) emitter -> {
            emitter.onNext(query(device, alarmPush));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores a device's access token. An existing model is updated in place and written back. A
     * new model is inserted into the database and also appended to the repository's in-memory
     * list, so both stay in step for later lookups.
     */
    private static void saveAccessTokenToDataBase(RSDevice device, String accessToken) {

        DallaTiaPushTokenModel tokenModel = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());

        if (tokenModel != null) {
            tokenModel.setAccessToken(accessToken);
            GreenDaoHelper.getDallaTiaPushTokenModelDao().update(tokenModel);
        } else {
            DallaTiaPushTokenModel insertModel = new DallaTiaPushTokenModel();
            insertModel.setDeviceKey(device.getModel().getPrimaryKey());
            insertModel.setAccessToken(accessToken);
            GreenDaoHelper.getDallaTiaPushTokenModelDao().insert(insertModel);
            tokenRepository.getList().add(insertModel);
        }

    }

    /**
     * Same threading as queryPush: doSubscribe runs on io and its boolean arrives on the main
     * thread.
     */
    public static Observable<Boolean> subscribePush(RSDevice device, FilterBean filterBean) {
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(doSubscribe(device, filterBean));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * New-API counterpart of doSubscribe. The checks, the token lookup and the stored filter run
     * right away when this method is called, not when the Observable is subscribed. Only the HTTP
     * call is deferred. The same preconditions apply: there must be a token model for the device,
     * and the filter's motion, intellect, IO-alarm, PIR and video-loss beans must be non-null.
     */
    public static Observable<Boolean> subscribeWithApi(RSDevice device, FilterBean filterBean) {
        long deviceID = device.getmConnection().getDeviceId();
        if (deviceID == 0) {
            return Observable.just(false);
        }
        String languageStringSendToWeb = CamViewUtils.getAppSupportLanguageSend2Web();
        MobileBean mobileBean = new MobileBean();
        DallaTiaPushTokenModel tokenModel = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        if (tokenModel.getAccessToken() == null) {
            return Observable.just(false);
        }
        mobileBean.token = tokenModel.getAccessToken();
        mobileBean.pushChannel = "FCM";
        mobileBean.appid = AppUtils.getAppPackageName();
        mobileBean.language = languageStringSendToWeb;
        SubscribeReqBean subscribeReqBean = new SubscribeReqBean();
        subscribeReqBean.subType = "Subscribe";
        subscribeReqBean.mobile = mobileBean;

        // Stores the filter exactly as doSubscribe does, so the next add reuses it whichever
        // transport was used.
        DallaTiaPushQueryResultModel pushQueryResultModel = queryResultRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        if (pushQueryResultModel != null) {
            String str = JsonUtils.toJson(filterBean);
            pushQueryResultModel.setFilterBean(str);
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().update(pushQueryResultModel);
        } else {
            String str = JsonUtils.toJson(filterBean);
            DallaTiaPushQueryResultModel queryModel = new DallaTiaPushQueryResultModel();
            queryModel.setDeviceKey(device.getModel().getPrimaryKey());
            queryModel.setFilterBean(str);
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().insert(queryModel);
            queryResultRepository.getList().add(queryModel);
        }
        subscribeReqBean.filter = filterBean;

        // The request is rebuilt in the HTTP bean format. Only motion, IO-alarm, PIR, intellect
        // and video-loss channel lists go out, plus empty storage objects. The other filter
        // entries are kept in the database copy but are not sent.
        ApiRequest<DallatiaSubscribeRequestBean> apiRequest = new ApiRequest<>();
        DallatiaSubscribeRequestBean subscribeRequestBean = new DallatiaSubscribeRequestBean();
        DallatiaSubscribeRequestBean.Mobile requestMobile = new DallatiaSubscribeRequestBean.Mobile();
        requestMobile.setAppID(subscribeReqBean.mobile.appid);
        requestMobile.setLanguage(subscribeReqBean.mobile.language);
        requestMobile.setPushChannel(subscribeReqBean.mobile.pushChannel);
        requestMobile.setToken(subscribeReqBean.mobile.token);

        DallatiaSubscribeRequestBean.Filter subscribeFilter = new DallatiaSubscribeRequestBean.Filter();
        DallatiaSubscribeRequestBean.Intellect intellect = new DallatiaSubscribeRequestBean.Intellect();
        intellect.setChannel(subscribeReqBean.filter.intellect.channel);
        subscribeFilter.setIntellect(intellect);
        DallatiaSubscribeRequestBean.IOAlarm ioAlarm = new DallatiaSubscribeRequestBean.IOAlarm();
        ioAlarm.setChannel(subscribeReqBean.filter.ioAlarm.channel);
        subscribeFilter.setIOAlarm(ioAlarm);
        DallatiaSubscribeRequestBean.Motion motion = new DallatiaSubscribeRequestBean.Motion();
        motion.setChannel(subscribeReqBean.filter.motion.channel);
        subscribeFilter.setMotion(motion);
        DallatiaSubscribeRequestBean.PIRAlarm pirAlarm = new DallatiaSubscribeRequestBean.PIRAlarm();
        pirAlarm.setChannel(subscribeReqBean.filter.pirAlarm.channel);
        subscribeFilter.setPIRAlarm(pirAlarm);

        DallatiaSubscribeRequestBean.StorageError storageError = new DallatiaSubscribeRequestBean.StorageError();
        subscribeFilter.setStorageError(storageError);
        DallatiaSubscribeRequestBean.StorageFull storageFull = new DallatiaSubscribeRequestBean.StorageFull();
        subscribeFilter.setStorageFull(storageFull);
        DallatiaSubscribeRequestBean.StorageNull storageNull = new DallatiaSubscribeRequestBean.StorageNull();
        subscribeFilter.setStorageNull(storageNull);
        DallatiaSubscribeRequestBean.StorageReadOnly storageReadOnly = new DallatiaSubscribeRequestBean.StorageReadOnly();
        subscribeFilter.setStorageReadOnly(storageReadOnly);
        DallatiaSubscribeRequestBean.StorageUnformatted storageUnformatted = new DallatiaSubscribeRequestBean.StorageUnformatted();
        subscribeFilter.setStorageUnformatted(storageUnformatted);

        DallatiaSubscribeRequestBean.VideoLoss videoLoss = new DallatiaSubscribeRequestBean.VideoLoss();
        videoLoss.setChannel(subscribeReqBean.filter.videoLoss.channel);
        subscribeFilter.setVideoLoss(videoLoss);

        subscribeRequestBean.setSubType(subscribeReqBean.subType);
        subscribeRequestBean.setMobile(requestMobile);
        subscribeRequestBean.setFilter(subscribeFilter);
        apiRequest.setData(subscribeRequestBean);
        // The device's result string decides the outcome: exactly "success" emits true, any other
        // result emits false, and a null response becomes an error.
        return PushApi.subscribeWithApi(Utils.getApp().getApplicationContext(), apiRequest, device.getApiLoginInfo())
                .flatMap((Function<BaseResponse<String>, ObservableSource<Boolean>>) response -> {
                    if (response != null) {
                        return Observable.just("success".equals(response.getResult()));
                    } else {
                        return Observable.error(new Throwable("Fail"));
                    }
                });
    }

    /**
     * Legacy unsubscribe over the passthrough channel, blocking. It returns false for a missing
     * device or connection, a device ID of 0, or a missing token model or token. Unlike
     * getAccessToken and query, which compare the whole reply with "err", any reply that contains
     * "err", or a null reply, counts as failure here.
     */
    private static boolean unSubscribe(RSDevice device) {
        if (device == null || device.getmConnection() == null) {
            return false;
        }
        long deviceID = device.getmConnection().getDeviceId();
        if (deviceID == 0) {
            return false;
        }
        // The repository is queried twice. The first call guards the second, which
        // Objects.requireNonNull then unwraps.
        if (tokenRepository != null && tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey()) != null) {
            String token = Objects.requireNonNull(tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey())).getAccessToken();
            if (token == null) {
                return false;
            }
            UnsubscribeReqBean unsubscribeReqBean = new UnsubscribeReqBean();
            unsubscribeReqBean.subType = "Unsubscribe";
            unsubscribeReqBean.token = token;
            DallatiaPushBean<UnsubscribeReqBean> pushBean = new DallatiaPushBean<>();
            pushBean.msgType = "PushService";
            pushBean.data = unsubscribeReqBean;
            PassthroughBean passthroughBean = new PassthroughBean();
            passthroughBean.message = 429;
            passthroughBean.type = 900;
            passthroughBean.data = JsonUtils.toJson(pushBean);
            AppLog.e(logTag, "===unSubscribe send===>>> ");
            String str = JsonUtils.toJson(passthroughBean);
            str = JniHandler.rs_query_param(deviceID, str);
            AppLog.e(logTag, "===unSubscribe result===>>> " + str);
            if (str == null || str.contains("err")) {
                return false;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }


    /**
     * Registers a device for push. The steps are: get an access token, query push settings, choose
     * a filter (the stored one if present, otherwise built from defaults), reconcile
     * face-detection groups, and subscribe. A false at any step or any error ends in
     * operationFailed with code 1, and a true subscription result calls operationSucceed with code
     * 1.
     */
    public void addPushDevice(final RSDevice device) {
        Observable<Boolean> accessTokenOb;
        // New-API devices exchange the Firebase token over HTTP. The token is stored whenever data
        // is present, but the step succeeds only when the result is "success".
        if (device.isNewApi()) {
            accessTokenOb = getAccessTokenWithApi(device, FirebaseInstanceId.getInstance().getToken(), "/API/Push/GetToken")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap((Function<BaseResponse<DallatiaResponseBean>, ObservableSource<Boolean>>) response -> {
                        Boolean flag = false;
                        if (response != null && response.getData() != null) {
                            saveAccessTokenToDataBase(device, response.getData().getAccessToken());
                            flag = "success".equals(response.getResult());
                        }
                        return Observable.just(flag);
                    });
        } else {
            // Observable.just evaluates its argument at once, so the legacy token exchange runs
            // synchronously on the calling thread before the chain is subscribed. No scheduler is
            // applied on this branch, so the later legacy steps also run on the subscribing
            // thread.
            accessTokenOb = Observable.just(getAccessToken(device));
        }
        // Each flatMap runs only after the one before it emits. On the new-API branch, observeOn
        // places these steps on the main thread, and only getQueryParamWithApi moves its own
        // request to io.
        accessTokenOb
                .flatMap(new Function<Boolean, ObservableSource<QueryBaseBean>>() {
                    @Override
                    public ObservableSource<QueryBaseBean> apply(Boolean aBoolean) throws Exception {
                        // A failed token step becomes an error, which skips the remaining steps
                        // and goes straight to the error consumer.
                        if (false == aBoolean) {
                            return Observable.error(new Throwable("Fail"));
                        }
                        if (device.isNewApi()) {
                            return getQueryParamWithApi(device);
                        } else {
                            // alarmPush true leaves the access token out of the legacy query.
                            QueryBaseBean tem = query(device, true);
                            if (tem == null) {
                                return Observable.error(new Throwable("Fail"));
                            }
                            return Observable.just(tem);
                        }
                    }
                })
                .flatMap(new Function<QueryBaseBean, ObservableSource<FilterBean>>() {
                    @Override
                    public ObservableSource<FilterBean> apply(QueryBaseBean queryBaseBean) throws Exception {
                        FilterBean alarmFilterBean;

                        // The saved filter takes priority over device defaults, so a user's
                        // earlier channel choices survive a re-add.
                        DallaTiaPushQueryResultModel queryModel = queryResultRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
                        if (queryModel != null && queryModel.getFilterBean() != null) {
                            String filterBeanStr = queryModel.getFilterBean();
                            alarmFilterBean = JsonUtils.fromJson(filterBeanStr, FilterBean.class);
                        } else {
                            // When no filter is stored, the defaults are expanded over the
                            // device's channels, leaving channel zero out.
                            alarmFilterBean = getSubscribeFilterBean(queryBaseBean, ChannelUtils.getChannelListNoZero(device).size());
                        }
                        // Runs even when the filter came from storage, so face-detection groups
                        // always follow the device's current group list.
                        if (queryBaseBean.data.defaultBean.aiFaceDetection != null) {
                            alarmFilterBean = processAiFaceDetection(device, queryBaseBean, alarmFilterBean);
                        }
                        if (alarmFilterBean == null) {
                            return Observable.error(new Throwable("Fail"));
                        } else {
                            return Observable.just(alarmFilterBean);
                        }
                    }
                })
                .flatMap(new Function<FilterBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(FilterBean filterBean) {
                        if (device.isNewApi()) {
                            return subscribeWithApi(device, filterBean);
                        } else {
                            return Observable.just(doSubscribe(device, filterBean));
                        }
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean subscribeBackBean) throws Exception {
                        if (subscribeBackBean) {
                            callback.operationSucceed(device, 1);
                        } else {
                            callback.operationFailed(device, 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.operationFailed(device, 1);
                    }
                });

    }

    /**
     * Deletes the device's token on the vendor servers, using the configured host names directly
     * instead of resolved addresses. The stored access token is traded for a server token, and the
     * server token is then used for the delete call. A body containing "ok" reports success with
     * code 0, any other body reports failure with code 0, and errors go to
     * DnsFallbackErrorHandler, built with this manager and the device.
     */
    public void deleteServerToken(final RSDevice device) {
        final DallaTiaPushTokenModel tokenModel = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        // removePushDevice calls this when no token model exists, so that path always ends here in
        // failure with code 0.
        if (tokenModel == null) {
            AppLog.d(logTag, "deleteServerToken push toke null");
            callback.operationFailed(device, 0);
            return;
        }
        String bearerToken = "Bearer " + tokenModel.getAccessToken();
        final String accessUrl = "https://" + "devauth.push-vendor.example" + ":" + "443" + "/";
        final String delUrl = "https://" + "ps.push-vendor.example" + ":" + "443" + "/";
        // These Retrofit instances use default clients, with the library's own timeouts and
        // hostname checks, unlike the IP-based clients built in delTokenRecurse.
        final Retrofit accessTokenRetrofit = new Retrofit.Builder()
                .baseUrl(accessUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        final Retrofit delTokenRetrofit = new Retrofit.Builder()
                .baseUrl(delUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        final ServerTokenApi serverTokenApi = accessTokenRetrofit.create(ServerTokenApi.class);
        final DeleteServerTokenApi deleteServerTokenApi = delTokenRetrofit.create(DeleteServerTokenApi.class);

        final Observable<ResponseBody> responseBody = serverTokenApi.getServerToken("devauth.push-vendor.example", bearerToken, CamViewUtils.getUniqueID())
                .flatMap(new Function<AccessTokenResponse, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                        String bearerToken = "Bearer " + accessTokenResponse.accessToken;
                        if (TextUtils.isEmpty(bearerToken)) {
                            return Observable.error(new Throwable("Fail"));
                        } else {
                            return deleteServerTokenApi.delServerToken("ps.push-vendor.example", bearerToken, CamViewUtils.getUniqueID());
                        }
                    }
                });

        responseBody.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        String str = body.string();
                        Log.e(logTag, "=============accept " + str);
                        if (str.contains("ok")) {
                            callback.operationSucceed(device, 0);
                        } else {
                            callback.operationFailed(device, 0);
                        }
                    }
                }, new DnsFallbackErrorHandler(this, device));

    }

    /**
     * Client for address-based requests: 15-second connect, read and write timeouts, with
     * certificates checked against prehost instead of the IP address in the URL.
     */
    OkHttpClient createClient(String prehost) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS);
        builder.hostnameVerifier(getHostnameVerifier(prehost));
        return builder.build();
    }

    /**
     * Resolves every address of the host when subscribed. The lookup blocks, which is why
     * delTokenRecurse subscribes on the io scheduler.
     */
    final Observable<InetAddress[]> getIpAddress(final String host) {
        return Observable.create(new ObservableOnSubscribe<InetAddress[]>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<InetAddress[]> inetAddressObservableEmitter) throws Exception {
                // Starts as an empty array, so an unknown host still emits a value instead of an
                // error. Callers see an empty list and fall through to their end-of-list handling.
                InetAddress[] inets = new InetAddress[0];
                try {
                    inets = InetAddress.getAllByName(host);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                // Exactly one array is emitted; the callers act only on that first value.
                inetAddressObservableEmitter.onNext(inets);
            }
        });
    }

    /**
     * Unsubscribes a device. New-API devices use the HTTP unsubscribe path, which is given the
     * stored access token. Legacy devices use the passthrough unsubscribe. Whenever the device
     * path fails, is rejected or has no token, it falls back to deleteServerToken, so the callback
     * always receives code 0.
     */
    public void removePushDevice(final RSDevice device) {
        if (device.isNewApi()) {
            DallaTiaPushTokenModel tokenModel = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
            // With no stored token there is nothing to unsubscribe with, so the fallback runs. It
            // finds the same missing model and reports failure.
            if (tokenModel == null) {
                AppLog.e(logTag, "removePushDevice by server");
                deleteServerToken(device);
                return;
            }
            // getAccessTokenWithApi is reused with the unsubscribe path and the stored access
            // token in place of the Firebase token.
            getAccessTokenWithApi(device, tokenModel.getAccessToken(), "/API/Push/UnSubscribe")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<DallatiaResponseBean>>() {
                                   @Override
                                   public void accept(BaseResponse<DallatiaResponseBean> dallatiaResponseBeanBaseResponse) throws Exception {
                                       // Any response carrying data counts as success; the result
                                       // string is not checked on this path.
                                       if (dallatiaResponseBeanBaseResponse.getData() != null) {
                                           callback.operationSucceed(device, 0);
                                       } else {
                                           deleteServerToken(device);
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    deleteServerToken(device);
                                }
                            });
        } else if (unSubscribe(device)) {
            // unSubscribe blocks on the calling thread before either branch is taken.
            callback.operationSucceed(device, 0);
        } else {
            deleteServerToken(device);
        }

    }

}
