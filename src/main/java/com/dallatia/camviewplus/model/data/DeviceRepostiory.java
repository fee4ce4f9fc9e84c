/*
 * Keeps the single in-memory list of saved devices that the app works from, and keeps that list in
 * step with the greenDAO tables for devices and channels. The enum constructor loads every stored
 * device and its channels and then sorts the list. Insert, delete, pin and update calls write to
 * the database first and then change or re-sort the list. Each sort sets sortIndexChanged to true.
 * Login goes out in one pass, or in timed batches of 16 when there are more than 16 TUTK P2P
 * devices. mObservableArrayList separately tracks devices added through addUpgradeDevice.
 */
package com.dallatia.camviewplus.model.data;

import android.icu.text.Collator;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.DeviceModelDao;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.WhereCondition;

public enum DeviceRepostiory implements DataSource<RSDevice> {

    INSTANCE;

    private static final String TAG = DeviceRepostiory.class.getSimpleName();

    public ObservableBoolean obserHasUpgradeDevice = new ObservableBoolean(false);
    public ObservableArrayList<RSDevice> mObservableArrayList = new ObservableArrayList<>();

    /**
     * 排序是否发生变化
     */
    public MutableLiveData<Boolean> sortIndexChanged = new MutableLiveData<>();

    private  List<RSDevice> models = new ArrayList<>();
    /**
     * Orders devices as follows: null entries first, then pinned devices by falling deviceIndex,
     * then unpinned devices by locale-aware name order, with equal names ordered by ascending
     * primary key. For two pinned devices with indexes 3 and 5, compare returns 5 - 3 = 2, so the
     * device with index 5 comes first.
     */
    private Comparator<RSDevice> deviceSortComparator = new Comparator<RSDevice>() {
        @Override
        public int compare(RSDevice o1, RSDevice o2) {
            if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null) {
                return -1;
            } else if (o2 == null) {
                return 1;
            }
            DeviceModel deviceModel1 = o1.getModel();
            DeviceModel deviceModel2 = o2.getModel();
            boolean isTop1 = o1.getModel().isTop();
            boolean isTop2 = o2.getModel().isTop();

            if (isTop1 && isTop2) {
                //如果两个都是置顶，按DeviceIndex排序
                return (int) (deviceModel2.getDeviceIndex() - deviceModel1.getDeviceIndex());
            } else if (isTop1) {
                //1置顶，0小
                return -1;
            } else if (isTop2) {
                //2置顶，1大
                return 1;
            } else {
                String name1 = deviceModel1.getDevName();
                String name2 = deviceModel2.getDevName();
                if (!name1.equals(name2)) {
                    // Uses the android.icu Collator from API 24 (N) and the java.text Collator
                    // below that.
                    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Collator.getInstance().compare(name1, name2) : java.text.Collator.getInstance().compare(name1, name2);
                } else {
                    return (int) (deviceModel1.getPrimaryKey() - deviceModel2.getPrimaryKey());
                }
            }
        }
    };

    /**
     * Holds the subscription of a running batched login, so that logoutAllDevices can stop batches
     * that have not started yet.
     */
    private Disposable mLoginAllDisposable = null;

    DeviceRepostiory() {
        loadAllDevices();
    }


    /**
     * Called only from the constructor, so models is still the empty field list at this point and
     * getNextDeviceIndex returns 1.
     */
    private void loadAllDevices() {
        List<DeviceModel> tempModels = GreenDaoHelper.getDaoSession().getDeviceModelDao().loadAll();
        List<RSDevice> rsDevices = new ArrayList<>();
        long nextDeviceIndex = getNextDeviceIndex();
        for (DeviceModel deviceModel : tempModels) {
            RSDevice device = new RSDevice(deviceModel);
            rsDevices.add(device);
            //如果数据库里的值为-1，代表当前值为新值
            if (deviceModel.getDeviceIndex() == -1) {
                deviceModel.setDeviceIndex(nextDeviceIndex++);
            }
            // Channels are linked to their device by the DEVICE_KEY column. A device with no
            // channel rows keeps whatever channel list RSDevice starts with.
            List<ChannelModel> channelModels = GreenDaoHelper.getChannelModelDao().queryRaw("where DEVICE_KEY=?", "" + deviceModel.getPrimaryKey());

            if (channelModels.size() > 0) {
                List<RSChannel> channels = new ArrayList<RSChannel>();
                for (ChannelModel channelModel : channelModels) {
                    RSChannel channel = new RSChannel(channelModel);
                    channel.setDevice(device);
                    channels.add(channel);
                }
                device.setChannelList(channels);
            }
        }
        // The list is replaced before sorting, so sortDevices works on the freshly loaded devices.
        setList(rsDevices);
        sortDevices();
    }

    public void addUpgradeDevice(RSDevice rsDevice) {
        if (!mObservableArrayList.contains(rsDevice)) {
            mObservableArrayList.add(rsDevice);
        }
    }

    /**
     * A device counts as already stored when a row has the same address, port and user name. Other
     * fields are ignored.
     */
    public boolean checkExist(DeviceModel deviceModel) {
        List<ChannelModel> channelModels = new ArrayList<>();
        WhereCondition whereCondition = GreenDaoHelper.getDeviceModelDao().queryBuilder().and(DeviceModelDao.Properties.Address.eq(deviceModel.getAddress()), DeviceModelDao.Properties.Port.eq(deviceModel.getPort()), DeviceModelDao.Properties.UserName.eq(deviceModel.getUserName()));
        List<DeviceModel> temp = GreenDaoHelper.getDeviceModelDao().queryBuilder().where(whereCondition).limit(1).list();
        if (temp.size() > 0) {
            return true;
        } else {
            return false;
        }
    }




    /**
     * The device row and its channel rows are deleted from the database before the device logs out
     * and leaves both lists. Callers lose the device from getList as soon as this returns.
     */
    public void deleteDevice(RSDevice device) {
        GreenDaoHelper.getDeviceModelDao().delete(device.getModel());
        for (RSChannel channel : device.getChannelList()) {
            GreenDaoHelper.getDaoSession().delete(channel.getModel());
        }
        device.logout();
        models.remove(device);
        removeUpgradeDevice(device);
    }

    /**
     * Searches the channels of every device in list order and returns the first match, or null.
     */
    public RSChannel getChannelByChannelKey(long ckey)  {
        for (RSDevice device : models) {
            for (RSChannel channel : device.getChannelList()) {
                if (channel.getModel().getPrimaryKey() == ckey) {
                    return channel;
                }
            }
        }
        return null;
    }

    public RSChannel getChannelByDeviceAndChannelKey(long deviceKey,long channelKey) {
        RSDevice device = getDeviceByPrimaryKey(deviceKey);
        if (device != null) {
            return device.getChannelByPrimaryKey(channelKey);
        }
        return null;
    }

    public RSChannel getChannelByDeviceAndChannelNo(long deviceKey,int no) {
        RSDevice device = getDeviceByPrimaryKey(deviceKey);
        if (device != null) {
            return device.getChannelByNo(no);
        }
        return null;
    }

    /**
     * Channel numbers can repeat across devices, so this returns the first channel with that
     * number in sorted device order.
     */
    public RSChannel getChannelByNo(int no) {
        for (RSDevice device : models) {
            for (RSChannel channel : device.getChannelList()) {
                if (channel.getModel().getChannelNO() == no) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * Runs the same address/port/user-name query as checkExist. It then looks for a list entry
     * whose model is the very same object (== identity) as the first returned row.
     */
    public RSDevice getDeviceByDeviceModel(DeviceModel model) {
        WhereCondition whereCondition = GreenDaoHelper.getDeviceModelDao().queryBuilder().and(DeviceModelDao.Properties.Address.eq(model.getAddress()), DeviceModelDao.Properties.Port.eq(model.getPort()), DeviceModelDao.Properties.UserName.eq(model.getUserName()));
        List<DeviceModel> temp = GreenDaoHelper.getDeviceModelDao().queryBuilder().where(whereCondition).list();
        if (!CollectionUtils.isEmpty(temp)) {
            for (RSDevice device : models) {
                if (device.getModel() == temp.get(0)) {
                    return device;
                }
            }
        }
        return null;
    }

    public RSDevice getDeviceByPrimaryKey(long key) {
        for (RSDevice device : models) {
            if (device.getModel().getPrimaryKey() == key) {
                return device;
            }
        }
        return null;
    }

    /**
     * 通过推送ID获取对应的设备
     * @param pushID 推送ID
     * @return 设备
     */
    public RSDevice getDeviceByPushId(String pushID){
        if (!TextUtils.isEmpty(pushID)){
            for (RSDevice device : models) {
                if (pushID.equals(device.getModel().getPushID())){
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * For an unknown key this returns models.size() - 1, which is the last position, or -1 when
     * the list is empty.
     */
    public int getDeviceIndex(long key) {
        RSDevice device = getDeviceByPrimaryKey(key);
        if (device != null) {
            return models.indexOf(device);
        } else {
            //不知道是否存在，返回安全值，在复数情况下，表示不存在
            return models.size()-1;
        }
    }

    @Override
    public List<RSDevice> getList() {
        return models;
    }

    /**
     * Returns one more than the highest deviceIndex in the list, never less than 1. For indexes 2
     * and 7 it returns 8, and for an empty list it returns 1.
     */
    public long getNextDeviceIndex() {
        long index = 0;
        for (RSDevice device : models) {
            if (device.getModel().getDeviceIndex() > index) {
                index = device.getModel().getDeviceIndex();
            }
        }
        return ++index;
    }

    /**
     * Counts devices whose address DeviceConnection classifies as the "tutk" P2P type.
     */
    public int getTutkP2pDeviceCount() {
        if (CollectionUtils.isEmpty(models)) return 0;
        int count = 0;
        for (RSDevice device : models) {
            String p2ptype = DeviceConnection.getP2PType(device.getModel().getAddress());
            if (p2ptype.equals("tutk")) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取TUTK推送ID
     * @return 推送ID集合
     */
    public List<String> getTutkPushDevice(){
        List<String> pushIds = new ArrayList<>();
        if (models == null) return pushIds;

        for (RSDevice device : models) {
            if (device.getModel().getPushType()==RSDefine.RSPushType.TutkPush.getValue() && device.getModel().getPushOn()==1){
                pushIds.add(device.getModel().getPushID());
            }
        }

        return pushIds;
    }

    /**
     * Returns false for null or for an address/port/user-name already in the database. Otherwise
     * it inserts the row, adds and re-sorts the device, and starts its login.
     */
    public boolean insertDevice(RSDevice device) {
        if (device == null) return false;
        if (checkExist(device.getModel())) return false;
        GreenDaoHelper.getDaoSession().insert(device.getModel());
        models.add(device);
        sortDevices();
        device.login();
        return true;
    }

    public void loginAllDevices() {
        if (CollectionUtils.isEmpty(models)) return;

        List<RSDevice> models1 = new ArrayList<>(); //所有Tutk p2p设备列表
        List<RSDevice> models2 = new ArrayList<>(); //所有非Tutk p2p设备列表

        for (RSDevice device : models) {
            //判断当前设备是否是Tutk p2p设备
            String p2ptype = DeviceConnection.getP2PType(device.getModel().getAddress());
            if (p2ptype.equals("tutk")) {
                models1.add(device);
            } else {
                models2.add(device);
            }
        }

        // With 16 or fewer TUTK devices, every device logs in at once, TUTK or not.
        if (models1.size() <= 16) {
            //Tutk p2p设备不足16台，无需分批登陆
            for (RSDevice device : models) {
                device.login();
            }
        } else {
            //Tutk且超过16台
            for (RSDevice device : models2) {
                device.login();
            }
            AppLog.i(TAG, "一共有%d台TUTK设备", models1.size());

            int MAX_NUM_OF_TUTK = 16;
            // Ceiling division. For 40 TUTK devices this gives (40 + 15) / 16 = 3 groups, holding
            // 16, 16 and 8 devices; the last row keeps 8 null slots.
            int GROUP_COUNT = (models1.size() + MAX_NUM_OF_TUTK - 1) / MAX_NUM_OF_TUTK;
            RSDevice[][] deviceGroup = new RSDevice[GROUP_COUNT][MAX_NUM_OF_TUTK];
            for (int i = 0; i < models1.size(); i++) {
                deviceGroup[i / MAX_NUM_OF_TUTK][i % MAX_NUM_OF_TUTK] = models1.get(i);
            }

            // Emits 0, 1, 2, ... every 4 seconds from time 0, once per group, and logs in one
            // group per tick on the main thread. With 3 groups, logins start at 0 s, 4 s and 8 s.
            Observable.interval(0, 4, TimeUnit.SECONDS).take(GROUP_COUNT).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            mLoginAllDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            AppLog.i(TAG, "登陆第%d批TUTK设备", aLong.intValue() + 1);
                            for (int i = 0; i < MAX_NUM_OF_TUTK; i++) {
                                RSDevice device = deviceGroup[(int) (long) aLong][i];
                                // Skips empty slots in the last group, and skips devices deleted
                                // from the list after the batches were planned.
                                if (device != null && models.contains(device)) {
                                    device.login();
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Cancels pending login batches before logging devices out, so a later tick cannot log a
     * device back in.
     */
    public void logoutAllDevices() {
        if (models == null) return;
        if (mLoginAllDisposable != null && !mLoginAllDisposable.isDisposed()) {
            mLoginAllDisposable.dispose();
        }
        for (RSDevice device : models) {
            device.logout();
        }
    }

    public void removeUpgradeDevice(RSDevice rsDevice) {
        if (mObservableArrayList.contains(rsDevice)) {
            mObservableArrayList.remove(rsDevice);
        }
    }

    /**
     * Only devices that already have a connection object have their P2P connection reset.
     */
    public void resetConnection() {
        if (models == null) return;
        for (RSDevice device : models) {
            if (device.getmConnection() != null) {
                device.getmConnection().resetP2PConnection(device);
            }
        }
    }

    /**
     * Pinning gives the device the next free index, and since pinned devices sort by falling
     * index, the newest pin comes first. Unpinning keeps the old index, and the device is then
     * sorted by name. Unknown keys are ignored.
     */
    public void setDevice2Top(long key, boolean isTop) {
        RSDevice device = getDeviceByPrimaryKey(key);
        if (device != null) {
            device.getModel().setTop(isTop);
            if (isTop) device.getModel().setDeviceIndex(getNextDeviceIndex());
            GreenDaoHelper.getDaoSession().update(device.getModel());
            sortDevices();
        }
    }

    @Override
    public void setList(List<RSDevice> models) {
        this.models = models;
    }

    /**
     * An empty list is left alone and sends no change notice. LiveData.setValue may only be called
     * on the main thread, so other threads use postValue.
     */
    public synchronized void sortDevices() {
        if (models.isEmpty()) return;
        Collections.sort(models, deviceSortComparator);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sortIndexChanged.setValue(true);
        } else {
            sortIndexChanged.postValue(true);
        }
    }

    public void updateChannel(RSChannel channel) {
        GreenDaoHelper.getDaoSession().update(channel.getModel());
    }

    /**
     * After the stored row is updated, the device logs out and logs in again to reconnect with the
     * changed settings. Returns false only for null.
     */
    public boolean updateDevice(RSDevice device) {
        if (device == null) return false;
        GreenDaoHelper.getDaoSession().update(device.getModel());
        device.logout();
        device.login();
        return true;
    }

}
