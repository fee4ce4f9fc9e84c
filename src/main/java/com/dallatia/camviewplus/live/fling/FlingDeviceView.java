/*
 * Shows the devices FlingManager currently knows in a vertical list and lets the user pick one.
 * Each refresh wraps the manager's device list in new FlingDeviceItem objects held in
 * mFlingDevices, which is the same list the adapter displays. A tap on a row's content view tells
 * FlingManager which device is current and marks only that row as selected. onResume must be
 * called to show devices found after construction.
 */
package com.dallatia.camviewplus.live.fling;

import a.a.c.o.a.a.b_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.databinding.FlingDeviceViewBinding;
import com.dallatia.camviewplus.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class FlingDeviceView extends FrameLayout {
    private Context mContext;
    private BaseRecyclerQuickAdapter<FlingDeviceItem> mAdapter;
    private FlingDeviceViewModel mViewModel;
    private FlingDeviceViewBinding mFlingBinding;
    private List<FlingDeviceItem> mFlingDevices = new ArrayList<>();

    /**
     * Only this constructor inflates the layout (attached to this frame) and builds the view model
     * and list; the attribute constructors leave those fields null.
     */
    public FlingDeviceView(@NonNull Context context) {
        super(context, null);
        mContext = context;
        mFlingBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fling_device_view,this, true);
        mViewModel = new FlingDeviceViewModel();
        mFlingBinding.setViewModel(mViewModel);
        initView();
    }

    public FlingDeviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingDeviceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * initData runs first so that the adapter is created over an already filled mFlingDevices.
     */
    private void initView() {
        initData();
        mAdapter = new BaseRecyclerQuickAdapter<>(mContext, R.layout.fling_device_item, -1, mFlingDevices);
        mFlingBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line, mContext.getTheme()));
        mFlingBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        mFlingBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> selectDevice(adapter, view, position));
    }

    private void selectDevice(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on any other child view of a row are ignored.
        if (view.getId() == R.id.contentview) {
            FlingManager.getInstance(mContext).setCurrentDevice(mFlingDevices.get(position).getRemoteMediaPlayer());
            // Items are compared by reference, so exactly one item ends up selected even when two
            // devices share a name.
            for (FlingDeviceItem flingDeviceItem : mFlingDevices) {
               flingDeviceItem.selected.set(mFlingDevices.get(position) == flingDeviceItem ? true : false);
            }
        }
    }

    /**
     * New wrappers are built every time, so selection flags from an earlier refresh start again at
     * false.
     */
    private void initData() {
        mFlingDevices.clear();
        List<b_2> deviceList = FlingManager.getInstance(mContext).getDeviceList();
        AppLog.error("FlingDeviceView", "=====datas.size(): "+ deviceList.size());
        for(b_2 data : deviceList) {
            FlingDeviceItem flingDeviceItem = new FlingDeviceItem(data);
            mFlingDevices.add(flingDeviceItem);
        }
    }

    /**
     * Refills the list the adapter already holds, then hands that list back so the rows are
     * redrawn.
     */
    public void onResume() {
        initData();
        mAdapter.replaceData(mFlingDevices);
    }
}
