/*
 * Shows the top-level remote-setting menu and routes a tapped section to its navigation
 * destination. The rows come from MainContentsViewModel's LiveData. The adapter is built from the
 * LiveData's current value, and the observer pushes any later replacement into that adapter. The
 * toolbar title is set through the host when it implements RemoteSettingView; that reference is
 * captured in onAttach and cleared in onDetach. If the list is null or empty once setup ends, a
 * toast is shown and the host activity is finished.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentSettingContentsBinding;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingView;
import com.dallatia.camviewplus.remotesetting.nat.menu.adapter.SettingMainContentsAdapter;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.TextMenuItem;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.MainContentsViewModel;
import com.dallatia.camviewplus.utils.NavigationHelper;

import java.util.List;

public class SettingMainContentsFragment extends BaseSettingFragment
        implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "SettingMainContentsFragment";

    /**
     * Set in onCreateView and read by initRecyclerView, so it depends on onCreateView running
     * before onViewCreated.
     */
    private FragmentSettingContentsBinding mDataBinding;
    /**
     * Null when the host does not implement RemoteSettingView, and null again after onDetach, so
     * every use must check for null.
     */
    private RemoteSettingView mToolBarCallback;
    private MainContentsViewModel mViewModel;
    private SettingMainContentsAdapter mSettingAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_contents, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RemoteSettingView) {
            mToolBarCallback = (RemoteSettingView) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mToolBarCallback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must be fetched before initRecyclerView runs, because that method skips
        // the adapter setup entirely when mViewModel is null.
        mViewModel = getFragmentViewModel(MainContentsViewModel.class);
        if (mToolBarCallback != null) {
            mToolBarCallback.changeTitle(getString(R.string.REMOTESETTING_TITLE));
        }
        initRecyclerView();
        // A device with no sections (no HTTP API, or no page list) has no settings here.
        List<MultiItemEntity> items = mViewModel.getSettingItemList().getValue();
        // The list is checked once, synchronously. A value that only arrives later through the
        // LiveData would not prevent the activity from finishing here.
        if (items == null || items.isEmpty()) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            requireActivity().finish();
        }
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = mDataBinding.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recycler_divider, null));
            recyclerView.addItemDecoration(divider);
            if (mViewModel != null) {
                // updateItems checks for a null adapter, so registering the observer before
                // mSettingAdapter is assigned is harmless.
                mViewModel.getSettingItemList().observe(getViewLifecycleOwner(), this::updateItems);
                // A raw List cast is used to hand the List<MultiItemEntity> value to the adapter
                // constructor.
                mSettingAdapter = new SettingMainContentsAdapter((List) mViewModel.getSettingItemList().getValue());
                mSettingAdapter.setOnItemClickListener(this);
                recyclerView.setAdapter(mSettingAdapter);
            }
        }
    }

    private void updateItems(@Nullable List<MultiItemEntity> itemList) {
        if (mSettingAdapter != null) {
            // setNewData replaces the adapter's whole data list with the newly posted value.
            mSettingAdapter.setNewData(itemList);
        }
    }

    /**
     * The switch below uses R ids as case labels, which that lint check flags.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows that are not TextMenuItem ignore taps.
        MultiItemEntity itemData = (MultiItemEntity) adapter.getData().get(position);
        if (itemData instanceof TextMenuItem) {
            int navigationId;
            int id = ((TextMenuItem) itemData).getId();
            switch (id) {
                // These ids are string resource ids, the titles of the rows, not view ids. Device
                // and Storage lead to the same destination.
                case R.string.IDS_SETTINGS_CONTENT_DEVICE:
                case R.string.IDS_SETTINGS_CONTENT_STORAGE:
                    navigationId = R.id.action_contents_to_device;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_CHANNEL:
                    navigationId = R.id.action_contents_to_channel;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_RECORD:
                    navigationId = R.id.action_contents_to_record;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_NETWORK:
                    navigationId = R.id.action_contents_to_network;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_ALARM:
                    navigationId = R.id.action_contents_to_alarm;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_EVENT:
                    navigationId = R.id.action_contents_to_event;
                    break;
                case R.string.IDS_SETTINGS_CONTENT_SYSTEM:
                    navigationId = R.id.action_contents_to_system;
                    break;
                default:
                    // Unknown ids return before any navigation happens.
                    return;
            }

            NavigationHelper.navigate(this, navigationId);
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
