/*
 * The field is unannotated, so Gson's default naming maps it to the "Channel" key.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

import java.util.List;

public class PushTypeWithChannelBean {
    public List<Integer> Channel;
}
