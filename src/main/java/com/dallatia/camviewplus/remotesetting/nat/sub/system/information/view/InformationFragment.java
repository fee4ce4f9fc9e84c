/*
 * Shows the device's system information as a list and wires its toolbar. Once the view exists, it
 * builds the list adapter and then observes two view-model values. The item list replaces the
 * adapter's rows, and a query-failure flag opens a dialog offering to exit or retry. The back
 * button and the dialog's exit both close the host activity. The refresh button and the dialog's
 * retry both ask the view model to load again, differing only in the refresh flag they pass.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.information.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentInformationBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.information.viewmodel.InformationViewModel;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;

import java.util.List;

public class InformationFragment extends BaseRemoteSettingFragment<FragmentInformationBinding, InformationViewModel> implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String TAG = "InformationFragment";

    private RemoteSettingMultiAdapter mInformationAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_information;
    }

    @Override
    public InformationViewModel getViewModel() {
        return getFragmentViewModel(InformationViewModel.class);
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The adapter must exist before bindData subscribes, because the item-list observer calls
     * setNewData on it and may fire as soon as the view lifecycle is active.
     */
    @Override
    public void initListener() {
        initView();
        bindData();
        setUpToolBarListener();
    }

    private void onQueryExceptionChanged(Boolean appear) {
        if (appear) {
            showQueryExceptionTipsDialog();
        }
    }

    private void initView() {
        mInformationAdapter = new RemoteSettingMultiAdapter(mViewModel.getInformationItemList().getValue());
        mInformationAdapter.setOnItemChildClickListener(this);
        mDataBinding.informationRecyclerView.setAdapter(mInformationAdapter);
    }

    private void onInformationItemsChanged(List<MultiItemEntity> list) {
        // Updating the adapter while the RecyclerView is laying out is not allowed, so defer it.
        if (mDataBinding.informationRecyclerView.isComputingLayout()) {
            mDataBinding.informationRecyclerView.post(() -> setAdapterItems(list));
            return;
        }

        setAdapterItems(list);
    }

    /**
     * setNewData swaps in the whole list rather than merging, so every load redraws all rows.
     */
    private void setAdapterItems(List<MultiItemEntity> list) {
        mInformationAdapter.setNewData(list);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private void onExitClick(View v) {
        requireActivity().finish();
    }

    /**
     * Passing true routes a failed reload to the refresh result instead of the query-failure flag,
     * so a failed manual refresh does not open the dialog.
     */
    private void onRefreshClick(View v) {
        mViewModel.loadData(true);
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(this::onExitClick);
        mDataBinding.refreshButton.setOnClickListener(this::onRefreshClick);
    }

    private void showQueryExceptionTipsDialog() {
        SettingDialogs.showQueryExceptionTipsDialog(requireActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // A retry from the dialog loads as a first load, so another failure raises the
                // flag and shows the dialog again.
                mViewModel.loadData(false);
            }
        });
    }

    public void bindData() {
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::onQueryExceptionChanged);
        mViewModel.getInformationItemList().observe(getViewLifecycleOwner(), this::onInformationItemsChanged);
    }
}
