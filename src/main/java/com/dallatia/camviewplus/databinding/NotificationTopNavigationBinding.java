/*
 * Wraps the notification tab bar's layout, whose root view is itself the tab container, and
 * exposes it as tabContainer. It binds no variables, so its bind() is empty and the inherited
 * dirty tracking only ever runs that empty step.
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

/** Binding of notification_top_navigation, included in notification_frag: the tab bar (one tab a message type, with its unread count). */
public class NotificationTopNavigationBinding extends NotifyBinding {
    @NonNull
    public final LinearLayout tabContainer;

    public NotificationTopNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is cast directly, so the layout's root must be a LinearLayout or construction
        // throws ClassCastException.
        tabContainer = (LinearLayout) root;
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    void bind() {
    }
}
