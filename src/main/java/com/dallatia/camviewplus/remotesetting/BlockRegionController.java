/*
 * Converts between a camera's packed block-region array and the set of grid cells shown in an
 * AreaSetView, and starts the channel's video behind the grid. initData must come after
 * setAreaSetView and setVideoViewModel. It reads the grid size and current region from a Bundle,
 * starts playback, and unpacks the region into selected cells. getBlockRegion packs the view's
 * current selection back into a 200-entry array. Both directions share the mbCol, mbRow,
 * blockCount and blockRegion values that initData sets.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;

import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.CamViewUtils;

import java.util.HashSet;

public class BlockRegionController {

    /**
     * Fixed length of the packed array; entries past the grid's bytes are copied unchanged from
     * blockRegion.
     */
    private static final int BLOCK_REGION_SIZE = 200;
    private DeviceRepostiory deviceRepository = DeviceRepostiory.INSTANCE;
    private RemoteSettingVideoViewViewModel videoViewModel;
    private AreaSetView areaSetView;
    private Context context;
    private long devicePrimaryKey;
    private int channelNo;
    private int[] blockRegion;

    private int mbCol;
    private int mbRow;
    private int blockCount;
    private boolean isWireless;

    public BlockRegionController(Context context) {
        this.context = context;
    }

    /**
     * Packs the selected grid cells into bytes, eight cells per byte with the first cell in the lowest bit.
     * Bytes past the grid keep the values of the original block region.
     */
    private int[] culBlockRegion(HashSet<Point> selectPoints) {
        int len = (int) Math.ceil((double) blockCount / 8);
        int[] arr = new int[BLOCK_REGION_SIZE];
        int index = 0;
        int nID = 1;
        // Example: a 5x3 grid gives blockCount 15, len 2 and fix 1. Cells 1–8 fill byte 0, and
        // cells 9–15 plus one padding zero fill byte 1.
        int fix = len * 8 - blockCount;
        StringBuilder sbTmp = new StringBuilder();
        for (int y = 0; y < mbRow; y++) {
            int x = 0;
            while (x < mbCol) {
                Point curTmp = new Point(x, y);
                if (selectPoints.contains(curTmp)) {
                    sbTmp.append(1);
                } else {
                    sbTmp.append(0);
                }
                if (nID % 8 == 0) {
                    // Reversing puts the first appended cell in the lowest bit, so cells appended
                    // as "10000000" become "00000001", value 1.
                    arr[index] = Integer.parseInt(sbTmp.reverse().toString(), 2);
                    index++;
                    sbTmp.delete(0, sbTmp.length());
                } else if (nID == blockCount) {
                    for (int i = 0; i < fix; i++) {
                        sbTmp.append(0);
                    }
                    arr[index] = Integer.parseInt(sbTmp.reverse().toString(), 2);
                }
                x++;
                nID++;
            }
        }

        // blockRegion must hold at least BLOCK_REGION_SIZE entries, or arraycopy throws.
        System.arraycopy(blockRegion, len, arr, len, BLOCK_REGION_SIZE - len);
        return arr;
    }

    /**
     * Unpacks the block region bytes into the selected grid cells, lowest bit first.
     */
    private HashSet<Point> culSelectPoints(int[] blockRegion) {
        HashSet<Point> points = new HashSet<>();
        int index = 0;
        for (int j : blockRegion) {
            String oneByte = CamViewUtils.toBinary(j, 8);
            // Reversed so the characters are read in the same lowest-bit-first order that
            // culBlockRegion writes.
            oneByte = new StringBuilder(oneByte).reverse().toString();
            for (int i = 0; i < oneByte.length(); i++) {
                if (index > blockCount) {
                    return points;
                }
                if (oneByte.charAt(i) == '1') {
                    // Row-major index to cell: with mbCol 5, index 7 maps to x 2, y 1.
                    int y = index / mbCol;
                    int x = index % mbCol;
                    Point cur = new Point(x, y);
                    points.add(cur);
                }
                index++;
            }
        }
        return points;
    }

    public boolean checkOutAreaIsEmpty() {
        // True only for a wireless channel with no cell selected; a wired channel always gets
        // false.
        if (isWireless && areaSetView.isEmpty()) {
            return true;
        }
        return false;
    }

    public void clearAll() {
        areaSetView.clearAll();
    }

    public int[] getBlockRegion() {
        return culBlockRegion(areaSetView.getSelectRect());
    }

    public void initData(Bundle bundle) {
        devicePrimaryKey = bundle.getLong("DevicePrimaryKey");
        channelNo = bundle.getInt("ChannelNo");
        blockRegion = bundle.getIntArray("BlockRegion");
        mbCol = bundle.getInt("MbCol");
        mbRow = bundle.getInt("MbRow");
        isWireless = bundle.getBoolean("IsWireless", false);
        // Must be set before culSelectPoints runs below, because that loop stops by this count.
        blockCount = mbCol * mbRow;
        RSChannel rsChannel = deviceRepository.getChannelByDeviceAndChannelNo(devicePrimaryKey, channelNo);
        videoViewModel.setRsChannel(rsChannel);
        videoViewModel.startPlay();
        areaSetView.setXYCount(mbCol, mbRow);
        areaSetView.setSelectRect(culSelectPoints(blockRegion));
    }

    public void selectAll() {
        areaSetView.selectAll();
    }

    public void setAreaSetView(AreaSetView areaSetView) {
        this.areaSetView = areaSetView;
    }

    public void setVideoViewModel(RemoteSettingVideoViewViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    public void stopPlay() {
        videoViewModel.stopPlay();
    }

}
