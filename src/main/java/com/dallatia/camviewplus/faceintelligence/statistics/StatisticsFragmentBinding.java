/*
 * Base class of the binding for the statistics fragment layout. It holds a non-null, never
 * reassigned reference to every view with an id, plus the view model set on it. The implementing
 * subclass finds the views in the inflated root, passes them to the constructor in declaration
 * order, and implements setViewModel. The fields mirror the layout's ids, so a renamed or removed
 * id means this class and its constructor change together.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.charts.BarChart;
import com.dallatia.camviewplus.customwidget.charts.LineChart;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;

/** Binding of fragment_ai_statistics: people counting or the heat map of a channel (variable 27, "viewModel"). */
public abstract class StatisticsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RSToolbar aiStatisticsToolbar;
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final CalendarView calendar;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHistogram;
    @NonNull
    public final ImageView ivLineChart;
    /**
     * Both chart views are bound at once; this class does not decide which one is visible.
     */
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final LinearLayout llCalendar;
    @NonNull
    public final RelativeLayout rlCalendar;
    @NonNull
    public final RelativeLayout rlChannel;
    @NonNull
    public final RelativeLayout rlDetect;
    @NonNull
    public final RelativeLayout rlReport;
    @NonNull
    public final RelativeLayout rlType;
    @NonNull
    public final FrameLayout statisticsContainer;
    @NonNull
    public final TextView tvCalendar;
    @NonNull
    public final TextView tvChannel;
    @NonNull
    public final TextView tvChannelText;
    @NonNull
    public final TextView tvDetectType;
    @NonNull
    public final TextView tvDetectTypeText;
    @NonNull
    public final TextView tvOpenedTime;
    @NonNull
    public final TextView tvReportType;
    @NonNull
    public final TextView tvReportTypeText;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvTypeText;
    /**
     * The model passed to the last setViewModel call; null until setViewModel is called or when
     * null is passed.
     */
    protected StatisticsViewModel mViewModel;

    /**
     * Called only by the implementing subclass. localFieldCount is the number of observable fields
     * the layout watches and is handed to ViewDataBinding; the views are stored exactly as given.
     */
    protected StatisticsFragmentBinding(Object bindingComponent, View root, int localFieldCount, RSToolbar aiStatisticsToolbar, BarChart barChart, CalendarView calendar, Guideline guideline, ImageView ivBackground, ImageView ivClose, ImageView ivHistogram, ImageView ivLineChart, LineChart lineChart, LinearLayout llCalendar, RelativeLayout rlCalendar, RelativeLayout rlChannel, RelativeLayout rlDetect, RelativeLayout rlReport, RelativeLayout rlType, FrameLayout statisticsContainer, TextView tvCalendar, TextView tvChannel, TextView tvChannelText, TextView tvDetectType, TextView tvDetectTypeText, TextView tvOpenedTime, TextView tvReportType, TextView tvReportTypeText, TextView tvType, TextView tvTypeText) {
        super(bindingComponent, root, localFieldCount);
        this.aiStatisticsToolbar = aiStatisticsToolbar;
        this.barChart = barChart;
        this.calendar = calendar;
        this.guideline = guideline;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.ivHistogram = ivHistogram;
        this.ivLineChart = ivLineChart;
        this.lineChart = lineChart;
        this.llCalendar = llCalendar;
        this.rlCalendar = rlCalendar;
        this.rlChannel = rlChannel;
        this.rlDetect = rlDetect;
        this.rlReport = rlReport;
        this.rlType = rlType;
        this.statisticsContainer = statisticsContainer;
        this.tvCalendar = tvCalendar;
        this.tvChannel = tvChannel;
        this.tvChannelText = tvChannelText;
        this.tvDetectType = tvDetectType;
        this.tvDetectTypeText = tvDetectTypeText;
        this.tvOpenedTime = tvOpenedTime;
        this.tvReportType = tvReportType;
        this.tvReportTypeText = tvReportTypeText;
        this.tvType = tvType;
        this.tvTypeText = tvTypeText;
    }

    /**
     * Implemented by the subclass, which stores the model in mViewModel; null is accepted.
     */
    public abstract void setViewModel(@Nullable StatisticsViewModel viewModel);
}
