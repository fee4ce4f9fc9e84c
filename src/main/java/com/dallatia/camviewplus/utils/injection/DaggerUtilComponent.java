/*
 * Construction goes builder(), utilModule(module), build(). The component keeps the module and
 * forwards each provide call to it.
 */
package com.dallatia.camviewplus.utils.injection;

import dagger.internal.Preconditions;

/**
 * Component for UtilComponent, written as dagger generates it. Unscoped: each provide call builds a
 * new helper from the module.
 */
public final class DaggerUtilComponent implements UtilComponent {
    /**
     * Set once from the builder and never null after build().
     */
    private UtilModule utilModule;

    private DaggerUtilComponent(Builder builder) {
        this.utilModule = builder.utilModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public com.dallatia.camviewplus.utils.SnapShotUtil provideSnapShotUtil() {
        return utilModule.provideSnapShotUtil();
    }

    @Override
    public com.dallatia.camviewplus.utils.FishEyeUtil provideFishEyeUtil() {
        return utilModule.provideFishEyeUtil();
    }

    @Override
    public com.dallatia.camviewplus.utils.StreamTypeUtil provideStreamTypeUtil() {
        return utilModule.provideStreamTypeUtil();
    }

    public static final class Builder {
        private UtilModule utilModule;

        private Builder() {
        }

        public UtilComponent build() {
            if (utilModule == null) {
                // build() without a module fails here rather than later at a provide call.
                throw new IllegalStateException(UtilModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerUtilComponent(this);
        }

        public Builder utilModule(UtilModule utilModule) {
            // Null is rejected at once, so the field can only be null if utilModule was never
            // called.
            this.utilModule = Preconditions.checkNotNull(utilModule);
            return this;
        }
    }
}
