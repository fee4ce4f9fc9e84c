// Stand-in for the Baidu push SDK's PushConstants (plain stand-in, no push cloud).
package com.baidu.android.pushservice;

/** Names shared by {@link PushManager} and {@link PushMessageReceiver}. */
public final class PushConstants {
    /** startWork login type: the app signs in with its API key. */
    public static final int LOGIN_TYPE_API_KEY = 0;

    /** Action of the intents the push service hands to the app's PushMessageReceiver. */
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    /** Extra: which callback the intent is for (one of the METHOD_ values). */
    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    public static final String METHOD_BIND = "bind";
    public static final String METHOD_UNBIND = "unbind";
    public static final String METHOD_MESSAGE = "message";

    /** Error code of a bind without an API key. */
    public static final int ERROR_NO_API_KEY = 10001;

    private PushConstants() {
    }
}
