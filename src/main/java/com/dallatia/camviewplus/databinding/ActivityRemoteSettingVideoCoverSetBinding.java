/*
 * Declares the view fields and the view-model slot for the video cover settings screen, plus
 * static factories that inflate that layout or attach to a view that already holds it.
 * ActivityRemoteSettingVideoCoverSetBindingImpl fills the fields and implements setViewmodel and
 * the rebinding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRemoteSettingVideoCoverSetBinding extends ViewDataBinding {

        /**
         * Read by getViewmodel. The subclass writes it in setViewmodel and reads it when rebinding
         * and when a button is clicked.
         */
        @Bindable
    protected com.dallatia.camviewplus.remotesetting.RemoteSettingVideoCoverSetViewModel mViewmodel;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView tvChannelName;

    @NonNull
    public final com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView videoCoverSetView;

    @NonNull
    public final com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView vvPreview;

    /**
     * Receives views already cast by the subclass from its bindings array; _localFieldCount is the
     * number of observable slots the subclass registers.
     */
    protected ActivityRemoteSettingVideoCoverSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.appcompat.widget.Toolbar toolbar
        , TextView btnDelete
        , TextView btnSave
        , TextView tvChannelName
        , com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView videoCoverSetView
        , com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView vvPreview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.tvChannelName = tvChannelName;
        this.videoCoverSetView = videoCoverSetView;
        this.vvPreview = vvPreview;
    }


    /**
     * The overloads without a component use DataBindingUtil's default component. Every inflate
     * route ends in inflateInternal with the activity_remote_setting_video_cover_set layout.
     */
    @NonNull
    public static ActivityRemoteSettingVideoCoverSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRemoteSettingVideoCoverSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRemoteSettingVideoCoverSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemoteSettingVideoCoverSetBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.activity_remote_setting_video_cover_set, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy.
     */
    @NonNull
    @Deprecated
    public static ActivityRemoteSettingVideoCoverSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRemoteSettingVideoCoverSetBinding>inflateInternal(inflater, com.dallatia.camviewplus.R.layout.activity_remote_setting_video_cover_set, null, false, component);
    }
    /**
     * Binds a view that already holds this layout instead of inflating. The cast depends on the
     * layout id passed to bind matching this class.
     */
    public static ActivityRemoteSettingVideoCoverSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRemoteSettingVideoCoverSetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRemoteSettingVideoCoverSetBinding)bind(component, view, com.dallatia.camviewplus.R.layout.activity_remote_setting_video_cover_set);
    }


    /**
     * The subclass stores the view model, marks it dirty and requests a rebind.
     */
    public abstract void setViewmodel(@Nullable com.dallatia.camviewplus.remotesetting.RemoteSettingVideoCoverSetViewModel Viewmodel);

    @Nullable
    public com.dallatia.camviewplus.remotesetting.RemoteSettingVideoCoverSetViewModel getViewmodel() {
        return mViewmodel;
    }

}
