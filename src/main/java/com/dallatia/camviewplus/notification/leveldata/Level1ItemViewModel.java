/*
 * Backs one second-level row of an expandable notification-settings list, and that row stands for
 * a channel, a face group (by `position`) or an HDD alarm sub-type. Its bound name and selection
 * fields are always read back from the parent `Level0ItemViewModel`, which keeps the real
 * subscription state. A checkbox click or check-change picks a branch by comparing the parent's
 * name with localized strings, sends the change to the parent, and then refreshes this row and the
 * parent's tri-state. `setLevel0ItemViewModel` has to be called before `setRsChannel` or
 * `setPosition`, because both of them read from the parent right away.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiFaceDetectionBean;
import com.dallatia.camviewplus.utils.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Level1ItemViewModel extends AbstractExpandableItem<Level2ItemViewModel> implements MultiItemEntity {
    private static final String TAG = Level1ItemViewModel.class.getSimpleName();
    public RSChannel rsChannel;
    public int position;
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableBoolean obserSelected = new ObservableBoolean(false);
    private Level0ItemViewModel level0ItemViewModel = null;
    /**
     * Channel numbers chosen for push, kept in ascending order without duplicates by
     * `selectDallaTiaPushChannel`; it stays null until it is set or a channel is first selected.
     */
    private List<Integer> channelStatus = null; // 存要订阅的通道的状态
    /**
     * Static, so every instance shares it; it serves as a scratch set for duplicate checks and is
     * rebuilt from this instance's `channelStatus` each time a channel is checked.
     */
    public static Set<Integer> channelSet = new HashSet<>();
    public ObservableInt obserLevelSelectedType = new ObservableInt(0);//全部未选,半选,全部选
    public AiFaceDetectionBean mAiFaceDetectionBean;

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public List<Integer> getChannelStatus() {
        return channelStatus;
    }

    public Level0ItemViewModel getLevel0ItemViewModel() {
        return level0ItemViewModel;
    }

    public void setChannelStatus(List<Integer> channelStatus) {
        this.channelStatus = channelStatus;
    }

    public void setLevel0ItemViewModel(Level0ItemViewModel level0ItemViewModel) {
        this.level0ItemViewModel = level0ItemViewModel;
    }

    public void setAiFaceDetectionBean(AiFaceDetectionBean mAiFaceDetectionBean) {
        this.mAiFaceDetectionBean = mAiFaceDetectionBean;
    }

    public void setRsChannel(RSChannel rsChannel) {
        // The name and selection are refreshed from the parent at once, so nothing changes unless
        // the parent and the channel model are already present.
        this.rsChannel = rsChannel;
        updateObserFiled();
    }

    public void setPosition(int position) {
        // Reads the group name from `mAiFaceDetectionBean`, so when the parent is set and the
        // position is zero or more, that bean must be set first.
        this.position = position;
        updateFaceObserFiled();
    }

    /**
     * Checking adds `channelNO` at most once and unchecking removes it; the list is then sorted.
     * For example, [1,4] with 2 checked becomes [1,2,4], and checking 4 again leaves it unchanged
     * because `channelSet.add` returns false.
     */
    public void selectDallaTiaPushChannel(boolean isChecked, int channelNO) {

        if (channelStatus == null) {
            channelStatus = new ArrayList<>();
        }
        if (isChecked) {
            // The shared set may hold another instance's numbers, so it is cleared and refilled
            // from this list before the duplicate test.
            channelSet.clear();
            if (channelStatus.size() > 0) {
                for (int i = 0; i < channelStatus.size(); i++) {
                    channelSet.add(channelStatus.get(i));
                }
            }

            if (channelSet.add(channelNO)) {//存在相同的不添加
                channelStatus.add(channelNO);
            }

        } else {
            for (int i = 0; i < channelStatus.size(); i++) {
                if (channelStatus.get(i) == channelNO) {
                    channelSet.remove(channelStatus.get(i));
                    // Passing the Integer selects `List.remove(Object)`, so it removes by value,
                    // not by index.
                    channelStatus.remove(channelStatus.get(i));
                }
            }
        }

        Collections.sort(channelStatus);//按升序排列
    }

    public void selectedChannel(boolean isChecked, int channelNO) {
        selectDallaTiaPushChannel(isChecked, channelNO);
    }

    /**
     * True only if `channelNO` appears in `channelStatus`; a null or empty list gives false.
     */
    public boolean isDallaTiaPushChannelSelected(int channelNO) {
        if (channelStatus != null) {
            for (int i = 0; i <= channelNO; i++) {
                if (channelStatus.size() > 0) {
                    for (int j = 0; j < channelStatus.size(); j++) {
                        if (channelStatus.get(j) == channelNO) {
                            return true;
                        }
                    }
                }
            }

        }

        return false;
    }

    /**
     * Selection comes from the parent's record for this channel number, and the name comes from
     * the channel model; nothing happens if the channel, parent or model is null.
     */
    private void updateObserFiled() {
        if (rsChannel != null && level0ItemViewModel != null) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel != null) {
                boolean isChannelSelected = level0ItemViewModel.isChannelSelected(channelModel.getChannelNO());
                obserSelected.set(isChannelSelected);
                obserLevelName.set(channelModel.getChannelName());
            }
        }
    }

    /**
     * Toggles the channel in the parent and reads it back, so `obserSelected` shows what the
     * parent recorded.
     */
    public void updatePirChannelStatus(boolean isCheckedChanged) {
        if (rsChannel != null) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel != null) {
                level0ItemViewModel.selectedChannel(isCheckedChanged, channelModel.getChannelNO());
                updateObserFiled();
            }
        }
    }

    public void updateHddObservableFiled(int hddAlarmType) {
        if (level0ItemViewModel != null) {
            AppLog.error(TAG, "==========>> isUsedHDDsubAlarm: " + level0ItemViewModel.isUsedHddSubAlarm(hddAlarmType));
            obserSelected.set(level0ItemViewModel.isUsedHddSubAlarm(hddAlarmType));
        }
    }

    private void updateFaceObserFiled() {
        if (position >= 0 && level0ItemViewModel != null) {
            boolean isPositionSelected = level0ItemViewModel.isPositionSelected(position);
            obserSelected.set(isPositionSelected);
            obserLevelName.set(mAiFaceDetectionBean.getGroup().get(position).name);
        }
    }

    /**
     * Maps the row name to an HDD code: unformat 2, format error 3, full 4, none 0, read-only 6.
     * Any other name does nothing, and the match uses the strings of the current locale.
     */
    public void updateHddpushsub(Context context, boolean isCheckedChanged) {
        if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT))) {
            level0ItemViewModel.updateHddpushsub(isCheckedChanged, 2);
            updateHddObservableFiled(2);
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR))) {
            level0ItemViewModel.updateHddpushsub(isCheckedChanged, 3);
            updateHddObservableFiled(3);
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL))) {
            level0ItemViewModel.updateHddpushsub(isCheckedChanged, 4);
            updateHddObservableFiled(4);
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL))) {
            level0ItemViewModel.updateHddpushsub(isCheckedChanged, 0);
            updateHddObservableFiled(0);
        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY))) {
            level0ItemViewModel.updateHddpushsub(isCheckedChanged, 6);
            updateHddObservableFiled(6);
        }
    }

    /**
     * 0:无选中 1:半选 2:全选
     * update第一层的选择状态
     */
    public void updateLevelSelectedType() {
        List<Level2ItemViewModel> level2ItemViewModels = this.getSubItems();
        // With no children the row shows "none selected", and neither `obserSelected` nor the
        // parent is touched.
        if (level2ItemViewModels == null) {
            obserLevelSelectedType.set(0);
            return;
        }
        // Counts the selected children; for example 2 of 3 gives type 1, 3 of 3 gives 2, and 0
        // gives 0, which is also the result for an empty list.
        int selectCount = 0;
        for (Level2ItemViewModel level2ItemViewModel : level2ItemViewModels) {
            selectCount = level2ItemViewModel.obserSelected.get() ? selectCount + 1 : selectCount;
        }
        int type = 0;
        if (selectCount == 0) {
            type = 0;
        } else if (selectCount < level2ItemViewModels.size()) {
            type = 1;
        } else {
            type = 2;
        }

        obserLevelSelectedType.set(type);
        // The row counts as selected when any child is, and the parent is then recomputed from its
        // own children.
        obserSelected.set(selectCount > 0);

        level0ItemViewModel.updateLevelSelectedType();
    }


    /**
     * Face groups are keyed by list position in the parent, and a negative position is ignored.
     */
    public void updateFaceGroup(boolean isCheckedChanged) {
        if (position >= 0) {
            level0ItemViewModel.selectedFaceGroup(isCheckedChanged, position);
            updateFaceObserFiled();
        }
    }

    public void updateChannelStatus(boolean isCheckedChanged) {
        if (rsChannel != null) {
            ChannelModel channelModel = rsChannel.getModel();
            if (channelModel != null) {
                level0ItemViewModel.selectedChannel(isCheckedChanged, channelModel.getChannelNO());
                updateObserFiled();
            }
        }
    }

    /**
     * Sends the same check state to each non-null child through its `updateChannelStatus`.
     */
    public void getFaceGroupSubItems(boolean isCheckedChanged) {
        List<Level2ItemViewModel> level2ItemViewModels = this.getSubItems();
        if (level2ItemViewModels != null && level2ItemViewModels.size() > 0) {
            for (int i = 0; i < level2ItemViewModels.size(); i++) {
                Level2ItemViewModel level2ItemViewModel = level2ItemViewModels.get(i);
                if (level2ItemViewModel != null) {
                    level2ItemViewModel.updateChannelStatus(isCheckedChanged);
                }
            }
        }
    }

    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;
            Context context = checkBox.getContext();
            boolean isFaceSelected = false;
            // A face group acts as a toggle on its tri-state rather than on the box state: if it
            // is not fully selected, everything is selected, and if it is fully selected,
            // everything is cleared.
            if (obserLevelSelectedType.get() != 2) {
                isFaceSelected = true;
            } else {
                isFaceSelected = false;
            }
            if (context != null && level0ItemViewModel != null) {
                boolean isChecked = checkBox.isChecked();
                AppLog.error(TAG, "================>> isChecked: " + isChecked);
                // The branch depends on the parent row's localized name, so a missing context or
                // parent skips the whole update.
                if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {//hdd
                    updateHddpushsub(context, isChecked);
                } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR))) {//pir
                    updatePirChannelStatus(isChecked);
                } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_FACE)) && mAiFaceDetectionBean != null) {
                    // Children are updated first, then this group in the parent, and the tri-state
                    // is recounted from the children last.
                    getFaceGroupSubItems(isFaceSelected);
                    updateFaceGroup(isFaceSelected);
                    updateLevelSelectedType();
                } else { //channel类别
                    updateChannelStatus(isChecked);
                }
                // After every branch the parent's tri-state is recomputed.
                level0ItemViewModel.updateLevelSelectedType();
            }
        }
    }

    /**
     * Handles check-state changes from the bound CompoundButton, with a branch for each parent
     * type like `onCheckBoxClick`.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AppLog.error(TAG, "=================>>onCheckedChanged " + isChecked);
            // Callbacks whose new state already equals the bound selection are skipped, so a state
            // that was set from the model does not send a change back to the parent.
            if (obserSelected.get() != isChecked) {
                Context context = buttonView.getContext();
                if (context != null && level0ItemViewModel != null) {//hdd
                    if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD))) {
                        // The HDD codes used here (2,3,4) match those used in
                        // updateHddpushsub for the same names.
                        if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT))) {
                            level0ItemViewModel.updateHddpushsub(isChecked, 2);
                            updateHddObservableFiled(2);
                        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR))) {
                            level0ItemViewModel.updateHddpushsub(isChecked, 3);
                            updateHddObservableFiled(3);
                        } else if (obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL))) {
                            level0ItemViewModel.updateHddpushsub(isChecked, 4);
                            updateHddObservableFiled(4);
                        }
                    } else if (level0ItemViewModel.obserLevelName.get().equals(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR))) {//pir
                        boolean isPirSubscribe = rsChannel.isPirSubscribe();
                    } else { //channel类别
                        // Channel rows forward the new state to the parent and read the selection
                        // back.
                        if (rsChannel != null) {
                            ChannelModel channelModel = rsChannel.getModel();
                            if (channelModel != null) {
                                level0ItemViewModel.selectedChannel(isChecked, channelModel.getChannelNO());
                                updateObserFiled();
                            }
                        }

                        return;
                    }
                }
            }
        }
    };

}
