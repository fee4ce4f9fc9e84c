/*
 * Exposes every view of the split selector. For each split count (1, 4, 6, 8, 9 and 16) there is
 * an icon and a layout in the portrait row, and a Land pair in the landscape row. The
 * SplitViewModel sits in a bindable slot; a concrete subclass implements setViewmodel, and
 * getViewmodel returns what is held.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.split.SplitViewModel;

/**
 * Base binding for layout_split: the split buttons (portrait row llSplit, landscape row llSplitLand).
 */
public abstract class LayoutSplitBinding extends ViewDataBinding {
    /**
     * Icons come in portrait and Land pairs for each split count. The fields follow sorted name
     * order, so ivSplit16 comes before ivSplit1Land.
     */
    @NonNull
    public final ImageView ivSplit1;

    @NonNull
    public final ImageView ivSplit16;

    @NonNull
    public final ImageView ivSplit16Land;

    @NonNull
    public final ImageView ivSplit1Land;

    @NonNull
    public final ImageView ivSplit4;

    @NonNull
    public final ImageView ivSplit4Land;

    @NonNull
    public final ImageView ivSplit6;

    @NonNull
    public final ImageView ivSplit6Land;

    @NonNull
    public final ImageView ivSplit8;

    @NonNull
    public final ImageView ivSplit8Land;

    @NonNull
    public final ImageView ivSplit9;

    @NonNull
    public final ImageView ivSplit9Land;

    /**
     * Layouts also come in portrait and Land pairs for the same six counts, in the same sorted
     * order as the icons.
     */
    @NonNull
    public final LinearLayout layoutSplit1;

    @NonNull
    public final LinearLayout layoutSplit16;

    @NonNull
    public final LinearLayout layoutSplit16Land;

    @NonNull
    public final LinearLayout layoutSplit1Land;

    @NonNull
    public final LinearLayout layoutSplit4;

    @NonNull
    public final LinearLayout layoutSplit4Land;

    @NonNull
    public final LinearLayout layoutSplit6;

    @NonNull
    public final LinearLayout layoutSplit6Land;

    @NonNull
    public final LinearLayout layoutSplit8;

    @NonNull
    public final LinearLayout layoutSplit8Land;

    @NonNull
    public final LinearLayout layoutSplit9;

    @NonNull
    public final LinearLayout layoutSplit9Land;

    @NonNull
    public final LinearLayout llSplit;

    @NonNull
    public final LinearLayout llSplit1;

    @NonNull
    public final LinearLayout llSplit2;

    @NonNull
    public final LinearLayout llSplitLand;

    @NonNull
    public final LinearLayout llSplitLand1;

    @NonNull
    public final LinearLayout llSplitLand2;

    @NonNull
    public final View view1;

    @NonNull
    public final View view3;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @Bindable
    protected SplitViewModel mViewmodel;

    /**
     * Thirty-four views arrive in sorted field order, not numeric order. The twelve ImageViews
     * share one type and the eighteen LinearLayouts another, so passing ivSplit1Land where
     * ivSplit16Land belongs compiles but wires the wrong button.
     */
    protected LayoutSplitBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivSplit1, ImageView ivSplit16, ImageView ivSplit16Land, ImageView ivSplit1Land, ImageView ivSplit4, ImageView ivSplit4Land, ImageView ivSplit6, ImageView ivSplit6Land, ImageView ivSplit8, ImageView ivSplit8Land, ImageView ivSplit9, ImageView ivSplit9Land, LinearLayout layoutSplit1, LinearLayout layoutSplit16, LinearLayout layoutSplit16Land, LinearLayout layoutSplit1Land, LinearLayout layoutSplit4, LinearLayout layoutSplit4Land, LinearLayout layoutSplit6, LinearLayout layoutSplit6Land, LinearLayout layoutSplit8, LinearLayout layoutSplit8Land, LinearLayout layoutSplit9, LinearLayout layoutSplit9Land, LinearLayout llSplit, LinearLayout llSplit1, LinearLayout llSplit2, LinearLayout llSplitLand, LinearLayout llSplitLand1, LinearLayout llSplitLand2, View view1, View view3, View view5, View view6) {
        // The super call must come first, so the base takes the root and the observed-field count
        // before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.ivSplit1 = ivSplit1;
        this.ivSplit16 = ivSplit16;
        this.ivSplit16Land = ivSplit16Land;
        this.ivSplit1Land = ivSplit1Land;
        this.ivSplit4 = ivSplit4;
        this.ivSplit4Land = ivSplit4Land;
        this.ivSplit6 = ivSplit6;
        this.ivSplit6Land = ivSplit6Land;
        this.ivSplit8 = ivSplit8;
        this.ivSplit8Land = ivSplit8Land;
        this.ivSplit9 = ivSplit9;
        this.ivSplit9Land = ivSplit9Land;
        this.layoutSplit1 = layoutSplit1;
        this.layoutSplit16 = layoutSplit16;
        this.layoutSplit16Land = layoutSplit16Land;
        this.layoutSplit1Land = layoutSplit1Land;
        this.layoutSplit4 = layoutSplit4;
        this.layoutSplit4Land = layoutSplit4Land;
        this.layoutSplit6 = layoutSplit6;
        this.layoutSplit6Land = layoutSplit6Land;
        this.layoutSplit8 = layoutSplit8;
        this.layoutSplit8Land = layoutSplit8Land;
        this.layoutSplit9 = layoutSplit9;
        this.layoutSplit9Land = layoutSplit9Land;
        this.llSplit = llSplit;
        this.llSplit1 = llSplit1;
        this.llSplit2 = llSplit2;
        this.llSplitLand = llSplitLand;
        this.llSplitLand1 = llSplitLand1;
        this.llSplitLand2 = llSplitLand2;
        this.view1 = view1;
        this.view3 = view3;
        this.view5 = view5;
        this.view6 = view6;
    }

    public abstract void setViewmodel(@Nullable SplitViewModel viewmodel);

    /**
     * Returns the held model as stored; it is null whenever no model is held.
     */
    @Nullable
    public SplitViewModel getViewmodel() {
        return mViewmodel;
    }
}
