package com.dallatia.camviewplus.customwidget.talk;

/**
 * Talk to the device (the recorder's own audio) over the selected channel's talk session: the SDK
 * has one talk call, and a device talk opens it on the channel whose view is selected.
 */
public class DeviceTalk extends ChannelTalk {
}
