/*
 * A single check of whether an index is usable on a list that may be null.
 */
package com.dallatia.camviewplus.utils;

import java.util.List;

/**
 * List index checks.
 */
public class ListIndexUtils {

    /** Whether index is not a valid index of the list (a null list has none). */
    public static boolean indexOutOfBound(List<?> list, int index) {
        return list == null || index < 0 || index >= list.size();
    }
}
