/*
 * Sets the StreamTypeUtil on an already constructed StreamTypeViewModel by writing its field
 * directly.
 */
package com.dallatia.camviewplus.customwidget;

import com.dallatia.camviewplus.utils.StreamTypeUtil;

/**
 * Assigns StreamTypeViewModel's util field directly, which relies on it being package-visible.
 */
public final class StreamTypeViewModel_MembersInjector {

  public static void injectMStreamTypeUtil(StreamTypeViewModel instance, StreamTypeUtil mStreamTypeUtil) {
    instance.mStreamTypeUtil = mStreamTypeUtil;
  }
}
