/*
 * Wraps one fixed image URL and derives two strings from it, each returning "" instead of null
 * when the URL is null or empty.
 */
package com.jq.mz.models;

import android.text.TextUtils;

/**
 * 七牛图片处理
 */

public class QiNiuImage {

    /**
     * 七牛的imageUrl
     */
    private final String imageUrl;


    public QiNiuImage(String imageUrl){
        this.imageUrl = imageUrl;
    }

    /**
     * 获取图片Url
     */
    public String getImageUrl() {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        } else {
            return imageUrl;
        }
    }

    /**
     * 获取图片Id
     */
    public String getImageId() {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        } else {
            int dotIndex = imageUrl.indexOf(".");
            if (dotIndex > 0) {
                return "http://" + imageUrl.substring(dotIndex + 1, imageUrl.length());
            } else {
                return imageUrl;
            }
        }
    }
}
