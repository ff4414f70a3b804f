/*
 * Generates a QR code bitmap for a URL off the main thread and stamps the app icon on it as a
 * logo, then reports the result to a listener on the main thread. The constructor fixes the url,
 * the size and the listener. doInBackground encodes through ZxingUtil.createQRcodeImage and
 * ZxingUtil.addLogo, and onPostExecute turns a null bitmap into a failure callback.
 */
package com.jq.mz.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.jq.mz.MyApplication;
import com.jq.mz.R;
import com.jq.mz.utils.ZxingUtil;

/**
 * Desc: 创建二维码的异步任务
 */
public class CreateQRCodeTask extends AsyncTask<String, Integer, Bitmap> {

    private CeateSuccessListener createSuccessListener;

    String url;
    int width; // 二维码宽
    int height; // 二维码高

    public CeateSuccessListener getCreateSuccessListener() {
        return createSuccessListener;
    }

    public void setCreateSuccessListener(CeateSuccessListener createSuccessListener) {
        this.createSuccessListener = createSuccessListener;
    }

    /**
     * width and height go straight to ZxingUtil.createQRcodeImage as the pixel size of the code.
     */
    public CreateQRCodeTask(String url, CeateSuccessListener createSuccessListener, int width, int height) {
        this.createSuccessListener = createSuccessListener;
        this.width = width;
        this.height = height;
        this.url = url;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // With no listener the bitmap is dropped; the listener can also be replaced through the
        // setter before the task finishes.
        if (createSuccessListener != null) {
            if (bitmap == null) {
                createSuccessListener.createSuccess(false, null);
            } else {
                createSuccessListener.createSuccess(true, bitmap);
            }
        }
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        Bitmap bitmap = null;

        // An empty or null url ends the task with null, which onPostExecute reports as
        // createSuccess(false, null).
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // The app icon is decoded afresh on each run and passed to addLogo as the logo bitmap.
        Bitmap mBitmap = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.drawable.icon_app);

        Bitmap qrBitmap = ZxingUtil.createQRcodeImage(url, width, height);

        bitmap = ZxingUtil.addLogo(qrBitmap, mBitmap);
        return bitmap;
    }


    public interface CeateSuccessListener {
        void createSuccess(boolean isSuccess, Bitmap bitmap);
    }

}
