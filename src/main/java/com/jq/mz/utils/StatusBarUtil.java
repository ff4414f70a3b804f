package com.jq.mz.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.jq.mz.R;

/**
 * Status bar colour and text colour.
 */
public class StatusBarUtil {

    private static final int FULL = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /**
     * Lays the content out under the status bar; the bar takes the theme colour, or stays
     * transparent unless withoutUseStatusBarColor keeps its current colour.
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor) {
        activity.getWindow().getDecorView().setSystemUiVisibility(FULL);
        if (useThemeStatusBarColor) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
        } else if (!withoutUseStatusBarColor) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Dark status bar text when useDark, light otherwise; fullScreen keeps the content under the bar. */
    public static void setStatusTextColor(boolean useDark, Activity activity, boolean fullScreen) {
        int flags = fullScreen ? FULL : View.SYSTEM_UI_FLAG_VISIBLE;
        if (useDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
