/*
 * Row with a text value and three independent drop-downs; each drop-down has its own option list,
 * selected text and selected index. The text lives in contentText, an ObservableField supplied by
 * the caller, not in the base value fields. No method in this class links the three drop-downs or
 * writes contentText from their selections.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class TextThreeSpinnerItem extends MultiItemBase<String> {
    /**
     * Option lists start empty, and their setters replace them with the caller's list rather than
     * copying it.
     */
    private List<String> firstItems = new ArrayList<>();
    private MutableLiveData<String> checkedFirstItem = new MutableLiveData<>();
    /**
     * An index can drift from its matching text, since nothing here updates one from the other.
     */
    private MutableLiveData<Integer> checkedFirstPosition = new SingleLiveEvent<>();
    private List<String> secondItems = new ArrayList<>();
    private MutableLiveData<String> checkedSecondItem = new MutableLiveData<>();
    private MutableLiveData<Integer> checkedSecondPosition = new SingleLiveEvent<>();
    private List<String> thirdItems = new ArrayList<>();
    private MutableLiveData<String> checkedThirdItem = new MutableLiveData<>();
    private MutableLiveData<Integer> checkedThirdPosition = new SingleLiveEvent<>();
    /**
     * Public and also reachable through its getter and setter. setContentText replaces the object
     * a view may already have bound to.
     */
    public ObservableField<String> contentText;

    public TextThreeSpinnerItem(int id, String labelText, ObservableField<String> labelValue) {
        super(id, labelText);
        // labelValue is kept only here; getObservableLabelValue still returns the base class's own
        // separate field.
        contentText = labelValue;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_text_three_spinner_item;
    }

    public MutableLiveData<String> getCheckedFirstItem() {
        return checkedFirstItem;
    }

    public MutableLiveData<Integer> getCheckedFirstPosition() {
        return checkedFirstPosition;
    }

    public MutableLiveData<String> getCheckedSecondItem() {
        return checkedSecondItem;
    }

    public MutableLiveData<Integer> getCheckedSecondPosition() {
        return checkedSecondPosition;
    }

    public MutableLiveData<String> getCheckedThirdItem() {
        return checkedThirdItem;
    }

    public MutableLiveData<Integer> getCheckedThirdPosition() {
        return checkedThirdPosition;
    }

    public ObservableField<String> getContentText() {
        return contentText;
    }

    public void setContentText(ObservableField<String> contentText) {
        this.contentText = contentText;
    }

    public List<String> getFirstItems() {
        return firstItems;
    }

    public void setFirstItems(List<String> firstItems) {
        this.firstItems = firstItems;
    }

    public List<String> getSecondItems() {
        return secondItems;
    }

    public void setSecondItems(List<String> secondItems) {
        this.secondItems = secondItems;
    }

    public List<String> getThirdItems() {
        return thirdItems;
    }

    public void setThirdItems(List<String> thirdItems) {
        this.thirdItems = thirdItems;
    }
}
