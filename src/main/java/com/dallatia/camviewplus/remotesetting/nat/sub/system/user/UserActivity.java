/*
 * Shows either the users list or one user's edit rows in a single list, whichever the view model
 * published last, and the title follows the view model too. Taps on a user row's child views
 * either open that user for editing or ask before disabling it. While editing, the strength row is
 * fed from the new-password row. Back walks up one level: from unsaved edits to a save prompt,
 * from editing to the list, and from the list out of the page.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.databinding.ActivitySystemSettingBinding;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;

import java.util.List;

/**
 * System > Users: the device's users; a user's edit action shows its rows (on or off, a new password
 * with its strength, the password again) in place of the list, saved to the device, and its disable
 * action turns it off. Back from a user with unsaved changes asks about them, then shows the list.
 */
public class UserActivity extends BaseRemoteSettingActivity<ActivitySystemSettingBinding, UserViewModel> {

    /**
     * Holds whatever rows the view model published last, either the users or one user's edit rows.
     */
    private RemoteSettingMultiAdapter mAdapter;

    @Override
    protected Class getModelClass() {
        return UserViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.queryUsers(true));
        mDataBinding.saveButton.setOnClickListener(v -> mViewModel.saveUser());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new RemoteSettingMultiAdapter(null, this);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row at position is cast to UserItem, and its labelValue, the user's key, is
            // read.
            String key = ((UserItem) mAdapter.getData().get(position)).getLabelValue().getValue();
            if (view.getId() == R.id.primary_action_view) {
                mViewModel.editUser(key);
            } else {
                askDisable(key);
            }
        });
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mViewModel.title.observe(this, mDataBinding.titleText::setText);
        mViewModel.getUserItems().observe(this, this::showItems);
        mViewModel.getAppearQueryException().observe(this, failed -> {
            if (Boolean.TRUE.equals(failed)) {
                SettingDialogs.showQueryExceptionTipsDialog(this, new SettingDialogs.QueryErrorListener() {
                    @Override
                    public void onRefresh() {
                        mViewModel.queryUsers(false);
                    }

                    @Override
                    public void onExit() {
                        finish();
                    }
                });
            }
        });
    }

    private void showItems(List<MultiItemEntity> items) {
        mAdapter.setNewData(items);
        if (mViewModel.isEditing()) { // the strength row follows the new password
            // editUser makes a new passwordItem every time, so this observer is attached again
            // whenever edit rows arrive; it copies each typed password into the strength row.
            mViewModel.getPasswordItem().getLabelValue().observe(this, password -> mViewModel.getStrengthItem().getLabelValue().setValue(password));
        }
    }

    private void askDisable(String key) {
        new CustomDialog.MessageDialogBuilder(this)
                .setMessage(R.string.IDS_USER_DISABLE)
                .setLeftAction(R.string.IDS_CANCEL, 2, (dialog, which) -> dialog.dismiss())
                .addAction(0, R.string.IDS_CONFIRM, 0, (dialog, which) -> {
                    dialog.dismiss();
                    mViewModel.disableUser(key);
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // checkDataChanged is false unless a user is being edited, so the list itself never
        // prompts; choosing not to save returns to the list rather than leaving the page.
        if (mViewModel.checkDataChanged()) {
            SettingDialogs.showSaveTipsDialog(this, new SettingDialogs.SaveChangesListener() {
                @Override
                public void onSave() {
                    mViewModel.saveUser();
                }

                @Override
                public void onUnSave() {
                    mViewModel.showUsers();
                }
            });
        } else if (mViewModel.isEditing()) {
            mViewModel.showUsers();
        } else {
            // Back closes the page only when the list is showing.
            finish();
        }
    }
}
