/*
 * Calls the network module's *Api wrappers against a StandInDevice over plain HTTP on loopback and
 * checks the beans they parse. setUp starts the device and logs in with ApiImpl.loadJsonData at
 * /API/Web/Login. The cookie and token from that reply go into mInfo, which every test passes to
 * each call, and tearDown stops the device. Every call returns an observable that is read
 * synchronously with blockingFirst. The tests cover plain reads, a write read back, range pages,
 * refusals returned as replies, and the session check.
 */
package com.dallatia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.network.api.AiApi;
import com.dallatia.network.api.AlarmIoApi;
import com.dallatia.network.api.DevicePageApi;
import com.dallatia.network.api.DiskApi;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.api.OsdConfigApi;
import com.dallatia.network.api.PirAlarmApi;
import com.dallatia.network.api.PreviewChannelApi;
import com.dallatia.network.api.PushSubscribeApi;
import com.dallatia.network.api.RecordSettingApi;
import com.dallatia.network.api.StreamConfigApi;
import com.dallatia.network.api.SystemConfigApi;
import com.dallatia.network.api.TransKeyApi;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DevicePageRequestBean;
import com.dallatia.network.dallatia.bean.StaParameterBean;
import com.dallatia.network.dallatia.bean.PushSubscribeBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.ai.CcStatisticsRange;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfig;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailParameter;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration.EmailRange;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.standin.StandInDevice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The *Api classes against the stand-in device, logged in as the SDK does (POST /API/Web/Login). */
@RunWith(RobolectricTestRunner.class)
public class DeviceApiTest {
    /**
     * A new device per test, so a write made by one test is never seen by another.
     */
    private StandInDevice mDevice;
    private Context mContext;
    /**
     * Address plus session; after setUp it holds the cookie and token, while a fresh one from
     * address() has neither.
     */
    private ApiLoginInfo mInfo;

    @Before
    public void setUp() {
        mDevice = StandInDevice.start();
        mContext = ApplicationProvider.getApplicationContext();
        mInfo = address();
        // The login goes out with an empty cookie and token, since no session exists yet;
        // blockingFirst waits for the raw reply text.
        String reply = ApiImpl.getInstance(mContext).loadJsonData(UrlBuilder.getUrl(mInfo, "/API/Web/Login"), "", "",
                "{\"data\":{\"username\":\"admin\",\"password\":\"admin123\"}}").blockingFirst();
        // The session comes from the reply's data object; a reply without cookie or token makes
        // the get calls below fail before any test runs.
        JsonObject session = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
        mInfo.setCookie(session.get("cookie").getAsString());
        mInfo.setToken(session.get("token").getAsString());
    }

    @After
    public void tearDown() {
        mDevice.stop();
    }

    /**
     * Loopback address with the device's port and no session, used both for the login and for the
     * calls that need none.
     */
    private ApiLoginInfo address() {
        ApiLoginInfo info = new ApiLoginInfo();
        // False sends plain HTTP, matching how the device is reached here.
        info.setHttps(false);
        info.setIp("127.0.0.1");
        info.setPort(mDevice.port());
        return info;
    }

    @Test
    public void getReadsThePagesOfDeviceJson() {
        BaseResponse<NetWorkBaseInfo> base = NetworkConfigApi.getNetworkBase(mContext, mInfo).blockingFirst();
        assertEquals("success", base.getResult());
        assertEquals("192.168.1.100", base.getData().getWan().getIpAddress());
        assertEquals(2, base.getData().getPorts().size());
        PirChannelConfig pir = PirAlarmApi.getPirChannelConfig(mContext, mInfo).blockingFirst().getData();
        // Sensitivity is a boxed Integer, so the expected value is boxed too for assertEquals to
        // compare equal objects.
        assertEquals(Integer.valueOf(3), pir.getChannelInfoMap().get("CH1").getSensitivity());
        // RSDevice.isAdmin looks for the "Multi-User" page in the page tree's text
        assertTrue(DevicePageApi.getDevicePageParameter(mContext, new ApiRequest<DevicePageRequestBean>(), mInfo)
                .blockingFirst().getData().toString().contains("Multi-User"));
    }

    @Test
    public void setIsReadBack() {
        PirChannelConfig pir = PirAlarmApi.getPirChannelConfig(mContext, mInfo).blockingFirst().getData();
        // Only CH2 is changed in memory; the whole config with every channel is then sent back.
        pir.getChannelInfoMap().get("CH2").setSensitivity(5);
        assertEquals("success", PirAlarmApi.setPirChannelConfig(mContext, mInfo, pir).blockingFirst().getResult());
        PirChannelConfig read = PirAlarmApi.getPirChannelConfig(mContext, mInfo).blockingFirst().getData();
        assertEquals(Integer.valueOf(5), read.getChannelInfoMap().get("CH2").getSensitivity());
        // CH1 still reads 3 because the set carried its old value along with the new CH2 value.
        assertEquals(Integer.valueOf(3), read.getChannelInfoMap().get("CH1").getSensitivity());
    }

    @Test
    public void rangeGivesTheChoices() {
        assertTrue(PirAlarmApi.getPirAlarmConfigRange(mContext, mInfo).blockingFirst().getData()
                .getChannelInfo().getInfoMap().get("CH1").getItems().getBuzzer().getItems().contains("10"));
        // the e-mail screen parses the raw reply itself, each range's items as JSON text
        EmailRange email = GsonProvider.getGson().fromJson(NetworkConfigApi.getEmailRange(mContext, mInfo).blockingFirst(), EmailRange.class);
        assertTrue(email.getData().get("encryption").getItems().isJsonArray());
        // The maximum is 65535, the top of the TCP port range, which is why 70000 is used for the
        // refusal test below.
        assertEquals(Integer.valueOf(65535), email.getData().get("smtp_port").getMax());
    }

    @Test
    public void refusalsComeAsReplies() {
        EmailParameter email = NetworkConfigApi.getEmailParameter(mContext, mInfo).blockingFirst().getData();
        // 70000 is above the range maximum of 65535.
        email.setSmtpPort(70000);
        ApiRequest<EmailParameter> request = new ApiRequest<>();
        request.setData(email);
        BaseResponse<EmptyData> outOfRange = NetworkConfigApi.setEmailParameter(mContext, request, mInfo).blockingFirst();
        assertEquals("failed", outOfRange.getResult());
        assertEquals("param_error", outOfRange.getErrorCode());
        // Reading again gives 25, so the refused value was not stored.
        assertEquals(Integer.valueOf(25), NetworkConfigApi.getEmailParameter(mContext, mInfo).blockingFirst().getData().getSmtpPort());
        // The generic loadData needs the reply type as a TypeToken because the type argument is
        // erased at runtime; an unknown path comes back as a normal reply with an error code
        // rather than an error.
        BaseResponse<EmptyData> unknown = ApiImpl.getInstance(mContext).<BaseResponse<EmptyData>>loadData(UrlBuilder.getUrl(mInfo, "/API/NoSuchPage/Get"),
                mInfo.getCookie(), mInfo.getToken(), "{}", new TypeToken<BaseResponse<EmptyData>>() {
                }.getType()).blockingFirst();
        assertEquals("not_support", unknown.getErrorCode());
    }

    @Test
    public void sessionIsChecked() {
        // A wrong token with the right cookie is enough for the session check to refuse the call.
        mInfo.setToken("wrong");
        BaseResponse<NetWorkBaseInfo> refused = NetworkConfigApi.getNetworkBase(mContext, mInfo).blockingFirst();
        assertEquals("failed", refused.getResult());
        assertEquals("token_error", refused.getErrorCode());
        // the key and the Wi-Fi settings of a card device in AP mode need no session
        ApiLoginInfo apMode = address();
        // apMode has no cookie or token, yet the key list comes back with a non-empty key.
        TransKeyResponseBean keys = TransKeyApi.getLoginTransKey(mContext, apMode, TransKeyApi.xPublicKey).blockingFirst().getData();
        assertFalse(keys.getKeyLists().get(0).getKey().isEmpty());
        ApiRequest<StaParameterBean> wifi = new ApiRequest<>();
        wifi.setData(new StaParameterBean());
        wifi.getData().setSsid("home");
        // A set without a session also succeeds, with only the SSID filled in the
        // StaParameterBean.
        assertEquals("success", NetworkConfigApi.setWIFINetwork(mContext, wifi, apMode).blockingFirst().getResult());
    }

    // One Get and one Range a part of the API, each parsed into the bean the app reads it with
    // (the network pages are read above).

    @Test
    public void systemPages() {
        DateTimeGetResponseBean time = SystemConfigApi.getDateTime(mContext, mInfo).blockingFirst().getData();
        assertEquals(Integer.valueOf(24), time.getTimeFormat());
        assertEquals("GMT+00:00", time.getTimeZone());
        // The DST range's offset items parse as integers, so they are compared with a list of
        // Integer.
        assertEquals(Arrays.asList(1, 2), SystemConfigApi.getDstRange(mContext, mInfo).blockingFirst().getData().getTimeOffset().getItems());
        assertEquals("Stand-in NVR", SystemConfigApi.getGeneral(mContext, mInfo).blockingFirst().getData().getDeviceName());
    }

    @Test
    public void storagePages() {
        DiskResponseBean disk = DiskApi.getDiskParam(mContext, mInfo).blockingFirst().getData();
        assertEquals("Auto", disk.getOverWrite());
        assertEquals("1863GB", disk.getDiskInfo().get(0).getTotalSize());
        assertTrue(DiskApi.getDiskRangeInfo(mContext, mInfo).blockingFirst().getData().getOverWrite().getItems().contains("7Days"));
    }

    @Test
    public void streamAndRecordPages() {
        // The main stream's settings are keyed by channel name; CH1 is read here.
        StreamResponseBean.ChannelInfoBean main = StreamConfigApi.getMainStreamParam(mContext, mInfo).blockingFirst().getData().getChannelInfo().get("CH1");
        assertEquals("1920x1080", main.getResolution());
        assertEquals(Integer.valueOf(25), main.getFps());
        assertTrue(StreamConfigApi.getMainStreamRange(mContext, mInfo).blockingFirst().getData().getChannelInfo().getItems().get("CH1")
                .getItems().getVideoEncodeType().getItems().contains("H.265"));
        assertTrue(RecordSettingApi.getRecordSettingPageRange(mContext, mInfo).blockingFirst().getData().getChannelInfo().getItems().get("CH2")
                .getItems().getStreamMode().getItems().contains("DualStream"));
    }

    @Test
    public void alarmPages() {
        // Channel details are keyed by the device's own input names, used here as they stand.
        IoAlarmBean.ChannelDetail io = AlarmIoApi.getAlarmIoConfig(mContext, mInfo).blockingFirst().getData().getChannelDetailMap().get("Local<-1");
        assertEquals("NormallyOpen", io.getAlarmType());
        assertEquals("10", io.getLatchTime());
        assertEquals(Arrays.asList("NormallyOpen", "NormallyClose", "Off"), AlarmIoApi.getAlarmIoRange(mContext, mInfo).blockingFirst().getData()
                .getChannelInfo().getChannelDetailMap().get("Local<-1").getItems().getAlarmType().getItems());
    }

    @Test
    public void livePages() {
        LiveSettingBean.ChannelInfo osd = OsdConfigApi.getPageData(mContext, mInfo).blockingFirst().getData().getChannelInfo().get("CH1");
        assertEquals("Front Door", osd.getName().getText());
        assertEquals(Integer.valueOf(24), osd.getDatetime().getTimeFormat());
        assertEquals(Arrays.asList("50Hz", "60Hz"), OsdConfigApi.getPageRange(mContext, mInfo).blockingFirst().getData().getChannelInfo()
                .getItems().get("CH1").getItems().getRefreshRate().getItems());
        // The manual-alarm map is read without a session-specific request body beyond an
        // EmptyData; its values parse as Boolean.
        assertEquals(Boolean.FALSE, PreviewChannelApi.getManualAlarmDataMap(mContext, new EmptyData(), mInfo).blockingFirst().getData().get("local_alarmout_1"));
    }

    @Test
    public void pushPage() {
        PushSubscribeBean push = PushSubscribeApi.getPushSubscribe(mContext, new ApiRequest<PushSubscribeBean>(), mInfo).blockingFirst().getData();
        assertEquals(1, push.getHddAlarm().getEnabled());
        // One flag per channel, four in all for this device.
        assertEquals(Arrays.asList(1, 1, 1, 1), push.getMotionAlarm().getChnFlags());
    }

    @Test
    public void aiPages() {
        assertEquals("Daily report", AiApi.getCcStatistics(mContext, new ApiRequest<>(), mInfo).blockingFirst().getData().getChannelInfo().get("CH1").getReportType());
        CcStatisticsRange range = AiApi.getCcStatisticsRange(mContext, new ApiRequest<>(), mInfo).blockingFirst().getData();
        assertEquals(Arrays.asList("Cross In", "Cross Out"), range.getChannelInfo().getItems().get("CH1").getItems().getCrossType().getItems());
        // Only the presence of a CH1 entry in the PID range is checked, not its contents.
        assertTrue(AiApi.getPidRange(mContext, new ApiRequest<>(), mInfo).blockingFirst().getData().getChannelInfo().getItems().containsKey("CH1"));
    }
}
