/*
 * Maps each device schedule key to a localized tab title and a colour, and maps a title back to
 * its key. It also turns a week between the nested lists used by the beans and the int arrays used
 * by the grid. The view models call these helpers when they build ScheduleData and when they write
 * grid edits back. The e-mail helpers use the same tables as the rest.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The schedule types of the record, alarm and e-mail schedules (the device's key, its tab title and
 * colour) and the conversion of a week between the device's lists and the grid's arrays
 * (data[day][half hour]).
 */
public final class ScheduleUtils {

    /** Device key, title and colour of each schedule type. */
    private static final String[] TYPES = {"Normal", "Motion", "IO", "PIR", "Intelligent", "Alarm"};
    /**
     * TYPES, TITLES and COLORS are parallel arrays, so index i describes one type in all three. A
     * new type must go in at the same position in each array.
     */
    private static final int[] TITLES = {R.string.IDS_SCHEDULE_NORMAL, R.string.IDS_MOTION, R.string.IDS_SCHEDULE_IO,
            R.string.REMOTESETTING_DEVICE_PIR, R.string.IDS_SCHEDULE_INTELLIGENT, R.string.IDS_SCHEDULE_ALARM};
    private static final int[] COLORS = {R.color.schedule_normal, R.color.schedule_motion, R.color.schedule_io,
            R.color.schedule_pir, R.color.schedule_intelligent, R.color.schedule_alarm};

    private ScheduleUtils() {
    }

    /**
     * A linear search with a case-sensitive match. A null or unknown key returns -1 because
     * String.equals(null) is false.
     */
    private static int indexOfType(String type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(type)) return i;
        }
        return -1;
    }

    @ColorInt
    public static int getScheduleTypeColor(String type) {
        int i = indexOfType(type);
        // An unknown key falls back to the normal colour. For example, "Siren" gives -1 and is
        // drawn in schedule_normal.
        return ColorUtils.getColor(i < 0 ? R.color.schedule_normal : COLORS[i]);
    }

    /** The tab title of a device schedule type; an unknown type keeps its key. */
    public static String getScheduleSubTypeStr(String type) {
        int i = indexOfType(type);
        return i < 0 ? type : StringUtils.getString(TITLES[i]);
    }

    /** The device schedule type of a tab title; an unknown title is taken as a key. */
    public static String getScheduleSubTypeReverseStr(String title) {
        for (int i = 0; i < TITLES.length; i++) {
            // The match is on the localized string, so the result depends on the current locale.
            // If two titles are the same, the first type in the table wins.
            if (StringUtils.getString(TITLES[i]).equals(title)) return TYPES[i];
        }
        return title;
    }

    @ColorInt
    public static int getEmailScheduleTypeColor(String type) {
        // Delegates to the shared table, so e-mail types take the same colours and titles as
        // record types.
        return getScheduleTypeColor(type);
    }

    public static String getEmailSubTypeStr(String type) {
        return getScheduleSubTypeStr(type);
    }

    public static String getEmailSubTypeReverseStr(String title) {
        return getScheduleSubTypeReverseStr(title);
    }

    public static int[][] listToArray(List<List<Integer>> list) {
        // The result can be jagged because each day keeps its own slot count. A null Integer in a
        // day throws when it is unboxed.
        int[][] array = new int[list.size()][];
        for (int d = 0; d < list.size(); d++) {
            List<Integer> day = list.get(d);
            array[d] = new int[day.size()];
            for (int s = 0; s < day.size(); s++) {
                array[d][s] = day.get(s);
            }
        }
        return array;
    }

    public static List<List<Integer>> arrayToList(int[][] array) {
        // Builds new ArrayLists, so the returned lists do not share storage with the grid's array.
        List<List<Integer>> list = new ArrayList<>();
        for (int[] day : array) {
            List<Integer> slots = new ArrayList<>();
            for (int slot : day) {
                slots.add(slot);
            }
            list.add(slots);
        }
        return list;
    }
}
