/*
 * Fills one row per storage card or disk with its info, state, free space, record time and type.
 * The model and software version rows are hidden when those values are null. The row container and
 * the format button follow item.isSelected(). The format button's original text colours are saved
 * once in a keyed tag, so an unselected bind can restore them on a view that was recycled from a
 * selected row.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.hdd.SdCardInfo;

public class RemoteHddAdapter extends BaseQuickAdapter<SdCardInfo, BaseViewHolder> {

    private Context context;

    /**
     * Starts without a list; the items are supplied later through the base adapter.
     */
    public RemoteHddAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // Used in convert only to look up the selected text colour.
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SdCardInfo item) {
        helper.setText(R.id.tv_info, item.getSdInfo());

        helper.setText(R.id.tv_state_info, item.getSdState());
        helper.setText(R.id.tv_free_info, item.getFree());
        helper.setText(R.id.tv_rectime_info, item.getRecTime());

        // Hides the label and its value together when the model is null.
        if (item.getModel() == null) {
            helper.getView(R.id.tv_model).setVisibility(View.GONE);
            helper.getView(R.id.tv_model_info).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_model_info, item.getModel());
        }

        if (item.getSoftwareVersion() == null) {
            helper.getView(R.id.tv_software_version_info).setVisibility(View.GONE);
            helper.getView(R.id.tv_software_version).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_software_version_info, item.getSoftwareVersion());
        }
        helper.setText(R.id.tv_type_info, item.getDiskType());

        // The container's selected state drives any state-based drawable in the row layout.
        helper.getView(R.id.cl_hdd_item).setSelected(item.isSelected());

        // tv_format is styled for the selected case and restored to its original styling otherwise.
        TextView tvFormat = helper.getView(R.id.tv_format);
        // Only the first bind of a view records the colours, and it does so before any recolouring
        // below, so the saved list is always the layout's own. Example: a view first bound as
        // selected saves its original colours and then turns hdd_text_color; when later bound as
        // unselected, it gets those saved colours back.
        if (tvFormat.getTag(R.id.tv_format) == null) {
            tvFormat.setTag(R.id.tv_format, tvFormat.getTextColors());
        }
        if (item.isSelected()) {
            helper.getView(R.id.tv_format).setSelected(true);
            ((TextView) helper.getView(R.id.tv_format)).setTextColor(ContextCompat.getColor(context, R.color.hdd_text_color));
        } else {
            tvFormat.setSelected(false);
            tvFormat.setTextColor((ColorStateList) tvFormat.getTag(R.id.tv_format));
        }

        // Registered on every bind, so the host's child-click listener receives format taps
        // whether or not the row is selected.
        helper.addOnClickListener(R.id.tv_format);
    }
}
