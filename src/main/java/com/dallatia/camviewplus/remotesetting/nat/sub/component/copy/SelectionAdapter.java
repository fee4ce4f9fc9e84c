/*
 * Binds channel entries for the copy screen's target grid: each SelectionEntry carries a label, a
 * tick and an enabled flag, and convert shows the label and mirrors both flags onto the selection
 * icon.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.copy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class SelectionAdapter extends BaseQuickAdapter<SelectionAdapter.SelectionEntry, BaseViewHolder> {
    public SelectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectionAdapter(int layoutResId, @Nullable List<SelectionEntry> data) {
        super(layoutResId, data);
    }

    public SelectionAdapter(@Nullable List<SelectionEntry> data) {
        super(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectionEntry item) {
        helper.setText(R.id.tv_selection, item.label);
        // Both flags are pushed on every bind, so a reused row never keeps the previous entry's
        // state; callers change an entry and then notify the adapter.
        helper.getView(R.id.iv_selection).setEnabled(item.enable);
        helper.getView(R.id.iv_selection).setSelected(item.selected);
    }

    /**
     * Mutable per-channel state that the activity changes directly before refreshing the adapter.
     */
    public static class SelectionEntry {
        private boolean selected;
        private String label;
        private boolean enable;

        public SelectionEntry(String label, boolean selected, boolean enable) {
            this.selected = selected;
            this.label = label;
            this.enable = enable;
        }

        public String getLabel() {
            return label;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Toggles rather than sets, so two taps return an entry to its earlier state.
         */
        public void onSelected() {
            selected = !selected;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
