package com.dallatia.camviewplus.faceintelligence.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.List;

/**
 * The registered faces found under one name. Extras: "mTitle" (the name) and "jsonKey" (the key
 * under which SearchByNameViewModel left the faces as JSON in FaceIntelligenceUtil).
 */
public class FaceShowThumbnailsByNameActivity extends DialogBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.facescr_activity_thumbnailsbyname;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.facescr_title)).setText(getIntent().getStringExtra("mTitle"));
        String json = FaceIntelligenceUtil.INSTANCE.getJsonValue(getIntent().getStringExtra("jsonKey"));
        StringBuilder faces = new StringBuilder();
        if (!TextUtils.isEmpty(json)) {
            List<FaceInfoBean> infos = FaceIntelligenceUtil.INSTANCE.fromJsonList(json, FaceInfoBean.class);
            for (FaceInfoBean info : infos) {
                faces.append(info.getName()).append(" #").append(info.getId()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.facescr_faces)).setText(faces.toString().trim());
    }
}
