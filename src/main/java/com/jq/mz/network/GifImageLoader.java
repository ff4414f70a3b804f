/*
 * Downloads a GIF over HTTP into memory, decodes it into a GifDrawable, shows it in one
 * GifImageView and caches the drawable in GifUtil.cache under its URL. The view's tag holds the
 * running loader: onPreExecute cancels any earlier one and takes the tag, onPostExecute sets the
 * image and clears the tag, and a cancelled loader only caches its result. Start it with
 * execute(url); the URL is read from the first argument.
 */
package com.jq.mz.network;

import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.jq.mz.utils.GifUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifImageLoader extends AsyncTask<String, Void, GifDrawable> {

    private GifImageView gifImageView;

    private String url;

    public GifImageLoader(GifImageView gifImageView) {
        this.gifImageView = gifImageView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Object imgTag = gifImageView.getTag();
        // A previous loader is cancelled when the tag already holds one, and this task is
        // always stored as the tag.
        if (imgTag instanceof GifImageLoader) {
            GifImageLoader oldTask = (GifImageLoader) imgTag;
            if (oldTask != null) {
                // cancel(false) does not interrupt the download; the old task finishes it, then
                // AsyncTask calls its onCancelled instead of onPostExecute, so it cannot overwrite
                // this task's image.
                oldTask.cancel(false);
            }
        }
        gifImageView.setTag(this);
    }

    @Override
    protected GifDrawable doInBackground(String... strings) {
        GifDrawable drawable = null;
        // Written on the worker thread and read later in onPostExecute or onCancelled, which
        // AsyncTask runs only after doInBackground returns.
        url = strings[0];
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            URL url1 = new URL(url);
            connection = (HttpURLConnection) url1.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            int code = connection.getResponseCode();
            // Any status other than 200 leaves drawable null, so nothing is shown or cached.
            if (code == HttpURLConnection.HTTP_OK) {// 200
                is = connection.getInputStream();
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                // Reads in chunks of 10 * 1024 = 10,240 bytes, and the whole file is held in
                // memory before decoding.
                byte[] buff = new byte[1024 * 10];
                int number = -1;
                while ((number = is.read(buff)) != -1) {
                    b.write(buff, 0, number);
                }
                byte[] data = b.toByteArray();
                drawable = new GifDrawable(data);
            }
        } catch (Throwable e) {
            // Because the catch is for Throwable, an OutOfMemoryError from a large file also ends
            // in a null result rather than a crash.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return drawable;
    }

    @Override
    protected void onPostExecute(GifDrawable bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            try {
                GifUtil.cache.put(url, bitmap);
                gifImageView.setImageDrawable(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The tag is cleared even when loading failed, so the next loader finds nothing to cancel.
        gifImageView.setTag(null);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    protected void onCancelled(GifDrawable response) {
        if (response != null) {
            // A cancelled loader still keeps its drawable in the cache but leaves the view to the
            // newer loader.
            GifUtil.cache.put(url, response);
        }

    }
}
