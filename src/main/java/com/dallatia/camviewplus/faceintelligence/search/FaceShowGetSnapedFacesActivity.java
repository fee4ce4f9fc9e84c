/*
 * Shows the snaps a search left under "jsonKey", one at a time, through
 * FaceSnapedFacesDetailsViewModel, created with that key and the request code (default 1282). The
 * buttons only call into the view model (previous, next, play). The view model then changes
 * observable fields, and one property callback copies the previous/next enabled state and the
 * current picture into the views, because they aren't data-bound. The callback is registered in
 * onCreate and removed in onDestroy. onResume and onStop are forwarded.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;

/**
 * The snaps a search found (extras "requestCode" 1282..1287, "mTitle", "jsonKey" under which the
 * search left them), one at a time: its picture, time, channel and similarity, previous and next,
 * and the recording around it (FaceThumbnailsPlayActivity).
 */
public class FaceShowGetSnapedFacesActivity extends DialogBaseActivity {
    private FaceSnapedFacesDetailsViewModel mViewModel;
    /**
     * Kept only so onDestroy can unregister the same callback instance.
     */
    private Observable.OnPropertyChangedCallback mRefresh;

    @Override
    public int getLayoutResId() {
        return R.layout.facemem_activity_snapeddetails;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String key = getIntent().getStringExtra("jsonKey");
        final int requestCode = getIntent().getIntExtra("requestCode", 1282);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FaceSnapedFacesDetailsViewModel(FaceShowGetSnapedFacesActivity.this, key, requestCode, 0, null);
            }
        }).get(FaceSnapedFacesDetailsViewModel.class);
        mViewModel.viewEvent.observe(this, this::showView);
        String title = getIntent().getStringExtra("mTitle");
        // The view model gets the raw title, which may be null; only the header below falls back
        // to the default text.
        mViewModel.setTitle(title);
        ((TextView) findViewById(R.id.facemem_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.facemem_search_snaps) : title);
        RecyclerView rows = findViewById(R.id.facemem_rows);
        rows.setLayoutManager(new LinearLayoutManager(this));
        rows.setAdapter(mViewModel.mAdapter);
        View previous = findViewById(R.id.facemem_previous);
        View next = findViewById(R.id.facemem_next);
        ImageView picture = findViewById(R.id.facemem_picture);
        previous.setOnClickListener(v -> mViewModel.onPrevious());
        next.setOnClickListener(v -> mViewModel.onNext());
        findViewById(R.id.facemem_play).setOnClickListener(v -> mViewModel.onPlay());
        // One callback serves all three fields and refreshes all three views on any change, so the
        // order in which the fields change doesn't matter.
        Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Nothing is copied before the first change. Until the view model sets a field,
                // the buttons and picture keep their layout defaults.
                previous.setEnabled(mViewModel.viewStatus.obserPerviousClickable.get());
                next.setEnabled(mViewModel.viewStatus.obserNextClickable.get());
                picture.setImageDrawable(mViewModel.obseBitmapDrawable.get());
            }
        };
        mViewModel.viewStatus.obserPerviousClickable.addOnPropertyChangedCallback(refresh);
        mViewModel.viewStatus.obserNextClickable.addOnPropertyChangedCallback(refresh);
        mViewModel.obseBitmapDrawable.addOnPropertyChangedCallback(refresh);
        mRefresh = refresh;
    }

    @Override
    protected void onDestroy() {
        // A ViewModelProvider view model can outlive this activity across recreation. The callback
        // holds these views, so it must be detached here, or the old views would keep receiving
        // updates.
        if (mRefresh != null) {
            mViewModel.viewStatus.obserPerviousClickable.removeOnPropertyChangedCallback(mRefresh);
            mViewModel.viewStatus.obserNextClickable.removeOnPropertyChangedCallback(mRefresh);
            mViewModel.obseBitmapDrawable.removeOnPropertyChangedCallback(mRefresh);
            mRefresh = null;
        }
        super.onDestroy();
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
