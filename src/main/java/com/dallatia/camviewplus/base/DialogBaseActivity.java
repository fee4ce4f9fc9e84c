/*
 * Base activity that turns view events into UI actions and manages one lazily created,
 * non-cancelable progress dialog with an automatic timeout. addViewObserve hands each event to
 * showView, which switches on the event's type string to show or dismiss the dialog, show a toast
 * or start an activity. Showing the dialog posts a delayed timeout to a main-looper handler, and
 * dismissing the dialog, stopping the activity or destroying it drops that handler's pending work.
 * callShowProgressDialog and callDismissProgressDialog request the same dialog actions from any
 * thread by switching to the main thread first.
 */
package com.dallatia.camviewplus.base;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.utils.AbstractWeakReferenceHandler;
import com.dallatia.camviewplus.utils.AppLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @Description: 基类基础Activity , 所有需要使用到progress dialog的activity都可以继承此类，可以使用的progress弹出显示auto消失
 */
public abstract class DialogBaseActivity extends BaseActivity implements ProgressDialogCaller {

    private static final String TAG = "DialogBaseActivity";
    private ProgressDialog mProgressDialog;
    /**
     * Created with this activity and the main looper; its pending messages are dropped in
     * dismissProgressDialog and onDestroy.
     */
    private WeakMainThreadHandler mMainThreadHandler = new WeakMainThreadHandler(this);

    private static class WeakMainThreadHandler extends AbstractWeakReferenceHandler<DialogBaseActivity> {

        WeakMainThreadHandler(DialogBaseActivity classBT) {
            super(classBT, Looper.getMainLooper());
        }

        /**
         * Runs a Runnable carried in msg.obj, but drops the message once the activity is destroyed
         * so no work touches a finished window.
         */
        @Override
        protected void handleMessage(DialogBaseActivity classBT, Message msg) {
            if (classBT.isDestroyed()) {
                return;
            }
            Object obj = msg.obj;
            if (obj instanceof Runnable) {
                ((Runnable) obj).run();
            }
        }
    }

    /**
     * Registers showView only when the event has no active observer, so repeated calls do not add
     * a second observer that would handle each event twice.
     */
    void addViewObserve(SingleLiveEvent<ViewEvent> singleLiveEvent) {
        if (!singleLiveEvent.hasActiveObservers()) {
            singleLiveEvent.observe(this, new Observer<ViewEvent>() {
                @Override
                public void onChanged(@Nullable ViewEvent data) {
                    showView(data);
                }
            });
        }

    }

    /**
     * Emits one dummy value and handles it on the main thread, so the dialog is touched on the UI
     * thread whichever thread calls this; the dismissal runs after this method returns.
     */
    @Override
    public void callDismissProgressDialog() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> handleDismissProgress(integer));
    }

    @Override
    public void callShowProgressDialog() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> handleShowProgress(integer));
    }

    /**
     * Hook called after the timeout in showProgressDialog has closed the dialog; empty by default
     * for subclasses to override.
     */
    protected void dialogShowTimeOut() {

    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Also cancels the pending timeout so it cannot fire against a dialog shown later;
            // this happens only when the dialog was showing.
            if (mMainThreadHandler != null) {
                mMainThreadHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.debug(TAG, "onDestory");
        if (mMainThreadHandler != null) {
            mMainThreadHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the dialog whenever the activity leaves the screen, which also drops its pending
        // timeout.
        dismissProgressDialog();
    }

    /**
     * Milliseconds before a shown dialog closes itself: 30 * 1000 = 30000 ms, that is 30 seconds;
     * subclasses override it to change the timeout.
     */
    protected long setDialogShowDelay() {
        return 30 * 1000;
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            initProgressDialog();
        }
        // A dialog that is already showing is left alone, so a second call neither restarts the
        // timeout nor queues another one.
        if (!mProgressDialog.isShowing()) {
            if (!isFinishing()) {
                mProgressDialog.show();
                mMainThreadHandler.postDelayed(new Runnable() {
                    public void run() {
                        // Re-checks the dialog because it may already be dismissed;
                        // dialogShowTimeOut fires only when this timeout actually closed it.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            dialogShowTimeOut();
                        }
                    }
                }, setDialogShowDelay());
            }
        }
    }

    /**
     * Returns true when the type is one handled here, even if a payload of the wrong type is
     * ignored; returns false for null or unknown types so an overriding subclass can handle those.
     */
    protected boolean showView(ViewEvent viewEvent) {
        if (viewEvent == null) {
            return false;
        }
        String type = viewEvent.getType();
        switch (type) {
            case "dismiss progressDialog":
                dismissProgressDialog();
                return true;
            case "dismiss progressDialog with msg":
                if (viewEvent.getData() instanceof String) {
                }
                return true;
            case "show progressDialog":
                showProgressDialog();
                return true;
            case "show toast":
                if (viewEvent.getData() instanceof String) {
                    ToastUtils.showShort((String) viewEvent.getData());
                }
                return true;
            case "start activity":
                if (viewEvent.getData() instanceof Intent) {
                    startActivity((Intent) viewEvent.getData());
                }
                return true;
            case "start activity for result":
                if (viewEvent.getData() instanceof Intent) {
                    // The request code comes from getSubData, which
                    // LifecycleViewModel.startActivityForResult fills with its int argument.
                    startActivityForResult((Intent) viewEvent.getData(), (Integer) viewEvent.getSubData());
                }
                return true;
        }
        return false;
    }

    private void handleDismissProgress(Integer integer) throws Exception {
        dismissProgressDialog();

    }

    private void handleShowProgress(Integer integer) throws Exception {
        showProgressDialog();

    }

    /**
     * Neither back press nor an outside touch closes the dialog, so it closes only through
     * dismissProgressDialog or the timeout.
     */
    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }
}
