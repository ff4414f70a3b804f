package com.jq.mz.jobs.live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jq.mz.R;
import com.jq.mz.testsupport.Screen;
import com.jq.mz.testsupport.Wait;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** A camera app on the device and the photo permissions granted, as the photo-taking screens need. */
final class StandInCamera {
    private StandInCamera() {
    }

    static void install() throws Exception {
        // FileProvider keeps the folders it resolved in a static cache; each test has new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Puts the app's external files under .../storage/..., where a device keeps them (the photo screens tell local files by that). */
    static void storeOnSdCard() throws Exception {
        Field dir = ShadowEnvironment.class.getDeclaredField("EXTERNAL_FILES_DIR");
        dir.setAccessible(true);
        dir.set(null, Files.createDirectories(RuntimeEnvironment.getTempDirectory().create("sd").resolve("storage/emulated/0")));
    }

    /** Waits for the activity to ask for a photo, writes one where it asked and returns it. */
    static void shoot(Activity activity) throws IOException {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(activity.getExternalFilesDir(null), output.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /** Taps a photo slot, chooses 拍照 in the sheet that it opens, and shoots. */
    static void takePhoto(Activity activity, View slot) throws IOException {
        Dialog before = ShadowDialog.getLatestDialog();
        Screen.tap(slot);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtTakePhoto));
        shoot(activity);
    }
}
