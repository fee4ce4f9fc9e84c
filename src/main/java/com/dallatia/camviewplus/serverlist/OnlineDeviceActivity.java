/*
 * Each search clears the list and starts a new OnlineSearchModel with this activity as its
 * callback. Results come back on the main thread through deviceCallback and
 * searchOnlineDeviceFail, which fill the adapter and set the status line. Picking a row hands its
 * IP and port to DeviceAddActivity and closes this screen.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.OnlineDevRecycViewAdapter;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;

import java.util.ArrayList;

/**
 * LAN search: lists the devices that answer; choosing one opens the add screen with its address
 * and port filled in. The toolbar's right button searches again.
 */
public class OnlineDeviceActivity extends AppCompatActivity implements OnlineSearchModel.SearchCallback {
    private OnlineDevRecycViewAdapter<OnlineDeviceDetail> mAdapter;
    private TextView mStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_device);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.SERVERLIST_ONLINE_DEVICE_TITLE);
        ImageView back = findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        ImageView refresh = findViewById(R.id.iv_title_next);
        refresh.setImageResource(R.drawable.ic_refresh);
        refresh.setVisibility(View.VISIBLE);
        refresh.setOnClickListener(v -> search());
        mStatusView = findViewById(R.id.online_status);
        RecyclerView recyclerView = findViewById(R.id.online_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OnlineDevRecycViewAdapter<>(R.layout.online_device_item, new ArrayList<>());
        // Only clicks on a row's child views count; the position indexes the adapter's current
        // data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> addDevice(mAdapter.getData().get(position)));
        recyclerView.setAdapter(mAdapter);
        search();
    }

    private void search() {
        // Cleared first so the new search starts from an empty list.
        mAdapter.setNewData(new ArrayList<>());
        mStatusView.setText(R.string.SERVERLIST_ONLINE_SEARCHING);
        new OnlineSearchModel().setOnlineDeviceCallback(this);
    }

    private void addDevice(OnlineDeviceDetail detail) {
        Intent intent = new Intent(this, DeviceAddActivity.class);
        // DeviceAddActivity gets the IP under decode_content and the port under port.
        intent.putExtra("decode_content", detail.getDeviceIp());
        intent.putExtra("port", detail.getDevicePort());
        startActivity(intent);
        // Finishing means this list is not left under the add screen.
        finish();
    }

    @Override
    public void deviceCallback(OnlineDeviceDetail onlineDeviceDetail) {
        // Null only marks a search that found nothing, so it adds no row.
        if (onlineDeviceDetail != null) {
            mAdapter.addData(onlineDeviceDetail);
        }
        // Recomputed from the whole list on each call, so the text reads "no device" only while
        // the list is empty.
        mStatusView.setText(mAdapter.getData().isEmpty() ? R.string.SERVERLIST_ONLINE_NO_DEVICE : R.string.SERVERLIST_ONLINE_CHOOSE_DEVICE);
    }

    @Override
    public void searchOnlineDeviceFail() {
        // A network error only changes the text; rows already listed stay.
        mStatusView.setText(R.string.SERVERLIST_ONLINE_NO_DEVICE);
    }
}
