/*
 * Data binding adapters that map custom or overridden XML attributes onto view setters. Some
 * attribute names are overloaded by parameter type, so the binding compiler picks the adapter from
 * the type of the bound expression: mSrc accepts a resource id, a Drawable or a URL string, and
 * mText accepts a string resource id, a SpannableStringBuilder or a String.
 */
package com.dallatia.camviewplus.base.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.databinding.BindingAdapter;

import com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;
import com.dallatia.camviewplus.utils.ImageLoadUtils;

public class BindingAdapters {

    /**
     * true shows the view; false uses GONE rather than INVISIBLE, so the hidden view also gives up
     * its layout space.
     */
    @BindingAdapter(requireAll = false, value = {"bindVisibility"})
    public static void bindVisibility(View view, boolean visibility) {
        int vis;
        vis = visibility ? View.VISIBLE : View.GONE;
        view.setVisibility(vis);
    }

    /**
     * Only true resets the swipe menu; false leaves its current state untouched.
     */
    @BindingAdapter(requireAll = false, value = {"restState"})
    public static void restState(EasySwipeMenuLayout swipeMenuLayout, boolean state) {
        if (state) {
            swipeMenuLayout.resetStatus();
        }
    }

    /**
     * Maps the android:enable attribute name as it stands onto SeekBar.setEnabled.
     */
    @BindingAdapter(requireAll = false, value = {"android:enable"})
    public static void setEnabled(SeekBar seekBar, boolean enable) {
        seekBar.setEnabled(enable);
    }

    @BindingAdapter(requireAll = false, value = {"bitmap"})
    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * Handles android:src bound to an int expression, treating the int as a drawable resource id.
     */
    @BindingAdapter({"android:src"})
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter(requireAll = false, value = {"isb_max"})
    public static void setMax(IndicatorSeekBar seekBar, float max) {
        seekBar.setMax(max);
    }

    @BindingAdapter(requireAll = false, value = {"isb_min"})
    public static void setMin(IndicatorSeekBar seekBar, float min) {
        seekBar.setMin(min);
    }

    @BindingAdapter(requireAll = false, value = {"android:onCheckedChange"})
    public static void setOnCheckedChange(CompoundButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener);
    }

    @BindingAdapter(requireAll = false, value = {"selected"})
    public static void setSelected(View view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    @BindingAdapter(requireAll = false, value = {"mSrc"})
    public static void setSrc(ImageView imageView, int picId) {
        imageView.setImageResource(picId);
    }

    @BindingAdapter(requireAll = false, value = {"mSrc"})
    public static void setSrc(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * A String is treated as an image source and loaded through ImageLoadUtils with the view's own
     * context, not set as a resource.
     */
    @BindingAdapter(requireAll = false, value = {"mSrc"})
    public static void setSrc(ImageView imageView, String url) {
        ImageLoadUtils.loadWithErrorThumbnail(imageView.getContext(), url, imageView);
    }

    /**
     * The int is a string resource id that TextView resolves, unlike textColor below, where an int
     * is a color value.
     */
    @BindingAdapter(requireAll = false, value = {"mText"})
    public static void setText(TextView textView, @StringRes int resourceId) {
        textView.setText(resourceId);
    }

    @BindingAdapter(requireAll = false, value = {"mText"})
    public static void setText(TextView textView, SpannableStringBuilder builder) {
        textView.setText(builder);
    }

    @BindingAdapter(requireAll = false, value = {"mText"})
    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * setTextColor takes a packed color value, so a color resource id bound here would be read as
     * the color itself rather than resolved.
     */
    @BindingAdapter(requireAll = false, value = {"android:textColor"})
    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * Takes a View constant such as VISIBLE, INVISIBLE or GONE directly, covering INVISIBLE, which
     * the boolean bindVisibility cannot produce.
     */
    @BindingAdapter(requireAll = false, value = {"mVisibility"})
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
