/*
 * Holds the bindable state for one page of a thumbnail pager: a time label, a bitmap, a
 * play-button flag and a payload of type T set by the caller. onPlay posts an AIPlaybackByTime
 * event on the shared ActionEventBus and leaves playback to its subscribers.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.graphics.Bitmap;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.adapter.pageradapte.PagerItemBase;
import com.dallatia.camviewplus.event.ActionEventBus;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;

public class FaceThumbnailsPagerViewModel<T> extends PagerItemBase {
    private static final String TAG = FaceThumbnailsPagerViewModel.class.getSimpleName();
    public final ViewStatus viewStatus;
    public ObservableField<String> obserTime = new ObservableField<>("");
    public ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    private T data;

    public FaceThumbnailsPagerViewModel() {
        viewStatus = new ViewStatus();
    }

    public T getData() {
        return data;
    }

    public void setData(T obj) {
        data = obj;
    }

    /**
     * The event carries only this page's position from PagerItemBase, so subscribers must map that
     * index back to their own data.
     */
    public void onPlay() {
        ActionEventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.AIPlaybackByTime, getPosition()));
    }

    public static class ViewStatus {
        public ObservableBoolean observeShowPlay = new ObservableBoolean(true);
    }
}
