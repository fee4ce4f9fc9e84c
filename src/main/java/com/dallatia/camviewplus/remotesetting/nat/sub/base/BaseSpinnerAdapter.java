/*
 * Feeds a spinner its rows from a list the adapter owns, using one layout for the closed spinner
 * and another for each row of the opened drop-down. Both view methods get a row holder for their
 * layout and look up the item at that position. They then pass both to a subclass binder, so
 * subclasses supply only the two binding methods.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 订制基础的spinner适配器. 主要应用于：1、Spinner的item布局；2、下拉框的item布局。
 */
public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {

    /**
     * item的布局
     */
    @LayoutRes
    private int spinnerLayout;

    /**
     * spinner下拉框的布局
     */
    @LayoutRes
    private int spinnerListLayout;

    protected List<T> mDataList = new ArrayList<>();


    /**
     * The field initializer creates the empty list before this body runs, so setNewData always has
     * a list to clear and fill, even when given null.
     */
    public BaseSpinnerAdapter(List<T> mDataList, @LayoutRes int spinnerLayout, @LayoutRes int spinnerListLayout) {
        this.spinnerLayout = spinnerLayout;
        this.spinnerListLayout = spinnerListLayout;
        setNewData(mDataList);
    }

    protected abstract void convertDropDownView(SpinnerViewHolder viewHolder, T t);

    protected abstract void convertSpinner(SpinnerViewHolder viewHolder, T t);

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder viewHolder = SpinnerViewHolder.get(convertView, parent, spinnerListLayout, position);
        T t = getItem(position);
        // A null element skips the binder, and its row is returned unbound.
        if (t == null) {
            return viewHolder.getConvertView();
        }
        convertDropDownView(viewHolder, t);

        return viewHolder.getConvertView();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder viewHolder = SpinnerViewHolder.get(convertView, parent, spinnerLayout, position);
        T t = getItem(position);
        if (t == null) {
            return viewHolder.getConvertView();
        }
        convertSpinner(viewHolder, t);

        return viewHolder.getConvertView();
    }

    /**
     * 设置新数据
     */
    public void setNewData(List<T> data) {
        // The elements are copied into the owned list, so later changes to the caller's list do
        // not reach the adapter. Nothing here notifies the adapter, so a visible spinner refreshes
        // only after notifyDataSetChanged is called.
        mDataList.clear();
        if (data != null) {
            this.mDataList.addAll(data);
        }
    }
}
