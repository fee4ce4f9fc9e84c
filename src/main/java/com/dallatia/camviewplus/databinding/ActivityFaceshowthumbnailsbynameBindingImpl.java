/*
 * Binds a screen layout to a FaceShowThumbnailsByNameViewModel: the view model's obserConfirm text
 * is shown on a confirm text view, and taps on that view call onConfirm. The layout includes a
 * toolbar_layout whose binding is held as a child. Invalidation, pending checks, the lifecycle
 * owner and each execution pass are all forwarded to that child. Setters and change callbacks only
 * set dirtyFlags bits, and executeBindings consumes them under the lock.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowThumbnailsByNameViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class ActivityFaceshowthumbnailsbynameBindingImpl extends ActivityFaceshowthumbnailsbynameBinding implements OnClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;

    static {
        // The include table covers 4 binding slots; the toolbar_layout included under the root
        // (slot 0) gets slot 2, so bindings[2] arrives as a ToolbarLayoutBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0
                , new String[]{"toolbar_layout"}
                , new int[]{2}
                , new int[]{R.layout.toolbar_layout});
        viewIdIndexes = new SparseIntArray();
        // The recycler has no expressions and is mapped by id into slot 3.
        viewIdIndexes.put(R.id.faceshowthumbnailsbyname_recycler, 3);
    }

    /**
     * Bits: 0x1 confirm text, 0x2 toolbar binding changed, 0x4 view model replaced, 0x8 full
     * refresh.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener confirmClickListener;

    public ActivityFaceshowthumbnailsbynameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
    }

    private ActivityFaceshowthumbnailsbynameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for obserConfirm and 1 for the toolbar
        // binding, matching onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (RecyclerView) bindings[3]
                , (ToolbarLayoutBinding) bindings[2]
        );
        this.confirmText.setTag(null);
        // Makes the toolbar binding a child of this one, so it is driven alongside this binding.
        setContainedBinding(this.faceshowthumbnailsbynameToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // A full refresh also invalidates the child, so both rebind on the next pass.
        faceshowthumbnailsbynameToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here too, so callers waiting for
        // this to clear also wait on the child.
        if (faceshowthumbnailsbynameToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted, the id setViewModel reports; any other id returns
        // false.
        if (27 == variableId) {
            setViewModel((FaceShowThumbnailsByNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaceShowThumbnailsByNameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is part of mask 0xd, so a new view model makes the next pass re-read
            // obserConfirm and register on the new instance.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar binding.
        this.faceshowthumbnailsbynameToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 sets bit 0x2; no mask in executeBindings tests 0x2, and the toolbar is rebound by
        // executeBindingsOn on every pass regardless.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObserConfirm((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeFaceshowthumbnailsbynameToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObserConfirm(ObservableField<String> ViewModelObserConfirm, int fieldId) {
        // Only field id 0 marks the text dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFaceshowthumbnailsbynameToolbar(ToolbarLayoutBinding Faceshowthumbnailsbynametoolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelObserConfirmGet = null;
        FaceShowThumbnailsByNameViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelObserConfirm = null;

        // 0xd is full refresh 0x8, new view model 0x4 or text change 0x1.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.obserConfirm
                        viewModelObserConfirm = viewModel.obserConfirm;
                    }
                    // Registers on slot 0 so changes reach onFieldChange case 0; null drops any
                    // earlier registration.
                    updateRegistration(0, viewModelObserConfirm);

                    if (viewModelObserConfirm != null) {
                        // read ViewModel.obserConfirm.get()
                        viewModelObserConfirmGet = viewModelObserConfirm.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on the full-refresh pass.
            this.confirmText.setOnClickListener(this.confirmClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or a null observable, null text is passed.
            TextViewBindingAdapter.setText(this.confirmText, viewModelObserConfirmGet);
        }
        // Runs the child's pending bindings after this one's, on every pass, even when none of
        // this binding's bits were set.
        executeBindingsOn(faceshowthumbnailsbynameToolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        FaceShowThumbnailsByNameViewModel viewModel = this.viewModel;
        // sourceId is not checked because only one listener, with id 1, routes here; a tap with no
        // view model bound does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onConfirm();
        }
    }
}
