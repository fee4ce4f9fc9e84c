/*
 * Gson model of a hard disk format response: the base bean's data part holds a status code and a
 * progress value. HddFormatRequest reads the status to decide whether to keep listening.
 */
package com.dallatia.camviewplus.functions;

import com.google.gson.annotations.SerializedName;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.BaseBean;

public class HddFormatResponse extends BaseBean<HddFormatResponse.HddFormatData> {

    /**
     * Both fields are boxed Integers, so a field missing from the JSON stays null.
     * HddFormatRequest treats a null status like any status other than 1.
     */
    public static class HddFormatData {
        @SerializedName("status")
        private Integer status;

        @SerializedName("process")
        private Integer process;

        public Integer getProcess() {
            return process;
        }

        public Integer getStatus() {
            return status;
        }

        public void setProcess(Integer process) {
            this.process = process;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
