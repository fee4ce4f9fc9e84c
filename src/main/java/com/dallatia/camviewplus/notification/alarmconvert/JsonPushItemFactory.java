/*
 * Turns a device's alarm push settings into a list of selectable tree items for a notification
 * settings screen. Each alarm category becomes a Level0 item whose children are Level1 items, one
 * per camera channel or per disk sub-alarm. Face alarms add a third level, with one Level1 per
 * face group and one Level2 per channel under it. parseJsonPushDataResult is the only public entry
 * point: it builds every candidate category into a map keyed by string resource id, then copies
 * the ones that apply to this device into the result list in a fixed order. The string resource
 * ids double as the request types stored on Level0 items.
 */
package com.dallatia.camviewplus.notification.alarmconvert;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.notification.push.AlarmSettingsBase;
import com.dallatia.camviewplus.notification.push.DevicePushSubscription;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel;
import com.dallatia.camviewplus.utils.ChannelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state; every member is static, so results depend only on the arguments and on what
 * RSDevice and AlarmSettingsBase report at call time.
 */
public class JsonPushItemFactory {
    /**
     * Decides whether the human/vehicle item is shown. It returns true only when the device
     * reports face/objects search support and at least one non-null channel in the no-zero channel
     * list also reports it. A null list, an empty list or all-null entries give false.
     */
    private static boolean checkHasChannelSupportFaceObjectsSearch(RSDevice rsDevice) {
        if (rsDevice.checkIsSupportFaceObjectsSearch()) {
            // Uses the same no-zero channel list as the item builders, so the channels checked
            // here are the ones that would appear as children.
            List<RSChannel> rsChannelList = ChannelUtils.getChannelListNoZero(rsDevice);
            if (rsChannelList != null) {
                for (int i = 0; i < rsChannelList.size(); i++) {
                    RSChannel rsChannel = rsChannelList.get(i);
                    if (rsChannel != null) {
                        if (rsChannel.isSupportFaceObjectsSearch()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Gate for the face alarm item, built the same way as the objects-search check: a device-level
     * flag plus at least one supporting channel. A device that reports support while none of its
     * channels do still gets false.
     */
    private static boolean checkHasChannelSupportFaceParameter(RSDevice rsDevice) {
        if (rsDevice.checkIsSupportFaceParameter()) {
            List<RSChannel> rsChannelList = ChannelUtils.getChannelListNoZero(rsDevice);
            if (rsChannelList != null) {
                for (int i = 0; i < rsChannelList.size(); i++) {
                    RSChannel rsChannel = rsChannelList.get(i);
                    if (rsChannel != null) {
                        if (rsChannel.isSupportFaceParameter()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the three-level face alarm tree: the Level0 root, one Level1 per face group and one
     * Level2 per channel under each group. It returns null when the device, the group list or the
     * channel list is null. An empty group list still yields a root with no children.
     */
    private static Level0JsonPushItemViewModel generationJsonPushFaceAlarmLevel0Item(RSDevice rsDevice, int nRequestType, List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> canNotRepeatGroupBeans, String name) {
        if (rsDevice == null)
            return null;
        if (canNotRepeatGroupBeans == null)
            return null;

        // Channel positions in this list become the indexes passed to isChannelEnable, so its
        // order must match the bit order of each group's chnFlags.
        List<RSChannel> rsChannelList = ChannelUtils.getChannelListNoZero(rsDevice);
        if (rsChannelList == null || canNotRepeatGroupBeans == null)
            return null;

        Level0JsonPushItemViewModel level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
        level0JsonPushItemViewModel.setRequestType(nRequestType);
        level0JsonPushItemViewModel.obserLevelName.set(name);

        // groupIndex is the index in the raw list, null entries included. Groups [A, null, B] give
        // Level1 items with positions 0 and 2, so a position always points back to the matching
        // bean in the settings list.
        for (int groupIndex = 0; groupIndex < canNotRepeatGroupBeans.size(); groupIndex++) {
            AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean = canNotRepeatGroupBeans.get(groupIndex);
            if (groupBean != null) {
                Level1JsonPushItemViewModel level1JsonPushItemViewModel = new Level1JsonPushItemViewModel();
                level1JsonPushItemViewModel.setRequestType(nRequestType);
                level1JsonPushItemViewModel.setPosition(groupIndex);
                level1JsonPushItemViewModel.obserLevelName.set(groupBean.getName());

                // A channel that is null or has no model is skipped, but the loop index still
                // advances. Channels [c0, null, c2] give Level2 positions 0 and 2, which keeps
                // each position aligned with its flag index.
                for (int position = 0; position < rsChannelList.size(); position++) {
                    if (position < rsChannelList.size() && rsChannelList.get(position) != null && rsChannelList.get(position).getModel() != null) {
                        Level2JsonPushItemViewModel level2JsonPushItemViewModel = new Level2JsonPushItemViewModel();
                        level2JsonPushItemViewModel.setPosition(position);
                        level2JsonPushItemViewModel.setRequestType(nRequestType);
                        level2JsonPushItemViewModel.obserLevelName.set(rsChannelList.get(position).getModel().getChannelName());
                        // Each group carries its own chnFlags, so one channel can be enabled for
                        // one face group and disabled for another.
                        level2JsonPushItemViewModel.obserSelected.set(DevicePushSubscription.isChannelEnable(groupBean.getChnFlags(), position));

                        level1JsonPushItemViewModel.addSubItem(level2JsonPushItemViewModel);
                    }
                }
                // Must run after all Level2 children are added, because the group's selected state
                // is derived from its children. The root's update at the end likewise depends on
                // every group having been updated first.
                level1JsonPushItemViewModel.updateObserSelected();
                level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel);
            }
        }
        level0JsonPushItemViewModel.updateObserSelected();
        return level0JsonPushItemViewModel;
    }

    /**
     * Builds the disk alarm root with exactly three children: unformatted, format error and disk
     * full. It returns null only when context or settings are null. Any other disk sub-alarm types
     * the settings may list are not shown through this overload.
     */
    private static Level0JsonPushItemViewModel generationJsonPushHddAlarmLevel0Item(Context context, AlarmSettingsBase alarmSettingsBase) {
        if (context == null)
            return null;
        if (alarmSettingsBase == null)
            return null;

        Level1JsonPushItemViewModel level1JsonPushItemViewModel1 = new Level1JsonPushItemViewModel();
        // The request type of each disk child is the sub-alarm code itself, and the same code is
        // what isUsedHDDsubAlarm is queried with. A child's type therefore identifies which
        // sub-alarm it toggles.
        level1JsonPushItemViewModel1.setRequestType(2);
        level1JsonPushItemViewModel1.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
        level1JsonPushItemViewModel1.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(2));

        Level1JsonPushItemViewModel level1JsonPushItemViewModel2 = new Level1JsonPushItemViewModel();
        level1JsonPushItemViewModel2.setRequestType(3);
        level1JsonPushItemViewModel2.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
        level1JsonPushItemViewModel2.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(3));

        Level1JsonPushItemViewModel level1JsonPushItemViewModel3 = new Level1JsonPushItemViewModel();
        level1JsonPushItemViewModel3.setRequestType(4);
        level1JsonPushItemViewModel3.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        level1JsonPushItemViewModel3.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(4));

        Level0JsonPushItemViewModel level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
        // The root's request type is the string resource id, the same value used as its key in the
        // map in parseJsonPushDataResult.
        level0JsonPushItemViewModel.setRequestType(R.string.NOTIFICATIONS_PUSH_HDD);
        level0JsonPushItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD));
        level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel1);
        level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel2);
        level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel3);
        level0JsonPushItemViewModel.updateObserSelected();

        return level0JsonPushItemViewModel;
    }

    /**
     * Variant that lets the settings decide which disk sub-alarms appear: it takes them from
     * getHddAlarmTypes and keeps their order. It also takes the root's request type and label from
     * the caller, and returns null if that list is null.
     */
    private static Level0JsonPushItemViewModel generationJsonPushHddAlarmLevel0Item(Context context, AlarmSettingsBase alarmSettingsBase, int nRequestType, String name) {
        if (context == null)
            return null;
        if (alarmSettingsBase == null)
            return null;

        // A type list such as [2, 4] produces two children, unformatted and disk full. An empty
        // list produces a root with no children.
        List<Integer> hddtypes = alarmSettingsBase.getHddAlarmTypes();

        if (hddtypes == null)
            return null;

        Level0JsonPushItemViewModel level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
        level0JsonPushItemViewModel.setRequestType(nRequestType);
        level0JsonPushItemViewModel.obserLevelName.set(name);

        for (int i = 0; i < hddtypes.size(); i++) {
            Level1JsonPushItemViewModel level1JsonPushItemViewModel1 = new Level1JsonPushItemViewModel();

            // Recognized codes 0, 2, 3, 4 and 5 each map to their own label string. The code is
            // also used both as the child's request type and as the argument to isUsedHDDsubAlarm.
            switch (hddtypes.get(i)) {
                case 0:
                    level1JsonPushItemViewModel1.setRequestType(0);
                    level1JsonPushItemViewModel1.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL));
                    level1JsonPushItemViewModel1.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(0));
                    break;
                case 2:
                    level1JsonPushItemViewModel1.setRequestType(2);
                    level1JsonPushItemViewModel1.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
                    level1JsonPushItemViewModel1.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(2));
                    break;
                case 3:
                    level1JsonPushItemViewModel1.setRequestType(3);
                    level1JsonPushItemViewModel1.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
                    level1JsonPushItemViewModel1.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(3));
                    break;
                case 4:
                    level1JsonPushItemViewModel1.setRequestType(4);
                    level1JsonPushItemViewModel1.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
                    level1JsonPushItemViewModel1.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(4));
                    break;
                case 5:
                    level1JsonPushItemViewModel1.setRequestType(5);
                    level1JsonPushItemViewModel1.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_BAD));
                    level1JsonPushItemViewModel1.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(5));
                    break;
                default:
                    break;
            }
            // Adding happens after the switch, so every entry in the type list contributes a
            // child.
            level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel1);
        }
        level0JsonPushItemViewModel.updateObserSelected();

        return level0JsonPushItemViewModel;
    }

    /**
     * Builds the common two-level tree of one root with one Level1 per usable channel. Motion,
     * video loss, IO, low power, intelligent analysis, person and human/vehicle all use it. It
     * returns null when the device, chnFlags or the channel list is null.
     */
    private static Level0JsonPushItemViewModel generationJsonPushLevel0Item(RSDevice rsDevice, int nRequestType, List<Integer> chnFlags, String name) {
        if (rsDevice == null)
            return null;
        if (chnFlags == null)
            return null;

        List<RSChannel> rsChannelList = ChannelUtils.getChannelListNoZero(rsDevice);
        if (rsChannelList == null)
            return null;

        Level0JsonPushItemViewModel level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
        level0JsonPushItemViewModel.setRequestType(nRequestType);
        level0JsonPushItemViewModel.obserLevelName.set(name);

        for (int position = 0; position < rsChannelList.size(); position++) {
            // A channel needs a non-null model to supply its display name. Skipped channels leave
            // gaps in the positions rather than shifting later channels down.
            if (position < rsChannelList.size() && rsChannelList.get(position) != null && rsChannelList.get(position).getModel() != null) {
                Level1JsonPushItemViewModel level1JsonPushItemViewModel = new Level1JsonPushItemViewModel();
                level1JsonPushItemViewModel.setRequestType(nRequestType);
                level1JsonPushItemViewModel.setPosition(position);
                level1JsonPushItemViewModel.obserLevelName.set(rsChannelList.get(position).getModel().getChannelName());
                // Position indexes chnFlags directly, so chnFlags is read in the order of the
                // no-zero channel list.
                level1JsonPushItemViewModel.obserSelected.set(DevicePushSubscription.isChannelEnable(chnFlags, position));

                level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel);
            }
        }
        level0JsonPushItemViewModel.updateObserSelected();
        return level0JsonPushItemViewModel;
    }

    /**
     * Same shape as the generic builder, with two extra filters: device-level PIR support and
     * per-channel PIR subscription. Unlike the generic builder, a null channel list falls through
     * to the final check and yields null instead of returning early.
     */
    private static Level0JsonPushItemViewModel generationJsonPushPirAlarmLevel0Item(RSDevice mRSDevice, int nRequestType, List<Integer> chnFlags, String name) {
        if (mRSDevice == null)
            return null;
        if (chnFlags == null)
            return null;

        // Older-API devices skip this capability check and go on to the per-channel filter, which
        // then decides on its own.
        if (mRSDevice.isNewApi() && !mRSDevice.isSupportPIR()) return null;

        List<RSChannel> rsChannelList = ChannelUtils.getChannelListNoZero(mRSDevice);
        Level0JsonPushItemViewModel level0JsonPushItemViewModel = null;

        if (rsChannelList != null) {
            level0JsonPushItemViewModel = new Level0JsonPushItemViewModel();
            level0JsonPushItemViewModel.setRequestType(nRequestType);
            level0JsonPushItemViewModel.obserLevelName.set(name);

            for (int position = 0; position < rsChannelList.size(); position++) {
                // Only channels whose isPirSubscribe is true become children, so a device with no
                // PIR-capable channels ends up with an empty root.
                if (rsChannelList.get(position) != null && rsChannelList.get(position).isPirSubscribe() && rsChannelList.get(position).getModel() != null) {
                    Level1JsonPushItemViewModel level1JsonPushItemViewModel = new Level1JsonPushItemViewModel();
                    level1JsonPushItemViewModel.setRequestType(nRequestType);
                    level1JsonPushItemViewModel.setPosition(position);
                    level1JsonPushItemViewModel.obserLevelName.set(rsChannelList.get(position).getModel().getChannelName());
                    level1JsonPushItemViewModel.obserSelected.set(DevicePushSubscription.isChannelEnable(chnFlags, position));

                    level0JsonPushItemViewModel.addSubItem(level1JsonPushItemViewModel);
                }
            }
            level0JsonPushItemViewModel.updateObserSelected();
        }

        // only keep the PIR item when at least one channel subscribes to PIR
        return level0JsonPushItemViewModel != null && level0JsonPushItemViewModel.hasSubItem() ? level0JsonPushItemViewModel : null;
    }

    /**
     * Entry point. It returns null if any argument is null; otherwise it returns a list, possibly
     * empty. Every category is built up front, even ones later excluded, so each builder's cost is
     * paid on every call. Inclusion is then decided by device capabilities, and the append order
     * below fixes the display order.
     */
    public static List<Level0JsonPushItemViewModel> parseJsonPushDataResult(Context context, RSDevice rsDevice, AlarmSettingsBase alarmSettingsBase) {
        if (context == null)
            return null;
        if (rsDevice == null)
            return null;
        if (alarmSettingsBase == null)
            return null;

        List<Level0JsonPushItemViewModel> level0JsonPushItemViewModels = new ArrayList<>();
        // Keyed by the same resource id used as each root's request type. Builders that fail store
        // null values here, and the lookups below treat those like missing entries.
        HashMap<Integer, Level0JsonPushItemViewModel> level0JsonPushItemViewModelHashMap = new HashMap<>();

        //人脸
        Level0JsonPushItemViewModel level0JsonPushItemFaceViewModel = generationJsonPushFaceAlarmLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_FACE, alarmSettingsBase.getFaceGroupBeans(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
        // The face builder reads its groups from getFaceGroupBeans. Whether the item is shown is
        // decided later by checkHasChannelSupportFaceParameter, not by this call.
        level0JsonPushItemViewModelHashMap.put(R.string.NOTIFICATIONS_PUSH_FACE, level0JsonPushItemFaceViewModel);

        //车辆  human vehicle
        Level0JsonPushItemViewModel humanVehicleViewModel = generationJsonPushLevel0Item(rsDevice, R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE, alarmSettingsBase.getHumanVehicleChnFlags(), context.getString(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE));
        level0JsonPushItemViewModelHashMap.put(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE, humanVehicleViewModel);

        //硬盘
        Level0JsonPushItemViewModel level0JsonPushHddViewModel = generationJsonPushHddAlarmLevel0Item(context, alarmSettingsBase);
        level0JsonPushItemViewModelHashMap.put(R.string.NOTIFICATIONS_PUSH_HDD, level0JsonPushHddViewModel);

        //io
        Level0JsonPushItemViewModel level0JsonPushIOViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_IO, alarmSettingsBase.getIOAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        level0JsonPushItemViewModelHashMap.put(R.string.NOTIFICATIONS_PUSH_IO, level0JsonPushIOViewModel);

        //低电量
        Level0JsonPushItemViewModel level0JsonPushLowPowerViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_LOWPOWER, alarmSettingsBase.getLowPowerChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        level0JsonPushItemViewModelHashMap.put(R.string.NOTIFICATIONS_PUSH_LOWPOWER, level0JsonPushLowPowerViewModel);

        //pir
        Level0JsonPushItemViewModel level0JsonPushPirViewModel = generationJsonPushPirAlarmLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_PIR, alarmSettingsBase.getPIRAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_PIR));
        level0JsonPushItemViewModelHashMap.put(R.string.NOTIFICATIONS_PUSH_PIR, level0JsonPushPirViewModel);

        //移动侦测
        Level0JsonPushItemViewModel level0JsonPushMotionViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_MOTION, alarmSettingsBase.getMotionAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        level0JsonPushItemViewModelHashMap.put(R.string.NOTIFICATIONS_PUSH_MOTION, level0JsonPushMotionViewModel);

        //AI分析
        Level0JsonPushItemViewModel level0JsonPushSmartViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_INTELLECT, alarmSettingsBase.getSmartAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        level0JsonPushItemViewModelHashMap.put(R.string.NOTIFICATIONS_PUSH_INTELLECT, level0JsonPushSmartViewModel);

        //视频丢失
        Level0JsonPushItemViewModel level0JsonPushVideoLossViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, alarmSettingsBase.getVideoLossChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        level0JsonPushItemViewModelHashMap.put(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, level0JsonPushVideoLossViewModel);

        //PERSON 入侵检测
        Level0JsonPushItemViewModel level0JsonPushPersonViewModel = generationJsonPushLevel0Item(rsDevice, R.string.NOTIFICATIONS_PUSH_PERSON, alarmSettingsBase.getPersonAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_PERSON));
        level0JsonPushItemViewModelHashMap.put(R.string.NOTIFICATIONS_PUSH_PERSON, level0JsonPushPersonViewModel);

        //有线设备和无线设备有区别
        if (rsDevice.isWirelessDevice()) {
            //硬盘
            Level0JsonPushItemViewModel level0JsonPushHddViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_HDD);
            // On wireless devices the order is disk, motion, low power and then person, with
            // person shown only when person detection is supported. PIR is never added on this
            // branch.
            if (level0JsonPushHddViewModel1 != null) {
                level0JsonPushItemViewModels.add(level0JsonPushHddViewModel1);
            }
            //移动侦测
            Level0JsonPushItemViewModel level0JsonPushMotionViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (level0JsonPushMotionViewModel1 != null) {
                level0JsonPushItemViewModels.add(level0JsonPushMotionViewModel1);
            }
            //低电量
            Level0JsonPushItemViewModel level0JsonPushLowPowerViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_LOWPOWER);
            if (level0JsonPushLowPowerViewModel1 != null) {
                level0JsonPushItemViewModels.add(level0JsonPushLowPowerViewModel1);
            }
            // The person item is built for every device, but only wireless devices that report
            // person detection get it in the list.
            if (rsDevice.isSupportPersonDetection()) {
                //PERSON 入侵检测
                Level0JsonPushItemViewModel level0JsonPushPersonViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_PERSON);
                if (level0JsonPushPersonViewModel1 != null) {
                    level0JsonPushItemViewModels.add(level0JsonPushPersonViewModel1);
                }
            }
        } else {
            //硬盘
            Level0JsonPushItemViewModel level0JsonPushHddViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_HDD);
            // On wired devices the order is disk, motion and then PIR; low power and person are
            // never added on this branch.
            if (level0JsonPushHddViewModel1 != null) {
                level0JsonPushItemViewModels.add(level0JsonPushHddViewModel1);
            }
            //移动侦测
            Level0JsonPushItemViewModel level0JsonPushMotionViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (level0JsonPushMotionViewModel1 != null) {
                level0JsonPushItemViewModels.add(level0JsonPushMotionViewModel1);
            }
            //PIR
            Level0JsonPushItemViewModel level0JsonPushPIRViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_PIR);
            // PIR can still be null here when the device lacks PIR support or no channel
            // subscribes to it, in which case nothing is added.
            if (level0JsonPushPIRViewModel1 != null) {
                level0JsonPushItemViewModels.add(level0JsonPushPIRViewModel1);
            }
        }
        //视频丢失
        Level0JsonPushItemViewModel level0JsonPushVideoLossViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS);
        // Video loss follows the branch-specific items for every device type whenever its builder
        // produced a root.
        if (level0JsonPushVideoLossViewModel1 != null) {
            level0JsonPushItemViewModels.add(level0JsonPushVideoLossViewModel1);
        }
        // IO is filtered by a device-level flag only. Its root may still hold channels that would
        // not raise IO alarms on their own.
        if (rsDevice.isSupportIOAlarm()) {
            //IO
            Level0JsonPushItemViewModel level0JsonPushIOViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_IO);
            if (level0JsonPushIOViewModel1 != null) {
                level0JsonPushItemViewModels.add(level0JsonPushIOViewModel1);
            }
        }
        // Intelligent analysis is gated on the device's intellect support, then appended after IO.
        if (rsDevice.checkIsSupportIntellect()) {
            //智能分析
            Level0JsonPushItemViewModel level0JsonPushSmartViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_INTELLECT);
            if (level0JsonPushSmartViewModel1 != null) {
                level0JsonPushItemViewModels.add(level0JsonPushSmartViewModel1);
            }
        }
        //人脸
        if (checkHasChannelSupportFaceParameter(rsDevice)) {
            // Face comes after the intellect item and before human/vehicle. Both of these are
            // gated by the channel-scanning helpers rather than a device flag alone.
            Level0JsonPushItemViewModel level0JsonPushFaceViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.NOTIFICATIONS_PUSH_FACE);
            if (level0JsonPushFaceViewModel1 != null) {
                level0JsonPushItemViewModels.add(level0JsonPushFaceViewModel1);
            }
        }
        //车辆
        if (checkHasChannelSupportFaceObjectsSearch(rsDevice)) {
            //车辆检测 human vehicle
            Level0JsonPushItemViewModel humanVehicleViewModel1 = level0JsonPushItemViewModelHashMap.get(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE);
            // Human/vehicle is shown only when some channel supports face/objects search. Its
            // children come from getHumanVehicleChnFlags through the generic builder.
            if (humanVehicleViewModel1 != null) {
                level0JsonPushItemViewModels.add(humanVehicleViewModel1);
            }
        }

        // Only lookups that are both allowed by the device and non-null in the map reach this
        // list. A device where every builder failed returns an empty list rather than null.
        return level0JsonPushItemViewModels;
    }
}
