/*
 * Supplies the concrete item builders as enum constants, each overriding just the one
 * MultiItemBuilder method for its own item kind. The enum-level methods return null, so calling a
 * constant through another kind's method yields null. Each override creates the item, casts the
 * generic value to the type the item stores, copies the display settings onto it and returns it.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.itembuilder;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleEditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordEditItem;

import java.util.List;

/**
 * Package-private, so code outside this package reaches it through MultiItemFactory's key map
 * rather than directly.
 */
enum MultiItemType implements MultiItemBuilder {
    EDIT_ITEM() {
        @Override
        public <V> MultiItemBase buildMultiEditItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType) {
            // The value must be a String or null; any other type throws ClassCastException.
            MultiItemBase<String> multiItem = new EditItem(checkCode, labelText);
            multiItem.getLabelValue().setValue((String) value);
            multiItem.getDisable().setValue(disable);
            multiItem.setInputType(inputType);
            return multiItem;
        }
    },
    PASSWORD_ITEM() {
        @Override
        public <V> MultiItemBase buildMultiPassWordItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType) {
            // Same steps as EDIT_ITEM, but with a PasswordEditItem; the value is again cast to
            // String.
            MultiItemBase<String> multiItem = new PasswordEditItem(checkCode, labelText);
            multiItem.getLabelValue().setValue((String) value);
            multiItem.getDisable().setValue(disable);
            multiItem.setInputType(inputType);
            return multiItem;
        }
    },

    EDIT_TIPS_ITEM() {
        @Override
        public <V> MultiItemBase buildMultiTipsItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType, int regexType, boolean isImeActionDone) {
            // Sets the input type, length, value, disabled state, regex type and IME flag before
            // the regex check below.
            RemoteSettingEditTipsItem multiItem = new RemoteSettingEditTipsItem(checkCode, labelText);
            multiItem.setInputType(inputType);
            multiItem.setInputLength(inputLength);
            multiItem.getLabelValue().setValue((String) value);
            multiItem.getDisable().setValue(disable);
            multiItem.setRegexType(regexType);
            multiItem.setImeActionDone(isImeActionDone);
            // Runs last, once the regex type and value are stored, and applies the item's check to
            // the initial value at build time.
            multiItem.checkTextRegex((String) value);
            return multiItem;
        }
    },
    EDIT_DOUBLE_ITEM() {
        @Override
        public <V1, V2> MultiItemBase buildMultiDoubleItem(int checkCode, String labelText, V1 first, V2 second, boolean disable, int inputLength, int inputType, int regexType) {
            // Both values are cast to String and stored in separate first and second fields. Of
            // the input settings, only regexType is applied to this item.
            DoubleEditItem multiItem = new DoubleEditItem(checkCode, labelText);
            multiItem.getEditValueFirst().setValue((String) first);
            multiItem.getEditValueSecond().setValue((String) second);
            multiItem.getDisable().setValue(disable);
            multiItem.setRegexType(regexType);
            return multiItem;
        }
    },
    SWITCH_ITEM() {
        @Override
        public <V> MultiItemBase buildMultiSwitchItem(int checkCode, String labelText, V value) {
            // Switch items carry only a Boolean value. No disabled state is set here, and a
            // non-Boolean value throws ClassCastException.
            MultiItemBase<Boolean> multiItem = new SwitchItem(checkCode, labelText);
            multiItem.getLabelValue().setValue((Boolean) value);
            return multiItem;
        }
    },
    SPINNER_ITEM() {
        @Override
        public <V> MultiItemBase buildMultiSpinnerItem(int checkCode, String labelText, V items, boolean disable, int checkedPosition) {
            SpinnerItem multiItem = new SpinnerItem(checkCode, labelText);
            // items is cast to a raw List, so element types are not checked here; checkedPosition
            // is stored as given.
            multiItem.setItems((List) items);
            multiItem.getCheckedPosition().setValue(checkedPosition);
            multiItem.getDisable().setValue(disable);
            return multiItem;
        }
    };

    /**
     * Defaults shared by every constant. Each constant overrides only its own kind, so, for
     * example, SWITCH_ITEM.buildMultiEditItem falls through to this method and returns null.
     */
    @Override
    public <V> MultiItemBase buildMultiEditItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType) {
        return null;
    }

    @Override
    public <V> MultiItemBase buildMultiPassWordItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType) {
        return null;
    }

    @Override
    public <V> MultiItemBase buildMultiSpinnerItem(int checkCode, String labelText, V items, boolean disable, int checkedPosition) {
        return null;
    }

    @Override
    public <V> MultiItemBase buildMultiSwitchItem(int checkCode, String labelText, V value) {
        return null;
    }

    @Override
    public <V> MultiItemBase buildMultiTipsItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType, int regexType, boolean isImeActionDone) {
        return null;
    }

    @Override
    public <V1, V2> MultiItemBase buildMultiDoubleItem(int checkCode, String labelText, V1 first, V2 second, boolean disable, int inputLength, int inputType, int regexType) {
        return null;
    }
}
