/*
 * Holds the playback device/channel panel's RecyclerView and refresh image, found by id in the
 * constructor, plus a playback model reference. bind() is empty, so the inherited dirty tracking
 * refreshes nothing and the views are driven through the public fields.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

/**
 * Binding of remote_dev_channel_layout, the playback screen's device/channel panel: its tree
 * (filled by the fragment) and the refresh mark turned when the panel opens.
 */
public class RemoteDevChannelLayoutBinding extends NotifyBinding {
    @NonNull
    public final RecyclerView devRecyclerView;
    @NonNull
    public final ImageView refreshImg;
    private RemotePlayBackViewModel mPlaybackmodel;

    public RemoteDevChannelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        devRecyclerView = root.findViewById(R.id.dev_recycler_view);
        refreshImg = root.findViewById(R.id.refresh_img);
        root.setTag(null);
        setRootTag(root);
    }

    public void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel) {
        // Stores the model without requesting a rebind. Nothing in this class reads it, so it has
        // no effect on the views.
        mPlaybackmodel = playbackmodel;
    }

    @Override
    void bind() {
    }
}
