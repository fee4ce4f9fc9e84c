/*
 * Shows the help menu inside MainActivity. onAttach keeps the host, and onCreateView inflates the
 * binding, binds ButterKnife and creates HelpModel. onActivityCreated then sets the status bar and
 * toolbar. It filters the help titles by product config into two parallel lists and shows them in
 * a RecyclerView. Row clicks are routed to HelpModel, which opens the matching help screen using
 * the string list. The title icon asks the host to switch back to "Live".
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.HelpRecyclerViewAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.databinding.HelpFragBinding;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends BaseFragment {

    private final static String TAG = "HelpFragment";

    private HelpFragBinding mBinding;
    @BindView(R.id.help_recycler) @Nullable RecyclerView recyclerView;;
    @BindView(R.id.tv_title) @Nullable TextView titleBarTv;
    @BindView(R.id.iv_title_menu) @Nullable ImageView titleMenuImg;
    Toolbar toolbar;
    /**
     * Parallel to mList: entry i in both is the same help title, so an adapter position also
     * indexes HelpModel's string list.
     */
    private List<HelpItemModel>  mHelpItemList = new ArrayList<>();
    private List<String> mList = new ArrayList<>();
    Unbinder unbinder;
    private MainActivity mainActivity;
    private FragmentCallback ifragmentCallBack;
    private HelpModel mHelpModel;

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read.
     */
    public static HelpFragment newInstance() {
        Bundle args = new Bundle();
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only when attached to MainActivity; otherwise the toolbar, data and list are never
        // set up.
        if (mainActivity == null) {
            LogUtils.i(TAG, "mainActivity is null");
            return;
        }
        mainActivity.onDrawerSlideOpenAble(false);

        StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(
                mainActivity, mainActivity.mDrawerLayout,
                getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()),
                true);
        setUpToolBar(mBinding.getRoot());
        // initData must run before initRecyclerView, which passes mHelpItemList to the adapter and
        // wires HelpModel's listener to the list set in initData.
        initData();
        initRecyclerView();
    }

    private void setUpToolBar(View view) {
        changeToolbar(getString(R.string.HELP_TITLE), R.drawable.ic_back);
    }

    private void changeToolbar(String title, @DrawableRes int resId) {
        titleBarTv.setText(title);
        // A positive id shows the icon; zero or less hides it. The only caller here always passes
        // the back icon.
        if (resId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(resId, mainActivity.getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        HelpRecyclerViewAdapter recycleViewAdapter =
                new HelpRecyclerViewAdapter(R.layout.help_item, mHelpItemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mainActivity, LinearLayoutManager.VERTICAL);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.shape_line,mainActivity.getTheme());
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recycleViewAdapter);
        // Row child clicks go to HelpModel, which resolves the row by position in its string list.
        recycleViewAdapter.setOnItemChildClickListener(mHelpModel.itemClickListener);
    }

    private void initData() {
        // Titles come from help_recycler_values in order. The AI entry is kept only when the
        // product config supports intelligence, and the notifications entry only when it shows
        // notifications. Every other entry is kept. E.g. with neither enabled, both are dropped
        // and the later entries move up.
        String[] moduleId = getResources().getStringArray(R.array.help_recycler_values);
        mList.clear();
        mHelpItemList.clear();
        for (String string : moduleId) {

            if (string.equals(getString(R.string.HELP_AI))) {
                if (ProductHolder.config.isSupportIntelligence()) {
                    mList.add(string);
                    mHelpItemList.add(new HelpItemModel(string));
                }
            } else if(string.equals(getString(R.string.MENU_NOTIFICATIONS))) {
                if (ProductHolder.config.showNotification()){
                    mList.add(string);
                    mHelpItemList.add(new HelpItemModel(string));
                }
            } else {
                mList.add(string);
                mHelpItemList.add(new HelpItemModel(string));
            }
        }
        // HelpModel keeps this same list object, so clears on a later initData also affect it.
        mHelpModel.setList(mList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be MainActivity, and the cast assumes it also implements FragmentCallback.
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
            this.ifragmentCallBack = (FragmentCallback) context;
        }
    }

    @OnClick({R.id.iv_title_menu})
    public void onClick() {
        // Null after onDetach or when not hosted by MainActivity; otherwise asks the host to
        // switch to the "Live" fragment.
        if (ifragmentCallBack != null) {
            ifragmentCallBack.changeFragmentCallback("Live", null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.help_frag, container, false);
        unbinder = ButterKnife.bind(this,
                mBinding.getRoot()
        );
        // Created here, before onActivityCreated needs it in initData and initRecyclerView.
        mHelpModel = new HelpModel(getContext());
        mBinding.setHelpmodel(mHelpModel);
        return mBinding.getRoot();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the host and title icon to initBadge on every resume; mainActivity is null when
        // the host is not MainActivity.
        initBadge(mainActivity, titleMenuImg);
    }
}
