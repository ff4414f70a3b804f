/*
 * Starts the system gallery picker or the camera for a result. The two request codes let
 * onActivityResult tell the two flows apart. takePhoto returns the path the camera is told to
 * write to, or null when no camera app can handle the intent.
 */
package com.jq.mz.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChoicePhotoUtils {

    public static int REQUEST_CODE_TAKE_PHOTO = 1000;
    public static int REQUEST_CODE_PICK_PHOTO = 1001;

    public static void pickImage(Activity activity) {
        final Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
    }

    public static String takePhoto(Activity activity) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(activity.getPackageManager()) != null) {

            // The file name is a timestamp down to the second, placed in the app's external files
            // directory.
            String imageFileName = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".png";
            final File photoFile = new File(activity.getExternalFilesDir(null), imageFileName);

                // The camera gets a content URI for the file from FileProviderCompat and writes
                // the full-size image there.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderCompat.getUriForFile(activity, photoFile));
                activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
            // The file exists only after the camera finishes, so the caller keeps this path until
            // the result arrives.
            return photoFile.getAbsolutePath();
        }
        return null;
    }
}
