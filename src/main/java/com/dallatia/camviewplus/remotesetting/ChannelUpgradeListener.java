/*
 * Callback from the upgrade lists to the screen that starts an upgrade for one camera kind.
 */
package com.dallatia.camviewplus.remotesetting;

/**
 * Tapped upgrade button of a group in the upgrade lists; headType is the cameras' kind (RSDefine.IPCType).
 */
public interface ChannelUpgradeListener {
    void onChannelUpgrade(int headType);
}
