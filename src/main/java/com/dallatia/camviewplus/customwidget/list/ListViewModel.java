/*
 * Holds the state of one list screen (title, rows and row layouts) and forwards row events and
 * saves to an OnListViewListener. ListFragment reads this state. Item rows report positions
 * through the OnItemClickCallback methods, which look up the matching rows in the data list.
 */
package com.dallatia.camviewplus.customwidget.list;

import android.util.Log;

import androidx.annotation.LayoutRes;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

import java.util.ArrayList;
import java.util.List;

public class ListViewModel extends LifecycleViewModel implements OnItemClickCallback {

    /**
     * Created lazily by getTitle so that observers and setTitle share one instance.
     */
    private MutableLiveData<String> titleDate;
    private final ObservableList<MultiTypeItem> dataList;
    private List<Integer> layouts;
    private OnListViewListener mOnListViewListener;

    public ListViewModel() {
        dataList = new ObservableArrayList<>();
        Log.e("TAG", "ListViewModel" );
    }

    /**
     * Skips ids that are already present, e.g. adding rv_item_check twice keeps one entry;
     * setLayouts does not make this check.
     */
    public void addLayout(@LayoutRes int layoutRes) {
        if(!getLayouts().contains(layoutRes)) {
            getLayouts().add(layoutRes);
        }
    }

    public MutableLiveData<String> getTitle() {
        if (titleDate == null) {
            titleDate = new MutableLiveData<>();
        }
        return titleDate;
    }

    public ObservableList<MultiTypeItem> getDatas() {
        return dataList;
    }

    public List<Integer> getLayouts() {
        if (layouts == null) {
            layouts = new ArrayList<>();
        }
        return layouts;
    }

    public void setTitle(String title) {
        getTitle().setValue(title);
    }

    /**
     * Replaces the contents of the same list object instead of swapping it, so anything holding
     * the result of getDatas sees the current rows.
     */
    public void setData(List<MultiTypeItem> datas) {
        dataList.clear();
        dataList.addAll(datas);
    }

    /**
     * Returns the listener's result for the current rows, or false when no listener is set.
     */
    public boolean doSave() {
        if (mOnListViewListener != null) {
            return mOnListViewListener.onSave(getDatas());
        } else {
            return false;
        }
    }

    public void setLayouts(List<Integer> layouts) {
        getLayouts().clear();
        getLayouts().addAll(layouts);
    }

    public void setOnListViewListener(OnListViewListener mOnListViewListener) {
        this.mOnListViewListener = mOnListViewListener;
    }

    /**
     * Each callback has a default, so a listener overrides only the events it needs; onSave and
     * onSwitch default to false.
     */
    public abstract static class OnListViewListener {
        public boolean onSave(List<MultiTypeItem> datas) {
            return false;
        }

        public void onItemClick(MultiTypeItem multiTypeItem) {
        }

        public void onChecked(MultiTypeItem multiTypeItem) {
        }

        public boolean onSwitch(MultiTypeItem multiTypeItem) {
            return false;
        }
    }

    /**
     * The position indexes dataList, so it must lie within the current rows or get throws.
     */
    @Override
    public void onItemClick(int position) {
        if (mOnListViewListener != null) {
            mOnListViewListener.onItemClick(getDatas().get(position));
        }
    }

    @Override
    public void onCheckBoxClick(int position) {
        if (mOnListViewListener != null) {
            mOnListViewListener.onChecked(getDatas().get(position));
        }
    }

    /**
     * The boolean from onSwitch is not used here.
     */
    @Override
    public void onSwitchCompatClick(int position) {
        if (mOnListViewListener != null) {
            mOnListViewListener.onSwitch(getDatas().get(position));
        }
    }
}
