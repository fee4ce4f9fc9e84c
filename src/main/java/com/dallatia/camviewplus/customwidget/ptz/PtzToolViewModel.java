/*
 * A view model for a pan-tilt-zoom control panel. It turns held buttons, checkbox clicks,
 * speed-slider changes and preset or cruise callbacks into camera commands, and sends them through
 * PtzControlUtil. Most actions build a legacy string command, a new-API ApiRequest, or both, and
 * isNewApi decides which one is sent; setRSChannel reads isNewApi from the channel's device.
 * ViewStatus holds the observable flags the layout binds to, choosing which sub-panel and which
 * tab icons are visible, and the on* methods switch between panels. initPtzControl must run before
 * setRSChannel or any command, because it creates ptzControlUtil and the preferences editor, and
 * setRSChannel must run before preset or cruise actions, which read mRSChannel.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import javax.inject.Inject;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.IseekBar;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.PtzPresetPointModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.PtzControlUtil;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraSetPresetRequestBean;
import com.dallatia.network.dallatia.bean.PtzOldBallHeadCameraSetPresetRequestBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the speed slider's listener (IseekBar.onValueChanged), the preset list's callback (set,
 * call, clear and rename) and the cruise callback (start and stop), so all of these share one
 * speed, one channel and one API mode.
 */
public class PtzToolViewModel implements IseekBar, PresetCallback, CruiseCallback {
    private static final String TAG = "PtzToolViewModel";
    public ViewStatus viewStatus = new ViewStatus();
    /**
     * Sent with every command; it starts at 10 and changes through onValueChanged or setSpeed.
     */
    private int mSpeed = 10;
    /**
     * Only stored and returned here; nothing in this class keeps mSpeed between these bounds.
     */
    private int mSpeedMin, mSpeedMax;
    private Context mContext;
    private PtzControlUtil ptzControlUtil;
    private RSChannel mRSChannel;
    /**
     * Holds the last new-API request that was built. Each new-API action overwrites it before
     * sending, and repeatListener and onCheckBoxClick also fill it when the legacy path is the one
     * taken.
     */
    private ApiRequest mBaseRequestBean;
    /**
     * Holds 1-based preset numbers that were set on IPC devices through the legacy API, in the
     * order they were last set. startCruise uses this list as the cruise route, and setRSChannel
     * empties it when the channel object changes.
     */
    private final ArrayList<Integer> mPointList = new ArrayList<>();
    /**
     * Overwritten by every setRSChannel call from the device; setNewApi can change it in between.
     */
    private boolean isNewApi = false;
    /**
     * Chooses the request bean in handlePresetPoint: the new ball-head bean carries a preset name,
     * and the old one carries only the number.
     */
    public boolean isNewBallHeadCamera = false;
    /**
     * Both bounds are exclusive and count bytes, so a name's byte length must be greater than the
     * minimum and less than the maximum. With these defaults, names of 1 to 9 bytes pass.
     */
    private int presetPointNameMinLength = 0;
    private int presetPointNameMaxLength = 10;
    /**
     * Of these flags, this class reads only isShowCruise, to set the cruise tab icon; the others
     * are for bindings or other callers.
     */
    public ObservableBoolean isShowPtzControlView = new ObservableBoolean(false);
    public ObservableBoolean isShowCruise = new ObservableBoolean(false);
    public ObservableBoolean isShowZoomView = new ObservableBoolean(false);
    public ObservableBoolean isShowFocusView = new ObservableBoolean(false);
    public ObservableBoolean isShowIrisView = new ObservableBoolean(false);
    public ObservableBoolean isShowSpeedup = new ObservableBoolean(false);

    /**
     * The show* flags pick the visible sub-panel, and every on* switcher leaves exactly one of the
     * five set true. The *Iv flags control which tab icons appear, and autoCruise mirrors the
     * auto-scan checkbox.
     */
    public static class ViewStatus {
        public ObservableBoolean showPtzControl = new ObservableBoolean(true);
        public ObservableBoolean showCruise = new ObservableBoolean(false);
        public ObservableBoolean showPresetRecycler = new ObservableBoolean(false);
        public ObservableBoolean showAdjust = new ObservableBoolean(false);
        public ObservableBoolean showSpeedup = new ObservableBoolean(false);
        public ObservableBoolean autoCruise = new ObservableBoolean(false);

        public ObservableBoolean showPtzControlIv = new ObservableBoolean(true);
        public ObservableBoolean showCruiseIv = new ObservableBoolean(true);
        public ObservableBoolean showPresetRecyclerIv = new ObservableBoolean(true);
        public ObservableBoolean showAdjustIv = new ObservableBoolean(false);
        public ObservableBoolean showSpeedupIv = new ObservableBoolean(true);
    }

    /**
     * For products configured to show only adjustment, the panel starts on the adjust view with
     * the icons hidden. isShowCruise still holds its initial false at this point, so the cruise
     * icon is hidden as well; onlyShowAdjust produces the same state later using the current
     * isShowCruise.
     */
    @Inject
    public PtzToolViewModel() {
        if (ProductHolder.config.isOnlyShowPtzAdjust()) {
            viewStatus.showPtzControl.set(false);
            viewStatus.showCruise.set(false);
            viewStatus.showPresetRecycler.set(false);
            viewStatus.showAdjust.set(true);
            viewStatus.showSpeedup.set(false);
            viewStatus.showPtzControlIv.set(false);
            viewStatus.showCruiseIv.set(isShowCruise.get());
            viewStatus.showPresetRecyclerIv.set(false);
            viewStatus.showAdjustIv.set(false);
            viewStatus.showSpeedupIv.set(false);
        }
    }

    /**
     * Created in initPtzControl and written by onValueChanged only when the new API is in use, so
     * initPtzControl has to come first.
     */
    private SharedPreferences.Editor editor;

    /**
     * Creates the command helper for this context and an editor on the private "speed" preferences
     * file; setRSChannel and every command path depend on both.
     */
    public void initPtzControl(Context context) {
        this.mContext = context;
        ptzControlUtil = new PtzControlUtil(mContext);
        editor = mContext.getSharedPreferences("speed", Context.MODE_PRIVATE).edit();
    }

    /**
     * Passes the channel on to ptzControlUtil on every call. The recorded preset list is cleared
     * only when the channel object differs by reference, so passing the same object again keeps
     * the IPC cruise route.
     */
    public void setRSChannel(RSChannel channel) {
        ptzControlUtil.setRSChannel(channel);
        if (mRSChannel == null || mRSChannel != channel) {
            this.mRSChannel = channel;
            mPointList.clear();
        }
        // The channel must be non-null here. This call also resets any value given earlier through
        // setNewApi.
        isNewApi = mRSChannel.getmDevice().isNewApi();
    }

    public int getSpeedMin() {
        return this.mSpeedMin;
    }

    public int getSpeedMax() {
        return this.mSpeedMax;
    }

    public void setSpeedMax(int max) {
        this.mSpeedMax = max;
    }

    public void setSpeedMin(int min) {
        this.mSpeedMin = min;
    }

    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }

    public int getSpeed() {
        return this.mSpeed;
    }

    /**
     * Lets a layout attach repeatListener to a RepeatImageView through a "repeat" attribute;
     * requireAll = false permits the attribute to be absent.
     */
    @BindingAdapter(requireAll = false, value = "repeat")
    public static void setRepeatListener(RepeatImageView view, RepeatImageView.RepeatListener repeatListener) {
        view.setRepeatListener(repeatListener);
    }

    /**
     * Handles every held direction, zoom, focus and iris button. For each id it builds both the
     * legacy command and the new-API request, with "stop" or "Stop" when isDown is true and
     * "start" or "Start" when it is false, and then sends only the form that matches isNewApi. An
     * id not listed leaves command empty and mBaseRequestBean holding the previous request.
     */
    public RepeatImageView.RepeatListener repeatListener = new RepeatImageView.RepeatListener() {
        @Override
        public void onRepeat(ImageView view, boolean isDown) {
            // Any manual move clears the auto-scan flag, so the next checkbox click in
            // onCheckBoxClick sends a start again. No auto-scan stop command is sent here.
            viewStatus.autoCruise.set(false);

            String command = "";
            // only zoom and focus commands set this flag for the legacy API
            boolean isZoomFocusCommand = false;

            // Each case pairs a legacy direction name such as "up right" with its new-API name
            // such as "Ptz_Cmd_UpRight". The adjust-panel and main-panel buttons for zoom, focus
            // and iris share a case, so both send the same command.
            switch (view.getId()) {
                case R.id.iv_up:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("up", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("up", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Up", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Up", "Start", mSpeed);
                    break;
                case R.id.iv_down:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("down", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("down", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Down", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Down", "Start", mSpeed);
                    break;
                case R.id.iv_right:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("right", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("right", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Right", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Right", "Start", mSpeed);
                    break;
                case R.id.iv_left:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("left", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("left", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Left", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Left", "Start", mSpeed);
                    break;
                case R.id.iv_right_up:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("up right", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("up right", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_UpRight", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_UpRight", "Start", mSpeed);
                    break;
                case R.id.iv_right_down:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("down right", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("down right", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_DownRight", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_DownRight", "Start", mSpeed);
                    break;
                case R.id.iv_left_up:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("up left", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("up left", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_UpLeft", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_UpLeft", "Start", mSpeed);
                    break;
                case R.id.iv_left_down:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("down left", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("down left", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_DownLeft", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_DownLeft", "Start", mSpeed);
                    break;
                // Zoom and focus cases set isZoomFocusCommand for the legacy path; zoom out maps
                // to ZoomMinus and zoom in to ZoomAdd.
                case R.id.iv_adjust_minus_zoom:
                case R.id.iv_minus_zoom:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("zoom out", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("zoom out", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_ZoomMinus", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_ZoomMinus", "Start", mSpeed);
                    isZoomFocusCommand = true;
                    break;
                case R.id.iv_adjust_plus_zoom:
                case R.id.iv_plus_zoom:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("zoom in", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("zoom in", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_ZoomAdd", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_ZoomAdd", "Start", mSpeed);
                    isZoomFocusCommand = true;
                    break;
                // "focus far" pairs with FocusMinus and "focus near" with FocusAdd.
                case R.id.iv_adjust_minus_focus:
                case R.id.iv_minus_focus:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("focus far", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("focus far", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_FocusMinus", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_FocusMinus", "Start", mSpeed);
                    isZoomFocusCommand = true;
                    break;
                case R.id.iv_adjust_plus_focus:
                case R.id.iv_plus_focus:
                    command =
                            isDown ?
                                     ptzControlUtil.ptzNormal("focus near", mSpeed, "stop") :
                                     ptzControlUtil.ptzNormal("focus near", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_FocusAdd", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_FocusAdd", "Start", mSpeed);
                    isZoomFocusCommand = true;
                    break;
                // Iris cases leave isZoomFocusCommand false, so the legacy path treats them like
                // direction moves.
                case R.id.iv_adjust_minus_iris:
                case R.id.iv_minus_iris:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("iris close", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("iris close", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_IrisMinus", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_IrisMinus", "Start", mSpeed);
                    break;
                case R.id.iv_adjust_plus_iris:
                case R.id.iv_plus_iris:
                    command =
                            isDown ?
                                    ptzControlUtil.ptzNormal("iris open", mSpeed, "stop") :
                                    ptzControlUtil.ptzNormal("iris open", mSpeed, "start");
                    mBaseRequestBean = isDown ?
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_IrisAdd", "Stop", mSpeed) :
                            ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_IrisAdd", "Start", mSpeed);
                    break;
            }

            // Only the legacy path receives the zoom/focus flag; the new API gets the prepared
            // ApiRequest.
            if (!isNewApi) {
                ptzControlUtil.handlePtzControl(command, isZoomFocusCommand);
            } else {
                ptzControlUtil.handleNewApiPtzControl(mBaseRequestBean);
            }
        }
    };

    /**
     * The panel switchers below change only the five show* flags and leave the tab icons as they
     * are.
     */
    public void onDirect() {
        viewStatus.showPtzControl.set(true);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    /**
     * Resets to the direction panel and sets the icon row for ball-head cameras: direction and
     * preset icons are shown, the cruise icon follows isShowCruise, and the adjust and speed-up
     * icons are hidden.
     */
    public void showBallHeadCameraControl() {
        viewStatus.showPtzControl.set(true);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
        viewStatus.showPtzControlIv.set(true);
        viewStatus.showCruiseIv.set(isShowCruise.get());
        viewStatus.showPresetRecyclerIv.set(true);
        viewStatus.showAdjustIv.set(false);
        viewStatus.showSpeedupIv.set(false);
    }

    /**
     * Matches the constructor's adjust-only state, but takes the cruise icon from the current
     * isShowCruise, which callers may have set to true by now.
     */
    public void onlyShowAdjust() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(true);
        viewStatus.showSpeedup.set(false);
        viewStatus.showPtzControlIv.set(false);
        viewStatus.showCruiseIv.set(isShowCruise.get());
        viewStatus.showPresetRecyclerIv.set(false);
        viewStatus.showAdjustIv.set(false);
        viewStatus.showSpeedupIv.set(false);
    }

    public void onCruise() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(true);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onPreset() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(true);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(false);
    }

    public void onAdjust() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(true);
        viewStatus.showSpeedup.set(false);
    }

    public void onSpeedup() {
        viewStatus.showPtzControl.set(false);
        viewStatus.showCruise.set(false);
        viewStatus.showPresetRecycler.set(false);
        viewStatus.showAdjust.set(false);
        viewStatus.showSpeedup.set(true);
    }

    /**
     * Posts a LivePtzViewEvent carrying 2 and this view model on the default EventBus. This method
     * changes no view flags itself.
     */
    public void onClose() {
        EventBus.getDefault().post(new LivePtzViewEvent(2, this));
    }

    /**
     * On the legacy API this sends a "scan line" stop for every device type, including IPC
     * devices, whose cruise startCruise starts from preset points. On the new API it sends
     * Ptz_Cmd_Cruise Stop.
     */
    @Override
    public void stopCruise() {
        if (!isNewApi) {
            String command = ptzControlUtil.ptzNormal("scan line", mSpeed, "stop");
            ptzControlUtil.handlePtzControl(command);
        } else {
            mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Cruise", "Stop", mSpeed);
            ptzControlUtil.handleNewApiPtzControl(mBaseRequestBean);
        }
    }

    /**
     * The new speed applies to the next command sent. It is saved under "speedup" only on the new
     * API, and apply() writes it asynchronously; this class never reads it back.
     */
    @Override
    public void onValueChanged(int value) {
        mSpeed = value;
        if (isNewApi) {
            editor.putInt("speedup", value);
            editor.apply();
        }
    }

    public boolean isNewApi() {
        return isNewApi;
    }

    /**
     * Takes effect only until the next setRSChannel, which overwrites it from the device.
     */
    public void setNewApi(boolean newApi) {
        isNewApi = newApi;
    }

    /**
     * On the legacy API with an IPC device, this records the 1-based preset number by removing it
     * and adding it again. That keeps one entry per preset and moves it to the end, so setting
     * index 0, then 2, then 0 gives [3, 1]. The legacy command itself takes the 0-based index. The
     * new API sends Ptz_Cmd_AddPreset through handlePresetPoint.
     */
    @Override
    public void setPoint(PtzPresetPointModel ptzPresetPointModel) {
        if (!isNewApi) {
            if (mRSChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                if (mPointList.contains(ptzPresetPointModel.getIndex() + 1)) {
                    // The Integer cast selects remove(Object), which removes by value; without it
                    // remove(int) would treat the number as a list position.
                    mPointList.remove((Integer) (ptzPresetPointModel.getIndex() + 1));
                }
                mPointList.add(ptzPresetPointModel.getIndex() + 1);
            }
            String command = ptzControlUtil.ptzPreset("set", ptzPresetPointModel.getIndex());
            ptzControlUtil.handlePtzControl(command);
        } else {
            handlePresetPoint(ptzPresetPointModel, "Ptz_Cmd_AddPreset");
        }
    }

    /**
     * Calling a preset does not change the recorded cruise route.
     */
    @Override
    public void callPoint(PtzPresetPointModel ptzPresetPointModel) {
        if (!isNewApi) {
            String command = ptzControlUtil.ptzPreset("call", ptzPresetPointModel.getIndex());
            ptzControlUtil.handlePtzControl(command);
        } else {
            handlePresetPoint(ptzPresetPointModel, "Ptz_Cmd_CallPreset");
        }
    }

    /**
     * Removes the preset's number from the IPC cruise route before clearing it on the camera, so a
     * later startCruise skips it.
     */
    @Override
    public void clearPoint(PtzPresetPointModel ptzPresetPointModel) {
        if (!isNewApi) {
            if (mRSChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                if (mPointList.contains(ptzPresetPointModel.getIndex() + 1)) {
                    mPointList.remove((Integer) (ptzPresetPointModel.getIndex() + 1));
                }
            }
            String command = ptzControlUtil.ptzPreset("clear", ptzPresetPointModel.getIndex());
            ptzControlUtil.handlePtzControl(command);
        } else {
            handlePresetPoint(ptzPresetPointModel, "Ptz_Cmd_ClearPreset");
        }
    }

    /**
     * Both limits are exclusive byte counts, used by both the live button check and the confirm
     * handler in changePresetPointName.
     */
    public void setPresetPointNameLength(int minLength, int maxLength) {
        presetPointNameMinLength = minLength;
        presetPointNameMaxLength = maxLength;
    }

    /**
     * Opens a text dialog prefilled with the preset's current name. The confirm button is enabled
     * or disabled as the user types, and the confirm handler checks the length again. The rename
     * is always sent through handlePresetPoint, whatever isNewApi is. Length is measured in bytes
     * of the default charset, which is UTF-8 on Android: with a maximum of 10, "Gate" (4 bytes) or
     * three CJK characters (9 bytes) pass, while four CJK characters (12 bytes) fail.
     */
    @Override
    public void changePresetPointName(PtzPresetPointModel ptzPresetPointModel) {
        CustomDialog.EditTextDialogBuilder builder;
        builder = new CustomDialog.EditTextDialogBuilder(mContext);
        builder.setTitle(R.string.LIVE_PTZ_MODIFY_PRESET_NAME)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0,
                           R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0,
                           new CustomDialogAction.ActionListener() {
                               @Override
                               public void onClick(CustomDialog dialog, int which) {
                                   // Surrounding spaces are trimmed before measuring, so a name of
                                   // only spaces counts as 0 bytes and fails with the default
                                   // minimum.
                                   String name = builder.getEditText().getText().toString().trim();
                                   int length = name.getBytes().length;
                                   if (presetPointNameMinLength < length &&
                                           length < presetPointNameMaxLength) {
                                       // The model is updated locally before the request is built.
                                       // indexName refreshes the bound list, and indexStr is what
                                       // handlePresetPoint puts in the new ball-head request.
                                       ptzPresetPointModel.indexName.set(name);
                                       ptzPresetPointModel.setIndexStr(name);
                                       handlePresetPoint(ptzPresetPointModel,
                                                         "Ptz_PresetPoint_ChangeName");
                                   } else {
                                       ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
                                   }
                                   // The dialog closes whether or not the name was accepted; a
                                   // rejected name only shows a toast.
                                   dialog.dismiss();
                               }
                           })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL,
                               2,
                               new CustomDialogAction.ActionListener() {
                                   @Override
                                   public void onClick(CustomDialog dialog, int which) {
                                       dialog.dismiss();
                                   }
                               });
        // The text is set before the watcher is attached, so the prefilled name is not checked
        // until the user edits it.
        builder.getEditText().setText(ptzPresetPointModel.getIndexStr());
        builder.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the action with property 0, the confirm button added above, is enabled or
                // disabled; other positive actions are left unchanged.
                for (CustomDialogAction action : builder.getPositiveAction()) {
                    String name = builder.getEditText().getText().toString().trim();
                    int length = name.getBytes().length;
                    if (action.getActionProp() == 0) {
                        if (presetPointNameMinLength < length &&
                                length < presetPointNameMaxLength) {
                            action.getButton().setEnabled(true);
                            action.changeButtonBackground(action.getButton(), true);
                        } else {
                            action.getButton().setEnabled(false);
                            action.changeButtonBackground(action.getButton(), false);
                        }
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Builds a fresh ApiRequest for add, call, clear or rename. The preset number is the model
     * index plus 1, and speed comes from mSpeed. Focus and zoom step are set to 1, the sliders to
     * 50 and the preset time to 15. The new ball-head bean also carries the preset name.
     * mRSChannel must be set, since its channel API info supplies the channel.
     */
    private void handlePresetPoint(PtzPresetPointModel ptzPresetPointModel, String cmd) {
        mBaseRequestBean = new ApiRequest<>();
        Object data;
        if (isNewBallHeadCamera) {
            PtzNewBallHeadCameraSetPresetRequestBean presetRequestBean =
                    new PtzNewBallHeadCameraSetPresetRequestBean();
            data = presetRequestBean;
            presetRequestBean.setChannel(mRSChannel.getChannelApiInfo().getChannel());
            presetRequestBean.setCmd(cmd);
            presetRequestBean.setSpeed(mSpeed);
            presetRequestBean.setFocusStep(1);
            presetRequestBean.setZoomStep(1);
            presetRequestBean.setFocusSlider(50);
            presetRequestBean.setZoomSlider(50);
            presetRequestBean.setPresetPointNo(ptzPresetPointModel.getIndex() + 1);
            // Read from indexStr, which changePresetPointName updates before calling here, so the
            // request carries the new name.
            presetRequestBean.setPresetPointName(ptzPresetPointModel.getIndexStr());
            presetRequestBean.setPresetPointTime(15);
        } else {
            PtzOldBallHeadCameraSetPresetRequestBean presetRequestBean =
                    new PtzOldBallHeadCameraSetPresetRequestBean();
            data = presetRequestBean;
            presetRequestBean.setChannel(mRSChannel.getChannelApiInfo().getChannel());
            presetRequestBean.setCmd(cmd);
            presetRequestBean.setSpeed(mSpeed);
            presetRequestBean.setFocusStep(1);
            presetRequestBean.setZoomStep(1);
            presetRequestBean.setFocusSlider(50);
            presetRequestBean.setZoomSlider(50);
            presetRequestBean.setPresetPointIndex(ptzPresetPointModel.getIndex() + 1);
            presetRequestBean.setPresetPointTime(15);
        }
        mBaseRequestBean.setData(data);
        ptzControlUtil.handleNewApiPtzPresetPoint(mBaseRequestBean);
    }

    /**
     * On the legacy API, IPC devices cruise through the recorded preset numbers: the route is
     * stored first, and on success a second command starts it. With no recorded presets the method
     * returns without sending anything. Other legacy devices start a "scan line", and the new API
     * sends Ptz_Cmd_Cruise Start.
     */
    @Override
    public void startCruise() {
        String command = "";
        if (!isNewApi) {
            if (mRSChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                // IPC devices cruise through the preset points set so far
                if (mPointList.size() <= 0) {
                    return;
                }
                // The array keeps the list's order, so a list of [3, 1] cruises preset 3 and then
                // preset 1.
                Integer[] cruiesList = new Integer[mPointList.size()];
                mPointList.toArray(cruiesList);
                command = ptzControlUtil.ptzSetCruise(cruiesList, mSpeed);
                // The call command is sent only after the route is stored successfully; a failure
                // is only logged, and the cruise is not started.
                ptzControlUtil.handlePtzControl(command, new PtzControlUtil.PtzControlCallback() {
                    @Override
                    public void onSuccess() {
                        String callCommand = ptzControlUtil.ptzCallParamCruise();
                        ptzControlUtil.handlePtzControl(callCommand);
                    }

                    @Override
                    public void onFail() {
                        AppLog.e(TAG, "set cruise failed");
                    }
                });
            } else {
                command = ptzControlUtil.ptzNormal("scan line", mSpeed, "start");
                ptzControlUtil.handlePtzControl(command);
            }
        } else {
            mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_Cruise", "Start", mSpeed);
            ptzControlUtil.handleNewApiPtzControl(mBaseRequestBean);
        }
    }

    /**
     * Toggles auto scan and ignores views that are not CheckBoxes. Whether a start or a stop is
     * sent depends on viewStatus.autoCruise, not on the box's checked state, so a direction press
     * that clears the flag makes the next click a start again. The legacy path sends "auto scan",
     * and the new API sends Ptz_Cmd_CircleCenter.
     */
    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            String command = "";
            ((CheckBox) view).isChecked();
            if (!viewStatus.autoCruise.get()) {
                viewStatus.autoCruise.set(true);
                command = ptzControlUtil.ptzNormal("auto scan", mSpeed, "start");
                mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_CircleCenter", "Start", mSpeed);
            } else {
                viewStatus.autoCruise.set(false);
                command = ptzControlUtil.ptzNormal("auto scan", mSpeed, "stop");
                mBaseRequestBean = ptzControlUtil.handleNewApiPtzControlData("Ptz_Cmd_CircleCenter", "Stop", mSpeed);
            }
            // Both command forms were built above, and only the one that matches the current API
            // mode is sent.
            if (!isNewApi) {
                ptzControlUtil.handlePtzControl(command);
            } else {
                ptzControlUtil.handleNewApiPtzControl(mBaseRequestBean);
            }
        }
    }
}
