/*
 * Shows the email settings as a RecyclerView of mixed rows fed by RemoteSettingEmailViewModel, and
 * sends row edits back to the view model by item id. initListener builds the adapter first, then
 * observes the view model's list, query-error, test-start and test-result LiveData, then wires the
 * toolbar buttons. Each new item list is pushed into the adapter and each row's own LiveData is
 * observed, so edits flow from row to fragment to view model. Error-text changes redraw the row
 * and recompute whether saving is allowed. Both the toolbar back button and the activity's back
 * forwarding go through checkDataChangedGoBack, which asks before discarding changes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.databinding.FragmentEmailBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.LastNoneDividerItemDecoration;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingEmailActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingEmailViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;

import java.util.List;

/**
 * Registers itself with the hosting activity as its BackForwardListener, so the activity's back
 * press is routed into the same unsaved-changes check as the toolbar back button.
 */
public class RemoteSettingEmailFragment extends BaseRemoteSettingFragment<FragmentEmailBinding, RemoteSettingEmailViewModel> implements BackForwardListener {
    private static final String TAG = RemoteSettingEmailFragment.class.getSimpleName();
    private RemoteSettingEmailActivity mEmailActivity;
    /**
     * Kept so that showTestingResult can close the "testing" dialog once a result arrives; it is
     * not cleared after being dismissed.
     */
    private Dialog mTestingDialog;
    /**
     * Created in initView and shared by the list observer, the row callbacks and setSaveEnable, so
     * it must exist before any LiveData observer fires.
     */
    private RemoteSettingMultiAdapter mEmailAdapter;

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_email;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public RemoteSettingEmailViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingEmailViewModel.class);
    }

    @Override
    public void initListener() {
        // Order matters: bindData's list observer calls setNewData on mEmailAdapter, so initView
        // must create the adapter first.
        initView();
        bindData();
        setUpToolBarListener();
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    public void bindData() {
        // All observers use the view lifecycle, so they stop when the view is destroyed even
        // though the fragment may live on.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), this::onQueryExceptionChanged);
        mViewModel.getEmailItemList().observe(getViewLifecycleOwner(), this::onEmailItemsChanged);
        // The test flow is split across two LiveData: a start flag opens the progress dialog and a
        // reason string closes it and reports the outcome.
        mViewModel.getIsTestingStart().observe(getViewLifecycleOwner(), this::showTestingDialog);
        mViewModel.getTestingReason().observe(getViewLifecycleOwner(), this::showTestingResult);
    }

    public void initView() {
        LastNoneDividerItemDecoration linearDivider = new LastNoneDividerItemDecoration(requireContext(), (RecyclerView.VERTICAL));
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recycler_divider, null);
        if (drawable != null) {
            linearDivider.setDrawable(drawable);
        }

        // The adapter starts from whatever list the view model holds right now; every later list
        // arrives through onEmailItemsChanged.
        mEmailAdapter = new RemoteSettingMultiAdapter(mViewModel.getEmailItemList().getValue());
        mDataBinding.emailRecyclerView.setAdapter(mEmailAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Precondition: the host must be RemoteSettingEmailActivity, otherwise this cast throws
        // ClassCastException during attach.
        mEmailActivity = (RemoteSettingEmailActivity) context;
        mEmailActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before the reference is dropped so the activity no longer forwards back
        // presses to a detached fragment.
        mEmailActivity.setFragmentBackListener(null);
        mEmailActivity = null;
    }

    @Override
    public void onBackForward() {
        // Called by the activity on back press; same path as the toolbar back button.
        checkDataChangedGoBack();
    }

    private void onEmailItemsChanged(List<MultiItemEntity> list) {
        // The list cannot be replaced while the RecyclerView is laying out, so defer it
        if (mDataBinding.emailRecyclerView.isComputingLayout()) {
            mDataBinding.emailRecyclerView.post(() -> setAdapterData(list));
        } else {
            mEmailAdapter.setNewData(list);
        }
        // The loop walks the new list, so the new rows get observers even when the update was
        // deferred.
        for (MultiItemEntity multiItemEntity : list) {
            // Each row type exposes different LiveData; the observers bind the row to its
            // callback. For tips rows, multiItemEntity and remoteSettingEditTipsItem are the same
            // object, passed twice so the callback can look up its position.
            if (multiItemEntity instanceof SpinnerItem) {
                SpinnerItem spinnerItem = (SpinnerItem) multiItemEntity;
                spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), s -> onCheckItemTextChanged(spinnerItem, s));
            } else if (multiItemEntity instanceof EditItem) {
                EditItem editItem = (EditItem) multiItemEntity;
                editItem.getLabelValue().observe(getViewLifecycleOwner(), s -> onTextItemChanged(editItem, s));
            } else if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                remoteSettingEditTipsItem.getLabelValue().observe(getViewLifecycleOwner(), s -> onTipsItemTextChanged(remoteSettingEditTipsItem, s));
                remoteSettingEditTipsItem.getIsPortError().observe(getViewLifecycleOwner(), aBoolean -> onTipsPortErrorChanged(multiItemEntity, remoteSettingEditTipsItem, aBoolean));
                remoteSettingEditTipsItem.getErrorText().observe(getViewLifecycleOwner(), s -> onTipsErrorTextChanged(multiItemEntity, remoteSettingEditTipsItem, s));
            } else if (multiItemEntity instanceof SwitchItem) {
                SwitchItem switchItem = (SwitchItem) multiItemEntity;
                switchItem.getLabelValue().observe(getViewLifecycleOwner(), aBoolean -> onSwitchItemChanged(switchItem, aBoolean));
            }
        }
    }

    private void setAdapterData(List<MultiItemEntity> list) {
        mEmailAdapter.setNewData(list);
    }

    private void onCheckItemTextChanged(SpinnerItem spinnerItem, String s) {
        // Rows are reported to this view model by id, not by item object.
        mViewModel.setNewData(spinnerItem.getId(), s);
    }

    private void onTextItemChanged(EditItem editItem, String s) {
        mViewModel.setNewData(editItem.getId(), s);
    }

    private void onTipsItemTextChanged(RemoteSettingEditTipsItem remoteSettingEditTipsItem, String s) {
        mViewModel.setNewData(remoteSettingEditTipsItem.getId(), s);
    }

    private void onTipsPortErrorChanged(MultiItemEntity multiItemEntity, RemoteSettingEditTipsItem remoteSettingEditTipsItem, Boolean aBoolean) {
        // Only a true port-error value triggers a redraw: the row is found by its current index in
        // the adapter and set again so it rebinds. The redraw is skipped while the RecyclerView is
        // laying out.
        if (!mDataBinding.emailRecyclerView.isComputingLayout() && aBoolean){
            mEmailAdapter.setData(mEmailAdapter.getData().indexOf(multiItemEntity), remoteSettingEditTipsItem);
        }
    }

    private void onTipsErrorTextChanged(MultiItemEntity multiItemEntity, RemoteSettingEditTipsItem remoteSettingEditTipsItem, String s) {
        if (!mDataBinding.emailRecyclerView.isComputingLayout()){
            mEmailAdapter.setData(mEmailAdapter.getData().indexOf(multiItemEntity), remoteSettingEditTipsItem);
        }
        // Runs even when the redraw was skipped, so the save state always follows the newest error
        // text.
        setSaveEnable();
    }

    private void onSwitchItemChanged(SwitchItem switchItem, Boolean aBoolean) {
        mViewModel.setNewData(switchItem.getId(), aBoolean);
    }

    private void onQueryExceptionChanged(Boolean aBoolean) {
        // Only a true value opens the dialog; false leaves the screen as it is.
        if (aBoolean) {
            showQueryExceptionTipsDialog();
        }
    }

    private void showQueryExceptionTipsDialog() {
        SettingDialogs.showQueryExceptionTipsDialog(getActivity(), new SettingDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                // The retry from the error dialog passes false, while the toolbar refresh button
                // passes true.
                mViewModel.getEmailRangeAndParameter(false);
            }

            @Override
            public void onExit() {
                // Exiting from the query-error dialog closes the whole activity.
                requireActivity().finish();
            }
        });
    }

    private void showTipsDialog() {
        SettingDialogs.showSaveTipsDialog(requireActivity(), new SettingDialogs.SaveChangesListener() {
            @Override
            public void onSave() {
                // Saving from the prompt does not finish the activity; the user stays on the
                // screen.
                mViewModel.saveEmailParameter();
            }

            @Override
            public void onUnSave() {
                // Discarding changes closes the activity without saving.
                requireActivity().finish();
            }
        });
    }

    private void showTestingDialog(Boolean b) {
        // A false value does nothing here; the dialog is closed only by showTestingResult or by
        // its stop button.
        if (b) {
            CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(getActivity());
            // Not cancelable, so the user can leave it only through the stop action or a test
            // result.
            builder.setMessage(R.string.IDS_EMAIL_TESTING).setCancelable(false)
                    .addAction(0, R.string.IDS_EMAIL_STOP, 0, ( dialog, index) -> onTestingStopClicked(dialog,index));
            mTestingDialog = builder.show();
        }
    }

    private void showTestingResult(String s) {
        // Null or empty reasons are ignored. Any other text closes the progress dialog and is
        // shown in its own non-cancelable dialog with an OK button.
        if (!TextUtils.isEmpty(s)) {
            if (mTestingDialog != null) {
                mTestingDialog.dismiss();
            }
            CustomDialog.MessageDialogBuilder mMessageDialogBuilder = new CustomDialog.MessageDialogBuilder(getActivity());
            mMessageDialogBuilder.setMessage(s).setCancelable(false)
                    .addAction(0, R.string.IDS_OK, 0, ( dialog, index) -> dialog.dismiss());
            mMessageDialogBuilder.show();
        }
    }

    private void onTestingStopClicked(CustomDialog dialog, int index) {
        dialog.dismiss();
        // Stopping closes the dialog first, then asks the view model to run the test with the
        // "Stop" argument.
        mViewModel.testEmailParameter("Stop");
    }

    private void setSaveEnable() {
        // Only tips rows are checked. The first row with non-empty error text sets emailEnableLive
        // to false and returns; each clean tips row seen before that sets it to true. Example:
        // rows [tips ok, switch, tips with error] give true, then false. With no tips rows, the
        // flag is left unchanged.
        List<MultiItemEntity> value = mEmailAdapter.getData();
        for (MultiItemEntity multiItemEntity : value) {
            if (multiItemEntity instanceof RemoteSettingEditTipsItem) {
                RemoteSettingEditTipsItem remoteSettingEditTipsItem = (RemoteSettingEditTipsItem) multiItemEntity;
                String errorText = remoteSettingEditTipsItem.getErrorText().getValue();
                if (!TextUtils.isEmpty(errorText)) {
                    mViewModel.emailEnableLive.setValue(false);
                    return;
                }
                mViewModel.emailEnableLive.setValue(true);
            }
        }
    }

    private void setUpToolBarListener() {
        // Back shares the unsaved-changes path; refresh and save go straight to the view model.
        mDataBinding.backButton.setOnClickListener(v -> onBackClicked(v));
        mDataBinding.refreshButton.setOnClickListener(v -> onRefreshClicked(v));
        mDataBinding.saveButton.setOnClickListener(v -> onSaveClicked(v));
    }

    private void onBackClicked(View view) {
        checkDataChangedGoBack();
    }
    private void onRefreshClicked(View view) {
        // Toolbar refresh passes true, unlike the retry in the query-error dialog.
        mViewModel.getEmailRangeAndParameter(true);
    }

    private void onSaveClicked(View view) {
        mViewModel.saveEmailParameter();
    }

    private void checkDataChangedGoBack(){
        // Finishes at once when nothing changed; otherwise asks whether to save or discard.
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

}
