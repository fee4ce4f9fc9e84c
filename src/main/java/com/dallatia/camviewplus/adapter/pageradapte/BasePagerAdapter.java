/*
 * ViewPager adapter that inflates the same data-binding layout for every page and sets the page's
 * item as the variable with the given id. Each item gets its page position when its page is built.
 * setNewDatas swaps the list, and because every page reports POSITION_NONE, all pages are rebuilt
 * from the new data.
 */
package com.dallatia.camviewplus.adapter.pageradapte;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager whose pages are one bound layout each: page i inflates the layout and sets its item as
 * the binding variable variableId.
 */
public class BasePagerAdapter<T extends PagerItemBase> extends PagerAdapter {

    private List<T> mDatas;
    private final int mLayoutId;
    private final int mVariableId;

    public BasePagerAdapter(List<T> datas, @LayoutRes int layoutId, int variableId) {
        mDatas = datas;
        mLayoutId = layoutId;
        mVariableId = variableId;
    }

    public void setNewDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as an empty pager.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so comparing identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), mLayoutId, container, false);
        T item = mDatas.get(position);
        // The item learns its position only here, when its page is built.
        item.setPosition(position);
        binding.setVariable(mVariableId, item);
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, which is how
        // setNewDatas shows new data.
        return POSITION_NONE;
    }
}
