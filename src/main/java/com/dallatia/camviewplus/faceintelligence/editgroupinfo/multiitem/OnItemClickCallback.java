/*
 * Set on each face view model by RecyclerQuickAdapter, so a row reports its clicks with its stored
 * position.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

/**
 * Clicks of a multi-type list row, reported by the row's adapter position.
 */
public interface OnItemClickCallback {

    void onItemClick(int position);

    void onCheckBoxClick(int position);

    void onSwitchCompatClick(int position);
}
