/*
 * Holds FTP upload settings as public fields that Gson binds to the JSON keys in each
 * @SerializedName annotation, with a nested UploadNormalVideo for the video upload switch and its
 * channels. Primitive fields read false or 0 when their keys are absent, while object and array
 * fields stay null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.response.CipherInfo;

public class FTPParameter {
    @SerializedName("base_enc_password")
    public CipherInfo baseEncPassword;
    @SerializedName("certpem")
    public String certpem;
    @SerializedName("certpwd")
    public String certpwd;
    @SerializedName("directory_name")
    public String directoryName;
    @SerializedName("enc_mode")
    public String encMode;
    @SerializedName("ftp_enable")
    public boolean ftpEnable;
    @SerializedName("ftp_test")
    public boolean ftpTest;
    /**
     * Reads 0 when max_package_interval is absent.
     */
    @SerializedName("max_package_interval")
    public int maxPackageInterval;
    @SerializedName("password")
    public String password;
    @SerializedName("password_empty")
    public boolean passwordEmpty;
    @SerializedName("picture_quality")
    public String pictureQuality;
    @SerializedName("picture_resolution")
    public String pictureResolution;
    /**
     * Reads 0 when the port key is absent, so callers cannot tell a missing port from an explicit
     * 0.
     */
    @SerializedName("port")
    public int port;
    @SerializedName("privatekey")
    public String privatekey;
    @SerializedName("privatekeypwd")
    public String privatekeypwd;
    @SerializedName("server_ip")
    public String serverIp;
    @SerializedName("upgrade_picture")
    public boolean upgradePicture;
    /**
     * Nested object; stays null when the upload_normal_video key is absent.
     */
    @SerializedName("upload_normal_video")
    public UploadNormalVideo uploadNormalVideo;
    @SerializedName("username")
    public String username;
    @SerializedName("video_stream_type")
    public String videoStreamType;
    @SerializedName("video_type")
    public String videoType;

    /**
     * Gson fills channel from a JSON array of strings; the array is null when the key is missing
     * and empty for an empty JSON array.
     */
    public static class UploadNormalVideo {
        @SerializedName("channel")
        public String[] channel;
        @SerializedName("enable")
        public boolean enable;
    }
}
