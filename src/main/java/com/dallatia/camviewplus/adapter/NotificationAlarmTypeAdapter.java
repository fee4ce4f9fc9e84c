/*
 * Lists alarm types with data binding and marks the currently selected type as disabled.
 * getItemView inflates each row through DataBindingUtil and stores the binding in a keyed view
 * tag, which AlarmTypeViewHolder.getBinding reads back in convert. convert builds a fresh view
 * model on each bind, records it in a map keyed by alarm type, and binds it. setSelectedAlarmType
 * then flips the itemDisabled flags of the old and new models in that map without rebinding any
 * row.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.AlarmTypeItem;
import com.dallatia.camviewplus.notification.AlarmTypeItemClickListener;
import com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationAlarmTypeAdapter extends BaseQuickAdapter<AlarmTypeItem, NotificationAlarmTypeAdapter.AlarmTypeViewHolder> {

    private Context context;
    private AlarmTypeItemClickListener alarmTypeInterface;
    /**
     * -1 means nothing is selected yet; it matches no model unless some item really has alarm type
     * -1.
     */
    private int selectedAlarmType = -1;
    /**
     * Holds the latest bound view model per alarm type. A rebind replaces the entry, so
     * setSelectedAlarmType reaches the model the row currently shows. Items sharing an alarm type
     * share one key, and only the last one bound is kept.
     */
    private Map<Integer, NotificationAlarmTypeItemViewModel> alarmTypeModels = new HashMap<>();

    public NotificationAlarmTypeAdapter(Context context, int layoutResId, @Nullable List<AlarmTypeItem> data, AlarmTypeItemClickListener alarmTypeInterface) {
        super(layoutResId, data);
        this.context = context;
        this.alarmTypeInterface = alarmTypeInterface;
    }

    @Override
    protected void convert(@NonNull AlarmTypeViewHolder helper, AlarmTypeItem item) {
        ViewDataBinding binding = helper.getBinding();

        NotificationAlarmTypeItemViewModel item1 = new NotificationAlarmTypeItemViewModel();
        item1.setAlarmTypeString(item.getAlarmTypeString());
        item1.setAlarmType(item.getAlarmType());
        // Rows bound after a selection change take their state from selectedAlarmType here.
        item1.itemDisabled.set(selectedAlarmType == item.getAlarmType());
        item1.setNotificationAlarmTypeInterface(alarmTypeInterface);

        alarmTypeModels.put(item.getAlarmType(), item1);

        // The plain tag holds the alarm type, while the binding sits under a separate keyed tag,
        // so the two values never overwrite each other.
        binding.getRoot().setTag(item.getAlarmType());

        binding.setVariable(27, item1);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            // Falls back to plain inflation when the layout is not a data-binding layout;
            // getBinding then returns null for that row.
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    public class AlarmTypeViewHolder extends BaseViewHolder {

        public AlarmTypeViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    /**
     * Example: with types 1 and 2 bound and 1 selected, calling with 2 clears itemDisabled on
     * model 1 and sets it on model 2. Calling with 2 again returns early. A type whose row is not
     * bound yet has no model, and convert applies its state later.
     */
    public void setSelectedAlarmType(int alarmType) {

        if (selectedAlarmType == alarmType) {
            return;
        }

        NotificationAlarmTypeItemViewModel item = alarmTypeModels.get(selectedAlarmType);
        if (null != item) {
            item.itemDisabled.set(false);
        }

        selectedAlarmType = alarmType;
        item = alarmTypeModels.get(selectedAlarmType);
        if (null != item) {
            item.itemDisabled.set(true);
        }
    }

}
