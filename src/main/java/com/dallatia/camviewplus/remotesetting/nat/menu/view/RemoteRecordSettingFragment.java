/*
 * Record section of the remote settings menu: the tapped row picks the schedule, record-setting or
 * stream screen, and each is sent the device key under DevicePrimaryKey. The three stream rows
 * share one activity and pass their own row id to it as the ToFragment extra.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.entity.SectionMenuItem;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.RecordSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.record.encode.RemoteSettingStreamActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.record.setting.RemoteSettingRecordSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record.RemoteSettingRecordSchedulerActivity;

public class RemoteRecordSettingFragment extends BaseSettingSubContentsFragment<RecordSettingViewModel> {

    private static final String TAG = "RemoteRecordSettingFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected RecordSettingViewModel getViewModel() {
        // Created through getFragmentViewModel and its settings factory.
        return getFragmentViewModel(RecordSettingViewModel.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        // The cast needs every adapter row to be a SectionMenuItem.
        SectionMenuItem mItem = (SectionMenuItem) adapter.getData().get(position);
        switch (mItem.getId()) {
            case R.id.setting_item_record_schedule:
                intent = new Intent(getContext(), RemoteSettingRecordSchedulerActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                break;
            case R.id.setting_item_record_setting:
                intent = new Intent(getContext(), RemoteSettingRecordSettingActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                break;
            // Fall-through groups the three stream ids. Example: a substream tap sends ToFragment
            // equal to R.id.setting_item_encode_substream along with the device key.
            case R.id.setting_item_encode_mainstream:
            case R.id.setting_item_encode_substream:
            case R.id.setting_item_encode_mobilestream:
                intent = new Intent(getContext(), RemoteSettingStreamActivity.class);
                intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                intent.putExtra("ToFragment", mItem.getId());
                break;
        }


        // Intent is null for ids without a case, which then open nothing.
        if (intent != null) {
            requireContext().startActivity(intent);
        }
    }
}
