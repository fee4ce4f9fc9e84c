package com.dallatia.camviewplus.model.data;

import android.util.SparseIntArray;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.notification.alarmconvert.PushAlarmNotifier;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum AlarmInfoRepostiory implements DataSource<RSAlarmInfo> {

    INSTANCE;
    private static final String TAG = AlarmInfoRepostiory.class.getSimpleName();

    private List<RSAlarmInfo> models;

    /**
     * 未选中的告警数量监听
     */
    public ObservableInt obserUnselectedCount = new ObservableInt(0);

    /**
     * 未读消息数，每次改变此值的时候，都要同时改变未读事件消息,未读AI消息
     * 即 数字上，unreadCount = unreadEventCount + unreadAICount + unreadExceptionCount + unreadSystemCount;
     */
    public MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    /**
     * 事件未读数
     */
    public MutableLiveData<Integer> unreadEventCount = new MutableLiveData<>();

    /**
     * AI未读数
     */
    public MutableLiveData<Integer> unreadAICount = new MutableLiveData<>();

    /**
     * 异常未读数量
     */
    public MutableLiveData<Integer> unreadExceptionCount = new MutableLiveData<>();

    /**
     * 系统未读数量
     */
    public MutableLiveData<Integer> unreadSystemCount = new MutableLiveData<>();

    private Disposable mDisposable;

    public DataChangeNotify dataChangeNotify;

    private SparseIntArray mEventArray = new SparseIntArray();//事件

    private SparseIntArray mAIArray = new SparseIntArray();//AI

    private SparseIntArray mExceptionArray = new SparseIntArray();//异常

    AlarmInfoRepostiory() {
        models = new ArrayList<>();
        loadAllAlarmInfoMode();
        initAlarmTypeArray();
    }

    private void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    ObservableOnSubscribe<List<AlarmInfoModel>> mObservable = new ObservableOnSubscribe<List<AlarmInfoModel>>() {
        @Override
        public void subscribe(ObservableEmitter<List<AlarmInfoModel>> emitter) throws Exception {
            List<AlarmInfoModel> list = GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().loadAll();
            for (int i = 0; i < list.size(); i++) {
                long nowTime = list.get(i).getNowTime();
                String channelID = list.get(i).getChannelID();
                list.get(i).setAlarmTimeFormatDate(TimeUtils.getAlarmFormatDate(nowTime));
                list.get(i).setAlarmChannelNO(PushAlarmNotifier.getChannelIndexByChannelId(channelID));
            }
            emitter.onNext(list);
        }
    };

    Function<List<AlarmInfoModel>, List<RSAlarmInfo>> mFunction = new Function<List<AlarmInfoModel>, List<RSAlarmInfo>>() {
        @Override
        public List<RSAlarmInfo> apply(List<AlarmInfoModel> list) throws Exception {
            List<RSAlarmInfo> list_models = new ArrayList<>();
            for (AlarmInfoModel model : list) {
                RSAlarmInfo info = new RSAlarmInfo(model);
                list_models.add(info);
            }
            return list_models;
        }
    };

    Consumer<List<RSAlarmInfo>> mConsumer = new Consumer<List<RSAlarmInfo>>() {
        @Override
        public void accept(List<RSAlarmInfo> list) throws Exception {
            setList(list);
            deleteRSAlarmInfoOverSize(300);
            AppLog.error(TAG, "================>>loadAllAlarmInfoMode ");
            updateUnSelectedCount();
            // the list now holds new objects: a page built from the old ones is built again
            notifyDataChanged(0);
        }
    };


    private void notifyDataChanged(Integer integer) throws Exception {
        if (dataChangeNotify != null) {
            dataChangeNotify.changeNotify();
        }
    }

    private void deleteRSAlarmInfo() {
        int deleteIndex = 299;
        deleteRSAlarmInfoOverSize(deleteIndex);
    }

    private void deleteRSAlarmInfoOverSize(int size) {
        if (models != null) {
            for (int i = models.size() - 1; i >= size; i--) {
                AppLog.error(TAG, "====delete alarm index:" + i);
                RSAlarmInfo deleteInfo = models.remove(i);
                GreenDaoHelper.getAlarmInfoModelDao().delete(deleteInfo.getAlarmInfoModel());
            }
        }
    }

    private void initAlarmTypeArray() {
        mEventArray.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue(), RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_SOUND_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_SOUND_ALARM_E.getValue());
        mEventArray.put(RSDefine.RSAlarmType.INTF_VIDEO_HIDE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_VIDEO_HIDE_ALARM_E.getValue());

        mAIArray.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_PERSON_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_PERSON_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F.getValue(), RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L.getValue(), RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M.getValue(), RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M.getValue());
        mAIArray.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P.getValue(), RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P.getValue());

        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue());
        mExceptionArray.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue(), RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue());


    }

    private void loadAllAlarmInfoMode() {
        dispose();
        mDisposable = Observable.create(mObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(mFunction)
                .subscribe(mConsumer);
    }


    /**
     * 更新消息未读数得改变通知
     */
    private void updateUnSelectedCount() {
        int unSelectedCount = 0;
        int unSelectedEventCount = 0;
        int unSelectedAICount = 0;
        int unSelectedExceptionCount = 0;
        int unSelectedSystemCount = 0;
        if (models != null) {
            for (RSAlarmInfo info : models) {
                if (info != null && !info.getAlarmInfoModel().getSelected()) {
                    unSelectedCount++;
                    int alarmType = info.getAlarmInfoModel().getAlarmType();
                    if (mEventArray.get(alarmType) == alarmType) {//事件消息
                        unSelectedEventCount++;
                    } else if (mAIArray.get(alarmType) == alarmType) {//AI消息
                        unSelectedAICount++;
                    } else if (mExceptionArray.get(alarmType) == alarmType) {//异常消息
                        unSelectedExceptionCount++;
                    } else {//系统消息
                        AppLog.error(TAG, "unSelectedSystemCount: 这个类型是啥 " + alarmType);
                        unSelectedSystemCount++;
                    }
                }
            }
        }
        AppLog.info(TAG, "===============>> unSelectedCount: " + unSelectedCount);
        obserUnselectedCount.set(unSelectedCount);
        unreadCount.setValue(unSelectedCount);

        //分类
        unreadEventCount.setValue(unSelectedEventCount);
        unreadAICount.setValue(unSelectedAICount);
        unreadExceptionCount.setValue(unSelectedExceptionCount);
        unreadSystemCount.setValue(unSelectedSystemCount);
    }

    public void checkRSAlarmInfoList(List<RSAlarmInfo> infos, boolean selected) {
        ArrayList<AlarmInfoModel> updateModels = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            for (int j = 0; j < infos.size(); j++) {
                if (models.get(i) == infos.get(j)) {
                    RSAlarmInfo info = models.get(i);
                    info.updateSelected(selected);
                    updateModels.add(info.getAlarmInfoModel());
                }
            }
        }
        if (dataChangeNotify != null) {
            dataChangeNotify.changeNotify();
        }
        GreenDaoHelper.getDaoSession().getAlarmInfoModelDao().updateInTx(updateModels);
        updateUnSelectedCount();
    }

    /**
     * 删除所有的消息
     */
    public void deleteAll() {
        if (models != null) models.clear();
        GreenDaoHelper.getAlarmInfoModelDao().deleteAll();
        updateUnSelectedCount();
        if (dataChangeNotify != null) {
            dataChangeNotify.changeNotify();
        }
    }

    public void deleteRSAlarmInfo(long primaryKey) {
        if (null == models){
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getAlarmInfoModel().getPrimaryKey() == primaryKey) {
                RSAlarmInfo model = models.remove(i);
                GreenDaoHelper.getAlarmInfoModelDao().delete(model.getAlarmInfoModel());
            }
        }
        loadAllAlarmInfoMode();
        updateUnSelectedCount();
    }

    public void deleteRSAlarmInfo(RSAlarmInfo info) {
        GreenDaoHelper.getAlarmInfoModelDao().delete(info.getAlarmInfoModel());
        loadAllAlarmInfoMode();
    }

    public void deleteRsAlarmInfoList(List<RSAlarmInfo> rsAlarmInfos) {
        if (null == models){
            return;
        }
        for (RSAlarmInfo info : rsAlarmInfos) {
            GreenDaoHelper.getAlarmInfoModelDao().delete(info.getAlarmInfoModel());
        }
        models.removeAll(rsAlarmInfos);
        updateUnSelectedCount();
        if (dataChangeNotify != null) {
            dataChangeNotify.changeNotify();
        }
    }

    @Override
    public List<RSAlarmInfo> getList() {
        return models;
    }

    public int getListSize() {
        return models == null ? 0 : models.size();
    }

    public void insertRSAlarmInfo(RSAlarmInfo info) {
        if (info != null) {
            if (models.size() > 299) {
                deleteRSAlarmInfo();
            }
            info.getAlarmInfoModel().setAlarmTimeFormatDate(TimeUtils.getAlarmFormatDate(info.getAlarmInfoModel().getNowTime()));
            info.getAlarmInfoModel().setAlarmChannelNO(PushAlarmNotifier.getChannelIndexByChannelId(info.getAlarmInfoModel().getChannelID()));
            GreenDaoHelper.getDaoSession().insert(info.getAlarmInfoModel());
            models.add(info);
            Collections.sort(models, comparator);
            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            notifyDataChanged(integer);
                        }
                    });
            updateUnSelectedCount();
        }
    }


    Comparator<RSAlarmInfo> comparator = (o1, o2) -> {
        if (o1 == null && o2 == null) return 0;
        if (o1 == null) return 1;
        if (o2 == null) return -1;
        return Long.compare(o2.getAlarmInfoModel().getNowTime(), o1.getAlarmInfoModel().getNowTime());
    };

    public void setDataChangeNotify(DataChangeNotify notify) {
        dataChangeNotify = notify;
    }

    @Override
    public void setList(List<RSAlarmInfo> list) {
        models.clear();
        models.addAll(list);
        Collections.sort(models, comparator);
    }

    /**
     * 根据pushID 更新设备名字
     */
    public synchronized void updateDeviceNameOfAlarmInfo(String deviceName, String pushID) {
        ArrayList<AlarmInfoModel> updateArray = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            RSAlarmInfo info = models.get(i);
            if (info.getAlarmInfoModel().getPushID().equals(pushID)) {
                info.getAlarmInfoModel().setDeviceName(deviceName);
                updateArray.add(info.getAlarmInfoModel());
            }
        }
        GreenDaoHelper.getAlarmInfoModelDao().updateInTx(updateArray);
        loadAllAlarmInfoMode();
    }

    public void updateLanguage() {
        loadAllAlarmInfoMode();
    }

    public void updateRSAlarmInfo(RSAlarmInfo info) {
        GreenDaoHelper.getDaoSession().update(info.getAlarmInfoModel());
        loadAllAlarmInfoMode();
    }

    public void updateRSAlarmInfoForPrimaryKey(long primaryKey, boolean isSelected) {
        for (int i = 0; i < models.size(); i++) {
            RSAlarmInfo info = models.get(i);
            if (info.getAlarmInfoModel().getPrimaryKey() == primaryKey) {
                info.updateSelected(isSelected);
                GreenDaoHelper.getDaoSession().update(info.getAlarmInfoModel());
                updateUnSelectedCount();
            }
        }
    }

    public interface DataChangeNotify {

        void changeNotify();
    }

}
