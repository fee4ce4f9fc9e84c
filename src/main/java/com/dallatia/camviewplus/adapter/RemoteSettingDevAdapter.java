/*
 * Lists devices for remote settings with data binding, wrapping each RSDevice in a new item view
 * model that also carries the click listener. getItemView inflates rows through DataBindingUtil
 * and stores the binding in a keyed view tag. RemoteSettingDevListViewHolder.getBinding reads it
 * back in convert, which binds the view model under variable 27 and applies it at once.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.DeviceItemClickListener;
import com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel;

import java.util.List;

public class RemoteSettingDevAdapter extends BaseQuickAdapter<RSDevice, RemoteSettingDevAdapter.RemoteSettingDevListViewHolder> {

    private Context context;
    private DeviceItemClickListener deviceItemInterface;

    public RemoteSettingDevAdapter(int layoutResId, List<RSDevice> data, Context context, DeviceItemClickListener deviceItemInterface) {
        super(layoutResId, data);
        this.context = context;
        this.deviceItemInterface = deviceItemInterface;
    }

    @Override
    protected void convert(RemoteSettingDevListViewHolder helper, RSDevice item) {
        ViewDataBinding binding = helper.getBinding();

        // A new view model is made on every bind, and the adapter keeps no reference to it; the
        // binding is the only holder afterwards.
        RemoteSettingDeviceItemViewModel item1 = new RemoteSettingDeviceItemViewModel(context);
        item1.setRsDevice(item);
        // The listener is set after the device, so the model already has its device when it is
        // bound below.
        item1.setDeviceItemInterface(deviceItemInterface);

        binding.setVariable(27, item1);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            // Falls back to plain inflation for a layout without data binding; getBinding then
            // returns null for that row.
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // Using a keyed tag leaves the view's plain tag free for other uses.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }


    public static class RemoteSettingDevListViewHolder extends BaseViewHolder {

        public RemoteSettingDevListViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }


}
