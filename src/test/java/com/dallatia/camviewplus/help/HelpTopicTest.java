/*
 * Checks where a tapped help topic leads. tap builds a HelpModel over a running HelpActivity,
 * gives it the topic titles, clicks the last one and returns the intent the host then started. The
 * first two tests build the target activity from that intent and check what it shows. The third
 * asks HelpModuleRenderer for the page counts of two row indexes directly.
 */
package com.dallatia.camviewplus.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped help topic opens its pages; Google Home opens the web help. */
@RunWith(RobolectricTestRunner.class)
public class HelpTopicTest {

    /**
     * Clicks the row at topics.length - 1, so with two titles the second is tapped. The result is
     * null if the click started no activity.
     */
    private Intent tap(HelpActivity host, String... topics) {
        HelpModel model = new HelpModel(host);
        model.setList(Arrays.asList(topics));
        // The two null arguments stand for the adapter and view, so only the position reaches the
        // listener here.
        model.itemClickListener.onItemChildClick(null, null, topics.length - 1);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void topicOpensItsPages() {
        HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Intent intent = tap(host, host.getString(R.string.HELP_LIVE), host.getString(R.string.HELP_PLAYBACK));
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        assertEquals(help.getString(R.string.HELP_PLAYBACK), ((TextView) help.findViewById(R.id.tv_show_help)).getText().toString());
        // The playback topic lists 6 pages in the image wall.
        assertEquals(6, ((RecyclerView) help.findViewById(R.id.rv_imageview_wall)).getAdapter().getItemCount());
    }

    @Test
    public void googleHomeOpensTheWebHelp() throws Exception {
        HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Intent intent = tap(host, host.getString(R.string.HELP_GHOME));
        assertEquals(HelpGoogleHomeActivity.class.getName(), intent.getComponent().getClassName());
        HelpGoogleHomeActivity help = Robolectric.buildActivity(HelpGoogleHomeActivity.class, intent).setup().get();
        String url = shadowOf((WebView) help.findViewById(R.id.ghome_webview)).getLastLoadedUrl();
        String page = url.substring("file:///android_asset/".length(), url.indexOf('?'));
        try (InputStream in = help.getAssets().open(page)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Google Home"));
        }
    }

    @Test
    public void unknownRowHasNoPages() {
        HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // An unknown row index such as 99 yields an empty list rather than an error, while row 0
        // yields 7 pages.
        assertEquals(0, HelpModuleRenderer.getModulePages(host, 99).size());
        assertEquals(7, HelpModuleRenderer.getModulePages(host, 0).size());
    }
}
