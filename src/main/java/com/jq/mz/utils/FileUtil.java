/*
 * Helpers for files on disk and for pictures: checking that a file exists, creating files or
 * folders, copying streams, clearing a folder and scaling pictures. scal and scaleFile both go
 * through decodeScaled, which raises the sample size until the longer side fits MAX_SIDE. They
 * then JPEG-compress the bitmap at quality 80, either to Base64 text or to a same-named file in a
 * target folder. The picture methods report a failure as an empty string rather than an exception,
 * and saveImageToGallery logs its errors instead of throwing them.
 */
package com.jq.mz.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.jq.mz.constants.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and picture helpers: create, copy, clean folders, compress pictures.
 */
public class FileUtil {

    /**
     * Upper bound in pixels for the longer side of a decoded picture; decodeScaled picks the
     * smallest power-of-two sample size that brings that side to this value or below.
     */
    private static final int MAX_SIDE = 1280;

    public static boolean isFileExists(String path) {
        // A null or empty path counts as missing, so callers can pass unset paths without checking
        // them first.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** A path ending in '/' is made as a folder, any other as an empty file with its folders. */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        // Only the trailing separator decides between folder and file; an existing file is
        // returned untouched.
        if (path.endsWith(File.separator)) {
            file.mkdirs();
        } else if (!file.exists()) {
            // The parent folders are made first, because createNewFile throws IOException when
            // they are missing.
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
        return file;
    }

    public static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream; try-with-resources closes both streams
            // even when a read or write throws.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Deletes every file in the folder except the one at keepPath. */
    public static void deleteDir(File dir, String keepPath) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a readable folder; nothing is deleted then.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subfolders are skipped, and keepPath is compared with the absolute path, so it has
            // to be absolute to match.
            if (f.isFile() && !f.getAbsolutePath().equals(keepPath)) {
                f.delete();
            }
        }
    }

    /** The picture scaled down and JPEG-compressed, as Base64 text; "" when it cannot be read. */
    public static String scal(String path) {
        Bitmap bitmap = decodeScaled(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 on the 0–100 scale; PNG input also comes out as JPEG, so transparency is
        // lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static String scaleFile(String path) {
        // The target folder is the one held in Constant.PRODUCT_DETAIL_SHARE_PICTURE_SCALE.
        return scaleFile(path, Constant.PRODUCT_DETAIL_SHARE_PICTURE_SCALE);
    }

    /** Writes a scaled, compressed copy into dir and returns its path ("" when it fails). */
    public static String scaleFile(String path, String dir) {
        Bitmap bitmap = decodeScaled(path);
        if (bitmap == null) {
            return "";
        }
        File folder = new File(dir);
        folder.mkdirs();
        // The copy keeps the source file name, so scaling two files with the same name into one
        // folder overwrites the earlier copy.
        File target = new File(folder, new File(path).getName());
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e(e.toString());
            return "";
        }
    }

    /** Adds the picture to the system gallery. */
    public static void saveImageToGallery(Context context, String path) {
        try {
            File file = new File(path);
            // insertImage copies the file into the MediaStore images collection; the broadcast
            // then asks the media scanner to index the original path as well.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    private static Bitmap decodeScaled(String path) {
        if (!isFileExists(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 4000x3000 picture gives 4000/1=4000, then 4000/2=2000, then 4000/4=1000 ≤
        // 1280, so sample is 4 and the bitmap decodes at about 1000x750. An unreadable file leaves
        // the sizes at -1, so sample stays 1 and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
