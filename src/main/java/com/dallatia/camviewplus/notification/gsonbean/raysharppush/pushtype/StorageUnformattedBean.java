package com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype;

/**
 * Storage push type: it carries no channel list, so its presence in a filter alone turns it on.
 */
public class StorageUnformattedBean {
}
