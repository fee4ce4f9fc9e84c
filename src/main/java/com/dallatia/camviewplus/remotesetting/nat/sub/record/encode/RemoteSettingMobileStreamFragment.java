/*
 * Runs the mobile-stream settings page inside RemoteSettingStreamActivity, which forwards its back
 * events here through BackForwardListener. initListener creates the adapter and subscribes to
 * RemoteSettingMobileStreamModel's result list, save response and query exception. Every result
 * list is displayed, and each item gets an observer that passes edits to the view model by item
 * id, while skip items open the parameter copy screen. Copy results arrive in onActivityResult,
 * and both the toolbar back button and the forwarded back go through checkDataChange, which either
 * prompts to save or finishes the host.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.encode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.RemoteSettingSubStreamFragmentBinding;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Mobile-stream settings screen: shows editable items, forwards edits to the view model, and asks
 * whether to save unsaved changes when leaving.
 */
public class RemoteSettingMobileStreamFragment extends BaseRemoteSettingFragment<RemoteSettingSubStreamFragmentBinding, RemoteSettingMobileStreamModel> implements BackForwardListener {

    /**
     * Request code that onActivityResult matches for the copy screen's result.
     */
    private static final int REQ_CODE_COPY = 1;
    /**
     * Compared case-sensitively with the save response's result; a null result does not match and
     * so counts as failure.
     */
    private static final String STATE_SUCCESS = "success";
    private RemoteSettingMultiAdapter mAdapter;
    /**
     * Assigned in onAttach and cleared in onDetach; kept only to register and unregister this
     * fragment as the back listener.
     */
    private RemoteSettingStreamActivity mStreamActivity;

    /**
     * With no changes the host finishes immediately; otherwise the save prompt decides what
     * happens.
     */
    private void checkDataChange() {
        if (mViewModel.checkDataChange()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * Called on each new list; it adds observers to every item, and the items are replaced
     * wholesale by the next load.
     */
    private void observeResultItems(List list) {
        // Posted to the RecyclerView so the adapter is not replaced while a layout pass is
        // running.
        mDataBinding.recyclerView.post(() -> replaceAdapterData(list));

        // The raw list is used as MultiItemBase items; an element of another type would throw a
        // ClassCastException in the loop.
        List<MultiItemBase> itemBaseList = list;

        for (final MultiItemBase item : itemBaseList) {
            // Declared per item so that one observe call below covers both spinner and label
            // items.
            final LiveData<?> data;
            final Observer<?> observer;
            if (item instanceof SpinnerItem) {
                data = ((SpinnerItem) item).getCheckedPosition();
                // Spinner items report a selected position, which is written back by item id.
                observer = (Observer<Integer>) o -> setCheckedItem(item, o);
            } else if (item instanceof SkipItem) {
                ((SkipItem) item).getClickListener().observe(this, o -> onCopyClick(o));
                // Copy items only open the copy screen and hold no value, so they get no value
                // observer.
                continue;
            } else {
                // Items that are neither spinners nor skip items report their label value.
                data = item.getLabelValue();
                observer = o -> setLabelItem(item, o);
            }

            //noinspection unchecked
            data.observe(this, (Observer<Object>) observer);
        }
    }

    /**
     * The adapter is set before observers are attached, so the first result has a target to
     * replace.
     */
    private void initAdapter() {
        // Starts with no data; content arrives only through replaceAdapterData.
        mAdapter = new RemoteSettingMultiAdapter(null, this);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        initData();
    }

    /**
     * The result and save observers are tied to the fragment, and the query exception observer to
     * its view lifecycle.
     */
    private void initData() {
        //监听本地UI数据
        mViewModel.getResultData().observe(this, this::observeResultItems);

        // The toast follows the device's result string, so a response that arrives but is not
        // "success" shows the failure text.
        mViewModel.getSaveLiveData().observe(this, response -> {
            ToastUtils.showShort(STATE_SUCCESS.equals(response.getResult()) ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
        });
        
        // Add appearQueryException observer to handle query exceptions
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::handleQueryException);
    }

    private void handleQueryException(Boolean hasException) {
        // Only true triggers the dialog; false posted while loading is ignored.
        if (hasException) {
            showQueryExceptionTipsDialog();
        }
    }

    /**
     * Runs from the posted runnable, after observeResultItems has already attached the item
     * observers.
     */
    private void replaceAdapterData(List list) {
        mAdapter.replaceData(list);
    }

    /**
     * Spinner and label edits both end in setItemData under the item's id; only the value type
     * differs.
     */
    private void setCheckedItem(MultiItemBase item, Integer o) {
        mViewModel.setItemData(item.getId(), o);
    }

    /**
     * If checkSupportCopy is false the click is ignored, so the copy screen opens only when the
     * view model reports copy support.
     */
    private void onCopyClick(SkipItem skipItem) {
        if (mViewModel.checkSupportCopy()) {
            Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
            // The CurrentChannel and Channels keys match the ones that onActivityResult reads
            // back.
            intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
            intent.putExtra("Channels", mViewModel.getSupportCopyChannel());
            // Uses the literal 1, which must stay equal to REQ_CODE_COPY for onActivityResult to
            // apply the copy.
            startActivityForResult(intent, 1);
        }
    }

    private void setLabelItem(MultiItemBase item, Object o) {
        mViewModel.setItemData(item.getId(), o);
    }

    private void setUpToolBarListener() {
        mDataBinding.toolbarBack.setOnClickListener(this::onToolbarNavClick);
    }

    private void showQueryExceptionTipsDialog() {
        SettingDialogs.showQueryExceptionTipsDialog(getActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Retrying reruns both queries from the range step.
                mViewModel.refresh();
            }
        });
    }

    /**
     * Saving leaves the host open while the save observer toasts the outcome; choosing not to save
     * finishes the host.
     */
    private void showTipsDialog() {
        SettingDialogs.showSaveTipsDialog(requireActivity(), new SettingDialogs.SaveChangesListener() {
            @Override
            public void onSave() {
                mViewModel.saveData();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    /**
     * The toolbar back takes the same path as the host's forwarded back.
     */
    private void onToolbarNavClick(View v) {
        checkDataChange();
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
        // Sets up the repository for this device before initListener starts observing, so that
        // edit and copy calls have a repository.
        mViewModel.setRepository(new StreamSettingRepository(mRsDevice));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_sub_stream_fragment;
    }

    /**
     * Returns null, so the base fragment gets no log tag from this page.
     */
    @Override
    public String getLogTag() {
        return null;
    }

    @Override
    public RemoteSettingMobileStreamModel getViewModel() {
        return getFragmentViewModel(RemoteSettingMobileStreamModel.class);
    }

    @Override
    public void initListener() {
        initAdapter();
        setUpToolBarListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copying runs only on confirmation with returned data; cancelling leaves settings
        // unchanged.
        if (requestCode == REQ_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> channels = data.getStringArrayListExtra("Channels");
            String currentChannel = data.getStringExtra("CurrentChannel");
            // The source channel and target list return under the keys sent in onCopyClick and go
            // to the view model's copy.
            mViewModel.copy(currentChannel, channels);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a RemoteSettingStreamActivity, otherwise this cast throws.
        mStreamActivity = (RemoteSettingStreamActivity) context;
        // Registering here routes the host's back events to onBackForward.
        mStreamActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        // Forwarded back events get the same unsaved-changes check as the toolbar.
        checkDataChange();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters so the activity does not call back into a detached fragment.
        mStreamActivity.setFragmentBackListener(null);
        mStreamActivity = null;
    }

    /**
     * Only delegates to the base class; this page adds nothing here.
     */
    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
    }
}
