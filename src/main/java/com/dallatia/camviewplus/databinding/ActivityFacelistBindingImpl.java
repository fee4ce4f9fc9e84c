/*
 * Binds a face-list screen layout to a FaceListViewModel. It reads three observables from the view
 * model and pushes them onto views: the select-all label text, a visibility value for the delete,
 * move-to and add-face actions, and the fragment container's visibility. It also routes taps on
 * four text views back to view-model methods. Setters and observable callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later swaps the flags out under the lock and
 * refreshes just the views whose bits are set, and click listeners are attached only on the
 * full-refresh pass.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceListViewModel;
import com.dallatia.camviewplus.generated.callback.OnClickListener;

public class ActivityFacelistBindingImpl extends ActivityFacelistBinding implements OnClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Bit mask of pending work: 0x1 select-all text, 0x2 action visibility, 0x4 fragment
     * visibility, 0x8 view model replaced, 0x10 full refresh; every read and write after
     * construction goes through synchronized(this).
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener selectAllClickListener;
    @Nullable
    private final View.OnClickListener addFaceClickListener;
    @Nullable
    private final View.OnClickListener deleteClickListener;
    @Nullable
    private final View.OnClickListener moveToClickListener;

    static {
        // Views with no binding expressions are mapped by id, so slots 6 and 7 of the bindings
        // array hold the toolbar and the recycler.
        viewIdIndexes.put(R.id.facelist_toolbar, 6);
        viewIdIndexes.put(R.id.facelist_recycler, 7);
    }

    public ActivityFacelistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of 8 slots, which the private
        // constructor casts into the typed fields of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexes));
    }

    private ActivityFacelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can watch, matching local ids 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[3]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[2]
                , (RSToolbar) bindings[6]
        );
        // Once the views have been mapped, their binding tags are cleared.
        this.addFaceText.setTag(null);
        this.fragmentContainer.setTag(null);
        this.deleteText.setTag(null);
        this.moveToText.setTag(null);
        this.selectAllText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        selectAllClickListener = new OnClickListener(this, 2);
        addFaceClickListener = new OnClickListener(this, 3);
        deleteClickListener = new OnClickListener(this, 1);
        moveToClickListener = new OnClickListener(this, 4);
        // Forces the first executeBindings to attach the listeners and read every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 rather than OR-ing is enough, because every mask in executeBindings
            // includes 0x10; for example 0x10 & 0x19 is non-zero, so the select-all text is
            // refreshed too.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the lone 0x10 left by construction before
            // the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set.
        if (27 == variableId) {
            setViewModel((FaceListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaceListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new view model makes the next pass
            // read all three observables again and register on the new instances.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObserTvSelectAll((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelViewStatusObserVisiblityDelete((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelShowFragment((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObserTvSelectAll(ObservableField<String> ViewModelObserTvSelectAll, int fieldId) {
        // Only field id 0 marks the text dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewStatusObserVisiblityDelete(ObservableInt ViewModelViewStatusObserVisiblityDelete, int fieldId) {
        // Same rule as the text handler; bit 0x2 refreshes the three action views' visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowFragment(ObservableInt ViewModelShowFragment, int fieldId) {
        // Same rule again; bit 0x4 refreshes only the fragment container.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults stay in place when the view model or an observable is null: null text and
        // visibility 0, which is View.VISIBLE.
        String viewModelObserTvSelectAllGet = null;
        FaceListViewModel viewModel = this.viewModel;
        int viewModelViewStatusObserVisiblityDeleteGet = 0;
        int viewModelShowFragmentGet = 0;
        FaceListViewModel.ViewStatus viewModelViewStatus = null;
        ObservableField<String> viewModelObserTvSelectAll = null;
        ObservableInt viewModelViewStatusObserVisiblityDelete = null;
        ObservableInt viewModelShowFragment = null;

        // 0x1f is the union of all five bits; with none set, no observable is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is full refresh 0x10, new view model 0x8 or text change 0x1; a change to
            // visibility alone (0x2) skips this read.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.obserTvSelectAll
                        viewModelObserTvSelectAll = viewModel.obserTvSelectAll;
                    }
                    // Registers on slot 0 so later changes call onFieldChange case 0; passing null
                    // drops any earlier registration, so an unbound view model stops driving this
                    // view.
                    updateRegistration(0, viewModelObserTvSelectAll);

                    if (viewModelObserTvSelectAll != null) {
                        // read ViewModel.obserTvSelectAll.get()
                        viewModelObserTvSelectAllGet = viewModelObserTvSelectAll.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.viewStatus
                        viewModelViewStatus = viewModel.viewStatus;
                    }

                    // Only obserVisiblityDelete is registered, not viewStatus, so viewStatus
                    // itself is re-read only when a bit in 0x1a is set.
                    if (viewModelViewStatus != null) {
                        // read ViewModel.viewStatus.obserVisiblityDelete
                        viewModelViewStatusObserVisiblityDelete = viewModelViewStatus.obserVisiblityDelete;
                    }
                    updateRegistration(1, viewModelViewStatusObserVisiblityDelete);

                    if (viewModelViewStatusObserVisiblityDelete != null) {
                        // read ViewModel.viewStatus.obserVisiblityDelete.get()
                        viewModelViewStatusObserVisiblityDeleteGet = viewModelViewStatusObserVisiblityDelete.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showFragment
                        viewModelShowFragment = viewModel.showFragment;
                    }
                    updateRegistration(2, viewModelShowFragment);

                    if (viewModelShowFragment != null) {
                        // read ViewModel.showFragment.get()
                        viewModelShowFragmentGet = viewModelShowFragment.get();
                    }
            }
        }
        // The listeners are final and never replaced, so they are set only on the full-refresh
        // pass rather than on every view-model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addFaceText.setOnClickListener(this.addFaceClickListener);
            this.deleteText.setOnClickListener(this.deleteClickListener);
            this.moveToText.setOnClickListener(this.moveToClickListener);
            this.selectAllText.setOnClickListener(this.selectAllClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // One value drives the add-face, delete and move-to views together.
            this.addFaceText.setVisibility(viewModelViewStatusObserVisiblityDeleteGet);
            this.deleteText.setVisibility(viewModelViewStatusObserVisiblityDeleteGet);
            this.moveToText.setVisibility(viewModelViewStatusObserVisiblityDeleteGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // showFragment's integer is passed straight to setVisibility.
            this.fragmentContainer.setVisibility(viewModelShowFragmentGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.selectAllText, viewModelObserTvSelectAllGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Each case copies viewModel into a local before the null check, so the call goes to
            // the instance that was checked; a tap with no view model bound does nothing, and an
            // unknown source id matches no case.
            case 1: {
                // localize variables for thread safety
                FaceListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDelete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FaceListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSelectAll();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                FaceListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddFace();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                FaceListViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoveTo();
                }
                break;
            }
        }
    }
}
