/*
 * Finds five views through the id table and exposes them as public fields. With no variables and
 * no observed fields, every binding callback does nothing, so whatever the views show is set by
 * code that uses the fields.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;

/** Binding of activity_parameter_copy: copy a channel's settings to other channels; no variables. */
public class ActivityParameterCopyBinding extends ViewDataBinding {

    /**
     * Maps ids to slots 1 to 5 of the bindings array, hence the size of 6 given to mapBindings. A
     * view missing from the layout would leave its slot null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.spinner_channel, 2);
        sViewsWithIds.put(R.id.ll_select_all, 3);
        sViewsWithIds.put(R.id.iv_select_all, 4);
        sViewsWithIds.put(R.id.rv_selection, 5);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RSSpinner spinnerChannel;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final RecyclerView rvSelection;

    public ActivityParameterCopyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityParameterCopyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed.
        super(bindingComponent, root, 0);
        ivBack = (ImageView) bindings[1];
        spinnerChannel = (RSSpinner) bindings[2];
        llSelectAll = (LinearLayout) bindings[3];
        ivSelectAll = (ImageView) bindings[4];
        rvSelection = (RecyclerView) bindings[5];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing marks this binding dirty, so there is never pending work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

