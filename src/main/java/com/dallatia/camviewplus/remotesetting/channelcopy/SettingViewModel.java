/*
 * Base for settings screens: subclasses must supply a title resource and back handling, refresh
 * and save do nothing by default, and getSaveEnable returns a new LiveData holding true on each
 * call.
 */
package com.dallatia.camviewplus.remotesetting.channelcopy;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public abstract class SettingViewModel {

	@StringRes
	public abstract int getTitleName();

	public abstract void onBack();

	public void onRefresh() {
	}

	public LiveData<Boolean> getSaveEnable() {
		return new MutableLiveData<>(true);
	}

	public void onSave() {
	}
}
