/*
 * Maps gray values to ARGB colours. Each value is clamped to 0..255, and the hue falls linearly
 * from blue at 0 to red at 255; a null list gives an empty array.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import android.graphics.Color;

import java.util.List;

/**
 * The colours of a space heat map: each gray value (0..255, how often the spot was crossed) as a
 * half-transparent hue from blue (never) to red (most).
 */
public class ColorConvertHelper {

    public int[] grayList2ColorHsv(List<Integer> grays) {
        int[] colors = new int[grays == null ? 0 : grays.size()];
        for (int i = 0; i < colors.length; i++) {
            int gray = Math.max(0, Math.min(255, grays.get(i)));
            // Gray 0 gets alpha 0; gray 255 gives hue 0 at alpha 160.
            colors[i] = Color.HSVToColor(gray == 0 ? 0 : 160, new float[]{240f * (255 - gray) / 255f, 1f, 1f});
        }
        return colors;
    }
}
