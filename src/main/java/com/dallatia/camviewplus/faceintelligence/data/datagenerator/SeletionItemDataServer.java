/*
 * Builds choice-list rows and check rows that carry the list's data type, a label and the value
 * that choosing the row means. Plain lists use the index of each string, and channel lists use
 * either the RSChannel or its number. The row classes here come from customwidget.list and are
 * separate from the face screen's SelectionItemViewModel.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.customwidget.list.CheckItemViewModel;
import com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel;
import com.dallatia.camviewplus.faceintelligence.manager.AISearchSnapedObjectsManager;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the face screens' choice lists (rv_item_selection / rv_item_check): each row's data
 * type is the list's type and its data what choosing it means (an index, a channel, a channel
 * number or an algorithm).
 */
public class SeletionItemDataServer {

    /**
     * One row: the list's type tells which list a click came from, content is the label, and data
     * is what choosing the row means.
     */
    private static SelectionItemViewModel item(int type, String content, Object data) {
        SelectionItemViewModel item = new SelectionItemViewModel();
        item.setDataType(type);
        item.content.set(content);
        item.setData(data);
        return item;
    }

    /**
     * Like item, with its checked state set from the start.
     */
    private static CheckItemViewModel checkItem(int type, String content, Object data, boolean checked) {
        CheckItemViewModel item = new CheckItemViewModel();
        item.setDataType(type);
        item.content.set(content);
        item.setData(data);
        item.checkField.set(checked);
        return item;
    }

    /** One row per text, its data the text's index. */
    public static List<MultiTypeItem> getSelectionItem(int type, String[] contents) {
        List<MultiTypeItem> items = new ArrayList<>();
        // A null array gives an empty list; for {"A", "B"} the rows carry 0 and 1.
        for (int i = 0; contents != null && i < contents.length; i++) {
            items.add(item(type, contents[i], i));
        }
        return items;
    }

    /** The countries to pick from, each row's data its index. */
    public static List<MultiTypeItem> getCountrySelectionItem(int type) {
        // The same country array SelectionViewModel uses, but here each row's data is the
        // country's index, not its text.
        return getSelectionItem(type, Utils.getApp().getResources().getStringArray(R.array.facemem_countries));
    }

    /** One row per channel, named as the device names it, its data the channel. */
    public static List<MultiTypeItem> getChannelSelectionItem(int type, List<RSChannel> channels) {
        List<MultiTypeItem> items = new ArrayList<>();
        // channels must not be null, since unlike the other builders this one does not check it.
        for (RSChannel channel : channels) {
            items.add(item(type, channel.getModel().getChannelName(), channel));
        }
        return items;
    }

    /** One check row per channel, checked where the face raises the channel's alarm; its data the channel number. */
    public static List<MultiTypeItem> getFaceEnableChannelAlarmItem(int type, AbstractFaceGroupInfoStrategy strategy, FaceInfoBean faceInfoBean) {
        List<MultiTypeItem> items = new ArrayList<>();
        List<RSChannel> channels = strategy.getChannels();
        // The data is the index i, used as the channel number, and the row is checked when
        // getChannelEnable returns a non-zero value for the face's enable value and i. A null
        // channel list gives no rows.
        for (int i = 0; channels != null && i < channels.size(); i++) {
            items.add(checkItem(type, strategy.getChannelName(i), i, strategy.getChannelEnable(faceInfoBean.getEnableChnAlarm(), i) != 0));
        }
        return items;
    }

    /** The PID and LCD algorithms as check rows, checked when selected lists them. */
    public static List<MultiTypeItem> getAlgorthmItems(Context context, List<Integer> selected) {
        List<MultiTypeItem> items = new ArrayList<>();
        // Always two rows in a fixed order, PID then LCD, both of type 0; a null selected list
        // leaves both unchecked.
        items.add(checkItem(0, context.getString(R.string.FACE_FACES_SEARCH_ALGORITHM_PID), AISearchSnapedObjectsManager.ALGORTHM_PID,
                selected != null && selected.contains(AISearchSnapedObjectsManager.ALGORTHM_PID)));
        items.add(checkItem(0, context.getString(R.string.FACE_FACES_SEARCH_ALGORITHM_LCD), AISearchSnapedObjectsManager.ALGORTHM_LCD,
                selected != null && selected.contains(AISearchSnapedObjectsManager.ALGORTHM_LCD)));
        return items;
    }
}
