/*
 * Copies a channel map keyed by integers into a new map whose iteration runs in ascending key
 * order.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSChannel;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class ChannelMapSorter {

    public static class IntegerKeyComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer key1, Integer key2) {
            return key1.compareTo(key2);
        }
    }

    /**
     * Builds a TreeMap from every entry of the input. A null or empty input returns an immutable
     * empty map instead. For example, keys {5, 1, 3} come back iterating 1, 3, 5.
     */
    public static Map<Integer, RSChannel> sortMapByKey(Map<Integer, RSChannel> unsortedMap) {
        if (unsortedMap == null || unsortedMap.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Integer, RSChannel> sortedMap = new TreeMap<>(new IntegerKeyComparator());
        sortedMap.putAll(unsortedMap);
        return sortedMap;
    }

}
