/*
 * Hosts the snap search form driven by FaceSearchSnapedFacesViewModel. The view model is built
 * from the "path", "requestCode" (default 1282) and "jsonKey" extras and owns two adapters: a
 * one-column list of condition rows and a four-column grid of pictures. The activity binds the
 * layout to the view model and handles one view event itself. On SHOW_ALGORTHM it opens a
 * checkable list fragment in R.id.container, and saving that list passes the checked algorithm ids
 * and their joined labels back. The group picker's answer arrives through onActivityResult under
 * 771 as a list of ids. All other events fall through to the base class.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.list.CheckItemViewModel;
import com.dallatia.camviewplus.customwidget.list.ListFragment;
import com.dallatia.camviewplus.customwidget.list.ListViewModel;
import com.dallatia.camviewplus.databinding.ActivitySearchsnapedfacesBinding;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.OnFragmentInteractionListener;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The search of snapped faces or objects (extras "requestCode" 1282..1287, 1537..1541, "mTitle",
 * "path" of a picture whose faces are searched, "jsonKey" of registered faces to search for): the
 * conditions of the kind as rows (times by a date picker, groups by the group picker, 771, the
 * algorithm by a check list), and the start of the search, whose results open the result page.
 */
public class FaceSearchSnapedFacesActivity extends DialogBaseActivity implements OnFragmentInteractionListener {
    private FaceSearchSnapedFacesViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_searchsnapedfaces;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // The layout is already set from getLayoutResId, so its root view (the first child of the
        // content frame) is bound rather than inflated again.
        ActivitySearchsnapedfacesBinding binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The captured intent is read only when no view model exists yet for this
                // activity.
                return (T) new FaceSearchSnapedFacesViewModel(FaceSearchSnapedFacesActivity.this, intent.getStringExtra("path"),
                        intent.getIntExtra("requestCode", 1282), intent.getStringExtra("jsonKey"), null);
            }
        }).get(FaceSearchSnapedFacesViewModel.class);
        mViewModel.viewEvent.observe(this, this::showView);
        binding.setViewModel(mViewModel);
        // Lets LiveData used in the layout's expressions update the views while the activity is
        // active.
        binding.setLifecycleOwner(this);
        String title = intent.getStringExtra("mTitle");
        // Falls back to the generic title when "mTitle" is missing or empty.
        binding.searchsnapedfacesToolbar.marqueeTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.facemem_search_snaps) : title);
        binding.searchsnapedfacesToolbar.leftImage.setOnClickListener(v -> finish());
        binding.searchsnapedfacesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.searchsnapedfacesRecycler.setAdapter(mViewModel.mDataAdapter);
        binding.searchsnapedfacesImageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.searchsnapedfacesImageRecycler.setAdapter(mViewModel.mPictureAdapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean showView(ViewEvent viewEvent) {
        // Only this event type is handled here, and its data must be the list of MultiTypeItem
        // rows to show.
        if (viewEvent != null && FaceSearchSnapedFacesViewModel.SHOW_ALGORTHM.equals(viewEvent.getType())) {
            List<Integer> layouts = new ArrayList<>();
            layouts.add(R.layout.rv_item_check);
            ListFragment.showListView(this, getSupportFragmentManager(), ListFragment.CheckFragment.newInstance(), R.id.container,
                    viewEvent.getType(), getString(R.string.FACE_FACES_SEARCH_ALGORITHM), (List<MultiTypeItem>) viewEvent.getData(), layouts,
                    new ListViewModel.OnListViewListener() {
                        @Override
                        public boolean onSave(List<MultiTypeItem> datas) {
                            // Rows are read in list order, and each must be a CheckItemViewModel
                            // holding an Integer. For example, rows A (id 1, checked), B (id 2)
                            // and C (id 3, checked) give algorithms [1, 3] and text "A,C". The
                            // comma goes only before the second and later labels.
                            List<Integer> algorithms = new ArrayList<>();
                            StringBuilder text = new StringBuilder();
                            for (MultiTypeItem item : datas) {
                                if (((CheckItemViewModel) item).checkField.get()) {
                                    algorithms.add((Integer) item.getData());
                                    text.append(text.length() == 0 ? "" : ",").append(((CheckItemViewModel) item).content.get());
                                }
                            }
                            // An empty selection is passed on as an empty list and an empty
                            // string.
                            mViewModel.setAlgorthm(algorithms, text.toString());
                            removeList();
                            return true;
                        }
                    });
            return true;
        }
        return super.showView(viewEvent);
    }

    private void removeList() {
        // Does nothing when the container is empty, so a second call has no effect.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            FragmentUtils.remove(fragment);
        }
    }

    @Override
    public void onFragmentDetach(Fragment fragment) {
    }

    @Override
    public void onBack(Fragment fragment) {
        // The fragment's back action closes it the same way a save does, but passes nothing to the
        // view model.
        removeList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 771 is this screen's code for the group picker. Any other code, a cancel or missing data
        // leaves the conditions as they were.
        if (requestCode == 771 && resultCode == Activity.RESULT_OK && data != null) {
            String json = data.getStringExtra(FaceGroupSelectionActivity.GROUP_ID_LIST);
            if (json != null) {
                // The JSON array is parsed into Long ids, and the request code is handed on
                // unchanged.
                mViewModel.setupGroup(requestCode, FaceIntelligenceUtil.INSTANCE.fromJsonList(json, Long.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }
}
