/*
 * Converts device-reported English keywords into localized display strings, and converts between
 * primitive long arrays and boxed Long lists. The keyword lookup is a fixed switch over exact,
 * case-sensitive strings that are resolved through the app's string resources at call time. The
 * two array helpers are independent of the lookup and of each other.
 */
package com.dallatia.camviewplus.remotesetting.channelcopy;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

public class SettingUtils {
    /**
     * Returns the localized text for a known keyword. For example, "Pedestrian & Vehicle" gives
     * the NOTIFICATIONS_PUSH_HUMANVEHICLE string, while an unlisted or differently cased value
     * such as "monday" falls through and returns the initial value unchanged. A null argument
     * throws NullPointerException, because a switch on a null String does.
     */
    public static String getResource(String resStr) {

        String nameString = "";
        switch (resStr) {
            // Day keys are three-letter abbreviations, so full names such as "Friday" match no
            // case.
            case "Fri":
                // Each case looks up its resource on every call, so the text follows the current
                // locale rather than one captured earlier.
                nameString = StringUtils.getString(R.string.PLAYBACK_CALENDAR_FRIDAY);
                break;
            case "Sat":
                nameString = StringUtils.getString(R.string.PLAYBACK_CALENDAR_SATURDAY);
                break;
            case "Sun":
                nameString = StringUtils.getString(R.string.PLAYBACK_CALENDAR_SUNDAY);
                break;
            case "Tue":
                nameString = StringUtils.getString(R.string.PLAYBACK_CALENDAR_TUESDAY);
                break;
            case "Mon":
                nameString = StringUtils.getString(R.string.PLAYBACK_CALENDAR_MONDAY);
                break;
            case "Thu":
                nameString = StringUtils.getString(R.string.PLAYBACK_CALENDAR_THURSDAY);
                break;
            case "Wed":
                nameString = StringUtils.getString(R.string.PLAYBACK_CALENDAR_WEDNESDAY);
                break;
            case "Warninglight":
                nameString = StringUtils.getString(R.string.IDS_WARNING_LIGHT);
                break;
            case "High":
                nameString = StringUtils.getString(R.string.IDS_HIGH);
                break;
            case "Pedestrian":
                nameString = StringUtils.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE);
                break;
            case "Pedestrian & Vehicle":
                nameString = StringUtils.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE);
                break;
            case "Vehicle":
                nameString = StringUtils.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE);
                break;
            case "Low":
                nameString = StringUtils.getString(R.string.IDS_LOW);
                break;
            case "Middle":
                nameString = StringUtils.getString(R.string.IDS_MIDDLE);
                break;
            case "EveryDay":
                nameString = StringUtils.getString(R.string.IDS_DATE);
                break;
            case "EveryWeek":
                nameString = StringUtils.getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_WEEK);
                break;
            case "EveryMonth":
                nameString = StringUtils.getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH);
                break;
            case "Motion":
                nameString = StringUtils.getString(R.string.IDS_MOTION);
                break;
            case "Strobe":
                nameString = StringUtils.getString(R.string.IDS_STROBE);
                break;
            case "DualStream":
                nameString = StringUtils.getString(R.string.IDS_SETTINGS_REC_ENCODE_DUAL_STREAM);
                break;
            case "Mainstream":
                nameString = StringUtils.getString(R.string.IDS_SETTINGS_REC_ENCODE_MAIN_STREAM);
                break;
            case "Substream":
                nameString = StringUtils.getString(R.string.IDS_SETTINGS_REC_ENCODE_SUB_STREAM);
                break;
        }
        return nameString;
    }

    /**
     * Boxes each element in order into a new mutable ArrayList. An empty array gives an empty
     * list, and a null array throws NullPointerException from the for-each.
     */
    public static List<Long> longArray2List(long[] array) {
        List<Long> list = new ArrayList<>();
        for (Long item : array) {
            list.add(item);
        }
        return list;
    }

    /**
     * Unboxes each Long into a new array of the same length, so [3L, 7L] becomes {3, 7}. A null or
     * empty list returns a zero-length array, while a null element throws NullPointerException on
     * unboxing.
     */
    public static long[] List2longArray(List<Long> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            long[] array = new long[list.size()];
            for (int i = 0; i < list.size(); ++i) {
                array[i] = list.get(i);
            }
            return array;
        } else {
            return new long[]{};
        }
    }
}
