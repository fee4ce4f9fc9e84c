package com.dallatia.camviewplus.faceintelligence.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallatia.camviewplus.R;

/**
 * The snapped faces and objects search of the AI panel (extras requestCode, mTitle). Only its title for now: the screen itself belongs to the face screens (JOBS.md H4, H5, H8).
 */
public class FaceSearchSnapedFacesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.FACE_TITLE_SEARCHALL);
    }
}
