/*
 * Supplies RecordPlayViewModel instances from a RecordPlayModule as a Factory. get and
 * provideInstance both route to proxyProvideRecordPlayViewModel, so every call yields a new view
 * model from the module.
 */
package com.dallatia.camviewplus.file.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dallatia.camviewplus.file.RecordPlayViewModel;

public final class RecordPlayViewModelFactory implements Factory<RecordPlayViewModel> {
    private final RecordPlayModule module;

    public RecordPlayViewModelFactory(RecordPlayModule module) {
        this.module = module;
    }

    @Override
    public RecordPlayViewModel get() {
        return provideInstance(module);
    }

    public static RecordPlayViewModelFactory create(RecordPlayModule module) {
        return new RecordPlayViewModelFactory(module);
    }

    public static RecordPlayViewModel provideInstance(RecordPlayModule module) {
        return proxyProvideRecordPlayViewModel(module);
    }

    /**
     * The module builds the object with new, so the null check cannot trip today; it only matters
     * if provideRecordPlayViewModel is changed to return null.
     */
    public static RecordPlayViewModel proxyProvideRecordPlayViewModel(RecordPlayModule instance) {
        return Preconditions.checkNotNull(instance.provideRecordPlayViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
