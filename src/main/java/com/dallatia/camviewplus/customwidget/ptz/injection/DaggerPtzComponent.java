/*
 * Implements PtzComponent with nothing stored: the builder only null-checks a PtzModule, and
 * injectPtzToolViewModel does nothing, so any view model passed in is left unchanged.
 */
package com.dallatia.camviewplus.customwidget.ptz.injection;

import dagger.internal.Preconditions;

import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;

public final class DaggerPtzComponent implements PtzComponent {
    private DaggerPtzComponent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static PtzComponent create() {
        return new Builder().build();
    }

    @Override
    public void injectPtzToolViewModel(PtzToolViewModel ptzToolViewModel) {
    }

    public static final class Builder {
        private Builder() {
        }

        public PtzComponent build() {
            return new DaggerPtzComponent(this);
        }

        @Deprecated
        public Builder ptzModule(PtzModule ptzModule) {
            // A null module throws here; a non-null module is otherwise discarded and does not
            // affect the component that is built.
            Preconditions.checkNotNull(ptzModule);
            return this;
        }
    }
}
