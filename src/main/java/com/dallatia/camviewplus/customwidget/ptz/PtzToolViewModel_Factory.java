/*
 * Supplies PtzToolViewModel instances: one shared factory object, whose get() builds a new view
 * model on each call through provideInstance, with no dependencies to pass in.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import dagger.internal.Factory;

public final class PtzToolViewModel_Factory implements Factory<PtzToolViewModel> {
    private static final PtzToolViewModel_Factory INSTANCE = new PtzToolViewModel_Factory();

    public static PtzToolViewModel_Factory create() {
        return INSTANCE;
    }

    public static PtzToolViewModel newPtzToolViewModel() {
        return new PtzToolViewModel();
    }

    public static PtzToolViewModel provideInstance() {
        return new PtzToolViewModel();
    }

    @Override
    public PtzToolViewModel get() {
        return provideInstance();
    }
}
