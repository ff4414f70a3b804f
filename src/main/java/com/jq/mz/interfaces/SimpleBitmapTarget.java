/*
 * Extends Glide's SimpleTarget for bitmaps so that both load outcomes report the URL the target
 * was built with. Glide's onResourceReady and onLoadFailed forward to abstract three-argument
 * hooks, adding bitmapUrl, and subclasses implement those hooks.
 */
package com.jq.mz.interfaces;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public abstract class SimpleBitmapTarget extends SimpleTarget<Bitmap> {
    /**
     * Starts empty, but the constructor overwrites it, with null if null is passed. setBitmapUrl
     * changes the URL that later callbacks report.
     */
    private String bitmapUrl = "";

    public String getBitmapUrl() {
        return bitmapUrl;
    }

    public void setBitmapUrl(String bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
    }

    public SimpleBitmapTarget(String url) {
        super();
        bitmapUrl = url;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        onResourceReady(resource, glideAnimation, bitmapUrl);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Runs the parent's failure handling first, then reports to the subclass hook.
        super.onLoadFailed(e, errorDrawable);
        onFail(e, errorDrawable, bitmapUrl);
    }

    public abstract void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation, String bitmapUrl);

    public abstract void onFail(Exception e, Drawable drawable, String bitmapUrl);
}
