/*
 * Shows and edits a device's date, time and daylight-saving settings as a list of rows backed by
 * DateTimeViewModel. The arguments tell the view model whether to show the full date-time view or
 * only the DST view. initListener builds the adapter, observes the view model's item list and
 * query-error flag, and wires up the toolbar. Each row's LiveData values flow back into the view
 * model through setNewData, and tapping a time row opens a DatePickerPopupWindow seeded from the
 * view model's calendars. DateTimeSetting objects arrive over EventBus and go to processTimeBean.
 * Back presses from the toolbar and from the host activity both pass through the unsaved-changes
 * check.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.popupwindow.DatePickerPopupWindow;
import com.dallatia.camviewplus.databinding.FragmentDateTimeBinding;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.DateTimeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.bean.DateTimeSetting;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.event.EventMessage;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel.DateTimeViewModel;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统子项——时间
 */
public class DateTimeFragment extends BaseRemoteSettingFragment<FragmentDateTimeBinding, DateTimeViewModel>
        implements BaseQuickAdapter.OnItemChildClickListener, BackForwardListener {

    private static final String TAG = "DateTimeFragment";
    /**
     * Argument keys shared with DateTimeActivity, which copies its intent extras into the
     * fragment's arguments under the same names.
     */
    public static final String KEY_SHOW_DATE_AND_TIME_VIEW = "Date and Time";
    public static final String KEY_ONLY_SHOW_DST_VIEW = "Dst";
    /**
     * Host reference, set in onAttach and cleared in onDetach; it is used only to register and
     * unregister this fragment as the back listener.
     */
    private DateTimeActivity mDateTimeActivity;

    /**
     * Created in initView from the view model's current list and refilled by
     * onDateTimeItemsChanged.
     */
    private RemoteSettingMultiAdapter mDateTimeAdapter;


    /**
     * Toolbar save and the save choice in the unsaved-changes dialog both call saveDateTimeInfo;
     * neither finishes the activity here.
     */
    private void onSaveClick(View view) {
        mViewModel.saveDateTimeInfo();
    }

    private void onBackClick(View view) {
        checkDataChangedGoBack();
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Bundle.getBoolean returns false for a missing key, so arguments without these keys turn
        // both modes off. With no arguments at all, the view model keeps whatever values it
        // already had.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean dateAndTime = bundle.getBoolean(KEY_SHOW_DATE_AND_TIME_VIEW);
            boolean onlyDst = bundle.getBoolean(KEY_ONLY_SHOW_DST_VIEW);
            mViewModel.isShowDateTimeView().setValue(dateAndTime);
            mViewModel.isOnlyShowDstView().setValue(onlyDst);
        }
    }

    private void bindData() {
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::onQueryExceptionChanged);
        mViewModel.getDateTimeItemList().observe(getViewLifecycleOwner(), this::onDateTimeItemsChanged);
    }


    private void checkDataChangedGoBack() {
        // When checkDataChanged reports edits, the user picks save or discard in a dialog;
        // otherwise the host activity finishes right away.
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_date_time;
    }

    private void onQueryExceptionChanged(Boolean isException) {
        // Only a true value opens the error dialog; false does nothing.
        if (isException) {
            showQueryExceptionTipsDialog();
        }
    }

    private void initView() {
        // The adapter starts from whatever list the view model holds now; later lists arrive
        // through onDateTimeItemsChanged.
        mDateTimeAdapter = new RemoteSettingMultiAdapter(mViewModel.getDateTimeItemList().getValue());
        mDateTimeAdapter.setOnItemChildClickListener(this);
        mDataBinding.recyclerView.setAdapter(mDateTimeAdapter);
        // The guard inside registerEvent keeps a repeated initView from registering the fragment
        // twice.
        registerEvent();
    }

    private void onDateTimeItemsChanged(List<MultiItemEntity> items) {
        // RecyclerView rejects adapter updates while it is computing a layout, so in that case the
        // update is posted to run after the current pass.
        if (mDataBinding.recyclerView.isComputingLayout()) {
            mDataBinding.recyclerView.post(() -> updateAdapterData(items));
        } else {
            mDateTimeAdapter.setNewData(items);
        }
        // The loop walks the emitted items, so observers attach even when the update is deferred.
        // Observers are added on every change, so an item that survives several updates gains
        // repeat observers.
        for (MultiItemEntity data : items) {
            if (data instanceof SpinnerItem) {
                SpinnerItem spinnerItem = (SpinnerItem) data;
                spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), item -> onTextItemChanged(spinnerItem, item));
            } else if (data instanceof SwitchItem) {
                SwitchItem switchItem = (SwitchItem) data;
                switchItem.getLabelValue().observe(getViewLifecycleOwner(), value -> onSwitchItemChanged(switchItem, value));
            } else if (data instanceof TextThreeSpinnerItem) {
                TextThreeSpinnerItem textThreeSpinnerItem = (TextThreeSpinnerItem) data;
                textThreeSpinnerItem.getCheckedFirstItem().observe(getViewLifecycleOwner(), item -> onFirstSpinnerChanged(textThreeSpinnerItem, item));
                textThreeSpinnerItem.getCheckedSecondItem().observe(getViewLifecycleOwner(), item -> onSecondSpinnerChanged(textThreeSpinnerItem, item));
                textThreeSpinnerItem.getCheckedThirdItem().observe(getViewLifecycleOwner(), item -> onThirdSpinnerChanged(textThreeSpinnerItem, item));
            } else if (data instanceof EditItem) {
                EditItem editItem = (EditItem) data;
                editItem.getLabelValue().observe(getViewLifecycleOwner(), value -> onSingleItemChanged(editItem, value));
            }
        }
    }

    private void updateAdapterData(List<MultiItemEntity> items) {
        mDateTimeAdapter.setNewData(items);
    }

    /**
     * The last argument of setNewData is a slot: 0 for rows holding one value, and 1 to 3 for the
     * first, second and third spinner of a TextThreeSpinnerItem. For example, a change in the
     * second spinner of a row calls setNewData(id, value, 2).
     */
    private void onTextItemChanged(SpinnerItem spinnerItem, String data) {
        mViewModel.setNewData(spinnerItem.getId(), data, 0);
    }

    private void onSwitchItemChanged(SwitchItem switchItem, Boolean data) {
        mViewModel.setNewData(switchItem.getId(), data, 0);
    }

    private void onFirstSpinnerChanged(TextThreeSpinnerItem textThreeSpinnerItem, String data) {
        mViewModel.setNewData(textThreeSpinnerItem.getId(), data, 1);
    }

    private void onSecondSpinnerChanged(TextThreeSpinnerItem textThreeSpinnerItem, String data) {
        mViewModel.setNewData(textThreeSpinnerItem.getId(), data, 2);

    }

    private void onThirdSpinnerChanged(TextThreeSpinnerItem textThreeSpinnerItem, String data) {
        mViewModel.setNewData(textThreeSpinnerItem.getId(), data, 3);
    }

    private void onSingleItemChanged(EditItem editItem, String value) {
        mViewModel.setNewData(editItem.getId(), value, 0);
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(this::onBackClick);
        mDataBinding.refreshButton.setOnClickListener(this::onRefreshClick);
        mDataBinding.saveButton.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void initListener() {
        initView();
        bindData();
        setUpToolBarListener();
    }

    private void onRefreshClick(View view) {
        // Toolbar refresh passes true, while the retry in the query-error dialog passes false.
        mViewModel.loadData(true);
    }

    private void showQueryExceptionTipsDialog() {
        // Exit closes the whole host activity; refresh reloads with false and leaves the screen
        // open.
        SettingDialogs.showQueryExceptionTipsDialog(requireActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.loadData(false);
            }
        });
    }

    private void showTipsDialog() {
        // Choosing not to save finishes the activity and drops the edits; choosing to save only
        // starts saveDateTimeInfo.
        SettingDialogs.showSaveTipsDialog(requireActivity(), new SettingDialogs.SaveChangesListener() {
            @Override
            public void onSave() {
                mViewModel.saveDateTimeInfo();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public DateTimeViewModel getViewModel() {
        return getFragmentViewModel(DateTimeViewModel.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are looked up by adapter position, and the clicked child's id picks the row kind.
        // Any other id, row type or label returns without a popup.
        MultiItemEntity data = mDateTimeAdapter.getData().get(position);
        PopupWindow window;
        switch (view.getId()) {
            case R.id.content_tv:
                if (!(data instanceof TextThreeSpinnerItem)) {
                    return;
                }
                TextThreeSpinnerItem item = (TextThreeSpinnerItem) data;
                // Disabled DST rows get no picker. getDisable must hold a value here, since it is
                // unboxed.
                if (item.getDisable().getValue()) return;
                // Three-spinner rows are told apart by label id and use picker codes 3 for start
                // and 4 for end, with date format 0 and the view model's hour format.
                // Calendar.MONTH is zero-based, so a start date in March passes 2.
                if (item.getLabelId() == R.id.remote_setting_start_time_text_three_spinner_item) {
                    window = new DatePickerPopupWindow(getActivity(), mViewModel.dstStartCalendar.get(Calendar.YEAR), mViewModel.dstStartCalendar.get(Calendar.MONTH), mViewModel.dstStartCalendar.get(Calendar.DAY_OF_MONTH),
                            mViewModel.dstStartCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.dstStartCalendar.get(Calendar.MINUTE), mViewModel.dstStartCalendar.get(Calendar.SECOND), 0, mViewModel.hourFormat, 3);
                } else if (item.getLabelId() == R.id.remote_setting_end_time_text_three_spinner_item) {
                    window = new DatePickerPopupWindow(getActivity(), mViewModel.dstEndCalendar.get(Calendar.YEAR), mViewModel.dstEndCalendar.get(Calendar.MONTH), mViewModel.dstEndCalendar.get(Calendar.DAY_OF_MONTH),
                            mViewModel.dstEndCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.dstEndCalendar.get(Calendar.MINUTE), mViewModel.dstEndCalendar.get(Calendar.SECOND), 0, mViewModel.hourFormat, 4);
                } else {
                    return;
                }
                break;
            case R.id.tv_text:
                if (!(data instanceof TimeTextItem)) {
                    return;
                }
                TimeTextItem textItem = (TimeTextItem) data;
                // Time text rows are matched by comparing their label text with string resources,
                // so a label built from any other text opens no picker. The system time row has no
                // disabled check.
                if (textItem.getLabelText().equals(StringUtils.getString(R.string.IDS_SYSTEM_TIME))) {
                    // Only the system time row passes its date format; the DST rows pass 0 (month first). Codes 0 to 2 identify
                    // which time was picked.
                    window = new DatePickerPopupWindow(getActivity(), mViewModel.currentCalendar.get(Calendar.YEAR), mViewModel.currentCalendar.get(Calendar.MONTH), mViewModel.currentCalendar.get(Calendar.DAY_OF_MONTH),
                            mViewModel.currentCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.currentCalendar.get(Calendar.MINUTE), mViewModel.currentCalendar.get(Calendar.SECOND), mViewModel.dateFormatType, mViewModel.hourFormat, 0);
                } else if (textItem.getLabelText().equals(StringUtils.getString(R.string.IDS_START_TIME))) {
                    if (textItem.getDisable().getValue()) return;
                    window = new DatePickerPopupWindow(getActivity(), mViewModel.dstStartCalendar.get(Calendar.YEAR), mViewModel.dstStartCalendar.get(Calendar.MONTH), mViewModel.dstStartCalendar.get(Calendar.DAY_OF_MONTH),
                            mViewModel.dstStartCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.dstStartCalendar.get(Calendar.MINUTE), mViewModel.dstStartCalendar.get(Calendar.SECOND), 0, mViewModel.hourFormat, 1);
                } else if (textItem.getLabelText().equals(StringUtils.getString(R.string.IDS_END_TIME))) {
                    if (textItem.getDisable().getValue()) return;
                    window = new DatePickerPopupWindow(getActivity(), mViewModel.dstEndCalendar.get(Calendar.YEAR), mViewModel.dstEndCalendar.get(Calendar.MONTH), mViewModel.dstEndCalendar.get(Calendar.DAY_OF_MONTH),
                            mViewModel.dstEndCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.dstEndCalendar.get(Calendar.MINUTE), mViewModel.dstEndCalendar.get(Calendar.SECOND), 0, mViewModel.hourFormat, 2);
                } else {
                    return;
                }
                break;
            default:
                return;

        }
        // The shadow is shown before the popup opens at the bottom of the window holding the
        // clicked view.
        popOutShadow(window);
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /************************************点击弹出日期选择弹窗弹窗方法, 弹窗阴影********************************************/
    public void popOutShadow(PopupWindow popupWindow) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.7f;
        // shadowView stays visible while the picker is open. The dismiss listener hides it again
        // and replaces any dismiss listener already set on the popup.
        mDataBinding.shadowView.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDataBinding.shadowView.setVisibility(View.GONE);
            }
        });
    }

    /*****************************  EventBus        *********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsgForEventBus(EventMessage message) {
        // EventBus calls this on the main thread. Only TYPE_DATA is handled, and its payload must
        // be a DateTimeSetting or the cast throws; TYPE_REFRESH and other codes are ignored.
        if (message.getEventType() == EventMessage.TYPE_DATA) {
            DateTimeSetting setting = (DateTimeSetting) message.getData();
            mViewModel.processTimeBean(setting);
        }
    }

    public void registerEvent() {
        // EventBus throws when a subscriber that is already registered registers again, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEvent() {
        // Called from onDestroy rather than when the view goes, so messages can still reach
        // processTimeBean while the fragment exists without a view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a DateTimeActivity, or this cast throws ClassCastException.
        mDateTimeActivity = (DateTimeActivity) context;
        mDateTimeActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, the activity has no back listener, so its back press does nothing.
        mDateTimeActivity.setFragmentBackListener(null);
        mDateTimeActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
    }

    @Override
    public void onBackForward() {
        // Reached from DateTimeActivity.onBackPressed, so the system back key gets the same
        // unsaved-changes check as the toolbar back button.
        checkDataChangedGoBack();
    }
}
