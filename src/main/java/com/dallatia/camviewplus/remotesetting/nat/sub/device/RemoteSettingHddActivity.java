/*
 * Shows the device's disks and its overwrite mode from a DiskSettingsViewModel and saves the mode
 * back. The spinner feeds the view model's chosen position, while mSavedPosition holds the
 * position last known to be on the device. Comparing the two is how back decides whether to ask
 * about saving. A value of -1 there means the disks have not arrived yet, in which case save does
 * nothing and back leaves at once. Formatting asks for a password in a dialog and sends it with
 * the disk's index.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DiskSpinnerAdapter;
import com.dallatia.camviewplus.adapter.RemoteHddAdapter;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.hdd.SdCardInfo;
import com.dallatia.camviewplus.remotesetting.hdd.SelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The disks of a device (extra "DevicePrimaryKey"): each disk's state and space, the device's
 * overwrite mode, saved to the device, and formatting a disk after the device password is given.
 */
public class RemoteSettingHddActivity extends AppCompatActivity {

    /**
     * The format type sent with every format request.
     */
    private static final String FORMAT_TYPE = "Normal";

    private DiskSettingsViewModel mViewModel;
    private RemoteHddAdapter mHddAdapter;
    private DiskSpinnerAdapter mOverwriteAdapter;
    private Spinner mOverwriteSpinner;
    /** The overwrite position the device holds: a different pick is an unsaved change. */
    private int mSavedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1L));
        if (device == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_remote_setting_hdd);
        ((TextView) findViewById(R.id.rs_title)).setText(R.string.REMOTESETTING_DEVICE_HDD);
        findViewById(R.id.rs_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rs_save).setOnClickListener(v -> save());

        mHddAdapter = new RemoteHddAdapter(R.layout.remote_setting_hdd_item, this);
        // A tap on any child view of a disk row opens the password dialog for that disk.
        mHddAdapter.setOnItemChildClickListener((adapter, view, position) -> askFormatPassword(mHddAdapter.getItem(position)));
        RecyclerView list = findViewById(R.id.rv_hdd);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mHddAdapter);

        mOverwriteAdapter = new DiskSpinnerAdapter(R.layout.remote_setting_hdd_spinner, R.layout.remote_setting_hdd_spinner_list);
        mOverwriteSpinner = findViewById(R.id.sp_overwrite);
        mOverwriteSpinner.setAdapter(mOverwriteAdapter);
        mOverwriteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The view model keeps the picked position for saving, and the adapter uses it to
                // mark the current choice.
                mViewModel.setHddSpinnerPosition(position);
                mOverwriteAdapter.setCurSelect(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mViewModel = new DiskSettingsViewModel(this, device);
        mViewModel.getOverWriteMutable().observe(this, this::showOverwriteOptions);
        mViewModel.getHddItemData().observe(this, this::showDisks);
        mViewModel.getAppearQueryException().observe(this, error -> {
            if (error) {
                showQueryError();
            }
        });
    }

    private void showOverwriteOptions(List<String> labels) {
        List<SelectItem> items = new ArrayList<>();
        for (String label : labels) {
            // The labels are wrapped in the hdd SelectItem, not the one used by the multi-select
            // screen.
            items.add(new SelectItem(label));
        }
        mOverwriteAdapter.setNewData(items);
        mOverwriteAdapter.notifyDataSetChanged();
    }

    private void showDisks(List<SdCardInfo> disks) {
        List<SdCardInfo> shown = new ArrayList<>();
        for (SdCardInfo disk : disks) {
            if (disk.getSdInfo() != null) { // the empty card stands for "no disk"
                shown.add(disk);
            }
        }
        mHddAdapter.setNewData(shown);
        // The overwrite position is read from the first entry of the unfiltered list, so the list
        // must hold at least one entry, even if that entry is the empty card.
        mSavedPosition = disks.get(0).getOverwritePosition();
        // The selection is applied only when the options are already in the adapter; for example,
        // position 2 needs at least 3 options. Otherwise the spinner stays as it was, though
        // mSavedPosition still holds the device's position.
        if (mSavedPosition >= 0 && mSavedPosition < mOverwriteAdapter.getCount()) {
            mOverwriteSpinner.setSelection(mSavedPosition);
            mViewModel.setHddSpinnerPosition(mSavedPosition);
            mOverwriteAdapter.setCurSelect(mSavedPosition);
        }
    }

    private void save() {
        // There is nothing to save before the disks have arrived.
        if (mSavedPosition < 0) {
            return;
        }
        mViewModel.saveData();
        // The position just sent counts as the device's from now on, so back no longer asks.
        mSavedPosition = mViewModel.hddSpinnerPosition;
    }

    private void askFormatPassword(SdCardInfo disk) {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(this);
        // The typed password is masked.
        builder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setTitle(R.string.IDS_PASSWORD)
                .setLeftAction(R.string.IDS_CANCEL, 2, (dialog, which) -> dialog.dismiss())
                .addAction(0, R.string.IDS_FORMAT, 0, (dialog, which) -> {
                    dialog.dismiss();
                    // The password is read when Format is tapped, from the builder's field
                    // captured by this lambda.
                    mViewModel.hddFormat(builder.getEditText().getText().toString(), disk.getIndex(), FORMAT_TYPE);
                })
                .show();
    }

    private void showQueryError() {
        new CustomDialog.MessageDialogBuilder(this)
                .setMessage(R.string.IDS_QUERY_FAILED)
                .setLeftAction(R.string.IDS_CANCEL, 2, (dialog, which) -> {
                    dialog.dismiss();
                    // Cancel leaves the screen.
                    finish();
                })
                .addAction(0, R.string.IDS_REFRESH, 0, (dialog, which) -> {
                    dialog.dismiss();
                    // Refresh queries the device again.
                    mViewModel.refresh();
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Not loaded yet, or still on the device's position: leave without asking.
        if (mSavedPosition < 0 || mViewModel.hddSpinnerPosition == mSavedPosition) {
            finish();
            return;
        }
        new CustomDialog.MessageDialogBuilder(this)
                .setMessage(R.string.REMOTESETTING_SAVE_CHANGES)
                .setLeftAction(R.string.IDS_CANCEL, 2, (dialog, which) -> {
                    dialog.dismiss();
                    // Cancel drops the pick and leaves.
                    finish();
                })
                .addAction(0, R.string.IDS_CONFIRM, 0, (dialog, which) -> {
                    dialog.dismiss();
                    // Confirm saves and stays on the screen.
                    save();
                })
                .show();
    }
}
