/*
 * Channel row whose click flips only its own checked flag, leaving sibling rows and the group's
 * selected name untouched.
 */
package com.dallatia.camviewplus.remotesetting.channelitem;

import android.view.View;

public class ToggleCheckItem extends ChannelItem {
    @Override
    public void onCheckBoxClick(View view) {
        if (checked.get()) {
            checked.set(false);
        } else {
            checked.set(true);
        }
    }
}
