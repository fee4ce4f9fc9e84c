/*
 * Turns a page address, session values and a JSON body into an Observable of the reply.
 * loadJsonData wraps the blocking post in fromCallable, and loadData maps the text through the
 * shared Gson into the caller's type. One OkHttpClient, built with the single instance, serves
 * every call.
 */
package com.dallatia.network.dallatia.api;

import android.content.Context;

import com.dallatia.network.core.util.GsonProvider;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a JSON body to a device API page with the session cookie ("Cookie") and token
 * ("X-csrftoken"). The request runs when the Observable is subscribed, on the subscriber's thread;
 * callers choose it with subscribeOn. A transport failure or an HTTP status other than 2xx ends
 * the Observable with an error; a device refusal (result "failed") is a normal reply.
 */
public class ApiImpl {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Written once under the class lock; volatile makes the fully built instance visible to
     * threads that skip the lock.
     */
    private static volatile ApiImpl sInstance;

    private final OkHttpClient mOkHttpClient;

    private ApiImpl() {
        mOkHttpClient = new OkHttpClient.Builder().build();
    }

    public static ApiImpl getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ApiImpl.class) {
                if (sInstance == null) {
                    sInstance = new ApiImpl();
                }
            }
        }
        return sInstance;
    }

    /**
     * The reply is parsed with type, which the callers give as BaseResponse of the page's bean.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> loadData(String url, String cookie, String token, String json, Type type) {
        // A body that does not fit type makes fromJson throw, and map turns that into an error of
        // the Observable. The cast to T is not checked, so a wrong type fails only where the
        // caller uses the value.
        return loadJsonData(url, cookie, token, json)
                .map(body -> (T) GsonProvider.getGson().fromJson(body, type));
    }

    public Observable<String> loadJsonData(String url, String cookie, String token, String json) {
        // Nothing is sent until subscription, and each subscription posts again; an IOException
        // from post reaches onError.
        return Observable.fromCallable(() -> post(url, cookie, token, json));
    }

    private String post(String url, String cookie, String token, String json) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json == null ? "" : json));
        // A null or empty cookie or token adds no header.
        if (cookie != null && !cookie.isEmpty()) {
            builder.header("Cookie", cookie);
        }
        if (token != null && !token.isEmpty()) {
            builder.header("X-csrftoken", token);
        }
        // execute blocks the calling thread; try-with-resources closes the response on every path,
        // the throw below included.
        try (Response response = mOkHttpClient.newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            // string() reads the whole body into memory and can be called only once per response.
            return response.body().string();
        }
    }
}
