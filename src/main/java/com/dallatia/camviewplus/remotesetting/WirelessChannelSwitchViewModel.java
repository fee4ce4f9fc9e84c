/*
 * Shows and edits three wireless camera settings (region, signal channel mode and signal channel)
 * as an expandable two-level list. onResume and refresh send a getwifiCameraInfo JSON message
 * through RSRemoteSetting.asyncSetJson, with this object as the callback. The reply arrives in
 * async_set_json_callback; parseResult stores three integers, and initData rebuilds the groups and
 * their selectable children from string-array resources. Lookup maps turn display labels into the
 * integers the device uses and back. doSave converts the selected labels and sends
 * setwifiCameraInfo, while property callbacks keep the channel list in step with the region and
 * lock it when the mode is not manual.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingExpandableAdapter;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelGroupItem;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WirelessChannelSwitchViewModel implements AsyncJsonCallback {

    private static final String TAG = WirelessChannelSwitchViewModel.class.getSimpleName();

    /**
     * Integers sent and received for each region label; initRegionData maps the labels NA, EU and
     * MKK to them.
     */
    private static final int REGION_NA_VALUE = 0;
    private static final int REGION_EU_VALUE = 1;
    private static final int REGION_MKK_VALUE = 5;
    /**
     * Integers for the two mode labels; channelEditable is derived by comparing the device's mode
     * with the auto value.
     */
    private static final int MODE_AUTO_VALUE = 0;
    private static final int MODE_MANUAL_VALUE = 1;

    /**
     * The adapter is built over this same list, so clearing and refilling it in initData changes
     * what the adapter shows.
     */
    public List<ChannelGroupItem> items = new ArrayList<>();
    public RemoteSettingExpandableAdapter adapter = new RemoteSettingExpandableAdapter(R.layout.layout_wireless_channel_switch_level_0, R.layout.layout_wireless_channel_switch_level_1, items);

    /**
     * Maps each label to its device integer. Both maps are rebuilt on every initData, and
     * getKeyByValue does the reverse lookup.
     */
    private Map<String, Integer> regionValues = new HashMap<>();
    private Map<String, Integer> modeValues = new HashMap<>();
    /**
     * Maps a region label to the signal channel labels allowed for it, taken from one string array
     * per region.
     */
    private Map<String, List<String>> signalChannelsByRegion = new HashMap<>();

    /**
     * Group rows found while building the list in initData; they are null until the first get
     * reply has been parsed.
     */
    private ChannelGroupItem regionItem;
    private ChannelGroupItem modeItem;
    private ChannelGroupItem signalChannelItem;

    /**
     * 当信号通道模式为手动时,才可展开编辑信号通道
     */
    private boolean channelEditable = true;

    private Context context;
    private RSDevice device;

    /**
     * Values last read from the device or last sent by setWifiCameraInfo; -1 means nothing has
     * been read yet. They are the baseline for checkDataChanged.
     */
    private int signalChannel = -1;
    private int signalChannelMode = -1;
    private int regionCertification = -1;

    /**
     * Only sets up the adapter; the list stays empty until onResume or refresh fetches data.
     */
    public WirelessChannelSwitchViewModel(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        // Field initializers, including onItemChildClickListener declared at the bottom, run
        // before this body, so the listener handed to the adapter is already set.
        initExpandAdapter();
    }

    /**
     * Replies to both the get and the set message arrive here, because both are sent with this
     * object as the callback.
     */
    @Override
    public void async_set_json_callback(String s) {
        parseResult(s);
    }

    /**
     * Converts the three selected labels to integers and compares them with the baseline. Region
     * and mode go through the lookup maps; the signal label is parsed as an integer unless it is
     * the "other" label, which maps to 14. Example: read region 1, mode 1, channel 6; the user
     * picks 11, so tempSignal 11 differs from 6 and the result is true.
     */
    public boolean checkDataChanged() {
        if (ObjectUtils.isNull(regionItem) || ObjectUtils.isNull(modeItem)) {
            AppLog.e(TAG, "checkDataChanged regionViewModel is null");
            return false;
        }

        int tempRegion = regionValues.get(regionItem.selectedChannelName.get());
        int tempMode = modeValues.get(modeItem.selectedChannelName.get());
        int tempSignal = signalChannelItem.selectedChannelName.get().equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_OTHER)) ? 14 :
                Integer.valueOf(signalChannelItem.selectedChannelName.get());

        return tempRegion != regionCertification || tempMode != signalChannelMode || tempSignal != signalChannel;
    }

    /**
     * A JSONException while building the message is printed and nothing is sent.
     */
    public void doSave() {
        try {
            setWifiCameraInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress bar is shown before sending; parseResult hides it when the reply is handled.
     */
    public void getWifiCameraInfo() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("msgType", "getwifiCameraInfo");
        showLoading();
        RSRemoteSetting.asyncSetJson(device, json.toString(), this);
    }

    public void onResume() {
        try {
            getWifiCameraInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty responses and replies without a msgType are ignored. A get reply stores the three
     * values, rebuilds the list, hides the progress bar and posts InitDataFinished. A set reply
     * hides the progress bar and shows a toast only when result is "success".
     */
    public void parseResult(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                String msgType = jsonObject.optString("msgType");
                if (!"".equals(msgType)) {
                    JSONObject dataJson = jsonObject.optJSONObject("data");
                    if ("getwifiCameraInfo".equals(msgType)) {
                        // A missing key throws JSONException, caught below, which skips the rest
                        // of this branch, including hiding the progress bar.
                        signalChannel = dataJson.getInt("SignalChannel");
                        signalChannelMode = dataJson.getInt("SignalChannelMode");
                        regionCertification = dataJson.getInt("RegionCertifiation");

                        // initData has to run after the three fields are set, because it uses them
                        // to choose the selected children.
                        initData();
                        dismissLoading();

                        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.InitDataFinished));
                    } else if ("setwifiCameraInfo".equals(msgType)) {
                        String result = dataJson.getString("result");
                        dismissLoading();
                        if ("success".equals(result)) {
                            ToastUtils.showLong(R.string.IDS_SAVE_SUCCESS);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same request as onResume; the list is rebuilt when the reply arrives.
     */
    public void refresh() {
        try {
            getWifiCameraInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds setwifiCameraInfo from the selected region, mode and channel, converted the same way
     * as in checkDataChanged.
     */
    public void setWifiCameraInfo() throws JSONException {
        JSONObject parent = new JSONObject();
        JSONObject dataJson = new JSONObject();
        parent.put("msgType", "setwifiCameraInfo");

        int tempRegion = regionValues.get(regionItem.selectedChannelName.get());
        int tempMode = modeValues.get(modeItem.selectedChannelName.get());
        int tempSignal = signalChannelItem.selectedChannelName.get().equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_OTHER)) ? 14 :
                Integer.valueOf(signalChannelItem.selectedChannelName.get());

        // The baseline fields are overwritten before the device replies, so checkDataChanged
        // returns false right after this call whatever the reply says.
        signalChannel = tempSignal;
        signalChannelMode = tempMode;
        regionCertification = tempRegion;

        dataJson.put("RegionCertifiation", tempRegion);
        dataJson.put("SignalChannelMode", tempMode);
        dataJson.put("SignalChannel", tempSignal);

        parent.put("data", dataJson);
        showLoading();
        RSRemoteSetting.asyncSetJson(device, parent.toString(), this);
    }

    /**
     * Adds one child per mode label, linked back to its group and checked when its label equals
     * selectedMode. Child order follows HashMap iteration, not the resource array.
     */
    private void addModeData(ChannelGroupItem levelItemViewModel, String selectedMode) {
        for (Map.Entry<String, Integer> entry : modeValues.entrySet()) {
            ChannelItem channelItemViewModel = new ChannelItem();
            channelItemViewModel.name.set(entry.getKey());
            channelItemViewModel.setTypeValue(entry.getValue());
            channelItemViewModel.setLevel0ItemViewModel(levelItemViewModel);
            if (channelItemViewModel.name.get()
                    .equals(selectedMode)) {//当该项被选中时
                channelItemViewModel.checked.set(true);
            }
            levelItemViewModel.addSubItem(channelItemViewModel);
        }
    }

    /**
     * Works like addModeData for region labels; a null selectedRegion leaves every child
     * unchecked.
     */
    private void addRegionData(ChannelGroupItem levelItemViewModel, String selectedRegion) {
        for (Map.Entry<String, Integer> entry : regionValues.entrySet()) {
            ChannelItem channelItemViewModel = new ChannelItem();
            channelItemViewModel.name.set(entry.getKey());
            channelItemViewModel.setTypeValue(entry.getValue());
            channelItemViewModel.setLevel0ItemViewModel(levelItemViewModel);
            if (channelItemViewModel.name.get()
                    .equals(selectedRegion)) {//当该项被选中时
                channelItemViewModel.checked.set(true);
            }
            levelItemViewModel.addSubItem(channelItemViewModel);
        }
    }

    /**
     * Replaces the signal group's children with one child per label; a null or empty list leaves
     * the existing children in place. The child matching the group's current selection is checked.
     * The "other" label gets type value 14, and every other label is parsed as an integer.
     */
    private void addSignalChannelData(List<String> signalChannels) {
        if (!CollectionUtils.isEmpty(signalChannels)) {
            if (!CollectionUtils.isEmpty(signalChannelItem.getSubItems())) {
                signalChannelItem.getSubItems().clear();
            }
            for (String value : signalChannels) {
                ChannelItem channelItem = new ChannelItem();
                channelItem.name.set(value);
                channelItem.setTypeValue(value.equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_OTHER)) ? 14 : Integer.valueOf(value));
                channelItem.setLevel0ItemViewModel(signalChannelItem);
                if (channelItem.name.get().equals(signalChannelItem.selectedChannelName.get())) {
                    channelItem.checked.set(true);
                }
                signalChannelItem.addSubItem(channelItem);
            }
        }
    }

    private void dismissLoading() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
    }

    /**
     * Rebuilds the whole list: it refreshes both lookup maps, then creates one group per title in
     * wireless_channel_switch_values. The three known titles get children and listeners. The
     * signal channel group reads regionItem's selection, so the region title must come before it
     * in the array.
     */
    private void initData() {
        items.clear();

        initRegionData();
        initModeData();

        String[] values = context.getResources().getStringArray(R.array.wireless_channel_switch_values);
        List<String> list = CollectionUtils.newArrayList(values);
        for (String value : list) {
            // This local variable shadows the signalChannel field, which is why the field is read
            // below as this.signalChannel.
            ChannelGroupItem signalChannel = new ChannelGroupItem();
            signalChannel.title.set(value);
            if (StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_REGION).equals(value)) {
                regionItem = signalChannel;

                // Reverse lookup of the device's region integer; the result is applied only when
                // it is non-empty, so an unknown value leaves the region unselected.
                String selectedRegion = CamViewUtils.getKeyByValue(regionValues, regionCertification);

                addRegionData(signalChannel, selectedRegion);
                if (!TextUtils.isEmpty(selectedRegion)) {
                    signalChannel.selectedChannelName.set(selectedRegion);
                }
                // The listener is attached after the initial selection is set, so that first set
                // does not trigger it.
                signalChannel.selectedChannelName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        //当区域选项切换时,更新信号通道的数据
                        if (signalChannelItem != null) {
                            // The new region's channel list replaces the children, and its first
                            // entry becomes the selection. Collapsing and re-expanding an open
                            // group makes the adapter show the new children. The null check covers
                            // changes made before the signal group exists.
                            List<String> signalChannels = signalChannelsByRegion.get(signalChannel.selectedChannelName.get());
                            addSignalChannelData(signalChannels);
                            signalChannelItem.selectedChannelName.set(String.valueOf(signalChannels.get(0)));

                            int parentPos = adapter.getParentPosition(signalChannelItem);
                            if (signalChannelItem.isExpanded()) {
                                adapter.collapse(parentPos);
                                adapter.expand(parentPos);
                            }
                        }
                    }
                });
            } else if (StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_MODE).equals(value)) {
                modeItem = signalChannel;

                String selectedMode = CamViewUtils.getKeyByValue(modeValues, signalChannelMode);
                // Editing is allowed unless the device reports auto, so an unread mode of -1 also
                // counts as editable.
                channelEditable = signalChannelMode != MODE_AUTO_VALUE;
                addModeData(signalChannel, selectedMode);
                if (!TextUtils.isEmpty(selectedMode)) {
                    signalChannel.selectedChannelName.set(selectedMode);
                }
                signalChannel.selectedChannelName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        //当模式为自动的时,禁止编辑信号通道
                        String str = signalChannel.selectedChannelName.get();
                        // Only the manual label allows editing; any other selection locks the
                        // signal group and collapses it.
                        if (StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_MANUAL).equals(str)) {
                            channelEditable = true;
                        } else {
                            channelEditable = false;
                            int parentPos = adapter.getParentPosition(signalChannelItem);
                            adapter.collapse(parentPos);
                        }
                    }
                });
            } else if (StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_SIGNAL_CAHNNEL).equals(value)) {
                // The device's channel number becomes the selected label when one has been read;
                // addSignalChannelData then checks the child whose label matches it.
                if (this.signalChannel != -1) {
                    signalChannel.selectedChannelName.set(String.valueOf(this.signalChannel));
                }
                signalChannelItem = signalChannel;
                addSignalChannelData(signalChannelsByRegion.get(regionItem.selectedChannelName.get()));
            }
            // Every title is added as a group, including ones matching none of the three labels,
            // which get no children.
            items.add(signalChannel);
        }
    }

    private void initExpandAdapter() {
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only entries equal to the auto or manual string get a value; any other entry of the array is
     * dropped.
     */
    private void initModeData() {
        modeValues.clear();
        String[] modes = context.getResources().getStringArray(R.array.wireless_channel_switch_mode_values);
        List<String> list = CollectionUtils.newArrayList(modes);
        for (String mode : list) {
            if (mode.equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_AUTO))) {
                modeValues.put(mode, MODE_AUTO_VALUE);
            } else if (mode.equals(StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_MANUAL))) {
                modeValues.put(mode, MODE_MANUAL_VALUE);
            }
        }
    }

    /**
     * Regions are matched by the literal labels NA, EU and MKK; any other entry is skipped and
     * gets no channel list.
     */
    private void initRegionData() {
        regionValues.clear();
        signalChannelsByRegion.clear();
        String[] regions = context.getResources().getStringArray(R.array.wireless_channel_switch_region_values);
        List<String> list = CollectionUtils.newArrayList(regions);
        for (String region : list) {
            if ("NA".equals(region)) {
                regionValues.put(region, REGION_NA_VALUE);
                String[] signalChannel = context.getResources().getStringArray(R.array.signal_channel_na);
                signalChannelsByRegion.put(region, CollectionUtils.newArrayList(signalChannel));
            } else if ("EU".equals(region)) {
                regionValues.put(region, REGION_EU_VALUE);
                String[] signalChannel = context.getResources().getStringArray(R.array.signal_channel_eu);
                signalChannelsByRegion.put(region, CollectionUtils.newArrayList(signalChannel));
            } else if ("MKK".equals(region)) {
                regionValues.put(region, REGION_MKK_VALUE);
                String[] signalChannel = context.getResources().getStringArray(R.array.signal_channel_mkk);
                signalChannelsByRegion.put(region, CollectionUtils.newArrayList(signalChannel));
            }
        }
    }

    private void showLoading() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
    }

    /**
     * Acts only on clicks on the header view of a ChannelGroupItem, toggling that group open or
     * closed.
     */
    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object obj = adapter.getItem(position);
            if (view.getId() == R.id.cl_level0_parent) {
                if (obj instanceof ChannelGroupItem) {
                    ChannelGroupItem channelGroupItem = (ChannelGroupItem) obj;
                    // Taps on the signal channel group are ignored while channelEditable is false.
                    if (channelGroupItem.equals(signalChannelItem) && !channelEditable) {
                        return;
                    }
                    boolean isExpanded = channelGroupItem.isExpanded();
                    if (position != -1) {
                        if (isExpanded) {
                            // The parameter named adapter shadows the field, so the field is
                            // reached through the outer instance; the state read before the call
                            // decides whether to collapse or expand.
                            WirelessChannelSwitchViewModel.this.adapter.collapse(position, false);
                        } else {
                            WirelessChannelSwitchViewModel.this.adapter.expand(position, true);
                        }
                    }
                }
            }
        }
    };

}
