/*
 * Base class for per-brand settings. Each method returns a feature switch, a default number or a
 * resource name, and a brand class overrides only what differs, so any method it leaves alone
 * falls back to the value here. Subclasses must supply getPrivacyPolicyUrl and getOldDbPath, the
 * only abstract methods. Every method holds no state and reads nothing, so its result depends only
 * on which subclass is in use.
 */
package com.dallatia.camviewplus.utils.brand;

public abstract class OemConfig {
    public int getDefaultVideoSize() {
        return 1;
    }

    public boolean enableFishEye() {
        return true;
    }

    public boolean enableManualAlarm() {
        return true;
    }

    public boolean enableAlarmSwitch() {
        return false;
    }

    public boolean isEnableSmartHome() {
        return true;
    }

    public boolean isEnableCast() {
        return false;
    }

    public boolean isAlarmIcon() {
        return false;
    }

    public boolean isUseSyncPlay() {
        return true;
    }

    public boolean isDefaultSync() {
        return false;
    }

    public boolean enableEvaluateAppScore() {
        return true;
    }

    public boolean enableAddFileToLocal() {
        return true;
    }

    public boolean enableShareApp() {
        return true;
    }


    /**
     * Defaults to 23; among the brand classes here, BascomConfig returns 120 and
     * VestaCloudPlusConfig 265.
     */
    public int getCustomer() {
        return 23;
    }


    /**
     * Together with the two methods below, sets the PTZ defaults: a multiple of 10, a minimum
     * speed of 1 and a maximum of 10. No brand class here overrides any of the three.
     */
    public int getPtzSpeedMultiple() {
        return 10;
    }

    public int getPtzMinSpeed() {
        return 1;
    }

    public int getPtzMaxSpeed() {
        return 10;
    }

    public boolean isSupportDevicePair() {
        return true;
    }

    public boolean showNotification() {
        return true;
    }

    public boolean isUseCardDevice() {
        return true;
    }

    public boolean isCardDeviceApiConnect() {
        return false;
    }

    /**
     * 9000 unless overridden; VideoSmart2Config returns 8080 instead.
     */
    public int getDefaultPort() {
        return 9000;
    }

    public boolean isSupportBaiDuPushCustomizeVendor() {
        return false;
    }

    public int getDefaultStreamTypeInFullWindow() {
        return 2;
    }

    public boolean isLockScreen() {
        return false;
    }

    public int getDefaultLaunchType() {
        return 3;
    }

    public boolean isCloseAllLiveChannel() {
        return false;
    }

    public boolean isOpenSoundSwitch() {
        return false;
    }

    public boolean enableLaunchSetting() {
        return true;
    }

    public boolean hideOfflineLiveChannel() {
        return false;
    }

    public boolean isSupportLiveResolutionSetting() {
        return true;
    }

    public boolean isShowNfSettingInLive() {
        return false;
    }

    public boolean isSupportLocalSetting() {
        return true;
    }

    public boolean isSupportVoiceControl() {
        return false;
    }

    public boolean isUseFavoriteGroup() {
        return true;
    }

    public boolean isEnableRelayMode() {
        return true;
    }


    /**
     * Builds a new array on each call, so a caller that edits it cannot change the default. The
     * array type allows several addresses, though every override here returns exactly one.
     */
    public String[] getFeedbackEmail() {
        return new String[]{"feedback@oem00.example"};
    }

    /**
     * Has no default, so every brand must name its own privacy page.
     */
    public abstract String getPrivacyPolicyUrl();

    /**
     * Several brand classes return null here, so the result can be null as well as a name.
     */
    public abstract String getOldDbPath();

    public boolean isUsePlaybackThumbnail() {
        return true;
    }

    public boolean isUsePlaybackPir() {
        return true;
    }

    public boolean isSupportRSPush() {
        return true;
    }

    /**
     * No brand class here overrides this, so all of them share this host.
     */
    public String getDDNSServerAddress() {
        return "www.oem-relay.example";
    }

    public boolean isSupportOnlineSearchToAddDevice() {
        return true;
    }

    public boolean isOnlyShowPtzAdjust() {
        return false;
    }

    public boolean isOnlineSearchUseIpLogin() {
        return false;
    }

    public boolean isSupportUsbBackup() {
        return true;
    }

    public boolean isSupportUpgradeFTP() {
        return false;
    }

    public boolean isSupportManualUpgrade() {
        return true;
    }

    /**
     * Overridden with "hdpro", "optimus", "raydin" or "wtw"; every other brand here reports
     * "default".
     */
    public String getOemType() {
        return "default";
    }

    public boolean isShowUserPlan() {
        return true;
    }

    public boolean isLimitPwdLength() {
        return false;
    }

    /**
     * Brands that do not override this or getLgPack below get "normal".
     */
    public String getSkin() {
        return "normal";
    }

    public String getLgPack() {
        return "normal";
    }

    public boolean isSupportIntelligence() {
        return true;
    }

    // JSON with the P2P server settings; empty when the default servers are used.
    public String getP2PServerParam() {
        // BascomConfig and OptimusViewConfig replace this with a JSON string holding a main and a
        // sub server address and port.
        return "";
    }

    public boolean isFishEyeOnCeil() {
        return false;
    }
}
