/*
 * Builds the ordered row models (MultiTypeItem lists) for the face-intelligence screens: adding or
 * modifying a face, searching snapshots, showing snapshot details, editing a face group, its alarm
 * linkage, and its local and IPC alarm outputs. Each builder creates text, edit-text or switch
 * view models and tags each one with a data type key. For most rows the key is the string resource
 * id of the row's label; alarm-output switches use small integers. getItemModelByKey finds a row
 * again by that key. Boolean flags, FaceInfoBean or GroupBean values, and
 * AbstractFaceGroupInfoStrategy queries decide which optional rows appear and what they show.
 * Every method is static and keeps no state between calls.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AlarmOut;
import com.dallatia.camviewplus.faceintelligence.manager.AIAlarmoutNormalGroupInfoIPCStrategy;
import com.dallatia.camviewplus.faceintelligence.manager.AIAlarmoutNormalGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class InfoEditItemDataServer {
    /**
     * 获取添加人脸信息的item内容
     *
     * @param context          上下文
     * @param item             人脸详细信息
     * @param isHasGroupSelect 是否有分组选择
     * @return 添加人脸信息的item内容
     */
    public static List<MultiTypeItem> getAddFacesInfoEditItemData(Context context, FaceInfoBean item, boolean isHasGroupSelect) {
        // Add mode never shows the linked-channel row and never adds the additional-info row. The
        // group-selection row appears only when the caller asks for it.
        return getInfoEditItemData(context, item, false, isHasGroupSelect, false);
    }

    /**
     * 获取修改人脸信息的item内容
     *
     * @param context               上下文
     * @param item                  人脸详细信息
     * @param isShowEnableChannelAlarm 是否开启了 显示联动通道的功能
     * @return 获取修改人脸信息的item内容
     */
    public static List<MultiTypeItem> getModifyFacesInfoEditItemData(Context context, FaceInfoBean item, boolean isShowEnableChannelAlarm) {
        // Modify mode is the reverse of add mode. It never shows the group-selection row and
        // always adds the additional-info row. The linked-channel row follows the caller's flag.
        return getInfoEditItemData(context, item, isShowEnableChannelAlarm, false, true);
    }

    /**
     * 获取相似度等搜索item内容
     *
     * @param context          上下文
     * @param isHasGroupSelect 是否有分组选择
     * @return 相似度等搜索item内容
     */
    public static List<MultiTypeItem> getSearchSnapedFacesInfoEditItemData(Context context, boolean isHasGroupSelect) {
        // A null context returns null rather than an empty list, so callers must check for null
        // before iterating.
        if (context == null)
            return null;
        List<MultiTypeItem> infoItemData = new ArrayList<>();
        // The isHasGroupSelect flag removes both the similarity row and the group row. With true
        // the list is count, start, end (3 rows); with false it is similarity, count, group,
        // start, end (5 rows).
        if (!isHasGroupSelect) {
            //相似度
            EditTextType1ItemViewModel similarityItem = new EditTextType1ItemViewModel(context);
            similarityItem.setDataType(R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
            similarityItem.setLeftTextView(R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY, 0);
            // The similarity field starts with the text "70", and the right-hand "%" label is
            // shown beside it.
            similarityItem.setCenterEditText("70", 100, 0);
            similarityItem.setRightTextView("%", 0);
            infoItemData.add(similarityItem);
        }
        //最大数量
        EditTextType1ItemViewModel maxCntItem = new EditTextType1ItemViewModel(context);
        maxCntItem.setDataType(R.string.FACE_FACES_SEARCH_COUNT);
        maxCntItem.setLeftTextView(R.string.FACE_FACES_SEARCH_COUNT, 0);
        // The maximum-count field starts with the text "200". The same default is used by
        // getSearchSnapedObjectsInfoEditItemData.
        maxCntItem.setCenterEditText("200", 101, 0);
        infoItemData.add(maxCntItem);
        if (!isHasGroupSelect) {
            //选择布控分组
            TextViewType1ItemViewModel groupItem = new TextViewType1ItemViewModel(context);
            groupItem.setDataType(R.string.FACE_FACES_SEARCH_ALARMGROUP);
            groupItem.setLeftTextView(R.string.FACE_FACES_SEARCH_ALARMGROUP, 0);
            // Before any group is chosen, the center text is the FACE_FACES_SEARCH_GROUPLIST
            // string.
            groupItem.setCenterTextView(context.getString(R.string.FACE_FACES_SEARCH_GROUPLIST), 21, 0);
            groupItem.setRightImageView(R.drawable.ic_collapsed, 0);
            infoItemData.add(groupItem);
        }
        //开始时间
        TextViewType1ItemViewModel startTimeItem = new TextViewType1ItemViewModel(context);
        startTimeItem.setDataType(R.string.FACE_FACES_SEARCH_STARTTIME);
        startTimeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_STARTTIME, 0);
        // Start and end texts come from TimeUtils when the list is built. A list built on another
        // day therefore carries that day's bounds.
        startTimeItem.setCenterTextView(TimeUtils.getNowDayStart(), 21, 0);
        startTimeItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(startTimeItem);

        //结束时间
        TextViewType1ItemViewModel endTimeItem = new TextViewType1ItemViewModel(context);
        endTimeItem.setDataType(R.string.FACE_FACES_SEARCH_ENDTIME);
        endTimeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_ENDTIME, 0);
        endTimeItem.setCenterTextView(TimeUtils.getNowDayEnd(), 21, 0);
        endTimeItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(endTimeItem);
        return infoItemData;
    }

    /**
     * 获取添加/修改人脸信息的item内容
     *
     * @param context                  上下文
     * @param item                     人脸详细信息
     * @param isShowEnableChannelAlarm 是否开启了 显示联动通道的功能
     * @param isHasGroupSelect         是否有分组选择
     * @param isNeedUserLock           是否添加附加信息item
     * @return 添加/修改人脸信息的item内容
     */
    private static List<MultiTypeItem> getInfoEditItemData(Context context, FaceInfoBean item, boolean isShowEnableChannelAlarm, boolean isHasGroupSelect, boolean isNeedUserLock) {
        // If either the context or the face bean is null, the result is null and no rows are
        // built.
        if (context == null || item == null)
            return null;
        List<MultiTypeItem> infoItemData = new ArrayList<>();

        //名字
        EditTextType1ItemViewModel nameItem = new EditTextType1ItemViewModel(context);
        nameItem.setDataType(R.string.FACE_FACES_ADD_NAME);
        nameItem.setLeftTextView(R.string.FACE_FACES_ADD_NAME, 0);
        // The name row is keyed by FACE_FACES_ADD_NAME and shows the ic_required icon on its
        // right. It is the first row in both add and modify mode.
        nameItem.setCenterEditText(item.getName(), 103, 0);
        nameItem.setRightImageView(R.drawable.ic_required, 0);
        infoItemData.add(nameItem);

        // The linked-channel row has a label and an expand icon but no center text.
        if (isShowEnableChannelAlarm) {
            //逻辑通道
            TextViewType1ItemViewModel logicalChannelItem = new TextViewType1ItemViewModel(context);
            logicalChannelItem.setDataType(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM);
            logicalChannelItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM, 0);
            logicalChannelItem.setRightImageView(R.drawable.ic_collapsed, 0);
            infoItemData.add(logicalChannelItem);
        }

        //性别
        TextViewType1ItemViewModel genderItem = new TextViewType1ItemViewModel(context);
        genderItem.setDataType(R.string.FACE_FACES_ADD_SEX);
        genderItem.setLeftTextView(R.string.FACE_FACES_ADD_SEX, 0);
        // Gender defaults to male. It switches to female only when getSex() is non-null and not
        // equal to 0. For example, null gives male, 0 gives male and 1 gives female.
        String tempGender = context.getString(R.string.FACE_DATA_SEX_MALE);
        if (item.getSex() != null) {
            tempGender = context.getString(!item.getSex().equals(0) ? R.string.FACE_DATA_SEX_FEMALE : R.string.FACE_DATA_SEX_MALE);
        }
        genderItem.setCenterTextView(tempGender, 21, 0);
        genderItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(genderItem);

        // The group row starts with empty center text.
        if (isHasGroupSelect) {
            //选择布控分组
            TextViewType1ItemViewModel groupItem = new TextViewType1ItemViewModel(context);
            groupItem.setDataType(R.string.FACE_FACES_ADD_GROUP);
            groupItem.setLeftTextView(R.string.FACE_FACES_ADD_GROUP, 0);
            groupItem.setCenterTextView("", 21, 0);
            groupItem.setRightImageView(R.drawable.ic_collapsed, 0);
            infoItemData.add(groupItem);
        }

        //区域名称
        TextViewType1ItemViewModel countryItem = new TextViewType1ItemViewModel(context);
        countryItem.setDataType(R.string.FACE_FACES_ADD_COUNTRY);
        countryItem.setLeftTextView(R.string.FACE_FACES_ADD_COUNTRY, 0);
        countryItem.setCenterTextView(item.getCountry(), 21, 0);
        countryItem.setRightImageView(R.drawable.ic_collapsed, 0);
        // The additional-info row is added right after gender (and after the group row when
        // present). It exists only in modify mode, because only getModifyFacesInfoEditItemData
        // passes isNeedUserLock as true.
        if (isNeedUserLock) {
            TextViewType1ItemViewModel additionalItem = new TextViewType1ItemViewModel(context);
            additionalItem.setDataType(R.string.FACE_FACES_ADD_ADDITIONAL);
            additionalItem.setLeftTextView(R.string.FACE_FACES_ADD_ADDITIONAL, 0);
            additionalItem.setCenterTextView("", 21, 0);
            additionalItem.setRightImageView(R.drawable.ic_collapsed, 0);
            infoItemData.add(additionalItem);
        }

        //年龄
        EditTextType1ItemViewModel ageItem = new EditTextType1ItemViewModel(context);
        ageItem.setDataType(R.string.FACE_FACES_ADD_AGE);
        ageItem.setLeftTextView(R.string.FACE_FACES_ADD_AGE, 0);
        ageItem.setCenterEditText(item.getAge() != null ? String.valueOf(item.getAge()) : "", 255, 0);

        //民族
        EditTextType1ItemViewModel nationItem = new EditTextType1ItemViewModel(context);
        nationItem.setDataType(R.string.FACE_FACES_ADD_NATION);
        nationItem.setLeftTextView(R.string.FACE_FACES_ADD_NATION, 0);
        nationItem.setCenterEditText(item.getNation(), 103, 0);

        //籍贯
        EditTextType1ItemViewModel nativePlaceItem = new EditTextType1ItemViewModel(context);
        nativePlaceItem.setDataType(R.string.FACE_FACES_ADD_NATIVEPLACE);
        nativePlaceItem.setLeftTextView(R.string.FACE_FACES_ADD_NATIVEPLACE, 0);
        nativePlaceItem.setCenterEditText(item.getNativePlace(), 103, 0);

        //身份证
        EditTextType1ItemViewModel idCodeItem = new EditTextType1ItemViewModel(context);
        idCodeItem.setDataType(R.string.FACE_FACES_ADD_IDCODE);
        idCodeItem.setLeftTextView(R.string.FACE_FACES_ADD_IDCODE, 0);
        idCodeItem.setCenterEditText(item.getIdCode(), 103, 0);

        //职位
        EditTextType1ItemViewModel jobItem = new EditTextType1ItemViewModel(context);
        jobItem.setDataType(R.string.FACE_FACES_ADD_JOB);
        jobItem.setLeftTextView(R.string.FACE_FACES_ADD_JOB, 0);
        jobItem.setCenterEditText(item.getJob(), 103, 0);

        //手机
        EditTextType1ItemViewModel phoneItem = new EditTextType1ItemViewModel(context);
        phoneItem.setDataType(R.string.FACE_FACES_ADD_PHONE);
        phoneItem.setLeftTextView(R.string.FACE_FACES_ADD_PHONE, 0);
        phoneItem.setCenterEditText(item.getPhone(), 104, 0);

        //邮箱
        EditTextType1ItemViewModel emailItem = new EditTextType1ItemViewModel(context);
        emailItem.setDataType(R.string.FACE_FACES_ADD_EMAIL);
        emailItem.setLeftTextView(R.string.FACE_FACES_ADD_EMAIL, 0);
        emailItem.setCenterEditText(item.getEmail(), 103, 0);

        //住址
        EditTextType1ItemViewModel domicileItem = new EditTextType1ItemViewModel(context);
        domicileItem.setDataType(R.string.FACE_FACES_ADD_DOMICILE);
        domicileItem.setLeftTextView(R.string.FACE_FACES_ADD_DOMICILE, 0);
        domicileItem.setCenterEditText(item.getDomicile(), 103, 0);

        //备注
        EditTextType2ItemViewModel remarkItem = new EditTextType2ItemViewModel(context);
        remarkItem.setDataType(R.string.FACE_FACES_ADD_REMARK);
        remarkItem.setLeftTextView(R.string.FACE_FACES_ADD_REMARK, 0);
        remarkItem.setCenterEditText(item.getRemark(), 103, 0);

        // The remark row uses EditTextType2ItemViewModel, a different row type from the
        // single-line fields, and closes the list. The full list is name, optional channel,
        // gender, optional group, optional additional, then remark.
        infoItemData.add(remarkItem);
        return infoItemData;
    }

    /**
     * 根据key值查找item
     *
     * @param infoItemData 存多个item 的集合
     * @param key          key值
     * @return 与key值对应的item，找不到时为null
     */
    public static MultiTypeItem getItemModelByKey(List<MultiTypeItem> infoItemData, int key) {
        // This is a linear scan. A null list gives null, and null entries are skipped rather than
        // causing a failure.
        if (infoItemData != null) {
            for (int i = 0; i < infoItemData.size(); i++) {
                MultiTypeItem itemCustom = infoItemData.get(i);
                if (itemCustom != null) {
                    // The first item whose data type equals the key is returned. When several rows
                    // share a key, later ones cannot be reached this way. An example is the
                    // alarm-output switches keyed 1, 5 or 6.
                    if (key == itemCustom.getDataType()) {
                        return itemCustom;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取人像分组编辑信息的item内容
     *
     * @param context       上下文
     * @param strategy      人像分组策略模式
     * @param groupMatchPolicyStrings 识别策略文本描述数组
     * @return 人像分组编辑信息的item内容
     */
    public static List<MultiTypeItem> getGroupModifyInfoEditItemData(Context context, AbstractFaceGroupInfoStrategy strategy, String[] groupMatchPolicyStrings) {
        // Null inputs return Collections.emptyList(). That list is immutable, unlike the fresh
        // ArrayList returned otherwise, so callers must not add to it.
        if (context == null || strategy == null)
            return Collections.emptyList();
        List<MultiTypeItem> infoItemData = new ArrayList<>();
        // Every value shown below comes from the strategy's GroupBean: name, enabled flag, delete
        // permission, policy and similarity.
        GroupBean faceGroupInfo = strategy.getGroupBean();
        //名字
        EditTextType1ItemViewModel nameItem = new EditTextType1ItemViewModel(context);
        nameItem.setDataType(R.string.FACE_GROUP_EDIT_NAME);
        nameItem.setLeftTextView(R.string.FACE_GROUP_EDIT_NAME, 0);
        nameItem.setCenterEditText(faceGroupInfo.getName(), 103, 0);
        infoItemData.add(nameItem);

        // The linked-channel row appears only when the strategy says so. Like the face form, it
        // has no center text.
        if (strategy.isShowEnableChannelAlarm()) {
            //显示逻辑通道
            TextViewType1ItemViewModel enableChannelAlarmItem = new TextViewType1ItemViewModel(context);
            enableChannelAlarmItem.setDataType(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM);
            enableChannelAlarmItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM, 0);
            enableChannelAlarmItem.setRightImageView(R.drawable.ic_collapsed, 0);
            infoItemData.add(enableChannelAlarmItem);
        }

        //开启
        SwitchType1ItemViewModel enableItem = new SwitchType1ItemViewModel(context);
        enableItem.setDataType(R.string.FACE_GROUP_EDIT_ENABLED);
        enableItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ENABLED, 0);
        // The switch is on only for an enabled value equal to 1. Both null and 0 turn it off.
        enableItem.setRightSwitch(faceGroupInfo.getEnabled() != null && faceGroupInfo.getEnabled().equals(1), 0);
        infoItemData.add(enableItem);

        //是否有删除权限
        if (faceGroupInfo.getCanDel() != null && !faceGroupInfo.getCanDel().equals(0)) {
            // The policy text falls back to an empty string. This covers a null policy and any
            // value other than Allow, Deny or Advance.
            String policyStr = "";
            if (faceGroupInfo.getPolicy() != null) {
                // The label is chosen by position in groupMatchPolicyStrings, which must hold at
                // least three entries whenever the policy matches: index 0 for Allow, 1 for Deny,
                // 2 for Advance. For example, a Deny policy shows groupMatchPolicyStrings[1].
                if (faceGroupInfo.getPolicy().equals(PlaybackConstants.DldtAccessType.DLDT_Allow.getValue())) {
                    policyStr = groupMatchPolicyStrings[0];
                } else if (faceGroupInfo.getPolicy().equals(PlaybackConstants.DldtAccessType.DLDT_Deny.getValue())) {
                    policyStr = groupMatchPolicyStrings[1];
                } else if (faceGroupInfo.getPolicy().equals(PlaybackConstants.DldtAccessType.DLDP_Advance.getValue())) {
                    policyStr = groupMatchPolicyStrings[2];
                }
            }
            //识别策略
            TextViewType1ItemViewModel groupMatchPolicyItem = new TextViewType1ItemViewModel(context);
            groupMatchPolicyItem.setDataType(R.string.FACE_GROUP_EDIT_POLICY);
            groupMatchPolicyItem.setLeftTextView(R.string.FACE_GROUP_EDIT_POLICY, 0);
            groupMatchPolicyItem.setCenterTextView(policyStr, 21, 0);
            groupMatchPolicyItem.setRightImageView(R.drawable.ic_collapsed, 0);
            infoItemData.add(groupMatchPolicyItem);

            //识别策略为高级时，才显示
            TextViewType1ItemViewModel chnGroupMatchPolicyItem = new TextViewType1ItemViewModel(context);
            //当策略为高级时显示通道
            boolean isUseChnPolicy = faceGroupInfo.getPolicy() != null && faceGroupInfo.getPolicy().equals(PlaybackConstants.DldtAccessType.DLDP_Advance.getValue());
            // The channel-policy row is visible only when the policy is Advance. For any other
            // policy, including null, it is GONE.
            int visibility = isUseChnPolicy ? View.VISIBLE : View.GONE;
            // The row is added to the list even when hidden, so it can still be found by its key.
            // The same visibility value is applied to the whole item and to its label and icon.
            chnGroupMatchPolicyItem.setItemVisibility(visibility);
            chnGroupMatchPolicyItem.setDataType(R.string.FACE_GROUP_EDIT_CHN_POLICY);
            chnGroupMatchPolicyItem.setLeftTextView(R.string.FACE_GROUP_EDIT_CHN_POLICY, visibility);
            chnGroupMatchPolicyItem.setRightImageView(R.drawable.ic_collapsed, visibility);
            infoItemData.add(chnGroupMatchPolicyItem);
        }

        //关联度
        EditTextType1ItemViewModel similarityItem = new EditTextType1ItemViewModel(context);
        similarityItem.setDataType(R.string.FACE_GROUP_EDIT_SIMILARITY);
        similarityItem.setLeftTextView(R.string.FACE_GROUP_EDIT_SIMILARITY, 0);
        // Similarity is shown as the string form of the bean's value, with "%" on the right.
        similarityItem.setCenterEditText(String.valueOf(faceGroupInfo.getSimilarity()), 100, 0);
        similarityItem.setRightTextView("%", 0);
        infoItemData.add(similarityItem);

        //报警
        TextViewType1ItemViewModel alarmItem = new TextViewType1ItemViewModel(context);
        alarmItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM);
        alarmItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM, 0);
        // The alarm row starts with empty center text and only opens the linkage settings.
        alarmItem.setCenterTextView("", 21, 0);
        alarmItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(alarmItem);

        //布控列表
        if (faceGroupInfo.getPolicy() != null && !faceGroupInfo.getPolicy().equals(PlaybackConstants.DldtAccessType.DLDT_Unknown.getValue())) {
            TextViewType1ItemViewModel faceItem = new TextViewType1ItemViewModel(context);
            faceItem.setDataType(R.string.FACE_GROUP_EDIT_FACELIST);
            faceItem.setLeftTextView(R.string.FACE_GROUP_EDIT_FACELIST, 0);
            faceItem.setCenterTextView("", 21, 0);
            faceItem.setRightImageView(R.drawable.ic_collapsed, 0);
            infoItemData.add(faceItem);
        }
        return infoItemData;
    }

    /**
     * 获取报警设置(联动设置)信息的item内容
     *
     * @param context  上下文
     * @param strategy 人像分组策略模式
     * @return 报警设置(联动设置)信息的item内容
     */
    public static List<MultiTypeItem> getAlarmSettingEditInfoItemData(Context context, AbstractFaceGroupInfoStrategy strategy) {
        // Unlike getGroupModifyInfoEditItemData, null inputs here return null rather than an empty
        // list.
        if (context == null || strategy == null)
            return null;
        List<MultiTypeItem> infoItemData = new ArrayList<>();

        //通道
        TextViewType1ItemViewModel channelItem = new TextViewType1ItemViewModel(context);
        channelItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL);
        channelItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL, 0);
        // The channel row shows the name the strategy gives for its own current channel.
        channelItem.setCenterTextView(strategy.getChannelName(strategy.getChannel()), 21, 0);
        channelItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(channelItem);

        //布控告警
        TextViewType1ItemViewModel alarmOutItem = new TextViewType1ItemViewModel(context);
        alarmOutItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT);
        alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT, 0);
        alarmOutItem.setCenterTextView("", 21, 0);
        alarmOutItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(alarmOutItem);

        //蜂鸣器
        TextViewType1ItemViewModel buzzerItem = new TextViewType1ItemViewModel(context);
        buzzerItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_BUZZER);
        buzzerItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_BUZZER, 0);
        // The buzzer and latch-time rows take their display text directly from the strategy.
        buzzerItem.setCenterTextView(strategy.getBuzzerContent(), 21, 0);
        buzzerItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(buzzerItem);

        //持续时间
        TextViewType1ItemViewModel latchTimeItem = new TextViewType1ItemViewModel(context);
        latchTimeItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME);
        latchTimeItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME, 0);
        latchTimeItem.setCenterTextView(strategy.getLatchTimeContent(), 21, 0);
        latchTimeItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(latchTimeItem);

        //是否需要推送
        if (strategy.isShowFacePush()) {
            SwitchType1ItemViewModel pushEnableItem = new SwitchType1ItemViewModel(context);
            pushEnableItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_PUSH);
            pushEnableItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_PUSH, 0);
            pushEnableItem.setRightSwitch(strategy.isPushFaceEnable(), 0);
            infoItemData.add(pushEnableItem);
        }

        //是否需要保存人脸
        SwitchType1ItemViewModel faceEnableItem = new SwitchType1ItemViewModel(context);
        faceEnableItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE);
        faceEnableItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE, 0);
        faceEnableItem.setRightSwitch(strategy.isSaveFaceEnable(), 0);
        infoItemData.add(faceEnableItem);

        //是否需要保存背景
        SwitchType1ItemViewModel backgroudEnableItem = new SwitchType1ItemViewModel(context);
        backgroudEnableItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_SAVBACKGROUND);
        backgroudEnableItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_SAVBACKGROUND, 0);
        backgroudEnableItem.setRightSwitch(strategy.isSaveBackgroudEnable(), 0);
        infoItemData.add(backgroudEnableItem);

        //是否需要保存小图
        SwitchType1ItemViewModel thumbnailEnableItem = new SwitchType1ItemViewModel(context);
        thumbnailEnableItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL);
        thumbnailEnableItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL, 0);
        thumbnailEnableItem.setRightSwitch(strategy.isShowThumbnailEnable(), 0);
        infoItemData.add(thumbnailEnableItem);

        //是否需要发送邮件
        SwitchType1ItemViewModel sendEmailEnableItem = new SwitchType1ItemViewModel(context);
        sendEmailEnableItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL);
        sendEmailEnableItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL, 0);
        sendEmailEnableItem.setRightSwitch(strategy.isSendEmailEnable(), 0);
        infoItemData.add(sendEmailEnableItem);

        //是否需要上传FTP
        if (strategy.isShowUpLoadToFtp()) {
            SwitchType1ItemViewModel ftpEnableItem = new SwitchType1ItemViewModel(context);
            ftpEnableItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_FTP);
            ftpEnableItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_FTP, 0);
            ftpEnableItem.setRightSwitch(strategy.isUpLoadToFtpEnable(), 0);
            infoItemData.add(ftpEnableItem);
        }

        //是否需要上传CLOUD
        SwitchType1ItemViewModel cloudEnableItem = new SwitchType1ItemViewModel(context);
        cloudEnableItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_CLOUD);
        cloudEnableItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_CLOUD, 0);
        cloudEnableItem.setRightSwitch(strategy.isUpLoadToCloudEnable(), 0);
        infoItemData.add(cloudEnableItem);

        return infoItemData;
    }

    /**
     * 获取IPC报警输出的item内容
     *
     * @param context  上下文
     * @param strategy 策略模式
     * @return IPC报警输出的item内容
     */
    public static List<MultiTypeItem> getIpcEditItem(Context context, AbstractFaceGroupInfoStrategy strategy) throws JSONException {
        // Null context, null strategy or a null GroupBean returns null. A JSONException raised
        // while building the rows is passed to the caller.
        if (context == null || strategy == null || strategy.getGroupBean() == null)
            return null;
        List<MultiTypeItem> infoItemData = new ArrayList<>();
        int outputNum = strategy.getOutputNum();
        // At most two switches are produced, however large getOutputNum() is. Index 0 gets key 5
        // and index 1 gets key 6, and any higher index is skipped. For example, an output count of
        // 3 gives 2 rows and 0 gives an empty list.
        for (int i = 0; i < outputNum; i++) {
            SwitchType1ItemViewModel alarmOutItem = new SwitchType1ItemViewModel(context);
            boolean isEnable = false;
            if (i == 0) {
                alarmOutItem.setDataType(5);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_IPCONE, 0);
                // Both switches read their state for the strategy's current channel.
                isEnable = strategy.isChnIpcAlarmOut1Enable(strategy.getChannel());
            } else if (i == 1) {
                alarmOutItem.setDataType(6);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_IPCTWO, 0);
                isEnable = strategy.isChnIpcAlarmOut2Enable(strategy.getChannel());
            } else {
                continue;
            }

            alarmOutItem.setRightSwitch(isEnable, 0);
            //设置数据
            alarmOutItem.setData(strategy.getChannel());
            infoItemData.add(alarmOutItem);
        }
        return infoItemData;
    }

    /**
     * 获取AI报警输出(普通)模式下各IPC报警输出的item内容
     *
     * @param context  上下文
     * @param strategy 策略模式
     * @return 各IPC报警输出的item内容
     */
    private static List<MultiTypeItem> getAIAlarmOutNormalIpcEditItem(Context context, AbstractFaceGroupInfoStrategy strategy) throws JSONException {
        List<MultiTypeItem> infoItemData = new ArrayList<>();
        // Rows are built only when the group's alarm-out object is an AlarmOut. Otherwise the list
        // is empty.
        if (strategy.getGroupBean().getAlarmOut() instanceof AlarmOut) {
            List<AlarmOut.IpcBean> itemList = ((AlarmOut) strategy.getGroupBean().getAlarmOut()).getIpc();
            int size = itemList.size();
            for (int i = 0; i < size; i++) {
                AlarmOut.IpcBean item = itemList.get(i);
                int channel = item.getChannel();
                int num = item.getAlarmOutCnt();
                // Each IPC contributes at most two switches, keyed 5 and 6, even if
                // getAlarmOutCnt() is larger. For example, IPCs on channels 4 and 7 with two
                // outputs each give (4,5), (4,6), (7,5), (7,6) in that order.
                for (int j = 0; j < num; j++) {
                    SwitchType1ItemViewModel alarmOutItem = new SwitchType1ItemViewModel(context);
                    boolean isEnable = false;
                    if (j == 0) {
                        alarmOutItem.setData(channel);
                        alarmOutItem.setDataType(5);
                        // The label text comes from the strategy for this IPC's channel, not from
                        // a fixed string resource.
                        alarmOutItem.setLeftTextView(strategy.getIPC1AlarmOutContent(channel), 0);
                        isEnable = strategy.isChnIpcAlarmOut1Enable(channel);
                        alarmOutItem.setRightSwitch(isEnable, 0);
                        infoItemData.add(alarmOutItem);
                    } else if (j == 1) {
                        alarmOutItem.setData(channel);
                        alarmOutItem.setDataType(6);
                        alarmOutItem.setLeftTextView(strategy.getIPC2AlarmOutContent(channel), 0);
                        isEnable = strategy.isChnIpcAlarmOut2Enable(channel);
                        alarmOutItem.setRightSwitch(isEnable, 0);
                        infoItemData.add(alarmOutItem);
                    }
                }
            }
        }
        return infoItemData;
    }

    /**
     * 获取本地报警输出的item内容
     *
     * @param context  上下文
     * @param strategy 策略模式
     * @return 本地报警输出的item内容
     */
    public static List<MultiTypeItem> getLocalAlarmOutEditItemData(Context context, AbstractFaceGroupInfoStrategy strategy) {
        // This builder never returns null. Bad inputs and a null result from the chosen helper
        // both give the empty list created here.
        List<MultiTypeItem> infoItemData = new ArrayList<>();
        if (context == null || strategy == null || strategy.getGroupBean() == null)
            return infoItemData;

        List<MultiTypeItem> resultItemData = null;
        // Normal AI alarm-out mode lists named outputs through getAlarmOutNormalIpcEditItem. Every
        // other mode lists up to four local outputs for the current channel.
        if (strategy.checkIsAIAlarmOutNormal()) {
            resultItemData = getAlarmOutNormalIpcEditItem(context, strategy);
        } else {
            resultItemData = getAlarmOutLocalEditItem(context, strategy);
        }
        return resultItemData == null ? infoItemData : resultItemData;
    }

    /**
     * 获取联动内容(本地报警)
     *
     * @param context  上下文
     * @param strategy 策略模式
     * @return 联动内容(本地报警)
     */
    public static List<MultiTypeItem> getAlarmOutLocalEditItem(Context context, AbstractFaceGroupInfoStrategy strategy) {
        List<MultiTypeItem> infoItemData = new ArrayList<>();
        // This builder is public and repeats its own null checks, so it also returns an empty
        // list, never null, when called directly.
        if (context == null || strategy == null || strategy.getGroupBean() == null)
            return infoItemData;

        List<List<Integer>> alarmoutDataList = strategy.getChnAlarmOut();
        if (alarmoutDataList == null)
            return infoItemData;

        // Each row reads its state for this single channel. The same channel index is later stored
        // as the row's data.
        int channelIndex = strategy.getChannel();
        int num = strategy.getAlarmOutNum();
        for (int i = 0; i < num; i++) {
            // Output indexes with no data row, or a null row, are skipped. For example,
            // getAlarmOutNum() = 6 with three data rows gives switches for indexes 0, 1 and 2
            // only.
            if (i >= alarmoutDataList.size()) {
                continue;
            }
            List<Integer> alarmoutList = alarmoutDataList.get(i);
            if (alarmoutList == null) {
                continue;
            }
            SwitchType1ItemViewModel alarmOutItem = new SwitchType1ItemViewModel(context);
            // A non-zero result from getChannelEnable turns the switch on.
            int isEnable = strategy.getChannelEnable(alarmoutList, channelIndex);
            // Only the first four outputs get rows, keyed 1 to 4 with their own label strings.
            // Index 4 and above are skipped.
            if (i == 0) {
                alarmOutItem.setDataType(1);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALONE, 0);
                alarmOutItem.setRightSwitch(isEnable != 0, 0);
            } else if (i == 1) {
                alarmOutItem.setDataType(2);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALTWO, 0);
                alarmOutItem.setRightSwitch(isEnable != 0, 0);
            } else if (i == 2) {
                alarmOutItem.setDataType(3);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALTHREE, 0);
                alarmOutItem.setRightSwitch(isEnable != 0, 0);
            } else if (i == 3) {
                alarmOutItem.setDataType(4);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALFOUR, 0);
                alarmOutItem.setRightSwitch(isEnable != 0, 0);
            } else {
                continue;
            }
            //设置数据
            alarmOutItem.setData(channelIndex);
            infoItemData.add(alarmOutItem);
        }
        return infoItemData;
    }

    /**
     * 获取IPC报警输出的item内容
     *
     * @param context  上下文
     * @param strategy 策略模式
     * @return IPC报警输出的item内容
     */
    public static List<MultiTypeItem> getIpcAlarmOutEditItemData(Context context, AbstractFaceGroupInfoStrategy strategy) throws JSONException {
        // This builder returns null, not an empty list, for null inputs or a null GroupBean.
        if (context == null || strategy == null || strategy.getGroupBean() == null)
            return null;

        // Normal AI alarm-out mode lists every IPC's outputs. Other modes list up to two outputs
        // for the strategy's current channel.
        if (strategy.checkIsAIAlarmOutNormal()) {
            return getAIAlarmOutNormalIpcEditItem(context, strategy);
        } else {
            return getIpcEditItem(context, strategy);
        }
    }

    /**
     * 根据报警输出名称列表生成AI报警输出(普通)的item内容
     *
     * @param context         上下文
     * @param alarmoutIndex   报警输出名称列表
     * @param chnAlarmOutList 通道报警输出信息列表
     * @param strategy        人像分组策略模式
     * @return AI报警输出(普通)的item内容
     */
    private static List<MultiTypeItem> getAlarmOutNormalIpcEditItem(Context context, List<String> alarmoutIndex, List<Integer> chnAlarmOutList, AbstractFaceGroupInfoStrategy strategy) {
        List<MultiTypeItem> infoItemData = new ArrayList<>();
        // One switch is built per output name, in list order. All of them share key 1, so they are
        // told apart by their data value.
        for (int i = 0; i < alarmoutIndex.size(); i++) {
            // Here the enable lookup uses the output's position i within the channel's alarm-out
            // list. The local builder instead passes the channel index.
            int isEnable = strategy.getChannelEnable(chnAlarmOutList, i);
            SwitchType1ItemViewModel alarmOutItem = new SwitchType1ItemViewModel(context);
            // The stored data is the output index. For example, names ["A", "B"] give rows with
            // data 0 and 1.
            alarmOutItem.setData(i);
            alarmOutItem.setDataType(1);
            alarmOutItem.setLeftTextView(alarmoutIndex.get(i), 0);
            alarmOutItem.setRightSwitch(isEnable != 0, 0);
            infoItemData.add(alarmOutItem);
        }
        return infoItemData;
    }

    /**
     * 获取AI报警输出(普通)的item内容
     *
     * @param context  上下文
     * @param strategy 人像分组策略模式
     * @return AI报警输出(普通)的item内容，策略类型不支持时为null
     */
    private static List<MultiTypeItem> getAlarmOutNormalIpcEditItem(Context context, AbstractFaceGroupInfoStrategy strategy) {
        List<String> alarmoutIndex;
        List<List<Integer>> alarmoutDataList;

        // Only the two AI normal strategy classes are handled. Any other strategy, or a null
        // getChnAlarmOut(), returns null, which getLocalAlarmOutEditItemData turns into an empty
        // list.
        if (strategy instanceof AIAlarmoutNormalGroupInfoStrategy) {
            AIAlarmoutNormalGroupInfoStrategy groupInfoStrategy = (AIAlarmoutNormalGroupInfoStrategy) strategy;
            alarmoutDataList = groupInfoStrategy.getChnAlarmOut();
            if (alarmoutDataList == null)
                return null;
            // For the local strategy, the output names come from the alarm-out object's getLocal()
            // list.
            alarmoutIndex = groupInfoStrategy.getGroupBean().getAlarmOut().getLocal();
        } else if (strategy instanceof AIAlarmoutNormalGroupInfoIPCStrategy) {
            AIAlarmoutNormalGroupInfoIPCStrategy groupInfoIPCStrategy = (AIAlarmoutNormalGroupInfoIPCStrategy) strategy;
            alarmoutDataList = groupInfoIPCStrategy.getChnAlarmOut();
            if (alarmoutDataList == null)
                return null;
            alarmoutIndex = (List<String>) groupInfoIPCStrategy.getGroupBean().getAlarmOut();
        } else {
            return null;
        }
        // Only the first row of the channel alarm-out data is used for every switch's state.
        List<Integer> chnAlarmOutList = alarmoutDataList.get(0);
        return getAlarmOutNormalIpcEditItem(context, alarmoutIndex, chnAlarmOutList, strategy);
    }

    /**
     * 获取抓拍目标搜索条件的item内容
     *
     * @param context         上下文
     * @param isShowCount     是否显示最大数量
     * @param isShowAlgorithm 是否显示算法选择
     * @return 抓拍目标搜索条件的item内容
     */
    public static List<MultiTypeItem> getSearchSnapedObjectsInfoEditItemData(Context context, boolean isShowCount, boolean isShowAlgorithm) {
        // A null context returns null.
        if (context == null)
            return null;
        List<MultiTypeItem> infoItemData = new ArrayList<>();
        // The count row, with its "200" default, is optional here. The time rows are always added.
        if (isShowCount) {
            //最大数量
            EditTextType1ItemViewModel maxCntItem = new EditTextType1ItemViewModel(context);
            maxCntItem.setDataType(R.string.FACE_FACES_SEARCH_COUNT);
            maxCntItem.setLeftTextView(R.string.FACE_FACES_SEARCH_COUNT, 0);
            maxCntItem.setCenterEditText("200", 101, 0);
            infoItemData.add(maxCntItem);
        }
        // The algorithm row has a label and expand icon but no center text.
        if (isShowAlgorithm) {
            //算法
            TextViewType1ItemViewModel algorithmItem = new TextViewType1ItemViewModel(context);
            algorithmItem.setDataType(R.string.FACE_FACES_SEARCH_ALGORITHM);
            algorithmItem.setLeftTextView(R.string.FACE_FACES_SEARCH_ALGORITHM, 0);
            algorithmItem.setRightImageView(R.drawable.ic_collapsed, 0);
            infoItemData.add(algorithmItem);
        }
        //开始时间
        TextViewType1ItemViewModel startTimeItem = new TextViewType1ItemViewModel(context);
        startTimeItem.setDataType(R.string.FACE_FACES_SEARCH_STARTTIME);
        startTimeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_STARTTIME, 0);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The start row shows the current day's start from TimeUtils, and the end row shows the
        // day's end.
        startTimeItem.setCenterTextView(TimeUtils.getNowDayStart(), 21, 0);
        startTimeItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(startTimeItem);

        //结束时间
        TextViewType1ItemViewModel endTimeItem = new TextViewType1ItemViewModel(context);
        endTimeItem.setDataType(R.string.FACE_FACES_SEARCH_ENDTIME);
        endTimeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_ENDTIME, 0);
        endTimeItem.setCenterTextView(TimeUtils.getNowDayEnd(), 21, 0);
        endTimeItem.setRightImageView(R.drawable.ic_collapsed, 0);
        infoItemData.add(endTimeItem);
        return infoItemData;
    }

    /**
     * 获取抓拍人脸详情的item内容
     *
     * @param context         上下文
     * @param isShowAlgorithm 是否显示算法
     * @return 抓拍人脸详情的item内容
     */
    public static List<MultiTypeItem> getSnapedFacesDetailsInfoEditItemData(Context context, boolean isShowAlgorithm) {
        // A null context returns null.
        if (context == null)
            return null;
        List<MultiTypeItem> infoItemData = new ArrayList<>();
        // These detail rows have no right-hand icon, unlike the search rows. Their center text
        // starts empty.
        if (isShowAlgorithm) {
            //算法
            TextViewType1ItemViewModel algorithmItem = new TextViewType1ItemViewModel(context);
            algorithmItem.setDataType(R.string.FACE_FACES_SEARCH_ALGORITHM);
            algorithmItem.setLeftTextView(R.string.FACE_FACES_SEARCH_ALGORITHM, 0);
            algorithmItem.setCenterTextView("", 21, 0);
            infoItemData.add(algorithmItem);
        }
        //抓拍时间
        TextViewType1ItemViewModel snapTimeItem = new TextViewType1ItemViewModel(context);
        snapTimeItem.setDataType(R.string.FACE_FACES_SEARCH_RESULT_SNAPTIME);
        snapTimeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_RESULT_SNAPTIME, 0);
        snapTimeItem.setCenterTextView("", 21, 0);
        infoItemData.add(snapTimeItem);

        //通道
        TextViewType1ItemViewModel channelItem = new TextViewType1ItemViewModel(context);
        channelItem.setDataType(R.string.FACE_FACES_SEARCH_RESULT_CHANNEL);
        channelItem.setLeftTextView(R.string.FACE_FACES_SEARCH_RESULT_CHANNEL, 0);
        channelItem.setCenterTextView("", 21, 0);
        infoItemData.add(channelItem);

        //相似度
        TextViewType1ItemViewModel similarityItem = new TextViewType1ItemViewModel(context);
        similarityItem.setDataType(R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        similarityItem.setLeftTextView(R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY, 0);
        similarityItem.setCenterTextView("", 21, 0);
        infoItemData.add(similarityItem);
        return infoItemData;
    }
}
