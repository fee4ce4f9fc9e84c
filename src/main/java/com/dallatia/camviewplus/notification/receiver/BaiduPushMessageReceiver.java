/*
 * Receives callbacks from the Baidu push SDK, logs each one, and passes pass-through message
 * bodies on to BaiduPushProxyReceiver. A successful bind stores the channel id under the
 * "baiduToken" preference, while the tag, notification and unbind callbacks only log. A message
 * goes from onMessage to processMessage and then out as an app-local broadcast, which the proxy
 * receiver matches by its action and reads by its extra key.
 */
package com.dallatia.camviewplus.notification.receiver;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import java.util.List;

public class BaiduPushMessageReceiver extends PushMessageReceiver {

    /**
     * TAG to Log
     */
    public static final String TAG = BaiduPushMessageReceiver.class.getSimpleName();

    /**
     * 处理消息
     *
     * @param context 上下文
     */
    private void processMessage(Context context, String message) {

        // The raw message string goes under the proxy's extra key and action. setPackage limits
        // delivery to receivers in this app's own package.
        Intent mIntent = new Intent();
        mIntent.putExtra(BaiduPushProxyReceiver.BAIDU_PUSH_MESSAGE_INFO, message);
        mIntent.setAction(BaiduPushProxyReceiver.BAIDU_PUSH_PROXY_RECEIVE_ACTION);
        mIntent.setPackage(context.getPackageName());
        context.sendBroadcast(mIntent);
    }

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        AppLog.debug(TAG, responseString);

        // errorCode 0 is the success case. The channelId, not the userId, is saved as the token,
        // and a failed bind leaves any earlier stored value as it was.
        if (errorCode == 0) {
            // 绑定成功
            AppLog.debug(TAG, "绑定成功");
            PreferenceUtils.setString(context, "baiduToken", channelId);
        }
    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode + " successTags="
                + sucessTags + " failTags=" + failTags + " requestId="
                + requestId;
        AppLog.debug(TAG, responseString);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        AppLog.debug(TAG, responseString);
    }

    /**
     * 接收透传消息的函数。
     */
    @Override
    public void onMessage(Context context, String message, String customContentString) {
        String messageString = "透传消息 onMessage=\"" + message
                + "\" customContentString=" + customContentString;
        AppLog.debug(TAG, messageString);

        // Only the message body is forwarded, and customContentString is logged but dropped. The
        // proxy receiver parses the body as JSON, so a body that is not the expected JSON ends up
        // being ignored there.
        processMessage(context, message);
    }

    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        // Notifications shown by the SDK itself are only logged here and never reach
        // processMessage, so only pass-through messages can create alarms.
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        AppLog.debug(TAG, notifyString);
    }

    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 onNotificationClicked title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        AppLog.debug(TAG, notifyString);
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode + " successTags="
                + sucessTags + " failTags=" + failTags + " requestId="
                + requestId;
        AppLog.debug(TAG, responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode +
                " requestId = " + requestId;
        AppLog.debug(TAG, responseString);

        // Unbinding does not clear the stored "baiduToken" preference; a success only adds a log
        // line.
        if (errorCode == 0) {
            // 解绑定成功
            AppLog.debug(TAG, "解绑成功");
        }
    }
}
