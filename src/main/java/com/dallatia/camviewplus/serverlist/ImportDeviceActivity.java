/*
 * Fetches a device list from the host and token given as intent extras and shows it in a checkable
 * list. The done button stores the checked entries. load runs the HTTPS request and the Gson parse
 * on an io thread, then hands the result to the adapter on the main thread. importChosen later
 * walks the adapter's data, so it sees only what load delivered. The status view shows loading,
 * then either an empty-list text or a connect-error text. The screen closes with RESULT_OK only
 * when at least one device was inserted.
 */
package com.dallatia.camviewplus.serverlist;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ImportDeviceListRecyclerAdapter;
import com.dallatia.camviewplus.deviceedit.DeviceAddViewModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Imports a device list shared by an import QR ("RSDev://devices/import?redirect_host=..&token=..").
 * The list is fetched from https://HOST/devices/export?token=TOKEN (a JSON array of name, address,
 * port, username, password); the chosen devices are stored and logged in.
 */
public class ImportDeviceActivity extends AppCompatActivity {
    private ImportDeviceListRecyclerAdapter mAdapter;
    private TextView mStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_device);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.SERVERLIST_IMPORT_TITLE);
        ImageView back = findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        mStatusView = findViewById(R.id.import_status);
        findViewById(R.id.import_done).setOnClickListener(v -> importChosen());
        RecyclerView recyclerView = findViewById(R.id.import_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ImportDeviceListRecyclerAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        load(getIntent().getStringExtra("host"), getIntent().getStringExtra("token"));
    }

    private void load(String host, String token) {
        mStatusView.setText(R.string.SERVERLIST_IMPORT_LOADING);
        // Uri.encode keeps the token as a single query value; a token a&b is sent as a%26b. A null
        // token becomes an empty value.
        String url = "https://" + host + "/devices/export?token=" + Uri.encode(token == null ? "" : token);
        Observable.fromCallable(() -> {
            // try-with-resources closes the response on every path, including the throw below.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success code or a missing body throws. The error handler below turns that
                // into the connect-error text and a toast.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IllegalStateException("import host answered " + response.code());
                }
                List<DeviceImportBean> list = new Gson().fromJson(response.body().string(),
                        new TypeToken<List<DeviceImportBean>>() {
                        }.getType());
                // Gson yields null for an empty body or a literal null, and fromCallable may not
                // return null. Mapping null to an empty list lets the subscriber show the empty
                // text.
                return list == null ? new ArrayList<DeviceImportBean>() : list;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mAdapter.setNewData(list);
                    // The status view stays visible only for an empty list, now with the empty
                    // text; otherwise the list takes its place.
                    mStatusView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    mStatusView.setText(R.string.SERVERLIST_IMPORT_EMPTY);
                }, throwable -> {
                    mStatusView.setText(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
                    ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
                });
    }

    private void importChosen() {
        int added = 0;
        for (DeviceImportBean bean : mAdapter.getData()) {
            if (!bean.isChecked()) {
                continue;
            }
            // The limit is checked against the repository's current size before each insert. With
            // three slots free and five devices checked, three are added if each insert succeeds,
            // and the fourth ends the loop with the limit toast.
            if (DeviceRepostiory.INSTANCE.getList().size() >= DeviceAddViewModel.MAX_DEVICE_COUNT) {
                ToastUtils.showShort(String.format(getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), DeviceAddViewModel.MAX_DEVICE_COUNT));
                break;
            }
            DeviceModel model = new DeviceModel();
            // A device without a name is named by its address; a null password is stored as an
            // empty string.
            model.setDevName(bean.getName() == null ? bean.getAddress() : bean.getName());
            model.setAddress(bean.getAddress());
            model.setPort(bean.getPort());
            model.setUserName(bean.getUsername());
            model.setPassword(bean.getPassword() == null ? "" : bean.getPassword());
            // The index is taken fresh for each device, after the previous insert.
            model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
            // Only inserts that report true are counted; a refused one is skipped and the loop
            // goes on.
            if (DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(model))) {
                added++;
            }
        }
        // Zero covers three cases: nothing checked, every insert refused, or the limit already
        // reached. In each the screen stays open with a notice.
        if (added == 0) {
            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_NONE_CHOSEN);
            return;
        }
        ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
        setResult(RESULT_OK);
        finish();
    }
}
