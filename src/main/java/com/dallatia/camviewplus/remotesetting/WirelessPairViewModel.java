/*
 * Backs a base station's wireless channel detail screen: it loads the camera's settings, edits the
 * name and post-recording option, and pairs or unpairs the channel. onResume requests
 * getwifiCameraInfo, and each JSON reply reaches parseResult through async_set_json_callback.
 * parseResult keeps the returned data object and builds the post-recording choices into the
 * expandable adapter. doSave writes the edited name and selection back into that stored object and
 * sends it as setwifiCameraInfo, so it relies on an earlier load. Pairing sends remote test action
 * 422 and runs a 30-second countdown; the test reply and the countdown's end both end in stopPair,
 * which shows a toast and posts a PairEvent.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingExpandableAdapter;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.DeviceTestHelper;
import com.dallatia.camviewplus.live.pair.PairEvent;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelGroupItem;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WirelessPairViewModel implements AsyncJsonCallback, RemoteTestCallback, RxTimer.CountdownListener {

    public final ObservableField<String> channelName = new ObservableField<>("");
    public final ObservableField<String> version = new ObservableField<>("");
    public final ObservableBoolean showPairItem = new ObservableBoolean(true);
    public List<ChannelGroupItem> level0Items = new ArrayList<>();
    public List<Integer> keyList = new ArrayList<>();

    public RemoteSettingExpandableAdapter expandAdapter = new RemoteSettingExpandableAdapter(
            R.layout.layout_pair_channel_level_0,
            R.layout.layout_pair_channel_level_1,
            level0Items);
    /**
     * Maps each post-recording value sent by the device to its display name; it is filled by
     * convertOptionData.
     */
    private final SparseArray<String> optionMap = new SparseArray<>();
    private final int countdownSeconds = 30;
    private Context context;
    private RSChannel channel;
    private ChannelGroupItem level0Item;

    private JSONObject channelData;
    private JSONArray optionNames;
    private JSONArray optionValues;
    private JSONArray channelArray;
    private JSONObject channelObject;
    private JSONObject postRecordingObject;
    /**
     * Selected option value at the last load or save; -1 until a PostRecording object supplies
     * one. checkDataChanged compares against it.
     */
    private int postRecordingValue = -1;
    /**
     * Name at the last load or save, compared by checkDataChanged.
     */
    private String savedName = "";
    /**
     * Holds the pending main-thread delivery of a remote test result, so a newer result can cancel
     * one not yet handled.
     */
    private Disposable countdownDisposable;

    public WirelessPairViewModel(Context context, RSChannel channel) {
        this.context = context;
        this.channel = channel;
        channelName.set(channel.getModel().getChannelName());
        initExpandAdapter();
        initViewConfig();
    }

    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object item = adapter.getItem(position);
            // Only taps on a group's parent row toggle it between expanded and collapsed; other
            // child views are ignored.
            if (view.getId() == R.id.cl_level0_parent) {
                if (item instanceof ChannelGroupItem) {
                    ChannelGroupItem group0Item = (ChannelGroupItem) item;
                    boolean isExpanded = group0Item.isExpanded();
                    if (position != -1) {
                        if (isExpanded) {
                            expandAdapter.collapse(position, false);
                        } else {
                            expandAdapter.expand(position, true);
                        }
                    }
                }
            }
        }
    };

    private void addPostRecordingItem() {
        // Builds the single post-recording group, with one child per option in the SparseArray's
        // ascending key order.
        level0Item = new ChannelGroupItem();
        level0Item.title.set(StringUtils.getString(R.string.BASESTATION_CHANNEL_PAIR_POSTRECORDING));
        for (int i = 0; i < optionMap.size(); i++) {
            int key = optionMap.keyAt(i);
            String optionName = optionMap.get(key);
            ChannelItem channelItem = new ChannelItem();
            channelItem.name.set(optionName);
            // Example: postRecordingValue 2 with options {1: "10s", 2: "20s"} checks "20s" and
            // shows it as the group's selected name.
            if (postRecordingValue == key) {
                level0Item.selectedChannelName.set(optionName);
                channelItem.checked.set(true);
            }
            // Each child keeps a reference to its group.
            channelItem.setLevel0ItemViewModel(level0Item);
            level0Item.addSubItem(channelItem);
        }
        level0Items.add(level0Item);
    }

    private void convertOptionData() throws JSONException {
        // With no option names, or a name count that differs from the value count, optionMap keeps
        // whatever it held before.
        if (ObjectUtils.isNull(optionNames)) {
            return;
        }
        if (optionValues.length() != optionNames.length()) {
            return;
        }
        optionMap.clear();
        for (int i = 0; i < optionValues.length(); i++) {
            String optionName;
            if (optionNames.get(i) instanceof String) {
                optionName = optionNames.get(i).toString();
            } else {
                // numeric options are durations in seconds
                optionName = optionNames.get(i) + "s";
            }
            // Example: names [10, 20] with values [1, 2] give {1: "10s", 2: "20s"}.
            optionMap.put(optionValues.getInt(i), optionName);
        }
    }

    private void dispose() {
        if (ObjectUtils.isNotNull(countdownDisposable) && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private void initData() {
        // Rebuilds the list from scratch on each load, so repeated loads don't duplicate the
        // group.
        level0Items.clear();
        if (showPairItem.get()) {
            addPostRecordingItem();
        }
    }

    private void initExpandAdapter() {
        expandAdapter.openLoadAnimation(1);
        expandAdapter.setOnItemChildClickListener(onItemChildClickListener);
        expandAdapter.notifyDataSetChanged();
    }

    private void initViewConfig() {
        if (channel == null) return;
        // Any one of three conditions hides the pair item: the channel is unpaired, the device is
        // not a station, or the channel status is 1.
        if (this.channel.isStationDeviceChannelUnPair.get()) {
            showPairItem.set(false);
        }
        if (!this.channel.getmDevice().isStationDevice()) {
            showPairItem.set(false);
        }
        if (this.channel.getChannelStatus() == 1) {
            showPairItem.set(false);
        }
    }

    private void pair() throws JSONException {
        if (channel != null && channel.getModel() != null) {
            JSONObject channelInfo = new JSONObject();
            channelInfo.put("channel", channel.getModel().getChannelNO());
            // Action 422 is the same code that processRemoteTest matches when the result comes
            // back.
            DeviceTestHelper.remoteTest(channel.getmDevice().getmConnection().getDeviceId(), 422, channelInfo.toString(), this);
            // The countdown starts only after the request is sent. If it expires first, onComplete
            // reports failure through stopPair(-2).
            startCountDown();
        }
    }

    private void processRemoteTest(int action, String param) {
        // Cancels any earlier result still waiting for the main thread, so only the latest one is
        // handled.
        dispose();
        // handle the result on the main thread
        countdownDisposable = Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        switch (action) {
                            case 422: {
                                // The reply's ErrorCode picks the toast and event in stopPair.
                                JSONObject json = new JSONObject(param);
                                int code = json.getInt("ErrorCode");
                                stopPair(code);
                            }
                            default:
                                break;
                        }
                    }
                });
    }

    private void sendEvent(int eventType, Object data) {
        PairEvent event;
        if (data != null) {
            event = new PairEvent(eventType, this, data);
        } else {
            event = new PairEvent(eventType, this);
        }
        // Events carry this instance as the source; type 1 means success, 2 a countdown tick, and
        // 3 failure.
        EventBus.getDefault().post(event);
    }

    private void showPairDialog() {
        // The pair dialog has only a confirm action and can't be dismissed any other way; pair()
        // runs before the dialog closes.
        DialogBuilder<CustomDialog.MessageDialogBuilder> dialogBuilder = new CustomDialog.MessageDialogBuilder(context, 1);
        dialogBuilder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setMessage(R.string.BASESTATION_PAIR_MSG)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        try {
                            pair();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
        dialogBuilder.show();
    }

    private void showUnPairDialog() {
        DialogBuilder<CustomDialog.MessageDialogBuilder> dialogBuilder = new CustomDialog.MessageDialogBuilder(context);
        dialogBuilder.setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                .setMessage(R.string.BASESTATION_UNPAIR_INSTRUCTIONS)
                .setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        try {
                            unPair();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        // The progress bar shown here is hidden when parseResult handles the
                        // setChannelUnpair reply.
                        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
                    }
                }).setLeftAction(R.string.IDS_CANCEL, 2, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }

    private void startCountDown() {
        RxTimer.countdownTimer(countdownSeconds, this);
    }

    private void stopPair(int errorCode) {
        // Stops the countdown first, so no further ticks or onComplete follow a result that
        // already arrived.
        RxTimer.cancel();
        switch (errorCode) {
            case 0: {
                ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_SUCCESS);
                sendEvent(1, null);
            }
            break;
            case 2:
            // -2 also arrives from onComplete when the countdown expires, so a timed-out wait
            // shows the failure toast.
            case -2: {
                ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_FAILED);
                sendEvent(3, null);
            }
            break;
            case -1: {
                ToastUtils.showShort(R.string.ALERT_TIME_OUT);
                sendEvent(3, null);
            }
            break;
            case 3: {
                ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_DEVICE_BUSY);
                sendEvent(3, null);
            }
            break;
            case 4: {
                ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_CANNOT_WITH_WIFI_MODE);
                sendEvent(3, null);
            }
            break;
            // Other codes only stop the countdown, with no toast or event.
            default:
                break;
        }
    }

    private void unPair() throws JSONException {
        if (channel != null && channel.getModel() != null) {
            JSONObject jsonObject = new JSONObject();
            JSONObject channelInfo = new JSONObject();
            channelInfo.put("channel", channel.getModel().getChannelNO());
            // The unpair reply comes back through async_set_json_callback with msgType
            // setChannelUnpair.
            jsonObject.put("msgType", "setChannelUnpair");
            jsonObject.put("data", channelInfo);
            RSRemoteSetting.asyncSetJson(channel.getmDevice(), jsonObject.toString(), this);
        }
    }

    @Override
    public void async_set_json_callback(String result) {
        parseResult(result);
    }

    public boolean checkDataChanged(String nameText) {
        // True when the name differs from savedName or the checked option differs from
        // postRecordingValue. Example: an unchanged name with "20s" still checked (value 2, as
        // loaded) returns false.
        return !nameText.equals(savedName) || postRecordingValue != getPostRecordingValue();
    }

    @Override
    public void doNext(long number) {
        // Each tick posts event 2 with its number plus "s", for example 25 becomes "25s".
        sendEvent(2, number + "s");
    }

    public void doSave(String nameText) {
        try {
            // Both saved values are updated before the request is sent, so checkDataChanged
            // returns false right afterwards, whatever the reply.
            this.postRecordingValue = getPostRecordingValue();
            this.savedName = nameText;
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
            JSONObject datas = new JSONObject();
            if (ObjectUtils.isNotNull(channelArray)) {
                // replace this channel's entry with the edited one
                channelObject.put("ChnName", nameText);
                if (ObjectUtils.isNotNull(postRecordingObject)) {
                    postRecordingObject.put("select", getPostRecordingValue());
                    channelObject.put("PostRecording", postRecordingObject);
                }
                // Replaces the array entry at the position given by the channel number with the
                // edited object.
                channelArray.put(channel.getModel().getChannelNO(), channelObject);
                channelData.put("Channel", channelArray);
            }
            datas.put("msgType", "setwifiCameraInfo");
            // Sends the whole data object from the last reply; if it had no Channel array, it goes
            // out unchanged apart from the wrapper.
            datas.put("data", channelData);
            RSRemoteSetting.asyncSetJson(channel.getmDevice(), datas.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getPostRecordingValue() {
        // Returns -1 when no group was built, the group has no children, no child is checked, or
        // the checked name matches no option.
        if (level0Item == null || CollectionUtils.isEmpty(level0Item.getSubItems()))
            return -1;
        for (int i = 0; i < level0Item.getSubItems().size(); i++) {
            ChannelItem subItem = level0Item.getSubItem(i);
            if (subItem.checked.get()) {
                for (int j = 0; j < optionMap.size(); j++) {
                    int key = optionMap.keyAt(j);
                    // Maps the checked child back to its value by matching display names: a
                    // checked "20s" with {1: "10s", 2: "20s"} returns 2.
                    if (optionMap.get(key).equals(subItem.name.get())) {
                        return key;
                    }
                }
            }
        }
        return -1;
    }

    public RSChannel getRsChannel() {
        return channel;
    }

    public void getWifiCameraInfo() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msgType", "getwifiCameraInfo");
        // The reply has msgType getwifiCameraInfo and is handled by parseResult.
        RSRemoteSetting.asyncSetJson(channel.getmDevice(), jsonObject.toString(), this);
    }

    @Override
    public void onComplete() {
        stopPair(-2);
    }

    public void onPairClick() {
        // A channel on a non-station device that isn't marked unpaired can't be paired here; if it
        // is online, the user is only told it is already paired.
        if (!channel.getmDevice().isStationDevice() && !channel.isStationDeviceChannelUnPair.get()) {
            if (channel.isOnline.get()) {
                ToastUtils.showShort(R.string.LIVE_WIRELESS_CHANNEL_ALREADY_PAIRED);
            }
            return;
        }
        // On a station device, an unpaired channel offers pairing and a paired one offers
        // unpairing.
        if (channel.isStationDeviceChannelUnPair.get()) {
            showPairDialog();
        } else {
            showUnPairDialog();
        }
    }

    public void onResume() {
        // The progress bar shown here is hidden once parseResult handles the getwifiCameraInfo
        // reply.
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        try {
            getWifiCameraInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseResult(String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                return;
            }
            JSONObject resultObj = new JSONObject(result);
            String msgType = resultObj.optString("msgType");
            // Replies without a msgType are ignored and leave the stored state as it was.
            if ("".equals(msgType)) {
                return;
            }
            // Every reply overwrites channelData, including replies to save and unpair requests.
            channelData = resultObj.optJSONObject("data");

            if ("getwifiCameraInfo".equals(msgType)) {
                channelArray = channelData.optJSONArray("Channel");
                if (ObjectUtils.isNotNull(channelArray)) {
                    // The channel number is used as the index into the device's Channel array.
                    channelObject = (JSONObject) channelArray.get(channel.getModel().getChannelNO());
                    version.set(channelObject.optString("Version"));
                    // savedName comes from the current channelName field, not from the reply's
                    // data.
                    savedName = channelName.get();
                    postRecordingObject = channelObject.optJSONObject("PostRecording");
                    if (ObjectUtils.isNotNull(postRecordingObject)) {
                        optionNames = postRecordingObject.optJSONArray("option");
                        optionValues = postRecordingObject.optJSONArray("value");
                        postRecordingValue = postRecordingObject.optInt("select");
                    }
                }
                // These steps run even when the reply has no Channel array; the list is then
                // rebuilt from the options already held.
                convertOptionData();
                initData();
                // A JSONException above skips these posts, so the progress bar shown by onResume
                // stays up.
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.InitDataFinished));
            } else if ("setwifiCameraInfo".equals(msgType)) {
                String setResult = channelData.optString("result");
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                if ("success".equals(setResult)) {
                    // After a successful save, the displayed name is reset from the channel model.
                    channelName.set(channel.getModel().getChannelName());
                    ToastUtils.showLong(R.string.IDS_SAVE_SUCCESS);
                } else {
                    ToastUtils.showLong(R.string.IDS_SAVE_FAILED);
                }
            } else if ("setChannelUnpair".equals(msgType)) {
                String unpairResult = channelData.optString("result");
                if ("success".equals(unpairResult)) {
                    ToastUtils.showLong(R.string.BASESTATION_UNPAIR_SUCCESS);
                    // A successful unpair closes the pair detail screen.
                    ActivityUtils.finishActivity(RemoteSettingChannelPairDetailActivity.class);
                } else {
                    ToastUtils.showLong(R.string.BASESTATION_UNPAIR_FAILED);
                }
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remoteTestCallback(int action, String param) throws JSONException {
        // The callback may arrive off the main thread; processRemoteTest moves the handling onto
        // it.
        processRemoteTest(action, param);
    }
}
