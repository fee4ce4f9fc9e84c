/*
 * Serves as the template for the section fragments, with each subclass supplying its view model
 * through getViewModel. In onViewCreated the section title is sent to the host when the host
 * implements RemoteSettingView. The list is then seeded from the view model's current rows and
 * kept in step by observing that LiveData. Taps go to the subclass's onItemClick, which comes from
 * BaseQuickAdapter.OnItemClickListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentSettingContentsBinding;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingView;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.BaseSettingViewModel;

import java.util.List;

/**
 * A section of the remote settings menu: its title goes to the host, and its view model's rows
 * (a header per group, then one row per page) are listed; a tap goes to the section's onItemClick.
 */
public abstract class BaseSettingSubContentsFragment<VM extends BaseSettingViewModel> extends BaseSettingFragment
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The view model is assigned in onViewCreated, so it is null before the view exists.
     */
    protected VM mViewModel;
    private FragmentSettingContentsBinding mDataBinding;
    private SectionAdapter mAdapter;

    protected abstract VM getViewModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_contents, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getViewModel is called on every view creation; whether it returns the same instance is
        // up to the subclass.
        mViewModel = getViewModel();
        Context context = getContext();
        // A host that does not implement RemoteSettingView keeps its current title.
        if (context instanceof RemoteSettingView) {
            ((RemoteSettingView) context).changeTitle(mViewModel.getFragmentTitle());
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is seeded with the current value, so rows show before the first observer
        // callback.
        mAdapter = new SectionAdapter(mViewModel.getSubSettingItemList().getValue());
        mAdapter.setOnItemClickListener(this);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // Tying the observer to the view's lifecycle removes it when the view is destroyed, so a
        // recreated view does not add a duplicate.
        mViewModel.getSubSettingItemList().observe(getViewLifecycleOwner(), this::updateItems);
    }

    private void updateItems(List<SectionMenuItem> items) {
        mAdapter.setNewData(items);
    }

    /** The section's rows: a header in bold, a page row with its arrow. */
    private static class SectionAdapter extends BaseQuickAdapter<SectionMenuItem, BaseViewHolder> {

        SectionAdapter(@Nullable List<SectionMenuItem> data) {
            super(R.layout.remote_setting_section_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SectionMenuItem item) {
            // The header field holds the label for both header rows and page rows.
            helper.setText(R.id.remote_item_label, item.header);
            helper.<android.widget.TextView>getView(R.id.remote_item_label).setTypeface(null, item.isHeader ? Typeface.BOLD : Typeface.NORMAL);
            // The arrow is shown only when isMore is true.
            helper.setVisible(R.id.remote_item_more, item.isMore());
        }
    }
}
