/*
 * Shows a list of bitmaps, one per row: the base adapter inflates the row layout given to the
 * constructor, and convert puts each bitmap into that row's iv_help_page image view.
 */
package com.dallatia.camviewplus.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

/** The pages of a help topic, one picture a row. */
public class HelpViewRecyclerAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public HelpViewRecyclerAdapter(int layoutResId, @Nullable List<Bitmap> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {
        // The row layout passed to the constructor has to contain this id.
        ImageView page = helper.getView(R.id.iv_help_page);
        page.setImageBitmap(item);
    }
}
