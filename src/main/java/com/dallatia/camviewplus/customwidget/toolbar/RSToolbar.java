/*
 * Inflates its own layout into itself in the constructor and keeps the menu image, title and right
 * text views found there. Both click handlers read the listener at click time, so it can be set or
 * replaced at any point, and with no listener clicks do nothing. The title and right-text setters
 * only write to those views.
 */
package com.dallatia.camviewplus.customwidget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dallatia.camviewplus.R;

/**
 * The app's title bar: a menu (back) button at the left, a centred title and a text button at the
 * right. Clicks go to the {@link OnToobarClickListener}.
 */
public class RSToolbar extends FrameLayout {

    /**
     * Clicks on the toolbar: the menu button, and the right text for screens that show it.
     */
    public interface OnToobarClickListener {
        void onMenu();

        /**
         * Has an empty default, so screens with only a back button need to implement onMenu alone.
         */
        default void onRightText1() {
        }
    }

    private final ImageView mMenuImage;
    private final TextView mTitleText;
    private final TextView mRightText1;
    private OnToobarClickListener mOnToobarClickListener;

    public RSToolbar(Context context) {
        this(context, null);
    }

    public RSToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this FrameLayout. The ids
        // below must exist in rs_toolbar, or findViewById returns null and setting the click
        // listeners throws.
        LayoutInflater.from(context).inflate(R.layout.rs_toolbar, this, true);
        mMenuImage = findViewById(R.id.rs_toolbar_menu);
        mTitleText = findViewById(R.id.rs_toolbar_title);
        mRightText1 = findViewById(R.id.rs_toolbar_right_text1);
        mMenuImage.setOnClickListener(v -> {
            if (mOnToobarClickListener != null) {
                mOnToobarClickListener.onMenu();
            }
        });
        mRightText1.setOnClickListener(v -> {
            if (mOnToobarClickListener != null) {
                mOnToobarClickListener.onRightText1();
            }
        });
    }

    public void setOnToobarClickListener(OnToobarClickListener listener) {
        mOnToobarClickListener = listener;
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        mTitleText.setText(resId);
    }

    public void setRightText1Text(@StringRes int resId) {
        mRightText1.setText(resId);
    }

    public void setRightText1Text(CharSequence text) {
        mRightText1.setText(text);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; until then the visibility comes from the layout.
     */
    public void setRightText1TextVisibility(int visibility) {
        mRightText1.setVisibility(visibility);
    }
}
