/*
 * Holds everything one list row binds to: the centre text as a span builder, so colours and
 * highlights survive, two icon resources, the visibility and check states grouped in ViewStatus,
 * and the item the row stands for. Each setTvCenterContent overload builds new text and replaces
 * it in one set, so the row redraws once.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.R;

/**
 * One row of layout_selectionitem: left and right icons, the center text, a right checkbox and a
 * swipe-delete menu, holding the item it shows in data.
 */
public class SelectionItemViewModel<T> {
    public final ObservableField<SpannableStringBuilder> obserTvCenterContent = new ObservableField<>();
    public final ObservableInt obserIvRightIconRes = new ObservableInt(0);
    public final ObservableInt obserIvLeftIconRes = new ObservableInt(0);
    public final ViewStatus viewStatus = new ViewStatus();
    private T data;

    public SelectionItemViewModel() {
    }

    /**
     * The context is not used; the row behaves as if built with the no-argument constructor.
     */
    public SelectionItemViewModel(android.content.Context context) {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The text, coloured with color when it is not 0. */
    public void setTvCenterContent(String content, int color) {
        // A null content is shown as empty text.
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        // 0 means no colour, so a colour whose value is 0 can never be applied.
        if (color != 0) {
            builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        obserTvCenterContent.set(builder);
    }

    /** The text with each occurrence of keyword highlighted. */
    public void setTvCenterContent(String content, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(keyword)) {
            // The highlight colour is read from the application's resources on every call.
            int color = DallaTiaApplication.getInstance().getResources().getColor(R.color.facescr_highlight);
            // Matches never overlap: for "abab" and "ab", spans cover 0..2 and 2..4, and the
            // search then starts at 4 and stops at -1; for "aaa" and "aa", only 0..2 is coloured,
            // because the next search starts at 2.
            int start = content.indexOf(keyword);
            while (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(keyword, start + keyword.length());
            }
        }
        obserTvCenterContent.set(builder);
    }

    public void setTvCenterContent(String content, int textVisibility, int rightIconVisibility) {
        // Plain, uncoloured text, and the visibilities of the text and the right icon are set at
        // the same time.
        setTvCenterContent(content, 0);
        viewStatus.obserTvCenterContentVisiblity.set(textVisibility);
        viewStatus.obserIvRightIconVisiblity.set(rightIconVisibility);
    }

    /**
     * Defaults: checkbox and both icons hidden, text shown, swipe-delete visible, checkbox
     * unchecked and left swipe off.
     */
    public static class ViewStatus {
        public final ObservableBoolean obserCheckboxRightChecked = new ObservableBoolean(false);
        public final ObservableInt obserCheckboxRightIconVisiblity = new ObservableInt(View.GONE);
        public final ObservableInt obserIvRightIconVisiblity = new ObservableInt(View.GONE);
        public final ObservableInt obserIvLeftIconVisiblity = new ObservableInt(View.GONE);
        public final ObservableInt obserTvCenterContentVisiblity = new ObservableInt(View.VISIBLE);
        public final ObservableInt obserVisiblitySwipDeleted = new ObservableInt(View.VISIBLE);
        public final ObservableBoolean obserCanLeftSwip = new ObservableBoolean(false);
    }
}
