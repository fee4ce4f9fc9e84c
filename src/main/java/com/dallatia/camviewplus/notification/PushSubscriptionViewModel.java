/*
 * Drives a per-device push-notification subscription screen: it loads the device's alarm push
 * settings into a three-level expandable checkbox tree, mirrors each checkbox change into an alarm
 * settings controller, and writes that state back to the device on save. The constructor resolves
 * the device, binds the adapter to displayItems and starts loading on an IO thread. loadPushData
 * picks the controller kind from the device's capabilities and fills displayItems, after which the
 * main thread redraws the adapter. A click toggles a node, copies the new state down to its
 * descendants through per-alarm-type updaters, reports each affected channel or group to the
 * controller, and refreshes the ancestors' selection. doSave then sends the controller's
 * accumulated state, either as a JSON API request or through the controller's own subscribe call,
 * and shows a toast with the outcome.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.AlarmTypeSettingExpandableAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.notification.alarmconvert.PushLevelBuilder;
import com.dallatia.camviewplus.notification.alarmconvert.JsonPushItemFactory;
import com.dallatia.camviewplus.notification.push.AlarmSettingsBase;
import com.dallatia.camviewplus.notification.push.AlarmSubscription;
import com.dallatia.camviewplus.notification.push.DevicePushSubscription;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel;
import com.dallatia.network.api.PushSubscribeApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.PushSubscribeBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PushSubscriptionViewModel extends BaseViewModel {

    /**
     * Settings model that collects every checkbox change and performs the save. loadPushData
     * assigns it as a DevicePushSubscription or an AlarmSubscription. It stays null when the
     * device uses DallaTia push, and then every updater and doSave return early.
     */
    private AlarmSettingsBase controller;
    /**
     * Raw tree from the most recent parse. Its top-level nodes are copied into displayItems rather
     * than handed to the adapter directly.
     */
    List<Level0JsonPushItemViewModel> parsedItems;
    /**
     * The exact list object given to the adapter in initExpandAdapter, so loads refill it in place
     * with clear and addAll. Replacing the reference would detach it from the adapter.
     */
    public List<Level0JsonPushItemViewModel> displayItems = new ArrayList<>();
    private Context context;
    /**
     * Public so the hosting view can attach it. It is created in the constructor before initData
     * starts, so it exists whenever refreshAdapter runs.
     */
    public AlarmTypeSettingExpandableAdapter adapter = null;
    private RSDevice device;

    /**
     * Forwards row child clicks to onItemChildClick. As a field initializer it is assigned before
     * the constructor body runs, so it is ready when initExpandAdapter registers it.
     */
    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter1, view, position) -> {
        onItemChildClick(adapter1, view, position);

    };

    public interface SuccessCallback {
        void isSuccess(boolean isSuccess);
    }

    /**
     * Order matters: the device must be resolved and the adapter built before initData, because
     * loading reads device and the refresh callback calls adapter.notifyDataSetChanged.
     */
    public PushSubscriptionViewModel(Context context, long deviceKey, ViewCallback viewCallback) {
        super(viewCallback);
        this.context = context;
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceKey);
        initExpandAdapter();
        initData();
    }

    /**
     * Copies a face node's state to each group below it, and from each group down to each of its
     * channels. A null child list ends the walk silently and null children are skipped. The
     * controller is reached only at the bottom, in updateFacePushByLevel2.
     */
    private void updateFacePushByLevel0(Level0JsonPushItemViewModel item) {
        if (item == null) return;
        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;
            subItem.obserSelected.set(item.obserSelected.get());
            // The group's own getPosition is passed as the group index, together with the level 0
            // state.
            updateFacePushByLevel1(subItem, subItem.getPosition(), item.obserSelected.get());
        }
    }

    /**
     * Sets every channel under one face group to isGroupSelect and reports each one as a
     * group-channel pair. For example, a group at position 1 with channels at positions 0 and 2,
     * selected true, yields updateFacePushGrpChnFlags(1, true, 0) and then (1, true, 2).
     */
    private void updateFacePushByLevel1(Level1JsonPushItemViewModel item, int groupPos, boolean isGroupSelect) {
        if (item == null) return;
        List<Level2JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level2JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(isGroupSelect);
            updateFacePushByLevel2(groupPos, subItem.obserSelected.get(), subItem.getPosition());
        }
    }

    /**
     * Bottom of the face cascade: one controller call per channel, carrying the group index, the
     * new state and the channel index.
     */
    private void updateFacePushByLevel2(int groupPos, boolean isChannelSelected, int chnIndex) {
        if (controller == null) return;
        controller.updateFacePushGrpChnFlags(groupPos, isChannelSelected, chnIndex);
    }

    /**
     * Builds the adapter over displayItems with one layout per tree depth (level 0, 1 and 2 rows).
     * It then registers the child-click listener so checkbox and header taps reach
     * onItemChildClick.
     */
    private void initExpandAdapter() {
        adapter = new AlarmTypeSettingExpandableAdapter(R.layout.layout_jsonpush_level_0, R.layout.layout_jsonpush_level_1,
                R.layout.layout_jsonpush_level_2, displayItems);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * Dispatches by the id of the tapped child view. Header views toggle expansion; checkbox views
     * flip the node's selection and push the change to the controller. The row object comes from
     * the adapter's flattened position, so each case checks its type with instanceof and does
     * nothing on a mismatch.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object data = adapter.getItem(position);
        switch (view.getId()) {
            case R.id.cl_level0_parent: {
                if (data instanceof Level0JsonPushItemViewModel) {
                    boolean isExpanded = ((Level0JsonPushItemViewModel) data).isExpanded();
                    // Only a position other than -1 is expanded or collapsed; the flattened click
                    // position is passed straight to the adapter.
                    if (position != -1) {
                        if (isExpanded) {
                            this.adapter.collapse(position, false);
                        } else {
                            this.adapter.expand(position, true);
                        }
                    }
                }
                break;
            }
            case R.id.cb_level0_check: {
                if (data instanceof Level0JsonPushItemViewModel) {
                    Level0JsonPushItemViewModel optionItem = (Level0JsonPushItemViewModel) data;
                    // The flag is flipped first, because doOnLevel0Checkbox reads it as the new
                    // state to copy onto every child.
                    optionItem.obserSelected.set(!optionItem.obserSelected.get());

                    doOnLevel0Checkbox(optionItem);
                }
                break;
            }

            case R.id.cl_level1_parent: {
                if (data instanceof Level1JsonPushItemViewModel) {
                    boolean isExpanded = ((Level1JsonPushItemViewModel) data).isExpanded();
                    if (position != -1) {
                        if (isExpanded) {
                            this.adapter.collapse(position, false);
                        } else {
                            this.adapter.expand(position, true);
                        }
                    }
                }
                break;
            }

            case R.id.cb_level1_check: {
                if (data instanceof Level1JsonPushItemViewModel) {
                    Level1JsonPushItemViewModel optionItem = (Level1JsonPushItemViewModel) data;
                    optionItem.obserSelected.set(!optionItem.obserSelected.get());

                    // The parent is looked up through the adapter so the child's index inside that
                    // parent can be computed. An out-of-range parent index skips both the
                    // controller update and the parent refresh, leaving only the flipped flag.
                    int parentPosition = this.adapter.getParentPosition(optionItem);
                    if (parentPosition >= 0 && parentPosition < adapter.getItemCount()) {
                        Object parent = adapter.getItem(parentPosition);
                        if (parent instanceof Level0JsonPushItemViewModel) {
                            Level0JsonPushItemViewModel parentItem = (Level0JsonPushItemViewModel) parent;
                            doOnLevel1Checkbox(optionItem, parentItem.getSubItemPosition(optionItem));
                            // The level 0 node's own selection is recomputed only after the
                            // child's change has been reported to the controller.
                            parentItem.updateObserSelected();
                        }
                    }
                }
                break;
            }

            case R.id.cb_level2_check: {
                if (data instanceof Level2JsonPushItemViewModel) {
                    Level2JsonPushItemViewModel optionItem = (Level2JsonPushItemViewModel) data;
                    optionItem.obserSelected.set(!optionItem.obserSelected.get());

                    // A level 2 change needs two indexes, the group's index under its level 0 node
                    // and the channel's index under the group, so both ancestors are resolved
                    // through getParentPosition.
                    int itemParentPos = this.adapter.getParentPosition(optionItem);
                    // Returning here ends the whole click handler, which has the same effect as
                    // break because nothing follows the switch.
                    if (itemParentPos < 0 || itemParentPos >= adapter.getItemCount()) return;

                    Object parent = adapter.getItem(itemParentPos);
                    if (parent instanceof Level1JsonPushItemViewModel) {
                        Level1JsonPushItemViewModel parentItem = (Level1JsonPushItemViewModel) parent;
                        if (parentItem == null) return;

                        int l1PosInL0 = this.adapter.getParentPosition(parentItem);
                        // If the item found here is not a level 0 node, nothing is reported and
                        // neither ancestor is refreshed, although the channel flag has already
                        // flipped.
                        Object item = this.adapter.getItem(l1PosInL0);
                        if (item instanceof Level0JsonPushItemViewModel) {
                            Level0JsonPushItemViewModel parentOfParent = (Level0JsonPushItemViewModel) item;
                            doOnLevel2Checkbox(optionItem, parentOfParent.getSubItemPosition(parentItem), parentItem.getSubItemPosition(optionItem));
                            // Ancestors are refreshed bottom-up, level 1 before level 0, so the
                            // grandparent is recomputed after its child group has changed.
                            parentItem.updateObserSelected();
                            parentOfParent.updateObserSelected();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs on an IO thread and chooses the settings model from the device's capabilities. For
     * new-API devices the list is emitted later, from the controller's API callback via
     * onApiResult. Otherwise it is parsed synchronously and emitted before returning: by the JSON
     * factory when the device supports JSON push parameters, or by PushLevelBuilder for the older
     * alarm subscription.
     */
    private void loadPushData(ObservableEmitter<List<Level0JsonPushItemViewModel>> emitter) throws Exception {
        // devices using DallaTia push are not configured here
        if (device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) return;
        if (device.isNewApi()) {
            controller = new DevicePushSubscription(context, device);
            ((DevicePushSubscription) controller).setApiCallBack(reuslt -> {
                onApiResult(emitter, reuslt);
            });
        } else {
            if (device.checkIsSupportPushJsonParameter()) {
                controller = new DevicePushSubscription(context, device);
                parsedItems = JsonPushItemFactory.parseJsonPushDataResult(context, device, (DevicePushSubscription) controller);
            } else {
                controller = new AlarmSubscription(device);
                parsedItems = PushLevelBuilder.parseResult(context, device, (AlarmSubscription) controller);
            }

            // Cleared before refilling so a repeated load replaces the rows rather than appending
            // to them. A null parse result leaves the list empty, and the empty list is still
            // emitted so the adapter is redrawn.
            displayItems.clear();
            if (parsedItems != null) {
                displayItems.addAll(parsedItems);
            }

            emitter.onNext(displayItems);
        }
    }

    /**
     * The emitted value is ignored because every emission is displayItems itself, which the
     * adapter already holds; only a redraw is needed.
     */
    private void refreshAdapter(Object next) throws Exception {
        adapter.notifyDataSetChanged();
    }

    private void initData() {

        // Loading runs on the IO scheduler and delivery on the main thread. The error handler is
        // empty, so an API failure from onApiResult, or an exception while parsing, leaves the
        // list as it was and shows no message.
        Observable.create((ObservableOnSubscribe<List<Level0JsonPushItemViewModel>>) emitter -> loadPushData(emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> refreshAdapter(o), error -> {

                });
    }

    /**
     * Routes a level 0 toggle by the node's request type, which holds a string resource id naming
     * the alarm category. Each handler copies the node's new state onto all its children and
     * reports each child to the controller. A type with no case, or a null controller, changes
     * only the level 0 flag.
     */
    private void doOnLevel0Checkbox(Level0JsonPushItemViewModel data) {
        if (controller == null) return;
        if (data == null) return;
        int l0Type = data.getRequestType();
        switch (l0Type) {
            case R.string.NOTIFICATIONS_PUSH_LOWPOWER:
                updateLowPowerAlarmByLevel0(data);
                break;
            case R.string.NOTIFICATIONS_PUSH_IO:
                updateIOAlarmByLevel0(data);
                break;
            case R.string.NOTIFICATIONS_PUSH_HDD:
                updateAlarmEnableByLevel0(data);
                break;
            case R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS:
                updateVideoLossAlarmByLevel0(data);
                break;
            case R.string.NOTIFICATIONS_PUSH_MOTION:
                updateMotionAlarmByLevel0(data);
                break;
            case R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE:
                updateHumanVehicleAlarmByLevel0(data);
                break;
            case R.string.NOTIFICATIONS_PUSH_PERSON:
                updatePersonAlarmByLevel0(data);
                break;
            case R.string.NOTIFICATIONS_PUSH_INTELLECT:
                updateSmartAlarmByLevel0(data);
                break;
            case R.string.NOTIFICATIONS_PUSH_FACE:
                updateFacePushByLevel0(data);
                break;
            case R.string.NOTIFICATIONS_PUSH_PIR:
                updatePirAlarmByLevel0(data);
                break;
        }

    }

    /**
     * On success, the device's reply is parsed into the tree with the controller that fetched it,
     * and displayItems is emitted. On failure an error is emitted, which initData's empty error
     * handler absorbs, so the list stays as it was.
     */
    private void onApiResult(ObservableEmitter<List<Level0JsonPushItemViewModel>> emitter, boolean isApiSuccess) {
        if (isApiSuccess) {
            parsedItems = JsonPushItemFactory.parseJsonPushDataResult(context, device, controller);
            displayItems.clear();
            if (parsedItems != null) {
                displayItems.addAll(parsedItems);
            }

            emitter.onNext(displayItems);
        } else {
            emitter.onError(new Throwable("fail"));
        }
    }

    /**
     * Routes a level 1 toggle by request type. For the per-channel categories, the node's
     * getPosition is the channel index given to the controller; the face category instead walks
     * all channels of the group. The integer cases are HDD alarm types passed to
     * updateAlarmEnableByLevel1; there is no case for 1, so an entry of type 1 toggles only on
     * screen.
     */
    private void doOnLevel1Checkbox(Level1JsonPushItemViewModel itemModel, int itemPosition) {
        if (itemModel == null) return;

        int l1Type = itemModel.getRequestType();
        switch (l1Type) {
            // HDD alarm entries carry their alarm type as request type
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
                updateAlarmEnableByLevel1(l1Type, itemModel.obserSelected.get());
                break;
            case R.string.NOTIFICATIONS_PUSH_LOWPOWER: {
                boolean isSelected = itemModel.obserSelected.get();
                updateLowPowerAlarmByLevel1(isSelected, itemModel.getPosition());
                break;
            }
            case R.string.NOTIFICATIONS_PUSH_IO: {
                boolean isSelected = itemModel.obserSelected.get();
                updateIOAlarmByLevel1(isSelected, itemModel.getPosition());
                break;
            }
            case R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS: {
                boolean isSelected = itemModel.obserSelected.get();
                updateVideoLossAlarmByLevel1(isSelected, itemModel.getPosition());
                break;
            }
            case R.string.NOTIFICATIONS_PUSH_MOTION: {
                boolean isSelected = itemModel.obserSelected.get();
                updateMotionAlarmByLevel1(isSelected, itemModel.getPosition());
                break;
            }
            case R.string.NOTIFICATIONS_PUSH_INTELLECT: {
                boolean isSelected = itemModel.obserSelected.get();
                updateSmartAlarmByLevel1(isSelected, itemModel.getPosition());
                break;
            }
            case R.string.NOTIFICATIONS_PUSH_PERSON: {
                boolean isSelected = itemModel.obserSelected.get();
                updatePersonAlarmByLevel1(isSelected, itemModel.getPosition());
                break;
            }
            case R.string.NOTIFICATIONS_PUSH_FACE:
                updateFacePushByLevel1(itemModel, itemModel.getPosition(), itemModel.obserSelected.get());
                break;
            case R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE:
                updateHumanVehicleAlarmByLevel1(itemModel.obserSelected.get(), itemModel.getPosition());
                break;
            case R.string.NOTIFICATIONS_PUSH_PIR: {
                boolean isSelected = itemModel.obserSelected.get();
                updatePirAlarmByLevel1(isSelected, itemModel.getPosition());
                break;
            }
        }

    }

    /**
     * The level 0 handlers below share this pattern: each child flag is set to the parent's state,
     * then the matching level 1 updater reports it with the child's getPosition as the channel.
     * For example, turning on a low-power node whose children sit at positions 0, 1 and 2 calls
     * updateLowPowerAlarmChnFlags(true, 0), (true, 1) and (true, 2). A null child list ends the
     * walk and null children are skipped.
     */
    private void updateLowPowerAlarmByLevel0(Level0JsonPushItemViewModel item) {
        if (controller == null) return;
        if (item == null) return;

        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(item.obserSelected.get());
            updateLowPowerAlarmByLevel1(subItem.obserSelected.get(), subItem.getPosition());
        }
    }

    /**
     * Each level 1 updater passes the selection and channel position to the controller's matching
     * flag setter, and does nothing when no controller exists.
     */
    private void updateLowPowerAlarmByLevel1(boolean isChannelSelected, int pos) {
        if (controller == null) return;
        controller.updateLowPowerAlarmChnFlags(isChannelSelected, pos);
    }

    /**
     * Same cascade as the low-power handler, reporting each child through updateIOAlarmByLevel1.
     */
    private void updateIOAlarmByLevel0(Level0JsonPushItemViewModel item) {
        if (item == null) return;

        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(item.obserSelected.get());
            updateIOAlarmByLevel1(subItem.obserSelected.get(), subItem.getPosition());
        }
    }

    private void updateIOAlarmByLevel1(boolean isChannelSelected, int pos) {
        if (controller == null) return;
        controller.updateIOAlarmChnFlags(isChannelSelected, pos);
    }

    /**
     * Same cascade, reporting each child channel through updateVideoLossAlarmByLevel1.
     */
    private void updateVideoLossAlarmByLevel0(Level0JsonPushItemViewModel item) {
        if (item == null) return;

        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(item.obserSelected.get());
            updateVideoLossAlarmByLevel1(subItem.obserSelected.get(), subItem.getPosition());
        }
    }

    private void updateVideoLossAlarmByLevel1(boolean isChannelSelected, int pos) {
        if (controller == null) return;
        controller.updateVideoLossAlarmChnFlags(isChannelSelected, pos);
    }

    /**
     * Same cascade, reporting each child channel through updateMotionAlarmByLevel1.
     */
    private void updateMotionAlarmByLevel0(Level0JsonPushItemViewModel item) {
        if (item == null) return;

        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(item.obserSelected.get());
            updateMotionAlarmByLevel1(subItem.obserSelected.get(), subItem.getPosition());
        }
    }

    private void updateMotionAlarmByLevel1(boolean isChannelSelected, int pos) {
        if (controller == null) return;
        controller.updateMotionAlarmChnFlags(isChannelSelected, pos);
    }

    /**
     * Same cascade, reporting each child channel through updateHumanVehicleAlarmByLevel1.
     */
    private void updateHumanVehicleAlarmByLevel0(Level0JsonPushItemViewModel item) {
        if (item == null) return;

        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(item.obserSelected.get());
            updateHumanVehicleAlarmByLevel1(subItem.obserSelected.get(), subItem.getPosition());
        }
    }

    private void updateHumanVehicleAlarmByLevel1(boolean isChannelSelected, int pos) {
        if (controller == null) return;
        controller.updateHumanVehicleAlarmChnFlags(isChannelSelected, pos);
    }

    /**
     * Same cascade, reporting each child channel through updatePersonAlarmByLevel1.
     */
    private void updatePersonAlarmByLevel0(Level0JsonPushItemViewModel item) {
        if (item == null) return;

        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(item.obserSelected.get());
            updatePersonAlarmByLevel1(subItem.obserSelected.get(), subItem.getPosition());
        }
    }

    private void updatePersonAlarmByLevel1(boolean isChannelSelected, int pos) {
        if (controller == null) return;
        controller.updatePersonAlarmChnFlags(isChannelSelected, pos);
    }

    /**
     * Same cascade, reporting each child channel through updatePirAlarmByLevel1.
     */
    private void updatePirAlarmByLevel0(Level0JsonPushItemViewModel item) {
        if (item == null) return;

        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(item.obserSelected.get());
            updatePirAlarmByLevel1(subItem.obserSelected.get(), subItem.getPosition());
        }
    }

    private void updatePirAlarmByLevel1(boolean isChannelSelected, int pos) {
        if (controller == null) return;
        controller.updatePirAlarmChnFlags(isChannelSelected, pos);
    }

    /**
     * Same cascade, reporting each child channel through updateSmartAlarmByLevel1, which is
     * defined further down.
     */
    private void updateSmartAlarmByLevel0(Level0JsonPushItemViewModel item) {
        if (item == null) return;

        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(item.obserSelected.get());
            updateSmartAlarmByLevel1(subItem.obserSelected.get(), subItem.getPosition());
        }
    }

    /**
     * HDD alarms are enabled per alarm type instead of per channel, so each child's request type
     * picks the index given to updateAlarmEnable. For example, a child of type 3 under a node
     * turned on yields updateAlarmEnable(3, true). A child whose type has no case, such as 1, gets
     * its flag set but no controller call.
     */
    private void updateAlarmEnableByLevel0(Level0JsonPushItemViewModel item) {
        if (item == null) return;

        List<Level1JsonPushItemViewModel> items = item.getSubItems();
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Level1JsonPushItemViewModel subItem = items.get(i);
            if (subItem == null) continue;

            subItem.obserSelected.set(item.obserSelected.get());

            switch (subItem.getRequestType()) {
                case 0:
                    updateAlarmEnableByLevel1(0, subItem.obserSelected.get());
                    break;
                case 2:
                    updateAlarmEnableByLevel1(2, subItem.obserSelected.get());
                    break;
                case 3:
                    updateAlarmEnableByLevel1(3, subItem.obserSelected.get());
                    break;
                case 4:
                    updateAlarmEnableByLevel1(4, subItem.obserSelected.get());
                    break;
                case 5:
                    updateAlarmEnableByLevel1(5, subItem.obserSelected.get());
                    break;
            }
        }
    }

    /**
     * The first argument carries the HDD entry's request type, not a list position, despite its
     * name.
     */
    private void updateAlarmEnableByLevel1(int itemPosition, boolean isEnable) {
        if (controller == null) return;
        controller.updateAlarmEnable(itemPosition, isEnable);
    }

    private void updateSmartAlarmByLevel1(boolean isChannelSelected, int pos) {
        if (controller == null) return;
        controller.updateSmartAlarmChnFlags(isChannelSelected, pos);
    }

    /**
     * Face entries are the only level 2 type handled here; any other request type is ignored.
     * groupPos and chnPos are the indexes computed from the tree in onItemChildClick.
     */
    private void doOnLevel2Checkbox(Level2JsonPushItemViewModel item, int groupPos, int chnPos) {
        if (item == null) return;
        int l4Type = item.getRequestType();

        switch (l4Type) {
            case R.string.NOTIFICATIONS_PUSH_FACE:
                updateFacePushByLevel2(groupPos, item.obserSelected.get(), chnPos);
                break;
        }
    }

    /**
     * Writes the controller's accumulated state to the device. An offline or missing device gets a
     * toast and nothing is sent; a null controller, as for DallaTia push devices, returns
     * silently. New-API devices send a PushSubscribeBean built from the controller's JSON bean;
     * other devices call the controller's subscribe on an IO thread. Raw Observable and Consumer
     * types let both branches share the single subscribe call and error handler at the end.
     */
    public void doSave() {
        if (device == null || !device.isConnected.get()) {
            ToastUtils.showShort(R.string.LIVE_ALERT_NEWDEVICE_DEVICE_OFFLINE);
            return;
        }

        if (controller == null) return;

        Observable observable;
        Consumer consumer;
        if (device.isNewApi()) {
            // The cast holds because loadPushData creates a DevicePushSubscription for every
            // new-API device. Without a data section, nothing is sent.
            AlarmTypeWithJsonPushBean.DataBean rsAlarmTypeKey = ((DevicePushSubscription) controller).getAlarmTypeWithJsonPushBean().getData();
            if (rsAlarmTypeKey == null) return;

            ApiRequest<PushSubscribeBean> apiRequest = new ApiRequest<>();
            PushSubscribeBean pushSubscribeBean = new PushSubscribeBean();
            // Each alarm section is copied only when the device reported it, so absent categories
            // stay unset in the request rather than being sent empty.
            if (rsAlarmTypeKey.getFaceAlarm() != null) {
                PushSubscribeBean.FaceAlarm swigAlarmFaceAlarm = new PushSubscribeBean.FaceAlarm();
                List<PushSubscribeBean.FaceAlarm.Group> googleAllChnInFac = new LinkedList<>();
                // Face settings are copied group by group, keeping each group's id, name and
                // channel flags in the order the bean lists them.
                for (AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean face : rsAlarmTypeKey.getFaceAlarm().getGroup()) {
                    PushSubscribeBean.FaceAlarm.Group swigGroup1 = new PushSubscribeBean.FaceAlarm.Group();
                    swigGroup1.setId(face.getId());
                    swigGroup1.setName(face.getName());
                    swigGroup1.setChnFlags(face.getChnFlags());
                    googleAllChnInFac.add(swigGroup1);
                }
                swigAlarmFaceAlarm.setGroup(googleAllChnInFac);
                pushSubscribeBean.setFaceAlarm(swigAlarmFaceAlarm);
            }

            if (rsAlarmTypeKey.getHddAlarm() != null) {
                PushSubscribeBean.HddAlarm swigAlarmHddAlarm = new PushSubscribeBean.HddAlarm();
                // The HDD section is the only one that carries an enabled flag and a type rather
                // than channel flags.
                swigAlarmHddAlarm.setEnabled(rsAlarmTypeKey.getHddAlarm().getEnabled());
                swigAlarmHddAlarm.setType(rsAlarmTypeKey.getHddAlarm().getType());
                pushSubscribeBean.setHddAlarm(swigAlarmHddAlarm);
            }

            if (rsAlarmTypeKey.getHumanVehicle() != null) {
                PushSubscribeBean.HumanVehicle swigBeanHumanVehicle = new PushSubscribeBean.HumanVehicle();
                swigBeanHumanVehicle.setChnFlags(rsAlarmTypeKey.getHumanVehicle().getChnFlags());
                pushSubscribeBean.setHumanVehicle(swigBeanHumanVehicle);
            }

            if (rsAlarmTypeKey.getIoAlarm() != null) {
                PushSubscribeBean.IOAlarm swigAlarmIOAlarm = new PushSubscribeBean.IOAlarm();
                swigAlarmIOAlarm.setChnFlags(rsAlarmTypeKey.getIoAlarm().getChnFlags());
                pushSubscribeBean.setIoAlarm(swigAlarmIOAlarm);
            }

            if (rsAlarmTypeKey.getLowPower() != null) {
                PushSubscribeBean.LowPower swigAlarmLowPower = new PushSubscribeBean.LowPower();
                swigAlarmLowPower.setChnFlags(rsAlarmTypeKey.getLowPower().getChnFlags());
                pushSubscribeBean.setLowPower(swigAlarmLowPower);
            }

            if (rsAlarmTypeKey.getPerson() != null) {
                PushSubscribeBean.Person swigAlarmPerson = new PushSubscribeBean.Person();
                swigAlarmPerson.setChnFlags(rsAlarmTypeKey.getPerson().getChnFlags());
                pushSubscribeBean.setPerson(swigAlarmPerson);
            }

            if (rsAlarmTypeKey.getSmartAlarm() != null) {
                PushSubscribeBean.SmartAlarm swigAlarmSmartAlarm = new PushSubscribeBean.SmartAlarm();
                swigAlarmSmartAlarm.setChnFlags(rsAlarmTypeKey.getSmartAlarm().getChnFlags());
                pushSubscribeBean.setSmartAlarm(swigAlarmSmartAlarm);
            }

            if (rsAlarmTypeKey.getVideoLoss() != null) {
                PushSubscribeBean.VideoLoss swigAlarmVideoLoss = new PushSubscribeBean.VideoLoss();
                swigAlarmVideoLoss.setChnFlags(rsAlarmTypeKey.getVideoLoss().getChnFlags());
                pushSubscribeBean.setVideoLoss(swigAlarmVideoLoss);
            }

            if (rsAlarmTypeKey.getPirAlarm() != null) {
                PushSubscribeBean.PIRAlarm swigPirAlarmPIRAlarm = new PushSubscribeBean.PIRAlarm();
                swigPirAlarmPIRAlarm.setChnFlags(rsAlarmTypeKey.getPirAlarm().getChnFlags());
                pushSubscribeBean.setPirAlarm(swigPirAlarmPIRAlarm);
            }

            if (rsAlarmTypeKey.getMotionAlarm() != null) {
                PushSubscribeBean.MotionAlarm swigMotionAlarmMotionAlarm = new PushSubscribeBean.MotionAlarm();
                swigMotionAlarmMotionAlarm.setChnFlags( rsAlarmTypeKey.getMotionAlarm().getChnFlags());
                pushSubscribeBean.setMotionAlarm(swigMotionAlarmMotionAlarm);
            }

            apiRequest.setData(pushSubscribeBean);
            apiRequest.setVersion(null);
            observable = PushSubscribeApi.setPushSubscribe(context, apiRequest, device.getApiLoginInfo());
            // The response's result string must equal success for the success toast; any other
            // value, including null, shows the failure toast.
            consumer = (Consumer<BaseResponse<PushSubscribeBean>>) baseResponse -> {
                dismissProgressDialog();
                ToastUtils.showShort("success".equals(baseResponse.getResult()) ? R.string.NOTIFICATIONS_PUSH_SUCCEED : R.string.NOTIFICATIONS_PUSH_FAILED);
            };
        } else {
            // The controller's subscribe call runs on the IO scheduler, and its error code is
            // delivered on the main thread.
            observable = Observable.create((io.reactivex.ObservableOnSubscribe<RSDefine.RSErrorCode>) emitter -> {
                showProgressDialog();
                emitter.onNext(controller.subscribe());
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            consumer = ((Consumer<RSDefine.RSErrorCode>) result -> {
                dismissProgressDialog();
                // Only rs_success counts as success; every other error code shows the failure
                // toast.
                ToastUtils.showShort(RSDefine.RSErrorCode.rs_success == result ? R.string.NOTIFICATIONS_PUSH_SUCCEED : R.string.NOTIFICATIONS_PUSH_FAILED);
            });

        }
        // Shared by both branches: a network or subscribe exception hides the progress dialog and
        // shows the failure toast.
        observable.subscribe(consumer, error -> {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.NOTIFICATIONS_PUSH_FAILED);
        });
    }
}
