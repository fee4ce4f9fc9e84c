package com.dallatia.camviewplus.playback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The remote playback screen, started from live.
 */
public class RemotePlayActivity extends AppCompatActivity {
}
