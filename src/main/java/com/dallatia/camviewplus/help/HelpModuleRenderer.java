/*
 * Turns a row of the help list into a list of drawn page bitmaps. getModulePages rebuilds the
 * visible topic list and picks the row's topic by comparing display strings. It then returns that
 * topic's HelpPages hint lists. getHelpModuleBitmapList draws each list with drawPage into its own
 * bitmap, keeping page order.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws the pages of a help topic: each page is a 720x1280 picture with its hints (HelpPages)
 * in bubbles. The topic is the one at the given row of the help list, which leaves out the AI
 * and notification topics as the product says.
 */
public class HelpModuleRenderer {

    static final int PAGE_WIDTH = 720;
    static final int PAGE_HEIGHT = 1280;

    public static List<Bitmap> getHelpModuleBitmapList(Context context, int pos) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (List<HelpBubble> page : getModulePages(context, pos)) {
            // Every page is a new 720x1280 ARGB_8888 bitmap of 3,686,400 bytes, so the seven live
            // pages together take about 25.8 MB.
            bitmaps.add(drawPage(context, page));
        }
        return bitmaps;
    }

    /** The hint pages of the topic at row pos of the help list; none for an unknown row. */
    static List<List<HelpBubble>> getModulePages(Context context, int pos) {
        List<String> topics = new ArrayList<>();
        // Rows are counted after hidden topics are left out. With AI unsupported, every row after
        // it moves up one, so pos must index the list as shown.
        for (String topic : context.getResources().getStringArray(R.array.help_recycler_values)) {
            if (topic.equals(context.getString(R.string.HELP_AI)) && !ProductHolder.config.isSupportIntelligence()) {
                continue;
            }
            if (topic.equals(context.getString(R.string.MENU_NOTIFICATIONS)) && !ProductHolder.config.showNotification()) {
                continue;
            }
            topics.add(topic);
        }
        // A negative row or one past the end gives no pages, so nothing is drawn.
        if (pos < 0 || pos >= topics.size()) {
            return new ArrayList<>();
        }
        String topic = topics.get(pos);
        // Topics are matched by their text, so each entry of help_recycler_values must equal one
        // of these strings. Any other entry gives no pages.
        if (topic.equals(context.getString(R.string.HELP_LIVE))) {
            return Arrays.asList(HelpPages.getLiveFirstHints(), HelpPages.getLiveSecondHints(), HelpPages.getLiveThirdHints(),
                    HelpPages.getLiveFourthHints(), HelpPages.getLiveFifthHints(), HelpPages.getLiveSixthHints(),
                    HelpPages.getPtzZoomHints());
        } else if (topic.equals(context.getString(R.string.HELP_PLAYBACK))) {
            return Arrays.asList(HelpPages.getPlaybackFirstHints(), HelpPages.getPlaybackSecondHints(), HelpPages.getPlaybackThirdHints(),
                    HelpPages.getPlaybackFourthHints(), HelpPages.getPlaybackFifthHints(), HelpPages.getPlaybackSixthHints());
        } else if (topic.equals(context.getString(R.string.HELP_DEVICE))) {
            return Arrays.asList(HelpPages.getDeviceFirstHints());
        } else if (topic.equals(context.getString(R.string.HELP_FILE))) {
            return Arrays.asList(HelpPages.getFileFirstHints(), HelpPages.getFileSecondHints());
        } else if (topic.equals(context.getString(R.string.MENU_NOTIFICATIONS))) {
            return Arrays.asList(HelpPages.getNotificationsFirstHints(), HelpPages.getNotificationsSecondHints());
        } else if (topic.equals(context.getString(R.string.HELP_AI))) {
            return Arrays.asList(HelpPages.getAiFirstHints(), HelpPages.getAiSecondHints());
        }
        return new ArrayList<>();
    }

    private static Bitmap drawPage(Context context, List<HelpBubble> hints) {
        Bitmap bitmap = Bitmap.createBitmap(PAGE_WIDTH, PAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(0xE0FFFFFF);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(24);
        for (HelpBubble hint : hints) {
            String text = context.getString(hint.textRes);
            // The text wraps at the hint's width, so a bubble grows downward with its text, and
            // its height comes from the layout.
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, hint.width)
                    .setAlignment(hint.alignment).build();
            // save and restore keep each translate local, so every hint is placed from the page
            // origin rather than from the previous hint.
            canvas.save();
            canvas.translate(hint.x, hint.y);
            // The bubble reaches 8 px past the text on every side and has 12 px corners. For
            // example, a 300-wide hint with 60 px of text spans -8..308 by -8..68.
            canvas.drawRoundRect(-8, -8, hint.width + 8, layout.getHeight() + 8, 12, 12, bubblePaint);
            layout.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
