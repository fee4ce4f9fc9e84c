/*
 * Loads a device's date and time, daylight saving (DST) and NTP settings, together with the
 * allowed value ranges for each, and turns them into a list of typed setting rows that a list
 * adapter shows. It also runs a local clock that ticks once per second for the system-time row,
 * and writes user edits into the setting beans. loadData combines six requests, and
 * buildDateAndTimeMultipleItems fills separate row groups. Three inputs decide which groups are
 * published through dateTimeItemList: two visibility flags, the chosen NTP server and the DST
 * mode. setNewData, processTimeBean and the change*Layout methods change the beans or the visible
 * rows, and saveDateTimeInfo sends all three beans back and refreshes the snapshots that
 * checkDataChanged compares against.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.bean.DateTimeSetting;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.SystemConfigApi;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpRangeResponseBean;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function6;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds three pairs of range and setting beans (date/time, DST, NTP) plus a snapshot of each
 * setting bean, so edits can be detected and saved. The row lists below are rebuilt from these
 * beans. The Calendar and Date fields hold the live system clock and the DST start and end
 * instants that the rows display.
 */
public class DateTimeViewModel extends BaseRemoteSettingViewModel<DateTimeRangeResponseBean> {
    private static final String TAG = "DateTimeViewModel";
    /**
     * The range beans list the values the device accepts, and they fill the spinner choices. The
     * matching settings beans are the objects that edits change in place and that are later sent
     * back to the device.
     */
    private DateTimeRangeResponseBean dateTimeRange;
    private DateTimeGetResponseBean dateTimeSettings;
    /**
     * The snapshots are made with ObjectCopier.copy when data loads and after a successful save.
     * checkDataChanged compares the live beans against them.
     */
    private DateTimeGetResponseBean originalDateTime;
    private DstRangeResponseBean dstRange;
    private DstGetResponseBean dstSettings;
    private DstGetResponseBean originalDst;
    private NtpRangeResponseBean ntpRange;
    private NtpGetResponseBean ntpSettings;
    private NtpGetResponseBean originalNtp;
    /**
     * Set by loadData and passed again to the three save requests in saveDateTimeInfo.
     */
    private ApiLoginInfo loginInfo;

    /**
     * Observed by the view. Only displayItems is ever posted here, so the same list instance is
     * re-posted after each rebuild.
     */
    private MutableLiveData<List<MultiItemEntity>> dateTimeItemList = new MutableLiveData<>();
    /**
     * A single list that is cleared and refilled by the builder and by every change*Layout method.
     * It always holds some combination of the group lists below.
     */
    private List<MultiItemEntity> displayItems = new ArrayList<>();
    /**
     * The row groups. Rows that several modes share go into more than one group as the same
     * object. For example, the DST switch is in both dstWeekItems and dstDateItems, so its state
     * carries over when the DST mode changes.
     */
    private List<MultiItemEntity> commonItems = new ArrayList<>();
    private List<MultiItemEntity> dstWeekItems = new ArrayList<>();
    private List<MultiItemEntity> dstDateItems = new ArrayList<>();
    private List<MultiItemEntity> ntpServerItems = new ArrayList<>();
    private List<MultiItemEntity> customServerItems = new ArrayList<>();


    /**
     * 系统时间
     */
    public final ObservableField<String> systemTimeText = new ObservableField<>("");
    /**
     * The running system clock. tickOneSecond resets currentCalendar from currentDate on every
     * tick, and processSystemTime reads the calendar when writing the time back into the bean.
     */
    public Date currentDate;
    public Calendar currentCalendar = Calendar.getInstance();
    /**
     * An "AM", "PM" or empty suffix. It is appended to the system time text and is also
     * overwritten by processTimeStringForDateFormat.
     */
    public final ObservableField<String> amPmText = new ObservableField<>("");

    /**
     * The DST start instant. It is parsed from the bean's fixed MM/dd/yyyy HH:mm:ss strings, and
     * the start text is rebuilt in the current hour format.
     */
    public final ObservableField<String> dstStartText = new ObservableField<>("");
    public Calendar dstStartCalendar = Calendar.getInstance();
    public Date dstStartDate;

    public final ObservableField<String> dstEndText = new ObservableField<>("");
    public Calendar dstEndCalendar = Calendar.getInstance();
    public Date dstEndDate;

    /**
     * Time-only texts for the week-mode DST rows. createDstTimeHourStr and processTimeBean cases 3
     * and 4 fill them.
     */
    public final ObservableField<String> dstStartHourText = new ObservableField<>("");
    public final ObservableField<String> dstEndHourText = new ObservableField<>("");

    /**
     * 0 stands for MM/dd/yyyy, 1 for yyyy-MM-dd and 2 for dd/MM/yyyy. getDateFormatIndex sets it.
     * processSystemTime and processTimeBean read it to choose the date layout.
     */
    public int dateFormatType = 0;

    /**
     * Either 12 or 24 once it is loaded from the bean's time format, and 0 before that. Every
     * value other than 24 gives AM/PM output in the string helpers, and getTimeStr can force it to
     * 24.
     */
    public int hourFormat = 0;


    /**
     * Stops the one-second clock timer so that it no longer updates this view model's fields after
     * the view model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        RxTimer.cancel();
    }


    /**
     * 通过isRefresh区分时刷新还是加载，true代表是刷新
     */
    public void loadData(boolean isRefresh) {
        // Captures the login info here, and saveDateTimeInfo reuses it later.
        loadingEvent.setValue(true);
        loginInfo = device.getApiLoginInfo();
        // Observable.zip waits until all six requests have emitted, then runs the combiner once
        // with the six responses. An error from any of them goes to onError.
        Observable.zip(SystemConfigApi.getDateTimeRange(context, loginInfo),
                        SystemConfigApi.getDateTime(context, loginInfo),
                        SystemConfigApi.getDstRange(context, loginInfo),
                        SystemConfigApi.getDst(context, loginInfo),
                        SystemConfigApi.getNtpRange(context, loginInfo),
                        SystemConfigApi.getNtp(context, loginInfo),
                        new Function6<BaseResponse<DateTimeRangeResponseBean>,
                                BaseResponse<DateTimeGetResponseBean>,
                                BaseResponse<DstRangeResponseBean>,
                                BaseResponse<DstGetResponseBean>,
                                BaseResponse<NtpRangeResponseBean>,
                                BaseResponse<NtpGetResponseBean>, List<MultiItemEntity>>() {
                            @Override
                            public List<MultiItemEntity> apply(BaseResponse<DateTimeRangeResponseBean> dateTimeRangeResponseBeanBaseResponse,
                                                               BaseResponse<DateTimeGetResponseBean> dateTimeGetResponseBeanBaseResponse,
                                                               BaseResponse<DstRangeResponseBean> dstRangeResponseBeanBaseResponse,
                                                               BaseResponse<DstGetResponseBean> dstGetResponseBeanBaseResponse,
                                                               BaseResponse<NtpRangeResponseBean> ntpRangeResponseBeanBaseResponse,
                                                               BaseResponse<NtpGetResponseBean> ntpGetResponseBeanBaseResponse) throws Exception {
                                // A null payload in any response ends the load as a failure. The
                                // empty list that comes back also makes onNext take its own
                                // failure branch, so the refresh or exception event is set a
                                // second time.
                                if (dateTimeRangeResponseBeanBaseResponse.getData() != null && dateTimeGetResponseBeanBaseResponse.getData() != null && dstRangeResponseBeanBaseResponse.getData() != null && dstGetResponseBeanBaseResponse.getData() != null
                                        && ntpRangeResponseBeanBaseResponse.getData() != null && ntpGetResponseBeanBaseResponse.getData() != null) {
                                    dateTimeRange = dateTimeRangeResponseBeanBaseResponse.getData();
                                    dateTimeSettings = dateTimeGetResponseBeanBaseResponse.getData();
                                    // The live beans are kept as received, and copies are stored
                                    // as the baseline for checkDataChanged.
                                    originalDateTime = (DateTimeGetResponseBean) ObjectCopier.copy(dateTimeGetResponseBeanBaseResponse.getData());
                                    dstRange = dstRangeResponseBeanBaseResponse.getData();
                                    dstSettings = dstGetResponseBeanBaseResponse.getData();
                                    originalDst = (DstGetResponseBean) ObjectCopier.copy(dstGetResponseBeanBaseResponse.getData());
                                    ntpRange = ntpRangeResponseBeanBaseResponse.getData();
                                    ntpSettings = ntpGetResponseBeanBaseResponse.getData();
                                    originalNtp = (NtpGetResponseBean) ObjectCopier.copy(ntpGetResponseBeanBaseResponse.getData());
                                    List<MultiItemEntity> items = new ArrayList<>();
                                    // The rows are built only when every result is "success". If
                                    // the payloads are present but any result differs, the beans
                                    // are still stored, but an empty list goes to onNext and is
                                    // reported as a failure.
                                    if ("success".equals(dateTimeRangeResponseBeanBaseResponse.getResult())
                                            && "success".equals(dateTimeGetResponseBeanBaseResponse.getResult())
                                            && "success".equals(dstRangeResponseBeanBaseResponse.getResult())
                                            && "success".equals(dstGetResponseBeanBaseResponse.getResult())
                                            && "success".equals(ntpRangeResponseBeanBaseResponse.getResult())
                                            && "success".equals(ntpGetResponseBeanBaseResponse.getResult())) {
                                        items = buildDateAndTimeMultipleItems();
                                    }
                                    return items;
                                } else {
                                    loadingEvent.setValue(false);
                                    if (isRefresh) {
                                        // 数据刷新失败
                                        refreshEvent.setValue(false);
                                    } else {
                                        appearQueryException.setValue(true);
                                    }
                                    return new ArrayList<>();
                                }
                            }
                        })
                .subscribe(new Observer<List<MultiItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MultiItemEntity> multiItems) {
                        // buildDateAndTimeMultipleItems has already posted this same list, so this
                        // call posts it a second time. An empty list means either a missing
                        // payload or a result that was not "success".
                        if (multiItems.size()>0) {
                            dateTimeItemList.postValue(multiItems);

                            if (isRefresh) {
                                refreshEvent.setValue(true);
                            }
                        } else {
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // appearQueryException is raised even on a refresh, before the refresh
                        // branch also sends refreshEvent false.
                        appearQueryException.setValue(true);
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clears the loading state only after a normal completion. onError clears
                        // it separately.
                        loadingEvent.setValue(false);
                    }
                });
    }

    public MutableLiveData<List<MultiItemEntity>> getDateTimeItemList() {
        return dateTimeItemList;
    }

    // 是否显示日期时间
    private MutableLiveData<Boolean> dateTimeVisible = new MutableLiveData<>(true);
    // 只显示DST
    private MutableLiveData<Boolean> onlyDstVisible = new MutableLiveData<>(false);

    /**
     * Returns the mutable flag itself, so callers can change it. A new value only takes effect on
     * the next build or layout change. In the builder, true shows all groups. False with
     * onlyDstVisible false shows the common and NTP rows. False with onlyDstVisible true shows
     * only the DST rows.
     */
    public MutableLiveData<Boolean> isShowDateTimeView() {
        return dateTimeVisible;
    }

    /**
     * When this flag is true, getTimeStr also forces hourFormat to 24.
     */
    public MutableLiveData<Boolean> isOnlyShowDstView() {
        return onlyDstVisible;
    }

    /**
     * Indices 0 to 2 are 24-hour patterns (HH) and indices 3 to 5 are 12-hour patterns (hh). Both
     * halves use the same date order as dateFormatType. getDateFormatIndex picks the entry that is
     * used to parse and display the system clock.
     */
    public final SimpleDateFormat[] dateFormats = {new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault()), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()), new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()),
            new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault()), new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault()), new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.getDefault())};

    /**
     * Left-pads the decimal form of num with zeros until it reaches str_length characters. Longer
     * values come back unchanged. For example, (7, 2) gives "07", (12, 2) gives "12" and (123, 2)
     * gives "123".
     */
    public static String addZeroForNum(int num, int str_length) {
        String str = String.valueOf(num);
        int strLen = str.length();
        if (strLen < str_length) {
            while (strLen < str_length) {
                StringBuilder sb = new StringBuilder();
                sb.append("0").append(str);
                str = sb.toString();
                strLen = str.length();
            }
        }
        return str;
    }

    /**
     * Clears every group and recreates all rows from the current beans, so any selection that
     * exists only in the old row objects is lost. A row is added only when its range list is
     * non-empty and the current value is present. Missing pieces drop that row silently.
     */
    private List<MultiItemEntity> buildDateAndTimeMultipleItems() {
        // 1. 初始化数据，组建界面后进行数据回显
        displayItems.clear();
        commonItems.clear();
        dstWeekItems.clear();
        dstDateItems.clear();
        ntpServerItems.clear();
        customServerItems.clear();

        //获取ntp开关状态,进行组建ntp总开关视图和数据回显
        if (ntpRange.getNtpEnable() != null && ntpSettings.isNtpEnable() != null) {
            MultiItemBase<Boolean> ntpEnabledSwitchItem = new SwitchItem(ItemType.ntpEnableItem, StringUtils.getString(R.string.IDS_ENABLE_NTP));
            ntpEnabledSwitchItem.getLabelValue().setValue(ntpSettings.isNtpEnable());
            commonItems.add(ntpEnabledSwitchItem);
        }

        //获取日期格式，进行日期格式视图构建和数据回显
        if (!CollectionUtils.isEmpty(dateTimeRange.getDateFormat().getItems()) &&
                !TextUtils.isEmpty(dateTimeSettings.getDateFormat())) {
            SpinnerItem dateTypeItems = new SpinnerItem(ItemType.dateFormatItem, StringUtils.getString(R.string.IDS_DATE_FORMAT));
            List<String> dateFormatItems = dateTimeRange.getDateFormat().getItems();
            dateTypeItems.setItems(dateFormatItems);
            // indexOf returns -1 when the device's current value is not in the range list, and
            // that -1 becomes the checked position.
            dateTypeItems.getCheckedPosition().setValue(dateFormatItems.indexOf(dateTimeSettings.getDateFormat()));
            commonItems.add(dateTypeItems);
        }

        //获取时区，进行时区视图构建和数据回显
        if (!CollectionUtils.isEmpty(dateTimeRange.getTimeZone().getItems()) && !TextUtils.isEmpty(dateTimeSettings.getTimeZone())) {
            SpinnerItem timeZoneItems = new SpinnerItem(ItemType.timeZoneItem, StringUtils.getString(R.string.IDS_TIME_ZONE));
            List<String> timeZoneStringItems = dateTimeRange.getTimeZone().getItems();
            timeZoneItems.setItems(timeZoneStringItems);
            timeZoneItems.getCheckedPosition().setValue(timeZoneStringItems.indexOf(dateTimeSettings.getTimeZone()));
            commonItems.add(timeZoneItems);
        }

        //获取时间格式，进行时间格式视图构建和数据回显
        if (!CollectionUtils.isEmpty(dateTimeRange.getTimeFormat().getItems()) && dateTimeSettings.getTimeFormat() != null) {
            SpinnerItem timeSpinnerItems = new SpinnerItem(ItemType.timeFormatItem, StringUtils.getString(R.string.IDS_TIME_FORMAT));
            List<Integer> timeSpinnerItemsInteger = dateTimeRange.getTimeFormat().getItems();
            List<String> timeFormatItems = new ArrayList<>();
            for (Integer num : timeSpinnerItemsInteger) {
                timeFormatItems.add(num + StringUtils.getString(R.string.IDS_HOUR));
            }
            timeSpinnerItems.setItems(timeFormatItems);
            timeSpinnerItems.getCheckedPosition().setValue(timeSpinnerItemsInteger.indexOf(dateTimeSettings.getTimeFormat()));
            hourFormat = dateTimeSettings.getTimeFormat();
            commonItems.add(timeSpinnerItems);
        }

        //获取系统时间，获取系统时间，进行系统时间视图构建和数据回显
        if (dateTimeRange.getTime() != null && !TextUtils.isEmpty(dateTimeSettings.getDate()) && !TextUtils.isEmpty(dateTimeSettings.getTime())) {
            // Starts, or restarts, the ticking clock from the bean's date and time. The row then
            // binds to the shared systemTimeText field.
            initSystemTime();
            TimeTextItem timeTextItems = new TimeTextItem(ItemType.systemTimeItem, StringUtils.getString(R.string.IDS_SYSTEM_TIME), systemTimeText);
            commonItems.add(timeTextItems);
        }


        // 2. ntp server地址
        if (!CollectionUtils.isEmpty(ntpRange.getServer().getItems()) && !TextUtils.isEmpty(ntpSettings.getServer())) {
            SpinnerItem spinnerItem = new SpinnerItem(ItemType.serverItem, StringUtils.getString(R.string.IDS_SERVER_ADDRESS));
            List<String> serverStringItems = ntpRange.getServer().getItems();
            spinnerItem.setItems(serverStringItems);
            spinnerItem.getCheckedPosition().setValue(serverStringItems.indexOf(ntpSettings.getServer()));
            ntpServerItems.add(spinnerItem);
            customServerItems.add(spinnerItem);
        }

        // Built even when the server spinner is skipped. A null custom server shows as an empty
        // string.
        MultiItemBase<String> editTextItem = new EditItem(ItemType.customServerItem, StringUtils.getString(R.string.IDS_DEFINED_SERVER));
        editTextItem.getLabelValue().setValue(ntpSettings.getCustomServer() == null ? "" : String.valueOf(ntpSettings.getCustomServer()));
        customServerItems.add(editTextItem);

        // 3. 进行DST设置信息的处理
        // DST开关
        if (dstRange.getDstEnable() != null && dstSettings.isDstEnable() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(ItemType.dstEnableItem, StringUtils.getString(R.string.IDS_ENABLE_DST));
            switchItem.getLabelValue().setValue(dstSettings.isDstEnable());
            dstWeekItems.add(switchItem);
            dstDateItems.add(switchItem);
        }
        //DST Mode
        if (!CollectionUtils.isEmpty(dstRange.getDstMode().getItems()) && !TextUtils.isEmpty(dstSettings.getDstMode())) {
            SpinnerItem dstModeSpinnerItem = new SpinnerItem(ItemType.dstModeItem, StringUtils.getString(R.string.IDS_TIME_MODE));
            List<String> dstModeStringItems = dstRange.getDstMode().getItems();
            dstModeSpinnerItem.setItems(dstModeStringItems);
            dstModeSpinnerItem.getCheckedPosition().setValue(dstModeStringItems.indexOf(dstSettings.getDstMode()));
            // The DST rows below are disabled while DST is off. Only a rebuild updates this flag,
            // and that is why the DST switch case in setNewData rebuilds.
            dstModeSpinnerItem.getDisable().setValue(!dstSettings.isDstEnable());
            dstWeekItems.add(dstModeSpinnerItem);
            dstDateItems.add(dstModeSpinnerItem);
        }

        // DST start
        if (dstRange.getStartDate() != null && !TextUtils.isEmpty(dstSettings.getStartDate()) &&
                !TextUtils.isEmpty(dstSettings.getStartHour())) {
            // Parses and formats both the start and the end values. The end row below reuses
            // dstEndText and does not call this again, so its text depends on this branch having
            // run.
            createDstDateTimeStr();
            TimeTextItem dstStartTextItems = new TimeTextItem(ItemType.dstStartItem, StringUtils.getString(R.string.IDS_START_TIME), dstStartText);
            dstStartTextItems.getDisable().setValue(!dstSettings.isDstEnable());
            dstDateItems.add(dstStartTextItems);
        }
        if (!CollectionUtils.isEmpty(dstRange.getStartMonth().getItems()) &&
                !CollectionUtils.isEmpty(dstRange.getStartWeek().getItems()) &&
                !CollectionUtils.isEmpty(dstRange.getStartWeekday().getItems()) &&
                !TextUtils.isEmpty(dstSettings.getStartMonth()) &&
                !TextUtils.isEmpty(dstSettings.getStartWeek()) &&
                !TextUtils.isEmpty(dstSettings.getStartWeekday())) {
            // Reads dstStartCalendar and dstEndCalendar, so it must run after createDstDateTimeStr
            // has set them. Otherwise the calendars keep their earlier values.
            createDstTimeHourStr();
            TextThreeSpinnerItem dstStartTextThreeSpinnerItems = new TextThreeSpinnerItem(ItemType.dstStartWeekItem, StringUtils.getString(R.string.IDS_START_TIME), dstStartHourText);
            List<String> monthItems = dstRange.getStartMonth().getItems();
            List<String> weekItems = dstRange.getStartWeek().getItems();
            List<String> weekdayItems = dstRange.getStartWeekday().getItems();
            dstStartTextThreeSpinnerItems.setFirstItems(monthItems);
            dstStartTextThreeSpinnerItems.setSecondItems(weekItems);
            dstStartTextThreeSpinnerItems.setThirdItems(weekdayItems);
            dstStartTextThreeSpinnerItems.getCheckedFirstPosition().setValue(monthItems.indexOf(dstSettings.getStartMonth()));
            dstStartTextThreeSpinnerItems.getCheckedSecondPosition().setValue(weekItems.indexOf(dstSettings.getStartWeek()));
            dstStartTextThreeSpinnerItems.getCheckedThirdPosition().setValue(weekdayItems.indexOf(dstSettings.getStartWeekday()));
            // The start and end three-spinner rows have the same structure, and each gets its own
            // label id.
            dstStartTextThreeSpinnerItems.setLabelId(R.id.remote_setting_start_time_text_three_spinner_item);
            dstStartTextThreeSpinnerItems.getDisable().setValue(!dstSettings.isDstEnable());
            dstWeekItems.add(dstStartTextThreeSpinnerItems);
        }

        // DST end
        if (dstRange.getEndDate() != null && !TextUtils.isEmpty(dstSettings.getEndDate()) &&
                !TextUtils.isEmpty(dstSettings.getEndHour())) {
            TimeTextItem dstEndTextItems = new TimeTextItem(ItemType.dstEndItem, StringUtils.getString(R.string.IDS_END_TIME), dstEndText);
            dstEndTextItems.getDisable().setValue(!dstSettings.isDstEnable());
            dstDateItems.add(dstEndTextItems);
        }
        if (!CollectionUtils.isEmpty(dstRange.getEndMonth().getItems()) &&
                !CollectionUtils.isEmpty(dstRange.getEndWeek().getItems()) &&
                !CollectionUtils.isEmpty(dstRange.getEndWeekday().getItems()) &&
                !TextUtils.isEmpty(dstSettings.getEndMonth()) &&
                !TextUtils.isEmpty(dstSettings.getEndWeek()) &&
                !TextUtils.isEmpty(dstSettings.getEndWeekday())) {
            TextThreeSpinnerItem dstEndTextThreeSpinnerItem = new TextThreeSpinnerItem(ItemType.dstEndWeekItem, StringUtils.getString(R.string.IDS_END_TIME), dstEndHourText);
            List<String> endMonthItems = dstRange.getEndMonth().getItems();
            List<String> endWeekItems = dstRange.getEndWeek().getItems();
            List<String> endWeekdayItems = dstRange.getEndWeekday().getItems();
            dstEndTextThreeSpinnerItem.setFirstItems(endMonthItems);
            dstEndTextThreeSpinnerItem.setSecondItems(endWeekItems);
            dstEndTextThreeSpinnerItem.setThirdItems(endWeekdayItems);
            dstEndTextThreeSpinnerItem.getCheckedFirstPosition().setValue(endMonthItems.indexOf(dstSettings.getEndMonth()));
            dstEndTextThreeSpinnerItem.getCheckedSecondPosition().setValue(endWeekItems.indexOf(dstSettings.getEndWeek()));
            dstEndTextThreeSpinnerItem.getCheckedThirdPosition().setValue(endWeekdayItems.indexOf(dstSettings.getEndWeekday()));
            dstEndTextThreeSpinnerItem.setLabelId(R.id.remote_setting_end_time_text_three_spinner_item);
            dstEndTextThreeSpinnerItem.getDisable().setValue(!dstSettings.isDstEnable());
            dstWeekItems.add(dstEndTextThreeSpinnerItem);
        }

        // dst time offset
        if (!CollectionUtils.isEmpty(dstRange.getTimeOffset().getItems()) && dstSettings.getTimeOffset() != null) {
            SpinnerItem dstOffsetTextSpinnerItems = new SpinnerItem(ItemType.timeOffsetItem, StringUtils.getString(R.string.IDS_TIME_OFFSET));
            List<Integer> timeSpinnerItemsInteger = dstRange.getTimeOffset().getItems();
            List<String> timeOffsetItems = new ArrayList<>();
            for (Integer num : timeSpinnerItemsInteger) {
                timeOffsetItems.add(num + StringUtils.getString(R.string.IDS_HOUR));
            }
            dstOffsetTextSpinnerItems.setItems(timeOffsetItems);
            dstOffsetTextSpinnerItems.getCheckedPosition().setValue(timeSpinnerItemsInteger.indexOf(dstSettings.getTimeOffset()));
            dstOffsetTextSpinnerItems.getDisable().setValue(!dstSettings.isDstEnable());
            dstWeekItems.add(dstOffsetTextSpinnerItems);
            dstDateItems.add(dstOffsetTextSpinnerItems);
        }


        // 4. 进行视图组建
        if (dateTimeVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                // "UserDefined" is the server value that switches to the spinner plus
                // custom-address rows.
                if ("UserDefined".equals(ntpSettings.getServer())) {
                    displayItems.addAll(customServerItems);
                } else {
                    displayItems.addAll(ntpServerItems);
                }
            }
            if ("Week".equals(dstSettings.getDstMode())) {
                displayItems.addAll(dstWeekItems);
            } else {
                displayItems.addAll(dstDateItems);
            }
        } else if (!onlyDstVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                if ("UserDefined".equals(ntpSettings.getServer())) {
                    displayItems.addAll(customServerItems);
                } else {
                    displayItems.addAll(ntpServerItems);
                }
            }
        } else {
            if ("Week".equals(dstSettings.getDstMode())) {
                displayItems.addAll(dstWeekItems);
            } else {
                displayItems.addAll(dstDateItems);
            }
        }

        // Posts the shared list. The caller in loadData also returns it to its observer.
        dateTimeItemList.postValue(displayItems);
        return displayItems;
    }

    /**
     * Called once per second. The AM/PM suffix is taken from the calendar before it advances, and
     * then the held milliseconds go up by 1000. The text is formatted from those milliseconds and
     * the calendar is reset to them for the next tick. A 24-hour setting clears the suffix.
     */
    private void tickOneSecond(long[] minutes, DateFormat dateFormat, long l) {
        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        if (dateTimeSettings.getTimeFormat() == 24) {
            amPmText.set("");
        } else {
            if (hour == 0) {
                amPmText.set("AM");
            } else if (hour == 12) {
                amPmText.set("PM");
            } else if (hour > 12) {
                amPmText.set("PM");
            } else {
                amPmText.set("AM");
            }
        }
        currentCalendar.clear();
        // minutes is a one-element array, so the timer lambda can advance the same value on each
        // tick.
        minutes[0] += 1000;
        systemTimeText.set(com.dallatia.camviewplus.utils.TimeUtils.millis2String(minutes[0], dateFormat) + " " + amPmText.get());
        currentDate = TimeUtils.millis2Date(minutes[0]);
        currentCalendar.setTime(currentDate);
    }

    /**
     * Shows the given instant at once and then hands it to the timer. The first increment comes
     * one interval later.
     */
    public void startInterval(long[] minutes, DateFormat dateFormat) {
        currentCalendar.clear();
        systemTimeText.set(com.dallatia.camviewplus.utils.TimeUtils.millis2String(minutes[0], dateFormat) + " " + amPmText.get());
        currentDate = TimeUtils.millis2Date(minutes[0]);
        currentCalendar.setTime(currentDate);
        increaseByOneSecond(minutes, dateFormat);
    }

    /**
     * Cancels any running timer first, so only one clock advances the shared fields. Each restart
     * starts a fresh holder taken from the caller.
     */
    public void increaseByOneSecond(long[] minutes, DateFormat dateFormat) {
        RxTimer.cancel();
        RxTimer.interval(1000, l -> tickOneSecond(minutes, dateFormat, l));
    }

    /**
     * Parses the bean's date and time with the pattern from getDateFormatIndex, so the bean's date
     * and 12/24-hour form must match that pattern. startInterval then replaces the raw text with
     * the formatted one.
     */
    public void initSystemTime() {
        currentCalendar.clear();
        systemTimeText.set(dateTimeSettings.getDate() + " " + dateTimeSettings.getTime());
        currentDate = TimeUtils.string2Date(systemTimeText.get(), dateFormats[getDateFormatIndex()]);
        currentCalendar.setTime(currentDate);
        startInterval(new long[]{currentCalendar.getTimeInMillis()}, dateFormats[getDateFormatIndex()]);
    }

    /**
     * Relies on each bean's equals method. Any difference in the three settings beans counts as a
     * change, including the system time that processSystemTime writes.
     */
    public boolean checkDataChanged() {
        if (!dateTimeSettings.equals(originalDateTime) ||
                !dstSettings.equals(originalDst) ||
                !ntpSettings.equals(originalNtp)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initData() {
        // Without a device there is nothing to query, so loading is skipped and only a log line is
        // written.
        if (null == device) {
            AppLog.d(TAG, "Device is null , please check send device!!!");
            return;
        }
        loadData(false);
    }


    /**
     * key is one of the ItemType values. object is a Boolean for switches and a String label for
     * spinners and the text field. index picks the column of a three-spinner row: 1 for month, 2
     * for week, 3 for weekday. Keys with no case are ignored.
     */
    public void setNewData(int key, Object object, int index) {
        switch (key) {
            case ItemType.ntpEnableItem:
                boolean isNtpEnable = (boolean) object;
                // The layout is rebuilt before the bean is updated. The new value is therefore
                // passed as a parameter, because ntpSettings still holds the old one.
                if (isNtpEnable != ntpSettings.isNtpEnable()) {
                    if (isNtpEnable) {
                        changeNtpLayoutForIsNtpEnable(true);
                    } else {
                        changeNtpLayoutForIsNtpEnable(false);
                    }
                }
                ntpSettings.setNtpEnable((boolean) object);
                break;
            case ItemType.dateFormatItem:
                dateTimeSettings.setDateFormat((String) object);
                // Restarts the clock from its current instant so that the new date pattern takes
                // effect. getDateFormatIndex reads the format that was just set.
                startInterval(new long[]{currentCalendar.getTimeInMillis()}, dateFormats[getDateFormatIndex()]);
                break;
            case ItemType.timeZoneItem:
                dateTimeSettings.setTimeZone((String) object);
                break;
            case ItemType.timeFormatItem:
                String timeFormat = (String) object;
                // Picks the range number whose digits appear in the label. For example, with items
                // 12 and 24, a label of "24" plus the hour text sets 24. If several numbers match,
                // the last one in the range list wins.
                for (int num : dateTimeRange.getTimeFormat().getItems()) {
                    if (timeFormat.contains(String.valueOf(num))) {
                        dateTimeSettings.setTimeFormat(num);
                        hourFormat = num;
                    }
                }
                // Redraws the clock and both kinds of DST text, so every time string follows the
                // new hour format.
                startInterval(new long[]{currentCalendar.getTimeInMillis()}, dateFormats[getDateFormatIndex()]);
                createDstDateTimeStr();
                createDstTimeHourStr();
                break;
            case ItemType.serverItem:
                // Changes the layout only when the server actually changes. The flag comes from
                // the new value, because the bean is updated afterwards.
                if (!(ntpSettings.getServer().equals((String) object))) {
                    if ("UserDefined".equals((String) object)) {
                        changeNtpLayoutForIsShowCustomServe(true);
                    } else {
                        changeNtpLayoutForIsShowCustomServe(false);
                    }
                }
                ntpSettings.setServer((String) object);
                break;
            case ItemType.customServerItem:
                ntpSettings.setCustomServer((String) object);
                break;
            case ItemType.dstEnableItem:
                // A repeated value does nothing. A changed value triggers a full rebuild, which
                // also restarts the clock.
                if ((boolean) object != dstSettings.isDstEnable()) {
                    dstSettings.setDstEnable((boolean) object);
                    // Toggling DST rebuilds every item so the disabled state of the DST rows is
                    // recreated from the bean. The rebuild restarts the system clock from the
                    // stored bean time, so the live clock is written into the bean first.
                    processSystemTime();
                    buildDateAndTimeMultipleItems();
                }
                break;
            case ItemType.dstModeItem:
                // "Week" shows the week-based DST rows, and any other mode shows the date-based
                // rows. The bean is updated after the layout call.
                if (!(dstSettings.getDstMode().equals((String) object))) {
                    if ("Week".equals((String) object)) {
                        changeDstLayout(true);
                    } else {
                        changeDstLayout(false);
                    }
                }
                dstSettings.setDstMode((String) object);
                break;
            case ItemType.dstStartWeekItem:
                // Values of index outside 1 to 3 leave the bean unchanged.
                if (index == 1) {
                    dstSettings.setStartMonth((String) object);
                } else if (index == 2) {
                    dstSettings.setStartWeek((String) object);
                } else if (index == 3) {
                    dstSettings.setStartWeekday((String) object);
                }
                break;
            case ItemType.dstEndWeekItem:
                if (index == 1) {
                    dstSettings.setEndMonth((String) object);
                } else if (index == 2) {
                    dstSettings.setEndWeek((String) object);
                } else if (index == 3) {
                    dstSettings.setEndWeekday((String) object);
                }
                break;
            case ItemType.timeOffsetItem:
                String timeOffset = (String) object;
                // Maps the label back to an offset number by substring, just as the time-format
                // case does. The last matching range entry is the one kept.
                for (int num : dstRange.getTimeOffset().getItems()) {
                    if (timeOffset.contains(String.valueOf(num))) {
                        dstSettings.setTimeOffset(num);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Serves both as the row type given to each item and as the key that setNewData switches on.
     * setNewData has no case for systemTimeItem, dstStartItem or dstEndItem.
     */
    interface ItemType {
        /**
         * ntp开关
         */
        int ntpEnableItem = 1;

        /**
         * 日期格式
         */
        int dateFormatItem = 2;

        /**
         * 时区
         */
        int timeZoneItem = 3;

        /**
         * 时间格式
         */
        int timeFormatItem = 4;

        /**
         * 保存系统时间，不进行数据处理
         */
        int systemTimeItem = 5;

        /**
         * ntp服务器地址
         */
        int serverItem = 6;

        /**
         * 自定义ntp服务器地址
         */
        int customServerItem = 7;

        /**
         * dst开关
         */
        int dstEnableItem = 8;

        /**
         * DST Mode
         */
        int dstModeItem = 9;

        /**
         * DST开始显示数据
         */
        int dstStartItem = 10;

        /**
         * DST开始数据，需要对三个数据集设置数据值
         */
        int dstStartWeekItem = 11;

        /**
         * DST结束显示数据
         */
        int dstEndItem = 12;

        /**
         * DST结束数据，需要对三个数据集设置数据值
         */
        int dstEndWeekItem = 13;

        /**
         * DST时间偏移
         */
        int timeOffsetItem = 14;
    }

    /**
     * Reorders the existing row objects without recreating them, so the current selections
     * survive. When the date/time section is hidden, this lists the common and NTP rows whatever
     * onlyDstVisible is set to.
     */
    public void changeNtpLayoutForIsNtpEnable(boolean isShowEnterData) {
        displayItems.clear();
        if (dateTimeVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (isShowEnterData) {
                if ("UserDefined".equals(ntpSettings.getServer())) {
                    displayItems.addAll(customServerItems);
                } else {
                    displayItems.addAll(ntpServerItems);
                }
            }
            if ("Week".equals(dstSettings.getDstMode())) {
                displayItems.addAll(dstWeekItems);
            } else {
                displayItems.addAll(dstDateItems);
            }
        } else {
            displayItems.addAll(commonItems);
            if (isShowEnterData) {
                if ("UserDefined".equals(ntpSettings.getServer())) {
                    displayItems.addAll(customServerItems);
                } else {
                    displayItems.addAll(ntpServerItems);
                }
            }
        }
        dateTimeItemList.postValue(displayItems);
    }


    /**
     * The parameter replaces the check for the "UserDefined" server, because the bean still holds
     * the old server. With the date/time section hidden, rows are added only when onlyDstVisible
     * is false.
     */
    public void changeNtpLayoutForIsShowCustomServe(boolean isShowCustomServe) {
        displayItems.clear();
        if (dateTimeVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                if (isShowCustomServe) {
                    displayItems.addAll(customServerItems);
                } else {
                    displayItems.addAll(ntpServerItems);
                }
            }
            if ("Week".equals(dstSettings.getDstMode())) {
                displayItems.addAll(dstWeekItems);
            } else {
                displayItems.addAll(dstDateItems);
            }
        } else if (!onlyDstVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                if (isShowCustomServe) {
                    displayItems.addAll(customServerItems);
                } else {
                    displayItems.addAll(ntpServerItems);
                }
            }
        }
        dateTimeItemList.postValue(displayItems);
    }

    /**
     * The chosen DST group is always added. The common and NTP rows come before it only while the
     * date/time section is visible.
     */
    public void changeDstLayout(boolean isDstWeek) {
        displayItems.clear();
        if (dateTimeVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                if ("UserDefined".equals(ntpSettings.getServer())) {
                    displayItems.addAll(customServerItems);
                } else {
                    displayItems.addAll(ntpServerItems);
                }
            }
        }
        if (isDstWeek) {
            displayItems.addAll(dstWeekItems);
        } else {
            displayItems.addAll(dstDateItems);
        }
        dateTimeItemList.postValue(displayItems);
    }

    /**
     * The bean always stores DST values as MM/dd/yyyy and a 24-hour HH:mm:ss, whatever the display
     * format is, so both can be parsed with one fixed pattern. The shown texts keep the bean's
     * date and reformat only the time. For example, a stored "14:05:00" shows as "02:05:00 PM" in
     * 12-hour mode.
     */
    public void createDstDateTimeStr() {
        dstStartCalendar.clear();
        dstEndCalendar.clear();
        String startDateTimeStr = dstSettings.getStartDate() + " " + dstSettings.getStartHour();
        String endDateTimeStr = dstSettings.getEndDate() + " " + dstSettings.getEndHour();
        dstStartDate = TimeUtils.string2Date(startDateTimeStr, "MM/dd/yyyy HH:mm:ss");
        dstEndDate = TimeUtils.string2Date(endDateTimeStr, "MM/dd/yyyy HH:mm:ss");
        dstStartCalendar.setTime(dstStartDate);
        dstEndCalendar.setTime(dstEndDate);

        dstStartText.set(dstSettings.getStartDate() + " " + getTimeStr(dstStartCalendar));
        dstEndText.set(dstSettings.getEndDate() + " " + getTimeStr(dstEndCalendar));

    }


    /**
     * Uses the calendars set by createDstDateTimeStr or processTimeBean, so it has to run after
     * them.
     */
    public void createDstTimeHourStr() {
        dstStartHourText.set(getTimeStr(dstStartCalendar));
        dstEndHourText.set(getTimeStr(dstEndCalendar));
    }

    /**
     * Formats the calendar's time of day. With onlyDstVisible true, this also permanently sets
     * hourFormat to 24, which changes every later formatted string. In 12-hour mode, hour 0 gives
     * "12:mm:ss AM", hour 12 gives "12:mm:ss PM", and hour 15 gives "03:mm:ss PM".
     */
    public String getTimeStr(Calendar calendar) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        StringBuilder sb = new StringBuilder();
        String timeStr = "";
        if (hourFormat == 24 || onlyDstVisible.getValue()) {
            hourFormat = 24;
            timeStr = addZeroForNum(hour, 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2);
        } else {
            if (hour == 0) {
                timeStr = addZeroForNum(hour + 12, 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " AM";
            } else if (hour == 12) {
                timeStr = addZeroForNum(calendar.get(Calendar.HOUR_OF_DAY), 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " PM";
            } else if (hour > 12) {
                timeStr = addZeroForNum(calendar.get(Calendar.HOUR_OF_DAY) - 12, 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " PM";
            } else {
                timeStr = addZeroForNum(calendar.get(Calendar.HOUR_OF_DAY), 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " AM";
            }
        }
        return sb.append(timeStr).toString();
    }

    /**
     * Combines the bean's hour format and date format into an index of dateFormats, and sets
     * dateFormatType as a side effect. For example, 12 with "dd/MM/yyyy" returns 5 and sets the
     * type to 2. The second test uses contains, so any substring of "yyyy-mm-dd" matches it. With
     * no match it returns 0 and leaves dateFormatType unchanged.
     */
    private int getDateFormatIndex() {
        if (dateTimeSettings.getTimeFormat() == 24) {
            if ("MM/dd/yyyy".toLowerCase().equalsIgnoreCase(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatType = 0;
                return 0;
            } else if ("yyyy-MM-dd".toLowerCase().contains(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatType = 1;
                return 1;
            } else if ("dd/MM/yyyy".toLowerCase().equalsIgnoreCase(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatType = 2;
                return 2;
            }

        } else if (dateTimeSettings.getTimeFormat() == 12) {
            if ("MM/dd/yyyy".toLowerCase().equalsIgnoreCase(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatType = 0;
                return 3;
            } else if ("yyyy-MM-dd".toLowerCase().contains(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatType = 1;
                return 4;
            } else if ("dd/MM/yyyy".toLowerCase().equalsIgnoreCase(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatType = 2;
                return 5;
            }
        }
        return 0;
    }

    /**
     * timeType selects the target: 0 is the system clock, 1 and 2 are the full DST start and end,
     * 3 and 4 are only the DST start and end time of day. The setting's month is 1-based.
     */
    public void processTimeBean(DateTimeSetting dateTimeSetting) {
        switch (dateTimeSetting.getTimeType()) {
            // 1.系统时间
            case 0:
                // Writes the still-running clock into the bean before the clock is replaced by the
                // picked value. The bean receives the picked time only when processSystemTime runs
                // again, for example during a save.
                processSystemTime();
                currentCalendar.clear();
                // The text is built with dateFormatType and hourFormat for display; the clock
                // itself is set directly from the picked fields.
                systemTimeText.set(processTimeStringForDateFormat(dateTimeSetting.getYear(), dateTimeSetting.getMonth(), dateTimeSetting.getDay(), dateTimeSetting.getHour(), dateTimeSetting.getMinute(), dateTimeSetting.getSecond(), dateFormatType, true));
                // Calendar months are 0-based, so a picked month of 3 is stored as 2.
                currentCalendar.set(dateTimeSetting.getYear(), dateTimeSetting.getMonth() - 1, dateTimeSetting.getDay(), dateTimeSetting.getHour(), dateTimeSetting.getMinute(), dateTimeSetting.getSecond());
                currentDate = currentCalendar.getTime();
                currentCalendar.setTime(currentDate);
                startInterval(new long[]{currentCalendar.getTimeInMillis()}, dateFormats[getDateFormatIndex()]);
                break;
            // 2. DST start 时间
            case 1:
                // Stores the fixed MM/dd/yyyy and HH:mm:ss forms, so createDstDateTimeStr and the
                // save check can parse them back with one pattern.
                String startDateStr = addZeroForNum(dateTimeSetting.getMonth(), 2) + "/" + addZeroForNum(dateTimeSetting.getDay(), 2) + "/" + dateTimeSetting.getYear();
                String startTimeStr = addZeroForNum(dateTimeSetting.getHour(), 2) + ":" + addZeroForNum(dateTimeSetting.getMinute(), 2) + ":" + addZeroForNum(dateTimeSetting.getSecond(), 2);
                dstSettings.setStartDate(startDateStr);
                dstSettings.setStartHour(startTimeStr);
                dstStartCalendar.clear();
                // The display text always uses month/day/year order. Only the time part follows
                // hourFormat.
                dstStartText.set(processDstDateTime(dateTimeSetting.getYear(), dateTimeSetting.getMonth(), dateTimeSetting.getDay(), dateTimeSetting.getHour(), dateTimeSetting.getMinute(), dateTimeSetting.getSecond()));
                dstStartDate = TimeUtils.string2Date(dstSettings.getStartDate() + " " + dstSettings.getStartHour(), "MM/dd/yyyy HH:mm:ss");
                dstStartCalendar.setTime(dstStartDate);
                break;
            // 3. DST end 时间
            case 2:
                String endDateStr = addZeroForNum(dateTimeSetting.getMonth(), 2) + "/" + addZeroForNum(dateTimeSetting.getDay(), 2) + "/" + dateTimeSetting.getYear();
                String endTimeStr = addZeroForNum(dateTimeSetting.getHour(), 2) + ":" + addZeroForNum(dateTimeSetting.getMinute(), 2) + ":" + addZeroForNum(dateTimeSetting.getSecond(), 2);
                dstSettings.setEndDate(endDateStr);
                dstSettings.setEndHour(endTimeStr);
                dstEndCalendar.clear();
                dstEndText.set(processDstDateTime(dateTimeSetting.getYear(), dateTimeSetting.getMonth(), dateTimeSetting.getDay(), dateTimeSetting.getHour(), dateTimeSetting.getMinute(), dateTimeSetting.getSecond()));
                dstEndDate = TimeUtils.string2Date(dstSettings.getEndDate() + " " + dstSettings.getEndHour(), "MM/dd/yyyy HH:mm:ss");
                dstEndCalendar.setTime(dstEndDate);
                break;
            // 4. DST start 时间
            case 3:
                // Changes only the time of day and keeps the stored start date, then reparses both
                // so that dstStartDate stays in step for checkTimeOffsetIsValid.
                String dstStartTimeStr = addZeroForNum(dateTimeSetting.getHour(), 2) + ":" + addZeroForNum(dateTimeSetting.getMinute(), 2) + ":" + addZeroForNum(dateTimeSetting.getSecond(), 2);
                dstSettings.setStartHour(dstStartTimeStr);
                dstStartDate = TimeUtils.string2Date(dstSettings.getStartDate() + " " + dstSettings.getStartHour(), "MM/dd/yyyy HH:mm:ss");
                dstStartCalendar.setTime(dstStartDate);
                dstStartHourText.set(processHourStringForTimeFormat(dateTimeSetting.getHour(), dateTimeSetting.getMinute(), dateTimeSetting.getSecond()));
                break;
            // 5. DST end 时间
            case 4:
                String dstEndTimeStr = addZeroForNum(dateTimeSetting.getHour(), 2) + ":" + addZeroForNum(dateTimeSetting.getMinute(), 2) + ":" + addZeroForNum(dateTimeSetting.getSecond(), 2);
                dstSettings.setEndHour(dstEndTimeStr);
                dstEndDate = TimeUtils.string2Date(dstSettings.getEndDate() + " " + dstSettings.getEndHour(), "MM/dd/yyyy HH:mm:ss");
                dstEndCalendar.setTime(dstEndDate);
                dstEndHourText.set(processHourStringForTimeFormat(dateTimeSetting.getHour(), dateTimeSetting.getMinute(), dateTimeSetting.getSecond()));
                break;
            default:
        }
    }


    /**
     * 处理dst显示的日期时间格式
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param min
     * @param sec
     * @return
     */
    public String processDstDateTime(int year, int month, int day, int hour, int min, int sec) {
        // Passes a date format of 0, so DST texts always use MM/dd/yyyy order, matching the stored
        // bean strings.
        return processTimeStringForDateFormat(year, month, day, hour, min, sec, 0, false);
    }

    /**
     * 根据日期格式和时间格式处理数据
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param min
     * @param sec
     * @param dateFormat
     * @return
     */
    public String processTimeStringForDateFormat(int year, int month, int day, int hour, int min, int sec, int dateFormat, boolean needAmPm) {
        // Also rewrites the shared amPmText, which the ticking clock appends too. In 12-hour mode,
        // hour 0 becomes 12 with AM and hour 15 becomes 3 with PM. With hourFormat 24 the suffix
        // is empty and a trailing space remains.
        String timeStr = "";
        if (hourFormat == 24) {
            amPmText.set("");
        } else {
            if (hour == 0) {
                amPmText.set("AM");
                hour = hour + 12;
            } else if (hour == 12) {
                amPmText.set("PM");
            } else if (hour > 12) {
                hour = hour - 12;
                amPmText.set("PM");
            } else {
                amPmText.set("AM");
            }
        }
        switch (dateFormat) {
            case 0:
                timeStr = addZeroForNum(month, 2) + "/" + addZeroForNum(day, 2) + "/" + year + " " +
                        addZeroForNum(hour, 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " " + amPmText.get();
                break;
            case 1:
                // Format 1 puts two spaces between the date and the time. Formats 0 and 2 use one.
                timeStr = year + "-" + addZeroForNum(month, 2) + "-" + addZeroForNum(day, 2) + "  " + addZeroForNum(hour, 2) +
                        ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " " + amPmText.get();
                break;
            case 2:
                timeStr = addZeroForNum(day, 2) + "/" + addZeroForNum(month, 2) + "/" + year + " " + addZeroForNum(hour, 2) +
                        ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " " + amPmText.get();
                break;
            default:
                // A dateFormat outside 0 to 2 returns null to the caller.
                return null;
        }
        return timeStr;
    }

    /**
     * 处理系统时间格式
     */
    public void processSystemTime() {
        // Converts the running calendar into the bean's date and time strings. The date order
        // follows dateFormatType and the time is always 24-hour HH:mm:ss. If dateFormatType is
        // outside 0 to 2, the date is set to null.
        String dateStr = null;
        switch (dateFormatType) {
            case 0:
                dateStr = addZeroForNum(currentCalendar.get(Calendar.MONTH) + 1, 2) + "/" + addZeroForNum(currentCalendar.get(Calendar.DAY_OF_MONTH), 2) + "/" + currentCalendar.get(Calendar.YEAR);
                break;
            case 1:
                dateStr = currentCalendar.get(Calendar.YEAR) + "-" + addZeroForNum(currentCalendar.get(Calendar.MONTH) + 1, 2) + "-" + addZeroForNum(currentCalendar.get(Calendar.DAY_OF_MONTH), 2);
                break;
            case 2:
                dateStr = addZeroForNum(currentCalendar.get(Calendar.DAY_OF_MONTH), 2) + "/" + addZeroForNum(currentCalendar.get(Calendar.MONTH) + 1, 2) + "/" + currentCalendar.get(Calendar.YEAR);
                break;
            default:
        }
        String time = addZeroForNum(currentCalendar.get(Calendar.HOUR_OF_DAY), 2) + ":" + addZeroForNum(currentCalendar.get(Calendar.MINUTE), 2) + ":" + addZeroForNum(currentCalendar.get(Calendar.SECOND), 2);
        dateTimeSettings.setDate(dateStr);
        dateTimeSettings.setTime(time);
    }

    /**
     * 根据时间格式处理小时数据
     *
     * @param hour
     * @param min
     * @param sec
     * @return
     */
    public String processHourStringForTimeFormat(int hour, int min, int sec) {
        // Formats a time of day by hourFormat. The 24-hour form ends in a space. In 12-hour form,
        // hour 0 gives "12:mm:ss AM" and hour 13 gives "01:mm:ss PM".
        String timeStr = "";
        if (hourFormat == 24) {
            timeStr = addZeroForNum(hour, 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " ";
        } else {
            if (hour == 0) {
                timeStr = addZeroForNum(hour + 12, 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " AM";
            } else if (hour == 12) {
                timeStr = addZeroForNum(hour, 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " PM";
            } else if (hour > 12) {
                timeStr = addZeroForNum(hour - 12, 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " PM";
            } else {
                timeStr = addZeroForNum(hour, 2) + ":" + addZeroForNum(min, 2) + ":" + addZeroForNum(sec, 2) + " AM";
            }
        }
        return timeStr;
    }

    /**
     * The end must come after the start by more than the offset. With an offset of 1, the gap must
     * exceed 3,600,000 ms, so a gap of exactly one hour fails and shows the toast.
     */
    private boolean checkTimeOffsetIsValid() {
        long startMillis = TimeUtils.date2Millis(dstStartDate);
        long endMillis = TimeUtils.date2Millis(dstEndDate);
        if (endMillis - startMillis <= dstSettings.getTimeOffset() * 60 * 60 * 1000) {
            ToastUtils.showLong("End Time must be greater than Start Time by %d hour, please try again!", dstSettings.getTimeOffset());
            return false;
        }
        return true;
    }

    /**
     * 保存数据
     */
    public void saveDateTimeInfo() {
        // Copies the live clock into the bean first, so the device receives the currently
        // displayed time rather than the time that was loaded.
        processSystemTime();
        loadingEvent.setValue(true);
        // The offset check applies only in "Date" mode, which uses the full start and end
        // instants. A failed check clears loading and sends nothing.
        if (dstSettings.getDstMode().equals("Date") && !checkTimeOffsetIsValid()) {
            loadingEvent.setValue(false);
            return;
        }
        // Sends the three settings beans together. The combiner reports success only if all three
        // results are "success", so a partial failure shows the failure toast even though some
        // settings were accepted.
        Observable.zip(SystemConfigApi.setDateTime(context, dateTimeSettings, loginInfo),
                        SystemConfigApi.setDst(context, dstSettings, loginInfo),
                        SystemConfigApi.setNtp(context, ntpSettings, loginInfo),
                        new Function3<BaseResponse<EmptyData>, BaseResponse<EmptyData>, BaseResponse<EmptyData>, Boolean>() {
                            @Override
                            public Boolean apply(BaseResponse<EmptyData> modifyCellularBeanBaseResponse,
                                                 BaseResponse<EmptyData> modifyLanInfoBeanBaseResponse,
                                                 BaseResponse<EmptyData> modifyUpnpInfoBeanBaseResponse) throws Exception {
                                boolean isSettingSuccess = "success".equals(modifyCellularBeanBaseResponse.getResult())
                                        && "success".equals(modifyLanInfoBeanBaseResponse.getResult())
                                        && "success".equals(modifyUpnpInfoBeanBaseResponse.getResult());
                                return isSettingSuccess;
                            }
                        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isSuccess) {
                int messageResId;
                if (isSuccess) {
                    messageResId = R.string.IDS_SAVE_SUCCESS;
                    // After a successful save the snapshots become copies of the sent beans, so
                    // checkDataChanged returns false until the next edit.
                    originalDateTime = (DateTimeGetResponseBean) ObjectCopier.copy(dateTimeSettings);
                    originalDst = (DstGetResponseBean) ObjectCopier.copy(dstSettings);
                    originalNtp = (NtpGetResponseBean) ObjectCopier.copy(ntpSettings);
                } else {
                    messageResId = R.string.IDS_SAVE_FAILED;
                }
                ToastUtils.showShort(messageResId);
            }

            @Override
            public void onError(Throwable e) {
                // An error only clears the loading state. No toast is shown.
                loadingEvent.setValue(false);
            }

            @Override
            public void onComplete() {
                loadingEvent.setValue(false);
            }
        });
    }

    /**
     * Only forwards the application to the base class. The device must be set before initData, or
     * loading is skipped.
     */
    public DateTimeViewModel(@NonNull Application application) {
        super(application);
    }

}
