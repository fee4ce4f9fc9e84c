/*
 * Exposes the video cover editor's back button, preview, cover area view and delete button, and
 * connects the delete button to a VideoCoverSetViewModel. The model arrives through setViewmodel,
 * either directly or through setVariable with id 28. Because it only wires the delete click,
 * nothing is observed and the rebind hooks stay no-ops. The back button, preview and area editing
 * are left to the caller.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverSetViewModel;

/** Binding of activity_video_cover_set_view: the preview with the cover area editor (variable 28, viewmodel). */
public class ActivityVideoCoverSetViewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.vv_preview, 2);
        sViewsWithIds.put(R.id.video_cover_set_view, 3);
        sViewsWithIds.put(R.id.delete_button, 4);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RemoteSettingVideoView vvPreview;
    @NonNull
    public final VideoCoverSetView videoCoverSetView;
    @NonNull
    public final TextView deleteButton;
    @Nullable
    protected VideoCoverSetViewModel mViewmodel;

    public ActivityVideoCoverSetViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold indexes 0 through 4, which covers the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityVideoCoverSetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivBack = (ImageView) bindings[1];
        vvPreview = (RemoteSettingVideoView) bindings[2];
        videoCoverSetView = (VideoCoverSetView) bindings[3];
        deleteButton = (TextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewmodel(@Nullable VideoCoverSetViewModel viewmodel) {
        mViewmodel = viewmodel;
        // The click calls the model passed in this call; passing null removes the listener, so a
        // tap then does nothing.
        deleteButton.setOnClickListener(viewmodel == null ? null : v -> viewmodel.delete());
    }

    @Nullable
    public VideoCoverSetViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused with false, telling the caller this variable does not belong to
        // this layout.
        if (variableId != 28) {
            return false;
        }
        // The cast throws ClassCastException if id 28 comes with an object of another type.
        setViewmodel((VideoCoverSetViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

