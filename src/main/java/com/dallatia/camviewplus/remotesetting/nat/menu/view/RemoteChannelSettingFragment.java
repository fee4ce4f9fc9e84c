/*
 * Channel section of the remote settings menu: the id of the tapped row picks one of five channel
 * screens. The switch only chooses the target class. The shared tail then adds the device key and
 * starts the activity, so every target gets the same DevicePrimaryKey extra.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.ChannelSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.VideoCoverActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.deterrence.RemoteSettingDeterrenceActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.live.LiveSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel.RemoteSettingChannelMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.ChannelPirActivity;

public class RemoteChannelSettingFragment extends BaseSettingSubContentsFragment<ChannelSettingViewModel> {

    private static final String TAG = "RemoteChannelSettingFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected ChannelSettingViewModel getViewModel() {
        // Obtained through getFragmentViewModel and its settings factory.
        return getFragmentViewModel(ChannelSettingViewModel.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        // This cast holds only if every adapter row is a SectionMenuItem.
        SectionMenuItem mItem = (SectionMenuItem) adapter.getData().get(position);
        switch (mItem.getId()) {
            case R.id.setting_item_channel_video_cover:
                intent = new Intent(getContext(), VideoCoverActivity.class);
                break;
            case R.id.setting_item_channel_live:
                intent = new Intent(getContext(), LiveSettingActivity.class);
                break;
            // Example: the motion row sets the target to RemoteSettingChannelMotionActivity, and
            // the tail then adds the key and starts it.
            case R.id.setting_item_channel_motion:
                intent = new Intent(getContext(), RemoteSettingChannelMotionActivity.class);
                break;
            case R.id.setting_item_channel_deterrence:
                intent = new Intent(getContext(), RemoteSettingDeterrenceActivity.class);
                break;
            case R.id.setting_item_channel_pir:
                intent = new Intent(getContext(), ChannelPirActivity.class);
                break;
        }
        // Intent is null when the id matched no case, so such rows open nothing, and the check
        // keeps putExtra off a null intent.
        if (intent != null) {
            intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
            requireContext().startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only defers to the superclass; no further set-up happens here.
        super.onViewCreated(view, savedInstanceState);
    }
}
