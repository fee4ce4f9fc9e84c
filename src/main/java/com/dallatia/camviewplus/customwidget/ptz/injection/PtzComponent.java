/*
 * Declares the injection entry point for a PtzToolViewModel, using PtzModule's bindings.
 */
package com.dallatia.camviewplus.customwidget.ptz.injection;

import dagger.Component;

import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;

@Component(modules = PtzModule.class)
public interface PtzComponent {
    void injectPtzToolViewModel(PtzToolViewModel ptzToolViewModel);
}
