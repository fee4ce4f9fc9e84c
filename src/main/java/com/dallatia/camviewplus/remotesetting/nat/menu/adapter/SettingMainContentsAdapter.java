/*
 * A multi-type adapter with a single registered type, the text label row. Items whose type is
 * setting_item_text_label are inflated from remote_setting_item_text and get their label and icon
 * from a TextMenuItem.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.TextMenuItem;

import java.util.List;

/** The top remote-setting menu: one row (icon and label) per section. */
public class SettingMainContentsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SettingMainContentsAdapter(List<MultiItemEntity> data) {
        super(data);
        // The view type is a resource id, so entities must return setting_item_text_label from
        // getItemType.
        addItemType(R.id.setting_item_text_label, R.layout.remote_setting_item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Other entity types are not filled here, so their rows stay as inflated.
        if (item instanceof TextMenuItem) {
            TextMenuItem menuItem = (TextMenuItem) item;
            helper.setText(R.id.remote_item_label, menuItem.getLabelText());
            helper.setImageResource(R.id.remote_item_icon, menuItem.getIcon());
        }
    }
}
