/*
 * Holds the typed views of the by-name face search screen: the search field, a result text and
 * list, a group row with a title and arrow, a divider and an included toolbar. The subclass
 * implements setViewModel to bind the SearchByNameViewModel, and getViewModel hands that model
 * back to callers.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.faceintelligence.search.SearchByNameViewModel;

/** Binding of activity_searchbyname: the by-name face search (variable 27, "viewModel"). */
public abstract class ActivitySearchbynameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView searchbynameArrowRight;
    @NonNull
    public final TextView searchbynameTitleText;
    @NonNull
    public final RelativeLayout searchbynameGroup;
    @NonNull
    public final LinearLayout searchbynameLl;
    @NonNull
    public final TextView searchbynameResultText;
    @NonNull
    public final RecyclerView searchbynameRecycler;
    @NonNull
    public final SearchView searchbynameSearchview;
    /**
     * The toolbar is a nested binding of its own layout, so its views are reached through this
     * field and not directly.
     */
    @NonNull
    public final ToolbarLayoutBinding searchbynameToolbar;
    @NonNull
    public final View searchbynameDivider;
    /**
     * Stays null until the subclass's setViewModel stores a model, which is why getViewModel may
     * return null.
     */
    protected SearchByNameViewModel mViewModel;

    protected ActivitySearchbynameBinding(Object bindingComponent, View root, int localFieldCount, ImageView searchbynameArrowRight,
            TextView searchbynameTitleText, RelativeLayout searchbynameGroup, LinearLayout searchbynameLl, TextView searchbynameResultText,
            RecyclerView searchbynameRecycler, SearchView searchbynameSearchview, ToolbarLayoutBinding searchbynameToolbar, View searchbynameDivider) {
        // The local field count tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.searchbynameArrowRight = searchbynameArrowRight;
        this.searchbynameTitleText = searchbynameTitleText;
        this.searchbynameGroup = searchbynameGroup;
        this.searchbynameLl = searchbynameLl;
        this.searchbynameResultText = searchbynameResultText;
        this.searchbynameRecycler = searchbynameRecycler;
        this.searchbynameSearchview = searchbynameSearchview;
        this.searchbynameToolbar = searchbynameToolbar;
        this.searchbynameDivider = searchbynameDivider;
    }

    public abstract void setViewModel(@Nullable SearchByNameViewModel viewModel);

    @Nullable
    public SearchByNameViewModel getViewModel() {
        // Returns the model last stored, or null if none has been set yet.
        return mViewModel;
    }
}
