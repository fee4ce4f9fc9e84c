/*
 * Holds the native device handle for one device and manages login, logout and P2P reset around it.
 * getP2PType classifies an address string into a connection type, which startLogin sends in its
 * JSON and resetP2PConnection uses to decide whether a reset applies. The handle is 0 until
 * startLogin creates a device and goes back to 0 only after a successful startLogout, so
 * startLogin while logged in is a no-op.
 */
package com.dallatia.camviewplus.functions;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConnection {
    private static final String TAG = "RSConnection";

    private long deviceHandle = 0;


    public static String getP2PType(String address) {
        if (address.length() < 3) {
            return "ip";
        }

        if (address.contains(".")) {
            return "ip";
        }

        // The early return for lengths under 3 is what makes both substrings safe here.
        String prefix2 = address.substring(0, 2);
        String prefix3 = address.substring(0, 3);

        // "sn" can appear anywhere in the address, and the match is case sensitive; "abcsn1"
        // (length 6) gives "id".
        if (address.contains("sn") && address.length() < 13) {
            return "id";
        }

        if (address.length() == 20) {
            return "tutk";
        }

        if (P2pPrefixes.CH_PREFIX.equals(prefix2)) {
            if (P2pPrefixes.CHA_PREFIX.equals(prefix3)) {
                return "vv";
            }
            return "tutk";
        }

        if (P2pPrefixes.QR_PREFIX.equals(prefix2)) {
            return "vv";
        }

        if (P2pPrefixes.BSC_PREFIX.equals(prefix3) || P2pPrefixes.DYN_PREFIX.equals(prefix3) || P2pPrefixes.HST_PREFIX.equals(prefix3)
            || P2pPrefixes.OPT_PREFIX.equals(prefix3) || P2pPrefixes.RDS_PREFIX.equals(prefix3) || P2pPrefixes.LUX_PREFIX.equals(prefix3)
            || P2pPrefixes.SAT_PREFIX.equals(prefix3)) {
            return "vv";
        }

        if (P2pPrefixes.RSV_PREFIX.equals(prefix3) || P2pPrefixes.HGV_PREFIX.equals(prefix3)
            || P2pPrefixes.LZV_PREFIX.equals(prefix3) || P2pPrefixes.ZIP_PREFIX.equals(prefix3)) {
            return "rsvv";
        }

        if (P2pPrefixes.KMC_PREFIX.equals(prefix3) || P2pPrefixes.KOC_PREFIX.equals(prefix3)) {
            return "shangyun v2";
        }

        if (DeviceConnection.isDallatiaP2p(address)) {
            return "rs";
        }

        return "tutk";
    }

    public static boolean isDallatiaP2p(String address) {
        // Exactly 18 characters drawn from lowercase letters without l and o, and digits 2 to 9;
        // uppercase letters, 0 and 1 fail the match.
        return RegexUtils.isMatch("^[a-km-np-z2-9]{18}$", address);
    }

    public static boolean isUseDDNSLoginDev(String address) {
        for (int i = 0; i < address.length(); i++) {
            char character = address.charAt(i);
            if (Character.isLetter(character)) {
                return true;
            }
        }

        return false;
    }

    public static class P2pPrefixes {
        public static final String CH_PREFIX = "CH";
        public static final String CHA_PREFIX = "CHA";
        public static final String QR_PREFIX = "QR";
        public static final String BSC_PREFIX = "BSC";
        public static final String DYN_PREFIX = "DYN";
        public static final String HST_PREFIX = "HST";
        public static final String OPT_PREFIX = "OPT";
        public static final String RDS_PREFIX = "RDS";
        public static final String SAT_PREFIX = "SAT";
        public static final String RSV_PREFIX = "RSV";
        public static final String HGV_PREFIX = "HGV";
        public static final String LZV_PREFIX = "LZV";
        public static final String ZIP_PREFIX = "ZIP";
        public static final String KMC_PREFIX = "KMC";
        public static final String KOC_PREFIX = "KOC";
        public static final String LUX_PREFIX = "LUX";

    }

    /**
     * Returns the raw native handle, which is 0 before login or after a successful logout.
     */
    public long getDeviceId() {
        return deviceHandle;
    }

    public String getLoginRsp() {
        if (deviceHandle != 0){
            return JniHandler.rs_get_login_rsp(deviceHandle);
        }else{
            return null;
        }
    }

    /**
     * Only some types trigger a native reset; for example, "ip", "id" and "shangyun v2" addresses
     * are left untouched.
     */
    public void resetP2PConnection(RSDevice rsDevice) {
        if (deviceHandle != 0 && rsDevice != null) {
            String p2pType = getP2PType(rsDevice.getModel().getAddress());
            AppLog.i(TAG, "[%s] resetP2PConnection, p2p type: %s", rsDevice.getModel().getAddress(), p2pType);
            if (p2pType.equals("tutk") || p2pType.equals("lorex") || p2pType.equals("vv") || p2pType.equals("rs") || p2pType.equals("rsvv")) {
                JniHandler.rs_reset_connection(deviceHandle);
            }
        }
    }

    public RSDefine.RSErrorCode startLogin(RSDevice rsDevice) throws JSONException {
        // An existing handle is treated as already logged in, so calling this twice never creates
        // a second native device.
        if (deviceHandle != 0) {
            AppLog.i(TAG, "[%s] startLogin, device has login, device_id: %d", rsDevice.getModel().getAddress(), deviceHandle);
            return RSDefine.RSErrorCode.rs_success;
        }

        JSONObject jsonObject = new JSONObject();
        DeviceModel deviceModel = rsDevice.getModel();
        String p2pType = getP2PType(deviceModel.getAddress());
        jsonObject.put("ip or id", deviceModel.getAddress());
        jsonObject.put("media port", deviceModel.getPort());
        jsonObject.put("user", deviceModel.getUserName());
        jsonObject.put("password", rsDevice.getPassword());
        // A DDNS server address is sent only for "id" addresses; every other type gets an empty
        // string.
        jsonObject.put("ddns id server addr", "id".equals(p2pType) ? ProductHolder.config.getDDNSServerAddress() : "");
        jsonObject.put("p2p type", p2pType);
        jsonObject.put("oem type", ProductHolder.config.getOemType());
        jsonObject.put("protocol", "auto");
        jsonObject.put("enable_http_api_version_check", true);
        jsonObject.put("remote_terminal_info", "android," + DeviceUtils.getModel());

        AppLog.d(TAG, "[%s] startLogin, p2p_type: %s", deviceModel.getAddress(), p2pType);

        String param = jsonObject.toString();
        try {
            deviceHandle = JniHandler.rs_create_device();
        } catch (Exception e) {
            AppLog.e(TAG, "rs_create_device error");
        }
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_device_login_ex(deviceHandle, param, rsDevice));
    }

    /**
     * The device is destroyed and the handle cleared only after logout succeeds. On a failed
     * logout the handle is kept, so a later logout can be tried again.
     */
    public RSDefine.RSErrorCode startLogout() {
        int ret = JniHandler.rs_device_logout(deviceHandle);
        if (RSDefine.RSErrorCode.valueOf(ret) != RSDefine.RSErrorCode.rs_success) {
            return RSDefine.RSErrorCode.valueOf(ret);
        }
        ret = JniHandler.rs_destroy_device(deviceHandle);
        deviceHandle = 0;
        return RSDefine.RSErrorCode.valueOf(ret);
    }
}
