/*
 * Cuts a picture to a centred rectangle with the ID card's proportions and shows it full screen
 * with cancel and confirm buttons. The source is either a file path given by the caller or a photo
 * that the camera app writes to a new cache file; the path is kept across recreation through the
 * saved state. showCropped decodes the file at no more than 2000 px on its longer side, cuts it
 * and keeps the result in cropped. Confirm writes that result as a JPEG to the cache and returns
 * the new path. Cancel, a missing camera app, a failed capture, a failed decode or a failed write
 * each close the activity without setting a result.
 */
package com.jq.mz.views.idcardcamera.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.utils.FileProviderCompat;
import com.jq.mz.views.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Cuts a picture to the ID card's shape (85.6 x 54, centred) and shows it; confirm saves it and
 * returns its path ("image_path"). Given "cropImagePic" it crops that file and answers
 * RESULT_CROP; without it it first takes a photo with the camera app and answers
 * IDCardCamera.RESULT_CODE.
 */
public class CropImageActivity extends Activity {
    public static final int RESULT_CROP = 273;
    private static final String IMAGE_PATH = "image_path";
    private static final int REQUEST_CAMERA = 1;
    /**
     * About 1.585, width over height.
     */
    private static final float CARD_RATIO = 85.6f / 54f;
    private String sourcePath;
    private boolean fromCamera;
    private Bitmap cropped;

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourcePath = getIntent().getStringExtra("cropImagePic");
        // Decided from the intent alone, which is the same after recreation, so the result code
        // stays right.
        fromCamera = sourcePath == null;
        if (savedInstanceState != null) {
            // When the activity is recreated, the saved path is used and cut again instead of
            // starting the camera a second time.
            sourcePath = savedInstanceState.getString(IMAGE_PATH);
        } else if (fromCamera) {
            takePhoto();
            return;
        }
        showCropped();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(IMAGE_PATH, sourcePath);
    }

    private void takePhoto() {
        File file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "idcard_" + System.currentTimeMillis() + ".jpg");
        // Remembered before the camera runs, because the camera app writes the photo to this file
        // and returns no path.
        sourcePath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size picture to the file behind this Uri, and the write grant
        // allows it to do so.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderCompat.getUriForFile(this, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            // With no camera app the activity closes without setting a result, so the caller gets
            // RESULT_CANCELED.
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled here; a cancelled capture also closes without a
        // result.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                showCropped();
            } else {
                finish();
            }
        }
    }

    private void showCropped() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, opts);
        opts.inSampleSize = 1;
        // Doubles the sample size until the longer side fits in 2000 px; e.g. 4000 x 3000 stops at
        // 2 and decodes to 2000 x 1500.
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 2000) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(sourcePath, opts);
        if (source == null) {
            finish();
            return;
        }
        int w = source.getWidth(), h = source.getHeight();
        // Takes the widest card-shaped rectangle that fits; for 2000 x 1500 that is 2000 x 1261,
        // placed 119 px down.
        int cw = Math.min(w, (int) (h * CARD_RATIO));
        int ch = Math.min(h, (int) (cw / CARD_RATIO));
        cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(cropped);
        root.addView(image);
        LinearLayout bar = new LinearLayout(this);
        TextView cancel = barButton("取消");
        TextView confirm = barButton("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The screen is built in code, so the activity needs no layout resource.
        setContentView(root);
        // Cancel closes without a result.
        cancel.setOnClickListener(v -> finish());
        confirm.setOnClickListener(v -> save());
    }

    private TextView barButton(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void save() {
        // A new file in the app cache, named with the current time; the path in the result points
        // to it.
        File out = new File(getCacheDir(), "idcard_crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            // A failed write closes without a result.
            finish();
            return;
        }
        // The result code tells the caller how the activity was started: camera photo or given
        // file.
        setResult(fromCamera ? IDCardCamera.RESULT_CODE : RESULT_CROP, new Intent().putExtra(IMAGE_PATH, out.getPath()));
        finish();
    }
}
