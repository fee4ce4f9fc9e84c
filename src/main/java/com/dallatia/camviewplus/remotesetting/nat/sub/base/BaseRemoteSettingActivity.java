/*
 * onCreate binds the layout, makes the activity its lifecycle owner so LiveData in the layout
 * updates, takes the view model from ViewModelProvider and lets the subclass bind it. onPostCreate
 * runs after the subclass's onCreate. When the model is a BaseRemoteSettingViewModel, it attaches
 * the device and the loading, refresh and close observers, and starts initData only on the model's
 * first use. observeChanges lets subclasses react only to real changes in a row's value.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A remote-setting screen run by an activity: binds the layout of getLayoutResId(), makes the view
 * model of getModelClass() and lets the subclass bind it; the progress dialog comes from
 * DialogBaseActivity. A BaseRemoteSettingViewModel gets the device of the extra "DevicePrimaryKey"
 * and, once the subclass's onCreate has observed it, loads; its loading shows the progress dialog,
 * a refresh is told by a toast and a save asked for on leaving closes the screen.
 */
public abstract class BaseRemoteSettingActivity<B extends ViewDataBinding, VM extends ViewModel> extends DialogBaseActivity {

    protected B mDataBinding;
    protected VM mViewModel;

    protected abstract Class getModelClass();

    protected abstract void bindViewModel();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        mDataBinding.setLifecycleOwner(this);
        // ViewModelProvider returns the same instance after a rotation, so the model's state
        // survives. The unchecked cast relies on getModelClass matching VM.
        mViewModel = (VM) new ViewModelProvider(this).get(getModelClass());
        bindViewModel();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Other view models get no device, observers or loading.
        if (!(mViewModel instanceof BaseRemoteSettingViewModel)) {
            return;
        }
        BaseRemoteSettingViewModel viewModel = (BaseRemoteSettingViewModel) mViewModel;
        // device is null only before the first setRsDevice, so a model retained across recreation
        // is not loaded again.
        boolean first = viewModel.device == null;
        // The device is set again on every creation; a missing extra gives -1.
        viewModel.setRsDevice(DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1)));
        viewModel.getLoadingEvent().observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });
        viewModel.getRefreshEvent().observe(this, success ->
                ToastUtils.showShort(Boolean.TRUE.equals(success) ? R.string.IDS_REFRESH_SUCCESS : R.string.IDS_REFRESH_FAILED));
        viewModel.getClickBackDialogSave().observe(this, close -> {
            // Only true closes the screen; false or null leaves it open.
            if (Boolean.TRUE.equals(close)) {
                finish();
            }
        });
        if (first) {
            viewModel.initData();
        }
    }

    /**
     * Hands on each value of a row's LiveData that differs from the one before it; the value the
     * row was built with is not handed on, as the screen rebuilds its rows on some changes.
     */
    protected <T> void observeChanges(LiveData<T> data, Consumer<T> onChange) {
        // A one-element array lets the lambda update the last seen value.
        Object[] last = {data.getValue()};
        data.observe(this, value -> {
            // LiveData hands a new observer its current value at once, and the seeded value
            // filters that out. For example, with a built value of 5 and later values 5, 7, 7,
            // only 7 is handed on, and only once. Objects.equals also compares nulls.
            if (!Objects.equals(last[0], value)) {
                last[0] = value;
                onChange.accept(value);
            }
        });
    }
}
