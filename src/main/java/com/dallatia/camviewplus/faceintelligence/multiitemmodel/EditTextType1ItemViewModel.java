/*
 * Holds the state of a list row built around an EditText. The row can show text on the left, text
 * or an image on the right, and a right-side menu area. All state lives in ViewStatus observable
 * fields, so views bound to them update when a setter changes a value, and every part starts GONE
 * until a setter gives it a visibility. setCenterEditText sets the content and visibility, then
 * maps an input-type code to both an input-filter set and a numeric keyboard. Codes other than
 * 100, 101, 102, 104 and 255 leave the earlier filters and input type unchanged. Row clicks are
 * forwarded with the row position.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.customwidget.edittext.filters.NumberFilter;

/**
 * 第一种类型的EditText样式可以选择在editText的左边或者右边加上一个TextView，
 * 且可以选择在editText右边添加一个图片用来区分是必填的还是可选填的
 */
public class EditTextType1ItemViewModel extends MultiTypeItem {

    private final Context mContext;

    public final ViewStatus viewStatus;

    /**
     * Starts with a plain-text input type, an empty filter array and the required-field icon as
     * the right image. Each field is public so bound views can observe it directly.
     */
    public class ViewStatus {
        //左侧部分
        public ObservableInt tvLeftVisibility = new ObservableInt(View.GONE);
        public ObservableField<String> tvLeftTextContent = new ObservableField<>("");

        //中间部分
        public ObservableInt etCenterVisibility = new ObservableInt(View.GONE);
        public ObservableField<String> etCenterTextContent = new ObservableField<>("");
        public ObservableInt etCenterInputType = new ObservableInt(InputType.TYPE_CLASS_TEXT);
        public ObservableField<InputFilter[]> etCenterInputFilters = new ObservableField<>(new InputFilter[]{});

        //右侧部分
        public ObservableInt ivRightVisibility = new ObservableInt(View.GONE);
        public ObservableInt ivRightImage = new ObservableInt(R.drawable.ic_required);

        public ObservableInt tvRightVisibility = new ObservableInt(View.GONE);
        public ObservableField<String> tvRightTextContent = new ObservableField<>("");

        public ObservableInt rightMenuViewVisibility = new ObservableInt(View.GONE); //右边界面
    }

    public EditTextType1ItemViewModel(Context context) {
        mContext = context;
        viewStatus = new ViewStatus();
        // Fixed item-type code passed to the base class. Each row view model here passes a
        // different code: 101, 102, 201 and 301.
        setItemType(101);
    }


    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public void onItemClick() {
        // Clicks are ignored until a click callback has been set on the item.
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
        // Visibility and text are applied first. The filters and keyboard type then change only if
        // inputType is one of the recognised codes.
        viewStatus.etCenterVisibility.set(visibility);
        viewStatus.etCenterTextContent.set(content);
        setEditFilters(inputType);
        setEditInputType(inputType);
    }

    /**
     * For example, code 101 installs NumberFilter(101) plus a 3-character LengthFilter, and code
     * 102 caps input at 4 characters. Codes 100, 104 and 255 get only their NumberFilter, with no
     * length cap. Any other code keeps the current array, which is empty at first.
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
            case 255:
                InputFilter[] inputFiltersPE = new InputFilter[]{new NumberFilter(255)};
                viewStatus.etCenterInputFilters.set(inputFiltersPE);
                break;
            default:
                break;
        }
    }

    /**
     * Every recognised code switches the keyboard to TYPE_CLASS_NUMBER. A later call with an
     * unrecognised code does not restore TYPE_CLASS_TEXT.
     */
    private void setEditInputType(int inputType) {
        switch (inputType) {
            case 100:
            case 101:
            case 102:
            case 104:
            case 255:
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
        // The string resource is resolved once, when this is called, through the stored context.
        viewStatus.tvLeftTextContent.set(mContext.getString(strRes));
    }

    /**
     * 该方法用于设置Item的右端图片
     * @param id 图片Id
     * @param visibility 图片的可见性
     */
    public void setRightImageView(@DrawableRes int id, int visibility){
        viewStatus.ivRightVisibility.set(visibility);
        // The image id replaces the default required icon; visibility is set independently of the
        // id.
        viewStatus.ivRightImage.set(id);
    }

    /**
     * 该方法设置EditText右侧的一些内容
     * @param id 设置的内容
     * @param visibility 该内容的可见性
     */
    public void setRightTextView(String id,int visibility){
        // Unlike the left label, the right text takes a literal string rather than a resource id.
        viewStatus.tvRightVisibility.set(visibility);
        viewStatus.tvRightTextContent.set(id);
    }

    /**
     * 该方法设置EditText右侧的一些内容
     * @param visibility 该内容的可见性
     */
    public void setRightMenuView(int visibility){
        // Only toggles visibility; the menu's content is not controlled by this model.
        viewStatus.rightMenuViewVisibility.set(visibility);
    }
}
