/*
 * Static helpers for the camera viewer app. Storage directory paths are fixed at class load from
 * the application's files directory, or from external app paths when present, and initFileDir and
 * deleteFileDir create and clear them. Media file names join the device and channel keys and names
 * with a separator and a millisecond timestamp. Other helpers cover locale and language codes,
 * size, duration and bit-string formatting, the channel ability lookup, and native SDK log setup
 * passed as JSON. Network and orientation checks read state straight from the system.
 */
package com.dallatia.camviewplus.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CamViewUtils {

    public static final String PATH_SLASH = "/";
    /**
     * Computed once when the class loads, so DallaTiaApplication.getInstance() must already return
     * the running application before any member here is first used. Every directory path ends with
     * a slash so file names can be appended directly.
     */
    public static final String appFilesDir = DallaTiaApplication.getInstance().getFilesDir().getAbsolutePath() + PATH_SLASH;
    public static final String imagesDir = appFilesDir + "images" + PATH_SLASH;
    public static final String videoDir = appFilesDir + "video" + PATH_SLASH;
    public static final String videoCoverDir = videoDir + "cover" + PATH_SLASH;
    public static final String wirelessDir = appFilesDir + "wireless" + PATH_SLASH;
    public static final String logDir = appFilesDir + "log" + PATH_SLASH;
    public static final String tempDir = appFilesDir + "temp" + PATH_SLASH;
    public static final String faceIntelligenceDir = appFilesDir + "faceIntelligence" + PATH_SLASH;
    /**
     * These directories use PathUtils.getExternalAppFilesPath() when it is non-empty and appFilesDir otherwise; crashDir does
     * the same with PathUtils.getExternalAppCachePath().
     */
    public static final String shareDir = (!TextUtils.isEmpty(PathUtils.getExternalAppFilesPath()) ? PathUtils.getExternalAppFilesPath() : appFilesDir) + PATH_SLASH + "share" + PATH_SLASH;
    public static final String qrCodeDir = (!TextUtils.isEmpty(PathUtils.getExternalAppFilesPath()) ? PathUtils.getExternalAppFilesPath() : appFilesDir) + PATH_SLASH + "qrCode" + PATH_SLASH;

    public static final String logTempDir = (!TextUtils.isEmpty(PathUtils.getExternalAppFilesPath()) ? PathUtils.getExternalAppFilesPath() : appFilesDir) + PATH_SLASH + "logTemp" + PATH_SLASH;
    public static final String crashDir = (!TextUtils.isEmpty(PathUtils.getExternalAppCachePath()) ? PathUtils.getExternalAppCachePath() + PATH_SLASH + "crash" + PATH_SLASH : appFilesDir + PATH_SLASH + "crash" + PATH_SLASH);

    public static float density = 0;
    /**
     * Joins device key, device name, channel key and channel name in media file names. The _REGEX
     * twin escapes '^' so it can be passed to Pattern, and isValidDeviceName rejects names
     * containing it.
     */
    public static final String MEDIA_KEY_SEPARATOR = "%^%";
    public static final String MEDIA_KEY_SEPARATOR_REGEX = "%\\^%";

    /**
     * NO_WRAP means encode emits no line breaks, so its output goes back through base64Decode as
     * is; bytes are UTF-8 in both directions.
     */
    public static String base64Decode(String str) throws UnsupportedEncodingException {
        byte[] bytes = Base64.decode(str, Base64.NO_WRAP);
        return new String(bytes, "UTF-8");
    }

    public static String base64Encode(String str) throws UnsupportedEncodingException {
        byte[] bytes = str.getBytes("UTF-8");
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * convert byteSize(long: Byte) to (KB, MB,and GB)
     */
    public static String byteToString(long byteSize) {
        float kb = 1024f;
        float mb = kb * 1024;
        float gb = mb * 1024;
        DecimalFormat df = new DecimalFormat("0.00");
        StringBuilder sb = new StringBuilder();

        // Units are tried from largest down with integer division, so the first unit with a whole
        // count of at least one wins. For example 1536 gives 1536 / 1024 = 1, so the KB branch
        // prints 1536 / 1024f as "1.50 KB". 500 falls through to "500 B", as does any negative
        // size.
        if (byteSize / (long) gb >= 1) {
            sb.append(df.format(byteSize / gb)).append(" GB");
        } else if (byteSize / (long) mb >= 1) {
            sb.append(df.format(byteSize / mb)).append(" MB");
        } else if (byteSize / (long) kb >= 1) {
            sb.append(df.format(byteSize / kb)).append(" KB");
        } else {
            sb.append(byteSize).append(" B");
        }
        return sb.toString();
    }

    public static byte[] bytesMerger(byte[] byte_1, byte[] byte_2) {
        // Returns a new array holding byte_1 followed by byte_2.
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * Check a device whether support a channel
     * @param channelId checked channel
     * @param chnAbility channel ability array
     * @return true or false
     */
    public static boolean checkChannelAbility(int channelId, byte[] chnAbility) {
        if (chnAbility == null) {
            return false;
        }
        // The array is read from the end: channel 0 maps to index 31 and channel 31 to index 0.
        // This matches the most-significant-first '0'/'1' layout long2Bytes produces, so index 31
        // - n holds bit n. channelId must be 0..31, and any byte other than the character '1'
        // means not supported.
        int abilityIndex = (32 - channelId) - 1;
        if (chnAbility[abilityIndex] == '1') {
            return true;
        }
        return false;
    }

    /**
     * if null, throws NullPointerException().
     */
    public static <T> T checkNotNull(@NonNull T obj, String message) {
        // Returns obj unchanged so the check can wrap an expression; @NonNull is only an
        // annotation and does not stop a null reaching here.
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    public static int dp2px(Context context, int dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values. For
        // example, 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * getDensity() + 0.5);
    }

    /**
     * get APP support language send to web,
     * */
    public static String getAppSupportLanguageSend2Web(){
        // From API 24 the first entry of the user's locale list is used instead of
        // Locale.getDefault().
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        List<String> supportLanguages = new ArrayList<>();
        supportLanguages.add("ar");
        supportLanguages.add("de");
        supportLanguages.add("en");
        supportLanguages.add("el");
        supportLanguages.add("es");
        supportLanguages.add("fr");
        supportLanguages.add("it");
        supportLanguages.add("ja");
        supportLanguages.add("ko");
        supportLanguages.add("nl");
        supportLanguages.add("pl");
        supportLanguages.add("pt");
        supportLanguages.add("ru");
        supportLanguages.add("tr");
        supportLanguages.add("uk");
        supportLanguages.add("vi");
        supportLanguages.add("zh");
        String language = locale.getLanguage();
        String supportLanguage = "en";
        // Only the language code is matched, so "fr-CA" yields "fr", and any language not listed
        // yields "en". Chinese is split by country alone: "CN" gives "zh-Hans", and every other
        // country, including none, gives "zh-Hant".
        if (supportLanguages.contains(language)) {
            supportLanguage = language;
            if("zh".equals(language)){
                if("CN".equals(locale.getCountry())){
                    supportLanguage = "zh-Hans";
                }else {
                    supportLanguage = "zh-Hant";
                }
            }
        }
        return supportLanguage;
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running app processes; returns the empty string
        // when none matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * get database version stored in the sqlite file header
     * @param dbFile sqlite file
     * @throws Exception when the file can't be read
     * @return sqlite version
     */
    public static int getDbVersionFromFile(File dbFile) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(dbFile, "r")) {
            // Offset 60 of a SQLite database header holds the 4-byte big-endian user version,
            // which ByteBuffer reads in its default big-endian order.
            raf.seek(60);
            byte []intArray  = new byte[4];
            raf.read(intArray, 0, intArray.length);
            ByteBuffer buffer = ByteBuffer.wrap(intArray);
            return buffer.getInt();
        }
    }

    public static float getDensity() {
        return ScreenUtils.getScreenDensity();
    }

    /**
     * @param name group name
     * @param count channel in group count
     * @return group name followed by the channel count in parentheses
     */
    public static String getGroupChannelCountString(String name, int count){
        // For example "Office" and 3 give "Office(3)".
        return name+"("+count+")";
    }

    public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
        // Linear scan in the map's iteration order: the first key whose value equals value wins,
        // and a null value matches a null entry. Null is returned when nothing matches, which
        // looks the same as a matching null key.
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (Objects.equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static String getLanguage(){
        Locale local = getLocale();
        return local.getLanguage();
    }

    private static Locale getLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    public static String getLocaleLanguage(){
        Locale local = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            local = LocaleList.getDefault().get(0);
        } else {
            local = Locale.getDefault();
        }
        // Gives language and country joined by a dash, e.g. "en-US"; a locale with no country
        // gives "en-".
        return String.format("%s-%s",local.getLanguage(),local.getCountry());
    }

    public static TreeMap<String, Locale> getLocalsMap(){
        final Locale locale = getLocale();
        Locale[] allLocals = Locale.getAvailableLocales();
        // Display names are collated by the user's current locale. TreeMap uses this comparator
        // for both ordering and key equality, so names the collator treats as equal count as one
        // key.
        TreeMap<String, Locale> countryLocalMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String obj1, String obj2) {
                // 排序规则，如果obj1和obj2的差值为0，返回0
                // 如果obj1-obj2<0,返回负整数
                // 如果obj1>obj2, 返回正整数
                return Collator.getInstance(locale).compare(obj1, obj2);
            }
        });
        // Keys are country names in the default display language. Locales without a country are
        // skipped, and for each country only the first locale returned by getAvailableLocales is
        // kept.
        for(Locale dloc : allLocals) {
            String key = dloc.getDisplayCountry();
            if(key.trim().length() > 0 && !countryLocalMap.containsKey(key)){
                countryLocalMap.put(key, dloc);
            }
        }
        return countryLocalMap;
    }

    private static String getMatchFileName(String fileName) {
        // Replaces every '/' with '%', e.g. "Cam/1" becomes "Cam%1", so device and channel names
        // can sit inside a single file name.
        Pattern pattern = Pattern.compile("/");
        Matcher matcher = pattern.matcher(fileName);
        if (matcher.find()) {
            return matcher.replaceAll("%");
        }
        return fileName;
    }

    private static String getMediaFileName(String mediaType, String prePath) {
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Builds year_month_day_hour_minute_second from local time, with a leading zero on each
        // part below 10; Calendar.MONTH is zero-based, hence the + 1.
        String time = year + "_"
            + (month < 10 ? "0" + month : String.valueOf(month)) + "_"
            + (day < 10 ? "0" + day : String.valueOf(day)) + "_"
            + (hour < 10 ? "0" + hour : String.valueOf(hour)) + "_"
            + (minute < 10 ? "0" + minute : String.valueOf(minute)) + "_"
            + (second < 10 ? "0" + second : String.valueOf(second));
        // Unknown media types return the empty string; VIDEOCOVER shares the .jpg extension with
        // IMAGE.
        prePath = prePath.trim();
        if (mediaType.equals("VIDEO")) {
            return prePath + time + ".mp4";
        } else if (mediaType.equals("IMAGE")) {
            return prePath + time + ".jpg";
        } else if (mediaType.equals("VIDEOCOVER")) {
            return prePath + time + ".jpg";
        }
        return "";
    }

    private static String getMediaFileNameByStamp(String mediaType, String prePath, long timestamp) {
        // Same naming as getMediaFileName, but the time part is the raw millisecond value passed
        // in.
        prePath = prePath.trim();
        if (mediaType.equals("VIDEO")) {
            return prePath + timestamp + ".mp4";
        } else if (mediaType.equals("IMAGE")) {
            return prePath + timestamp + ".jpg";
        } else if (mediaType.equals("VIDEOCOVER")) {
            return prePath + timestamp + ".jpg";
        }
        return "";
    }

    public static String getMediaFilePath(String prePath, String mediaType) {
        // The directory is picked by the same type strings; an unknown type gives the empty string
        // instead of a path.
        String name = getMediaFileNameByStamp(mediaType, prePath, System.currentTimeMillis());
        if (mediaType.equals("VIDEO")) {
            return videoDir + name;
        } else if (mediaType.equals("IMAGE")) {
            return imagesDir + name;
        } else if (mediaType.equals("VIDEOCOVER")) {
            return videoCoverDir + name;
        }
        return "";
    }

    public static String[] getMediaFilePath(RSChannel currentChannel, String type) {
        String[] result = new String[2];
        RSDevice currentDevice = currentChannel.getmDevice();
        ChannelModel channelModel = currentChannel.getModel();
        DeviceModel deviceModel = currentDevice.getModel();
        // prePath is deviceKey%^%deviceName%^%channelKey%^%channelName%^%, with slashes in both
        // names replaced by '%'. For names free of the separator, splitting on
        // MEDIA_KEY_SEPARATOR_REGEX gives back the four parts.
        String prePath = deviceModel.getPrimaryKey() + MEDIA_KEY_SEPARATOR + getMatchFileName(deviceModel.getDevName())
                + MEDIA_KEY_SEPARATOR + channelModel.getPrimaryKey() + MEDIA_KEY_SEPARATOR + getMatchFileName(channelModel.getChannelName())
                + MEDIA_KEY_SEPARATOR;

        // A single timestamp is taken so a video and its cover share a base name, differing only
        // in directory and extension.
        long timestamp = System.currentTimeMillis();
        String name = getMediaFileNameByStamp(type, prePath, timestamp);
        if (type.equals("VIDEO")) {
            String imageName = getMediaFileNameByStamp("VIDEOCOVER", prePath, timestamp);
            result[0] = videoDir + name;
            result[1] = videoCoverDir + imageName;
        } else if (type.equals("IMAGE")) {
            result[0] = imagesDir + name;
        }
        // For VIDEO both slots are filled; for IMAGE result[1] stays null, and any other type
        // returns two nulls.
        return result;
    }

    public static String getMediaWirelessFilePath(RSChannel currentChannel, String type) {
        RSDevice currentDevice = currentChannel.getmDevice();
        ChannelModel channelModel = currentChannel.getModel();
        DeviceModel deviceModel = currentDevice.getModel();
        // The name uses only the device key and channel number, with no timestamp, so every IMAGE
        // call for a channel returns the same path. VIDEO, VIDEOCOVER and other types return the
        // empty string.
        String prePath = deviceModel.getPrimaryKey() + "_" + channelModel.getChannelNO();
        if (type.equals("VIDEO")) {
        } else if (type.equals("IMAGE")) {
            return wirelessDir + prePath + ".jpg";
        } else if (type.equals("VIDEOCOVER")) {
        }
        return "";
    }

    /**
     * get target show view
     *
     * @param count channel count
     * @return target show view
     */
    public static int getShowView(int count) {
        int viewNum = 4;
        // Picks the smallest grid that fits the count: 10 or more give 16, 7 to 9 give 9, 5 to 6
        // give 6, and 2 to 4 give 4. A count of 1 or less, including zero and negatives, gives 1.
        if (count > 9) {
            viewNum = 16;
        } else if (count > 6 && count <= 9) {
            viewNum = 9;
        } else if (count <= 6 & count > 4) {
            viewNum = 6;
        } else if (count <= 4 && count > 1) {
            viewNum = 4;
        } else if (count <= 1) {
            viewNum = 1;
        }
        return viewNum;
    }

    public static String getTimeSize(int time) {
        // time is in seconds. For example, 3725 gives s = 5 and 62 whole minutes, so m = 2 and h =
        // 1, which prints "1hour2min5sec". Zero parts are left out, so 3600 gives "1hour" and 0
        // gives the empty string.
        int s = time % 60;
        int hours_day = time / 60;
        int m = hours_day % 60;
        int h = hours_day / 60;
        StringBuilder builder = new StringBuilder();
        if (h > 0) {
            builder.append(h).append("hour");
        }
        if (m > 0) {
            builder.append(m).append("min");
        }
        if (s > 0) {
            builder.append(s).append("sec");
        }

        return builder.toString();
    }

    public static String getUniqueID() {
        // Returns the Firebase instance ID token, which can be null while none has been generated
        // yet.
        return FirebaseInstanceId.getInstance().getToken();
    }

    public static void gotoAppSettingPage(Context context){
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package:" URI naming this app opens the system settings screen on this app's details.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static boolean haveDeviceSupportGoogleHome() {
        // True as soon as any device in the shared repository supports it; false for an empty
        // list.
        List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
        for (RSDevice device: deviceList) {
            if (device.isSupportGoogleHome()) {
                return true;
            }
        }
        return false;
    }

    public static void initFileDir() {
        // createOrExistsDir leaves existing directories alone, so this can run on every start;
        // videoDir is created before the cover directory nested in it.
        FileUtils.createOrExistsDir(imagesDir);
        FileUtils.createOrExistsDir(wirelessDir);
        FileUtils.createOrExistsDir(videoDir);
        FileUtils.createOrExistsDir(videoCoverDir);
        FileUtils.createOrExistsDir(logDir);
        FileUtils.createOrExistsDir(tempDir);
        FileUtils.createOrExistsDir(faceIntelligenceDir);
        FileUtils.createOrExistsDir(qrCodeDir);
        FileUtils.createOrExistsDir(shareDir);
        FileUtils.createOrExistsDir(logTempDir);
        FileUtils.createOrExistsDir(crashDir);
    }

    public static void deleteFileDir() {
        // Clears contents but keeps the listed directories, and leaves qrCodeDir, shareDir and
        // crashDir untouched. Because videoCoverDir sits inside videoDir, clearing videoDir
        // removes it too, so initFileDir must run again before covers are saved.
        FileUtils.deleteAllInDir(imagesDir);
        FileUtils.deleteAllInDir(wirelessDir);
        FileUtils.deleteAllInDir(videoDir);
        FileUtils.deleteAllInDir(videoCoverDir);
        FileUtils.deleteAllInDir(logDir);
        FileUtils.deleteAllInDir(tempDir);
        FileUtils.deleteAllInDir(faceIntelligenceDir);
        FileUtils.deleteAllInDir(logTempDir);
    }

    /**
     * SDK日志系统初始化
     */
    public static void initRSLogEx() {
        //日志系统初始化
        JSONObject log = new JSONObject();
        // 2097152 is 2 × 1024 × 1024. A JSONException is only printed, and the keys already put
        // are still passed on.
        try {
            log.put("directory", logDir);
            log.put("max size", 2097152);
            log.put("enable p2p log", true);
            log.put("enable main loop log", true);
            log.put("enable net log", true);
            log.put("enable http log", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JniHandler.rs_init_log_ex(log.toString(), null);
    }

    public static void initRSNetLog(){
        JSONObject log = new JSONObject();
        try {
            log.put("directory", logDir);
            log.put("max size", 2097152);
            log.put("enable p2p log", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Lighter setup than initRSLogEx: the same directory and size limit but only the p2p log
        // flag, handed to rs_init_log instead of rs_init_log_ex.
        JniHandler.rs_init_log(log.toString());
    }

    /**
     * Checks whether the active network uses wifi, cellular or ethernet transport.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // From API 23 the active network must report wifi, cellular or ethernet transport.
            // This shows a connected transport, not that the internet is reachable. Older versions
            // use the NetworkInfo connected state instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = manager.getActiveNetwork();
                if( network == null ){
                    return false;
                }
                NetworkCapabilities nc = manager.getNetworkCapabilities(network );
                return nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            } else {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                return activeNetworkInfo != null
                        && activeNetworkInfo.isConnected()
                        && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    public static boolean isOrientationPortrait(Activity activity) {
        // Compares the requested orientation, not the current one, so an activity requesting
        // sensor or unspecified orientation reports false even when shown upright.
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Check device name
     * The device name must be at most 33 bytes.
     * */
    public static boolean isValidDeviceName(String newDevName) {
        if (newDevName == null || newDevName.length() <= 0) {
            return false;
        }
        // getBytes uses the platform charset, UTF-8 on Android, so 33 bytes allow 33 ASCII
        // characters but only 11 three-byte characters such as CJK.
        byte[] nameBytes = newDevName.getBytes();
        if (nameBytes.length > 33) {
            return false;
        }
        // Names containing MEDIA_KEY_SEPARATOR are refused so they cannot break the
        // separator-joined media file names.
        Pattern pattern = Pattern.compile(MEDIA_KEY_SEPARATOR_REGEX);
        Matcher matcher = pattern.matcher(newDevName);
        if (matcher.find()) {
            return false;
        }

        // device name can`t contain separator `/` ,
        // `new File()`的文件名不能包含斜杠/等特殊符号。
        String tmpDevName = newDevName;
        Pattern matchSlash = Pattern.compile("/");
        Matcher slashMCH = matchSlash.matcher(tmpDevName);
        if (slashMCH.find()) {
            tmpDevName = slashMCH.replaceAll("%");
        }

        // The slash-free name is resolved to a canonical file, and it passes only if the last path
        // component is unchanged. Names like "." or ".." resolve elsewhere and are rejected, as is
        // any name whose canonicalization throws.
        File fileTest = new File(tmpDevName);
        try {
            String tmpName = fileTest.getCanonicalFile().getName();
            String valueName = tmpDevName;
            if (tmpName.equals(valueName)) {
                return true;
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    /**
     * convert jsonArray to list
     * */
    public static List<Integer> jsonArray2IntList(JSONArray jsonArray){
        checkNotNull(jsonArray,"jsonArray null");
        List<Integer> tmpList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // optInt yields 0 for entries that are not numbers, so bad entries become zeros
            // instead of throwing.
            tmpList.add(jsonArray.optInt(i));
        }
        return tmpList;
    }

    /**
     * 转化long为byte[]
     */
    public static byte[] long2Bytes(long intValue) {
        // Produces 32 ASCII digit bytes, most significant bit first, left-padded with '0' (48).
        // For example, 5 becomes 29 '0' bytes then '1', '0', '1'. A binary form longer than 32
        // digits, as for any negative value, skips both branches and leaves all 32 bytes zero.
        byte []bytes = new byte[32];
        String bin = Long.toBinaryString(intValue);
        int binLen = bin.length();
        // 高位补0
        if(binLen < 32){
            int index = 32 - binLen;
            for (int zero_i = 0;zero_i < index;zero_i++){
                bytes[zero_i] = 48; // 转化成字节
            }
            byte []binBytes = bin.getBytes();
            for (int i = 0 ; i < binLen; i++){
                bytes[index] = binBytes[i];
                index++;
            }
        }else if(binLen == 32) {
            // At exactly 32 digits no padding is needed, so the fill loop runs zero times and the
            // digits are copied as they are.
            int index = 0;
            for (int zero_i = 0; zero_i < index; zero_i++) {
                bytes[zero_i] = 48; // 转化成字节
            }
            byte[] binBytes = bin.getBytes();
            int realIndex = index;
            for (int i = index; i < binLen; i++) {
                bytes[realIndex] = binBytes[i];
                realIndex++;
            }
        }
        return bytes;
    }

    /**
     * 将int 转换成二进制bits位数的字符串
     */
    public static String toBinary(int i, int bits) {
        String result;
        // 1 << bits in binary is a 1 followed by bits zeros, so dropping the first character
        // leaves bits zeros to pad with.
        String tem = Integer.toBinaryString(1 << bits).substring(1);
        result = Integer.toBinaryString(i);
        // Left-pads to bits digits. For example, toBinary(5, 8) turns "101" into tem.substring(3),
        // which is five zeros, plus "101", giving "00000101". A result already bits long or longer
        // is returned unchanged.
        if (result.length() < bits) {
            result = tem.substring(result.length()) + result;
        }
        return result;
    }
}
