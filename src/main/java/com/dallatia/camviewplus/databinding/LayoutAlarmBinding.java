/*
 * Fills one alarm row from an RSAlarmInfo. setVar stores it under id 6, and bind watches six of
 * its observable fields and copies the type, two content lines, time, read state and the live and
 * playback shortcuts onto the views. With no alarm set, bind returns before touching any view, so
 * the old values stay shown.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;

/** Binding of layout_alarm: one stored alarm (variable 6, data) of the message centre. */
public class LayoutAlarmBinding extends NotifyBinding {
    @NonNull
    public final TextView alarmType;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView content2;
    @NonNull
    public final TextView time;
    @NonNull
    public final View unread;
    @NonNull
    public final View live;
    @NonNull
    public final View playback;
    private RSAlarmInfo mData;

    public LayoutAlarmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each watch call in bind, numbered 0 to 5.
        super(bindingComponent, root, 6);
        alarmType = root.findViewById(R.id.notify_alarm_type);
        content = root.findViewById(R.id.notify_alarm_content);
        content2 = root.findViewById(R.id.notify_alarm_content2);
        time = root.findViewById(R.id.notify_alarm_time);
        unread = root.findViewById(R.id.notify_alarm_unread);
        live = root.findViewById(R.id.iv_alarm_live);
        playback = root.findViewById(R.id.iv_alarm_playback);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 6) return false;
        mData = (RSAlarmInfo) variable;
        return true;
    }

    @Override
    void bind() {
        RSAlarmInfo info = mData;
        if (info == null) return;
        watch(0, info.obserAlarmType);
        watch(1, info.obserContentInfo);
        watch(2, info.obserContentInfo2);
        watch(3, info.obserAlarmTimeFormat);
        watch(4, info.obserSeleted);
        watch(5, info.obserShowLiveAndPlayback);
        alarmType.setText(info.obserAlarmType.get());
        content.setText(info.obserContentInfo.get());
        content2.setText(info.obserContentInfo2.get());
        // The second line takes its visibility as an int straight from obserContentInfo2Visiblity.
        content2.setVisibility(info.obserContentInfo2Visiblity.get());
        time.setText(info.obserAlarmTimeFormat.get());
        // A seen alarm hides the unread dot with INVISIBLE, which keeps its space in the row; an
        // unseen alarm shows it.
        unread.setVisibility(info.obserSeleted.get() ? View.INVISIBLE : View.VISIBLE);
        // One flag drives both the live and playback icons, so bind always shows or hides them
        // together.
        live.setVisibility(visible(info.obserShowLiveAndPlayback.get()));
        playback.setVisibility(visible(info.obserShowLiveAndPlayback.get()));
    }
}
