/*
 * Hosts a statistics screen that shows either passenger-flow charts or a heat map, chosen by the
 * request code given to newInstance. The fragment binds its layout to a StatisticsViewModel built
 * by the nested factory, then reacts to ViewEvents from that model in showView. Selection events
 * open a child list fragment, and update events redraw the background image, a colored heat map or
 * the bar and line charts. Picks made in the list, day taps in the calendar and back presses from
 * the list feed back into the view model. The host activity must implement
 * OnFragmentInteractionListener; it hears about toolbar menu presses and this fragment's detach.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.list.ListFragment;
import com.dallatia.camviewplus.customwidget.list.ListViewModel;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.OnFragmentInteractionListener;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsResponse;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends BaseLifecycleFragment<StatisticsFragmentBinding, StatisticsViewModel> implements OnFragmentInteractionListener {
    private static final String TAG = "StatisticsFragment";
    /**
     * Host activity set in onAttach and cleared in onDetach, so toolbar callbacks after detach
     * would find it null.
     */
    private OnFragmentInteractionListener mListener;
    private int mRequestCode;
    private ColorConvertHelper convertHelper;
    /**
     * Creates the helper lazily on first heat-map render and reuses it afterwards, so screens that
     * only show charts never build one.
     */
    private ColorConvertHelper getColorConvertHelper() {
        if (convertHelper == null) {
            convertHelper = new ColorConvertHelper();
        }
        return convertHelper;
    }


    private void initCalendar() {
        mDataBinding.calendar.setOnCalendarListener(onCalendarListener);
    }

    /**
     * Calendar taps are the only way the date changes here; month changes are ignored.
     */
    private CalendarView.OnCalendarListener onCalendarListener = new CalendarView.OnCalendarListener() {

        @Override
        public void onDayClick(int year, int month, int day, boolean hasSchemes) {
            // The month is shifted by one before it is stored, so a callback month of 0 reaches
            // updateDate as 1.
            mViewModel.updateDate(year, month+1, day);
            // The calendar is closed and its play date refreshed only after the view model has the
            // new date.
            mViewModel.onCloseCalendar();
            mDataBinding.calendar.setPlayDate();
        }

        @Override
        public void onMonthChanged(int year, int month) {
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ai_statistics;
    }

    @Override
    protected Class<StatisticsViewModel> getModelClass() {
        return StatisticsViewModel.class;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected ViewModelProvider.Factory getFactory() {
        // The factory receives the activity, not the fragment, as the context for the view model.
        return new StatisticsViewModelFactory(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive back and detach callbacks.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener.");
        }
    }

    public static StatisticsFragment newInstance(int request) {
        // The request code is stored under "requestCode" and read back in onViewCreated.
        // getArguments() is not null-checked there, so instances must come from this method.
        Bundle args = new Bundle();
        args.putInt("requestCode", request);
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentDetach(Fragment fragment) {

    }

    @Override
    public void onBack(Fragment fragment) {
        // Only list children are removed here; the view model's selection flag is cleared along
        // with the fragment.
        if (fragment instanceof ListFragment) {
            removeListView(fragment);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Notifies the host before dropping the reference, and the null check keeps a second
        // detach from calling it again.
        if (null != mListener) {
            mListener.onFragmentDetach(this);
            mListener = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setTranslucentForActivity(getActivity(), getResources().getDrawable(R.drawable.shape_statusbar_bg, getActivity().getTheme()), true);
        initCalendar();
        // Request codes other than the two handled leave the heat-map type and guideline untouched
        // and give the toolbar no title.
        mRequestCode = getArguments().getInt("requestCode");
        // 1288: passenger flow statistics, 1289: heat map
        if (1288 == mRequestCode) {
            mViewModel.setHeatMapType(false);
            // The guideline splits the layout at 52% for charts and 46% for the heat map.
            mDataBinding.guideline.setGuidelinePercent(0.52f);

        } else if (1289 == mRequestCode) {
            mViewModel.setHeatMapType(true);
            mDataBinding.guideline.setGuidelinePercent(0.46f);

        }
        setUpToolBar();
    }

    @Override
    protected boolean showView(ViewEvent p) {
        // A null event is rejected here without reaching the base class; every other event,
        // handled or not, is also passed to super.showView.
        if (null == p) return false;
        switch (p.getType()) {
            // All four selection kinds share one list UI. The event data must be a List of
            // MultiTypeItem, and the sub-data must be a String, or the casts fail.
            case "selection channel":
            case "selection detect type":
            case "selection cross type":
            case "selection report type": {

                @SuppressWarnings("unchecked") List<MultiTypeItem> list = (List<MultiTypeItem>) p.getData();
                ArrayList<Integer> layouts = new ArrayList<>();
                layouts.add(R.layout.rv_item_selection);
                // The selection flag is raised before the list fragment is added, and onSelected
                // or removeListView lowers it again.
                mViewModel.viewStatus.showSelectionView.set(true);
                ListFragment.showListView(getActivity(), getChildFragmentManager(),
                        ListFragment.SelectionFragment.newInstance(),
                        R.id.statistics_container, p.getType(),
                        R.anim.anim_fragment_enter, R.anim.anim_fragment_exit,
                        (String) p.getSubData(),
                        list, layouts, new ListViewModel.OnListViewListener() {
                            @SuppressWarnings("unchecked")
                            @Override
                            public void onItemClick(MultiTypeItem item) {
                                onSelected(item);
                            }
                        });
                break;
            }
            case "update heat map": {
                // The redraw is skipped unless both the statistics response and its data payload
                // are present, since updateHeatMap dereferences both.
                if (null != mViewModel.getHeatMapStatistics() && null!=mViewModel.getHeatMapStatistics().getData()) {

                    updateHeatMap();
                }
                break;
            }
            case "update api heat map": {
                if (null == mViewModel.getApiHeatMapResult()) {
                    break;
                }

                updateApiHeatMap(mViewModel.getApiHeatMapResult());
                break;
            }
            case "update chart": {
                setChartType();
                // Both charts get the same observed data after their mode is set from the current
                // report type.
                mDataBinding.barChart.setData(mViewModel.observeData.get());
                mDataBinding.lineChart.setData(mViewModel.observeData.get());
                break;
            }
        }

        return super.showView(p);
    }

    private void updateApiHeatMap(HmStatisticsResponse.ChannelDetail data) {
        // The base64 background is decoded and set as the view background, so the heat-map bitmap
        // set later as the image draws over it.
        Bitmap bitmap = BitmapUtils.getBitmapByBase64Decode(data.getBackground());
        BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bitmap);
        mDataBinding.ivBackground.setBackground(drawable);
        // A space-map value of 1 draws the spatial heat map; any other value draws the time series
        // in the charts instead.
        if (mViewModel.getSpaceMap() == 1) {
            // Gray levels are converted to ARGB pixels. Bitmap.createBitmap needs at least width ×
            // height of them, for example 1200 for a 40 × 30 map. Both boxed dimensions must be
            // non-null for intValue.
            Bitmap heatMap = Bitmap.createBitmap(getColorConvertHelper().grayList2ColorHsv(data.getSpaceHeatMap()), data.getHeatMapWidth().intValue(), data.getHeatMapHeight().intValue(), Bitmap.Config.ARGB_8888);
            mDataBinding.ivBackground.setImageBitmap(heatMap);
        } else {
            setChartType();
            mDataBinding.barChart.setData(data.getTimeHeatMap());
            mDataBinding.lineChart.setData(data.getTimeHeatMap());
        }
    }

    private void updateHeatMap() {
        // Same flow as updateApiHeatMap, but it reads from the stored statistics response, and the
        // chart branch uses observeData rather than the response's time series.
        Bitmap bitmap = BitmapUtils.getBitmapByBase64Decode(mViewModel.getHeatMapStatistics().getData().getBackground());
        BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bitmap);
        mDataBinding.ivBackground.setBackground(drawable);
        if (mViewModel.getSpaceMap() == 1) {
            Bitmap heatMap = Bitmap.createBitmap(getColorConvertHelper().grayList2ColorHsv(mViewModel.getHeatMapStatistics().getData().getSpaceHeatMap()), mViewModel.getHeatMapStatistics().getData().getHeatMapWidth(), mViewModel.getHeatMapStatistics().getData().getHeatMapHeight(), Bitmap.Config.ARGB_8888);
            mDataBinding.ivBackground.setImageBitmap(heatMap);
        } else {
            setChartType();
            mDataBinding.barChart.setData(mViewModel.observeData.get());
            mDataBinding.lineChart.setData(mViewModel.observeData.get());
        }
    }

    private void setChartType() {
        // Maps the report type to a chart mode, for example "week" to "mode week". Unknown or null
        // types leave both charts in their current mode.
        if ("day".equals(mViewModel.getReportType())) {
            mDataBinding.barChart.setMode("mode daily");
            mDataBinding.lineChart.setMode("mode daily");

        } else if ("week".equals(mViewModel.getReportType())) {
            mDataBinding.barChart.setMode("mode week");
            mDataBinding.lineChart.setMode("mode week");

        } else if ("month".equals(mViewModel.getReportType())) {
            mDataBinding.barChart.setMode("mode month");
            mDataBinding.lineChart.setMode("mode month");

        } else if ("year".equals(mViewModel.getReportType())) {
            mDataBinding.barChart.setMode("mode year");
            mDataBinding.lineChart.setMode("mode year");
        }
    }

    private void setUpToolBar() {
        if (mRequestCode == 1288) {
            mDataBinding.aiStatisticsToolbar.setTitle(R.string.INTELLIGENCE_PASSENGER_FLOW_STATISTICS);
        } else if (mRequestCode == 1289) {
            mDataBinding.aiStatisticsToolbar.setTitle(R.string.INTELLIGENCE_HEAT_MAP);
        }
        mDataBinding.aiStatisticsToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                // The menu button acts as back: the host decides what to do with this fragment.
                mListener.onBack(StatisticsFragment.this);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void onSelected(MultiTypeItem item) {
        int type = item.getDataType();
        // The list that produced the click is taken to be the topmost shown child fragment, and it
        // is removed before the choice is applied.
        Fragment fragment = FragmentUtils.getTopShow(getChildFragmentManager());
        FragmentUtils.remove(fragment);
        mViewModel.viewStatus.showSelectionView.set(false);
        // 256: channel, 257: cross type, 272: report type, 273: detect type
        switch (type) {
            // The item's data type picks the cast, so each type must carry matching data: an
            // Integer for detect, report and cross, and an RSChannel for channel. Unmatched types
            // are ignored.
            case StatisticsViewModel.TYPE_DETECT: {
                MultiTypeItem<Integer> multiTypeItem = (MultiTypeItem<Integer>) item;
                int detectType = multiTypeItem.getData();
                mViewModel.updateDetectType(detectType);
                break;
            }
            case StatisticsViewModel.TYPE_CHANNEL: {
                MultiTypeItem<RSChannel> multiTypeItem = (MultiTypeItem<RSChannel>) item;
                RSChannel rsChannel = multiTypeItem.getData();
                mViewModel.setRsChannel(rsChannel);
                break;
            }
            case StatisticsViewModel.TYPE_REPORT: {
                MultiTypeItem<Integer> multiTypeItem = (MultiTypeItem<Integer>) item;
                int reportType = multiTypeItem.getData();
                mViewModel.updateReportType(reportType);
                break;
            }
            case StatisticsViewModel.TYPE_CROSS: {
                MultiTypeItem<Integer> multiTypeItem = (MultiTypeItem<Integer>) item;
                int reportType = multiTypeItem.getData();
                mViewModel.updateCrossType(reportType);
                break;
            }
        }
    }

    private void removeListView(Fragment fragment) {
        // Used for back presses from a list; it hides the selection overlay without applying any
        // choice.
        FragmentUtils.remove(fragment);
        mViewModel.viewStatus.showSelectionView.set(false);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Builds the view model from the context given at construction, passing null as its second
     * argument.
     */
    static class StatisticsViewModelFactory implements ViewModelProvider.Factory {
        private final Context context;

        public StatisticsViewModelFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested model class is not consulted; a StatisticsViewModel is returned for
            // any request.
            return (T) new StatisticsViewModel(
                    context, null
            );
        }
    }
}
