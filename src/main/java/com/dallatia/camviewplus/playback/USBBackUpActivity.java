/*
 * Shows the backup option list of RemoteBackupPresenter and reacts to bus events by toggling a
 * progress view and refreshing the list. Creation registers on the bus, builds the presenter for
 * the device found by primary key, binds the presenter's adapter, then asks the device for its USB
 * backup info. The InitDataFinished event later redraws the adapter with the answer. onDestroy
 * undoes the bus registration.
 */
package com.dallatia.camviewplus.playback;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * USB backup of the device given by "devicekey": what the device can back up (record types, file
 * formats, streams) is asked through {@link RemoteBackupPresenter}, chosen in its list with the
 * times and channel, and the backup starts on the progress screen.
 */
public class USBBackUpActivity extends AppCompatActivity {
    private RemoteBackupPresenter mPresenter;
    private View mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_backup);
        mProgress = findViewById(R.id.usb_backup_progress);
        // Registered before the request is sent, so progress and InitDataFinished events raised by
        // it are received.
        EventBus.getDefault().register(this);
        // The key is -1 when the extra is missing.
        mPresenter = new RemoteBackupPresenter(this, DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("devicekey", -1)));
        RecyclerView list = findViewById(R.id.usb_backup_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mPresenter.expandAdapter);
        findViewById(R.id.usb_backup_start).setOnClickListener(v -> mPresenter.backup());
        try {
            // A JSONException from the request is only printed; the screen stays open and the list
            // is unchanged.
            mPresenter.getUDiskBackupInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {
        if (event.getEventType() == RSDefine.ActionEventType.ShowProgressBar) {
            mProgress.setVisibility(View.VISIBLE);
        } else if (event.getEventType() == RSDefine.ActionEventType.DisMissProgressBar) {
            mProgress.setVisibility(View.GONE);
        } else if (event.getEventType() == RSDefine.ActionEventType.InitDataFinished) {
            // A full refresh redraws every row of the adapter.
            mPresenter.expandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
