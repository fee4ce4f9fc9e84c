/*
 * Plays recordings around snaps or history events through FaceThumbnailsPlayViewModel. It is built
 * directly here, not through ViewModelProvider, with a snapshot helper, the extras and an
 * RXHandler that routes messages back to handleIntent and handleAction. A video viewer bound to a
 * FaceVideoViewerViewModel and a tool bar bound to the play view model are inflated into their
 * containers. The view model is also the time bar's move listener. Every page change calls update
 * with the page and PAGE_LIMIT_COUNT.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.databinding.LayoutFaceplayToolLandBinding;
import com.dallatia.camviewplus.databinding.LayoutFacevideoviewerBinding;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.SnapShotLayoutHost;
import com.dallatia.camviewplus.utils.SnapShotUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The recording around a snap (extras "requestCode", "position", "jsonKey" of the search's snaps,
 * "mTitle"), or around an event of the history (1537, 1538): the video with its time bar and
 * playback buttons, and the search's snaps as pages, each playing its own time.
 */
public class FaceThumbnailsPlayActivity extends DialogBaseActivity implements RXHandler.Handler, SnapShotLayoutHost {
    private FaceThumbnailsPlayViewModel mViewModel;
    private ScalableTimebarView mTimebar;

    @Override
    public int getLayoutResId() {
        return R.layout.facemem_activity_thumbnailsplay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int requestCode = intent.getIntExtra("requestCode", 1282);
        int position = intent.getIntExtra("position", 0);
        String title = intent.getStringExtra("mTitle");
        ((TextView) findViewById(R.id.facemem_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.facemem_play) : title);
        // A new view model for each activity instance, so a recreated activity rebuilds its
        // playback state from the extras.
        mViewModel = new FaceThumbnailsPlayViewModel(this, new SnapShotUtil(this), requestCode, intent.getStringExtra("jsonKey"), position, new RXHandler(this));
        FaceVideoViewerViewModel viewer = new FaceVideoViewerViewModel();
        // The same viewer model is given to the play view model and bound to the viewer layout
        // below, so both work on one viewer.
        mViewModel.setFaceViewerViewModel(viewer);
        LayoutFacevideoviewerBinding viewerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_facevideoviewer,
                findViewById(R.id.facemem_viewer), true);
        viewerBinding.setViewModel(viewer);
        LayoutFaceplayToolLandBinding toolBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_faceplay_tool_land,
                findViewById(R.id.facemem_tool), true);
        toolBinding.setViewModel(mViewModel);
        mViewModel.setTargetView(findViewById(R.id.facemem_viewer));
        mTimebar = findViewById(R.id.facemem_timebar);
        mTimebar.setOnBarMoveListener(mViewModel);
        ViewPager pager = findViewById(R.id.facemem_pager);
        // The same count is passed to update on every page change.
        pager.setOffscreenPageLimit(FaceThumbnailsPlayViewModel.PAGE_LIMIT_COUNT);
        pager.setAdapter(mViewModel.mPagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                mViewModel.update(page, FaceThumbnailsPlayViewModel.PAGE_LIMIT_COUNT);
            }
        });
        // Skipped when the position is beyond the pages, for example position 5 with 3 pages. The
        // pager then stays on page 0 and no update is made here.
        if (position < mViewModel.mPagerAdapter.getCount()) {
            pager.setCurrentItem(position);
            // Setting the page that is already shown (0) fires no page change, so update is called
            // directly here as well.
            mViewModel.update(position, FaceThumbnailsPlayViewModel.PAGE_LIMIT_COUNT);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        if (PlaybackConstants.ViewerMessage.event_type_record_data_change.getValue().equals(intent.getAction())) {
            // The list arrives as JSON in the extra and replaces the bar's video ranges.
            mTimebar.setVideoHourOfDayInfoList(FaceIntelligenceUtil.INSTANCE.fromJsonList(intent.getStringExtra("timeBarVideoHourOfDayInfoList"), VideoHourOfDayInfo.class));
        } else if (PlaybackConstants.ViewerMessage.event_type_play_time_change.getValue().equals(intent.getAction())) {
            try {
                // The play time arrives as a JSON object with MostLeftTime and CurrentTime in
                // milliseconds, and the left edge is set first. A malformed string is logged and
                // leaves the bar unchanged. A missing CurrentTime leaves only the left edge moved.
                JSONObject time = new JSONObject(intent.getStringExtra("timeBarPlayTime"));
                mTimebar.setMostLeftTimeInMillisecond(time.getLong("MostLeftTime"));
                mTimebar.setCurrentTimeInMillisecond(time.getLong("CurrentTime"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleAction(String action) {
        // Any other action is ignored.
        if (RSDefine.ActionEventType.ShowProgressBar.getValue().equals(action)) {
            showProgressDialog();
        } else if (RSDefine.ActionEventType.DisMissProgressBar.getValue().equals(action)) {
            dismissProgressDialog();
        }
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        // Looked up on each call. Adding and removing only toggle its visibility; the layout stays
        // in the tree.
        return findViewById(R.id.facemem_snapshot_layout);
    }

    @Override
    public void addSnapShotLayout() {
        getSnapShotLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void removeSnapShotLayout() {
        getSnapShotLayout().setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }
}
