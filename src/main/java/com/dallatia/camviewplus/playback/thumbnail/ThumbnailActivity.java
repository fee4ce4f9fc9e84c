/*
 * Hosts the thumbnail grid. It builds the screen, hands the view model the playback taken from the
 * event bus and the time played, and stops the view model when destroyed. The view model sets this
 * activity's result and finishes it when a thumbnail is tapped.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ThumbnailLayoutBinding;
import com.dallatia.camviewplus.playback.PlaybackInfo2;
import com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModelEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The thumbnails of the day played (handed over as the sticky event 7 with the playback, the time
 * played in the extra "currentTime"); a tapped thumbnail's time goes back as the result "time".
 */
public class ThumbnailActivity extends AppCompatActivity {
    private ThumbnailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThumbnailLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.thumbnail_layout);
        binding.toolbarLayout.marqueeTitle.setText(R.string.PLAYBACK_THUMBNAIL_TITLE);
        binding.toolbarLayout.leftImage.setImageResource(R.drawable.ic_back);
        binding.toolbarLayout.leftContainer.setOnClickListener(v -> finish());
        mViewModel = new ThumbnailViewModel(this);
        binding.thumbnailList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.thumbnailList.setAdapter(mViewModel.getAdapter());
        binding.setViewmodel(mViewModel);
        // Removing the sticky event consumes it, so it is not delivered again. If the screen is
        // recreated the event is gone, start gets null, and the no-video toast shows.
        RemotePlaybackVideoViewViewModelEvent event = EventBus.getDefault().removeStickyEvent(RemotePlaybackVideoViewViewModelEvent.class);
        // With no "currentTime" extra the time played is 0.
        mViewModel.start(event == null ? null : (PlaybackInfo2) event.getData(),
                getIntent().getLongExtra("currentTime", 0));
    }

    @Override
    protected void onDestroy() {
        // Stops the controller's thumbnail request, started in onCreate, before the activity is
        // torn down.
        mViewModel.stop();
        super.onDestroy();
    }
}
