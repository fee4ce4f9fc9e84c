package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dallatia.camviewplus.base.DialogBaseActivity;

/**
 * A remote-setting screen run by an activity: binds the layout of getLayoutResId(), makes the view
 * model of getModelClass() and lets the subclass bind it; the progress dialog comes from
 * DialogBaseActivity.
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
        mViewModel = (VM) new ViewModelProvider(this).get(getModelClass());
        bindViewModel();
    }
}
