/*
 * Lists one switch per resettable part, fed from the view model's partItems, and pushes each
 * switch change back through setPart. Loading defaults always goes through the password dialog;
 * the leaving flag passed along decides whether the page closes on success. Back presses with
 * chosen parts offer to load first, and query failures offer a retry or exit.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.databinding.ActivitySystemSettingBinding;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;

import java.util.List;

/**
 * System > Maintenance > Load default: the parts to reset are chosen, and their defaults loaded
 * after the device password is given; parts chosen and not loaded are asked about on leaving.
 */
public class LoadDefaultActivity extends BaseRemoteSettingActivity<ActivitySystemSettingBinding, LoadDefaultViewModel> {

    /**
     * Created with no data; showItems fills it each time the view model publishes a new item list.
     */
    private RemoteSettingMultiAdapter mAdapter;

    @Override
    protected Class getModelClass() {
        return LoadDefaultViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.titleText.setText(R.string.remote_load_default);
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        // true makes the view model also raise refreshEvent once the range returns; the automatic
        // first query and the retry pass false.
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.queryRange(true));
        // The save button is hidden because the action button, which asks for the password, takes
        // its place.
        mDataBinding.saveButton.setVisibility(View.GONE);
        mDataBinding.actionButton.setText(R.string.remote_load_default);
        mDataBinding.actionButton.setVisibility(View.VISIBLE);
        // false keeps the page open after a successful load, showing the range queried again.
        mDataBinding.actionButton.setOnClickListener(v -> askPassword(false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and layout manager are in place before partItems is observed, so showItems
        // always has an adapter to fill.
        mAdapter = new RemoteSettingMultiAdapter(null, this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mViewModel.getPartItems().observe(this, this::showItems);
        // The event carries the leaving flag from loadDefault; only true closes the page.
        mViewModel.saveResultEvent.observe(this, leaving -> {
            if (Boolean.TRUE.equals(leaving)) {
                finish();
            }
        });
        mViewModel.getAppearQueryException().observe(this, failed -> {
            if (Boolean.TRUE.equals(failed)) {
                SettingDialogs.showQueryExceptionTipsDialog(this, new SettingDialogs.QueryErrorListener() {
                    @Override
                    public void onRefresh() {
                        // false re-queries without raising refreshEvent.
                        mViewModel.queryRange(false);
                    }

                    @Override
                    public void onExit() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Each item's switch value is observed for the activity's lifetime. The cast holds because
     * buildItems only creates SwitchItem rows, and item ids are the label resource ids that
     * setPart expects. The initial false delivered to each observer maps to null in setPart,
     * matching the freshly built primaryData.
     */
    private void showItems(List<MultiItemEntity> items) {
        mAdapter.setNewData(items);
        for (MultiItemEntity entity : items) {
            SwitchItem item = (SwitchItem) entity;
            item.getLabelValue().observe(this, on -> mViewModel.setPart(item.getId(), Boolean.TRUE.equals(on)));
        }
    }

    /**
     * The text is read only when Confirm is tapped, and the password input type hides it as it is
     * typed. Cancel dismisses without loading, so a back-press flow stays on the page.
     */
    private void askPassword(boolean leaving) {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(this);
        builder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setTitle(R.string.IDS_PASSWORD)
                .setLeftAction(R.string.IDS_CANCEL, 2, (dialog, which) -> dialog.dismiss())
                .addAction(0, R.string.IDS_CONFIRM, 0, (dialog, which) -> {
                    dialog.dismiss();
                    mViewModel.loadDefault(builder.getEditText().getText().toString(), leaving);
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Chosen parts count as unsaved. Choosing to save goes through the password dialog with
        // leaving set to true, so the page closes only after a successful load; a wrong password
        // or a cancel keeps it open.
        if (mViewModel.checkDataChanged()) {
            SettingDialogs.showSaveTipsDialog(this, new SettingDialogs.SaveChangesListener() {
                @Override
                public void onSave() {
                    askPassword(true);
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
