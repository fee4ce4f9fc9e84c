/*
 * Shows a remote device's port settings as two lists: a simple list of service rows, switches and
 * edit fields, and a detail list for the service the user picks. Each row value is a LiveData, and
 * every change the fragment observes is sent to the view model's setPortNewData under that row's
 * id. Tapping a SubItem stores its label as the current port service and asks the view model to
 * build the detail rows. Back first clears that selection, and only with none selected checks for
 * unsaved changes. The host activity routes its own back presses here between attach and detach.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentPortBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingSimpleItemAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingNetworkActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingPortViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;

import java.util.List;

public class RemoteSettingPortFragment
        extends BaseRemoteSettingFragment<FragmentPortBinding, RemoteSettingPortViewModel>
        implements BackForwardListener {

    private static final String TAG = RemoteSettingPortFragment.class.getSimpleName();

    /**
     * Created in initView; the bindData observers need it, so it must exist before they run.
     */
    private RemoteSettingMultiAdapter portDetailAdapter;
    private RemoteSettingSimpleItemAdapter portSimpleAdapter;

    /**
     * Set only between onAttach and onDetach, to register and unregister this fragment as the
     * activity's back listener.
     */
    private RemoteSettingNetworkActivity networkActivity;

    private void onRefreshClicked(View view) {
        // Passes true, while the query-error dialog's refresh passes false; what the flag changes
        // is decided in the view model.
        mViewModel.getNetworkRangeAndBase(true);
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(this::onBackButtonClicked);
        mDataBinding.refreshButton.setOnClickListener(this::onRefreshClicked);
        mDataBinding.saveButton.setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {
        mViewModel.saveNetworkBaseInfo();
    }

    /**
     * Handles back in two steps. A selected service (any non-empty value) is cleared instead of
     * leaving. Only with no selection, null or empty, does it offer to save changed data or finish
     * the activity.
     */
    private void checkDataChangedGoBack() {
        String currentService = mViewModel.getCurrentPortService().getValue();
        if (TextUtils.isEmpty(currentService)) {
            if (mViewModel.checkDataChanged()) {
                showTipsDialog();
            } else {
                requireActivity().finish();
            }
        } else {
            mViewModel.getCurrentPortService().setValue("");
        }
    }

    private void showTipsDialog() {
        SettingDialogs.showSaveTipsDialog(requireActivity(), new SettingDialogs.SaveChangesListener() {
            @Override
            public void onSave() {
                // Saving does not finish the activity here, unlike the unsave branch.
                mViewModel.saveNetworkBaseInfo();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    private void onBackButtonClicked(View view) {
        checkDataChangedGoBack();
    }

    /**
     * Replaces the rows, then observes each switch and edit-tips row's labelValue for the view's
     * lifetime. LiveData sends its current value to a new observer once it is active, so each
     * row's existing value also reaches setPortNewData.
     */
    private void updateSimpleAdapter(List simpleItems) {
        portSimpleAdapter.setNewData(simpleItems);
        for (MultiItemEntity entity : portSimpleAdapter.getData()) {
            if (entity instanceof SwitchItem) {
                SwitchItem item = (SwitchItem) entity;
                item.getLabelValue().observe(getViewLifecycleOwner(), value -> onSimpleSwitchChanged(item, value));
            } else if (entity instanceof RemoteSettingEditTipsItem) {
                RemoteSettingEditTipsItem item = (RemoteSettingEditTipsItem) entity;
                item.getLabelValue().observe(getViewLifecycleOwner(), value -> onSimpleEditChanged(item, value));
            }
        }
    }

    private void onSimpleEditChanged(RemoteSettingEditTipsItem item, String value) {
        mViewModel.setPortNewData(item.getId(), value);
    }

    /**
     * Same pattern as the simple list, but spinner rows are observed through checkedItem rather
     * than labelValue. Rows of any other type get no observer and send nothing to the view model.
     */
    private void updateDetailAdapter(List detailList) {
        portDetailAdapter.setNewData(detailList);
        for (MultiItemEntity entity : portDetailAdapter.getData()) {
            if (entity instanceof EditItem) {
                EditItem item = (EditItem) entity;
                item.getLabelValue().observe(getViewLifecycleOwner(), value -> onDetailEditChanged(item, value));
            } else if (entity instanceof SwitchItem) {
                SwitchItem switchItem = (SwitchItem) entity;
                switchItem.getLabelValue().observe(getViewLifecycleOwner(), (Boolean value) -> onDetailSwitchChanged(switchItem, value));
            } else if (entity instanceof SpinnerItem) {
                SpinnerItem spinnerItem = (SpinnerItem) entity;
                spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), (String value) -> onDetailCheckedChanged(spinnerItem, value));
            }
        }
    }

    private void onDetailEditChanged(EditItem item, String value) {
        mViewModel.setPortNewData(item.getId(), value);
    }

    private void onDetailSwitchChanged(SwitchItem item, Boolean value) {
        mViewModel.setPortNewData(item.getId(), value);
    }

    private void onDetailCheckedChanged(SpinnerItem item, String value) {
        mViewModel.setPortNewData(item.getId(), value);
    }

    private void onSimpleSwitchChanged(SwitchItem item, Boolean value) {
        mViewModel.setPortNewData(item.getId(), value);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_port;
    }

    @Override
    public RemoteSettingPortViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingPortViewModel.class);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    public void initView() {
        // The custom divider is used only if the drawable resolves; otherwise the default vertical
        // divider stays.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recycler_divider, null);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        mDataBinding.portSimpleRecycler.addItemDecoration(itemDecoration);
        // Adapters start with whatever the LiveData holds now, possibly nothing before the first
        // query; later lists arrive through the bindData observers.
        portSimpleAdapter = new RemoteSettingSimpleItemAdapter(mViewModel.getPortSimpleItems().getValue());
        portDetailAdapter = new RemoteSettingMultiAdapter(mViewModel.getPortDetailItems().getValue());
        mDataBinding.portSimpleRecycler.setAdapter(portSimpleAdapter);
        mDataBinding.portDetailRecycler.setAdapter(portDetailAdapter);
        portSimpleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked row from the view model's list by adapter position, so that
                // list and the adapter's data must keep the same order. Only SubItem rows react;
                // switch and edit rows ignore taps.
                MultiItemEntity base = mViewModel.getPortSimpleItems().getValue().get(position);
                if (base instanceof SubItem) {
                    String service = ((SubItem) mViewModel.getPortSimpleItems().getValue().get(position)).getLabelText();
                    mViewModel.getCurrentPortService().setValue(service);
                    mViewModel.buildPortDetailItems();
                }
            }
        });
    }

    public void bindData() {
        // A true value opens the query-error dialog, which either finishes the activity or queries
        // again with false.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::showQueryExceptionIfNeeded);
        mViewModel.getPortSimpleItems().observe(getViewLifecycleOwner(), this::updateSimpleAdapter);
        mViewModel.getPortDetailItems().observe(getViewLifecycleOwner(), this::updateDetailAdapter);
    }

    private void showQueryExceptionIfNeeded(Boolean isVisible) {
        if (isVisible) {
            showQueryExceptionTipsDialog();
        }
    }

    private void showQueryExceptionTipsDialog() {
        SettingDialogs.showQueryExceptionTipsDialog(getActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.getNetworkRangeAndBase(false);
            }
        });
    }

    @Override
    public void initListener() {
        // initView must run before bindData, since an observer attached to LiveData that already
        // has a value fires at once and calls setNewData on the adapters.
        initView();
        bindData();
        setUpToolBarListener();
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be RemoteSettingNetworkActivity, or this cast throws ClassCastException
        // during attach.
        networkActivity = (RemoteSettingNetworkActivity) context;
        networkActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        // The activity's own back press follows the same path as the toolbar back button.
        checkDataChangedGoBack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before dropping the reference, so the activity keeps no listener pointing at
        // a detached fragment.
        networkActivity.setFragmentBackListener(null);
        networkActivity = null;
    }
}
