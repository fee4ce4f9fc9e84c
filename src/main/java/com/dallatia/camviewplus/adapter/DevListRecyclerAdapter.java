/*
 * Shows RSDevice rows through data binding. Each row receives the device's model, the device
 * itself and one DeviceListViewModel shared by the whole adapter. getItemView stores each binding
 * as a view tag, and DevListViewHolder reads it back from that tag. remove drops a device from the
 * list and the repository, then sweeps stored records. It deletes group channels whose channel no
 * longer resolves, alarms whose push id matches no device, and push query results and tokens saved
 * under the device's key.
 */
package com.dallatia.camviewplus.adapter;

import app.display.scale.util.ScaleCalculator;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepository;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepository;
import com.dallatia.camviewplus.serverlist.DeviceListViewModel;
import com.dallatia.camviewplus.serverlist.ServerListFragment;

import java.util.List;

public class DevListRecyclerAdapter extends BaseQuickAdapter<RSDevice, DevListRecyclerAdapter.DevListViewHolder> {

    private Context context;
    private Bitmap bitmap;
    private DeviceListViewModel viewModel;
    private List<RSDevice> devices;
    private int scaleValue;
    private DeviceRepostiory deviceRepository = DeviceRepostiory.INSTANCE;
    private ServerListFragment serverListFragment;

    public DevListRecyclerAdapter(int layoutResId, List<RSDevice> list, Context context, ServerListFragment fragment) {
        super(layoutResId, list);
        this.context = context;
        this.devices = list;
        // The scale value is computed once per adapter from the application context.
        scaleValue =  ScaleCalculator.scale(context.getApplicationContext()) ;

        // The view model takes this adapter, so one instance exists before any row is bound and is
        // shared by every row. getViewModel returns it.
        viewModel = new DeviceListViewModel(DevListRecyclerAdapter.this, context, fragment);

    }



    @Override
    protected void convert(DevListViewHolder helper, RSDevice item) {
       ViewDataBinding binding = helper.getBinding();
        binding.setVariable(8, item.getModel());
        binding.setVariable(27, viewModel);
        binding.setVariable(7, item);
        // The alarm switch is a child click target, so toggling it is reported through the
        // adapter's child click callback with the row position.
        helper.addOnClickListener(R.id.alarm_setting_switch);

       binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view;
        if (binding != null) {
            view = binding.getRoot();
            // This is the same tag key that getBinding reads.
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        } else {
            view = super.getItemView(layoutResId, parent);
        }
        return view;
    }



    public static class DevListViewHolder extends BaseViewHolder {

        public DevListViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

    public DeviceListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Acts only on a device found in the list, otherwise nothing changes. The primary key is read
     * up front for the push cleanup at the end. The device is deleted from the repository before
     * both sweeps, because they keep only records whose channel or device still resolves.
     * notifyItemRemoved uses the index found before removal.
     */
    public void remove(RSDevice element) {
        int index = getData().indexOf(element);
        if (index != -1) {
            long deviceKey = element.getModel().getPrimaryKey();
            getData().remove(index);
            deviceRepository.deleteDevice(element);
            removeGroupChannel();
            removeAlarmPush();
            notifyItemRemoved(index);

            removeDallaTiaPushData(deviceKey);
        }
    }

    /**
     * Loads every stored alarm and deletes each whose push id no longer resolves to a device. This
     * covers any device missing from the repository, not only the one just removed.
     */
    private void removeAlarmPush() {
        // remove alarms whose device no longer exists
        List<AlarmInfoModel> allAlarmInfoModels = GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().loadAll();
        AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;
        DeviceRepostiory devrepo = DeviceRepostiory.INSTANCE;
        for (AlarmInfoModel alarmInfoModel : allAlarmInfoModels) {
            if(devrepo.getDeviceByPushId(alarmInfoModel.getPushID())==null) {
                alarmInfoRepostiory.deleteRSAlarmInfo(new RSAlarmInfo(alarmInfoModel));
            }
        }
    }

    /**
     * For each group, looks up its channel rows by group key and deletes those whose channel key
     * no longer resolves. The key is passed as text, so group key 42 is queried as "42".
     */
    private void removeGroupChannel() {
        // remove group channels whose channel no longer exists
        List<GroupModel> allGroupModels = GreenDaoHelper.getDaoSession().getGroupModelDao().loadAll();
        DeviceRepostiory devrepo = DeviceRepostiory.INSTANCE;
        for (GroupModel groupModel : allGroupModels) {
            List<GroupChannelModel> groupChannelModels = GreenDaoHelper.getDaoSession().getGroupChannelModelDao()
                    .queryRaw("where GROUP_KEY=?", groupModel.getPrimaryKey() + "");
            for (GroupChannelModel groupChannelModel : groupChannelModels) {
                if(devrepo.getChannelByChannelKey(groupChannelModel.getChannelKey())==null) {
                    GreenDaoHelper.getDaoSession().getGroupChannelModelDao().delete(groupChannelModel);
                }
            }
        }
    }

    /**
     * Deletes push query results first, then push tokens. Only records whose device key equals
     * deviceKey exactly are removed.
     */
    private void removeDallaTiaPushData(long deviceKey) {
        List<DallaTiaPushQueryResultModel> queryResultModels = DallaTiaPushQueryResultRepository.INSTANCE.getList();
        for (DallaTiaPushQueryResultModel queryResultModel : queryResultModels) {
            if (queryResultModel.getDeviceKey() == deviceKey) {
                DallaTiaPushQueryResultRepository.INSTANCE.deleteQueryResultModel(queryResultModel);
            }
        }
        List<DallaTiaPushTokenModel> tokenModels = DallaTiaPushTokenRepository.INSTANCE.getList();
        for (DallaTiaPushTokenModel tokenModel : tokenModels) {
            if (tokenModel.getDeviceKey() == deviceKey) {
                DallaTiaPushTokenRepository.INSTANCE.deleteDallaTiaPushTokenModel(tokenModel);
            }
        }
    }
}
