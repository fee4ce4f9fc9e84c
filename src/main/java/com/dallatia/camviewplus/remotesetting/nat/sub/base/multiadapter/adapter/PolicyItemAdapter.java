/*
 * Shows each CheckItem of a policy list in the check layout through data binding, and passes taps
 * on the check box as child clicks for the owning adapter to handle.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;


import java.util.List;

public class PolicyItemAdapter extends BaseQuickAdapter<CheckItem, BaseViewHolder> {
    private final LifecycleOwner lifecycleOwner;

    public PolicyItemAdapter(List<CheckItem> datas, LifecycleOwner lifecycleOwner) {
        super(R.layout.layout_remote_item_check, datas);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(@NonNull @io.reactivex.annotations.NonNull BaseViewHolder helper, CheckItem item) {
        // Binds the row's generated binding to the item and applies it at once; the lifecycle
        // owner lets LiveData-backed expressions in the layout refresh the view.
        ViewDataBinding dataBinding = DataBindingUtil.bind(helper.itemView);
        dataBinding.setVariable(28, item);
        dataBinding.executePendingBindings();
        helper.addOnClickListener(R.id.cb_select);
        dataBinding.setLifecycleOwner(lifecycleOwner);
    }
}
