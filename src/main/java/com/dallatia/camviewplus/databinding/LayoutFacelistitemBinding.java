/*
 * Declares a face list tile's check box, layout, image and caption, together with its
 * FaceListItemViewModel. The subclass hands in the found views and implements setData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;

/** Binding of layout_facelistitem: one face tile (variable 6, "data"). */
public abstract class LayoutFacelistitemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ConstraintLayout layoutItem;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    /**
     * No code here writes it; that is left to the subclass.
     */
    protected FaceListItemViewModel mData;

    /**
     * The local field count goes straight to ViewDataBinding, and each view is kept in a final
     * field.
     */
    protected LayoutFacelistitemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox checkBox,
            ConstraintLayout layoutItem, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.layoutItem = layoutItem;
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setData(@Nullable FaceListItemViewModel data);
}
