package com.jq.mz.utils;

import android.util.Log;

/**
 * Logging through android.util.Log under the app tag or a given tag.
 */
public class LogUtil {

    private static final String TAG = "mz";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void E(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void I(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
