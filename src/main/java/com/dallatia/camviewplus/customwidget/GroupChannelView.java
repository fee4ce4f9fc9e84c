/*
 * Inflates its layout into itself and fills a list of groups from GroupRepository through an
 * adapter that also gets the live view model. Adding a group goes through a text-input dialog: an
 * empty name only raises a notice, and any other name is inserted into the repository before the
 * list is reloaded. As a VideoViewSelectionListener, it rewrites the channel text whenever a
 * selected view is reported.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveGroupChannelRecyclerAdapter;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.live.VideoViewSelectionListener;
import com.dallatia.camviewplus.model.data.GroupRepository;

import java.util.ArrayList;

/**
 * The live screen's favourite group panel (layout live_group_view): the groups (a tap plays one),
 * a footer that adds a group, and in landscape the name of the selected channel.
 */
public class GroupChannelView extends LinearLayout implements VideoViewSelectionListener {
    private final LiveGroupChannelRecyclerAdapter mAdapter;
    private final TextView mChannelStatus;
    /**
     * Not final, because setLiveViewModel can swap the model, and the channel text reads whichever
     * model is current.
     */
    private LiveViewModel mLiveViewModel;

    public GroupChannelView(Context context, LiveViewModel liveViewModel) {
        super(context);
        mLiveViewModel = liveViewModel;
        inflate(context, R.layout.live_group_view, this);
        mChannelStatus = findViewById(R.id.tv_group_channel_status);
        RecyclerView recyclerView = findViewById(R.id.rv_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new LiveGroupChannelRecyclerAdapter(R.layout.live_group_item, new ArrayList<>(), context, liveViewModel);
        // The adapter keeps a reference back to this panel.
        mAdapter.setGroupChannelView(this);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_add_group).setOnClickListener(v -> showAddGroupDialog());
        // An empty click listener makes the panel clickable, so taps on its blank parts are
        // consumed here and not passed to the views underneath.
        setOnClickListener(v -> {
            // taps on the panel stay in it
        });
    }

    public void setLiveViewModel(LiveViewModel liveViewModel) {
        mLiveViewModel = liveViewModel;
    }

    /** Shows the groups as they are now. */
    public void refreshGroupChannels() {
        // The adapter receives the repository's current list as a whole, so each call reflects
        // groups inserted since the last one.
        mAdapter.replaceData(GroupRepository.INSTANCE.getList());
        setRecyclerViewFooter();
    }

    /** The add-group footer follows the list. */
    public void setRecyclerViewFooter() {
        findViewById(R.id.tv_add_group).setVisibility(View.VISIBLE);
    }

    public void setChannelStatusVisible(boolean visible) {
        mChannelStatus.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Refreshes the text from the model's currently selected view, or clears it when there is
        // no model.
        videoViewSelected(mLiveViewModel == null ? null : mLiveViewModel.selectedVideoView.get());
    }

    @Override
    public void videoViewSelected(LiveVideoViewViewModel liveVideoViewViewModel) {
        // A null view, such as when nothing is selected, shows an empty text.
        mChannelStatus.setText(liveVideoViewViewModel == null ? "" : liveVideoViewViewModel.channelName.get());
    }

    private void showAddGroupDialog() {
        final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(getContext());
        builder.setTitle(R.string.LIVE_ALERT_NEWGROUP_TITLE)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        String name = builder.getEditText().getText().toString();
                        // Only the exact empty string is rejected; a name made only of spaces is
                        // inserted as typed.
                        if ("".equals(name)) {
                            ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                        } else {
                            GroupRepository.INSTANCE.insertGroup(name);
                            refreshGroupChannels();
                        }
                        // The dialog is dismissed on both paths, so a rejected name closes it too
                        // and the user must open it again.
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
}
