/*
 * Checks and requests the overlay permission. applyPermission either runs the callback at once, or
 * stores it and opens the system overlay settings page. The host activity must forward its
 * onActivityResult here, where the matching request code runs the stored callback.
 */
package com.jq.mz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Overlay (floating window) permission.
 */
public class RomUtils {

    private static final int REQUEST_OVERLAY = 10086;
    /**
     * Only one callback can be pending: a second applyPermission before the result replaces the
     * first.
     */
    private static OnConfirmResult pending;

    public interface OnConfirmResult {
        void confirmResult();
    }

    public static boolean checkFloatWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Runs result at once when granted, else after the settings page returns (see onActivityResult). */
    public static void applyPermission(Activity activity, OnConfirmResult result) {
        if (checkFloatWindowPermission(activity)) {
            result.confirmResult();
            return;
        }
        pending = result;
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), REQUEST_OVERLAY);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OVERLAY && pending != null) {
            // The field is cleared before the callback runs, so it runs once even if it calls
            // applyPermission again. resultCode is not read, so the callback has to check the
            // permission itself.
            OnConfirmResult result = pending;
            pending = null;
            result.confirmResult();
        }
    }
}
