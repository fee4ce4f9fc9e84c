/*
 * Shows the app's share QR image and its address, and keeps both in step with the
 * AppShareViewModel's observable fields. setViewModel marks the binding dirty and requests a
 * rebind. executeBindings then registers the model's two fields in slots 0 and 1 and copies their
 * values into the views. Setting either field later reaches onFieldChange, which marks the binding
 * dirty again so the views refresh.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.about.AppShareViewModel;

/** Binding of activity_show_qr: the app's share code and its address (variable 27, viewModel). */
public class ActivityShowQrBinding extends ViewDataBinding {

    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final TextView urlText;
    @Nullable
    private AppShareViewModel mViewModel;
    /**
     * Starts true so the first pass binds even with no model, leaving the image and text empty.
     */
    private boolean mDirty = true;

    public ActivityShowQrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityShowQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the bitmap field and slot 1 holds the address field.
        super(bindingComponent, root, 2);
        qrImage = (ImageView) bindings[1];
        urlText = (TextView) bindings[2];
        root.setTag(null);
        qrImage.setTag(null);
        urlText.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable AppShareViewModel viewModel) {
        mViewModel = viewModel;
        notifyPropertyChanged(27);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        setViewModel((AppShareViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, which an ObservableField reports when it is set, marks the binding dirty;
        // returning true lets the base class schedule the rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the fields are read, so a change made during this pass marks the
            // binding dirty again and is not lost.
            mDirty = false;
        }
        ObservableField<Bitmap> bitmap = mViewModel == null ? null : mViewModel.qrBitmap;
        ObservableField<String> url = mViewModel == null ? null : mViewModel.shareUrl;
        // Re-registering each slot moves its listener from a previous model's field to the current
        // one, and null simply unregisters it.
        updateRegistration(0, bitmap);
        updateRegistration(1, url);
        qrImage.setImageBitmap(bitmap == null ? null : bitmap.get());
        urlText.setText(url == null ? null : url.get());
    }
}
