package com.jq.mz.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Height of the on-screen navigation bar.
 */
public class NavigationBarHeightTool {

    /** The navigation bar's height when it takes screen room, else 0. */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        return Math.max(real.heightPixels - usable.heightPixels, 0);
    }
}
