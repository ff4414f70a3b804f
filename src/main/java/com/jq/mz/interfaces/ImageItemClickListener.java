/*
 * Callback with the full image list and the index of the tapped image.
 */
package com.jq.mz.interfaces;

import java.util.ArrayList;

/**
 * 图片点击监听
 */
public interface ImageItemClickListener {
    void onItemClick(ArrayList<String> imageList, int position);
}
