/*
 * Turns an inflated layout's root view into its binding object. A static block fills two maps
 * under the same root tag, one with a factory and one with the layout id. getDataBinder reads the
 * view's tag, checks it against the requested layout id and calls the factory. getLayoutId looks
 * up a tag's layout id, and convertBrIdToString names BR variable ids. The maps are written only
 * during class initialization and only read after it, so lookups need no locking.
 */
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

    /**
     * Matches any binding constructor that takes a DataBindingComponent and a View, so each entry
     * can pass ClassName::new. A binding class without that constructor fails to compile at its
     * add call.
     */
    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    /** Root tag "layout/NAME_0" to the binding of that layout. */
    private static final HashMap<String, Factory> BINDINGS = new HashMap<>();
    /** Root tag to layout id. */
    private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

    static {
        // These three row layouts share one binding class, but each keeps its own tag and layout
        // id. Each layout therefore has to suit that one class, and getDataBinder still checks
        // each root against its own id.
        add("layout/rv_item_selection_0", R.layout.rv_item_selection, com.dallatia.camviewplus.customwidget.list.ListItemBinding::new);
        add("layout/rv_item_check_0", R.layout.rv_item_check, com.dallatia.camviewplus.customwidget.list.ListItemBinding::new);
        add("layout/rv_item_saveswitch_0", R.layout.rv_item_saveswitch, com.dallatia.camviewplus.customwidget.list.ListItemBinding::new);
        // The tag is built from the layout file name, not from the binding class or its package.
        // Here fragment_list gets "layout/fragment_list_0".
        add("layout/fragment_list_0", R.layout.fragment_list, com.dallatia.camviewplus.faceintelligence.ListBinding::new);
        // local settings, help and about
        add("layout/item_local_0", R.layout.item_local, com.dallatia.camviewplus.databinding.ItemLocalBindingImpl::new);
        // Every tag is "layout/" plus the layout file name plus "_0". A misspelled tag here makes
        // getDataBinder return null for that layout's roots.
        add("layout/item_local_type2_0", R.layout.item_local_type2, com.dallatia.camviewplus.databinding.ItemLocalType2Binding::new);
        add("layout/local_frag_0", R.layout.local_frag, com.dallatia.camviewplus.databinding.LocalFragBindingImpl::new);
        add("layout/item_local_config_0", R.layout.item_local_config, com.dallatia.camviewplus.databinding.ItemLocalConfigBindingImpl::new);
        add("layout/help_item_0", R.layout.help_item, com.dallatia.camviewplus.databinding.HelpItemBinding::new);
        // Each screen and its item layouts get separate entries. A root is bound only by the class
        // registered under its own tag.
        add("layout/activity_help_0", R.layout.activity_help, com.dallatia.camviewplus.databinding.ActivityHelpBinding::new);
        add("layout/activity_show_qr_0", R.layout.activity_show_qr, com.dallatia.camviewplus.databinding.ActivityShowQrBinding::new);
        add("layout/help_frag_0", R.layout.help_frag, com.dallatia.camviewplus.databinding.HelpFragBinding::new);
        add("layout/about_item_0", R.layout.about_item, com.dallatia.camviewplus.databinding.AboutItemBinding::new);
        add("layout/toolbar_layout_0", R.layout.toolbar_layout, com.dallatia.camviewplus.databinding.ToolbarLayoutBindingImpl::new);
        add("layout/snapshotdisplay_0", R.layout.snapshotdisplay, com.dallatia.camviewplus.databinding.SnapshotdisplayBindingImpl::new);
        add("layout/file_frag_0", R.layout.file_frag, com.dallatia.camviewplus.databinding.FileFragBindingImpl::new);
        add("layout/file_list_item_0", R.layout.file_list_item, com.dallatia.camviewplus.databinding.FileListItemBindingImpl::new);
        // The grid item shares FileListItemBindingImpl with file_list_item. A root tagged
        // "layout/file_list_item_0" that is asked for as R.layout.file_grid_item still throws,
        // because the tag's layout id differs.
        add("layout/file_grid_item_0", R.layout.file_grid_item, com.dallatia.camviewplus.databinding.FileListItemBindingImpl::new);
        add("layout/activity_record_play_0", R.layout.activity_record_play, com.dallatia.camviewplus.databinding.ActivityRecordPlayBindingImpl::new);
        // The portrait and landscape layouts have separate tags and classes. A root tagged
        // "layout/activity_record_play_land_0" always gets ActivityRecordPlayLandBindingImpl,
        // whatever the screen orientation.
        add("layout/activity_record_play_land_0", R.layout.activity_record_play_land, com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl::new);
        add("layout/server_list_frag_0", R.layout.server_list_frag, com.dallatia.camviewplus.databinding.ServerListFragBindingImpl::new);
        add("layout/device_list_item_0", R.layout.device_list_item, com.dallatia.camviewplus.databinding.DeviceListItemBindingImpl::new);
        add("layout/device_add_act_0", R.layout.device_add_act, com.dallatia.camviewplus.databinding.DeviceAddActBindingImpl::new);
        add("layout/device_modify_psw_0", R.layout.device_modify_psw, com.dallatia.camviewplus.databinding.DeviceModifyPswBindingImpl::new);
        add("layout/activity_set_password_0", R.layout.activity_set_password, com.dallatia.camviewplus.databinding.ActivitySetPasswordBindingImpl::new);
        // The class is named without the Impl suffix. add only needs it to be concrete and to have
        // the two-argument constructor.
        add("layout/online_device_item_0", R.layout.online_device_item, com.dallatia.camviewplus.databinding.OnlineDeviceItemBinding::new);
        add("layout/import_device_list_item_0", R.layout.import_device_list_item, com.dallatia.camviewplus.databinding.ImportDeviceListItemBinding::new);
        // notifications
        add("layout/notification_frag_0", R.layout.notification_frag, com.dallatia.camviewplus.databinding.NotificationFragBindingImpl::new);
        add("layout/notification_top_navigation_0", R.layout.notification_top_navigation, com.dallatia.camviewplus.databinding.NotificationTopNavigationBinding::new);
        add("layout/notification_alarm_type_layout_0", R.layout.notification_alarm_type_layout, com.dallatia.camviewplus.databinding.NotificationAlarmTypeLayoutBinding::new);
        add("layout/notification_calendar_layout_0", R.layout.notification_calendar_layout, com.dallatia.camviewplus.databinding.NotificationCalendarLayoutBinding::new);
        add("layout/notification_dev_channel_layout_0", R.layout.notification_dev_channel_layout, com.dallatia.camviewplus.databinding.NotificationDevChannelLayoutBinding::new);
        add("layout/notification_alarm_type_item_0", R.layout.notification_alarm_type_item, com.dallatia.camviewplus.databinding.NotificationAlarmTypeItemBinding::new);
        // Of the notification entries, only this item and the fragment use an Impl class. Which
        // class each tag names decides what getDataBinder builds.
        add("layout/notification_device_item_0", R.layout.notification_device_item, com.dallatia.camviewplus.databinding.NotificationDeviceItemBindingImpl::new);
        add("layout/notification_channel_item_0", R.layout.notification_channel_item, com.dallatia.camviewplus.databinding.NotificationChannelItemBinding::new);
        add("layout/layout_alarm_0", R.layout.layout_alarm, com.dallatia.camviewplus.databinding.LayoutAlarmBinding::new);
        add("layout/layout_notificationsetting_0", R.layout.layout_notificationsetting, com.dallatia.camviewplus.databinding.LayoutNotificationsettingBindingImpl::new);
        // The layout name already ends in a digit, so its tag becomes "layout/layout_level_0_0".
        // Dropping either "_0" breaks the lookup.
        add("layout/layout_level_0_0", R.layout.layout_level_0, com.dallatia.camviewplus.databinding.LayoutLevel0BindingImpl::new);
        add("layout/layout_level_1_0", R.layout.layout_level_1, com.dallatia.camviewplus.databinding.LayoutLevel1BindingImpl::new);
        add("layout/layout_level_2_0", R.layout.layout_level_2, com.dallatia.camviewplus.databinding.LayoutLevel2BindingImpl::new);
        // The jsonpush levels use their own classes, separate from the layout_level ones, even
        // though the level numbers line up.
        add("layout/layout_jsonpush_level_0_0", R.layout.layout_jsonpush_level_0, com.dallatia.camviewplus.databinding.LayoutJsonpushLevel0BindingImpl::new);
        add("layout/layout_jsonpush_level_1_0", R.layout.layout_jsonpush_level_1, com.dallatia.camviewplus.databinding.LayoutJsonpushLevel1BindingImpl::new);
        add("layout/layout_jsonpush_level_2_0", R.layout.layout_jsonpush_level_2, com.dallatia.camviewplus.databinding.LayoutJsonpushLevel2BindingImpl::new);
        // remote settings
        add("layout/fragment_setting_contents_0", R.layout.fragment_setting_contents, com.dallatia.camviewplus.databinding.FragmentSettingContentsBinding::new);
        add("layout/remote_setting_dev_item_0", R.layout.remote_setting_dev_item, com.dallatia.camviewplus.databinding.RemoteSettingDevItemBinding::new);
        add("layout/layout_selectionitem_0", R.layout.layout_selectionitem, com.dallatia.camviewplus.databinding.LayoutSelectionitemBindingImpl::new);
        // The face group selection row reuses the plain selection row's class, so both layouts
        // must keep suiting LayoutSelectionitemBindingImpl.
        add("layout/layout_facegroupselectionitem_0", R.layout.layout_facegroupselectionitem, com.dallatia.camviewplus.databinding.LayoutSelectionitemBindingImpl::new);
        add("layout/activity_searchbyname_0", R.layout.activity_searchbyname, com.dallatia.camviewplus.databinding.ActivitySearchbynameBindingImpl::new);
        // remote settings: the rows of the settings lists and the shared screens (rsrows)
        add("layout/layout_remote_item_edit_0", R.layout.layout_remote_item_edit, com.dallatia.camviewplus.databinding.LayoutRemoteItemEditBindingImpl::new);
        add("layout/layout_remote_item_edit_double_0", R.layout.layout_remote_item_edit_double, com.dallatia.camviewplus.databinding.LayoutRemoteItemEditDoubleBindingImpl::new);
        add("layout/layout_remote_item_edit_tips_0", R.layout.layout_remote_item_edit_tips, com.dallatia.camviewplus.databinding.LayoutRemoteItemEditTipsBindingImpl::new);
        add("layout/layout_remote_item_edit_time_0", R.layout.layout_remote_item_edit_time, com.dallatia.camviewplus.databinding.LayoutRemoteItemEditTimeBindingImpl::new);
        add("layout/layout_remote_item_port_0", R.layout.layout_remote_item_port, com.dallatia.camviewplus.databinding.LayoutRemoteItemPortBindingImpl::new);
        add("layout/layout_remote_item_seekbar_0", R.layout.layout_remote_item_seekbar, com.dallatia.camviewplus.databinding.LayoutRemoteItemSeekbarBinding::new);
        add("layout/layout_remote_item_spinner_0", R.layout.layout_remote_item_spinner, com.dallatia.camviewplus.databinding.LayoutRemoteItemSpinnerBindingImpl::new);
        add("layout/layout_remote_item_skip_0", R.layout.layout_remote_item_skip, com.dallatia.camviewplus.databinding.LayoutRemoteItemSkipBinding::new);
        add("layout/layout_remote_item_switch_0", R.layout.layout_remote_item_switch, com.dallatia.camviewplus.databinding.LayoutRemoteItemSwitchBindingImpl::new);
        add("layout/layout_remote_item_text_0", R.layout.layout_remote_item_text, com.dallatia.camviewplus.databinding.LayoutRemoteItemTextBindingImpl::new);
        add("layout/layout_remote_item_button_0", R.layout.layout_remote_item_button, com.dallatia.camviewplus.databinding.LayoutRemoteItemButtonBindingImpl::new);
        add("layout/layout_remote_item_text_three_spinner_0", R.layout.layout_remote_item_text_three_spinner, com.dallatia.camviewplus.databinding.LayoutRemoteItemTextThreeSpinnerBindingImpl::new);
        add("layout/layout_remote_item_time_text_0", R.layout.layout_remote_item_time_text, com.dallatia.camviewplus.databinding.LayoutRemoteItemTimeTextBindingImpl::new);
        add("layout/layout_remote_item_qr_view_0", R.layout.layout_remote_item_qr_view, com.dallatia.camviewplus.databinding.LayoutRemoteItemQrViewBindingImpl::new);
        add("layout/layout_remote_item_user_0", R.layout.layout_remote_item_user, com.dallatia.camviewplus.databinding.LayoutRemoteItemUserBinding::new);
        add("layout/layout_remote_item_password_0", R.layout.layout_remote_item_password, com.dallatia.camviewplus.databinding.LayoutRemoteItemPasswordBindingImpl::new);
        // The password row with a tip shares the plain password row's class. The two tags stay
        // separate, and each is checked against its own layout id.
        add("layout/layout_remote_item_password_with_tip_0", R.layout.layout_remote_item_password_with_tip, com.dallatia.camviewplus.databinding.LayoutRemoteItemPasswordBindingImpl::new);
        add("layout/layout_remote_item_password_strength_0", R.layout.layout_remote_item_password_strength, com.dallatia.camviewplus.databinding.LayoutRemoteItemPasswordStrengthBindingImpl::new);
        add("layout/layout_remote_item_record_channel_0", R.layout.layout_remote_item_record_channel, com.dallatia.camviewplus.databinding.LayoutRemoteItemRecordChannelBinding::new);
        // The policy channel row reuses the record channel binding.
        add("layout/layout_remote_item_policy_channel_0", R.layout.layout_remote_item_policy_channel, com.dallatia.camviewplus.databinding.LayoutRemoteItemRecordChannelBinding::new);
        add("layout/layout_remote_item_policy_rv_item_0", R.layout.layout_remote_item_policy_rv_item, com.dallatia.camviewplus.databinding.LayoutRemoteItemPolicyRvItemBindingImpl::new);
        add("layout/layout_remote_item_check_0", R.layout.layout_remote_item_check, com.dallatia.camviewplus.databinding.LayoutRemoteItemCheckBindingImpl::new);
        add("layout/layout_remote_item_sub_setting_0", R.layout.layout_remote_item_sub_setting, com.dallatia.camviewplus.databinding.LayoutRemoteItemSubSettingBindingImpl::new);
        add("layout/activity_parameter_copy_0", R.layout.activity_parameter_copy, com.dallatia.camviewplus.databinding.ActivityParameterCopyBinding::new);
        add("layout/activity_select_0", R.layout.activity_select, com.dallatia.camviewplus.databinding.ActivitySelectBinding::new);
        add("layout/remote_setting_schedules_tab_view_0", R.layout.remote_setting_schedules_tab_view, com.dallatia.camviewplus.databinding.RemoteSettingSchedulesTabViewBinding::new);
        // remote settings: device, system, upgrades and wireless
        add("layout/activity_remote_setting_0", R.layout.activity_remote_setting, com.dallatia.camviewplus.databinding.ActivityRemoteSettingBindingImpl::new);
        add("layout/activity_remote_setting_usb_upgrad_0", R.layout.activity_remote_setting_usb_upgrad, com.dallatia.camviewplus.databinding.ActivityRemoteSettingUsbUpgradBindingImpl::new);
        add("layout/activity_system_setting_0", R.layout.activity_system_setting, com.dallatia.camviewplus.databinding.ActivitySystemSettingBinding::new);
        add("layout/activity_general_0", R.layout.activity_general, com.dallatia.camviewplus.databinding.ActivityGeneralBinding::new);
        add("layout/fragment_general_0", R.layout.fragment_general, com.dallatia.camviewplus.databinding.FragmentGeneralBinding::new);
        add("layout/activity_date_time_0", R.layout.activity_date_time, com.dallatia.camviewplus.databinding.ActivityDateTimeBinding::new);
        add("layout/fragment_date_time_0", R.layout.fragment_date_time, com.dallatia.camviewplus.databinding.FragmentDateTimeBinding::new);
        add("layout/activity_information_0", R.layout.activity_information, com.dallatia.camviewplus.databinding.ActivityInformationBinding::new);
        add("layout/fragment_information_0", R.layout.fragment_information, com.dallatia.camviewplus.databinding.FragmentInformationBinding::new);
        add("layout/activity_remote_setting_cloud_0", R.layout.activity_remote_setting_cloud, com.dallatia.camviewplus.databinding.ActivityRemoteSettingCloudBindingImpl::new);
        add("layout/activity_remote_setting_device_upgrad_0", R.layout.activity_remote_setting_device_upgrad, com.dallatia.camviewplus.databinding.ActivityRemoteSettingDeviceUpgradBindingImpl::new);
        // All four upgrade layouts, heads and items, old and new, share LayoutUpgradesItemBinding.
        // A change to any one layout has to suit that one class.
        add("layout/layout_upgrades_head_0", R.layout.layout_upgrades_head, com.dallatia.camviewplus.databinding.LayoutUpgradesItemBinding::new);
        add("layout/layout_upgrades_item_0", R.layout.layout_upgrades_item, com.dallatia.camviewplus.databinding.LayoutUpgradesItemBinding::new);
        add("layout/layout_upgrades_new_head_0", R.layout.layout_upgrades_new_head, com.dallatia.camviewplus.databinding.LayoutUpgradesItemBinding::new);
        add("layout/layout_upgrades_new_item_0", R.layout.layout_upgrades_new_item, com.dallatia.camviewplus.databinding.LayoutUpgradesItemBinding::new);
        add("layout/layout_pair_channel_level_0_0", R.layout.layout_pair_channel_level_0, com.dallatia.camviewplus.databinding.LayoutPairChannelLevel0BindingImpl::new);
        add("layout/layout_pair_channel_level_1_0", R.layout.layout_pair_channel_level_1, com.dallatia.camviewplus.databinding.LayoutPairChannelLevel1BindingImpl::new);
        // The wireless channel switch levels reuse the pair channel bindings level by level: level
        // 0 with Level0 and level 1 with Level1.
        add("layout/layout_wireless_channel_switch_level_0_0", R.layout.layout_wireless_channel_switch_level_0, com.dallatia.camviewplus.databinding.LayoutPairChannelLevel0BindingImpl::new);
        add("layout/layout_wireless_channel_switch_level_1_0", R.layout.layout_wireless_channel_switch_level_1, com.dallatia.camviewplus.databinding.LayoutPairChannelLevel1BindingImpl::new);
        // face screens: members, adding, snap search, statistics
        add("layout/layout_edittexttype1_0", R.layout.layout_edittexttype1, com.dallatia.camviewplus.faceintelligence.multiitemmodel.MultiItemBinding::new);
        // The four face form row types share MultiItemBinding.
        add("layout/layout_edittexttype2_0", R.layout.layout_edittexttype2, com.dallatia.camviewplus.faceintelligence.multiitemmodel.MultiItemBinding::new);
        add("layout/layout_textviewtype1_0", R.layout.layout_textviewtype1, com.dallatia.camviewplus.faceintelligence.multiitemmodel.MultiItemBinding::new);
        add("layout/layout_switchtype1_0", R.layout.layout_switchtype1, com.dallatia.camviewplus.faceintelligence.multiitemmodel.MultiItemBinding::new);
        add("layout/activity_facelist_0", R.layout.activity_facelist, com.dallatia.camviewplus.databinding.ActivityFacelistBindingImpl::new);
        add("layout/layout_facelistitem_0", R.layout.layout_facelistitem, com.dallatia.camviewplus.databinding.LayoutFacelistitemBindingImpl::new);
        add("layout/layout_facethumbnailsitem_0", R.layout.layout_facethumbnailsitem, com.dallatia.camviewplus.databinding.LayoutFacethumbnailsitemBindingImpl::new);
        add("layout/activity_selection_0", R.layout.activity_selection, com.dallatia.camviewplus.databinding.ActivitySelectionBindingImpl::new);
        add("layout/activity_searchsnapedfaces_0", R.layout.activity_searchsnapedfaces, com.dallatia.camviewplus.databinding.ActivitySearchsnapedfacesBindingImpl::new);
        add("layout/layout_facevideoviewer_0", R.layout.layout_facevideoviewer, com.dallatia.camviewplus.databinding.LayoutFacevideoviewerBindingImpl::new);
        add("layout/layout_faceplay_tool_land_0", R.layout.layout_faceplay_tool_land, com.dallatia.camviewplus.databinding.LayoutFaceplayToolLandBindingImpl::new);
        add("layout/layout_pager_thumbnails_0", R.layout.layout_pager_thumbnails, com.dallatia.camviewplus.databinding.LayoutPagerThumbnailsBindingImpl::new);
        // The layout is fragment_ai_statistics but the class is StatisticsFragmentBindingImpl. The
        // tag follows the layout file.
        add("layout/fragment_ai_statistics_0", R.layout.fragment_ai_statistics, com.dallatia.camviewplus.faceintelligence.statistics.StatisticsFragmentBindingImpl::new);
        add("layout/activity_faceshowthumbnailsbyname_0", R.layout.activity_faceshowthumbnailsbyname, com.dallatia.camviewplus.databinding.ActivityFaceshowthumbnailsbynameBindingImpl::new);
        // remote settings: network, e-mail, alarms (rsnet)
        add("layout/activity_remote_setting_net_work_0", R.layout.activity_remote_setting_net_work, com.dallatia.camviewplus.databinding.ActivityRemoteSettingNetWorkBinding::new);
        add("layout/fragment_network_0", R.layout.fragment_network, com.dallatia.camviewplus.databinding.FragmentNetworkBinding::new);
        add("layout/fragment_port_0", R.layout.fragment_port, com.dallatia.camviewplus.databinding.FragmentPortBinding::new);
        add("layout/fragment_email_0", R.layout.fragment_email, com.dallatia.camviewplus.databinding.FragmentEmailBinding::new);
        add("layout/activity_alarm_io_0", R.layout.activity_alarm_io, com.dallatia.camviewplus.databinding.ActivityAlarmIoBinding::new);
        add("layout/remote_setting_email_schedule_fragment_0", R.layout.remote_setting_email_schedule_fragment, com.dallatia.camviewplus.databinding.RemoteSettingEmailScheduleFragmentBinding::new);
        // The alarm schedule fragment reuses the e-mail schedule binding class under its own tag.
        add("layout/remote_setting_alarm_schedule_fragment_0", R.layout.remote_setting_alarm_schedule_fragment, com.dallatia.camviewplus.databinding.RemoteSettingEmailScheduleFragmentBinding::new);
        add("layout/activity_remote_setting_list_0", R.layout.activity_remote_setting_list, com.dallatia.camviewplus.databinding.ActivityRemoteSettingListBinding::new);
        add("layout/activity_video_cover_0", R.layout.activity_video_cover, com.dallatia.camviewplus.databinding.ActivityVideoCoverBinding::new);
        add("layout/fragment_video_cover_0", R.layout.fragment_video_cover, com.dallatia.camviewplus.databinding.FragmentVideoCoverBinding::new);
        add("layout/activity_video_cover_set_view_0", R.layout.activity_video_cover_set_view, com.dallatia.camviewplus.databinding.ActivityVideoCoverSetViewBinding::new);
        add("layout/activity_remote_setting_video_cover_set_0", R.layout.activity_remote_setting_video_cover_set, com.dallatia.camviewplus.databinding.ActivityRemoteSettingVideoCoverSetBindingImpl::new);
        add("layout/activity_deterrence_schedule_0", R.layout.activity_deterrence_schedule, com.dallatia.camviewplus.databinding.ActivityDeterrenceScheduleBinding::new);
        add("layout/activity_remote_setting_frame_0", R.layout.activity_remote_setting_frame, com.dallatia.camviewplus.databinding.ActivityRemoteSettingFrameBinding::new);
        add("layout/remote_setting_fragment_record_schedule_0", R.layout.remote_setting_fragment_record_schedule, com.dallatia.camviewplus.databinding.RemoteSettingFragmentRecordScheduleBinding::new);
        add("layout/remote_setting_sub_stream_fragment_0", R.layout.remote_setting_sub_stream_fragment, com.dallatia.camviewplus.databinding.RemoteSettingSubStreamFragmentBinding::new);
        add("layout/activity_remote_setting_area_set_0", R.layout.activity_remote_setting_area_set, com.dallatia.camviewplus.databinding.ActivityRemoteSettingAreaSetBindingImpl::new);
        // live view
        add("layout/layout_split_0", R.layout.layout_split, com.dallatia.camviewplus.databinding.LayoutSplitBindingImpl::new);
        add("layout/talk_view_0", R.layout.talk_view, com.dallatia.camviewplus.databinding.TalkViewBindingImpl::new);
        add("layout/live_frag_0", R.layout.live_frag, com.dallatia.camviewplus.databinding.LiveFragBindingImpl::new);
        // The landscape live view has its own tag and class, as the record play layouts do.
        add("layout/live_frag_land_0", R.layout.live_frag_land, com.dallatia.camviewplus.databinding.LiveFragLandBindingImpl::new);
        add("layout/live_tool_land_nav_0", R.layout.live_tool_land_nav, com.dallatia.camviewplus.databinding.LiveToolLandNavBindingImpl::new);
        add("layout/toolbar_layout_cast_0", R.layout.toolbar_layout_cast, com.dallatia.camviewplus.databinding.ToolbarLayoutCastBinding::new);
        add("layout/dev_channel_layout_0", R.layout.dev_channel_layout, com.dallatia.camviewplus.databinding.DevChannelLayoutBinding::new);
        add("layout/live_device_item_0", R.layout.live_device_item, com.dallatia.camviewplus.databinding.LiveDeviceItemBindingImpl::new);
        add("layout/live_channel_item_0", R.layout.live_channel_item, com.dallatia.camviewplus.databinding.LiveChannelItemBindingImpl::new);
        add("layout/live_ptz_tool_0", R.layout.live_ptz_tool, com.dallatia.camviewplus.databinding.LivePtzToolBindingImpl::new);
        add("layout/item_ptz_preset_0", R.layout.item_ptz_preset, com.dallatia.camviewplus.databinding.ItemPtzPresetBinding::new);
        add("layout/item_ptz_curise_0", R.layout.item_ptz_curise, com.dallatia.camviewplus.databinding.ItemPtzCuriseBinding::new);
        add("layout/stream_type_0", R.layout.stream_type, com.dallatia.camviewplus.databinding.StreamTypeBindingImpl::new);
        add("layout/live_edit_group_0", R.layout.live_edit_group, com.dallatia.camviewplus.databinding.LiveEditGroupBindingImpl::new);
        add("layout/groupchannel_toolbar_layout_0", R.layout.groupchannel_toolbar_layout, com.dallatia.camviewplus.databinding.GroupchannelToolbarLayoutBinding::new);
        add("layout/live_group_item_0", R.layout.live_group_item, com.dallatia.camviewplus.databinding.LiveGroupItemBinding::new);
        add("layout/group_device_item_0", R.layout.group_device_item, com.dallatia.camviewplus.databinding.GroupDeviceItemBinding::new);
        add("layout/group_channel_item_0", R.layout.group_channel_item, com.dallatia.camviewplus.databinding.GroupChannelItemBinding::new);
        add("layout/fling_device_view_0", R.layout.fling_device_view, com.dallatia.camviewplus.databinding.FlingDeviceViewBinding::new);
        add("layout/fling_device_item_0", R.layout.fling_device_item, com.dallatia.camviewplus.databinding.FlingDeviceItemBinding::new);
        // The layout is layout_faceintelligence but the class is FaceIntelligenceItemBinding. The
        // tag still follows the layout file.
        add("layout/layout_faceintelligence_0", R.layout.layout_faceintelligence, com.dallatia.camviewplus.databinding.FaceIntelligenceItemBinding::new);
        // remote playback
        add("layout/record_type_item_0", R.layout.record_type_item, com.dallatia.camviewplus.databinding.RecordTypeItemBinding::new);
        add("layout/thumbnail_item_0", R.layout.thumbnail_item, com.dallatia.camviewplus.databinding.ThumbnailItemBindingImpl::new);
        add("layout/remoteplayback_frag_0", R.layout.remoteplayback_frag, com.dallatia.camviewplus.databinding.RemoteplaybackFragBindingImpl::new);
        add("layout/remoteplayback_frag_land_0", R.layout.remoteplayback_frag_land, com.dallatia.camviewplus.databinding.RemoteplaybackFragLandBindingImpl::new);
        add("layout/toolbar_layout_playback_0", R.layout.toolbar_layout_playback, com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBinding::new);
        add("layout/remote_dev_channel_layout_0", R.layout.remote_dev_channel_layout, com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBinding::new);
        add("layout/recordtype_layout_0", R.layout.recordtype_layout, com.dallatia.camviewplus.databinding.RecordtypeLayoutBinding::new);
        // The playback device and channel items share RemoteplaybackItemBinding.
        add("layout/remoteplayback_device_item_0", R.layout.remoteplayback_device_item, com.dallatia.camviewplus.databinding.RemoteplaybackItemBinding::new);
        add("layout/remoteplayback_channel_item_0", R.layout.remoteplayback_channel_item, com.dallatia.camviewplus.databinding.RemoteplaybackItemBinding::new);
        add("layout/thumbnail_layout_0", R.layout.thumbnail_layout, com.dallatia.camviewplus.databinding.ThumbnailLayoutBindingImpl::new);
        // The layout name ends in "_0", so its tag ends in "_0_0", as the level layouts' tags do.
        add("layout/item_intelligence_type_0_0", R.layout.item_intelligence_type_0, com.dallatia.camviewplus.databinding.ItemIntelligenceType0BindingImpl::new);
        add("layout/item_intelligence_type_1_0", R.layout.item_intelligence_type_1, com.dallatia.camviewplus.databinding.ItemIntelligenceType1BindingImpl::new);
    }

    private static void add(String tag, int layoutId, Factory factory) {
        // BINDINGS and LAYOUTS are declared above the static block, so Java creates them before
        // the first add runs. Moving the block above them would throw a NullPointerException
        // during class initialization.
        BINDINGS.put(tag, factory);
        // Both maps always get the same tag, so every tag LAYOUTS knows also has a factory. A tag
        // added twice keeps the last factory and layout id in both maps.
        LAYOUTS.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A root with no tag, a non-String tag or an unregistered tag gets null rather than an
        // exception.
        if (!(tag instanceof String) || !LAYOUTS.containsKey(tag)) {
            return null;
        }
        // containsKey above makes this get non-null, and comparing Integer with int unboxes, so
        // layout ids are compared by value.
        if (LAYOUTS.get(tag) != layoutId) {
            throw new IllegalArgumentException("The tag for the layout is invalid. Received: " + tag);
        }
        // BINDINGS holds the same keys as LAYOUTS, so the factory found here is never null.
        return BINDINGS.get(tag).create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, and 0 is never a valid resource id.
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids never put, such as 1 or 12, which BR does not
        // define.
        return BR_NAMES.get(localId);
    }

    /**
     * Declared before the static block that fills it, so the array exists when the puts run.
     * Moving it below the block would make class initialization fail.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        // The names match the BR constant names exactly, so the mapping goes both ways.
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
        // viewModel (27) and viewmodel (28) are different ids that differ only in case, and each
        // maps to its own spelling.
        BR_NAMES.put(BR.viewModel, "viewModel");
        BR_NAMES.put(BR.viewmodel, "viewmodel");
    }
}
