/*
 * Shows the saved files as a list or a two-column grid with sticky headers, and lets the user
 * select, search and act on them through a FileViewModel built in onActivityCreated. The view
 * model's observable fields drive the screen: a new file list or a layout switch rebuilds the
 * RecyclerView setup, and a select-all toggle from the button is passed to whichever adapter is
 * current. The view model's loading LiveData shows or hides a progress dialog. onResume reloads
 * the data each time the fragment comes back, and onStop clears the search text and every item's
 * selection.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;
import com.dallatia.camviewplus.adapter.decoration.FileListGridLayoutDecoration;
import com.dallatia.camviewplus.adapter.decoration.FileListRecyclerDecoration;
import com.dallatia.camviewplus.adapter.decoration.StickyRecyclerHeadersTouchListener;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.databinding.FileFragBinding;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.KeyboardUtil;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.List;

public class FileFragment extends BaseFragment {

    private static final String TAG = FileFragment.class.getSimpleName();
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.et_search)
    EditText etSearch;
    private List<FileItemData> mItemDataList;
    private ViewGroup mContainer;
    private ProgressDialog mProgressDialog;
    private MainActivity mainActivity;
    private FileViewModel mFileViewModel;
    private RecyclerView mFileListRv;
    private FileListRecyclerAdapter mFileListAdapter;
    private FileListRecyclerAdapter mFileGridListAdapter;
    /**
     * Adapter the RecyclerView shows at the moment, either the list adapter or the latest grid
     * adapter; select-all is applied to it.
     */
    private FileListRecyclerAdapter currentAdapter;
    private FileListRecyclerDecoration mDecor;
    private FileListGridLayoutDecoration mGridDecor;
    private LayoutInflater mInflater;
    private StickyRecyclerHeadersTouchListener mLinearListener;
    private StickyRecyclerHeadersTouchListener mGridListener;
    private FileFragBinding mBindingView;
    private FragmentCallback ifragmentCallBack;

    /**
     * Must run after setupAdapter, because the callbacks use the RecyclerView, the list adapter
     * and currentAdapter.
     */
    private void addPropertyChangedCallback() {
        mFileViewModel.fileItems.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Keeps the fragment's copy of the list, which the adapters are filled from when
                // the layout is rebuilt.
                mItemDataList = mFileViewModel.fileItems.get();
                changeRvLayoutManager();
            }
        });

        mFileViewModel.linearLayout.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changeRvLayoutManager();
            }
        });

        mFileViewModel.selectAll.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Boolean selectAll = mFileViewModel.selectAll.get();
                // selectAll also changes when checkSelectAll syncs it from item checkboxes;
                // pushing that change back to every item would override single selections, so only
                // button clicks reach the adapter.
                if (!mFileViewModel.isClickSelectAllButton()) {
                    return;
                }
                currentAdapter.selectAll(selectAll);
            }
        });
    }

    private void showOrDismissLoading(Boolean showLoading){
        if(showLoading){
            showLoading();
        }else{
            dismissLoading();
        }
    }

    /**
     * Resets the RecyclerView fully on each call: every decoration and both sticky-header touch
     * listeners are removed first, so switching back and forth never stacks duplicate headers or
     * touch handlers.
     */
    private void changeRvLayoutManager() {
        while (mFileListRv.getItemDecorationCount() > 0) {
            mFileListRv.removeItemDecorationAt(0);
        }
        mFileListRv.removeOnItemTouchListener(mLinearListener);
        mFileListRv.removeOnItemTouchListener(mGridListener);
        if (mFileViewModel.linearLayout.get()) {
            currentAdapter = mFileListAdapter;
            // The list adapter and its decoration are kept across switches; only the touch
            // listener is rebuilt, and the adapter gets the current data through replaceData.
            mLinearListener = new StickyRecyclerHeadersTouchListener(mFileListRv, mDecor);
            mFileListRv.setLayoutManager(new LinearLayoutManager(mainActivity));
            mFileListRv.addItemDecoration(mDecor);
            mFileListRv.addOnItemTouchListener(mLinearListener);
            mFileListRv.setAdapter(mFileListAdapter);
            mFileListAdapter.replaceData(mItemDataList);
        } else {
            // The grid adapter and its decoration are built anew with the current list each time,
            // and the decoration takes the adapter so it can find header positions.
            mFileGridListAdapter = new FileListRecyclerAdapter(R.layout.file_grid_item, mItemDataList, mainActivity, mFileListRv, mFileViewModel, false);
            currentAdapter = mFileGridListAdapter;
            mFileListRv.setAdapter(mFileGridListAdapter);
            mGridDecor = new FileListGridLayoutDecoration(mainActivity, mFileGridListAdapter, 2);
            mFileListRv.addItemDecoration(mGridDecor);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mainActivity, 2);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Integer headerSpan = null;
                    int index = mGridDecor.getHeaderSpanArray().indexOfKey(position);
                    if (index >= 0) {
                        headerSpan = mGridDecor.getHeaderSpanArray().valueAt(index);
                    } else {
                        headerSpan = 1;
                    }
                    return headerSpan;
                }
            });
            mFileListRv.setLayoutManager(mGridLayoutManager);
            mGridListener = new StickyRecyclerHeadersTouchListener(mFileListRv, mGridDecor);
            mFileListRv.addOnItemTouchListener(mGridListener);
        }
    }

    private void changeToolbar(String title, int id) {
        titleBarTv.setText(title);
        // A positive drawable id shows that icon on the right of the title bar; zero or less hides
        // the icon.
        if (id > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(id, mainActivity.getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

    }

    private void dismissLoading() {
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Dropping the dialog means the next showLoading builds a fresh one through
        // initLoadingView.
        mProgressDialog = null;
    }

    private void initLoadingView() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mainActivity);
            mProgressDialog.setCancelable(true);
        }
    }

    public static FileFragment newInstance() {
        Bundle args = new Bundle();
        FileFragment fragment = new FileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void registerLiveDataObserver(){
        // Bound to this fragment's lifecycle, so loading changes are only delivered while the
        // fragment is active.
        mFileViewModel.loading.observe(this,this::showOrDismissLoading);
    }

    private void setUpToolBar(View view) {
        changeToolbar(getString(R.string.FILE_TITLE), R.drawable.ic_back);
    }

    private void setupAdapter() {
        mFileListRv = mBindingView.fileListRv;
        mFileListAdapter = new FileListRecyclerAdapter(R.layout.file_list_item, mItemDataList, mainActivity, mFileListRv, mFileViewModel, true);
        mDecor = new FileListRecyclerDecoration(mainActivity, mFileListAdapter);
    }

    private void showLoading() {
        initLoadingView();
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing is set up when the fragment is not hosted by MainActivity; onCreateView also
        // returned no view in that case.
        if (mainActivity == null) {
            LogUtils.i(TAG, "mainActivity is null");
            return;
        }
        //disable the swipe gesture of cancellation of sliding menu
        mainActivity.onDrawerSlideOpenAble(false);
        StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout,
                getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), true);

        mFileViewModel = new FileViewModel(getContext());
        mBindingView.setViewmodel(mFileViewModel);
        setupAdapter();
        ButterKnife.bind(this, mBindingView.getRoot());
        setUpToolBar(mBindingView.getRoot());
        addPropertyChangedCallback();
        KeyboardUtil.setupHideKeyBoard(rootView);
        registerLiveDataObserver();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;
        }
    }

    @OnClick({R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                // The title menu icon is the back arrow set in setUpToolBar, and it sends the user
                // to the Live screen through the activity.
                mainActivity.changeFragmentCallback("Live", null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        if (mainActivity == null) {
            LogUtils.i(TAG, "mainActivity is null");
            return null;
        }
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.file_frag, container, false);
        return mBindingView.getRoot();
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
        // Reloads the file list on each resume; the view model's fileItems callback then rebuilds
        // the RecyclerView with it.
        mFileViewModel.initData();
        initBadge(mainActivity, titleMenuImg);
    }

    @Override
    public void onStop() {
        // Leaves the screen clean for the next visit: the search filter is emptied and no file
        // stays selected.
        etSearch.getText().clear();
        for (FileItemData file : mItemDataList) {
            file.selected.set(false);
        }
        super.onStop();
    }
}
