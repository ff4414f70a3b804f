/*
 * Callback with the uploaded image's URL and an int upload type.
 */
package com.jq.mz.interfaces;

public interface ImageUploadListener {
    void finishLoading(String url, int uploadType);
}
