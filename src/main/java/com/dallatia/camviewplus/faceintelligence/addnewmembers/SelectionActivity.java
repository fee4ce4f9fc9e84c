/*
 * Builds the list screen around a SelectionViewModel made for the request code. The view model's
 * "finish" event, which carries an Intent with the picked "content", becomes this screen's result.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.databinding.ActivitySelectionBinding;

/**
 * Picks the sex (extra "requestCode" 257) or country (258) of a new face; the choice comes back
 * as the result's "content".
 */
public class SelectionActivity extends DialogBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_selection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, the list offers sexes (257).
        final int requestCode = getIntent().getIntExtra("requestCode", 257);
        // The layout from getLayoutResId is already the content view, so its root, the content
        // frame's first child, is bound instead of being inflated again.
        ActivitySelectionBinding binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        SelectionViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory passes no ViewCallback; results travel through viewEvent instead.
                return (T) new SelectionViewModel(SelectionActivity.this, requestCode, null);
            }
        }).get(SelectionViewModel.class);
        viewModel.viewEvent.observe(this, this::showView);
        binding.setViewModel(viewModel);
        // The title comes from the view model: sex for 257 and country for any other code.
        binding.selectionToolbar.marqueeTitle.setText(viewModel.title);
        binding.selectionToolbar.leftImage.setOnClickListener(v -> finish());
        binding.selectionRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.selectionRecycler.setAdapter(viewModel.mAdapter);
    }

    @Override
    protected boolean showView(ViewEvent viewEvent) {
        if (viewEvent != null && "finish".equals(viewEvent.getType())) {
            // The event's data is the Intent with "content" that SelectionViewModel built; the
            // cast relies on "finish" events always carrying one.
            setResult(Activity.RESULT_OK, (Intent) viewEvent.getData());
            finish();
            return true;
        }
        return super.showView(viewEvent);
    }
}
