/*
 * Builds the stream panel from a view model and keeps its expandable custom-stream list in step
 * with panel events. The constructor inflates the layout with data binding, creates the adapter
 * over the view model's data and bit-rate lists, hands the adapter back to the view model, and
 * subscribes to the default EventBus. Each StreamViewModelEvent then updates the adapter or the
 * view model and refreshes the list on the main thread.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ExpandableStreamTypeAdapter;
import com.dallatia.camviewplus.databinding.StreamTypeBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The live screen's stream panel (layout stream_type): main, sub, mobile and the custom stream of
 * the selected channel. The custom list follows the panel's events: 17 read, 18 another stream type
 * picked in it, 19 another resolution picked.
 */
public class StreamTypeView extends FrameLayout {
    private final StreamTypeViewModel mViewModel;
    private final ExpandableStreamTypeAdapter mAdapter;

    /**
     * Subscribes on construction, so the owner must call unRegisterEventBus when the panel goes
     * away; until then the bus keeps a reference to this view.
     */
    public StreamTypeView(@NonNull Context context, StreamTypeViewModel viewModel) {
        super(context);
        mViewModel = viewModel;
        StreamTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stream_type, this, true);
        binding.setViewmodel(viewModel);
        mAdapter = new ExpandableStreamTypeAdapter(viewModel.getData());
        mAdapter.setMainStreamBitList(viewModel.mainStreamList);
        mAdapter.setSubStreamBitList(viewModel.subStreamList);
        mAdapter.setMobileStreamBitList(viewModel.mobileStreamList);
        viewModel.setStreamTypeAdapter(mAdapter);
        binding.customStreamList.setLayoutManager(new LinearLayoutManager(context));
        binding.customStreamList.setAdapter(mAdapter);
        registerEventBus();
    }

    /**
     * The isRegistered check makes repeated calls harmless, since EventBus refuses to register the
     * same subscriber twice.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StreamViewModelEvent event) {
        // Unknown event types return early without refreshing the list.
        switch (event.getEventType()) {
            case 17:
                mAdapter.setStreamSetModelList(event.getStreamSetModelList());
                mAdapter.setChannelNo(mViewModel.getChannelNo());
                break;
            case 18:
                // The view model reloads its data for the device, the channel and the stream type
                // now selected in the adapter, and the adapter then takes the resulting list.
                mViewModel.initData(mViewModel.getRSDevice(), mViewModel.getRSChannel(), mAdapter.getStreamType());
                mAdapter.setStreamSetModelList(mViewModel.getStreamSetModelList());
                break;
            case 19:
                // Only the view model's frame and bit-rate lists are recomputed for the picked
                // resolution index; the adapter keeps its list, and the notify below redraws it.
                mViewModel.changeFrameBitRateList(event.getStreamSetModelList(), event.getResolutionSetIndex(), mAdapter.getStreamType());
                break;
            default:
                return;
        }
        mAdapter.notifyDataSetChanged();
    }
}
