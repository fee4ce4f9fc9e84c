/*
 * Models the JSON envelope that every call in these API classes parses its reply into, with the
 * payload type left generic. Gson fills the fields by the names in @SerializedName. The Type
 * passed to loadData decides what data becomes, such as IoAlarmBean or EmptyData. Besides the
 * top-level result, reason and error code, a reply can carry a list of per-channel errors.
 */
package com.dallatia.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponse<T> {
    @SerializedName("result")
    private String result;
    @SerializedName("version")
    private String version;
    /**
     * The ch_error_code key holds a list of ChannelError objects, not one code. The field stays
     * null when the key is absent.
     */
    @SerializedName("ch_error_code")
    private List<ChannelError> chErrorCode;
    @SerializedName("reason")
    private String reason;
    @SerializedName("error_code")
    private String errorCode;
    /**
     * Gson can build this generic payload only because callers pass a fully parameterized Type,
     * since T is erased at runtime.
     */
    @SerializedName("data")
    private T data;

    /**
     * One entry of ch_error_code, tying an error code and reason to a channel. mutual_array is
     * kept as a list of strings.
     */
    public static class ChannelError {
        @SerializedName("channel")
        private String channel;
        @SerializedName("error_code")
        private String errorCode;
        @SerializedName("reason")
        private String reason;
        @SerializedName("mutual_array")
        private List<String> mutualArray;

        public String getChannel() {
            return channel;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public List<String> getMutualArray() {
            return mutualArray;
        }

        public String getReason() {
            return reason;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setMutualArray(List<String> mutualArray) {
            this.mutualArray = mutualArray;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    public List<ChannelError> getChErrorCode() {
        return chErrorCode;
    }

    public T getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getReason() {
        return reason;
    }

    public String getResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }

    public void setChErrorCode(List<ChannelError> chErrorCode) {
        this.chErrorCode = chErrorCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The label reads BaseResponseBean, and data is printed through its own toString.
        return "BaseResponseBean{" +
                "result='" + result + '\'' +
                ", version='" + version + '\'' +
                ", chErrorCode=" + chErrorCode +
                ", reason='" + reason + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", data=" + data +
                '}';
    }
}
