/*
 * Binds a statistics screen's layout to a StatisticsViewModel. It holds the mapped views, watches
 * ten observable fields of the view model and its viewStatus, and turns their values into
 * visibility, selection state and text. setViewModel and onFieldChange each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Clicks on eight views go through numbered OnClickListener
 * instances back to _internalCallbackOnClick, which calls the matching view-model method;
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class StatisticsFragmentBindingImpl extends StatisticsFragmentBinding implements OnClickListener.ClickCallback {

    /**
     * Passed to mapBindings as the included-layout table; it is null, so no included layouts are
     * mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that are found by id rather than by
     * tag. Slots 16 to 26 sit after the tagged slots 0 to 15, and together they fill the 27
     * entries that mapBindings allocates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ai_statistics_toolbar, 16);
        sViewsWithIds.put(R.id.rl_channel, 17);
        sViewsWithIds.put(R.id.tv_channel_text, 18);
        sViewsWithIds.put(R.id.tv_detect_type_text, 19);
        sViewsWithIds.put(R.id.rl_type, 20);
        sViewsWithIds.put(R.id.tv_type_text, 21);
        sViewsWithIds.put(R.id.rl_report, 22);
        sViewsWithIds.put(R.id.tv_report_type_text, 23);
        sViewsWithIds.put(R.id.guideline, 24);
        sViewsWithIds.put(R.id.ll_calendar, 25);
        sViewsWithIds.put(R.id.calendar, 26);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    /**
     * Bits 0x1 to 0x200 stand for the ten observable fields, one per local slot 0 to 9, while
     * 0x400 stands for the view model itself and 0x800 for a full rebind. The field starts at -1
     * so every bit is set until the constructor's invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 27-slot array, with each view placed by its
     * tag or by its id in sViewsWithIds; the private constructor then casts those slots into
     * fields.
     */
    public StatisticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private StatisticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 reserves local observable slots 0 to 9, which match the ids used by
        // updateRegistration and onFieldChange. Each index below must match the slot mapBindings
        // filled for that view, or the cast throws or the field holds the wrong view.
        super(bindingComponent, root, 10
                , (com.dallatia.camviewplus.customwidget.toolbar.RSToolbar) bindings[16]
                , (com.dallatia.camviewplus.customwidget.charts.BarChart) bindings[9]
                , (com.dallatia.camviewplus.customwidget.calendar.CalendarView) bindings[26]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (com.dallatia.camviewplus.customwidget.charts.LineChart) bindings[10]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[21]
        );
        // Clears the tags that mapBindings read to place these views, now that each view is held
        // in a field.
        this.barChart.setTag(null);
        this.ivBackground.setTag(null);
        this.ivClose.setTag(null);
        this.ivHistogram.setTag(null);
        this.ivLineChart.setTag(null);
        this.lineChart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCalendar.setTag(null);
        this.rlDetect.setTag(null);
        this.statisticsContainer.setTag(null);
        this.tvCalendar.setTag(null);
        this.tvChannel.setTag(null);
        this.tvDetectType.setTag(null);
        this.tvOpenedTime.setTag(null);
        this.tvReportType.setTag(null);
        this.tvType.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback112 = new OnClickListener(this, 8);
        // Each listener here and just above carries a source id from 1 to 8 that comes back as
        // sourceId in _internalCallbackOnClick. They are attached to their views only when
        // executeBindings sees the 0x800 bit.
        mCallback108 = new OnClickListener(this, 4);
        mCallback105 = new OnClickListener(this, 1);
        mCallback109 = new OnClickListener(this, 5);
        mCallback106 = new OnClickListener(this, 2);
        mCallback110 = new OnClickListener(this, 6);
        mCallback107 = new OnClickListener(this, 3);
        mCallback111 = new OnClickListener(this, 7);
        // Schedules the first full bind; without it no view would get its listeners or initial
        // values until some input changed.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x800 rather than adding to them. Every mask in
     * executeBindings contains 0x800, so this one bit refreshes every view and reattaches the
     * click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings, which resets the field to 0 after
     * taking its copy.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 27 is the view model, and a value of another type fails the cast with a
     * ClassCastException. Any other id returns false, telling the caller that this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((StatisticsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x400 is in every mask of executeBindings, so the next bind rereads all ten observables
     * from the new model and moves the registrations onto them. Listeners are not reattached
     * because only 0x800 does that. Clicks still reach the new model because they read mViewModel
     * when they fire.
     */
    @Override
    public void setViewModel(@Nullable StatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 27 changed, before the rebind is
        // requested.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Called for changes on the observables registered through updateRegistration; localFieldId is
     * the slot given there. Each handler sets bit 1 shifted left by that slot, for example slot 7
     * gives 0x80. Returning true asks the base class to schedule a rebind, and an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObserveDetectType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelObserveChannel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelObserveReportType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelViewStatusShowSelectionView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelViewStatusShowChart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelViewStatusShowDetectType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelObserveCrossType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelObserveDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelViewStatusShowLineChart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelViewStatusShowCalendar((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the id the observable library sends for a whole-value change such as
     * ObservableField.set, marks bit 0x1. Any other property id is ignored and causes no rebind.
     */
    private boolean onChangeViewModelObserveDetectType(androidx.databinding.ObservableField<java.lang.String> ViewModelObserveDetectType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds only the tvChannel text.
     */
    private boolean onChangeViewModelObserveChannel(androidx.databinding.ObservableField<java.lang.String> ViewModelObserveChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 feeds only the tvReportType text.
     */
    private boolean onChangeViewModelObserveReportType(androidx.databinding.ObservableField<java.lang.String> ViewModelObserveReportType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 feeds only the statisticsContainer visibility.
     */
    private boolean onChangeViewModelViewStatusShowSelectionView(androidx.databinding.ObservableBoolean ViewModelViewStatusShowSelectionView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 feeds the two chart icons and the background image, and through mask 0xd10 the
     * visibility of both charts.
     */
    private boolean onChangeViewModelViewStatusShowChart(androidx.databinding.ObservableBoolean ViewModelViewStatusShowChart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 feeds only the rlDetect visibility.
     */
    private boolean onChangeViewModelViewStatusShowDetectType(androidx.databinding.ObservableBoolean ViewModelViewStatusShowDetectType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 feeds only the tvType text.
     */
    private boolean onChangeViewModelObserveCrossType(androidx.databinding.ObservableField<java.lang.String> ViewModelObserveCrossType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 feeds the text of both tvCalendar and tvOpenedTime.
     */
    private boolean onChangeViewModelObserveDate(androidx.databinding.ObservableField<java.lang.String> ViewModelObserveDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 feeds the visibility of both charts and which chart icon is selected.
     */
    private boolean onChangeViewModelViewStatusShowLineChart(androidx.databinding.ObservableBoolean ViewModelViewStatusShowLineChart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 feeds only the rlCalendar visibility.
     */
    private boolean onChangeViewModelViewStatusShowCalendar(androidx.databinding.ObservableBoolean ViewModelViewStatusShowCalendar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block tests the snapshot against a mask made of its own input bits plus 0x400 and
     * 0x800. A new model or a full rebind therefore refreshes everything, while one field change
     * touches only its own views. For example, a change to observeChannel sets 0x2, so only the
     * 0xc02 blocks run and only tvChannel gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives while views are
            // updating sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass works on a single model. With a null
        // model every observable stays null, every flag false and every string null.
        com.dallatia.camviewplus.faceintelligence.statistics.StatisticsViewModel viewModel = mViewModel;
        com.dallatia.camviewplus.faceintelligence.statistics.StatisticsViewModel.ViewStatus viewModelViewStatus = null;
        androidx.databinding.ObservableBoolean viewModelViewStatusShowChart = null;
        boolean viewModelViewStatusShowChartGet = false;
        boolean viewModelViewStatusShowLineChartGet = false;
        boolean notShowLineChart = false;
        int statisticsContainerVisibility = 0;
        int rlDetectVisibility = 0;
        int rlCalendarVisibility = 0;
        int ivBackgroundVisibility = 0;
        int histogramVisibility = 0;
        java.lang.String viewModelObserveDetectTypeGet = null;
        java.lang.String viewModelObserveChannelGet = null;
        java.lang.String viewModelObserveReportTypeGet = null;
        java.lang.String viewModelObserveCrossTypeGet = null;
        java.lang.String viewModelObserveDateGet = null;

        // 0xfff covers the twelve input bits. The higher bits set later in this method exist only
        // in the local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xf38 joins every input that comes from viewModel.viewStatus, so viewStatus is
            // fetched only when one of those inputs, the model or a full rebind is dirty.
            if ((dirtyFlags & 0xf38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewStatus
                    viewModelViewStatus = viewModel.viewStatus;
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelViewStatusShowSelectionView = null;
                    boolean viewModelViewStatusShowSelectionViewGet = false;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showSelectionView
                        viewModelViewStatusShowSelectionView = viewModelViewStatus.showSelectionView;
                    }
                    // Moves slot 3's registration onto the current observable, or clears it when
                    // that is null, so later changes come back through onFieldChange as slot 3 and
                    // an old model's observable stops feeding this binding.
                    updateRegistration(3, viewModelViewStatusShowSelectionView);
                    if (viewModelViewStatusShowSelectionView != null) {
                        viewModelViewStatusShowSelectionViewGet = viewModelViewStatusShowSelectionView.get();
                    }
                    if ((dirtyFlags & 0xc08L) != 0) {
                        // The branch taken is kept as a bit above 0xfff in the local copy: 0x20000
                        // for shown, 0x10000 for hidden. Nothing later in this method tests either
                        // bit.
                        dirtyFlags |= viewModelViewStatusShowSelectionViewGet ? 0x20000L : 0x10000L;
                    }
                    // read viewModel.viewStatus.showSelectionView.get() ? View.VISIBLE : View.GONE
                    statisticsContainerVisibility = ((viewModelViewStatusShowSelectionViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The two chart icons share histogramVisibility, which is VISIBLE when showChart
                // is true, and ivBackground takes the opposite, so a pass that runs this block
                // shows either the background or the icon pair. With a null model showChart reads
                // false, so the background shows and the icons are GONE.
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showChart
                        viewModelViewStatusShowChart = viewModelViewStatus.showChart;
                    }
                    updateRegistration(4, viewModelViewStatusShowChart);
                    if (viewModelViewStatusShowChart != null) {
                        // read viewModel.viewStatus.showChart.get()
                        viewModelViewStatusShowChartGet = viewModelViewStatusShowChart.get();
                    }
                    if ((dirtyFlags & 0xc10L) != 0) {
                        dirtyFlags |= viewModelViewStatusShowChartGet ? 0x8000000L : 0x4000000L;
                    }
                    // read !viewModel.viewStatus.showChart.get()
                    boolean notShowChart = !viewModelViewStatusShowChartGet;
                    // read viewModel.viewStatus.showChart.get() ? View.VISIBLE : View.GONE
                    histogramVisibility = ((viewModelViewStatusShowChartGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if ((dirtyFlags & 0xc10L) != 0) {
                        dirtyFlags |= notShowChart ? 0x8000L : 0x4000L;
                    }
                    ivBackgroundVisibility = ((notShowChart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // showDetectType controls only rlDetect, which is VISIBLE when it is true and GONE
                // otherwise.
                if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelViewStatusShowDetectType = null;
                    boolean viewModelViewStatusShowDetectTypeGet = false;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showDetectType
                        viewModelViewStatusShowDetectType = viewModelViewStatus.showDetectType;
                    }
                    updateRegistration(5, viewModelViewStatusShowDetectType);
                    if (viewModelViewStatusShowDetectType != null) {
                        viewModelViewStatusShowDetectTypeGet = viewModelViewStatusShowDetectType.get();
                    }
                    if ((dirtyFlags & 0xc20L) != 0) {
                        dirtyFlags |= viewModelViewStatusShowDetectTypeGet ? 0x2000L : 0x1000L;
                    }
                    // read viewModel.viewStatus.showDetectType.get() ? View.VISIBLE : View.GONE
                    rlDetectVisibility = ((viewModelViewStatusShowDetectTypeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0xd10 also contains 0x10 because the chart views depend on both
                // showLineChart and showChart. The branch bits set below, 0x80000 or 0x20000000,
                // are what the block after this group tests before it reads showChart again.
                if ((dirtyFlags & 0xd10L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelViewStatusShowLineChart = null;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showLineChart
                        viewModelViewStatusShowLineChart = viewModelViewStatus.showLineChart;
                    }
                    updateRegistration(8, viewModelViewStatusShowLineChart);
                    if (viewModelViewStatusShowLineChart != null) {
                        viewModelViewStatusShowLineChartGet = viewModelViewStatusShowLineChart.get();
                    }
                    if ((dirtyFlags & 0xd10L) != 0) {
                        dirtyFlags |= viewModelViewStatusShowLineChartGet ? 0x80000L : 0x40000L;
                    }
                    // read !viewModel.viewStatus.showLineChart.get()
                    notShowLineChart = !viewModelViewStatusShowLineChartGet;
                    if ((dirtyFlags & 0xd10L) != 0) {
                        // Exactly one of 0x80000 and 0x20000000 is set on each pass through this
                        // block, so the later 0x20080000 test is true whenever this block ran.
                        dirtyFlags |= notShowLineChart ? 0x20000000L : 0x10000000L;
                    }
                }
                // showCalendar controls only rlCalendar.
                if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelViewStatusShowCalendar = null;
                    boolean viewModelViewStatusShowCalendarGet = false;
                    if (viewModelViewStatus != null) {
                        // read viewModel.viewStatus.showCalendar
                        viewModelViewStatusShowCalendar = viewModelViewStatus.showCalendar;
                    }
                    updateRegistration(9, viewModelViewStatusShowCalendar);
                    if (viewModelViewStatusShowCalendar != null) {
                        viewModelViewStatusShowCalendarGet = viewModelViewStatusShowCalendar.get();
                    }
                    if ((dirtyFlags & 0xe00L) != 0) {
                        dirtyFlags |= viewModelViewStatusShowCalendarGet ? 0x200000L : 0x100000L;
                    }
                    // read viewModel.viewStatus.showCalendar.get() ? View.VISIBLE : View.GONE
                    rlCalendarVisibility = ((viewModelViewStatusShowCalendarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The five string inputs follow one pattern: read the ObservableField from the model,
            // register it under its slot, then take its value. The value stays null when the model
            // or the field is null.
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelObserveDetectType = null;
                if (viewModel != null) {
                    // read viewModel.observeDetectType
                    viewModelObserveDetectType = viewModel.observeDetectType;
                }
                updateRegistration(0, viewModelObserveDetectType);
                if (viewModelObserveDetectType != null) {
                    // read viewModel.observeDetectType.get()
                    viewModelObserveDetectTypeGet = viewModelObserveDetectType.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelObserveChannel = null;
                if (viewModel != null) {
                    // read viewModel.observeChannel
                    viewModelObserveChannel = viewModel.observeChannel;
                }
                updateRegistration(1, viewModelObserveChannel);
                if (viewModelObserveChannel != null) {
                    // read viewModel.observeChannel.get()
                    viewModelObserveChannelGet = viewModelObserveChannel.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelObserveReportType = null;
                if (viewModel != null) {
                    // read viewModel.observeReportType
                    viewModelObserveReportType = viewModel.observeReportType;
                }
                updateRegistration(2, viewModelObserveReportType);
                if (viewModelObserveReportType != null) {
                    // read viewModel.observeReportType.get()
                    viewModelObserveReportTypeGet = viewModelObserveReportType.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelObserveCrossType = null;
                if (viewModel != null) {
                    // read viewModel.observeCrossType
                    viewModelObserveCrossType = viewModel.observeCrossType;
                }
                updateRegistration(6, viewModelObserveCrossType);
                if (viewModelObserveCrossType != null) {
                    // read viewModel.observeCrossType.get()
                    viewModelObserveCrossTypeGet = viewModelObserveCrossType.get();
                }
            }
            // The date value is later written to two views, so bit 0x80 updates both.
            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelObserveDate = null;
                if (viewModel != null) {
                    // read viewModel.observeDate
                    viewModelObserveDate = viewModel.observeDate;
                }
                updateRegistration(7, viewModelObserveDate);
                if (viewModelObserveDate != null) {
                    // read viewModel.observeDate.get()
                    viewModelObserveDateGet = viewModelObserveDate.get();
                }
            }
        }

        // showChart is also needed whenever the line chart state changed
        if ((dirtyFlags & 0x20080000L) != 0) {
            // Runs whenever the 0xd10 block ran. Suppose only showLineChart changed (0x100): the
            // 0xc10 block was skipped and showChartGet is still false. Without this read the
            // charts would be hidden even while showChart is true.
            if (viewModelViewStatus != null) {
                viewModelViewStatusShowChart = viewModelViewStatus.showChart;
            }
            updateRegistration(4, viewModelViewStatusShowChart);
            if (viewModelViewStatusShowChart != null) {
                viewModelViewStatusShowChartGet = viewModelViewStatusShowChart.get();
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                dirtyFlags |= viewModelViewStatusShowChartGet ? 0x8000000L : 0x4000000L;
            }
        }

        // Both defaults equal View.VISIBLE, but they are applied only under the same 0xd10 mask
        // that computes them.
        int lineChartVisibility = 0;
        int barChartVisibility = 0;
        // The line chart shows only when showLineChart and showChart are both true. The bar chart
        // shows only when showChart is true and showLineChart is false. With showChart true and
        // showLineChart false, the bar chart is VISIBLE and the line chart GONE. With showChart
        // false both are GONE, whatever showLineChart is.
        if ((dirtyFlags & 0xd10L) != 0) {
            // read showLineChart.get() ? showChart.get() : false
            boolean lineChartShown = viewModelViewStatusShowLineChartGet ? viewModelViewStatusShowChartGet : false;
            // read !showLineChart.get() ? showChart.get() : false
            boolean barChartShown = notShowLineChart ? viewModelViewStatusShowChartGet : false;
            if ((dirtyFlags & 0xd10L) != 0) {
                dirtyFlags |= lineChartShown ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0xd10L) != 0) {
                dirtyFlags |= barChartShown ? 0x800000L : 0x400000L;
            }
            lineChartVisibility = ((lineChartShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            barChartVisibility = ((barChartShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xd10L) != 0) {
            this.barChart.setVisibility(barChartVisibility);
            this.lineChart.setVisibility(lineChartVisibility);
        }
        // Both icons get the same visibility; the selected state set below marks which one is
        // active.
        if ((dirtyFlags & 0xc10L) != 0) {
            this.ivBackground.setVisibility(ivBackgroundVisibility);
            this.ivHistogram.setVisibility(histogramVisibility);
            this.ivLineChart.setVisibility(histogramVisibility);
        }
        // Listeners are attached only on a full rebind with 0x800, meaning the first bind and any
        // later invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            this.ivClose.setOnClickListener(mCallback112);
            this.ivHistogram.setOnClickListener(mCallback110);
            this.ivLineChart.setOnClickListener(mCallback111);
            this.tvCalendar.setOnClickListener(mCallback109);
            this.tvChannel.setOnClickListener(mCallback105);
            this.tvDetectType.setOnClickListener(mCallback106);
            this.tvReportType.setOnClickListener(mCallback108);
            this.tvType.setOnClickListener(mCallback107);
        }
        // Mask 0xd00 leaves out showChart because the selected state depends on showLineChart
        // alone. ivLineChart is selected when showLineChart is true and ivHistogram when it is
        // false, so one of the two is selected after each pass through this block.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.ivHistogram.setSelected(notShowLineChart);
            this.ivLineChart.setSelected(viewModelViewStatusShowLineChartGet);
        }
        // Applies rlCalendar's visibility only when showCalendar, the model or a full rebind is
        // dirty.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.rlCalendar.setVisibility(rlCalendarVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.rlDetect.setVisibility(rlDetectVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.statisticsContainer.setVisibility(statisticsContainerVisibility);
        }
        // tvCalendar and tvOpenedTime receive the same date string, so after any bind that touches
        // 0x80 they show identical text.
        if ((dirtyFlags & 0xc80L) != 0) {
            // The adapter leaves a TextView untouched when the new text equals what it already
            // shows, so rebinding an unchanged string does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendar, viewModelObserveDateGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenedTime, viewModelObserveDateGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, viewModelObserveChannelGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetectType, viewModelObserveDetectTypeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportType, viewModelObserveReportTypeGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelObserveCrossTypeGet);
        }
    }

    /**
     * Receives the source id given to each listener in the constructor; the clicked view is not
     * passed on. The ids map as follows: 1 tvChannel to onChannel, 2 tvDetectType to onDetectType,
     * 3 tvType to onCrossType, 4 tvReportType to onReportType, 5 tvCalendar to onCalendar, 6
     * ivHistogram to onBarChart, 7 ivLineChart to onLineChart, 8 ivClose to onCloseCalendar.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.faceintelligence.statistics.StatisticsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case checks the model that was read when the click fired. With no model set, the
        // click is dropped without error. An id outside 1 to 8 matches no case and does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onChannel();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDetectType();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCrossType();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onReportType();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCalendar();
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBarChart();
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLineChart();
                }
                break;
            }
            case 8: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseCalendar();
                }
                break;
            }
        }
    }
}
