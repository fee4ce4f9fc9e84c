/*
 * Gives typed access to the multi-select screen: the back button, the title, a select-all row with
 * its image and the list of choices. It declares no variables and observes nothing. Callers
 * therefore set the title, listeners and adapter themselves, and every binding hook is a fixed
 * no-op.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallatia.camviewplus.R;

/** Binding of activity_select: the multi-select screen; no variables. */
public class ActivitySelectBinding extends ViewDataBinding {

    /**
     * Maps each view id to the array index the constructor reads it from; the indexes run from 1
     * to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_select_all, 3);
        sViewsWithIds.put(R.id.iv_select_all, 4);
        sViewsWithIds.put(R.id.rv_selection, 5);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final RecyclerView rvSelection;

    public ActivitySelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold indexes 0 through 5, so adding a view means raising this count along with
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivBack = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
        llSelectAll = (LinearLayout) bindings[3];
        ivSelectAll = (ImageView) bindings[4];
        rvSelection = (RecyclerView) bindings[5];
        root.setTag(null);
        // setRootTag ties this binding to the root so it can be found from that view again.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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

