/*
 * Supplies the VideoViewModel stored in a RecordPlayModule as a Factory. get, provideInstance and
 * proxyProvideVideoViewModel all return that single stored instance.
 */
package com.dallatia.camviewplus.file.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dallatia.camviewplus.file.VideoViewModel;

public final class VideoViewModelFactory implements Factory<VideoViewModel> {
    private final RecordPlayModule module;

    public VideoViewModelFactory(RecordPlayModule module) {
        this.module = module;
    }

    @Override
    public VideoViewModel get() {
        return provideInstance(module);
    }

    public static VideoViewModelFactory create(RecordPlayModule module) {
        return new VideoViewModelFactory(module);
    }

    public static VideoViewModel provideInstance(RecordPlayModule module) {
        return proxyProvideVideoViewModel(module);
    }

    /**
     * A module constructed with a null VideoViewModel makes this throw NullPointerException with
     * the message below, at injection time rather than at construction.
     */
    public static VideoViewModel proxyProvideVideoViewModel(RecordPlayModule instance) {
        return Preconditions.checkNotNull(instance.provideVideoViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
