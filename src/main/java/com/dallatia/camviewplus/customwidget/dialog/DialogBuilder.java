/*
 * Collects a dialog's title, cancelability and actions through chained setters that return the
 * concrete builder type T. show then inflates custom_dialog_layout, lets the subclass fill the
 * content area, builds the action bar and shows the dialog. Subclasses supply only
 * onCreateContent. Nothing is built before show runs, so each call of show makes a new dialog from
 * the same settings, and the same CustomDialogAction objects rebuild their buttons.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link CustomDialog}: a title, the content of the concrete builder and an action bar
 * holding the left action (if set) followed by the added actions.
 */
public abstract class DialogBuilder<T extends DialogBuilder> {

    protected final Context mContext;
    private String mTitle;
    /**
     * Cancelable by default; the flag covers both the back key and touches outside the dialog.
     */
    private boolean mCancelable = true;
    /**
     * There is at most one left action, and a later setLeftAction replaces it.
     */
    private CustomDialogAction mLeftAction;
    private final List<CustomDialogAction> mActions = new ArrayList<>();

    public DialogBuilder(Context context) {
        mContext = context;
    }

    /**
     * The unchecked cast holds as long as each subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    public T setTitle(@StringRes int resId) {
        return setTitle(mContext.getString(resId));
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addAction(int iconRes, String str, int prop, CustomDialogAction.ActionListener listener) {
        mActions.add(new CustomDialogAction(mContext, iconRes, str, prop, listener));
        return (T) this;
    }

    public T addAction(int iconRes, @StringRes int strRes, int prop, CustomDialogAction.ActionListener listener) {
        return addAction(iconRes, mContext.getString(strRes), prop, listener);
    }

    @SuppressWarnings("unchecked")
    public T setLeftAction(int iconRes, String str, int prop, CustomDialogAction.ActionListener listener) {
        mLeftAction = new CustomDialogAction(mContext, iconRes, str, prop, listener);
        return (T) this;
    }

    public T setLeftAction(@StringRes int strRes, int prop, CustomDialogAction.ActionListener listener) {
        // A left action built from a string resource never has an icon.
        return setLeftAction(0, mContext.getString(strRes), prop, listener);
    }

    /**
     * The actions added with addAction (not the left one).
     */
    public List<CustomDialogAction> getPositiveAction() {
        // Returns the builder's own list, not a copy, so changing it before show changes the
        // buttons that are built.
        return mActions;
    }

    /**
     * Adds the builder's own content (message, input fields) to the dialog.
     */
    protected abstract void onCreateContent(CustomDialog dialog, ViewGroup parent);

    public CustomDialog show() {
        CustomDialog dialog = new CustomDialog(mContext);
        View root = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_layout, null);
        TextView titleView = root.findViewById(R.id.custom_dialog_title);
        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(mTitle);
        }
        // The content is created before the actions, so the action buttons do not exist yet while
        // onCreateContent runs and getButton still returns null.
        onCreateContent(dialog, root.findViewById(R.id.custom_dialog_content));
        LinearLayout actionLayout = root.findViewById(R.id.custom_dialog_actions);
        // The left action, if set, takes index 0 and the added actions follow in insertion order.
        // For example, a left action and two added ones get indices 0, 1 and 2.
        List<CustomDialogAction> actions = new ArrayList<>();
        if (mLeftAction != null) {
            actions.add(mLeftAction);
        }
        actions.addAll(mActions);
        for (int i = 0; i < actions.size(); i++) {
            actionLayout.addView(actions.get(i).buildActionView(dialog, i));
        }
        dialog.setContentView(root);
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelable);
        dialog.show();
        return dialog;
    }

    /** Shows the dialog and closes it after this many milliseconds. */
    public CustomDialog show(long dismissDelayMillis) {
        CustomDialog dialog = show();
        // The dismiss is posted to the main thread after the delay. It is not cancelled when the
        // dialog is closed earlier.
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, dismissDelayMillis);
        return dialog;
    }
}
