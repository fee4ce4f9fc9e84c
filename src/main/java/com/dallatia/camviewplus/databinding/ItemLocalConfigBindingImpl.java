/*
 * Drives a configuration row from a LocalConfigItemModel: the title text, a value text, selection
 * styling of the title, and whether a nested container is shown. Only title and isParent are
 * observables that can trigger a rebind by themselves. isChild, isSelect and titleValue are plain
 * getters, read when the model or a full refresh is dirty, and in the case of isChild also when
 * isParent changes. executeBindings works in two stages: it reads the dirty inputs and adds
 * derived bits such as 0x20 for a non-child item, then uses those bits to decide whether isParent
 * is observed and which visibility the container gets.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

public class ItemLocalConfigBindingImpl extends ItemLocalConfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow image has no binding expression, so it is found by its id and placed in slot 4
        // of the bindings array.
        sViewsWithIds.put(R.id.iv_config_arrow, 4);
    }

    public ItemLocalConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root RelativeLayout, 1 the title, 2 the container, 3 the value text
        // and 4 the arrow found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLocalConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the title observable and 1 for isParent.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask below (0xe, 0xc and 0xd), so it refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the model; other ids return false.
        if (15 == variableId) {
            setModel((com.dallatia.camviewplus.model.LocalConfigItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dallatia.camviewplus.model.LocalConfigItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 marks a new model and is part of every mask, so all inputs are read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsParent((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsParent(androidx.databinding.ObservableBoolean ModelIsParent, int fieldId) {
        // A whole-value change of isParent (property id 0) sets 0x2, which brings in the isChild
        // read and the visibility step through mask 0xe.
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
            // Taken and zeroed under the lock, so a callback that fires during the rebind queues
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelIsSelectDrawable = null;
        int containerVisibility = 0;
        boolean modelIsParentGet = false;
        boolean modelIsChild = false;
        boolean notModelIsChild = false;
        java.lang.String modelTitleGet = null;
        int modelIsSelectTextColor = 0;
        androidx.databinding.ObservableBoolean modelIsParent = null;
        java.lang.String modelTitleValue = null;
        boolean modelIsSelect = false;
        com.dallatia.camviewplus.model.LocalConfigItemModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // isChild comes from a plain getter and is not observed; a change to it shows only
            // after some other rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.isChild
                    modelIsChild = model.getIsChild();
                }

                // read !model.isChild
                notModelIsChild = !modelIsChild;
                // Records the branch as bit 0x20 (not a child) or 0x10 (child); 0x20 later decides
                // whether isParent is registered.
                if (notModelIsChild) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.titleValue
                    modelTitleValue = model.getTitleValue();
                    // read model.isSelect
                    modelIsSelect = model.getIsSelect();
                }
                // Example: isSelect true picks the colour textColorInColorView and the drawable
                // shape_channel_sel_bg for the title; false, including a null model, picks
                // textColor and shape_white.
                if (modelIsSelect) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                // read androidx.databinding.ViewDataBinding.getColorFromResource(titleView, model.isSelect ? R.color.textColorInColorView : R.color.textColor)
                modelIsSelectTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(titleView, modelIsSelect ? R.color.textColorInColorView : R.color.textColor);
                // read AppCompatResources.getDrawable(titleView.getContext(), model.isSelect ? R.drawable.shape_channel_sel_bg : R.drawable.shape_white)
                modelIsSelectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), modelIsSelect ? R.drawable.shape_channel_sel_bg : R.drawable.shape_white);
            }
            // The title is handled as in a plain row: the observable is registered again under id
            // 0 and its value read.
            if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
        }
        // model.isParent is only observed while the item is not a child
        if ((dirtyFlags & 0x20L) != 0) {

                if (model != null) {
                    // read model.isParent
                    modelIsParent = model.isParent;
                }
                // isParent is registered only on passes where the item is not a child; on child
                // passes this call is skipped entirely.
                updateRegistration(1, modelIsParent);


                // A missing model or observable leaves modelIsParentGet false.
                if (modelIsParent != null) {
                    // read model.isParent.get()
                    modelIsParentGet = modelIsParent.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // read !model.isChild ? model.isParent.get() : false
                if (!notModelIsChild) {
                    // For a child item the container is hidden whatever isParent holds.
                    modelIsParentGet = false;
                }
                if (modelIsParentGet) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
                // Example: isChild false and isParent true gives VISIBLE; isChild true, or
                // isParent false or null, gives GONE. A null model reads isChild as false, takes
                // the 0x20 path, finds no isParent and also ends GONE.
                containerVisibility = modelIsParentGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility is only rewritten when isParent, the model or a full refresh is dirty,
            // the inputs it depends on.
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Background, text colour and value text depend only on the model's plain getters, so
            // they share mask 0xc.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, modelIsSelectDrawable);
            com.dallatia.camviewplus.base.binding.BindingAdapters.setTextColor(this.titleView, modelIsSelectTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelTitleValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A change to the title observable alone (0x1) reaches only this step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.isParent
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.isChild
        flag 5 (0x20L): !model.isChild
        flag 6 (0x40L), flag 10 (0x400L): !model.isSelect
        flag 7 (0x80L), flag 11 (0x800L): model.isSelect
        flag 8 (0x100L): container hidden
        flag 9 (0x200L): container shown
    flag mapping end*/
}
