package com.jq.mz.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content Uri for a file handed to another app, through the app's FileProvider
 * (authority: package name + ".fileProvider", as the manifest declares).
 */
public class FileProviderCompat {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }
}
