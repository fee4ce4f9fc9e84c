/*
 * Shares its layout with NotificationSubscriptionActivity, but passes the raw key to
 * PushSubscriptionViewModel instead of a looked-up device. View events go to showView and Save
 * calls doSave. Nothing here asks the view model to reload on resume.
 */
package com.dallatia.camviewplus.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;

/**
 * The pushed alarm types of one device ("primaryKey" extra) for the other push types
 * (PushSubscriptionViewModel): the type/channel/face-group tree read from the device; Save writes
 * it back.
 */
public class PushSubscriptionActivity extends DialogBaseActivity {
    private PushSubscriptionViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.notification_subscription_act;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notify_alarm_types);
        // The key defaults to -1 when the extra is missing, and the third argument is passed as
        // null.
        mViewModel = new PushSubscriptionViewModel(this, getIntent().getLongExtra("primaryKey", -1), null);
        mViewModel.viewEvent.observe(this, this::showView);
        RecyclerView list = findViewById(R.id.notify_subscription_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mViewModel.adapter);
        findViewById(R.id.notify_subscription_save).setOnClickListener(v -> mViewModel.doSave());
    }
}
