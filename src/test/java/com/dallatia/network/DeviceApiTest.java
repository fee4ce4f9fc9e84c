package com.dallatia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dallatia.network.api.DevicePageApi;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.api.PirAlarmApi;
import com.dallatia.network.api.TransKeyApi;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.core.util.UrlBuilder;
import com.dallatia.network.dallatia.api.ApiImpl;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DevicePageRequestBean;
import com.dallatia.network.dallatia.bean.StaParameterBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The *Api classes against the stand-in device, logged in as the SDK does (POST /API/Web/Login). */
@RunWith(RobolectricTestRunner.class)
public class DeviceApiTest {
    private StandInDevice mDevice;
    private Context mContext;
    private ApiLoginInfo mInfo;

    @Before
    public void setUp() {
        mDevice = StandInDevice.start();
        mContext = ApplicationProvider.getApplicationContext();
        mInfo = address();
        String reply = ApiImpl.getInstance(mContext).loadJsonData(UrlBuilder.getUrl(mInfo, "/API/Web/Login"), "", "",
                "{\"data\":{\"username\":\"admin\",\"password\":\"admin123\"}}").blockingFirst();
        JsonObject session = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
        mInfo.setCookie(session.get("cookie").getAsString());
        mInfo.setToken(session.get("token").getAsString());
    }

    @After
    public void tearDown() {
        mDevice.stop();
    }

    private ApiLoginInfo address() {
        ApiLoginInfo info = new ApiLoginInfo();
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
        assertEquals(Integer.valueOf(3), pir.getChannelInfoMap().get("CH1").getSensitivity());
        // RSDevice.isAdmin looks for the "Multi-User" page in the page tree's text
        assertTrue(DevicePageApi.getDevicePageParameter(mContext, new ApiRequest<DevicePageRequestBean>(), mInfo)
                .blockingFirst().getData().toString().contains("Multi-User"));
    }

    @Test
    public void setIsReadBack() {
        PirChannelConfig pir = PirAlarmApi.getPirChannelConfig(mContext, mInfo).blockingFirst().getData();
        pir.getChannelInfoMap().get("CH2").setSensitivity(5);
        assertEquals("success", PirAlarmApi.setPirChannelConfig(mContext, mInfo, pir).blockingFirst().getResult());
        PirChannelConfig read = PirAlarmApi.getPirChannelConfig(mContext, mInfo).blockingFirst().getData();
        assertEquals(Integer.valueOf(5), read.getChannelInfoMap().get("CH2").getSensitivity());
        assertEquals(Integer.valueOf(3), read.getChannelInfoMap().get("CH1").getSensitivity());
    }

    @Test
    public void rangeGivesTheChoices() {
        assertTrue(PirAlarmApi.getPirAlarmConfigRange(mContext, mInfo).blockingFirst().getData()
                .getChannelInfo().getInfoMap().get("CH1").getItems().getBuzzer().getItems().contains("10s"));
        // the e-mail screen parses the raw reply itself, each range's items as JSON text
        EmailRange email = GsonProvider.getGson().fromJson(NetworkConfigApi.getEmailRange(mContext, mInfo).blockingFirst(), EmailRange.class);
        assertTrue(email.getData().get("encryption").getItems().isJsonArray());
        assertEquals(Integer.valueOf(65535), email.getData().get("smtp_port").getMax());
    }

    @Test
    public void refusalsComeAsReplies() {
        EmailParameter email = NetworkConfigApi.getEmailParameter(mContext, mInfo).blockingFirst().getData();
        email.setSmtpPort(70000);
        ApiRequest<EmailParameter> request = new ApiRequest<>();
        request.setData(email);
        BaseResponse<EmptyData> outOfRange = NetworkConfigApi.setEmailParameter(mContext, request, mInfo).blockingFirst();
        assertEquals("failed", outOfRange.getResult());
        assertEquals("param_error", outOfRange.getErrorCode());
        assertEquals(Integer.valueOf(25), NetworkConfigApi.getEmailParameter(mContext, mInfo).blockingFirst().getData().getSmtpPort());
        BaseResponse<EmptyData> unknown = ApiImpl.getInstance(mContext).<BaseResponse<EmptyData>>loadData(UrlBuilder.getUrl(mInfo, "/API/NoSuchPage/Get"),
                mInfo.getCookie(), mInfo.getToken(), "{}", new TypeToken<BaseResponse<EmptyData>>() {
                }.getType()).blockingFirst();
        assertEquals("not_support", unknown.getErrorCode());
    }

    @Test
    public void sessionIsChecked() {
        mInfo.setToken("wrong");
        BaseResponse<NetWorkBaseInfo> refused = NetworkConfigApi.getNetworkBase(mContext, mInfo).blockingFirst();
        assertEquals("failed", refused.getResult());
        assertEquals("token_error", refused.getErrorCode());
        // the key and the Wi-Fi settings of a card device in AP mode need no session
        ApiLoginInfo apMode = address();
        TransKeyResponseBean keys = TransKeyApi.getLoginTransKey(mContext, apMode, TransKeyApi.xPublicKey).blockingFirst().getData();
        assertFalse(keys.getKeyLists().get(0).getKey().isEmpty());
        ApiRequest<StaParameterBean> wifi = new ApiRequest<>();
        wifi.setData(new StaParameterBean());
        wifi.getData().setSsid("home");
        assertEquals("success", NetworkConfigApi.setWIFINetwork(mContext, wifi, apMode).blockingFirst().getResult());
    }
}
