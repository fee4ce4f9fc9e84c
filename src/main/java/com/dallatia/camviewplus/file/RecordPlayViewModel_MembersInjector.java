/*
 * Dagger injector that fills RecordPlayViewModel's player, fileItem and snapShotUtil fields from
 * three providers.
 */
package com.dallatia.camviewplus.file;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RecordPlayViewModel's @Inject fields, written as dagger generates it.
 */
public final class RecordPlayViewModel_MembersInjector implements MembersInjector<RecordPlayViewModel> {
    private final Provider<VideoViewModel> videoViewModelProvider;
    private final Provider<String> filePathProvider;
    private final Provider<SnapShotUtil> mSnapShotUtilProvider;

    public RecordPlayViewModel_MembersInjector(Provider<VideoViewModel> videoViewModelProvider,
            Provider<String> filePathProvider, Provider<SnapShotUtil> mSnapShotUtilProvider) {
        this.videoViewModelProvider = videoViewModelProvider;
        this.filePathProvider = filePathProvider;
        this.mSnapShotUtilProvider = mSnapShotUtilProvider;
    }

    @Override
    public void injectMembers(RecordPlayViewModel instance) {
        // Each provider is asked once per injection: the video view model first, then the path,
        // then the snapshot helper.
        injectVideoViewModel(instance, videoViewModelProvider.get());
        injectFilePath(instance, filePathProvider.get());
        injectMSnapShotUtil(instance, mSnapShotUtilProvider.get());
    }

    public static void injectVideoViewModel(RecordPlayViewModel instance, VideoViewModel videoViewModel) {
        // The VideoViewModel goes into the field named player.
        instance.player = videoViewModel;
    }

    public static void injectFilePath(RecordPlayViewModel instance, String filePath) {
        // The injected path string is stored in fileItem.
        instance.fileItem = filePath;
    }

    public static void injectMSnapShotUtil(RecordPlayViewModel instance, SnapShotUtil snapShotUtil) {
        // Like the others, a direct field write, so the target field cannot be private.
        instance.snapShotUtil = snapShotUtil;
    }
}
