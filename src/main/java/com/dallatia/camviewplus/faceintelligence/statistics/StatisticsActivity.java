package com.dallatia.camviewplus.faceintelligence.statistics;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallatia.camviewplus.R;

/**
 * The people counting (requestCode 1288) and heat map (1289) statistics of the AI panel. Only its title for now: the screen itself belongs to the face screens (JOBS.md H4, H5, H8).
 */
public class StatisticsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.INTELLIGENCE_PASSENGER_FLOW_STATISTICS);
    }
}
