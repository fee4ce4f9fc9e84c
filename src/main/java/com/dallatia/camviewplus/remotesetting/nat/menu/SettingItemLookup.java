/*
 * Builds a static table once at class load that maps each page name to a pair: the menu-row id and
 * the title string resource. Each lookup reads one element of the pair and returns -1 when the
 * name is not in the table. Names match exactly, including case and spaces.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu;

import com.dallatia.camviewplus.R;

import java.util.HashMap;

/** The menu row (its id and title) of each page name the device lists in its page list; -1 for an unknown page. */
public final class SettingItemLookup {

    /**
     * Each value is a two-element array: index 0 is the row id and index 1 is the title resource.
     */
    private static final HashMap<String, int[]> PAGES = new HashMap<>();

    static {
        put("Live", R.id.setting_item_channel_live, R.string.REMOTESETTING_DEVICE_LIVE);
        put("Motion", R.id.setting_item_channel_motion, R.string.REMOTESETTING_DEVICE_MOTION);
        put("PIR", R.id.setting_item_channel_pir, R.string.REMOTESETTING_DEVICE_PIR);
        put("Video Cover", R.id.setting_item_channel_video_cover, R.string.REMOTESETTING_VIDEO_COVER);
        put("FloodLight", R.id.setting_item_channel_deterrence, R.string.REMOTESETTING_DEVICE_FLOODLIGTH);
        put("Record", R.id.setting_item_record_setting, R.string.IDS_SETTINGS_REC_RECORD);
        put("Record Schedule", R.id.setting_item_record_schedule, R.string.remote_record_schedule);
        put("Encode", R.id.setting_item_encode_mainstream, R.string.IDS_SETTINGS_REC_ENCODE);
        // "Encode" and "Mainstream" share the main-stream row id but keep different titles.
        put("Mainstream", R.id.setting_item_encode_mainstream, R.string.remote_mainstream);
        put("Substream", R.id.setting_item_encode_substream, R.string.remote_substream);
        put("Mobilestream", R.id.setting_item_encode_mobilestream, R.string.remote_mobilestream);
        // AlarmMotion and AlarmPIR reuse the titles of Motion and PIR but have their own rows.
        put("AlarmMotion", R.id.setting_item_alarm_motion, R.string.REMOTESETTING_DEVICE_MOTION);
        put("Alarm Schedule", R.id.setting_item_alarm_schedule, R.string.FACE_GROUP_EDIT_ALARMSCHEDULE);
        put("AlarmPIR", R.id.setting_item_alarm_pir, R.string.REMOTESETTING_DEVICE_PIR);
        put("IO", R.id.setting_item_alarm_io, R.string.REMOTESETTING_DEVICE_IO_CONTROL);
        put("Net General", R.id.setting_item_network_general, R.string.REMOTESETTING_DEVICE_NETWORK);
        put("Port", R.id.setting_item_network_port_config, R.string.remote_port);
        put("Email", R.id.setting_item_network_email_config, R.string.IDS_EMAIL);
        put("Email Schedule", R.id.setting_item_network_email_schedule, R.string.remote_email_schedule);
        put("Disk", R.id.setting_item_device_disk, R.string.REMOTESETTING_DEVICE_HDD);
        put("Cloud", R.id.setting_item_device_cloud, R.string.REMOTESETTING_DEVICE_CLOUD_STORAGE);
        put("Sys General", R.id.setting_item_system_general, R.string.IDS_GENERAL);
        put("Date and Time", R.id.setting_item_system_date_and_time, R.string.remote_date_time);
        put("NTP", R.id.setting_item_system_date_ntp, R.string.remote_ntp);
        put("DST", R.id.setting_item_system_daylight_saving_time, R.string.remote_dst);
        put("Maintenance", R.id.setting_item_maintain_default, R.string.remote_load_default);
        put("Auto Reboot", R.id.setting_item_maintain_reboot, R.string.remote_auto_reboot);
        put("Multi-User", R.id.setting_item_system_account, R.string.IDS_SETTINGS_SYS_ACCOUNT_MANAGER);
        put("Information", R.id.setting_item_system_info, R.string.REMOTESETTING_DEVICE_INFO);
        put("IP Camera Maintain", R.id.setting_item_system_upgrade, R.string.IDS_SETTINGS_SYS_IPC_MAINTENANCE);
    }

    /**
     * The class has no instances; only the static lookups are used.
     */
    private SettingItemLookup() {
    }

    private static void put(String page, int itemId, int titleId) {
        // A page name given twice keeps only its last pair, because HashMap.put overwrites.
        PAGES.put(page, new int[]{itemId, titleId});
    }

    public static int getSettingItemIdByPage(String page) {
        int[] item = PAGES.get(page);
        // For example, "Port" gives setting_item_network_port_config, while "port" gives -1
        // because case matters. A null page also gives -1.
        return item == null ? -1 : item[0];
    }

    public static int getSettingItemTitleByPage(String page) {
        int[] item = PAGES.get(page);
        // -1 is not a valid resource, so a caller must check for it before using the title.
        return item == null ? -1 : item[1];
    }
}
