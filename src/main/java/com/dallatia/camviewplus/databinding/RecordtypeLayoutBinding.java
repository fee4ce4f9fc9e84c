/*
 * Holds the record-type panel's RecyclerView and a playback model reference. It binds nothing
 * itself, so its bind() is empty and the list's contents are set through the recordTypeRecycler
 * field.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * Binding of recordtype_layout, the playback screen's record-type panel (its list is filled by
 * the fragment).
 */
public class RecordtypeLayoutBinding extends NotifyBinding {
    @NonNull
    public final RecyclerView recordTypeRecycler;
    private RemotePlayBackViewModel mPlaybackmodel;

    public RecordtypeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        recordTypeRecycler = root.findViewById(R.id.record_type_recycler);
        root.setTag(null);
        setRootTag(root);
    }

    public void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel) {
        // Only stores the model. No rebind is requested and bind() does not read it, so setting it
        // changes no view.
        mPlaybackmodel = playbackmodel;
    }

    @Override
    void bind() {
    }
}
