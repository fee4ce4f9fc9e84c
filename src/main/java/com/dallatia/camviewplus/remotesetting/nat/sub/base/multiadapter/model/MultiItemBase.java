/*
 * Common state for every row in the multi-type settings list: an id, a label given as text or
 * resource id, a typed value, input limits and a disabled flag. It implements the adapter
 * library's MultiItemEntity but leaves getItemType to subclasses; each subclass returns its own id
 * so the adapter can pick a view per row. The value can be held as LiveData or as a data-binding
 * ObservableField. Each constructor sets at most one of them and leaves the other at its fresh
 * default.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import android.text.InputType;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.base.SingleLiveEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class MultiItemBase<T> implements MultiItemEntity {
    private int itemId;
    private int labelId;
    private String labelText;
    /**
     * Defaults are text input without keyboard suggestions and at most 32 characters.
     */
    private int inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    private int inputLength = 32;
    /**
     * The constructor that takes a LiveData replaces this default object outright rather than
     * filling it.
     */
    private MutableLiveData<T> labelValue = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> disable = new MutableLiveData<>(false);
    private ObservableField<T> observableLabelValue = new ObservableField<>();

    public MultiItemBase(int id) {
        this.itemId = id;
    }

    /**
     * Only constructor that sets labelId; the others leave it at 0.
     */
    public MultiItemBase(int id, int labelId, String labelText) {
        this.itemId = id;
        this.labelId = labelId;
        this.labelText = labelText;
    }

    public MultiItemBase(int id, String labelText) {
        this.itemId = id;
        this.labelText = labelText;
    }

    public MultiItemBase(int id, String labelText, MutableLiveData<T> labelValue) {
        this.itemId = id;
        this.labelText = labelText;
        this.labelValue = labelValue;
    }

    public MultiItemBase(int id, String labelText, ObservableField<T> labelValue) {
        this.itemId = id;
        this.labelText = labelText;
        this.observableLabelValue = labelValue;
    }

    public String getLabelText() {
        return labelText;
    }

    public MutableLiveData<T> getLabelValue() {
        return labelValue;
    }

    public int getId() {
        return itemId;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getInputLength() {
        return inputLength;
    }

    public void setInputLength(int inputLength) {
        this.inputLength = inputLength;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int stringId) {
        this.labelId = stringId;
    }

    public MutableLiveData<Boolean> getDisable() {
        return disable;
    }

    public ObservableField<T> getObservableLabelValue() {
        return observableLabelValue;
    }

    public void setObservableLabelValue(ObservableField<T> observableLabelValue) {
        this.observableLabelValue = observableLabelValue;
    }

    /**
     * Marker annotation kept only in source, so nothing can read it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    public @interface BindingTarget {
    }
}
