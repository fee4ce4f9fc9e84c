/*
 * Builds an injector from a RecordPlayModule and a UtilComponent and uses it to fill fields of
 * RecordPlayActivity and RecordPlayViewModel. Callers must call builder(), set both inputs, call
 * build(), and only then call the inject methods. Each inject call asks the module again for its
 * values. The activity therefore gets a brand-new RecordPlayViewModel on every call, while the
 * video view model and file path are the same objects the module was built with. The snapshot
 * utility comes from the UtilComponent dependency.
 */
package com.dallatia.camviewplus.file.di;

import dagger.internal.Preconditions;

import com.dallatia.camviewplus.file.RecordPlayActivity;
import com.dallatia.camviewplus.file.RecordPlayActivity_MembersInjector;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.file.RecordPlayViewModel_MembersInjector;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

public final class DaggerRecordPlayComponent implements RecordPlayComponent {
    /**
     * Set once in initialize and never reassigned; both inject paths read the stored
     * VideoViewModel, path and new view models from here.
     */
    private RecordPlayModule module;

    /**
     * Only source of the snapshot utility injected into RecordPlayViewModel.
     */
    private UtilComponent utilComponent;

    private DaggerRecordPlayComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.module = builder.module;
        this.utilComponent = builder.utilComponent;
    }

    @Override
    public void injectRecordPlayActivity(RecordPlayActivity recordPlayActivity) {
        injectRecordPlayActivity2(recordPlayActivity);
    }

    /**
     * The view model handed to the activity here is not passed through injectRecordPlayViewModel,
     * so its video view model, path and snapshot utility stay unset until a caller injects it
     * separately.
     */
    private RecordPlayActivity injectRecordPlayActivity2(RecordPlayActivity instance) {
        RecordPlayActivity_MembersInjector.injectViewModel(instance, RecordPlayViewModelFactory.proxyProvideRecordPlayViewModel(module));
        return instance;
    }

    @Override
    public void injectRecordPlayViewModel(RecordPlayViewModel recordPlayViewModel) {
        injectRecordPlayViewModel2(recordPlayViewModel);
    }

    private RecordPlayViewModel injectRecordPlayViewModel2(RecordPlayViewModel instance) {
        RecordPlayViewModel_MembersInjector.injectVideoViewModel(instance, VideoViewModelFactory.proxyProvideVideoViewModel(module));
        RecordPlayViewModel_MembersInjector.injectFilePath(instance, FilePathFactory.proxyProvideFilePath(module));
        // If provideSnapShotUtil returns null, checkNotNull throws a NullPointerException carrying
        // this message instead of injecting null.
        RecordPlayViewModel_MembersInjector.injectMSnapShotUtil(instance, Preconditions.checkNotNull(utilComponent.provideSnapShotUtil(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private RecordPlayModule module;

        private UtilComponent utilComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException naming the missing type if either fileModule or
         * utilComponent was never called, so a component never holds a null input.
         */
        public RecordPlayComponent build() {
            if (module == null) {
                throw new IllegalStateException(RecordPlayModule.class.getCanonicalName() + " must be set");
            }
            if (utilComponent == null) {
                throw new IllegalStateException(UtilComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRecordPlayComponent(this);
        }

        /**
         * The setter for RecordPlayModule is named fileModule; a null argument throws
         * NullPointerException here, not later in build.
         */
        public Builder fileModule(RecordPlayModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder utilComponent(UtilComponent utilComponent) {
            this.utilComponent = Preconditions.checkNotNull(utilComponent);
            return this;
        }
    }
}
