package com.jq.mz.views.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

import com.jq.mz.views.idcardcamera.crop.CropImageActivity;

/**
 * Takes a photo of one side of an ID card, cut to the card's shape. The activity gets it back in
 * onActivityResult with the request code given to openCamera and result code RESULT_CODE.
 */
public class IDCardCamera {
    public static final int RESULT_CODE = 17;
    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int requestCode) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("take_type", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getImagePath(Intent data) {
        return CropImageActivity.getImagePath(data);
    }
}
