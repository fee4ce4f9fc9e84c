/*
 * Loads a device's push-notification subscription, shows it as a three-level expandable list, and
 * writes the user's choices back to the device. onResume calls initData, which queries either the
 * new API (queryDallatia) or the legacy path (PushSubscriptionManager.queryPush).
 * parseDallatiaPushResult then turns the returned defaults and a filter into one Level0 item per
 * alarm category, with channel or sub-type children. The same items are held twice: levelItems is
 * what the adapter displays, and levelItemMap keys every built item by its localized name for the
 * save methods. The shared `filter` field carries the subscription between loading and
 * doSaveDallaTiaPush, which copies the items' selections into it and subscribes; doSavePush
 * instead sends a JSON parameter to the device. loadingEvent brackets each network call with show
 * and dismiss events for a progress dialog.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.AlarmTypeSettingExpandableAdapter;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepository;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepository;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiFaceDetectionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IOAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IntellectBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.MotionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PIRAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.VideoLossBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.DefaultBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryResBean;
import com.dallatia.camviewplus.notification.push.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level2ItemViewModel;
import com.dallatia.camviewplus.utils.ChannelUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.api.PushApi;
import com.dallatia.network.dallatia.bean.DallatiaQueryResBean;
import com.dallatia.network.dallatia.bean.DallatiaRequestBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationSubscriptionViewModel {
    private static final String                                  logTag         = "NotificationSubscriptionViewModel";
    /**
     * Every category item built by parseDallatiaPushResult, keyed by its localized display name,
     * including items that are built but not shown. The save methods look items up here by those
     * same resource strings, so the keys must match the strings used when the map is filled.
     */
    private final HashMap<String, Level0ItemViewModel>           levelItemMap   = new HashMap<>();
    /**
     * The adapter below is constructed over this exact list object. The list must therefore be
     * cleared and refilled in place, never reassigned, or the adapter would keep showing the old
     * list.
     */
    public        List<Level0ItemViewModel>                      levelItems     = new ArrayList<>();
    /**
     * Three item layouts, one per depth: level 0 is an alarm category, level 1 a channel, face
     * group or disk sub-type, and level 2 a channel under a face group.
     */
    public AlarmTypeSettingExpandableAdapter expandableAdapter=new AlarmTypeSettingExpandableAdapter(R.layout
            .layout_level_0,R.layout.layout_level_1,R.layout.layout_level_2,levelItems);
    /**
     * Emits "show progressDialog" or "dismiss progressDialog" events through showLoading and
     * dismissLoading. Each network path that shows the dialog dismisses it in its result or error
     * handler.
     */
    SingleLiveEvent<ViewEvent<String>>                           loadingEvent   = new SingleLiveEvent<>();
    private Context                                              context;
    private RSDevice                                             device;
    /**
     * The subscription filter currently being edited. It stays null until a query result has been
     * parsed, and doSaveDallaTiaPush does nothing while it is null.
     */
    private FilterBean filter;

    /**
     * Only stores the context and device and wires the adapter's click listener. No data loads
     * here; loading starts in onResume.
     */
    public NotificationSubscriptionViewModel(Context ctx, RSDevice deviceItem) {
        this.context = ctx;
        this.device = deviceItem;
        initExpandAdapter();
    }

    /**
     * doOnSubscribe hook for the new-API subscribe call: shows the dialog as soon as the request
     * is subscribed. The disposable is not kept.
     */
    private void onNewApiSubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Final step of a new-API subscribe: closes the dialog and toasts the succeeded or failed
     * string according to the boolean the subscription emits.
     */
    private void onNewApiPushResult(Boolean result) throws Exception {
        dismissLoading();
        ToastUtils.showShort(result?R.string.NOTIFICATIONS_PUSH_SUCCEED:R.string.NOTIFICATIONS_PUSH_FAILED);
    }

    /**
     * Returns consecutive channel indices from start up to end minus one; end is exclusive. For
     * example, (0, 4) gives [0, 1, 2, 3]. processAiFaceDetection uses it to subscribe an
     * auto-subscribe face group to every non-zero channel.
     */
    private static List<Integer> createChannelArray(int start,int end){
        List<Integer> result=new ArrayList<>(end-start);
        for(int i=start;i<=end-1;i++){
            result.add(i);
        }

        return result;
    }

    /**
     * Posts the dismiss event consumed by whoever observes loadingEvent. It is called on every
     * result path, including the early return in queryDallatia.
     */
    private void dismissLoading(){
        ViewEvent<String> viewEvent=new ViewEvent<>("dismiss progressDialog");
        loadingEvent.setValue(viewEvent);
    }

    /**
     * Legacy counterpart of onNewApiSubscribe: shows the dialog when the legacy subscribe request
     * starts.
     */
    private void onLegacySubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Legacy counterpart of onNewApiPushResult: closes the dialog and toasts success or failure.
     */
    private void onLegacyPushResult(Boolean result) throws Exception {
        dismissLoading();
        ToastUtils.showShort(result?R.string.NOTIFICATIONS_PUSH_SUCCEED:R.string.NOTIFICATIONS_PUSH_FAILED);
    }

    /**
     * Builds the grouped face item: a Level0, one Level1 per face group, and under each group one
     * Level2 per entry of the device's full channel list. Returns null when there are no groups;
     * processAiFaceDetection relies on that to keep the plain face item.
     */
    private Level0ItemViewModel generationFaceLevel1Item(AiFaceDetectionBean aiFaceParamBean,String name){
        Level0ItemViewModel level0ItemViewModel=null;
        if (aiFaceParamBean.getGroup().size()>0) {
            level0ItemViewModel = new Level0ItemViewModel(device.getModel().getPushType());

            // Group status records the indices of groups that have at least one channel. For
            // example, groups with channel lists [], [0, 2] and [1] give [1, 2].
            List<Integer> hddPusId = new ArrayList<>();
            for (int i = 0; i < aiFaceParamBean.getGroup().size(); i++) {
                if (aiFaceParamBean.getGroup().get(i).channel.size()>0) {
                    hddPusId.add(i);
                }
            }
            level0ItemViewModel.obserLevelName.set(name);
            level0ItemViewModel.setGroupStatus(hddPusId);
            if (device != null) {
                List<RSChannel> mRsChannelData = device.getChannelList();
                if (mRsChannelData != null) {
                    for (int i = 0; i < aiFaceParamBean.getGroup().size(); i++) {
                        Level1ItemViewModel level1ItemViewModel = new Level1ItemViewModel();
                        level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
                        // Each Level1 gets its own group's channel list plus the shared bean and
                        // its index. doSaveDallaTiaPush later reads the channels back by that same
                        // index.
                        level1ItemViewModel.setChannelStatus(aiFaceParamBean.getGroup().get(i).channel);
                        level1ItemViewModel.setAiFaceDetectionBean(aiFaceParamBean);
                        level1ItemViewModel.setPosition(i);
                        // This uses getChannelList, not the getChannelListNoZero used elsewhere,
                        // so the children here follow the device's complete channel list.
                        for (int j = 0; j < mRsChannelData.size(); j++) {
                            Level2ItemViewModel level2ItemViewModel = new Level2ItemViewModel();
                            level2ItemViewModel.setLevel1ItemViewModel(level1ItemViewModel);
                            level2ItemViewModel.setRsChannel(mRsChannelData.get(j));
                            level1ItemViewModel.addSubItem(level2ItemViewModel);
                        }
                        // updateLevelSelectedType runs on each Level1 only after its Level2
                        // children are attached, and on the Level0 only after all groups are
                        // attached, innermost level first.
                        level1ItemViewModel.updateLevelSelectedType();
                        level0ItemViewModel.addSubItem(level1ItemViewModel);
                    }
                    level0ItemViewModel.updateLevelSelectedType();
                }
            }
        }
        return level0ItemViewModel;
    }

    /**
     * Builds a plain two-level category. The Level0 holds the selected channel list taken from the
     * filter and gets one Level1 child per channel in ChannelUtils.getChannelListNoZero. The same
     * child structure serves motion, IO, PIR, video loss, AI and thermal categories alike.
     */
    private Level0ItemViewModel generationLevel1Item(List<Integer> channel,String name){
        Level0ItemViewModel level0ItemViewModel=new Level0ItemViewModel(device.getModel().getPushType());
        level0ItemViewModel.obserLevelName.set(name);
        level0ItemViewModel.setChannelStatus(channel);
        if (device != null) {
            List<RSChannel> mRsChannelData = ChannelUtils.getChannelListNoZero(device);
            if (mRsChannelData != null) {
                for (int i = 0; i < mRsChannelData.size(); i++) {
                    Level1ItemViewModel level1ItemViewModel = new Level1ItemViewModel();
                    level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
                    level1ItemViewModel.setRsChannel(mRsChannelData.get(i));
                    level0ItemViewModel.addSubItem(level1ItemViewModel);
                }
                // The parent's selection state is updated only after every channel child has been
                // attached.
                level0ItemViewModel.updateLevelSelectedType();
            }
        }
        return level0ItemViewModel;
    }

    /**
     * Builds the disk-alarm category. The selected codes come from which storage beans in the
     * filter are non-null; the children come only from sub-types the service reports with a
     * non-empty default string.
     */
    private Level0ItemViewModel generationDallaTiaHddLevelItem(FilterBean filterBean,QueryBaseBean queryResultBean){
        List<Integer> hddPusId=new ArrayList<>();
        Level0ItemViewModel level0ItemViewModel=new Level0ItemViewModel(device.getModel().getPushType());
        level0ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        // HDD sub-type codes: 0 none, 2 unformatted, 3 error, 4 full, 6 read-only
        if (filterBean.storageUnformatted!=null) {
            hddPusId.add(2);
        }
        if (filterBean.storageError!=null) {
            hddPusId.add(3);
        }
        if (filterBean.storageFull!=null) {
            hddPusId.add(4);
        }
        if (filterBean.storageNull!=null) {
            hddPusId.add(0);
        }
        if (filterBean.storageReadOnly!=null) {
            hddPusId.add(6);
        }
        // These codes are later read back in doSaveDallaTiaPush to rebuild the storage beans, so
        // both places must use the same numbers.
        level0ItemViewModel.setChannelStatus(hddPusId);
        // Children are added as unformatted, error, null, full, read-only, which is not the order
        // of the status list above. Each child is tied to its sub-type through the code passed to
        // updateHddObservableFiled, not through its position.
        if (!TextUtils.isEmpty(queryResultBean.data.defaultBean.storageUnformatted)) {
            Level1ItemViewModel level1ItemViewModel=new Level1ItemViewModel();
            level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
            level1ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
            level1ItemViewModel.updateHddObservableFiled(2);
            level0ItemViewModel.addSubItem(level1ItemViewModel);
        }
        if (!TextUtils.isEmpty(queryResultBean.data.defaultBean.storageError)) {
            Level1ItemViewModel level1ItemViewModel=new Level1ItemViewModel();
            level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
            level1ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
            level1ItemViewModel.updateHddObservableFiled(3);
            level0ItemViewModel.addSubItem(level1ItemViewModel);
        }
        if (!TextUtils.isEmpty(queryResultBean.data.defaultBean.storageNull)) {
            Level1ItemViewModel level1ItemViewModel=new Level1ItemViewModel();
            level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
            level1ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL));
            level1ItemViewModel.updateHddObservableFiled(0);
            level0ItemViewModel.addSubItem(level1ItemViewModel);
        }
        if (!TextUtils.isEmpty(queryResultBean.data.defaultBean.storageFull)) {
            Level1ItemViewModel level1ItemViewModel=new Level1ItemViewModel();
            level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
            level1ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
            level1ItemViewModel.updateHddObservableFiled(4);
            level0ItemViewModel.addSubItem(level1ItemViewModel);
        }
        if (!TextUtils.isEmpty(queryResultBean.data.defaultBean.storageReadOnly)) {
            Level1ItemViewModel level1ItemViewModel=new Level1ItemViewModel();
            level1ItemViewModel.setLevel0ItemViewModel(level0ItemViewModel);
            level1ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY));
            level1ItemViewModel.updateHddObservableFiled(6);
            level0ItemViewModel.addSubItem(level1ItemViewModel);
        }
        // Called once all sub-type children exist, so that the parent reflects their state.
        level0ItemViewModel.updateLevelSelectedType();
        return level0ItemViewModel;
    }

    /**
     * Handles a new-API result when no filter string is stored for the device. The filter is
     * derived from the query result and the count of non-zero channels, then the list is rebuilt
     * and the adapter refreshed.
     */
    private void onQueryWithoutFilter(int channelCount,QueryBaseBean queryResultBean) {
        dismissLoading();
        filter =  PushSubscriptionManager.getSubscribeFilterBean(queryResultBean, channelCount);
        parseDallatiaPushResult(filter, queryResultBean);
        initExpandAdapter();
    }

    /**
     * Starts a reload. Without a stored query record for the device it returns before showing any
     * dialog. Otherwise it picks among three handlers: new API with a stored filter, new API
     * without one, or the legacy query.
     */
    private void initData() {
        // Count of channels excluding channel zero. It is handed to the handlers so that a derived
        // filter covers that many channels.
        int channelCount = ChannelUtils.getChannelListNoZero(device).size();
        DallaTiaPushQueryResultModel queryData = DallaTiaPushQueryResultRepository.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey());
        if(queryData==null){
            return;
        }
        String filterString=queryData.getFilterBean();
        boolean newApi=device.isNewApi();
        // Shown once before either branch. It is closed by dismissLoading in each handler, or in
        // queryDallatia when the response has no Default or the call fails.
        showLoading();
        if (newApi) {
            if(filterString==null) {
                queryDallatia(data -> {
                    onQueryWithoutFilter(channelCount,data);
                });
            }else{
                queryDallatia(data -> {
                    onQueryWithFilter(filterString,data);
                });
            }
        } else {
            // Legacy path: both the stored filter string and the channel count go to
            // onLegacyQueryResult, which decides which one to use.
            PushSubscriptionManager.queryPush(device, false)
                    .subscribe(data-> {
                        onLegacyQueryResult(filterString,channelCount,data);
                    });
        }
    }

    /**
     * Runs after every rebuild as well as in the constructor. notifyDataSetChanged is what makes
     * the refilled levelItems visible, because the adapter already holds that list.
     */
    private void initExpandAdapter(){
        expandableAdapter.openLoadAnimation(1);
        expandableAdapter.setOnItemChildClickListener(itemChildClickListener);
        expandableAdapter.notifyDataSetChanged();
    }

    /**
     * A stored filter string, if present, is the JSON form of a FilterBean and takes the place of
     * one derived from the query result.
     */
    private void onQueryWithFilter(String queryData,QueryBaseBean queryResultBean){
        dismissLoading();
        filter= JsonUtils.fromJson(queryData,FilterBean.class);
        parseDallatiaPushResult(filter, queryResultBean);
        initExpandAdapter();
    }
    /**
     * Legacy results prefer the stored filter. Only when no string is stored is a filter derived
     * from the result. If both are null, `filter` keeps its previous value and
     * parseDallatiaPushResult leaves the list empty.
     */
    private void onLegacyQueryResult(String queryData,int channelCount,QueryBaseBean queryResultBean) throws Exception {
        dismissLoading();
       if (queryData!=null) {
           filter = JsonUtils.fromJson(queryData, FilterBean.class);
       } else if(queryResultBean!=null){
           filter =  PushSubscriptionManager.getSubscribeFilterBean(queryResultBean, channelCount);
       }
        parseDallatiaPushResult(filter, queryResultBean);
        initExpandAdapter();
    }

    /**
     * Tapping the header of a level-0 or level-1 row toggles it. Expansion is animated; collapse
     * is not. The instanceof checks keep a click id from acting on a row of another level.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener=new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object levelItem=adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cl_level0_parent:
                    if(levelItem instanceof Level0ItemViewModel){
                        boolean isExpand=((Level0ItemViewModel)levelItem).isExpanded();
                        // Adapter positions can be -1 when the row is no longer bound, so no
                        // expand or collapse is attempted then.
                        if (position != -1) {
                            if (isExpand) {
                                expandableAdapter.collapse(position,false);
                            } else {
                                expandableAdapter.expand(position,true);
                            }
                        }
                    }
                    break;
                case R.id.cl_level1_parent:
                    if(levelItem instanceof Level1ItemViewModel){
                        boolean isExpand=((Level1ItemViewModel)levelItem).isExpanded();
                        if (position != -1) {
                            if (isExpand) {
                                expandableAdapter.collapse(position,false);
                            } else {
                                expandableAdapter.expand(position,true);
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Rebuilds both collections from a filter and a query result. They are cleared before the null
     * checks, so a missing result or filter leaves an empty screen rather than stale rows. Every
     * category's item is built and stored in the map, but only categories whose default string in
     * the result is non-empty are added to levelItems. The display order follows the sequence of
     * checks below.
     */
    private void parseDallatiaPushResult(FilterBean filterBean,QueryBaseBean queryResultBean) {
        levelItemMap.clear();
        levelItems.clear();
        Level0ItemViewModel level0ItemViewModelHdd=null;
        Level0ItemViewModel level0ItemViewModelMotion=null;
        Level0ItemViewModel level0ItemViewModelIO=null;
        Level0ItemViewModel level0ItemViewModelLowBattery=null;
        Level0ItemViewModel level0ItemViewModelGSensor=null;
        Level0ItemViewModel level0ItemViewModelPir=null;
        Level0ItemViewModel intellectItem=null;
        Level0ItemViewModel vedioLossItem=null;
        Level0ItemViewModel aiFaceItem=null;
        Level0ItemViewModel aiHumanItem=null;
        Level0ItemViewModel aiVehicleItem=null;
        Level0ItemViewModel radar_TPItem = null;
        Level0ItemViewModel radar_TLItem = null;
        Level0ItemViewModel radar_TFItem = null;
        Level0ItemViewModel radar_TMItem = null;
        if(queryResultBean==null) {
            return;
        }
        if(filterBean==null) {
            return;
        }
        // The disk item is always built, and it gets children only for sub-types reported by the
        // result.
        level0ItemViewModelHdd=generationDallaTiaHddLevelItem(filterBean,queryResultBean);
        level0ItemViewModelIO=generationLevel1Item(filterBean.ioAlarm.channel,context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        level0ItemViewModelLowBattery=generationLevel1Item(filterBean.lowBattery.channel,context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        level0ItemViewModelMotion=generationLevel1Item(filterBean.motion.channel,context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        level0ItemViewModelPir=generationLevel1Item(filterBean.pirAlarm.channel,context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        intellectItem=generationLevel1Item(filterBean.intellect.channel,context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        vedioLossItem=generationLevel1Item(filterBean.videoLoss.channel,context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        aiFaceItem=generationLevel1Item(filterBean.aiFace.channel,context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
        aiHumanItem=generationLevel1Item(filterBean.aiHuman.channel,context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
        aiVehicleItem=generationLevel1Item(filterBean.aiVehicle.channel,context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
        level0ItemViewModelGSensor=generationLevel1Item(filterBean.person.channel,context.getString(R.string.NOTIFICATIONS_PUSH_PERSON));

        // Thermal categories are optional in the filter. They are built, and later stored in the
        // map, only when the filter carries them.
        if (filterBean.TF != null) {
            radar_TFItem = generationLevel1Item(filterBean.TF.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F));
        }
        if (filterBean.TL != null) {
            radar_TLItem = generationLevel1Item(filterBean.TL.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L));
        }
        if (filterBean.TM != null) {
            radar_TMItem = generationLevel1Item(filterBean.TM.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M));
        }
        if (filterBean.TP != null) {
            radar_TPItem = generationLevel1Item(filterBean.TP.Channel, context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P));
        }

        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD), level0ItemViewModelHdd);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION), level0ItemViewModelMotion);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_IO), level0ItemViewModelIO);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER), level0ItemViewModelLowBattery);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR), level0ItemViewModelPir);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT), intellectItem);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS), vedioLossItem);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_FACE), aiFaceItem);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE), aiHumanItem);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE), aiVehicleItem);
        levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_PERSON), level0ItemViewModelGSensor);
        if (filterBean.TF != null) {
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F), radar_TFItem);
        }
        if (filterBean.TL != null) {
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L), radar_TLItem);
        }
        if (filterBean.TM != null) {
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M), radar_TMItem);
        }
        if (filterBean.TP != null) {
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P), radar_TPItem);
        }

        // generationDallaTiaHddLevelItem never returns null, so the disk item is always the first
        // row.
        if(level0ItemViewModelHdd != null ) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.motion)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.ioAlarm)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO)));
        }

        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.lowBattery)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));
        }

        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.pirAlarm)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.intellect)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.videoLoss)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.aiFace)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_FACE)));
        }
        // A non-null face-detection section lets processAiFaceDetection replace the plain face
        // item in both the map and the list with the grouped one. Because this runs before the
        // human, vehicle, person and thermal checks, the grouped face row lands ahead of those
        // rows.
        if(queryResultBean.data.defaultBean.aiFaceDetection != null) {
            processAiFaceDetection(queryResultBean);
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.aiHuman)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.aiVehicle)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.person)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_PERSON)));
        }
        // A thermal row is listed only if the result reports it. When the filter lacks that
        // thermal entry, the map lookup has nothing under the key and a null would be added.
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.TF)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.TL)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.TM)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M)));
        }
        if(!TextUtils.isEmpty(queryResultBean.data.defaultBean.TP)) {
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P)));
        }
    }

    /**
     * Merges the service's face groups with the groups saved in `filter`. Each service group
     * starts with all non-zero channels if its autoSubscribe is "True", or with none otherwise. A
     * saved group with the same name then overrides that channel list. Groups that exist only in
     * the saved filter are dropped. Example with 3 channels: service groups A(True) and B(False),
     * and a saved filter containing B:[1], give A:[0,1,2] and B:[1].
     */
    private void processAiFaceDetection(QueryBaseBean queryManager){
        int channelCount = ChannelUtils.getChannelListNoZero(device).size();
        AiFaceDetectionBean aiFaceDetection = new AiFaceDetectionBean();
        if (filter.aiFaceDetection != null) {
            if (queryManager.data.defaultBean.aiFaceDetection.getGroup().size() > 0) {
                int groupSize = queryManager.data.defaultBean.aiFaceDetection.getGroup().size();
                List<AiFaceDetectionBean.GroupBean> groupBeans = new ArrayList<>();
                for (int i = 0; i < groupSize; i++) {
                    if ("True".equals(queryManager.data.defaultBean.aiFaceDetection.getGroup().get(i).getAutoSubscribe())) {
                        groupBeans.add(new AiFaceDetectionBean.GroupBean(queryManager.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(),
                                createChannelArray(0, channelCount)));
                    } else {
                        groupBeans.add(new AiFaceDetectionBean.GroupBean(
                                queryManager.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), new ArrayList<Integer>()));
                    }
                }
                // Matching is by exact name. If the saved filter lists a name twice, the later
                // entry wins.
                for (int j = 0; j < filter.aiFaceDetection.group.size(); j++) {
                    for (int h = 0; h < groupBeans.size(); h++) {
                        if (groupBeans.get(h).name.equals(filter.aiFaceDetection.group.get(j).name)) {
                            groupBeans.get(h).channel = filter.aiFaceDetection.group.get(j).channel;
                        }
                    }
                }
                aiFaceDetection.group = groupBeans;
            }
        } else {
            if (queryManager.data.defaultBean.aiFaceDetection.getGroup().size() > 0) {
                int groupSize = queryManager.data.defaultBean.aiFaceDetection.getGroup().size();
                for (int i = 0; i < groupSize; i++) {
                    if ("True".equals(queryManager.data.defaultBean.aiFaceDetection.getGroup().get(i).getAutoSubscribe())) {
                        aiFaceDetection.group.add(new AiFaceDetectionBean.GroupBean(queryManager.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(),
                                createChannelArray(0, channelCount)));
                    } else {
                        aiFaceDetection.group.add(new AiFaceDetectionBean.GroupBean(queryManager.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(),
                                new ArrayList<Integer>()));
                    }
                }
                aiFaceDetection.setGroup(aiFaceDetection.group);
            }
        }
        // The merged groups are written back into the shared filter. doSaveDallaTiaPush depends on
        // this, because it indexes these groups in step with the grouped item's children.
        filter.aiFaceDetection = aiFaceDetection;

        // A null result (no groups) leaves the plain face item from parseDallatiaPushResult in
        // place.
        Level0ItemViewModel aiFace = generationFaceLevel1Item(aiFaceDetection, context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
        if(aiFace != null) {
            // The old face item is removed by object identity before the new one is appended. If
            // the plain face item was never listed, the remove has no effect, and the grouped item
            // still ends up in the list.
            levelItems.remove(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_FACE)));
            levelItemMap.put(context.getString(R.string.NOTIFICATIONS_PUSH_FACE), aiFace);
            levelItems.add(levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_FACE)));
        }
    }

    /**
     * Callback through which queryDallatia hands its converted result to one of the onQuery
     * handlers.
     */
    interface ResultCallback<T>{
        void onResult(T result);
    }

    /**
     * Queries the new push API with the device's stored access token. It converts the response
     * into the QueryBaseBean shape used by the legacy path, so that parseDallatiaPushResult can
     * handle both. The callback is invoked only when the response has a Default section; a failed
     * call only closes the dialog.
     */
    private void queryDallatia(ResultCallback<QueryBaseBean> callback) {
        DallaTiaPushTokenModel tokenModel = DallaTiaPushTokenRepository.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey());
        DallatiaRequestBean dallatiaRequestBean = new DallatiaRequestBean();
        dallatiaRequestBean.setToken(tokenModel.getAccessToken());
        ApiRequest<DallatiaRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setVersion(null);
        apiRequest.setData(dallatiaRequestBean);
        PushApi.getQueryParamter(context, apiRequest, device.getApiLoginInfo()).subscribe(new Consumer<BaseResponse<DallatiaQueryResBean>>() {
            @Override
            public void accept(BaseResponse<DallatiaQueryResBean> response) throws Exception {
                DallatiaQueryResBean queryResBean = response.getData();
                QueryBaseBean queryBaseBean = new QueryBaseBean();
                QueryResBean queryResBeanTmp = new QueryResBean();
                DefaultBean defaultBean = new DefaultBean();
                AppLog.d(logTag,"response = " + queryResBean.toString());
                // Without a Default section no categories could be listed, so the dialog is closed
                // and the callback is skipped.
                if (queryResBean.Default == null) {
                    dismissLoading();
                    return;
                } else {
                    // The default strings are copied field by field. parseDallatiaPushResult later
                    // treats a non-empty string as "this category exists on the device".
                    defaultBean.storageError =queryResBean.Default.StorageError;
                    defaultBean.storageFull = queryResBean.Default.StorageFull;
                    defaultBean.storageUnformatted = queryResBean.Default.StorageUnformatted;
                    defaultBean.storageNull = queryResBean.Default.StorageNull;
                    defaultBean.storageReadOnly = queryResBean.Default.StorageReadOnly;
                    defaultBean.motion = queryResBean.Default.Motion;
                    defaultBean.ioAlarm = queryResBean.Default.IOAlarm;
                    defaultBean.pirAlarm = queryResBean.Default.PIRAlarm;
                    defaultBean.intellect = queryResBean.Default.Intellect;
                    defaultBean.videoLoss = queryResBean.Default.VideoLoss;
                    defaultBean.lowBattery = queryResBean.Default.LowBattery;
                    defaultBean.aiFace = queryResBean.Default.AiFace;
                    // Face groups are copied with only their name and autoSubscribe flag.
                    // processAiFaceDetection later turns those flags into channel lists.
                    if (queryResBean.Default.AiFaceDetection != null) {
                        DefaultBean.FaceAlarmBean faceAlarmBean = new DefaultBean.FaceAlarmBean();
                        List<DefaultBean.FaceAlarmBean.GroupBean> groupBeans = new ArrayList<>();
                        for (DallatiaQueryResBean.Default.AiFaceDetection.Group group : queryResBean.Default.AiFaceDetection.getGroup()) {
                            DefaultBean.FaceAlarmBean.GroupBean bean = new DefaultBean.FaceAlarmBean.GroupBean();
                            bean.setName(group.getName());
                            bean.setAutoSubscribe(group.getAutoSubscribe());
                            groupBeans.add(bean);
                        }
                        faceAlarmBean.setGroup(groupBeans);
                        defaultBean.aiFaceDetection = faceAlarmBean;
                    }
                    defaultBean.aiHuman = queryResBean.Default.AiHuman;
                    defaultBean.aiVehicle = queryResBean.Default.AiVehicle;
                    defaultBean.person = queryResBean.Default.Person;
                }
                // The response filter is converted only for motion, intellect, IO, PIR and video
                // loss channels. All five storage beans are created unconditionally, so this
                // converted filter marks every disk sub-type as selected.
                if(queryResBean.Filter!=null){
                    com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.FilterBean filterBean = new com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.FilterBean();

                    MotionBean motionBean=new MotionBean();
                    motionBean.channel = queryResBean.Filter.motion.channel;
                    filterBean.motion = motionBean;

                    IntellectBean intellectBean=new IntellectBean();
                    intellectBean.channel = queryResBean.Filter.intellect.channel;
                    filterBean.intellect= intellectBean;

                    IOAlarmBean ioAlarmBean=new IOAlarmBean();
                    ioAlarmBean.channel = queryResBean.Filter.ioAlarm.channel;
                    filterBean.ioAlarm= ioAlarmBean;

                    PIRAlarmBean pirAlarmBean=new PIRAlarmBean();
                    pirAlarmBean.channel = queryResBean.Filter.pirAlarm.channel;
                    filterBean.pirAlarm= pirAlarmBean;

                    VideoLossBean videoLossBean=new VideoLossBean();
                    videoLossBean.channel = queryResBean.Filter.videoLoss.channel;
                    filterBean.videoLoss= videoLossBean;

                    StorageErrorBean storageErrorBean=new StorageErrorBean();
                    filterBean.storageError= storageErrorBean;

                    StorageFullBean storageFullBean=new StorageFullBean();
                    filterBean.storageFull= storageFullBean;

                    StorageNullBean storageNullBean=new StorageNullBean();
                    filterBean.storageNull= storageNullBean;

                    StorageReadOnlyBean storageReadOnlyBean=new StorageReadOnlyBean();
                    filterBean.storageReadOnly= storageReadOnlyBean;

                    StorageUnformattedBean storageUnformattedBean=new StorageUnformattedBean();
                    filterBean.storageUnformatted= storageUnformattedBean;
                    queryResBeanTmp.filter = filterBean;
                }
                queryResBeanTmp.defaultBean = defaultBean;
                queryBaseBean.data = queryResBeanTmp;
                // The message type is fixed for this path; only the data part feeds the parsing in
                // this file.
                queryBaseBean.msgType = "PushService";
                callback.onResult(queryBaseBean);
            }
        }, throwable -> dismissLoading());
    }

    /**
     * Posts the show event. It is paired with dismissLoading on every exit of the query and
     * subscribe paths in this file.
     */
    private void showLoading(){
        ViewEvent<String> viewEvent=new ViewEvent<>("show progressDialog");
        loadingEvent.setValue(viewEvent);
    }

    /**
     * Entry point for saving. Devices using the DallaTia push type go through filter-based
     * subscription; all others get a device parameter written directly.
     */
    public void doSave(){
        if (device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            doSaveDallaTiaPush();
        } else {
            doSavePush();
        }
    }

    /**
     * Writes the selections to a connected device as one JSON parameter. It reads the disk values
     * and the channel lists of the IO, low-power, motion, PIR, smart and video-loss items from
     * levelItemMap. The remote call completes before the toast is shown.
     */
    public void doSavePush() {
        if (device == null || !device.isConnected.get()) {
            return;
        }
        int hddPush = 0;
        int intellect = 0;
        int hddPushSub = 0;
        Level0ItemViewModel level0ItemViewModelHdd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        Level0ItemViewModel level0ItemViewModelIO = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        Level0ItemViewModel level0ItemViewModelLowBattery = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        Level0ItemViewModel level0ItemViewModelMotion = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        Level0ItemViewModel level0ItemViewModelPir = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        Level0ItemViewModel intellectItem = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        Level0ItemViewModel vedioLossItem = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        if (level0ItemViewModelHdd != null) {
            hddPush = level0ItemViewModelHdd.getHddPush();
            intellect = level0ItemViewModelHdd.getIntellect();
            // Only the first selected disk code is sent as the sub-type. With no selection it
            // stays 0.
            if (level0ItemViewModelHdd.getChannelStatus() != null && level0ItemViewModelHdd.getChannelStatus().size() > 0) {
                hddPushSub = level0ItemViewModelHdd.getChannelStatus().get(0);
            }
        }
        AppLog.e(logTag, "================>> hddPushSub: " + hddPushSub);
        AlarmTypeBean alarmTypeItem = new AlarmTypeBean();
        alarmTypeItem.setHddPush(hddPush);
        alarmTypeItem.setHddPushSub(hddPushSub);
        alarmTypeItem.setIntellect(intellect);
        alarmTypeItem.setIoAlarm(level0ItemViewModelIO.getChannelStatus());
        alarmTypeItem.setLowPower(level0ItemViewModelLowBattery.getChannelStatus());
        alarmTypeItem.setMotionAlarm(level0ItemViewModelMotion.getChannelStatus());
        alarmTypeItem.setPirAlarm(level0ItemViewModelPir.getChannelStatus());
        alarmTypeItem.setSmartAlarm(intellectItem.getChannelStatus());
        alarmTypeItem.setVideoLoss(vedioLossItem.getChannelStatus());
        String buf = JsonUtils.toJson(alarmTypeItem);
        AppLog.e(logTag, "===============>> buf: " + buf.trim());
        // The JSON is trimmed before it is passed to RSRemoteSetting.setParameter. The returned
        // error code alone decides which toast appears.
        RSDefine.RSErrorCode errorCode = RSRemoteSetting.setParameter(device, 728, 2000, buf.trim());
        ToastUtils.showShort(errorCode == RSDefine.RSErrorCode.rs_success ? R.string.NOTIFICATIONS_PUSH_SUCCEED : R.string.NOTIFICATIONS_PUSH_FAILED);
    }

    /**
     * Copies the user's selections into `filter` and subscribes with it. It requires a connected
     * DallaTia-push device and a filter and item map already built by a load.
     */
    public void doSaveDallaTiaPush() {
        if (device == null || !device.isConnected.get()) {
            return;
        }
        if (device.getModel().getPushType() != RSDefine.RSPushType.DallaTiaPush.getValue()) {
            return;
        }
        if (filter == null || levelItemMap.isEmpty()) {
            return;
        }
        List<Integer> hddPush;
        Level0ItemViewModel level0ItemViewModelHdd = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        Level0ItemViewModel level0ItemViewModelIO = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        Level0ItemViewModel level0ItemViewModelLowBattery = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        Level0ItemViewModel level0ItemViewModelMotion = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        Level0ItemViewModel level0ItemViewModelPir = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        Level0ItemViewModel intellectItem = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        Level0ItemViewModel vedioLossItem = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        Level0ItemViewModel aiFaceItem = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
        Level0ItemViewModel aiHumanItem = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
        Level0ItemViewModel aiVehicleItem = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
        Level0ItemViewModel level0ItemViewModelGSensor = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_PERSON));
        Level0ItemViewModel radar_TF = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F));
        Level0ItemViewModel radar_TL = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L));
        Level0ItemViewModel radar_TM = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M));
        Level0ItemViewModel radar_TP = levelItemMap.get(context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P));

        // The disk item's status list holds sub-type codes, not channels, for example [4, 0] for
        // full and no-disk.
        hddPush = level0ItemViewModelHdd.getChannelStatus();
        // All storage beans are cleared first so that sub-types the user deselected drop out. The
        // loop below recreates one bean per selected code, using the codes assigned in
        // generationDallaTiaHddLevelItem.
        filter.storageUnformatted = null;
        filter.storageError = null;
        filter.storageFull = null;
        filter.storageNull = null;
        filter.storageReadOnly = null;

        // Each code recreates its bean, so repeated codes are harmless. Codes not handled here are
        // ignored.
        for (int i = 0; i < hddPush.size(); i++) {
            if (hddPush.get(i) == 2) {
                filter.storageUnformatted = new StorageUnformattedBean();

            }
            if (hddPush.get(i) == 3) {
                filter.storageError = new StorageErrorBean();

            }
            if (hddPush.get(i) == 4) {
                filter.storageFull = new StorageFullBean();
            }
            if (hddPush.get(i) == 0) {
                filter.storageNull = new StorageNullBean();
            }
            if (hddPush.get(i) == 6) {
                filter.storageReadOnly = new StorageReadOnlyBean();
            }
        }

        // Each category's filter entry is overwritten with the current selection of its item,
        // whether or not that item was shown in the list.
        filter.ioAlarm.channel = level0ItemViewModelIO.getChannelStatus();
        filter.motion.channel = level0ItemViewModelMotion.getChannelStatus();
        filter.pirAlarm.channel = level0ItemViewModelPir.getChannelStatus();
        filter.videoLoss.channel = vedioLossItem.getChannelStatus();
        filter.lowBattery.channel = level0ItemViewModelLowBattery.getChannelStatus();
        filter.intellect.channel = intellectItem.getChannelStatus();
        filter.aiHuman.channel = aiHumanItem.getChannelStatus();
        filter.aiVehicle.channel = aiVehicleItem.getChannelStatus();
        filter.person.channel = level0ItemViewModelGSensor.getChannelStatus();
        // The thermal entries are written only when the filter and the map both have them.
        if (filter.TF != null && radar_TF != null) filter.TF.Channel = radar_TF.getChannelStatus();
        if (filter.TL != null && radar_TL != null) filter.TL.Channel = radar_TL.getChannelStatus();
        if (filter.TM != null && radar_TM != null) filter.TM.Channel = radar_TM.getChannelStatus();
        if (filter.TP != null && radar_TP != null) filter.TP.Channel = radar_TP.getChannelStatus();
        // The grouped face item, the only one built with a group status in this file, is saved per
        // group. Group i takes the name and channels of child i, and these line up because
        // processAiFaceDetection built both from the same group list. Otherwise the plain face
        // channel list is saved.
        if (aiFaceItem.getGroupStatus() != null) {
            for (int i = 0; i < aiFaceItem.getGroupStatus().size(); i++) {
                filter.aiFaceDetection.getGroup().get(i).name = aiFaceItem.getSubItem(i).obserLevelName.get();
                filter.aiFaceDetection.getGroup().get(i).channel = aiFaceItem.getSubItem(i).getChannelStatus();
            }
        } else {
            filter.aiFace.channel = aiFaceItem.getChannelStatus();
        }
        // Same endpoint family as the query: new-API devices use subscribeWithApi, others
        // subscribePush. In both cases the dialog shows when the request starts and closes when
        // its boolean result arrives.
        if (device.isNewApi()) {
            PushSubscriptionManager.subscribeWithApi(device, filter)
                    .doOnSubscribe(disposable -> {
                        onNewApiSubscribe(disposable);
                    }).subscribe(result -> {
                onNewApiPushResult(result);
            });
        } else {
            PushSubscriptionManager.subscribePush(device, filter)
                    .doOnSubscribe(disposable -> {
                        onLegacySubscribe(disposable);
                    }).subscribe(result -> {
                onLegacyPushResult(result);
            });
        }
    }

    /**
     * Reloads on every resume. Once the query returns, the list is rebuilt from the service and
     * any unsaved selections on screen are replaced.
     */
    public void onResume() {
        initData();
    }
}
