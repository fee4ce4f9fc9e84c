/*
 * Data holder for a disk message: a message type string plus a RecordSettings payload that lists
 * per-disk HddInfo entries alongside overwrite and eSATA recording settings. The classes only
 * carry values through getters and setters and apply no validation or conversion. No field has a
 * serialized-name annotation, so a reflective JSON mapper such as Gson would use the Java field
 * names as keys.
 */
package com.dallatia.camviewplus.remotesetting.hdd;

import java.util.List;

public class HddMessage {
    private String msgType;
    /**
     * Null until setData is called or parsing fills it, so callers reading getData().getHddInfos()
     * must check it first.
     */
    private RecordSettings data;

    public static class RecordSettings {
        /**
         * Null rather than empty until set, so iterating it without a check can throw.
         */
        private List<HddInfo> hddInfos;
        /**
         * These int settings default to 0 when never set, and no range is enforced here.
         */
        private int overWrite;
        private int overWritePeriod;
        private int eSataRecEnable;

        public List<HddInfo> getHddInfos() {
            return hddInfos;
        }

        public void setHddInfos(List<HddInfo> hddInfos) {
            this.hddInfos = hddInfos;
        }

        public int getOverWrite() {
            return overWrite;
        }

        public void setOverWrite(int overWrite) {
            this.overWrite = overWrite;
        }

        public int getOverWritePeriod() {
            return overWritePeriod;
        }

        public void setOverWritePeriod(int overWritePeriod) {
            this.overWritePeriod = overWritePeriod;
        }

        /**
         * The accessors capitalize the name as ESata, so bean-style tools see the property as
         * ESataRecEnable rather than the field name eSataRecEnable.
         */
        public int getESataRecEnable() {
            return eSataRecEnable;
        }

        public void setESataRecEnable(int eSataRecEnable) {
            this.eSataRecEnable = eSataRecEnable;
        }
    }

    /**
     * One disk's entry: type, index, state, sizes, record times, group, role and the canFormat,
     * canDelete and canEdit values are ints, and only the serial is a String.
     */
    public static class HddInfo {
        private int hddType;
        private int hddIndex;
        private int hddState;
        /**
         * Sizes and record times are held in int, so each is capped at Integer.MAX_VALUE in
         * whatever unit the sender uses.
         */
        private int hddTotalSize;
        private int hddFreeSize;
        private int hddGroup;
        private int hddTotalRecordTime;
        private int hddFreeRecordTime;
        /**
         * canFormat, canDelete and canEdit are ints rather than booleans, so callers must compare
         * them to numbers themselves.
         */
        private int canFormat;
        private int canDelete;
        private int canEdit;
        private int hddRole;
        private String hddSerial;

        public int getHddType() {
            return hddType;
        }

        public void setHddType(int hddType) {
            this.hddType = hddType;
        }

        public int getHddIndex() {
            return hddIndex;
        }

        public void setHddIndex(int hddIndex) {
            this.hddIndex = hddIndex;
        }

        public int getHddState() {
            return hddState;
        }

        public void setHddState(int hddState) {
            this.hddState = hddState;
        }

        public int getHddTotalSize() {
            return hddTotalSize;
        }

        public void setHddTotalSize(int hddTotalSize) {
            this.hddTotalSize = hddTotalSize;
        }

        public int getHddFreeSize() {
            return hddFreeSize;
        }

        public void setHddFreeSize(int hddFreeSize) {
            this.hddFreeSize = hddFreeSize;
        }

        public int getHddGroup() {
            return hddGroup;
        }

        public void setHddGroup(int hddGroup) {
            this.hddGroup = hddGroup;
        }

        public int getHddTotalRecordTime() {
            return hddTotalRecordTime;
        }

        public void setHddTotalRecordTime(int hddTotalRecordTime) {
            this.hddTotalRecordTime = hddTotalRecordTime;
        }

        public int getHddFreeRecordTime() {
            return hddFreeRecordTime;
        }

        public void setHddFreeRecordTime(int hddFreeRecordTime) {
            this.hddFreeRecordTime = hddFreeRecordTime;
        }

        public int getCanFormat() {
            return canFormat;
        }

        public void setCanFormat(int canFormat) {
            this.canFormat = canFormat;
        }

        public int getCanDelete() {
            return canDelete;
        }

        public void setCanDelete(int canDelete) {
            this.canDelete = canDelete;
        }

        public int getCanEdit() {
            return canEdit;
        }

        public void setCanEdit(int canEdit) {
            this.canEdit = canEdit;
        }

        public int getHddRole() {
            return hddRole;
        }

        public void setHddRole(int hddRole) {
            this.hddRole = hddRole;
        }

        public String getHddSerial() {
            return hddSerial;
        }

        public void setHddSerial(String hddSerial) {
            this.hddSerial = hddSerial;
        }
    }

    public RecordSettings getData() {
        return data;
    }

    public void setData(RecordSettings data) {
        this.data = data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
