/*
 * Puts six NumberPicker wheels (year, month, day, hour, minute, second) in a dialog. The
 * constructor parses the start and end texts, fixes each wheel's range and wires cancel and
 * confirm. show parses the opening time, sets every wheel and applies the title. On confirm the
 * wheels are read into a Calendar, clamped to the start and end times, and passed to the handler
 * with the current request code.
 */
package com.dallatia.camviewplus.customwidget.datetime;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * A dialog to pick a date and time between a start and an end time (texts in the given format).
 * Confirm hands the picked time in milliseconds to the {@link ResultHandler}, tagged with the
 * request code the picker was opened with.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(long time, int requestCode);
    }

    /**
     * Parses the start, end and opening times; a text it cannot parse is taken as the current
     * time.
     */
    private final DateFormat mDateFormat;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final NumberPicker[] mPickers;
    private final View mTimeLayout;
    private String mTitle;
    /**
     * updateTitle replaces both the title and the request code; the new title appears at the next
     * show and the new code is used at the next confirm.
     */
    private int mRequestCode;

    public CustomDatePicker(Context context, DateFormat dateFormat, String title, ResultHandler handler,
                            String startDate, String endDate, int requestCode) {
        mDateFormat = dateFormat;
        mHandler = handler;
        mTitle = title;
        mRequestCode = requestCode;
        mStart.setTime(parse(startDate));
        mEnd.setTime(parse(endDate));
        View root = LayoutInflater.from(context).inflate(R.layout.custom_date_picker, null);
        mTitleView = root.findViewById(R.id.date_picker_title);
        mTimeLayout = root.findViewById(R.id.date_picker_time_layout);
        mPickers = new NumberPicker[]{root.findViewById(R.id.date_picker_year), root.findViewById(R.id.date_picker_month),
                root.findViewById(R.id.date_picker_day), root.findViewById(R.id.date_picker_hour),
                root.findViewById(R.id.date_picker_minute), root.findViewById(R.id.date_picker_second)};
        // Years are limited to the start and end years; the exact start and end instants are
        // enforced only when the time is read.
        mPickers[0].setMinValue(mStart.get(Calendar.YEAR));
        mPickers[0].setMaxValue(mEnd.get(Calendar.YEAR));
        mPickers[1].setMinValue(1);
        mPickers[1].setMaxValue(12);
        // Hour, minute and second keep the NumberPicker minimum of 0.
        mPickers[3].setMaxValue(23);
        mPickers[4].setMaxValue(59);
        mPickers[5].setMaxValue(59);
        // Only year and month changes alter the length of a month, so only those two wheels
        // refresh the day range.
        NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> updateDayRange();
        mPickers[0].setOnValueChangedListener(dayRange);
        mPickers[1].setOnValueChangedListener(dayRange);
        mDialog = new Dialog(context, R.style.CustomDialog);
        mDialog.setContentView(root);
        root.findViewById(R.id.date_picker_cancel).setOnClickListener(v -> mDialog.dismiss());
        root.findViewById(R.id.date_picker_confirm).setOnClickListener(v -> {
            // The dialog is closed before the handler runs.
            mDialog.dismiss();
            mHandler.handle(getPickedTime(), mRequestCode);
        });
    }

    private Date parse(String text) {
        try {
            return mDateFormat.parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month wheel is 1-based and Calendar is 0-based, hence the -1; February 2024 gives a
        // maximum of 29.
        calendar.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
        mPickers[2].setMinValue(1);
        mPickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The picked time, kept within the start and end times.
     */
    private long getPickedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, mPickers[2].getValue(),
                mPickers[3].getValue(), mPickers[4].getValue(), mPickers[5].getValue());
        long time = calendar.getTimeInMillis();
        // A pick before the start time returns the start time, and a pick after the end time
        // returns the end time.
        return Math.max(mStart.getTimeInMillis(), Math.min(time, mEnd.getTimeInMillis()));
    }

    /**
     * Shows the hour, minute and second wheels as well as the date.
     */
    public void showSpecificTime(boolean show) {
        mTimeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the wheels wrap around from their last value to the first.
     */
    public void setCanScrollLoop(boolean canLoop) {
        for (NumberPicker picker : mPickers) {
            picker.setWrapSelectorWheel(canLoop);
        }
    }

    /**
     * The same as {@link #setCanScrollLoop(boolean)}.
     */
    public void setDayIsLoop(boolean canLoop) {
        setCanScrollLoop(canLoop);
    }

    public void setSupportAnimation(boolean supportAnimation) {
        // The window may be null, in which case the call is skipped; 0 as the animation style
        // means no window animation.
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setWindowAnimations(supportAnimation ? android.R.style.Animation_Dialog : 0);
        }
    }

    public void updateTitle(String title, int requestCode) {
        mTitle = title;
        mRequestCode = requestCode;
    }

    /**
     * Opens the picker at the given time (a text in the picker's format).
     */
    public void show(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(time));
        mPickers[0].setValue(calendar.get(Calendar.YEAR));
        mPickers[1].setValue(calendar.get(Calendar.MONTH) + 1);
        // The day range must follow the year and month before the day is set; otherwise a day such
        // as 31 would be checked against the previous month's range.
        updateDayRange();
        mPickers[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
        mPickers[3].setValue(calendar.get(Calendar.HOUR_OF_DAY));
        mPickers[4].setValue(calendar.get(Calendar.MINUTE));
        mPickers[5].setValue(calendar.get(Calendar.SECOND));
        mTitleView.setText(mTitle);
        mDialog.show();
    }
}
