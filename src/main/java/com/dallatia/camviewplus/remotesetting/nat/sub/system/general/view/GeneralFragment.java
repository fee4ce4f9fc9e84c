/*
 * Shows a remote device's general system settings as a list of editable rows and passes each edit
 * to GeneralViewModel. The fragment registers itself with its host GeneralActivity for back
 * presses. It then watches the view model's item list, and for every new list it attaches
 * observers to each row so that user edits reach setNewData. Back, refresh and save in the toolbar
 * all go through the view model. Leaving with unsaved changes opens a save prompt instead of
 * finishing.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentGeneralBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.GeneralActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel.GeneralViewModel;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;

import java.util.List;

public class GeneralFragment extends BaseRemoteSettingFragment<FragmentGeneralBinding, GeneralViewModel> implements
        BackForwardListener {
    private static final String TAG = "GeneralFragment";
    /**
     * Created once in initView and reused for every later list, which is swapped in with
     * setNewData.
     */
    private RemoteSettingMultiAdapter mGeneralAdapter;
    /**
     * Holds the host activity only between onAttach and onDetach, so the back-listener
     * registration can be removed again.
     */
    private GeneralActivity mGeneralActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes this fragment is only ever attached to a GeneralActivity; any other
        // host throws ClassCastException here.
        mGeneralActivity = (GeneralActivity) context;
        mGeneralActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the registration before the reference is dropped, so the activity keeps no
        // callback into a detached fragment.
        mGeneralActivity.setFragmentBackListener(null);
        mGeneralActivity = null;
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    /**
     * Finishes the activity at once when nothing was edited. Otherwise it shows the save prompt,
     * and leaving then depends on the choice made there.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public GeneralViewModel getViewModel() {
        return getFragmentViewModel(GeneralViewModel.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_general;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void initListener() {
        // The adapter must exist before bindData, because the list observer calls mGeneralAdapter
        // as soon as a value is present.
        initView();
        bindData();
        setUpToolBarListener();
    }

    private void bindData() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // even though the view model lives on.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::onQueryExceptionChanged);
        mViewModel.getGeneralItemList().observe(getViewLifecycleOwner(), this::onGeneralItemsChanged);
    }

    private void onQueryExceptionChanged(Boolean showError) {
        if (showError) {
            showQueryExceptionTipsDialog();
        }
    }

    private void initView() {
        // This is null until the view model posts its first list, so the adapter may start out
        // empty and be filled later by onGeneralItemsChanged.
        List<MultiItemEntity> data = mViewModel.getGeneralItemList().getValue();
        mGeneralAdapter = new RemoteSettingMultiAdapter(data);
        mDataBinding.recyclerView.setAdapter(mGeneralAdapter);
    }

    private void onGeneralItemsChanged(List<MultiItemEntity> items) {
        // Changing adapter data while the RecyclerView is in a layout pass is not allowed, so the
        // swap is posted to run after the pass.
        if (mDataBinding.recyclerView.isComputingLayout()) {
            mDataBinding.recyclerView.post(() -> updateAdapterData(items));
        } else {
            mGeneralAdapter.setNewData(items);
        }
        // This reads the incoming list, so observers attach to the new items even when the swap
        // above was deferred.
        List<MultiItemEntity> changedItems = items != null ? items : mGeneralAdapter.getData();
        // Each row type is matched to the LiveData that carries its edited value. LiveData hands
        // an active observer its current value, so each row's starting value is also written back
        // through setNewData once.
        for (MultiItemEntity item : changedItems) {
            if (item instanceof SpinnerItem) {
                SpinnerItem spinnerItem = (SpinnerItem) item;
                spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(),
                        value -> onChoiceChanged(spinnerItem, value));
            } else if (item instanceof SwitchItem) {
                SwitchItem switchItem = (SwitchItem) item;
                switchItem.getLabelValue().observe(getViewLifecycleOwner(),
                        value -> onToggleChanged(switchItem, value));
            } else if (item instanceof EditItem) {
                EditItem editItem = (EditItem) item;
                editItem.getLabelValue().observe(getViewLifecycleOwner(),
                        value -> onTextItemChanged(editItem, value));
            } else if (item instanceof RemoteSettingEditTipsItem) {
                RemoteSettingEditTipsItem needTipsItem = (RemoteSettingEditTipsItem) item;
                needTipsItem.getLabelValue().observe(getViewLifecycleOwner(),
                        value -> onEditTipChanged(needTipsItem, value));
                needTipsItem.getErrorText().observe(getViewLifecycleOwner(),
                        errorText -> refreshEditTipItem(item, needTipsItem, errorText));
            }
        }
    }

    private void updateAdapterData(List<MultiItemEntity> items) {
        mGeneralAdapter.setNewData(items);
    }

    private void onChoiceChanged(SpinnerItem item, String value) {
        mViewModel.setNewData(item.getId(), value);
    }

    private void onToggleChanged(SwitchItem item, Boolean value) {
        mViewModel.setNewData(item.getId(), value);
    }

    private void onTextItemChanged(EditItem editItem, String value) {
        mViewModel.setNewData(editItem.getId(), value);
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(this::onBackClick);
        mDataBinding.refreshButton.setOnClickListener(this::onRefreshClick);
        mDataBinding.saveButton.setOnClickListener(this::onSaveClick);
    }

    /**
     * Refresh here reloads with fromRefresh false, so a second failure raises the query-error flag
     * and shows this dialog again.
     */
    private void showQueryExceptionTipsDialog() {
        SettingDialogs.showQueryExceptionTipsDialog(requireActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.getGeneralRangeAndParameter(false);
            }
        });
    }

    /**
     * Saving from this prompt does not finish the activity; only declining does.
     */
    private void showTipsDialog() {
        SettingDialogs.showSaveTipsDialog(requireActivity(), new SettingDialogs.SaveChangesListener() {
            @Override
            public void onSave() {
                mViewModel.saveGeneralParameter();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    private void onEditTipChanged(RemoteSettingEditTipsItem item, String value) {
        mViewModel.setNewData(item.getId(), value);
    }

    /**
     * Setting the row again at its own position makes the adapter rebind it, so a new error text
     * shows up. The step is skipped while a layout pass is running.
     */
    private void refreshEditTipItem(MultiItemEntity item, RemoteSettingEditTipsItem editItem,
                                    String newMessage) {
        if (!mDataBinding.recyclerView.isComputingLayout()) {
            mGeneralAdapter.setData(mGeneralAdapter.getData().indexOf(item), editItem);
        }
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    private void onSaveClick(View view) {
        mViewModel.saveGeneralParameter();
    }

    private void onRefreshClick(View view) {
        // Passing true sends a failed load to refreshEvent instead of the query-error dialog used
        // for the first load.
        mViewModel.getGeneralRangeAndParameter(true);
    }

    private void onBackClick(View view) {
        checkDataChangedGoBack();
    }
}
