/*
 * Binds the snapped-faces search screen to a FaceSearchSnapedFacesViewModel. Two ObservableInt
 * values set the visibility of a card and an image recycler, an ObservableField<Bitmap> fills the
 * preview image, and onStartSearch receives clicks on the start text. The bits are 0x1 for the
 * toolbar, 0x2 for the image-view int, 0x4 for the recycler int, 0x8 for the bitmap, 0x10 for the
 * view model and 0x20 for a full rebind. Setters and observable callbacks set these bits, and
 * executeBindings clears them and touches only the views whose mask overlaps. The included toolbar
 * is rebound at the end of every pass.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesViewModel;

public class ActivitySearchsnapedfacesBindingImpl extends ActivitySearchsnapedfacesBinding {

    @Nullable
    private static final ToolbarLayoutBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots; the root at index 0 includes toolbar_layout, whose binding goes to
        // slot 5.
        sIncludes = new ToolbarLayoutBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_layout"},
                new int[]{5},
                new int[]{R.layout.toolbar_layout});
        // The recycler and container views have ids but no expressions and take slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchsnapedfaces_recycler, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    /**
     * Pending-change bits as listed in the overview; the constructor's invalidateAll replaces the
     * all-ones start value with 0x20.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView mboundView2;

    public ActivitySearchsnapedfacesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-entry array, matching the size given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySearchsnapedfacesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange; the
        // casts must follow the slot numbers fixed by the layout and the static block.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[1]
                , (ToolbarLayoutBinding) bindings[5]
        );
        // The card has no public field and is kept here only so its visibility can be bound.
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        // The root ConstraintLayout is exposed through the superclass field, so its binding tag is
        // cleared there.
        this.searchsnapedfacesLayout.setTag(null);
        this.searchsnapedfacesImage.setTag(null);
        this.searchsnapedfacesImageRecycler.setTag(null);
        this.searchsnapedfacesStartSearch.setTag(null);
        setContainedBinding(this.searchsnapedfacesToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask in executeBindings (0x3e, 0x32, 0x34, 0x38, 0x30),
                // so a full rebind refreshes all views.
                mDirtyFlags = 0x20L;
        }
        searchsnapedfacesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the toolbar has unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchsnapedfacesToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted and sent to setViewModel; any other id returns false.
        if (27 == variableId) {
            setViewModel((FaceSearchSnapedFacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaceSearchSnapedFacesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every view-model mask, so a new view model re-reads and re-registers
            // all three observables and rebuilds the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar uses the same lifecycle.
        searchsnapedfacesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order here differs from the other screens: slot 0 is the toolbar, then 1 the
        // image-view int, 2 the recycler int and 3 the bitmap; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchsnapedfacesToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObserShowImageView((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelObserShowImageRecycler((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObserImageViewBitmap((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchsnapedfacesToolbar(ToolbarLayoutBinding SearchsnapedfacesToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserShowImageView(ObservableInt ViewModelObserShowImageView, int fieldId) {
        // Only fieldId 0, the whole value, marks the view dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserShowImageRecycler(ObservableInt ViewModelObserShowImageRecycler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObserImageViewBitmap(ObservableField<Bitmap> ViewModelObserImageViewBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change made during this pass set new bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        int viewModelObserShowImageViewGet = 0;
        int viewModelObserShowImageRecyclerGet = 0;
        View.OnClickListener viewModelOnStartSearchAndroidViewViewOnClickListener = null;
        Bitmap viewModelObserImageViewBitmapGet = null;
        ObservableInt viewModelObserShowImageRecycler = null;
        FaceSearchSnapedFacesViewModel viewModel = mViewModel;
        ObservableInt viewModelObserShowImageView = null;
        ObservableField<Bitmap> viewModelObserImageViewBitmap = null;

        // 0x3e is every bit but the toolbar's, so a toolbar-only change skips straight to
        // executeBindingsOn.
        if ((dirtyFlags & 0x3eL) != 0) {


                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.obserShowImageView
                            viewModelObserShowImageView = viewModel.obserShowImageView;
                        }
                        // Moves slot 1's observer to the current object; a null view model
                        // unregisters it.
                        updateRegistration(1, viewModelObserShowImageView);


                        // With no observable the int stays 0, which equals View.VISIBLE, so the
                        // card is shown.
                        if (viewModelObserShowImageView != null) {
                            // read viewModel.obserShowImageView.get()
                            viewModelObserShowImageViewGet = viewModelObserShowImageView.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.obserShowImageRecycler
                            viewModelObserShowImageRecycler = viewModel.obserShowImageRecycler;
                        }
                        // Slot 2 follows the recycler visibility observable in the same way.
                        updateRegistration(2, viewModelObserShowImageRecycler);


                        if (viewModelObserShowImageRecycler != null) {
                            // read viewModel.obserShowImageRecycler.get()
                            viewModelObserShowImageRecyclerGet = viewModelObserShowImageRecycler.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.obserImageViewBitmap
                            viewModelObserImageViewBitmap = viewModel.obserImageViewBitmap;
                        }
                        // Slot 3 follows the bitmap observable, so each new bitmap reaches the
                        // image view.
                        updateRegistration(3, viewModelObserImageViewBitmap);


                        if (viewModelObserImageViewBitmap != null) {
                            // read viewModel.obserImageViewBitmap.get()
                            viewModelObserImageViewBitmapGet = viewModelObserImageViewBitmap.get();
                        }
                }
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onStartSearch
                            viewModelOnStartSearchAndroidViewViewOnClickListener = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(viewModel));
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The int is passed straight to setVisibility, so the view model must hold one of
            // View's visibility constants.
            this.mboundView2.setVisibility(viewModelObserShowImageViewGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null bitmap, including when the view model is null, clears the image.
            this.searchsnapedfacesImage.setImageBitmap(viewModelObserImageViewBitmapGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.searchsnapedfacesImageRecycler.setVisibility(viewModelObserShowImageRecyclerGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener removes any earlier one from the start text.
            this.searchsnapedfacesStartSearch.setOnClickListener(viewModelOnStartSearchAndroidViewViewOnClickListener);
        }
        // The toolbar's bindings run on every pass regardless of flags.
        executeBindingsOn(searchsnapedfacesToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FaceSearchSnapedFacesViewModel value;
        public OnClickListenerImpl setValue(FaceSearchSnapedFacesViewModel value) {
            this.value = value;
            // Returns null for a null view model so no listener is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to onStartSearch on the current view model.
            value.onStartSearch(arg0); 
        }
    }
    private OnClickListenerImpl mOnClickListenerImpl;

}
