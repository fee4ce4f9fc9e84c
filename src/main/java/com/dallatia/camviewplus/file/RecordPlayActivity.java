/*
 * Plays back one local recording, whose path comes from the "filePath" intent extra, and rebuilds
 * its screen for portrait or landscape. onCreate builds the Dagger graph, injects the activity and
 * then the view model, inflates the layout for the current orientation, places the single
 * RecordPlayVideoView in the record frame and starts playback. When onConfigurationChanged runs,
 * it detaches that same video view, swaps layouts, reattaches it and seeks back to the saved time.
 * In landscape, touches are inspected before normal dispatch to keep, restart or toggle the
 * auto-hiding controls. As SnapShotLayoutHost it supplies a full-size frame that is layered over
 * the root view during capture animations.
 */
package com.dallatia.camviewplus.file;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import javax.inject.Inject;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayBinding;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBinding;
import com.dallatia.camviewplus.file.di.DaggerRecordPlayComponent;
import com.dallatia.camviewplus.file.di.RecordPlayComponent;
import com.dallatia.camviewplus.file.di.RecordPlayModule;
import com.dallatia.camviewplus.utils.SnapShotLayoutHost;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.dallatia.camviewplus.utils.AspectRatioUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class RecordPlayActivity extends BaseActivity implements SnapShotLayoutHost {

    /**
     * Created once in onCreate and moved between layouts on rotation; its view model is what gets
     * injected into RecordPlayViewModel as the player.
     */
    private RecordPlayVideoView mVideoView;
    private String filePath;
    private FrameLayout mSnapShotLayout;

    @BindView(R.id.sb_play)
    SeekBar sbPlay;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;

    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;

    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;

    @BindView(R.id.tv_play_current_time)
    @Nullable
    TextView tvCurrentTime;

    @BindView(R.id.ll_record_play)
    RelativeLayout mRootView;
    @BindView(R.id.frame_record)
    FrameLayout mRecordLayout;

    @Inject
    RecordPlayViewModel viewModel;
    private ActivityRecordPlayBinding mBindingView;
    private ActivityRecordPlayLandBinding mLandBindingView;

    private Toolbar toolbar;
    UtilComponent utilComponent;

    /**
     * X position of the last ACTION_DOWN, used to tell a tap from a horizontal drag; stays -1
     * until the first touch.
     */
    private float mRawX = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record_play;
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_menu})
    @Optional
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_menu) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Needs a toolbar in the current layout and is called only on the portrait paths;
     * getSupportActionBar() is dereferenced directly after setSupportActionBar.
     */
    private void setUpToolBar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_LOCAL_PLAY), com.dallatia.camviewplus.R.drawable.ic_back);
    }

    private void changeToolbar(String deviceName, int imageId) {
        titleBarTv.setText(deviceName);
        titleMenuImg.setVisibility(imageId > 0 ? View.VISIBLE : View.GONE);
        if (imageId > 0) {
            Drawable backDrawable = getResources().getDrawable(imageId, getTheme());
            titleMenuImg.setImageDrawable(backDrawable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null when the extra is absent; it is passed unchanged into RecordPlayModule.
        filePath = getIntent().getStringExtra("filePath");

        mVideoView = new RecordPlayVideoView(this);
        utilComponent = DaggerUtilComponent.builder()
                .utilModule(new UtilModule(this))
                .build();
        // The module receives the video view's own view model and the file path, which lets the
        // injected RecordPlayViewModel drive this exact view.
        RecordPlayComponent recordPlayComponent = DaggerRecordPlayComponent.builder()
                .utilComponent(utilComponent)
                .fileModule(new RecordPlayModule(mVideoView.getVideoViewModel(), filePath))
                .build();

        // The activity is injected first so that viewModel is set; the next call then fills the
        // view model's own injected fields, which every playback method needs.
        recordPlayComponent.injectRecordPlayActivity(this);
        recordPlayComponent.injectRecordPlayViewModel(viewModel);

        if (ScreenUtils.isPortrait()) {
            mBindingView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_record_play, null, false);
            // ButterKnife.bind must follow setContentView because it resolves the fields from the
            // views that are now in the content.
            setContentView(mBindingView.getRoot());
            ButterKnife.bind(this);
            StatusBarUtils.setTranslucentForActivity(this,getResources().getDrawable(R.drawable.shape_statusbar_bg,
                    getTheme()),true);

            viewModel.portrait.set(true);
            mBindingView.setViewmodel(viewModel);
            setUpToolBar();
            // The bar's Y is only valid after layout, so it is read in a posted runnable; the view
            // model uses it as the end point of the snapshot animation.
            bottomBar.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.setBottomBarTop((int) bottomBar.getY());
                }
            });

        } else {
            mLandBindingView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_record_play_land, null, false);
            setContentView(mLandBindingView.getRoot());
            ButterKnife.bind(this);
            StatusBarUtils.setTranslucentForActivity(this,null,false);

            viewModel.portrait.set(false);
            mLandBindingView.setViewmodel(viewModel);
        }

        // In portrait the video height comes from the stored aspect ratio (default 1 here) and the
        // value from ScreenUtils.getScreenWidth(). Otherwise the video fills the frame.
        if (ScreenUtils.isPortrait()) {
            int playConter = ScreenUtils.getScreenWidth();

            // On this path a missing preference falls back to 1, while onConfigurationChanged
            // falls back to 2.
            int ratioInt = PreferenceUtils.getInt(getApplicationContext(), "configVideoAspectRatio", 1);
            int aspecRatio = AspectRatioUtils.getAspectRatio(ratioInt, playConter);

            FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, aspecRatio);
            mRecordLayout.addView(mVideoView,videoParams);
        }else {
            FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            mRecordLayout.addView(mVideoView,videoParams);
        }
        // Stores the device year class from the Facebook year-class library; the view model passes
        // it to BitmapUtils when it decodes the default thumbnail.
        viewModel.setPhoneYear(com.facebook.device.yearclass.YearClass.get(getApplication()));

        // Runs after portrait has been set, because startPlay arms the control-hiding timer only
        // when portrait is false.
        viewModel.startPlay();
    }

    @Override
    protected void onResume() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // A fresh, empty snapshot frame on each resume; addSnapShotLayout attaches whichever
        // instance this field currently holds.
        mSnapShotLayout = new FrameLayout(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Pauses only if the player is playing; onDestroy later stops it fully.
        viewModel.pausePlay();
        super.onStop();
    }

    /**
     * In landscape the event is inspected and then always passed on to normal dispatch. A move
     * over the record bar or progress bar cancels the hide timer. An up event counts as a tap only
     * if X moved less than 20 px since down: for example, down at 100 and up at 115 is a tap,
     * while up at 130 is ignored. A tap on a bar restarts the timer; a tap elsewhere toggles the
     * controls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ScreenUtils.isLandscape()) {
            Rect recordBar = new Rect();
            Rect sbPlay = new Rect();
            // mLandBindingView is set only in landscape, so this branch relies on ScreenUtils.isLandscape() matching
            // the landscape layout.
            mLandBindingView.recordBar.getHitRect(recordBar);
            mLandBindingView.progressBar.getHitRect(sbPlay);


            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mRawX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) ev.getX();
                    // Y is measured from the bottom edge (ScreenUtils.getScreenHeight() minus the touch Y) before the hit
                    // test.
                    int y = (int) (ScreenUtils.getScreenHeight() - ev.getY());
                    if (recordBar.contains(x, y) || sbPlay.contains(x, y)) {
                        viewModel.stopLayoutTimer();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(ev.getX()-mRawX)<20) {
                        // Reuses the x and y declared in the MOVE case, which is legal because a
                        // switch body is one scope.
                        x = (int) ev.getX();
                        y = (int) (ScreenUtils.getScreenHeight() - ev.getY());
                        if (recordBar.contains(x, y) || sbPlay.contains(x, y)) {
                            viewModel.startLayoutTimer();
                        } else {
                            viewModel.showPlayLayout();
                        }
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Stops playback and timers before cancelling any running snapshot animation.
        viewModel.stopPlay();
        viewModel.snapShotUtil.cancelAnim();
        super.onDestroy();
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        return mSnapShotLayout;
    }

    @Override
    public void addSnapShotLayout() {
        // A view can have only one parent, so it is detached first; otherwise addView would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) mSnapShotLayout.getParent();
        if (parent != null) {
            parent.removeView(mSnapShotLayout);
        }
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        mRootView.addView(mSnapShotLayout, params);
    }

    @Override
    public void removeSnapShotLayout() {
        // Children are cleared before detaching so that a later addSnapShotLayout starts from an
        // empty frame.
        mSnapShotLayout.removeAllViews();
        mRootView.removeView(mSnapShotLayout);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // The playback time is captured before the view is removed and the layout is replaced, so
        // the position can be restored afterwards.
        String currentTime = viewModel.getCurrentTime();

        boolean pause = viewModel.paused.get();
        if (null != mVideoView) {
            Log.e("onConfigurationChanged", "removeView(mRSGridView) start");
            // Rendering is paused around the removal of the video view from the old frame; the
            // same view is added to the new frame below.
            viewModel.pauseRender();
            mRecordLayout.removeView(mVideoView);
            viewModel.resumeRender();
            Log.e("onConfigurationChanged", "removeView(mRSGridView) end");
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // setContentView creates new views, and ButterKnife.bind repoints mRecordLayout,
            // bottomBar and the other fields at them.
            mBindingView = DataBindingUtil.setContentView(this, R.layout.activity_record_play);
            ButterKnife.bind(this);

            StatusBarUtils.setTranslucentForActivity(this,
                    getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()), true);

            bottomBar.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.setBottomBarTop((int) bottomBar.getY());
                }
            });
            viewModel.portrait.set(true);
            mBindingView.setViewmodel(viewModel);
            setUpToolBar();

        } else {
            mLandBindingView = DataBindingUtil.setContentView(this, R.layout.activity_record_play_land);
            ButterKnife.bind(this);
            StatusBarUtils.setTranslucentForActivity(this, null, false);
            // Forces the landscape bottom bar visible and reports its Y once laid out, as in
            // portrait.
            mLandBindingView.bottomBar.setVisibility(View.VISIBLE);
            mLandBindingView.bottomBar.post(new Runnable() {
                @Override
                public void run() {
                    viewModel.setBottomBarTop((int) mLandBindingView.bottomBar.getY());
                }
            });
            viewModel.portrait.set(false);
            mLandBindingView.setViewmodel(viewModel);
        }

        // Chooses the size from ScreenUtils.isPortrait() rather than from newConfig.orientation.
        if (ScreenUtils.isPortrait()) {
            int playConter = ScreenUtils.getScreenWidth();

            int ratioInt = PreferenceUtils.getInt(getApplicationContext(), "configVideoAspectRatio", 2);
            int aspecRatio = AspectRatioUtils.getAspectRatio(ratioInt, playConter);

            FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aspecRatio);
            mRecordLayout.addView(mVideoView,videoParams);
        } else {
            FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            mRecordLayout.addView(mVideoView,videoParams);
        }

        // Seeks back to the saved time; dragSeekByTime pauses again if the view model was paused.
        viewModel.dragSeekByTime(currentTime);

        super.onConfigurationChanged(newConfig);
    }
}
