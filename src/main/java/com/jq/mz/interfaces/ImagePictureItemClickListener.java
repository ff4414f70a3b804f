/*
 * Callback with the clicked view and its position in the list.
 */
package com.jq.mz.interfaces;

import android.view.View;

/**
 * 图片点击监听
 */
public interface ImagePictureItemClickListener {
    void onClick(View view, int position);
}
