/*
 * Holds one about row's data for data binding. setItemData fills the bound title, and a tap is
 * passed to the listener only once both the listener and the item are set.
 */
package com.dallatia.camviewplus.about;

import android.view.View;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.PageBean;

/** The view model of one about row: shows the item's text and hands a tap to the listener. */
public class AboutNavigator {

    /**
     * Data binding observes this field, so set updates the row text at once.
     */
    public final ObservableField<String> title = new ObservableField<>();
    private PageBean mItemData;
    private AboutItemListener mAboutItemInterface;

    public void setAboutItemInterface(AboutItemListener aboutItemInterface) {
        mAboutItemInterface = aboutItemInterface;
    }

    public void setItemData(PageBean itemData) {
        mItemData = itemData;
        // A null item clears the text and also turns off taps.
        title.set(itemData == null ? null : itemData.getValue());
    }

    public void onItemClick(View view) {
        if (mAboutItemInterface != null && mItemData != null) {
            mAboutItemInterface.onItemClick(mItemData);
        }
    }
}
