/*
 * Lets a spinner adapter reuse row views. get hands back the holder already tagged on a recycled
 * view, or else inflates a new row. Each holder caches the child views it has looked up, so later
 * setters skip findViewById. The setters return the holder so that calls on one row can be
 * chained.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

/** The views of one spinner row, kept as the tag of the row's view so that a recycled row is reused. */
public class SpinnerViewHolder {

    /**
     * Child views by id, filled on first lookup.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private SpinnerViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    public static SpinnerViewHolder get(View convertView, ViewGroup parent, @LayoutRes int layoutId, int position) {
        // A view without this holder as its tag is not reused; a fresh row is inflated instead.
        if (convertView != null && convertView.getTag() instanceof SpinnerViewHolder) {
            return (SpinnerViewHolder) convertView.getTag();
        }
        // Inflated against parent for its layout params but not attached to it; the constructor
        // then sets the tag.
        return new SpinnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public SpinnerViewHolder setText(@IdRes int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public SpinnerViewHolder setTextColor(@IdRes int viewId, @ColorRes int colorRes) {
        ((TextView) getView(viewId)).setTextColor(ContextCompat.getColor(mConvertView.getContext(), colorRes));
        return this;
    }

    public SpinnerViewHolder setBackgroundRes(@IdRes int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public SpinnerViewHolder setVisible(@IdRes int viewId, boolean visible) {
        // INVISIBLE rather than GONE, so a hidden view still takes its space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
