/*
 * Shows the network base settings as a RecyclerView of mixed rows fed by
 * RemoteSettingNetWorkViewModel, and sends each row edit back to the view model together with the
 * row object itself. initListener creates the adapter, then observes the query-error and item-list
 * LiveData, then wires the toolbar. Each new list is pushed into the adapter and each row's
 * LiveData is observed; value changes go to setNewData, while error-text changes redraw the row
 * and recompute isDataLoaded, which gates saving. Toolbar back and the activity's back forwarding
 * both run checkDataChangedGoBack, which prompts before discarding changes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentNetworkBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleEditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingNetworkActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingNetWorkViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;

import java.util.List;

/**
 * Acts as the hosting activity's BackForwardListener, so the activity's back press goes through
 * the same unsaved-changes check as the toolbar.
 */
public class RemoteSettingNetWorkFragment extends BaseRemoteSettingFragment<FragmentNetworkBinding, RemoteSettingNetWorkViewModel> implements BackForwardListener {

    private static final String TAG = RemoteSettingNetWorkFragment.class.getSimpleName();
    private RemoteSettingNetworkActivity mNetworkActivity;
    /**
     * Built in initView and used by the list observer, the row callbacks and setSaveEnable.
     */
    private RemoteSettingMultiAdapter mNormalAdapter;

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_network;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public RemoteSettingNetWorkViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingNetWorkViewModel.class);
    }

    @Override
    public void initListener() {
        // initView must run before bindData, because the list observer calls setNewData on
        // mNormalAdapter.
        initView();
        bindData();
        setUpToolBarListener();
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    public void bindData() {
        // Observers use the view lifecycle, so they are removed when the view is destroyed.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::onQueryExceptionChanged);
        mViewModel.getNormalItemList().observe(getViewLifecycleOwner(), this::onNetworkItemsChanged);
    }

    public void initView() {
        DividerItemDecoration linearDivider = new DividerItemDecoration(requireContext(), (RecyclerView.VERTICAL));
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recycler_divider, null);
        if (drawable != null) {
            linearDivider.setDrawable(drawable);
        }
        // Seeded with the view model's current list; later lists come through
        // onNetworkItemsChanged.
        mNormalAdapter = new RemoteSettingMultiAdapter(mViewModel.getNormalItemList().getValue());
        mDataBinding.networkRecyclerView.setAdapter(mNormalAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Precondition: the host must be RemoteSettingNetworkActivity, otherwise this cast throws
        // ClassCastException.
        mNetworkActivity = (RemoteSettingNetworkActivity) context;
        mNetworkActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the registration before dropping the reference, so back presses are no longer
        // forwarded here after detach.
        mNetworkActivity.setFragmentBackListener(null);
        mNetworkActivity = null;
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    private void onNetworkItemsChanged(List<MultiItemEntity> list) {
        // The list cannot be replaced while the RecyclerView is laying out, so defer it
        if (mDataBinding.networkRecyclerView.isComputingLayout()) {
            mDataBinding.networkRecyclerView.post(() -> setAdapterData(list));
        } else {
            mNormalAdapter.setNewData(list);
        }
        // The loop walks the new rows, so they are observed even when the swap was deferred by post.
        for (MultiItemEntity multiItemEntity : list) {
            // Each row type is bound to its own LiveData. A DoubleEditItem reports both values and
            // its error text; unlisted row types get no observer.
            if (multiItemEntity instanceof SpinnerItem) {
                SpinnerItem spinnerItem = (SpinnerItem) multiItemEntity;
                spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), s -> onCheckItemTextChanged(spinnerItem, s));
            } else if (multiItemEntity instanceof EditItem) {
                EditItem editItem = (EditItem) multiItemEntity;
                editItem.getLabelValue().observe(getViewLifecycleOwner(), s -> onTextItemChanged(editItem, s));
            } else if (multiItemEntity instanceof DoubleEditItem) {
                DoubleEditItem doubleEditItem = (DoubleEditItem) multiItemEntity;
                doubleEditItem.getEditValueFirst().observe(getViewLifecycleOwner(), s -> onFirstValueChanged(doubleEditItem, s));
                doubleEditItem.getEditValueSecond().observe(getViewLifecycleOwner(), s -> onSecondValueChanged(doubleEditItem, s));
                // multiItemEntity is the same object as doubleEditItem, passed twice so the
                // callback can find the row's position.
                doubleEditItem.getErrorText().observe(getViewLifecycleOwner(), s -> onRangeErrorChanged(multiItemEntity, doubleEditItem, s));
            } else if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                remoteSettingEditTipsItem.getLabelValue().observe(getViewLifecycleOwner(), s -> onTipsItemTextChanged(remoteSettingEditTipsItem, s));
                remoteSettingEditTipsItem.getErrorText().observe(getViewLifecycleOwner(), s -> onTipsErrorTextChanged(multiItemEntity, remoteSettingEditTipsItem, s));
            } else if (multiItemEntity instanceof SwitchItem) {
                SwitchItem switchItem = (SwitchItem) multiItemEntity;
                switchItem.getLabelValue().observe(getViewLifecycleOwner(), aBoolean -> onSwitchItemChanged(switchItem, aBoolean));
            }
        }
    }

    private void onQueryExceptionChanged(Boolean aBoolean) {
        // Only true shows the dialog.
        if (aBoolean) {
            showQueryExceptionTipsDialog();
        }
    }

    private void onTipsItemTextChanged(RemoteSettingEditTipsItem remoteSettingEditTipsItem, String s) {
        // Unlike the email screen, rows are passed to the view model as objects rather than by id.
        mViewModel.setNewData(remoteSettingEditTipsItem, s);
    }

    private void onTipsErrorTextChanged(MultiItemEntity multiItemEntity, RemoteSettingEditTipsItem remoteSettingEditTipsItem, String s) {
        // Re-setting the row at its current index makes the adapter rebind it and show the new
        // error. This is skipped during layout, but the save state is still recomputed below.
        if (!mDataBinding.networkRecyclerView.isComputingLayout()){
            mNormalAdapter.setData(mNormalAdapter.getData().indexOf(multiItemEntity), remoteSettingEditTipsItem);
        }
        setSaveEnable();
    }

    private void onSwitchItemChanged(SwitchItem switchItem, Boolean aBoolean) {
        mViewModel.setNewData(switchItem, aBoolean);
    }

    private void setAdapterData(List<MultiItemEntity> list) {
        mNormalAdapter.setNewData(list);
    }

    private void setSaveEnable() {
        // Only DoubleEditItem and tips rows are checked; other rows hit continue. The first row
        // with non-empty error text sets isDataLoaded to false and returns; each clean checked row
        // before it sets true. Example: [double ok, switch, tips error] gives true, then false.
        List<MultiItemEntity> value = mNormalAdapter.getData();
        for (MultiItemEntity multiItemEntity : value) {
            if (multiItemEntity instanceof DoubleEditItem) {
                DoubleEditItem doubleEditItem = (DoubleEditItem) multiItemEntity;
                String errorText = doubleEditItem.getErrorText().getValue();
                if (!TextUtils.isEmpty(errorText)) {
                    mViewModel.isDataLoaded.setValue(false);
                    return;
                }
            } else if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                String text = remoteSettingEditTipsItem.getErrorText().getValue();
                if (!TextUtils.isEmpty(text)) {
                    mViewModel.isDataLoaded.setValue(false);
                    return;
                }
            } else {
                continue;
            }
            mViewModel.isDataLoaded.setValue(true);
        }
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(v -> onBackClicked(v));
        mDataBinding.refreshButton.setOnClickListener(v -> onRefreshClicked(v));
        mDataBinding.saveButton.setOnClickListener(v -> onSaveClicked(v));
    }

    private void onBackClicked(View view) {
        checkDataChangedGoBack();
    }
    private void onRefreshClicked(View view) {
        // Toolbar refresh passes true; the retry in the query-error dialog passes false.
        mViewModel.getNetworkRangeAndBase(true);
    }

    private void onSaveClicked(View view) {
        // Same save call as the "save" choice in the unsaved-changes prompt.
        mViewModel.saveNetworkBaseInfo();
    }

    private void onCheckItemTextChanged(SpinnerItem spinnerItem, String s) {
        mViewModel.setNewData(spinnerItem, s);
    }

    private void onTextItemChanged(EditItem editItem, String s) {
        mViewModel.setNewData(editItem, s);
    }

    private void onFirstValueChanged(DoubleEditItem doubleEditItem, String s) {
        // Both halves of a DoubleEditItem report through the same call, with the row object and
        // the changed string.
        mViewModel.setNewData(doubleEditItem, s);
    }

    private void onSecondValueChanged(DoubleEditItem doubleEditItem, String s) {
        mViewModel.setNewData(doubleEditItem, s);
    }

    private void onRangeErrorChanged(MultiItemEntity multiItemEntity, DoubleEditItem doubleEditItem, String s) {
        // Redraws the range row so its error text shows, unless the RecyclerView is laying out;
        // save state is recomputed either way.
        if (!mDataBinding.networkRecyclerView.isComputingLayout()) {
            mNormalAdapter.setData(mNormalAdapter.getData().indexOf(multiItemEntity), doubleEditItem);
        }
        setSaveEnable();
    }

    private void showQueryExceptionTipsDialog() {
        SettingDialogs.showQueryExceptionTipsDialog(getActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                // Retry after a failed query passes false, unlike the toolbar refresh.
                mViewModel.getNetworkRangeAndBase(false);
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
                // Saving from the prompt keeps the screen open; only the discard choice finishes.
                mViewModel.saveNetworkBaseInfo();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    private void checkDataChangedGoBack(){
        // Nothing changed: leave at once. Otherwise ask whether to save or discard.
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }
}
