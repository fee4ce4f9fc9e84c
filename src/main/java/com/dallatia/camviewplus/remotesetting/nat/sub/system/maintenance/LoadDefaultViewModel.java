/*
 * Backs the load default page: it queries which parts the device can reset, builds a switch row
 * for each, and records the chosen parts in primaryData. Chosen parts are set to TRUE and unchosen
 * ones left null, so any non-null part means there is something to load. Loading fetches a key,
 * derives the password proof, and sends the reset in a single chain. The outcome is reported
 * through toasts and saveResultEvent.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.crypto.CryptoUtils;
import com.dallatia.network.api.AutoRebootApi;
import com.dallatia.network.api.SysLoadDefaultApi;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultRange;
import com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault.SysLoadDefaultSet;
import com.dallatia.network.response.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of the load default page: the parts the device can reset (Maintenance/Reset/Range),
 * each a switch; loading the defaults of the chosen parts needs the device password, sent as its
 * PBKDF2 with the device's key (Maintenance/TransKey) as base_secondary_authentication.
 */
public class LoadDefaultViewModel extends BaseRemoteSettingViewModel<SysLoadDefaultSet> {

    /** The parts' row titles, in the order of {@link #rangeParts} and {@link #setPart}. */
    public static final int[] PART_LABELS = {R.string.IDS_SETTINGS_CONTENT_CHANNEL, R.string.IDS_SETTINGS_CONTENT_RECORD,
            R.string.IDS_SETTINGS_CONTENT_ALARM, R.string.IDS_SETTINGS_CONTENT_NETWORK, R.string.IDS_SETTINGS_CONTENT_DEVICE,
            R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.string.IDS_SETTINGS_CONTENT_EVENT, R.string.IDS_SETTINGS_CONTENT_AI};

    /**
     * Holds the rows shown by the activity; each query replaces the whole list.
     */
    private final MutableLiveData<List<MultiItemEntity>> partItems = new MutableLiveData<>();

    public LoadDefaultViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        // With no device or login info no query is made, so partItems stays unset and primaryData
        // stays null.
        if (device == null || device.getApiLoginInfo() == null) {
            return;
        }
        queryRange(false);
    }

    public void queryRange(boolean isRefresh) {
        loadingEvent.setValue(true);
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the LiveData values are set.
        SysLoadDefaultApi.getSysLoadDefaultRange(context, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingEvent.setValue(false);
                    // A non-success result and a success with no data are handled alike, through
                    // the retry or exit dialog.
                    if (!SUCCESS.equals(response.getResult()) || response.getData() == null) {
                        appearQueryException.setValue(true);
                        return;
                    }
                    buildItems(response.getData());
                    if (isRefresh) {
                        refreshEvent.setValue(true);
                    }
                }, error -> {
                    loadingEvent.setValue(false);
                    appearQueryException.setValue(true);
                });
    }

    /** A switch, off, for each part the range offers. */
    private void buildItems(SysLoadDefaultRange range) {
        // A new, empty set replaces the previous choices, so after every query all parts are
        // unchosen and checkDataChanged returns false.
        primaryData = new SysLoadDefaultSet();
        Object[] parts = rangeParts(range);
        List<MultiItemEntity> items = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            // A null entry means the device does not offer that part. For example, if only record
            // and network are non-null, indices 1 and 3 produce two rows titled with
            // PART_LABELS[1] and PART_LABELS[3].
            if (parts[i] != null) {
                SwitchItem item = new SwitchItem(PART_LABELS[i], getString(PART_LABELS[i]));
                item.getLabelValue().setValue(false);
                items.add(item);
            }
        }
        partItems.setValue(items);
    }

    /**
     * The order must match PART_LABELS, because buildItems pairs the two by index.
     */
    private static Object[] rangeParts(SysLoadDefaultRange range) {
        return new Object[]{range.getChannel(), range.getRecord(), range.getAlarm(), range.getNetwork(),
                range.getDevice(), range.getSystem(), range.getEvent(), range.getAi()};
    }

    /** The part of the row titled labelId is chosen (or not). */
    public void setPart(int labelId, boolean on) {
        // Off stores null rather than FALSE, so turning a part on and then off returns it to the
        // same state as a part never chosen.
        Boolean value = on ? Boolean.TRUE : null;
        switch (labelId) {
            case R.string.IDS_SETTINGS_CONTENT_CHANNEL: primaryData.setChannel(value); break;
            case R.string.IDS_SETTINGS_CONTENT_RECORD: primaryData.setRecord(value); break;
            case R.string.IDS_SETTINGS_CONTENT_ALARM: primaryData.setAlarm(value); break;
            case R.string.IDS_SETTINGS_CONTENT_NETWORK: primaryData.setNetwork(value); break;
            case R.string.IDS_SETTINGS_CONTENT_DEVICE: primaryData.setDevice(value); break;
            case R.string.IDS_SETTINGS_CONTENT_SYSTEM: primaryData.setSystem(value); break;
            case R.string.IDS_SETTINGS_CONTENT_EVENT: primaryData.setEvent(value); break;
            case R.string.IDS_SETTINGS_CONTENT_AI: primaryData.setAi(value); break;
            // Ids that match no part are ignored.
            default: break;
        }
    }

    /** Some part is chosen and its defaults not loaded yet. */
    public boolean checkDataChanged() {
        // Before the first range arrives primaryData is null, which counts as nothing chosen.
        return primaryData != null && (primaryData.getChannel() != null || primaryData.getRecord() != null
                || primaryData.getAlarm() != null || primaryData.getNetwork() != null || primaryData.getDevice() != null
                || primaryData.getSystem() != null || primaryData.getEvent() != null || primaryData.getAi() != null);
    }

    /** Loads the defaults of the chosen parts; leaving: the screen closes once they are loaded. */
    public void loadDefault(String password, boolean leaving) {
        // Reached from the action button with nothing chosen; a toast is shown and no request is
        // made.
        if (!checkDataChanged()) {
            ToastUtils.showShort(R.string.IDS_LOAD_DEFAULT_CHOOSE);
            return;
        }
        loadingEvent.setValue(true);
        // A fresh key is fetched on every load, and the proof is derived inside flatMap, so the
        // whole chain runs on the io scheduler.
        AutoRebootApi.getTransKey(context, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    // Only the first key is used. Its salt is base64-decoded and its iteration
                    // count comes from the device, giving 32 derived bytes that are base64-encoded
                    // into cipher and paired with the key's seq. Any exception here, such as an
                    // empty key list, reaches the error handler.
                    TransKeyResponseBean.KeyLists key = response.getData().getKeyLists().get(0);
                    byte[] cipher = CryptoUtils.pbkdf2(password, EncodeUtils.base64Decode(key.getKey()), key.getIter(), 32);
                    SysLoadDefaultSet.BaseSecondaryAuthentication auth = new SysLoadDefaultSet.BaseSecondaryAuthentication();
                    auth.setCipher(ConvertUtils.bytes2String(EncodeUtils.base64Encode(cipher)));
                    auth.setSeq(key.getSeq());
                    // Stored on primaryData so the proof travels in the same request as the chosen
                    // parts.
                    primaryData.setBaseSecondaryAuthentication(auth);
                    return SysLoadDefaultApi.startSysLoadDefault(context, device.getApiLoginInfo(), primaryData);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoadDefault(response, leaving), error -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    private void onLoadDefault(BaseResponse<?> response, boolean leaving) {
        loadingEvent.setValue(false);
        // Cleared whatever the reply, so the next load always carries a newly derived proof.
        primaryData.setBaseSecondaryAuthentication(null);
        if (SUCCESS.equals(response.getResult())) {
            ToastUtils.showShort(R.string.IDS_LOAD_DEFAULT_SUCCESS);
            // Re-querying rebuilds the rows and primaryData, so every switch returns to off.
            queryRange(false);
            saveResultEvent.setValue(leaving);
        } else if ("secondary_authentication_error".equals(response.getErrorCode())) {
            ToastUtils.showShort(R.string.IDS_PASSWORD_ERROR);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    public MutableLiveData<List<MultiItemEntity>> getPartItems() {
        return partItems;
    }
}
