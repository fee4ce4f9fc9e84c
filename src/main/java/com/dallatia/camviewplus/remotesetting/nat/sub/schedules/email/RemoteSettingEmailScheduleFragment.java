/*
 * Lets the user view and edit a weekly schedule for each channel and each schedule sub-type, then
 * query, save or copy it through RemoteSettingEmailScheduleViewModel. The view model pushes state
 * through LiveData that registerUIChangeLiveDataCallBack observes: channel names fill the spinner,
 * type strings rebuild the tabs, and ScheduleData repaints the grid. User actions flow back the
 * other way: spinner picks call selectChannel, tab picks call selectSubType, and grid edits call
 * updateEmailScheduleData. Back presses from the toolbar and from the host activity both go
 * through checkDataChangedGoBack, and the copy screen returns its choices through
 * onActivityResult.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.email;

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
 * Implements BackForwardListener so the host activity can hand its back presses to this fragment;
 * onAttach registers it and onDetach removes it.
 */
public class RemoteSettingEmailScheduleFragment extends BaseRemoteSettingFragment<RemoteSettingEmailScheduleFragmentBinding, RemoteSettingEmailScheduleViewModel>
        implements BackForwardListener {

    private static final String TAG = RemoteSettingEmailScheduleFragment.class.getSimpleName();

    /**
     * Sent with the ParameterCopyActivity request and checked in onActivityResult, so other
     * results reaching this fragment are ignored.
     */
    public static final int REQ_CODE_COPY = 1;

    private ChannelSpinnerAdapter mSpinnerAdapter;
    private RemoteSettingEmailSchedulerActivity mEmailSchedulerActivity;
    /**
     * Holds one tab view model per tab, in tab order, so a tab position from onTabSelected indexes
     * straight into it; updateScheduleTypeTabs clears and refills it each time the tabs are
     * rebuilt.
     */
    private final List<ScheduleTabViewModel> mTabViewModelList = new ArrayList<>();
    /**
     * Position of the highlighted tab. It survives tab rebuilds, so after a refresh the tab at the
     * same position is marked selected again.
     */
    private int mCurTabIndex = 0;

    /**
     * The Boolean is unboxed by the if, so the observed LiveData is expected to hold true or
     * false, not null.
     */
    private void handleAppearQueryException(Boolean isAppear) {
        if (isAppear) showQueryExceptionTipsDialog();
    }

    /**
     * Finishes the activity at once when nothing was edited; otherwise the save prompt decides
     * between saving and leaving.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkEmailScheduleDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * Shows the toast and then closes the screen when the view model reports that no channel
     * supports this setting.
     */
    private void handleNoChannelSupport(Boolean noSupport) {
        if (noSupport) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            requireActivity().finish();
        }
    }

    private void updateCopyButtonVisibility(Boolean isSupport) {
        mDataBinding.B.setVisibility(isSupport ? View.VISIBLE : View.GONE);
    }

    /**
     * Wraps each channel name in a SpinnerItem and replaces the adapter data. It uses
     * mSpinnerAdapter, which setUpChannelSpinner creates, so that setup must have run first.
     */
    private void updateSpinnerChannels(ArrayList<String> list) {
        List<SpinnerItem> channelItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            channelItems.add(new SpinnerItem(list.get(i)));
        }
        mSpinnerAdapter.setNewData(channelItems);
        // Resets the highlight to the first channel, because the previous index may not exist in
        // the new list.
        mSpinnerAdapter.setCurSelect(0);
        mSpinnerAdapter.notifyDataSetChanged();
    }

    /**
     * A null list leaves the current tabs untouched. Otherwise the tab count is made equal to the
     * list size, so typeList.get(i) below always stays in range.
     */
    private void updateScheduleTypeTabs(List<String> typeList) {
        if (typeList != null) {
            mDataBinding.x.removeAllTabs();
            for (int i = 0; i < typeList.size(); i++) {
                mDataBinding.x.addTab(mDataBinding.x.newTab());
            }
            mTabViewModelList.clear();
            for (int i = 0; i < mDataBinding.x.getTabCount(); i++) {
                TabLayout.Tab tab = mDataBinding.x.getTabAt(i);
                if (tab != null) {
                    String subStr = typeList.get(i);
                    // Each tab gets its own inflated custom view bound to a fresh
                    // ScheduleTabViewModel, with this fragment as lifecycle owner so the tab's
                    // LiveData updates its view.
                    RemoteSettingSchedulesTabViewBinding tabViewBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext())
                            , R.layout.remote_setting_schedules_tab_view, null, false);
                    // Colour comes from the raw type string, and the tab starts selected only if
                    // its position matches mCurTabIndex.
                    ScheduleTabViewModel tabViewModel = new ScheduleTabViewModel(ScheduleUtils.getEmailScheduleTypeColor(subStr), i == mCurTabIndex);
                    // Stores the display form of the sub-type; onTabSelected converts it back with
                    // getEmailSubTypeReverseStr before calling the view model.
                    tabViewModel.getSubType().setValue(ScheduleUtils.getEmailSubTypeStr(subStr));
                    mTabViewModelList.add(tabViewModel);
                    tabViewBinding.setViewModel(tabViewModel);
                    tabViewBinding.setLifecycleOwner(this);
                    tab.setCustomView(tabViewBinding.getRoot());
                }
            }
        }
    }

    /**
     * Sets the span colour before the span data, so the spans drawn from the converted list use
     * the colour of the current schedule type.
     */
    private void updateScheduleData(ScheduleData data) {
        mDataBinding.q.setSpanColor(data.getScheduleTypeColor());
        mDataBinding.q.setUpSpanData(ScheduleUtils.listToArray(data.getScheduleData()));
    }

    /**
     * Grid edits arrive as an int matrix and are turned back into the list form the view model
     * stores, the reverse of updateScheduleData.
     */
    private void onScheduleChanged(int[][] array) {
        mViewModel.updateEmailScheduleData(ScheduleUtils.arrayToList(array));
    }

    private void openParameterCopy(View view) {
        Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
        intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
        // The cast requires getSupportCopyChannels to return an ArrayList; any other List type
        // throws ClassCastException here.
        intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
        startActivityForResult(intent, REQ_CODE_COPY);
    }

    /**
     * Swaps the border drawable while the dropdown is open and refreshes the adapter on open and
     * close, so its rows redraw in the current state.
     */
    private void setUpChannelSpinner() {
        mDataBinding.t.setBackgroundResource(R.drawable.spinner_border_bg_default);
        mSpinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel,
                R.layout.remote_setting_spinner_channel_list);
        mDataBinding.t.setAdapter(mSpinnerAdapter);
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
                // Updates the adapter's highlight first so the list redraws, then tells the view
                // model which channel to load.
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
     * Builds the grid once: week names become column titles, then the AM and PM half-hour labels
     * become row titles in that order.
     */
    private void setUpEmailSchedule() {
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
            // Only the first label of each half is enlarged and given a divider, which visually
            // separates the morning block from the afternoon block.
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
                // Splits the full grid width evenly, for example a width of 700 over 7 columns
                // gives spans 100 wide.
                return pView.getExcelWidth() / columnCount;
            }

            @Override
            public float getSpanHeight(ScrollSchedulesView pView, int rowCount) {
                // Divides the height by 30 percent of the span row count plus one; for example a
                // height of 1000 with 10 span rows gives 1000 / (3 + 1) = 250.
                return pView.getExcelHeight() / (pView.getSpanRowCount() * 0.3f + 1);
            }
        });

        // Applies the titles and span sizing above; the change listener is attached only after
        // this call.
        mDataBinding.q.commit();

        mDataBinding.q.setOnScheduleChangeListener(this::onScheduleChanged);
    }

    private void setUpTabLayoutListener() {
        mDataBinding.x.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selPosition = tab.getPosition();
                // Ignores a tap on the tab that is already current, which also avoids a needless
                // reload.
                if (selPosition == mCurTabIndex) return;
                // Flips the highlight flags on both tab view models before switching the sub-type.
                mTabViewModelList.get(mCurTabIndex).getIsTabSelected().setValue(false);
                mTabViewModelList.get(selPosition).getIsTabSelected().setValue(true);
                String subTypeStr = mTabViewModelList.get(selPosition).getSubType().getValue();
                // mCurTabIndex moves only when the tab has a sub-type string to send to the view
                // model; otherwise the switch is just logged.
                if (subTypeStr != null) {
                    mViewModel.selectSubType(ScheduleUtils.getEmailSubTypeReverseStr(subTypeStr));
                    mCurTabIndex = selPosition;
                } else {
                    AppLog.debug(TAG, "switch email schedule type error!!!");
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
                // Retry passes false, while the toolbar query button passes true.
                mViewModel.queryEmailScheduleRange(false);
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
                // Saving from the leave prompt passes true, while the toolbar save button passes
                // false.
                mViewModel.saveEmailScheduleData(true);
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

    /**
     * Starts a fresh query for the current schedule range.
     */
    private void onQueryButtonClick(View view) {
        mViewModel.queryEmailScheduleRange(true);
    }

    private void onSaveButtonClick(View view) {
        mViewModel.saveEmailScheduleData(false);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_email_schedule_fragment;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public RemoteSettingEmailScheduleViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingEmailScheduleViewModel.class);
    }

    /**
     * Wires the toolbar, then creates the spinner adapter, the tab listener, the grid and the copy
     * button listener.
     */
    @Override
    public void initListener() {
        setUpToolBarListener();
        setUpChannelSpinner();
        setUpTabLayoutListener();
        setUpEmailSchedule();
        setUpParameterCopyListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful copy request with data; the extras use the same keys that
        // openParameterCopy sent.
        if (requestCode == REQ_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> copyChannels = data.getStringArrayListExtra("Channels");
            String srcChannel = data.getStringExtra("CurrentChannel");
            mViewModel.copyChannelScheduleParams(srcChannel, copyChannels);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is
        // RemoteSettingEmailSchedulerActivity.
        mEmailSchedulerActivity = (RemoteSettingEmailSchedulerActivity) context;
        mEmailSchedulerActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes this fragment as the activity's back listener before dropping the reference, so
        // back presses stop reaching a detached fragment.
        mEmailSchedulerActivity.setFragmentBackListener(null);
        mEmailSchedulerActivity = null;
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // Observers use the view lifecycle, so they stop when the view is destroyed and are
        // registered again with each new view.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::handleAppearQueryException);
        mViewModel.getNoChannelSupportScheduleSetting().observe(getViewLifecycleOwner(), this::handleNoChannelSupport);
        mViewModel.getCurrentChannelSupportCopy().observe(getViewLifecycleOwner(), this::updateCopyButtonVisibility);
        mViewModel.getSpinnerChannelList().observe(getViewLifecycleOwner(), this::updateSpinnerChannels);
        mViewModel.getScheduleTypeList().observe(getViewLifecycleOwner(), this::updateScheduleTypeTabs);
        mViewModel.getEmailScheduleData().observe(getViewLifecycleOwner(), this::updateScheduleData);
    }

    /**
     * The copy button opens ParameterCopyActivity; updateCopyButtonVisibility shows it only when
     * the current channel supports copying.
     */
    public void setUpParameterCopyListener() {
        mDataBinding.B.setOnClickListener(this::openParameterCopy);
    }
}
