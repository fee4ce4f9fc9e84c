/*
 * Binds the search-by-name screen to a SearchByNameViewModel. Each change sets a bit in
 * mDirtyFlags: 0x1 for the show-group observable, 0x2 for the group text, 0x4 for the included
 * toolbar (these three arrive through onFieldChange), 0x8 from setViewModel and 0x10 from
 * invalidateAll. executeBindings takes and clears those bits under the lock and re-reads only the
 * view-model values whose masks overlap them. It then re-registers the observables, updates the
 * affected views and finally runs the toolbar's own bindings. The show-group boolean switches two
 * sets of views in opposite directions.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.binding.BindingAdapters;
import com.dallatia.camviewplus.faceintelligence.search.SearchByNameViewModel;

public class ActivitySearchbynameBindingImpl extends ActivitySearchbynameBinding {

    /**
     * Describes the single include: the root at index 0 hosts toolbar_layout, and its binding is
     * placed in slot 8 of the eleven-entry bindings array.
     */
    @Nullable
    private static final ToolbarLayoutBinding.IncludedLayouts sIncludes;

    /**
     * Views that have ids but no expressions, given slots 9 and 10 so the constructor can pass
     * them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 11 must equal the count passed to mapBindings in the public constructor, or the
        // later slot indexes would fall outside the array.
        sIncludes = new ToolbarLayoutBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_layout"},
                new int[]{8},
                new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchbyname_ll, 9);
        sViewsWithIds.put(R.id.searchbyname_arrow_right, 10);
    }

    /**
     * Pending-change bits as listed in the overview; the constructor's invalidateAll replaces this
     * all-ones start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView4;

    public ActivitySearchbynameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eleven-entry array by layout tag,
        // include position and id, which the private constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySearchbynameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the local field ids 0 to 2 handled in
        // onFieldChange; the cast order must follow the slot numbers fixed in the static block and
        // the layout.
        super(bindingComponent, root, 3
                , (ImageView) bindings[10]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[7]
                , (SearchView) bindings[1]
                , (ToolbarLayoutBinding) bindings[8]
                , (View) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.searchbynameTitleText.setTag(null);
        this.searchbynameGroup.setTag(null);
        this.searchbynameResultText.setTag(null);
        this.searchbynameRecycler.setTag(null);
        this.searchbynameSearchview.setTag(null);
        // Makes the toolbar binding a child of this one, so rebinds, pending checks and lifecycle
        // calls can reach it.
        setContainedBinding(this.searchbynameToolbar);
        this.searchbynameDivider.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies inside every mask tested in executeBindings
                // (0x1b, 0x18, 0x19, 0x1a), so any partial bits would be redundant.
                mDirtyFlags = 0x10L;
        }
        // A full rebind of this screen also forces a full rebind of the included toolbar.
        searchbynameToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or the toolbar still has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchbynameToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted and routed to setViewModel; any other id returns false so the
        // caller knows this layout does not declare it, and a value of another type fails the
        // cast.
        if (27 == variableId) {
            setViewModel((SearchByNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchByNameViewModel ViewModel) {
        // Bit 0x8 falls inside every view-model mask, so replacing the view model re-reads all
        // derived values and swaps both observable registrations.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle.
        searchbynameToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the show-group boolean, 1 the
        // group text, 2 the toolbar; any other slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStatusObserShowGroupView((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelObserGroup((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSearchbynameToolbar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStatusObserShowGroupView(ObservableBoolean ViewModelViewStatusObserShowGroupView, int fieldId) {
        // fieldId 0 means the observable's value as a whole changed; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserGroup(ObservableField<String> ViewModelObserGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchbynameToolbar(ToolbarLayoutBinding SearchbynameToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelObserGroupGet = null;
        View.OnClickListener viewModelOnSelectGroupAndroidViewViewOnClickListener = null;
        int viewModelViewStatusObserShowGroupViewGetNotViewVISIBLEViewGONE = 0;
        boolean viewModelViewStatusObserShowGroupViewGet = false;
        SearchView.OnQueryTextListener viewModelQueryTextListener = null;
        SearchByNameViewModel viewModel = mViewModel;
        ObservableBoolean viewModelViewStatusObserShowGroupView = null;
        boolean viewModelViewStatusObserShowGroupViewGetNot = false;
        int viewModelViewStatusObserShowGroupViewGetViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelObserGroup = null;
        SearchByNameViewModel.ViewStatus viewModelViewStatus = null;

        // 0x1b covers every bit except the toolbar's; when only the toolbar changed (dirtyFlags
        // 0x4), every block is skipped and only executeBindingsOn runs.
        if ((dirtyFlags & 0x1bL) != 0) {


                // The two listeners depend only on the view model reference, so they are rebuilt
                // on bits 0x8 or 0x10.
                if ((dirtyFlags & 0x18L) != 0) {

                        // One OnClickListenerImpl is created lazily and reused, and its target is
                        // retargeted to the current view model on each pass.
                        if (viewModel != null) {
                            // read viewModel.queryTextListener
                            viewModelQueryTextListener = viewModel.queryTextListener;
                            // read viewModel::onSelectGroup
                            viewModelOnSelectGroupAndroidViewViewOnClickListener = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(viewModel));
                        }
                }
                // Mask 0x19 means the show-group boolean, a new view model or a full rebind.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.viewStatus
                            viewModelViewStatus = viewModel.viewStatus;
                        }

                        // A null view model or viewStatus leaves the observable null, so the
                        // boolean stays false: group hidden, title, result, list and divider
                        // shown.
                        if (viewModelViewStatus != null) {
                            // read viewModel.viewStatus.obserShowGroupView
                            viewModelViewStatusObserShowGroupView = viewModelViewStatus.obserShowGroupView;
                        }
                        // Moves slot 0's observer to the current observable, dropping any previous
                        // one, so later changes come back through onFieldChange case 0.
                        updateRegistration(0, viewModelViewStatusObserShowGroupView);


                        if (viewModelViewStatusObserShowGroupView != null) {
                            // read viewModel.viewStatus.obserShowGroupView.get()
                            viewModelViewStatusObserShowGroupViewGet = viewModelViewStatusObserShowGroupView.get();
                        }
                    // Records the branch taken in the local flag copy, then derives opposite
                    // visibilities: true gives VISIBLE for the group and GONE for the title,
                    // result text, recycler and divider, and false gives the reverse.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelViewStatusObserShowGroupViewGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // read !viewModel.viewStatus.obserShowGroupView.get()
                        viewModelViewStatusObserShowGroupViewGetNot = !viewModelViewStatusObserShowGroupViewGet;
                        // read viewModel.viewStatus.obserShowGroupView.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusObserShowGroupViewGetViewVISIBLEViewGONE = ((viewModelViewStatusObserShowGroupViewGet) ? (View.VISIBLE) : (View.GONE));
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelViewStatusObserShowGroupViewGetNot) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read !viewModel.viewStatus.obserShowGroupView.get() ? View.VISIBLE : View.GONE
                        viewModelViewStatusObserShowGroupViewGetNotViewVISIBLEViewGONE = ((viewModelViewStatusObserShowGroupViewGetNot) ? (View.VISIBLE) : (View.GONE));
                }
                // Mask 0x1a means the group text observable, a new view model or a full rebind.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.obserGroup
                            viewModelObserGroup = viewModel.obserGroup;
                        }
                        // Moves slot 1's observer to the current group text observable, or
                        // unregisters it when the view model is null.
                        updateRegistration(1, viewModelObserGroup);


                        if (viewModelObserGroup != null) {
                            // read viewModel.obserGroup.get()
                            viewModelObserGroupGet = viewModelObserGroup.get();
                        }
                }
        }
        // The text is written through the project's BindingAdapters.setText; it is null when the
        // view model or observable is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setText(this.mboundView4, viewModelObserGroupGet);
        }
        // The same flag decides all five visibilities, so they always change together in one pass.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setVisibility(this.searchbynameTitleText, viewModelViewStatusObserShowGroupViewGetNotViewVISIBLEViewGONE);
            BindingAdapters.setVisibility(this.searchbynameGroup, viewModelViewStatusObserShowGroupViewGetViewVISIBLEViewGONE);
            BindingAdapters.setVisibility(this.searchbynameResultText, viewModelViewStatusObserShowGroupViewGetNotViewVISIBLEViewGONE);
            BindingAdapters.setVisibility(this.searchbynameRecycler, viewModelViewStatusObserShowGroupViewGetNotViewVISIBLEViewGONE);
            BindingAdapters.setVisibility(this.searchbynameDivider, viewModelViewStatusObserShowGroupViewGetNotViewVISIBLEViewGONE);
        }
        // Attaches both listeners; with no view model they are null, which removes any earlier
        // listener.
        if ((dirtyFlags & 0x18L) != 0) {

            this.searchbynameGroup.setOnClickListener(viewModelOnSelectGroupAndroidViewViewOnClickListener);
            this.searchbynameSearchview.setOnQueryTextListener(viewModelQueryTextListener);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever this binding's flags
        // were.
        executeBindingsOn(searchbynameToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced by each setValue call.
         */
        private SearchByNameViewModel value;
        /**
         * Returns null for a null view model so the view gets no listener rather than one that
         * would forward to nothing.
         */
        public OnClickListenerImpl setValue(SearchByNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model's onSelectGroup.
            value.onSelectGroup(arg0); 
        }
    }
    /**
     * Cached listener instance, created on first use in executeBindings.
     */
    private OnClickListenerImpl mOnClickListenerImpl;

}
