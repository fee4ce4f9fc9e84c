package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallatia.camviewplus.R;

/**
 * The personal-data consent asked before the face camera (extra requestCode). Only its title for now: the screen itself belongs to the face screens (JOBS.md H4, H5, H8).
 */
public class PersonalPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.FACE_PERSONAL_POLICY);
    }
}
