/*
 * Lists importable devices with one checkbox per row. Each checkbox change writes the item's
 * checked flag and reports it to an optional ItemSelectListener, and a tap anywhere on the row
 * flips the checkbox, so both paths run through that one change handler. Rows always inflate
 * import_device_list_item, whatever layout id is passed, and the binding is stored on the root for
 * the holder to fetch.
 */
package com.dallatia.camviewplus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.DeviceImportBean;

import java.util.List;

public class ImportDeviceListRecyclerAdapter extends BaseQuickAdapter<DeviceImportBean, ImportDeviceListRecyclerAdapter.DeviceImportItemViewHolder> {

    private ItemSelectListener itemSelectListener;

    public ImportDeviceListRecyclerAdapter(@Nullable List<DeviceImportBean> data) {
        super(data);
    }

    @Override
    protected void convert(DeviceImportItemViewHolder helper, DeviceImportBean item) {
        ViewDataBinding binding = helper.getBinding();
        binding.setVariable(12, item);
        // The change listener is replaced on every bind so it captures this row's current item.
        helper.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                if(itemSelectListener != null) {
                    itemSelectListener.onItemSelected(item, isChecked);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked fires the change listener above, so the model and the listener update
                // exactly as for a direct tap on the box.
                helper.checkBox.setChecked(!helper.checkBox.isChecked());
            }
        });
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The layoutResId argument is ignored; this layout is always used.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.import_device_list_item, parent, false);
        if (binding == null) {
            return super.getItemView(R.layout.import_device_list_item, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }


    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public class DeviceImportItemViewHolder extends BaseViewHolder {

        /**
         * Field initializers run after super(view) has set itemView, so this lookup finds the
         * checkbox in this row's own view.
         */
        public CheckBox checkBox = this.getView(R.id.checkBox);

        public DeviceImportItemViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(DeviceImportBean deviceImportBean, boolean isChecked);
    }
}
