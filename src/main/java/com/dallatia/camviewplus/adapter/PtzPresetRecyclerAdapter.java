/*
 * Lists PTZ preset points with data binding, giving every row one shared preset view model plus
 * its own point. getItemView inflates each row through DataBindingUtil and stores the binding in a
 * keyed view tag, which PresetViewHolder.getBinding reads back in convert. The shared view model
 * is made once in the constructor from this adapter and the callback, so actions from any row pass
 * through that single instance.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PresetCallback;
import com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

import java.util.List;

public class PtzPresetRecyclerAdapter extends BaseQuickAdapter<PtzPresetPointModel, PtzPresetRecyclerAdapter.PresetViewHolder> {

    private Context context;
    /**
     * One instance for all rows; only the point bound under variable 15 changes per row.
     */
    private PresetItemViewModel presetViewModel;

    public PtzPresetRecyclerAdapter(int layoutResId, Context context, List<PtzPresetPointModel> data, PresetCallback callback) {
        super(layoutResId, data);
        this.context = context;
        // Created after super so the adapter handed to it already has its base state.
        this.presetViewModel = new PresetItemViewModel(context, this, callback);
    }

    @Override
    protected void convert(PresetViewHolder helper, PtzPresetPointModel item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(28, presetViewModel);
        // Setting both before executePendingBindings lets expressions that use the model and the
        // point together evaluate with both present.
        binding.setVariable(15, item);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            // Falls back to plain inflation for a layout without data binding; getBinding then
            // returns null for that row.
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public static class PresetViewHolder extends BaseViewHolder {

        public PresetViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding)itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }


}
