/*
 * Turns the display density factor into a whole percentage; 1.5 becomes 150, and 2.625 rounds up
 * to 263.
 */
package app.display.scale.util;

import android.content.Context;

public final class ScaleCalculator {

    private ScaleCalculator() {
    }

    /**
     * The display's density scale in percent (160 dpi = 100).
     */
    public static int scale(Context context) {
        return Math.round(context.getResources().getDisplayMetrics().density * 100);
    }
}
