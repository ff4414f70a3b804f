/*
 * Static helpers that size and empty the app cache folders. getTotalCacheSize sums the internal
 * cache plus the external cache when storage is mounted, then formats the byte count.
 * clearAllCache empties the same folders, and clearWebViewCache removes WebView databases and
 * folders. All deletion goes through deleteDir, which keeps the top folder.
 */
package com.jq.mz.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's caches.
 */
public class DataCleanManager {

    /** Size of the internal and external cache folders, e.g. "2.35MB". */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only when external storage is mounted, matching the
        // condition in clearAllCache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** Empties the internal and external cache folders. */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Removes what WebView keeps: its cache databases and its data folder. */
    public static void clearWebViewCache(Context context) {
        // deleteDatabase takes a name relative to the app's database folder.
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        deleteDir(new File(context.getCacheDir(), "org.chromium.android_webview"));
        deleteDir(new File(context.getFilesDir().getParentFile(), "app_webview"));
    }

    /** Deletes what the folder holds; the folder itself stays. */
    private static void deleteDir(File dir) {
        // listFiles returns null for a missing path or a non-directory, so either case deletes
        // nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // Runs after recursing into a directory, because File.delete removes a directory only
            // once it is empty.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file has no children, so its own length counts; a null directory passed in
            // counts as 0.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kb = size / 1024;
        // Anything under 1024 bytes reports "0K".
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // The loop stops at TB, so very large sizes show a bigger TB figure instead of an index
        // past the array. For example, 2,464,153 bytes is 2406.4 KB, one division later 2.35,
        // giving "2.35MB".
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        // Rounded half-up to two decimals; toPlainString keeps the number out of exponent
        // notation.
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
