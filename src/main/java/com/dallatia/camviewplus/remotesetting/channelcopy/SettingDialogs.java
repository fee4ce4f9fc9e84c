/*
 * Shows two non-cancellable two-button message dialogs and routes the user's choice to a
 * caller-supplied callback interface. Each button first dismisses the dialog and then invokes the
 * matching listener method.
 */
package com.dallatia.camviewplus.remotesetting.channelcopy;

import android.app.Activity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;

public class SettingDialogs {
    public interface SaveChangesListener {
        void onSave();

        void onUnSave();

    }

    /**
     * Asks whether changed data should be saved: the save action calls onSave and the left action
     * calls onUnSave. The listener is called without a null check, so it must not be null.
     */
    public static void showSaveTipsDialog(Activity activity, SaveChangesListener listener) {
        DialogBuilder builder = new CustomDialog.MessageDialogBuilder(activity);
        ((CustomDialog.MessageDialogBuilder) builder.setTitle(R.string.IDS_WARNING))
                .setMessage(R.string.IDS_DATA_CHANGE)
                .setCancelable(false)
                .addAction(0, R.string.IDS_SAVE, 0, (dialog, position) -> {
                    dialog.dismiss();
                    listener.onSave();
                })
                .setLeftAction(R.string.IDS_DONT_SAVE, 2, (dialog, position) -> {
                    dialog.dismiss();
                    listener.onUnSave();
                });
        builder.show();
    }

    public interface QueryErrorListener {
        void onRefresh();

        void onExit();
    }

    /**
     * Same layout as the save dialog: the main action calls onRefresh and the left action calls
     * onExit, each after dismissing, and the listener must likewise be non-null.
     */
    public static void showQueryExceptionTipsDialog(Activity activity, QueryErrorListener listener) {
        DialogBuilder builder = new CustomDialog.MessageDialogBuilder(activity);
        ((CustomDialog.MessageDialogBuilder) builder.setTitle(R.string.ABOUT_ALERTOR_TITLE))
                .setMessage(R.string.ALERT_QUERY_DATA_FAILED)
                .setCancelable(false)
                .addAction(0, R.string.REMOTESETTING_REFRESH, 0, (dialog, position) -> {
                    dialog.dismiss();
                    listener.onRefresh();
                })
                .setLeftAction(R.string.BASESTATION_EXIT, 2, (dialog, position) -> {
                    dialog.dismiss();
                    listener.onExit();
                });
        builder.show();
    }
}
