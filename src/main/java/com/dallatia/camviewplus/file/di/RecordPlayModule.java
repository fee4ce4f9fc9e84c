/*
 * Holds a VideoViewModel and a file path given at construction and returns those same objects to
 * every request. provideRecordPlayViewModel instead creates a new RecordPlayViewModel on each
 * call. Nulls are accepted here and only fail later, in the factories' null checks.
 */
package com.dallatia.camviewplus.file.di;

import dagger.Module;
import dagger.Provides;

import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.file.VideoViewModel;

@Module
public class RecordPlayModule {

    String filePath;
    VideoViewModel videoViewModel;

    public RecordPlayModule(VideoViewModel videoViewModel, String filePath) {
        this.videoViewModel = videoViewModel;
        this.filePath = filePath;
    }

    @Provides
    public VideoViewModel provideVideoViewModel() {
        return videoViewModel;
    }

    @Provides
    public String provideFilePath() {
        return filePath;
    }

    @Provides
    public RecordPlayViewModel provideRecordPlayViewModel() {
        return new RecordPlayViewModel();
    }
}
