/*
 * Fragment for editing the record schedule of one channel, chosen from a channel spinner and a row
 * of schedule-type tabs, shown in a weekly ScrollSchedulesView grid. The view model drives the
 * screen through LiveData: observers registered in registerUIChangeLiveDataCallBack fill the
 * spinner, rebuild the tabs, paint the grid, toggle the copy control and react to query errors or
 * to no channel supporting schedules. User actions go the other way: spinner picks, tab switches,
 * grid edits and toolbar query/save calls all go into the view model. Back presses from the
 * toolbar and from the host activity both go through the same unsaved-changes check, and the copy
 * flow round-trips through ParameterCopyActivity.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record;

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
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentRecordScheduleBinding;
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

public class RemoteSettingRecordScheduleFragment extends BaseRemoteSettingFragment<RemoteSettingFragmentRecordScheduleBinding, RemoteSettingRecordScheduleViewModel> implements BackForwardListener {
    private static final String TAG = "RecordScheduleFragment";

    /**
     * Request code checked in onActivityResult to recognise the result of the parameter-copy
     * screen.
     */
    private final static int REQUEST_CODE_COPY = 1;

    private ChannelSpinnerAdapter mSpinnerAdapter;

    /**
     * Holds one view model per tab, where the list index equals the tab position; it is cleared
     * and refilled each time a new schedule type list arrives.
     */
    private final List<ScheduleTabViewModel> mTabViewModelList = new ArrayList<>();
    /**
     * Position of the tab currently marked selected. It starts at 0 and is not reset when tabs are
     * rebuilt, so rebuilt tabs mark whichever index was selected last.
     */
    private int mCurTabIndex = 0;

    /**
     * Host activity, set in onAttach and set to null in onDetach.
     */
    private RemoteSettingRecordSchedulerActivity mRecordSchedulerActivity;

    /**
     * Only a true value opens the error dialog; a false emission is ignored.
     */
    private void registerRecordScheduleTimeRangeQueryException(boolean isAppearException) {
        if (isAppearException) {
            showQueryExceptionTipsDialog();
        }
    }

    private void showQueryExceptionTipsDialog() {
        SettingDialogs.showQueryExceptionTipsDialog(requireActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Refresh re-runs the query with false, while the toolbar query button passes
                // true.
                mViewModel.queryRecordScheduleRangeData(false);
            }
        });
    }

    /**
     * Shared by the toolbar back button and the host activity's back handling, so both paths ask
     * before discarding edits.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkRecordScheduleDataChanged()) {
            showSaveTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * A true value shows a toast and closes the activity, because there is nothing to edit.
     */
    private void registerNoChannelSupportScheduleSetting(boolean b) {
        if (b) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            requireActivity().finish();
        }
    }

    private void registerCurrentChannelCopySupport(boolean isSupportCopy) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        mDataBinding.v.setVisibility(isSupportCopy ? View.VISIBLE : View.GONE);
    }

    /**
     * Relies on mSpinnerAdapter already existing, which setUpChannelSpinner creates. The adapter's
     * selection is reset to the first entry on every new list.
     */
    private void registerSpinnerChannelList(List<String> channelList) {
        List<SpinnerItem> list = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {
            list.add(new SpinnerItem(channelList.get(i)));
        }
        mSpinnerAdapter.setNewData(list);
        mSpinnerAdapter.setCurSelect(0);
        mSpinnerAdapter.notifyDataSetChanged();
    }

    /**
     * A null list keeps the current tabs. Otherwise all tabs are removed and one is added per
     * type, so tab i lines up with scheduleTypeList entry i and with mTabViewModelList entry i.
     */
    private void registerScheduleTypeList(List<String> scheduleTypeList) {
        if (scheduleTypeList != null) {
            mDataBinding.B.removeAllTabs();
            for (int i = 0; i < scheduleTypeList.size(); i++) {
                mDataBinding.B.addTab(mDataBinding.B.newTab());
            }
            mTabViewModelList.clear();
            for (int i = 0; i < mDataBinding.B.getTabCount(); i++) {
                TabLayout.Tab tab = mDataBinding.B.getTabAt(i);
                if (tab != null) {
                    String subTabStr = scheduleTypeList.get(i);
                    // Inflated with no parent because the root is attached through setCustomView
                    // below.
                    RemoteSettingSchedulesTabViewBinding subTabBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.remote_setting_schedules_tab_view, null, false);
                    // The tab's colour comes from its type string, and it starts selected only
                    // when its index matches mCurTabIndex.
                    ScheduleTabViewModel subTabViewModel = new ScheduleTabViewModel(subTabStr, ScheduleUtils.getScheduleTypeColor(subTabStr), i == mCurTabIndex);
                    mTabViewModelList.add(subTabViewModel);
                    subTabBinding.setViewModel(subTabViewModel);
                    // Setting the lifecycle owner lets LiveData changes in the tab view model,
                    // such as the selected flag, update the custom tab view.
                    subTabBinding.setLifecycleOwner(this);
                    tab.setCustomView(subTabBinding.getRoot());
                }
            }
        }
    }

    /**
     * Paints the grid in the colour of the active schedule type and loads its cells, converting
     * the list form kept by the view model into the array form the grid takes.
     */
    private void registerRecordScheduleData(ScheduleData scheduleData) {
        mDataBinding.r.setSpanColor(scheduleData.getScheduleTypeColor());
        mDataBinding.r.setUpSpanData(ScheduleUtils.listToArray(scheduleData.getScheduleData()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_fragment_record_schedule;
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public RemoteSettingRecordScheduleViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingRecordScheduleViewModel.class);
    }

    /**
     * setUpChannelSpinner has to run before any channel list is observed, because
     * registerSpinnerChannelList uses the adapter it creates.
     */
    @Override
    public void initListener() {
        setUpToolBarListener();
        setUpChannelSpinner();
        setUpTabLayoutListener();
        setUpRecordSchedule();
        setUpRecordScheduleParamsCopyListener();
    }

    private void setUpChannelSpinner() {
        // Starts with the default border; the listener below switches to the selected border while
        // the dropdown is open and back when it closes.
        mDataBinding.u.setBackgroundResource(R.drawable.spinner_border_bg_default);
        mSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        mDataBinding.u.setAdapter(mSpinnerAdapter);
        mDataBinding.u.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spinner) {
                mDataBinding.u.setBackgroundResource(R.drawable.spinner_border_bg_selected);
                // Notifies the adapter so its rows are redrawn when the dropdown opens or closes.
                mSpinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSpinnerClosed(Spinner spinner) {
                mDataBinding.u.setBackgroundResource(R.drawable.spinner_border_bg_default);
                mSpinnerAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.u.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps its own selection index for drawing, so it is updated before
                // the view model switches channel.
                mSpinnerAdapter.setCurSelect(position);
                mSpinnerAdapter.notifyDataSetChanged();
                mViewModel.selectChannel(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the column and row titles and the cell sizing first, then calls commit, and only
     * after that attaches the change listener.
     */
    private void setUpRecordSchedule() {
        // 设置列头
        String[] week = getResources().getStringArray(R.array.Week);
        mDataBinding.r.clearColumnTitle();
        for (String s : week) {
            mDataBinding.r.addColumnTitle(s);
        }
        // 设置行头
        mDataBinding.r.clearRowTitle();
        // AM row titles come before PM ones. The first title of each half gets size 12 and a
        // divider, which marks where each half of the day starts.
        String[] amHalfHourInterval = getResources().getStringArray(R.array.AMHalfHour_interval);
        for (int i = 0; i < amHalfHourInterval.length; i++) {
            String s = amHalfHourInterval[i];
            ScrollSchedulesView.ExcelTitle excelTitle = mDataBinding.r.newTitle().setTitle(s);
            if (i == 0) {
                excelTitle.setTextSize(12).setTextColor(R.color.colorPrimaryDark).setDivider(true).setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.r.addRowTitle(excelTitle);
        }
        String[] pmHalfHourInterval = getResources().getStringArray(R.array.PMHalfHour_interval);
        for (int i = 0; i < pmHalfHourInterval.length; i++) {
            String s = pmHalfHourInterval[i];
            ScrollSchedulesView.ExcelTitle excelTitle = mDataBinding.r.newTitle().setTitle(s);
            if (i == 0) {
                excelTitle.setTextSize(12).setTextColor(R.color.colorPrimaryDark).setDivider(true).setDividerColor(R.color.colorPrimaryDark);
            }
            mDataBinding.r.addRowTitle(excelTitle);
        }
        mDataBinding.r.setSpanSize(new ScrollSchedulesView.SpanSize() {
            @Override
            public float getSpanHeight(ScrollSchedulesView excelViewGroup, int columnCount) {
                // Each row gets height excelHeight / (rowCount * 0.3 + 1); for example, a
                // 600-pixel grid with 48 rows gives 600 / 15.4, about 39 pixels per row. The
                // product of the row count and this height can be larger than the grid, so the
                // grid scrolls.
                float excelHeight = excelViewGroup.getExcelHeight();
                float rowCount = excelViewGroup.getSpanRowCount();
                return excelHeight / (rowCount * 0.3f + 1);
            }

            @Override
            public float getSpanWidth(ScrollSchedulesView excelViewGroup, int columnCount) {
                // Columns share the width equally, e.g. 700 / 7 = 100 pixels each.
                return excelViewGroup.getExcelWidth() / columnCount;
            }
        });
        mDataBinding.r.commit();
        mDataBinding.r.setOnScheduleChangeListener(this::onScheduleDataChanged);
    }

    /**
     * Each edit in the grid sends the whole grid to the view model, converted from int[][] to its
     * list form.
     */
    private void onScheduleDataChanged(int[][] scheduleData) {
        mViewModel.updateRecordScheduleData(ScheduleUtils.arrayToList(scheduleData));
    }

    private void setUpRecordScheduleParamsCopyListener() {
        mDataBinding.v.setOnClickListener(this::onCopyParamsClick);
    }

    private void onCopyParamsClick(View view) {
        Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
        intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
        // The cast requires the view model to return an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
        startActivityForResult(intent, REQUEST_CODE_COPY);
    }

    private void setUpTabLayoutListener() {
        mDataBinding.B.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab that is already current returns early, so the view model is
                // not asked to switch again.
                final int curTabIndex = tab.getPosition();
                if (curTabIndex == mCurTabIndex) {
                    return;
                }
                // The old tab is deselected and the new one selected before the null check, but
                // mCurTabIndex moves only once selectSubType has been called.
                mTabViewModelList.get(mCurTabIndex).getIsTabSelected().setValue(false);
                mTabViewModelList.get(curTabIndex).getIsTabSelected().setValue(true);
                String selectedSubType = mTabViewModelList.get(curTabIndex).getSubType().getValue();
                if (selectedSubType == null) {
                    AppLog.debug(TAG, "switch record schedule type error!!!");
                    return;
                }
                // The tab's display string is mapped back to the sub-type value the view model
                // works with.
                mViewModel.selectSubType(ScheduleUtils.getScheduleSubTypeReverseStr(selectedSubType));
                mCurTabIndex = curTabIndex;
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
        mDataBinding.y.setOnClickListener(this::onBackClick);
        mDataBinding.z.setOnClickListener(this::onQueryClick);
        mDataBinding.A.setOnClickListener(this::onSaveClick);
    }

    private void onBackClick(View view) {
        checkDataChangedGoBack();
    }

    private void onQueryClick(View view) {
        mViewModel.queryRecordScheduleRangeData(true);
    }

    /**
     * The toolbar save passes false, while the save chosen in the leave dialog passes true.
     */
    private void onSaveClick(View view) {
        mViewModel.saveRecordScheduleData(false);
    }

    /**
     * Offers to save or discard the pending changes; discarding closes the activity without
     * saving.
     */
    private void showSaveTipsDialog() {
        SettingDialogs.showSaveTipsDialog(requireActivity(), new SettingDialogs.SaveChangesListener() {
            @Override
            public void onSave() {
                mViewModel.saveRecordScheduleData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity. Registering here routes the
        // host's back handling to onBackForward.
        mRecordSchedulerActivity = (RemoteSettingRecordSchedulerActivity) context;
        mRecordSchedulerActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from the host before dropping the reference, so the host no longer calls
        // back into a detached fragment.
        mRecordSchedulerActivity.setFragmentBackListener(null);
        mRecordSchedulerActivity = null;
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // All observers use the view lifecycle owner, so they stop when the view is destroyed.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::registerRecordScheduleTimeRangeQueryException);
        mViewModel.getNoChannelSupportScheduleSetting().observe(getViewLifecycleOwner(), this::registerNoChannelSupportScheduleSetting);
        mViewModel.getCurrentChannelSupportCopy().observe(getViewLifecycleOwner(), this::registerCurrentChannelCopySupport);
        mViewModel.getSpinnerChannelList().observe(getViewLifecycleOwner(), this::registerSpinnerChannelList);
        mViewModel.getScheduleTypeList().observe(getViewLifecycleOwner(), this::registerScheduleTypeList);
        mViewModel.getRecordScheduleData().observe(getViewLifecycleOwner(), this::registerRecordScheduleData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result that carries data, and reads the same extra keys that
        // onCopyParamsClick sent out.
        if (requestCode == REQUEST_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> copyChannels = data.getStringArrayListExtra("Channels");
            String channel = data.getStringExtra("CurrentChannel");
            mViewModel.copyChannelScheduleParams(channel, copyChannels);
        }
    }
}
