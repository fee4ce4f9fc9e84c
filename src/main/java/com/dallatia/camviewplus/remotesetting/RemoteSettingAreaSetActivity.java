/*
 * Wraps BlockRegionController in a screen. newIntent packs a channel's area bytes and grid size;
 * the controller reads those extras and drives the preview and the grid. Leaving returns its
 * bytes, which getRegion trims back to the grid's size.
 */
package com.dallatia.camviewplus.remotesetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingAreaSetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The detection-area editor (motion, PIR, deterrence): the channel's preview under a grid of
 * MbCol by MbRow cells (BlockRegionController); leaving hands the area back as "BlockRegion", one
 * bit a cell, eight cells a byte.
 */
public class RemoteSettingAreaSetActivity extends AppCompatActivity {

    /**
     * Fixed length of the byte array passed in; at one bit a cell, 200 bytes hold up to 1600
     * cells.
     */
    private static final int BLOCK_REGION_SIZE = 200;

    private BlockRegionController mController;

    /** The editor for a channel's area: the device's bytes of it and its grid size. */
    public static Intent newIntent(Context context, long devicePrimaryKey, int channelNo, List<Integer> region, int mbCol, int mbRow) {
        int[] blockRegion = new int[BLOCK_REGION_SIZE];
        // Copies at most 200 values. A null or short region leaves the rest as 0, and longer input
        // is cut.
        for (int i = 0; region != null && i < region.size() && i < BLOCK_REGION_SIZE; i++) {
            blockRegion[i] = region.get(i);
        }
        Intent intent = new Intent(context, RemoteSettingAreaSetActivity.class);
        intent.putExtra("DevicePrimaryKey", devicePrimaryKey);
        intent.putExtra("ChannelNo", channelNo);
        intent.putExtra("BlockRegion", blockRegion);
        intent.putExtra("MbCol", mbCol);
        intent.putExtra("MbRow", mbRow);
        return intent;
    }

    /** The area handed back, as the device's bytes: one for each eight cells of the grid. */
    public static List<Integer> getRegion(Intent data, int mbCol, int mbRow) {
        int[] blockRegion = data.getIntArrayExtra("BlockRegion");
        List<Integer> region = new ArrayList<>();
        // One byte for each eight cells, rounded up: a 22 by 18 grid has 396 cells, and 396 / 8.0
        // = 49.5, so the result is 50 bytes.
        int len = (int) Math.ceil(mbCol * mbRow / 8.0);
        // Also stops at the array's end, so a missing extra gives an empty list and a short array
        // a shorter one.
        for (int i = 0; blockRegion != null && i < len && i < blockRegion.length; i++) {
            region.add(blockRegion[i]);
        }
        return region;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRemoteSettingAreaSetBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_remote_setting_area_set);
        mController = new BlockRegionController(this);
        mController.setAreaSetView(binding.areaSetView);
        mController.setVideoViewModel(binding.previewView.getVideoViewModel());
        // The controller gets its area view and preview first, then reads the device key, channel,
        // bytes and grid size from the extras.
        mController.initData(getIntent().getExtras());
        binding.setViewmodel(mController);
        binding.titleText.setText(R.string.IDS_AREA_SETTING);
        binding.backButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Both the back button and system back end here, and the result is always RESULT_OK with
        // the current bytes. It is set before super finishes the activity so the caller receives
        // it.
        Intent data = new Intent();
        data.putExtra("BlockRegion", mController.getBlockRegion());
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the preview the controller plays.
        mController.stopPlay();
    }
}
