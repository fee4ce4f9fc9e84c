/*
 * Backs one alarm-type row of the subscription tree. Selections are kept in two lazily created
 * integer lists, and its Level1 children edit these lists and read them back. The tri-state
 * obserLevelSelectedType is derived from the children's obserSelected flags. It is only current
 * after updateLevelSelectedType runs, and getIntellect depends on it. A click on this row pushes
 * one target state down to every child through that child's own update path, then recomputes the
 * tri-state.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * First tree level of the push subscription (NotificationSubscriptionViewModel): one alarm type,
 * with its channels, HDD alarm kinds or face groups as Level1 items. channelStatus holds the
 * subscribed channel numbers (for the HDD item its alarm codes), groupStatus the positions of the
 * subscribed face groups.
 */
public class Level0ItemViewModel extends AbstractExpandableItem<Level1ItemViewModel> implements MultiItemEntity {
    private final int pushType;
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    /**
     * 0 = none of the children selected, 1 = some, 2 = all; set by updateLevelSelectedType.
     */
    public ObservableInt obserLevelSelectedType = new ObservableInt(0);
    /**
     * Null until the first selection or setter call; isChannelSelected treats null as nothing
     * chosen, and selectedChannel replaces it with an empty list.
     */
    private List<Integer> channelStatus = null;
    /**
     * Holds face-group positions rather than channel numbers, and follows the same
     * null-until-first-use rule as channelStatus.
     */
    private List<Integer> groupStatus = null;

    public Level0ItemViewModel(int pushType) {
        this.pushType = pushType;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public List<Integer> getChannelStatus() {
        return channelStatus;
    }

    /**
     * Keeps the caller's list, so later selections sort and edit that same list in place.
     */
    public void setChannelStatus(List<Integer> channelStatus) {
        this.channelStatus = channelStatus;
    }

    public List<Integer> getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(List<Integer> groupStatus) {
        this.groupStatus = groupStatus;
    }

    public boolean isChannelSelected(int channelNO) {
        return channelStatus != null && channelStatus.contains(channelNO);
    }

    public void selectedChannel(boolean isChecked, int channelNO) {
        if (channelStatus == null) {
            channelStatus = new ArrayList<>();
        }
        channelStatus = select(channelStatus, isChecked, channelNO);
    }

    /**
     * HDD alarm codes are kept in channelStatus, the same list that holds channel numbers, so this
     * is isChannelSelected under another name.
     */
    public boolean isUsedHddSubAlarm(int hddAlarmType) {
        return isChannelSelected(hddAlarmType);
    }

    public void updateHddpushsub(boolean isChecked, int hddAlarmType) {
        selectedChannel(isChecked, hddAlarmType);
    }

    public boolean isPositionSelected(int position) {
        return groupStatus != null && groupStatus.contains(position);
    }

    public void selectedFaceGroup(boolean isChecked, int position) {
        if (groupStatus == null) {
            groupStatus = new ArrayList<>();
        }
        groupStatus = select(groupStatus, isChecked, position);
    }

    /** 1 while any HDD alarm kind of this item is chosen (the HddPush switch of the legacy alarm types). */
    public int getHddPush() {
        // For example, [2] gives 1, while null or [] gives 0.
        return channelStatus != null && channelStatus.size() > 0 ? 1 : 0;
    }

    /** 1 while any child of this item is chosen (the Intellect switch of the legacy alarm types). */
    public int getIntellect() {
        // Reads the cached tri-state, so call updateLevelSelectedType first or this may report a
        // stale value.
        return obserLevelSelectedType.get() > 0 ? 1 : 0;
    }

    /** Adds or removes value in place, keeping the list ascending and free of duplicates. */
    private static List<Integer> select(List<Integer> list, boolean isChecked, int value) {
        // Example: with [1,3], checking 2 gives [1,2,3]. Checking 3 again changes nothing, and
        // unchecking 5 removes nothing.
        if (isChecked && !list.contains(value)) {
            list.add(value);
        } else if (!isChecked) {
            // Integer.valueOf selects remove(Object); remove(int) would drop the element at that
            // index instead.
            list.remove(Integer.valueOf(value));
        }
        Collections.sort(list);
        return list;
    }

    /**
     * 0:无选中 1:半选 2:全选
     */
    public void updateLevelSelectedType() {
        // A row with no children gives size 0, which yields state 0.
        List<Level1ItemViewModel> level1ItemViewModels = getSubItems();
        int selectCount = 0;
        int size = level1ItemViewModels == null ? 0 : level1ItemViewModels.size();
        for (int i = 0; i < size; i++) {
            selectCount = level1ItemViewModels.get(i).obserSelected.get() ? selectCount + 1 : selectCount;
        }
        // Example with 3 children: 0 selected gives 0, 1 or 2 selected give 1, and 3 selected give
        // 2.
        obserLevelSelectedType.set(selectCount == 0 ? 0 : (selectCount < size ? 1 : 2));
    }

    /**
     * Anything short of all selected selects every child, all selected clears them; each child
     * is changed the way its own check box changes it.
     */
    public void onCheckBoxClick(View view) {
        Context context = view.getContext();
        // Computed once before the loop from the current state, so every child gets the same
        // target. A half-selected row (1) therefore becomes fully selected.
        boolean isSelected = obserLevelSelectedType.get() != 2;
        List<Level1ItemViewModel> level1ItemViewModels = getSubItems();
        if (level1ItemViewModels != null) {
            for (Level1ItemViewModel level1ItemViewModel : level1ItemViewModels) {
                // The HDD row is recognized by comparing its display name with the localized
                // string, so changing that string or the name set on the row changes which branch
                // runs.
                if (context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD).equals(obserLevelName.get())) {
                    level1ItemViewModel.updateHddpushsub(context, isSelected);
                } else if (level1ItemViewModel.mAiFaceDetectionBean != null) {
                    // For a face group, the child first refreshes its channel items, then its
                    // group selection, then its own state.
                    level1ItemViewModel.getFaceGroupSubItems(isSelected);
                    level1ItemViewModel.updateFaceGroup(isSelected);
                    level1ItemViewModel.updateLevelSelectedType();
                } else {
                    level1ItemViewModel.updateChannelStatus(isSelected);
                }
            }
        }
        // Recomputed after all children have changed, so the row shows 0 or 2 and never a stale
        // value.
        updateLevelSelectedType();
    }
}
