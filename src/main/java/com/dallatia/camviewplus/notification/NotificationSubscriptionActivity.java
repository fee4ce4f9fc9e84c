package com.dallatia.camviewplus.notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallatia.camviewplus.R;

/**
 * The pushed alarm types of one device ("primaryKey" extra), for DallaTia push (NotificationSubscriptionViewModel).
 * Its three-level type/channel/face-group tree (job G2) is not in the build yet.
 */
public class NotificationSubscriptionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notify_alarm_types);
    }
}
