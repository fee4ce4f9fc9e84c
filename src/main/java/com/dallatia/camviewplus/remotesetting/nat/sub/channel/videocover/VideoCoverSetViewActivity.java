/*
 * Dialog-style screen where the cover region of one channel is edited over a live preview.
 * onCreate wires VideoCoverSetViewModel to the bound cover view and to the preview's video view
 * model before initData reads the "data" bundle, and the layout binding gets the view model last.
 * Playback runs from onResume to onStop. Leaving by either back path writes the current
 * channelsBean back to the caller as VideoCoverData with RESULT_OK.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.databinding.ActivityVideoCoverSetViewBinding;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverSetViewModel;

public class VideoCoverSetViewActivity extends DialogBaseActivity {

    private ActivityVideoCoverSetViewBinding mBindingView;
    private VideoCoverSetViewModel mVideoCoverSetViewViewModel;
    @BindView(R.id.vv_preview)
    RemoteSettingVideoView mVideoView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_cover_set_view;
    }

    @Override
    public void onBackPressed() {
        // Back never cancels: the system back key returns the edited data just like the toolbar
        // arrow.
        processOnBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingView = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);
        Bundle bundleExtra = getIntent().getBundleExtra("data");
        mVideoCoverSetViewViewModel = new VideoCoverSetViewModel(this);
        mVideoCoverSetViewViewModel.setVideoCoverSetView(mBindingView.videoCoverSetView);
        mVideoCoverSetViewViewModel.setVideoViewModel(mVideoView.getVideoViewModel());
        mVideoCoverSetViewViewModel.initData(bundleExtra);
        mBindingView.setViewmodel(mVideoCoverSetViewViewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume and stopped in onStop, so the preview halts while the screen is
        // hidden and restarts when it returns.
        mVideoCoverSetViewViewModel.startPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoCoverSetViewViewModel.stopPlay();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            processOnBack();
        }
    }

    private void processOnBack() {
        // setRectPosition is called before channelsBean is read, so whatever it records is
        // included in the returned extra.
        mVideoCoverSetViewViewModel.setRectPosition();
        Intent data = new Intent();
        data.putExtra("VideoCoverData", mVideoCoverSetViewViewModel.channelsBean);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
