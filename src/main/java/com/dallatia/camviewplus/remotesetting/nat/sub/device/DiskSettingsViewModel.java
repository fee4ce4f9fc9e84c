/*
 * Loads a device's disk information, shows each disk as a row, saves the overwrite setting and
 * runs a password-protected disk format with progress polling. Loading is chained: initData
 * fetches range info, onRangeInfoLoaded builds the overwrite labels and then fetches parameters,
 * and setNewApiDiskParam turns them into SdCardInfo rows. Formatting runs hddFormat, then
 * getTransKey, onTransKeyLoaded (PBKDF2 key derivation), startFormat and onFormatResult, then
 * repeated diskFormatProgress polls that checkFormatProgress and diskFormat turn into dialog
 * updates and a final toast. The shared progressDialog, loadingDialog, diskInfo and
 * overWriteOptions tie these steps together.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.customwidget.HddProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.RemoteSettingLoadDialog;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.hdd.SdCardInfo;
import com.dallatia.camviewplus.utils.StorageUtil;
import com.dallatia.camviewplus.utils.crypto.CryptoUtils;
import com.dallatia.common.security.CipherFactory;
import com.dallatia.common.security.exception.CryptoException;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.api.DiskApi;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskFormatResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.disk.DiskResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DiskSettingsViewModel {

    /**
     * The format state reported by the device is compared with these two values; diskFormat treats
     * any other state as a failure.
     */
    private static final String STATE_OK = "Ok";
    private static final String STATE_FORMATTING = "Formatting";
    private static final String RESULT_SUCCESS = "success";

    private final Context context;
    private final RSDevice device;

    private DiskResponseBean diskInfo;
    private DiskRangeBean diskRange;
    /**
     * Raw range values, in the same order as the display labels in overWriteLiveData, so a spinner
     * position picks the raw value in saveData.
     */
    private List<String> overWriteOptions;

    private MutableLiveData<List<SdCardInfo>> hddItemData = new MutableLiveData<>();
    /**
     * Created lazily by showLoading and dropped by dismissLoading only if it was showing.
     */
    private RemoteSettingLoadDialog loadingDialog;
    /**
     * Created by the first hddFormat and reused by later formats.
     */
    private HddProgressDialog progressDialog;
    private MutableLiveData<List<String>> overWriteLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> appearQueryException = new SingleLiveEvent<>();
    /**
     * Index into overWriteOptions, set by the spinner.
     */
    public int hddSpinnerPosition;

    /**
     * Calling initData here starts the network load and shows the loading dialog as soon as the
     * object is built.
     */
    public DiskSettingsViewModel(Context context, RSDevice device) {
        this.device = device;
        this.context = context;
        initData();
    }

    public MutableLiveData<Boolean> getAppearQueryException() {
        return appearQueryException;
    }

    public DiskRangeBean getDiskRange() {
        return diskRange;
    }

    public MutableLiveData<List<SdCardInfo>> getHddItemData() {
        return hddItemData;
    }

    public MutableLiveData<List<String>> getOverWriteMutable() {
        return overWriteLiveData;
    }

    /**
     * 格式化
     *
     * @param password device password entered by the user
     * @param position index of the disk to format
     * @param type     format type
     */
    public void hddFormat(String password, int position, String type) {
        // Stays empty if decryption fails; the empty-password check below then rejects every
        // input, so no format request is sent.
        String sn_password = "";
        // Reuse closes any dialog still open from an earlier format.
        if (progressDialog == null) {
            progressDialog = new HddProgressDialog(context);
        } else {
            progressDialog.dismiss();
        }
        try {
            sn_password = CipherFactory.getCipher(DallaTiaApplication.getInstance()).decrypt(device.getModel().getEncryptedPassword());
        } catch (CryptoException e) {
            e.printStackTrace();
        }
        // The entered password must equal the decrypted stored one exactly; otherwise a toast is
        // shown and nothing is sent.
        if (StringUtils.isEmpty(password) || !sn_password.equals(password)) {
            ToastUtils.showShort(R.string.IDS_PASSWORD_ERROR);
            return;
        }
        DiskFormatRequestBean bean = new DiskFormatRequestBean();
        // position indexes the device's disk list; rows built by setNewApiDiskParam store that
        // same list index, although their place in the row list can differ when entries are
        // skipped.
        bean.setHddId(new Integer[]{diskInfo.getDiskInfo().get(position).getId()});
        bean.setSecondaryAuthentication(sn_password);
        // Progress is reset so a reused dialog does not start at the last run's percentage.
        progressDialog.setProgress(0);
        progressDialog.show();
        bean.setHddFormatType(type);
        getTransKey(context, device.getApiLoginInfo(), bean, sn_password);
    }

    /**
     * Only the range request starts here; the parameter request follows from onRangeInfoLoaded.
     */
    public void initData() {
        showLoading();
        getRangeInfo();

    }

    public void refresh() {
        initData();
    }

    public void saveData() {
        showLoading();
        // Converts the spinner position to the raw value the device expects, so range and
        // parameters must already be loaded.
        diskInfo.setOverWrite(overWriteOptions.get(hddSpinnerPosition));
        DiskApi.setDiskParam(context, device.getApiLoginInfo(), diskInfo)
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(response -> onSaveDiskParam(response), throwable -> onSaveDiskParamError(throwable));
    }

    public void setHddSpinnerPosition(int hddSpinnerPosition) {
        this.hddSpinnerPosition = hddSpinnerPosition;
    }

    /**
     * Builds one row per non-null entry whose device type is not "None", using its index in the
     * device list.
     */
    public void setNewApiDiskParam(DiskResponseBean responseBean) {
        List<SdCardInfo> list = new ArrayList<>();

        if (responseBean != null && responseBean.getDiskInfo().size() > 0) {
            for (int i = 0; i < responseBean.getDiskInfo().size(); i++) {
                SdCardInfo data = new SdCardInfo();
                DiskResponseBean.DiskInfoBean item = responseBean.getDiskInfo().get(i);
                if (item != null && !"None".equals(item.getDeviceType())) {
                    // Id 255 is left out of the name; for example, type HDD with id 2 and no
                    // serial gives "HDD2", and with id 255 gives "HDD".
                    String name = (item.getId() == 255) ? "" : item.getId() + "";
                    String devName = (item.getSerialNo() == null
                            || "".equals(item.getSerialNo())
                            || "undefined".equals(item.getSerialNo()))
                            ? item.getDeviceType() + name : item.getSerialNo();
                    data.setIndex(i);
                    data.setSdInfo(devName);
                    // Shown as free/total recording time.
                    data.setRecTime(StorageUtil.getFreeRecord(item.getFreeTime()) + "/" + StorageUtil.getFreeRecord(item.getTotalTime()));
                    data.setModel(item.getModel());
                    data.setSoftwareVersion(item.getFirmware());
                    data.setDiskType(item.getDiskType());
                    data.setSdState(item.getStatus());
                    data.setFree(StorageUtil.getTotalFree(item.getFreeSize(), item.getTotalSize()));
                    // Only disks reporting "Unformat" start out selected.
                    data.setSelected("Unformat".equals(item.getStatus()));
                    if (overWriteOptions.size() > 0) {
                        // indexOf gives -1 when the stored overwrite value is not among the
                        // options.
                        data.setOverwritePosition(overWriteOptions.indexOf(diskInfo.getOverWrite()));
                    }
                    list.add(data);
                }
            }
        }

        // With no usable disk, one blank row still carries the overwrite position, so the list is
        // never empty.
        if (list.size() <= 0) {
            SdCardInfo data = new SdCardInfo();
            if (overWriteOptions.size() > 0) {
                data.setOverwritePosition(overWriteOptions.indexOf(diskInfo.getOverWrite()));
            }
            list.add(data);
        }

        hddItemData.setValue(list);
    }

    /**
     * Used as the predicate of all(): returning false ends the current check, after another
     * progress poll has started if the format is still running, and returning true means the
     * format has finished.
     */
    private boolean checkFormatProgress(Context context, ApiLoginInfo loginInfo, BaseResponse response) throws Exception {
        // No delay is added between polls, and each new poll starts its own subscription.
        if (response.getData() == null ||
                !STATE_OK.equals(((DiskFormatResponseBean) response.getData()).getHddFormatState())) {
            diskFormat(response);
            if (response.getData() != null
                    && STATE_FORMATTING.equals(((DiskFormatResponseBean) response.getData()).getHddFormatState())) {
                diskFormatProgress(context, loginInfo);
            }
            return false;
        } else {
            diskFormat(response);
            return true;
        }
    }

    /**
     * HDD format
     */
    private void diskFormat(final BaseResponse<DiskFormatResponseBean> baseResponse) {
        // Formatting only updates the percentage. Ok closes the dialog, reloads everything through
        // refresh and reports success. A null payload or any other state closes the dialog and
        // reports failure.
        if (baseResponse.getData() == null
                || !STATE_FORMATTING.equals(baseResponse.getData().getHddFormatState())) {
            int resId;
            if (baseResponse.getData() != null && STATE_OK.equals(baseResponse.getData().getHddFormatState())) {
                progressDialog.dismiss();
                refresh();
                resId = R.string.IDS_FORMAT_SUC;
            } else {
                progressDialog.dismiss();
                resId = R.string.IDS_FORMAT_FAILED;
            }
            ToastUtils.showShort(resId);
        } else {
            progressDialog.setProgress(baseResponse.getData()
                    .getHddFormatPercent());
        }
    }

    /**
     * disk format Progress
     */
    private void diskFormatProgress(Context context, ApiLoginInfo loginInfo) {
        // all() emits only its final boolean, so the success consumer does nothing and all
        // reporting happens in checkFormatProgress; a stream error closes the dialog.
        DiskApi.diskFormatProgress(context, loginInfo)
                .all(response -> checkFormatProgress(context, loginInfo, response))
                .subscribe(result -> {
                }, throwable -> {
                    progressDialog.dismiss();
                    ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                });
    }

    /**
     * A dialog that exists but is not showing is kept, and showLoading shows it again.
     */
    private void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Serves the range request as well as the parameter request, so a failure in either raises the
     * same event.
     */
    private void onDiskParamError(Throwable throwable) throws Exception {
        appearQueryException.setValue(true);
        dismissLoading();
    }

    private void onDiskParamLoaded(BaseResponse response) throws Exception {
        dismissLoading();
        // Both a success result and a payload are needed; otherwise the exception event is raised
        // and diskInfo keeps its old value.
        if (RESULT_SUCCESS.equals(response.getResult()) && response.getData() != null) {
            diskInfo = (DiskResponseBean) response.getData();
            setNewApiDiskParam(diskInfo);
        } else {
            appearQueryException.setValue(true);

        }
    }

    /**
     * Get disk Parameter
     */
    private void getDiskParam() {
        DiskApi.getDiskParam(context, device.getApiLoginInfo())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(response -> onDiskParamLoaded(response), throwable -> onDiskParamError(throwable));
    }

    /**
     * 获取磁盘范围
     */
    private void getRangeInfo() {
        // Unlike the parameter and save requests, this one has no timeout.
        DiskApi.getDiskRangeInfo(context, device.getApiLoginInfo())
                .subscribe(response -> onRangeInfoLoaded(response), throwable -> onDiskParamError(throwable));
    }

    private void getTransKey(Context context, ApiLoginInfo loginInfo, DiskFormatRequestBean bean, String password) {
        DiskApi.getTransKey(context, loginInfo)
                .subscribe(response -> onTransKeyLoaded(password, bean, context, loginInfo, response), throwable -> {
                    progressDialog.dismiss();
                    ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                });
    }

    private void onRangeInfoLoaded(BaseResponse response) throws Exception {
        // When the overwrite items are missing, the options and labels keep their previous values,
        // but the parameters are still fetched below.
        if (response != null
                && response.getData() != null
                && ((DiskRangeBean) response.getData()).getOverWrite().getItems() != null) {

            diskRange = (DiskRangeBean) response.getData();
            List<String> stringList = new ArrayList<>();
            overWriteOptions = ((DiskRangeBean) (response.getData())).getOverWrite().getItems();
            // Map overwrite options to display text
            for (String s : overWriteOptions) {
                String item;
                // Known keys become a number plus a day-unit string, for example "3Days" gives "3"
                // followed by IDS_DAYS; any unrecognized key shows the Off label.
                switch (s) {
                    case "1Day":
                        item = "1" + context.getString(R.string.IDS_DAY);
                        break;
                    case "3Days":
                        item = "3" + context.getString(R.string.IDS_DAYS);
                        break;
                    case "7Days":
                        item = "7" + context.getString(R.string.IDS_DAYS);
                        break;
                    case "14Days":
                        item = "14" + context.getString(R.string.IDS_DAYS);
                        break;
                    case "30Days":
                        item = "30" + context.getString(R.string.IDS_DAYS);
                        break;
                    case "90Days":
                        item = "90" + context.getString(R.string.IDS_DAYS);
                        break;
                    case "Auto":
                        item = context.getString(R.string.IDS_AUTO);
                        break;
                    default:
                        item = context.getString(R.string.IDS_OFF);
                        break;
                }
                stringList.add(item);
            }
            overWriteLiveData.setValue(stringList);
        }

        getDiskParam();
    }

    /**
     * Derives a 32-byte PBKDF2 key from the password, using the first key entry's base64-decoded
     * salt and its iteration count, and sends it base64-encoded. A missing sequence number is sent
     * as 0.
     */
    private void onTransKeyLoaded(String password, DiskFormatRequestBean bean, Context context,
                                  ApiLoginInfo loginInfo, BaseResponse response) throws Exception {
        if (RESULT_SUCCESS.equals(response.getResult())) {
            String newKey = null;
            try {
                byte[] bytes = CryptoUtils.pbkdf2(password,
                        EncodeUtils.base64Decode(((TransKeyResponseBean) response.getData())
                                .getKeyLists().get(0).getKey()),
                        ((TransKeyResponseBean) response.getData())
                                .getKeyLists().get(0).getIter(),
                        32);
                newKey = ConvertUtils.bytes2String(EncodeUtils.base64Encode(bytes));
            } catch (Exception e) {
                e.printStackTrace();
            }
            DiskFormatRequestBean.BaseSecondaryAuthentication auth = new DiskFormatRequestBean.BaseSecondaryAuthentication();
            auth.setCipher(newKey);
            auth.setSeq(((TransKeyResponseBean) response.getData())
                    .getKeyLists().get(0).getSeq() != null
                    ? ((TransKeyResponseBean) response.getData())
                    .getKeyLists().get(0).getSeq() : 0);
            bean.setBaseSecondaryAuthentication(auth);
            startFormat(context, loginInfo, bean);
        } else {
            progressDialog.dismiss();
            ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
        }
    }

    /**
     * No snapshot is kept, so the result only selects the toast text.
     */
    private void onSaveDiskParam(BaseResponse response) throws Exception {
        dismissLoading();
        int resId = R.string.IDS_SAVE_FAILED;
        if (RESULT_SUCCESS.equals(response.getResult())) {
            resId = R.string.IDS_SAVE_SUCCESS;
        }
        ToastUtils.showShort(resId);
    }

    /**
     * The error path only closes the loading dialog and shows no toast.
     */
    private void onSaveDiskParamError(Throwable throwable) throws Exception {
        dismissLoading();
    }

    /**
     * Success starts polling; any other result goes to diskFormat, which chooses the outcome from
     * the payload's format state.
     */
    private void onFormatResult(Context context, ApiLoginInfo loginInfo, BaseResponse base) throws Exception {
        if (RESULT_SUCCESS.equals(base.getResult())) {
            diskFormatProgress(context, loginInfo);
        } else {
            diskFormat(base);
        }
    }

    /**
     * Not cancelable, so the user cannot close it before the request callbacks dismiss it.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new RemoteSettingLoadDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * start disk Format
     */
    private void startFormat(Context context, ApiLoginInfo loginInfo, DiskFormatRequestBean bean) {
        // A failed request closes the progress dialog and reports the failure; a completed one
        // goes to onFormatResult.
        DiskApi.diskFormat(context, loginInfo, bean)
                .subscribe(response -> onFormatResult(context, loginInfo, response), throwable -> {
                    progressDialog.dismiss();
                    ToastUtils.showShort(R.string.IDS_FORMAT_FAILED);
                });
    }
}
