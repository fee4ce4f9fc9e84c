package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallatia.camviewplus.R;

/**
 * The face camera of the AI panel's add-member and search-by-image entries (extra requestCode 264 or 265). Only its title for now: the screen itself belongs to the face screens (JOBS.md H4, H5, H8).
 */
public class FaceCameraActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.FACE_TITLE_ADDNEWFACE);
    }
}
