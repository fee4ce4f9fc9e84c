/*
 * Backs the group editing title. The title starts as the group's stored name and changes only
 * after a successful rename. onEditName opens a text dialog pre-filled with that name. A non-empty
 * entry is written into the group's model, passed to changeGroupName and saved through
 * GroupRepository, and only then does the title update.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.text.InputType;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSGroup;

/**
 * The group being edited on the favourite group screen: its name in the title bar, renamed through
 * the title bar's edit button (not for the default group).
 */
public class EditGroupViewModel extends BaseObservable {
    public final ObservableField<String> title = new ObservableField<>();
    private final Context mContext;
    private final RSGroup mGroup;
    /**
     * Read on each tap, so a change takes effect at the next onEditName.
     */
    private boolean mChangeNameable = true;

    public EditGroupViewModel(Context context, RSGroup group) {
        mContext = context;
        mGroup = group;
        title.set(group.getModel().getGroupName());
    }

    public void setChangeNameable(boolean changeNameable) {
        mChangeNameable = changeNameable;
    }

    /** Asks for the new name; an empty one is refused. */
    public void onEditName() {
        if (!mChangeNameable) {
            return;
        }
        final CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mContext);
        builder.setTitle(R.string.LIVE_ALERT_NEWGROUP_TITLE)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        String name = builder.getEditText().getText().toString();
                        // Only the exact empty string is refused; text made only of spaces is
                        // saved as entered.
                        if ("".equals(name)) {
                            ToastUtils.showShort(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                        } else {
                            // The model changes first, so changeGroupName and updateGroup both see
                            // the new name. The title follows only after both have run.
                            mGroup.getModel().setGroupName(name);
                            mGroup.changeGroupName();
                            GroupRepository.INSTANCE.updateGroup(mGroup);
                            title.set(name);
                        }
                        // Closes the dialog in both branches, so an empty entry shows the toast
                        // and ends the edit.
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.getEditText().setText(mGroup.getModel().getGroupName());
        builder.show();
    }
}
