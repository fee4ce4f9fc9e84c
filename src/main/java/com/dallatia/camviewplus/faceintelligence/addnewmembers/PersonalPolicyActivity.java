/*
 * Records the user's agreement and then turns this screen into FaceCameraActivity. It copies its
 * own intent so the camera screen receives the same extras, and the result the camera screen sets
 * goes back to this screen's caller.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;

/**
 * The personal-data consent shown before a face picture is taken for the first time: "Agree"
 * keeps the consent (preference "agreePersonal") and goes on to FaceCameraActivity with the same
 * extras, handing it the caller's result; "Disagree" goes back.
 */
public class PersonalPolicyActivity extends DialogBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.facemem_activity_personalpolicy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.facemem_agree).setOnClickListener(v -> {
            // The agreement is stored before the camera screen opens.
            PreferenceUtils.setBoolean(this, "agreePersonal", true);
            // Copying the intent carries over every extra, such as "requestCode", "jsonKey" and
            // "position".
            Intent intent = new Intent(getIntent());
            intent.setClass(this, FaceCameraActivity.class);
            // FORWARD_RESULT works only with startActivity followed by finish, as here; the camera
            // screen's setResult then reaches this screen's caller.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        });
        findViewById(R.id.facemem_disagree).setOnClickListener(v -> finish());
    }
}
