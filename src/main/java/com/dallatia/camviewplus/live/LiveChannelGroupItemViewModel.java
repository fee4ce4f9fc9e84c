/*
 * Backs one row in the channel-group management list. setGroup must run first, because every
 * action reads the group. Delete only removes the row from the adapter. Edit asks the hosting
 * context, cast to FragmentCallback, to open the "edit_group" screen. Rename opens a text dialog
 * and saves through GroupRepository.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveGroupChannelRecyclerAdapter;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.live.group.GroupItemClickListener;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSGroup;

/**
 * 通道分组管理-界面
 */

public class LiveChannelGroupItemViewModel extends BaseObservable {

    private Context context;
    private LiveGroupChannelRecyclerAdapter adapter;
    private RSGroup group;
    private GroupItemClickListener groupClickListener;


    /**
     * editGroupClicked casts context to FragmentCallback, so the context passed here must
     * implement it.
     */
    public LiveChannelGroupItemViewModel(Context context, LiveGroupChannelRecyclerAdapter adapter, GroupItemClickListener groupItemClickListener) {
        this.adapter = adapter;
        this.context = context;
        this.groupClickListener = groupItemClickListener;
    }

    public void deleteGroup() {
        // Removes the group from the adapter's list only; the repository is not touched here.
        adapter.remove(group);
    }

    public void editGroupClicked() {
        if (context != null) {
            ((FragmentCallback) context).changeFragmentCallback("edit_group", group);
        }
    }

    /**
     * Always returns true.
     */
    public boolean editGroupName(View view) {
        final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(context);
        builder.setTitle(R.string.LIVE_ALERT_NEWGROUP_TITLE)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        String groupName = builder.getEditText().getText().toString();
                        // Only an exactly empty string is rejected; a name of spaces is accepted.
                        // The dialog closes in either case.
                        if ("".equals(groupName)) {
                            ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                        } else {
                            // The model's name is set first so that changeGroupName and the
                            // repository update both see the new value.
                            group.getModel().setGroupName(groupName);
                            group.changeGroupName();
                            GroupRepository.INSTANCE.updateGroup(group);
                        }
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        // Prefills the field with the current name, so confirming without edits saves the name
        // unchanged.
        builder.getEditText().setText(group.getModel().getGroupName());
        builder.show();
        return true;
    }

    public RSGroup getGroup() {
        return group;
    }

    public void onGroupClick() {
        if (groupClickListener != null) {
            groupClickListener.groupItemClick(group);
        }
    }

    public void setGroup(RSGroup group) {
        this.group = group;
    }

}
