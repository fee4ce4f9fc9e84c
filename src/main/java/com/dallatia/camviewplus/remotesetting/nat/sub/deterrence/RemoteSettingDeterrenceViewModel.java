/*
 * Backs the deterrence settings screen for one device. It finds the device channels whose ability
 * reports a flood light, asks the device for the allowed ranges of every such channel, and then
 * asks for their current values. It turns the selected channel's values into a list of switch,
 * seek bar, edit, spinner and skip items and publishes that list through LiveData. The value query
 * starts only from the range query's success path, so channelParams is always set before any list
 * is built. View callbacks write edits into currentChannel and rebuild the list when a change
 * affects which rows show or are disabled. primaryData holds the live values for all supported
 * channels and secondaryData a copy taken after each load or save; comparing the two tells whether
 * anything changed, and saving sends every supported channel back in one request.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.deterrence;

import android.app.Application;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence.DeterrenceSchedule;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.api.DeterrenceApi;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One channel is in focus at a time. channelPosition picks it from supportedChannels,
 * channelParams holds its ranges and currentChannel its values. channelParams and channelPosition
 * are set before initView, which then looks up currentChannel from them.
 */
public class RemoteSettingDeterrenceViewModel extends BaseRemoteSettingViewModel<DeterrenceResponseBean> {
    private static final String TAG = "DeterrenceViewModel";
    /**
     * Limits the digits typed into the three duration fields. Nine digits top out at 999,999,999,
     * which still fits in an int; updateEditTextValue then clamps the value into 5 to 180.
     */
    private static final int MAX_INPUT_LENGTH = 9;

    /**
     * Hint shown in each duration field. It spells out the same bounds as MIN_DURATION and
     * MAX_DURATION, so the three must change together.
     */
    private static final String DURATION_HINT = "5~180";

    /**
     * 亮灯时长最小值
     */
    private static final int MIN_DURATION = 5;
    /**
     * 亮灯时长最大值
     */
    private static final int MAX_DURATION = 180;


    /**
     * 所有可配置防急通道的集合，用于填入下拉选中的通道列表
     */
    private List<String> supportedChannels = new ArrayList<>();
    /**
     * Position of the selected channel in the device's full channel list, unlike channelPosition,
     * which indexes supportedChannels. getCurrentChannelIndex sets it on every rebuild, and
     * getChannelIndex exposes it.
     */
    private int channelIndex;
    /**
     * 当前选中的通道在可配置防急通道列表中的索引值
     */
    private int channelPosition = 0;

    /**
     * 数据范围Bean
     */
    private DeterrenceRangeBean.ChannelInfoBean.ChannelBean.ParamsBean channelParams;

    /**
     * Ranges for every supported channel, as last returned by the range query.
     */
    private DeterrenceRangeBean rangeData;

    /**
     * 当前选择的通道的数据
     */
    private DeterrenceResponseBean.ChannelBean currentChannel;

    // 防急参数列表
    private final MutableLiveData<List<MultiItemEntity>> deterrenceParams = new SingleLiveEvent<>();

    // 是否没有支持防急功能的通道
    private final MutableLiveData<Boolean> noChannelSupport = new SingleLiveEvent<>();


    /******************************************************************
     *************************初始化数据******************************
     ******************************************************************/
    public RemoteSettingDeterrenceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Without a device or its API login info, nothing is queried and no event fires, so the screen
     * stays as it was.
     */
    @Override
    public void initData() {
        if (device == null) {
            AppLog.d(TAG, "Device is null , please check send device!!!");
            return;
        }

        if (device.getApiLoginInfo() == null) {
            return;
        }

        // Rebuilt from the device on each load, so the spinner order and the channel keys used in
        // both queries follow the device's channel order.
        supportedChannels = getSupportDeterrenceChannelList();

        // 没有支持防急功能的通道
        if (supportedChannels.size() == 0) {
            // When the list is empty, no range request is made and the view learns of it only
            // through noChannelSupport.
            noChannelSupport.setValue(true);
            return;
        } else {
            noChannelSupport.setValue(false);
        }

        // A first load, so failures surface through appearQueryException rather than refreshEvent.
        queryDeterrenceDataRange(false);
    }

    /**
     * Rebuilds the item list from the values already held, with no network call. It needs a
     * completed load, because initView reads primaryData and channelParams.
     */
    public void notifySirenSwitchItemStatus() {
        initView();
    }

    /******************************************************************
     *************************查询数据*******************************
     ******************************************************************/

    /**
     * 查询防急参数Range
     */
    public void queryDeterrenceDataRange(boolean isRefresh) {
        // Loading is switched on here, but on success it is switched off by queryDeterrenceData,
        // which this request chains into. Every failure path below clears loading itself.
        loadingEvent.setValue(true);
        DeterrenceApi.getDeterrencePageRange(context, device.getApiLoginInfo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeterrenceRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<DeterrenceRangeBean> response) {
                        // A response missing either its result or its data counts as a failure. A
                        // refresh reports false through refreshEvent, and a first load raises
                        // appearQueryException.
                        if (response.getResult() == null || response.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }

                        DeterrenceRangeBean data = response.getData();
                        // Any result other than "success", or a missing selected channel, is
                        // reported as a query failure.
                        if ("success".equals(response.getResult())) {
                            // The ranges of all channels are kept, so that selectChannel can
                            // switch channels later without another range request.
                            rangeData = data;

                            // 当前选中通道的参数范围
                            DeterrenceRangeBean.ChannelInfoBean.ChannelBean channelBean = data.getChannelInfo().getItems().get(supportedChannels.get(channelPosition));

                            // The range map is keyed by API channel name. For example, with
                            // supportedChannels [A, B] and channelPosition 1, the entry for B is
                            // used. When the entry exists, loading continues with the value query,
                            // and this handler returns without clearing loading.
                            if (channelBean != null) {
                                channelParams = channelBean.getItems();
                                queryDeterrenceData(isRefresh);
                                return;
                            } else {
                                AppLog.d(TAG, "Deterrence Range Query Failed!!!");
                            }
                        }
                        // Reached when the result is anything but success or the selected channel
                        // has no range entry.
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network and parsing errors take the same failure route as a bad
                        // response.
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询防急参数
     */
    private void queryDeterrenceData(boolean isRefresh) {
        // Requests the values of every supported channel at once, not only the selected one.
        // Switching channels and saving can then work from primaryData without another query.
        ApiRequest<DeterrenceRequestBean> request = new ApiRequest<>();
        DeterrenceRequestBean b = new DeterrenceRequestBean();
        b.setChannel(supportedChannels);
        request.setData(b);

        DeterrenceApi.getDeterrenceParamData(context, request, device.getApiLoginInfo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeterrenceResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<DeterrenceResponseBean> response) {
                        // The same failure handling as the range query applies when result or data
                        // is missing.
                        if (response.getResult() == null || response.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }

                        // On success, the fetched bean becomes primaryData and a copy of it
                        // becomes secondaryData, the baseline that checkDeterrenceDataChanged
                        // compares against. The copy is taken before any view callback can edit
                        // primaryData. Any other result leaves the data untouched, and onComplete
                        // still clears loading.
                        if ("success".equals(response.getResult())) {
                            primaryData = response.getData();
                            secondaryData = (DeterrenceResponseBean) ObjectCopier.copy(primaryData);
                            initView();

                            // A refresh reports true only here. A first load signals success only
                            // through the posted item list.
                            if (isRefresh) {
                                refreshEvent.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext when no error occurred, so it clears loading for both
                        // success and non-success results.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /******************************************************************
     *************************UI设置数据*******************************
     ******************************************************************/

    /**
     * 防急页面UI数据
     */
    private void initView() {
        // 获取该频道在本设备上的通道
        getCurrentChannelIndex();

        // 判断通道是否异常
        if (primaryData.getChannelInfo() == null) {
            // getCurrentChannelIndex has already run by this point, so channelIndex is updated
            // even when this check stops the rebuild and no list is posted.
            appearQueryException.setValue(true);
            return;
        }

        // 获取当前通道
        currentChannel = primaryData.getChannelInfo().get(supportedChannels.get(channelPosition));
        // currentChannel is read from primaryData's channel map, so setter calls on it from the
        // update methods change the bean that save and the change check later read.
        if (currentChannel == null) {
            appearQueryException.setValue(true);
            return;
        }

        // 数据集合
        List<MultiItemEntity> params = new ArrayList<>();

        // 通道Spinner
        SpinnerItem channelSpinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        // The channel spinner lists supportedChannels in order, so a spinner position equals a
        // channelPosition and can go straight to selectChannel.
        channelSpinnerItem.setItems(supportedChannels);
        channelSpinnerItem.getCheckedPosition().setValue(channelPosition);
        params.add(channelSpinnerItem);

        // 白光小灯开关
        if (channelParams.getFloodLightSwitch() != null && currentChannel.getFloodLightSwitch() != null) {
            // A row is added only when both the range bean and the channel values carry its field,
            // so a field the device omits leaves no row. Rows appear in the order they are added
            // here.
            MultiItemBase<Boolean> item = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_FLOOD_LIGHT));
            item.getLabelValue().setValue(currentChannel.getFloodLightSwitch());
            params.add(item);
        }

        // 小灯级别
        if (channelParams.getFloodLightValue() != null && currentChannel.getFloodLightValue() != null && currentChannel.getFloodLightSwitch() != null) {
            SeekBarItem item = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_FLOODLIGHT_LEVEL));
            item.setSeekParams(channelParams.getFloodLightValue().getMin(), channelParams.getFloodLightValue().getMax(), currentChannel.getFloodLightValue());
            // Rows tied to the flood light are disabled rather than hidden while its switch is
            // off. With the switch false, the level, duration, colour image, mode and strobe
            // frequency rows are all marked disabled.
            item.getDisable().setValue(!currentChannel.getFloodLightSwitch());
            params.add(item);
        }

        // 亮灯时长
        if (channelParams.getFloodLightSwitch() != null && channelParams.getBrightTime() != null && currentChannel.getBrightTime() != null) {
            EditItem item = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_DURATION));
            // The stored number is shown as text. The user's input comes back as an int through
            // updateEditTextValue, where it is clamped.
            item.getLabelValue().setValue(String.valueOf(currentChannel.getBrightTime()));
            item.setInputType(InputType.TYPE_CLASS_NUMBER);
            item.setInputLength(MAX_INPUT_LENGTH);
            // 设置时长值范围
            item.setHintStr(DURATION_HINT);
            item.getDisable().setValue(!currentChannel.getFloodLightSwitch());
            params.add(item);
        }

        // 彩色图像
        if (channelParams.getFloodLightSwitch() != null && channelParams.getColorImageCtrl() != null && channelParams.getColorImageCtrl() != null && currentChannel.getColorImageCtrl() != null) {
            MultiItemBase<Boolean> item = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_CH_DETERRENCE_COLOR_IMAGE));
            item.getLabelValue().setValue(currentChannel.getColorImageCtrl());
            item.getDisable().setValue(!currentChannel.getFloodLightSwitch());
            params.add(item);
        }

        // 小灯模式
        if (channelParams.getFloodLightSwitch() != null && channelParams.getFloodLightMode() != null && currentChannel.getFloodLightMode() != null) {
            SpinnerItem item = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_FLOODLIGHT_MODE));
            // Range items are raw values and are shown through SettingUtils.getResource. tempList
            // keeps the raw values, so updateSpinnerItem maps a picked position back to the raw
            // value at the same index.
            List<String> tempList = channelParams.getFloodLightMode().getItems();
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                strings.add(SettingUtils.getResource(tempList.get(i)));
            }
            item.setItems(strings);
            // indexOf gives -1 when the current mode is not in the range list.
            item.getCheckedPosition().setValue(tempList.indexOf(currentChannel.getFloodLightMode()));
            item.getDisable().setValue(!currentChannel.getFloodLightSwitch());
            params.add(item);
        }

        // 频闪频率,当且仅当 小灯模式为频闪时，显示
        if (channelParams.getFloodLightSwitch() != null && channelParams.getFloodLightMode() != null && channelParams.getStrobeFrequency() != null && currentChannel.getStrobeFrequency() != null) {
            // The frequency row appears only while the mode is strobe. A mode change rebuilds the
            // list, so this row comes and goes with it.
            if (checkFloodLightModeIsStrobe()) {
                SpinnerItem item = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_STROBE_FREQUENCY));
                List<String> tempList = channelParams.getStrobeFrequency().getItems();
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < tempList.size(); i++) {
                    strings.add(SettingUtils.getResource(tempList.get(i)));
                }
                item.setItems(strings);
                item.getCheckedPosition().setValue(tempList.indexOf(currentChannel.getStrobeFrequency()));
                item.getDisable().setValue(!currentChannel.getFloodLightSwitch());
                params.add(item);
            }
        }

        // 警号开关
        if (channelParams.getSirenSwitch() != null && currentChannel.getSirenSwitch() != null) {
            MultiItemBase<Boolean> item = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SIREN));
            item.getLabelValue().setValue(currentChannel.getSirenSwitch());
            params.add(item);
        }

        // 警号级别
        if (channelParams.getSirenValue() != null && currentChannel.getSirenValue() != null) {
            SeekBarItem item = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SIREN_LEVEL));
            item.setSeekParams(channelParams.getSirenValue().getMin(), channelParams.getSirenValue().getMax(), currentChannel.getSirenValue());
            // The siren level and duration rows follow the siren switch the same way the flood
            // light rows follow theirs.
            item.getDisable().setValue(!currentChannel.getSirenSwitch());
            params.add(item);
        }

        // 警号时长
        if (channelParams.getSirenTime() != null && currentChannel.getSirenTime() != null) {
            EditItem item = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_SIREN_DURATION));
            item.setInputType(InputType.TYPE_CLASS_NUMBER);
            item.setInputLength(MAX_INPUT_LENGTH);
            // 设置时长值范围
            item.setHintStr(DURATION_HINT);
            item.getLabelValue().setValue(String.valueOf(currentChannel.getSirenTime()));
            item.getDisable().setValue(!currentChannel.getSirenSwitch());
            params.add(item);
        }

        // 灵敏度
        if (channelParams.getSensitivity() != null && currentChannel.getSensitivity() != null) {
            SpinnerItem item = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SENSITIVITY));
            List<String> strings = new ArrayList<>();
            List<Integer> tempList = channelParams.getSensitivity().getItems();
            for (int i = 0; i < tempList.size(); i++) {
                // Sensitivity values are integers and are shown as plain numbers, with no resource
                // lookup.
                strings.add(String.valueOf(tempList.get(i)));
            }
            item.setItems(strings);
            item.getCheckedPosition().setValue(tempList.indexOf(currentChannel.getSensitivity()));
            params.add(item);
        }

        // 防急时间表
        if (channelParams.getTimeSchedule() != null && currentChannel.getTimeSchedule() != null) {
            // The schedule and area rows hold no value and only act as entries for the view.
            // Schedule data travels separately through getDeterrenceScheduleData and
            // setDeterrenceScheduleData.
            SkipItem dialogItem = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_SCHEDULE));
            params.add(dialogItem);
        }

        // 区域设置
        if (channelParams.getMbcol() != null && channelParams.getMbrow() != null && channelParams.getRegionSetting() != null && currentChannel.getRegionSetting() != null) {
            // The area row also needs the Mbcol and Mbrow ranges.
            SkipItem dialogItem = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_AREA_SETTING));
            params.add(dialogItem);
        }

        // 双向语音对讲音量
        if (channelParams.getDualtalkVolume() != null && currentChannel.getDualtalkVolume() != null) {
            // The dual-talk volume and enforcer light rows are tied to no switch and are never
            // marked disabled.
            SeekBarItem item = new SeekBarItem(R.id.remote_setting_seekbar_item, getString(R.string.IDS_SETTINGS_CH_DETERRENCE_DUALTALK_VOLUME));
            item.setSeekParams(channelParams.getDualtalkVolume().getMin(), channelParams.getDualtalkVolume().getMax(), currentChannel.getDualtalkVolume());
            params.add(item);
        }

        // 警车灯开关
        if (channelParams.getEnforcerLightSwitch() != null && currentChannel.getEnforcerLightSwitch() != null) {
            MultiItemBase<Boolean> item = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_CH_DETERRENCE_ENFORCER_LIGHT));
            item.getLabelValue().setValue(currentChannel.getEnforcerLightSwitch());
            params.add(item);
        }

        // 警车灯时长
        if (channelParams.getEnforcerBrightTime() != null && currentChannel.getEnforcerBrightTime() != null) {
            EditItem item = new EditItem(R.id.remote_setting_edit_item, getString(R.string.IDS_SETTINGS_CH_DETERRENCE_ENFORCER_BRIGHT_TIME));
            item.setInputType(InputType.TYPE_CLASS_NUMBER);
            item.setInputLength(MAX_INPUT_LENGTH);
            // 设置时长值范围
            item.setHintStr(DURATION_HINT);
            item.getLabelValue().setValue(String.valueOf(currentChannel.getEnforcerBrightTime()));
            params.add(item);
        }

        // 将组装好的集合通知给View层进行更新
        deterrenceParams.postValue(params);
    }

    /**
     * Takes the entry at index 1 of the flood light mode range list as the strobe mode and
     * compares the channel's current mode with it. The range list needs at least two entries, or
     * get(1) throws.
     */
    private boolean checkFloodLightModeIsStrobe() {
        String strobe = channelParams.getFloodLightMode().getItems().get(1);

        // 当小灯模式为频闪才显示频闪频率
        return currentChannel.getFloodLightMode().equals(strobe);
    }

    /**
     * Receives a spinner's label string resource ID and the picked position. Positions index the
     * raw range lists, not the displayed strings.
     */
    public void updateSpinnerItem(int labelId, int checkedPosition) {
        switch (labelId) {
            case R.string.IDS_CHANNEL:
                selectChannel(checkedPosition);
                break;
            case R.string.IDS_FLOODLIGHT_MODE:
                // 此处得判当前选择的 位置是否和现有数据一致，一致就没必要刷新UI了
                String currentStringValue = currentChannel.getFloodLightMode();

                // Picking the mode already set returns early, so the list is not rebuilt.
                String valueUsingSet = channelParams.getFloodLightMode().getItems().get(checkedPosition);
                if (currentStringValue.equals(valueUsingSet)) {
                    return;
                }
                // A new mode rebuilds the list, because the strobe frequency row depends on it.
                currentChannel.setFloodLightMode(channelParams.getFloodLightMode().getItems().get(checkedPosition));
                initView();
                break;
            case R.string.IDS_STROBE_FREQUENCY:
                // Frequency and sensitivity affect no other row, so they are stored without a
                // rebuild.
                currentChannel.setStrobeFrequency(channelParams.getStrobeFrequency().getItems().get(checkedPosition));
                break;
            case R.string.IDS_SENSITIVITY:
                currentChannel.setSensitivity(channelParams.getSensitivity().getItems().get(checkedPosition));
                break;
            default:
                break;
        }
    }

    /**
     * The flood light and siren switches set other rows' disabled state, so changing them rebuilds
     * the list. The colour image and enforcer light switches only store their value.
     */
    public void updateSwitchItemValue(int labelId, boolean value) {
        switch (labelId) {
            case R.string.IDS_FLOOD_LIGHT:
                // Comparing the stored Boolean with a boolean unboxes it. An unchanged flood light
                // switch returns without a rebuild.
                if (currentChannel.getFloodLightSwitch() == value) {
                    return;
                }
                currentChannel.setFloodLightSwitch(value);
                initView();
                break;
            case R.string.IDS_SIREN:
                currentChannel.setSirenSwitch(value);
                initView();
                break;
            case R.string.IDS_SETTINGS_CH_DETERRENCE_COLOR_IMAGE:
                currentChannel.setColorImageCtrl(value);
                break;
            case R.string.IDS_SETTINGS_CH_DETERRENCE_ENFORCER_LIGHT:
                currentChannel.setEnforcerLightSwitch(value);
                break;
            default:
                break;
        }
    }

    /**
     * Progress is stored as is. The seek bar was already bounded by the range minimum and maximum
     * in initView.
     */
    public void updateSeekBarItemValue(int labelId, int progress) {
        switch (labelId) {
            case R.string.IDS_FLOODLIGHT_LEVEL:
                currentChannel.setFloodLightValue(progress);
                break;
            case R.string.IDS_SIREN_LEVEL:
                currentChannel.setSirenValue(progress);
                break;
            case R.string.IDS_SETTINGS_CH_DETERRENCE_DUALTALK_VOLUME:
                currentChannel.setDualtalkVolume(progress);
                break;
            default:
                break;
        }
    }

    /**
     * 处理编辑框 Item 的数据，如果数据越界就设置为规定范围以内的数
     *
     * @param labelId 编辑项标题的字符串资源ID
     * @param value   具体编辑框的数据
     */
    public void updateEditTextValue(int labelId, int value) {
        // Clamping happens before the label is checked, so all three durations share the 5 to 180
        // bound. For example, 3 becomes 5, 600 becomes 180, and 60 stays 60.
        if (value < MIN_DURATION) {
            value = MIN_DURATION;
        }

        if (value > MAX_DURATION) {
            value = MAX_DURATION;
        }

        switch (labelId) {
            case R.string.IDS_DURATION:
                currentChannel.setBrightTime(value);
                break;
            case R.string.IDS_SETTINGS_CH_DETERRENCE_ENFORCER_BRIGHT_TIME:
                currentChannel.setEnforcerBrightTime(value);
                break;
            case R.string.IDS_SIREN_DURATION:
                currentChannel.setSirenTime(value);
                break;
            // A label that matches none of the durations drops the value.
            default:
                break;
        }
    }

    /**
     * 获取当前选择的通道所在于该设备的下标
     */
    private void getCurrentChannelIndex() {
        // 在设备支持的可配置防急通道中进行循环筛选，获取对应于设备中的通道值
        String deterrenceChannel = supportedChannels.get(channelPosition);
        // Scans the whole device list without stopping at a match. If two channels share an API
        // name, the last one wins; with no match, channelIndex keeps its previous value.
        for (int i = 0; i < device.getChannelList().size(); i++) {
            if (deterrenceChannel.equals(device.getChannelList().get(i).getChannelAbility().getApiChannel())) {
                AppLog.d(TAG, "Channel index is " + i);
                channelIndex = i;
            }
        }
    }

    /**
     * 切换通道
     */
    private void selectChannel(int checkedPosition) {
        // A position outside the device's channel list is logged and ignored.
        if (checkedPosition < 0 || checkedPosition >= device.getChannelList().size()) {
            AppLog.d(TAG, "Spinner\u4f20\u9012\u8fc7\u6765\u7684\u4f4d\u7f6e\u7d22\u5f15\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7d22\u5f15\u503c");
            return;
        }
        AppLog.d(TAG, "selectChannel position is ==>>>" + checkedPosition);

        // Picking the channel already shown does nothing beyond a log line.
        if (checkedPosition == channelPosition) {
            AppLog.d(TAG, "\u5f53\u524d\u9875\u7684\u6570\u636e\u548c\u8981\u67e5\u8be2\u7684\u6570\u636e\u4e00\u81f4\uff0c\u65e0\u9700\u91cd\u65b0\u67e5\u8be2\uff01");
        } else {
            // Values and ranges for every supported channel are already held, so switching only
            // rebuilds the view. Edits to the previous channel stay in primaryData.
            DeterrenceRangeBean.ChannelInfoBean.ChannelBean channelBean = rangeData.getChannelInfo().getItems().get(supportedChannels.get(checkedPosition));
            // A channel with no range entry raises appearQueryException and leaves the old channel
            // selected.
            if (channelBean == null) {
                appearQueryException.setValue(true);
                return;
            }
            // channelParams and channelPosition must both change before initView, which uses
            // channelPosition to find currentChannel and channelParams for every row.
            channelParams = channelBean.getItems();
            channelPosition = checkedPosition;
            initView();
        }
    }

    /******************************************************************
     *************************设置数据*******************************
     ******************************************************************/

    /**
     * 发送防急数据到设备
     */
    public void saveDeterrenceData(boolean isFinishAfterSave) {
        // Nothing has been loaded yet, so there is nothing to send.
        if (primaryData == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);

        ApiRequest<DeterrenceResponseBean> request = new ApiRequest<>();

        // 因为可能修改的是一个通道的防急参数，但集合中有所有通道的信息，所以需要新建集合，将除当前选择通道的其他通道从老集合中取出，存入新集合
        Map<String, DeterrenceResponseBean.ChannelBean> channelInfo = new HashMap<>(getSupportDeterrenceChannelList().size());
        // This local name shadows the field. Inside the loop, this.currentChannel is the edited
        // bean, and currentChannel is the selected channel's API name.
        String currentChannel = getSupportDeterrenceChannelList().get(channelPosition);

        // Every supported channel gets a map entry. The selected one gets the edited bean, and the
        // others keep whatever primaryData holds for them, which is null for a channel missing
        // from it.
        for (int i = 0; i < supportedChannels.size(); i++) {
            if (supportedChannels.get(i).equals(currentChannel)) {
                // 存入配置好的数据
                channelInfo.put(currentChannel, this.currentChannel);
            } else {
                channelInfo.put(supportedChannels.get(i), primaryData.getChannelInfo().get(supportedChannels.get(i)));
            }
        }

        // The rebuilt map replaces primaryData's channels, and the whole bean becomes the request
        // body.
        primaryData.setChannelInfo(channelInfo);

        request.setData(primaryData);

        // The copy becomes the new unchanged baseline for checkDeterrenceDataChanged. It is taken
        // when the request is sent, before its result is known.
        secondaryData = (DeterrenceResponseBean) ObjectCopier.copy(primaryData);

        // The result is handled on the main thread; an error clears loading and reports failure.
        DeterrenceApi.setDeterrenceScheduleData(context, request, device.getApiLoginInfo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleSaveResult(isFinishAfterSave, response), e -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Clears loading for every result. Only success passes isFinishAfterSave on through
     * clickBackDialogSave.
     */
    private void handleSaveResult(boolean isFinishAfterSave, BaseResponse response) throws Exception {
        loadingEvent.setValue(false);

        if ("success".equals(response.getResult())) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            clickBackDialogSave.setValue(isFinishAfterSave);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    /******************************************************************
     *************************处理可配置和不可配置通道*******************************
     ******************************************************************/
    /**
     * 获取设备中支持防急（白光灯）的通道
     *
     * @return 支持防急的通道名集合
     */
    public List<String> getSupportDeterrenceChannelList() {
        // Keeps the device's channel order and only the channels whose ability reports a flood
        // light. Each call returns a new list.
        List<String> channels = new ArrayList<>();
        for (RSChannel channel : device.getChannelList()) {
            if (channel.getChannelAbility().isFloodLight()) {
                String apiChannel = channel.getChannelAbility().getApiChannel();
                channels.add(apiChannel);
                AppLog.d(TAG, "support flood light channel is : " + apiChannel);
            }
        }
        return channels;
    }

    /**
     * 没有支持防急功能的通道时通知View层
     */
    public MutableLiveData<Boolean> getNoChannelSupportDeterrence() {
        return noChannelSupport;
    }

    /**
     * An index into supportedChannels, so it matches the channel spinner's position.
     */
    public int getCurrentChannelPositionOnSpinner() {
        return channelPosition;
    }

    /******************************************************************
     *************************处理防急时间表*******************************
     ******************************************************************/
    /**
     * 获取所有可配置防急通道的时间表列表
     */
    public List<DeterrenceSchedule> getDeterrenceScheduleData() {
        // Builds one schedule for each supported channel that has both a bean and a non-null
        // schedule list, in supportedChannels order. Other channels are skipped, so the result can
        // be shorter than supportedChannels. primaryData must already be loaded.
        List<DeterrenceSchedule> deterrenceSchedules = new ArrayList<>();
        for (int i = 0; i < supportedChannels.size(); i++) {
            String channel = supportedChannels.get(i);

            DeterrenceResponseBean.ChannelBean channelBean = primaryData.getChannelInfo().get(supportedChannels.get(i));
            if (channelBean == null) {
                continue;
            }

            List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> temp = channelBean.getTimeSchedule();
            if (temp != null) {
                DeterrenceSchedule deterrenceSchedule = new DeterrenceSchedule(channel, temp);
                deterrenceSchedules.add(deterrenceSchedule);
            }
        }

        return deterrenceSchedules;
    }

    public void setDeterrenceScheduleData(List<DeterrenceSchedule> schedules) {
        // 将传入的时间表写回对应通道的bean
        for (int i = 0; i < schedules.size(); i++) {
            // Each schedule list is set on the matching channel bean in primaryData, where the
            // next save picks it up. Schedules for channels missing from the map are ignored.
            String channel = schedules.get(i).getChannel();
            List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> timeScheduleBeanList = schedules.get(i).getTimeScheduleBeanList();
            DeterrenceResponseBean.ChannelBean channelBean = primaryData.getChannelInfo().get(channel);

            if (channelBean != null) {
                channelBean.setTimeSchedule(timeScheduleBeanList);
            }
        }
    }

    public MutableLiveData<List<MultiItemEntity>> getDeterrenceParamData() {
        return deterrenceParams;
    }

    /**
     * 如果防急界面生成时的数据和当前数据不一致就说明发生了数据变化
     *
     * @return true表示参数有变化，false表示无变化
     */
    public boolean checkDeterrenceDataChanged() {
        // With no loaded data, the view is told through noChannelSupport, and no change is
        // reported.
        if (primaryData == null) {
            noChannelSupport.setValue(true);
            return false;
        }

        // Compares the live bean with the baseline copy using DeterrenceResponseBean's equals, so
        // the result depends on how that bean defines equality.
        return !primaryData.equals(secondaryData);
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    /**
     * Returns the field itself, so changes made through the returned bean are the same edits the
     * update methods make.
     */
    public DeterrenceResponseBean.ChannelBean getCurrentChannelData() {
        return this.currentChannel;
    }
}
