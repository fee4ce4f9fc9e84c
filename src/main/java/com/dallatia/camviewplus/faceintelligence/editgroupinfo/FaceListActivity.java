/*
 * Shows the group's faces as a three-column grid driven by FaceListViewModel, with paging, edit
 * mode and toolbar text bound through data binding. A tap on a face arrives as a view event;
 * showModify loads that face into FaceInfoModifyViewModel and shows FaceInfoModifyFragment in
 * fragment_container. That view model's own events open choice and check lists in a second
 * container, whose results go back into it. On "finish" the edited face is copied back into the
 * list. Two containers and showFragment set the order in which back closes things.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.list.CheckItemViewModel;
import com.dallatia.camviewplus.customwidget.list.ListFragment;
import com.dallatia.camviewplus.customwidget.list.ListViewModel;
import com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.ActivityFacelistBinding;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The faces of the group in the group-info strategy of FaceIntelligenceUtil (opened from the
 * group's page, no extras): tiles of the faces, "Edit" to pick faces to delete or move to another
 * group (1026) or to add a new one (263); a tap on a face opens its details for editing
 * (FaceInfoModifyFragment), whose choice lists open over it.
 */
public class FaceListActivity extends DialogBaseActivity implements OnFragmentInteractionListener {
    private FaceListViewModel mViewModel;
    /**
     * Created lazily on the first face opened, or in onCreate when a restored edit fragment
     * already exists.
     */
    private FaceInfoModifyViewModel mModifyViewModel;
    private ActivityFacelistBinding mBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facelist;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout the base class already set as content, which is why the view is taken
        // as content's first child.
        mBinding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mViewModel = new ViewModelProvider(this, new FaceListViewModel.ViewModelFactory(this)).get(FaceListViewModel.class);
        getLifecycle().addObserver(mViewModel);
        mViewModel.viewEvent.observe(this, this::showView);
        // After recreation the edit fragment is restored by the fragment manager, so its view
        // model is fetched and observed again here.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            mModifyViewModel = new ViewModelProvider(this, new FaceInfoModifyViewModel.FaceInfoModifyViewModelFactory(this)).get(FaceInfoModifyViewModel.class);
            mModifyViewModel.viewEvent.observe(this, this::showModifyView);
        }
        mBinding.setViewModel(mViewModel);
        mBinding.setLifecycleOwner(this);
        mBinding.facelistRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.facelistRecycler.setAdapter(mViewModel.mAdapter);
        mViewModel.mAdapter.setOnLoadMoreListener(() -> {
            // A zero result from getAddedFacesById ends paging.
            if (mViewModel.getAddedFacesById() == 0) {
                mViewModel.mAdapter.loadMoreEnd();
            }
        }, mBinding.facelistRecycler);
        mViewModel.titleData.observe(this, mBinding.facelistToolbar::setTitle);
        mViewModel.titleNextData.observe(this, mBinding.facelistToolbar::setRightText1Text);
        // Starts in view mode, with the toolbar's right text visible for entering edit mode.
        mViewModel.enterEditModel(false);
        mBinding.facelistToolbar.setRightText1TextVisibility(View.VISIBLE);
        mBinding.facelistToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                onBackPressed();
            }

            @Override
            public void onRightText1() {
                mViewModel.onTitleNext();
            }
        });
    }

    @Override
    protected boolean showView(ViewEvent viewEvent) {
        if (viewEvent != null && FaceListViewModel.FRAGMENT_FACEINFO_MODIFY.equals(viewEvent.getType())) {
            // The event carries the face as data and its list index as sub-data.
            showModify((FaceInfoBean) viewEvent.getData(), (Integer) viewEvent.getSubData());
            return true;
        }
        return super.showView(viewEvent);
    }

    private void showModify(FaceInfoBean faceInfoBean, int index) {
        if (mModifyViewModel == null) {
            mModifyViewModel = new ViewModelProvider(this, new FaceInfoModifyViewModel.FaceInfoModifyViewModelFactory(this)).get(FaceInfoModifyViewModel.class);
            mModifyViewModel.viewEvent.observe(this, this::showModifyView);
        }
        // The face is set before the fragment is added, so the fragment finds it loaded.
        mModifyViewModel.setOriginFaceInfoBean(index, faceInfoBean);
        FragmentUtils.replace(getSupportFragmentManager(), new FaceInfoModifyFragment(), R.id.fragment_container);
        // showFragment drives the container's visibility, and onBackPressed reads it.
        mViewModel.showFragment.set(View.VISIBLE);
    }

    /** The face page's own requests: its choice lists, and "finish" once the device took the edit. */
    private void showModifyView(ViewEvent viewEvent) {
        if (viewEvent == null) {
            return;
        }
        switch (viewEvent.getType()) {
            case "finish":
                // Copies the edited face back into the list at its index, then closes both the
                // list and the edit page.
                mViewModel.updateFaceInfo(mModifyViewModel.faceInfoBean, mModifyViewModel.getFaceIndex());
                closeModify();
                break;
            case FaceInfoModifyViewModel.SELECTION_SEX:
            case FaceInfoModifyViewModel.SELECTION_COUNTRY:
                showList(ListFragment.SelectionFragment.newInstance(), viewEvent, new ListViewModel.OnListViewListener() {
                    @Override
                    public void onItemClick(MultiTypeItem item) {
                        removeList();
                        if (FaceInfoModifyViewModel.SELECTION_SEX.equals(viewEvent.getType())) {
                            // Sex items carry an Integer code as data; the country is taken from
                            // the shown text.
                            mModifyViewModel.setSex((Integer) item.getData());
                        } else {
                            mModifyViewModel.setCountry(((SelectionItemViewModel) item).content.get());
                        }
                    }
                });
                break;
            case FaceInfoModifyViewModel.SAVESWITCH_CHANNELALARM:
                showList(ListFragment.CheckFragment.newInstance(), viewEvent, new ListViewModel.OnListViewListener() {
                    @Override
                    public boolean onSave(List<MultiTypeItem> datas) {
                        // Works on a copy of the current enabled channels. Each check item's
                        // channel index and state updates the copy, and the whole copy is saved
                        // once after the list closes.
                        List<Integer> enables = new ArrayList<>(mModifyViewModel.getFaceEnableChannelAlarm());
                        for (MultiTypeItem item : datas) {
                            mModifyViewModel.setFaceEnableChannelAlarm(enables, (Integer) item.getData(), ((CheckItemViewModel) item).checkField.get());
                        }
                        removeList();
                        mModifyViewModel.saveFaceEnableChannelAlarm(enables);
                        return true;
                    }
                });
                break;
            default:
                super.showView(viewEvent);
        }
    }

    @SuppressWarnings("unchecked")
    private void showList(ListFragment fragment, ViewEvent viewEvent, ListViewModel.OnListViewListener listener) {
        List<Integer> layouts = new ArrayList<>();
        layouts.add(R.layout.rv_item_selection);
        layouts.add(R.layout.rv_item_check);
        // The list title comes from the sub-data when it is a String, otherwise it is blank. Both
        // item layouts are registered so either list type can draw its rows.
        ListFragment.showListView(this, getSupportFragmentManager(), fragment, R.id.facelist_selection_container, viewEvent.getType(),
                viewEvent.getSubData() instanceof String ? (String) viewEvent.getSubData() : "", (List<MultiTypeItem>) viewEvent.getData(), layouts, listener);
    }

    private void removeList() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.facelist_selection_container);
        if (fragment != null) {
            FragmentUtils.remove(fragment);
        }
    }

    private void closeModify() {
        removeList();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            FragmentUtils.remove(fragment);
        }
        mViewModel.showFragment.set(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes in layers: an open list first, then the edit page, and only then the
        // activity.
        if (getSupportFragmentManager().findFragmentById(R.id.facelist_selection_container) != null) {
            removeList();
        } else if (mViewModel.showFragment.get() == View.VISIBLE) {
            closeModify();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFragmentDetach(Fragment fragment) {
    }

    @Override
    public void onBack(Fragment fragment) {
        removeList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A move needs the target group as a "GroupBean" string extra; request 263 instead reloads
        // the faces.
        if (requestCode == 1026 && data != null && data.getStringExtra("GroupBean") != null) {
            mViewModel.showMoveFaceDialog(data.getStringExtra("GroupBean"));
        } else if (requestCode == 263) {
            mViewModel.getAISearchAddedFaces();
        }
    }
}
