/*
 * Holds the state of a list row with a left label, a switch on the right and a right-side menu
 * area, all starting GONE. A tap on the row and a tap on the switch are reported through separate
 * callback methods, and both pass the row position. The model never changes the switch's checked
 * flag on its own, so only setRightSwitch updates it. Unlike the other rows here, getLevel returns
 * 0.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;

public class SwitchType1ItemViewModel extends MultiTypeItem {

    private final Context mContext;

    public final ViewStatus viewStatus;

    public class ViewStatus {
        //左侧部分
        public ObservableInt tvLeftVisibility = new ObservableInt(View.GONE);//左侧没有文本时可以不用添加该TextView
        public ObservableField<String> tvLeftTextContent = new ObservableField<>("");

        //右侧部分
        public ObservableInt switchRightVisibility = new ObservableInt(View.GONE);//右边切换按钮
        /**
         * Bound checked state of the switch, set only through setRightSwitch.
         */
        public ObservableBoolean switchRighCheck = new ObservableBoolean(false);

        public ObservableInt rightMenuViewVisibility = new ObservableInt(View.GONE); //右边菜单界面
    }

    public SwitchType1ItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
        setItemType(301);
    }


    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public void onItemClick() {
        if (mItemClickCallback != null)
            mItemClickCallback.onItemClick(position);
    }

    /**
     * Forwards a switch tap to the callback without changing switchRighCheck. The callback owner
     * must call setRightSwitch if the shown state should follow the tap.
     */
    public void onSwitchCompatClick(){
        if (mItemClickCallback != null)
            mItemClickCallback.onSwitchCompatClick(position);
    }

    /**
     * 该方法用于设置Item的左边TextView部分
     * @param strRes 左边TextView部分的默认内容
     * @param visibility 左边TextView部分的可见性
     */
    public void setLeftTextView(@StringRes int strRes, int visibility){
        // Resolves the resource and delegates to the String overload, so both overloads update the
        // same fields.
        setLeftTextView(mContext.getString(strRes),visibility);
    }

    public void setLeftTextView(String stringVal, int visibility){
        viewStatus.tvLeftVisibility.set(visibility);
        viewStatus.tvLeftTextContent.set(stringVal);
    }

    /**
     * Visibility and checked state are set together, in one call.
     */
    public void setRightSwitch(boolean isChecked,int visibility){
        viewStatus.switchRightVisibility.set(visibility);
        viewStatus.switchRighCheck.set(isChecked);
    }
    /**
     * 该方法设置Item右侧菜单界面的可见性
     * @param visibility 该内容的可见性
     */
    public void setRightMenuView(int visibility){
        viewStatus.rightMenuViewVisibility.set(visibility);
    }
}
