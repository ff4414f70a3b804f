/*
 * Drives the update download through AsyncTask's steps: onPreExecute shows the notification,
 * doInBackground copies the HTTP body to the save path and publishes percentages, onProgressUpdate
 * forwards them, and onPostExecute either finishes and installs or cancels and reports no
 * connection. All four steps share one listener, and the steps other than doInBackground run on
 * the main thread.
 */
package com.jq.mz.network;

import android.os.AsyncTask;

import com.jq.mz.constants.Constant;
import com.jq.mz.interfaces.DownLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package from the given URL to Constant.SAVEAPPFILEPATH, reporting the
 * percentage done through refreshView(100, percent).
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    private final int size;
    private final DownLoadListener listener;

    /**
     * @param size package size in bytes, used when the server sends no length
     */
    public DownloadTask(int size, DownLoadListener listener) {
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.shownotifi();
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            // Only the first URL is used; calling execute with none throws inside the try and ends
            // as a failure.
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(ApiClient.DEFAULT_IMAGE_TIMEOUT * 1000);
            connection.setReadTimeout(ApiClient.DEFAULT_IMAGE_TIMEOUT * 1000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // A server length of 0 or -1 (unknown) falls back to the size given at construction.
            long total = connection.getContentLength() > 0 ? connection.getContentLength() : size;
            File file = new File(Constant.SAVEAPPFILEPATH);
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // done is a long, so done * 100 cannot overflow for large files; with total
                    // 2,000,000 and done 500,000 the result is 25. The cap at 100 covers a
                    // fallback size smaller than the real body, and a non-positive total reports
                    // 0.
                    int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                    // Publishing only on change limits updates to at most 101 per download instead
                    // of one per 8 KB buffer.
                    if (percent != last) {
                        last = percent;
                        publishProgress(percent);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.refreshView(100, values[0]);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // On success the notification is finished and dismissed before installApk is called; on
        // any failure it is cancelled and noConnect is reported.
        if (success) {
            listener.finishNotify();
            listener.dismisNotification();
            listener.installApk();
        } else {
            listener.cancleNotification();
            listener.noConnect();
        }
    }
}
