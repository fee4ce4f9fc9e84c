/*
 * Maps a touch point to a window index, counting row by row from the top left.
 */
package com.dallatia.camviewplus.utils;

import android.view.View;

/**
 * Which window of a zero-channel (the device's composite view of splitMode windows, n x n) lies
 * under x/y of the view showing it.
 */
public class ZeroChannelUtils {
    public static int getPositionInZeroChannel(View view, int x, int y, int splitMode) {
        // The grid side n: splitMode 4 gives 2, 9 gives 3, 6 rounds up to 3, and 0 or less counts
        // as 1.
        int n = (int) Math.ceil(Math.sqrt(Math.max(splitMode, 1)));
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        // With n 2 in a 600-wide view, x 300 gives column 1. The min keeps x equal to the width in
        // the last column.
        int col = Math.min(x * n / width, n - 1);
        int row = Math.min(y * n / height, n - 1);
        return row * n + col;
    }
}
