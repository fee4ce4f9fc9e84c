package com.dallatia.camviewplus;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The layout-to-binding mapper of the app, written by hand (no data binding compiler here).
 * Each bound layout's root carries the tag "layout/NAME_0"; {@link #BINDINGS} maps that tag to the
 * binding's constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    /** Root tag "layout/NAME_0" to the binding of that layout. */
    private static final HashMap<String, Factory> BINDINGS = new HashMap<>();
    /** Root tag to layout id. */
    private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

    static {
        add("layout/rv_item_selection_0", R.layout.rv_item_selection, com.dallatia.camviewplus.customwidget.list.ListItemBinding::new);
        add("layout/rv_item_check_0", R.layout.rv_item_check, com.dallatia.camviewplus.customwidget.list.ListItemBinding::new);
        add("layout/rv_item_saveswitch_0", R.layout.rv_item_saveswitch, com.dallatia.camviewplus.customwidget.list.ListItemBinding::new);
        add("layout/fragment_list_0", R.layout.fragment_list, com.dallatia.camviewplus.faceintelligence.ListBinding::new);
        // local settings, help and about
        add("layout/item_local_0", R.layout.item_local, com.dallatia.camviewplus.databinding.ItemLocalBindingImpl::new);
        add("layout/item_local_type2_0", R.layout.item_local_type2, com.dallatia.camviewplus.databinding.ItemLocalType2Binding::new);
        add("layout/local_frag_0", R.layout.local_frag, com.dallatia.camviewplus.databinding.LocalFragBindingImpl::new);
        add("layout/item_local_config_0", R.layout.item_local_config, com.dallatia.camviewplus.databinding.ItemLocalConfigBindingImpl::new);
        add("layout/help_item_0", R.layout.help_item, com.dallatia.camviewplus.databinding.HelpItemBinding::new);
        add("layout/activity_help_0", R.layout.activity_help, com.dallatia.camviewplus.databinding.ActivityHelpBinding::new);
        add("layout/activity_show_qr_0", R.layout.activity_show_qr, com.dallatia.camviewplus.databinding.ActivityShowQrBinding::new);
        add("layout/help_frag_0", R.layout.help_frag, com.dallatia.camviewplus.databinding.HelpFragBinding::new);
        add("layout/about_item_0", R.layout.about_item, com.dallatia.camviewplus.databinding.AboutItemBinding::new);
        add("layout/toolbar_layout_0", R.layout.toolbar_layout, com.dallatia.camviewplus.databinding.ToolbarLayoutBindingImpl::new);
        add("layout/snapshotdisplay_0", R.layout.snapshotdisplay, com.dallatia.camviewplus.databinding.SnapshotdisplayBindingImpl::new);
        add("layout/server_list_frag_0", R.layout.server_list_frag, com.dallatia.camviewplus.databinding.ServerListFragBindingImpl::new);
        add("layout/device_list_item_0", R.layout.device_list_item, com.dallatia.camviewplus.databinding.DeviceListItemBindingImpl::new);
        add("layout/device_add_act_0", R.layout.device_add_act, com.dallatia.camviewplus.databinding.DeviceAddActBindingImpl::new);
        add("layout/device_modify_psw_0", R.layout.device_modify_psw, com.dallatia.camviewplus.databinding.DeviceModifyPswBindingImpl::new);
        add("layout/activity_set_password_0", R.layout.activity_set_password, com.dallatia.camviewplus.databinding.ActivitySetPasswordBindingImpl::new);
        add("layout/online_device_item_0", R.layout.online_device_item, com.dallatia.camviewplus.databinding.OnlineDeviceItemBinding::new);
        add("layout/import_device_list_item_0", R.layout.import_device_list_item, com.dallatia.camviewplus.databinding.ImportDeviceListItemBinding::new);
        // remote playback
        add("layout/record_type_item_0", R.layout.record_type_item, com.dallatia.camviewplus.databinding.RecordTypeItemBinding::new);
        add("layout/thumbnail_item_0", R.layout.thumbnail_item, com.dallatia.camviewplus.databinding.ThumbnailItemBindingImpl::new);
    }

    private static void add(String tag, int layoutId, Factory factory) {
        BINDINGS.put(tag, factory);
        LAYOUTS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String) || !LAYOUTS.containsKey(tag)) {
            return null;
        }
        if (LAYOUTS.get(tag) != layoutId) {
            throw new IllegalArgumentException("The tag for the layout is invalid. Received: " + tag);
        }
        return BINDINGS.get(tag).create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.clickListener, "clickListener");
        BR_NAMES.put(BR.data, "data");
        BR_NAMES.put(BR.device, "device");
        BR_NAMES.put(BR.deviceModel, "deviceModel");
        BR_NAMES.put(BR.inputType, "inputType");
        BR_NAMES.put(BR.localmodel, "localmodel");
        BR_NAMES.put(BR.model, "model");
        BR_NAMES.put(BR.nfSettingVM, "nfSettingVM");
        BR_NAMES.put(BR.pagerViewModel, "pagerViewModel");
        BR_NAMES.put(BR.playbackmodel, "playbackmodel");
        BR_NAMES.put(BR.viewModel, "viewModel");
        BR_NAMES.put(BR.viewmodel, "viewmodel");
    }
}
