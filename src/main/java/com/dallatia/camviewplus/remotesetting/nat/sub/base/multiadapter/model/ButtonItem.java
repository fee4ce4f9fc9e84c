/*
 * Row model for a clickable button in the settings list. It reports its own view type and passes
 * each tap on to a single optional listener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

/**
 * Button to be displayed in the table
 */
public class ButtonItem extends MultiItemBase<String> {

    private ButtonClickListener buttonClickListener;

    public ButtonItem(int id) {
        super(id);
    }

    public ButtonItem(int id, String labelText) {
        super(id, labelText);
    }

    public ButtonItem(int id, String labelText, MutableLiveData<String> labelValue) {
        super(id, labelText, labelValue);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_button_item;
    }

    /**
     * Does nothing when no listener has been set, so calling it before setButtonClick causes no
     * error.
     */
    public void onClick() {
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClick();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns clicks back into no-ops.
     */
    public void setButtonClick(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        void onButtonClick();
    }
}
