/*
 * Fetches an image through Glide's cache or network, copies the file into the directory held in
 * the ImageDownLoadBean, and records the new path. doInBackground rewrites the bean's path and
 * success flag. onPostExecute then stores that path in UserSpreManager according to the bean's
 * type code and tells the listener. Any failure returns null, which ends the task with no
 * callback.
 */
package com.jq.mz.network;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.jq.mz.MyApplication;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.models.ImageDownLoadBean;
import com.jq.mz.utils.FileUtil;

import java.io.File;

/**
 * Desc: 获取图片的缓存
 */
public class GetImageCacheAsyncTask extends AsyncTask<ImageDownLoadBean, Void, ImageDownLoadBean> {

    private DownLoadSuccessListener loadSuccessListener;

    public GetImageCacheAsyncTask(DownLoadSuccessListener loadSuccessListener) {
        this.loadSuccessListener = loadSuccessListener;
    }

    @Override
    protected void onPostExecute(ImageDownLoadBean downLoadBean) {
        // Null means doInBackground failed or gave up, so neither the stored path nor the listener
        // is touched.
        if (downLoadBean == null) {
            return;
        }
        if (downLoadBean.isDownLoadSuccess()) {
            // Each of the three type codes has its own UserSpreManager setter; a bean with any
            // other type is copied to disk but is neither stored nor reported.
            if ("0001".equals(downLoadBean.getType())) {
                UserSpreManager.getInstance().setHomeTopLocalPicture(downLoadBean.getPath());
                if (loadSuccessListener != null) {
                    loadSuccessListener.downLoadSuccess("0001", downLoadBean.getPath());
                }
            } else if ("0002".equals(downLoadBean.getType())) {
                UserSpreManager.getInstance().setTopLocalPicture(downLoadBean.getPath());
                if (loadSuccessListener != null) {
                    loadSuccessListener.downLoadSuccess("0002", downLoadBean.getPath());
                }
            } else if ("0003".equals(downLoadBean.getType())) {
                UserSpreManager.getInstance().setRedPacketStartGifPicture(downLoadBean.getPath());
                if (loadSuccessListener != null) {
                    loadSuccessListener.downLoadSuccess("0003", downLoadBean.getPath());
                }
            }
        }
    }

    @Override
    protected ImageDownLoadBean doInBackground(ImageDownLoadBean... images) {
        // Only the first bean passed to execute is handled.
        ImageDownLoadBean imageDownLoadBean = images[0];

        try {
            // get() blocks until Glide has the original-size file, which is why this runs in
            // doInBackground.
            File sourceFile = Glide.with(MyApplication.getInstance().getApplicationContext())
                    .load(imageDownLoadBean.getUrl())
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();


            // 获取图片的文件名
            int index = imageDownLoadBean.getUrl().lastIndexOf("/");

            // For a URL ending in "/img/a.png", the last slash gives the name "a.png"; no slash,
            // or a slash only at position 0, leaves no usable name, and the task returns null.
            if (index <= 0) {
                return null;
            }

            String dirPath = imageDownLoadBean.getPath();

            FileUtil.createFile(dirPath);

            // Directory and name are joined without adding a separator, so getPath() must already
            // end with one, e.g. "/data/pics/" + "a.png" gives "/data/pics/a.png".
            String newPath = imageDownLoadBean.getPath() + imageDownLoadBean.getUrl().substring(index + 1);
            File newFile = new File(newPath);

            // From here on the bean's path is the file path rather than the directory, and that is
            // what onPostExecute stores.
            imageDownLoadBean.setPath(newPath);

            FileUtil.copy(sourceFile, newFile);

            imageDownLoadBean.setDownLoadSuccess(true);
            return imageDownLoadBean;
        } catch (Exception e) {
            // Any exception, from Glide, file creation or the copy, ends in null, so the caller
            // hears nothing on failure.
            return null;
        }
    }

    /**
     * Only the two-argument downLoadSuccess is abstract; the default methods let implementers
     * ignore the other callbacks, and this task calls none of them.
     */
    public interface DownLoadSuccessListener {
        void downLoadSuccess(String type, String newPath);

        default void downLoadSuccess(String type, String orginPath, String newPath) {
        }

        default void skip(String type) {
        }

        default void downLoadFaild() {
        }
    }

}
