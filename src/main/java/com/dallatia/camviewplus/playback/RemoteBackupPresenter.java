/*
 * Drives a form for copying recorded clips from a device to a storage device attached to it.
 * getUDiskBackupInfo sends a request through RSRemoteSetting, and the reply arrives in
 * async_set_json_callback and parseResult. parseResult builds option groups for record type, start
 * and end time, channels, file format and stream type into itemList, which the expandable adapter
 * displays. Clicks on group rows either open a shared date picker, whose result handler keeps the
 * two times on one day with the end after the start, or expand and collapse the group. backup()
 * and setUDiskBackupInfo turn the current selections back into device codes through the three
 * name-to-code maps, so parseResult must have filled those maps before either is called.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingExpandableAdapter;
import com.dallatia.camviewplus.customwidget.datetime.CustomDatePicker;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelGroupItem;
import com.dallatia.camviewplus.remotesetting.channelitem.ChannelItem;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteBackupPresenter implements AsyncJsonCallback {

  private static final String TAG = "r";
  /**
   * These values are passed to the date picker and handed back to pickerResultHandler to tell
   * which of the two time groups is being edited; the handler only compares them for equality.
   */
  public static final int TYPE_START_TIME = 17;
  public static final int TYPE_END_TIME = 34;

  /**
   * Display names for the device's file format codes 0 to 7, in that order; initRecordFormatData
   * uses them as keys of fileFormatMap, and FORMAT_RF is the default selection.
   */
  private static final String FORMAT_RF = "RF";
  private static final String FORMAT_AVI = "AVI";
  private static final String FORMAT_MP4 = "MP4";
  private static final String FORMAT_H265 = "H265";
  private static final String FORMAT_RMVB = "RMVB";
  private static final String FORMAT_MKV = "MKV";
  private static final String FORMAT_WMV = "WMV";
  private static final String FORMAT_BUTT = "BUTT";

  private ChannelGroupItem recordTypeItem;
  private ChannelGroupItem startTimeItem;
  private ChannelGroupItem endTimeItem;
  private ChannelGroupItem channelItem;
  private ChannelGroupItem fileFormatItem;
  private ChannelGroupItem streamTypeItem;
  /**
   * expandAdapter is built from this same list in the next field initializer, so this field must
   * be declared first; groups added later by parseResult go into this list, which the adapter
   * keeps.
   */
  public List<ChannelGroupItem> itemList = new ArrayList<>();
  public RemoteSettingExpandableAdapter expandAdapter =
      new RemoteSettingExpandableAdapter(
          R.layout.layout_wireless_channel_switch_level_0,
          R.layout.layout_wireless_channel_switch_level_1,
          itemList);

  private Context context;
  private RSDevice device;
  /**
   * Each map goes from the text shown for an option to the numeric code the device expects; the
   * maps are filled from the device reply and read when building the backup request.
   */
  private Map<String, Integer> recordTypeMap = new HashMap<>();
  private Map<String, Integer> fileFormatMap = new HashMap<>();
  private Map<String, Integer> streamTypeMap = new HashMap<>();
  public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
  public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
  private CustomDatePicker datePicker;
  /**
   * Cleared when the device answers a setUDiskBackupInfo request.
   */
  public final ObservableField<Boolean> busy = new ObservableField<>(false);
  /**
   * Last text produced for each time; initTimeData sets them to now and to now plus one minute.
   */
  private String startTimeText = "";
  private String endTimeText = "";

  /**
   * Only wires the adapter; the option groups stay empty until getUDiskBackupInfo has been called
   * and its reply parsed.
   */
  public RemoteBackupPresenter(Context context, RSDevice device) {
    this.context = context;
    this.device = device;
    initExpandAdapter();
  }

  /**
   * Splits the end time text into [year, month, day, hour, minute, second]; Calendar months start
   * at 0, so one is added, e.g. Calendar.MONTH 2 is sent as 3, and 14:07:09 gives 14, 7, 9.
   */
  private JSONArray getEndTimeJsonArray() {
    JSONArray jsonArray = new JSONArray();
    Date date = com.dallatia.camviewplus.utils.TimeUtils.string2Date(endTimeItem.selectedChannelName.get());
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    jsonArray.put(calendar.get(Calendar.YEAR));
    jsonArray.put(calendar.get(Calendar.MONTH) + 1);
    jsonArray.put(calendar.get(Calendar.DATE));
    jsonArray.put(calendar.get(Calendar.HOUR_OF_DAY));
    jsonArray.put(calendar.get(Calendar.MINUTE));
    jsonArray.put(calendar.get(Calendar.SECOND));
    return jsonArray;
  }

  /**
   * Collects the channel numbers of the checked channel rows in list order; with no channel group
   * or no rows the array is empty.
   */
  private JSONArray getSelectChannelJsonArray() {
    JSONArray jsonArray = new JSONArray();
    if (channelItem != null && !CollectionUtils.isEmpty(channelItem.getSubItems())) {
      for (ChannelItem item : channelItem.getSubItems()) {
        if (item.checked.get()) {
          jsonArray.put(item.getTypeValue());
        }
      }
    }
    return jsonArray;
  }

  /**
   * Builds the same setUDiskBackupInfo message as setUDiskBackupInfo but returns it as text
   * instead of sending it. Each map lookup is unboxed to int, so each selected name must be a key
   * of its map, which backup() checks before calling this.
   */
  private String getSetUDiskBackupJson() throws JSONException {
    JSONObject rootJson = new JSONObject();
    JSONObject dataJson = new JSONObject();
    JSONObject clipBackUpJson = new JSONObject();
    int recordType = recordTypeMap.get(recordTypeItem.selectedChannelName.get());
    int fileType = fileFormatMap.get(fileFormatItem.selectedChannelName.get());
    int streamType = streamTypeMap.get(streamTypeItem.selectedChannelName.get());

    clipBackUpJson.put("channel", getSelectChannelJsonArray());
    clipBackUpJson.put("startTime", getStartTimeJsonArray());
    clipBackUpJson.put("endTime", getEndTimeJsonArray());
    clipBackUpJson.put("recordType", recordType);
    clipBackUpJson.put("fileType", fileType);
    clipBackUpJson.put("streamType", streamType);
    rootJson.put("msgType", "setUDiskBackupInfo");
    dataJson.put("ClipBackup", clipBackUpJson);
    rootJson.put("data", dataJson);
    return rootJson.toString();
  }

  /**
   * Same layout as getEndTimeJsonArray, for the start time; both read the text currently shown in
   * the group, so adjustments made by pickerResultHandler are what gets sent.
   */
  private JSONArray getStartTimeJsonArray() {
    JSONArray jsonArray = new JSONArray();
    Date date = com.dallatia.camviewplus.utils.TimeUtils.string2Date(startTimeItem.selectedChannelName.get());
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    jsonArray.put(calendar.get(Calendar.YEAR));
    jsonArray.put(calendar.get(Calendar.MONTH) + 1);
    jsonArray.put(calendar.get(Calendar.DATE));
    jsonArray.put(calendar.get(Calendar.HOUR_OF_DAY));
    jsonArray.put(calendar.get(Calendar.MINUTE));
    jsonArray.put(calendar.get(Calendar.SECOND));
    return jsonArray;
  }

  /**
   * Adds one row per device channel, using the channel number as the row's code; the first channel
   * starts checked.
   */
  private void initChannelData() {
    List<RSChannel> channelList = device.getChannelList();
    channelItem = new ChannelGroupItem();
    channelItem.title.set(StringUtils.getString(R.string.USB_BACKUP_CHANNEL));
    for (int i = 0; i < channelList.size(); i++) {
      RSChannel rsChannel = channelList.get(i);
      ChannelItem item = new ChannelItem();
      item.name.set(rsChannel.getModel().getChannelName());
      item.setTypeValue(rsChannel.getModel().getChannelNO());
      item.setLevel0ItemViewModel(channelItem);
      if (i == 0) {
        item.checked.set(true);
        // The summary is written here directly because the check was set before the callback is
        // attached below, so channelCheckedCallback does not run for this default.
        channelItem.selectedChannelName.set(item.name.get());
      }
      item.checked.addOnPropertyChangedCallback(channelCheckedCallback);
      channelItem.addSubItem(item);
    }

    itemList.add(channelItem);
  }

  private void initExpandAdapter() {
    // Fade-in load animation, and row clicks are routed to itemChildClickListener.
    expandAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    expandAdapter.setOnItemChildClickListener(itemChildClickListener);
    expandAdapter.notifyDataSetChanged();
  }

  /**
   * Codes outside 0 to 7 are dropped. Rows follow HashMap iteration order rather than the order
   * the device sent. RF is preselected even when the device does not list code 0; backup() then
   * finds RF missing from the map and shows the error toast.
   */
  private void initRecordFormatData(JSONArray formatJsonArray) throws JSONException {
    fileFormatMap.clear();
    for (int i = 0; i < formatJsonArray.length(); i++) {
      int format = formatJsonArray.getInt(i);
      if (format == 0) {
        fileFormatMap.put(FORMAT_RF, format);
      } else if (format == 1) {
        fileFormatMap.put(FORMAT_AVI, format);
      } else if (format == 2) {
        fileFormatMap.put(FORMAT_MP4, format);
      } else if (format == 3) {
        fileFormatMap.put(FORMAT_H265, format);
      } else if (format == 4) {
        fileFormatMap.put(FORMAT_RMVB, format);
      } else if (format == 5) {
        fileFormatMap.put(FORMAT_MKV, format);
      } else if (format == 6) {
        fileFormatMap.put(FORMAT_WMV, format);
      } else if (format == 7) {
        fileFormatMap.put(FORMAT_BUTT, format);
      }
    }
    fileFormatItem = new ChannelGroupItem();
    fileFormatItem.title.set(StringUtils.getString(R.string.USB_BACKUP_FORMAT));
    fileFormatItem.selectedChannelName.set(FORMAT_RF);
    for (Map.Entry<String, Integer> integerEntry : fileFormatMap.entrySet()) {
      ChannelItem item = new ChannelItem();
      item.name.set(integerEntry.getKey());
      item.setTypeValue(integerEntry.getValue());
      item.setLevel0ItemViewModel(fileFormatItem);
      if (item.name.get().equals(FORMAT_RF)) {
        item.checked.set(true);
      }
      fileFormatItem.addSubItem(item);
    }
    itemList.add(fileFormatItem);
  }

  /**
   * Only codes 1, 2, 4 and 2097152 get a name; any other code the device reports is left out of
   * the map and never offered. As with file formats, rows follow HashMap order, and the
   * preselected normal type may be absent from the map.
   */
  private void initRecordTypeData(JSONArray jsonArray) throws JSONException {
    recordTypeMap.clear();
    for (int i = 0; i < jsonArray.length(); i++) {
      int type = jsonArray.getInt(i);
      if (type == 1) {
        recordTypeMap.put(StringUtils.getString(R.string.IDS_REC_NORMAL), type);
      } else if (type == 2) {
        recordTypeMap.put(StringUtils.getString(R.string.IDS_REC_ALARM), type);
      } else if (type == 4) {
        recordTypeMap.put(StringUtils.getString(R.string.IDS_REC_MOTION), type);
      } else if (type == 2097152) {
        recordTypeMap.put(StringUtils.getString(R.string.PLAYBACK_TOOLBAR_RECORD_PERSON), type);
      }
    }

    recordTypeItem = new ChannelGroupItem();
    recordTypeItem.title.set(StringUtils.getString(R.string.USB_BACKUP_RECORD_TYPE));
    recordTypeItem.selectedChannelName.set(StringUtils.getString(R.string.IDS_REC_NORMAL));
    for (Map.Entry<String, Integer> integerEntry : recordTypeMap.entrySet()) {
      ChannelItem item = new ChannelItem();
      item.name.set(integerEntry.getKey());
      item.setTypeValue(integerEntry.getValue());
      item.setLevel0ItemViewModel(recordTypeItem);
      if (item.name.get().equals(StringUtils.getString(R.string.IDS_REC_NORMAL))) {
        item.checked.set(true);
      }
      recordTypeItem.addSubItem(item);
    }
    itemList.add(recordTypeItem);
  }

  /**
   * Code 0 is labelled as the main stream and 1 as the sub stream; main is preselected.
   */
  private void initStreamTypeData(JSONArray jsonArray) throws JSONException {
    streamTypeMap.clear();
    for (int i = 0; i < jsonArray.length(); i++) {
      int type = jsonArray.getInt(i);
      if (type == 0) {
        streamTypeMap.put(StringUtils.getString(R.string.LIVE_STREAM_MAIN), type);
      } else if (type == 1) {
        streamTypeMap.put(StringUtils.getString(R.string.LIVE_STREAM_SUB), type);
      }
    }

    streamTypeItem = new ChannelGroupItem();
    streamTypeItem.title.set(StringUtils.getString(R.string.USB_BACKUP_STREAM_TYPE));
    streamTypeItem.selectedChannelName.set(StringUtils.getString(R.string.LIVE_STREAM_MAIN));
    for (Map.Entry<String, Integer> integerEntry : streamTypeMap.entrySet()) {
      ChannelItem item = new ChannelItem();
      item.name.set(integerEntry.getKey());
      item.setTypeValue(integerEntry.getValue());
      item.setLevel0ItemViewModel(streamTypeItem);
      if (item.name.get().equals(StringUtils.getString(R.string.LIVE_STREAM_MAIN))) {
        item.checked.set(true);
      }
      streamTypeItem.addSubItem(item);
    }
    itemList.add(streamTypeItem);
  }

  /**
   * Starts with a one-minute window: the start is now and the end is now plus 60000 ms, both as
   * dateTimeFormat text, which is the text later turned into the JSON arrays.
   */
  private void initTimeData() {
    startTimeItem = new ChannelGroupItem();
    endTimeItem = new ChannelGroupItem();
    startTimeItem.title.set(StringUtils.getString(R.string.USB_BACKUP_START_TIME));
    endTimeItem.title.set(StringUtils.getString(R.string.USB_BACKUP_END_TIME));
    long startTimeMillis = com.dallatia.camviewplus.utils.TimeUtils.getNowMills();
    long endTimeMillis = com.dallatia.camviewplus.utils.TimeUtils.getNowMills() + DateUtils.MINUTE_IN_MILLIS;
    startTimeText = com.dallatia.camviewplus.utils.TimeUtils.millis2String(startTimeMillis, dateTimeFormat);
    endTimeText = com.dallatia.camviewplus.utils.TimeUtils.millis2String(endTimeMillis, dateTimeFormat);
    startTimeItem.selectedChannelName.set(startTimeText);
    endTimeItem.selectedChannelName.set(endTimeText);
    // Start is added before end, so they appear in that order directly after the record type
    // group.
    itemList.add(startTimeItem);
    itemList.add(endTimeItem);
  }

  /**
   * The picker is built once, with a fixed range and pickerResultHandler; later calls only change
   * its title and the type handed back, then show it at the group's current time.
   */
  private void showDateTimeDialog(String title, String selectedTime, int type) {
    if (datePicker == null) {
      datePicker =
          new CustomDatePicker(
              context,
              dateTimeFormat,
              title,
              pickerResultHandler,
              "1900-01-01 08:00:00",
              "2100-12-31 23:59:59",
              type);
      datePicker.showSpecificTime(true);
      datePicker.setCanScrollLoop(true);
      datePicker.setSupportAnimation(false);
    } else {
      datePicker.updateTitle(title, type);
    }

    datePicker.show(selectedTime);
  }

  @Override
  public void async_set_json_callback(String s) {
    parseResult(s);
  }

  /**
   * Checks that all three selections map to a device code, then hands the built message to
   * USBBackUpUpdateActivity under "json", together with the device key, instead of sending it
   * here. USBBackUpActivity is finished before the new one starts. A JSONException is only
   * printed, so the user sees nothing.
   */
  public void backup() {
    try {
      if (!recordTypeMap.containsKey(recordTypeItem.selectedChannelName.get())
          || !fileFormatMap.containsKey(fileFormatItem.selectedChannelName.get())
          || !streamTypeMap.containsKey(streamTypeItem.selectedChannelName.get())) {
        ToastUtils.showLong(R.string.USB_BACKUP_STATUS_ERR);
        return;
      }
      Intent intent = new Intent(context, USBBackUpUpdateActivity.class);
      intent.putExtra("json", getSetUDiskBackupJson());
      intent.putExtra("devicekey", device.getModel().getPrimaryKey());
      ActivityUtils.finishActivity(USBBackUpActivity.class);
      ActivityUtils.startActivity(intent);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the progress bar and asks the device for its backup options; the reply is handled by
   * parseResult.
   */
  public void getUDiskBackupInfo() throws JSONException {
    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
    JSONObject rootJson = new JSONObject();
    rootJson.put("msgType", "getUDiskBackupInfo");
    RSRemoteSetting.asyncSetJson(device, rootJson.toString(), this);
  }

  public void onResume() {}

  /**
   * Empty text or a missing msgType is ignored. Any JSONException, such as a missing key, is
   * printed and the rest of the handling is skipped.
   */
  public void parseResult(String json) {
    try {
      if (!TextUtils.isEmpty(json)) {
        JSONObject rootJson = new JSONObject(json);
        String msgType = rootJson.optString("msgType");
        if (!"".equals(msgType)) {
          JSONObject dataJson = rootJson.optJSONObject("data");
          if ("getUDiskBackupInfo".equals(msgType)) {
            // Both RecordBackupInfo and HasStoreDevice are required keys; if either is absent the
            // JSONException ends the handling before any group is built.
            JSONObject backupInfoJson = dataJson.getJSONObject("RecordBackupInfo");
            int hasStoreDevice = dataJson.getInt("HasStoreDevice");
            // A zero means no storage device is attached, so the form is closed with a toast.
            if (hasStoreDevice == 0) {
              ToastUtils.showLong(R.string.USB_BACKUP_STATUS_NO_USB);
              ActivityUtils.finishActivity(USBBackUpActivity.class);
            } else {
              JSONArray recordTypeJsonArray = backupInfoJson.getJSONArray("supportedRecordType");
              JSONArray fileFormatJsonArray = backupInfoJson.getJSONArray("supportedFileFormat");
              JSONArray streamJsonArray = backupInfoJson.getJSONArray("supportedStreamType");
              // The call order fixes the on-screen order of the groups: record type, start time,
              // end time, channel, file format, stream type.
              initRecordTypeData(recordTypeJsonArray);
              initTimeData();
              initChannelData();
              initRecordFormatData(fileFormatJsonArray);
              initStreamTypeData(streamJsonArray);
              EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
              // InitDataFinished is posted only after all groups are in itemList.
              EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.InitDataFinished));
            }
          } else if ("setUDiskBackupInfo".equals(msgType)) {
            // Reply to a set request: on success the flow moves to USBBackUpUpdateActivity with
            // only the device key; on failure the progress bar is hidden and the error toast is
            // shown.
            busy.set(false);
            String result = dataJson.getString("result");
            if ("success".equals(result)) {
              Intent intent = new Intent(context, USBBackUpUpdateActivity.class);
              intent.putExtra("devicekey", device.getModel().getPrimaryKey());
              ActivityUtils.finishActivity(USBBackUpActivity.class);
              ActivityUtils.startActivity(intent);
            } else {
              EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
              ToastUtils.showLong(R.string.USB_BACKUP_STATUS_ERR);
            }
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends the same message that getSetUDiskBackupJson builds straight to the device, and the reply
   * comes back through parseResult. Each selection must be a key of its map, as backup() checks,
   * because each lookup is unboxed to int.
   */
  public void setUDiskBackupInfo() throws JSONException {
    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
    JSONObject rootJson = new JSONObject();
    JSONObject dataJson = new JSONObject();
    JSONObject clipBackUpJson = new JSONObject();
    int recordType = recordTypeMap.get(recordTypeItem.selectedChannelName.get());
    int fileType = fileFormatMap.get(fileFormatItem.selectedChannelName.get());
    int streamType = streamTypeMap.get(streamTypeItem.selectedChannelName.get());

    clipBackUpJson.put("channel", getSelectChannelJsonArray());
    clipBackUpJson.put("startTime", getStartTimeJsonArray());
    clipBackUpJson.put("endTime", getEndTimeJsonArray());
    clipBackUpJson.put("recordType", recordType);
    clipBackUpJson.put("fileType", fileType);
    clipBackUpJson.put("streamType", streamType);
    rootJson.put("msgType", "setUDiskBackupInfo");
    dataJson.put("ClipBackup", clipBackUpJson);
    rootJson.put("data", dataJson);
    RSRemoteSetting.asyncSetJson(device, rootJson.toString(), this);
  }

  public CustomDatePicker.ResultHandler pickerResultHandler =
      new CustomDatePicker.ResultHandler() {
        // Receives the picked time in milliseconds and the type passed to showDateTimeDialog. The
        // picked side is first nudged away from the day boundary, and the adjusted time is then
        // reused to move the other side, so a new start leaves room for an end one minute later on
        // the same day.
        @Override
        public void handle(long time, int type) {
          String time_text = TimeUtils.millis2String(time, dateTimeFormat);
          String day_text = TimeUtils.millis2String(time, dateFormat);
          String tempStr;
          if (type == TYPE_START_TIME) {
            // a start time at the very end of the day is moved back one minute
            long l =
                com.dallatia.camviewplus.utils.TimeUtils.getTimeSpan(day_text + " 23:59:59", time_text, 60000);

            // Example: a start picked at 23:59:30 is less than a minute from 23:59:59, so it
            // becomes 23:58:30, and an end pushed one minute later is 23:59:30 on the same day.
            if (l < 1) {
              time -= DateUtils.MINUTE_IN_MILLIS;
              time_text = dateTimeFormat.format(new Date(time));
            }

            startTimeItem.selectedChannelName.set(time_text);
            startTimeText = time_text;

          } else if (type == TYPE_END_TIME) {
            // an end time at the very start of the day is moved forward one minute
            long l =
                com.dallatia.camviewplus.utils.TimeUtils.getTimeSpan(time_text, day_text + " 00:00:00", 60000);
            // Example: an end picked at 00:00:20 becomes 00:01:20, so a start pulled one minute
            // earlier stays at 00:00:20 of that day.
            if (l < 1) {
              time += DateUtils.MINUTE_IN_MILLIS;
              time_text = dateTimeFormat.format(new Date(time));
            }

            endTimeItem.selectedChannelName.set(time_text);
            endTimeText = time_text;
          }

          // keep start and end on the same day with the end after the start
          long dayDiff =
              com.dallatia.camviewplus.utils.TimeUtils.getTimeSpan(
                  endTimeItem.selectedChannelName.get(),
                  startTimeItem.selectedChannelName.get(),
                  dateFormat,
                  86400000);
          // dayDiff works in whole days through dateFormat, and timeDiff2 in seconds on the full
          // times.
          long timeDiff2 =
              com.dallatia.camviewplus.utils.TimeUtils.getTimeSpan(
                  endTimeItem.selectedChannelName.get(),
                  startTimeItem.selectedChannelName.get(),
                  1000);
          // Same day but the end is not after the start: the side that was not picked is set one
          // minute away from the picked time, e.g. a start picked at 10:00:00 with the end at
          // 09:30:00 moves the end to 10:01:00.
          if (dayDiff == 0) {
            if (timeDiff2 == 0) {
              if (type == TYPE_START_TIME) {
                tempStr = TimeUtils.millis2String(time + DateUtils.MINUTE_IN_MILLIS, dateTimeFormat);
                endTimeItem.selectedChannelName.set(tempStr);
              } else {
                tempStr = TimeUtils.millis2String(time - DateUtils.MINUTE_IN_MILLIS, dateTimeFormat);
                startTimeItem.selectedChannelName.set(tempStr);
              }
            } else if (timeDiff2 < 0) {
              if (type == TYPE_START_TIME) {
                tempStr = TimeUtils.millis2String(time + DateUtils.MINUTE_IN_MILLIS, dateTimeFormat);
                endTimeItem.selectedChannelName.set(tempStr);
              } else {
                tempStr = TimeUtils.millis2String(time - DateUtils.MINUTE_IN_MILLIS, dateTimeFormat);
                startTimeItem.selectedChannelName.set(tempStr);
              }
            }
          } else {
            // Different days: the other side is clamped to the picked day, so a new start sets the
            // end to 23:59:59 and a new end sets the start to 00:00:00.
            if (type == TYPE_START_TIME) {
              endTimeItem.selectedChannelName.set(day_text + " 23:59:59");
            } else {
              startTimeItem.selectedChannelName.set(day_text + " 00:00:00");
            }
          }
        }
      };

  public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener =
      new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
          Object o = adapter.getItem(position);
          int id = view.getId();
          if (id == R.id.cl_level0_parent) {
            if (o instanceof ChannelGroupItem) {
              ChannelGroupItem groupItem = (ChannelGroupItem) o;
              if (CollectionUtils.isEmpty(groupItem.getSubItems())) {
                // items without children are the start and end time entries
                int type;
                // The start-time group is recognised by its title text; every other group without
                // rows opens the picker as the end time.
                if (groupItem.title.get().equals(StringUtils.getString(R.string.USB_BACKUP_START_TIME))) {
                  type = TYPE_START_TIME;
                } else {
                  type = TYPE_END_TIME;
                }
                showDateTimeDialog(
                    context.getString(R.string.FACE_FACES_SEARCH_STARTTIME),
                    groupItem.selectedChannelName.get(),
                    type);
              } else {
                boolean isExpandable = groupItem.isExpanded();
                // A position of -1 means the row has no adapter position; collapse runs without
                // animation and expand with it.
                if (position != -1) {
                  if (isExpandable) {
                    expandAdapter.collapse(position, false);
                  } else {
                    expandAdapter.expand(position, true);
                  }
                }
              }
            }
          }
        }
      };

  Observable.OnPropertyChangedCallback channelCheckedCallback =
      new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
          StringBuffer selectChannelName = new StringBuffer();
          for (ChannelItem item : channelItem.getSubItems()) {
            if (item.checked.get()) {
              selectChannelName.append(item.name.get()).append(" ");
            }
          }
          channelItem.selectedChannelName.set(selectChannelName.toString());
        }
      };
}
