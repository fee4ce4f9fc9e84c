/*
 * Backs one row of the local settings list in a multi-type adapter and exposes a title and a
 * switch state for data binding. A switch change is saved only after onSwitchTouch has flagged a
 * real touch. The row's title is matched against localized strings to pick which preference key is
 * written.
 */
package com.dallatia.camviewplus.model;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.local.EventMessage;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class LocalItemModel implements MultiItemEntity {
    // 是否打开Switch开关
    public final ObservableBoolean isOpenSwitch = new ObservableBoolean(false);
    ObservableField<String> title = new ObservableField<>();
    private int showType;
    /**
     * Set by onSwitchTouch and reset by onSwitchChange, so a change that no touch came before,
     * such as setting isOpenSwitch from code, writes nothing.
     */
    private Boolean isTouched = false;

    public LocalItemModel(String title, int showType) {
        this.title.set(title);
        this.showType = showType;
    }

    @Override
    public int getItemType() {
        return showType;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    /**
     * A title that matches none of the four strings still clears the flag, but it stores nothing
     * and leaves isOpenSwitch unchanged; the lock-screen case also posts an EventMessage with code
     * 256 and the new state on the default EventBus.
     */
    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        if (isTouched) {
            isTouched = false;
            if (Utils.getApp().getString(R.string.LOCALSETTING_LOCKED_SCREEN).equals(title.get())) {
                isOpenSwitch.set(isChecked);
                PreferenceUtils.setBoolean(buttonView.getContext(), "configLockScreen", isChecked);
                EventBus.getDefault().post(new EventMessage(256, isChecked));
            } else if (Utils.getApp().getString(R.string.ids_clean_cache).equals(title.get())){
                isOpenSwitch.set(isChecked);
                PreferenceUtils.setBoolean(buttonView.getContext(), "configClearCache", isChecked);
            }else  if (Utils.getApp().getString(R.string.PLAYBACK_SYNC_PLAY).equals(title.get())){
                isOpenSwitch.set(isChecked);
                PreferenceUtils.setBoolean(buttonView.getContext(), "configSyncPlay", isChecked);
            }else if (Utils.getApp().getString(R.string.LOCALSETTING_HARDWARE_DECODE).equals(title.get())){
                isOpenSwitch.set(isChecked);
                PreferenceUtils.setBoolean(buttonView.getContext(), "configHardwareDecode", isChecked);
            }
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the switch still handles it and toggles.
     */
    public boolean onSwitchTouch(View v, MotionEvent event) {
        isTouched = true;
        return false;
    }
}
