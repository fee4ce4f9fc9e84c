/*
 * Lists the allowed daylight-saving choices. dst_mode, the start and end month, week and weekday,
 * and time_offset each arrive as an object with an items list, while dst_enable, start_date and
 * end_date are plain strings. The keys match those of DstGetResponseBean, except that start_hour
 * and end_hour have no entry here. Gson fills the private fields by their SerializedName keys, and
 * only getters exist. Each wrapper compares its list in order, and the outer class compares all
 * eleven fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DstRangeResponseBean implements Serializable {
    /**
     * A String here, while DstGetResponseBean reads dst_enable as Boolean, so the two values never
     * compare equal through Objects.equals.
     */
    @SerializedName("dst_enable")
    private String dstEnable;
    @SerializedName("dst_mode")
    private DstRangeResponseBean.DstMode dstMode;
    /**
     * start_date and end_date are single strings rather than items wrappers, so this bean carries
     * no list of allowed dates.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("start_month")
    private DstRangeResponseBean.StartMonth startMonth;
    @SerializedName("start_week")
    private DstRangeResponseBean.StartWeek startWeek;
    @SerializedName("start_weekday")
    private DstRangeResponseBean.StartWeekday startWeekday;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("end_month")
    private DstRangeResponseBean.EndMonth endMonth;
    @SerializedName("end_week")
    private DstRangeResponseBean.EndWeek endWeek;
    @SerializedName("end_weekday")
    private DstRangeResponseBean.EndWeekday endWeekday;
    /**
     * The only wrapper here with Integer items, matching the Integer timeOffset of
     * DstGetResponseBean; the other wrappers carry strings.
     */
    @SerializedName("time_offset")
    private DstRangeResponseBean.TimeOffset timeOffset;

    public String getDstEnable() {
        return dstEnable;
    }

    public DstRangeResponseBean.DstMode getDstMode() {
        return dstMode;
    }

    public String getStartDate() {
        return startDate;
    }

    public DstRangeResponseBean.StartMonth getStartMonth() {
        return startMonth;
    }

    public DstRangeResponseBean.StartWeek getStartWeek() {
        return startWeek;
    }

    public DstRangeResponseBean.StartWeekday getStartWeekday() {
        return startWeekday;
    }

    public String getEndDate() {
        return endDate;
    }

    public DstRangeResponseBean.EndMonth getEndMonth() {
        return endMonth;
    }

    public DstRangeResponseBean.EndWeek getEndWeek() {
        return endWeek;
    }

    public DstRangeResponseBean.EndWeekday getEndWeekday() {
        return endWeekday;
    }

    public DstRangeResponseBean.TimeOffset getTimeOffset() {
        return timeOffset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DstRangeResponseBean that = (DstRangeResponseBean) o;
        // Each nested field is compared through its wrapper's equals, which checks the items lists
        // element by element in order.
        return Objects.equals(dstEnable, that.dstEnable) && Objects.equals(dstMode, that.dstMode) && Objects.equals(startDate, that.startDate) && Objects.equals(startMonth, that.startMonth) && Objects.equals(startWeek, that.startWeek) && Objects.equals(startWeekday, that.startWeekday) && Objects.equals(endDate, that.endDate) && Objects.equals(endMonth, that.endMonth) && Objects.equals(endWeek, that.endWeek) && Objects.equals(endWeekday, that.endWeekday) && Objects.equals(timeOffset, that.timeOffset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dstEnable, dstMode, startDate, startMonth, startWeek, startWeekday, endDate, endMonth, endWeek, endWeekday, timeOffset);
    }

    /**
     * The seven wrapper classes below share one shape: a single items list, a getter, and equals
     * and hashCode over that list. They differ only in element type and in the key they sit under.
     */
    public static class DstMode implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            // Returns the list Gson built, not a copy, so a caller that changes it alters this
            // bean's state and its hashCode.
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DstMode that = (DstMode) o;
            // Two wrappers whose items are both null are equal, but a null list and an empty list
            // are not.
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            // The hash is 31 plus the list's hash, so a null items gives 31, and an empty list,
            // whose hash is 1, gives 32.
            return Objects.hash(items);
        }
    }

    public static class EndMonth implements Serializable {
        /**
         * Same shape as DstMode, with the end-month options kept as strings.
         */
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            EndMonth that = (EndMonth) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class EndWeek implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            EndWeek that = (EndWeek) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class EndWeekday implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass() check means an EndWeekday never equals a StartWeekday, even with an
            // identical list, because each wrapper is its own class.
            if (o == null || getClass() != o.getClass()) return false;
            EndWeekday that = (EndWeekday) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class StartMonth implements Serializable {
        /**
         * Pairs with EndMonth but under the start_month key. The two are separate classes with
         * identical equality rules.
         */
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StartMonth that = (StartMonth) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class StartWeek implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StartWeek that = (StartWeek) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class StartWeekday implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            StartWeekday that = (StartWeekday) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class TimeOffset implements Serializable {
        /**
         * With Integer elements, list equality compares numeric values through Integer.equals, so
         * lists of equal numbers match even when the boxed objects differ.
         */
        @SerializedName("items")
        private List<Integer> items;

        public List<Integer> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TimeOffset that = (TimeOffset) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
