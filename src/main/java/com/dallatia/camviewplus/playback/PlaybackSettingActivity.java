/*
 * Shows a one-row list whose value mirrors the stored sync-play flag, and flips that flag on each
 * child click. The row model is created before the adapter and filled by showSyncPlay from the
 * preferences. After each write the adapter redraws only that row.
 */
package com.dallatia.camviewplus.playback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PlaybackSettingAdapter;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.util.Collections;

/**
 * Playback settings: sync play ("configSyncPlay", the product's default until set), which plays
 * the views of the playback grid together; a tap on the row switches it.
 */
public class PlaybackSettingActivity extends AppCompatActivity {
    private LocalConfigItemModel mSyncPlayItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        setTitle(R.string.PLAYBACK_SYNC_PLAY);
        mSyncPlayItem = new LocalConfigItemModel(getString(R.string.PLAYBACK_SYNC_PLAY), 0);
        showSyncPlay();
        PlaybackSettingAdapter<LocalConfigItemModel> adapter = new PlaybackSettingAdapter<>(R.layout.item_local_config, Collections.singletonList(mSyncPlayItem));
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // Stores the negation of the current effective value, so on an unset preference the
            // first tap stores the opposite of the product default.
            PreferenceUtils.setBoolean(this, "configSyncPlay", !isSyncPlay());
            showSyncPlay();
            // The row object was changed in place by showSyncPlay, so a change notice for its
            // position is enough to redraw it.
            baseQuickAdapter.notifyItemChanged(position);
        });
        list.setAdapter(adapter);
    }

    private boolean isSyncPlay() {
        return PreferenceUtils.getBoolean(this, "configSyncPlay", ProductHolder.config.isDefaultSync());
    }

    private void showSyncPlay() {
        mSyncPlayItem.setTitleValue(getString(isSyncPlay() ? R.string.PLAYBACK_SETTING_ON : R.string.PLAYBACK_SETTING_OFF));
    }
}
