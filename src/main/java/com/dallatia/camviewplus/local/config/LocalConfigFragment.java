/*
 * Shows one list of local settings, either a top-level list or the children of one parent row, and
 * keeps row selection in step with values saved through PreferenceUtils. The host gives the list
 * through initData and a ChangeFragInterface through setChangeFragInterface. onAttach,
 * onCreateView and onActivityCreated then build the RecyclerView around that same list. The
 * arguments from newInstance pick the view type, and each type has its own preference key: 0 is
 * the full-window stream type, 1 is the video aspect ratio and 2 is the launch screen. onResume
 * reads the saved index and marks rows through updateData, while onItemChildClick writes new
 * choices back, opens a parent's children, or presses back to leave a child list.
 */
package com.dallatia.camviewplus.local.config;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LocalConfigAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.util.List;
import java.util.Objects;

/**
 * 本地设置界面Fragment
 */
public class LocalConfigFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private final static String TAG = "LocalConfigFragment";

    private RecyclerView mRvConfig;

    /**
     * Shared with the adapter, so changes made by updateData appear after notifyDataSetChanged; it
     * is null until initData is called, and onResume and clicks skip their work while it is null.
     */
    private List<LocalConfigItemModel> mConfigList;

    private int mViewType;//开启界面类型

    /**
     * Must be set before a parent row with children is clicked, because that path calls it without
     * a null check.
     */
    private ChangeFragInterface mConfigInterface;

    private LocalConfigAdapter adapter;

    /**
     * Last index read from preferences in onResume; updateData takes its own parameter, so this
     * field only carries that value.
     */
    private int index = 0;

    /**
     * Set in onAttach and cleared in onDetach; used as the Context for preferences and to go back
     * after a child is picked.
     */
    private LocalConfigActivity activity;

    /**
     * Needs mRvConfig from onCreateView and activity from onAttach, which is why it runs from
     * onActivityCreated; the adapter is built from mConfigList as it stands at this call.
     */
    private void initRvConfig() {
        adapter = new LocalConfigAdapter(R.layout.item_local_config, mConfigList);
        DividerItemDecoration decor = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        // requireNonNull throws NullPointerException if the fragment has no context at this point.
        decor.setDrawable(getResources().getDrawable(R.drawable.shape_line, Objects.requireNonNull(getContext()).getTheme()));
        mRvConfig.addItemDecoration(decor);
        mRvConfig.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvConfig.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * isChild marks an instance that shows a parent's children; onResume reads both keys back from
     * the arguments.
     */
    public static LocalConfigFragment newInstance(int viewType, boolean isChild) {
        Bundle bundle = new Bundle();
        bundle.putInt("localConfigType", viewType);
        bundle.putBoolean("localConfigIsChild", isChild);
        LocalConfigFragment configFragment = new LocalConfigFragment();
        configFragment.setArguments(bundle);
        return configFragment;
    }

    /**
     * Marks rows as selected for a saved or clicked index and changes only the models, so callers
     * must call notifyDataSetChanged afterwards.
     */
    private void updateData(int index) {
        switch (mViewType) {
            // A parent row counts as selected when one of its children matches, and its titleValue
            // shows that child's title; for example, index 3 held by a child titled X selects that
            // child and its parent, and the parent's titleValue becomes X, while other parents are
            // cleared to an empty titleValue.
            case 0://全画面码流类型
                for (LocalConfigItemModel data : mConfigList) {
                    if (data.getIndex() == index) {
                        data.setIsSelect(true);
                    } else if (data.isParent.get()) {
                        data.setIsSelect(false);
                        data.setTitleValue("");
                        List<LocalConfigItemModel> models = data.getmChildItemModel();
                        for (LocalConfigItemModel childData : models) {
                            if (childData.getIndex() == index) {
                                childData.setIsSelect(true);
                                data.setIsSelect(true);
                                data.setTitleValue(childData.title.get());
                            } else {
                                childData.setIsSelect(false);
                            }
                        }
                    } else {
                        data.setIsSelect(false);
                    }
                }
                break;
            // Here the index picks a top-level row; a matching parent copies the title of
            // whichever child is already selected (the last one if several are), and every
            // non-matching parent's titleValue is blanked.
            case 2://启动界面设置
                for (LocalConfigItemModel data : mConfigList) {
                    if (data.getIndex() == index) {
                        data.setIsSelect(true);
                        if (data.isParent.get()) {
                            List<LocalConfigItemModel> models = data.getmChildItemModel();
                            for (LocalConfigItemModel childData : models) {
                                if (childData.getIsSelect()) {
                                    data.setTitleValue(childData.getTitle().get());
                                }
                            }
                        }
                    } else {
                        data.setIsSelect(false);
                        if (data.isParent.get()) {
                            data.setTitleValue("");
                        }
                    }
                }
                break;
            // Type 1 and any other type use plain single selection: only rows whose index equals
            // the given one end up selected.
            default:
                for (LocalConfigItemModel data : mConfigList) {
                    data.setIsSelect(data.getIndex() == index);
                }
                break;
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume: ");
        // getArguments must be non-null, so the fragment has to come from newInstance or be given
        // equal arguments.
        mViewType = getArguments().getInt("localConfigType");
        boolean isChild = getArguments().getBoolean("localConfigIsChild", false);
        if (mConfigList != null) {
            // Child lists of types 1 and 2 are not reloaded from preferences, which keeps the
            // selections made in onItemChildClick; type 0 lists are always reloaded.
            if (mViewType == 0 || !isChild) {
                switch (mViewType) {
                    case 0:
                        // When the key has never been written, each saved value falls back to the
                        // product default; a type outside 0 to 2 keeps the previous index.
                        index = PreferenceUtils.getInt(activity, "configMaxSizeStreamType", ProductHolder.config.getDefaultStreamTypeInFullWindow());
                        break;
                    case 1:
                        index = PreferenceUtils.getInt(activity, "configVideoAspectRatio", ProductHolder.config.getDefaultVideoSize());
                        break;
                    case 2:
                        index = PreferenceUtils.getInt(activity, "configLaunch", ProductHolder.config.getDefaultLaunchType());
                        break;
                }
                updateData(index);
                adapter.notifyDataSetChanged();
            }
        }
        super.onResume();
    }

    /**
     * Stores the list by reference; call this before onActivityCreated so that both the adapter
     * and onResume see it.
     */
    public void initData(List<LocalConfigItemModel> configList) {
        mConfigList = configList;
    }

    public void setChangeFragInterface(ChangeFragInterface configInterface) {
        mConfigInterface = configInterface;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRvConfig();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a LocalConfigActivity.
        activity = (LocalConfigActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_local_config, container, false);

        mRvConfig = rootView.findViewById(R.id.rv_config);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores the click when the list is missing or empty, or when the position is negative.
        if (mConfigList != null && mConfigList.size() > 0 && position >= 0) {
            LocalConfigItemModel configItemModel = mConfigList.get(position);
            if (configItemModel.isParent.get()) {
                List<LocalConfigItemModel> configItemChild = configItemModel.getmChildItemModel();
                // A parent with an empty child list ignores the click, because the else branches
                // below are not reached.
                if (configItemChild.size() > 0) {
                    // true when no child item is selected yet
                    boolean isParent = true;
                    for (LocalConfigItemModel itemModel : configItemChild) {
                        if (itemModel.getIsSelect()) {
                            isParent = false;
                            break;
                        }
                    }
                    // For the launch screen, the parent row's index is saved before its children
                    // are shown, so choosing a parent already changes the launch type.
                    if (mViewType==2){
                        PreferenceUtils.setInt(activity,"configLaunch",configItemModel.getIndex());
                    }


                    // With no child chosen yet, the first child becomes the default: type 0 saves
                    // stream type 0, and type 2 saves that child's value as an id.
                    if (isParent) {
                        if (mViewType == 0) {
                            configItemChild.get(0).setIsSelect(true);
                            PreferenceUtils.setInt(activity,"configMaxSizeStreamType", 0);
                        } else if (mViewType == 2) {
                            configItemChild.get(0).setIsSelect(true);
                            // The row's own index decides which id the default child is stored
                            // under: 1 stores a group id and 2 stores a device id.
                            if (configItemModel.getIndex() == 1) {
                                PreferenceUtils.setLong(activity,"configLaunchGroupId", (long) configItemChild.get(0).getValue());
                            } else if (configItemModel.getIndex() == 2) {
                                PreferenceUtils.setLong(activity,"configLaunchDeviceId", (long) configItemChild.get(0).getValue());
                            }
                        }
                    }
                    // Hands the child list to the host and returns, so nothing in this list is
                    // redrawn here.
                    mConfigInterface.changeFragment(configItemChild, true);
                    return;
                }
            } else if (configItemModel.getIsChild()) {
                if (mViewType == 0) {
                    updateData(configItemModel.getIndex());
                    PreferenceUtils.setInt(activity,"configMaxSizeStreamType", configItemModel.getIndex());
                }else if (mViewType==2){
                    if (configItemModel.getParentIndex()==1){
                        // Clears every row in this fragment's list before marking the clicked
                        // child, so only that child stays selected.
                        for (LocalConfigItemModel data:mConfigList){
                            data.setIsSelect(false);
                        }
                        configItemModel.setIsSelect(true);
                        // getValue is cast to long because the id keys are stored with setLong.
                        PreferenceUtils.setLong(activity,"configLaunchGroupId",(long) configItemModel.getValue());
                    }else if (configItemModel.getParentIndex()==2){
                        for (LocalConfigItemModel data:mConfigList){
                            data.setIsSelect(false);
                        }
                        configItemModel.setIsSelect(true);
                        PreferenceUtils.setLong(activity,"configLaunchDeviceId",(long) configItemModel.getValue());
                    }
                }

                adapter.notifyDataSetChanged();
                // Pressing back leaves the child list once the choice is saved.
                activity.onBackPressed();
            } else {
                // A plain row is selected and then saved under the key for the current type; types
                // outside 0 to 2 only update the display.
                updateData(configItemModel.getIndex());
                adapter.notifyDataSetChanged();
                switch (mViewType){
                    case 0:
                        PreferenceUtils.setInt(activity,"configMaxSizeStreamType",configItemModel.getIndex());
                        break;
                    case 1:
                        PreferenceUtils.setInt(activity,"configVideoAspectRatio",configItemModel.getIndex());
                        break;
                    case 2:
                        PreferenceUtils.setInt(activity,"configLaunch",configItemModel.getIndex());
                        break;

                }
            }
        }
    }
}
