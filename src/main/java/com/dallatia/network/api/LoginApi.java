/*
 * Fetches a device's login range by POSTing an empty body to /API/Login/Range and passing the
 * parsed "data" object to a callback. getLoginRange runs httpRequest on the caller's thread, reads
 * the reply with org.json, then maps "data" to LoginRangeBean with the shared Gson.
 */
package com.dallatia.network.api;

import com.dallatia.network.dallatia.bean.LoginRangeBean;
import com.dallatia.network.core.util.GsonProvider;

import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi {
    static final String loginRangePath = "/API/Login/Range";

    public static void getLoginRange(String ip, final ResponseCallback<LoginRangeBean> callback) {
        String response = httpRequest(ip + loginRangePath, "");
        // An empty reply, which httpRequest also returns after an IOException, ends the call
        // without invoking the callback.
        if (!"".equals(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject dataJson = jsonObject.optJSONObject("data");

                // A reply with no "data" object also leaves the callback uninvoked. Only a
                // JSONException produces onResponse(null).
                if (dataJson != null) {
                    LoginRangeBean bean = GsonProvider.getGson().fromJson(dataJson.toString(), LoginRangeBean.class);
                    callback.onResponse(bean);
                }
            } catch (JSONException e) {
                callback.onResponse(null);
                e.printStackTrace();
            }
        }
    }

    public interface ResponseCallback<T> {
        void onResponse(T response);
    }

    public static String httpRequest(String url, String json) {
        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                .build();
        Request request = new Request.Builder()
                .url("http://" + url)
                .post(RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json))
                .build();

        try {
            // execute() blocks until the reply arrives, so Android forbids calling this on the
            // main thread.
            return okHttpClient.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
