/*
 * Builds and edits the stream settings of a live video channel for a data-bound panel. The panel
 * has main, sub and mobile stream buttons and a custom list. setLiveVideoViewViewModel caches the
 * channel and device and marks the supported and current stream types. The click handlers switch
 * streams through the injected StreamTypeUtil. initData queries the device's stream settings and
 * fills mData with a header per section: stream type, resolution, frame rate, bitrate and optional
 * audio. changeFrameBitRateList rebuilds the frame-rate and bitrate headers when the resolution
 * changes. save serializes the adapter's edited settings, sends them on an IO thread, and on
 * success reapplies the stream type.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ExpandableStreamTypeAdapter;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.StreamHeadModel;
import com.dallatia.camviewplus.model.StreamItemModel;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.StreamSwitchItemModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.StreamTypeUtil;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.StreamItemComparator;
import com.dallatia.camviewplus.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class StreamTypeViewModel {

    /**
     * Injected by field, so it can still be null when methods run; changeStreamType and
     * refreshCustomList check for that before using it.
     */
    @Inject
    StreamTypeUtil mStreamTypeUtil;
    private Context mContext;

    /**
     * Visibility of the three stream buttons; refreshStreamType clears all three and then sets the
     * ones the channel lists as supported.
     */
    public final ObservableBoolean isShowMain = new ObservableBoolean(true);
    public final ObservableBoolean isShowSub = new ObservableBoolean(true);
    public final ObservableBoolean isShowMobile = new ObservableBoolean(true);
    public final ObservableBoolean isShowCustomBtn = new ObservableBoolean(true);
    //设置按钮的选中情况
    public final ObservableBoolean isCheckMain = new ObservableBoolean(false);
    public final ObservableBoolean isCheckSub = new ObservableBoolean(false);
    public final ObservableBoolean isCheckMobile = new ObservableBoolean(false);

    /**
     * Set by clickCustom and reset to false whenever a new live view model is attached.
     */
    public final ObservableBoolean isShowCustomView = new ObservableBoolean(false);

    //Main item
    public final ObservableInt textMainColor;
    //Sub item
    public final ObservableInt textSubColor;
    //Mobile item
    public final ObservableInt textMobileColor;
    //自定义
    public final ObservableInt customStreamColor;

    /**
     * Bitrate values loaded from string-array resources. Position i in each list pairs with bit i
     * of the device's bitrate mask, and entries are parsed as integers, so they must be numeric
     * strings.
     */
    public ArrayList<String> mainStreamList = new ArrayList<>();
    public ArrayList<String> subStreamList = new ArrayList<>();
    public ArrayList<String> mobileStreamList = new ArrayList<>();

    private StreamItemComparator mStreamItemComparator = new StreamItemComparator();

    /**
     * Rows handed to the expandable adapter. In the full layout they are stream type at index 0,
     * resolution at 1, frame rate at 2, bitrate at 3, then audio. changeFrameBitRateList reads
     * indices 2 and 3 directly.
     */
    private List<MultiItemEntity> mData = new ArrayList<>();
    private ExpandableStreamTypeAdapter mAdapter;
    /**
     * Result of the last queryStream call, indexed by channel number; null until initData runs.
     */
    private List<StreamSetModel> streamSetModelList = null;
    /**
     * Channel number taken from the channel model in initData. It indexes both the queried list
     * and the adapter's list in save.
     */
    private int channelNo = 0;

    private RSChannel mRSChannel;
    private RSDevice mRSDevice;

    private ProgressDialog waitDialog;

    @Inject
    public StreamTypeViewModel(Context context) {
        this.mContext = context;
        initBitrateList();
        int color = ContextCompat.getColor(mContext, R.color.item_text_color);
        textMainColor = new ObservableInt(color);
        textSubColor = new ObservableInt(color);
        textMobileColor = new ObservableInt(color);
        customStreamColor = new ObservableInt(color);
    }

    /**
     * Clears each list before filling it, so calling this again cannot duplicate entries.
     */
    private void initBitrateList() {
        //初始化码率列表
        mainStreamList.clear();
        String[] mainBitrates = mContext.getResources().getStringArray(R.array.ipc_mainstream_bitrate_arr_sel);
        mainStreamList.addAll(Arrays.asList(mainBitrates));

        subStreamList.clear();
        String[] subStreamListLists = mContext.getResources().getStringArray(R.array.ipc_substream_bitrate_arr_sel);
        subStreamList.addAll(Arrays.asList(subStreamListLists));

        mobileStreamList.clear();
        String[] mobileBitrates = mContext.getResources().getStringArray(R.array.ipc_mobilestream_bitrate_arr_sel);
        mobileStreamList.addAll(Arrays.asList(mobileBitrates));
    }

    /**
     * Builds the stream-type section from the channel's supported streams, in the order the
     * channel reports them. Only the entry equal to sType is checked, and only that entry sets the
     * header's value and stream type. If sType is not supported, no entry is checked.
     */
    private void addStreamTypeList(RSChannel rsChannel, RSDefine.StreamType sType) {
        StreamHeadModel streamTypeModel = new StreamHeadModel();
        streamTypeModel.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_STREAM));
        StreamItemModel model = null;
        for (RSDefine.StreamType streamType : rsChannel.getSupportStreams()) {
            if (streamType == StreamType.MainStream) {
                model = generationStreamTypeItem(mContext.getString(R.string.LIVE_STREAM_MAIN), StreamType.MainStream);
                if (sType == StreamType.MainStream) {
                    model.setChecked(true);
                    streamTypeModel.setTypeValue(model.getItem());
                    streamTypeModel.setStreamType(streamType);
                }
                streamTypeModel.addSubItem(model);
            } else if (streamType == StreamType.SubStream) {
                model = generationStreamTypeItem(mContext.getString(R.string.LIVE_STREAM_SUB), StreamType.SubStream);
                if (sType == StreamType.SubStream) {
                    model.setChecked(true);
                    streamTypeModel.setTypeValue(model.getItem());
                    streamTypeModel.setStreamType(streamType);
                }
                streamTypeModel.addSubItem(model);
            } else if (streamType == StreamType.MobileStream) {
                model = generationStreamTypeItem(mContext.getString(R.string.LIVE_STREAM_MOBILE), StreamType.MobileStream);
                if (sType == StreamType.MobileStream) {
                    model.setChecked(true);
                    streamTypeModel.setTypeValue(model.getItem());
                    streamTypeModel.setStreamType(streamType);
                }
                streamTypeModel.addSubItem(model);
            }
        }
        mData.add(streamTypeModel);
    }

    /**
     * Parent position and type 0 tie these items to the stream-type header, which sits at mData
     * index 0.
     */
    private StreamItemModel generationStreamTypeItem(String item, RSDefine.StreamType streamType) {
        StreamItemModel model = new StreamItemModel();
        model.setItem(item);
        model.setParentPos(0);
        model.setType(0);
        model.setStreamType(streamType);
        return model;
    }

    /**
     * The header shows the first width and height pair. Entries with width 0 are skipped but keep
     * their original index. For example, widths [1920, 0, 1280] give items with indices 0 and 2,
     * so the check against getResolutionSetIndex still matches the right row.
     */
    private void addResolutionList(StreamSetModel model) {
        StreamHeadModel rlHeadModel = new StreamHeadModel();
        rlHeadModel.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_RESOLUTION));
        rlHeadModel.setResolutionHeight(model.getResolutionHight().get(0).getItem());
        rlHeadModel.setResolutionWidth(model.getResolutionWidth().get(0).getItem());
        mData.add(rlHeadModel);
        StreamItemModel rlItemModel;
        for (int i = 0; i < model.getResolutionWidth().size(); i++) {
            if (model.getResolutionWidth().get(i).getItem() != 0) {
                rlItemModel = generationResolutionItem(model, i);
                if (model.getResolutionSetIndex() == i) {
                    rlItemModel.setChecked(true);
                    rlHeadModel.setTypeValue(rlItemModel.getItem());
                }
                rlHeadModel.addSubItem(rlItemModel);
            }
        }
    }

    private StreamItemModel generationResolutionItem(StreamSetModel model, int position) {
        StreamItemModel item = new StreamItemModel();
        item.setResolutionWidth(model.getResolutionWidth().get(position).getItem());
        item.setResolutionHight(model.getResolutionHight().get(position).getItem());
        // 分辨率索引
        item.setResolutionsetIndex(position);
        // For example, width 1280 and height 720 give the label "1280 x 720".
        String resolutionStr = item.getResolutionWidth() + " x " + item.getResolutionHight();
        item.setItem(resolutionStr);

        item.setParentPos(1);
        item.setType(1);
        return item;
    }

    /**
     * Adds one item per whole number from the current resolution's minimum to its maximum frame
     * rate, inclusive. For example, min 1, max 25 and fps 15 give 25 items, with "15" checked and
     * the header value "15/25". If fps is outside the range, nothing is checked and the header
     * value stays unset.
     */
    private void addFrameRateList(StreamSetModel model) {
        StreamHeadModel frHeadModel = new StreamHeadModel();
        frHeadModel.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_RATE));
        frHeadModel.setFps(model.getFps());
        StreamItemModel frItemModel;
        int currResIndex = model.getResolutionSetIndex();
        for (int i = model.getFrameRateMin().get(currResIndex).getItem(); i <= model.getFrameRateMax().get(currResIndex).getItem(); i++) {
            frItemModel = generationFrameRateItem(model, currResIndex, i);
            if (model.getFps() == i) {
                frItemModel.setChecked(true);
                frHeadModel.setTypeValue(frItemModel.getItem() + "/" + model.getFrameRateMax().get(currResIndex).getItem());
                frHeadModel.setMaxFramerate(model.getFrameRateMax().get(currResIndex).getItem());
            }
            frHeadModel.addSubItem(frItemModel);
        }
        mData.add(frHeadModel);
    }

    private StreamItemModel generationFrameRateItem(StreamSetModel model, int resIndex, int position) {
        StreamItemModel item = new StreamItemModel();
        item.setItem(position + "");
        item.setParentPos(2);
        item.setType(2);
        // Each item carries the maximum for its resolution, so changeFrameBitRateList can rebuild
        // the header text from the item alone.
        item.setMaxFramerate(model.getFrameRateMax().get(resIndex).getItem());
        return item;
    }


    /**
     * The bitrate list is chosen by whichever isCheck flag is set. initData calls
     * changeStreamTypeStatus first so that a flag is set. If none is set, the header is added with
     * only its name.
     */
    private void addBitrateList(StreamSetModel model) {
        StreamHeadModel brHeadModel = new StreamHeadModel();
        brHeadModel.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_BITRATE));

        if (isCheckMain.get()) {
            brHeadModel = generationBitRateHeadAndItem(mainStreamList, model, brHeadModel);
            brHeadModel = setHeadModelParam(brHeadModel.getSubItems(), brHeadModel, model, mainStreamList);
        } else if (isCheckSub.get()) {
            brHeadModel = generationBitRateHeadAndItem(subStreamList, model, brHeadModel);
            brHeadModel = setHeadModelParam(brHeadModel.getSubItems(), brHeadModel, model, subStreamList);
        } else if (isCheckMobile.get()) {
            brHeadModel = generationBitRateHeadAndItem(mobileStreamList, model, brHeadModel);
            brHeadModel = setHeadModelParam(brHeadModel.getSubItems(), brHeadModel, model, mobileStreamList);
        }
        mData.add(brHeadModel);
    }

    /**
     * The device bitrate value is treated as an index into bitrateList and clamped. With 10
     * entries, 12 selects entry 9 and -1 selects entry 0. The mask for the current resolution then
     * decides which entries become items.
     */
    private StreamHeadModel generationBitRateHeadAndItem(List<String> bitrateList, StreamSetModel model, StreamHeadModel brHeadModel) {
        if (model.getBitrate() >= bitrateList.size()) {
            brHeadModel.setBitrate(Integer.valueOf(bitrateList.get(bitrateList.size() - 1)));
            brHeadModel.setTypeValue(bitrateList.get(bitrateList.size() - 1) + "k");
        } else if (model.getBitrate() < 0) {
            brHeadModel.setBitrate(Integer.valueOf(bitrateList.get(0)));
            brHeadModel.setTypeValue(bitrateList.get(0) + "k");
        } else {
            brHeadModel.setBitrate(Integer.valueOf(bitrateList.get(model.getBitrate())));
            brHeadModel.setTypeValue(bitrateList.get(model.getBitrate()) + "k");
        }
        StreamItemModel brItemModel;
        for (int i = 0; i < bitrateList.size(); i++) {
            //取当前bit位的值，为1表示支持该码率
            if ((model.getBitrateRange().get(model.getResolutionSetIndex()).getItem() >> i & 1L) == 1L) {
                brItemModel = generationBitRateItem(bitrateList.get(i));
                brHeadModel.addSubItem(brItemModel);
            }
        }
        //排序
        if (brHeadModel.getSubItems() != null && brHeadModel.getSubItems().size() > 0) {
            // Sorting reorders the items after they were picked by bit position. setHeadModelParam
            // then reads first and last by their positions in this sorted order.
            Collections.sort(brHeadModel.getSubItems(), mStreamItemComparator);
        }
        return brHeadModel;
    }

    /**
     * 生成可供选择的Bitrate项
     */
    private StreamItemModel generationBitRateItem(String bitrateItem) {
        StreamItemModel item = new StreamItemModel();
        item.setType(3);
        item.setItem(bitrateItem);
        item.setParentPos(3);
        return item;
    }

    /**
     * Does the same mask filtering and sorting as generationBitRateHeadAndItem, but for a given
     * resolution index. It does not recompute the header's bitrate, so the value set when the list
     * was first built is kept.
     */
    private StreamHeadModel changeBitRateHeadModel(List<String> bitrateList, StreamSetModel model, int resIndex, StreamHeadModel brHeadModel) {
        for (int i = 0; i < bitrateList.size(); i++) {
            //取当前bit位的值，为1表示支持该码率
            if ((model.getBitrateRange().get(resIndex).getItem() >> i & 1L) == 1L) {
                brHeadModel.addSubItem(generationBitRateItem(bitrateList.get(i)));
            }
        }
        //排序
        if (brHeadModel.getSubItems() != null && brHeadModel.getSubItems().size() > 0) {
            Collections.sort(brHeadModel.getSubItems(), mStreamItemComparator);
        }
        return brHeadModel;
    }

    /**
     * Checks one item to match the header bitrate. If the header value is at least the last item's
     * value, or the device index is out of range for streamList, the last item is checked. If it
     * is at most the first item's value, the first is checked. Otherwise the first exact match is
     * checked. For example, items [256, 512, 1024] with 512 check index 1 ("512k"), and with 2048
     * check "1024k". A value between items that matches none leaves nothing checked and the header
     * text unchanged.
     */
    private StreamHeadModel setHeadModelParam(List<StreamItemModel> bitrateInfoList, StreamHeadModel headModel, StreamSetModel setModel, ArrayList<String> streamList) {
        if (bitrateInfoList != null && bitrateInfoList.size() > 0) {
            int lastBitrateIndex = bitrateInfoList.size() - 1;
            for (int j = 0; j < bitrateInfoList.size(); j++) {
                if ((headModel.getBitrate() < Integer.parseInt(bitrateInfoList.get(lastBitrateIndex).getItem()))
                        && (setModel.getBitrate() < streamList.size())) {
                    if (headModel.getBitrate() <= Integer.parseInt(bitrateInfoList.get(0).getItem())
                    ) {
                        headModel.getSubItem(0).setChecked(true);
                        headModel.setTypeValue(headModel
                                .getSubItem(0).getItem()
                                + "k");
                        break;
                    } else if (headModel.getBitrate() == Integer
                            .parseInt(bitrateInfoList.get(j).getItem())) {
                        headModel.getSubItem(j).setChecked(true);
                        headModel.setTypeValue(headModel
                                .getSubItem(j).getItem()
                                + "k");
                        break;
                    }
                } else {
                    headModel.getSubItem(lastBitrateIndex).setChecked(true);
                    headModel.setTypeValue(headModel
                            .getSubItem(lastBitrateIndex).getItem()
                            + "k");
                    break;
                }
            }
        }
        return headModel;
    }

    /**
     * Maps a stream type to the message code passed to queryStream and setStream. Any other type
     * gives 0.
     */
    private int getMessageType(StreamType streamType) {
        int messageType = 0;
        if (streamType == RSDefine.StreamType.MainStream) {
            messageType = 570;
        } else if (streamType == RSDefine.StreamType.SubStream) {
            messageType = 571;
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            messageType = 572;
        }

        return messageType;
    }

    /**
     * 根据选中的分辨率索引更新自定义流的帧率和码率数据
     */
    public List<MultiItemEntity> changeFrameBitRateList(List<StreamSetModel> streamModels, int resolutionIndex, StreamType streamType) {
        //更新帧率数据
        if (mData.get(2) instanceof StreamHeadModel) {
            StreamSetModel setModel = streamModels.get(channelNo);
            StreamHeadModel frHeadModel = (StreamHeadModel) mData.get(2);
            frHeadModel.getSubItems().clear();
            frHeadModel.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_RATE));
            frHeadModel.setFps(streamModels.get(channelNo).getFps());

            StreamItemModel frItemModel;
            for (int i = setModel.getFrameRateMin().get(resolutionIndex).getItem(); i <= setModel.getFrameRateMax().get(resolutionIndex).getItem(); i++) {
                frItemModel = generationFrameRateItem(setModel, resolutionIndex, i);
                if (setModel.getFps() == i) {
                    frItemModel.setChecked(true);
                    // The maximum comes from the item, which generationFrameRateItem filled for
                    // resolutionIndex.
                    frHeadModel.setTypeValue(frItemModel.getItem() + "/" + frItemModel.getMaxFramerate());
                    frHeadModel.setMaxFramerate(frItemModel.getMaxFramerate());
                }
                frHeadModel.addSubItem(frItemModel);
            }
        }
        //更新码率数据
        if (mData.get(3) instanceof StreamHeadModel) {
            StreamSetModel setModel = streamModels.get(channelNo);
            StreamHeadModel headModel = (StreamHeadModel) mData.get(3);
            headModel.getSubItems().clear();
            headModel.setTypeName(mContext.getString(R.string.LIVE_STREAM_CUSTOM_BITRATE));
            headModel.setFps(streamModels.get(channelNo).getFps());
            // The bitrate list follows the streamType argument here, not the isCheck flags used in
            // addBitrateList.
            if (streamType == StreamType.MainStream) {
                headModel = changeBitRateHeadModel(mainStreamList, setModel, resolutionIndex, headModel);
                headModel = setHeadModelParam(headModel.getSubItems(), headModel, setModel, mainStreamList);
            } else if (streamType == StreamType.SubStream) {
                headModel = changeBitRateHeadModel(subStreamList, setModel, resolutionIndex, headModel);
                headModel = setHeadModelParam(headModel.getSubItems(), headModel, setModel, subStreamList);
            } else if (streamType == StreamType.MobileStream) {
                headModel = changeBitRateHeadModel(mobileStreamList, setModel, resolutionIndex, headModel);
                headModel = setHeadModelParam(headModel.getSubItems(), headModel, setModel, mobileStreamList);
            }
        }

        return mData;
    }

    /**
     * The button flags and colors are updated before the device switch, so the UI changes even if
     * the switch is skipped because mStreamTypeUtil is null.
     */
    public void clickMainStream() {
        onStreamTypeSelected(StreamType.MainStream);
        changeStreamType(StreamType.MainStream);
    }

    /**
     * Shows the custom panel, then rebuilds its data for the stream type that is currently
     * checked.
     */
    public void clickCustom() {
        isShowCustomView.set(true);
        refreshCustomList();
    }

    public void clickSubStream() {
        onStreamTypeSelected(StreamType.SubStream);
        changeStreamType(StreamType.SubStream);
    }

    public void clickMobileStream() {
        onStreamTypeSelected(StreamType.MobileStream);
        changeStreamType(StreamType.MobileStream);
    }

    /**
     * Requires setLiveVideoViewViewModel to have cached a channel and device first. The event is
     * posted with whatever streamSetModelList holds, even when no isCheck flag was set and
     * initData did not run.
     */
    private void refreshCustomList() {
        if (mRSDevice == null || mStreamTypeUtil == null || mRSChannel == null) {
            AppLog.e("StreamTypeViewModel", "mRSChannel is null");
            return;
        }

        if (isCheckMain.get()) {
            initData(mRSDevice, mRSChannel, StreamType.MainStream);
        } else if (isCheckSub.get()) {
            initData(mRSDevice, mRSChannel, StreamType.SubStream);
        } else if (isCheckMobile.get()) {
            initData(mRSDevice, mRSChannel, StreamType.MobileStream);
        }
        EventBus.getDefault().post(new StreamViewModelEvent(17, streamSetModelList));
    }

    private void showCustomBtn(boolean isShow) {
        this.isShowCustomBtn.set(isShow);
    }

    /**
     * A JSONException from the switch is printed and swallowed, so callers get no failure signal.
     */
    private void changeStreamType(StreamType streamType) {
        //切换码流
        if (mStreamTypeUtil == null) {
            return;
        }
        try {
            mStreamTypeUtil.changeStreamType(streamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<StreamSetModel> getStreamSetModelList() {
        return streamSetModelList;
    }

    public List<MultiItemEntity> getData() {
        return mData;
    }

    public RSChannel getRSChannel() {
        return mRSChannel;
    }

    public RSDevice getRSDevice() {
        return mRSDevice;
    }

    /**
     * Passing null only detaches the interface from the util. Otherwise the custom panel is hidden
     * first, so each attached view starts on the preset buttons. The button states are filled only
     * when the view model has a channel.
     */
    public void setLiveVideoViewViewModel(LiveVideoViewViewModel vm) {
        if (vm == null) {
            mStreamTypeUtil.setInterface(null);
        } else {
            //先重置之前的状态
            isShowCustomView.set(false);
            mStreamTypeUtil.setInterface(vm);
            //初始化StreamTypeView显示的数据
            if (vm.getRsChannel() != null) {
                mRSChannel = vm.getRsChannel();
                mRSDevice = vm.getRsChannel().getmDevice();
                refreshStreamType(mRSChannel.getSupportStreams());
                showCustomBtn(mRSChannel.isSupportCustomStream());
                // Marks the channel's current stream type as checked, without sending a switch to
                // the device.
                onStreamTypeSelected(mRSChannel.streamTypeObservable.get());
            }
        }
    }

    /**
     * 根据是否支持,来显示底下的Check项是否可作为选择
     */
    public void refreshStreamType(List<RSDefine.StreamType> streamTypes) {
        this.isShowMain.set(false);
        this.isShowSub.set(false);
        this.isShowMobile.set(false);

        for (RSDefine.StreamType type : streamTypes) {
            if (type == RSDefine.StreamType.MainStream) {
                this.isShowMain.set(true);
            } else if (type == RSDefine.StreamType.SubStream) {
                this.isShowSub.set(true);
            } else if (type == RSDefine.StreamType.MobileStream) {
                this.isShowMobile.set(true);
            }
        }
    }

    /**
     * 初始化自定义流码流数据
     */
    public List<MultiItemEntity> initData(RSDevice rsDevice, RSChannel rsChannel, StreamType streamType) {
        mData.clear();
        //先查询流设置的数据
        streamSetModelList = StreamTypeUtil.queryStream(rsDevice, getMessageType(streamType));
        if (streamSetModelList != null && streamSetModelList.size() > 0) {
            this.channelNo = rsChannel.getModel().getChannelNO();
            StreamSetModel model = streamSetModelList.get(rsChannel.getModel().getChannelNO());
            // In the reduced layout there are no stream-type or bitrate sections, so the
            // resolution header lands at index 0 and the frame-rate header at index 1.
            boolean isIuvsPro = checkIsIuvsProApp();
            //非IuvsPro才有选择码流
            if (!isIuvsPro) {
                addStreamTypeList(rsChannel, streamType);
            }
            addResolutionList(model);
            addFrameRateList(model);
            //非IuvsPro才有选择码流
            if (!isIuvsPro) {
                // Sets the isCheck flags before addBitrateList reads them, so the bitrate section
                // follows the stream type being built.
                changeStreamTypeStatus(streamType);
                addBitrateList(model);
            }
            // Audio is shown only when the model reports 1. The switch starts on when the audio
            // switch value is also 1.
            if (model.getHaveAudio() == 1) {
                StreamSwitchItemModel audioItemModel = new StreamSwitchItemModel(StringUtils.getStringByResId(R.string.LIVE_STREAM_CUSTOM_AUDIO), model.getAudioSwitch() == 1);
                mData.add(audioItemModel);
            }
        }
        return mData;
    }

    /**
     * Compares the running app's package name against one fixed id.
     */
    public boolean checkIsIuvsProApp() {
        if ("com.iuvspro.client".equals(AppUtils.getAppPackageName())) {
            return true;
        }
        return false;
    }

    private void onStreamTypeSelected(StreamType streamType) {
        this.changeStreamTypeStatus(streamType);
    }

    private void changeStreamTypeStatus(RSDefine.StreamType streamType) {
        if (RSDefine.StreamType.MainStream == streamType) {
            isCheckMain.set(true);
            isCheckSub.set(false);
            isCheckMobile.set(false);
            this.textMainColor.set(ContextCompat.getColor(mContext, R.color.white));
            this.textSubColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
            this.textMobileColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
        } else if (RSDefine.StreamType.SubStream == streamType) {
            this.isCheckMain.set(false);
            isCheckSub.set(true);
            isCheckMobile.set(false);
            this.textMainColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
            this.textSubColor.set(ContextCompat.getColor(mContext, R.color.white));
            this.textMobileColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
        } else if (RSDefine.StreamType.MobileStream == streamType) {
            this.isCheckMain.set(false);
            isCheckSub.set(false);
            isCheckMobile.set(true);
            this.textMainColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
            this.textSubColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
            this.textMobileColor.set(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    public void setStreamTypeAdapter(ExpandableStreamTypeAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * setStream runs on an IO thread and its value comes back on the main thread. Both outcomes
     * dismiss the wait dialog. A result of 0 counts as success; any other value, or an error,
     * shows the failure toast.
     */
    private void setCustomStreamParameter(RSDevice rsDevice, int messageType, String json, StreamType streamType) {
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> observableEmitter) throws Exception {
                        observableEmitter.onNext(StreamTypeUtil.setStream(rsDevice, messageType, json).getValue());
                    }
                })
                //在IO线程执行此方法
                .subscribeOn(Schedulers.io())
                //回调在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer returnResult) {
                        dismissLoadingDialog();
                        if (returnResult == 0) {
                            //设置完参数后重新设置码流参数
                            changeStreamTypeStatus(streamType);
                            changeStreamType(streamType);
                            ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
                        } else {
                            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //保存自定义码流的数据到设备
    public void save() {
        if (mAdapter.getStreamSetModelList() != null && mAdapter.getStreamSetModelList().size() > 0) {
            showLoadingDialog();
            mAdapter.getStreamSetModelList().get(channelNo).setBitRateMode(0);
            int messageType = getMessageType(mAdapter.getStreamType());
            String str = new Gson().toJson(mAdapter.getStreamSetModelList());
            setCustomStreamParameter(mRSDevice, messageType, str, mAdapter.getStreamType());

            // Runs right after the request is issued, so the button selection changes before the
            // device has answered.
            onStreamTypeSelected(mAdapter.getStreamType());
        }
    }

    /**
     * The dialog is created lazily and cannot be cancelled by the user. Because
     * dismissLoadingDialog clears the reference, the next save builds a new dialog.
     */
    private void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(mContext);
            waitDialog.setCancelable(false);
        }
        waitDialog.show();
    }

    private void dismissLoadingDialog() {
        if (waitDialog == null) {
            return;
        }
        // The reference is cleared only when the dialog was showing. A dialog that was created but
        // hidden is kept for reuse.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    public int getChannelNo() {
        return channelNo;
    }
}
