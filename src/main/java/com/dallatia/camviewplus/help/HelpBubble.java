/*
 * Plain holder of one hint's placement and text, which HelpModuleRenderer reads to draw a bubble
 * on a page.
 */
package com.dallatia.camviewplus.help;

import android.text.Layout;

import androidx.annotation.StringRes;

/** One hint on a help page: its text, the top-left corner and width on a 720-wide page, and its alignment. */
public class HelpBubble {

    public final int x;
    public final int y;
    @StringRes
    public final int textRes;
    public final int width;
    /**
     * Not final: callers may change it after construction to set how the hint's lines are aligned.
     */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public HelpBubble(int x, int y, @StringRes int textRes, int width) {
        this.x = x;
        this.y = y;
        this.textRes = textRes;
        this.width = width;
    }
}
