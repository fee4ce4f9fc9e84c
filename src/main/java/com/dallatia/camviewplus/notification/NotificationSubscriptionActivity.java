/*
 * Builds a NotificationSubscriptionViewModel for the device whose key comes in the Intent, shows
 * its expandable adapter in the list, and makes Save call doSave. Loading state returns through
 * loadingEvent to showView, and every resume asks the view model to read again.
 */
package com.dallatia.camviewplus.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;

/**
 * The pushed alarm types of one device ("primaryKey" extra) for the device push service
 * (NotificationSubscriptionViewModel): the type/channel/face-group tree, read again on every
 * resume; Save subscribes the device with it.
 */
public class NotificationSubscriptionActivity extends DialogBaseActivity {
    private NotificationSubscriptionViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.notification_subscription_act;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notify_alarm_types);
        // Without the extra the key is -1; the view model receives whatever getDeviceByPrimaryKey
        // returns for it, unchecked.
        long primaryKey = getIntent().getLongExtra("primaryKey", -1);
        mViewModel = new NotificationSubscriptionViewModel(this, DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey));
        // The activity is the lifecycle owner, so showView runs only while the activity is active.
        mViewModel.loadingEvent.observe(this, this::showView);
        RecyclerView list = findViewById(R.id.notify_subscription_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mViewModel.expandableAdapter);
        findViewById(R.id.notify_subscription_save).setOnClickListener(v -> mViewModel.doSave());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }
}
