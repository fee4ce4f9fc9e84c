/*
 * Holds one toolbar entry of a multi-type list, the rows shown under it, and observable state for
 * data binding. Its icon starts as the face selector drawable and it starts unselected; clicks go
 * to the inherited callback with the inherited position.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;

import java.util.ArrayList;
import java.util.List;

public class FaceIntelligenceToolbarItemViewModel extends MultiTypeItem {


    private List<MultiTypeItem> dataList = new ArrayList<>();

    public final ViewStatus viewStatus = new ViewStatus();

    public List<MultiTypeItem> getDataList() {
        return dataList;
    }


    @Override
    public void onItemClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public void setDataList(List<MultiTypeItem> list) {
        // Appends rather than replaces, so calling it twice keeps both sets of rows.
        dataList.addAll(list);
    }

    public static class ViewStatus {
        public final ObservableBoolean obserSelected = new ObservableBoolean(false);
        public final ObservableInt obserImage = new ObservableInt(R.drawable.selector_face);
    }
}
