/*
 * Extends SimpleViewBinding and finds frame_layout once from the root; the field is null when the
 * inflated layout lacks that id.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;

/**
 * Binding of the screen's host layout: the frame its fragment goes into.
 */
public class ActivityInformationBinding extends SimpleViewBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public ActivityInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        frameLayout = root.findViewById(R.id.frame_layout);
    }
}
