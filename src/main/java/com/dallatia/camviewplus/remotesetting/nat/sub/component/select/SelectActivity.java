/*
 * Shows a titled two-column grid of choices taken from the intent and returns the ticked ones when
 * the screen is left. onCreate builds one item per range value, pre-ticking those also found in
 * the select list. Taps, select-all and updateAll keep allSelected matching the items.
 * onBackPressed sends the ticked keys back under the same select key that carried the initial
 * ticks in.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivitySelectBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends AppCompatActivity {

    public static final String KEY_RANGE = "range";
    public static final String KEY_SELECT = "select";
    public static final String KEY_TITLE = "title";

    private ArrayList<String> range;
    private ArrayList<String> selectValues;
    private ActivitySelectBinding mBinding;
    private SelectionAdapter mAdapter;
    private boolean allSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        range = getIntent().getStringArrayListExtra(KEY_RANGE);
        selectValues = getIntent().getStringArrayListExtra(KEY_SELECT);
        mBinding.tvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
        mBinding.ivBack.setOnClickListener(this::onBackClick);
        List<SelectItem> selections = new ArrayList<>();
        for (int i = 0; i < range.size(); i++) {
            // Key and label are both the range string and contains compares with equals, so range
            // [1,2,3] with select [2,9] starts with only 2 ticked and 9 is dropped.
            selections.add(new SelectItem(range.get(i), range.get(i), selectValues.contains(range.get(i))));
        }
        mAdapter = new SelectionAdapter(R.layout.item_setting_selection, selections);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(selections, adapter, view, position));
        mBinding.rvSelection.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rvSelection.setAdapter(mAdapter);
        mBinding.llSelectAll.setOnClickListener(this::toggleSelectAll);
        // Matches the select-all icon to the initial ticks; it starts selected when every range
        // value is preselected, and also for an empty range, where no unticked item is found.
        updateAll();
    }

    @Override
    public void onBackPressed() {
        ArrayList<String> result = new ArrayList<>();
        for (SelectItem item : mAdapter.getData()) {
            // Keys come out in range order, not tap order, and the result is RESULT_OK even when
            // nothing is ticked, so the caller gets an empty list rather than a cancel.
            if (item.isSelected()) result.add(item.getKey());
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(KEY_SELECT, result);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onItemClick(List<SelectItem> entries, BaseQuickAdapter adapter, View view, int position) {
        SelectItem entry = entries.get(position);
        entry.onSelected();
        mAdapter.notifyItemChanged(position);
        updateAll();
    }

    private void toggleSelectAll(View v) {
        allSelected = !allSelected;
        List<SelectItem> data = mAdapter.getData();
        for (SelectItem entry : data) {
            // There is no enabled flag on these items, so select-all ticks or clears every one.
            entry.setSelected(allSelected);
        }
        mAdapter.notifyDataSetChanged();
        mBinding.ivSelectAll.setSelected(allSelected);
    }

    private void updateAll() {
        boolean isAll = true;
        for (SelectItem entry : mAdapter.getData()) {
            if (!entry.isSelected()) {
                isAll = false;
                break;
            }
        }
        allSelected = isAll;
        mBinding.ivSelectAll.setSelected(isAll);
    }
}
