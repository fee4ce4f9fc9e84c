/*
 * Exercises StatisticsActivity against the device that StandInDevice serves, with face parameters
 * on the first channel. open() builds the activity with a request code and lays its root out at
 * 700 by 1400, so the calendar and selection lists get real sizes. The tests pick a day with
 * pickMay2024 and change the report type and counting type with choose(). They then compare the
 * view model's data with lists built by counts(). The people test reads
 * StatisticsViewModel.observeData; the heat test reads the bitmap in iv_background and the model's
 * heat map result. A waitFor with an always-true condition separates each step.
 */
package com.dallatia.camviewplus.face;

import static com.dallatia.camviewplus.core.DeviceLoginTest.storeAndLogin;
import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.faceintelligence.statistics.StatisticsActivity;
import com.dallatia.camviewplus.faceintelligence.statistics.StatisticsViewModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.standin.StandInDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** People counted and heat spots of the stand-in device's first channel, by day, month and year. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsTest {
    private StandInDevice standIn;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void start() throws Exception {
        ProductHolder.initProduct();
        standIn = StandInDevice.start();
        RSDevice device = storeAndLogin(standIn, "admin123");
        waitFor(() -> device.getChannelList().size() == 4);
        FaceIntelligenceUtil.INSTANCE.startHumanFaceParam(device.getChannelList().get(0), null);
    }

    @After
    public void stop() {
        FaceIntelligenceUtil.INSTANCE.stopHumanFaceParam();
        DeviceRepostiory.INSTANCE.logoutAllDevices();
        standIn.stop();
    }

    /**
     * The two tests pass different request codes and get different statistics screens.
     */
    private static StatisticsActivity open(int requestCode) throws InterruptedException {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), StatisticsActivity.class).putExtra("requestCode", requestCode)).setup().get();
        View root = activity.findViewById(R.id.facemem_statistics);
        // A fixed layout gives the calendar a known width and height; pickMay2024 divides these
        // into cells, so they decide where taps land.
        root.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 700, 1400);
        waitFor(() -> true);
        return activity;
    }

    private static List<Integer> chart(StatisticsActivity activity) {
        // ViewModelProvider on the activity returns the model the activity already holds;
        // observeData is null until data has arrived, which the first wait relies on.
        return new ViewModelProvider(activity).get(StatisticsViewModel.class).observeData.get();
    }

    /**
     * A down and an up at the same point and time, which the calendar handles as a tap.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the calendar and taps a day of May 2024, going back a month at a time from this one. */
    private static void pickMay2024(StatisticsActivity activity, int day) throws InterruptedException {
        activity.findViewById(R.id.tv_calendar).performClick();
        waitFor(() -> true);
        CalendarView calendar = activity.findViewById(R.id.calendar);
        // Seven columns and eight equal rows: row 0, column 0 is tapped to go back a month, and
        // day rows start at row 2. For day 2, (2+2)%7 = 4 gives x at 4.5 cells, and 2 + 4/7 = 2
        // gives y at 2.5 cells.
        float cellW = calendar.getWidth() / 7f;
        float cellH = calendar.getHeight() / 8f;
        Calendar now = Calendar.getInstance();
        // Months from now back to May 2024, with Calendar.MAY being 4: if the current month is
        // July of the same year (6), back is 0*12 + 6 - 4 = 2. Before May 2024 it is negative and
        // the loop does not run.
        int back = (now.get(Calendar.YEAR) - 2024) * 12 + now.get(Calendar.MONTH) - Calendar.MAY;
        for (int i = 0; i < back; i++) {
            tap(calendar, cellW / 2, cellH / 2);
        }
        // 1 May 2024 is a Wednesday: column 3 of the first week row
        tap(calendar, cellW * ((day + 2) % 7 + 0.5f), cellH * (2 + (day + 2) / 7 + 0.5f));
        waitFor(() -> true);
    }

    /** Opens the list of a condition and chooses text. */
    private static void choose(StatisticsActivity activity, int condition, String text) throws InterruptedException {
        // The condition view opens a selection list; the wait lets it appear before
        // selection_recycler is looked up.
        activity.findViewById(condition).performClick();
        waitFor(() -> true);
        RecyclerView list = activity.findViewById(R.id.selection_recycler);
        // Laid out so rows are attached; only rows within 1400 pixels can be matched.
        list.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 700, 1400);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches the row whose label equals text exactly, clicks it and stops.
            if (text.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_list_item_content)).getText().toString())) {
                list.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        // No row matched, so the test fails and names the missing choice.
        throw new AssertionError("no choice " + text);
    }

    /**
     * Fills size zeros, then sets each index and count pair. For example, counts(24, 8, 3, 9, 2)
     * is 24 hourly values with 3 at 8 and 2 at 9. An odd number of values throws, and a repeated
     * index keeps the last count.
     */
    private static List<Integer> counts(int size, int... indexAndCount) {
        List<Integer> counts = new ArrayList<>(Collections.nCopies(size, 0));
        for (int i = 0; i < indexAndCount.length; i += 2) {
            counts.set(indexAndCount[i], indexAndCount[i + 1]);
        }
        return counts;
    }

    @Test
    public void peopleCountedByDayMonthAndYear() throws Exception {
        StatisticsActivity activity = open(1288);
        // Waits for the first data; the report type starts as daily.
        waitFor(() -> chart(activity) != null);
        assertEquals(context.getString(R.string.INTELLIGENCE_DAILY_REPORT), ((TextView) activity.findViewById(R.id.tv_report_type)).getText().toString());

        pickMay2024(activity, 1);
        // The calendar label has no zero padding on month and day.
        assertEquals("2024-5-1", ((TextView) activity.findViewById(R.id.tv_calendar)).getText().toString());
        // A daily report has 24 entries, one per hour.
        assertEquals(counts(24, 8, 3, 9, 2), chart(activity));

        choose(activity, R.id.tv_report_type, context.getString(R.string.INTELLIGENCE_MONTHLY_REPORT));
        // Switching to monthly keeps the picked day's month and gives one entry per day, 31 here.
        assertEquals(counts(31, 0, 5, 2, 5), chart(activity));

        choose(activity, R.id.tv_type, context.getString(R.string.INTELLIGENCE_TYPE_CROSS_OUT));
        // Changing only the counting type keeps the monthly shape of 31 entries.
        assertEquals(counts(31, 0, 4), chart(activity));

        // Annual and then crossing in, in that order, give 12 entries, one per month.
        choose(activity, R.id.tv_report_type, context.getString(R.string.INTELLIGENCE_ANNUAL_REPORT));
        choose(activity, R.id.tv_type, context.getString(R.string.INTELLIGENCE_TYPE_CROSS_IN));
        assertEquals(counts(12, 2, 7, 4, 10), chart(activity));
    }

    private static Bitmap spots(ImageView map) {
        // Returns null while no bitmap is shown, which the first wait relies on.
        return map.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) map.getDrawable()).getBitmap() : null;
    }

    @Test
    public void heatSpotsAreShownOverTheCameraPictureOrByHour() throws Exception {
        StatisticsActivity activity = open(1289);
        ImageView map = activity.findViewById(R.id.iv_background);
        waitFor(() -> spots(map) != null);
        // today: no spots
        assertEquals(0, Color.alpha(spots(map).getPixel(1, 1)));

        // the day picked: its one spot
        pickMay2024(activity, 2);
        assertEquals("2024-5-2", ((TextView) activity.findViewById(R.id.tv_calendar)).getText().toString());
        Bitmap spots = spots(map);
        // The spot bitmap is 4 by 3 pixels, so the coordinates below index it directly.
        assertEquals(Arrays.asList(4, 3), Arrays.asList(spots.getWidth(), spots.getHeight()));
        assertEquals(0, Color.alpha(spots.getPixel(1, 1)));
        // That day's one spot sits at (3,2) in full red, while (1,1) stays clear.
        assertEquals(255, Color.red(spots.getPixel(3, 2)));

        // by hour of that day, then by day of its month
        StatisticsViewModel model = new ViewModelProvider(activity).get(StatisticsViewModel.class);
        // The time heat map shows the bar chart; for a day it holds 24 hourly values with 1 at
        // hour 10.
        choose(activity, R.id.tv_type, context.getString(R.string.INTELLIGENCE_TIME_HEAT_MAP));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bar_chart).getVisibility());
        assertEquals(counts(24, 10, 1), model.getApiHeatMapResult().getTimeHeatMap());
        choose(activity, R.id.tv_report_type, context.getString(R.string.INTELLIGENCE_MONTHLY_REPORT));
        // Monthly gives 31 daily values: 3 on day 1 and 1 on day 2, matching the single spot seen
        // for day 2.
        assertEquals(counts(31, 0, 3, 1, 1), model.getApiHeatMapResult().getTimeHeatMap());

        // the month's spots over the picture: both days', the most crossed in red
        choose(activity, R.id.tv_type, context.getString(R.string.INTELLIGENCE_SPACE_HEAT_MAP));
        spots = spots(map);
        // Pixel (0,0) holds no spot, (3,2) from day 2 is now drawn, and (1,1) from day 1 is full
        // red.
        assertEquals(0, Color.alpha(spots.getPixel(0, 0)));
        assertNotEquals(0, Color.alpha(spots.getPixel(3, 2)));
        assertEquals(255, Color.red(spots.getPixel(1, 1)));
    }
}
