/*
 * Defines a dialog in the app's dialog style and three builders, each adding its own content to a
 * parent view that the shared DialogBuilder base supplies. The message builder creates its text
 * view when content is built. The edit-text and password builders create their fields up front, so
 * callers can preset or read them through getters, and they detach those fields from any earlier
 * parent before adding them again.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;

/**
 * The app's dialog, built with one of its builders: a message, a text input, or a new password
 * entered twice.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * A view can have only one parent, and adding it to a second parent throws, so a field reused
     * from an earlier content build is first removed from its old parent.
     */
    private static void detach(android.view.View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * A dialog showing a message. Built with type 1 the message is centred.
     */
    public static class MessageDialogBuilder extends DialogBuilder<MessageDialogBuilder> {

        /**
         * Any value other than 1 keeps the text view's default gravity.
         */
        private final int mType;
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            this(context, 0);
        }

        public MessageDialogBuilder(Context context, int type) {
            super(context);
            mType = type;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder setMessage(@StringRes int resId) {
            // Reads the text through the builder's context, so styled resource text keeps its
            // spans.
            return setMessage(mContext.getText(resId));
        }

        @Override
        protected void onCreateContent(CustomDialog dialog, ViewGroup parent) {
            TextView messageView = new TextView(mContext);
            messageView.setId(R.id.custom_dialog_message);
            messageView.setText(mMessage);
            // Resources.getColor with a theme argument needs API level 23 or later.
            messageView.setTextColor(mContext.getResources().getColor(R.color.framework_text_primary, null));
            if (mType == 1) {
                messageView.setGravity(Gravity.CENTER);
            }
            parent.addView(messageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A dialog with one text input; the input exists from the start, so it can be filled before
     * the dialog is shown and read in an action.
     */
    public static class EditTextDialogBuilder extends DialogBuilder<EditTextDialogBuilder> {

        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            // Created in the constructor, so the same EditText, with its text, is reused if the
            // content is built again.
            mEditText = new EditText(context);
            mEditText.setId(R.id.custom_dialog_edit);
            mEditText.setSingleLine(true);
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected void onCreateContent(CustomDialog dialog, ViewGroup parent) {
            detach(mEditText);
            parent.addView(mEditText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A dialog asking for a new password and its confirmation, each hidden as typed.
     */
    public static class PasswordEditTextDialogBuilder extends DialogBuilder<PasswordEditTextDialogBuilder> {

        private final PasswordView mNewPasswordView;
        private final PasswordView mVerifyPasswordView;

        public PasswordEditTextDialogBuilder(Context context) {
            super(context);
            mNewPasswordView = new PasswordView(context);
            mNewPasswordView.setId(R.id.custom_dialog_new_password);
            mNewPasswordView.setHint(R.string.framework_new_password);
            mVerifyPasswordView = new PasswordView(context);
            mVerifyPasswordView.setId(R.id.custom_dialog_verify_password);
            mVerifyPasswordView.setHint(R.string.framework_verify_password);
        }

        /**
         * The input class of both fields; they stay hidden as passwords.
         */
        public PasswordEditTextDialogBuilder setInputType(int inputType) {
            // Adds the password variation bit to whatever bits the caller passes.
            mNewPasswordView.setInputType(inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mVerifyPasswordView.setInputType(inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            return this;
        }

        public EditText getNewPasswordView() {
            return mNewPasswordView;
        }

        public EditText getVerifyPasswordView() {
            return mVerifyPasswordView;
        }

        @Override
        protected void onCreateContent(CustomDialog dialog, ViewGroup parent) {
            // The two fields are stacked in their own vertical layout, which is added to the
            // parent as a single child.
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            detach(mNewPasswordView);
            detach(mVerifyPasswordView);
            layout.addView(mNewPasswordView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(mVerifyPasswordView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
