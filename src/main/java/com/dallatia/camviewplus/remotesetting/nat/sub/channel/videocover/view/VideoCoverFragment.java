/*
 * Shows a device's video cover settings as a multi-type list and hands edits to
 * VideoCoverViewModel. After initListener builds the adapter, it observes three LiveData values: a
 * query error opens a retry-or-exit dialog, missing channel support shows a toast and closes the
 * activity, and each new item list is pushed to the adapter while its spinner, switch and skip
 * items get observers. Spinner and switch changes go into the view model through setNewData; a
 * skip item opens VideoCoverSetViewActivity for a result, whose returned bean replaces the view
 * model's channelsBean. Back, from the host activity or the toolbar, asks to save when
 * checkDataChanged reports edits.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentVideoCoverBinding;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.VideoCoverActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.VideoCoverSetViewActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;

import java.util.List;

public class VideoCoverFragment extends
        BaseRemoteSettingFragment<FragmentVideoCoverBinding, VideoCoverViewModel> implements BackForwardListener {
    private static final String TAG = "VideoCoverFragment";
    private String channelStr;
    private RemoteSettingMultiAdapter mVideoCoverAdapter;
    private long devicePrimaryKey;
    /**
     * Request code matched in onActivityResult for the VideoCoverSetViewActivity round trip.
     */
    private static final int REQUEST_VIDEO_COVER_DATA = 0x01;
    private VideoCoverActivity mVideoCoverActivity;

    /**
     * Observers use the view lifecycle owner, so they stop when the view is destroyed and are not
     * kept across view recreations.
     */
    public void bindData() {
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::onQueryExceptionChanged);
        mViewModel.getNoChannelSupportChannelVideoCoverSet().observe(getViewLifecycleOwner(), this::onNoChannelSupport);
        mViewModel.getVideoCoverItemList().observe(getViewLifecycleOwner(), this::onVideoCoverItemsChanged);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_cover;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public VideoCoverViewModel getViewModel() {
        return getFragmentViewModel(VideoCoverViewModel.class);
    }

    /**
     * initView must run before bindData: observing the item list delivers its current value at
     * once, and onVideoCoverItemsChanged needs mVideoCoverAdapter to exist.
     */
    @Override
    public void initListener() {
        initView();
        this.bindData();
        setUpToolBarListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result for this request is taken; the returned bean replaces the view model's
        // channelsBean, so the view model holds the edited cover from then on.
        if (requestCode == REQUEST_VIDEO_COVER_DATA && resultCode == Activity.RESULT_OK) {
            mViewModel.channelsBean = (VideoCoverChannelsBean) data.getSerializableExtra("VideoCoverData");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is VideoCoverActivity; any other host makes attach throw
        // ClassCastException.
        mVideoCoverActivity = (VideoCoverActivity) context;
        mVideoCoverActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the activity's intent rather than the fragment arguments, defaulting to -1
        // when the key is absent.
        devicePrimaryKey = getActivity().getIntent().getLongExtra("DevicePrimaryKey", -1);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering keeps the activity from routing back presses to a detached fragment.
        mVideoCoverActivity.setFragmentBackListener(null);
        mVideoCoverActivity = null;
    }

    private void checkDataChangedGoBack() {
        // With unsaved changes the user chooses in a dialog; otherwise the activity closes at
        // once.
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void onQueryExceptionChanged(Boolean isQueryError) {
        if (isQueryError) {
            showQueryExceptionTipsDialog();
        }
    }

    private void initView() {
        // The adapter starts from whatever list the view model holds now; later lists arrive
        // through onVideoCoverItemsChanged.
        mVideoCoverAdapter = new RemoteSettingMultiAdapter(mViewModel.getVideoCoverItemList().getValue());
        mDataBinding.recyclerView.setAdapter(mVideoCoverAdapter);
    }

    private void onNoChannelSupport(Boolean noSupport) {
        if (noSupport) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            requireActivity().finish();
        }
    }

    private void onVideoCoverItemsChanged(List<MultiItemEntity> list) {
        // RecyclerView rejects data changes during a layout pass, so the update is posted to run
        // after it.
        if (mDataBinding.recyclerView.isComputingLayout()) {
            mDataBinding.recyclerView.post(() -> setAdapterData(list));
        } else {
            mVideoCoverAdapter.setNewData(list);
        }

        // The loop walks the new list, so observers attach to the new items even when the adapter
        // update is posted.
        for (MultiItemEntity item : list) {
            if (item instanceof SpinnerItem) {
                SpinnerItem spinnerItem = ((SpinnerItem) item);
                spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), selectedItem ->  onChannelSelected(spinnerItem, selectedItem));
            } else if (item instanceof SwitchItem) {
                SwitchItem switchItem = (SwitchItem) item;
                switchItem.getLabelValue().observe(getViewLifecycleOwner(), isOpen -> onLabelToggled(switchItem, isOpen));
            } else if (item instanceof SkipItem) {
                SkipItem skipItem = (SkipItem) item;
                // This observer is bound to the view lifecycle and replaces any earlier one on this
                // item, so it ends with the fragment's view.
                skipItem.getClickListener().removeObservers(getViewLifecycleOwner());
                skipItem.getClickListener().observe(getViewLifecycleOwner(), new Observer<SkipItem>() {
                    @Override
                    public void onChanged(SkipItem skipItem) {
                        // The set view gets the last selected channel, the device key, the view
                        // model's range bean and its current channelsBean; its result comes back
                        // through onActivityResult.
                        Intent videoCoverIntent = new Intent(getActivity(), VideoCoverSetViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Channel", channelStr);
                        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
                        bundle.putSerializable("VideoCoverChannelsRangeBean", mViewModel.rangeBean);
                        bundle.putSerializable("VideoCoverChannelsBean", mViewModel.channelsBean);
                        videoCoverIntent.putExtra("data", bundle);
                        startActivityForResult(videoCoverIntent, REQUEST_VIDEO_COVER_DATA);
                    }
                });
            }
        }
    }

    private void setAdapterData(List<MultiItemEntity> list) {
        mVideoCoverAdapter.setNewData(list);
    }

    private void onChannelSelected(SpinnerItem spinnerItem, String channelItem) {
        // Remembered so the next launch of the set view opens on the channel last picked here.
        this.channelStr = channelItem;
        // Spinner changes are keyed by getLabelId, while switch changes use getId.
        mViewModel.setNewData(spinnerItem.getLabelText(), spinnerItem.getLabelId(), channelItem);
    }
    private void onLabelToggled(SwitchItem switchItem, Boolean isToggled) {
        mViewModel.setNewData(switchItem.getLabelText(), switchItem.getId(), isToggled);
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(this::onBackClicked);
        mDataBinding.refreshButton.setOnClickListener(this::onRefreshClicked);
        mDataBinding.saveButton.setOnClickListener(this::onSaveClicked);
    }

    private void showQueryExceptionTipsDialog() {
        SettingDialogs.showQueryExceptionTipsDialog(requireActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Retries with false, where the toolbar refresh passes true.
                mViewModel.loadData(false);
            }
        });
    }

    private void showTipsDialog() {
        SettingDialogs.showSaveTipsDialog(requireActivity(), new SettingDialogs.SaveChangesListener() {

            @Override
            public void onSave() {
                // Only saves; unlike the unsave choice, this callback does not call finish itself.
                mViewModel.saveVideoCoverData();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    /**
     * The toolbar back arrow takes the same change check as the system back key.
     */
    private void onBackClicked(View v) {
        checkDataChangedGoBack();
    }

    private void onRefreshClicked(View v) {
        mViewModel.loadData(true);
    }

    private void onSaveClicked(View view) {
        mViewModel.saveVideoCoverData();
    }

}
