/*
 * Holds the state of a list row with a left label, a multi-line EditText in the centre and a
 * right-side menu area. It has no right image or right text. The state is kept in ViewStatus
 * observable fields, and every part starts GONE. setCenterEditText maps input-type codes 100, 101,
 * 102 and 104 to filters and a numeric keyboard. Any other code keeps the multi-line text input
 * type and the empty filter array.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.customwidget.edittext.filters.NumberFilter;

public class EditTextType2ItemViewModel extends MultiTypeItem {

    private final Context mContext;

    public final ViewStatus viewStatus;

    public class ViewStatus {
        //左侧部分
        public ObservableInt tvLeftVisibility = new ObservableInt(View.GONE);//左侧没有文本时可以不用添加该TextView
        public ObservableField<String> tvLeftTextContent = new ObservableField<>("");

        //中间部分
        public ObservableInt etCenterVisibility = new ObservableInt(View.GONE);
        public ObservableField<String> etCenterTextContent = new ObservableField<>("");
        /**
         * The default combines text input with the multi-line flag. A recognised numeric code
         * replaces the whole value, which drops the multi-line flag.
         */
        public ObservableInt etCenterInputType = new ObservableInt(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        public ObservableField<InputFilter[]> etCenterInputFilters = new ObservableField<>(new InputFilter[]{});

        //右侧部分
        public ObservableInt rightMenuViewVisibility = new ObservableInt(View.GONE); //右边界面
    }

    public EditTextType2ItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
        // Fixed item-type code for this row, different from the other row view models here.
        setItemType(102);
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
     * 该方法用于设置Item的中间EditText部分
     * @param content 中间EditText部分的默认内容
     * @param inputType 中间EditText部分键盘输入类型
     * @param visibility 中间EditText部分的可见性
     */
    public void setCenterEditText(String content,int inputType,int visibility){
        viewStatus.etCenterVisibility.set(visibility);
        viewStatus.etCenterTextContent.set(content);
        setEditFilters(inputType);
        setEditInputType(inputType);
    }

    /**
     * Code 255 is not handled here, unlike in the single-line row, so it leaves the filters
     * unchanged. For example, 101 still caps input at 3 characters and 102 at 4.
     */
    private void setEditFilters(int inputType) {
        switch (inputType) {
            case 100:
                InputFilter[] inputFilters100 = new InputFilter[]{new NumberFilter(100)};
                viewStatus.etCenterInputFilters.set(inputFilters100);
                break;
            case 101:
                InputFilter[] inputFilters101 = new InputFilter[]{new NumberFilter(101),new InputFilter.LengthFilter(3)};
                viewStatus.etCenterInputFilters.set(inputFilters101);
                break;
            case 102:
                InputFilter[] inputFilters102 = new InputFilter[]{new NumberFilter(102),new InputFilter.LengthFilter(4)};
                viewStatus.etCenterInputFilters.set(inputFilters102);
                break;
            case 104:
                InputFilter[] inputFiltersP = new InputFilter[]{new NumberFilter(104)};
                viewStatus.etCenterInputFilters.set(inputFiltersP);
                break;
            default:
                break;
        }
    }

    /**
     * TYPE_CLASS_NUMBER is set on its own, so the multi-line flag is lost once a numeric code is
     * applied.
     */
    private void setEditInputType(int inputType) {
        switch (inputType) {
            case 100:
            case 101:
            case 102:
            case 104:
                viewStatus.etCenterInputType.set(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                break;
        }
    }


    /**
     * 该方法用于设置Item的左边TextView部分
     * @param strRes 左边TextView部分的默认内容
     * @param visibility 左边TextView部分的可见性
     */
    public void setLeftTextView(@StringRes int strRes, int visibility){
        viewStatus.tvLeftVisibility.set(visibility);
        // The label text is resolved from the string resource at call time.
        viewStatus.tvLeftTextContent.set(mContext.getString(strRes));
    }
    /**
     * 该方法设置EditText右侧的一些内容
     * @param visibility 该内容的可见性
     */
    public void setRightMenuView(int visibility){
        viewStatus.rightMenuViewVisibility.set(visibility);
    }
}
