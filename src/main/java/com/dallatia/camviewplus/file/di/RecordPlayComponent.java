/*
 * Declares the two injection entry points for the record playback screen and its view model, fed
 * by RecordPlayModule and the UtilComponent dependency.
 */
package com.dallatia.camviewplus.file.di;

import dagger.Component;

import com.dallatia.camviewplus.file.RecordPlayActivity;
import com.dallatia.camviewplus.file.RecordPlayViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

@Component(dependencies = UtilComponent.class, modules = RecordPlayModule.class)
public interface RecordPlayComponent {
    void injectRecordPlayActivity(RecordPlayActivity activity);
    void injectRecordPlayViewModel(RecordPlayViewModel recordPlayViewModel);
}
