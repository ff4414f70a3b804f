/*
 * Callback with the width and height once an image load finishes.
 */
package com.jq.mz.interfaces;

/**
 * 描述：加载完成屏幕
 */

public interface GlideImageListener {
    void finishGlideLoad(int width, int height);
}
