/*
 * Child row of a ChannelGroupItem, reporting item type 1, with an observable name and checked flag
 * for data binding. Clicking its checkbox makes this row the only checked one in its group and
 * copies its name into the group's selectedChannelName.
 */
package com.dallatia.camviewplus.remotesetting.channelitem;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChannelItem implements MultiItemEntity {
    private static final String TAG = "c";
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableBoolean checked = new ObservableBoolean(false);

    /**
     * Must be set through setLevel0ItemViewModel before onCheckBoxClick runs, since that method
     * dereferences it.
     */
    private ChannelGroupItem level0ItemViewModel = null;
    /**
     * Stays -1 until setTypeValue is called.
     */
    private int typeValue = -1;

    @Override
    public int getItemType() {
        return 1;
    }

    public void setRsChannel() {
    }

    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            for (ChannelItem item : this.level0ItemViewModel.getSubItems()) {
                // equals is not overridden here, so this compares by identity: only the clicked
                // row is checked, even if siblings share its name.
                if (item.equals(this)) {
                    item.checked.set(true);
                    this.level0ItemViewModel.selectedChannelName.set(item.name.get());
                } else {
                    item.checked.set(false);
                }
            }
        }
    }

    public ChannelGroupItem getLevel0ItemViewModel() {
        return level0ItemViewModel;
    }

    public void setLevel0ItemViewModel(ChannelGroupItem level0ItemViewModel) {
        this.level0ItemViewModel = level0ItemViewModel;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }
}
