/*
 * Two null tests on any object reference, each the negation of the other.
 */
package com.dallatia.camviewplus.utils;

/**
 * Null checks (also named ObjectUtil by its callers).
 */
public class ObjectUtils {

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
