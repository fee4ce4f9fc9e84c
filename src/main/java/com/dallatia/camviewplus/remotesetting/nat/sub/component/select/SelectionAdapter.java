/*
 * Draws each SelectItem into a cell of the given layout by setting the label text and the check
 * mark. It only reads the item's state, so a toggled item shows its new state once its cell is
 * bound again.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.select;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * Grid of the multi-select screen: each cell shows a choice's label and its check state.
 */
public class SelectionAdapter extends BaseQuickAdapter<SelectItem, BaseViewHolder> {

    public SelectionAdapter(int layoutResId, @Nullable List<SelectItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectItem item) {
        helper.setText(R.id.tv_selection, item.getLabel());
        // The image view's selected state is what marks the cell as checked or unchecked.
        helper.getView(R.id.iv_selection).setSelected(item.isSelected());
    }
}
