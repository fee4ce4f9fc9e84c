package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;

/**
 * A remote-setting screen: binds its layout, gets its view model, hands it the device named by the
 * argument "DevicePrimaryKey" and lets it load the device's values.
 */
public abstract class BaseRemoteSettingFragment<B extends ViewDataBinding, VM extends BaseRemoteSettingViewModel> extends BaseFragment {

    protected B mDataBinding;
    protected VM mViewModel;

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
        boolean first = mViewModel.device == null;
        long key = getArguments() == null ? -1 : getArguments().getLong("DevicePrimaryKey", -1);
        mViewModel.setRsDevice(DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(key));
        bindViewModel();
        initListener();
        if (first) {
            mViewModel.initData();
        }
    }
}
