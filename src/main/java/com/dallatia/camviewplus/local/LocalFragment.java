/*
 * Shows the local settings screen inside MainActivity. A data-bound LocalViewModel supplies an
 * item list that a RecyclerView displays. Tapping a child view in a row opens either the password
 * screen or LocalConfigActivity with a type index. The host must be a MainActivity that also
 * implements FragmentCallback; the back button asks it to switch to the Live fragment. While
 * resumed, the fragment listens on EventBus for a keep-screen-on event and sets or clears the
 * window flag.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LocalRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.databinding.LocalFragBinding;
import com.dallatia.camviewplus.local.config.LocalConfigActivity;
import com.dallatia.camviewplus.model.LocalItemModel;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String TAG = LocalFragment.class.getSimpleName();

    /**
     * Both references come from the host in onAttach and are cleared in onDetach, so they are null
     * whenever the fragment is not attached.
     */
    private FragmentCallback ifragmentCallBack;
    private MainActivity mainActivity;
    @BindView(R.id.local_recycler)
    @Nullable
    RecyclerView recyclerView;

    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;
    LocalViewModel localViewModel;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;
    LocalFragBinding mBinding;

    @Override
    public String getLogTag() {
        return TAG;
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        // Asks the host to switch to the fragment named Live, passing no extra data.
        ifragmentCallBack.changeFragmentCallback("Live", null);
    }


    public static LocalFragment newInstance() {
        // The arguments are an empty Bundle; nothing in this class reads them.
        Bundle args = new Bundle();
        LocalFragment fragment = new LocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The casts throw ClassCastException if the host is not a MainActivity or does not
        // implement FragmentCallback.
        mainActivity = (MainActivity) context;
        ifragmentCallBack = (FragmentCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.local_frag, container, false);
        // Binds the ButterKnife fields against the inflated root, so the toolbar and RecyclerView
        // fields are set before onActivityCreated uses them.
        ButterKnife.bind(this, mBinding.getRoot());
        localViewModel = new LocalViewModel();
        // Points the layout's localmodel variable at this instance; onActivityCreated later calls
        // initData on it.
        mBinding.setLocalmodel(localViewModel);
        return mBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(mainActivity!=null) {
            mainActivity.onDrawerSlideOpenAble(false);
        }
        StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()),true);
        localViewModel.initData();
        setUpToolBar(mBinding.getRoot());
        initLocalRecycleView();
    }


    @Override
    public void onResume() {
        super.onResume();
        initBadge(mainActivity,titleMenuImg);
        // Registering here and unregistering in onPause keeps the two in step. Events arrive only
        // while the fragment is resumed, and EventBus never sees a second register call for the
        // same subscriber, which it rejects.
        registerEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterEvent();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private void registerEvent() {
        EventBus.getDefault().register(this);
    }

    private void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getEventType()) {
            // keep-screen-on event; its data is the flag to apply
            case 256:
                keepScreenOn((Boolean) eventMessage.getData());
                break;
        }

    }


    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the host window. Nothing happens when there is no
     * activity or no window.
     */
    private void keepScreenOn(boolean isKeep) {

        if(isKeep){
            if(getActivity()!=null && getActivity().getWindow()!=null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }else {
            if(getActivity()!=null && getActivity().getWindow()!=null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }


    /**
     * A positive drawable id sets and shows the menu icon; zero or less hides it.
     */
    private void changeToolbar(String titleString,int resIdMenu){

        titleBarTv.setText(titleString);
        if(resIdMenu>0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(resIdMenu,mainActivity.getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else{

            titleMenuImg.setVisibility(View.GONE);
        }
    }

    private void setUpToolBar(View view) {
        changeToolbar(getString(R.string.MENU_LOCAL_SETTING), R.drawable.ic_back);
    }

    private void initLocalRecycleView() {
        // Draws the shape_line drawable between the rows of the vertical list.
        DividerItemDecoration decoration = new DividerItemDecoration(mainActivity, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_line, mainActivity.getTheme()));
        recyclerView.addItemDecoration(decoration);
        // The adapter holds the view model's itemList reference, so initData must already have
        // filled it.
        BaseQuickAdapter adapter = new LocalRecycViewAdapter<>(localViewModel.itemList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(localViewModel!=null){
            List<LocalItemModel> itemModelList = localViewModel.itemList;
            // Ignores clicks when the list is empty or the position is negative. Positions above 3
            // fall to default and do nothing.
            if(itemModelList!=null && itemModelList.size()>0 && position>=0) {
               Intent intent;
                // Position 0 opens PassWordActivity. Positions 1, 2 and 3 open LocalConfigActivity
                // with localConfigType 0, 1 and 2, so the type is the position minus one.
                switch (position){
                    case 0:
                        intent = new Intent(getActivity(), PassWordActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), LocalConfigActivity.class);
                        intent.putExtra("localConfigType", 0);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), LocalConfigActivity.class);
                        intent.putExtra("localConfigType", 1);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), LocalConfigActivity.class);
                        intent.putExtra("localConfigType", 2);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }

        }
    }
}
