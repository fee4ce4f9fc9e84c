/*
 * Shows a titled list under a toolbar, with the rows held by ListViewModel. A caller uses
 * showListView to load the title, rows, layouts and listener into the activity's ListViewModel and
 * then swap the fragment into a container. Once the view exists, the toolbar and the RecyclerView
 * are built, and the title is observed. The toolbar's menu button goes to the host listener and
 * its right text triggers doSave. The three nested subclasses differ only in how they show that
 * right text.
 */
package com.dallatia.camviewplus.customwidget.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.faceintelligence.ListBinding;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.OnFragmentInteractionListener;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.List;

public abstract class ListFragment extends BaseLifecycleFragment<ListBinding, ListViewModel> {

    private static final String TAG = "ListFragment";
    /**
     * Host found in onAttach; it is set only between attach and detach, and the toolbar callbacks
     * call it without a null check.
     */
    private OnFragmentInteractionListener mListener;
    private MultipleItemAdapter mAdapter;

    /**
     * Needs mDataBinding and mViewModel, so it runs from onViewCreated after super. The adapter
     * gets the view model's row list and the view model itself, which implements
     * OnItemClickCallback.
     */
    private void setupRecyclerView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line, getContext().getTheme()));
        mDataBinding.selectionRecycler.addItemDecoration(dividerItemDecoration);
        mDataBinding.selectionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MultipleItemAdapter(mViewModel.getDatas(), mViewModel);
        // Each layout id is registered as both view type and layout, matching row types whose
        // getItemType returns a layout id, e.g. R.layout.rv_item_check for CheckItemViewModel.
        for (Integer type : mViewModel.getLayouts()) {
            mAdapter.addItemType(type, type);
        }
        mDataBinding.selectionRecycler.setAdapter(mAdapter);
    }

    /**
     * Writes title, rows, layouts and listener into the ListViewModel scoped to the given
     * activity, and only then replaces what is in containerViewId with the fragment.
     */
    public static void showListView(FragmentActivity activity,
                                    FragmentManager fragmentManager,
                                    ListFragment fragment,
                                    @IdRes int containerViewId,
                                    String tag,
                                    @AnimRes int enter,
                                    @AnimRes int exit,
                                    String title,
                                    List<MultiTypeItem> datas,
                                    List<Integer> layouts,
                                    ListViewModel.OnListViewListener listener) {
        ViewModelProviders.of(activity).get(ListViewModel.class).setTitle(title);
        ViewModelProviders.of(activity).get(ListViewModel.class).setData(datas);
        ViewModelProviders.of(activity).get(ListViewModel.class).setLayouts(layouts);
        ViewModelProviders.of(activity).get(ListViewModel.class).setOnListViewListener(listener);
        // The false argument keeps this transaction off the back stack; enter and exit are its
        // animations.
        FragmentUtils.replace(fragmentManager, fragment, containerViewId, tag, false, enter, exit);
    }

    public static void showListView(FragmentActivity activity,
                                    FragmentManager fragmentManager,
                                    ListFragment fragment,
                                    @IdRes int containerViewId,
                                    String tag,
                                    String title,
                                    List<MultiTypeItem> datas,
                                    List<Integer> layouts,
                                    ListViewModel.OnListViewListener listener) {
        // Passes 0 for both animations, so the fragment appears without one.
        showListView(activity, fragmentManager, fragment, containerViewId, tag, 0, 0, title, datas, layouts, listener);
    }

    @Override
    protected void bindViewModel() {
        // Observes with the fragment as lifecycle owner, so the toolbar title follows later
        // setTitle calls and updates stop once the fragment is destroyed.
        mViewModel.getTitle().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mDataBinding.selectionToolbar.setTitle(s);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected Class<ListViewModel> getModelClass() {
        return ListViewModel.class;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested fragment's listener must be its parent fragment, and a top-level fragment's
        // must be the host context. In either case a host without the interface fails with a
        // RuntimeException during attach.
        OnFragmentInteractionListener listener = null;
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof OnFragmentInteractionListener) {
                listener = (OnFragmentInteractionListener) getParentFragment();
            } else {
                throw new RuntimeException(getParentFragment().toString() + " must implement OnFragmentInteractionListener.");
            }
        } else {
            if (context instanceof OnFragmentInteractionListener) {
                listener = (OnFragmentInteractionListener) context;
            } else {
                throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener.");
            }
        }
        mListener = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Tells the host before dropping the reference, so a second detach without a new attach
        // sends nothing.
        if (mListener != null) {
            mListener.onFragmentDetach(this);
            mListener = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the status bar translucent with the shape_statusbar_bg drawable before the toolbar
        // and list are set up.
        StatusBarUtils.setTranslucentForActivity(getActivity(), getResources().getDrawable(R.drawable.shape_statusbar_bg, getContext().getTheme()), true);
        setupToolbar();
        setupRecyclerView();
    }

    protected void setupToolbar() {
        // The menu button goes to the host through mListener. The right text calls doSave and
        // ignores its boolean result, so a false return leaves this screen as it is.
        mDataBinding.selectionToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                mListener.onBack(ListFragment.this);
            }

            @Override
            public void onRightText1() {
                mViewModel.doSave();
            }
        });

    }

    /**
     * Plain selection list, so the right toolbar text is hidden.
     */
    public static class SelectionFragment extends ListFragment {
        public static SelectionFragment newInstance() {
            return new SelectionFragment();
        }

        @Override
        protected void setupToolbar() {
            super.setupToolbar();
            mDataBinding.selectionToolbar.setRightText1TextVisibility(View.GONE);
        }
    }

    /**
     * Shows the right toolbar text as the confirm action, which runs doSave.
     */
    public static class CheckFragment extends ListFragment {
        public static CheckFragment newInstance() {
            return new CheckFragment();
        }

        @Override
        protected void setupToolbar() {
            super.setupToolbar();
            mDataBinding.selectionToolbar.setRightText1TextVisibility(View.VISIBLE);
            mDataBinding.selectionToolbar.setRightText1Text(R.string.IDS_CONFIRM);
        }
    }

    /**
     * Shows the right toolbar text as the save action, which also runs doSave.
     */
    public static class SaveSwitchFragment extends ListFragment {
        public static SaveSwitchFragment newInstance() {
            return new SaveSwitchFragment();
        }

        @Override
        protected void setupToolbar() {
            super.setupToolbar();
            mDataBinding.selectionToolbar.setRightText1TextVisibility(View.VISIBLE);
            mDataBinding.selectionToolbar.setRightText1Text(R.string.IDS_SAVE);
        }
    }
}
