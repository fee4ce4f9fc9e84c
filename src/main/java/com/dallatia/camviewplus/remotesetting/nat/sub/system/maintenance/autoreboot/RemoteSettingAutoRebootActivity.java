/*
 * Shows the device's auto-reboot settings as switch, spinner and time rows in one list, fed by the
 * view model's auto-reboot param data. Each row's edits go back to the view model under that row's
 * title string id. Saving, refreshing and rebooting are all asked of the view model. The activity
 * only reacts to what it reports back: the rows, a save result that may close the page, a reboot
 * result shown as a toast, and a query failure that offers a retry or an exit.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.databinding.ActivitySystemSettingBinding;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeItem;

import java.util.List;

/**
 * System > Maintenance > Auto reboot: on or off, the period, its week or month day and the time,
 * saved to the device (unsaved changes are asked about on leaving); "Reboot now" reboots the device
 * after its password is given.
 */
public class RemoteSettingAutoRebootActivity extends BaseRemoteSettingActivity<ActivitySystemSettingBinding, RemoteSettingAutoRebootViewModel> {

    /** The spinner rows' titles, by which the view model knows them. */
    private static final int[] SPINNER_LABELS = {R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD, R.string.IDS_WEEK, R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH};

    /**
     * Holds the rows given by showItems; onBackPressed reads its data to tell whether anything has
     * been loaded yet.
     */
    private RemoteSettingMultiAdapter mAdapter;

    @Override
    protected Class getModelClass() {
        return RemoteSettingAutoRebootViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.titleText.setText(R.string.remote_auto_reboot);
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        // The refresh button asks with true, while the retry in the query-failure dialog asks with
        // false.
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.queryAutoRebootRangeData(true));
        // The save button passes false and the leave dialog in onBackPressed passes true; only a
        // saveResultEvent carrying true closes the page.
        mDataBinding.saveButton.setOnClickListener(v -> mViewModel.saveAutoRebootData(false));
        mDataBinding.actionButton.setText(R.string.IDS_REBOOT_NOW);
        mDataBinding.actionButton.setVisibility(View.VISIBLE);
        mDataBinding.actionButton.setOnClickListener(v -> askRebootPassword());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new RemoteSettingMultiAdapter(null, this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mViewModel.getAutoRebootParamData().observe(this, this::showItems);
        // A false or null value leaves the user on the page; only true finishes it.
        mViewModel.saveResultEvent.observe(this, leaving -> {
            if (Boolean.TRUE.equals(leaving)) {
                finish();
            }
        });
        // Any value other than true, null included, shows the failure toast.
        mViewModel.getRebootDeviceSuccess().observe(this, success ->
                ToastUtils.showShort(Boolean.TRUE.equals(success) ? R.string.IDS_REBOOT_SUCCESS : R.string.IDS_REBOOT_FAILED));
        mViewModel.getAppearQueryException().observe(this, failed -> {
            if (Boolean.TRUE.equals(failed)) {
                SettingDialogs.showQueryExceptionTipsDialog(this, new SettingDialogs.QueryErrorListener() {
                    @Override
                    public void onRefresh() {
                        mViewModel.queryAutoRebootRangeData(false);
                    }

                    @Override
                    public void onExit() {
                        finish();
                    }
                });
            }
        });
    }

    /** Each row's edits go to the view model as the row reports them. */
    private void showItems(List<MultiItemEntity> items) {
        mAdapter.setNewData(items);
        // Observers are added for each row every time rows arrive; they are tied to this
        // activity's lifecycle, so they stop when it is destroyed.
        for (MultiItemEntity entity : items) {
            if (entity instanceof SwitchItem) {
                ((SwitchItem) entity).getLabelValue().observe(this, on ->
                        mViewModel.updateSwitchItemValue(R.string.IDS_SETTINGS_SYS_AUTO_REBOOT, Boolean.TRUE.equals(on)));
            } else if (entity instanceof SpinnerItem) {
                SpinnerItem item = (SpinnerItem) entity;
                // The row's title id is recovered by comparing its label text with each known
                // string. The id stays 0 when none matches, and a later match overwrites an
                // earlier one.
                int labelId = 0;
                for (int id : SPINNER_LABELS) {
                    if (getString(id).equals(item.getLabelText())) labelId = id;
                }
                // A final copy for the lambda, since labelId is reassigned inside the loop.
                int label = labelId;
                item.getCheckedPosition().observe(this, position -> {
                    // Null and negative positions are never sent to the view model.
                    if (position != null && position >= 0) {
                        mViewModel.updateSpinnerItem(label, position);
                    }
                });
            } else if (entity instanceof TimeItem) {
                TimeItem item = (TimeItem) entity;
                // Hour and minute are sent separately under the same IDS_TIME row, told apart by
                // the "Hour" and "Minute" keys.
                item.getEditHourValue().observe(this, hour -> mViewModel.updateEditTimeItemValue(R.string.IDS_TIME, "Hour", hour));
                item.getEditMinuteValue().observe(this, minute -> mViewModel.updateEditTimeItemValue(R.string.IDS_TIME, "Minute", minute));
            }
        }
    }

    private void askRebootPassword() {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(this);
        // The text class and the password variation together mask the typed characters.
        builder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setTitle(R.string.IDS_PASSWORD)
                .setLeftAction(R.string.IDS_CANCEL, 2, (dialog, which) -> dialog.dismiss())
                .addAction(0, R.string.IDS_REBOOT_NOW, 0, (dialog, which) -> {
                    dialog.dismiss();
                    // The password is read at the moment of the tap and handed to getAuthTransKey;
                    // the reboot's outcome arrives later through getRebootDeviceSuccess.
                    mViewModel.getAuthTransKey(builder.getEditText().getText().toString());
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // With unsaved edits the user chooses between saving with true, after which a true
        // saveResultEvent closes the page, and leaving without saving.
        if (!mAdapter.getData().isEmpty() && mViewModel.checkAutoRebootDataChanged()) { // rows only once loaded
            SettingDialogs.showSaveTipsDialog(this, new SettingDialogs.SaveChangesListener() {
                @Override
                public void onSave() {
                    mViewModel.saveAutoRebootData(true);
                }

                @Override
                public void onUnSave() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
