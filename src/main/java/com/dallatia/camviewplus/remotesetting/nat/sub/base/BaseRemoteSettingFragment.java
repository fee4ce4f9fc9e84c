/*
 * Gives every remote-setting screen the same start-up. onCreateView inflates the layout through
 * data binding tied to the view's lifecycle. onViewCreated then fetches the view model, looks up
 * the device and runs the subclass hooks in a fixed order (getIntentData, bindViewModel,
 * registerUIChangeLiveDataCallBack, initListener) before it asks for the first load. The view
 * model's loading, refresh and back-save events are observed here for every screen. The load
 * dialog is the one piece of shared state: it is made on the first loading event and dismissed
 * when the view is destroyed.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.customwidget.dialog.RemoteSettingLoadDialog;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * A remote-setting screen: binds its layout, gets its view model, hands it the device named by the
 * argument "DevicePrimaryKey" and lets it load the device's values. While the view model loads or
 * saves, the load dialog shows; a refresh is reported by a toast, and a save asked for on leaving
 * closes the screen once it has succeeded.
 */
public abstract class BaseRemoteSettingFragment<B extends ViewDataBinding, VM extends BaseRemoteSettingViewModel> extends BaseFragment {

    protected B mDataBinding;
    protected VM mViewModel;
    /** The device of the argument "DevicePrimaryKey". */
    protected RSDevice mRsDevice;
    /**
     * Made on the first loading event and kept for the rest of the fragment's life.
     */
    private RemoteSettingLoadDialog mLoadDialog;

    public abstract int getLayoutResId();

    public abstract VM getViewModel();

    public abstract void bindViewModel();

    public abstract void initListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = getViewModel();
        // Read before setRsDevice below, so it reflects the view model's state from before this
        // view. Only a view model with no device yet runs initData, so one kept across a recreated
        // view keeps its values and is not loaded again.
        boolean first = mViewModel.device == null;
        // With no arguments or no key, -1 is what goes to the repository.
        long key = getArguments() == null ? -1 : getArguments().getLong("DevicePrimaryKey", -1);
        mRsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(key);
        mViewModel.setRsDevice(mRsDevice);
        // The device is handed over first so that the hooks that follow can use it, and the
        // observers are in place before initData starts the load.
        getIntentData();
        bindViewModel();
        registerUIChangeLiveDataCallBack();
        initListener();
        if (first) {
            mViewModel.initData();
        }
    }

    /** Reads the screen's arguments into the view model, before it loads. */
    protected void getIntentData() {
    }

    /** Observes the view model's events; a screen adds its own after calling this. */
    public void registerUIChangeLiveDataCallBack() {
        // A null value counts as false and hides the dialog.
        mViewModel.getLoadingEvent().observe(getViewLifecycleOwner(), loading -> showLoading(Boolean.TRUE.equals(loading)));
        mViewModel.getRefreshEvent().observe(getViewLifecycleOwner(), success ->
                ToastUtils.showShort(Boolean.TRUE.equals(success) ? R.string.IDS_REFRESH_SUCCESS : R.string.IDS_REFRESH_FAILED));
        mViewModel.getClickBackDialogSave().observe(getViewLifecycleOwner(), close -> {
            if (Boolean.TRUE.equals(close)) {
                // Closes the hosting activity, not only this fragment.
                requireActivity().finish();
            }
        });
    }

    private void showLoading(boolean loading) {
        if (mLoadDialog == null) {
            mLoadDialog = new RemoteSettingLoadDialog(requireActivity());
        }
        if (loading) {
            mLoadDialog.show();
        } else {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is built on the activity, so it is dismissed here rather than left showing
        // over a screen whose view is gone.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
        super.onDestroyView();
    }
}
