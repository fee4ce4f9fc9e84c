/*
 * Holds the bindable state of one face tile: text, bitmap, check state, the visibility of text and
 * check box, and the data item the tile stands for. Clicks are forwarded as the tile's position to
 * an OnItemClickCallback. The adapter must set position and mItemClickCallback before the tile can
 * react.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

/**
 * One face tile (layout_facelistitem): its thumbnail, name and check box. The adapter hands it its
 * position and the screen's click callback; taps on the tile and on the box go there.
 */
public class FaceListItemViewModel<T> {
    public final ObservableField<String> obserText = new ObservableField<>("");
    public final ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    public final ObservableBoolean obserCheck = new ObservableBoolean(false);
    public final ViewStatus viewStatus = new ViewStatus();
    /**
     * Must equal the tile's adapter index, because the callbacks receive this number rather than
     * the data.
     */
    public int position;
    public OnItemClickCallback mItemClickCallback;
    private T data;

    /**
     * The context is not kept.
     */
    public FaceListItemViewModel(Context context) {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Sets text and its visibility together. Text and check box both start GONE, so a tile shows
     * neither until told to.
     */
    public void setTextView(String text, int visibility) {
        obserText.set(text);
        viewStatus.obserVisiblityTextView.set(visibility);
    }

    public void onItemClick() {
        // With no callback set, a tap is ignored; the same holds for the check box below.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public void onCheckBoxClick() {
        if (mItemClickCallback != null) {
            mItemClickCallback.onCheckBoxClick(position);
        }
    }

    public static class ViewStatus {
        public final ObservableInt obserVisiblityTextView = new ObservableInt(View.GONE);
        public final ObservableInt obserVisiblityCheckBox = new ObservableInt(View.GONE);
    }
}
