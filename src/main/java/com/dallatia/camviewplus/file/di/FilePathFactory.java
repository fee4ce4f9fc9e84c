/*
 * Supplies the file path held by a RecordPlayModule as a Factory of String. get, provideInstance
 * and proxyProvideFilePath all end in the module's provideFilePath, and a null path is rejected
 * with a NullPointerException instead of being returned.
 */
package com.dallatia.camviewplus.file.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilePathFactory implements Factory<String> {
    private final RecordPlayModule module;

    public FilePathFactory(RecordPlayModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideInstance(module);
    }

    public static FilePathFactory create(RecordPlayModule module) {
        return new FilePathFactory(module);
    }

    public static String provideInstance(RecordPlayModule module) {
        return proxyProvideFilePath(module);
    }

    public static String proxyProvideFilePath(RecordPlayModule instance) {
        return Preconditions.checkNotNull(instance.provideFilePath(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
