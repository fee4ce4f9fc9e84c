/*
 * Keeps the server list screen in step with a ServerListViewModel. Its isShowSearchBox flag shows
 * or hides the search row, its onTextChanged method receives every edit in the search box, and its
 * alarmRepository is handed to the included toolbar binding. Setters and observable callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and applies only the view updates whose bits are set. The included toolbar
 * binding is treated as a child: invalidation, pending checks, the lifecycle owner and each
 * binding pass are forwarded to it.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

public class ServerListFragBindingImpl extends ServerListFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 5 bound views; the toolbar_layout include sits inside view 0 (the root)
        // and is stored at slot 3, while the recycler has no binding tag and is found by its id
        // into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached text listener, created the first time it is needed and reused for later view models
     * so that a binding pass does not allocate a new one.
     */
    private com.dallatia.camviewplus.databinding.ServerListFragBindingImpl.OnTextChangedImpl mViewmodelOnSearchInfoChangedAndroidId;

    public ServerListFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ServerListFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the toolbar include and slot 1 is the view model's
        // isShowSearchBox observable, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags that identified these views during mapBindings; invalidateAll at the end
        // schedules the first full binding pass.
        this.searchBox.setTag(null);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them: 0x8 alone satisfies both the 0xe
                // and 0xc tests in executeBindings, so the next pass redoes every view update.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28, the same id setViewmodel announces, is accepted; a value of another type
        // makes the cast throw ClassCastException.
        if (28 == variableId) {
            setViewmodel((com.dallatia.camviewplus.serverlist.ServerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.serverlist.ServerListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xe and 0xc, so it reruns the visibility step and the text
            // watcher and toolbar step, since a new view model can change all three.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelIsShowSearchBox((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding Include, int fieldId) {
        // Only fieldId 0, a change of the whole object, is acted on; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowSearchBox(androidx.databinding.ObservableBoolean ViewmodelIsShowSearchBox, int fieldId) {
        // Bit 0x2 is in 0xe but not in 0xc, so a flipped isShowSearchBox only redoes the search
        // row visibility, not the text watcher or the toolbar repository.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means that changes arriving while bindings run
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.serverlist.ServerListViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsShowSearchBox = null;
        int viewmodelIsShowSearchBoxGoneViewVISIBLEViewGONE = 0;
        boolean viewmodelIsShowSearchBoxGet = false;
        AlarmInfoRepostiory viewmodelAlarmRepository = null;
        com.dallatia.camviewplus.databinding.ServerListFragBindingImpl.OnTextChangedImpl ViewmodelOnSearchInfoChangedAndroidIdJavaLangObjectNullViewmodelOnSearchInfoChangedAndroidIdJavaLangObjectNullViewmodelOnSearchInfoChangedAndroidIdJavaLangObjectNull = null;

        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isShowSearchBox
                    viewmodelIsShowSearchBox = viewmodel.isShowSearchBox;
                }
                // Registers slot 1 on the current observable so its changes reach onFieldChange;
                // with no view model the value is null and the earlier registration is dropped.
                updateRegistration(1, viewmodelIsShowSearchBox);


                // Without a view model or an observable, the flag stays false and the search row
                // becomes GONE.
                if (viewmodelIsShowSearchBox != null) {
                    // read viewmodel.isShowSearchBox.get()
                    viewmodelIsShowSearchBoxGet = viewmodelIsShowSearchBox.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewmodelIsShowSearchBoxGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewmodelIsShowSearchBoxGet ? VISIBLE : GONE
                viewmodelIsShowSearchBoxGoneViewVISIBLEViewGONE = ((viewmodelIsShowSearchBoxGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model both results stay null, so the search box gets no text
                // listener and the toolbar gets a null repository.
                if (viewmodel != null) {
                    // read viewmodel::onTextChanged
                    ViewmodelOnSearchInfoChangedAndroidIdJavaLangObjectNullViewmodelOnSearchInfoChangedAndroidIdJavaLangObjectNullViewmodelOnSearchInfoChangedAndroidIdJavaLangObjectNull = (((mViewmodelOnSearchInfoChangedAndroidId == null) ? (mViewmodelOnSearchInfoChangedAndroidId = new com.dallatia.camviewplus.databinding.ServerListFragBindingImpl.OnTextChangedImpl()) : mViewmodelOnSearchInfoChangedAndroidId).setValue(viewmodel));
                    // read viewmodel.alarmRepository
                    viewmodelAlarmRepository = viewmodel.alarmRepository;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The before, after and inverse listeners are passed as null; only onTextChanged is
            // forwarded to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)ViewmodelOnSearchInfoChangedAndroidIdJavaLangObjectNullViewmodelOnSearchInfoChangedAndroidIdJavaLangObjectNullViewmodelOnSearchInfoChangedAndroidIdJavaLangObjectNull, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.toolbar.setViewModel(viewmodelAlarmRepository);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.searchContainer.setVisibility(viewmodelIsShowSearchBoxGoneViewVISIBLEViewGONE);
        }
        // Runs the child's pending bindings on every pass, whatever bits were set here; a
        // toolbar-only change (0x1) does nothing else in this method.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.dallatia.camviewplus.serverlist.ServerListViewModel value;
        /**
         * Returning null for a null view model means the caller installs no listener at all,
         * rather than one whose target is null.
         */
        public OnTextChangedImpl setValue(com.dallatia.camviewplus.serverlist.ServerListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) { 
            // Forwards the four TextWatcher arguments unchanged to the stored view model.
            this.value.onTextChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewmodel.isShowSearchBox
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.isShowSearchBox.get() ? VISIBLE : GONE
        flag 5 (0x20L): viewmodel.isShowSearchBox.get() ? VISIBLE : GONE
    flag mapping end*/
}
