/*
 * Renders an expandable list of stream settings: header rows show a setting's name and current
 * value, child rows offer choices, and normal rows hold an audio switch. Tapping a header expands
 * or collapses it, then scans the data for other expanded headers and collapses them. Picking a
 * child checks it, unchecks its siblings, writes a formatted value back to its header, updates the
 * StreamSetModel at channelNo, and for some choices posts an EventBus event before closing the
 * group. The bitrate lists, model list and channel number come through setters and must be set
 * before the user taps, because the click handlers read them.
 */
package com.dallatia.camviewplus.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamViewModelEvent;
import com.dallatia.camviewplus.model.StreamHeadModel;
import com.dallatia.camviewplus.model.StreamItemModel;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.StreamSwitchItemModel;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpandableStreamTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ExpandableStreamTypeAdapter.StreamViewHolder> {

    /**
     * View type ids, each mapped to a layout in the constructor; every entity's item type must be
     * one of these for convert to cast it correctly.
     */
    public static final int ITEM_TYPE_HEAD = 0;
    public static final int ITEM_TYPE_ITEM = 1;
    public static final int ITEM_TYPE_NORMAL = 2;

    /**
     * Bitrate strings per stream type; getBitrateIndex turns a chosen bitrate into its position in
     * the list for the current streamType.
     */
    private ArrayList<String> mainStreamBitList = new ArrayList<String>();
    private ArrayList<String> subStreamBitList = new ArrayList<String>();
    private ArrayList<String> mobileStreamBitList = new ArrayList<String>();
    /**
     * Starts as MainStream and is replaced when a header with a non-null type is bound or when a
     * child of the header at position 0 is picked.
     */
    private StreamType streamType = StreamType.MainStream;
    private List<StreamSetModel> streamSetModelList = null;
    /**
     * Index into streamSetModelList for the model that every handler here edits.
     */
    private int channelNo;

    public ExpandableStreamTypeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_HEAD, R.layout.item_stream_head);
        addItemType(ITEM_TYPE_ITEM, R.layout.item_stream_item);
        addItemType(ITEM_TYPE_NORMAL, R.layout.item_stream_normal);
    }

    @Override
    protected void convert(final StreamViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_HEAD:
                final StreamHeadModel headItem = (StreamHeadModel) item;
                helper.getView(R.id.layout_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, so it stays right
                        // after earlier expands or collapses have shifted rows.
                        int pos = helper.getAdapterPosition();
                        if (headItem.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i) != headItem && (mData.get(i) instanceof StreamHeadModel) && ((StreamHeadModel) mData.get(i)).isExpanded()) {
                                collapse(i, false);
                            }
                        }
                    }
                });
                ((TextView) helper.getView(R.id.tv_stream_head)).setText(headItem.getTypeName());
                ((TextView) helper.getView(R.id.tv_stream_head_value)).setText(headItem.getTypeValue());

                // Each header bind overwrites the adapter's streamType, so it follows the last
                // header bound that carries a type.
                StreamType type = headItem.getStreamType();
                if (type != null) {
                    this.streamType = headItem.getStreamType();
                }

                break;
            case ITEM_TYPE_ITEM:
                final StreamItemModel streamItem = (StreamItemModel) item;
                ((TextView) helper.getView(R.id.tv_stream_item)).setText(streamItem.getItem());

                CheckBox cb = helper.getView(R.id.cb_select);
                // The drawable, not the CheckBox's own checked flag, shows the selection, taken
                // from the model on every bind.
                cb.setButtonDrawable(streamItem.isChecked() ? R.drawable.ic_selected_on_green : R.drawable.ic_unselected);
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a child that is already checked does nothing; a choice can't be
                        // cleared by tapping it again.
                        if (!streamItem.isChecked()) {
                            streamItem.setChecked(true);
                            if (mData.get(streamItem.getParentPos()) instanceof StreamHeadModel) {
                                StreamHeadModel parent = (StreamHeadModel) mData.get(streamItem.getParentPos());
                                // The header's position picks how its value text is built:
                                // positions 0 and 1 copy the item, 2 shows item and max frame rate
                                // (item "25" with max 30 gives "25/30"), 3 adds "k" (item "2048"
                                // gives "2048k"). Other positions leave the header text unchanged.
                                switch (streamItem.getParentPos()) {
                                    case 0:
                                        streamType = streamItem.getStreamType();
                                        parent.setTypeValue(streamItem.getItem());
                                        break;
                                    case 1:
                                        parent.setTypeValue(streamItem.getItem());
                                        break;
                                    case 2:
                                        parent.setTypeValue(streamItem.getItem() + "/" + streamItem.getMaxFramerate());
                                        break;
                                    case 3:
                                        parent.setTypeValue(streamItem.getItem() + "k");
                                        break;
                                    default:
                                        break;
                                }
                                // Unchecks every other child of the same header, which keeps one
                                // choice per group.
                                for (int j = 0; j < parent.getSubItems().size(); j++) {
                                    if (parent.getSubItems().get(j) != streamItem) {
                                        parent.getSubItems().get(j).setChecked(false);
                                    }
                                }
                                // The child's own type decides what is stored: 0 only posts event
                                // 18, 1 stores the resolution index and posts event 19 with the
                                // list, 2 parses the item text as the frame rate, 3 stores the
                                // bitrate's index for the current streamType.
                                switch (streamItem.getType()) {
                                    case 0:
                                        EventBus.getDefault().post(new StreamViewModelEvent(18));
                                        break;
                                    case 1:
                                        streamSetModelList.get(channelNo).setResolutionSetIndex(streamItem.getResolutionsetIndex());
                                        EventBus.getDefault().post(new StreamViewModelEvent(19, streamSetModelList,streamItem.getResolutionsetIndex()));
                                        break;
                                    case 2:
                                        // Integer.parseInt throws NumberFormatException if the
                                        // item text isn't a plain integer.
                                        streamSetModelList.get(channelNo).setFps(Integer.parseInt(streamItem.getItem()));
                                        break;
                                    case 3:
                                        streamSetModelList.get(channelNo).setBitrate(getBitrateIndex(streamType, streamItem.getItem()));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // Collapses the group after a new choice is picked, even when the
                            // parent lookup above found no header.
                            collapse(streamItem.getParentPos(), false);
                        }
                    }
                });
                break;
            case ITEM_TYPE_NORMAL:
                if (item instanceof StreamSwitchItemModel) {
                    final StreamSwitchItemModel switchItem = (StreamSwitchItemModel) item;
                    helper.setText(R.id.item_label, switchItem.getLabel());
                    helper.setChecked(R.id.item_switch, switchItem.isSelected());

                    // The listener is set again on every bind, so it always acts on the item most
                    // recently bound to this row.
                    helper.setOnCheckedChangeListener(R.id.item_switch, (buttonView, isChecked) -> onAudioSwitchChanged(switchItem, buttonView, isChecked ));
                }
                break;
            default:
                break;
        }
    }

    private void onAudioSwitchChanged(StreamSwitchItemModel switchItem, CompoundButton buttonView, boolean isChecked) {
        switchItem.setSelected(isChecked);
        // The model keeps audio as an int, 1 for on and 0 for off.
        streamSetModelList.get(channelNo).setAudioSwitch(isChecked ? 1 : 0);
    }

    // Position of the bitrate in the list of the given stream type, or 0 if not found.
    private int getBitrateIndex(StreamType streamType, String bitrate) {
        // Example: with the sub stream list ["512","1024","2048"] and bitrate "1024" the result is
        // 1. A match at the first entry and no match both return 0.
        switch (streamType) {
            case MainStream:
                if (mainStreamBitList != null) {
                    for (int i = 0; i < mainStreamBitList.size(); i++) {
                        if (bitrate.equals(mainStreamBitList.get(i))) {
                            return i;
                        }
                    }
                }
                break;
            case SubStream:
                for (int i = 0; i < subStreamBitList.size(); i++) {
                    if (bitrate.equals(subStreamBitList.get(i))) {
                        return i;
                    }
                }
                break;
            case MobileStream:
                for (int i = 0; i < mobileStreamBitList.size(); i++) {
                    if (bitrate.equals(mobileStreamBitList.get(i))) {
                        return i;
                    }
                }
                break;
            default:
                break;
        }
        return 0;
    }

    public static class StreamViewHolder extends BaseViewHolder {

        public StreamViewHolder(View view) {
            super(view);
        }
    }

    public void setMainStreamBitList(ArrayList<String> mainStreamBitList) {
        this.mainStreamBitList = mainStreamBitList;
    }

    public void setSubStreamBitList(ArrayList<String> subStreamBitList) {
        this.subStreamBitList = subStreamBitList;
    }

    public void setMobileStreamBitList(ArrayList<String> mobileStreamBitList) {
        this.mobileStreamBitList = mobileStreamBitList;
    }

    public void setStreamSetModelList(List<StreamSetModel> streamSetModelList) {
        this.streamSetModelList = streamSetModelList;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public List<StreamSetModel> getStreamSetModelList() {
        return streamSetModelList;
    }

    public StreamType getStreamType() {
        return streamType;
    }
}
