/*
 * Each public entry point first makes the window draw a transparent system bar with the layout
 * extended under it, then places an overlay View as high as the status bar in a chosen parent. The
 * overlay is found by a process-wide generated id, so repeated calls update one view instead of
 * stacking new ones. The entry points differ in the parent they use and in whether the content is
 * padded down.
 */
package com.dallatia.camviewplus.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Status bar backgrounds: the system bar is made transparent and a view of its height with the
 * given drawable is laid over the top of the window (or of the drawer's content).
 */
public class StatusBarUtils {
    /**
     * Generated once per process; generateViewId gives an id that does not clash with resource
     * ids.
     */
    private static final int FAKE_STATUS_BAR_ID = View.generateViewId();

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension. It gives 0 when the resource is
        // missing, which makes the overlay zero high.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The status bar shows the drawable; the content stays below it. */
    public static void setDrawable(Activity activity, Drawable drawable) {
        transparentStatusBar(activity, true);
        // The overlay goes into the decor view, above the content frame.
        showFakeStatusBar(activity, (ViewGroup) activity.getWindow().getDecorView(), drawable, true);
        View content = activity.findViewById(android.R.id.content);
        // Top padding equal to the bar height pushes the content below the overlay. It replaces
        // the old top padding, so calling twice does not add it twice.
        content.setPadding(content.getPaddingLeft(), getStatusBarHeight(activity), content.getPaddingRight(), content.getPaddingBottom());
    }

    /** The content goes under the status bar, which shows the drawable when show is true. */
    public static void setTranslucentForActivity(Activity activity, Drawable drawable, boolean show) {
        transparentStatusBar(activity, true);
        showFakeStatusBar(activity, (ViewGroup) activity.getWindow().getDecorView(), drawable, show);
    }

    /** As setDrawable for a DrawerLayout window: the drawable is laid over the drawer's content. */
    public static void setDrawableNoTranslucentForDrawerLayout(Activity activity, DrawerLayout drawerLayout, Drawable drawable, boolean show) {
        transparentStatusBar(activity, true);
        // Without fitsSystemWindows the drawer no longer insets itself, so the overlay sits over
        // the top of its first child.
        drawerLayout.setFitsSystemWindows(false);
        // Uses the first child when it is a ViewGroup, otherwise the drawer itself.
        ViewGroup content = drawerLayout.getChildCount() > 0 && drawerLayout.getChildAt(0) instanceof ViewGroup
                ? (ViewGroup) drawerLayout.getChildAt(0) : drawerLayout;
        showFakeStatusBar(activity, content, drawable, show);
    }

    private static void transparentStatusBar(Activity activity, boolean layoutBehind) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (layoutBehind ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0);
        // This replaces all existing system UI flags, including any light status bar flag.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private static void showFakeStatusBar(Activity activity, ViewGroup parent, Drawable drawable, boolean show) {
        View bar = parent.findViewById(FAKE_STATUS_BAR_ID);
        if (bar == null) {
            bar = new View(activity);
            bar.setId(FAKE_STATUS_BAR_ID);
            parent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        }
        bar.setBackground(drawable);
        // A null drawable hides the bar even when show is true.
        bar.setVisibility(show && drawable != null ? View.VISIBLE : View.GONE);
    }
}
