/*
 * Lists PTZ cruise entries with data binding, giving every row one shared cruise view model plus
 * its own entry. getItemView inflates each row via DataBindingUtil and stores the binding in a
 * keyed view tag, which CruiseViewHolder.getBinding reads back in convert. The shared view model
 * is built once in the constructor from this adapter and the callback, so actions from any row go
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
import com.dallatia.camviewplus.customwidget.ptz.CruiseCallback;
import com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel;
import com.dallatia.camviewplus.model.PtzCuriseModel;

import java.util.List;

public class PtzCruiseRecyclerAdapter extends BaseQuickAdapter<PtzCuriseModel, PtzCruiseRecyclerAdapter.CruiseViewHolder> {

    private Context context;
    /**
     * One instance shared by every row, unlike the entries, which differ per row.
     */
    private CruiseItemViewModel cruiseViewModel;

    public PtzCruiseRecyclerAdapter(int layoutResId, Context context, List<PtzCuriseModel> data, CruiseCallback cruiseCallback) {
        super(layoutResId, data);
        this.context = context;
        // Built after super so it receives an adapter whose base state is already set up.
        this.cruiseViewModel = new CruiseItemViewModel(context, this, cruiseCallback);
    }

    @Override
    protected void convert(CruiseViewHolder helper, PtzCuriseModel item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(28, cruiseViewModel);
        // Both variables are set before executePendingBindings, so layout expressions that combine
        // the shared model and the entry see both values.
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
        // Using a keyed tag leaves the view's plain tag free for other uses.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public static class CruiseViewHolder extends BaseViewHolder {

        public CruiseViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding)itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }


}
