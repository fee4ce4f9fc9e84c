/*
 * Creates a StreamTypeViewModel from a context; its StreamTypeUtil is not set here and has to be
 * injected afterwards.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;

/**
 * Builds StreamTypeViewModel instances for the live component, before their util is injected.
 */
public final class StreamTypeViewModel_Factory {

  public static StreamTypeViewModel newStreamTypeViewModel(Context context) {
    return new StreamTypeViewModel(context);
  }
}
