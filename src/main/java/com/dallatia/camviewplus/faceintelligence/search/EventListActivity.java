/*
 * Lists the time of every record HistoryEventManager holds, one row per record in the manager's
 * own order. Tapping a row opens FaceThumbnailsPlayActivity with the request code this screen was
 * started with, the row's position and its time as the title.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.faceintelligence.manager.HistoryEventManager;
import com.dallatia.camviewplus.functions.playback.RecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The events the history search found (HistoryEventManager, extra "requestCode" 1537/1538), newest
 * first by their times; tapping one plays its recording (FaceThumbnailsPlayActivity).
 */
public class EventListActivity extends DialogBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.facemem_activity_eventlist;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 1537 when the caller sent no code, so the play page always gets one.
        final int requestCode = getIntent().getIntExtra("requestCode", 1537);
        List<String> times = new ArrayList<>();
        // The times are copied once, here. Records added to the manager later don't show until the
        // screen is recreated. Because times mirrors the manager's list index for index, a row's
        // position is also its index in that list.
        for (RecordInfo info : HistoryEventManager.INSTANCE.getDatalist()) {
            times.add(info.getTime());
        }
        ListView list = findViewById(R.id.facemem_events);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, times));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, FaceThumbnailsPlayActivity.class);
            intent.putExtra("requestCode", requestCode);
            // Only the index is sent, not the record. For example, position 2 means the third
            // record of getDatalist() as it stood when this list was built.
            intent.putExtra("position", position);
            intent.putExtra("mTitle", times.get(position));
            startActivity(intent);
        });
    }
}
