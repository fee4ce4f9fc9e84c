/*
 * Holds every view of a selection row (the check box, two icons, swipDeletedLayout with
 * swipDelete, four guidelines and the centre text) along with the row's model. A concrete subclass
 * implements setData, and getData hands back whatever model is held at the moment.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;

/** Binding of layout_selectionitem: a SelectionItemViewModel row (variable 6, "data"). */
public abstract class LayoutSelectionitemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkboxRight;
    @NonNull
    public final ConstraintLayout contentview;
    @NonNull
    public final Guideline guidelineVerticalMarginleft12;
    @NonNull
    public final Guideline guidelineVerticalMarginright12;
    @NonNull
    public final Guideline guidelineVerticalPercent1;
    @NonNull
    public final Guideline guidelineVerticalPercent9;
    @NonNull
    public final ImageView ivLeftIcon;
    @NonNull
    public final ImageView ivRightIcon;
    @NonNull
    public final RelativeLayout swipDeletedLayout;
    @NonNull
    public final ImageView swipDelete;
    @NonNull
    public final TextView tvCenterContent;
    /**
     * Written by the concrete binding and read by getData; nothing here notifies observers when it
     * changes.
     */
    protected SelectionItemViewModel mData;

    /**
     * Eleven views arrive in a fixed order. The three ImageViews (ivLeftIcon, ivRightIcon,
     * swipDelete) share a type, as do the four Guidelines, so a swapped argument compiles but
     * binds the wrong view.
     */
    protected LayoutSelectionitemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkboxRight,
            ConstraintLayout contentview, Guideline guidelineVerticalMarginleft12, Guideline guidelineVerticalMarginright12,
            Guideline guidelineVerticalPercent1, Guideline guidelineVerticalPercent9, ImageView ivLeftIcon, ImageView ivRightIcon,
            RelativeLayout swipDeletedLayout, ImageView swipDelete, TextView tvCenterContent) {
        super(bindingComponent, root, localFieldCount);
        this.checkboxRight = checkboxRight;
        this.contentview = contentview;
        this.guidelineVerticalMarginleft12 = guidelineVerticalMarginleft12;
        this.guidelineVerticalMarginright12 = guidelineVerticalMarginright12;
        this.guidelineVerticalPercent1 = guidelineVerticalPercent1;
        this.guidelineVerticalPercent9 = guidelineVerticalPercent9;
        this.ivLeftIcon = ivLeftIcon;
        this.ivRightIcon = ivRightIcon;
        this.swipDeletedLayout = swipDeletedLayout;
        this.swipDelete = swipDelete;
        this.tvCenterContent = tvCenterContent;
    }

    /**
     * This is abstract: the concrete binding decides how the model reaches the views.
     */
    public abstract void setData(@Nullable SelectionItemViewModel data);

    /**
     * Returns the stored field directly, which is null while no model is held, so callers must
     * check before use.
     */
    @Nullable
    public SelectionItemViewModel getData() {
        return mData;
    }
}
