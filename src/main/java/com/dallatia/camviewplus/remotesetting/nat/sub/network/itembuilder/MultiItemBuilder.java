/*
 * Declares the builder contract for form items in the remote-setting lists. MultiItemFactory looks
 * up an implementation for each field key and calls one of these methods; each MultiItemType
 * constant implements one kind, and the others return null.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.itembuilder;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

/**
 * Values are generic, so implementations cast them to the type their item needs, for example
 * String for edit items and Boolean for switches.
 */
public interface MultiItemBuilder {
    /**
     * build EditItem
     */
    <V> MultiItemBase buildMultiEditItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType);

    <V1, V2> MultiItemBase buildMultiDoubleItem(int checkCode, String labelText, V1 first, V2 second, boolean disable, int inputLength, int inputType, int regexType);

    /**
     * build SpinnerItem
     */
    <V> MultiItemBase buildMultiSpinnerItem(int checkCode, String labelText, V items, boolean disable, int checkedPosition);

    /**
     * build SwitchItem
     */
    <V> MultiItemBase buildMultiSwitchItem(int checkCode, String labelText, V value);

    /**
     * build TipsItem
     */
    <V> MultiItemBase buildMultiTipsItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType, int regexType, boolean isImeActionDone);

    <V> MultiItemBase buildMultiPassWordItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType);
}
