/*
 * Drives the alarm schedule screen by observing the view model's LiveData and turning user input
 * back into view model calls. The view model publishes the channel list, the schedule types, the
 * current type's grid data and the support flags. The fragment fills the spinner, rebuilds one tab
 * per type with its own ScheduleTabViewModel and redraws the grid. Channel picks, tab switches and
 * grid edits go back through selectChannel, selectSubType and updateAlarmScheduleData, while
 * mTabViewModelList and mCurTabIndex keep the tabs' selected flags in step with the TabLayout. It
 * must be attached to RemoteSettingAlarmScheduleActivity and takes over that activity's back key
 * while attached.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.databinding.RemoteSettingEmailScheduleFragmentBinding;
import com.dallatia.camviewplus.databinding.RemoteSettingSchedulesTabViewBinding;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleData;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleUtils;
import com.dallatia.camviewplus.utils.AppLog;

import java.util.ArrayList;
import java.util.List;
/**
 * The alarm schedule of one channel: a channel spinner, one tab per schedule type and the week grid
 * of the type shown; copy to channels, save, and the unsaved-changes prompt on leaving.
 */
public class RemoteSettingAlarmScheduleFragment extends BaseRemoteSettingFragment<RemoteSettingEmailScheduleFragmentBinding, RemoteSettingAlarmScheduleViewModel>
        implements BackForwardListener {

    private static final String TAG = RemoteSettingAlarmScheduleFragment.class.getSimpleName();
    /**
     * Request code for ParameterCopyActivity; onActivityResult reads a result only with this code,
     * RESULT_OK and non-null data.
     */
    public static final int REQ_CODE_COPY = 1;

    private ChannelSpinnerAdapter mSpinnerAdapter;
    private RemoteSettingAlarmScheduleActivity mAlarmScheduleActivity;
    /**
     * One ScheduleTabViewModel per tab, in tab order; index i holds the selected flag and sub-type
     * text of tab i.
     */
    private final List<ScheduleTabViewModel> mTabViewModelList = new ArrayList<>();
    /**
     * Position of the tab whose view model is flagged selected. It starts at 0 and changes only
     * when a tab switch resolves a sub-type.
     */
    private int mCurTabIndex = 0;

    private void handleAppearQueryException(Boolean isAppear) {
        if (isAppear) showQueryExceptionTipsDialog();
    }
    /**
     * Shared by the toolbar back button and the activity's back key: unsaved changes open the save
     * prompt, otherwise the activity finishes.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkAlarmScheduleDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }
    private void handleNoChannelSupport(Boolean noSupport) {
        if (noSupport) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            requireActivity().finish();
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the view that opens parameter copy takes no space when
     * the current channel does not support copy.
     */
    private void updateCopyButtonVisibility(Boolean isSupport) {
        mDataBinding.B.setVisibility(isSupport ? View.VISIBLE : View.GONE);
    }
    /**
     * Wraps each channel name in a SpinnerItem and resets the adapter's highlighted entry to the
     * first one. For example, a new list of 4 channels is shown with index 0 marked.
     */
    private void updateSpinnerChannels(List<String> list) {
        List<SpinnerItem> channelItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            channelItems.add(new SpinnerItem(list.get(i)));
        }
        mSpinnerAdapter.setNewData(channelItems);
        mSpinnerAdapter.setCurSelect(0);
        mSpinnerAdapter.notifyDataSetChanged();
    }
    private void updateScheduleTypeTabs(List<String> typeList) {
        // A null list leaves the current tabs untouched.
        if (typeList != null) {
            // Tabs are rebuilt from scratch: the old tabs and their view models are dropped, then
            // one tab is added per type and given a custom view bound to a new
            // ScheduleTabViewModel.
            mDataBinding.x.removeAllTabs();
            for (int i = 0; i < typeList.size(); i++) {
                mDataBinding.x.addTab(mDataBinding.x.newTab());
            }
            mTabViewModelList.clear();
            for (int i = 0; i < mDataBinding.x.getTabCount(); i++) {
                TabLayout.Tab tab = mDataBinding.x.getTabAt(i);
                if (tab != null) {
                    String subStr = typeList.get(i);
                    RemoteSettingSchedulesTabViewBinding tabViewBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext())
                            , R.layout.remote_setting_schedules_tab_view, null, false);
                    // The colour comes from the raw type string and the shown sub-type from
                    // ScheduleUtils.getScheduleSubTypeStr. The tab at mCurTabIndex starts
                    // selected, so a rebuild keeps the previously chosen position highlighted.
                    ScheduleTabViewModel tabViewModel = new ScheduleTabViewModel(ScheduleUtils.getScheduleTypeColor(subStr), i == mCurTabIndex);
                    tabViewModel.getSubType().setValue(ScheduleUtils.getScheduleSubTypeStr(subStr));
                    mTabViewModelList.add(tabViewModel);
                    tabViewBinding.setViewModel(tabViewModel);
                    // Binding with this lifecycle owner lets the tab view follow later changes to
                    // its view model's LiveData.
                    tabViewBinding.setLifecycleOwner(this);
                    tab.setCustomView(tabViewBinding.getRoot());
                }
            }
        }
    }
    /**
     * ScheduleUtils.listToArray turns the view model's list form into the array form the grid
     * takes; onScheduleChanged converts edits back with arrayToList.
     */
    private void updateScheduleData(ScheduleData data) {
        mDataBinding.q.setSpanColor(data.getScheduleTypeColor());
        mDataBinding.q.setUpSpanData(ScheduleUtils.listToArray(data.getScheduleData()));
    }
    private void onScheduleChanged(int[][] array) {
        mViewModel.updateAlarmScheduleData(ScheduleUtils.arrayToList(array));
    }
    private void openParameterCopy(View view) {
        Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
        intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
        // The cast requires getSupportCopyChannels to return an ArrayList instance; any other List
        // type throws ClassCastException here.
        intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
        startActivityForResult(intent, REQ_CODE_COPY);
    }

    private void setUpChannelSpinner() {
        mDataBinding.t.setBackgroundResource(R.drawable.spinner_border_bg_default);
        mSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel,
                R.layout.remote_setting_spinner_channel_list);
        mDataBinding.t.setAdapter(mSpinnerAdapter);
        // Opening and closing swap between the selected and default border backgrounds, and each
        // swap notifies the adapter so its rows redraw.
        mDataBinding.t.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spinner) {
                mDataBinding.t.setBackgroundResource(R.drawable.spinner_border_bg_selected);
                mSpinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSpinnerClosed(Spinner spinner) {
                mDataBinding.t.setBackgroundResource(R.drawable.spinner_border_bg_default);
                mSpinnerAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.t.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The highlight moves to the picked position, and selectChannel then switches the
                // view model to that channel's data.
                mSpinnerAdapter.setCurSelect(position);
                mSpinnerAdapter.notifyDataSetChanged();
                mViewModel.selectChannel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    private void setUpSchedule() {
        // Column titles come from R.array.Week and row titles from the AM and then the PM
        // half-hour arrays, so the AM rows come before the PM rows.
        String[] weekNames = getResources().getStringArray(R.array.Week);
        mDataBinding.q.clearColumnTitle();
        for (String name : weekNames) {
            mDataBinding.q.addColumnTitle(name);
        }

        mDataBinding.q.clearRowTitle();
        String[] amHalfHourIntervalTime = getResources().getStringArray(R.array.AMHalfHour_interval);
        for (int i = 0; i < amHalfHourIntervalTime.length; i++) {
            String intervalTime = amHalfHourIntervalTime[i];
            ScrollSchedulesView.ExcelTitle rowTitle = mDataBinding.q.newTitle().setTitle(intervalTime);
            // The first row of each half gets smaller text, the primary dark colour and a divider,
            // marking where the AM group and the PM group begin.
            if (i == 0) {
                rowTitle
                        .setTextSize(12)
                        .setTextColor(R.color.colorPrimaryDark)
                        .setDivider(true)
                        .setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.q.addRowTitle(rowTitle);
        }
        String[] pmHalfHourIntervalTime = getResources().getStringArray(R.array.PMHalfHour_interval);
        for (int i = 0; i < pmHalfHourIntervalTime.length; i++) {
            String intervalTime = pmHalfHourIntervalTime[i];
            ScrollSchedulesView.ExcelTitle rowTitle = mDataBinding.q.newTitle().setTitle(intervalTime);
            if (i == 0) {
                rowTitle.setTextSize(12)
                        .setTextColor(R.color.colorPrimaryDark)
                        .setDivider(true)
                        .setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.q.addRowTitle(rowTitle);
        }
        mDataBinding.q.setSpanSize(new ScrollSchedulesView.SpanSize() {
            @Override
            public float getSpanWidth(ScrollSchedulesView pView, int columnCount) {
                // Each cell takes an equal share of the width; for example, a width of 700 over 7
                // columns gives 100 per cell.
                return pView.getExcelWidth() / columnCount;
            }

            @Override
            public float getSpanHeight(ScrollSchedulesView pView, int rowCount) {
                // Height is divided by spanRowCount * 0.3 + 1. For example, 48 span rows give 48 *
                // 0.3 + 1 = 15.4, so each cell is the view height divided by 15.4, and only part
                // of the rows fit at once.
                return pView.getExcelHeight() / (pView.getSpanRowCount() * 0.3f + 1);
            }
        });
        // Titles and span size are all set before commit, and the change listener is attached
        // after it.
        mDataBinding.q.commit();

        mDataBinding.q.setOnScheduleChangeListener(this::onScheduleChanged);
    }

    private void setUpTabLayoutListener() {
        mDataBinding.x.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selPosition = tab.getPosition();
                // Re-selecting the current position is ignored, so no selectSubType call is made
                // for it.
                if (selPosition == mCurTabIndex) return;
                mTabViewModelList.get(mCurTabIndex).getIsTabSelected().setValue(false);
                mTabViewModelList.get(selPosition).getIsTabSelected().setValue(true);
                // The shown sub-type text is mapped back to the type key with
                // getScheduleSubTypeReverseStr before the view model switches; mCurTabIndex moves
                // only when that text exists.
                String subTypeStr = mTabViewModelList.get(selPosition).getSubType().getValue();
                if (subTypeStr != null) {
                    mViewModel.selectSubType(ScheduleUtils.getScheduleSubTypeReverseStr(subTypeStr));
                    mCurTabIndex = selPosition;
                } else {
                    AppLog.debug(TAG, "switch alarm schedule type error!!!");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setUpToolBarListener() {
        mDataBinding.u.setOnClickListener(this::onBackButtonClick);
        mDataBinding.v.setOnClickListener(this::onQueryButtonClick);
        mDataBinding.w.setOnClickListener(this::onSaveButtonClick);
    }

    private void showQueryExceptionTipsDialog() {
        SettingDialogs.showQueryExceptionTipsDialog(requireActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                // Retry from the error dialog passes false, while the toolbar query passes true;
                // the view model reads the flag.
                mViewModel.queryAlarmScheduleRangeData(false);
            }

            @Override
            public void onExit() {
                requireActivity().finish();
            }
        });
    }

    private void showTipsDialog() {
        SettingDialogs.showSaveTipsDialog(requireActivity(), new SettingDialogs.SaveChangesListener() {
            @Override
            public void onSave() {
                // Saving from the leave prompt passes true and the toolbar save passes false; this
                // listener does not finish the activity itself.
                mViewModel.saveAlarmScheduleData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    private void onBackButtonClick(View view) {
        checkDataChangedGoBack();
    }

    private void onQueryButtonClick(View view) {
        mViewModel.queryAlarmScheduleRangeData(true);
    }

    private void onSaveButtonClick(View view) {
        mViewModel.saveAlarmScheduleData(false);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_alarm_schedule_fragment;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public RemoteSettingAlarmScheduleViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingAlarmScheduleViewModel.class);
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
        // setUpChannelSpinner creates mSpinnerAdapter, which updateSpinnerChannels writes to when
        // channel data arrives.
        setUpChannelSpinner();
        setUpTabLayoutListener();
        setUpSchedule();
        setUpParameterCopyListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The copy result is read back under the same Channels and CurrentChannel keys the request
        // was sent with.
        if (requestCode == REQ_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> copyChannels = data.getStringArrayListExtra("Channels");
            String srcChannel = data.getStringExtra("CurrentChannel");
            mViewModel.copyChannelScheduleParams(srcChannel, copyChannels);
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast ties this fragment to RemoteSettingAlarmScheduleActivity; attaching to any
        // other host throws ClassCastException.
        mAlarmScheduleActivity = (RemoteSettingAlarmScheduleActivity) context;
        mAlarmScheduleActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops the activity from calling back into a detached fragment;
        // after this the back key does nothing.
        mAlarmScheduleActivity.setFragmentBackListener(null);
        mAlarmScheduleActivity = null;
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // All observers use the view lifecycle owner, so they are dropped when the fragment's view
        // is destroyed.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::handleAppearQueryException);
        mViewModel.getNoChannelSupportScheduleSetting().observe(getViewLifecycleOwner(), this::handleNoChannelSupport);
        mViewModel.getCurrentChannelSupportCopy().observe(getViewLifecycleOwner(), this::updateCopyButtonVisibility);
        mViewModel.getSpinnerChannelList().observe(getViewLifecycleOwner(), this::updateSpinnerChannels);
        mViewModel.getScheduleTypeList().observe(getViewLifecycleOwner(), this::updateScheduleTypeTabs);
        mViewModel.getAlarmScheduleData().observe(getViewLifecycleOwner(), this::updateScheduleData);
    }

    public void setUpParameterCopyListener() {
        // A click opens ParameterCopyActivity with the current channel and the channels that
        // support copy.
        mDataBinding.B.setOnClickListener(this::openParameterCopy);
    }
}
