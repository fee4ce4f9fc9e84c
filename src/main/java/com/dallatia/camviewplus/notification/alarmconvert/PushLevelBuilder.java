/*
 * Builds the two-level list of push alarm settings shown for one device. Each level-0 item is an
 * alarm type, and its level-1 items are either three fixed HDD sub-alarms or one entry per
 * channel. Each entry's selected flag is read from an AlarmSettingsBase. parseResult is the only
 * public entry: it calls the private generators for every alarm type, stores the results in a map
 * keyed by string resource id, then copies a device-dependent subset into the returned list in a
 * fixed order. All methods are static and share no state.
 */
package com.dallatia.camviewplus.notification.alarmconvert;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.push.AlarmSettingsBase;
import com.dallatia.camviewplus.notification.push.AlarmSubscription;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.utils.ChannelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushLevelBuilder {

    /**
     * Builds the HDD group with three children whose request types 2, 3 and 4 are also the codes
     * passed to isUsedHDDsubAlarm, so each child's selection comes from the matching HDD
     * sub-alarm. The group's own request type is the NOTIFICATIONS_PUSH_HDD resource id, the same
     * key parseResult uses in its map. Returns null if either argument is null.
     */
    private static Level0JsonPushItemViewModel generationHddLevel0Item(Context context,
                                                                       AlarmSettingsBase alarmSettingsBase) {
        if (context == null) {
            return null;
        }
        if (alarmSettingsBase == null) {
            return null;
        }
        Level1JsonPushItemViewModel unformatItemVM = new Level1JsonPushItemViewModel();
        // The same number is passed to isUsedHDDsubAlarm two lines below; changing one without the
        // other would show the state of a different sub-alarm.
        unformatItemVM.setRequestType(2);
        unformatItemVM.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
        unformatItemVM.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(2));

        Level1JsonPushItemViewModel errorItemVM = new Level1JsonPushItemViewModel();
        errorItemVM.setRequestType(3);
        errorItemVM.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
        errorItemVM.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(3));

        Level1JsonPushItemViewModel fullItemVM = new Level1JsonPushItemViewModel();
        fullItemVM.setRequestType(4);
        fullItemVM.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        fullItemVM.obserSelected.set(alarmSettingsBase.isUsedHDDsubAlarm(4));

        Level0JsonPushItemViewModel level0ItemViewModel = new Level0JsonPushItemViewModel();
        level0ItemViewModel.setRequestType(R.string.NOTIFICATIONS_PUSH_HDD);
        level0ItemViewModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD));
        level0ItemViewModel.addSubItem(unformatItemVM);
        level0ItemViewModel.addSubItem(errorItemVM);
        level0ItemViewModel.addSubItem(fullItemVM);
        // Runs after all three children are attached, so whatever it derives from the sub-items
        // sees the complete set.
        level0ItemViewModel.updateObserSelected();
        return level0ItemViewModel;
    }

    /**
     * Builds one alarm-type group with a child per channel from ChannelUtils.getChannelListNoZero,
     * skipping null channels and channels without a model. The parent and all children get
     * subAlarmType as their request type. Unlike the PIR variant, the group is returned even when
     * it ends up with no children. Null is returned only for a null device or enable list, and a
     * null channel list yields an empty group.
     */
    private static Level0JsonPushItemViewModel generationLevel1Item(RSDevice device,
                                                                    int subAlarmType,
                                                                    List<Integer> enableList
            , String name) {
        if (device == null) {
            return null;
        }
        if (enableList == null) {
            return null;
        }

        Level0JsonPushItemViewModel level0ItemViewModel = new Level0JsonPushItemViewModel();
        level0ItemViewModel.setRequestType(subAlarmType);
        level0ItemViewModel.obserLevelName.set(name);

        List<RSChannel> channelList = ChannelUtils.getChannelListNoZero(device);
        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                if (i < channelList.size()) {
                    RSChannel channel = channelList.get(i);
                    if (channel != null && channel.getModel() != null) {
                        Level1JsonPushItemViewModel level1ItemViewModel = new Level1JsonPushItemViewModel();
                        level1ItemViewModel.setRequestType(subAlarmType);
                        // Position is the index in the full channel list, not a count of added
                        // children, so skipped channels leave gaps. With channels 0, 1 and 2 where
                        // channel 1 has no model, the children get positions 0 and 2, and
                        // isChannelEnable is asked about indexes 0 and 2.
                        level1ItemViewModel.setPosition(i);
                        level1ItemViewModel.obserLevelName.set(channel.getModel().getChannelName());
                        level1ItemViewModel.obserSelected.set(AlarmSubscription.
                                isChannelEnable(enableList, i));
                        level0ItemViewModel.addSubItem(level1ItemViewModel);
                    }
                }
            }
        }
        level0ItemViewModel.updateObserSelected();
        return level0ItemViewModel;

    }

    /**
     * Same as generationLevel1Item except that only channels with isPirSubscribe set become
     * children. Positions still index the full channel list, so a PIR child's position matches the
     * same slot in enableList.
     */
    private static Level0JsonPushItemViewModel generationPirLevel1Item(RSDevice device,
                                                                       int subAlarmType,
                                                                       List<Integer> enableList
            , String name) {
        if (device == null) {
            return null;
        }
        if (enableList == null) {
            return null;
        }


        Level0JsonPushItemViewModel level0ItemViewModel = new Level0JsonPushItemViewModel();
        level0ItemViewModel.setRequestType(subAlarmType);
        level0ItemViewModel.obserLevelName.set(name);

        List<RSChannel> channelList = ChannelUtils.getChannelListNoZero(device);
        if (channelList != null) {
            for (int i = 0; i < channelList.size(); i++) {
                if (i < channelList.size()) {
                    RSChannel channel = channelList.get(i);
                    if (channel != null && channel.isPirSubscribe() && channel.getModel() !=
                            null) {
                        Level1JsonPushItemViewModel level1ItemViewModel = new Level1JsonPushItemViewModel();
                        level1ItemViewModel.setRequestType(subAlarmType);
                        level1ItemViewModel.setPosition(i);

                        level1ItemViewModel.obserLevelName.set(channel.getModel().getChannelName());
                        level1ItemViewModel.obserSelected.set(AlarmSubscription.
                                isChannelEnable(enableList, i));
                        level0ItemViewModel.addSubItem(level1ItemViewModel);
                    }
                }
            }
        }
        level0ItemViewModel.updateObserSelected();
        // No item at all when no channel supports PIR subscription
        return level0ItemViewModel.hasSubItem() ? level0ItemViewModel : null;
    }


    /**
     * Returns null if any argument is null; otherwise every group is built first and then
     * selected. generationHddLevel0Item only fails on null input, which is already ruled out, so
     * the HDD group is always first. Wireless devices then get Motion, LowPower and, with person
     * detection, Person; other devices get Motion and PIR. Both then get VideoLoss, IO when
     * supported and Intellect when supported. A group is also absent when its enable-list getter
     * returns null. Example: a wired device with IO support, no intellect and no PIR-subscribed
     * channel yields HDD, Motion, VideoLoss, IO.
     */
    public static List<Level0JsonPushItemViewModel> parseResult(Context context,
                                                                RSDevice device,
                                                                AlarmSettingsBase alarmSettingsBase) {
        if (context == null) {
            return null;
        }
        if (device == null) {
            return null;
        }
        if (alarmSettingsBase == null) {
            return null;
        }
        List<Level0JsonPushItemViewModel> mVM = new ArrayList<>();
        // Keyed by the same R.string ids used as request types. Every group is built here whatever
        // the device supports, and the branches below decide which are kept.
        HashMap<Integer, Level0JsonPushItemViewModel> map = new HashMap<>();

        Level0JsonPushItemViewModel hddItemVM = generationHddLevel0Item(context,
                alarmSettingsBase);
        map.put(R.string.NOTIFICATIONS_PUSH_HDD, hddItemVM);

        // The resource id doubles as subAlarmType, so the group and every child carry it as their
        // request type.
        Level0JsonPushItemViewModel ioItemVM = generationLevel1Item(device, R.string.NOTIFICATIONS_PUSH_IO,
                alarmSettingsBase.getIOAlarmChnFlags(),
                context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        map.put(R.string.NOTIFICATIONS_PUSH_IO, ioItemVM);




        // Only the wireless branch reads this group.
        Level0JsonPushItemViewModel lowPowerItemVM = generationLevel1Item(device,
                R.string.NOTIFICATIONS_PUSH_LOWPOWER, alarmSettingsBase.getLowPowerChnFlags(),
                context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        map.put(R.string.NOTIFICATIONS_PUSH_LOWPOWER, lowPowerItemVM);




        Level0JsonPushItemViewModel motionItemVM = generationLevel1Item(device,
                R.string.NOTIFICATIONS_PUSH_MOTION, alarmSettingsBase.getMotionAlarmChnFlags(),
                context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        map.put(R.string.NOTIFICATIONS_PUSH_MOTION, motionItemVM);




        // Built for every device but only read in the non-wireless branch.
        Level0JsonPushItemViewModel pirItemVM = generationPirLevel1Item(device,
                R.string.NOTIFICATIONS_PUSH_PIR, alarmSettingsBase.getPIRAlarmChnFlags(),
                context.getString(R.string.NOTIFICATIONS_PUSH_PIR));
        map.put(R.string.NOTIFICATIONS_PUSH_PIR, pirItemVM);




        Level0JsonPushItemViewModel intellectItemVM =
                generationLevel1Item(device,
                R.string.NOTIFICATIONS_PUSH_INTELLECT, alarmSettingsBase.getSmartAlarmChnFlags(),
                context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        map.put(R.string.NOTIFICATIONS_PUSH_INTELLECT, intellectItemVM);




        Level0JsonPushItemViewModel videoLossItemVM = generationLevel1Item(device,
                R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, alarmSettingsBase.getVideoLossChnFlags()
                , context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        map.put(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, videoLossItemVM);


        // Read only for wireless devices that also report person detection support.
        Level0JsonPushItemViewModel personItemVM = generationLevel1Item(device,
                R.string.NOTIFICATIONS_PUSH_PERSON, alarmSettingsBase.getPersonAlarmChnFlags()
                , context.getString(R.string.NOTIFICATIONS_PUSH_PERSON));
        map.put(R.string.NOTIFICATIONS_PUSH_PERSON, personItemVM);



        // Wireless devices show LowPower and optionally Person but never PIR; the other branch
        // shows PIR but never LowPower or Person.
        if (device.isWirelessDevice()) {
            Level0JsonPushItemViewModel tmpHdd = map.get(R.string.NOTIFICATIONS_PUSH_HDD);
            if (tmpHdd != null) {
                mVM.add(tmpHdd);
            }

            Level0JsonPushItemViewModel tmpMotion = map.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (tmpMotion != null) {
                mVM.add(tmpMotion);
            }


            Level0JsonPushItemViewModel tmpLowPower = map.get(R.string.NOTIFICATIONS_PUSH_LOWPOWER);
            if (tmpLowPower != null) {
                mVM.add(tmpLowPower);
            }
            if (device.isSupportPersonDetection()) {
                Level0JsonPushItemViewModel tmpPerson = map.get(R.string.NOTIFICATIONS_PUSH_PERSON);

                if (tmpPerson != null) {
                    mVM.add(tmpPerson);
                }
            }


        } else {
            // Non-wireless order: HDD, Motion, then PIR when generationPirLevel1Item found at
            // least one subscribed channel.
            Level0JsonPushItemViewModel tmpHdd = map.get(R.string.NOTIFICATIONS_PUSH_HDD);
            if (tmpHdd != null) {
                mVM.add(tmpHdd);
            }

            Level0JsonPushItemViewModel tmpMotion = map.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (tmpMotion != null) {
                mVM.add(tmpMotion);
            }

            Level0JsonPushItemViewModel tmpPir = map.get(R.string.NOTIFICATIONS_PUSH_PIR);
            if (tmpPir != null) {
                mVM.add(tmpPir);
            }
        }


        // Video loss follows the branch-specific items for every device type, so it comes after
        // Person, LowPower or PIR.
        Level0JsonPushItemViewModel tmpVideoLoss = map.get(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS);
        if (tmpVideoLoss != null) {
            mVM.add(tmpVideoLoss);
        }



        // The IO group was built regardless; support is checked only here, so unsupported devices
        // never list it.
        if (device.isSupportIOAlarm()) {
            Level0JsonPushItemViewModel tmpIO = map.get(R.string.NOTIFICATIONS_PUSH_IO);
            if (tmpIO != null) {
                mVM.add(tmpIO);
            }
        }



        // Intellect, when supported, is always the last entry.
        if (device.checkIsSupportIntellect()) {
            Level0JsonPushItemViewModel tmpIntellect = map.get(R.string.NOTIFICATIONS_PUSH_INTELLECT);
            if (tmpIntellect != null) {
                mVM.add(tmpIntellect);
            }

        }



        // Never empty on this path, because the HDD group is non-null and was added in both
        // branches.
        return mVM;
    }


}
