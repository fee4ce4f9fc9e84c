/*
 * Holds one face group's alarm and policy settings and edits them in memory through bit-packed
 * integer lists. setGroupBean must be called first, because the accessors for policy, policy
 * configs and channel alarm enable read from the stored GroupBean without a null check. In most
 * enable lists each Integer carries eight flags: flag id maps to element id / 8 and bit id % 8. A
 * current channel index set by setChannel selects which bit the channel-level helpers read and
 * write. The edited group goes back to the device either through AIHelper with save, or through
 * the HTTP API with newApiSave; subclasses supply the layout of specific settings.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.FaceGroupModifyApiCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.ChannelUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.api.AiApi;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupResponseBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractFaceGroupInfoStrategy<PolicyConfig, AlarmOut> {
    /**
     * AIHelper对象，用于发送命令给设备
     */
    private final AIHelper mAIHelper;
    protected PolicyConfig configsBean;
    protected final Context mContext;
    protected final FaceIntelligenceUtil intelligenceUtil;
    protected String[] buzzerArr;
    protected String[] latchTimeArr;
    private GroupBean<PolicyConfig, AlarmOut> groupBean;
    private PlaybackConstants.DldtAccessType advancePolicy;
    /**
     * Index of the channel being edited, used by getChannel, isChannelEnable and setChannelEnable;
     * it is 0 until setChannel is called.
     */
    int currChannel;

    public AbstractFaceGroupInfoStrategy(Context context, FaceIntelligenceUtil intelligenceUtil) {
        this.mContext = context;
        this.intelligenceUtil = intelligenceUtil;
        this.mAIHelper = new AIHelper(intelligenceUtil);
    }

    /**
     * Here id selects the list element and pos the bit within it, with no /8 packing. The result
     * is the masked value, not 0 or 1: for element 5 and pos 2 it returns 4. An out-of-range id
     * gives 0.
     */
    protected int enable(List<Integer> list, int id, int pos) {

        if (list == null || id < 0 || id >= list.size()) {
            return 0;
        }
        int alarmOut_bit = list.get(id);
        return alarmOut_bit & (1 << pos);
    }

    public abstract GroupBean fromJson(String jsonStr);

    public PlaybackConstants.DldtAccessType getAdvancePolicy() {
        return advancePolicy;
    }

    public int getAlarmOutNum() {
        int num = 0;
        if (getDevice() != null) {
            // an HTTP API device has no SDK login reply: its abilities tell the count
            num = getDevice().isNewApi() ? getDevice().getDeviceAbility().getAlarmOutNum() : getDevice().getmLoginRsp().optInt("AlarmOutNum");
        }
        return num;
    }

    /**
     * Two-step lookup: list[id] holds an index into arr, so list [2] with id 0 returns arr[2].
     * Either index out of range, or a null list or array, gives "".
     */
    public String getArrContent(String[] arr, List<Integer> list, int id) {
        if (list == null || id < 0 || id >= list.size()) {
            return "";
        }
        Integer index = list.get(id);
        if (arr == null || index < 0 || index >= arr.length) {
            return "";
        }
        return arr[index];
    }

    public String[] getBuzzerArr() {
        // Loaded from resources on first use and cached for later calls.
        if (buzzerArr == null) {
            buzzerArr = mContext.getResources().getStringArray(R.array.Face_Buzzer);
        }
        return buzzerArr;
    }

    public abstract String getBuzzerContent();

    public String getBuzzerContent(int index) {
        // Out-of-range indexes give "" instead of throwing.
        if (getBuzzerArr() == null || index < 0 || index >= getBuzzerArr().length) {
            return "";
        }
        return getBuzzerArr()[index];
    }

    /**
     * 获取当前通道的ipcIndex
     *
     * @return ipcIndex
     */
    public int getChannel() {
        return currChannel;
    }

    public void setChannel(int index) {
        currChannel = index;
    }

    public int getChannelEnable(List<Integer> chnEnableList, int chn) {
        // Eight channels per Integer. For example, chn 10 reads element 1 and bit 2, and returns 4
        // if that bit is set and 0 otherwise.
        int index = chn / 8;
        int pos = chn % 8;

        if (chnEnableList == null || index < 0 || index >= chnEnableList.size()) {
            return 0;
        }
        int chnEnable = chnEnableList.get(index);
        return chnEnable & (1 << pos);
    }

    public String getChannelName(int ipcIndex) {
        return intelligenceUtil.getChannelName(ipcIndex);
    }

    public List<RSChannel> getChannels() {
        return ChannelUtils.getChannelListNoZero(getDevice());
    }

    public abstract List<List<Integer>> getChnAlarmOut();

    public RSDevice getDevice() {
        return intelligenceUtil.getDevice();
    }

    /**
     * 获取通道报警使能列表，每个Int的每一位代表一个通道的配置
     *
     * @return 通道报警使能列表
     */
    public List<Integer> getEnableChannelAlarm() {
        // Throws NullPointerException when no group has been set yet.
        return groupBean.getEnableChnAlarm();
    }


    /**
     * id indexes the channel list without the zero entry. Channel numbers below 10 get an "IP CH0"
     * prefix (channel number 3 gives "IP CH04 ->1"); higher ones start with the channel name. Any
     * exception, such as an id beyond the list, gives "".
     */
    private String getIPCAlarmOutContent(int id, String content) {
        try {
            RSChannel rsChannel = getChannels().get(id);
            ChannelModel model = rsChannel.getModel();
            StringBuilder builder = new StringBuilder();
            if (model.getChannelNO() < 10) {
                builder.append("IP ").append("CH0").append(model.getChannelNO() + 1);
            } else {
                builder.append(model.getChannelName()).append("CH").append(model.getChannelNO() + 1);
            }
            builder.append(content);
            return builder.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getIPC1AlarmOutContent(int id) {
        return getIPCAlarmOutContent(id, " ->1");
    }

    public String getIPC2AlarmOutContent(int id) {
        return getIPCAlarmOutContent(id, " ->2");
    }

    public boolean checkIsAIAlarmOutNormal() {
        return intelligenceUtil.checkIsAIAlarmoutNormal();
    }

    public FaceIntelligenceUtil getIntelligenceUtil() {
        return intelligenceUtil;
    }

    public String[] getLatchTimeArr() {
        if (latchTimeArr == null) {
            latchTimeArr = mContext.getResources().getStringArray(R.array.Face_Latch_time);
        }
        return latchTimeArr;
    }

    public abstract String getLatchTimeContent();

    public String getLatchTimeContent(int index) {
        if (getLatchTimeArr() == null || index < 0 || index >= getLatchTimeArr().length) {
            return "";
        }
        return getLatchTimeArr()[index];
    }

    public int getOutputNum() throws JSONException {
        if (getDevice() == null) {
            return 0;
        }
        // The device status is stored as a JSON string. A string that does not parse, or a channel
        // number outside OutputNum, throws JSONException to the caller.
        JSONObject jsonObject = new JSONObject(getDevice().getMsgDevAllStatusReq());
        JSONArray array = jsonObject.optJSONArray("OutputNum");
        if (array == null) {
            return 0;
        }
        ChannelModel channelModel = intelligenceUtil.getChannelModel(getChannel());
        if (channelModel != null) {
            // OutputNum is indexed by the current channel's channel number, not by the ipcIndex
            // stored in currChannel.
            return array.getInt(channelModel.getChannelNO());
        }
        return 0;
    }

    public GroupBean<PolicyConfig, AlarmOut> getGroupBean() {
        return groupBean;
    }

    public Integer getPolicy() {
        return groupBean.getPolicy();
    }

    protected List<PolicyConfig> getPolicyConfigs() {
        return groupBean.getPolicyConfigs();
    }

    protected boolean isChannelEnable(List<Integer> chnEnableList) {
        return getChannelEnable(chnEnableList, getChannel()) != 0;
    }

    public abstract boolean isChnIpcAlarmOut1Enable(int channel);

    public abstract boolean isChnIpcAlarmOut2Enable(int channel);


    /**
     * 判断list(使能channel)数组中经过操作符（移位）运算后为一个Int型数解读其中的位值。每一位代表一个通道的配置,返回该ipcindex是否是使能的
     *
     * @param ipcIndex ipcIndex
     * @return channelEnable
     */
    public boolean isEnableChannelAlarm(int ipcIndex) {
        return getChannelEnable(getEnableChannelAlarm(), ipcIndex) != 0;
    }

    public abstract boolean isPushFaceEnable();

    public abstract boolean isSaveBackgroudEnable();

    public abstract boolean isSaveFaceEnable();

    public abstract boolean isSendEmailEnable();

    /**
     * 是否显示高级功能（dldt）
     *
     * @return 高级功能（dldt）
     */
    public boolean isShowAdvancePolicy() {
        // Always the opposite of isShowEnableChannelAlarm for a known device, so exactly one of
        // the two sections is shown; both are false when there is no device.
        if (getDevice() == null) {
            return false;
        } else if (getDevice().isNewApi()) {
            // HTTP API devices decide from the channel's AI flag, and older devices from a control
            // bit, in both cases with the same condition that isShowEnableChannelAlarm uses.
            return !intelligenceUtil.getRsChannel().isShowAi();
        } else {
            return !getDevice().supportByControlBitArray(98);
        }
    }

    public boolean isShowEnableChannelAlarm() {
        if (getDevice() == null) {
            return false;
        } else if (getDevice().isNewApi()) {
            return intelligenceUtil.getRsChannel().isShowAi();
        } else {
            return getDevice().supportByControlBitArray(98);
        }
    }

    /**
     * 推送人脸 界面显示
     *
     * @return 是否显示
     */
    public boolean isShowFacePush() {
        return true;
    }

    public abstract boolean isShowThumbnailEnable();

    /**
     * 是否显示仅上传到ftp
     *
     * @return 是否显示仅上传到ftp
     */
    public boolean isShowUpLoadToFtp() {
        if (getDevice() == null) {
            return false;
        } else {
            return getDevice().isShowUpLoadToFtp();
        }
    }

    public abstract boolean isUpLoadToCloudEnable();

    public abstract boolean isUpLoadToFtpEnable();

    /**
     * 新api ModifyFacesGroup 保存
     *
     * @param callback 回调
     */
    public void newApiSave(final FaceGroupModifyApiCallback callback) {
        // Without a group nothing is sent, and the failure is reported at once.
        if (groupBean == null) {
            callback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }

        ModifyFacesGroupRequestBean data = new ModifyFacesGroupRequestBean();
        data.setMsgId("AI_modifyGroup");
        // The request always carries exactly one group, the one set by setGroupBean.
        ArrayList<GroupBean> groupBeans = new ArrayList<>();
        groupBeans.add(groupBean);
        data.setGroupBeanList(groupBeans);
        ApiRequest<ModifyFacesGroupRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(data);

        // A stream error is reported through the callback's onFailed.
        AiApi.modifyFacesGroup(Utils.getApp(), apiRequest, getIntelligenceUtil().getDevice().getApiLoginInfo())
                .subscribe(new Consumer<BaseResponse<ModifyFacesGroupResponseBean>>() {
                    @Override
                    public void accept(BaseResponse<ModifyFacesGroupResponseBean> modifyFacesGroupResponseBeanBaseResponse) throws Exception {
                        // A response without data counts as a failure, the same as an error.
                        if (modifyFacesGroupResponseBeanBaseResponse != null && modifyFacesGroupResponseBeanBaseResponse.getData() != null) {
                            callback.onFaceGroupModify(modifyFacesGroupResponseBeanBaseResponse.getData());
                        } else {
                            callback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailed(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                    }
                });
    }

    public abstract void updateLatchTimeOpt(int index);

    public abstract void updateChnBuzzerOpt(int index);

    /**
     * ModifyGroup 立即保存
     *
     * @return 发送状态
     */
    public RSDefine.RSErrorCode save(HumanFaceParamCallback.DataCallback dataCallback) {
        // Unlike newApiSave, this path only reports whether the command was sent; the device's
        // reply arrives through dataCallback.
        if (groupBean == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        ArrayList<GroupBean> groupBeans = new ArrayList<>();
        groupBeans.add(groupBean);
        RSDefine.RSErrorCode errorCode = mAIHelper.aiModifyGroup("AI_modifyGroup", "AI_modifyGroup", groupBeans, dataCallback);
        // Any failure code from AIHelper is returned unchanged; otherwise the result is
        // rs_success.
        if (errorCode != RSDefine.RSErrorCode.rs_success) {
            return errorCode;
        }
        return RSDefine.RSErrorCode.rs_success;
    }

    public void setAdvancePolicy(int policy) {
        advancePolicy = PlaybackConstants.DldtAccessType.valueOf(policy);
    }

    /**
     * 设置当前通道在使能列表中的值
     *
     * @param list        使能列表
     * @param channelAble 是否启用
     */
    public void setChannelEnable(List<Integer> list, boolean channelAble) {
        // Applies to the current channel's bit, packed eight per element as in getChannelEnable.
        setEnable(list, getChannel(), channelAble);
    }

    public abstract void setChnAlarmOut1(int channel, boolean show);

    public abstract void setChnAlarmOut2(int channel, boolean show);

    public abstract void setChnAlarmOut3(int channel, boolean show);

    public abstract void setChnAlarmOut4(int channel, boolean show);

    public abstract void setChnIpcAlarmOut1(int channel, boolean show);

    public abstract void setChnIpcAlarmOut2(int channel, boolean show);

    public void setEnable(List<Integer> list, int id, boolean enable) {
        // Sets or clears one bit in place. For example, id 10 with enable true turns element value
        // 1 into 5 (element 1, mask 4). An out-of-range element is silently skipped, so the list
        // length caps the ids that can be stored.
        int index = id / 8;
        int pos = id % 8;

        if (list == null || index < 0 || index >= list.size()) {
            return;
        }
        Integer value = list.get(index);
        int temp = 1 << pos;
        // The list passed in is modified directly; nothing is sent to the device until save or
        // newApiSave.
        list.set(index, enable ? (value | temp) : (value & (~temp)));
    }

    /**
     * 设置通道报警是否使能
     *
     * @param ipcIndex ipcindex
     * @param channel  是否使能
     */
    public void setEnableChannelAlarm(int ipcIndex, boolean channel) {
        setEnable(getEnableChannelAlarm(), ipcIndex, channel);
    }

    public void setGroupBean(GroupBean<PolicyConfig, AlarmOut> groupBean) {
        if (null == groupBean) {
            // A null group is rejected, because the getters read it without null checks.
            throw new IllegalArgumentException("Group must not be null.");
        }
        this.groupBean = groupBean;
        // Each new group starts with the advanced policy reset to DLDT_Allow, whatever the
        // previous group had.
        setAdvancePolicy(PlaybackConstants.DldtAccessType.DLDT_Allow.getValue());
    }

    public abstract void setPushFaceEnable(boolean show);

    public abstract void setSaveBackgroundEnable(boolean show);

    /**
     * Unlike setEnable, the caller passes the element index and the bit position directly instead
     * of one packed id.
     */
    protected void setSaveEnable(List<Integer> list, int index, int pos, boolean enable) {
        if (list == null || index < 0 || index >= list.size()) {
            return;
        }
        Integer value = list.get(index);
        int temp = 1 << pos;
        list.set(index, enable ? (value | temp) : (value & (~temp)));
    }

    public abstract void setSaveImageEnable(boolean show);

    public abstract void setSendEmailEnable(boolean show);

    public abstract void setShowThumbnailEnable(boolean show);

    public abstract void setUpLoadToFtpEnable(boolean show);

    public abstract void setUploadToCloudEnable(boolean show);

    protected void updateChnAlarmOutList(int chn, int index, boolean enable) {
        List<List<Integer>> chnAlarmOut = getChnAlarmOut();
        // chn selects the per-channel alarm-out list and index the packed output bit within it; a
        // channel beyond the list is ignored.
        if (chnAlarmOut.size() > chn) {
            setEnable(chnAlarmOut.get(chn), index, enable);
        }
    }
}
