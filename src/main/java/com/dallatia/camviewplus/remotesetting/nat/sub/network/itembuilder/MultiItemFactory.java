/*
 * Maps setting-field keys to the builder that makes their form item and exposes one static build
 * method per item kind. Each method looks up the key in a fixed map filled once in the static
 * block, falls back to a builder that returns null when the key is absent, and forwards the
 * remaining arguments unchanged. The result is null both for unmapped keys and when the mapped
 * builder is a different kind from the method called, because MultiItemType returns null for every
 * kind except its own.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.itembuilder;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state apart from the static map; all methods are static, so no instance is needed.
 */
public class MultiItemFactory {

    /**
     * Stores the binding relationships between all the fields and the specific view
     */
    private static final Map<String, MultiItemBuilder> BUILDERS;
    /**
     * Fallback for keys missing from BUILDERS. Every method returns null, so callers get null
     * rather than an exception for an unknown field; for example, "upnp" has no entry and yields
     * null from any build method.
     */
    private static MultiItemBuilder DEFAULT_BUILDER = new MultiItemBuilder() {
        @Override
        public <V> MultiItemBase buildMultiEditItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType) {
            return null;
        }

        @Override
        public <V1, V2> MultiItemBase buildMultiDoubleItem(int checkCode, String labelText, V1 first, V2 second, boolean disable, int inputLength, int inputType, int regexType) {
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
        public <V> MultiItemBase buildMultiTipsItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType, int regexType, boolean imeActionDone) {
            return null;
        }

        @Override
        public <V> MultiItemBase buildMultiPassWordItem(int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType) {
            return null;
        }
    };

    static {
        // Filled once when the class loads and not changed here afterwards. Each key appears once;
        // a later put for the same key would replace the earlier builder.
        BUILDERS = new HashMap<>();
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.DHCP, MultiItemType.SWITCH_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.IP_ADDRESS, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.SUBNET_MASK, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.GATEWAY, MultiItemType.EDIT_TIPS_ITEM);
        // IPV6_ADDRESS is the only key bound to EDIT_DOUBLE_ITEM, so buildMultiDoubleItem gives a
        // real item only for this key.
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.IPV6_ADDRESS, MultiItemType.EDIT_DOUBLE_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.IPV6_GATEWAY, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.DHCPV6, MultiItemType.SWITCH_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.DNS1, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.DNS2, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.IPV6_DNS1, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.IPV6_DNS2, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.MAIN_MULTICAST_ENABLE, MultiItemType.SWITCH_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.MAIN_MULTICAST_ADDRESS, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.MAIN_MULTICAST_PORT, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.ENABLE, MultiItemType.SWITCH_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.USERNAME, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.PASSWORD, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.EMAIL_ENABLE, MultiItemType.SWITCH_ITEM);
        // ENCRYPTION and INTERVAL_TIME are the only spinner fields; their choices arrive through
        // buildMultiSpinnerItem.
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.ENCRYPTION, MultiItemType.SPINNER_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.SMTP_PORT, MultiItemType.EDIT_TIPS_ITEM);
        // SENDER is the only key bound to EDIT_ITEM, so buildMultiEditItem gives a non-null item
        // only for "sender".
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.SENDER, MultiItemType.EDIT_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.SMTP_SERVER, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.RECVEMAIL_1, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.RECVEMAIL_2, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.RECVEMAIL_3, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.INTERVAL_TIME, MultiItemType.SPINNER_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.P2P, MultiItemType.SWITCH_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.EXTERNAL_IP, MultiItemType.EDIT_TIPS_ITEM);
        BUILDERS.put(RemoteSettingConstants.ConfigKeys.FORWARD_PORT, MultiItemType.SWITCH_ITEM);
    }

    /**
     * Builds the two-value edit item for the key. With "ipv6_address" it reaches EDIT_DOUBLE_ITEM;
     * a tips key such as "dns1" reaches EDIT_TIPS_ITEM, whose double method returns null.
     */
    public static <V1, V2> MultiItemBase buildMultiDoubleItem(String key, int checkCode, String labelText, V1 firstValue, V2 secondValue, boolean disable, int inputLength, int inputType, int regexType) {
        MultiItemBuilder builder = BUILDERS.get(key);
        if (null == builder) {
            builder = DEFAULT_BUILDER;
        }
        return builder.buildMultiDoubleItem(checkCode, labelText, firstValue, secondValue, disable, inputLength, inputType, regexType);
    }

    public static <V> MultiItemBase buildMultiEditItem(String key, int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType) {
        MultiItemBuilder builder = BUILDERS.get(key);
        if (null == builder) {
            builder = DEFAULT_BUILDER;
        }
        return builder.buildMultiEditItem(checkCode, labelText, value, disable, inputLength, inputType);
    }

    public static <V> MultiItemBase buildMultiPassWordItem(String key, int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType) {
        MultiItemBuilder builder = BUILDERS.get(key);
        if (null == builder) {
            builder = DEFAULT_BUILDER;
        }
        return builder.buildMultiEditItem(checkCode, labelText, value, disable, inputLength, inputType);
    }

    /**
     * Passes items and checkedPosition through untouched; the position is not range-checked here.
     */
    public static <V> MultiItemBase buildMultiSpinnerItem(String key, int checkCode, String labelText, V items, boolean disable, int checkedPosition) {
        MultiItemBuilder builder = BUILDERS.get(key);
        if (null == builder) {
            builder = DEFAULT_BUILDER;
        }
        return builder.buildMultiSpinnerItem(checkCode, labelText, items, disable, checkedPosition);
    }

    /**
     * Switch items take only a label and a value. For a switch key such as "dhcp", the value must
     * be a Boolean because SWITCH_ITEM casts it.
     */
    public static <V> MultiItemBase buildMultiSwitchItem(String key, int checkCode, String labelText, V value) {
        MultiItemBuilder builder = BUILDERS.get(key);
        if (null == builder) {
            builder = DEFAULT_BUILDER;
        }
        return builder.buildMultiSwitchItem(checkCode, labelText, value);
    }

    /**
     * Shorthand overload that calls the full version with isImeActionDone set to false.
     */
    public static <V> MultiItemBase buildMultiTipsItem(String key, int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType, int regexType) {
        return buildMultiTipsItem(key, checkCode, labelText, value, disable, inputLength, inputType, regexType, false);
    }

    /**
     * For a tips key such as "ip_address" this reaches EDIT_TIPS_ITEM; keys bound to other kinds,
     * such as "dhcp", return null.
     */
    public static <V> MultiItemBase buildMultiTipsItem(String key, int checkCode, String labelText, V value, boolean disable, int inputLength, int inputType, int regexType, boolean isImeActionDone) {
        MultiItemBuilder builder = BUILDERS.get(key);
        if (null == builder) {
            builder = DEFAULT_BUILDER;
        }
        return builder.buildMultiTipsItem(checkCode, labelText, value, disable, inputLength, inputType, regexType, isImeActionDone);
    }
}
