/*
 * Lists remote-setting pages by their value text and, on the firmware-upgrade row, shows a red
 * point while the device reports a new version. That row is recognized by comparing its text with
 * the localized FIRMWARE_UPGRADE string. setRSDevice must have been called before that row is
 * bound.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.PageBean;
import com.dallatia.camviewplus.model.data.RSDevice;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RemoteSettingValueAdapter extends BaseQuickAdapter<PageBean, BaseViewHolder> {

    private RSDevice device;

    public RemoteSettingValueAdapter(int layoutResId, @Nullable List<PageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, PageBean item) {
        holder.setText(R.id.tv_remote_setting_value, item.getValue());

        // Only this row reads device, so other rows bind even while it is unset.
        if (StringUtils.getString(R.string.FIRMWARE_UPGRADE).equals(item.getValue())) {
            holder.setVisible(R.id.red_point, device.isHasDeviceNewVersion.get());
            // A callback is added on each bind of this row; it re-reads the flag from the device
            // rather than using a value from the sender.
            device.isHasDeviceNewVersion.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (sender == device.isHasDeviceNewVersion) {
                        // Moves the visibility change onto the main thread, where view updates
                        // must run, by observing a one-item stream on
                        // AndroidSchedulers.mainThread().
                        io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                holder.setVisible(R.id.red_point, device.isHasDeviceNewVersion.get());
                            }
                        });

                    }
                }
            });
        }
    }

    public void setRSDevice(RSDevice device) {
        this.device = device;
    }
}
