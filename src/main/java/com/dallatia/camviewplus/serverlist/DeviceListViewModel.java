/*
 * Row actions do one of three things: post a DeviceEvent for the list screen, change the stored
 * device, or open a screen for the device with startActivityForResult, so results come back to
 * ServerListFragment. Deleting is split in two: deleteDevice remembers the device and asks for the
 * dialog. Then onActionEvent, fed by the Rx bus between initRxBus and unRegisterRxBus, shows and
 * hides loading around the push processing and drops the remembered device from the adapter when
 * push closing succeeds.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.DevListRecyclerAdapter;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswActivity;
import com.dallatia.camviewplus.event.EventBus;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeActivity;
import com.dallatia.camviewplus.utils.CamViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The actions of a device row. Dialogs are the list screen's (asked for with a DeviceEvent); the
 * other actions open their screens. A device with push on is removed once the push service reports
 * that its push was closed.
 */
public class DeviceListViewModel {
    private final DevListRecyclerAdapter mAdapter;
    private final Context mContext;
    private final ServerListFragment mFragment;
    private RSDevice mDeletingDevice;
    private Disposable mPushDisposable;

    public DeviceListViewModel(DevListRecyclerAdapter adapter, Context context, ServerListFragment fragment) {
        mAdapter = adapter;
        mContext = context;
        mFragment = fragment;
    }

    /**
     * Deletes the file or folder named by the primary key under CamViewUtils.wirelessDir.
     */
    public static void removeWirelessFile(String primaryKey) {
        FileUtils.delete(CamViewUtils.wirelessDir + primaryKey);
    }

    public void stickyDevice(View view, RSDevice device) {
        // Flips the stored top flag, then asks the screen to refresh so the new order shows.
        DeviceRepostiory.INSTANCE.setDevice2Top(device.getModel().getPrimaryKey(), !device.getModel().isTop());
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent(5, device));
    }

    public void qrCodeClicked(View view, RSDevice device) {
        start(DeviceQRCodeActivity.class, device);
    }

    public void modifyPassword(RSDevice device) {
        start(DeviceModifyPswActivity.class, device);
    }

    public void deleteDevice(View view, RSDevice device) {
        // Kept until a ClosePushSuccess arrives; a second delete before then replaces it, so only
        // the latest device is removed.
        mDeletingDevice = device;
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent(1, device));
    }

    public void editDevName(View view, RSDevice device) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent(4, device));
    }

    public void playVideoDevice(View view, RSDevice device) {
        // An offline device only gets a toast; no page change happens.
        if (!device.isConnected.get()) {
            ToastUtils.showShort(R.string.SERVERLIST_DEVICE_OFFLINE);
            return;
        }
        // The switch to the Live page only happens when the context implements FragmentCallback;
        // otherwise the click does nothing.
        if (mContext instanceof FragmentCallback) {
            ((FragmentCallback) mContext).changeFragmentCallback("Live", device);
        }
    }

    public void editDevice(View view, RSDevice device) {
        start(DeviceAddActivity.class, device);
    }

    public void onClickAlarmTip(View view, RSDevice device) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent(6, device));
    }

    public void gotoSmartHomeOption(RSDevice device) {
        start(device.isSupportGoogleHome() ? SetUpGoogleHomeActivity.class : SmartHomeActivity.class, device);
    }

    private void start(Class<?> screen, RSDevice device) {
        Intent intent = new Intent(mContext, screen);
        // Sent as a long because the opened screens read it with getLongExtra, as
        // DeviceQRCodeActivity does.
        intent.putExtra("DevicePrimaryKey", (long) device.getModel().getPrimaryKey());
        mFragment.startActivityForResult(intent, 0);
    }

    /** Follows the push service while a device with push on is being deleted. */
    public void initRxBus() {
        // Dropping any earlier subscription first keeps repeated calls from leaving two, which
        // would post every loading event twice.
        unRegisterRxBus();
        mPushDisposable = EventBus.getInstance().register(ActionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActionEvent);
    }

    public void unRegisterRxBus() {
        if (mPushDisposable != null && !mPushDisposable.isDisposed()) {
            mPushDisposable.dispose();
        }
        mPushDisposable = null;
    }

    private void onActionEvent(ActionEvent event) {
        if (event.getEventType() == RSDefine.ActionEventType.StartProcessDevicePush) {
            // Events arrive on the main thread because of observeOn, so the screen can act on
            // these DeviceEvents at once.
            org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent(2, null));
        } else if (event.getEventType() == RSDefine.ActionEventType.EndProcessDevicePush) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent(3, null));
            // An end with success but no remembered device only hides loading.
            if (event.getSubEventType() == RSDefine.ActionEventType.ClosePushSuccess && mDeletingDevice != null) {
                if (mDeletingDevice.isWirelessDevice()) {
                    removeWirelessFile(mDeletingDevice.getModel().getPrimaryKey().toString());
                }
                mAdapter.remove(mDeletingDevice);
                // Cleared so a later success event cannot remove the same device again.
                mDeletingDevice = null;
                mFragment.checkDeviceSearchBoxStatus();
            } else if (event.getSubEventType() == RSDefine.ActionEventType.ClosePushFail) {
                // On failure the device stays listed and remembered.
                ToastUtils.showShort(R.string.SERVERLIST_DELETE_PUSH_FAILED);
            }
        }
    }
}
