/*
 * Lets a section fragment set the title of its host activity.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu;

/** The host of the remote-setting menu fragments: they set its toolbar title. */
public interface RemoteSettingView {
    void changeTitle(String title);
}
