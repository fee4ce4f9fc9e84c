/*
 * Builds a CalendarView laid out at 700 by 800 and records every listener callback as a string, so
 * each test compares the whole sequence of day taps and month changes. Taps are placed by grid
 * arithmetic: row 0 is the header with the arrows at its two ends, row 1 holds the week days, and
 * day rows start at row 2. Months are 0-based, as in java.util.Calendar.
 */
package com.dallatia.camviewplus.framework;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallatia.camviewplus.customwidget.calendar.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The calendar marks the days it is given: a tap on a day tells whether it is one of them, and the
 * arrows step the month.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> mEvents = new ArrayList<>();

    private CalendarView newCalendar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView view = new CalendarView(activity);
        // 7 columns of 100 px, 8 rows of 100 px: header, week days, six weeks.
        view.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 700, 800);
        view.setOnCalendarListener(new CalendarView.OnCalendarListener() {
            @Override
            public void onDayClick(int year, int month, int day, boolean hasSchemes) {
                mEvents.add(year + "-" + month + "-" + day + " " + hasSchemes);
            }

            @Override
            public void onMonthChanged(int year, int month) {
                mEvents.add("month " + year + "-" + month);
            }
        });
        return view;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot and time are sent straight to onTouchEvent, without
        // dispatch through a window.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void tapDay(View view, int year, int month, int day) {
        Calendar first = Calendar.getInstance();
        // clear() drops the current time's fields, so set() gives midnight on the 1st and
        // DAY_OF_WEEK depends on the date alone.
        first.clear();
        first.set(year, month, 1);
        // The cell index counts from the Sunday of the first week. For example, 1 February 2024 is
        // a Thursday (5), so day 5 gives 5 − 1 + 5 − 1 = 8. That is tapped at x = 8 % 7 × 100 + 50
        // = 150 and y = (8 / 7 + 2) × 100 + 50 = 350.
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        tap(view, index % 7 * 100 + 50, (index / 7 + 2) * 100 + 50);
    }

    @Test
    public void marksTheGivenDays() {
        CalendarView view = newCalendar();
        // February 2024 with recordings on the 5th and the 29th.
        view.setMonthData(2024, 1, (1 << 4) | (1 << 28));

        // Bit day − 1 marks a day, so bits 4 and 28 mark the 5th and 29th, and the unmarked 6th
        // reports false.
        tapDay(view, 2024, 1, 5);
        tapDay(view, 2024, 1, 6);
        tapDay(view, 2024, 1, 29);

        assertEquals(List.of("2024-1-5 true", "2024-1-6 false", "2024-1-29 true"), mEvents);
    }

    @Test
    public void arrowsChangeTheMonth() {
        CalendarView view = newCalendar();
        // December 2024, with only bit 0 set, which marks the 1st.
        view.setMonthData(2024, 11, 1);

        // x 650 is the header's last column (the right arrow) and x 50 its first (the left arrow).
        // After stepping to January 2025, its 1st reports false, so December's marks do not carry
        // into the next month.
        tap(view, 650, 50);
        tapDay(view, 2025, 0, 1);
        tap(view, 50, 50);

        assertEquals(List.of("month 2025-0", "2025-0-1 false", "month 2024-11"), mEvents);
    }
}
