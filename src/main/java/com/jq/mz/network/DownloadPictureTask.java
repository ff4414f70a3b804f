/*
 * Runs one download off the main thread in doInBackground. It checks the URL, derives a local file
 * name under the app's flash folder, copies the HTTP body to that file, and only then records the
 * entry. Each failure returns false.
 */
package com.jq.mz.network;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jq.mz.MyApplication;
import com.jq.mz.manager.UserSpreManager;
import com.jq.mz.network.models.responses.BundlePictureResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the boot picture, then stores the picture entry with the local copy's path
 * (cacheStoryPicure) as the cached boot picture.
 */
public class DownloadPictureTask extends AsyncTask<Void, Void, Boolean> {
    private final BundlePictureResponse picture;

    public DownloadPictureTask(BundlePictureResponse picture) {
        this.picture = picture;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        String url = picture.getPic();
        // A null or empty URL returns false before any folder or connection is made.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        File dir = new File(MyApplication.getInstance().getFilesDir(), "flash");
        dir.mkdirs();
        // The name is the text after the last slash, with every character other than letters,
        // digits, underscore, dot and dash replaced by an underscore; a segment such as a b(1).jpg
        // becomes a_b_1_.jpg, and a URL with no slash keeps its whole text.
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1).replaceAll("[^\\w.-]", "_"));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The constant is multiplied by 1000 because both timeouts take milliseconds.
            connection.setConnectTimeout(ApiClient.DEFAULT_IMAGE_TIMEOUT * 1000);
            connection.setReadTimeout(ApiClient.DEFAULT_IMAGE_TIMEOUT * 1000);
            // A non-200 reply returns false before the file is opened, so nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // Runs only after the stream copy finishes and the file closes, so the stored entry
            // does not point at a half-written file; the path is set on the passed-in object
            // before that object is saved.
            picture.setCacheStoryPicure(file.getAbsolutePath());
            UserSpreManager.getInstance().setFlashNewPicture(picture);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the file written so far, so a failed copy leaves no partial picture in the
            // flash folder.
            file.delete();
            return false;
        } finally {
            // The connection is released on every path inside the try, including the non-200
            // return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
