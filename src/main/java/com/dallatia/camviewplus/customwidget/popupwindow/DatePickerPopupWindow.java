/*
 * A popup of six NumberPickers, with a year range of 1970 to 2037 and wheels set from the given
 * time. Changing the year or month recomputes the last valid day. The date wheels are reordered by
 * the date format, and with an hour-only time type they are hidden. Confirm dismisses the popup
 * and posts all six wheel values, with the month as 1 to 12 as the wheel shows it.
 */
package com.dallatia.camviewplus.customwidget.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.bean.DateTimeSetting;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

/**
 * The date/time settings' picker, opened at a time (month 0 to 11 as in Calendar). The date wheels
 * follow the date format (0 month first, 1 year first, 2 day first) and the hour wheel the hour
 * format (12 or 24); a time type of 3 or 4 picks only the hour. Confirm posts the picked time as a
 * DateTimeSetting of the time type in an EventMessage on the EventBus.
 */
public class DatePickerPopupWindow extends PopupWindow {

    /**
     * Indexed year, month, day, hour, minute, second; every index below relies on this order.
     */
    private final NumberPicker[] mPickers;
    private final int mTimeType;

    public DatePickerPopupWindow(Activity activity, int year, int month, int day, int hour, int minute, int second,
                                 int dateFormatType, int hourFormat, int timeType) {
        super(LayoutInflater.from(activity).inflate(R.layout.custom_date_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mTimeType = timeType;
        View root = getContentView();
        mPickers = new NumberPicker[]{root.findViewById(R.id.date_picker_year), root.findViewById(R.id.date_picker_month),
                root.findViewById(R.id.date_picker_day), root.findViewById(R.id.date_picker_hour),
                root.findViewById(R.id.date_picker_minute), root.findViewById(R.id.date_picker_second)};
        // Year range 1970 to 2037.
        setRange(0, 1970, 2037, year);
        // The wheel shows months as 1 to 12, so the 0-based month is shifted up by one.
        setRange(1, 1, 12, month + 1);
        setRange(3, 0, 23, hour);
        setRange(4, 0, 59, minute);
        setRange(5, 0, 59, second);
        // The day's range must be set before its value, because NumberPicker clamps a value to the
        // current range.
        updateDayRange();
        mPickers[2].setValue(day);
        NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> updateDayRange();
        mPickers[0].setOnValueChangedListener(dayRange);
        mPickers[1].setOnValueChangedListener(dayRange);
        // For example, value 0 reads "12 AM", 12 reads "12 PM" and 13 reads "1 PM". The posted
        // value stays 0 to 23.
        if (hourFormat == 12) {
            mPickers[3].setFormatter(value -> (value % 12 == 0 ? 12 : value % 12) + (value < 12 ? " AM" : " PM"));
        }
        ViewGroup dates = (ViewGroup) mPickers[0].getParent();
        // Moves the year wheel to the third slot of its parent. Day-first formats also move the
        // day wheel to the first slot.
        if (dateFormatType == 0 || dateFormatType == 2) { // month or day first, year last
            dates.removeView(mPickers[0]);
            dates.addView(mPickers[0], 2);
            if (dateFormatType == 2) {
                dates.removeView(mPickers[2]);
                dates.addView(mPickers[2], 0);
            }
        }
        // Hidden date wheels still keep their values, and those values are still posted on
        // confirm.
        boolean onlyHour = timeType == 3 || timeType == 4;
        for (int i = 0; i < 3; i++) {
            mPickers[i].setVisibility(onlyHour ? View.GONE : View.VISIBLE);
        }
        root.findViewById(R.id.date_picker_time_layout).setVisibility(View.VISIBLE);
        root.findViewById(R.id.date_picker_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.date_picker_confirm).setOnClickListener(v -> {
            dismiss();
            EventBus.getDefault().post(new EventMessage<>(EventMessage.TYPE_DATA, new DateTimeSetting(mTimeType,
                    mPickers[0].getValue(), mPickers[1].getValue(), mPickers[2].getValue(),
                    mPickers[3].getValue(), mPickers[4].getValue(), mPickers[5].getValue())));
        });
    }

    private void setRange(int index, int min, int max, int value) {
        // Limits are set before the value so that the value is clamped to the new range, not the
        // old one.
        mPickers[index].setMinValue(min);
        mPickers[index].setMaxValue(max);
        mPickers[index].setValue(value);
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The wheel month goes back to 0-based for Calendar. For example, year 2024 with wheel
        // month 2 gives 29 days.
        calendar.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
        mPickers[2].setMinValue(1);
        mPickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
