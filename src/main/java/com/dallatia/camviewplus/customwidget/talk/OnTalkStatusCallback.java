/*
 * Every method passes deviceTalk, so one listener can tell device talk from channel talk.
 */
package com.dallatia.camviewplus.customwidget.talk;

/**
 * Told when a talk (to the device or to a channel) starts, stops or its panel closes.
 */
public interface OnTalkStatusCallback {
    void onTalkStart(boolean deviceTalk);

    void onTalkStop(boolean deviceTalk);

    void onTalkClosed(boolean deviceTalk);
}
