/*
 * Shows a RecyclerView list of PageBean rows through data binding. getItemView inflates each row
 * with DataBindingUtil and stores the binding as a view tag. AboutItemViewHolder reads that tag
 * back so that convert can fill it. In convert, each row gets an AboutNavigator that carries its
 * item and the shared AboutItemListener. If a layout yields no binding, the base adapter inflates
 * the row instead, and that row has no tag.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.AboutItemListener;
import com.dallatia.camviewplus.about.AboutNavigator;
import com.dallatia.camviewplus.model.PageBean;

import java.util.List;

public class AboutRecycViewAdapter extends BaseQuickAdapter<PageBean, AboutRecycViewAdapter.AboutItemViewHolder> {
    private Context context;
    private List<String> list;
    private RecyclerView recyclerView;
    private AboutItemListener itemInterface;


    /**
     * The listener is kept here and handed to every navigator built in convert.
     */
    public AboutRecycViewAdapter(int layoutResId, @Nullable List<PageBean> data, AboutItemListener itemInterface) {
        super(layoutResId, data);
        this.itemInterface = itemInterface;

    }

    @Override
    protected void convert( AboutItemViewHolder helper, PageBean item) {
        ViewDataBinding binding = helper.getBinding();
        // A new navigator is built on every bind, so a recycled row never keeps the previous
        // item's data.
        AboutNavigator navigator = new AboutNavigator();
        navigator.setAboutItemInterface(itemInterface);
        navigator.setItemData(item);
        binding.setVariable(28,navigator);
        // Pending bindings are applied during this bind rather than later, so a reused row does
        // not briefly show the old item.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view;
        if (binding != null) {
            view = binding.getRoot();
            // This tag key must match the one getBinding reads, or the holder finds no binding.
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        } else {
            view = super.getItemView(layoutResId, parent);
        }
        return view;
    }
    public static class AboutItemViewHolder extends BaseViewHolder {

        public AboutItemViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
