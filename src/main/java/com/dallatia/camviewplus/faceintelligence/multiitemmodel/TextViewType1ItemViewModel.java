/*
 * Holds the state of a read-only list row with a left label, centre text with adjustable gravity,
 * a right image, right text and a right-side menu area. Each part starts GONE, while a separate
 * whole-item visibility starts VISIBLE, so the row can be hidden without touching its parts. All
 * state sits in ViewStatus observable fields that the setters update. Row clicks are forwarded
 * with the row position.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;

public class TextViewType1ItemViewModel extends MultiTypeItem {

    private final Context mContext;

    public final ViewStatus viewStatus;

    public class ViewStatus {
        /**
         * The only field that defaults to VISIBLE; it governs the row as a whole, independent of
         * the part visibilities below.
         */
        public ObservableInt itemVisibility = new ObservableInt(View.VISIBLE); //item的可见性

        public ObservableInt tvLeftVisibility = new ObservableInt(View.GONE);
        public ObservableField<String> tvLeftTextContent = new ObservableField<>("");

        public ObservableInt tvCenterVisibility = new ObservableInt(View.GONE);
        public ObservableField<String> tvCenterTextContent = new ObservableField<>("");
        /**
         * Centre text is left-aligned until setCenterTextView passes another gravity.
         */
        public ObservableInt tvCenterGravity = new ObservableInt(Gravity.LEFT);

        public ObservableInt ivRightVisibility = new ObservableInt(View.GONE);
        /**
         * Defaults to the collapsed icon until setRightImageView supplies another drawable.
         */
        public ObservableInt ivRightImage = new ObservableInt(R.drawable.ic_collapsed);

        public ObservableInt tvRightVisibility = new ObservableInt(View.GONE);
        public ObservableField<String> tvRightTextContent = new ObservableField<>("");

        public ObservableInt rightMenuViewVisibility = new ObservableInt(View.GONE); //右边界面
    }

    public TextViewType1ItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
        setItemType(201);
    }


    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public void onItemClick() {
        if (mItemClickCallback != null)
            mItemClickCallback.onItemClick(position);
    }

    /**
     * 该方法用于设置Item的可见性
     * @param visibility 该item的可见性
     */
    public void setItemVisibility(int visibility){
        viewStatus.itemVisibility.set(visibility);
    }

    /**
     * 该方法用于设置Item的左边TextView部分
     * @param stringRes 左边TextView部分的默认内容
     * @param visibility 左边TextView部分的可见性
     */
    public void setLeftTextView(@StringRes int stringRes, int visibility){
        viewStatus.tvLeftVisibility.set(visibility);
        viewStatus.tvLeftTextContent.set(mContext.getString(stringRes));
    }

    /**
     * 该方法用于设置Item的中间TextView部分
     * @param content 中间TextView部分的默认内容
     * @param visibility 中间TextView部分的可见性
     * @param gravity 中间TextView部分的显示方式
     */
    public void setCenterTextView(String content, int gravity, int visibility){
        // Visibility, gravity and content are set together; content is a literal string, not a
        // resource id.
        viewStatus.tvCenterVisibility.set(visibility);
        viewStatus.tvCenterGravity.set(gravity);
        viewStatus.tvCenterTextContent.set(content);
    }

    /**
     * 该方法用于设置Item的右端图片
     * @param id 图片Id
     * @param visibility 图片的可见性
     */
    public void setRightImageView(@DrawableRes int id, int visibility){
        viewStatus.ivRightVisibility.set(visibility);
        viewStatus.ivRightImage.set(id);
    }

    /**
     * 该方法设置Item右侧TextView的内容
     * @param id 设置的内容
     * @param visibility 该内容的可见性
     */
    public void setRightTextView(@StringRes int id,int visibility){
        viewStatus.tvRightVisibility.set(visibility);
        // Here the right text comes from a string resource, unlike the EditText row, where it
        // takes a literal string.
        viewStatus.tvRightTextContent.set(mContext.getString(id));
    }

    /**
     * 该方法设置Item右侧菜单界面的可见性
     * @param visibility 该内容的可见性
     */
    public void setRightMenuView(int visibility){
        // Only changes visibility; nothing else about the menu is held in this model.
        viewStatus.rightMenuViewVisibility.set(visibility);
    }
}
