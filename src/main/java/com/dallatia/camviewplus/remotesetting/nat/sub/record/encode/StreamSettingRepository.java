/*
 * Builds the list of stream-encoding setting rows for one camera channel at a time and writes the
 * user's choices back into the channel's settings. initItemData stores the allowed-value ranges
 * and the current settings, takes a baseline copy and calls initDada. initDada picks the selected
 * online channel, builds spinner, switch, edit and text rows from its range and setting beans, and
 * publishes them through the LiveData. setItemData writes each user choice into the selected
 * channel's bean. When the choice affects other rows it rebuilds the whole list, and that rebuild
 * also recomputes the index fields that later setItemData calls read. checkDataChange compares
 * against the baseline, getResponseData packages the online channels, and copy spreads one
 * channel's settings to others within their ranges.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.encode;

import android.text.InputType;
import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelcopy.CopyChannelUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StreamSettingRepository {
    private static final String TAG = "RemoteSettingStreamRepository";
    /**
     * When a channel's bitrate mode equals this value, the bitrate row becomes a numeric edit
     * field bounded by the range list instead of a spinner. The same test is applied to the ETR
     * bitrate mode.
     */
    private static final String BITRATE_MODE_USER_DEFINED = "UserDefined";
    /**
     * The video quality rows, main and ETR, are added only when the matching bitrate control
     * equals this value.
     */
    private static final String BITRATE_CONTROL_VBR = "VBR";
    /**
     * Channels whose response status equals this value are left out of channelKeys, so they are
     * neither shown in the list nor returned by getResponseData.
     */
    private static final String STATUS_OFFLINE = "Offline";

    // Item types, used both for the list items and as keys in setItemData
    interface SettingItemType {
        int CHANNEL = 0;
        int RESOLUTION = 1;
        int FPS = 2;
        int VIDEO_ENCODE_TYPE = 3;
        int BITRATE_CONTROL = 4;
        int BITRATE_MODE = 5;
        int BITRATE = 6;
        int VIDEO_QUALITY = 7;
        int ETR_RESOLUTION = 8;
        int RESOLUTION_MODE = 9;
        int ETR_STREAM_TYPE = 10;
        int ETR_VIDEO_ENCODE_TYPE = 11;
        int ETR_BITRATE_CONTROL = 12;
        int ETR_VIDEO_QUALITY = 13;
        int ETR_BITRATE_MODE = 14;
        int AUDIO = 15;
        int ETR = 16;
        int ETR_FPS = 17;
        int ETR_AUDIO = 18;
        int SPARE_ITEM = 19;
        int ETR_BITRATE = 20;
        /**
         * Used by both read-only stream type rows: the main one near the top and the ETR one at
         * the start of the ETR section.
         */
        int STREAM_TYPE = 21;
        int COPY = 22;
        int VIDEO_ENCODE_LEVEL = 23;
        int FRAME_INTERVAL = 24;
        int CUSTOM_BITRATE = 25;
        int ENABLE_STREAM = 26;
        int ETR_CUSTOM_BITRATE = 27;
    }

    /**
     * Allowed values per channel key. The order of its key set decides the order of channels in
     * the channel spinner.
     */
    private StreamRangeBean streamRange;
    /**
     * Working settings per channel key. setItemData edits its beans in place, and copy replaces
     * beans in its map.
     */
    private StreamResponseBean streamResponse;
    /**
     * Baseline that checkDataChange compares against. It is replaced by initItemData and saveData.
     */
    private StreamResponseBean savedResponse;
    /**
     * Receives a freshly built list on every rebuild, including an empty list when no channel is
     * online.
     */
    private MutableLiveData<List<MultiItemBase>> itemsLiveData;
    /**
     * Index into channelKeys, not into the maps. The rebuild resets it to 0 when it no longer
     * fits, e.g. 3 when only two channels are online.
     */
    private int channelPosition = 0;
    /**
     * The selected channel's setting bean and range bean, reassigned on every rebuild. setItemData
     * writes through currentChannel.
     */
    private StreamResponseBean.ChannelInfoBean currentChannel;
    private StreamRangeBean.ChannelInfoBean.ChannelItemsBean channelItems;
    /**
     * Position of the stored resolution in the range's resolution list, clamped to 0. It picks the
     * fps and bitrate sub-lists and is set by getResolutionSpinnerData, so it reflects the last
     * rebuild.
     */
    private int resolutionIndex;
    /**
     * Same role for the ETR resolution, picking the ETR fps and bitrate sub-lists. It becomes 0
     * when the stored ETR resolution is not listed, and keeps its previous value when the ETR
     * resolution row is not built.
     */
    private int etrIndex;
    /**
     * Read by getVideoCodeLevel during the next rebuild, which then selects and stores the first
     * level. initDada clears it right after that call.
     */
    private boolean encodeTypeChanged = false;
    /**
     * Position of the stored encode type in the range list, set by getVideoCodeType. It picks the
     * per-type list of encode levels.
     */
    private int encodeTypeIndex;
    /**
     * True while the stream is switched off. Most rows are built with their disable flag set to
     * this value, and it is recomputed from the enable flag on each rebuild when that flag exists.
     */
    private boolean disabled = false;
    /**
     * Keys of online channels in range-map order. The channel spinner, getCurrentChannel and
     * getResponseData all use it.
     */
    private List<String> channelKeys;
    /**
     * Used only when asking which channels can receive a copy.
     */
    private RSDevice device;

    public StreamSettingRepository(RSDevice device) {
        this.device = device;
    }

    /**
     * Must run before setItemData. Through initDada it sets currentChannel, channelItems and the
     * index fields that the setters rely on.
     */
    public void initItemData(StreamRangeBean streamRange, StreamResponseBean streamResponse, MutableLiveData<List<MultiItemBase>> itemsLiveData) {
        this.streamRange = streamRange;
        this.streamResponse = streamResponse;
        // Taking the baseline here means checkDataChange reports false until something is edited.
        this.savedResponse = ObjectCopier.copy(streamResponse);
        this.itemsLiveData = itemsLiveData;
        initDada();
    }

    public void saveData() {
        // Moves the baseline to the current state, so later comparisons start from these values.
        savedResponse = ObjectCopier.copy(streamResponse);
    }

    /**
     * Relies on the bean's equals. It returns false while either bean is missing, e.g. before
     * initItemData.
     */
    public boolean checkDataChange() {
        if (savedResponse != null && streamResponse != null) {
            return !savedResponse.equals(streamResponse);
        }
        return false;
    }

    /**
     * position is an item type, not a list position. Spinner rows pass the selected index, where
     * -1 means no selection and is ignored; switches pass a Boolean and edit rows pass the typed
     * String. Cases that end in return only update the bean. Cases that break also rebuild the
     * list, because other rows depend on them: a new resolution, for example, swaps the fps and
     * bitrate lists.
     */
    public void setItemData(int position, Object value) {
        switch (position) {
            case SettingItemType.CHANNEL:
                // A non-Integer value, or reselecting the current channel, ends without a rebuild.
                if (value instanceof Integer) {
                    if (channelPosition == (int) value) {
                        return;
                    }
                    // The rebuild below loads the new channel's beans from this position.
                    channelPosition = (int) value;
                    break;
                }
                return;
            case SettingItemType.RESOLUTION:
                value = (Integer) value;
                if (-1 == (int) value) {
                    return;
                }
                // Comparing before writing avoids a rebuild when the chosen resolution is already
                // stored.
                if (currentChannel.getResolution().equals(channelItems.getItems().getStreaminfo().getItems().get(0).getResolution().getItems().get((int) value))) {
                    return;
                }
                // The rebuild recomputes resolutionIndex, so the fps and bitrate rows switch to
                // this resolution's sub-lists. The stored fps and bitrate are not changed here.
                currentChannel.setResolution(channelItems.getItems().getStreaminfo().getItems().get(0).getResolution().getItems().get((int) value));
                break;
            case SettingItemType.FPS:
                value = (Integer) value;
                if (-1 == (int) value) {
                    return;
                }
                // The fps list is the sub-list at resolutionIndex, the same one the spinner shows;
                // e.g. resolutionIndex 1 and index 2 read ranges[1][2].
                if (currentChannel.getFps().equals(channelItems.getItems().getStreaminfo().getItems().get(0).getFps().getRanges().get(resolutionIndex).get((int) value))) {
                    return;
                }
                // The rebuild matters because the frame interval row holds four entries per frame
                // of fps.
                currentChannel.setFps(channelItems.getItems().getStreaminfo().getItems().get(0).getFps().getRanges().get(resolutionIndex).get((int) value));
                break;
            case SettingItemType.VIDEO_ENCODE_TYPE:
                value = (Integer) value;
                if (-1 == (int) value) {
                    return;
                }
                if (currentChannel.getVideoEncodeType().equals(channelItems.getItems().getVideoEncodeType().getItems().get(((int) value)))) {
                    return;
                }
                currentChannel.setVideoEncodeType(channelItems.getItems().getVideoEncodeType().getItems().get(((int) value)));
                // This flag makes the next rebuild check and store the first encode level, since
                // the old level may not exist for the new encode type.
                encodeTypeChanged = true;
                break;
            case SettingItemType.VIDEO_ENCODE_LEVEL:
                value = (Integer) value;
                if (-1 == (int) value) {
                    return;
                }
                // Levels are grouped per encode type, so encodeTypeIndex from the last rebuild
                // picks the list. There is no rebuild, because no other row depends on the level.
                currentChannel.setVideoEncodeLevel(channelItems.getItems().getVideoEncodeLevel().getRanges().get(encodeTypeIndex).get(((int) value)));
                return;
            case SettingItemType.BITRATE_CONTROL:
                value = (Integer) value;
                if (-1 == (int) value) {
                    return;
                }
                if (currentChannel.getBitrateControl().equals(channelItems.getItems().getBitrateControl().getItems().get(((int) value)))) {
                    return;
                }
                // The rebuild adds or removes the video quality row, which appears only for VBR.
                currentChannel.setBitrateControl(channelItems.getItems().getBitrateControl().getItems().get(((int) value)));
                break;
            case SettingItemType.BITRATE_MODE:
                value = (Integer) value;
                if (-1 == (int) value) {
                    return;
                }
                if (currentChannel.getBitrateMode().equals(channelItems.getItems().getBitrateMode().getItems().get(((int) value)))) {
                    return;
                }
                // The rebuild swaps between the bitrate spinner and the numeric edit row,
                // depending on whether the new mode is user defined.
                currentChannel.setBitrateMode(channelItems.getItems().getBitrateMode().getItems().get(((int) value)));
                break;
            case SettingItemType.BITRATE:
                value = (Integer) value;
                if (-1 == (int) value) {
                    return;
                }
                // The bitrate sub-list at resolutionIndex is the same list getBitrate displays, so
                // the index maps to the value shown.
                currentChannel.setBitrate(channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(resolutionIndex).get((int) value));
                return;
            case SettingItemType.VIDEO_QUALITY:
                if (-1 == (int) value) {
                    return;
                }
                currentChannel.setVideoQuality(channelItems.getItems().getVideoQuality().getItems().get((int) value));
                return;
            case SettingItemType.ETR_RESOLUTION:
                int etrResolutionIndex = (int) value;
                if (-1 == etrResolutionIndex) {
                    return;
                }
                // Reads the ETR resolution list of the first stream-info entry, the list
                // getEtrResolutionSpinnerData shows.
                currentChannel.setEtrResolution(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems().get(etrResolutionIndex));
                return;
            case SettingItemType.ETR_FPS:
                int etrFpsIndex = (int) value;
                if (-1 == etrFpsIndex) {
                    return;
                }
                // etrIndex from the last rebuild picks the ETR fps sub-list that the spinner was
                // built from.
                currentChannel.setEtrFps(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrFps().getRanges().get(etrIndex).get(etrFpsIndex));
                return;
            case SettingItemType.ETR_VIDEO_ENCODE_TYPE:
                int eveTypeIndex = (int) value;
                if (-1 == eveTypeIndex) {
                    return;
                }
                currentChannel.setEtrVideoEncodeType(channelItems.getItems().getEtrVideoEncodeType().getItems().get(eveTypeIndex));
                return;
            case SettingItemType.ETR_BITRATE_CONTROL:
                int etrBitrateControlIndex = (int) value;
                if (-1 == etrBitrateControlIndex) {
                    return;
                }
                // Unlike the main bitrate control, a missing stored ETR control is accepted and
                // simply replaced.
                if (currentChannel.getEtrBitrateControl() != null && currentChannel.getEtrBitrateControl().equals(channelItems.getItems().getEtrBitrateControl().getItems().get(etrBitrateControlIndex))) {
                    return;
                }
                // The rebuild adds or removes the ETR video quality row.
                currentChannel.setEtrBitrateControl(channelItems.getItems().getEtrBitrateControl().getItems().get(etrBitrateControlIndex));
                break;
            case SettingItemType.ETR_VIDEO_QUALITY:
                int etrVideoQualityIndex = (int) value;
                if (-1 == etrVideoQualityIndex) {
                    return;
                }
                currentChannel.setEtrVideoQuality(channelItems.getItems().getEtrVideoQuality().getItems().get(etrVideoQualityIndex));
                return;
            case SettingItemType.ETR_BITRATE_MODE:
                int etrBitrateModeIndex = (int) value;
                if (-1 == etrBitrateModeIndex) {
                    return;
                }
                if (currentChannel.getEtrBitrateMode().equals(channelItems.getItems().getEtrBitrateMode().getItems().get(etrBitrateModeIndex))) {
                    return;
                }
                // The rebuild swaps the ETR bitrate between the spinner and the edit row.
                currentChannel.setEtrBitrateMode(channelItems.getItems().getEtrBitrateMode().getItems().get(etrBitrateModeIndex));
                break;
            case SettingItemType.ETR_BITRATE:
                int etrBitrateIndex = (int) value;
                if (-1 == etrBitrateIndex) {
                    return;
                }
                currentChannel.setEtrBitrate(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(etrIndex).get(etrBitrateIndex));
                return;
            case SettingItemType.ETR_STREAM_TYPE:
                int streamTypeIndex = (int) value;
                if (-1 == streamTypeIndex) {
                    return;
                }
                currentChannel.setEtrStreamType(channelItems.getItems().getEtrStreamType().getItems().get(streamTypeIndex));
                return;
            case SettingItemType.RESOLUTION_MODE:
                int resolutionModeIndex = (int) value;
                if (-1 == resolutionModeIndex) {
                    return;
                }
                currentChannel.setResolutionMode(channelItems.getItems().getResolutionMode().getItems().get(resolutionModeIndex));
                return;
            case SettingItemType.AUDIO:
                // Switch rows pass the new Boolean. No other row depends on audio, so there is no
                // rebuild.
                currentChannel.setAudio((Boolean) value);
                return;
            case SettingItemType.ETR_AUDIO:
                currentChannel.setEtrAudio((Boolean) value);
                return;
            case SettingItemType.ETR:
                // Compares the stored Boolean with the passed value. Turning ETR on or off
                // rebuilds the list to add or remove the ETR section and the top stream type row.
                if (currentChannel.getEtr().equals(value)) {
                    return;
                }
                currentChannel.setEtr((Boolean) value);
                break;
            case SettingItemType.FRAME_INTERVAL:
                // Spinner index 0 stands for interval 1, since getFrameInterval lists 1 up to
                // fps*4; e.g. index 49 stores 50.
                currentChannel.setFrameInterval((int) value + 1);
                return;
            case SettingItemType.ETR_CUSTOM_BITRATE:
            case SettingItemType.CUSTOM_BITRATE:
                // Both edit rows share this path. The flag picks either the ETR list at etrIndex
                // or the main list at resolutionIndex.
                boolean isEtrBitrate = position == SettingItemType.ETR_CUSTOM_BITRATE;
                List<Integer> customBitrate = isEtrBitrate
                        ? channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(etrIndex)
                        : channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(resolutionIndex);
                // The bounds are the smallest and largest listed bitrates, so any value between
                // them is accepted even if it is not in the list; e.g. a list of 512, 1024 and
                // 4096 accepts 2000.
                int min = Collections.min(customBitrate);
                int max = Collections.max(customBitrate);
                // Empty input leaves the stored custom bitrate unchanged.
                if (StringUtils.isEmpty((CharSequence) value)) return;
                int customValue;
                try {
                    customValue = Integer.parseInt((String) value);
                } catch (NumberFormatException e) {
                    // Unparsable text becomes 0 and is then judged by the range check below.
                    customValue = 0;
                }
                // Out-of-range input shows a toast and keeps the stored value; e.g. 5000 against a
                // maximum of 4096 is not stored.
                if (customValue < min || customValue > max) {
                    ToastUtils.showShort(R.string.IDS_SETTINGS_ERROR_VALUE_TOAST);
                    return;
                }
                if (isEtrBitrate) {
                    currentChannel.setEtrCustomBitrate(customValue);
                } else {
                    currentChannel.setCustomBitrate(customValue);
                }
                return;
            case SettingItemType.ENABLE_STREAM:
                // Only a real change is stored and rebuilt. The rebuild then sets disabled from
                // the new enable flag and passes it to every row that uses it.
                if (!currentChannel.getEnableStream().equals((Boolean) value)) {
                    currentChannel.setEnableStream((Boolean) value);
                    disabled = (Boolean) value;
                } else {
                    return;
                }
                break;
            // Other types, such as the read-only stream type rows and COPY, are ignored here.
            default:
                return;
        }


        // Single rebuild shared by every case that left the switch through break.
        initDada();
    }


    /**
     * Rebuilds the whole list for the selected channel and publishes it. The getters it calls also
     * set resolutionIndex, encodeTypeIndex and etrIndex, so the call order matters: resolution
     * before fps and bitrate, encode type before encode level, and ETR resolution before ETR fps
     * and bitrate.
     */
    private void initDada() {
        // Nothing is built until initItemData has supplied both beans.
        if (streamRange == null || streamResponse == null) {
            return;
        }
        List<MultiItemBase> stream = new ArrayList<>();
        List<String> channelKey = new ArrayList<>(streamRange.getChannelInfo().getItems().keySet());
        // Only channels that are not offline are listed
        channelKeys = new ArrayList<>();
        for (int i = 0; i < channelKey.size(); i++) {
            StreamResponseBean.ChannelInfoBean responseChannel = streamResponse.getChannelInfo().get(channelKey.get(i));
            // A channel is listed only if it has an entry in the response map and a status other
            // than offline.
            if (responseChannel != null && !STATUS_OFFLINE.equals(responseChannel.getStatus())) channelKeys.add(channelKey.get(i));
        }
        if (channelKeys.isEmpty()) {
            // Publishing an empty list clears the rows when no channel is online.
            itemsLiveData.setValue(stream);
            return;
        }
        // Clamps when the list of channels has shrunk, e.g. after the selected channel went
        // offline.
        if (channelPosition >= channelKeys.size()) {
            channelPosition = 0;
        }
        currentChannel = streamResponse.getChannelInfo().get(channelKeys.get(channelPosition));

        channelItems = streamRange.getChannelInfo().getItems().get(channelKeys.get(channelPosition));
        // The channel row is added only when the selected channel's range has items. Without them
        // the list starts at the next row.
        if (channelKeys.size() > 0 && channelItems.getItems() != null) {
            SpinnerItem channel = new SpinnerItem(SettingItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            channel.setItems(channelKeys);
            channel.getCheckedPosition().setValue(channelPosition);
            stream.add(channel);
        }
        // Read-only row with the main stream type, shown only while ETR is on.
        if (currentChannel.getEtr() != null && currentChannel.getEtr()) {
            stream.add(new TextItem(SettingItemType.STREAM_TYPE, StringUtils.getString(R.string.LIVE_STREAM_STREAM_TYPE), new MutableLiveData<>(currentChannel.getStreamType())));
        }

        if (currentChannel.getEnableStream() != null) {
            SwitchItem enable_stream = new SwitchItem(SettingItemType.ENABLE_STREAM, StringUtils.getString(R.string.IDS_ENABLE));
            enable_stream.getLabelValue().setValue(currentChannel.getEnableStream());
            // disabled follows the enable switch here. When the channel has no enable flag, the
            // value from the previous rebuild stays.
            disabled = !currentChannel.getEnableStream();
            stream.add(enable_stream);
        }


        SpinnerItem resolution = getResolutionSpinnerData();
        if (resolution != null) {
            stream.add(resolution);
        }

        SpinnerItem videoCodeType = getVideoCodeType();
        if (videoCodeType != null) {
            stream.add(videoCodeType);
        }
        SpinnerItem videoCodeLevel = getVideoCodeLevel();
        // Clearing the flag right after the level row is built limits the first-level reset to
        // exactly one rebuild.
        encodeTypeChanged = false;
        if (videoCodeLevel != null) {
            stream.add(videoCodeLevel);
        }
        SpinnerItem fps = getFpsSpinnerData();
        if (fps != null) {
            stream.add(fps);
        }
        SpinnerItem bitrateControl = getBitrateControl();
        if (bitrateControl != null) {
            stream.add(bitrateControl);
        }
        // The quality row follows the bitrate control row and exists only for VBR.
        if (BITRATE_CONTROL_VBR.equals(currentChannel.getBitrateControl())) {
            SpinnerItem videoQuality = getVideoQuality();
            if (videoQuality != null) {
                stream.add(videoQuality);
            }
        }
        SpinnerItem bitrateMode = getBitrateMode();
        if (bitrateMode != null) {
            stream.add(bitrateMode);
        }
        // A user-defined mode shows a numeric edit row for the custom bitrate. Any other mode
        // shows the spinner of listed bitrates.
        if (BITRATE_MODE_USER_DEFINED.equals(currentChannel.getBitrateMode())) {
            MultiItemBase bitrate = getEditBitrate();
            if (bitrate != null) {
                stream.add(bitrate);
            }
        } else {
            MultiItemBase bitrate = getBitrate();
            if (bitrate != null) {
                stream.add(bitrate);
            }
        }
        // The frame interval row comes after the bitrate rows and only for encode types listed in
        // the frame-interval ranges.
        if (showFrameInterval()) {
            SpinnerItem frame_interval = getFrameInterval();
            if (frame_interval != null) {
                stream.add(frame_interval);
            }
        }
        if (currentChannel.getAudio() != null) {
            SwitchItem audio = new SwitchItem(SettingItemType.AUDIO, StringUtils.getString(R.string.IDS_AUDIO));
            audio.getLabelValue().setValue(currentChannel.getAudio());
            audio.getDisable().setValue(disabled);
            stream.add(audio);
        }

        if (currentChannel.getEtr() != null) {
            // The ETR switch, like the channel and enable rows, is built without the disabled
            // flag.
            SwitchItem etr = new SwitchItem(SettingItemType.ETR, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_ETR));
            etr.getLabelValue().setValue(currentChannel.getEtr());
            stream.add(etr);
        }

        // The ETR section is built only while ETR is on. The ETR resolution row goes first because
        // it sets etrIndex for the ETR fps and bitrate rows.
        if (currentChannel.getEtr() != null && currentChannel.getEtr()) {
            stream.add(new TextItem(SettingItemType.STREAM_TYPE, StringUtils.getString(R.string.LIVE_STREAM_STREAM_TYPE), new MutableLiveData<>(currentChannel.getEtrStreamType())));
            SpinnerItem etr_resolution = getEtrResolutionSpinnerData();
            if (etr_resolution != null) {
                stream.add(etr_resolution);
            }

            SpinnerItem etr_video_encode_type = getEtrVideoEncodeType();
            if (etr_video_encode_type != null) {
                stream.add(etr_video_encode_type);
            }

            SpinnerItem etr_fps = getEtrFpsSpinnerData();
            if (etr_fps != null) {
                stream.add(etr_fps);
            }

            SpinnerItem etr_bitrate_control = getEtrBitrateControl();
            if (etr_bitrate_control != null) {
                stream.add(etr_bitrate_control);
            }
            if (BITRATE_CONTROL_VBR.equals(currentChannel.getEtrBitrateControl())) {
                SpinnerItem etr_video_quality = getEtrVideoQuality();
                if (etr_video_quality != null) {
                    stream.add(etr_video_quality);
                }
            }
            SpinnerItem etr_bitrate_mode = getEtrBitrateModel();
            if (etr_bitrate_mode != null) {
                stream.add(etr_bitrate_mode);
            }
            if (BITRATE_MODE_USER_DEFINED.equals(currentChannel.getEtrBitrateMode())) {
                MultiItemBase etr_bitrate = getEditEtrBitrate();
                if (etr_bitrate != null) {
                    stream.add(etr_bitrate);
                }
            } else {
                MultiItemBase etr_bitrate = getEtrBitrate();
                if (etr_bitrate != null) {
                    stream.add(etr_bitrate);
                }
            }
            if (currentChannel.getEtrAudio() != null) {
                SwitchItem etr_audio = new SwitchItem(SettingItemType.ETR_AUDIO, StringUtils.getString(R.string.IDS_AUDIO));
                etr_audio.getLabelValue().setValue(currentChannel.getEtrAudio());
                stream.add(etr_audio);
            }

        }
        // The copy row needs both the device-wide support flag and copy info on the selected
        // channel.
        if (streamRange.getSupportCopy() != null && streamRange.getSupportCopy() && currentChannel.getCopyCh() != null) {
            SkipItem skipItem_copy = new SkipItem(SettingItemType.COPY, StringUtils.getString(R.string.IDS_COPY));
            stream.add(skipItem_copy);
        }
        itemsLiveData.setValue(stream);
    }

    /**
     * Reads only the first stream-info entry. It sets etrIndex for the ETR fps and bitrate rows; a
     * stored value that is not listed maps to 0, so the spinner checks the first entry.
     */
    @Nullable
    private SpinnerItem getEtrResolutionSpinnerData() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems())) {
            return null;
        }
        if (channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution() == null || CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems())) {
            return null;
        }
        List<String> valueRange = channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems();
        etrIndex = valueRange.indexOf(currentChannel.getEtrResolution());
        if (etrIndex == -1) {
            etrIndex = 0;
        }
        SpinnerItem resolution = new SpinnerItem(SettingItemType.ETR_RESOLUTION, StringUtils.getString(R.string.LIVE_STREAM_RESOLUTION));
        resolution.setItems(valueRange);
        resolution.getDisable().setValue(disabled);
        resolution.getCheckedPosition().setValue(etrIndex);
        return resolution;
    }

    /**
     * Numeric edit row for a user-defined ETR bitrate, bounded by the min and max of the ETR list
     * at etrIndex, the same bounds setItemData enforces. Nothing is built when the channel has no
     * custom ETR bitrate.
     */
    @Nullable
    private RemoteSettingEditTipsItem getEditEtrBitrate() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems())) {
            return null;
        }
        if (channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate() == null) {
            return null;
        }
        if (currentChannel.getEtrCustomBitrate() == null || CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges())) {
            return null;
        }
        List<Integer> valueRange = channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(etrIndex);
        RemoteSettingEditTipsItem editTips = new RemoteSettingEditTipsItem(SettingItemType.ETR_CUSTOM_BITRATE, StringUtils.getString(R.string.LIVE_STREAM_BIT_RATE));
        editTips.getLabelValue().setValue(String.valueOf(currentChannel.getEtrCustomBitrate()));
        editTips.setMin(Collections.min(valueRange));
        editTips.setMax(Collections.max(valueRange));
        editTips.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTips.setRegexType(12);
        return editTips;
    }

    /**
     * Spinner of the ETR bitrates at etrIndex, as strings. A stored bitrate that is not in the
     * list checks the last entry; e.g. with 256, 512 and 1024 listed and 768 stored it shows 1024,
     * while the stored value stays 768 until the user picks.
     */
    @Nullable
    private SpinnerItem getEtrBitrate() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems())) {
            return null;
        }
        if (channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate() == null || CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges())) {
            return null;
        }
        List<Integer> mBitrateValueRange = channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(etrIndex);

        SpinnerItem bitrate = new SpinnerItem(SettingItemType.ETR_BITRATE, StringUtils.getString(R.string.LIVE_STREAM_BIT_RATE));
        List<String> valueRange = new ArrayList<>();
        for (int i = 0; i < mBitrateValueRange.size(); i++) {
            valueRange.add(String.valueOf(mBitrateValueRange.get(i)));
        }
        bitrate.setItems(valueRange);
        bitrate.getDisable().setValue(disabled);
        int etrBitrateIndex = mBitrateValueRange.indexOf(currentChannel.getEtrBitrate());
        bitrate.getCheckedPosition().setValue(etrBitrateIndex == -1 ? valueRange.size() - 1 : etrBitrateIndex);
        return bitrate;
    }

    /**
     * Like the other list rows, it is skipped when the range has no choices, and its checked
     * position is -1 when the stored value is not among them.
     */
    @Nullable
    private SpinnerItem getEtrBitrateModel() {
        if (channelItems.getItems() == null || channelItems.getItems().getEtrBitrateMode() == null || CollectionUtils.isEmpty(channelItems.getItems().getEtrBitrateMode().getItems())) {
            return null;
        }
        List<String> valueRange = channelItems.getItems().getEtrBitrateMode().getItems();
        SpinnerItem bitrate_mode = new SpinnerItem(SettingItemType.ETR_BITRATE_MODE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_BITRATE_MODE));
        bitrate_mode.setItems(valueRange);
        bitrate_mode.getDisable().setValue(disabled);
        bitrate_mode.getCheckedPosition().setValue(valueRange.indexOf(currentChannel.getEtrBitrateMode()));
        return bitrate_mode;
    }

    /**
     * Built only when the ETR bitrate control is VBR. It takes its choices directly from the range
     * list.
     */
    @Nullable
    private SpinnerItem getEtrVideoQuality() {
        if (channelItems.getItems() == null || channelItems.getItems().getEtrVideoQuality() == null || CollectionUtils.isEmpty(channelItems.getItems().getEtrVideoQuality().getItems())) {
            return null;
        }
        List<String> valueRange = channelItems.getItems().getEtrVideoQuality().getItems();

        SpinnerItem video_quality = new SpinnerItem(SettingItemType.ETR_VIDEO_QUALITY, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY));
        video_quality.setItems(valueRange);
        video_quality.getDisable().setValue(disabled);
        video_quality.getCheckedPosition().setValue(valueRange.indexOf(currentChannel.getEtrVideoQuality()));
        return video_quality;
    }

    /**
     * Choosing here rebuilds the list through setItemData, which toggles the ETR quality row.
     */
    @Nullable
    private SpinnerItem getEtrBitrateControl() {
        if (channelItems.getItems() == null || channelItems.getItems().getEtrBitrateControl() == null || CollectionUtils.isEmpty(channelItems.getItems().getEtrBitrateControl().getItems())) {
            return null;
        }
        List<String> valueRange = channelItems.getItems().getEtrBitrateControl().getItems();

        SpinnerItem bitrate_control = new SpinnerItem(SettingItemType.ETR_BITRATE_CONTROL, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_BITRATE_CONTROL));
        bitrate_control.setItems(valueRange);
        bitrate_control.getDisable().setValue(disabled);
        bitrate_control.getCheckedPosition().setValue(valueRange.indexOf(currentChannel.getEtrBitrateControl()));
        return bitrate_control;
    }

    /**
     * The ETR fps choices are the sub-list at etrIndex, so this must run after
     * getEtrResolutionSpinnerData in the same rebuild.
     */
    @Nullable
    private SpinnerItem getEtrFpsSpinnerData() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems())) {
            return null;
        }
        if (channelItems.getItems().getStreaminfo().getItems().get(0).getEtrFps() == null || CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrFps().getRanges())) {
            return null;
        }

        List<Integer> etrFpsRange = channelItems.getItems().getStreaminfo().getItems().get(0).getEtrFps().getRanges().get(etrIndex);
        SpinnerItem fps = new SpinnerItem(SettingItemType.ETR_FPS, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_FPS));
        List<String> fpsRange = new ArrayList<>();
        for (int i = 0; i < etrFpsRange.size(); i++) {
            fpsRange.add(String.valueOf(etrFpsRange.get(i)));
        }
        fps.setItems(fpsRange);
        fps.getDisable().setValue(disabled);
        fps.getCheckedPosition().setValue(etrFpsRange.indexOf(currentChannel.getEtrFps()));
        return fps;
    }

    /**
     * Unlike the main encode type, changing this does not touch any encode level or index field.
     */
    @Nullable
    private SpinnerItem getEtrVideoEncodeType() {
        if (channelItems.getItems() == null || channelItems.getItems().getEtrVideoEncodeType() == null || CollectionUtils.isEmpty(channelItems.getItems().getEtrVideoEncodeType().getItems())) {
            return null;
        }
        List<String> valueRange = channelItems.getItems().getEtrVideoEncodeType().getItems();
        SpinnerItem encodeType = new SpinnerItem(SettingItemType.ETR_VIDEO_ENCODE_TYPE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_CODE_TYPE));
        encodeType.setItems(valueRange);
        encodeType.getDisable().setValue(disabled);
        encodeType.getCheckedPosition().setValue(valueRange.indexOf(currentChannel.getEtrVideoEncodeType()));
        return encodeType;
    }

    @Nullable
    private SpinnerItem getEtrStreamType() {
        if (channelItems.getItems() == null || channelItems.getItems().getEtrStreamType() == null || CollectionUtils.isEmpty(channelItems.getItems().getEtrStreamType().getItems())) {
            return null;
        }
        List<String> valueRange = channelItems.getItems().getEtrStreamType().getItems();

        SpinnerItem stream_type = new SpinnerItem(SettingItemType.ETR_STREAM_TYPE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_I_FRAME_INTERVAL));
        stream_type.setItems(valueRange);
        stream_type.getDisable().setValue(disabled);
        stream_type.getCheckedPosition().setValue(valueRange.indexOf(currentChannel.getEtrStreamType()));
        return stream_type;
    }

    @Nullable
    private SpinnerItem getResolutionMode() {
        if (channelItems.getItems() == null || channelItems.getItems().getResolutionMode() == null || CollectionUtils.isEmpty(channelItems.getItems().getResolutionMode().getItems())) {
            return null;
        }
        List<String> valueRange = channelItems.getItems().getResolutionMode().getItems();
        SpinnerItem resolutionMode = new SpinnerItem(SettingItemType.RESOLUTION_MODE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_RESOLUTION_MODE));
        resolutionMode.setItems(valueRange);
        resolutionMode.getDisable().setValue(disabled);
        resolutionMode.getCheckedPosition().setValue(valueRange.indexOf(currentChannel.getResolutionMode()));
        return resolutionMode;
    }

    /**
     * resolutionIndex is clamped to 0 for the sub-list lookups, while the checked position keeps
     * the raw result. A stored resolution missing from the list therefore uses the first fps and
     * bitrate lists but shows no selected entry.
     */
    @Nullable
    private SpinnerItem getResolutionSpinnerData() {
        if (channelItems.getItems() == null || CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems())) {
            return null;
        }
        if (channelItems.getItems().getStreaminfo().getItems().get(0) == null || channelItems.getItems().getStreaminfo().getItems().get(0).getResolution() == null) {
            return null;
        }
        List<String> valueRange = channelItems.getItems().getStreaminfo().getItems().get(0).getResolution().getItems();
        resolutionIndex = Math.max(valueRange.indexOf(currentChannel.getResolution()), 0);
        SpinnerItem resolution = new SpinnerItem(SettingItemType.RESOLUTION, StringUtils.getString(R.string.LIVE_STREAM_RESOLUTION));
        resolution.setItems(valueRange);
        resolution.getDisable().setValue(disabled);
        resolution.getCheckedPosition().setValue(valueRange.indexOf(currentChannel.getResolution()));
        return resolution;
    }


    /**
     * Levels come as one list per encode type, picked by the encodeTypeIndex set just before in
     * getVideoCodeType. A list that is empty or starts with an empty entry yields no row.
     */
    @Nullable
    private SpinnerItem getVideoCodeLevel() {
        if (channelItems.getItems() == null || channelItems.getItems().getVideoEncodeLevel() == null) {
            return null;
        }
        List<String> codeTypeRange = channelItems.getItems().getVideoEncodeLevel().getRanges().get(encodeTypeIndex);
        if (codeTypeRange.size() <= 0 || codeTypeRange.get(0).equals("")) {
            return null;
        }
        SpinnerItem videoCodeType = new SpinnerItem(SettingItemType.VIDEO_ENCODE_LEVEL, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_ENCODE_LEVEL));
        videoCodeType.setItems(codeTypeRange);
        videoCodeType.getDisable().setValue(disabled);
        int codeTypeIndex = codeTypeRange.indexOf(currentChannel.getVideoEncodeLevel());
        // After an encode type change the first level is both checked and written to the channel,
        // so the stored level is always one from the new type's list. Otherwise the stored level
        // is looked up as usual.
        int selection = encodeTypeChanged ? 0 : codeTypeIndex;
        if (encodeTypeChanged) {
            currentChannel.setVideoEncodeLevel(codeTypeRange.get(0));
        }
        videoCodeType.getCheckedPosition().setValue(selection);
        return videoCodeType;
    }


    /**
     * Lists the intervals 1 up to four times the current fps, as strings; fps 25 gives 100
     * entries. The stored interval is found by its string form, so 50 is checked at index 49, and
     * setItemData adds 1 back.
     */
    @Nullable
    private SpinnerItem getFrameInterval() {
        if (currentChannel.getFps() == null) {
            return null;
        }
        // Choices run from 1 up to four times the frame rate
        List<String> fsValueRang = new ArrayList<>();
        int size = currentChannel.getFps() * 4;
        for (int i = 0; i < size; i++) {
            fsValueRang.add(String.valueOf(i + 1));
        }
        SpinnerItem frame_interval = new SpinnerItem(SettingItemType.FRAME_INTERVAL, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_I_FRAME_INTERVAL));
        frame_interval.setItems(fsValueRang);
        frame_interval.getDisable().setValue(disabled);
        frame_interval.getCheckedPosition().setValue(fsValueRang.indexOf(String.valueOf(currentChannel.getFrameInterval())));
        return frame_interval;
    }


    /**
     * Only the keys of the range's frame-interval map are compared with the current encode type;
     * the map's values are not read here.
     */
    private boolean showFrameInterval() {
        if (currentChannel.getVideoEncodeType() == null || channelItems.getItems() == null || channelItems.getItems().getFrameInterval() == null) {
            return false;
        }
        List<String> codeTypeRange = new ArrayList<>(channelItems.getItems().getFrameInterval().getItems().keySet());
        for (String item : codeTypeRange) {
            if (item.equals(currentChannel.getVideoEncodeType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Besides building the row, it sets encodeTypeIndex, which getVideoCodeLevel and the
     * encode-level setter use.
     */
    @Nullable
    private SpinnerItem getVideoCodeType() {
        if (channelItems.getItems() == null || CollectionUtils.isEmpty(channelItems.getItems().getVideoEncodeType().getItems())) {
            return null;
        }
        List<String> codeTypeRange = channelItems.getItems().getVideoEncodeType().getItems();
        encodeTypeIndex = codeTypeRange.indexOf(currentChannel.getVideoEncodeType());
        SpinnerItem videoCodeType = new SpinnerItem(SettingItemType.VIDEO_ENCODE_TYPE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_CODE_TYPE));
        videoCodeType.setItems(codeTypeRange);
        videoCodeType.getDisable().setValue(disabled);
        videoCodeType.getCheckedPosition().setValue(codeTypeRange.indexOf(currentChannel.getVideoEncodeType()));
        return videoCodeType;
    }

    /**
     * The fps choices are the sub-list at resolutionIndex, so this must run after
     * getResolutionSpinnerData in the same rebuild.
     */
    @Nullable
    private SpinnerItem getFpsSpinnerData() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems())) {
            return null;
        }
        if (channelItems.getItems().getStreaminfo().getItems().get(0).getFps() == null || CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getFps().getRanges())) {
            return null;
        }
        List<Integer> mFpsValueRange = channelItems.getItems().getStreaminfo().getItems().get(0).getFps().getRanges().get(resolutionIndex);
        SpinnerItem fps = new SpinnerItem(SettingItemType.FPS, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_FPS));
        List<String> fsValueRang = new ArrayList<>();
        for (int i = 0; i < mFpsValueRange.size(); i++) {
            fsValueRang.add(String.valueOf(mFpsValueRange.get(i)));
        }
        fps.setItems(fsValueRang);
        fps.getDisable().setValue(disabled);
        fps.getCheckedPosition().setValue(mFpsValueRange.indexOf(currentChannel.getFps()));
        return fps;
    }


    /**
     * Choosing here rebuilds the list, which decides whether the video quality row appears.
     */
    @Nullable
    private SpinnerItem getBitrateControl() {
        if (channelItems.getItems() == null || CollectionUtils.isEmpty(channelItems.getItems().getBitrateControl().getItems())) {
            return null;
        }
        List<String> bitrateControlItems = channelItems.getItems().getBitrateControl().getItems();
        SpinnerItem bitrateControl = new SpinnerItem(SettingItemType.BITRATE_CONTROL, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_BITRATE_CONTROL));
        bitrateControl.setItems(bitrateControlItems);
        bitrateControl.getDisable().setValue(disabled);
        bitrateControl.getCheckedPosition().setValue(bitrateControlItems.indexOf(currentChannel.getBitrateControl()));
        return bitrateControl;
    }

    @Nullable
    private SpinnerItem getVideoQuality() {
        if (channelItems.getItems() == null || CollectionUtils.isEmpty(channelItems.getItems().getVideoQuality().getItems())) {
            return null;
        }
        List<String> videoQualityItems = channelItems.getItems().getVideoQuality().getItems();
        SpinnerItem videoQuality = new SpinnerItem(SettingItemType.VIDEO_QUALITY, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY));
        videoQuality.setItems(videoQualityItems);
        videoQuality.getDisable().setValue(disabled);
        videoQuality.getCheckedPosition().setValue(videoQualityItems.indexOf(currentChannel.getVideoQuality()));
        return videoQuality;
    }

    /**
     * Choosing here rebuilds the list, which swaps between this spinner's bitrate row kinds.
     */
    @Nullable
    private SpinnerItem getBitrateMode() {
        if (channelItems.getItems() == null || (channelItems.getItems().getBitrateMode() == null || CollectionUtils.isEmpty(channelItems.getItems().getBitrateMode().getItems()))) {
            return null;
        }
        List<String> bitrateModeItems = channelItems.getItems().getBitrateMode().getItems();
        SpinnerItem bitrateMode = new SpinnerItem(SettingItemType.BITRATE_MODE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_BITRATE_MODE));
        bitrateMode.setItems(bitrateModeItems);
        bitrateMode.getDisable().setValue(disabled);
        bitrateMode.getCheckedPosition().setValue(bitrateModeItems.indexOf(currentChannel.getBitrateMode()));
        return bitrateMode;
    }

    /**
     * Numeric edit row for a user-defined bitrate, bounded by the min and max of the list at
     * resolutionIndex, the same bounds setItemData checks. Nothing is built when the channel has
     * no custom bitrate.
     */
    @Nullable
    private RemoteSettingEditTipsItem getEditBitrate() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems())) {
            return null;
        }
        if (channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate() == null) {
            return null;
        }
        if (currentChannel.getCustomBitrate() == null || CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges())) {
            return null;
        }
        List<Integer> bitrateRange = channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(resolutionIndex);
        RemoteSettingEditTipsItem bitrate = new RemoteSettingEditTipsItem(SettingItemType.CUSTOM_BITRATE, StringUtils.getString(R.string.LIVE_STREAM_BIT_RATE));
        bitrate.getLabelValue().setValue(String.valueOf(currentChannel.getCustomBitrate()));
        bitrate.setMin(Collections.min(bitrateRange));
        bitrate.setMax(Collections.max(bitrateRange));
        bitrate.setInputType(InputType.TYPE_CLASS_NUMBER);
        bitrate.setRegexType(12);
        return bitrate;
    }

    /**
     * Spinner of the bitrates at resolutionIndex, as strings. A stored bitrate that is not listed
     * checks the last entry; the stored value itself is left alone.
     */
    @Nullable
    private SpinnerItem getBitrate() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems())) {
            return null;
        }
        if (channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate() == null || CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges())) {
            return null;
        }
        List<Integer> mBitrateValueRange = channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(resolutionIndex);

        SpinnerItem bitrate = new SpinnerItem(SettingItemType.BITRATE, StringUtils.getString(R.string.LIVE_STREAM_BIT_RATE));
        List<String> valueRange = new ArrayList<>();
        for (int i = 0; i < mBitrateValueRange.size(); i++) {
            valueRange.add(String.valueOf(mBitrateValueRange.get(i)));
        }
        bitrate.setItems(valueRange);
        bitrate.getDisable().setValue(disabled);
        int bitrateIndex = mBitrateValueRange.indexOf(currentChannel.getBitrate());
        bitrate.getCheckedPosition().setValue(bitrateIndex == -1 ? valueRange.size() - 1 : bitrateIndex);
        return bitrate;
    }

    /**
     * Builds a new response holding only the online channels from channelKeys, mapped to the same
     * beans held in streamResponse; offline channels are left out.
     */
    public StreamResponseBean getResponseData() {
        Map<String, StreamResponseBean.ChannelInfoBean> channels = new ArrayMap<>();
        for (int i = 0; i < channelKeys.size(); i++) {
            channels.put(channelKeys.get(i), streamResponse.getChannelInfo().get(channelKeys.get(i)));
        }
        StreamResponseBean submitResponseBean = new StreamResponseBean();
        submitResponseBean.setChannelInfo(channels);
        return submitResponseBean;
    }

    /**
     * Copying is offered only when the selected channel carries copy info.
     */
    public boolean checkSupportCopy() {
        return currentChannel.getCopyCh() != null;
    }

    /**
     * Every response key, offline ones included, is passed as a candidate, together with the
     * device and the selected channel's copy info.
     */
    public ArrayList<String> getSupportCopyChannel() {
        ArrayList<String> targetChannelKeys = new ArrayList<>(streamResponse.getChannelInfo().keySet());
        return (ArrayList<String>) CopyChannelUtils.getSupportCopyChannelList(device, currentChannel.getCopyCh(), targetChannelKeys);
    }

    /**
     * Key of the selected channel. It relies on channelKeys from a rebuild that found at least one
     * online channel.
     */
    public String getCurrentChannel() {
        return channelKeys.get(channelPosition);
    }

    /**
     * Spreads selectKey's settings to each listed channel, skipping the source key and any target
     * missing from either map. Each target gets a copy of the source, with its own resolution,
     * fps, bitrate mode and bitrates, main and ETR, put back. Those are then replaced by the
     * source's values only where the target's ranges accept them, and the method ends with a
     * rebuild.
     */
    public void copy(String selectKey, List<String> channelKeys) {
        StreamResponseBean.ChannelInfoBean selectedChannel = streamResponse.getChannelInfo().get(selectKey);
        for (String channelKey : channelKeys) {
            if (selectKey.equals(channelKey)) continue;
            StreamRangeBean.ChannelInfoBean.ChannelItemsBean targetChannelItems = streamRange.getChannelInfo().getItems().get(channelKey);
            StreamResponseBean.ChannelInfoBean targetChannel = streamResponse.getChannelInfo().get(channelKey);
            if (targetChannel == null || targetChannelItems == null) continue;
            // The target keeps its own stream values unless the selected ones fit its ranges
            StreamResponseBean.ChannelInfoBean copyChannel = ObjectCopier.copy(selectedChannel);
            // Every field not restored here, such as encode type or audio, keeps the source's
            // value.
            copyChannel.setResolution(targetChannel.getResolution());
            copyChannel.setFps(targetChannel.getFps());
            copyChannel.setBitrateMode(targetChannel.getBitrateMode());
            copyChannel.setCustomBitrate(targetChannel.getCustomBitrate());
            copyChannel.setBitrate(targetChannel.getBitrate());
            copyChannel.setEtrResolution(targetChannel.getEtrResolution());
            copyChannel.setEtrFps(targetChannel.getEtrFps());
            copyChannel.setEtrBitrateMode(targetChannel.getEtrBitrateMode());
            copyChannel.setEtrCustomBitrate(targetChannel.getEtrCustomBitrate());
            copyChannel.setEtrBitrate(targetChannel.getEtrBitrate());
            try {
                // Each check sits inside the previous one. fps is tried only when the resolution
                // fits, using that resolution's index in the target list, and the bitrate only
                // when the mode fits. Example: the source resolution sits at target index 2 and
                // source fps 30 is in the target's fps list 2, so both are copied.
                if (targetChannelItems.getItems().getStreaminfo().getItems().get(0).getResolution().getItems().contains(selectedChannel.getResolution())) {
                    copyChannel.setResolution(selectedChannel.getResolution());
                    int targetResolutionIndex = targetChannelItems.getItems().getStreaminfo().getItems().get(0).getResolution().getItems().indexOf(selectedChannel.getResolution());
                    if (targetChannelItems.getItems().getStreaminfo().getItems().get(0).getFps().getRanges().get(targetResolutionIndex).contains(selectedChannel.getFps())) {
                        copyChannel.setFps(selectedChannel.getFps());
                        String copyBitrateMode = selectedChannel.getBitrateMode();
                        if (targetChannelItems.getItems().getBitrateMode().getItems().contains(copyBitrateMode)) {
                            copyChannel.setBitrateMode(copyBitrateMode);
                            List<Integer> bitrateRange = targetChannelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(targetResolutionIndex);
                            // Predefined mode needs the exact bitrate in the target list. Any
                            // other mode copies the custom bitrate when it lies between the list's
                            // min and max; e.g. a 1024 to 4096 range rejects 8192, and the target
                            // keeps its own value.
                            if ("Predefined".equals(copyBitrateMode)) {
                                if (bitrateRange.contains(selectedChannel.getBitrate())) {
                                    copyChannel.setBitrate(selectedChannel.getBitrate());
                                }
                            } else {
                                if (selectedChannel.getCustomBitrate() >= Collections.min(bitrateRange) && selectedChannel.getCustomBitrate() <= Collections.max(bitrateRange)) {
                                    copyChannel.setCustomBitrate(selectedChannel.getCustomBitrate());
                                }
                            }
                        }
                    }
                }

                // ETR values are handled only when both channels have an ETR flag, and its stream
                // values only when the source has ETR on. The checks are nested the same way,
                // using the ETR lists.
                if (targetChannel.getEtr() != null && selectedChannel.getEtr() != null) {
                    copyChannel.setEtr(selectedChannel.getEtr());
                    if (selectedChannel.getEtr() && targetChannelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems().contains(selectedChannel.getEtrResolution())) {
                        copyChannel.setEtrResolution(selectedChannel.getEtrResolution());
                        int targetEtrIndex = targetChannelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems().indexOf(selectedChannel.getEtrResolution());
                        if (targetChannelItems.getItems().getStreaminfo().getItems().get(0).getEtrFps().getRanges().get(targetEtrIndex).contains(selectedChannel.getEtrFps())) {
                            copyChannel.setEtrFps(selectedChannel.getEtrFps());
                            String copyEtrBitrateMode = selectedChannel.getEtrBitrateMode();
                            if (targetChannelItems.getItems().getEtrBitrateMode().getItems().contains(copyEtrBitrateMode)) {
                                copyChannel.setEtrBitrateMode(copyEtrBitrateMode);
                                List<Integer> etrBitrateRange = targetChannelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(targetEtrIndex);
                                if ("Predefined".equals(copyEtrBitrateMode)) {
                                    if (etrBitrateRange.contains(selectedChannel.getEtrBitrate())) {
                                        copyChannel.setEtrBitrate(selectedChannel.getEtrBitrate());
                                    }
                                } else if (selectedChannel.getEtrCustomBitrate() != null && selectedChannel.getEtrCustomBitrate() >= Collections.min(etrBitrateRange) && selectedChannel.getEtrCustomBitrate() <= Collections.max(etrBitrateRange)) {
                                    copyChannel.setEtrCustomBitrate(selectedChannel.getEtrCustomBitrate());
                                }
                            }
                        }
                    }
                }
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                AppLog.e(TAG, "copy err: " + e.getMessage());
            }
            // Replaces the target's bean in the map. Any field still pointing at the old bean only
            // sees the new one after the rebuild below fetches it again.
            streamResponse.getChannelInfo().put(channelKey, copyChannel);
        }
        // Rebuilds so the rows show the copied values for the selected channel.
        initDada();
    }
}
