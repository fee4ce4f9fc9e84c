/*
 * Data-binding model for one notification list entry: its label, unread count, selected state and
 * a message type code kept outside the binding.
 */
package com.dallatia.camviewplus.notification;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class NotificationItemModel {
    public final ObservableField<String> text = new ObservableField<>();//显示项文字
    public final ObservableInt count = new ObservableInt();//当前未读数量
    public final ObservableBoolean selected = new ObservableBoolean();//是否显示选中
    private int type;//消息类型

    public NotificationItemModel() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
