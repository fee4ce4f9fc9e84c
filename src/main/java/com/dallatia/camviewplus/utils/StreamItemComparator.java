/*
 * Used as a sort comparator for bitrate lists.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.StreamItemModel;

import java.util.Comparator;

/**
 * Orders bitrate items by their numeric value, smallest first ("256" before "1024").
 */
public class StreamItemComparator implements Comparator<StreamItemModel> {
    @Override
    public int compare(StreamItemModel o1, StreamItemModel o2) {
        // Integer.parseInt throws NumberFormatException for an item that is not a plain integer,
        // so every item must hold one.
        return Integer.compare(Integer.parseInt(o1.getItem()), Integer.parseInt(o2.getItem()));
    }
}
