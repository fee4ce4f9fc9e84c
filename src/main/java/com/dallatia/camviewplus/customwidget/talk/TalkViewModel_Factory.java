/*
 * Dagger factory for TalkViewModel: create hands out one shared factory, while get,
 * provideInstance and newTalkViewModel each build a fresh TalkViewModel with its empty
 * constructor, so no instance is cached.
 */
package com.dallatia.camviewplus.customwidget.talk;

import dagger.internal.Factory;

public final class TalkViewModel_Factory implements Factory<TalkViewModel> {
    private static final TalkViewModel_Factory INSTANCE = new TalkViewModel_Factory();

    public static TalkViewModel_Factory create() {
        return INSTANCE;
    }

    public static TalkViewModel newTalkViewModel() {
        return new TalkViewModel();
    }

    public static TalkViewModel provideInstance() {
        return new TalkViewModel();
    }

    @Override
    public TalkViewModel get() {
        return provideInstance();
    }
}
