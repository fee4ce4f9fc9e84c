/*
 * Host screen for the video cover settings. onCreate inflates the bound layout, tints the status
 * bar and, on first creation only, places a VideoCoverFragment into frame_layout with the device
 * key copied from the launching intent. Back presses are not handled here; they go to whatever
 * BackForwardListener the fragment registered through setFragmentBackListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityVideoCoverBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.view.VideoCoverFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class VideoCoverActivity extends BaseActivity {

    private BackForwardListener mFragmentBackListener;
    ActivityVideoCoverBinding mBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_cover;
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so with no listener registered a back press does
        // nothing and the activity stays open.
        if (mFragmentBackListener != null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // -1 is passed on when the launching intent carries no DevicePrimaryKey.
        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1L);
        Fragment videoCoverFragment = new VideoCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
        videoCoverFragment.setArguments(bundle);
        // FragmentUtils is handed the fragment manager, the fragment and the frame_layout container id.
        if (savedInstanceState == null) {
            // Guarded so that a recreated activity, whose fragment manager restores the earlier
            // fragment, doesn't get a second copy; in that case the fragment built above is simply
            // dropped.
            FragmentUtils.add(getSupportFragmentManager(), videoCoverFragment, R.id.frame_layout);
        }


    }

    public void setFragmentBackListener(BackForwardListener backForwardListener) {
        this.mFragmentBackListener = backForwardListener;
    }
}
