package com.dallatia.camviewplus.model.alarmmodel;

import android.text.TextUtils;

import com.dallatia.camviewplus.utils.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FaceAlarmConverter implements PropertyConverter<FaceAlarmInfo,String> {
    @Override
    public String convertToDatabaseValue(FaceAlarmInfo entityProperty) {
       return entityProperty == null ? null : JsonUtils.toJson(entityProperty);
    }

    @Override
    public FaceAlarmInfo convertToEntityProperty(String databaseValue) {
        return TextUtils.isEmpty(databaseValue) ? null : JsonUtils.fromJson(databaseValue, FaceAlarmInfo.class);
    }
}
