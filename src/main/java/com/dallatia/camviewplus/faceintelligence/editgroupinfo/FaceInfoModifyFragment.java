/*
 * Draws the face-edit page and keeps no state beyond the rows it shows. It takes
 * FaceInfoModifyViewModel from the activity's ViewModelProvider, so it shares the instance
 * FaceListActivity created and filled. The view model handles row clicks as the adapter's
 * callback, follows the view's lifecycle, and supplies the title and rows as LiveData. Save is
 * handed straight to the view model.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of one face of the list (FaceInfoModifyViewModel, shared with FaceListActivity):
 * name, sex, country, extra photos and the other fields as rows, saved to the device by Save.
 */
public class FaceInfoModifyFragment extends Fragment {
    /**
     * The adapter's own list, refilled in place whenever the view model posts new rows.
     */
    private final List<MultiTypeItem> mRows = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.facemem_fragment_faceinfomodify, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity: FaceListActivity creates it with its factory and sets the face
        // before adding this fragment, so this returns that instance.
        FaceInfoModifyViewModel viewModel = new ViewModelProvider(requireActivity()).get(FaceInfoModifyViewModel.class);
        // Bound to the view's lifecycle, so the view model's lifecycle callbacks follow this view
        // rather than the fragment.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getTitle().observe(getViewLifecycleOwner(), ((TextView) view.findViewById(R.id.facemem_title))::setText);
        MultipleItemAdapter<MultiTypeItem> adapter = new MultipleItemAdapter<>(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2,
                R.layout.layout_textviewtype1, R.layout.layout_switchtype1, mRows, viewModel);
        RecyclerView recyclerView = view.findViewById(R.id.facemem_rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A null row list clears the page instead of leaving old rows.
        viewModel.getData().observe(getViewLifecycleOwner(), rows -> {
            mRows.clear();
            if (rows != null) {
                mRows.addAll(rows);
            }
            adapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.facemem_save).setOnClickListener(v -> viewModel.doSave());
    }
}
