/*
 * Base for the file screen binding. It holds the search field, the file list, the root, the top
 * bar and the nested toolbar binding, each given once by a generated subclass's constructor. The
 * view model sits in mViewmodel, set only through the subclass's setViewmodel and read back with
 * getViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.file.FileViewModel;

/**
 * Base binding for file_frag: search field, file list, root, toolbar include and top bar.
 */
public abstract class FileFragBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @NonNull
    public final RecyclerView fileListRv;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final LinearLayout topBar;

    /**
     * Bindable, so replacing it can be announced as a property change; it is null until
     * setViewmodel runs.
     */
    @Bindable
    protected FileViewModel mViewmodel;

    protected FileFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editText, RecyclerView fileListRv, RelativeLayout rootLayout,
            ToolbarLayoutBinding toolbarLayout, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.fileListRv = fileListRv;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.topBar = topBar;
    }

    public abstract void setViewmodel(@Nullable FileViewModel viewmodel);

    @Nullable
    public FileViewModel getViewmodel() {
        return mViewmodel;
    }
}
