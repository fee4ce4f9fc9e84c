/*
 * Creates the data binding and gets the activity-scoped view model in onCreateView. It ties both
 * to the view's lifecycle and routes the model's view events to showView. The base showView
 * handles progress dialogs, toasts and activity starts. A subclass overrides it, calls super
 * first, and handles what returns false. The progress dialog is dismissed when the view is
 * destroyed.
 */
package com.dallatia.camviewplus.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.customwidget.ProgressDialog;

/**
 * Fragment bound to a layout and a {@link LifecycleViewModel}. The view model is taken from the
 * activity (so code that fills it through the activity before the fragment is shown reaches the
 * same instance), follows the view's lifecycle, and its {@link ViewEvent}s are handled by
 * {@link #showView(ViewEvent)}.
 */
public abstract class BaseLifecycleFragment<B extends ViewDataBinding, VM extends LifecycleViewModel> extends BaseFragment {

    protected B mDataBinding;
    protected VM mViewModel;
    private ProgressDialog mProgressDialog;

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract Class<VM> getModelClass();

    /**
     * Called once the binding and the view model exist, to hand the model to the binding.
     */
    protected abstract void bindViewModel();

    /**
     * The factory that builds the view model, or null for the default one.
     */
    protected ViewModelProvider.Factory getFactory() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        ViewModelProvider.Factory factory = getFactory();
        ViewModelProvider provider = factory == null ? new ViewModelProvider(requireActivity())
                : new ViewModelProvider(requireActivity(), factory);
        mViewModel = provider.get(getModelClass());
        // Layout expressions that read LiveData follow the view, so they stop updating once the
        // view is destroyed.
        mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Each new view adds the shared model as an observer of that view's lifecycle, so the
        // model sees every view created for it.
        getViewLifecycleOwner().getLifecycle().addObserver(mViewModel);
        // Events arrive only while the view is at least started, and observation ends with the
        // view.
        mViewModel.viewEvent.observe(getViewLifecycleOwner(), this::showView);
        // Runs last, when both mDataBinding and mViewModel are set.
        bindViewModel();
        return mDataBinding.getRoot();
    }

    /**
     * Handles the events every view model sends; returns false for null or a type it does not
     * know, so a subclass can handle those.
     */
    protected boolean showView(ViewEvent viewEvent) {
        if (viewEvent == null) {
            return false;
        }
        switch (viewEvent.getType()) {
            case "show progressDialog":
                showProgressDialog();
                return true;
            case "dismiss progressDialog":
                dismissProgressDialog();
                return true;
            case "dismiss progressDialog with msg":
                dismissProgressDialog();
                // Data that is not a String ends the progress without a toast.
                if (viewEvent.getData() instanceof String) {
                    ToastUtils.showShort((String) viewEvent.getData());
                }
                return true;
            case "show toast":
                if (viewEvent.getData() instanceof String) {
                    ToastUtils.showShort((String) viewEvent.getData());
                }
                return true;
            case "start activity":
                if (viewEvent.getData() instanceof Intent) {
                    startActivity((Intent) viewEvent.getData());
                }
                return true;
            case "start activity for result":
                if (viewEvent.getData() instanceof Intent) {
                    // The request code comes from getSubData, which has to be a non-null Integer
                    // for this unboxing to work.
                    startActivityForResult((Intent) viewEvent.getData(), (Integer) viewEvent.getSubData());
                }
                return true;
            default:
                return false;
        }
    }

    private void showProgressDialog() {
        // One dialog per fragment, created on first use and made non-cancelable.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(requireContext());
            mProgressDialog.setCancelable(false);
        }
        // Asking to show it while it is already showing does nothing.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so a dialog left showing does not outlive the
        // view.
        dismissProgressDialog();
        super.onDestroyView();
    }
}
