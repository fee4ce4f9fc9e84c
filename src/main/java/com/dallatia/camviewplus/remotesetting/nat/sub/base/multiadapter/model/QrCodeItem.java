/*
 * Row for a QR code display that keeps its content string both as the base label text and in its
 * own field.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

//用于展示二维码的数据
public class QrCodeItem extends MultiItemBase {
    private String contentText;

    public QrCodeItem(int id, String contentText) {
        super(id, contentText);
        this.contentText = contentText;
    }

    public String getContentText() {
        return contentText;
    }

    /**
     * Changes only this field; the label text passed to the base keeps the first value.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_qr_code_item;
    }
}
