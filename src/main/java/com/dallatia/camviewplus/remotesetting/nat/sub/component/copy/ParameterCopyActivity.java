/*
 * Lets the user pick one source channel from a spinner and any number of other channels as copy
 * targets in a two-column grid, then returns that choice on leaving the screen. onCreate reads the
 * channel labels and the current channel from the intent. The source position, index, is shared by
 * the spinner callback, the grid entries and the back result. The entry at index is kept disabled
 * so the source cannot also be a target. Select-all and single taps keep allSelected in step with
 * the enabled entries only.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.copy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.databinding.ActivityParameterCopyBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerItem;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ParameterCopyActivity extends AppCompatActivity {

    public static final String KEY_CHS = "Channels";
    public static final String KEY_CUR_CH = "CurrentChannel";

    private ActivityParameterCopyBinding mBinding;
    private List<String> channels;
    private SelectionAdapter selectionAdapter;
    private boolean allSelected;
    /**
     * Position of the source channel in channels; indexOf yields -1 when the intent's current
     * channel is not in the list.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_parameter_copy);
        channels = getIntent().getStringArrayListExtra(KEY_CHS);
        index = channels.indexOf(getIntent().getStringExtra(KEY_CUR_CH));
        initView();
    }

    @Override
    public void onBackPressed() {
        // Only entries both enabled and ticked count. Example: channels A,B,C,D with source B and
        // ticks on C and D return B plus [C, D]; with no ticks the caller gets RESULT_CANCELED and
        // no intent.
        ArrayList<String> selection = new ArrayList<>();
        for (SelectionAdapter.SelectionEntry entry : selectionAdapter.getData()) {
            if (entry.isEnable() && entry.isSelected()) selection.add(entry.getLabel());
        }
        if (selection.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            intent.putExtra(KEY_CUR_CH, channels.get(index));
            intent.putExtra(KEY_CHS, selection);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    private void initView() {
        // statusbar drawable
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // main channel
        ChannelSpinnerAdapter adapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel,
                R.layout.remote_setting_spinner_channel_list);
        List<SpinnerItem> items = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) items.add(new SpinnerItem(channels.get(i), index == i));
        adapter.setNewData(items);
        mBinding.spinnerChannel.setAdapter(adapter);
        mBinding.spinnerChannel.setSelection(index);
        mBinding.spinnerChannel.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {

            @Override
            public void onSpinnerOpened(Spinner spinner) {
                mBinding.spinnerChannel.setBackgroundResource(R.drawable.spinner_border_bg_selected);
            }

            @Override
            public void onSpinnerClosed(Spinner spinner) {
                mBinding.spinnerChannel.setBackgroundResource(R.drawable.spinner_border_bg_normal);
            }
        });
        mBinding.spinnerChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setCurSelect(position);
                adapter.notifyDataSetChanged();
                index = position;
                // update selections data
                List<SelectionAdapter.SelectionEntry> entries = selectionAdapter.getData();
                for (int i = 0; i < entries.size(); i++) {
                    SelectionAdapter.SelectionEntry entry = entries.get(i);
                    // Moving the source disables the new source entry, re-enables the old one and
                    // clears every tick, so targets picked for the previous source do not carry
                    // over.
                    entry.setEnable(i != index);
                    entry.setSelected(false);
                }
                selectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // select all
        mBinding.llSelectAll.setOnClickListener(this::toggleSelectAll);
        mBinding.ivSelectAll.setSelected(allSelected);
        // selections
        List<SelectionAdapter.SelectionEntry> selections = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            // Every channel except the source starts enabled and unticked; with four channels and
            // index 1 the entries are enabled, disabled, enabled, enabled.
            selections.add(new SelectionAdapter.SelectionEntry(channels.get(i), false, (i != index)));
        }
        selectionAdapter = new SelectionAdapter(R.layout.item_setting_selection, selections);
        selectionAdapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(selections, adapter1, view, position));
        mBinding.rvSelection.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rvSelection.setAdapter(selectionAdapter);
        mBinding.ivBack.setOnClickListener(this::onBackClick);
    }

    private void toggleSelectAll(View v) {
        allSelected = !allSelected;
        List<SelectionAdapter.SelectionEntry> data = selectionAdapter.getData();
        for (SelectionAdapter.SelectionEntry entry : data) {
            // Disabled entries keep their state, so in the example above select-all ticks entries
            // 0, 2 and 3 only.
            if (entry.isEnable()) entry.setSelected(allSelected);
        }
        selectionAdapter.notifyDataSetChanged();
        mBinding.ivSelectAll.setSelected(allSelected);
    }

    /**
     * allSelected stays true only when no enabled entry is unticked, so ticking the last open
     * target by hand makes the next select-all tap clear everything.
     */
    private void updateAll() {
        boolean isAll = true;
        for (SelectionAdapter.SelectionEntry entry : selectionAdapter.getData()) {
            if (entry.isEnable() && !entry.isSelected()) {
                isAll = false;
                break;
            }
        }
        allSelected = isAll;
        mBinding.ivSelectAll.setSelected(isAll);
    }

    private void onItemClick(List<SelectionAdapter.SelectionEntry> entries, BaseQuickAdapter adapter, View view, int position) {
        SelectionAdapter.SelectionEntry entry = entries.get(position);
        // A tap flips the tick even on a disabled entry; updateAll and onBackPressed both skip
        // disabled entries, so such a tick never reaches the result.
        entry.onSelected();
        selectionAdapter.notifyItemChanged(position);
        updateAll();
    }

    private void onBackClick(View view) {
        // The back icon goes through onBackPressed so the result is set the same way as for the
        // system back key.
        onBackPressed();
    }
}
