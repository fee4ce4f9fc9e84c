/*
 * Screen for choosing which channels belong to one RSGroup. The caller hands over the group with
 * setRsGroup before the fragment's activity is created. onAttach captures MainActivity and
 * onCreateView inflates the layout. onActivityCreated then builds the view model, the toolbar, the
 * status bar and an expandable list of every repository device with its channels. Each channel row
 * carries the group so it can show and toggle membership, and the toolbar's back action returns to
 * the Live screen through the activity's FragmentCallback.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.EditGroupExpandableAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.ClickHandler;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.databinding.LiveEditGroupBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class EditGroupFragment extends BaseFragment {
    private static final String TAG = EditGroupFragment.class.getSimpleName();
    private MainActivity mainActivity;
    private LiveEditGroupBinding mBindingView;
    private FragmentCallback ifragmentCallBack;
    private EditGroupViewModel mEditGroupViewModel;
    private ClickHandler mOnToolbarListener;
    private RSGroup rsGroup;
    private EditGroupExpandableAdapter mExpandAdapter;
    private List<MultiItemEntity> mItemList;

    /**
     * Reads rsGroup's model, so a group must already be set. For the default favorites group,
     * renaming is switched off in the view model; for any other group, the edit icon is made
     * visible.
     */
    private void changeToolbar(String title, int imgSource) {
        mBindingView.toolbar.toolbarTitle.setText(title);
        if (!getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP).equals(rsGroup.getModel().getGroupName()))
            mBindingView.toolbar.ivEdit.setVisibility(View.VISIBLE);
        else {
            mEditGroupViewModel.setChangeNameable(false);
        }
        ImageView img = mBindingView.toolbar.ivLeft;
        // A positive value is treated as a drawable resource; zero or less hides the left icon.
        if (imgSource > 0) {
            Drawable drawable = getResources().getDrawable(imgSource, mainActivity.getTheme());
            img.setImageDrawable(drawable);
            mBindingView.toolbar.ivLeft.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    /**
     * Without a group no view model is made, and the binding then receives null.
     */
    private void initData() {
        if (rsGroup != null) {
            mEditGroupViewModel = new EditGroupViewModel(mainActivity, rsGroup);
        }
    }

    /**
     * Reuses and clears the same list object on each call. Devices with no channels still get a
     * row, with no children. For example, two devices where the first has three channels and the
     * second has none give two DeviceItems, the first holding three GroupChannelItems.
     */
    private List<MultiItemEntity> initItemList() {
        if (mItemList == null) {
            mItemList = new ArrayList<>();
        }
        mItemList.clear();
        List<RSDevice> mRSDevices = DeviceRepostiory.INSTANCE.getList();
        if (CollectionUtils.isNotEmpty(mRSDevices)) {
            for (RSDevice rsDevice : mRSDevices) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setRsDevice(rsDevice);
                List<RSChannel> channels = rsDevice.getChannelList();
                if (CollectionUtils.isNotEmpty(channels)) {
                    for (RSChannel rsChannel : channels) {
                        GroupChannelItem channelItem = new GroupChannelItem();
                        channelItem.setChannel(rsChannel);
                        // Each child gets the edited group so that its favorite flag reflects
                        // membership in that group.
                        channelItem.setGroup(rsGroup);
                        deviceItem.addSubItem(channelItem);
                    }
                }
                mItemList.add(deviceItem);
            }
        }
        return mItemList;
    }

    private void initRecycler() {
        RecyclerView recyclerView = mBindingView.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        // The adapter is built over mItemList, which the click handler below indexes by adapter
        // position.
        mExpandAdapter = new EditGroupExpandableAdapter(initItemList());
        recyclerView.setAdapter(mExpandAdapter);
        mExpandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.iv_dev) {
                    MultiItemEntity itemEntity = mItemList.get(i);
                    if (itemEntity instanceof DeviceItem) {
                        DeviceItem deviceItem = (DeviceItem) itemEntity;
                        // Toggles the row: a collapsed device expands and an expanded one
                        // collapses, with the observable flag kept in step for the binding.
                        boolean isExpand = deviceItem.isExpanded();
                        if (!isExpand) {
                            mExpandAdapter.expand(i);
                            deviceItem.expanded.set(true);
                        } else {
                            mExpandAdapter.collapse(i);
                            deviceItem.expanded.set(false);
                        }
                    }
                }
            }
        });
        // Opens the first device when the screen appears; index 0 is a DeviceItem because
        // initItemList adds only devices at the top level.
        if (DeviceRepostiory.INSTANCE.getList().size() > 0) {
            mExpandAdapter.expand(0);
            DeviceItem deviceItem = (DeviceItem) mItemList.get(0);
            deviceItem.expanded.set(true);
        }
    }

    /**
     * The arguments are an empty Bundle; the group is supplied separately through setRsGroup.
     */
    public static EditGroupFragment newInstance() {
        Bundle args = new Bundle();
        EditGroupFragment fragment = new EditGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setUpToolBar(View view) {
        changeToolbar(rsGroup != null ? rsGroup.getModel().getGroupName(): "", R.drawable.ic_back);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Created once and cached. The back action asks the hosting activity to switch to the Live
     * screen with no extra data.
     */
    public ClickHandler getOnToolbarListener() {
        if (mOnToolbarListener == null)
            mOnToolbarListener = new ClickHandler() {
                @Override
                public void onClickLeft() {
                    ifragmentCallBack.changeFragmentCallback("Live", null);
                }
            };
        return mOnToolbarListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before binding so that the layout receives the group's view model.
        initData();
        mBindingView.setViewModel(mEditGroupViewModel);
        mBindingView.setClickListener(getOnToolbarListener());
        setUpToolBar(mBindingView.getRoot());
        // Draws the status bar background through MainActivity's drawer layout, so this needs the
        // attached MainActivity.
        StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout, getResources()
                .getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), true);
        initRecycler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is recorded; any other context leaves both fields null, and
        // onCreateView then returns no view.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView");
        if (mainActivity == null) {
            LogUtils.i(TAG, "mainActivity is null");
            return null;
        }
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.live_edit_group, container, false);
        View view = mBindingView.getRoot();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference once the fragment leaves its host.
        mainActivity = null;
    }

    /**
     * Must be called before onActivityCreated, which builds the view model and the toolbar from
     * this group.
     */
    public void setRsGroup(RSGroup rsGroup) {
        this.rsGroup = rsGroup;
    }
}
