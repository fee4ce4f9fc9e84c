/*
 * Maps each remote-setting row type to its layout and binds rows through data binding, with extra
 * wiring for the types that need more than the layout's own expressions. convert binds the item to
 * the generated binding and then acts by view type. It sets up spinners through the base class's
 * helpers, sets input limits on edit-tips rows, or registers views whose taps go to the adapter's
 * child click listener. Types without a case rely only on the binding. Subclasses add to the type
 * set and call convert first before handling their own rows.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemEditTipsBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemSpinnerBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTextThreeSpinnerBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemTimeTextBinding;
import com.dallatia.camviewplus.databinding.LayoutRemoteItemUserBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;

import java.util.List;

public class RemoteSettingMultiAdapter extends BaseRemoteSettingAdapter {
    /**
     * Characters allowed in numeric edit-tips fields: the ten digits and a decimal point.
     */
    private static final String digits = "0123456789.";
    /**
     * Stays null when the one-argument constructor is used; convert then leaves the binding
     * without a lifecycle owner.
     */
    private LifecycleOwner lifecycleOwner;

    public RemoteSettingMultiAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    public RemoteSettingMultiAdapter(List<MultiItemEntity> data, LifecycleOwner lifecycleOwner) {
        super(data);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void addItemTypes() {
        addItemType(R.id.remote_setting_edit_item, R.layout.layout_remote_item_edit);
        addItemType(R.id.remote_setting_edit_double_item, R.layout.layout_remote_item_edit_double);
        addItemType(R.id.remote_setting_edit_tips_item, R.layout.layout_remote_item_edit_tips);
        addItemType(R.id.remote_setting_edit_time_item, R.layout.layout_remote_item_edit_time);
        addItemType(R.id.remote_setting_port_item, R.layout.layout_remote_item_port);
        addItemType(R.id.remote_setting_seekbar_item, R.layout.layout_remote_item_seekbar);
        addItemType(R.id.remote_setting_spinner_item, R.layout.layout_remote_item_spinner);
        addItemType(R.id.remote_setting_skip_item, R.layout.layout_remote_item_skip);
        addItemType(R.id.remote_setting_switch_item, R.layout.layout_remote_item_switch);
        addItemType(R.id.remote_setting_text, R.layout.layout_remote_item_text);
        addItemType(R.id.remote_setting_button_item, R.layout.layout_remote_item_button);
        addItemType(R.id.remote_setting_text_three_spinner_item, R.layout.layout_remote_item_text_three_spinner);
        addItemType(R.id.remote_setting_time_text_item, R.layout.layout_remote_item_time_text);
        addItemType(R.id.remote_setting_qr_code_item, R.layout.layout_remote_item_qr_view);
        addItemType(R.id.remote_setting_user_item, R.layout.layout_remote_item_user);
        addItemType(R.id.remote_setting_user_password, R.layout.layout_remote_item_password);
        addItemType(R.id.remote_setting_user_password_tip, R.layout.layout_remote_item_password_with_tip);
        addItemType(R.id.remote_setting_user_password_strength, R.layout.layout_remote_item_password_strength);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // The view type chose the layout, so the binding returned here is the generated class for
        // that layout, which the casts below depend on.
        ViewDataBinding dataBinding = DataBindingUtil.bind(helper.itemView);
        dataBinding.setVariable(28, item);
        // Pending bindings are applied now, so the views hold this item's values before the
        // type-specific setup reads or changes them.
        dataBinding.executePendingBindings();
        // Without a lifecycle owner, LiveData used in the layout is not observed, so the views do
        // not update on later value changes.
        if (lifecycleOwner != null) {
            dataBinding.setLifecycleOwner(lifecycleOwner);
        }
        switch (helper.getItemViewType()) {

            case R.id.remote_setting_text_three_spinner_item:
                // The three spinners are set up in the same way, each with its own label list and
                // its own position and label LiveData.
                TextThreeSpinnerItem textThreeSpinnerItem = (TextThreeSpinnerItem) item;
                List<String> items = textThreeSpinnerItem.getFirstItems();
                MutableLiveData<String> checkedItem = textThreeSpinnerItem.getCheckedFirstItem();
                MutableLiveData<Integer> checkedPosition = textThreeSpinnerItem.getCheckedFirstPosition();
                RSSpinner firstSpinner = ((LayoutRemoteItemTextThreeSpinnerBinding) dataBinding).firstSpinner;
                setUpDateTimeSpinner(textThreeSpinnerItem, items, checkedItem, checkedPosition, firstSpinner);

                items = textThreeSpinnerItem.getSecondItems();
                checkedItem = textThreeSpinnerItem.getCheckedSecondItem();
                checkedPosition = textThreeSpinnerItem.getCheckedSecondPosition();
                RSSpinner secondSpinner = ((LayoutRemoteItemTextThreeSpinnerBinding) dataBinding).secondSpinner;
                setUpDateTimeSpinner(textThreeSpinnerItem, items, checkedItem, checkedPosition, secondSpinner);

                items = textThreeSpinnerItem.getThirdItems();
                checkedItem = textThreeSpinnerItem.getCheckedThirdItem();
                checkedPosition = textThreeSpinnerItem.getCheckedThirdPosition();
                RSSpinner thirdSpinner = ((LayoutRemoteItemTextThreeSpinnerBinding) dataBinding).thirdSpinner;
                setUpDateTimeSpinner(textThreeSpinnerItem, items, checkedItem, checkedPosition, thirdSpinner);

                // Taps on the title go to the child click listener.
                helper.addOnClickListener(((LayoutRemoteItemTextThreeSpinnerBinding) dataBinding).titleText.getId());
                break;
            case R.id.remote_setting_spinner_item:
                SpinnerItem spinnerItem = (SpinnerItem) item;
                RSSpinner rsSpinner = ((LayoutRemoteItemSpinnerBinding) dataBinding).multiSpinner;
                setUpSpinner(spinnerItem, rsSpinner);
                break;
            case R.id.remote_setting_edit_tips_item:
                // Only numeric rows get the key listener, which limits typing to the characters in
                // digits; for example, 12.5 is accepted and a letter is not.
                if (item instanceof MultiItemBase && ((MultiItemBase) item).getInputType() == InputType.TYPE_CLASS_NUMBER) {
                    LayoutRemoteItemEditTipsBinding tipsBinding = (LayoutRemoteItemEditTipsBinding) dataBinding;
                    tipsBinding.inputView.setKeyListener(DigitsKeyListener.getInstance(digits));
                }
                // The IME action is set on every bind in both branches, so a recycled field never
                // keeps the option of the row it showed before.
                if (item instanceof RemoteSettingEditTipsItem) {
                    boolean imeActionDone = ((RemoteSettingEditTipsItem) item).isImeActionDone();
                    LayoutRemoteItemEditTipsBinding tipsBinding = (LayoutRemoteItemEditTipsBinding) dataBinding;
                    if (imeActionDone) {
                        tipsBinding.inputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    } else {
                        tipsBinding.inputView.setImeOptions(EditorInfo.IME_ACTION_UNSPECIFIED);
                    }
                }
                break;
            case R.id.remote_setting_time_text_item:
                // Taps on both the value and the label reach the child click listener, which can
                // tell them apart by view id.
                helper.addOnClickListener(((LayoutRemoteItemTimeTextBinding) dataBinding).valueText.getId());
                helper.addOnClickListener(((LayoutRemoteItemTimeTextBinding) dataBinding).labelText.getId());
                break;
            case R.id.remote_setting_user_item:
                // The primary and secondary action views are registered separately, so the
                // listener knows from the id which one was tapped.
                helper.addOnClickListener(((LayoutRemoteItemUserBinding) dataBinding).primaryActionView.getId());
                helper.addOnClickListener(((LayoutRemoteItemUserBinding) dataBinding).secondaryActionView.getId());
                break;
            default:
                break;
        }
    }
}
