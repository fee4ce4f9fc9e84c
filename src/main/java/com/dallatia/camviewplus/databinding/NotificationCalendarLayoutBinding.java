/*
 * Holds the title and CalendarView of the day filter popup. NotificationFragBindingImpl writes the
 * month text into title and shows or hides the popup.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;

/** Binding of notification_calendar_layout, included in notification_frag: the day filter popup. */
public class NotificationCalendarLayoutBinding extends NotifyBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final CalendarView calendarView;

    /**
     * A local field count of 0: nothing is watched here, and the views are only looked up by id.
     */
    public NotificationCalendarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.notify_calendar_title);
        calendarView = root.findViewById(R.id.notify_calendar);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Empty because this binding has no variables or observables.
     */
    @Override
    void bind() {
    }
}
